/*
 * Callback contract for pushing an updated list of payments to a total.
 */
package vn.galrinex.android.ui.main.home.pay

interface IUpdateLitPay {
    fun changePayTotal(listPay: List<Any>)
}
