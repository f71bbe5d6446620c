/*
 * Handles a booking-detail response whose status is 1 and whose data is present. It first runs
 * pareBookingGroupMembersParse on that data on the caller's thread. It then emits the data on a
 * new thread, where it is saved through the interaction's store.
 */
package vn.galrinex.android.remote.interact.main

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.GetBookingDetailResponse

internal class GetBookingDetailConsumer internal constructor(private val interaction: AccountInteraction) : Consumer<GetBookingDetailResponse> {

    @Throws(Exception::class)
    override fun accept(response: GetBookingDetailResponse) {
        // Any status other than 1, or null data, skips both the processing and the save.
        if (response!!.status == 1 && response.data != null) {
            response.data!!.pareBookingGroupMembersParse()
            Observable.just<BookingDetail>(response.data!!)
                    .observeOn(Schedulers.newThread())
                    .subscribe(
                            object : Consumer<BookingDetail> {
                                @Throws(Exception::class)
                                override fun accept(mBookingDetail: BookingDetail) {
                                    interaction.getStore().saveAtFreeThread(mBookingDetail)
                                }
                            }
                    )
        }
    }

}
