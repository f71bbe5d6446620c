/*
 * Hosts a tabbed ViewPager with the three order pages and keeps them in step with the selected
 * UserOrder. initComponents builds the presenter, pager and tabs, then registers a UserOrder
 * callback on the account interactor. Each event shows the content views and reloads the service,
 * product, card-sold and member-card lists from the interactor. It then pushes these lists into
 * any page fragments that already exist and hands a flattened list to a parent that implements
 * IUpdateLitPay. Pages can also read the cached lists back through getListProductServiceOrder and
 * getListCardMember. The callback is unregistered in onDestroyViewControl.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard

import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.galtavan.realmmvp.utils.action.Action1

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.GetProductServiceOrdersResponse
import vn.galrinex.android.remote.model.pay.GroupMemberCardOrders
import vn.galrinex.android.remote.model.pay.MemberCardOrder
import vn.galrinex.android.remote.model.pay.ProductServiceOrders
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.pay.IUpdateLitPay
import vn.galrinex.android.ui.main.home.pay.PayTabFragment
import vn.galrinex.android.ui.main.home.pay.listpay.ProductServiceOrder
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.cardservice.CardServiceFragment
import vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice.ProductServiceFragment

class ServiceProductCardFragment : BaseMvpFragmentM<ServiceProductCardContract.Presenter>(),
    ServiceProductCardContract.View, ProductServiceFragment.IProductServiceFragment,
    CardServiceFragment.ICardServiceFragment {
    companion object {
        private const val TAG = "ServiceProductCardFragment"
    }

    /**
     * Holds the service orders (first), product orders (second) and card-sold service orders
     * (third). It stays null until the first UserOrder event, so the getters return empty lists
     * before that.
     */
    private var pairServiceProductOrder: Triple<MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>, MutableList<ProductServiceOrders>>? =
        null
    /**
     * Member-card groups for the current order's customer. The list is cleared on every event and
     * left empty when the order has no customerId.
     */
    private val listGroupMemberCard: MutableList<GroupMemberCardOrders> = ArrayList()
    /**
     * Kept so the same instance can be passed to unregister.
     */
    private var actionChangeUserOrder: Action1<UserOrder>? = null

    /**
     * Stays at -1 until a UserOrder event arrives.
     */
    var idOrder: Int = -1

    override fun initComponents() {
        // The presenter must exist before registerEvent, which reaches the interactor through
        // mPresenter.
        mPresenter = ServiceProductCardPresenter(this, getAccountInteractor())
        val viewPager = requireView().findViewById<ViewPager>(R.id.vp_service_product)
        viewPager.adapter = ProductServiceCardAdapter(childFragmentManager)

        val tab = requireView().findViewById<TabLayout>(R.id.tab)
        // The tabs take their labels from the adapter's getPageTitle.
        tab.setupWithViewPager(requireView().findViewById(R.id.vp_service_product))
        registerEvent()
    }

    override fun findViewByIds() {
    }

    override fun setEvents() {
    }

    override fun finishGetServiceProductOrder(response: GetProductServiceOrdersResponse) {
    }

    override fun errorGetServiceProductOrder(error: Throwable) {
    }

    private fun registerEvent() {
        // Makes the content views visible before the lists are reloaded, which undoes an earlier
        // removeData.
        this.actionChangeUserOrder = object : Action1<UserOrder> {
            override fun call(data: UserOrder) {
                onShowData()
                changeUserOrder(data)
            }
        }
        mPresenter.accountInteract
            .register(UserOrder::class.java, this.actionChangeUserOrder!!)
    }

    /**
     * Runs on every UserOrder event. It replaces all cached lists, so data from the previous order
     * never mixes with the new one.
     */
    private fun changeUserOrder(userOrder: UserOrder) {
        hideProgress()
        idOrder = userOrder.id
        listGroupMemberCard.clear()
        pairServiceProductOrder =
            mPresenter.accountInteract.getProductAndroidServicePay(userOrder)
        // Card groups are fetched only when the order has a customer.
        if (userOrder.customerId != null)
            listGroupMemberCard.addAll(
                mPresenter.accountInteract
                    .getGroupMemberCardPayUsing(userOrder, userOrder.customerId!!)
            )

        // Page fragments are found by the tag FragmentPagerAdapter gives them: "android:switcher:<pager id>:<position>"
        val f1 = childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:0") as ProductServiceFragment?
        if (f1 != null) {
            // A page that has not been created yet is skipped. Its data stays cached here for the
            // getters below.
            if (!f1.isDetached)
                f1.updateServiceOrder(pairServiceProductOrder!!.first)
        }
        val f2 = childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:1") as ProductServiceFragment?
        if (f2 != null) {
            if (!f2.isDetached)
                f2.updateServiceOrder(pairServiceProductOrder!!.second)
        }
        val f3 = childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:2") as CardServiceFragment?
        if (f3 != null) {
            if (!f3.isDetached) {
                f3.updateCardMembers(pairServiceProductOrder!!.third, this.listGroupMemberCard)
            }
        }

        // Flattens every order into one entry, in this order: services, products, card-sold
        // services, then member cards. For example, one product master with 2 orders plus one card
        // group with 3 orderItems gives 5 entries.
        if (parentFragment is IUpdateLitPay) {
            val orders = ArrayList<Any>()
            pairServiceProductOrder!!.first.forEach { master ->
                master.orders.forEach { order ->
                    orders.add(ProductServiceOrder(master.productService, order))
                }
            }
            pairServiceProductOrder!!.second.forEach { master ->
                master.orders.forEach { order ->
                    orders.add(ProductServiceOrder(master.productService, order))
                }
            }
            pairServiceProductOrder!!.third.forEach { master ->
                master.orders.forEach { order ->
                    orders.add(ProductServiceOrder(master.productService, order))
                }
            }

            listGroupMemberCard.forEach { groupMemberCardOrders ->
                groupMemberCardOrders.orderItems.forEach { order ->
                    orders.add(
                        MemberCardOrder(
                            groupMemberCardOrders.memberCard,
                            order
                        )
                    )
                }
            }

            (parentFragment as IUpdateLitPay).changePayTotal(orders)
        }
    }

    /**
     * Returns the stored list itself, not a copy. Any other type returns a new empty list.
     */
    override fun getListProductServiceOrder(
        type: String,
        isCardSold: Boolean
    ): MutableList<ProductServiceOrders> {
        if (pairServiceProductOrder == null)
            return ArrayList()
        return when (type) {
            "SERVICE" -> {
                if (isCardSold)
                    // For "SERVICE", isCardSold selects the card-sold list instead of the plain
                    // service list.
                    pairServiceProductOrder!!.third
                else
                    pairServiceProductOrder!!.first
            }
            "PRODUCT" -> pairServiceProductOrder!!.second
            else -> ArrayList()
        }
    }

    /**
     * Pairs the card-sold service orders with the member-card groups. Both are empty before the
     * first event.
     */
    override fun getListCardMember(): Pair<List<ProductServiceOrders>, List<GroupMemberCardOrders>> {
        return Pair(getListProductServiceOrder("SERVICE", true), listGroupMemberCard)
    }

    override fun getLayoutMain(): Int = R.layout.fragment_service_product_card

    /**
     * Unregisters the same callback instance, then clears it so a repeat call does nothing.
     */
    override fun onDestroyViewControl() {
        if (this.actionChangeUserOrder != null) {
            mPresenter.accountInteract
                .unregister(UserOrder::class.java, this.actionChangeUserOrder!!)
            this.actionChangeUserOrder = null
        }
        super.onDestroyViewControl()
    }

    fun getCurrentOrderID(): Int {
        return this.idOrder
    }

    /**
     * Requires the parent to be a PayTabFragment; otherwise the cast throws.
     */
    fun onUpdateUserOrderDetail() {
        (parentFragment as PayTabFragment).goToUpdateOrderDetail(false)
    }

    /**
     * Tells each existing page to end its refresh state. Pages that were never created are
     * skipped.
     */
    fun onFinishUpdateOrder() {
        val f1 = childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:0") as ProductServiceFragment?
        val f2 = childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:1") as ProductServiceFragment?
        val f3 = childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_service_product}:2") as CardServiceFragment?

        if (f1 != null) {
            f1.onRefreshFail()
        }
        if (f2 != null) {
            f2.onRefreshFail()
        }
        if (f3 != null) {
            f3.onRefreshFail()
        }
    }


    /**
     * Hides the tabs and pager, shows the empty-state layout, and stops the progress indicator.
     */
    fun removeData() {
        requireView().findViewById<AppBarLayout>(R.id.app_bar).visibility = android.view.View.GONE
        requireView().findViewById<ViewPager>(R.id.vp_service_product).visibility = android.view.View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty).visibility = android.view.View.VISIBLE
        hideProgress()
    }

    fun onShowData() {
        requireView().findViewById<AppBarLayout>(R.id.app_bar).visibility = android.view.View.VISIBLE
        requireView().findViewById<ViewPager>(R.id.vp_service_product).visibility = android.view.View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty).visibility = android.view.View.GONE
    }

    /**
     * The progress indicator is hidden again by changeUserOrder or removeData.
     */
    fun onLoadData() {
        showProgress()
    }
}
