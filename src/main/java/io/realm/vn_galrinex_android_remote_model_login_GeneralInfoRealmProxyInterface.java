/*
 * Declares the Realm getter and setter pairs for the general information record. The record covers
 * usage limits, contact details, display formats, point and money conversion values, SMS settings
 * and account-type fields. Each property is read and written only through its own pair, and the
 * interface ties no property to another. Names that read like yes/no values, such as isActive,
 * allowSms and isSetupCompleted, are typed int rather than boolean, so callers compare numbers.
 * Every int property is primitive and cannot be null, while the String properties may be.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_login_GeneralInfoRealmProxyInterface {

    public int realmGet$id();
    public void realmSet$id(int value);

    public String realmGet$name();
    public void realmSet$name(String value);

    public String realmGet$subdomain();
    public void realmSet$subdomain(String value);

    /**
     * The limit properties are all primitive ints, so they always read back as a number and cannot
     * be left null.
     */
    public int realmGet$limitUser();
    public void realmSet$limitUser(int value);

    public int realmGet$limitLocation();
    public void realmSet$limitLocation(int value);

    public int realmGet$limitOrder();
    public void realmSet$limitOrder(int value);

    public int realmGet$limitProduct();
    public void realmSet$limitProduct(int value);

    public String realmGet$email();
    public void realmSet$email(String value);

    public String realmGet$logoImg();
    public void realmSet$logoImg(String value);

    public String realmGet$fbPageUrl();
    public void realmSet$fbPageUrl(String value);

    public String realmGet$websiteUrl();
    public void realmSet$websiteUrl(String value);

    public String realmGet$type();
    public void realmSet$type(String value);

    public String realmGet$phone();
    public void realmSet$phone(String value);

    /**
     * currency is stored as a single String alongside the numberFormat, dateFormat and timeFormat
     * Strings below, and no type here constrains their content.
     */
    public String realmGet$currency();
    public void realmSet$currency(String value);

    public String realmGet$urlName();
    public void realmSet$urlName(String value);

    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);

    public int realmGet$isActive();
    public void realmSet$isActive(int value);

    public String realmGet$timezone();
    public void realmSet$timezone(String value);

    public String realmGet$dateFormat();
    public void realmSet$dateFormat(String value);

    public String realmGet$timeFormat();
    public void realmSet$timeFormat(String value);

    public int realmGet$ownerId();
    public void realmSet$ownerId(int value);

    /**
     * permissions is held as one String rather than as a list or a relation, so any structure
     * inside it must be parsed by whoever reads it.
     */
    public String realmGet$permissions();
    public void realmSet$permissions(String value);

    public int realmGet$limitSms();
    public void realmSet$limitSms(int value);

    /**
     * The convert2point and convert2money properties are separate stored values, with
     * convert2pointType as the only String among them. Nothing here links them, so any conversion
     * between points and money is computed by callers from these raw values.
     */
    public int realmGet$convert2pointPoint();
    public void realmSet$convert2pointPoint(int value);

    public String realmGet$convert2pointType();
    public void realmSet$convert2pointType(String value);

    public int realmGet$convert2pointMoney();
    public void realmSet$convert2pointMoney(int value);

    public int realmGet$convert2pointPpply();
    public void realmSet$convert2pointPpply(int value);

    public int realmGet$convert2moneyMoney();
    public void realmSet$convert2moneyMoney(int value);

    public int realmGet$convert2moneyPoint();
    public void realmSet$convert2moneyPoint(int value);

    public int realmGet$convert2moneyApply();
    public void realmSet$convert2moneyApply(int value);

    public String realmGet$numberFormat();
    public void realmSet$numberFormat(String value);

    public int realmGet$allowSms();
    public void realmSet$allowSms(int value);

    public String realmGet$ownerName();
    public void realmSet$ownerName(String value);

    /**
     * taxPercent is an int, so only whole-number percentages can be stored.
     */
    public int realmGet$taxPercent();
    public void realmSet$taxPercent(int value);

    public String realmGet$accountType();
    public void realmSet$accountType(String value);

    public String realmGet$pendingAccountType();
    public void realmSet$pendingAccountType(String value);

    public int realmGet$upgradeDuration();
    public void realmSet$upgradeDuration(int value);

    /**
     * curPackageId and curMonthOrder are Strings even though the other ids and counts in this
     * record are ints.
     */
    public String realmGet$curPackageId();
    public void realmSet$curPackageId(String value);

    public String realmGet$curMonthOrder();
    public void realmSet$curMonthOrder(String value);

    public String realmGet$refCode();
    public void realmSet$refCode(String value);

    public int realmGet$limitSmsBrandname();
    public void realmSet$limitSmsBrandname(int value);

    public int realmGet$useEmail4booking();
    public void realmSet$useEmail4booking(int value);

    public int realmGet$isSetupCompleted();
    public void realmSet$isSetupCompleted(int value);

    public int realmGet$limitOperator();
    public void realmSet$limitOperator(int value);

    public String realmGet$genderType();
    public void realmSet$genderType(String value);

    public int realmGet$usingRatingThreeStars();
    public void realmSet$usingRatingThreeStars(int value);

}
