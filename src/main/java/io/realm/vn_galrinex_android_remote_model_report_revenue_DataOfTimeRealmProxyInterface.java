/*
 * Declares the Realm accessor pairs for a revenue report over a time span. The span and location
 * are strings, and there are many double totals split by payment method, tip, voucher, debt and
 * member card charge. It also holds an int order count and a list of per-time rows. Getters read a
 * stored field and setters replace it.
 */
package io.realm;

import vn.galrinex.android.remote.model.report.revenue.DataReportByTime;

public interface vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface {
    public String realmGet$reportBy();
    public void realmSet$reportBy(String value);
    public String realmGet$startDate();
    public void realmSet$startDate(String value);
    public String realmGet$endDate();
    public void realmSet$endDate(String value);
    /**
     * locationId is a String here, while the table and product records keep it as an int, so
     * matching across them needs a conversion.
     */
    public String realmGet$locationId();
    public void realmSet$locationId(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public double realmGet$totalVoucher();
    public void realmSet$totalVoucher(double value);
    /**
     * totalOrder is the only int among the totals; every other amount is a double.
     */
    public int realmGet$totalOrder();
    public void realmSet$totalOrder(int value);
    public double realmGet$totalPaymentDebtCard();
    public void realmSet$totalPaymentDebtCard(double value);
    public double realmGet$totalPaymentDebtCash();
    public void realmSet$totalPaymentDebtCash(double value);
    public double realmGet$totalPaymentDebtTransfer();
    public void realmSet$totalPaymentDebtTransfer(double value);
    public double realmGet$totalTip();
    public void realmSet$totalTip(double value);
    /**
     * The per-time rows are a RealmList of DataReportByTime, so each row is a separate
     * DataReportByTime object held in a Realm list.
     */
    public RealmList<DataReportByTime> realmGet$dataReportByTime();
    public void realmSet$dataReportByTime(RealmList<DataReportByTime> value);
    public double realmGet$totalCard();
    public void realmSet$totalCard(double value);
    public double realmGet$totalCash();
    public void realmSet$totalCash(double value);
    public double realmGet$totalDebt();
    public void realmSet$totalDebt(double value);
    public double realmGet$totalRevenue();
    public void realmSet$totalRevenue(double value);
    public double realmGet$totalPaymentCard();
    public void realmSet$totalPaymentCard(double value);
    public double realmGet$totalPaymentCash();
    public void realmSet$totalPaymentCash(double value);
    public double realmGet$totalPaymentTransfer();
    public void realmSet$totalPaymentTransfer(double value);
    public double realmGet$totalMembercardCharge();
    public void realmSet$totalMembercardCharge(double value);
}
