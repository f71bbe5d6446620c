/*
 * Declares the single Retrofit endpoint that looks up merchant information by subdomain. Its path
 * has no leading slash, so it resolves under the base URL's path.
 */
package vn.galrinex.android.remote.interact.source

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

import vn.galrinex.android.remote.model.login.GetSubDomainResponse

interface ResApiLogin {
    @GET("merchant/getMerchantInfoBySubDomain")
    fun loginGetMerchantInfoBySubDomain(@Query("sub_domain") subdomainName: String)
            : Observable<GetSubDomainResponse>

}
