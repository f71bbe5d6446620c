/*
 * Wraps one order status string, copied into the mutable status property by the init block.
 */
package vn.galrinex.android.remote.model.order

class ObjStatusOrder(status: String) {

    var status: String = ""

    init {
        this.status = status
    }
}
