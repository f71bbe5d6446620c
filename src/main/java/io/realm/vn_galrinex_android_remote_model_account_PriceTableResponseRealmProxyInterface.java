/*
 * Declares accessor pairs for a stored price table response: an int status, a String message and
 * one linked DataListPriceTable holding the tier data.
 */
package io.realm;

import vn.galrinex.android.remote.model.account.DataListPriceTable;

public interface vn_galrinex_android_remote_model_account_PriceTableResponseRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public DataListPriceTable realmGet$dataListPriceTable();
    public void realmSet$dataListPriceTable(DataListPriceTable value);
}
