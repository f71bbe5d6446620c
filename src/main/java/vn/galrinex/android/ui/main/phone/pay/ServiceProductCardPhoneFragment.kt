/*
 * Shows an order's service, product and member-card lines in a three-page tabbed pager, and keeps
 * those pages in step with the current order. The order arrives under the "object_order" argument.
 * initComponents builds the pager and then loads that order, which fetches three lists from the
 * interactor and, when the order has a customer, grouped member cards. Child pages read these
 * lists back through getListProductServiceOrder and getListCardMember, and pages that already
 * exist are pushed fresh lists through a tag lookup.
 */
package vn.galrinex.android.ui.main.phone.pay

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_service_product_card.*
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse
import vn.galrinex.android.remote.model.pay.GroupMemberCardOrders
import vn.galrinex.android.remote.model.pay.MemberCardOrder
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.pay.listpay.ProductServiceOrder
import vn.galrinex.android.ui.main.phone.contract.ServiceProductCardPhoneContract
import vn.galrinex.android.ui.main.phone.presenter.ServiceProductCardPhonePresenter

class ServiceProductCardPhoneFragment : BaseMvpFragmentM<ServiceProductCardPhoneContract.Presenter>(),
        ServiceProductCardPhoneContract.View, ProductServicePhoneFragment.IProductServiceFragment,
        CardServicePhoneFragment.ICardServiceFragment {

    private val listGroupMemberCard = arrayListOf<GroupMemberCardOrders>()
    /**
     * The first list holds service orders, the second product orders and the third sold-card
     * service orders. It stays null until changeUserOrder runs, and getListProductServiceOrder
     * returns an empty list in that case.
     */
    private var pairServiceProductOrder: Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>
            , MutableList<ProductServiceOrders>>? = null
    var userOrder: UserOrder? = null
    /**
     * Stays -1 until setArguments or changeUserOrder reads an id from an order.
     */
    var idOrder = -1
    val currentOrderID: Int
        get() {
            return idOrder
        }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            // Any non-null bundle must carry a UserOrder under "object_order", because the cast to
            // a non-null type fails on a missing value.
            userOrder = args.getSerializable("object_order") as UserOrder
            idOrder = userOrder!!.id
        }
    }

    override fun setEvents() {
        btn_back.setOnClickListener { onBackRoot() }
    }

    override fun getLayoutMain(): Int = R.layout.fragment_service_product_card

    override fun findViewByIds() {
    }

    override fun initComponents() {
        mProgressBar = progress
        btn_back.visibility = View.VISIBLE
        toolbar.text = getString(R.string.title_product)
        // The presenter has to exist before registerEvent, because changeUserOrder reads
        // mPresenter.accountInteract. The adapter is set before setupWithViewPager so the tabs
        // come from its pages.
        mPresenter = ServiceProductCardPhonePresenter(this, accountInteractor)
        vp_service_product.adapter = ProductServiceCardPhoneAdapter(childFragmentManager)
        tab.setupWithViewPager(vp_service_product)
        registerEvent()
    }

    private fun registerEvent() {
        onShowData()
        // Needs setArguments to have stored an order before initComponents runs.
        changeUserOrder(userOrder!!)
    }

    /**
     * Rebuilds all shared state from the given order: it resets idOrder, refetches the three
     * lists, and then refills the member-card groups.
     */
    private fun changeUserOrder(userOrder: UserOrder) {
        hideProgress()
        idOrder = userOrder.id
        listGroupMemberCard.clear()
        pairServiceProductOrder = mPresenter.accountInteract.getProductAndroidServicePay(userOrder)
        // Without a customerId the group list stays empty after the clear above.
        userOrder.customerId?.let { listGroupMemberCard.addAll(mPresenter.accountInteract.getGroupMemberCardPayUsing(userOrder, it)) }
        // Pages are looked up by the tags the pager adapter gives its fragments
        (childFragmentManager.findFragmentByTag("android:switcher:" + vp_service_product!!.getId() + ":" + 0) as ProductServicePhoneFragment?)?.let {
            // Only pages that were created and are still attached get new data; pages created
            // later pull it through the getters instead.
            if (!it.isDetached) {
                it.updateServiceOrder(pairServiceProductOrder!!.first)
            }
        }
        (childFragmentManager.findFragmentByTag("android:switcher:" + vp_service_product!!.getId() + ":" + 1) as ProductServicePhoneFragment?)?.let {
            if (!it.isDetached) {
                it.updateServiceOrder(pairServiceProductOrder!!.second)
            }
        }
        (childFragmentManager.findFragmentByTag("android:switcher:" + vp_service_product!!.getId() + ":" + 2) as CardServicePhoneFragment?)?.let {
            if (!it.isDetached) {
                it.updateCardMembers(pairServiceProductOrder!!.third, listGroupMemberCard)
            }
        }
        val listServiceProduct = ArrayList<Any>()
        for (serviceOrder in pairServiceProductOrder!!.first) {
            for (orderItem in serviceOrder.orders) {
                listServiceProduct.add(ProductServiceOrder(serviceOrder.productService, orderItem))
            }
        }
        for (productOrder in pairServiceProductOrder!!.second) {
            for (orderItem in productOrder.orders) {
                listServiceProduct.add(ProductServiceOrder(productOrder.productService, orderItem))
            }
        }
        for (cardMemberOrder in pairServiceProductOrder!!.third) {
            for (orderItem in cardMemberOrder.orders) {
                listServiceProduct.add(ProductServiceOrder(cardMemberOrder.productService, orderItem))
            }
        }
        for (group in listGroupMemberCard) {
            for (orderItem in group.orderItems) {
                listServiceProduct.add(MemberCardOrder(group.memberCard, orderItem))
            }
        }

    }

    /**
     * Maps a page's type to one of the stored lists. For example, ("SERVICE", true) returns the
     * third list and ("SERVICE", false) the first. "PRODUCT" ignores isCardSold and returns the
     * second, and any other type gets a new empty list. The stored list itself is returned, so a
     * caller that changes it changes this fragment's state.
     */
    override fun getListProductServiceOrder(type: String, isCardSold: Boolean): MutableList<ProductServiceOrders> {
        if (pairServiceProductOrder == null) {
            return arrayListOf()
        }
        if ("SERVICE" == type) {
            return if (isCardSold) {
                pairServiceProductOrder!!.third
            } else {
                return pairServiceProductOrder!!.first
            }
        } else if ("PRODUCT" == type) {
            return pairServiceProductOrder!!.second
        }
        return arrayListOf()
    }

    override fun getListCardMember(): Pair<MutableList<ProductServiceOrders>, MutableList<GroupMemberCardOrders>> {
        // Pairs the sold-card service list with the same group list that changeUserOrder fills.
        return Pair(getListProductServiceOrder("SERVICE", true), listGroupMemberCard)
    }

    override fun errorGetServiceProductOrder(error: Throwable) {
    }

    override fun finishGetServiceProductOrder(response: GetProductServiceOrdersResponse) {
    }

    fun onUpdateUserOrderDetail() {
        mPresenter.getOrderDetail(userOrder!!.id)
    }

    /**
     * Calls onRefreshFail on each of the three pages that currently exists; a page that has not
     * been created is skipped by the safe call.
     */
    override fun onFinishUpdateOrder() {
        (childFragmentManager.findFragmentByTag("android:switcher:" + vp_service_product!!.getId() + ":" + 0) as ProductServicePhoneFragment?)
                ?.onRefreshFail()
        (childFragmentManager.findFragmentByTag("android:switcher:" + vp_service_product!!.getId() + ":" + 1) as ProductServicePhoneFragment?)
                ?.onRefreshFail()
        (childFragmentManager.findFragmentByTag("android:switcher:" + vp_service_product!!.getId() + ":" + 2) as CardServicePhoneFragment?)
                ?.onRefreshFail()
    }

    override fun showProgress() {
        // mProgressBar is assigned in initComponents, so this and hideProgress must not run before
        // it.
        mProgressBar!!.visibility = View.VISIBLE
        super.showProgress()
    }

    override fun hideProgress() {
        mProgressBar!!.visibility = View.GONE
        super.hideProgress()
    }

    fun onShowData() {
        app_bar.visibility = View.VISIBLE
        vp_service_product.visibility = View.VISIBLE
        rl_empty.visibility = View.GONE
    }

    override fun goToUpdateOrderDetail() {
        mPresenter.getOrderDetail(userOrder!!.id)
    }

    override fun updateOrderDetailSuccess(data: UserOrder) {
        // The stored order is replaced before the reload so later getOrderDetail calls use the new
        // id, and it is posted only after the pages are updated.
        userOrder = data
        changeUserOrder(userOrder!!)
        mPresenter.accountInteract.post(UserOrder::class.java, userOrder)
    }
}
