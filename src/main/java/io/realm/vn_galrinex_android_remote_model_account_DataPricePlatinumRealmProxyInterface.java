/*
 * Declares realmGet$ and realmSet$ pairs for the platinum price tier: int id, String name, int
 * price and int limits on users, operators, products, locations and orders.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_account_DataPricePlatinumRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$price();
    public void realmSet$price(int value);
    /**
     * The limits and price are primitive int, so none can be null, and the field set is the same
     * one the other four tier interfaces declare.
     */
    public int realmGet$limitUser();
    public void realmSet$limitUser(int value);
    public int realmGet$limitOperator();
    public void realmSet$limitOperator(int value);
    public int realmGet$limitProduct();
    public void realmSet$limitProduct(int value);
    public int realmGet$limitLocation();
    public void realmSet$limitLocation(int value);
    public int realmGet$limitOrder();
    public void realmSet$limitOrder(int value);
}
