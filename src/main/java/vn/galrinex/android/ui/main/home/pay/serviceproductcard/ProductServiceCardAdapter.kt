/*
 * Supplies the three pages of the order ViewPager and their tab titles, both chosen by position.
 * Positions 0 and 1 each get a new ProductServiceFragment whose "KEY_DATA" argument is "SERVICE"
 * or "PRODUCT", and any other position gets a CardServiceFragment.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice.CardServiceFragment
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice.ProductServiceFragment

class ProductServiceCardAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * FragmentPagerAdapter calls this only when no fragment is already stored under the page's
     * tag. The argument therefore has to be set here, before the fragment is handed to the pager.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            val bundle = Bundle()
            bundle.putString("KEY_DATA", "SERVICE")
            val instance = ProductServiceFragment()
            instance.arguments = bundle
            instance
        } else if (position == 1) {
            val bundle = Bundle()
            bundle.putString("KEY_DATA", "PRODUCT")
            val instance = ProductServiceFragment()
            instance.arguments = bundle
            instance
        } else {
            CardServiceFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Uses the same position mapping as getItem, so the tab titles line up with their pages.
        return if (position == 0) "Dịch vụ" else if (position == 1) "Sản phẩm" else "Thẻ dịch vụ"
    }

    override fun getCount(): Int {
        // Three pages, for positions 0 to 2; position 2 reaches the else branch in both methods
        // above.
        return 3
    }
}
