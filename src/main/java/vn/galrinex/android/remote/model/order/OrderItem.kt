/*
 * Maps one order line from the server's JSON onto a Realm model and makes in-memory copies of it.
 * Gson fills the annotated properties by their JSON key names. Operators arrive as five numbered
 * flat slots in three parallel groups: plain, sale_ and presale_. Three separate Operator lists
 * sit beside those slots. The companion clone copies every declared property into a new, unmanaged
 * instance. It copies scalars by assignment and passes nested ProductOptions and Operator entries
 * through their own clone functions.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import vn.galrinex.android.remote.model.operator.Operator

/**
 * Realm needs model classes to be open so its generated proxy can subclass them. Every property
 * has a default, so the class keeps the no-argument constructor that Realm and Gson use.
 */
@RealmClass
open class OrderItem : RealmObject() {
    /**
     * This property is nullable but starts at 0.0. Gson leaves that default in place when the key
     * is missing and writes null only when the JSON holds an explicit null.
     */
    @SerializedName("charge_in_card")
    var chargeInCard: Double? = 0.0

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("member_cards")
    var memberCards: String? = null

    @SerializedName("edit_price_in_order")
    var editPriceInOrder: Int? = null

    /**
     * This is a plain Int that defaults to 0. There is no primary-key annotation, so Realm does
     * not check that the value is unique.
     */
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("updatedAt")
    var updatedAt: String? = null

    @SerializedName("product_card_id")
    var productCardId: Int? = null

    /**
     * Unlike chargeInCard, this price and the other amount fields declared as Double are non-null.
     * A reader gets 0.0, never null, when no value was set.
     */
    @SerializedName("product_option_price")
    var productOptionPrice: Double = 0.0

    @SerializedName("product_name")
    var productName: String? = null

    @SerializedName("order_code")
    var orderCode: String? = null

    /**
     * Each entry is a nested ProductOptions object from the product_options array. clone rebuilds
     * this list entry by entry rather than sharing it.
     */
    @SerializedName("product_options")
    var productOptions: RealmList<ProductOptions> = RealmList()

    @SerializedName("subtotal")
    var subtotal: Double = 0.0

    @SerializedName("discount_percent")
    var discountPercent: Double = 0.0

    @SerializedName("product_id")
    var productId: Int? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("referral_commission_value")
    var referralCommissionValue: Double? = null

    @SerializedName("total_after_tax")
    var totalAfterTax: Double? = null

    @SerializedName("merchant_id")
    var merchantId: Int? = null

    @SerializedName("product_thumbnail")
    var productThumbnail: String? = null

    @SerializedName("referral_name")
    var referralName: String? = null

    @SerializedName("product_sku")
    var productSku: String? = null

    @SerializedName("total")
    var total: Double = 0.0

    /**
     * Unlike the other ids, this one is a non-null Int defaulting to 0. A missing key and a sent 0
     * look the same here.
     */
    @SerializedName("member_card_id")
    var memberCardId: Int = 0

    @SerializedName("referral_commission_type")
    var referralCommissionType: String? = null

    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("payment_status")
    var paymentStatus: String? = null

    @SerializedName("discount_type")
    var discountType: String? = null

    @SerializedName("is_delete")
    var isDelete: Int? = null

    /**
     * This is the first of five numbered operator name slots. The ids in operator_id_1 through
     * operator_id_5 are stored as String, while the item's own ids are Int.
     */
    @SerializedName("operator_name_1")
    var operatorName1: String? = null

    @SerializedName("special_customize")
    var specialCustomize: String? = null

    @SerializedName("operator_name_2")
    var operatorName2: String? = null

    @SerializedName("operator_name_3")
    var operatorName3: String? = null

    @SerializedName("operator_name_4")
    var operatorName4: String? = null

    @SerializedName("product_type")
    var productType: String? = null

    @SerializedName("operator_name_5")
    var operatorName5: String? = null

    @SerializedName("referral_commission")
    var referralCommission: Int? = null

    @SerializedName("product_use_price")
    var productUsePrice: Double = 0.0

    @SerializedName("location_id")
    var locationId: Int? = null

    @SerializedName("subtotal_before_member_card")
    var subtotalBeforeMemberCard: Double = 0.0

    @SerializedName("discount")
    var discount: Double = 0.0

