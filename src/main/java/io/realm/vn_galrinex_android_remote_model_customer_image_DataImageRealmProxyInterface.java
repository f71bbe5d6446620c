/*
 * Declares the Realm getter and setter pairs for a stored customer image. It uses the same
 * property names as the add-image model, but some of the types differ, so the two cannot be copied
 * field for field.
 */
package io.realm;

import java.util.Date;

public interface vn_galrinex_android_remote_model_customer_image_DataImageRealmProxyInterface {

    /**
     * isDeleted is a String here, whereas DataAddImage declares it as int.
     */
    public String realmGet$isDeleted();
    public void realmSet$isDeleted(String value);

    public int realmGet$createdBy();
    public void realmSet$createdBy(int value);

    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);

    /**
     * createdAt is a Date while updatedAt below is a String, so comparing or formatting the two
     * timestamps needs different handling.
     */
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);

    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);

    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);

    public String realmGet$url();
    public void realmSet$url(String value);

    public String realmGet$note();
    public void realmSet$note(String value);

    public int realmGet$customerId();
    public void realmSet$customerId(int value);

    public int realmGet$id();
    public void realmSet$id(int value);
}
