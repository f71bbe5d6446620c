/*
 * Declares the Realm accessor pairs for a product or service record, with one realmGet$ and one
 * realmSet$ per persisted field: ids, text details, a duration, a price and a card link.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_productandservice_ProductsAndServicesRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$locationId();
    public void realmSet$locationId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$sku();
    public void realmSet$sku(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$serviceDuration();
    public void realmSet$serviceDuration(int value);
    /**
     * defaultPrice and cardId use boxed Double and Integer, unlike the primitive fields, so only
     * these two can hold null.
     */
    public Double realmGet$defaultPrice();
    public void realmSet$defaultPrice(Double value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public Integer realmGet$cardId();
    public void realmSet$cardId(Integer value);
}
