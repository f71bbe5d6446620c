/*
 * Declares the get and set pairs for a voucher applied to an order: its code, name, value, voucher
 * id and merchant id.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface {
    public String realmGet$voucherCode();
    public String realmGet$voucherName();
    /**
     * Boxed `Float` and `Integer` types, so these fields may be null. Only `id` is a primitive
     * `int`.
     */
    public Float realmGet$voucherValue();
    public Integer realmGet$voucherId();
    public int realmGet$id();
    public Integer realmGet$merchantId();
    public void realmSet$voucherCode(String value);
    public void realmSet$voucherName(String value);
    public void realmSet$voucherValue(Float value);
    public void realmSet$voucherId(Integer value);
    public void realmSet$id(int value);
    public void realmSet$merchantId(Integer value);
}
