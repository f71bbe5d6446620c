/*
 * Declares the Realm getter and setter pairs for the last login record, which holds an int id, an
 * email String and a subdomain String.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_login_LastLoginInfoRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);

    public String realmGet$email();
    public void realmSet$email(String value);

    public String realmGet$subdomain();
    public void realmSet$subdomain(String value);
}
