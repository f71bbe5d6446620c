/*
 * Holds a nullable, reassignable report content string with its fixed nameContent label.
 */
package vn.galrinex.android.ui.main.home.report

data class ItemContent(var content: String?, val nameContent: String)
