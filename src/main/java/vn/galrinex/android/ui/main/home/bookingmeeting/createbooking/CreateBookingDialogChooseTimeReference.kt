/*
 * Function object that forwards both integers to the dialog's chooseTime.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.createbooking

internal class CreateBookingDialogChooseTimeReference constructor(private val receiver: CreateBookingDialog) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int)  =
            receiver.chooseTime(p1, p2)

}
