/*
 * A Realm record holding only an id, which Gson reads from the JSON key "id"; clone returns a new
 * CardNumber with that same id.
 */
package vn.galrinex.android.remote.model.pay

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CardNumber : RealmObject() {

    companion object {
        val ID = "id"
        fun clone(data: CardNumber): CardNumber {
            val cardNumber = CardNumber()
            cardNumber.apply {
                id = data.id
            }
            return cardNumber
        }

    }

    @SerializedName("id")
    @PrimaryKey
    var id: Int = 0

}
