/*
 * Lets a report row expose its status, content and date parts, each possibly null.
 */
package vn.galrinex.android.ui.main.home.report

interface IReport {
    fun getItemStatus(): ItemStatus?
    fun getItemContent(): ItemContent?
    fun getItemDate(): ItemDate?

}