    @SerializedName("product_price")
    var productPrice: Double = 0.0

    @SerializedName("operator_id_5")
    var operatorId5: String? = null

    /**
     * The presale_ and sale_ groups repeat the same five-slot pattern of String ids and names.
     * clone copies all thirty slots one by one, so a new slot must be added there too.
     */
    @SerializedName("presale_operator_id_1")
    var presaleOperatorId1: String? = null

    @SerializedName("sale_operator_id_1")
    var saleOperatorId1: String? = null

    @SerializedName("order_id")
    var orderId: Int? = null

    @SerializedName("sale_operator_id_2")
    var saleOperatorId2: String? = null

    @SerializedName("sale_operator_id_3")
    var saleOperatorId3: String? = null

    @SerializedName("sale_operator_id_4")
    var saleOperatorId4: String? = null

    @SerializedName("presale_operator_id_2")
    var presaleOperatorId2: String? = null

    @SerializedName("presale_operator_id_3")
    var presaleOperatorId3: String? = null

    @SerializedName("presale_operator_id_4")
    var presaleOperatorId4: String? = null

    @SerializedName("presale_operator_id_5")
    var presaleOperatorId5: String? = null

    @SerializedName("sale_operator_id_5")
    var saleOperatorId5: String? = null

    @SerializedName("referral_id")
    var referralId: Int? = null

    @SerializedName("operator_id_2")
    var operatorId2: String? = null

    @SerializedName("operator_id_1")
    var operatorId1: String? = null

    @SerializedName("operator_id_4")
    var operatorId4: String? = null

    @SerializedName("operator_id_3")
    var operatorId3: String? = null

    @SerializedName("presale_operator_name_1")
    var presaleOperatorName1: String? = null

    @SerializedName("sale_operator_name_1")
    var saleOperatorName1: String? = null

    @SerializedName("sale_operator_name_2")
    var saleOperatorName2: String? = null

    @SerializedName("presale_operator_name_2")
    var presaleOperatorName2: String? = null

    @SerializedName("presale_operator_name_3")
    var presaleOperatorName3: String? = null

    @SerializedName("presale_operator_name_4")
    var presaleOperatorName4: String? = null

    @SerializedName("sale_operator_name_3")
    var saleOperatorName3: String? = null

    @SerializedName("sale_operator_name_4")
    var saleOperatorName4: String? = null

    @SerializedName("presale_operator_name_5")
    var presaleOperatorName5: String? = null

    @SerializedName("sale_operator_name_5")
    var saleOperatorName5: String? = null

    /**
     * These three lists carry no SerializedName, so Gson matches them by property name. Nothing in
     * this class fills them from the numbered slots above.
     */
    var operators: RealmList<Operator> = RealmList()
    var saleOperators: RealmList<Operator> = RealmList()
    var presaleOperators: RealmList<Operator> = RealmList()

