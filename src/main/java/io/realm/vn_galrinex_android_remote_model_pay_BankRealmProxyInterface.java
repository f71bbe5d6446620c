/*
 * Declares the get and set pairs for a merchant bank account record. The record holds owner,
 * number and bank name text, `Date` timestamps, and four `int` flags (`isDeleted`, `isDefault`,
 * `use4card`, `use4transfer`).
 */
package io.realm;

import java.util.Date;

public interface vn_galrinex_android_remote_model_pay_BankRealmProxyInterface {
    public int realmGet$id();
    public Date realmGet$updatedAt();
    public Date realmGet$createdAt();
    public int realmGet$merchantId();
    /**
     * These flags are primitive `int`s, not `boolean`s, so they can never be null. No allowed
     * range is set by this interface.
     */
    public int realmGet$isDeleted();
    public int realmGet$isDefault();
    public String realmGet$accountOwner();
    public String realmGet$accountNumber();
    public String realmGet$bankName();
    public int realmGet$use4card();
    public int realmGet$use4transfer();
    public void realmSet$id(int value);
    public void realmSet$updatedAt(Date value);
    public void realmSet$createdAt(Date value);
    public void realmSet$merchantId(int value);
    public void realmSet$isDeleted(int value);
    public void realmSet$isDefault(int value);
    public void realmSet$accountOwner(String value);
    public void realmSet$accountNumber(String value);
    public void realmSet$bankName(String value);
    public void realmSet$use4card(int value);
    public void realmSet$use4transfer(int value);
}
