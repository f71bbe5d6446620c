/*
 * Operator record parsed from JSON by Gson and stored in Realm under its id, with a main location
 * id and five more numbered ones. The companion clone copies every stored field into a new
 * instance, and isSelect is a Realm-ignored flag that those copies leave false.
 */
package vn.galrinex.android.remote.model.operator

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import kotlin.jvm.JvmStatic

@RealmClass
open class Operator : RealmObject(), Cloneable {
    companion object {
        /**
         * Field names as Realm sees them, matching the Kotlin property names id and locationId.
         */
        val ID = "id"
        val LOCATION_ID = "locationId"

        @JvmStatic fun clone(data: Operator): Operator {
            val clone = Operator()
            clone.id = data.id
            clone.locationId = data.locationId
            clone.locationId1 = data.locationId1
            clone.locationId2 = data.locationId2
            clone.locationId3 = data.locationId3
            clone.locationId4 = data.locationId4
            clone.locationId5 = data.locationId5
            clone.name = data.name
            clone.title = data.title
            clone.phone = data.phone
            clone.avatarUrl = data.avatarUrl
            return clone
        }
    }

    @PrimaryKey @SerializedName("id") var id: Int = 0
    @SerializedName("location_id") var locationId: Int = 0
    @SerializedName("location_id_1") var locationId1: Int = 0
    @SerializedName("location_id_2") var locationId2: Int = 0
    @SerializedName("location_id_3") var locationId3: Int = 0
    @SerializedName("location_id_4") var locationId4: Int = 0
    @SerializedName("location_id_5") var locationId5: Int = 0
    /**
     * Strings default to empty but accept null from JSON.
     */
    @SerializedName("name") var name: String? = ""
    @SerializedName("title") var title: String? = ""
    @SerializedName("phone") var phone: String? = ""
    @SerializedName("avatar_url") var avatarUrl: String? = ""

    /**
     * Realm does not persist this flag.
     */
    @Ignore var isSelect: Boolean = false

    /**
     * Object.clone gives a shallow copy, including isSelect.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

}
