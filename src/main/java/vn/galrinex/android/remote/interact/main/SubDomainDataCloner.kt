/*
 * Maps a GetSubDomainData to what GetSubDomainData.clone returns, so that the clone can be passed
 * as a function.
 */
package vn.galrinex.android.remote.interact.main

import vn.galrinex.android.remote.model.login.GetSubDomainData

internal object SubDomainDataCloner : Function1<GetSubDomainData, GetSubDomainData> {
    override fun invoke(p1: GetSubDomainData): GetSubDomainData {
        return GetSubDomainData.clone(p1)
    }
}
