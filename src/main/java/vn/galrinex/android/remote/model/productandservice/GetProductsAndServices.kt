/*
 * Types the base response's data payload as a list of ProductsAndServices for Gson parsing.
 */
package vn.galrinex.android.remote.model.productandservice

import vn.galrinex.android.remote.model.base.BaseResponse

class GetProductsAndServices: BaseResponse<List<ProductsAndServices>>()
