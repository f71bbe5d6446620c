/*
 * Shows a customer's order history as one page of the customer detail pager. The pager supplies
 * the customer id, initPagerData starts the first load, and swipe-to-refresh reloads. The
 * presenter answers through finishGetOrderByCustomer or errorGetOrderByCustomer, which stop both
 * the refresh spinner and the progress view. The fragment is also the adapter's data source and
 * reads rows straight from the stored response.
 */
package vn.galrinex.android.ui.main.home.customer.detail.historybooking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.remote.model.customer.DataOrderCustomer
import vn.galrinex.android.remote.model.customer.OrderCustomerResponse
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.ICustomerFragmentPager
import vn.galrinex.android.ui.main.home.customer.detail.orderdetail.DetailOrderDialog

class HistoryBookingFragment : BaseMvpFragment<IHistoryBooking.Presenter>(),
    IHistoryBooking.View, ICustomerFragmentPager,
    HistoryBookingAdater.IHistoryBookingAdater,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set by setCustomerId; the first load and every refresh use this id.
     */
    private var idCus: Int? = null
    /**
     * Keeps repeated initPagerData calls from the pager from reloading the list.
     */
    private var isAlreadyInited = false
    private lateinit var mAdapter: HistoryBookingAdater
    /**
     * Last response from the presenter; null until the first load succeeds and replaced whole on
     * each refresh.
     */
    private var orderCustomerResponse: OrderCustomerResponse? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_history_transaction
    }

    override fun findViewByIds() {
        setMProgressBar(requireView().findViewById<ProgressRelative>(R.id.progress_history_transaction))
    }

    override fun setEvents() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_history_transaction)
            .setOnRefreshListener(this)
    }

    override fun initComponents() {
        // Progress stays visible until one of the result callbacks hides it.
        showProgress()
        mAdapter = HistoryBookingAdater(this)
        val mLinearLayout = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rc_list_order_customer).apply {
            layoutManager = mLinearLayout
        }
        requireView().findViewById<RecyclerView>(R.id.rc_list_order_customer).apply {
            adapter = mAdapter
        }
        val accountCount =
            (requireActivity().applicationContext as ExApplication).component.getAccountCount()

        // The account interaction comes from the application component and gives the presenter its
        // source of order data.
        mPresenter = HistoryBookingPresenter(this, accountCount)
    }

    override fun setCustomerId(idCustomer: Int, customer: Customer?) {
        idCus = idCustomer
    }

    override fun initPagerData() {
        // Loads once, and only after an id has arrived; a call before setCustomerId does nothing,
        // so a later call can still load.
        if (!isAlreadyInited && idCus != null) {
            mPresenter.getOrderByCustomer(idCus!!)
            isAlreadyInited = true
        }
    }

    override fun onRefresh() {
        mPresenter.getOrderByCustomer(idCus!!)
    }

    override fun finishGetOrderByCustomer(response: OrderCustomerResponse) {
        this.orderCustomerResponse = response
        // The whole list is redrawn because the response is replaced rather than merged.
        mAdapter.notifyDataSetChanged()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_history_transaction)
            .isRefreshing = false
        hideProgress()
    }

    override fun errorGetOrderByCustomer(error: Throwable) {
        // Falls back to toString when the throwable has no message.
        showMessage(error.message ?: error.toString())
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_history_transaction)
            .isRefreshing = false
        hideProgress()
    }

    override fun getCount(): Int {
        if (orderCustomerResponse != null) {
            // Rows appear only when the response status equals 1; any other status, or no response
            // yet, gives zero rows, so the adapter never asks getData for a position.
            if (orderCustomerResponse?.status == 1) {
                return orderCustomerResponse?.dataOrderCustomer!!.size
            }
        }
        return 0
    }

    override fun getData(position: Int): DataOrderCustomer {
        return orderCustomerResponse!!.dataOrderCustomer[position]!!
    }

    override fun onClickItem(position: Int) {
        // On phones the parent DetailCustomerFragment opens the order detail; on tablets a dialog
        // opens with the order id instead.
        if(!ExApplication.checkIsTablet()) {
            (parentFragment as DetailCustomerFragment).openDetailOrderPhone(
                orderCustomerResponse!!.dataOrderCustomer[position]!!.id
            )
        }else{
            DetailOrderDialog(requireContext(),orderCustomerResponse!!.dataOrderCustomer[position]!!.id).apply {
                // Taps outside the dialog do not close it.
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }
}
