/*
 * Declares the accessor pairs for a stored order record. The order holds a `RealmList` of
 * `OrderItem` lines, a single linked `Customers` record, payment amounts split by method, and tax,
 * service charge, point and discount totals. Timestamps are `java.util.Date` here, unlike the
 * `String` timestamps on each `OrderItem`. Boxed fields may be null, while primitive ones always
 * hold a number.
 */
package io.realm;

import java.util.Date;

import vn.galrinex.android.remote.model.customer.Customers;
import vn.galrinex.android.remote.model.order.OrderItem;

public interface vn_galrinex_android_remote_model_order_UserOrderRealmProxyInterface {
    public int realmGet$id();
    /**
     * Wallet amounts are boxed `Double`s that may be null, but `samsung_pay` is a `String`.
     */
    public Double realmGet$zalo_pay();
    public Double realmGet$vinid_pay();
    public Double realmGet$momo_pay();
    public Double realmGet$grab_pay();
    public String realmGet$samsung_pay();
    public String realmGet$orderId();
    /**
     * Real `Date` values, unlike the text timestamps on each order line.
     */
    public Date realmGet$updatedAt();
    public Date realmGet$createdAt();
    public Integer realmGet$locationId();
    public String realmGet$locationName();
    public Double realmGet$cod();
    public String realmGet$discountType();
    /**
     * `card`, `transfer` and `cash` are `String`s even though `cod` and the wallet fields are
     * numeric. Summing payments needs a conversion.
     */
    public String realmGet$card();
    public String realmGet$transfer();
    public Integer realmGet$customerId();
    public String realmGet$customerFullname();
    public String realmGet$customerPhone();
    public Double realmGet$vn_pay();
    public String realmGet$status();
    /**
     * `total` is a primitive `double`, never null, while `debt` and `totalAmountCard` are boxed
     * `Double`s that can be null.
     */
    public double realmGet$total();
    /**
     * Percent and voucher totals are `float`s, a narrower type than the `double` totals.
     */
    public float realmGet$discountPercent();
    public float realmGet$totalVoucher();
    public Double realmGet$debt();
    public Double realmGet$totalAmountCard();
    public String realmGet$note();
    public String realmGet$paymentType();
    public String realmGet$cash();
    /**
     * A list of order lines, while `customer` is a single linked record rather than a list.
     */
    public RealmList<OrderItem> realmGet$orderItems();
    public Customers realmGet$customer();
    public String realmGet$accountOwner();
    public String realmGet$accountNumber();
    public String realmGet$bankName();
    public String realmGet$walletType();
    /**
     * `taxPercent` is a boxed `Double` that may be null, but `taxAmount` is a primitive `double`.
     */
    public Double realmGet$taxPercent();
    public double realmGet$taxAmount();
    public double realmGet$subtotal();
    public String realmGet$reasonToVoid();
    public Integer realmGet$merchantId();
    public Date realmGet$completedAt();
    public String realmGet$completedByName();
    public String realmGet$createdByName();
    public String realmGet$updatedByName();
    /**
     * `point` and `usePoint` are whole-number `int`s, and `point2money` is a `double` amount.
     */
    public int realmGet$point();
    public double realmGet$point2money();
    public int realmGet$usePoint();
    /**
     * Voucher and member card usage is kept as text logs, separate from the `UsedVoucher` and
     * `UsedMemberCard` record types.
     */
    public String realmGet$voucherLog();
    public String realmGet$memberCardLog();
    public double realmGet$discount();
    public double realmGet$totalServiceCharge();
    public double realmGet$serviceChargeValue();
    public String realmGet$serviceChargeType();
    public double realmGet$amountPaid();
    /**
     * Setters follow in the same order and with the same types as the getters.
     */
    public void realmSet$id(int value);
    public void realmSet$zalo_pay(Double value);
    public void realmSet$vinid_pay(Double value);
    public void realmSet$momo_pay(Double value);
    public void realmSet$grab_pay(Double value);
    public void realmSet$samsung_pay(String value);
    public void realmSet$orderId(String value);
    public void realmSet$updatedAt(Date value);
    public void realmSet$createdAt(Date value);
    public void realmSet$locationId(Integer value);
    public void realmSet$locationName(String value);
    public void realmSet$cod(Double value);
    public void realmSet$discountType(String value);
    public void realmSet$card(String value);
    public void realmSet$transfer(String value);
    public void realmSet$customerId(Integer value);
    public void realmSet$customerFullname(String value);
    public void realmSet$customerPhone(String value);
    public void realmSet$vn_pay(Double value);
    public void realmSet$status(String value);
    public void realmSet$total(double value);
    public void realmSet$discountPercent(float value);
    public void realmSet$totalVoucher(float value);
    public void realmSet$debt(Double value);
    public void realmSet$totalAmountCard(Double value);
    public void realmSet$note(String value);
    public void realmSet$paymentType(String value);
    public void realmSet$cash(String value);
    /**
     * Replaces the whole list of order lines in one call.
     */
    public void realmSet$orderItems(RealmList<OrderItem> value);
    public void realmSet$customer(Customers value);
    public void realmSet$accountOwner(String value);
    public void realmSet$accountNumber(String value);
    public void realmSet$bankName(String value);
    public void realmSet$walletType(String value);
    public void realmSet$taxPercent(Double value);
    public void realmSet$taxAmount(double value);
    public void realmSet$subtotal(double value);
    public void realmSet$reasonToVoid(String value);
    public void realmSet$merchantId(Integer value);
    public void realmSet$completedAt(Date value);
    public void realmSet$completedByName(String value);
    public void realmSet$createdByName(String value);
    public void realmSet$updatedByName(String value);
    public void realmSet$point(int value);
    public void realmSet$point2money(double value);
    public void realmSet$usePoint(int value);
    public void realmSet$voucherLog(String value);
    public void realmSet$memberCardLog(String value);
    public void realmSet$discount(double value);
    public void realmSet$totalServiceCharge(double value);
    public void realmSet$serviceChargeValue(double value);
    public void realmSet$serviceChargeType(String value);
    public void realmSet$amountPaid(double value);
}
