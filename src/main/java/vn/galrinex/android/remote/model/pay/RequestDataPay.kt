/*
 * Mutable payment request holder whose optional fields start as null, while payment_type starts
 * empty and id and apply_add_point start at zero.
 */
package vn.galrinex.android.remote.model.pay

class RequestDataPay {
    var total: String? = null
    var amount_paid: String? = null
    var note: String? = null
    var bank_name: String? = null
    var account_number: String? = null
    var account_owner: String? = null
    var wallet_type: String? = null
    var payment_type: String = ""
    var id = 0
    var apply_add_point: Int = 0
    var member_card_ids: List<Int>? = null
}
