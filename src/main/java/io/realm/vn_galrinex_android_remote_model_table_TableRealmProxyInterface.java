/*
 * Declares Realm accessor pairs for a table record's int id, string name and int locationId.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_table_TableRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$locationId();
    public void realmSet$locationId(int value);
}
