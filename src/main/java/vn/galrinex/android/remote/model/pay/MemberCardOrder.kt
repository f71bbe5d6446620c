/*
 * Pairs one member card with one order item so they travel together.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.order.OrderItem

class MemberCardOrder(val memberCard: MemberCard, val orderItems: OrderItem)
