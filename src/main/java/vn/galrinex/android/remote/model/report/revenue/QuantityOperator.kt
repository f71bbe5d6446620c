/*
 * Gson maps a location id to its operator count, both zero when absent.
 */
package vn.galrinex.android.remote.model.report.revenue

import com.google.gson.annotations.SerializedName

class QuantityOperator {

    @SerializedName("location_id")
    var locationId: Int = 0
    @SerializedName("total_operator")
    var totalOperator: Int = 0
}
