/*
 * Maps one city from JSON via Gson field names and stores it in Realm keyed by its id, with its
 * districts held as a nested Realm list.
 */
package vn.galrinex.android.remote.model.place

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class City: RealmObject() {
    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("city_name")
    var cityName: String = ""

    @SerializedName("sort_order")
    var sortOrder: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("country_code")
    var countryCode: String = ""

    @SerializedName("district")
    var district: RealmList<District> = RealmList()

    companion object {
        val CODE_VN = "VN"
        @JvmStatic
        fun clone(data: City): City {
            return City().apply {
                id = data.id
                cityName = data.cityName
                countryCode = data.countryCode
                sortOrder = data.sortOrder
                type = data.type
                // Each district goes through District.clone rather than being added as-is, so the
                // new city owns separate District instances. An empty source list leaves the
                // copy's list empty.
                data.district.forEach {
                    district.add(District.clone(it))
                }
            }
        }
    }
}
