/*
 * Realm-storable reply holding a price table plus status and message, filled by Gson and copied by
 * clone.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.RealmClass

import kotlin.jvm.JvmStatic

import vn.galrinex.android.remote.model.base.BaseResponseService

@RealmClass
open class PriceTableResponse : RealmObject(), BaseResponseService {
    @SerializedName("data")
    var dataListPriceTable: DataListPriceTable? = null
        set(value) {
            field = value
        }

    @SerializedName("message")
    final override var message: String = ""
        private set

    @SerializedName("status")
    final override var status = 0
        private set

    companion object {

        @JvmStatic
        fun clone(data: PriceTableResponse): PriceTableResponse {
            val priceTable = PriceTableResponse()
            with(priceTable) {
                status = data.status
                message = data.message
                dataListPriceTable = data.dataListPriceTable
            }
            return priceTable
        }
    }
}
