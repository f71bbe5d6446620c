/*
 * Maps one district from JSON into a Realm object keyed by id. cityId is a plain integer field,
 * not a Realm link to a City.
 */
package vn.galrinex.android.remote.model.place

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class District: RealmObject() {
    companion object {
        @JvmStatic
        fun clone(data: District): District {
            return District().apply {
                id = data.id
                cityId = data.cityId
                name = data.name
                sortOrder = data.sortOrder
                type = data.type
                location = data.location
            }
        }
    }

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("city_id")
    var cityId: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("sort_order")
    var sortOrder: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("location")
    var location: String = ""
}
