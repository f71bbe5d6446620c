/*
 * Shows the logged-in user's salon and profile details next to a five-item account menu, and
 * reports which menu item was tapped to the parent fragment. During setup, initComponents creates
 * the presenter, loads the stored user, fills the views from it and highlights the account-info
 * item. It then registers a Location callback with the presenter's accountInteract, so each later
 * Location event refreshes the salon contact texts. A click highlights its item through
 * updateStateBottomButton and forwards the button's view id to the parent's ItemSelector.
 * clickCancel restores the last remembered highlight, and onDestroyViewControl unregisters the
 * callback before the base class tears down.
 */
package vn.galrinex.android.ui.main.home.accounts

import android.graphics.Color
import android.view.View

import com.bumptech.glide.Glide
import com.galtavan.realmmvp.utils.action.Action1

import kotlinx.android.synthetic.main.fragment_account_menu.*

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.utils.ViewUtils

/**
 * Works as the View side of AccountMenuTabContact and as the click listener for all five menu
 * buttons; IClickCancel lets outside code ask it to undo a highlight.
 */
class AccountMenuTabFragment : BaseMvpFragmentM<AccountMenuTabContact.Presenter>(), AccountMenuTabContact.View,
    View.OnClickListener, IClickCancel {
    var inforSlaon: User? = null
    /**
     * View id of the last highlighted menu item, not a list position; clickCancel uses it to
     * restore that highlight.
     */
    private var isSelected: Int? = null

    var mCurItemPosition: Int = 0
    /**
     * Receives each tapped item's view id. It is set only in initComponents, and only when the
     * parent fragment implements ItemSelector, so otherwise it stays null.
     */
    var mItemSelect: AccountMenuTabFragment.ItemSelector? = null

    /**
     * Kept in a field so the same instance can be passed to unregister in onDestroyViewControl.
     */
    private var actionLocation: Action1<Location>? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_account_menu
    }

    override fun findViewByIds() {

    }

    override fun setEvents() {
        btn_infor_account.setOnClickListener(this)
        btn_edit_password.setOnClickListener(this)
        btn_upgrade_account.setOnClickListener(this)
        btn_history_pay.setOnClickListener(this)
        btn_logout.setOnClickListener(this)

    }

    override fun initComponents() {
        // The presenter must exist before the next line, which reads the stored user through its
        // accountInteract.
        mPresenter = AccountMenuTabPresenter(this, ViewUtils.getAccountInteract(requireContext()))
        inforSlaon = mPresenter.accountInteract.getInforSalonLocal()

        // Clicks later dereference mItemSelect with !!, so tapping a menu item needs the parent to
        // implement this interface.
        if (parentFragment is AccountMenuTabFragment.ItemSelector) mItemSelect = parentFragment as AccountMenuTabFragment.ItemSelector

        // Highlights account info on every setup and records it in isSelected, so clickCancel
        // always has an id to restore.
        updateStateBottomButton(R.id.btn_infor_account)
        isSelected = R.id.btn_infor_account
        initDataLocal()


        // Each Location delivered by accountInteract is passed to initData, replacing the salon
        // texts that initDataLocal wrote from the stored user.
        this.actionLocation = object : Action1<Location> {
            override fun call(data: Location) {
                initData(data)
            }
        }
        // The callback is registered under the Location class key, and onDestroyViewControl
        // unregisters it with the same key and instance.
        mPresenter.accountInteract.let {  actionLocation?.let { it1 ->
            it.register(Location::class.java,
                it1
            )
        } }

    }

    private fun initDataLocal() {
        // The stored user must carry salonData, generalInfo and workingLocation. Any null in these
        // !! chains throws while the fragment is being set up.
        Glide.with(requireContext()).load(inforSlaon!!.salonData!!.generalInfo!!.getLogoImg())
            .placeholder(R.drawable.ic_logo_salon).error(R.drawable.ic_logo_salon)
            .into(iv_logo)

        tv_name_salon.text = inforSlaon!!.workingLocation!!.name
        tv_phone_salon.text = inforSlaon!!.workingLocation!!.phone
        tv_address_salon.text = inforSlaon!!.workingLocation!!.address

        Glide.with(requireContext()).load(inforSlaon!!.avatarUrl)
            .placeholder(R.drawable.ic_logo_salon).error(R.drawable.ic_logo_salon)
            .into(iv_avatar_user)
        tv_name_user.text = inforSlaon!!.name

    }
    /**
     * Unlike initDataLocal, the salon name, phone and address come from the received Location, not
     * the stored workingLocation. Logo, avatar and user name are still read from the stored user,
     * with centerCrop and a 500-pixel override added to the image requests.
     */
    private fun initData(data: Location) {
        Glide.with(requireContext()).load(inforSlaon!!.salonData!!.generalInfo!!.getLogoImg())
            .placeholder(R.drawable.ic_logo_salon).error(R.drawable.ic_logo_salon)
            .centerCrop()
            .override(500)
            .into(iv_logo)

        tv_name_salon.text = data.name
        tv_phone_salon.text = data.phone
        tv_address_salon.text = data.address

        Glide.with(requireContext()).load(inforSlaon!!.avatarUrl)
            .placeholder(R.drawable.ic_logo_salon).error(R.drawable.ic_logo_salon)
            .centerCrop()
            .override(500)
            .into(iv_avatar_user)
        tv_name_user.text = inforSlaon!!.name
    }

    override fun onClick(v: View?) {

        // Only the five buttons wired in setEvents use this listener, so each id reaching here
        // matches one branch.
        when (v!!.id){
            R.id.btn_infor_account -> {
                // Each of these branches does the same three things: restyle the menu, tell the
                // parent which item was tapped, then remember that id for clickCancel.
                updateStateBottomButton(R.id.btn_infor_account)
                mItemSelect!!.setItemSelector(R.id.btn_infor_account)
                isSelected = R.id.btn_infor_account
            }
            R.id.btn_edit_password -> {
                updateStateBottomButton(R.id.btn_edit_password)
                mItemSelect!!.setItemSelector(R.id.btn_edit_password)
                isSelected = R.id.btn_edit_password

            }
            R.id.btn_upgrade_account -> {
                updateStateBottomButton(R.id.btn_upgrade_account)
                mItemSelect!!.setItemSelector(R.id.btn_upgrade_account)
                isSelected = R.id.btn_upgrade_account
            }
            R.id.btn_history_pay -> {
                updateStateBottomButton(R.id.btn_history_pay)
                mItemSelect!!.setItemSelector(R.id.btn_history_pay)
                isSelected = R.id.btn_history_pay

            }
            R.id.btn_logout -> {
                updateStateBottomButton(R.id.btn_logout)
                // Logout does not update isSelected, so a later clickCancel brings back the item
                // highlighted before logout was tapped.
                mItemSelect!!.setItemSelector(R.id.btn_logout)

            }
        }
    }

    /**
     * For the given view id, turns that item's label white and sets its button selected, while the
     * other four labels get #424242 and their buttons are deselected. setSelected is called only
     * when a button's state actually changes. An id outside the five leaves every view as it was.
     * The returned string is the same for every input.
     */
    fun updateStateBottomButton(idChecked: Int):String {
        when(idChecked){
            R.id.btn_edit_password ->{
                tv_infor_account.setTextColor(Color.parseColor("#424242"))
                tv_edit_password.setTextColor(Color.WHITE)
                tv_upgrade_account.setTextColor(Color.parseColor("#424242"))
                tv_history_pay.setTextColor(Color.parseColor("#424242"))
                tv_logout.setTextColor(Color.parseColor("#424242"))
                if (btn_infor_account.isSelected()) {
                    btn_infor_account.setSelected(false)
                }
                if (!btn_edit_password.isSelected()) {
                    btn_edit_password.setSelected(true)
                }
                if (btn_upgrade_account.isSelected()) {
                    btn_upgrade_account.setSelected(false)
                }
                if (btn_history_pay.isSelected()) {
                    btn_history_pay.setSelected(false)
                }
                if (btn_logout.isSelected()) {
                    btn_logout.setSelected(false)
                }
            }
            R.id.btn_history_pay -> {
                tv_infor_account.setTextColor(Color.parseColor("#424242"))
                tv_edit_password.setTextColor(Color.parseColor("#424242"))
                tv_upgrade_account.setTextColor(Color.parseColor("#424242"))
                tv_history_pay.setTextColor(Color.WHITE)
                tv_logout.setTextColor(Color.parseColor("#424242"))
                if (btn_infor_account.isSelected()) {
                    btn_infor_account.setSelected(false)
                }
                if (btn_edit_password.isSelected()) {
                    btn_edit_password.setSelected(false)
                }
                if (btn_upgrade_account.isSelected()) {
                    btn_upgrade_account.setSelected(false)
                }
                if (!btn_history_pay.isSelected()) {
                    btn_history_pay.setSelected(true)
                }
                if (btn_logout.isSelected()) {
                    btn_logout.setSelected(false)
                }
            }
            R.id.btn_infor_account ->{
                tv_infor_account.setTextColor(Color.WHITE)
                tv_edit_password.setTextColor(Color.parseColor("#424242"))
                tv_upgrade_account.setTextColor(Color.parseColor("#424242"))
                tv_history_pay.setTextColor(Color.parseColor("#424242"))
                tv_logout.setTextColor(Color.parseColor("#424242"))
                if (!btn_infor_account.isSelected()) {
                    btn_infor_account.setSelected(true)
                }
                if (btn_edit_password.isSelected()) {
                    btn_edit_password.setSelected(false)
                }
                if (btn_upgrade_account.isSelected()) {
                    btn_upgrade_account.setSelected(false)
                }
                if (btn_history_pay.isSelected()) {
                    btn_history_pay.setSelected(false)
                }
                if (btn_logout.isSelected()) {
                    btn_logout.setSelected(false)
                }
            }
            R.id.btn_upgrade_account ->{
                tv_infor_account.setTextColor(Color.parseColor("#424242"))
                tv_edit_password.setTextColor(Color.parseColor("#424242"))
                tv_upgrade_account.setTextColor(Color.WHITE)
                tv_history_pay.setTextColor(Color.parseColor("#424242"))
                tv_logout.setTextColor(Color.parseColor("#424242"))
                if (btn_infor_account.isSelected()) {
                    btn_infor_account.setSelected(false)
                }
                if (btn_edit_password.isSelected()) {
                    btn_edit_password.setSelected(false)
                }
                if (!btn_upgrade_account.isSelected()) {
                    btn_upgrade_account.setSelected(true)
                }
                if (btn_history_pay.isSelected()) {
                    btn_history_pay.setSelected(false)
                }
                if (btn_logout.isSelected()) {
                    btn_logout.setSelected(false)
                }
            }
            R.id.btn_logout -> {
                tv_infor_account.setTextColor(Color.parseColor("#424242"))
                tv_edit_password.setTextColor(Color.parseColor("#424242"))
                tv_upgrade_account.setTextColor(Color.parseColor("#424242"))
                tv_history_pay.setTextColor(Color.parseColor("#424242"))
                tv_logout.setTextColor(Color.WHITE)
                if (btn_infor_account.isSelected()) {
                    btn_infor_account.setSelected(false)
                }
                if (btn_edit_password.isSelected()) {
                    btn_edit_password.setSelected(false)
                }
                if (btn_upgrade_account.isSelected()) {
                    btn_upgrade_account.setSelected(false)
                }
                if (btn_history_pay.isSelected()) {
                    btn_history_pay.setSelected(false)
                }
                if (!btn_logout.isSelected()) {
                    btn_logout.setSelected(true)
                }
            }

        }
        return "a"
    }

    /**
     * Implemented by the hosting fragment; position receives a view id such as R.id.btn_logout,
     * not an index.
     */
    interface ItemSelector {
        fun setItemSelector(position: Int)
    }

    // Restores the highlight of the last selected item
    override fun clickCancel() {
        // isSelected is set in initComponents, so this is non-null once setup has run. Calling it
        // earlier throws.
        updateStateBottomButton(isSelected!!)
    }

    override fun onDestroyViewControl() {
        // Unregisters the callback before it is cleared to null. Nulling it first would make the
        // !! here throw, and skipping this call would leave accountInteract calling into a
        // fragment whose views are gone.
        mPresenter.accountInteract.unregister(Location::class.java, this.actionLocation!!)
        this.actionLocation = null
        // The base teardown runs last, after this fragment's callback has been removed.
        super.onDestroyViewControl()
    }


}
