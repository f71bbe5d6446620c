/*
 * Callback for passing a chosen location, possibly null, to an implementer.
 */
package vn.galrinex.android.ui.main.home

import vn.galrinex.android.remote.model.login.Location

interface IChangeLocation {
    fun changeLocation(location: Location?)
}
