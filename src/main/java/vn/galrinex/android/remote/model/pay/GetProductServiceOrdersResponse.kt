/*
 * A BaseResponse typed with a Triple of three ProductServiceOrders lists.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.base.BaseResponse

class GetProductServiceOrdersResponse: BaseResponse<Triple<List<ProductServiceOrders>, List<ProductServiceOrders>, List<ProductServiceOrders>>>()
