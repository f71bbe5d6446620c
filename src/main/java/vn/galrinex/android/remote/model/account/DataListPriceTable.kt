/*
 * Groups one price entry per plan tier (trial, silver, gold, platinum and diamond) as Gson reads
 * them from nested JSON objects, inside a Realm object that clone can copy.
 */
package vn.galrinex.android.remote.model.account

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import kotlin.jvm.JvmStatic

@RealmClass
open class DataListPriceTable : RealmObject() {

    @SerializedName("silver")
    var dataSilver: DataPriceSilver? = null

    @SerializedName("gold")
    var dataGold: DataPriceGold? = null

    @SerializedName("platinum")
    var dataPlatinum: DataPricePlatinum? = null

    @SerializedName("diamond")
    var dataDiamond: DataPriceDiamond? = null

    /**
     * It has no SerializedName, so Gson fills it only from a JSON key literally named id; being
     * nullable, it may stay null.
     */
    @PrimaryKey
    var id: Int? = null

    @SerializedName("trial")
    var dataTrial: DataPriceTrial? = null

    companion object {
        @JvmStatic
        fun clone(data: DataListPriceTable): DataListPriceTable {
            // Builds an unmanaged table with the same id but reuses the same tier references,
            // rather than calling each tier's own clone.
            val item = DataListPriceTable()
            item.id = data.id
            item.dataTrial = data.dataTrial
            item.dataSilver = data.dataSilver
            item.dataGold = data.dataGold
            item.dataPlatinum = data.dataPlatinum
            item.dataDiamond = data.dataDiamond
            return item
        }
    }
}
