/*
 * Shows one customer's detail screen. It reads a customer id and list position from the fragment
 * arguments, asks the presenter to load that customer, fills the header views from the response
 * and hands the customer to every tab page. It also offers call, SMS, web-link, edit, delete and
 * booking actions. The fragment subscribes to String events on the account interactor, so a posted
 * "SUCCESS_UPDATE_CUSTOMER" reloads the customer; onDestroyViewControl removes that subscription.
 * Phone and tablet layouts differ: the back button, title bar and menu are wired only on phone,
 * and edit and booking open different screens on tablet.
 */
package vn.galrinex.android.ui.main.home.customer.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.galtavan.realmmvp.ui.customview.ImageViewLocal
import com.galtavan.realmmvp.utils.action.Action1
import com.galtavan.realmmvp.utils.permission.PermissionGrantUtils
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.remote.model.customer.CustomerResponses
import vn.galrinex.android.remote.model.customer.Customers
import vn.galrinex.android.remote.model.customer.RemoveCustomerResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.ProgressRelative
import vn.galrinex.android.ui.customview.image.CircleImageView
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.MainActivity
import vn.galrinex.android.ui.main.OnSingleClickListener
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingDialog
import vn.galrinex.android.ui.main.home.customer.CustomerTabFragment
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.PermissionUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * View side of the IDetailCustomer contract; the presenter reports results back through the
 * finish/error callbacks, and the buttons are routed through this class's onClick.
 */
