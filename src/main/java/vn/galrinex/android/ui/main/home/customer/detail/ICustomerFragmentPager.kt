/*
 * Lets a tab receive a customer id with an optional Customer and load its data.
 */
package vn.galrinex.android.ui.main.home.customer.detail

import vn.galrinex.android.remote.model.customer.Customer

interface ICustomerFragmentPager {
    fun initPagerData()
    fun setCustomerId(idCustomer: Int, customer: Customer?)
}
