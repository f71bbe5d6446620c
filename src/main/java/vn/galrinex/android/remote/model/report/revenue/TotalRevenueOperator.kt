/*
 * Declares an empty class with no fields or behaviour.
 */
package vn.galrinex.android.remote.model.report.revenue

class TotalRevenueOperator