class DetailCustomerFragment : BaseMvpFragmentM<IDetailCustomer.Presenter>(), IDetailCustomer.View
    , View.OnClickListener {

    // Fallback customer list, set to an empty list in initComponents. initDataLocal searches it by
    // id, and the avatar and phone lookups index it by idPosition when the server response has no
    // customer.
    private var dataCustomer: MutableList<Customers>? = null
    // Read from the "POSITION_ID" argument; used as an index into dataCustomer and passed on to
    // the phone update screen.
    private var idPosition: Int = 0
    // Read from the "CUSTOMER_ID" argument; 0 means there is no customer, so initComponents shows
    // the empty state and makes no request.
    private var idCustomer: Int = 0
    // Last response with status 1; stays null until the first success, which is why the call, SMS,
    // avatar and booking paths check it before use.
    private var customerResponse: CustomerResponses? = null
    // Salon working-location id, required by the tablet booking dialog; it stays null on the
    // empty-state path.
    private var idLocation: Int? = null

    override fun findViewByIds() {
        // Binds the base class's progress view, which the load and delete callbacks hide.
        mProgressBar = findViewById<ProgressRelative>(R.id.progresss)
    }

    // Sets up the screen. The presenter must be created here before any request; a non-zero
    // customer id then triggers a load and an update subscription.
    override fun initComponents() {

        // Only on phones are the back button and title bar made visible here.
        if (!ExApplication.checkIsTablet()) {
            findViewById<AppCompatImageButton>(R.id.btn_back).visibility = View.VISIBLE
            val abTitle: AppBarLayout = findViewById(R.id.ab_title)
            abTitle.visibility = View.VISIBLE
        }
        // Created before any mPresenter access below, including the accountInteract lookups.
        mPresenter = DetailCustomerPresenter(this, ViewUtils.getAccountInteract(requireContext()))


        dataCustomer = arrayListOf()
        idPosition = requireArguments().getInt("POSITION_ID")
        idCustomer = requireArguments().getInt("CUSTOMER_ID")

        // Empty-state branch: it shows the error view with the empty text and hides the content.
        // It sends no request and registers no listener, so onDestroyViewControl has nothing to
        // unregister.
        if (idCustomer == 0) {
            findViewById<RelativeLayout>(R.id.rl_empty_error).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.view_content).visibility = View.GONE
            findViewById<TextViewNormal>(R.id.tv_empty_error).setText(R.string.Empty_data)
            hideProgress()
        } else {
            // Up to five pages on each side stay attached, so the off-screen pages are found when
            // initDataCustomer loops over childFragmentManager.fragments.
            findViewById<ViewPager>(R.id.vp_detail_customer).offscreenPageLimit = 5
            val adapter = DetailCustomerViewPaperAdapter(childFragmentManager)
            findViewById<ViewPager>(R.id.vp_detail_customer).adapter = adapter
            // The tabs take their titles and count from the adapter now attached to the pager.
            findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp_detail_customer))
            findViewById<TabLayout>(R.id.tablayout)
                    .setTabTextColors(resources.getColor(R.color.gray_500), resources.getColor(R.color.colorPrimary))
            findViewById<ViewPager>(R.id.vp_detail_customer).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Asks the adapter for the fragment at the selected position and, if it is a pager
                // page, lets it load its own data.
                override fun onPageSelected(position: Int) {
                    val fragment = adapter.getItem(position)
                    if(fragment is ICustomerFragmentPager) fragment.initPagerData()
                }

            })
            // The result arrives in finishGetCustomerById or errorGetCustomerById.
            mPresenter.getCustomerById(idCustomer)
            // Throws if the locally stored salon info or its working location is null.
            idLocation = mPresenter.accountInteract.getInforSalonLocal()!!.workingLocation!!.id
            // Reload the customer whenever an update is broadcast
            actionSuccesUpdateCustomer = object : Action1<String> {
                override fun call(data: String) {
                    initDataSuccesUpdateCustomer(data)
                }
            }
            // Every String posted on this channel reaches the listener;
            // initDataSuccesUpdateCustomer filters for the one it handles.
            mPresenter.accountInteract.register(String::class.java, actionSuccesUpdateCustomer!!)
        }
    }

    // Only this exact string triggers a reload of the same customer id. This is the same string
    // finishRemoveCustomer posts.
    private fun initDataSuccesUpdateCustomer(data: String) {
        if (data == "SUCCESS_UPDATE_CUSTOMER") {
            mPresenter.getCustomerById(idCustomer)
        }
    }

    // Only status 1 is handled. Any other status changes nothing here, including the progress
    // view.
    override fun finishGetCustomerById(response: CustomerResponses) {
        if (response.status == 1) {
            customerResponse = response
            if (customerResponse == null) return
            mProgressBar!!.visibility = View.GONE
            initData(customerResponse!!)
            // On tablet, the parent must be a CustomerTabFragment; its progress is hidden too, and
            // the cast throws if the parent is of another type.
            if (ExApplication.checkIsTablet()) {
                (parentFragment as CustomerTabFragment).hideProgress()
            }


        }
    }

    // Fills the header from the server data and then pushes the response to the tab pages. It
    // throws if dataCustomer or its customer is null.
    private fun initData(customer: CustomerResponses) {
        val customerData: Customer? = customer.dataCustomer!!.customer
        Glide.with(requireContext())
                .load(customerData!!.avatar)
                .placeholder(R.drawable.placeholder_avatar_sqr)
                .error(R.drawable.placeholder_avatar_sqr)
                .into(findViewById<CircleImageView>(R.id.iv_avatar_customer))

        findViewById<TextViewNormal>(R.id.tv_name_customer).text = customerData.fullName
        // An empty mobile shows blank. With the "customer.customerPhone.read" permission the full
        // formatted number is shown, otherwise the masked form is shown.
        if (TextUtils.isEmpty(customerData.mobile)) {
            findViewById<TextViewNormal>(R.id.tv_phone_customer).text = ""
        } else {
            if (PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.customerPhone.read", 0)) {
                findViewById<TextViewNormal>(R.id.tv_phone_customer).text = StringUtils.telephoneNumberFormat(customerData.mobile)
            } else {
                findViewById<TextViewNormal>(R.id.tv_phone_customer).text = StringUtils.hidePhoneNumberFormat(customerData.mobile)
            }
        }
        // Joins only the parts that are present, e.g. district "D1" and city "HCM" give "D1 -
        // HCM", district alone gives "D1", city alone gives "HCM", and both empty leave "".
        var strAddress = ""
        if(!customerData.districtName.equals("") && !customerData.cityName.equals("")) {
            strAddress = customerData.districtName + " - " + customerData.cityName
        } else if(!customerData.districtName.equals("") && customerData.cityName.equals("")) {
            strAddress = customerData.districtName
        } else if (customerData.districtName.equals("") && !customerData.cityName.equals("")) {
            strAddress = customerData.cityName
        }
        findViewById<TextViewNormal>(R.id.tv_address_customer).text = strAddress
        findViewById<TextViewNormal>(R.id.tv_number_booking).text = customerData.totalBooking
        findViewById<TextViewNormal>(R.id.tv_number_check_in).text = customerData.totalCheckin
        findViewById<TextViewNormal>(R.id.tv_number_cancel).text = customerData.totalCancel
        // Numeric points followed by the localized point word, e.g. 12 gives "12 <Point>".
        findViewById<TextViewNormal>(R.id.tv_loyalty_point).text = customerData.loyaltyPoint.toString() + " " + resources.getString(R.string.Point)
        findViewById<TextViewNormal>(R.id.tv_customer_rank).text = resources.getString(R.string.Rank) + " " + customerData.rank

        // Debt is shown only when it is positive, as the localized label, ": " and
        // onFormatMoney(debtAmount). INVISIBLE keeps the view's space in the layout, unlike GONE.
        if(customerData.debtAmount != null && customerData.debtAmount!! > 0) {
            findViewById<TextViewNormal>(R.id.tv_customer_debt).text = resources.getString(R.string.Debt) + ": " +
                    StringUtils.onFormatMoney(customerData.debtAmount!!)
            findViewById<TextViewNormal>(R.id.tv_customer_debt).visibility = View.VISIBLE
        } else {
            findViewById<TextViewNormal>(R.id.tv_customer_debt).visibility = View.INVISIBLE
        }


        // Runs after the header so the pages receive the same response that was just displayed.
        initDataCustomer(idCustomer, idPosition, customerResponse!!)

    }

    // Failure path: it shows the error text, or the throwable's toString when it has no message,
    // hides the progress view and fills what it can from the local list.
    override fun errorGetCustomerById(error: Throwable) {
        showMessage(error.message ?: error.toString())
        mProgressBar!!.visibility = View.GONE
        initDataLocal(dataCustomer!!)

    }

    // Uses the first element whose id matches and then stops. Unlike initData, the phone is shown
    // raw and the address is always joined with " - ", e.g. "D1" and "HCM" give "D1 - HCM".
    private fun initDataLocal(customers: List<Customers>) {
        for (element in customers) {
            if (element.id == idCustomer) {
                Glide.with(requireContext())
                        .load(element.avatar)
                        .placeholder(R.drawable.placeholder_avatar_sqr)
                        .error(R.drawable.placeholder_avatar_sqr)
                        .into(findViewById<CircleImageView>(R.id.iv_avatar_customer))

                findViewById<TextViewNormal>(R.id.tv_name_customer).text = element.fullName
                if (!TextUtils.isEmpty(element.mobile)) {
                    findViewById<TextViewNormal>(R.id.tv_phone_customer).text = element.mobile
                } else {
                    findViewById<TextViewNormal>(R.id.tv_phone_customer).text = ""
                }
                val address = element.districtName.plus(" - ").plus(element.cityName)
                findViewById<TextViewNormal>(R.id.tv_address_customer).text = address
                findViewById<TextViewNormal>(R.id.tv_loyalty_point).text = element.loyaltyPoint.toString() + " " + resources.getString(R.string.Point)

                break
            }
        }
    }

    // Sends the customer id and the possibly null customer to each attached child that implements
    // ICustomerFragmentPager.
    private fun initDataCustomer(idCustomer: Int, position: Int, customer: CustomerResponses) {
        for (element in childFragmentManager.fragments) {
            if(element is ICustomerFragmentPager) {
                element.setCustomerId(idCustomer, customer.dataCustomer?.customer)
            }
        }
    }

    // Routes the listeners registered in setEvents. The booking button is not routed here; it has
    // its own listener.
    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.btn_back -> {
                hideKeyBoard()
                onBackRoot()
            }
            R.id.btn_call -> clickCall()
            R.id.btn_call_zalo -> openZaloWebLink()
            R.id.btn_edit_customer -> {
                // Editing needs a network connection. Phones open the update fragment with
                // position and id, and tablets ask MainActivity to open it with the id.
                if(!ViewUtils.checkIfInternetAvailable(requireContext())) {
                    showMessage(R.string.Error_connect_internet)
                    return
                }
                if (!ExApplication.checkIsTablet()) {
                    OpenFragmentUtils.openUpdateCustomerPhoneFragment(baseActivity.supportFragmentManager,
                            DetailCustomerFragment::class.java, idPosition, idCustomer)
                } else {
                    (baseActivity as MainActivity).openUpdateCustomer(HomeTabFragment::class.java, idCustomer)
                }
            }
            R.id.btn_sms -> clickSms()
            R.id.iv_avatar_customer -> {
                openViewAvatarImage()
            }
            R.id.tvMenu -> {
                onShowPopupMenu(findViewById(R.id.tvMenu))
            }
        }
    }

    // Prefers the server avatar and falls back to the list entry at idPosition. A null or empty
    // avatar does nothing; otherwise it opens the viewer with one image, a blank name and start
    // index 0.
    fun openViewAvatarImage() {
        var avatar: String? = null
        if(customerResponse != null && customerResponse!!.dataCustomer != null && customerResponse!!.dataCustomer!!.customer != null) {
            avatar = customerResponse!!.dataCustomer!!.customer!!.avatar
        }

        if (avatar == null) {
            if (dataCustomer != null) {
                avatar = dataCustomer!!.getOrNull(idPosition)?.avatar
            }
        }
        if(avatar == null || avatar.isEmpty()) return
        var arrAvatar = arrayOf(avatar)
        var arrName = arrayOf<String>("")
        OpenFragmentUtils.openViewImageCustomerFragment(baseActivity.supportFragmentManager,
            arrAvatar, arrName, 0, DetailCustomerFragment::class.java)
    }

    // Builds a focusable dropdown under the anchor. Each item is shown only if the current role
    // holds "customer.update" or "customer.delete"; a hidden item is INVISIBLE, so it keeps its
    // space.
    fun onShowPopupMenu(anchor: View) {
        val inflater = requireContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val hintView = inflater.inflate(R.layout.popup_menu_customer_detail, null)
        val popup = PopupWindow(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.showAsDropDown(anchor)

        val viewEditCustomer: View = hintView.findViewById(R.id.viewEditCustomer)
        if(PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.update", 0)) {
            viewEditCustomer.visibility = View.VISIBLE
            viewEditCustomer.setOnClickListener {
                if(!ViewUtils.checkIfInternetAvailable(requireContext())) {
                    showMessage(R.string.Error_connect_internet)
                }else {
                    if (!ExApplication.checkIsTablet()) {
                        OpenFragmentUtils.openUpdateCustomerPhoneFragment(baseActivity.supportFragmentManager,
                            DetailCustomerFragment::class.java, idPosition, idCustomer)
                    } else {
                        (baseActivity as MainActivity).openUpdateCustomer(HomeTabFragment::class.java, idCustomer)
                    }
                }
                // The popup is dismissed whether or not the network check passed.
                popup.dismiss()
            }
        } else {
            viewEditCustomer.visibility = View.INVISIBLE
        }

        val viewDelete: View = hintView.findViewById(R.id.view_delete_customer)
        if(PermissionUtils.checkPermissionByCurrentRole(ViewUtils.getAccountInteract(requireContext()), "customer.delete", 0)) {
            viewDelete.visibility = View.VISIBLE
            viewDelete.setOnClickListener {
                if(!ViewUtils.checkIfInternetAvailable(requireContext())) {
                    showMessage(R.string.Error_connect_internet)
                } else {
                    // The lambda runs only when the user confirms; it shows progress and asks for
                    // removal, with the result arriving in finishRemoveCustomer or
                    // errorRemoveCustomer.
                    DialogUltil.dialogTwobutton(requireActivity() as Activity, null,
                    getString(R.string.request_delete)) {
                        showProgress()
                        mPresenter.removeCustomer(idCustomer)
                    }
                }
                popup.dismiss()
            }
        } else {
            viewDelete.visibility = View.INVISIBLE
        }

    }

    // On status 1, it broadcasts the update string so registered listeners reload, then returns to
    // the root. Any other status only hides the progress view.
    override fun finishRemoveCustomer(response: RemoveCustomerResponse) {
        hideProgress()
        if (response.status == 1) {
            mPresenter.accountInteract.post(String::class.java, "SUCCESS_UPDATE_CUSTOMER")
            onBackRoot()
        }
    }

    override fun errorRemoveCustomer(error: Throwable) {
        // Hides the progress shown before removal, then shows the error text, or the throwable's
        // toString when it has no message.
        hideProgress()
        showMessage(error.message ?: error.toString())
    }

    // Kept so the exact listener instance registered in initComponents can be unregistered later.
    private var actionSuccesUpdateCustomer: Action1<String>? = null
    // ACTION_DIAL only opens the dialer with the number filled in, so placing the call is left to
    // the user.
    private fun clickCall() {
        var phone: String? = null
        if (customerResponse != null && customerResponse!!.dataCustomer != null && customerResponse!!.dataCustomer!!.customer != null) {
            phone = customerResponse!!.dataCustomer!!.customer!!.mobile
        }
        // The list fallback runs only when the server number is null; an empty server number is
        // not replaced, so it leads to the not-found message.
        if (phone == null) {
            if (dataCustomer != null) {
                phone = dataCustomer!!.getOrNull(idPosition)?.mobile
            }
        }
        if (phone.isNullOrEmpty()) {
            showMessage(R.string.Not_found_phone_number)
        } else {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
            startActivity(intent)
        }

    }

    private fun clickSms() {
        var phone: String? = null
        if (customerResponse != null && customerResponse!!.dataCustomer != null && customerResponse!!.dataCustomer!!.customer != null) {
            phone = customerResponse!!.dataCustomer!!.customer!!.mobile
        }
        if (phone == null) {
            if (dataCustomer != null) {
                phone = dataCustomer!!.getOrNull(idPosition)?.mobile
            }
        }
        if (phone.isNullOrEmpty()) {
            showMessage(R.string.Not_found_phone_number)
        } else {
            // The "sms:" URI opens a messaging app addressed to the number.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phone))
            startActivity(intent)
        }
    }

    // Uses only the server number. Whitespace is removed before it is appended to the web link,
    // e.g. "012 345" becomes "012345".
    private fun openZaloWebLink() {
        var phone: String? = null
        if (customerResponse != null && customerResponse!!.dataCustomer != null && customerResponse!!.dataCustomer!!.customer != null) {
            phone = customerResponse!!.dataCustomer!!.customer!!.mobile
        }
        if (phone != null && phone.isNotEmpty()) {

            phone = phone.filterNot { it.isWhitespace() }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://zalo.me/$phone"))
            startActivity(intent)
        } else {
            showMessage(R.string.Not_found_phone_number)
        }
    }

    // The menu is wired only on phones. Booking uses OnSingleClickListener's onSingleClick instead
    // of this class's onClick.
    override fun setEvents() {
        findViewById<ButtonNormal>(R.id.btn_edit_customer).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_sms).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_call).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_call_zalo).setOnClickListener(this)
        findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(this)
        findViewById<CircleImageView>(R.id.iv_avatar_customer).setOnClickListener(this)
        if (!ExApplication.checkIsTablet()) {
            findViewById<ImageViewLocal>(R.id.tvMenu).setOnClickListener(this)
        }

        findViewById<AppCompatImageButton>(R.id.btn_booking).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                clickBooking()
            }

        })
    }

    // Requires a network connection. Phones open the booking fragment with an empty BookingDetail.
    // Tablets copy the loaded customer into a Customers object for a dialog, which needs both
    // idLocation and customerResponse; otherwise the Loading message is shown.
    private fun clickBooking() {
        if(!ViewUtils.checkIfInternetAvailable(requireContext())) {
            showMessage(R.string.Error_connect_internet)
        } else {
            if (!ExApplication.checkIsTablet()) {
                OpenFragmentUtils.openCreateBookingFragment(baseActivity.supportFragmentManager,
                        DetailCustomerFragment::class.java, idCustomer, false, BookingDetail())
            } else {
                if(idLocation != null && customerResponse != null) {
                    var customer: Customers? = null
                    val customerData : Customer? = customerResponse!!.dataCustomer!!.customer
                    customer = Customers()
                    // Throws if the loaded response has no customer.
                    customer.id = customerData?.id!!
                    customer.fullName = customerData?.fullName
                    customer.mobile = customerData?.mobile
                    customer.gender = customerData?.gender
                    customer.cityCode = customerData?.cityCode
                    customer.cityName = customerData?.cityName
                    customer.districtCode = customerData?.districtCode
                    customer.districtName = customerData?.districtName

                    val dialog = CreateBookingDialog(baseActivity, idLocation!!, customer, false)
                    // Touches outside do not close the dialog.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else {
                    showMessage(R.string.Loading)
                }
            }
        }
    }

    override fun getLayoutMain(): Int = R.layout.fragment_detail_customer

    // Request codes compared in onRequestPermissionsResult and onActivityResult: 1 for calling and
    // 2 for SMS.
    companion object {
        private val REQUEST_CODE_PERMISSION_CALL = 1
        private val REQUEST_CODE_PERMISSION_SMS = 2
    }


    // When the code matches and checkPermissionFinish passes, it takes the server number, or the
    // list entry at idPosition, and opens the dialer or an SMS composer with the number in the
    // "address" extra. It throws if customerResponse or its dataCustomer is null.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSION_CALL) {
            if (PermissionGrantUtils.checkPermissionFinish(this, permissions, grantResults)) {
                var dataPhone: String?
                if (customerResponse!!.dataCustomer!!.customer != null) {
                    dataPhone = customerResponse!!.dataCustomer!!.customer!!.mobile
                } else {
                    dataPhone = dataCustomer!![idPosition].mobile!!
                }
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataPhone))
                startActivity(intent)
            }

        } else if (requestCode == REQUEST_CODE_PERMISSION_SMS) {
            if (PermissionGrantUtils.checkPermissionFinish(this, permissions, grantResults)) {
                var dataPhone: String?
                if (customerResponse!!.dataCustomer!!.customer != null) {
                    dataPhone = customerResponse!!.dataCustomer!!.customer!!.mobile
                } else {
                    dataPhone = dataCustomer!![idPosition].mobile!!
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.type = "vnd.android-dir/mms-sms"
                intent.putExtra("address", dataPhone)
                startActivity(intent)
            }
        }
    }

    // Same number lookup and intents as onRequestPermissionsResult, but the permission is checked
    // with checkPermissionOnResult against CALL_PHONE or SEND_SMS.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PERMISSION_CALL) {
            if (PermissionGrantUtils.checkPermissionOnResult(this, arrayOf(Manifest.permission.CALL_PHONE))) {
                var dataPhone: String?
                if (customerResponse!!.dataCustomer!!.customer != null) {
                    dataPhone = customerResponse!!.dataCustomer!!.customer!!.mobile
                } else {
                    dataPhone = dataCustomer!![idPosition].mobile!!
                }
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataPhone))
                startActivity(intent)
            }

        } else if (requestCode == REQUEST_CODE_PERMISSION_SMS) {
            if (PermissionGrantUtils.checkPermissionOnResult(this, arrayOf(Manifest.permission.SEND_SMS))) {
                var dataPhone: String?
                if (customerResponse!!.dataCustomer!!.customer != null) {
                    dataPhone = customerResponse!!.dataCustomer!!.customer!!.mobile
                } else {
                    dataPhone = dataCustomer!![idPosition].mobile!!
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.type = "vnd.android-dir/mms-sms"
                intent.putExtra("address", dataPhone)
                startActivity(intent)
            }
        }
    }

    // Opens the order detail with this class passed as the source screen.
    fun openDetailOrderPhone(idOrder: Int) {
        OpenFragmentUtils.openDetailOrderPhone(baseActivity.supportFragmentManager,
            idOrder, DetailCustomerFragment::class.java)
    }

    // Unregisters before the base teardown and clears the field, so a repeated call or the
    // empty-state path skips the unregister.
    override fun onDestroyViewControl() {
        if (actionSuccesUpdateCustomer != null) {
            mPresenter.accountInteract.unregister(String::class.java, actionSuccesUpdateCustomer!!)
            actionSuccesUpdateCustomer = null
        }

        super.onDestroyViewControl()
    }
}
