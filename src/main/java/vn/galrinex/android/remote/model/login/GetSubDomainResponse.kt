/*
 * Fixes BaseResponse's type argument to GetSubDomainData, giving a concrete non-generic response
 * type.
 */
package vn.galrinex.android.remote.model.login

import vn.galrinex.android.remote.model.base.BaseResponse

class GetSubDomainResponse : BaseResponse<GetSubDomainData>()
