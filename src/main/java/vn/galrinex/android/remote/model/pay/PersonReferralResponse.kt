/*
 * Service reply that adds a list of referral people, read from the data key, to the status and
 * message; the list stays null when data is absent.
 */
package vn.galrinex.android.remote.model.pay

import com.google.gson.annotations.SerializedName
import vn.galrinex.android.remote.model.base.BaseResponseService

class PersonReferralResponse : BaseResponseService {
    @SerializedName("status")
    override var status = 0
    @SerializedName("message")
    override var message = ""


    @SerializedName("data")
    var listReferral: List<PersonReferral>? = null
    }
