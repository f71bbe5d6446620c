/*
 * Order list reply whose BaseResponse payload is the nested Data object rather than a bare list.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

import vn.galrinex.android.remote.model.base.BaseResponse

class ListUserOrderResponse : BaseResponse<ListUserOrderResponse.Data>(){

    class Data{
        @SerializedName("totalOrder")
       var totalOrder : String? = null
        @SerializedName("data")
       var data :List<UserOrder> = ArrayList()
    }
}
