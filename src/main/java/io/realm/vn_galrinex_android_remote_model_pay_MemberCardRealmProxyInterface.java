/*
 * Declares one realmGet$/realmSet$ pair per stored field of MemberCard, which Realm's proxy
 * implements so that reads and writes go to the database row rather than to plain fields. The
 * interface fixes only the names and types of those accessors.
 */
package io.realm;

import java.util.Date;

/**
 * Realm accessor contract for MemberCard. moneySpent, accountBalance, cardDefaultAccountBalance
 * and initLocationId are boxed, so they may read back as null; the other numbers are primitives.
 */
public interface vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface {
    /**
     * Primitive int fields such as id can never read back as null.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    public String realmGet$customerPhone();
    public void realmSet$customerPhone(String value);
    public int realmGet$cardId();
    public void realmSet$cardId(int value);
    public String realmGet$cardName();
    public void realmSet$cardName(String value);
    public String realmGet$cardType();
    public void realmSet$cardType(String value);
    public String realmGet$cardColor();
    public void realmSet$cardColor(String value);
    public int realmGet$cardServiceId();
    public void realmSet$cardServiceId(int value);
    public Date realmGet$expiryDate();
    public void realmSet$expiryDate(Date value);
    /**
     * Unboxing a null from these Double getters into a double throws NullPointerException.
     */
    public Double realmGet$moneySpent();
    public void realmSet$moneySpent(Double value);
    public Double realmGet$accountBalance();
    public void realmSet$accountBalance(Double value);
    public Double realmGet$cardDefaultAccountBalance();
    public void realmSet$cardDefaultAccountBalance(Double value);
    public int realmGet$initUseCount();
    public void realmSet$initUseCount(int value);
    public int realmGet$useCount();
    public void realmSet$useCount(int value);
    public int realmGet$useLimit();
    public void realmSet$useLimit(int value);
    /**
     * isDeleted, isLocked and isRevoked are stored as int rather than boolean, so callers test
     * their numeric value.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$isLocked();
    public void realmSet$isLocked(int value);
    public int realmGet$isRevoked();
    public void realmSet$isRevoked(int value);
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public String realmGet$orderCode();
    public void realmSet$orderCode(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * initLocationId is the only boxed id; id, customerId, cardId, cardServiceId and orderId are
     * primitive ints.
     */
    public Integer realmGet$initLocationId();
    public void realmSet$initLocationId(Integer value);
    public String realmGet$initLocationName();
    public void realmSet$initLocationName(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
}
