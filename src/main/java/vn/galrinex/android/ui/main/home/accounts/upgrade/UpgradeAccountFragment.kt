/*
 * Shows a price table of account tiers, lets the user pick a package type and a usage time from
 * two spinners, and sends that choice to the presenter as an upgrade request. initComponents reads
 * the price table once. Whether its silver entry is null then decides three things: which of two
 * table layouts is shown, which package-type string array fills the first spinner, and which set
 * of "current tier" check icons is used. The fields type and time are written by initComponents
 * and the spinner listeners, and read by onClick and finishUpgradeAccount. findViewByIds must have
 * cached both spinners before initComponents runs, since initComponents dereferences them with !!.
 */
package vn.galrinex.android.ui.main.home.accounts.upgrade

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSpinner

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.account.DataListPriceTable
import vn.galrinex.android.remote.model.account.UpgradeAccountResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.order.CustomerSpinnerAdapter
import vn.galrinex.android.ui.utils.ViewUtils

class UpgradeAccountFragment : BaseMvpFragmentM<UpgradeAccountContact.Presenter>(), UpgradeAccountContact.View, View.OnClickListener {
    /**
     * Label of the selected package, taken verbatim from arrayPackageType; it is sent to the
     * presenter and later shown as the package name on success.
     */
    var type = ""
    /**
     * Selected usage time, parsed as an integer from the chosen arrayTimeUsing entry; every entry
     * of that array must be a plain integer string, or Integer.parseInt throws
     * NumberFormatException.
     */
    var time = 0
    /**
     * Loaded once in initComponents; its dataSilver being null or not is tested separately in
     * initComponents, initDataTable and initDataSpinner, and all three tests must agree for the
     * spinner, table and icons to match.
     */
    var dataPriceTable: DataListPriceTable? = null
    var spinnerPackageType: AppCompatSpinner? = null
    var spSelectTimeUsing: AppCompatSpinner? = null
    /**
     * Backing array of the package spinner; listener positions index straight into it, so it must
     * be the same array handed to the adapter.
     */
    var arrayPackageType: Array<String>? = null
    var arrayTimeUsing: Array<String>? = null
    /**
     * Last response passed to finishUpgradeAccount, kept on the fragment after the callback
     * returns.
     */
    var upgradeAccountResponse: UpgradeAccountResponse? = null

    /**
     * Caches both spinners from the inflated view; requireView throws IllegalStateException if
     * called before the fragment's view exists.
     */
    override fun findViewByIds() {
        spinnerPackageType = requireView().findViewById(R.id.sp_package_type)
        spSelectTimeUsing = requireView().findViewById(R.id.sp_time_using)
    }

