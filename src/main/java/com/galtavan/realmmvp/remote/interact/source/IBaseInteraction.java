package com.galtavan.realmmvp.remote.interact.source;

import android.graphics.Bitmap;

import com.galtavan.realmmvp.utils.action.Action1;

import io.reactivex.disposables.Disposable;
import io.realm.RealmObject;

/**
 * Interactor contract shared by all screens: a publish/subscribe bus keyed by class, the cached
 * common (login) data and the Realm media helpers. Java, so that getData() is also readable as data.
 */
public interface IBaseInteraction<Data> {
    <T> void register(Class<T> clazz, Action1<T> action);

    <T> void unregister(Class<T> clazz, Action1<T> action);

    /**
     * Calls every action registered for clazz with data, on the calling thread.
     */
    <T> void post(Class<T> clazz, T data);

    Data getData();

    <T extends RealmObject> T findItemAtMainThread(Class<T> clazz, String fieldName, String valueCondition);

    Disposable saveMediaInfoAtFreeThread(Bitmap bitmap, String localFolderMedia, String linkImage);
}
