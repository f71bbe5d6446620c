/*
 * Persists Realm objects in two ways. The constructor initialises Realm, makes the named,
 * versioned configuration the default one and opens mRealm on the constructing thread; the
 * MainThread methods reuse that instance. Each FreeThread method opens a fresh default instance
 * and copies results out with copyFromRealm before closing it. Only the values the
 * ActionExtractAttribute takes from those copies leave the method. Saves use copyToRealmOrUpdate,
 * so an object whose primary key is already stored overwrites the stored one.
 */
package com.galtavan.realmmvp.remote.database;

import android.content.Context;

import com.galtavan.realmmvp.utils.action.ActionExtractAttribute;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Sets up the app's Realm (name and schema version) as the default one and implements the generic
 * save / find / delete helpers of IBaseStoreManager.
 */
public abstract class BaseStoreManager implements IBaseStoreManager {
    /**
     * Bound to the thread that ran the constructor, because Realm instances are confined to their
     * thread.
     */
    protected final Realm mRealm;
    protected final String mPackageName;

    public BaseStoreManager(Context context, String schemaName, long schemaVersion) {
        // Realm.init must run before the configuration is built. Making it the default means every
        // getDefaultInstance here opens the same named file at the same schema version.
        Realm.init(context);
        RealmConfiguration configuration = new RealmConfiguration.Builder()
                .name(schemaName)
                .schemaVersion(schemaVersion)
                .build();
        Realm.setDefaultConfiguration(configuration);
        mPackageName = context.getPackageName();
        mRealm = Realm.getDefaultInstance();
    }

    /**
     * A new instance on every call: the caller closes it.
     */
    protected Realm getRealmDefault() {
        return Realm.getDefaultInstance();
    }

    @Override
    public void saveAtFreeThread(final RealmObject realmObject) {
        Realm realm = getRealmDefault();
        try {
            // The transaction runs synchronously and commits as one unit. The finally closes the
            // instance even when the copy throws, for example for a class without a primary key.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(realmObject));
        } finally {
            realm.close();
        }
    }

    @Override
    public void saveAtFreeThread(final List<? extends RealmObject> realmObjects) {
        Realm realm = getRealmDefault();
        try {
            // The whole list is written in one transaction, so an exception stores none of it.
            realm.executeTransaction(r -> {
                for (RealmObject realmObject : realmObjects) {
                    r.copyToRealmOrUpdate(realmObject);
                }
            });
        } finally {
            realm.close();
        }
    }

    @Override
    public void saveAtMainThread(final RealmObject realmObject) {
        mRealm.executeTransaction(r -> r.copyToRealmOrUpdate(realmObject));
    }

    @Override
    public <T extends RealmObject> T findItemAtMainThread(Class<T> clazz, String fieldName, String value) {
        // The result stays managed by mRealm: it can only be used on that thread and becomes
        // invalid once the object is deleted.
        return mRealm.where(clazz).equalTo(fieldName, value).findFirst();
    }

    @Override
    public <T extends RealmObject, R> R findItemAtFreeThread(Class<T> clazz, String fieldName, int value, ActionExtractAttribute<T, R> extract) {
        Realm realm = getRealmDefault();
        T item = realm.where(clazz).equalTo(fieldName, value).findFirst();
        // The copy is made before close because a managed object cannot be read once its Realm is
        // closed. When nothing matches, the result is null and extract is not called.
        R result = item == null ? null : extract.extract(realm.copyFromRealm(item));
        realm.close();
        return result;
    }

    @Override
    public <T extends RealmObject, R> R findFistItemObtainAtFreeThread(Class<T> clazz, ActionExtractAttribute<T, R> extract) {
        Realm realm = getRealmDefault();
        T item = realm.where(clazz).findFirst();
        R result = item == null ? null : extract.extract(realm.copyFromRealm(item));
        realm.close();
        return result;
    }

    @Override
    public <T extends RealmObject, R> List<R> findListItemObtainAtFeeThread(Class<T> clazz, String fieldSort, Sort sort, ActionExtractAttribute<T, R> extract) {
        Realm realm = getRealmDefault();
        // A null sort falls back to ascending. A class with no stored objects gives an empty list,
        // not null.
        RealmResults<T> items = realm.where(clazz).sort(fieldSort, sort == null ? Sort.ASCENDING : sort).findAll();
        List<R> result = new ArrayList<>();
        for (T item : items) {
            result.add(extract.extract(realm.copyFromRealm(item)));
        }
        realm.close();
        return result;
    }

    @Override
    public <T extends RealmObject> void deleteRealmObjectAtFreeThread(final int id, final String fieldName, final Class<T> clazz) {
        Realm realm = getRealmDefault();
        try {
            realm.executeTransaction(r -> {
                // The lookup and the delete share one transaction. When nothing matches, the
                // transaction commits with no change.
                T item = r.where(clazz).equalTo(fieldName, id).findFirst();
                if (item != null) {
                    item.deleteFromRealm();
                }
            });
        } finally {
            realm.close();
        }
    }

    @Override
    public <T extends RealmObject> boolean deleteRealmObjectAtMainThread(final T realmObject) {
        // An unmanaged object, or one already deleted, is reported as false instead of letting
        // deleteFromRealm throw.
        if (!realmObject.isManaged() || !realmObject.isValid()) {
            return false;
        }
        mRealm.executeTransaction(r -> realmObject.deleteFromRealm());
        return true;
    }
}
