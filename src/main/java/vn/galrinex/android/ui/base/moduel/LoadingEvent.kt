package vn.galrinex.android.ui.base.moduel

/**
 * Bus event "the list named errorEvent is loading", sent by the screen nameClassCall. The name
 * field is errorEvent, as in ErrorEvent.
 */
class LoadingEvent(val errorEvent: String, val nameClassCall: String)
