/*
 * Holds a ProductsAndServices entry and an OrderItem together as one read-only pair.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.productandservice.ProductsAndServices

class ProductServiceOrder(val productService: ProductsAndServices, val order: OrderItem)
