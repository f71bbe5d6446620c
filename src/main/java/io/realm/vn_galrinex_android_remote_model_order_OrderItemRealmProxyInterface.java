/*
 * Declares the accessor contract for a stored order line. A getter `realmGet$x` and a setter
 * `realmSet$x` exist for each field, and each pair uses the same type. Alongside the scalar price,
 * discount and status values, the line links to two kinds of related records: a `RealmList` of
 * `ProductOptions`, and three `RealmList`s of `Operator`. Operator data is held in two forms: five
 * numbered name and id text slots per role (operator, sale, presale), plus one `Operator` list per
 * role.
 */
package io.realm;

import vn.galrinex.android.remote.model.operator.Operator;
import vn.galrinex.android.remote.model.order.ProductOptions;

/**
 * Any class implementing this interface must supply every method with exactly these names and
 * types, so renaming a field or changing its type here must be matched there.
 */
public interface vn_galrinex_android_remote_model_order_OrderItemRealmProxyInterface {
    /**
     * Boxed `Integer`, so it can return null. The primitive fields such as `id` or `quantity`
     * always hold a number.
     */
    public Integer realmGet$isDelete();
    /**
     * These timestamps are plain `String`s here, while the order and bank records use
     * `java.util.Date`. Any date comparison needs a parse first.
     */
    public String realmGet$updatedAt();
    public String realmGet$createdAt();
    /**
     * Primitive `int`, so it can never be null.
     */
    public int realmGet$id();
    public String realmGet$orderCode();
    public Integer realmGet$orderId();
    public Integer realmGet$productId();
    public Integer realmGet$productCardId();
    /**
     * `memberCardId` is a primitive `int` while `productCardId` is a boxed `Integer`. Only
     * `productCardId` can report "absent" as null.
     */
    public int realmGet$memberCardId();
    public String realmGet$productSku();
    public String realmGet$productName();
    public String realmGet$productType();
    /**
     * The money amounts on this line (`productPrice`, `subtotal`, `discount`, `total`) are
     * primitive `double`s, never null.
     */
    public double realmGet$productPrice();
    public double realmGet$subtotal();
    public double realmGet$discount();
    /**
     * The discount is kept in three forms: an amount `discount`, a `discountPercent`, and a text
     * `discountType`. None of these methods ties one to the others.
     */
    public String realmGet$discountType();
    public double realmGet$discountPercent();
    public String realmGet$status();
    public String realmGet$productThumbnail();
    public Integer realmGet$locationId();
    public Integer realmGet$merchantId();
    public int realmGet$quantity();
    public double realmGet$productOptionPrice();
    public double realmGet$total();
    /**
     * Returns a `RealmList` of option records rather than a copy of plain values.
     */
    public RealmList<ProductOptions> realmGet$productOptions();
    public String realmGet$specialCustomize();
    public Integer realmGet$referralId();
    public String realmGet$referralCommissionType();
    /**
     * The commission is an `Integer` here, but `referralCommissionValue` further down is a
     * `Double`. The two fields hold different numeric types.
     */
    public Integer realmGet$referralCommission();
    public String realmGet$referralName();
    /**
     * First role group: five numbered name slots, matched by position with `operatorId1` to
     * `operatorId5` below.
     */
    public String realmGet$operatorName1();
    public String realmGet$operatorName2();
    public String realmGet$operatorName3();
    public String realmGet$operatorName4();
    public String realmGet$operatorName5();
    /**
     * Operator ids are `String`s in all three groups, unlike the numeric ids used elsewhere in
     * this interface.
     */
    public String realmGet$operatorId1();
    public String realmGet$operatorId2();
    public String realmGet$operatorId3();
    public String realmGet$operatorId4();
    public String realmGet$operatorId5();
    public double realmGet$productUsePrice();
    /**
     * Sale role group, laid out like the operator group: names 1 to 5, then ids 1 to 5.
     */
    public String realmGet$saleOperatorName1();
    public String realmGet$saleOperatorName2();
    public String realmGet$saleOperatorName3();
    public String realmGet$saleOperatorName4();
    public String realmGet$saleOperatorName5();
    public String realmGet$saleOperatorId1();
    public String realmGet$saleOperatorId2();
    public String realmGet$saleOperatorId3();
    public String realmGet$saleOperatorId4();
    public String realmGet$saleOperatorId5();
    public String realmGet$paymentStatus();
    /**
     * A `String`, separate from the numeric `memberCardId` above.
     */
    public String realmGet$memberCards();
    /**
     * Presale role group, the third copy of the same five-slot name and id layout.
     */
    public String realmGet$presaleOperatorName1();
    public String realmGet$presaleOperatorName2();
    public String realmGet$presaleOperatorName3();
    public String realmGet$presaleOperatorName4();
    public String realmGet$presaleOperatorName5();
    public String realmGet$presaleOperatorId1();
    public String realmGet$presaleOperatorId2();
    public String realmGet$presaleOperatorId3();
    public String realmGet$presaleOperatorId4();
    public String realmGet$presaleOperatorId5();
    public Integer realmGet$editPriceInOrder();
    /**
     * These three amounts are boxed `Double`s and may be null. Unboxing one into a `double` would
     * throw `NullPointerException`.
     */
    public Double realmGet$chargeInCard();
    public Double realmGet$totalAfterTax();
    public Double realmGet$referralCommissionValue();
    public double realmGet$subtotalBeforeMemberCard();
    /**
     * List form of the three role groups. These lists sit beside the numbered text slots, and
     * these methods do not keep the two forms in step.
     */
    public RealmList<Operator> realmGet$saleOperators();
    public RealmList<Operator> realmGet$presaleOperators();
    public RealmList<Operator> realmGet$operators();
    /**
     * Setters follow in the same field order as the getters. Each one takes the type its getter
     * returns.
     */
    public void realmSet$isDelete(Integer value);
    public void realmSet$updatedAt(String value);
    public void realmSet$createdAt(String value);
    public void realmSet$id(int value);
    public void realmSet$orderCode(String value);
    public void realmSet$orderId(Integer value);
    public void realmSet$productId(Integer value);
    public void realmSet$productCardId(Integer value);
    public void realmSet$memberCardId(int value);
    public void realmSet$productSku(String value);
    public void realmSet$productName(String value);
    public void realmSet$productType(String value);
    public void realmSet$productPrice(double value);
    public void realmSet$subtotal(double value);
    public void realmSet$discount(double value);
    public void realmSet$discountType(String value);
    public void realmSet$discountPercent(double value);
    public void realmSet$status(String value);
    public void realmSet$productThumbnail(String value);
    public void realmSet$locationId(Integer value);
    public void realmSet$merchantId(Integer value);
    public void realmSet$quantity(int value);
    public void realmSet$productOptionPrice(double value);
    public void realmSet$total(double value);
    /**
     * Assigns the whole option list at once.
     */
    public void realmSet$productOptions(RealmList<ProductOptions> value);
    public void realmSet$specialCustomize(String value);
    public void realmSet$referralId(Integer value);
    public void realmSet$referralCommissionType(String value);
    public void realmSet$referralCommission(Integer value);
    public void realmSet$referralName(String value);
    public void realmSet$operatorName1(String value);
    public void realmSet$operatorName2(String value);
    public void realmSet$operatorName3(String value);
    public void realmSet$operatorName4(String value);
    public void realmSet$operatorName5(String value);
    public void realmSet$operatorId1(String value);
    public void realmSet$operatorId2(String value);
    public void realmSet$operatorId3(String value);
    public void realmSet$operatorId4(String value);
    public void realmSet$operatorId5(String value);
    public void realmSet$productUsePrice(double value);
    public void realmSet$saleOperatorName1(String value);
    public void realmSet$saleOperatorName2(String value);
    public void realmSet$saleOperatorName3(String value);
    public void realmSet$saleOperatorName4(String value);
    public void realmSet$saleOperatorName5(String value);
    public void realmSet$saleOperatorId1(String value);
    public void realmSet$saleOperatorId2(String value);
    public void realmSet$saleOperatorId3(String value);
    public void realmSet$saleOperatorId4(String value);
    public void realmSet$saleOperatorId5(String value);
    public void realmSet$paymentStatus(String value);
    public void realmSet$memberCards(String value);
    public void realmSet$presaleOperatorName1(String value);
    public void realmSet$presaleOperatorName2(String value);
    public void realmSet$presaleOperatorName3(String value);
    public void realmSet$presaleOperatorName4(String value);
    public void realmSet$presaleOperatorName5(String value);
    public void realmSet$presaleOperatorId1(String value);
    public void realmSet$presaleOperatorId2(String value);
    public void realmSet$presaleOperatorId3(String value);
    public void realmSet$presaleOperatorId4(String value);
    public void realmSet$presaleOperatorId5(String value);
    public void realmSet$editPriceInOrder(Integer value);
    public void realmSet$chargeInCard(Double value);
    public void realmSet$totalAfterTax(Double value);
    public void realmSet$referralCommissionValue(Double value);
    public void realmSet$subtotalBeforeMemberCard(double value);
    /**
     * Replaces a role's whole `Operator` list. The numbered name and id slots are not changed by
     * this call.
     */
    public void realmSet$saleOperators(RealmList<Operator> value);
    public void realmSet$presaleOperators(RealmList<Operator> value);
    public void realmSet$operators(RealmList<Operator> value);
}
