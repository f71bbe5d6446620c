/*
 * Builds a three-tab pager: positions 0 and 1 each create a ProductServicePhoneFragment whose
 * arguments carry "SERVICE" or "PRODUCT" under "KEY_DATA", and every other position creates a
 * CardServicePhoneFragment, with getPageTitle and getCount following the same layout.
 */
package vn.galrinex.android.ui.main.phone.pay

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ProductServiceCardPhoneAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            val fragment = ProductServicePhoneFragment()
            val args = Bundle()
            args.putString("KEY_DATA", "SERVICE")
            fragment.arguments = args
            fragment
        } else if (position == 1) {
            val fragment = ProductServicePhoneFragment()
            val args = Bundle()
            args.putString("KEY_DATA", "PRODUCT")
            fragment.arguments = args
            fragment
        } else {
            CardServicePhoneFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "Dịch vụ"
            1 -> "Sản phẩm"
            else -> "Thẻ dịch vụ"
        }
    }

    override fun getCount(): Int {
        // Must stay in step with getItem and getPageTitle, where every position past 1 becomes the
        // card tab.
        return 3
    }
}
