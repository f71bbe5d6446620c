/*
 * Implemented by child pages that AccountTabFragment notifies when logout is cancelled.
 */
package vn.galrinex.android.ui.main.home.accounts

interface IClickCancel {
    fun clickCancel()
}
