/*
 * Holds two read-only, non-null strings, statusName and nameStatus, for a report date item.
 */
package vn.galrinex.android.ui.main.home.report

data class ItemDate(val statusName: String, val nameStatus: String)
