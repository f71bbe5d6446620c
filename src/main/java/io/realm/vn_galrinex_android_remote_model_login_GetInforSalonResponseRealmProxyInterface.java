/*
 * Declares the Realm getter and setter pairs for the salon-info response. The response links a
 * User object and keeps a token with its expires Date, together with an int id, an int status and
 * a message.
 */
package io.realm;

import java.util.Date;

import vn.galrinex.android.remote.model.login.User;

public interface vn_galrinex_android_remote_model_login_GetInforSalonResponseRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);

    /**
     * user is a link to a separately stored User Realm object and may be null.
     */
    public User realmGet$user();
    public void realmSet$user(User value);

    public String realmGet$message();
    public void realmSet$message(String value);

    public int realmGet$status();
    public void realmSet$status(int value);

    /**
     * expires is a Date, so checking whether the token is still valid is a direct comparison
     * against the current time.
     */
    public Date realmGet$expires();
    public void realmSet$expires(Date value);

    public String realmGet$token();
    public void realmSet$token(String value);
}
