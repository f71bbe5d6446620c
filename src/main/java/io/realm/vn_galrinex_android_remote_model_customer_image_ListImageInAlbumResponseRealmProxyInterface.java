/*
 * Declares the Realm getter and setter pairs for an album image-list response. The response holds
 * an int id and an int status, a message String, and a list of DataImage objects.
 */
package io.realm;

import vn.galrinex.android.remote.model.customer.image.DataImage;

public interface vn_galrinex_android_remote_model_customer_image_ListImageInAlbumResponseRealmProxyInterface {

    /**
     * RealmList holds DataImage objects as a Realm relation, so each image is its own stored
     * object linked from this response.
     */
    public RealmList<DataImage> realmGet$dataImage();
    public void realmSet$dataImage(RealmList<DataImage> value);

    public String realmGet$message();

    public void realmSet$message(String value);

    public int realmGet$id();
    public void realmSet$id(int value);

    public int realmGet$status();
    public void realmSet$status(int value);
}
