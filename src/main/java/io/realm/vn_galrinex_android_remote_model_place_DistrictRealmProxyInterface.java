/*
 * Declares the Realm accessor pairs for a district record: an int id and cityId, plus string name,
 * type, sortOrder and location. Each realmGet$ reads a stored field and each realmSet$ replaces
 * it.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_place_DistrictRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$sortOrder();
    public void realmSet$sortOrder(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public int realmGet$cityId();
    public void realmSet$cityId(int value);
}
