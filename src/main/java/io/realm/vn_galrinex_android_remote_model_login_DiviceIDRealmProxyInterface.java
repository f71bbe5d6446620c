/*
 * Declares the Realm getter and setter pairs for a device record that holds an int id, a uuid
 * String and a firebaseToken String.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_login_DiviceIDRealmProxyInterface {


    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$uuid();

    public void realmSet$uuid(String uuid);

    public String realmGet$firebaseToken();

    public void realmSet$firebaseToken(String token);
}
