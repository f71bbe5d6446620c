/*
 * Groups one ProductsAndServices entry with a mutable list of OrderItem values kept alongside it.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices

class ProductServiceOrders(
    val productService: ProductsAndServices,
    val orders: MutableList<OrderItem>)
