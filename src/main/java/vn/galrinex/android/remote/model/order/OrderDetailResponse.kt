/*
 * Response whose BaseResponse payload is a single UserOrder with its details.
 */
package vn.galrinex.android.remote.model.order

import vn.galrinex.android.remote.model.base.BaseResponse

class OrderDetailResponse : BaseResponse<UserOrder>()
