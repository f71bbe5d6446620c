package vn.galrinex.android.remote.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * One guest row of a booking: the chosen service ids, the staff (operator) ids, the table and the
 * row's duration. index is the row position. It has no primary key, so each save adds new rows.
 */
@RealmClass
open class BookingGroupMember : RealmObject() {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("index")
    var index: Int? = null

    @SerializedName("tableId")
    var tableId: Int? = null

    @SerializedName("operators")
    var operators: RealmList<Int> = RealmList()

    @SerializedName("services")
    var services: RealmList<Int> = RealmList()

    @SerializedName("duration")
    var duration: Int? = null

    companion object {

        /**
         * Copies every field into a new unmanaged member; the id lists are copied, not shared.
         */
        @JvmStatic
        fun clone(member: BookingGroupMember): BookingGroupMember {
            val clone = BookingGroupMember()
            clone.name = member.name
            clone.index = member.index
            clone.tableId = member.tableId
            clone.operators.addAll(member.operators)
            clone.services.addAll(member.services)
            clone.duration = member.duration
            return clone
        }
    }
}
