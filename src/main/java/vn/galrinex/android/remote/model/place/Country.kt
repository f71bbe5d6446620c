/*
 * Maps a country from JSON and stores it in Realm keyed by its code string, with its cities nested
 * as a Realm list.
 */
package vn.galrinex.android.remote.model.place

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Country: RealmObject() {
    companion object {
        val CODE = "code"

        @JvmStatic
        fun clone(data: Country): Country {
            return Country().apply {
                code = data.code
                country = data.country
                // Cities are copied through City.clone, which in turn copies each district, so the
                // whole country, city and district tree is duplicated.
                data.cities.forEach {
                    cities.add(City.clone(it))
                }
            }
        }
    }
    @SerializedName("code")
    @PrimaryKey
    var code: String = ""

    @SerializedName("country")
    var country: String = ""

    @SerializedName("cities")
    var cities: RealmList<City> = RealmList()
}
