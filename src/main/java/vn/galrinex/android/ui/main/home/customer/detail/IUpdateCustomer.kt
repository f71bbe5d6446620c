/*
 * A single-method callback that hands an implementer a customer id, a list position and the
 * matching CustomerResponses.
 */
package vn.galrinex.android.ui.main.home.customer.detail

import vn.galrinex.android.remote.model.customer.CustomerResponses

interface IUpdateCustomer {
    fun updateId(idCustomer: Int, position: Int, customer: CustomerResponses)
}
