/*
 * Supplies BaseResponse with a payload type whose customer_tags array fills tags, which is empty
 * by default.
 */
package vn.galrinex.android.remote.model.customer

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import vn.galrinex.android.remote.model.base.BaseResponse

class GetTagListResponse : BaseResponse<GetTagListResponse.DataGetTag>() {
    class DataGetTag {
        @SerializedName("customer_tags")
        var tags: List<Tags> = ArrayList()
    }
}
