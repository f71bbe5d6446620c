/*
 * Supplies the six tabs of the customer detail pager, one fragment per position. Each fragment is
 * created on the first getItem call for its position and kept in a field, so later calls for that
 * position return the same instance.
 */
package vn.galrinex.android.ui.main.home.customer.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import vn.galrinex.android.ui.main.home.customer.detail.cardmember.CardMemberFragment
import vn.galrinex.android.ui.main.home.customer.detail.content.ContentCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.customernote.CustomerNoteFragment
import vn.galrinex.android.ui.main.home.customer.detail.historybooking.HistoryBookingFragment
import vn.galrinex.android.ui.main.home.customer.detail.image.ImageCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.infor.InformationFragment

/**
 * getItem, getCount and getPageTitle must stay in step: a tab added to one needs the same position
 * in the other two.
 */
class DetailCustomerViewPaperAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Each nullable field caches the fragment for one position and stays null until that tab is
     * first requested.
     */
    private var information: InformationFragment? = null
    private var history: HistoryBookingFragment? = null
    private var content: ContentCustomerFragment? = null
    private var cardMember: CardMemberFragment? = null
    private var image: ImageCustomerFragment? = null

    private var customerNoteTab: CustomerNoteFragment? = null

    /**
     * Positions 0 to 4 map to fixed fragments. Any other position, which with a count of six is
     * only 5, falls to the content fragment. The elvis operator returns the cached fragment, and
     * also stores a newly built one before returning it.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> information ?: InformationFragment().also {
                information = it
            }
            1 -> history ?: HistoryBookingFragment().also {
                history = it
            }
            2 -> cardMember ?: CardMemberFragment().also {
                cardMember = it
            }
            3 -> image ?: ImageCustomerFragment().also {
                image = it
            }
            4 -> customerNoteTab ?: CustomerNoteFragment().also {
                customerNoteTab = it
            }
            else -> content ?: ContentCustomerFragment().also {
                content = it
            }
        }
    }

    /**
     * Six pages: the five explicit positions plus the else branch.
     */
    override fun getCount() = 6

    /**
     * The titles follow the same position order as getItem, so position 5 titled "Ghi chú" shows
     * ContentCustomerFragment.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "Thông tin"
            1 -> "Lịch sử giao dịch"
            2 -> "Gói dịch vụ"
            3 -> "Hình ảnh"
            4 -> "Hồ sơ ghi chú"
            else -> "Ghi chú"
        }
    }
}
