package vn.galrinex.android.ui.base.moduel

/**
 * Bus event "the list named emptyEvent is empty", sent by the screen nameClassCall.
 */
class EmptyEvent(val emptyEvent: String, val nameClassCall: String)
