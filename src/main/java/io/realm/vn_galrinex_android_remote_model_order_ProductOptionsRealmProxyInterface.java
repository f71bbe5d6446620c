/*
 * Declares the get and set pair for each field of a product option record. Every field except `id`
 * is a `String`.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_order_ProductOptionsRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$optionType();
    public String realmGet$optionName();
    /**
     * `productId`, `merchantId` and `optionPrice` are text here, while `OrderItem` uses `Integer`
     * ids and `double` prices. Numeric use needs a conversion.
     */
    public String realmGet$productId();
    public String realmGet$merchantId();
    public String realmGet$optionPrice();
    public void realmSet$id(int value);
    public void realmSet$optionType(String value);
    public void realmSet$optionName(String value);
    public void realmSet$productId(String value);
    public void realmSet$merchantId(String value);
    public void realmSet$optionPrice(String value);
}
