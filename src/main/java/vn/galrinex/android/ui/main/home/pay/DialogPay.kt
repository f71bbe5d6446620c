/*
 * Collects how an order is paid and hands the result to a CallBack. A payment-type spinner picks
 * which extra input is shown (card bank, transfer bank or wallet type) and resets the amount to
 * the full total. A watcher on the amount field shows the remaining debt or the change to return
 * while the user types. The init block loads the type arrays and both bank lists, then fills the
 * bank spinners. On completion, onClick reads every choice by spinner position, fills the account
 * fields for CARD or TRANSFER, passes everything on as strings and dismisses the dialog.
 */
package vn.galrinex.android.ui.main.home.pay

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import vn.galrinex.android.R
import vn.galrinex.android.common.Constants
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.remote.model.pay.Bank
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.CurrencyEditText
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.order.CustomerSpinnerAdapter
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava
import vn.galrinex.android.ui.utils.ViewUtils

class DialogPay(context: Context, order: UserOrder, callback: CallBack, totalPay: Double) : BaseDialog(context), View.OnClickListener {
    val order: UserOrder
    val callback: CallBack
    val totalPay: Double
    /**
     * Payment codes from R.array.payment_type, looked up by the payment spinner's position. Its
     * order must therefore match R.array.array_payment_type, which supplies the spinner's
     * displayed entries.
     */
    var paymentType: Array<String>?
    var walletType: Array<String>?
    var account_number: String? = null
    var account_owner: String? = null
    var bank_name: String? = null
    /**
     * Banks offered for CARD, backing sp_pay_card. If it is empty, a CARD payment cannot be
     * completed.
     */
    var list4Card: List<Bank>
    /**
     * Banks offered for TRANSFER, backing sp_pay_card_transfer. If it is empty, a TRANSFER payment
     * cannot be completed.
     */
    var listCardTransfer: List<Bank>
    override fun getLayoutMain(): Int
        = R.layout.dialog_pay

