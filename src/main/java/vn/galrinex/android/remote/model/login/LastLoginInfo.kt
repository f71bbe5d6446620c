/*
 * Realm record of the last email and subdomain, keyed by id, which defaults to 1.
 */
package vn.galrinex.android.remote.model.login

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LastLoginInfo : RealmObject() {
    var email = ""
    var subdomain = ""
    @PrimaryKey
    var id = 1
}
