/*
 * Member card history entry that Gson fills from JSON keys and Realm stores, keyed by id. Copies
 * come either from the shallow clone override or from the companion clone, which builds a new
 * object field by field.
 */
package vn.galrinex.android.remote.model.membercard

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class HistoryMemberCard : RealmObject(), Cloneable {
    @SerializedName("id") @PrimaryKey var id: Int = 0
    @SerializedName("order_id") var orderId: Int = 0
    @SerializedName("order_code") var orderCode = ""
    @SerializedName("note") var note = ""
    @SerializedName("total") var total: Double = 0.0
    /**
     * The JSON key useCard is read into usedQuantity.
     */
    @SerializedName("useCard") var usedQuantity: Int = 0
    @SerializedName("createdAt") var createdAt: Date? = null

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        fun clone(data: HistoryMemberCard): HistoryMemberCard {
            // A new instance made with the constructor is unmanaged by Realm.
            val clone = HistoryMemberCard()
            clone.id = data.id
            clone.orderId = data.orderId
            clone.orderCode = data.orderCode
            clone.note = data.note
            clone.total = data.total
            clone.usedQuantity = data.usedQuantity
            clone.orderId = data.orderId
            clone.orderCode = data.orderCode
            // A missing timestamp becomes the current time, so the copy never has a null
            // createdAt.
            if (data.createdAt == null) {
                clone.createdAt = Date()
            } else {
                clone.createdAt = data.createdAt
            }
            return clone
        }

    }
}
