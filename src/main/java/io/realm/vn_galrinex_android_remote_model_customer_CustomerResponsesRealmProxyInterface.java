/*
 * Declares accessor pairs for a stored customer response: int status and id, a String message and
 * one linked DataCustomer object.
 */
package io.realm;

import vn.galrinex.android.remote.model.customer.DataCustomer;

public interface vn_galrinex_android_remote_model_customer_CustomerResponsesRealmProxyInterface {
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public DataCustomer realmGet$dataCustomer();
    public void realmSet$dataCustomer(DataCustomer value);
}
