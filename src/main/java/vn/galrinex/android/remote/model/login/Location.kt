/*
 * Realm-stored location from JSON, with code and name pairs for city and district plus timestamps.
 * The single clone copies the fields onto a new standalone instance and fills null timestamps with
 * the current time. The list overload runs the single clone on each element. isSelect is neither
 * stored by Realm nor copied by clone.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class Location : RealmObject() {
    @SerializedName("id")
    @PrimaryKey
    var id = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("address")
    var address = ""

    /**
     * phone and the two name fields are nullable but default to an empty string.
     */
    @SerializedName("phone")
    var phone: String? = ""

    @SerializedName("district_code")
    var districtCode = 0

    @SerializedName("district_name")
    var districtName: String? = ""

    @SerializedName("createdAt")
    var createdAt: Date? = null

    @SerializedName("updatedAt")
    var updatedAt: Date? = null

    @SerializedName("city_code")
    var cityCode = 0

    @SerializedName("city_name")
    var cityName: String? = ""

    @Ignore
    var isSelect = false

    companion object {
        @JvmStatic
        fun clone(data: Location): Location {
            val location = Location()

            location.id = data.id
            location.name = data.name
            location.address = data.address
            location.cityCode = data.cityCode
            location.cityName = data.cityName
            location.districtCode = data.districtCode
            location.districtName = data.districtName
            location.phone = data.phone

            // A null createdAt becomes the time of cloning. A source with createdAt null cloned at
            // 10:00 yields a copy stamped 10:00, so copies never hold null timestamps.
            location.createdAt = if (data.createdAt == null) {
                Date()
            } else {
                data.createdAt
            }

            location.updatedAt = if (data.updatedAt == null) {
                Date()
            } else {
                data.updatedAt
            }

            return location
        }

        @JvmStatic
        fun clone(locations: List<Location>): List<Location> {
            val list = mutableListOf<Location>()
            for(location in locations){
                list.add(clone(location))
            }

            return list
        }
    }
}
