/*
 * Member card record used on an order, stored in Realm and parsed by Gson, where cardCode comes
 * from the JSON key code. The clone helper yields a new unmanaged instance with the same values.
 */
package vn.galrinex.android.remote.model.order

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class UsedMemberCard : RealmObject() {
    @SerializedName("code")
    var cardCode: String? = null

    @SerializedName("card_id")
    var cardId: String? = null

    @SerializedName("card_name")
    var cardName: String? = null

    @SerializedName("card_type")
    var cardType: String? = null

    @SerializedName("chargedInCard")
    var chargedInCard: Float? = null

    @SerializedName("id")
    var id: Int = 0

    companion object {
        @JvmStatic
        fun clone(data: UsedMemberCard): UsedMemberCard {
            val clone = UsedMemberCard()
            clone.id = data.id
            clone.cardCode = data.cardCode
            clone.cardName = data.cardName
            clone.cardId = data.cardId
            clone.chargedInCard = data.chargedInCard
            clone.cardType = data.cardType
            return clone
        }
    }
}
