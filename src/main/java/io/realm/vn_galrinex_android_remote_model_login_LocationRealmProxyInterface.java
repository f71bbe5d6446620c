/*
 * Declares the Realm getter and setter pairs for a stored location. The location has contact and
 * address Strings, numeric city and district codes with their names, and createdAt and updatedAt
 * as Date values.
 */
package io.realm;

import java.util.Date;

public interface vn_galrinex_android_remote_model_login_LocationRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public String realmGet$phone();
    public void realmSet$phone(String value);

    public String realmGet$address();
    public void realmSet$address(String value);

    /**
     * cityCode and districtCode are ints here, while the customer update model stores the same
     * names as Strings, so copying between them needs conversion.
     */
    public int realmGet$cityCode();
    public void realmSet$cityCode(int value);

    public int realmGet$districtCode();
    public void realmSet$districtCode(int value);

    public String realmGet$cityName();
    public void realmSet$cityName(String value);

    public String realmGet$districtName();
    public void realmSet$districtName(String value);

    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);

    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
}
