/*
 * Mutable holder for updating one order line. It carries the line id, parent order, price,
 * quantity, options, discount and referral, plus five numbered id and name slots each for
 * operators, sale operators and presale operators.
 */
package vn.galrinex.android.remote.model.pay

class RequestUpdateOrderDetail {
    var id: Int = 0
    var order_id: Int = 0
    var product_price: Double = 0.0
    var quantity: Int = 0
    /**
     * Each id slot pairs with the name slot of the same number. Unset slots hold empty strings,
     * not null, though null may be assigned.
     */
    var operator_id_1: String? = ""
    var operator_id_2: String? = ""
    var operator_id_3: String? = ""
    var operator_id_4: String? = ""
    var operator_id_5: String? = ""

    var operator_name_1: String? = ""
    var operator_name_2: String? = ""
    var operator_name_3: String? = ""
    var operator_name_4: String? = ""
    var operator_name_5: String? = ""

    var sale_operator_id_1: String? = ""
    var sale_operator_id_2: String? = ""
    var sale_operator_id_3: String? = ""
    var sale_operator_id_4: String? = ""
    var sale_operator_id_5: String? = ""

    var sale_operator_name_1: String? = ""
    var sale_operator_name_2: String? = ""
    var sale_operator_name_3: String? = ""
    var sale_operator_name_4: String? = ""
    var sale_operator_name_5: String? = ""

    var presale_operator_id_1: String? = ""
    var presale_operator_id_2: String? = ""
    var presale_operator_id_3: String? = ""
    var presale_operator_id_4: String? = ""
    var presale_operator_id_5: String? = ""

    var presale_operator_name_1: String? = ""
    var presale_operator_name_2: String? = ""
    var presale_operator_name_3: String? = ""
    var presale_operator_name_4: String? = ""
    var presale_operator_name_5: String? = ""
    var product_option_price: Double? = 0.0
    /**
     * Each instance starts with its own empty ArrayList, so instances never share one options list
     * unless it is reassigned.
     */
    var product_options: List<String> = ArrayList()
    var discount_type: String? = ""
    var discount: Double? = 0.0
    var discount_percent: Double? = 0.0

    /**
     * Each instance is created with its own default ObjectReferral instead of null.
     */
    var referral: ObjectReferral? = ObjectReferral()
}
