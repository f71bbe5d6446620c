/*
 * Runs the first login screen, where the user types a salon subdomain and the presenter looks up
 * the merchant behind it. Taps go out through mPresenter calls, and results come back through the
 * LoginContract.View callbacks. The isDemo and isClicked fields carry state from the tap to the
 * reply. A demo login chains three requests in order: merchant lookup, salon info with fixed
 * credentials, then push registration, whose success opens the main screen. The companion fields
 * keep the last typed subdomain so the field can be filled in again.
 */
package vn.galrinex.android.ui.start.login

import android.content.Intent
import android.net.Uri
import android.view.View

import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment

import kotlin.Pair

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.GetSubDomainResponse
import vn.galrinex.android.remote.model.operator.GetAllOperators
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.table.GetTableListResponse
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextWithSuffix
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils
import vn.galrinex.android.ui.utils.mutilobj.Five

class LoginFragment : BaseMvpFragment<LoginContract.Presenter>(), LoginContract.View, View.OnClickListener {
    val str = "bookingapp.example"

    override fun findViewByIds() {

    }

    /**
     * The three buttons share this fragment as their listener, and onClick tells them apart by
     * view id.
     */
    override fun setEvents() {
        view!!.findViewById<ButtonNormal>(R.id.btn_login_demo).setOnClickListener(this)
        view!!.findViewById<ButtonNormal>(R.id.btn_login).setOnClickListener(this)
        view!!.findViewById<ButtonNormal>(R.id.btn_register).setOnClickListener(this)
    }

    override fun finishGetMerchantInfoBySubDomain(response: GetSubDomainResponse) {
        // The tap guard is cleared on every successful reply, whatever its status, so the demo
        // button can be pressed again.
        isClicked = false
        // Only status 1 moves on; any other status ends here without a message.
        if (response.status == 1) {
            if (isDemo) {
                loginDemo(response.data!!.subdomain)
            } else {
                // A null logo is sent as an empty string, so the next step always gets a non-null
                // logo; name and subdomain pass through unchanged, with this class as the origin.
                if (response.data!!.logoImg != null) {
                    OpenFragmentUtils.openLoginStepTwoFragment(baseActivity.supportFragmentManager,
                        response.data!!.name,
                        response.data!!.logoImg!!,
                        response.data!!.subdomain,
                        LoginFragment::class.java)
                } else {
                    OpenFragmentUtils.openLoginStepTwoFragment(baseActivity.supportFragmentManager,
                        response.data!!.name
                        , "",
                        response.data!!.subdomain,
                        LoginFragment::class.java)
                }
            }
        }

    }

    override fun errorGetMerchantInfoBySubDomain(error: Throwable) {
        isClicked = false
        // Without connectivity a fixed string resource is shown; otherwise the error message is
        // shown, or toString() when the message is null.
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(R.string.Error_connect_internet)
        } else {
            showMessage(error.message ?: error.toString())
        }
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_login
    }

    override fun initComponents() {
        mProgressBar = view!!.findViewById<ProgressRelative>(R.id.progress)
        // The presenter is created here, so it must exist before any click or callback uses
        // mPresenter.
        mPresenter = LoginPresenter(this, (requireActivity().applicationContext as ExApplication).component.getAccountCount())
        // The demo button starts hidden, so its onClick branch runs only if the view is shown
        // again.
        view!!.findViewById<ButtonNormal>(R.id.btn_login_demo).visibility = View.GONE
        // The subdomain typed earlier in this process wins; otherwise the stored last-login
        // subdomain is used if it is not empty.
        if (lastlogin_subdomain.isNotEmpty()) {
            view!!.findViewById<EditTextWithSuffix>(R.id.edt_name_salon).setText(lastlogin_subdomain)
        } else {
            (mPresenter as LoginPresenter).accountInteract.getLastLoginInfo()?.let {
                if (it.subdomain.isNotEmpty()) {
                    view!!.findViewById<EditTextWithSuffix>(R.id.edt_name_salon).setText(it.subdomain)
                }
            }
        }
        view!!.findViewById<EditTextWithSuffix>(R.id.edt_name_salon).requestFocus()
    }

    /**
     * Tells the merchant-lookup and salon-info callbacks which path the current reply belongs to.
     */
    var isDemo: Boolean = false

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_login -> {
                // Whitespace-only input counts as empty, so "   " shows a message and sends no
                // request.
                if (StringUtils.isStringNullOrWhiteSpace(view!!.findViewById<EditTextWithSuffix>(R.id.edt_name_salon).text.toString())) {
                    showMessage(R.string.Do_not_enter_salon_name)
                } else {
                    isDemo = false
                    // Saved before the request, so the text is kept even if the lookup fails.
                    lastlogin_subdomain = view!!.findViewById<EditTextWithSuffix>(R.id.edt_name_salon).text.toString()
                    mPresenter.loginGetMerchantInfoBySubDomain(view!!.findViewById<EditTextWithSuffix>(R.id.edt_name_salon).text.toString())
                }
            }
            R.id.btn_register -> {
                openWebRegisterAccount()
            }
            R.id.btn_login_demo -> {
                if (!isClicked) {
                    isClicked = true
                    isDemo = true
                    // The demo path looks up the fixed subdomain "demo", then passes the subdomain
                    // from the reply to loginDemo.
                    mPresenter.loginGetMerchantInfoBySubDomain("demo")
                }
            }
        }
    }

    private fun openWebRegisterAccount() {
        // Connectivity is checked before the register page is handed to whichever app handles
        // ACTION_VIEW.
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(R.string.Error_connect_internet)
        } else {
            val uri = Uri.parse("https://bookingapp.example/register")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }




    override fun finishGetInfoSalon(info: GetInforSalonResponse) {
        // City data is imported from bundled resources on every salon-info reply; only the demo
        // path goes on to push registration with the device id.
        mPresenter.importCityDataFromJson(resources)
        if (isDemo) {
            mPresenter.registerPush(StringUtils.getDeviceID(requireContext()))
        }

    }

    fun loginDemo(subdomain: String) {
        // Uses the subdomain returned by the demo lookup rather than the literal "demo".
        mPresenter.loginGetInfoSalon("demo@bookingapp.example", "DEMO_PASSWORD", subdomain)
    }

    /**
     * The cast requires this fragment to be hosted by StartActivity.
     */
    override fun registerPushSuccess() {
        (baseActivity as StartActivity).openMainActivity(true)
    }

    companion object {
        /**
         * These values live only in memory, so they last across fragment instances but not across
         * process restarts.
         */
        var lastlogin_subdomain:String = ""
        var lastlogin_email:String = ""
    }

    /**
     * Belongs to LoginContract.View; this screen takes no action on this result.
     */
    override fun finishGetListReferralListCustomerPriceTable(response: Five<GetListCustomerResponse, GetTagListResponse, GetTableListResponse, GetLocationListResponse, BankResponse>) {
    }

    /**
     * Also part of the contract and left empty here.
     */
    override fun finishGetLocationListAndProductService(response: Pair<GetProductsAndServices, GetAllOperators>) {
    }

    // Set while a demo login request is in flight, to ignore repeated taps
    var isClicked:Boolean = false

}
