/*
 * Gson maps a time report that Realm can also store, linking to its DataOfTime; status defaults to
 * 1, message to empty, and it has no primary key.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import vn.galrinex.android.remote.model.base.BaseResponseService

@RealmClass
open class ReportByTimeResponse : RealmObject(), BaseResponseService {

    @SerializedName("data")
    var data: DataOfTime? = null
    @SerializedName("status")
    override val status: Int = 1
    @SerializedName("message")
    override val message: String = ""
}
