package vn.galrinex.android.remote.interact.interf

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter

import io.realm.RealmObject

import vn.galrinex.android.remote.model.MediaInfo

interface IBasePresenterM : IBasePresenter {
    fun getAccountInteract(): IAccountInteraction

    /**
     * The return type is non-null, so a missing match cannot be reported as null.
     */
    fun findImageMediaInfoAtMainThread(fieldName: String, valueCondition: String): MediaInfo

    fun <T : RealmObject> deleteRealmObject(realmObject: T): Boolean
}
