/*
 * Extends IBasePresenter with an account interaction, a MediaInfo lookup by field name and value,
 * and deletion of any RealmObject subclass.
 */
package vn.galrinex.android.remote.interact.interf

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter

import io.realm.RealmObject

import vn.galrinex.android.remote.model.MediaInfo

interface IBasePresenterM : IBasePresenter {
    val accountInteract: IAccountInteraction

    /**
     * Null when no MediaInfo matches.
     */
    fun findImageMediaInfoAtMainThread(fieldName: String, valueCondition: String): MediaInfo?

    fun <T : RealmObject> deleteRealmObject(realmObject: T): Boolean
}
