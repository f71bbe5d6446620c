/*
 * Holds a status name with a mutable start and end date.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

import java.util.Date

data class ItemDate @JvmOverloads constructor(
    val statusName: String, var startDate: Date,
    var endDate: Date
) {
}
