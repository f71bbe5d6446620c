/*
 * Feeds SeatTableSmallAdapter from a shared Ref.ObjectRef<Table>. It shows one row while the ref
 * holds a table and none while it is null.
 */
package vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail

import kotlin.jvm.internal.Ref

import vn.galrinex.android.remote.model.table.Table

internal class BookingDetailFragmentUpdateServiceAndEmployeeUI1(private val seatTableObj: Ref.ObjectRef<Table>) :
    SeatTableSmallAdapter.ISeatTableSmallAdapter {
    override fun getCount() = if (seatTableObj.element != null) 1 else 0
    override fun getTable(position: Int) = seatTableObj.element ?: Table()
}
