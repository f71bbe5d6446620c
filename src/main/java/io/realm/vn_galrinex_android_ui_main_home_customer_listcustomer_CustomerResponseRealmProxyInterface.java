/*
 * Declares the Realm accessor pairs for a customer record: contact details, avatar, address names
 * and codes, gender, a split birth date, loyalty and debt values, and a list of Tags. Each getter
 * reads a stored field and each setter replaces it.
 */
package io.realm;

import vn.galrinex.android.remote.model.customer.Tags;

public interface vn_galrinex_android_ui_main_home_customer_listcustomer_CustomerResponseRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * loyaltyPoint and debtAmount are stored as strings, so any arithmetic on them needs parsing
     * first.
     */
    public String realmGet$loyaltyPoint();
    public void realmSet$loyaltyPoint(String value);
    public String realmGet$fullName();
    public void realmSet$fullName(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$avatarColor();
    public void realmSet$avatarColor(String value);
    public RealmList<Tags> realmGet$tags();
    public void realmSet$tags(RealmList<Tags> value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$districtName();
    public void realmSet$districtName(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$districtCode();
    public void realmSet$districtCode(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * The birth date is three boxed Integers, so day, month and year can each be null
     * independently.
     */
    public Integer realmGet$dobDate();
    public void realmSet$dobDate(Integer value);
    public Integer realmGet$dobMonth();
    public void realmSet$dobMonth(Integer value);
    public Integer realmGet$dobYear();
    public void realmSet$dobYear(Integer value);
    public String realmGet$debtAmount();
    public void realmSet$debtAmount(String value);
}
