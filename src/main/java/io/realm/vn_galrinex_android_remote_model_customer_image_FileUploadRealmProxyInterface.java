/*
 * Declares Realm getter and setter pairs for the String properties of an uploaded file, each read
 * and written independently and each able to hold null.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_customer_image_FileUploadRealmProxyInterface {

    public String realmGet$large();
    public void realmSet$large(String value);

    public String realmGet$medium();
    public void realmSet$medium(String value);

    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);

    public String realmGet$url();
    public void realmSet$url(String value);
}
