/*
 * Declares the getter and setter pairs through which Realm reads and writes each stored property
 * of an updated customer record. Each property has one realmGet$ and one realmSet$ method, and
 * both use the same type. The model class implements this interface, and Realm's proxy subclass
 * overrides each pair so that it reads from or writes to the database row. Callers therefore work
 * with what look like plain fields. Most properties are Strings, including counts such as
 * totalCheckin and the birth-date parts, so any numeric use needs parsing by the caller.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_customer_UpdateCustomerRealmProxyInterface {

    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);

    public String realmGet$cityName();
    public void realmSet$cityName(String value);

    public String realmGet$districtCode();
    public void realmSet$districtCode(String value);

    public String realmGet$districtName();
    public void realmSet$districtName(String value);

    public String realmGet$zalo();
    public void realmSet$zalo(String value);

    public String realmGet$address();
    public void realmSet$address(String value);

    /**
     * loyaltyPoint is a primitive int, so it can never be null and always reads back as a number.
     */
    public int realmGet$loyaltyPoint();
    public void realmSet$loyaltyPoint(int value);

    /**
     * debtAmount is a boxed Double, so it may hold null, and unboxing a null value into a double
     * for arithmetic throws NullPointerException.
     */
    public Double realmGet$debtAmount();
    public void realmSet$debtAmount(Double value);

    public String realmGet$note();
    public void realmSet$note(String value);

    public String realmGet$gender();
    public void realmSet$gender(String value);

    public String realmGet$totalCheckin();
    public void realmSet$totalCheckin(String value);

    public String realmGet$totalCancel();
    public void realmSet$totalCancel(String value);

    public String realmGet$facebookId();
    public void realmSet$facebookId(String value);

    public String realmGet$avatarColor();
    public void realmSet$avatarColor(String value);

    public String realmGet$avatar();
    public void realmSet$avatar(String value);

    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);

    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);

    public String realmGet$totalBooking();
    public void realmSet$totalBooking(String value);

    /**
     * merchantId and id are primitive ints while the code fields above are Strings, so the two
     * kinds of identifier are not interchangeable without conversion.
     */
    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);

    public String realmGet$cardCode();
    public void realmSet$cardCode(String value);

    public String realmGet$wefitCustomerId();
    public void realmSet$wefitCustomerId(String value);

    /**
     * isDeleted is typed String here, while the customer note and add-image models type the same
     * name as int, so values copied between them need conversion.
     */
    public String realmGet$isDeleted();
    public void realmSet$isDeleted(String value);

    public String realmGet$organization();
    public void realmSet$organization(String value);

    public String realmGet$job();
    public void realmSet$job(String value);

    /**
     * dobYear, dobMonth and dobDate are three separate Strings, so a full birth date only exists
     * once a caller combines and parses them.
     */
    public String realmGet$dobYear();
    public void realmSet$dobYear(String value);

    public String realmGet$dobMonth();
    public void realmSet$dobMonth(String value);

    public String realmGet$dobDate();
    public void realmSet$dobDate(String value);

    public String realmGet$lastVisited();
    public void realmSet$lastVisited(String value);

    public int realmGet$id();
    public void realmSet$id(int value);

    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);

    public String realmGet$fullName();
    public void realmSet$fullName(String value);

    public String realmGet$firstName();
    public void realmSet$firstName(String value);

    public String realmGet$lastName();
    public void realmSet$lastName(String value);

    public String realmGet$email();
    public void realmSet$email(String value);

    public String realmGet$mobile();
    public void realmSet$mobile(String value);
}
