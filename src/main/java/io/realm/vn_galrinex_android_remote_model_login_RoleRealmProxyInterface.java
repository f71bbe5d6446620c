/*
 * Declares the Realm getter and setter pairs for a user role. The role holds numeric location,
 * user and merchant ids, a String roleId, and a link to a Location object.
 */
package io.realm;

import vn.galrinex.android.remote.model.login.Location;

public interface vn_galrinex_android_remote_model_login_RoleRealmProxyInterface {

    public int realmGet$locationId();
    public void realmSet$locationId(int value);

    public String realmGet$roleId();
    public void realmSet$roleId(String value);

    public int realmGet$userId();
    public void realmSet$userId(int value);

    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);

    public int realmGet$isActive();
    public void realmSet$isActive(int value);

    public int realmGet$id();
    public void realmSet$id(int value);

    /**
     * isConfirm is a String while isActive above is an int, so the two status-like values are read
     * and compared differently.
     */
    public String realmGet$isConfirm();
    public void realmSet$isConfirm(String value);

    /**
     * location links to a separately stored Location object and may be null, independently of the
     * locationId int above.
     */
    public Location realmGet$location();
    public void realmSet$location(Location value);
}
