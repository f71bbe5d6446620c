/*
 * Response wrapper whose payload is the list of Table records.
 */
package vn.galrinex.android.remote.model.table

import vn.galrinex.android.remote.model.base.BaseResponse

class GetTableListResponse : BaseResponse<List<Table>>()
