/*
 * Hosts the customer list-and-detail layout as an MVP fragment. initComponents creates the
 * presenter with the account interact, loads the saved locations once, and clears the parent
 * HomeTabFragment's loading flag. changeLocation relies on that cached list to find and post
 * matching saved locations, so it expects initComponents to have run first.
 */
package vn.galrinex.android.ui.main.home.customer

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.IChangeLocation
import vn.galrinex.android.ui.utils.OpenFragmentUtils
import vn.galrinex.android.ui.utils.ViewUtils

class CustomerTabFragment : BaseMvpFragmentM<CustomerTabContact.Presenter>(), CustomerTabContact.View, IChangeLocation {
    /**
     * Detail screens open in this fragment's child fragment manager, so they live inside this tab.
     */
    fun onOpenCustomerDetailFragment(clazz: Class<out BaseFragment>, position: Int, customerID: Int) {
        OpenFragmentUtils.openDetailCustomerFragment(childFragmentManager, position, customerID, clazz)
    }

    var locationId: Int? = null
    var locations: List<Location>? = null
    override fun initComponents() {
        this.mPresenter = CustomerTabPresenter(this, ViewUtils.getAccountInteract(requireContext()))
        // The list is read once here and is not refreshed when a location changes.
        locations = this.mPresenter.accountInteract.getLocationListLocalAtFreeThread()
        if (parentFragment is HomeTabFragment) {
            (parentFragment as HomeTabFragment).isLoadingFragment = false
        }
    }

    override fun findViewByIds() {

    }

    override fun setEvents() {

    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_list_and_detail_customer
    }

    /**
     * A null location changes nothing and leaves locationId as it was. Otherwise locationId is
     * updated even when no saved entry matches. For example, with saved ids 3 and 5, location id 5
     * posts the saved entry with id 5, and id 7 posts nothing.
     */
    override fun changeLocation(location: Location?) {
        if(location != null) {
            locationId = location.id
            for(savedLocation in locations!!){
                if (savedLocation.id == locationId) {
                    // Each saved entry with the same id is posted, so duplicate ids are posted
                    // more than once.
                    mPresenter.accountInteract.post(Location::class.java, savedLocation)
                }
            }
        }
    }
}
