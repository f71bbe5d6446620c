/*
 * Holds the location id and booking id for a deletion, both defaulting to 0.
 */
package vn.galrinex.android.remote.model.booking.request

class DeleteBookingRequest(var location_id: Int = 0, var id: Int = 0) {
}