    /**
     * Wires three things: both buttons to onClick, the payment-type spinner to the panel
     * switching, and the amount field to the debt/change calculation.
     */
    override fun setEvents() {
        findViewById<ButtonNormal>(R.id.btn_cancel).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btn_complete).setOnClickListener(this)
        findViewById<AppCompatSpinner>(R.id.sp_payment_type).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // Every change of payment type resets the amount to the full total. The watcher
                // below skips this update unless the amount field has focus, so the debt and
                // change views are hidden here.
                findViewById<CurrencyEditText>(R.id.edt_amout_pay).setText(StringUtilsJava.onFormatNoMoney(totalPay))
                findViewById<LinearLayout>(R.id.view_debt).visibility = View.GONE
                findViewById<LinearLayout>(R.id.view_return).visibility = View.GONE
                // The branches match the raw payment codes. A code outside the four leaves the
                // card, transfer and wallet panels as they were.
                when (paymentType!![i]) {
                    "CASH", "COD" -> {
                        findViewById<LinearLayout>(R.id.view_card).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_card_transfer).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_wallet_type).visibility = View.GONE
                        viewCash()
                    }
                    "CARD" -> {
                        findViewById<LinearLayout>(R.id.view_card_transfer).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_wallet_type).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_card).visibility = View.VISIBLE
                        viewCard()
                    }
                    "TRANSFER" -> {
                        findViewById<LinearLayout>(R.id.view_card).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_wallet_type).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_card_transfer).visibility = View.VISIBLE
                        viewTransfer()
                    }
                    "WALLET" -> {
                        findViewById<LinearLayout>(R.id.view_wallet_type).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.view_card).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_card_transfer).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.view_card).visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        findViewById<CurrencyEditText>(R.id.edt_amout_pay).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Example with a total of 100000: typing 80000 shows a debt of 20000, typing 120000
            // shows 20000 to return, and typing exactly 100000 hides both panels.
            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {
                // only react to the user's own typing, not to programmatic updates
                if (findViewById<CurrencyEditText>(R.id.edt_amout_pay).isFocused) {
                    // This requires non-empty text whose money value is not zero. Otherwise
                    // control falls to the last branch, which shows the debt panel.
                    if (!TextUtils.isEmpty(findViewById<CurrencyEditText>(R.id.edt_amout_pay).text.toString()) && StringUtils.convertStringMoneyToNumber(s.toString()) != 0.0) {
                        if (StringUtils.convertToDouble(s.toString()) == StringUtils.convertToDouble(totalPay.toString())) {
                            findViewById<LinearLayout>(R.id.view_debt).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.view_return).visibility = View.GONE
                        } else if (StringUtils.convertToDouble(s.toString()) < StringUtils.convertToDouble(totalPay.toString())) {
                            findViewById<LinearLayout>(R.id.view_debt).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.view_return).visibility = View.GONE
                            findViewById<TextViewNormal>(R.id.tv_debt_money).text = StringUtils.onFormatMoney((totalPay - StringUtils.convertToDouble(s.toString())).toString())
                        } else {
                            findViewById<LinearLayout>(R.id.view_debt).visibility = View.GONE
                            findViewById<LinearLayout>(R.id.view_return).visibility = View.VISIBLE
                            findViewById<TextViewNormal>(R.id.tv_money_return).text = StringUtils.onFormatMoney((StringUtils.convertToDouble(s.toString()) - totalPay).toString())
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.view_debt).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.view_return).visibility = View.GONE
                        findViewById<TextViewNormal>(R.id.tv_debt_money).text = StringUtils.onFormatMoney((totalPay - StringUtils.convertToDouble(s.toString())).toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun findViewByIds() {}

    /**
     * Phones get a full-width dialog. Tablets keep the window's default size.
     */
    override fun initComponents() {
        if (!ExApplication.checkIsTablet()) {
            if (window != null) window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // The spinner shows the display array, while the codes are read from paymentType by the
        // same position.
        val adapterSpinner = CustomerSpinnerAdapter(context, context.resources.getStringArray(R.array.array_payment_type))
        val spinner = findViewById<AppCompatSpinner>(R.id.sp_payment_type)
        spinner.adapter = adapterSpinner
        val adapterSpinnerWallet = CustomerSpinnerAdapter(context, context.resources.getStringArray(R.array.wallet_type))
        val spinnerWallet = findViewById<AppCompatSpinner>(R.id.sp_wallet_type)
        spinnerWallet.adapter = adapterSpinnerWallet
        // Puts the shared currency label from Constants next to the amount field.
        findViewById<TextViewNormal>(R.id.tv_currentcy).text = Constants.CURRENCY
    }

    /**
     * Shows the formatted total and gives each bank spinner an adapter over its list. Spinner
     * positions then index straight into list4Card and listCardTransfer.
     */
    fun initDataSpinner() {
        findViewById<TextViewNormal>(R.id.tv_total).text = StringUtils.onFormatMoney(totalPay.toString())
        val adapterSpinnerCard = CustomerSpinnerBankAdapter(context, list4Card)
        val adapterSpinnerCardTransfer = CustomerSpinnerBankAdapter(context, listCardTransfer)
        findViewById<AppCompatSpinner>(R.id.sp_pay_card).adapter = adapterSpinnerCard
        findViewById<AppCompatSpinner>(R.id.sp_pay_card_transfer).adapter = adapterSpinnerCardTransfer
    }

    /**
     * Changes only the amount field's title text. The same holds for viewCard and viewTransfer.
     */
    fun viewCash() {
        findViewById<TextViewNormal>(R.id.tv_title_input).text = context.getString(R.string.money_pay_cash)
    }

    fun viewCard() {
        findViewById<TextViewNormal>(R.id.tv_title_input).text = context.getString(R.string.money_pay_card)
    }

    fun viewTransfer() {
        findViewById<TextViewNormal>(R.id.tv_title_input).text = context.getString(R.string.money_pay_transfer)
    }

    /**
     * Cancel just dismisses. Complete gathers the selections, may stop early on an empty bank
     * list, and otherwise reports through the callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel -> dismiss()
            R.id.btn_complete -> {
                var wallet_type: String? = null
                // Looked up with the same spinner-position rule used in the selection listener.
                val payment_type = paymentType!![findViewById<AppCompatSpinner>(R.id.sp_payment_type).selectedItemPosition]
                if (payment_type == "CARD") {
                    // Shows a message and returns with the dialog still open. No callback is made,
                    // which also avoids indexing into an empty list.
                    if (list4Card.size == 0) {
                        showMessage("Vui lòng chọn hình thức thanh toán khác")
                        return
                    }
                    // The selected position indexes the list directly, because this spinner's
                    // adapter was built from list4Card.
                    account_number = list4Card[findViewById<AppCompatSpinner>(R.id.sp_pay_card).selectedItemPosition].accountNumber
                    account_owner = list4Card[findViewById<AppCompatSpinner>(R.id.sp_pay_card).selectedItemPosition].accountOwner
                    bank_name = list4Card[findViewById<AppCompatSpinner>(R.id.sp_pay_card).selectedItemPosition].bankName
                } else if (payment_type == "TRANSFER") {
                    if (listCardTransfer.size == 0) {
                        showMessage("Vui lòng chọn hình thức thanh toán khác")
                        return
                    }
                    // Same pattern as CARD, using the transfer spinner and listCardTransfer.
                    account_number = listCardTransfer[findViewById<AppCompatSpinner>(R.id.sp_pay_card_transfer).selectedItemPosition].accountNumber
                    account_owner = listCardTransfer[findViewById<AppCompatSpinner>(R.id.sp_pay_card_transfer).selectedItemPosition].accountOwner
                    bank_name = listCardTransfer[findViewById<AppCompatSpinner>(R.id.sp_pay_card_transfer).selectedItemPosition].bankName
                } else if (payment_type == "WALLET") {
                    // Only the wallet code is set here. The account fields are not touched in this
                    // branch.
                    wallet_type = walletType!![findViewById<AppCompatSpinner>(R.id.sp_wallet_type).selectedItemPosition]
                } else {
                    account_number = null
                    account_owner = null
                    bank_name = null
                }
                // Both amounts go through fomatNumberRound: the paid amount from the field's text,
                // the order total from totalPay.toString(). The payment code is read again from
                // the spinner.
                callback.onPayOrder(findViewById<EditTextNormal>(R.id.edt_note).text.toString(),
                        paymentType!![findViewById<AppCompatSpinner>(R.id.sp_payment_type).selectedItemPosition],
                        wallet_type,
                        account_number, account_owner, bank_name,
                        StringUtilsJava.fomatNumberRound(findViewById<CurrencyEditText>(R.id.edt_amout_pay).text.toString()),
                        StringUtilsJava.fomatNumberRound(totalPay.toString())
                )
                // Runs only after the callback has returned, so the dialog's views are still
                // available while onPayOrder executes.
                dismiss()
            }
        }
    }

    /**
     * Receives the payment outcome as plain strings. The wallet and account values may be null
     * depending on the payment type.
     */
    interface CallBack {
        fun onPayOrder(note: String? = null, payment_type: String, wallet_type: String? = null, account_number: String? = null, account_owner: String? = null, bank_name: String? = null, amount_paid: String, totalPriceOrder: String)
    }

    init {
        this.order = order
        this.callback = callback
        this.totalPay = totalPay
        // Resolved here so that both the spinner listener and onClick can map positions to codes.
        paymentType = context.resources.getStringArray(R.array.payment_type)
        walletType = context.resources.getStringArray(R.array.wallet_type)
        // banks accepting card payments, then banks accepting transfers
        list4Card = ViewUtils.getAccountInteract(context).getBanks(1)
        listCardTransfer = ViewUtils.getAccountInteract(context).getBanks(null, 1)
        // Must come after both bank lists are assigned, since it builds adapters from them. It
        // also calls findViewById, so the dialog's layout must already be in place when the
        // constructor reaches this point.
        initDataSpinner()

    }
}
