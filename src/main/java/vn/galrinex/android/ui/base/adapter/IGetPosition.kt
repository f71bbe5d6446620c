/*
 * Declares the same single getPosition contract in the adapter package.
 */
package vn.galrinex.android.ui.base.adapter

interface IGetPosition {
    fun getPosition(): Int
}
