/*
 * Declares a realmGet$ and realmSet$ accessor pair for each stored field of a song item. All eight
 * fields are Strings, so each can be null: id, siteId, urlSource, urlJunDownload, artist, title,
 * avatar and lyricsUrl.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_ItemSongRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$siteId();
    public void realmSet$siteId(String value);
    public String realmGet$urlSource();
    public void realmSet$urlSource(String value);
    public String realmGet$urlJunDownload();
    public void realmSet$urlJunDownload(String value);
    public String realmGet$artist();
    public void realmSet$artist(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$lyricsUrl();
    public void realmSet$lyricsUrl(String value);
}
