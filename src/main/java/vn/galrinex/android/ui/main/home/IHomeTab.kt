/*
 * Lets a caller read the current location; the return type allows null.
 */
package vn.galrinex.android.ui.main.home

import vn.galrinex.android.remote.model.login.Location

interface IHomeTab {
    fun getCurrentLocation(): Location?
}