    companion object {
        // @JvmStatic lets Java callers write OrderItem.clone(item) without going through
        // Companion. The function reads from data and never changes it, so the source may be a
        // managed object. Any property added to the class must also be copied here, or the copy
        // will keep its default.
        @JvmStatic
        fun clone(data: OrderItem): OrderItem {
            // A RealmObject built with its constructor is unmanaged. The copy belongs to no Realm
            // and no thread, and it can be edited without a write transaction until it is copied
            // into a Realm.
            val cloneOrder = OrderItem()
            cloneOrder.productUsePrice = data.productUsePrice
            cloneOrder.referralCommission = data.referralCommission
            cloneOrder.subtotalBeforeMemberCard = data.subtotalBeforeMemberCard
            cloneOrder.discount = data.discount
            cloneOrder.productPrice = data.productPrice
            cloneOrder.locationId = data.locationId
            cloneOrder.chargeInCard = data.chargeInCard
            cloneOrder.memberCards = data.memberCards
            cloneOrder.createdAt = data.createdAt
            cloneOrder.editPriceInOrder = data.editPriceInOrder
            cloneOrder.productId = data.productId
            cloneOrder.id = data.id
            cloneOrder.updatedAt = data.updatedAt
            cloneOrder.productCardId = data.productCardId
            cloneOrder.productOptionPrice = data.productOptionPrice
            cloneOrder.productName = data.productName
            cloneOrder.orderCode = data.orderCode

            // The copy's productOptions is replaced with a new RealmList before filling. Options
            // are then appended only to a list owned by the copy, never to the source's list.
            if (cloneOrder.productOptions != null) {
                cloneOrder.productOptions = RealmList()
                data.productOptions.forEach {
                    // Each option passes through ProductOptions.clone instead of being added as
                    // is. For example, a source with options A and B gives a copy holding clone(A)
                    // then clone(B), in the same order.
                    cloneOrder.productOptions.add(ProductOptions.clone(it))
                }
            } else {
                cloneOrder.productOptions = RealmList()
            }

            cloneOrder.subtotal = data.subtotal
            cloneOrder.discountPercent = data.discountPercent
            cloneOrder.orderId = data.orderId
            cloneOrder.status = data.status
            cloneOrder.referralCommissionValue = data.referralCommissionValue
            cloneOrder.totalAfterTax = data.totalAfterTax
            cloneOrder.merchantId = data.merchantId
            cloneOrder.productThumbnail = data.productThumbnail
            cloneOrder.referralName = data.referralName
            cloneOrder.productSku = data.productSku
            cloneOrder.total = data.total
            cloneOrder.memberCardId = data.memberCardId
            cloneOrder.referralCommissionType = data.referralCommissionType
            cloneOrder.quantity = data.quantity
            cloneOrder.paymentStatus = data.paymentStatus
            cloneOrder.discountType = data.discountType
            cloneOrder.isDelete = data.isDelete
            cloneOrder.operatorName1 = data.operatorName1
            cloneOrder.specialCustomize = data.specialCustomize
            cloneOrder.operatorName2 = data.operatorName2
            cloneOrder.operatorName3 = data.operatorName3
            cloneOrder.operatorName4 = data.operatorName4
            cloneOrder.productType = data.productType
            cloneOrder.operatorName5 = data.operatorName5
            cloneOrder.operatorId5 = data.operatorId5
            cloneOrder.referralId = data.referralId
            cloneOrder.operatorId2 = data.operatorId2
            cloneOrder.operatorId1 = data.operatorId1
            cloneOrder.operatorId4 = data.operatorId4
            cloneOrder.operatorId3 = data.operatorId3
            cloneOrder.saleOperatorId1 = data.saleOperatorId1
            cloneOrder.saleOperatorId2 = data.saleOperatorId2
            cloneOrder.saleOperatorId3 = data.saleOperatorId3
            cloneOrder.saleOperatorId4 = data.saleOperatorId4
            cloneOrder.saleOperatorId5 = data.saleOperatorId5
            cloneOrder.saleOperatorName1 = data.saleOperatorName1
            cloneOrder.saleOperatorName2 = data.saleOperatorName2
            cloneOrder.saleOperatorName3 = data.saleOperatorName3
            cloneOrder.saleOperatorName4 = data.saleOperatorName4
            cloneOrder.saleOperatorName5 = data.saleOperatorName5
            cloneOrder.presaleOperatorId1 = data.presaleOperatorId1
            cloneOrder.presaleOperatorId2 = data.presaleOperatorId2
            cloneOrder.presaleOperatorId3 = data.presaleOperatorId3
            cloneOrder.presaleOperatorId4 = data.presaleOperatorId4
            cloneOrder.presaleOperatorId5 = data.presaleOperatorId5
            cloneOrder.presaleOperatorName1 = data.presaleOperatorName1
            cloneOrder.presaleOperatorName2 = data.presaleOperatorName2
            cloneOrder.presaleOperatorName3 = data.presaleOperatorName3
            cloneOrder.presaleOperatorName4 = data.presaleOperatorName4
            cloneOrder.presaleOperatorName5 = data.presaleOperatorName5
            // These three lists are not reassigned. The copy's default-initialized empty lists are
            // appended to, in source order. A source with three operators and no sale operators
            // gives a copy with three and zero.
            data.operators.forEach {
                cloneOrder.operators.add(Operator.clone(it))
            }
            data.saleOperators.forEach {
                cloneOrder.saleOperators.add(Operator.clone(it))
            }
            data.presaleOperators.forEach {
                cloneOrder.presaleOperators.add(Operator.clone(it))
            }

            // The result is a detached copy. Changing it does not affect data or the nested
            // objects that were cloned from it.
            return cloneOrder
        }
    }
}
