/*
 * Shows a customer's member cards in a swipe-to-refresh list, sorted so the latest expiry comes
 * first. The customer id comes in through setCustomerId. initPagerData then asks the presenter for
 * the cards once, and a swipe asks again. The presenter answers through finishGetAllMemberCards or
 * errorGetAllMemberCards. The adapter reads rows back through getCount and getData from listCard,
 * and a tapped row opens that card's details.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.main.fragment_card_member.*

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.remote.model.pay.GetAllMemberCards
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.ICustomerFragmentPager
import vn.galrinex.android.ui.utils.OpenFragmentUtils

class CardMemberFragment : BaseMvpFragmentM<CardMemberContact.Presenter>(), CardMemberContact.View, ICustomerFragmentPager, CardMemberAdapter.ICardMemberAdapter, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until setCustomerId runs, and while it is null neither initPagerData nor
     * onRefresh sends a request.
     */
    var idCus: Int? = null
    /**
     * Blocks further loads from initPagerData after the first one, but swipe refreshes ignore it.
     */
    private var isAlreadyInited = false
    /**
     * Backs the adapter and is replaced with the response data on each successful load.
     */
    private var listCard: MutableList<MemberCard>? = null
    var listMemberCardApiResponse: GetAllMemberCards? = null
    private lateinit var mAdapter: CardMemberAdapter
    override fun getLayoutMain(): Int {
        return R.layout.fragment_card_member
    }

    override fun findViewByIds() {
    }

    override fun setEvents() {
        refresh_card_member.setOnRefreshListener(this)
    }

    /**
     * mAdapter is created here, and it must exist before finishGetAllMemberCards calls
     * notifyDataSetChanged.
     */
    override fun initComponents() {
        setMPresenter(CardMemberPresenter(this, accountInteractor))
        listCard = arrayListOf()
        mAdapter = CardMemberAdapter(this)
        val manager = LinearLayoutManager(getBaseActivity())
        rc_card_member.layoutManager = manager
        rc_card_member.adapter = mAdapter
    }

    override fun setCustomerId(idCustomer: Int, customer: Customer?) {
        this.idCus = idCustomer
    }

    override fun initPagerData() {
        if (!this.isAlreadyInited && this.idCus != null) {
            mPresenter.getMemberCardsByCustomer(this.idCus!!)
            // The flag is set as soon as the request is sent, so a failed first load is only
            // retried by swiping.
            this.isAlreadyInited = true
        }
    }

    override fun onRefresh() {
        // Creates a presenter if none exists yet, so a swipe can still load.
        if (mPresenter == null) {
            setMPresenter(CardMemberPresenter(this, accountInteractor))
        }
        if (this.idCus != null) {
            mPresenter.getMemberCardsByCustomer(this.idCus!!)
        }
    }

    override fun getCount(): Int {
        // Returns zero before any response arrives, so the list starts empty.
        return this.listCard?.size ?: 0
    }

    override fun getData(position: Int): MemberCard {
        return this.listCard!![position]
    }

    override fun finishGetAllMemberCards(response: GetAllMemberCards) {
        listMemberCardApiResponse = response
        // Stops the refresh spinner on success, just as errorGetAllMemberCards does on failure.
        refresh_card_member.isRefreshing = false
        if (listMemberCardApiResponse != null) {
            if (listMemberCardApiResponse!!.data != null) {
                listCard = listMemberCardApiResponse!!.data as MutableList<MemberCard>
                // Latest expiry date first
                if (listCard!!.size > 1)
                    // The two arguments are swapped so the order is descending: a card expiring
                    // after another is listed first. compareValues ranks null lowest, so cards
                    // with no expiry go last.
                    listCard!!.sortWith(Comparator { o1, o2-> compareValues(o2.getExpiryDate(), o1.getExpiryDate())})
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun errorGetAllMemberCards(error: Throwable) {
        refresh_card_member.isRefreshing = false
        showMessage(error.message ?: error.toString())
    }

    override fun onClickRow(position: Int) {
        // The position indexes the sorted list, which is the order the adapter displayed.
        val card = this.listCard!![position]
        hideKeyBoard()
        if (!ExApplication.checkIsTablet()) {
            OpenFragmentUtils.openCardMemberDetailsFragment(baseActivity.supportFragmentManager, DetailCustomerFragment::class.java, card)
        } else {
            OpenFragmentUtils.openCardMemberDetailsFragment(baseActivity.supportFragmentManager, DetailCustomerFragment::class.java, card)
        }
    }

}
