/*
 * Function object returning Location.clone of each Location passed to invoke.
 */
package vn.galrinex.android.remote.interact.main

import vn.galrinex.android.remote.model.login.Location

internal object LocalLocationListCloner : Function1<Location,Location>{
    override fun invoke(p1: Location): Location {
        return Location.clone(p1)
    }
}
