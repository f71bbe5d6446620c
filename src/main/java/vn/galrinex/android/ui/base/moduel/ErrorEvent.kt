package vn.galrinex.android.ui.base.moduel

/**
 * Bus event "loading the list named errorEvent failed", sent by the screen nameClassCall.
 */
class ErrorEvent(val errorEvent: String, val nameClassCall: String, val error: Throwable)
