/*
 * Declares the Realm getter and setter pairs for subdomain data. The data has an int id and an int
 * isActive, name, subdomain, logoImg and type Strings, and an expiryDate held as a Date.
 */
package io.realm;

import java.util.Date;

public interface vn_galrinex_android_remote_model_login_GetSubDomainDataRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public String realmGet$subdomain();
    public void realmSet$subdomain(String value);

    /**
     * Because expiryDate is a Date rather than a String, it can be compared with the current time
     * without parsing, unlike the String timestamps in some customer models.
     */
    public Date realmGet$expiryDate();
    public void realmSet$expiryDate(Date value);

    public String realmGet$logoImg();
    public void realmSet$logoImg(String value);

    public String realmGet$type();
    public void realmSet$type(String value);

    public int realmGet$isActive();
    public void realmSet$isActive(int value);
}
