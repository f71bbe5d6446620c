/*
 * Holds a nullable, reassignable status string with its fixed nameStatus label.
 */
package vn.galrinex.android.ui.main.home.report

data class ItemStatus(var status: String?,  val nameStatus: String )
