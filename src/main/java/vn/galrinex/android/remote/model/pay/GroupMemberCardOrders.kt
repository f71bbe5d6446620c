/*
 * Pairs one MemberCard with a mutable list of OrderItem entries.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.order.OrderItem

class GroupMemberCardOrders(val memberCard: MemberCard, val orderItems: MutableList<OrderItem>)
