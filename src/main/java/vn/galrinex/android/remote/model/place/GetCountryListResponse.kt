/*
 * Parses the country list from a "countries" key inside the base response's data payload. The list
 * stays empty when that key is missing.
 */
package vn.galrinex.android.remote.model.place

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponse

class GetCountryListResponse: BaseResponse<GetCountryListResponse.DataGetCountry>() {
    class DataGetCountry {
        @SerializedName("countries")
        var countries: List<Country> = mutableListOf()
    }
}
