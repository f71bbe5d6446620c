/*
 * Shows the stored salon user's account details in text fields and lists the locations of that
 * user's roles. initComponents builds the presenter and reads the user from local storage. It
 * copies the user's roles into a list that LocationSalonAdapter reads back through getCount and
 * getData, fills the fields, and subscribes a callback for Location events. The same callback
 * instance is unsubscribed in onDestroyViewControl, so initComponents must have run before the
 * view is torn down.
 */
package vn.galrinex.android.ui.main.home.accounts.editaccount

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtavan.realmmvp.utils.action.Action1
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.login.Role
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.EditTextNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.ViewUtils

class EditAccountTabFragment :BaseMvpFragmentM<IEditAccount.Presenter>(),IEditAccount.View,LocationSalonAdapter.ILocationSalonAdapter{
    /**
     * Read from local storage in initComponents and null until then; the role lookups below assert
     * that it is present.
     */
    var inforSlaon : User? = null
    override fun getLayoutMain(): Int {
       return R.layout.fragment_edit_account_tab
    }

    override fun findViewByIds() {

    }

    override fun setEvents() {

    }
    /**
     * Filled with a copy of the user's roles; while it is null, getCount reports no rows.
     */
    private var roles : MutableList<Role>? = null
    private lateinit var  mAdapter : LocationSalonAdapter
    /**
     * Kept in a field so that exactly the instance registered in initComponents can be
     * unregistered when the view is destroyed.
     */
    private var actionLocation : Action1<Location>? = null
    override fun initComponents() {
        mPresenter = EditAccountPresenter(this, ViewUtils.getAccountInteract(requireContext()))

        // Must come before initDataLocation and initDataLocal, which both read this user.
        inforSlaon = mPresenter.accountInteract.getInforSalonLocal()

        roles = ArrayList()
        mAdapter = LocationSalonAdapter(this)
        val manager = LinearLayoutManager(baseActivity)
        val rc_location = requireView().findViewById<RecyclerView>(R.id.rc_location)
        rc_location.layoutManager = manager
        val rc_location1 = requireView().findViewById<RecyclerView>(R.id.rc_location)
        rc_location1.adapter = mAdapter
        // Roles are loaded after the adapter is attached, so notifyDataSetChanged in
        // initDataLocation refreshes the list that is already showing.
        initDataLocation()
        initDataLocal()
       actionLocation = object : Action1<Location> {
           override fun call(data: Location) {
              initData(data)
           }
       }
        // Each Location event delivered through the account interaction reruns initData on this
        // fragment.
        mPresenter.accountInteract.register(Location::class.java,actionLocation!!)
        mPresenter.accountInteract.data?.user?.workingLocation

    }

    private fun initDataLocation() {
        // Clearing first makes repeated calls replace the rows instead of appending, so a user
        // with two roles loaded twice still gives two rows.
        roles!!.clear()
        roles!!.addAll(inforSlaon!!.roles)
        mAdapter.notifyDataSetChanged()
    }

    private fun initDataLocal() {
        requireView().findViewById<EditTextNormal>(R.id.edt_update_name).setText(inforSlaon?.emailLogin)
        requireView().findViewById<EditTextNormal>(R.id.edt_name).setText(inforSlaon?.name)
        requireView().findViewById<EditTextNormal>(R.id.edt_phone_number).setText(inforSlaon?.phone)
        requireView().findViewById<EditTextNormal>(R.id.edt_email_contact).setText(inforSlaon?.emailContact)
        // Shows the first role's id, so the stored user is expected to have at least one role.
        requireView().findViewById<TextViewNormal>(R.id.tv_name_user).setText(inforSlaon!!.roles[0]!!.roleId)
    }

    // Refreshes the fields from the stored user; the received location itself is not used
    private fun initData(data1: Location) {
        requireView().findViewById<EditTextNormal>(R.id.edt_update_name).setText(inforSlaon?.emailLogin)
        requireView().findViewById<EditTextNormal>(R.id.edt_name).setText(inforSlaon?.name)
        requireView().findViewById<EditTextNormal>(R.id.edt_phone_number).setText(inforSlaon?.phone)
        requireView().findViewById<EditTextNormal>(R.id.edt_email_contact).setText(inforSlaon?.emailContact)
        requireView().findViewById<TextViewNormal>(R.id.tv_name_user).setText(inforSlaon!!.roles[0]!!.roleId)

    }

    /**
     * Called by the adapter for its item count; it returns 0 before initComponents has created the
     * list.
     */
    override fun getCount(): Int {
        if (roles == null) return 0
        return roles!!.size
    }

    /**
     * The position comes from the adapter, so it lies between 0 and getCount minus one.
     */
    override fun getData(position: Int): Role {
       return roles!![position]
    }

    override fun onDestroyViewControl() {
        // Uses the same callback object that was registered, then drops it, all before the base
        // class teardown runs.
        mPresenter.accountInteract.unregister(Location::class.java,actionLocation!!)
        actionLocation = null
        super.onDestroyViewControl()
    }
}
