/*
 * Realm record pairing a device UUID with its Firebase token.
 */
package vn.galrinex.android.remote.model.login

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DiviceID : RealmObject() {
    @PrimaryKey
    var id = 1
    var uuid = ""
    var firebaseToken = ""
}
