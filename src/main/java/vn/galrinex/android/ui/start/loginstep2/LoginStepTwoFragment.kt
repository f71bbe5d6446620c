/*
 * Shows the second login screen for a salon subdomain chosen earlier, validates the email and
 * password, and hands them to the presenter. initComponents must run after findViewByIds, because
 * it fills the salon name and expiry notice through the views that method looks up. It also
 * restores the last email when the subdomain matches the one kept in LoginFragment's shared
 * fields. When the presenter reports the salon info, city data is imported and push registration
 * starts, and either push outcome opens the main activity.
 */
package vn.galrinex.android.ui.start.loginstep2

import android.content.Intent
import android.net.Uri
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment
import java.util.Calendar
import kotlin.Pair
import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.operator.GetAllOperators
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.table.GetTableListResponse
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.start.login.LoginFragment
import vn.galrinex.android.ui.start.loginstep2.LoginStepTwoContract.Presenter
import vn.galrinex.android.ui.start.loginstep2.LoginStepTwoContract.View
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils
import vn.galrinex.android.ui.utils.mutilobj.Five

// @formatter:off
class LoginStepTwoFragment : BaseMvpFragment<Presenter>(), View, OnClickListener {
    /**
     * Both fields stay null until findViewByIds runs and are then dereferenced with !! in
     * initComponents, so that lookup has to happen first.
     */
    var tvNameSalon: TextView? = null
    var tvExpiryMessage: TextView? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_login_step2
    }

    override fun findViewByIds() {
        tvNameSalon = requireView().findViewById<TextView>(R.id.tv_name_salon)
        tvExpiryMessage = requireView().findViewById<TextView>(R.id.tv_expiry_message)
    }

    override fun initComponents() {
        // The presenter is built here from this view and the application's component, and it has
        // to exist before getSubdomainData is called just below.
        mPresenter = LoginStepTwoPresenter(this,
                (requireActivity().applicationContext as ExApplication).component.getAccountCount())
        mPresenter.getSubdomainData()?.let {
            tvNameSalon!!.text = it.name
            if (it.logoImg != null) {
                Glide.with(requireContext())
                        .load(it.logoImg)
                        .placeholder(R.drawable.ic_logo_salon)
                        .error(R.drawable.ic_logo_salon)
                        .into(requireView().findViewById<AppCompatImageView>(R.id.iv_logo_salon))
            }
            // The expiry notice is only touched when an expiry date exists. With a null date, the
            // view keeps whatever visibility the layout gives it.
            val expiryDate = it.expiryDate
            if (expiryDate != null) {
                val today = Calendar.getInstance().time
                val calendarAfter5Day = Calendar.getInstance()
                calendarAfter5Day.add(Calendar.DAY_OF_MONTH, 5)
                val after5DayDate = calendarAfter5Day.time
                // Checks run in priority order: a locked merchant (isActive 0) wins over expired,
                // which wins over expiring soon. Example: an expiry three days from now is not
                // before today but is before today plus 5 days, so the about-to-expire text is
                // shown. An expiry ten days away hides the notice.
                if (it.isActive ==0) {
                    tvExpiryMessage!!.text = resources
                            .getString(R.string.merchant_is_locked)
                    tvExpiryMessage!!.visibility = VISIBLE
                } else if (today.after(expiryDate)) {
                    tvExpiryMessage!!.text = resources
                            .getString(R.string.merchant_is_expired)
                    tvExpiryMessage!!.visibility = VISIBLE
                } else if (after5DayDate.after(expiryDate)) {
                    // The "@day" placeholder in the string is replaced with 5, matching the five
                    // days added to the calendar above. The two numbers must change together or
                    // the message will not match the check.
                    tvExpiryMessage!!.text =
                            resources.getString(R.string.merchant_is_about_to_expire)
                                    .replace("@day", "5", false)
                    tvExpiryMessage!!.visibility = VISIBLE
                } else {
                    tvExpiryMessage!!.visibility = GONE
                }
            }
            // LoginFragment keeps the last used subdomain and email in shared fields. The email is
            // prefilled only when returning to the same subdomain. Otherwise, the new subdomain is
            // recorded and the email field keeps what the layout gives it.
            val newlastloginSubdomain = it.subdomain
            if (newlastloginSubdomain == LoginFragment.lastlogin_subdomain) {
                requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email).setText(
                        LoginFragment.lastlogin_email
                )
            } else {
                LoginFragment.lastlogin_subdomain = newlastloginSubdomain
            }
        }
        // Focus goes to the password field when the email is already filled, for example by the
        // prefill above. Otherwise, focus goes to the email field.
        if ((requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email).text
                        ?: "").isNotEmpty()
        ) {
            requireView().findViewById<EditTextInputNormal>(R.id.edt_password).requestFocus()
        } else {
            requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email).requestFocus()
        }
        mProgressBar = requireView().findViewById<ProgressRelative>(R.id.progress)
    }

    override fun setEvents() {
        requireView().findViewById<ButtonNormal>(R.id.btn_login)
                .setOnClickListener {
                    // Validation stops at the first failure: connectivity, then both fields
                    // non-blank, then email format, then a password length of at least 8. So a
                    // valid email with a 7-character password shows only the password message and
                    // sets the error on that field.
                    hideKeyBoard()
                    if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
                        showMessage(R.string.Error_connect_internet)
                    } else if (StringUtils
                                    .isStringNullOrWhiteSpace(
                                            requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email).text
                                                    .toString()
                                    ) || StringUtils
                                    .isStringNullOrWhiteSpace(
                                            requireView().findViewById<EditTextInputNormal>(R.id.edt_password).text
                                                    .toString()
                                    )
                    ) {
                        showMessage(R.string.You_not_yet_input_enough_info)
                    } else if (!StringUtils
                                    .isValidEmailAddress(
                                            requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email)
                                                    .text
                                                    .toString()
                                    )
                    ) {
                        showMessage(R.string.The_email_is_incorrect)
                        requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email)
                                .error = requireContext().getString(R.string.The_email_is_incorrect)
                    } else if (requireView().findViewById<EditTextInputNormal>(R.id.edt_password).length() < 8
                    ) {
                        showMessage(R.string.The_password_is_incorrect)
                        requireView().findViewById<EditTextInputNormal>(R.id.edt_password)
                                .error = requireContext().getString(R.string.The_password_is_incorrect)
                    } else {
                        // The email is stored for later prefill before the request is sent, so it
                        // is remembered even if the login then fails.
                        LoginFragment.lastlogin_email = requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email).text
                                .toString()
                        // The subdomain comes from the fragment arguments under KEY_DATA. If that
                        // argument is missing, a click that passed validation sends nothing.
                        requireArguments().getString("KEY_DATA")?.let { subDomain ->
                            mPresenter.loginGetInfoSalon(
                                    requireView().findViewById<EditTextInputNormal>(R.id.edt_update_email).text
                                            .toString(),
                                    requireView().findViewById<EditTextInputNormal>(R.id.edt_password).text
                                            .toString(),
                                    subDomain
                            )
                        }
                    }
                }
        requireView().findViewById<TextViewNormal>(R.id.tv_forgotpassword)
                .setOnClickListener(this)
    }

    /**
     * The response fields are not read here; the call only marks that login succeeded. City data
     * is then imported from the resources, and this device's ID is registered for push.
     */
    override fun finishGetInfoSalon(response: GetInforSalonResponse) {
        mPresenter.importCityDataFromJson(this.resources)
        mPresenter.registerPush(StringUtils.getDeviceID(requireContext()))
    }

    /**
     * Success and failure both open the main activity the same way, so a failed push registration
     * does not stop the user from entering. baseActivity must be a StartActivity, or the cast
     * throws.
     */
    override fun registerPushSuccess() {
        (baseActivity as StartActivity).openMainActivity(true)
    }

    override fun registerPushFail() {
        (baseActivity as StartActivity).openMainActivity(true)
    }

    override fun onClick(view: android.view.View) {
        when (view.id) {
            // Only the forgot-password link is routed through this listener; the login button has
            // its own lambda.
            R.id.tv_forgotpassword -> openWebForgotPassword()
        }
    }

    /**
     * The forgot-password page is handed to an external viewer via ACTION_VIEW. Its address is
     * Constants.URL_SALON followed by "/#/forgotpassword", and it is opened only when the internet
     * is available.
     */
    private fun openWebForgotPassword() {
        if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(R.string.Error_connect_internet)
        } else {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(Constants.URL_SALON + "/#/" + "forgotpassword")
                    )
            )
        }
    }

    /**
     * Required by the View contract, but this screen takes no action on these lists.
     */
    override fun finishGetListReferralListCustomerPriceTable(response: Five<GetListCustomerResponse, GetTagListResponse, GetTableListResponse, GetLocationListResponse, BankResponse>) {
    }

    override fun finishGetLocationListAndProductService(response: Pair<GetProductsAndServices,
            GetAllOperators>) {
    }
}
