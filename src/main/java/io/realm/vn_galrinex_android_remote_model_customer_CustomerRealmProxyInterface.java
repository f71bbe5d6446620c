/*
 * Declares read and write accessor pairs for a full stored customer record. It covers names,
 * contact data (email, mobile, zalo, facebookId), address with city and district codes and names,
 * birth date parts, tags, loyalty points, debt, booking counters and a last-visit time. Most
 * fields are Strings and nullable. The only primitives are id and loyaltyPoint, so callers must
 * handle null on every other getter.
 */
package io.realm;

import java.util.Date;

import vn.galrinex.android.remote.model.customer.Tags;

public interface vn_galrinex_android_remote_model_customer_CustomerRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$facebookId();
    public void realmSet$facebookId(String value);
    public String realmGet$wefitCustomerId();
    public void realmSet$wefitCustomerId(String value);
    public String realmGet$zalo();
    public void realmSet$zalo(String value);
    public String realmGet$organization();
    public void realmSet$organization(String value);
    public String realmGet$rank();
    public void realmSet$rank(String value);
    public String realmGet$job();
    public void realmSet$job(String value);
    /**
     * debtAmount is a boxed Double, so it can be null, and unboxing it into a double without a
     * check throws NullPointerException.
     */
    public Double realmGet$debtAmount();
    public void realmSet$debtAmount(Double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$districtCode();
    public void realmSet$districtCode(String value);
    public String realmGet$districtName();
    public void realmSet$districtName(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    /**
     * createdAt and updatedAt are Strings, while lastVisited at the end of this interface is a
     * Date, so the three cannot be compared directly.
     */
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    /**
     * Birth date is split into three separate Strings for day, month and year, and any part may be
     * null on its own.
     */
    public String realmGet$dobDate();
    public void realmSet$dobDate(String value);
    public String realmGet$dobMonth();
    public void realmSet$dobMonth(String value);
    public String realmGet$dobYear();
    public void realmSet$dobYear(String value);
    /**
     * Tags are a RealmList of linked Tags objects.
     */
    public RealmList<Tags> realmGet$tags();
    public void realmSet$tags(RealmList<Tags> value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * loyaltyPoint is a primitive int, so it cannot be null here, unlike the Integer of the same
     * name in the customer list type.
     */
    public int realmGet$loyaltyPoint();
    public void realmSet$loyaltyPoint(int value);
    public String realmGet$locationNames();
    public void realmSet$locationNames(String value);
    public String realmGet$avatarColor();
    public void realmSet$avatarColor(String value);
    public String realmGet$cardCode();
    public void realmSet$cardCode(String value);
    /**
     * The booking, check-in and cancel totals are Strings, so counting or summing them needs a
     * numeric parse first.
     */
    public String realmGet$totalBooking();
    public void realmSet$totalBooking(String value);
    public String realmGet$totalCheckin();
    public void realmSet$totalCheckin(String value);
    public String realmGet$totalCancel();
    public void realmSet$totalCancel(String value);
    public Date realmGet$lastVisited();
    public void realmSet$lastVisited(Date value);
}
