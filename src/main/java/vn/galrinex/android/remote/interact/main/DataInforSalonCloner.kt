/*
 * Maps a salon-info response to the result of GetInforSalonResponse.clone for use as a Kotlin
 * function value.
 */
package vn.galrinex.android.remote.interact.main

import vn.galrinex.android.remote.model.login.GetInforSalonResponse

internal object DataInforSalonCloner : Function1<GetInforSalonResponse, GetInforSalonResponse> {
    override fun invoke(p1: GetInforSalonResponse): GetInforSalonResponse {
        return GetInforSalonResponse.clone(p1)
    }
}
