/*
 * Shows two filterable two-column grids: cards for sale and member cards the customer holds, both
 * taken from a parent that implements ICardServiceFragment. initComponents keeps the parent's
 * lists as the live data the adapters read and copies their items into clone lists. Typing in the
 * search box rebuilds the live lists from those clones. Taps ask the presenter to add an item to
 * the parent's current order. A success or a pull-to-refresh makes the parent reload, and it
 * passes new lists back through updateCardMembers.
 */
package vn.galrinex.android.ui.main.phone.pay

import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_card_service.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.pay.GroupMemberCardOrders
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice.CardGroupMemberAdapter
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice.CardServiceAdapter
import vn.galrinex.android.ui.main.phone.contract.CardServicePhoneContract
import vn.galrinex.android.ui.main.phone.presenter.CardServicePhonePresenter
import vn.galrinex.android.ui.utils.ViewUtils

class CardServicePhoneFragment : BaseMvpFragmentM<CardServicePhoneContract.Presenter>(), CardServicePhoneContract.View,
    CardServiceAdapter.ICardServiceAdapter, CardGroupMemberAdapter.IGroupCardMemberAdapter,
    SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutMain() = R.layout.fragment_card_service

    /**
     * The adapters read this list through count and getData; it holds the very object the parent
     * returned, so the search watcher's clear and addAll change the parent's list too.
     */
    private var listCardSold: MutableList<ProductServiceOrders>? = null
    private var listGroupMemberCardOrder: MutableList<GroupMemberCardOrders>? = null

    /**
     * Clones keep the full unfiltered items that every search filters from; only initComponents
     * and updateCardMembers replace their contents.
     */
    private var listGroupMemberCardOrderClone: MutableList<GroupMemberCardOrders> = mutableListOf()
    private var listCardSoldClone: MutableList<ProductServiceOrders> = mutableListOf()
    private var dispose: Disposable? = null

    override fun initComponents() {
        mPresenter = CardServicePhonePresenter(this, accountInteractor)
        if (parentFragment is ICardServiceFragment) {
            listCardSoldClone.clear()
            // The live list keeps the parent's reference while the clone gets a separate copy of
            // the items, so filtering the live list leaves the clone intact.
            listCardSold = (parentFragment as ICardServiceFragment).getListCardMember().first as MutableList<ProductServiceOrders>
            listCardSoldClone.addAll((parentFragment as ICardServiceFragment).getListCardMember().first)
            listGroupMemberCardOrderClone.clear()
            listGroupMemberCardOrder =
                (parentFragment as ICardServiceFragment).getListCardMember().second as MutableList<GroupMemberCardOrders>
            listGroupMemberCardOrderClone.addAll((parentFragment as ICardServiceFragment).getListCardMember().second)
        }

        rc_product_service.layoutManager = GridLayoutManager(context, 2)
        rc_product_service.adapter = CardServiceAdapter(this)
        rc_card_member.layoutManager = GridLayoutManager(context, 2)
        rc_card_member.adapter = CardGroupMemberAdapter(this)
        // The member-card block is hidden when the list is null or empty, so a parent with zero
        // member cards shows only the product grid.
        if (listGroupMemberCardOrder != null) {
            if (listGroupMemberCardOrder!!.size > 0) view_card_number.visibility = View.VISIBLE
            else view_card_number.visibility = View.GONE
        } else {
            view_card_number.visibility = View.GONE
        }
        // Nested scrolling is switched off on both grids only below API 21; newer levels keep the
        // default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setNestedScrollingEnabled(rc_card_member, false)
            ViewCompat.setNestedScrollingEnabled(rc_product_service, false)
        }
    }

    /**
     * Clones are refilled before setText(""), so a focused search box restores from the new data.
     * The live references are swapped afterwards. The member grid is notified only when non-empty;
     * otherwise it is just hidden.
     */
    fun updateCardMembers(listCardSold: MutableList<ProductServiceOrders>, listGroupMemberCardOrder: MutableList<GroupMemberCardOrders>) {
        listCardSoldClone.clear()
        listCardSoldClone.addAll(listCardSold)
        listGroupMemberCardOrderClone.clear()
        listGroupMemberCardOrderClone.addAll(listGroupMemberCardOrder)
        edt_search.setText("")
        refresh.isRefreshing = false
        this.listGroupMemberCardOrder = listGroupMemberCardOrder
        this.listCardSold = listCardSold
        rc_product_service.adapter?.notifyDataSetChanged()
        if (listGroupMemberCardOrder.isNotEmpty()) {
            view_card_number.visibility = View.VISIBLE
            rc_card_member.adapter?.notifyDataSetChanged()
        } else view_card_number.visibility = View.GONE

    }

    /**
     * Zero while the list is null, so the adapter shows nothing until the parent supplies data.
     */
    override val count: Int get() {
        return listCardSold?.size ?: 0
    }

    /**
     * Relies on the adapter asking only for positions below count.
     */
    override fun getData(position: Int): ProductServiceOrders {
        return listCardSold!![position]
    }

    override val countGroupCardMember: Int get() {
        return listGroupMemberCardOrder?.size ?: 0
    }


    /**
     * Mirrors the indicator onto the parent as well, which must be a
     * ServiceProductCardPhoneFragment or the cast throws.
     */
    override fun showProgress() {
        (parentFragment as ServiceProductCardPhoneFragment).showProgress()
        super.showProgress()
    }

    override fun hideProgress() {
        (parentFragment as ServiceProductCardPhoneFragment).hideProgress()
        super.hideProgress()
    }


    override fun getDataItemCardUsing(position: Int): GroupMemberCardOrders {
        return listGroupMemberCardOrder!![position]
    }

    override fun onClickItem(position: Int) {
        val mPSO = getData(position)
        val mCurrentSalonOrder = (parentFragment as ServiceProductCardPhoneFragment).currentOrderID
        // Named arguments send the tapped card's product id with the parent's current order id.
        mPresenter.addOrderItem(orderId = mCurrentSalonOrder, productId = mPSO.productService.id)
    }

    override fun onClickItemGroupCardMember(position: Int) {
        val mCurrentSalonOrder = (parentFragment as ServiceProductCardPhoneFragment).currentOrderID
        val gmco = getDataItemCardUsing(position)
        // Member cards use the three-argument form: member card id, order id, then the card's
        // service id.
        mPresenter.addOrderItem(gmco.memberCard.getId(), mCurrentSalonOrder, gmco.memberCard.getCardServiceId())
    }

    /**
     * The spinner is stopped later by updateCardMembers or onRefreshFail, once the parent's reload
     * ends.
     */
    override fun onRefresh() {
        edt_search.setText("")
        (parentFragment as ServiceProductCardPhoneFragment).onUpdateUserOrderDetail()
    }

    override fun setEvents() {
        refresh.setOnRefreshListener(this)
        refresh.setColorSchemeResources(R.color.colorPrimary)
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                dispose?.dispose()
                // Filtering runs only while the box has focus, so setText("") from
                // updateCardMembers or onRefresh leaves the lists alone when unfocused.
                if (edt_search.isFocused) {

                    // Both live lists must be non-null here; they are emptied and rebuilt on every
                    // change.
                    listCardSold!!.clear()
                    listGroupMemberCardOrder!!.clear()

                    // Empty text restores every item from the clones taken in initComponents and updateCardMembers.
                    if (TextUtils.isEmpty(p0)) {
                        listCardSold!!.addAll(listCardSoldClone)
                        listGroupMemberCardOrder!!.addAll(listGroupMemberCardOrderClone)
                    } else {
                        // Case-insensitive match on name/SKU for cards and on card name/code for member cards
                        val search = p0.toString().toLowerCase()
                        for (i in listCardSoldClone.indices) {
                            listCardSoldClone[i].let {
                                // Example: typing "Vip" gives "vip", which keeps a card named "VIP
                                // Card" or with SKU "vip-01". A null name or SKU counts as no
                                // match through the == true check.
                                if (it.productService.name?.toLowerCase()?.contains(search) == true ||
                                    it.productService.sku?.toLowerCase()?.contains(search) == true
                                ) listCardSold!!.add(it)
                            }
                        }
                        for (i in listGroupMemberCardOrderClone.indices) {
                            listGroupMemberCardOrderClone[i].run {
                                memberCard.let {
                                    // Member cards match on card name or code in the same
                                    // case-insensitive way.
                                    if (it.getCardName()?.toLowerCase()?.contains(search) == true ||
                                        it.getCode()?.toLowerCase()?.contains(search) == true
                                    )
                                        listGroupMemberCardOrder!!.add(this)
                                }

                            }
                        }
                    }

                    // Both adapters are notified on every keystroke, even while the member block
                    // is hidden.
                    rc_product_service.adapter?.notifyDataSetChanged()
                    rc_card_member.adapter?.notifyDataSetChanged()


                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    override fun findViewByIds() {
    }

    override fun addOrderItemSuccess() {
        (parentFragment as ServiceProductCardPhoneFragment).onUpdateUserOrderDetail()
    }

    override fun errorAddOrderItem(error: Throwable) {
        ViewUtils.showMessage(this, error)
    }

    /**
     * The null check covers the case where the view has already been torn down when the parent
     * reports the failure.
     */
    fun onRefreshFail() {
        hideProgress()
        if (refresh != null && refresh.isRefreshing)
            refresh.isRefreshing = false
    }

    /**
     * Disposes any pending subscription before the base class tears down the view.
     */
    override fun onDestroyViewControl() {
        dispose?.dispose()
        super.onDestroyViewControl()
    }

    interface ICardServiceFragment {
        /**
         * The pair's first element feeds the product grid and its second the member-card grid.
         */
        fun getListCardMember(): Pair<List<ProductServiceOrders>, List<GroupMemberCardOrders>>
    }

}
