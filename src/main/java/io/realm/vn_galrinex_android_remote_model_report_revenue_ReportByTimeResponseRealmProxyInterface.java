/*
 * Declares Realm accessors for a report response: an int status, a string message and one linked
 * DataOfTime holding the report body.
 */
package io.realm;

import vn.galrinex.android.remote.model.report.revenue.DataOfTime;

public interface vn_galrinex_android_remote_model_report_revenue_ReportByTimeResponseRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public DataOfTime realmGet$data();
    public void realmSet$data(DataOfTime value);
}
