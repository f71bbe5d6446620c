/*
 * Declares accessor pairs for one payment history entry: int id and merchantId, and String payment
 * type, dates, amount, package type and status.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_account_DataHistoryPayRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    /**
     * Purchase, from and to dates are Strings rather than Date, so any parsing, comparing or
     * sorting by date has to convert them first.
     */
    public String realmGet$purchaseDate();
    public void realmSet$purchaseDate(String value);
    public String realmGet$fromDate();
    public void realmSet$fromDate(String value);
    public String realmGet$toDate();
    public void realmSet$toDate(String value);
    /**
     * paidAmount is a String too, so arithmetic on it needs a numeric conversion.
     */
    public String realmGet$paidAmount();
    public void realmSet$paidAmount(String value);
    public String realmGet$packageType();
    public void realmSet$packageType(String value);
    public String realmGet$paymentStatus();
    public void realmSet$paymentStatus(String value);
}
