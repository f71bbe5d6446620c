/*
 * Response type whose BaseResponse payload is a ListCustomerNote of notes.
 */
package vn.galrinex.android.remote.model.customer.customernote

import vn.galrinex.android.remote.model.base.BaseResponse

class GetListCustomerNote : BaseResponse<ListCustomerNote>()
