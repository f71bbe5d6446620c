/*
 * Response to adding an order item, whose data payload is one OrderItem.
 */
package vn.galrinex.android.remote.model.addorder

import vn.galrinex.android.remote.model.base.BaseResponse
import vn.galrinex.android.remote.model.order.OrderItem

class AddOrderItemResponse : BaseResponse<OrderItem>()
