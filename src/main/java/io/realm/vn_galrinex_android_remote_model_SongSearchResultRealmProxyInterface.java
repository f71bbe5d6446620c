/*
 * Declares accessor pairs for a stored song search: String id and nameSearch, a Date dateCreate,
 * and its result list.
 */
package io.realm;

import java.util.Date;

import vn.galrinex.android.remote.model.ItemSong;

public interface vn_galrinex_android_remote_model_SongSearchResultRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$dateCreate();
    public void realmSet$dateCreate(Date value);
    public String realmGet$nameSearch();
    public void realmSet$nameSearch(String value);
    /**
     * Returns a RealmList of ItemSong objects, so results are held as a list of linked song items.
     */
    public RealmList<ItemSong> realmGet$itemSongs();
    public void realmSet$itemSongs(RealmList<ItemSong> value);
}
