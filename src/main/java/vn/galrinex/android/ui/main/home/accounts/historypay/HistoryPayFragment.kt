/*
 * Hosts the payment-history list as its view, its adapter data source and its pull-to-refresh
 * listener. initComponents builds the presenter and adapter, then starts the first load. A
 * successful response is stored in dataHistoryPay, and notifyDataSetChanged makes the adapter read
 * it through getCount and getDataHistoryPay. Pulling to refresh repeats the same request. A
 * failure hides the content area and shows the error view instead.
 */
package vn.galrinex.android.ui.main.home.accounts.historypay

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.account.DataHistoryPay
import vn.galrinex.android.remote.model.account.HistoryPayResponse
import vn.galrinex.android.ui.customview.ProgressRelative

class HistoryPayFragment : BaseMvpFragment<HistoryPayContact.Presenter>(), HistoryPayContact.View, HistoryPayAdapter.IHistoryPayAdapter, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until the first success, and getCount reports 0 while it is null.
     */
    var dataHistoryPay: HistoryPayResponse? = null

    var refres: SwipeRefreshLayout? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_history_pay_tab
    }

    override fun findViewByIds() {
        refres = requireView().findViewById(R.id.refresh_history_pay)
    }

    override fun setEvents() {
        // The !! throws unless findViewByIds has already assigned refres.
        refres!!.setOnRefreshListener(this)
    }

    override fun initComponents() {

        // The progress view is registered before showProgress, so showProgress has a view to show.
        setMProgressBar(requireView().findViewById<ProgressRelative>(R.id.progress))
        showProgress()

        val interactor = (requireActivity().applicationContext as ExApplication).getComponent().getAccountCount()
        // The presenter is assigned before getMerchantBilling below, which dereferences
        // mPresenter.
        this.mPresenter = HistoryPayPresenter(this, interactor)
        requireView().findViewById<RecyclerView>(R.id.rc_list_history_pay).layoutManager = LinearLayoutManager(context)
        // The adapter reads from this fragment, so it shows no rows until a response is stored.
        requireView().findViewById<RecyclerView>(R.id.rc_list_history_pay).adapter = HistoryPayAdapter(this)
        this.mPresenter.getMerchantBilling()
    }

    override fun onRefresh() {
        this.mPresenter.getMerchantBilling()
    }


    override fun finishGetMerchantBilling(response: HistoryPayResponse) {
        dataHistoryPay = response
        hideProgress()
        refres!!.isRefreshing = false
        // Notifying only after the new response is stored makes the adapter read the new list.
        requireView().findViewById<RecyclerView>(R.id.rc_list_history_pay).adapter?.notifyDataSetChanged()
    }

    override fun errorGetMerchantBilling(error: Throwable) {
        hideProgress()
        requireView().findViewById<LinearLayout>(R.id.view_content).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
    }

    override fun getCount(): Int {
        return if (dataHistoryPay == null) {
            0
        } else {
            // Once a response exists, its inner list must be non-null; if it is null, the !!
            // throws.
            dataHistoryPay!!.dataHistoryPay!!.size
        }
    }

    override fun getDataHistoryPay(position: Int): DataHistoryPay {
        // The adapter calls this only for positions below getCount, so dataHistoryPay is non-null
        // here.
        return dataHistoryPay!!.dataHistoryPay!!.get(position)
    }

}
