/*
 * Pairs nullable search content with a search name; both are mutable.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting

data class ItemSearchPerson(var searchContent: String?, var searchName: String)
