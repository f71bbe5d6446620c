/*
 * Declares the get and set pairs for a member card applied to an order. These pairs cover the
 * card's code, name, type and text id, and the amount charged to it.
 */
package io.realm;

public interface vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface {
    public String realmGet$cardCode();
    public String realmGet$cardName();
    public String realmGet$cardType();
    public String realmGet$cardId();
    /**
     * Boxed `Float`, so it may be null. The order line's `chargeInCard` is a `Double`, so moving a
     * value between them changes precision.
     */
    public Float realmGet$chargedInCard();
    public int realmGet$id();
    public void realmSet$cardCode(String value);
    public void realmSet$cardName(String value);
    public void realmSet$cardType(String value);
    public void realmSet$cardId(String value);
    public void realmSet$chargedInCard(Float value);
    public void realmSet$id(int value);
}
