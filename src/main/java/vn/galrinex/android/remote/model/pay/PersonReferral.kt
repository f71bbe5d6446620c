/*
 * Stores a referral person as a Realm record keyed by id, which Gson also fills from JSON through
 * the SerializedName keys. The fields are private and are reached through getter and setter pairs
 * named after the JSON keys. The companion clone rebuilds a fresh instance by copying each value
 * through those accessors. That gives a separate object with the same primary key.
 */
package vn.galrinex.android.remote.model.pay

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PersonReferral : RealmObject() {
    /**
     * Primary key, so Realm keeps one record per id value.
     */
    @SerializedName("id")
    @PrimaryKey
    private var id: Int = 0
    /**
     * Declared non-null, yet Gson's reflection can still write null here when the JSON value is
     * null, because Gson bypasses Kotlin's null checks.
     */
    @SerializedName("name")
    private var name: String = ""
    @SerializedName("mobile")
    private var mobile: String = ""
    @SerializedName("type")
    private var type: String = ""
    @SerializedName("customer_id")
    private var customer_id: Int = 0
    /**
     * Only operator_id and commission_type may hold null; the other fields fall back to empty
     * strings or 0.
     */
    @SerializedName("operator_id")
    private var operator_id: Int? = null
    @SerializedName("commission_type")
    private var commission_type: String? = null
    /**
     * Held as an Int here, while ObjectReferral keeps commission_value as a String.
     */
    @SerializedName("commission_value")
    private var commission_value: Int = 0

    /**
     * Resets the three strings to empty, matching their declared defaults, so a new instance never
     * starts with null text.
     */
    init {
        name = ""
        mobile = ""
        type = ""

    }

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getName(): String {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun getMobile(): String {
        return mobile
    }

    fun setMobile(mobile: String) {
        this.mobile = mobile
    }

    fun getType(): String {
        return type
    }

    fun setType(type: String) {
        this.type = type
    }

    fun getCustomer_id(): Int {
        return customer_id
    }

    fun setCustomer_id(customer_id: Int) {
        this.customer_id = customer_id
    }

    fun getOperator_id(): Int? {
        return operator_id
    }

    fun setOperator_id(operator_id: Int?) {
        this.operator_id = operator_id
    }

    fun getCommission_type(): String? {
        return commission_type
    }

    fun setCommission_type(commission_type: String?) {
        this.commission_type = commission_type
    }

    fun getCommission_value(): Int {
        return commission_value
    }

    fun setCommission_value(commission_value: Int) {
        this.commission_value = commission_value
    }

    companion object {
        const val ID = "id"

        @JvmStatic
        fun clone(data: PersonReferral): PersonReferral? {
            val personReferralClone = PersonReferral()
            personReferralClone.setId(data.getId())
            personReferralClone.setName(data.getName())
            personReferralClone.setMobile(data.getMobile())
            personReferralClone.setType(data.getType())
            personReferralClone.setType(data.getType())
            personReferralClone.setCustomer_id(data.getCustomer_id())
            personReferralClone.setOperator_id(data.getOperator_id())
            personReferralClone.setCommission_type(data.getCommission_type())
            personReferralClone.setCommission_value(data.getCommission_value())

            return personReferralClone
        }
    }
}
