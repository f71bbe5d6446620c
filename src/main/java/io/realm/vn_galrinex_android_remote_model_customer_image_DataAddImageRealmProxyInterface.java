/*
 * Declares the Realm getter and setter pairs for an image being added to a customer. Each
 * realmSet$ writes one stored property, and the matching realmGet$ reads it back. Every identifier
 * and isDeleted is a primitive int, so none of them can be null.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_customer_image_DataAddImageRealmProxyInterface {

    public int realmGet$createdBy();
    public void realmSet$createdBy(int value);

    public int realmGet$merchantId();

    public void realmSet$merchantId(int value);

    /**
     * createdAt and updatedAt are Strings here, while the DataImage model stores createdAt as a
     * Date, so moving values between the two needs parsing or formatting.
     */
    public String realmGet$createdAt();

    public void realmSet$createdAt(String value);

    public String realmGet$updatedAt();

    public void realmSet$updatedAt(String value);

    /**
     * isDeleted is an int in this model but a String in DataImage.
     */
    public int realmGet$isDeleted();

    public void realmSet$isDeleted(int value);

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
