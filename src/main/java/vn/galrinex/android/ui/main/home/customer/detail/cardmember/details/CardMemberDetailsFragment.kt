/*
 * Shows one member card's fields and its usage history in a pull-to-refresh list. The caller sets
 * memberCard, then initComponents creates the presenter, requests the history, wires the list and
 * fills the card fields. The presenter answers through finishGetHistoryMemberCard or
 * errorGetHistoryMemberCard. The adapter pulls its rows back through getCount and getData, so a
 * new list only needs a notify to show.
 */
package vn.galrinex.android.ui.main.home.customer.detail.cardmember.details

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.fragment_history_card_member.*

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.membercard.GetHistoryMemberCardResponse
import vn.galrinex.android.remote.model.membercard.HistoryMemberCard
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class CardMemberDetailsFragment : BaseMvpFragmentM<ICardMemberDetails.Presenter>(),
    View.OnClickListener,
    ICardMemberDetails.View,
    SwipeRefreshLayout.OnRefreshListener,
    HistoryCardMemberAdapter.IHistoryCardMemberAdapter {
    /**
     * Must be set before initComponents runs; while it is null, the fields stay blank and no
     * history is requested, either at start or on refresh.
     */
    var memberCard: MemberCard? = null
    override fun getLayoutMain(): Int {
        return R.layout.fragment_history_card_member
    }

    override fun setEvents() {
        btn_back.setOnClickListener(this)
        refresh_card_member.setOnRefreshListener(this)
    }

    override fun initComponents() {
        mPresenter = CardMemberDetailsPresenter(
            this,
            ViewUtils.getAccountInteract(requireContext())
        )
        if (memberCard!=null){
            // The request is issued here, before historyList and mAdapter are assigned below.
            mPresenter.getHistoryMemberCard(memberCard!!.getId())
        }
        historyList = ArrayList()
        mAdapter = HistoryCardMemberAdapter(this)
        val manager = LinearLayoutManager(baseActivity)
        rc_card_member.layoutManager = manager
        rc_card_member.adapter = mAdapter
        // Runs after the list is wired, so the card fields are filled even if the history request
        // fails.
        initMemberCardFields() //khoi tao gia tri ban đầu
    }

    private fun initMemberCardFields() { // update giao dien theo data API
        if (memberCard != null) {
            tv_card_name.text = memberCard!!.getCardName()
            tv_card_code.text = memberCard!!.getCode()
            tv_card_type.text = memberCard!!.getCardType()
            tv_location_name.text = memberCard!!.getInitLocationName()

            tv_created_date.text = DateUtils.converFormatDate(memberCard!!.getCreatedAt(), DateUtils.PATERNDATE)
            tv_order_code.text = memberCard!!.getOrderCode()

            tv_status.text = memberCard!!.getCardName() //gán bình thường trước

            // The type is upper-cased before matching, and getCardType must not be null. Only
            // USING and MONEY set the used-count text; other types keep the raw type name. For
            // example, an initial count of 2 plus 3 uses with a limit of 10 shows "5 / 10".
            when (memberCard!!.getCardType()!!.toUpperCase()) {
                "USING" -> {
                    tv_used_count.text = memberCard!!.let { memberCard -> (memberCard.getInitUseCount() + memberCard.getUseCount()).toString()+ " / "+memberCard.getUseLimit().toString() }
                    tv_card_type.text = context?.getText(R.string.CARD_TYPE_USING) ?: ""
                }
                "MONEY" -> {
                    tv_card_type.text = context?.getText(R.string.CARD_TYPE_MONEY) ?: ""
                    tv_used_count.text =  StringUtils.onFormatMoney(memberCard!!.getMoneySpent()!!)+" / "+ StringUtils.onFormatMoney(memberCard!!.getCardDefaultAccountBalance()!!)
                }
            }


            var isExpiryDateEpl = false //đã quá hạn hay chưa
            val now = Date()
            if (memberCard!!.getExpiryDate() != null) {
                // A card counts as expired only when its expiry is strictly before the current
                // moment; a card with no expiry never expires.
                isExpiryDateEpl = memberCard!!.getExpiryDate()!!.before(now)
                tv_expiry_date.text = DateUtils.converFormatDate(memberCard!!.getExpiryDate(), DateUtils.PATERNDATE)
            } else {
                tv_expiry_date.text = "Không thời hạn"
            }

            var isComplete = false
            when (memberCard!!.getCardType()!!.toUpperCase()) {
                "USING" -> {
                    // Complete only on an exact match: 4 + 6 with a limit of 10 is complete, while
                    // 4 + 7 is not.
                    isComplete = (memberCard!!.getInitUseCount() + memberCard!!.getUseCount()) == memberCard!!.getUseLimit()
                }
                "MONEY" -> {
                    // Exact double comparison, so a balance such as 0.001 leaves the money card
                    // not complete.
                    isComplete = memberCard!!.getAccountBalance() == 0.0
                }
            }
            // Status priority is complete, then revoked, then locked, then expired, and otherwise
            // active with a green background.
            if (isComplete) {
                tv_status.text = "Hoàn thành"
                tv_status.setBackgroundResource(R.drawable.bg_corner_purple_select)
            } else {
                if (memberCard!!.isRevoked() == 1) { //thu hồi
                    tv_status.text = "Thu hồi"
                    tv_status.setBackgroundResource(R.drawable.bg_corner_deep_orange_8dp)
                } else if (memberCard!!.isLocked() == 1) { //bị khoá
                    tv_status.text = "Bị khoá"
                    tv_status.setBackgroundResource(R.drawable.bg_corner_deep_orange_8dp)
                } else if (isExpiryDateEpl) {
                    tv_status.text = "Hết hạn"
                    tv_status.setBackgroundResource(R.drawable.bg_corner_deep_orange_8dp)
                } else {
                    tv_status.text = "Sử dụng"
                    tv_status.setBackgroundResource(R.drawable.bg_corner_green_select)
                }
            }

        }
    }

    override fun onRefresh() {
        if (memberCard!=null){
            mPresenter.getHistoryMemberCard(memberCard!!.getId())
        }
    }
    override fun onClick(v: View?) {
        // Only the back button is handled; a null view throws here.
        when(v!!.id){
            R.id.btn_back ->{
                hideKeyBoard()
                onBackRoot()
            }
        }
    }

    private var historyList: MutableList<HistoryMemberCard>?=null
    private lateinit var mAdapter: HistoryCardMemberAdapter

    override fun finishGetHistoryMemberCard(response: GetHistoryMemberCardResponse) {
        // Stopped first, so the spinner ends on every response, whatever its status.
        refresh_card_member.isRefreshing =false

        if (response.status == 1) {
            if (response.data != null) {
                // Replaces the list reference rather than copying into it; the adapter reads
                // through getData, so it sees the new list after the notify.
                historyList = response.data!!
                if (historyList!!.size > 1) {
                    // Newest entries first by createdAt; a list of one or zero entries is left as
                    // is.
                    historyList!!.sortByDescending { it.createdAt }
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun errorGetHistoryMemberCard(error: Throwable) {
        refresh_card_member.isRefreshing =false
        error.message?.let { showMessage(it) }
    }


    override fun getCount(): Int {
        // Returns 0 until a successful response with data arrives.
        return historyList?.size ?: 0
    }

    override fun getData(position: Int): HistoryMemberCard {
        // The position must be below getCount, or this throws.
        return historyList!![position]
    }

    override fun findViewByIds() {}


}
