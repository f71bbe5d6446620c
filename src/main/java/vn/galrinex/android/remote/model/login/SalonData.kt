/*
 * Realm wrapper around an optional GeneralInfo. clone makes a new standalone instance and
 * deep-copies that object through GeneralInfo.clone.
 */
package vn.galrinex.android.remote.model.login

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class SalonData : RealmObject() {
    @SerializedName("generalInfo")
    var generalInfo: GeneralInfo? = null

    companion object {
        @JvmStatic
        fun clone(data: SalonData): SalonData {
            val data_ = SalonData()

            // A null generalInfo is left null in the copy rather than cloned.
            if (data.generalInfo != null) {
                data_.generalInfo = GeneralInfo.clone(data.generalInfo!!)
            }

            return data_
        }
    }
}
