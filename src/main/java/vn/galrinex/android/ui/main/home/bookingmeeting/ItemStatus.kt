/*
 * Pairs a nullable, mutable status value with a fixed name.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

data class ItemStatus(var status: String?, val nameStatus: String)
