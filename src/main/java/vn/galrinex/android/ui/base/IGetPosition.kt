/*
 * Exposes an int position; BaseViewHolder stores these as view tags.
 */
package vn.galrinex.android.ui.base

interface IGetPosition {
    fun getPosition(): Int
}
