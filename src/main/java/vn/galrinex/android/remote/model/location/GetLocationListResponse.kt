/*
 * Typed response carrying a list of Location entries through BaseResponse.
 */
package vn.galrinex.android.remote.model.location

import vn.galrinex.android.remote.model.base.BaseResponse
import vn.galrinex.android.remote.model.login.Location

class GetLocationListResponse : BaseResponse<List<Location>>()
