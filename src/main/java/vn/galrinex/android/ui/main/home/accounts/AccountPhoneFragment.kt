/*
 * Shows the salon and user profile together with the list of locations, and lets the user switch
 * the current location or log out after confirming. initComponents builds the presenter, the
 * confirm dialog and the adapter, then reads the locations and salon info through the presenter's
 * accountInteract before initData fills the header and marks the current location. The fragment
 * serves as the adapter's data source, so rows read locations and inforSlaon straight from its
 * fields. Logout runs from the button to the dialog, then onClickOk, then presenter.logout, which
 * ends in finishLogout or errorLogout.
 */
package vn.galrinex.android.ui.main.home.accounts

import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_account_phone.*

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.dialog.DialogConfirm
import vn.galrinex.android.ui.utils.ViewUtils

class AccountPhoneFragment : BaseMvpFragmentM<AccountContact.Presenter>(),
    AccountContact.View,
    AccountAdapter.IAccountAdapter,
    View.OnClickListener,
    DialogConfirm.IDialogConfirm{
    private var disposable: Disposable? = null
    private var dialog: DialogConfirm? = null
    var mAdapter: AccountAdapter? = null
    /**
     * This is the adapter's backing list; selection is stored by changing each Location's isSelect
     * flag in place.
     */
    var locations: List<Location>? = null
    var locationId : Int? = null
    var inforSlaon : User? = null
    /**
     * Index of the location currently marked as selected; it starts at 0 until initData finds the
     * current location.
     */
    var  idPosition = 0

    override fun getLayoutMain(): Int = R.layout.fragment_account_phone

    override fun findViewByIds() {

    }

    override fun setEvents() {
        btn_logout.setOnClickListener(this)
    }

    override fun initComponents() {
        setMProgressBar(progress)
        setHasOptionsMenu(true)
        // The presenter must exist before its accountInteract is read a few lines below.
        mPresenter = AccountPresenter(
            this,
            ViewUtils.getAccountInteract(requireContext())
        )
        dialog = DialogConfirm(
            baseActivity,
            "Bạn có chắc là muốn thoát?",
            this
        )

        rc_list_location.layoutManager = LinearLayoutManager(context)
        mAdapter = AccountAdapter(this)
        rc_list_location.adapter = mAdapter
        // The list is read through accountInteract here rather than through the presenter's
        // getLocationList request.
        locations = mPresenter.accountInteract.getLocationListByCurrentRole()
        inforSlaon = mPresenter.accountInteract.getInforSalonLocal()
        // The adapter was attached while locations was null (count 0), so it has to be refreshed
        // once the list is assigned.
        mAdapter!!.notifyDataSetChanged()
        initData()

    }

    private fun initData(){
        // With no stored salon info, the header is not filled and no location is marked as
        // selected.
        if (inforSlaon != null){
            Glide.with(requireContext())
                .load(inforSlaon!!.salonData!!.generalInfo!!.getLogoImg())
                .placeholder(R.drawable.ic_logo_salon)
                .error(R.drawable.ic_logo_salon)
                .into(iv_logo_phone)

            tv_name_salon_phone.text = inforSlaon!!.workingLocation!!.name
            tv_phone_salon_phone.text = inforSlaon!!.workingLocation!!.phone
            tv_address_salon_phone.text = inforSlaon!!.workingLocation!!.address

            Glide.with(requireContext())
                .load(inforSlaon!!.avatarUrl )
                .placeholder(R.drawable.ic_logo_salon)
                .error(R.drawable.ic_logo_salon)
                .into(iv_avatar_user_phone)
            tv_name_user_phone.text = inforSlaon!!.name
            tv_url_name_phone.text = inforSlaon!!.salonData!!.generalInfo!!.getUrlName()
            // Only the first role's roleId is shown.
            tv_position.text = inforSlaon!!.roles!![0]!!.roleId
            tv_email.text = inforSlaon!!.emailContact

            // Marks the location whose id matches the current location, for example ids [5, 7, 9]
            // with current id 7 give idPosition 1 and select row 1.
            for (x in locations!!.indices){
                if (locations!![x].id == mPresenter.accountInteract.getCurrentLocation()!!.id){
                    idPosition = x
                    locations!![x].isSelect = true
                }
            }
            mAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.account_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Both menu items only show a message, and true is returned for any item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.update -> showMessage("Update")
        }
        when(item.itemId) {
            R.id.logout -> showMessage("Logout")
        }
        return true
    }
    override fun onClick(v: View) {
        when (v.id) {
            // The dialog is made non-cancelable, so a back press or an outside tap does not
            // dismiss it.
            R.id.btn_logout, R.id.test_logout_phone -> {
                dialog!!.setCancelable(false)
                dialog!!.setCanceledOnTouchOutside(false)
                dialog!!.show()
            }
        }
    }


    override fun onClickOk() {
        // The logout call is posted with a 300 ms delay on the calling thread's looper.
        Handler().postDelayed({
            mPresenter.logout()
        },300)
    }

    override fun onClickCancel() {

    }

    override fun finishGetLocationList(response: GetLocationListResponse) {

    }

    override fun errorGetLocationList(error: Throwable) {

    }

    override fun finishLogout() {
        // Navigation away runs first, then stored data is cleared through a newly obtained account
        // interaction.
        ViewUtils.logoutFinish(baseActivity)
        ViewUtils.getAccountInteract(requireContext()).clearAllData()
    }

    override fun errorLogout(error: Throwable) {
        showMessage(error.message ?: error.toString())
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun getCount(): Int {
        // A null list counts as empty, which covers binding before initComponents has loaded it.
        return  if (locations == null)  0 else locations!!.size

    }

    override fun getDataListLocation(position: Int): Location {
        return locations!![position]
    }

    override fun getIdWorkingLocation(): Int {
        // Called on every bind, so inforSlaon and its workingLocation must be non-null once any
        // rows exist.
        return inforSlaon!!.workingLocation!!.id
    }

    override fun onClickItem(position: Int) {
        // Tapping the already selected row changes nothing. For example, with idPosition 0 a tap
        // on row 2 clears every flag, fills the header from location 2, marks it, stores it as
        // current and sets idPosition to 2. The main-location icon stays on inforSlaon's working
        // location.
        if (position != idPosition) {
            for (x in locations!!.indices){
                locations!![x].isSelect = false
            }
            tv_name_salon_phone.text = locations!![position].name
            tv_phone_salon_phone.text = locations!![position].phone
            tv_address_salon_phone.text = locations!![position].address
            locations!![position].isSelect = true
            mPresenter.accountInteract.setCurrentLocation(locations!![position])
            mAdapter!!.notifyDataSetChanged()
        }
        idPosition = position
    }

}
