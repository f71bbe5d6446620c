package com.galtavan.realmmvp.remote.database;

import com.galtavan.realmmvp.utils.action.ActionExtractAttribute;

import java.util.List;

import io.realm.RealmObject;
import io.realm.Sort;

/**
 * Realm persistence contract. "MainThread" methods use the store's shared Realm of the thread that
 * built the store and return managed objects; "FreeThread" methods open their own Realm, close it
 * before returning and hand back detached copies, so they may run on any thread.
 */
public interface IBaseStoreManager {
    void saveAtFreeThread(RealmObject realmObject);

    void saveAtFreeThread(List<? extends RealmObject> realmObjects);

    void saveAtMainThread(RealmObject realmObject);

    /**
     * The managed object whose fieldName equals value, or null.
     */
    <T extends RealmObject> T findItemAtMainThread(Class<T> clazz, String fieldName, String value);

    /**
     * extract applied to a copy of the object whose fieldName equals value, or null when none.
     */
    <T extends RealmObject, R> R findItemAtFreeThread(Class<T> clazz, String fieldName, int value, ActionExtractAttribute<T, R> extract);

    /**
     * extract applied to a copy of the first stored object of clazz, or null when none.
     */
    <T extends RealmObject, R> R findFistItemObtainAtFreeThread(Class<T> clazz, ActionExtractAttribute<T, R> extract);

    /**
     * extract applied to copies of all stored objects of clazz, sorted by fieldSort (ascending when
     * sort is null).
     */
    <T extends RealmObject, R> List<R> findListItemObtainAtFeeThread(Class<T> clazz, String fieldSort, Sort sort, ActionExtractAttribute<T, R> extract);

    <T extends RealmObject> void deleteRealmObjectAtFreeThread(int id, String fieldName, Class<T> clazz);

    /**
     * Deletes a managed object of the shared Realm; false when it is not stored there.
     */
    <T extends RealmObject> boolean deleteRealmObjectAtMainThread(T realmObject);

    /**
     * Called when the app goes to the background: a chance to trim the stored data.
     */
    void optimizeStore();
}
