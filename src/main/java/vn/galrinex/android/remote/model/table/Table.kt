/*
 * Table record, parsed from JSON and stored by Realm with its id as primary key; isSelect is
 * view-only state that neither Realm nor the static clone keeps.
 */
package vn.galrinex.android.remote.model.table

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Table() : RealmObject(), Cloneable {

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

    @SerializedName("location_id")
    var locationId: Int = 0

    @SerializedName("name")
    var name: String = ""

    /**
     * Realm does not persist this, so it resets to false on every object read from the database.
     */
    @Ignore
    var isSelect: Boolean = false

    /**
     * Shallow copy through Object.clone, unlike the companion clone, which builds a fresh Table.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * This is the Kotlin property name, not the JSON key "location_id".
         */
        val LOCATION_ID = "locationId"

        // Copies only the persisted fields; the selection state is not carried over
        @JvmStatic
        fun clone(data: Table) = Table().apply {
            this.id = data.id
            this.locationId = data.locationId
            this.name = data.name
        }
    }

}
