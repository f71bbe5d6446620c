/*
 * Holds one bank account record that Gson reads from JSON through the serialized names and Realm
 * stores keyed by id. The companion holds name constants and a clone that copies every field into
 * a new Bank.
 */
package vn.galrinex.android.remote.model.pay

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Bank : RealmObject() {

    companion object {
        /**
         * These strings equal the Kotlin property names, not the JSON keys: DETELE holds
         * "isDeleted", while the JSON key is "is_deleted".
         */
        val ID = "id"
        val USE4CAD = "use4card"
        val USE4CADTRANFER = "use4transfer"
        val DETELE = "isDeleted"
        /**
         * Returns a new Bank with every field copied from data; the strings and dates are shared
         * references rather than copies.
         */
        fun clone(data: Bank): Bank {
            val bank = Bank()
            bank.apply {
                id = data.id
                merchantId = data.merchantId
                accountNumber = data.accountNumber
                accountOwner = data.accountOwner
                bankName = data.bankName
                isDefault = data.isDefault
                use4card = data.use4card
                use4transfer = data.use4transfer
                isDeleted = data.isDeleted
                // A null timestamp becomes the current time, so the returned Bank never has a null
                // createdAt or updatedAt.
                if (data.createdAt == null) createdAt = Date() else createdAt = data.createdAt
                if (data.updatedAt == null) updatedAt = Date() else updatedAt = data.updatedAt
            }
            return bank
        }

    }

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("merchant_id")
    var merchantId: Int = 0

    @SerializedName("account_number")
    var accountNumber: String? = null

    @SerializedName("account_owner")
    var accountOwner: String? = null

    @SerializedName("bank_name")
    var bankName: String? = null

    @SerializedName("is_default")
    var isDefault: Int = 0

    @SerializedName("use4card")
    var use4card: Int = 0

    @SerializedName("use4transfer")
    var use4transfer: Int = 0

    @SerializedName("is_deleted")
    var isDeleted: Int = 0

    /**
     * These two JSON keys are camelCase, unlike the snake_case keys above.
     */
    @SerializedName("createdAt")
    var createdAt: Date? = null

    @SerializedName("updatedAt")
    var updatedAt: Date? = null
}
