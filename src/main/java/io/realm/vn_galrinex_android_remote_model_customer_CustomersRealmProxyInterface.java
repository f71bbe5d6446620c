package io.realm;

import vn.galrinex.android.remote.model.customer.Tags;

/**
 * Declares accessor pairs for a shorter customer record than the full customer type. It has no
 * first or last name, job, organization, timestamps or totals, but adds an int indexSortName.
 * Fields shared with the full type mostly keep the same types, so values can be copied field by
 * field where both declare them.
 */
public interface vn_galrinex_android_remote_model_customer_CustomersRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * indexSortName is a primitive int and can never be null, so every record carries some sort
     * value.
     */
    public int realmGet$indexSortName();
    public void realmSet$indexSortName(int value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$zalo();
    public void realmSet$zalo(String value);
    public String realmGet$rank();
    public void realmSet$rank(String value);
    /**
     * debtAmount is a nullable Double, as in the full customer type.
     */
    public Double realmGet$debtAmount();
    public void realmSet$debtAmount(Double value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$districtCode();
    public void realmSet$districtCode(String value);
    public String realmGet$districtName();
    public void realmSet$districtName(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    /**
     * Birth date comes as three nullable Strings for day, month and year.
     */
    public String realmGet$dobDate();
    public void realmSet$dobDate(String value);
    public String realmGet$dobMonth();
    public void realmSet$dobMonth(String value);
    public String realmGet$dobYear();
    public void realmSet$dobYear(String value);
    public RealmList<Tags> realmGet$tags();
    public void realmSet$tags(RealmList<Tags> value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * loyaltyPoint is a nullable Integer here but a primitive int in the full customer type, so
     * copying it across needs a null check before unboxing.
     */
    public Integer realmGet$loyaltyPoint();
    public void realmSet$loyaltyPoint(Integer value);
    public String realmGet$avatarColor();
    public void realmSet$avatarColor(String value);
    public String realmGet$cardCode();
    public void realmSet$cardCode(String value);
}
