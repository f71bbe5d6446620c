/*
 * Declares a realmGet$ reader and realmSet$ writer for each stored field of a booking group
 * member: name, boxed Integer index, tableId and duration, and two integer lists.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_BookingGroupMemberRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public Integer realmGet$index();
    public void realmSet$index(Integer value);
    public Integer realmGet$tableId();
    public void realmSet$tableId(Integer value);
    /**
     * Operators and services are RealmList of Integer, so the items are plain numbers, not links
     * to other stored objects.
     */
    public RealmList<Integer> realmGet$operators();
    public void realmSet$operators(RealmList<Integer> value);
    public RealmList<Integer> realmGet$services();
    public void realmSet$services(RealmList<Integer> value);
    public Integer realmGet$duration();
    public void realmSet$duration(Integer value);
}
