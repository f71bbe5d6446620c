/*
 * Hosts the account tab: a menu picks which child page fills the detail container, and a
 * confirmation dialog guards logout. initComponents builds the presenter, reads the current role's
 * locations, creates the dialog and shows the edit-account page by default. setItemSelector either
 * swaps the child page or opens the dialog. Confirming calls presenter.logout, whose success leads
 * to finishLogout. Cancelling is forwarded to the current child page when it implements
 * IClickCancel. changeLocation posts the stored location whose id matches the one it is given.
 */
package vn.galrinex.android.ui.main.home.accounts

import android.os.Handler
import android.view.ViewGroup
import android.widget.FrameLayout

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment

import io.reactivex.disposables.Disposable

import java.util.Date

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.dialog.DialogConfirm
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.IChangeLocation
import vn.galrinex.android.ui.main.home.accounts.changepassword.ChangePasswordFragment
import vn.galrinex.android.ui.main.home.accounts.editaccount.EditAccountTabFragment
import vn.galrinex.android.ui.main.home.accounts.historypay.HistoryPayFragment
import vn.galrinex.android.ui.main.home.accounts.upgrade.UpgradeAccountFragment
import vn.galrinex.android.ui.utils.ViewUtils

class AccountTabFragment : BaseMvpFragmentM<AccountContact.Presenter>(), AccountContact.View, AccountMenuTabFragment.ItemSelector, DialogConfirm.IDialogConfirm, IChangeLocation {
    private var disposable: Disposable? = null
    override fun getLayoutMain(): Int {
        return R.layout.fragment_account_tabs
    }

    private var dialog: DialogConfirm? = null
    private var currentTime = 0L

    /**
     * The detail container is looked up here, and every page swap below is skipped while
     * flAccountDetail is null. view!! needs the fragment's view to exist already.
     */
    override fun findViewByIds() {
        flAccountDetail = view!!.findViewById<FrameLayout>(R.id.fl_account_detail) as ViewGroup
    }

    override fun setEvents() {

    }

    override fun initComponents() {

        // The presenter has to be assigned first, because the next line reads its accountInteract.
        mPresenter = AccountPresenter(
                this,
                ViewUtils.getAccountInteract(requireContext())
        )
        // changeLocation iterates this list with locations!!, so it throws if the list is still
        // null when it runs.
        locations = mPresenter.accountInteract.getLocationListByCurrentRole()
        // Passes this fragment as the dialog's IDialogConfirm; its onClickOk and onClickCancel are
        // implemented below.
        dialog = DialogConfirm(baseActivity, "Bạn có chắc là muốn thoát?", this@AccountTabFragment)
        currentTime = Date().time
        // The starting page is the edit-account page under the tag "Edit", the same page that
        // btn_infor_account shows.
        if (flAccountDetail != null) {
            val fragment = EditAccountTabFragment()
            val childFragmentManager = childFragmentManager
            childFragmentManager.beginTransaction()
                    .replace(flAccountDetail!!.id, fragment, "Edit")
                    .commit()
        }

        // Clears the parent's isLoadingFragment flag, but only when the parent is a
        // HomeTabFragment.
        val parent = parentFragment
        if (parent is HomeTabFragment) {
            parent.isLoadingFragment = false
        }
    }

    /**
     * position is compared with view ids, not list indexes. Each page branch replaces whatever is
     * in the container, so only one detail page is attached at a time. Ids not listed here do
     * nothing.
     */
    override fun setItemSelector(position: Int) {
        when (position) {
            R.id.btn_upgrade_account -> {
                if (flAccountDetail != null) {
                    val upgradeAccountFragment = UpgradeAccountFragment()
                    val fragmentManager = childFragmentManager
                    fragmentManager.beginTransaction().replace(flAccountDetail!!.id, upgradeAccountFragment, "Upgrade").commit()
                }
            }
            R.id.btn_infor_account -> {
                if (flAccountDetail != null) {
                    val fragment = EditAccountTabFragment()
                    val childFragmentManager = childFragmentManager
                    childFragmentManager.beginTransaction()
                            .replace(flAccountDetail!!.id, fragment, "Edit")
                            .commit()
                }
            }
            R.id.btn_edit_password -> {
                if (flAccountDetail != null) {
                    val fragment = ChangePasswordFragment()
                    val childFragmentManager = childFragmentManager
                    childFragmentManager.beginTransaction()
                            .replace(flAccountDetail!!.id, fragment, "EditPass")
                            .commit()
                }
            }
            R.id.btn_history_pay -> {
                if (flAccountDetail != null) {
                    val fragment = HistoryPayFragment()
                    val childFragmentManager = childFragmentManager
                    childFragmentManager.beginTransaction()
                            .replace(flAccountDetail!!.id, fragment, "HistoryPay")
                            .commit()
                }
            }

            // dialog!! assumes initComponents has already run. Cancelable with outside touch means
            // back or a tap outside dismisses the dialog without logging out.
            R.id.btn_logout -> {
                dialog!!.setCancelable(true)
                dialog!!.setCanceledOnTouchOutside(true)
                dialog!!.show()
            }
        }
    }

    override fun onClickOk() {
        // Logout is started 300 ms after OK on the current thread's looper, not inside the click
        // callback itself.
        Handler().postDelayed({ mPresenter.logout() }, 300)
    }

    override fun onClickCancel() {
        // If no child page is found, the lookup is tried once more after 100 ms. If the page is
        // still missing or is not an IClickCancel, the cancel is dropped.
        var fragmentCancelCallback = BaseFragment.getCurrentFragment(childFragmentManager)
        if (fragmentCancelCallback == null) {
            // The child fragment may not be attached yet, so look it up again shortly after
            Handler().postDelayed({
                fragmentCancelCallback = BaseFragment.getCurrentFragment(childFragmentManager)
                if (fragmentCancelCallback != null && fragmentCancelCallback is IClickCancel) {
                    (fragmentCancelCallback as IClickCancel).clickCancel()
                }
            }, 100)
        } else {
            if (fragmentCancelCallback is IClickCancel) {
                (fragmentCancelCallback as IClickCancel).clickCancel()
            }
        }
    }


    /**
     * This is reached both after logout and after push unregistration. The activity is finished
     * first, then stored data is cleared through a new interaction built from the context.
     */
    override fun finishLogout() {
        ViewUtils.logoutFinish(baseActivity)
        ViewUtils.getAccountInteract(requireContext()).clearAllData()
    }

    override fun errorLogout(error: Throwable) {
        // Falls back to toString when the throwable has no message.
        showMessage(error.message ?: error.toString())
    }


    var locationId: Int? = null
    var locations: List<Location>? = null
    private var flAccountDetail: ViewGroup? = null

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun finishGetLocationList(response: GetLocationListResponse) {

    }

    override fun errorGetLocationList(error: Throwable) {

    }

    /**
     * A null location is ignored. Each stored entry with the same id is posted, not the argument
     * itself. For example, id 5 with stored ids [3, 5] posts only the entry with id 5. With no
     * match, nothing is posted, but locationId still keeps 5.
     */
    override fun changeLocation(location: Location?) {
        if (location != null) {
            locationId = location.id
            for (locationListOfCurrentRole in locations!!) {
                if (locationId != null && locationListOfCurrentRole.id == locationId) {
                    mPresenter.accountInteract.post(Location::class.java, locationListOfCurrentRole)
                }
            }
        }

    }
}
