/*
 * Declares read and write accessor pairs for stored media details: String id, type, folder, local
 * path and image link, a Date for lastModifierMedia, a boolean isSaveFinish and int width and
 * height.
 */
package io.realm;

import java.util.Date;

public interface vn_galrinex_android_remote_model_MediaInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Primitive boolean, so neither this getter nor its setter can carry null, unlike the String
     * and Date fields around it.
     */
    public boolean realmGet$isSaveFinish();
    public void realmSet$isSaveFinish(boolean value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$folderName();
    public void realmSet$folderName(String value);
    public String realmGet$pathLocal();
    public void realmSet$pathLocal(String value);
    public String realmGet$linkImage();
    public void realmSet$linkImage(String value);
    public Date realmGet$lastModifierMedia();
    public void realmSet$lastModifierMedia(Date value);
    /**
     * Width and height are primitive int, so a missing size cannot be shown as null here.
     */
    public int realmGet$width();
    public void realmSet$width(int value);
    public int realmGet$height();
    public void realmSet$height(int value);
}
