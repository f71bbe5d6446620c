/*
 * Declares the Realm accessor pairs for one time-slice row of a revenue report: an int id and
 * order count, string time and createdAt, and double amounts for revenue, cash, card, debt, card
 * charges and amount received.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public double realmGet$revenue();
    public void realmSet$revenue(double value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public double realmGet$totalChargedInCard();
    public void realmSet$totalChargedInCard(double value);
    public double realmGet$totalCash();
    public void realmSet$totalCash(double value);
    public double realmGet$totalCard();
    public void realmSet$totalCard(double value);
    public double realmGet$totalDebt();
    public void realmSet$totalDebt(double value);
    public double realmGet$amountReceived();
    public void realmSet$amountReceived(double value);
    /**
     * totalOrder is an int count, while every money field in this row is a double.
     */
    public int realmGet$totalOrder();
    public void realmSet$totalOrder(int value);
}
