/*
 * Lets the user set an order's discount, either as a fixed amount or as a percentage of the
 * subtotal, and optionally spend the customer's loyalty points as money. fillData fills the fields
 * from the UserOrder and the store's conversion settings. Text watchers then recompute the
 * discount, the points cap and the point value as the user types. The save button reads these
 * fields and passes the discount, percent, type, point money and point count to
 * CallBack.updateDiscount, then dismisses. The watchers and onClick share state through
 * point2money and price2Sale.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import kotlinx.android.synthetic.main.dialog_discount.*
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.login.User
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.StringUtilsJava

class DialogDiscountPay(
    context: Context,
    val order: UserOrder,
    val dataUserLogin: User,
    val callBack: CallBack
) : BaseDialog(context), View.OnClickListener {
    /**
     * Same reference as the constructor's order, not a copy.
     */
    var userOrder = order
    /**
     * True only when the order was loaded with a PERCENT discount; the radio listener uses it to
     * restore the stored values when the user switches back to the order's own mode.
     */
    var isFirstCheckPersion = false
    /**
     * Money value of the points entered, as last set by fillData or a watcher; onClick sends this
     * stored value rather than recomputing it.
     */
    var point2money = 0
    /**
     * Money value of a single point, used as the divisor when turning the remaining amount into a
     * point cap.
     */
    var money1Point = 0
    /**
     * Discount in money: the entered amount, or percent × 0.01 × subtotal.
     */
    var price2Sale = 0.0
    /**
     * Most points usable now: the lower of the points that cover what remains after the discount
     * and the customer's balance.
     */
    var maxPoint2Convert = 0.0

    init {

        // Must run before any watcher calls onSetValueMaxPointSale, which divides by this value.
        money1Point = StringUtils.convertPoint2Money(
            1,
            dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyMoney(),
            dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyPoint()
        )
        // The points watcher is attached after fillData, so the setText calls in fillData do not
        // reach it.
        fillData()
        onEventChangeUsePoint()
    }

    override fun initComponents() {
        if (!ExApplication.checkIsTablet()) window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setEvents() {
        btn_cancel.setOnClickListener(this)
        btn_save.setOnClickListener(this)
        // This only shows or hides view_convert; the points themselves are ignored on save when
        // the box is unchecked.
        cb_discount.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                view_convert.visibility = View.VISIBLE
            } else {

                view_convert.visibility = View.GONE
            }

        }
        // Switching to the mode the order was saved in restores its stored value, and switching to
        // the other mode starts from an empty field and a zero total.
        radio_group.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {

                R.id.raSaleAmount -> {
                    // The order was saved as a percent, so an amount starts blank.
                    if (isFirstCheckPersion) {
                        edt_sale?.setText("")
                        tv_total_sale.text = StringUtilsJava.onFormatMoney("0")
                    } else {
                        edt_sale.setText("${userOrder.discount}")
                        tv_total_sale.text =
                            StringUtilsJava.onFormatMoney("${userOrder.discount}")
                    }
                }
                R.id.raSalePercent -> {
                    // Back to the saved percent mode; the preview shows the stored money discount.
                    if (isFirstCheckPersion) {
                        edt_sale.setText("${userOrder.discountPercent}")
                        tv_total_sale.text =
                            StringUtilsJava.onFormatMoney("${userOrder.discount}")
                    } else {
                        edt_sale?.setText("")
                        tv_total_sale.text = StringUtilsJava.onFormatMoney("0")
                    }
                }

            }
        }

        edt_sale.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only typing by the user is handled; programmatic setText while the field is
                // unfocused is skipped.
                if (edt_sale.isFocused) {
                    if (raSalePercent.isChecked) {
                        // The clamping setText re-enters this watcher with "100", which passes the
                        // check, so the recursion stops after one step.
                        if (!TextUtils.isEmpty(s) && s.toString().toDouble() > 100) edt_sale.setText(
                            "100"
                        )

                    } else {
                        // An amount discount cannot exceed the subtotal.
                        if (!TextUtils.isEmpty(s) && s.toString()
                                .toDouble() > userOrder.subtotal
                        ) edt_sale.setText("${userOrder.subtotal}")

                    }
                    // When points are shown, a new discount also changes the points cap, so the
                    // wider recalculation runs.
                    if (view_point?.visibility == View.VISIBLE) {
                        onSetValueMaxPointSale()
                    } else {
                        onSetTotalSale()
                    }
                }


            }

        }
        )


    }

    fun onEventChangeUsePoint() {
        edt_use_point.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (edt_use_point.isFocused) {
                    // An empty or zero entry shows the whole balance as available and zeroes the
                    // point money without recalculating the cap.
                    if (TextUtils.isEmpty(edt_use_point.text) || edt_use_point.text.toString() == "0") {
                        tv_total_point.text = "${userOrder.customer!!.loyaltyPoint}"
                        tv_transform_money.text = StringUtilsJava.onFormatMoney("0")
                        point2money = 0
                    } else {
                        onSetValueMaxPointSale()
                    }
                }
            }

        }
        )
    }

    fun onSetTotalSale() {
        // Example: 10 on a subtotal of 500000 gives 0.1 × 500000 = 50000.
        if (raSalePercent.isChecked) {

            if (TextUtils.isEmpty(edt_sale!!.text)) {
                price2Sale = 0.0
            } else {
                //caculate value sale 2 percent
                price2Sale = (edt_sale.text.toString().toDouble() * 0.01) * userOrder.subtotal
            }
        } else {
            if (TextUtils.isEmpty(edt_sale!!.text.toString())) {
                price2Sale = 0.0
            } else {
                price2Sale = edt_sale!!.text.toString().toDouble()
            }
        }
        tv_total_sale.text = StringUtilsJava.onFormatMoney("${price2Sale}")
    }

    fun onSetValueMaxPointSale() {
        if (raSalePercent.isChecked) {
            if (TextUtils.isEmpty(edt_sale!!.text)) {
                price2Sale = 0.0
            } else {
                // A typed zero gives a zero discount.
                if (edt_sale.text.toString().toDouble() != 0.0) {
                    //caculate value sale 2 percent
                    price2Sale = (edt_sale.text.toString().toDouble() * 0.01) * userOrder.subtotal

                } else {

                    price2Sale = 0.0
                }
            }
        } else {
            if (TextUtils.isEmpty(edt_sale.text.toString())) {
                price2Sale = 0.0
            } else {
                price2Sale = edt_sale!!.text.toString().toDouble()
            }
        }
        // max points that can be converted for the remaining amount, within the customer's balance
        maxPoint2Convert = minOf(
            (userOrder.subtotal - price2Sale) / money1Point,
            (userOrder.customer!!.loyaltyPoint ?: 0).toDouble()
        )
        // cap the points in use to the maximum
        if ((edt_use_point.text.toString().toDoubleOrNull() ?: 0.0) > maxPoint2Convert) {
            // When this field has focus, the setText re-enters its watcher; the capped value is
            // not above the maximum, so it stops. Example: subtotal 500000, discount 50000, one
            // point worth 1000 gives 450; a balance of 300 caps the field at 300.
            edt_use_point.setText("${maxPoint2Convert.toInt()}")
        }
        tv_total_sale.text = StringUtilsJava.onFormatMoney("${price2Sale}")
        // remaining available points

        var available = 0
        // A non-integer entry counts as zero used points here.
        if (userOrder.customer!!.loyaltyPoint != null) {
            available =
                userOrder.customer!!.loyaltyPoint!! - (edt_use_point.text.toString().toIntOrNull() ?: 0)
        }


        tv_total_point.text = "${available}"

        // Uses the value that may have just been capped above, so the shown money matches the
        // allowed points.
        point2money = StringUtils.convertPoint2Money(
            edt_use_point.text.toString().toIntOrNull() ?: 0,
            dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyMoney(),
            dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyPoint()
        )

        tv_transform_money.text = StringUtilsJava.onFormatMoney("${point2money}")


    }

    override fun findViewByIds() {

    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_discount
    }

    fun fillData() {
        tv_total.text = StringUtilsJava.onFormatMoney(userOrder.subtotal.toString())

        // A null discountType throws here. Any value other than PERCENT, in any case, is treated
        // as an amount.
        when (userOrder.discountType!!.toUpperCase()) {
            "PERCENT" -> {
                isFirstCheckPersion = true
                raSalePercent.isChecked = true
                raSaleAmount.isChecked = false
                edt_sale.setText(StringUtilsJava.fomatFloatRound(userOrder.discountPercent))
            }
            else -> {
                raSalePercent.isChecked = false
                raSaleAmount.isChecked = true
                edt_sale.setText("${StringUtilsJava.fomatDoubleRound(userOrder.discount)}")
            }
        }
        // The points checkbox starts checked only when the order has used points.
        if (userOrder.usePoint > 0)
            // Nothing unchecks the box when usePoint is zero, so it keeps its layout default.
            cb_discount.isChecked = true
        tv_total_sale.text = StringUtilsJava.onFormatMoney("${userOrder.discount}")
        //check xem doanh nghiệp có cho sử dụng tiền hay ko
        if (dataUserLogin.salonData != null && dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyApply() == 1) {
            //hiển thị view tiền
            view_point.visibility = View.VISIBLE
            // Points are shown only when the store allows conversion (apply flag 1) and the
            // customer has a positive balance; otherwise the section stays hidden and point2money
            // stays zero.
            if (userOrder.customer != null && userOrder.customer!!.loyaltyPoint != null && userOrder.customer!!.loyaltyPoint!! > 0) {
                tv_total_point.text = "${userOrder.customer!!.loyaltyPoint!! - userOrder.usePoint}"
                edt_use_point.setText("${userOrder.usePoint}")
                point2money = StringUtils.convertPoint2Money(
                    userOrder.usePoint,
                    dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyMoney(),
                    dataUserLogin.salonData!!.generalInfo!!.getConvert2moneyPoint()
                )

                tv_transform_money.text = StringUtilsJava.onFormatMoney("${point2money}")
            } else {
                point2money = 0
                view_point.visibility = View.GONE
                // Stops the field from taking focus by touch, and its watcher acts only when
                // focused.
                edt_use_point.isFocusableInTouchMode = false
            }

        } else {
            view_point.visibility = View.GONE

        }


    }

    override fun onClick(v: View) {


        when (v.id) {

            R.id.btn_cancel -> {
                dismiss()
            }


            R.id.btn_save -> {
                // These stay 0 when the field is empty, so saving with no entry sends a zero
                // discount.
                var priceSale = 0f
                var discountPercent = 0f
                var discountType: String
                if (raSalePercent.isChecked) {
                    discountType = "PERCENT"
                    if (!TextUtils.isEmpty(edt_sale.text)) {
                        discountPercent = edt_sale.text.toString().toFloat()
                        // The saved percent amount is computed from subtotal, like the
                        // on-screen preview.
                        priceSale = StringUtils.onGetTotalSale(
                            edt_sale.text.toString(),
                            userOrder.subtotal.toFloat()
                        )
                    }

                } else {
                    // The type string is "VALUE" here, while fillData only tests for "PERCENT".
                    discountType = "VALUE"
                    if (TextUtils.isEmpty(edt_sale.text)) {
                        priceSale = 0f
                    } else {
                        priceSale = edt_sale.text.toString().toFloat()
                    }

                }
                var use_point = 0
                // With the box unchecked, both point values are zeroed before sending, whatever
                // the field still shows.
                if (!cb_discount.isChecked) {
                    point2money = 0
                    use_point = 0
                } else {
                    use_point = if (TextUtils.isEmpty(edt_use_point.text.toString())) {
                        0
                    } else {
                        edt_use_point.text.toString().toInt()

                    }
                }
                // point2money is the value last computed while typing or in fillData, not one
                // derived from use_point at this moment.
                callBack.updateDiscount(priceSale, discountPercent, discountType, point2money, use_point)
                dismiss()
            }


        }
    }

    /**
     * Implemented by the caller to receive the edited discount. discount is money,
     * discount_percent is set only for PERCENT, and point2money is the money value of use_point.
     */
    interface CallBack {
        fun updateDiscount(
            discount: Float,
            discount_percent: Float,
            discount_type: String,
            point2money: Int,
            use_point: Int
        )
    }


}
