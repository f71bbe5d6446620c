/*
 * Declares the Realm getter and setter pairs for a stored customer note. The note links to a
 * customer and can optionally link to an order and the people who created or updated it. The body
 * text is spread over content and six numbered content properties, and createdAt and updatedAt are
 * held as java.util.Date values.
 */
package io.realm;

import java.util.Date;

public interface vn_galrinex_android_remote_model_customer_customernote_CustomerNoteRealmProxyInterface {

    /**
     * creatorId, orderId and updateById are boxed Integers that may be null, unlike id, customerId
     * and isDeleted, which are primitive ints and always hold a number.
     */
    public Integer realmGet$creatorId();
    public void realmSet$creatorId(Integer value);

    public String realmGet$creatorName();
    public void realmSet$creatorName(String value);

    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);

    public String realmGet$orderCode();
    public void realmSet$orderCode(String value);

    public Integer realmGet$updateById();
    public void realmSet$updateById(Integer value);

    public String realmGet$updateByName();
    public void realmSet$updateByName(String value);

    /**
     * createdAt and updatedAt are Date values here rather than the Strings used by the customer
     * model, so they can be compared without parsing.
     */
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);

    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);

    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);

    public String realmGet$content();
    public void realmSet$content(String value);

    /**
     * content1 through content6 are independent String columns next to content. Each is read and
     * written only through its own pair, and nothing here keeps them consistent with one another.
     */
    public String realmGet$content1();
    public void realmSet$content1(String value);

    public String realmGet$content2();
    public void realmSet$content2(String value);

    public String realmGet$content3();
    public void realmSet$content3(String value);

    public String realmGet$content4();
    public void realmSet$content4(String value);

    public String realmGet$content5();
    public void realmSet$content5(String value);

    public String realmGet$content6();
    public void realmSet$content6(String value);

    public int realmGet$id();
    public void realmSet$id(int value);

    public int realmGet$customerId();
    public void realmSet$customerId(int value);

    public String realmGet$customerName();
    public void realmSet$customerName(String value);

    public String realmGet$customerPhone();
    public void realmSet$customerPhone(String value);
}
