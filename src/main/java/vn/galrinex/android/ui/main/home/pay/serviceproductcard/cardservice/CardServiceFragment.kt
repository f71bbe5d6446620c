/*
 * Shows two three-column grids, one for sold product/service orders and one for grouped
 * member-card orders, with a search box that filters both at once. Each grid has a working list,
 * which the adapters read through the count and getData callbacks below, and a clone list that
 * holds the full unfiltered data. Searching clears the working lists and refills them from the
 * clones. The lists come from the parent fragment in initComponents and are replaced later by
 * updateCardMembers. Tapping an item asks the presenter to add it to the parent's current order,
 * and pull-to-refresh asks the parent to reload.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import kotlinx.android.synthetic.main.fragment_card_service.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.pay.GroupMemberCardOrders
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.EditTextNormal
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.ServiceProductCardFragment
import vn.galrinex.android.ui.utils.ViewUtils

class CardServiceFragment :
        BaseMvpFragmentM<CardServiceContract.Presenter>(),
        CardServiceContract.View,
        CardServiceAdapter.ICardServiceAdapter,
        CardGroupMemberAdapter.IGroupCardMemberAdapter, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Wires pull-to-refresh to onRefresh and installs the search watcher that rebuilds both
     * working lists on every text change.
     */
    override fun setEvents() {
        refresh.setOnRefreshListener(this)
        refresh.setColorSchemeResources(R.color.colorPrimary)
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Runs on each keystroke and first disposes any held subscription. The focus check
            // means a setText call made while the field lacks focus leaves the lists as they are.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (dispose != null) {
                    dispose!!.dispose()
                }

                //Không cho onTextChange khi mà viewgroup không lấy focus.
                if (edt_search.isFocused) {
                    // Both working lists are emptied and rebuilt from the clones, so an empty
                    // query restores every item in its original order.
                    listCardSold!!.clear()
                    listGroupMemberCardOrder!!.clear()
                    if (TextUtils.isEmpty(s)) {
                        listCardSold!!.addAll(listCardSoldClone)
                        listGroupMemberCardOrder!!.addAll(listGroupMemberCardOrderClone)
                    } else {
                        // Matching is a lowercase substring test on name or sku. For example,
                        // typing "Gym" gives the key "gym", which matches the name "Gym Pass" or
                        // the sku "GYM-01". Empty names and skus never match.
                        val key = s.toString().toLowerCase()
                        listCardSoldClone.indices
                                .filter {
                                    (!TextUtils.isEmpty(listCardSoldClone[it].productService.name) &&
                                            listCardSoldClone[it].productService.name!!.toLowerCase().contains(key))
                                            || // contain if name has key if conditions below
                                            !TextUtils.isEmpty(listCardSoldClone[it].productService.sku) && listCardSoldClone[it].productService.sku!!.toLowerCase().contains(key) // if sku not empty then contains key
                                }
                                .mapTo(listCardSold!!) { listCardSoldClone[it] }
                        // Member cards match in the same way on card name or code. A null name or
                        // code is skipped.
                        listGroupMemberCardOrderClone.indices
                                .filter {
                                    (listGroupMemberCardOrderClone[it].memberCard.getCardName() != null &&
                                            listGroupMemberCardOrderClone[it].memberCard.getCardName()!!.toLowerCase().contains(key))
                                            || // contain if name has key if conditions below
                                            listGroupMemberCardOrderClone[it].memberCard.getCode() != null && listGroupMemberCardOrderClone[it].memberCard.getCode()!!.toLowerCase().contains(key) // if code not null then contains key
                                }
                                .mapTo(listGroupMemberCardOrder!!) { listGroupMemberCardOrderClone[it] }
                    }
                    // Adapters hold no data of their own and read through the callbacks below, so
                    // a full refresh is needed after the lists change.
                    rc_product_service.adapter?.notifyDataSetChanged()
                    rc_card_member.adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    override fun findViewByIds() {

    }

    /**
     * Full copies that act as the source for filtering. They are only changed by initComponents
     * and updateCardMembers.
     */
    private var listCardSoldClone: MutableList<ProductServiceOrders> = ArrayList()
    private var listGroupMemberCardOrderClone: MutableList<GroupMemberCardOrders> = ArrayList()
    private var dispose: Disposable? = null
    /**
     * Working lists shown by the adapters. Both are null until initComponents finds an
     * ICardServiceFragment parent or updateCardMembers runs.
     */
    private var listCardSold: MutableList<ProductServiceOrders>? = null
    private var listGroupMemberCardOrder: MutableList<GroupMemberCardOrders>? = null
    override fun initComponents() {
        mProgressBar = progress
        mPresenter = CardServicePresenter(this, accountInteractor)
        val parent = parentFragment
        if (parent is ICardServiceFragment) {
            listCardSoldClone.clear()
            // The cast keeps the parent's list object rather than copying it, so search filtering
            // clears and refills that same list. Only the clone gets a separate copy.
            listCardSold = parent.getListCardMember().first as MutableList<ProductServiceOrders>
            listCardSoldClone.addAll(parent.getListCardMember().first)
            listGroupMemberCardOrderClone.clear()
            listGroupMemberCardOrder = parent.getListCardMember().second as MutableList<GroupMemberCardOrders>
            listGroupMemberCardOrderClone.addAll(parent.getListCardMember().second)
        }
        rc_product_service.layoutManager = GridLayoutManager(context, 3)
        rc_product_service.adapter = CardServiceAdapter(this)
        rc_card_member.layoutManager = GridLayoutManager(context, 3)
        rc_card_member.adapter = CardGroupMemberAdapter(this)
        // The member-card header is visible only when at least one member-card order exists.
        if (listGroupMemberCardOrder?.isNotEmpty() == true) {
            view_card_number.visibility = View.VISIBLE
        } else {
            view_card_number.visibility = View.GONE
        }

        // Below Lollipop, nested scrolling is switched off on both grids.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setNestedScrollingEnabled(rc_card_member, false)
            ViewCompat.setNestedScrollingEnabled(rc_product_service, false)
        }
    }

    /**
     * Replaces both data sets, stops the refresh spinner and resets the filter.
     */
    fun updateCardMembers(
            listCardSold: List<ProductServiceOrders>,
            listGroupMemberCardOrder: List<GroupMemberCardOrders>
    ) {
        // Clearing the search first keeps the box consistent with the unfiltered lists shown
        // afterwards.
        edt_search.setText("")
        refresh.isRefreshing = false
        this.listGroupMemberCardOrder = listGroupMemberCardOrder as MutableList<GroupMemberCardOrders>
        this.listCardSold = listCardSold as MutableList<ProductServiceOrders>
        listCardSoldClone.clear()
        listCardSoldClone.addAll(listCardSold)
        listGroupMemberCardOrderClone.clear()
        listGroupMemberCardOrderClone.addAll(listGroupMemberCardOrder)
        rc_product_service.adapter?.notifyDataSetChanged()
        // The member grid is notified only when it has rows. When the list is empty, the header is
        // hidden instead.
        if (listGroupMemberCardOrder.isNotEmpty()) {
            view_card_number.visibility = View.VISIBLE
            rc_card_member.adapter?.notifyDataSetChanged()
        } else {
            view_card_number.visibility = View.GONE
        }
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_card_service
    }

    /**
     * Implemented by the parent to supply the initial data. The first element of the pair holds
     * the sold product orders and the second holds the member-card orders.
     */
    interface ICardServiceFragment {

        fun getListCardMember(): Pair<List<ProductServiceOrders>, List<GroupMemberCardOrders>>

    }

    /**
     * Returns 0 before any list is set, so the adapter shows nothing.
     */
    override val count: Int get() {
        return listCardSold?.size ?: 0
    }

    /**
     * The position indexes the current filtered list, not the clone.
     */
    override fun getData(position: Int): ProductServiceOrders {
        return listCardSold!![position]
    }

    override val countGroupCardMember: Int get() {
        return listGroupMemberCardOrder?.size ?: 0
    }

    override fun getDataItemCardUsing(position: Int): GroupMemberCardOrders {
        return listGroupMemberCardOrder!![position]
    }

    /**
     * Requires the parent to be a ServiceProductCardFragment, otherwise the cast throws. The
     * product is added to that parent's current order.
     */
    override fun onClickItem(position: Int) {
        val panel = parentFragment as ServiceProductCardFragment
        val orderID = panel.getCurrentOrderID()
        val neededItem = getData(position)
        // the member card id keeps its default value
        mPresenter.addOrderItem(orderId = orderID, productId = neededItem.productService.id)
    }

    /**
     * Passes the member card id, the order id and the card service id positionally, in that order.
     */
    override fun onClickItemGroupCardMember(position: Int) {
        val panel = parentFragment as ServiceProductCardFragment
        val orderID = panel.getCurrentOrderID()
        val neededItem = getDataItemCardUsing(position)
        mPresenter.addOrderItem(
                neededItem.memberCard.getId(),
                orderID,
            neededItem.memberCard.getCardServiceId()
        )
    }

    /**
     * Clears the search before the parent reloads the order details.
     */
    override fun onRefresh() {
        edt_search.setText("")
        (parentFragment as ServiceProductCardFragment).onUpdateUserOrderDetail()
    }

    /**
     * Shows the presenter's add-item failure to the user.
     */
    override fun errorAddOrderItem(error: Throwable) {
        ViewUtils.showMessage(this, error)
    }

    fun onRefreshFail() {
        // Guards against the view no longer being there. The spinner is only switched off when it
        // is running.
        if (refresh == null) return
        if (refresh.isRefreshing) refresh.isRefreshing = false
    }

    /**
     * Disposes any held subscription before the base class tears the view down.
     */
    override fun onDestroyViewControl() {
        if (dispose != null) {
            dispose!!.dispose()
        }
        super.onDestroyViewControl()
    }
}
