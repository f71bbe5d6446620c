/*
 * Holds one customer's member card as both a Gson-mapped JSON model, through the SerializedName
 * keys, and a Realm-stored record keyed by id. Every stored field is private, so values come in
 * through Gson or the setters and go out through explicit getter methods. The companion object
 * supplies strings that equal the stored field names, and a clone that copies a card into a fresh
 * instance by passing each value from a getter to a setter. The selection flag lives only on the
 * in-memory object and is not stored in Realm.
 */
package vn.galrinex.android.remote.model.pay

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
open class MemberCard : RealmObject(), Cloneable {
    /**
     * Primary key, so Realm keeps one record per id value.
     */
    @SerializedName("id")
    @PrimaryKey
    private var id: Int = 0

    @SerializedName("customer_id")
    private var customerId: Int = 0

    /**
     * Starts as an empty string, but stays nullable because Gson writes null here when the JSON
     * value is null.
     */
    @SerializedName("customer_fullname")
    private var customerName: String? = ""

    @SerializedName("customer_phone")
    private var customerPhone: String? = ""

    @SerializedName("card_id")
    private var cardId: Int = 0
    @SerializedName("card_name")
    private var cardName: String? = null
    @SerializedName("card_type")
    private var cardType: String? = null
    @SerializedName("card_color")
    private var cardColor: String? = null
    @SerializedName("card_service_id")
    private var cardServiceId: Int = 0

    /**
     * Indexed so Realm can use an index for queries that filter or sort on the expiry date.
     */
    @Index
    @SerializedName("expiry_date")
    private var expiryDate: Date? = null

    /**
     * A nullable Double so a JSON null survives parsing; it defaults to 0.0 otherwise.
     */
    @SerializedName("money_spent")
    private var moneySpent: Double? = 0.0
    @SerializedName("account_balance")
    private var accountBalance: Double? = 0.0
    @SerializedName("card_default_account_balance")
    private var cardDefaultAccountBalance: Double? = 0.0

    @SerializedName("initial_use_count")
    private var initUseCount: Int = 0
    @SerializedName("use_count")
    private var useCount: Int = 0
    @SerializedName("use_limit")
    private var useLimit: Int = 0

    /**
     * The flag is kept as an Int, as in the JSON, not a Boolean; the matching getter returns the
     * raw number.
     */
    @SerializedName("is_deleted")
    private var isDeleted: Int = 0
    @SerializedName("is_locked")
    private var isLocked: Int = 0
    @SerializedName("is_revoked")
    private var isRevoked: Int = 0

    @SerializedName("order_id")
    private var orderId: Int = 0
    @SerializedName("order_code")
    private var orderCode: String? = ""

    @SerializedName("code")
    private var code: String? = null


    @SerializedName("init_location_id")
    private var initLocationId: Int? = 0

    @SerializedName("init_location_name")
    private var initLocationName: String? = ""


    @SerializedName("createdAt")
    private var createdAt: Date? = null


    /**
     * Realm does not store this field, so a card read back from Realm carries the default true,
     * not the last value set.
     */
    @Ignore
    private var isSelectPayDefault = true


    /**
     * Returns a shallow copy from the platform clone: the copy shares the same Date and String
     * instances as the source.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Repeats the declared defaults, so a new instance starts with empty strings, 0.0 amounts, a
     * location id of 0 and the pay-default flag set.
     */
    init {
        customerName = ""
        customerPhone = ""
        moneySpent = 0.0
        accountBalance = 0.0
        cardDefaultAccountBalance = 0.0
        orderCode = ""
        initLocationId = 0
        isSelectPayDefault = true
    }

