/*
 * Function object returning UserOrder.clone of the UserOrder it receives.
 */
package vn.galrinex.android.remote.interact.main

import vn.galrinex.android.remote.model.order.UserOrder

internal object UserOrderCloner : Function1<UserOrder,UserOrder>{
    override fun invoke(p1: UserOrder): UserOrder {
       return UserOrder.clone(p1)
    }
}
