package vn.galrinex.android.ui.main.home.customer.update

/**
 * The customer edit screen opened on tablets by MainActivity.openUpdateCustomer, in place of the
 * hidden home tab. Form, presenter and results are those of UpdateCustomerPhoneFragment.
 */
class UpdateCustomerFragment : UpdateCustomerPhoneFragment()