    /**
     * Both the upgrade button and the payment guide text route their clicks to this fragment's
     * onClick.
     */
    override fun setEvents() {
        requireView().findViewById<ButtonNormal>(R.id.btn_upgrade_account)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_payment_guide)
            .setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatches by view id; only the two ids registered in setEvents are handled, and any
        // other id falls through doing nothing.
        when (v!!.id) {
            R.id.btn_upgrade_account -> {
                // Call api upgrade account
                if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
                    showMessage(R.string.Error_connect_internet)
                } else {
                    // Sends whatever type and time hold at click time, which is index 0 of each
                    // array until a listener has written a different selection.
                    mPresenter.upgradeAccount(type, time)
                }
            }
            R.id.tv_payment_guide -> {
                openWebPaymentGuide()
            }
        }
    }

    override fun initComponents() {
        // mPresenter must be assigned here before the next line reads accountInteract from it.
        mPresenter = UpgradeAccountPresenter(this, (requireActivity().applicationContext as ExApplication).component.getAccountCount())
        // Every later !! on dataPriceTable assumes this returns non-null; a null here throws on
        // the following line.
        dataPriceTable = mPresenter.accountInteract.getDataListPriceTableAtFreeThread()
        initDataTable()

        // Same silver-null test as initDataTable, so the spinner only offers the silver package
        // when the silver column is also shown.
        if (dataPriceTable!!.dataSilver == null) {
            arrayPackageType = resources.getStringArray(R.array.array_package_type_not_silver)
        } else {
            arrayPackageType = resources.getStringArray(R.array.array_package_type_silver)
        }

        arrayTimeUsing = resources.getStringArray(R.array.array_time_using)

        val mAdapterPackageType = CustomerSpinnerAdapter(requireContext(), arrayPackageType!!)
        val mAdapterTimeUsing = CustomerSpinnerAdapter(requireContext(), arrayTimeUsing!!)

        spinnerPackageType!!.adapter = mAdapterPackageType
        spSelectTimeUsing!!.adapter = mAdapterTimeUsing

        // Seeds the fields with the first entries, so a click before any selection still sends
        // valid values; for example a first time entry of "3" gives time = 3.
        type = arrayPackageType!![0]
        time = Integer.parseInt(arrayTimeUsing!![0])

        // Check icons are set before the listeners are attached. Android spinners normally report
        // their initial selection once laid out, which writes the same index 0 values again.
        initDataSpinner()

        eventSpinner()
    }

    /**
     * Makes exactly one of the two table layouts visible and fills its cells. Each value becomes
     * text through "" + value; prices of paid tiers get the Months string appended, the trial
     * price does not. For example, a gold price of 200 shows as "200" followed by the Months
     * string.
     */
    private fun initDataTable() {
        // The no-silver branch reads only the trial, gold, platinum and diamond entries; a null
        // among those throws NullPointerException.
        if (dataPriceTable!!.dataSilver == null) {
            requireView().findViewById<LinearLayout>(R.id.ll_view_not_package_silver)
                .visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_view_package_silver)
                .visibility = View.GONE

            // init view not package silver
            requireView().findViewById<TextViewNormal>(R.id.tv_price_trial_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataTrial!!.price
            requireView().findViewById<TextViewNormal>(R.id.tv_price_gold_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataGold!!.price + getString(R.string.Months)
            requireView().findViewById<TextViewNormal>(R.id.tv_price_platinum_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataPlatinum!!.price + getString(R.string.Months)
            requireView().findViewById<TextViewNormal>(R.id.tv_price_diamond_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataDiamond!!.price + getString(R.string.Months)

            // Limit rows follow the same column order as the prices: trial, gold, platinum,
            // diamond. The rows are locations here, then operators, users, products and orders.
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_trial_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataTrial!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_gold_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataGold!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_platinum_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataPlatinum!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_diamond_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataDiamond!!.limitLocation

            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_trial_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataTrial!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_gold_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataGold!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_platinum_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataPlatinum!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_diamond_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataDiamond!!.limitOperator

            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_trial_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataTrial!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_gold_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataGold!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_platinum_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataPlatinum!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_diamond_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataDiamond!!.limitUser

            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_trial_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataTrial!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_gold_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataGold!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_platinum_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataPlatinum!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_diamond_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataDiamond!!.limitProduct

            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_trial_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataTrial!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_gold_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataGold!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_platinum_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataPlatinum!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_diamond_in_view_not_silver)
                .text = "" + dataPriceTable!!.dataDiamond!!.limitOrder

        } else {
            // Silver branch: the second layout has an extra silver column, and its view ids carry
            // no "_in_view_not_silver" suffix; a null in any of the five tier entries throws here.
            requireView().findViewById<LinearLayout>(R.id.ll_view_not_package_silver)
                .visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_view_package_silver)
                .visibility = View.VISIBLE

            // init view package silver
            requireView().findViewById<TextViewNormal>(R.id.tv_price_trial).text = "" + dataPriceTable!!.dataTrial!!.price
            requireView().findViewById<TextViewNormal>(R.id.tv_price_silver).text = "" + dataPriceTable!!.dataSilver!!.price + getString(R.string.Months)
            requireView().findViewById<TextViewNormal>(R.id.tv_price_gold).text = "" + dataPriceTable!!.dataGold!!.price + getString(R.string.Months)
            requireView().findViewById<TextViewNormal>(R.id.tv_price_platinum).text = "" + dataPriceTable!!.dataPlatinum!!.price + getString(R.string.Months)
            requireView().findViewById<TextViewNormal>(R.id.tv_price_diamond).text = "" + dataPriceTable!!.dataDiamond!!.price + getString(R.string.Months)

            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_trial).text = "" + dataPriceTable!!.dataTrial!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_silver).text = "" + dataPriceTable!!.dataSilver!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_gold).text = "" + dataPriceTable!!.dataGold!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_platinum).text = "" + dataPriceTable!!.dataPlatinum!!.limitLocation
            requireView().findViewById<TextViewNormal>(R.id.tv_number_location_diamond).text = "" + dataPriceTable!!.dataDiamond!!.limitLocation

            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_trial).text = "" + dataPriceTable!!.dataTrial!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_silver).text = "" + dataPriceTable!!.dataSilver!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_gold).text = "" + dataPriceTable!!.dataGold!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_platinum).text = "" + dataPriceTable!!.dataPlatinum!!.limitOperator
            requireView().findViewById<TextViewNormal>(R.id.tv_number_operator_diamond).text = "" + dataPriceTable!!.dataDiamond!!.limitOperator

            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_trial).text = "" + dataPriceTable!!.dataTrial!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_silver).text = "" + dataPriceTable!!.dataSilver!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_gold).text = "" + dataPriceTable!!.dataGold!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_platinum).text = "" + dataPriceTable!!.dataPlatinum!!.limitUser
            requireView().findViewById<TextViewNormal>(R.id.tv_number_use_diamond).text = "" + dataPriceTable!!.dataDiamond!!.limitUser

            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_trial).text = "" + dataPriceTable!!.dataTrial!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_silver).text = "" + dataPriceTable!!.dataSilver!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_gold).text = "" + dataPriceTable!!.dataGold!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_platinum).text = "" + dataPriceTable!!.dataPlatinum!!.limitProduct
            requireView().findViewById<TextViewNormal>(R.id.tv_number_product_diamond).text = "" + dataPriceTable!!.dataDiamond!!.limitProduct

            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_trial).text = "" + dataPriceTable!!.dataTrial!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_silver).text = "" + dataPriceTable!!.dataSilver!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_gold).text = "" + dataPriceTable!!.dataGold!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_platinum).text = "" + dataPriceTable!!.dataPlatinum!!.limitOrder
            requireView().findViewById<TextViewNormal>(R.id.tv_number_order_diamond).text = "" + dataPriceTable!!.dataDiamond!!.limitOrder
        }
    }

    /**
     * Attaches listeners that copy each new spinner position into type or time. onNothingSelected
     * is empty, so the previous value is kept.
     */
    fun eventSpinner() {
        spinnerPackageType!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The position indexes arrayPackageType directly, which holds because the adapter
                // was built from this same array.
                type = arrayPackageType!![position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        spSelectTimeUsing!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Parsed on every selection, so a non-numeric entry fails here rather than at
                // click time.
                time = Integer.parseInt(arrayTimeUsing!![position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Marks the user's current tier in whichever layout initDataTable made visible. It reads the
     * cached account data through ViewUtils.getAccountInteract and compares the account type
     * against fixed upper-case names. The match is exact and case-sensitive, and only the first
     * matching branch shows its icon. A type matching no name leaves every icon in its
     * layout-defined state.
     */
    private fun initDataSpinner() {
        val accountViewModel = ViewUtils.getAccountInteract(
            requireContext()
        ).data

        if (dataPriceTable!!.dataSilver == null) {
            // Every link from account data down to generalInfo is dereferenced with !!, so any
            // missing level throws NullPointerException. The no-silver branch has no "SILVER"
            // case, so a silver account gets no icon in that layout.
            if (accountViewModel!!.user!!.salonData!!.generalInfo!!.getAccountType() == "TRIAL") {
                requireView().findViewById<ImageView>(R.id.iv_done_free_in_view_not_silver).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "GOLD") {
                requireView().findViewById<ImageView>(R.id.iv_done_gold_in_view_not_silver).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "PLATINUM") {
                requireView().findViewById<ImageView>(R.id.iv_done_platinum_in_view_not_silver).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "DIAMOND") {
                requireView().findViewById<ImageView>(R.id.iv_done_diamon_in_view_not_silver).visibility = View.VISIBLE
            }
        } else {
            // Same comparison chain as above, with the extra "SILVER" case and the silver layout's
            // icon ids.
            if (accountViewModel!!.user!!.salonData!!.generalInfo!!.getAccountType() == "TRIAL") {
                requireView().findViewById<ImageView>(R.id.iv_done_free).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "SILVER") {
                requireView().findViewById<ImageView>(R.id.iv_done_silver).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "GOLD") {
                requireView().findViewById<ImageView>(R.id.iv_done_gold).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "PLATINUM") {
                requireView().findViewById<ImageView>(R.id.iv_done_platinum).visibility = View.VISIBLE
            } else if (accountViewModel.user!!.salonData!!.generalInfo!!.getAccountType() == "DIAMOND") {
                requireView().findViewById<ImageView>(R.id.iv_done_diamon).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Layout inflated for this fragment; every id looked up through requireView above must exist
     * in it.
     */
    override fun getLayoutMain(): Int {
        return R.layout.fragment_upgrade_account_tab
    }

    /**
     * Presenter callback for a completed request. Only status 1 changes the screen: the selectors
     * and button are hidden so no second request can be sent from here, and the success and
     * payment-guide panels are shown. Any other status leaves the form as it was and shows
     * nothing.
     */
    override fun finishUpgradeAccount(response: UpgradeAccountResponse) {
        upgradeAccountResponse = response
        if (upgradeAccountResponse!!.status == 1) {
            requireView().findViewById<LinearLayout>(R.id.ll_spn_select).visibility = View.GONE
            requireView().findViewById<ButtonNormal>(R.id.btn_upgrade_account).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_message_upgrade_account).visibility = View.VISIBLE
            // Shows the type held when the response arrives; the spinners stay active while the
            // request runs, so this is the latest selection.
            requireView().findViewById<TextView>(R.id.tv_name_package).text = type
            requireView().findViewById<LinearLayout>(R.id.ll_message_payment_guide).visibility = View.VISIBLE
            // Shows the server-supplied message text from the response.
            showMessage(upgradeAccountResponse!!.message)
        }
    }

    /**
     * Presenter callback for a failed request; the message falls back to toString() when the
     * throwable has no message.
     */
    override fun errorUpgradeAccount(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    /**
     * Uses the same connectivity check as the upgrade button before opening the payment guide.
     */
    private fun openWebPaymentGuide() {
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(R.string.Error_connect_internet)
        } else {
            // ACTION_VIEW with an https URI hands the fixed guide address to whichever installed
            // app handles web links.
            val openPaymentGuideIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor-support.example/hotro#H\u01b0\u1edbngD\u1eabnThanhTo\u00e1n"))
            startActivity(openPaymentGuideIntent)
        }
    }
}
