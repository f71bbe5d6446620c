/*
 * Holds one customer note as both a Gson-mapped API record and a Realm object keyed by id. The
 * init block resets the text fields to empty and creatorId to 0. The companion clone builds a
 * separate copy field by field and fills any missing timestamp with the current time.
 */
package vn.galrinex.android.remote.model.customer.customernote

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class CustomerNote : RealmObject(), Cloneable {
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("customer_id")
    var customerId: Int = 0

    @SerializedName("order_id")
    var orderId: Int? = null

    @SerializedName("order_code")
    var orderCode: String? = null

    @SerializedName("creator_id")
    var creatorId: Int? = null

    @SerializedName("creator_name")
    var creatorName: String? = ""

    @SerializedName("updated_by_id")
    var updateById: Int? = null

    @SerializedName("updated_by_name")
    var updateByName: String? = ""

    @SerializedName("createdAt")
    var createdAt: Date? = null

    @SerializedName("updatedAt")
    var updatedAt: Date? = null

    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    @SerializedName("content")
    var content = ""

    @SerializedName("content_1")
    var content1: String? = ""

    @SerializedName("content_2")
    var content2: String? = ""

    @SerializedName("content_3")
    var content3: String? = ""

    @SerializedName("content_4")
    var content4: String? = ""

    @SerializedName("content_5")
    var content5: String? = ""

    @SerializedName("content_6")
    var content6: String? = ""

    @SerializedName("customer_name")
    var customerName: String = ""

    @SerializedName("customer_phone")
    var customerPhone: String = ""

    companion object {
        /**
         * Copies all twenty fields into a new instance; String and Date values are shared by
         * reference rather than duplicated.
         */
        fun clone(data: CustomerNote): CustomerNote {
            val customerNote = CustomerNote()
            customerNote.id = data.id
            customerNote.customerId = data.customerId
            customerNote.customerName = data.customerName
            customerNote.customerPhone = data.customerPhone
            customerNote.content = data.content
            customerNote.content1 = data.content1
            customerNote.content2 = data.content2
            customerNote.content3 = data.content3
            customerNote.content4 = data.content4
            customerNote.content5 = data.content5
            customerNote.content6 = data.content6
            customerNote.isDeleted = data.isDeleted
            customerNote.orderId = data.orderId
            customerNote.orderCode = data.orderCode
            customerNote.creatorId = data.creatorId
            customerNote.creatorName = data.creatorName
            customerNote.updateByName = data.updateByName
            customerNote.updateById = data.updateById
            // A null timestamp becomes the time of cloning, so a note whose createdAt was null
            // comes back with createdAt set to now and is never null in the copy.
            if (data.createdAt == null) {
                customerNote.createdAt = (Date())
            } else {
                customerNote.createdAt = (data.createdAt)
            }
            if (data.updatedAt == null) {
                customerNote.updatedAt = (Date())
            } else {
                customerNote.updatedAt = (data.updatedAt)
            }
            return customerNote
        }
    }

    /**
     * Runs after the property initializers above, so creatorId starts at 0 on every new instance
     * even though its declaration gives null; the nullable text fields likewise start as empty
     * strings.
     */
    init {
        customerName = ""
        customerPhone = ""
        content = ""
        content1 = ""
        content2 = ""
        content3 = ""
        content4 = ""
        content5 = ""
        content6 = ""
        creatorId = 0
        creatorName = ""
        updateByName = ""
    }

    /**
     * Shallow copy through Object.clone, separate from the companion clone; it returns Any, so
     * callers must cast, and timestamps are not defaulted here.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