    fun getId(): Int {
        return id
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun getCustomerId(): Int {
        return customerId
    }

    fun setCustomerId(customerId: Int) {
        this.customerId = customerId
    }

    fun getCustomerName(): String? {
        return customerName
    }

    fun setCustomerName(customerName: String?) {
        this.customerName = customerName
    }

    fun getCustomerPhone(): String? {
        return customerPhone
    }

    fun setCustomerPhone(customerPhone: String?) {
        this.customerPhone = customerPhone
    }

    fun getCardId(): Int {
        return cardId
    }

    fun setCardId(cardId: Int) {
        this.cardId = cardId
    }

    fun getCardName(): String? {
        return cardName
    }

    fun setCardName(cardName: String?) {
        this.cardName = cardName
    }

    fun getCardType(): String? {
        return cardType
    }

    fun setCardType(cardType: String?) {
        this.cardType = cardType
    }

    fun getCardColor(): String? {
        return cardColor
    }

    fun setCardColor(cardColor: String?) {
        this.cardColor = cardColor
    }

    fun getCardServiceId(): Int {
        return cardServiceId
    }

    fun setCardServiceId(cardServiceId: Int) {
        this.cardServiceId = cardServiceId
    }

    fun getExpiryDate(): Date? {
        return expiryDate
    }

    fun setExpiryDate(expiryDate: Date?) {
        this.expiryDate = expiryDate
    }

    fun getMoneySpent(): Double? {
        return moneySpent
    }

    fun setMoneySpent(moneySpent: Double?) {
        this.moneySpent = moneySpent
    }

    fun getAccountBalance(): Double? {
        return accountBalance
    }

    fun setAccountBalance(accountBalance: Double?) {
        this.accountBalance = accountBalance
    }

    fun getCardDefaultAccountBalance(): Double? {
        return cardDefaultAccountBalance
    }

    fun setCardDefaultAccountBalance(cardDefaultAccountBalance: Double?) {
        this.cardDefaultAccountBalance = cardDefaultAccountBalance
    }

    fun getInitUseCount(): Int {
        return initUseCount
    }

    fun setInitUseCount(initUseCount: Int) {
        this.initUseCount = initUseCount
    }

    fun getUseCount(): Int {
        return useCount
    }

    fun setUseCount(useCount: Int) {
        this.useCount = useCount
    }

    fun getUseLimit(): Int {
        return useLimit
    }

    fun setUseLimit(useLimit: Int) {
        this.useLimit = useLimit
    }

    /**
     * Returns the Int flag as stored, not a Boolean, so callers compare it with a number.
     */
    fun isDeleted(): Int {
        return isDeleted
    }

    fun setDeleted(deleted: Int) {
        isDeleted = deleted
    }

    fun isLocked(): Int {
        return isLocked
    }

    fun setLocked(locked: Int) {
        isLocked = locked
    }

    fun isRevoked(): Int {
        return isRevoked
    }

    fun setRevoked(revoked: Int) {
        isRevoked = revoked
    }

    fun getOrderId(): Int {
        return orderId
    }

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun getOrderCode(): String? {
        return orderCode
    }

    fun setOrderCode(orderCode: String?) {
        this.orderCode = orderCode
    }

    fun getCode(): String? {
        return code
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun getInitLocationId(): Int? {
        return initLocationId
    }

    fun setInitLocationId(initLocationId: Int?) {
        this.initLocationId = initLocationId
    }

    fun getInitLocationName(): String? {
        return initLocationName
    }

    fun setInitLocationName(initLocationName: String?) {
        this.initLocationName = initLocationName
    }

    fun getCreatedAt(): Date? {
        return createdAt
    }

    fun setCreatedAt(createdAt: Date?) {
        this.createdAt = createdAt
    }

    fun isSelectPayDefault(): Boolean {
        return isSelectPayDefault
    }

    fun setSelectPayDefault(selectPayDefault: Boolean) {
        isSelectPayDefault = selectPayDefault
    }

    /**
     * Each string equals the name of a stored field; for example, VALUE_CARD is accountBalance.
     * Renaming a field without updating its string breaks any lookup that uses that name.
     */
    companion object {
        var ID = "id"
        val ID_CUSTOMER = "customerId"
        val ID_MEMBER_IS_DELETE = "isDeleted"
        val CARD_TYPE = "cardType"
        val DATE_CREATE = "createdAt"
        val EXPIRE_DATE = "expiryDate"
        val VALUE_CARD = "accountBalance"
        /**
         * Builds a new MemberCard and copies the listed values across through the accessors. The
         * result is a separate object, so changing it does not touch the source. It keeps the
         * source id, so saving it in Realm targets the same primary key.
         */
        fun clone(
            data: MemberCard
        ): MemberCard {
            val memberCardClone: MemberCard =
                MemberCard()

            memberCardClone.setId(data.getId())
            memberCardClone.setCustomerId(data.getCustomerId())
            memberCardClone.setCustomerName(data.getCustomerName())
            memberCardClone.setCustomerPhone(data.getCustomerPhone())
            memberCardClone.setCardId(data.getCardId())
            memberCardClone.setCardName(data.getCardName())
            memberCardClone.setCardType(data.getCardType())
            memberCardClone.setCardColor(data.getCardColor())
            memberCardClone.setCardServiceId(data.getCardServiceId())
            memberCardClone.setMoneySpent(data.getMoneySpent())
            memberCardClone.setAccountBalance(data.getAccountBalance())
            memberCardClone.setCardDefaultAccountBalance(data.getCardDefaultAccountBalance())
            memberCardClone.setInitUseCount(data.getInitUseCount())
            memberCardClone.setUseCount(data.getUseCount())
            memberCardClone.setUseLimit(data.getUseLimit())
            memberCardClone.setDeleted(data.isDeleted())
            memberCardClone.setLocked(data.isLocked())
            memberCardClone.setRevoked(data.isRevoked())
            memberCardClone.setCode(data.getCode())
            memberCardClone.setInitLocationId(data.getInitLocationId())
            memberCardClone.setInitLocationName(data.getInitLocationName())
            // The expiry date is copied as given, null included, and the Date instance is shared
            // with the source.
            if (data.getExpiryDate() == null) {
                memberCardClone.setExpiryDate(null)
            } else {
                memberCardClone.setExpiryDate(data.getExpiryDate())
            }
            // A missing creation time is replaced by the current time, so the copy never has a
            // null createdAt. For example, a source with createdAt null gives a copy stamped with
            // the moment clone ran.
            if (data.getCreatedAt() == null) {
                memberCardClone.setCreatedAt(Date())
            } else {
                memberCardClone.setCreatedAt(data.getCreatedAt())
            }
            return memberCardClone
        }
    }
}
