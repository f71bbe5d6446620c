/*
 * Declares read and write accessor pairs for one booking entry. The fields are numeric ids,
 * location, section and table names, source, status and note, a Date per stage of the booking,
 * guest count, group members in both String and parsed form, operators and an order id. It shares
 * most fields with the booking detail accessors, but some are typed differently, so values cannot
 * always move straight from one to the other.
 */
package io.realm;

import java.util.Date;

import vn.galrinex.android.remote.model.BookingGroupMember;
import vn.galrinex.android.remote.model.operator.Operator;

public interface vn_galrinex_android_remote_model_booking_DataBookingRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$bookingCode();
    public void realmSet$bookingCode(String value);
    /**
     * isDeleted is an int flag, not a boolean.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);
    public int realmGet$locationId();
    public void realmSet$locationId(int value);
    /**
     * locationName is held here and not in the detail record, which keeps only locationId.
     */
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$sectionName();
    public void realmSet$sectionName(String value);
    public String realmGet$sectionId();
    public void realmSet$sectionId(String value);
    public int realmGet$tableId();
    public void realmSet$tableId(int value);
    public String realmGet$tableName();
    public void realmSet$tableName(String value);
    public String realmGet$bookingSource();
    public void realmSet$bookingSource(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * Each Date stamp can be null, so code must check for null before formatting or comparing.
     */
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$bookedAt();
    public void realmSet$bookedAt(Date value);
    public Date realmGet$confirmedAt();
    public void realmSet$confirmedAt(Date value);
    public Date realmGet$checkinAt();
    public void realmSet$checkinAt(Date value);
    public Date realmGet$canceledAt();
    public void realmSet$canceledAt(Date value);
    public Date realmGet$finishedAt();
    public void realmSet$finishedAt(Date value);
    public Date realmGet$processAt();
    public void realmSet$processAt(Date value);
    public int realmGet$estimatedDuration();
    public void realmSet$estimatedDuration(int value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public int realmGet$customerId();
    public void realmSet$customerId(int value);
    public String realmGet$customerPhone();
    public void realmSet$customerPhone(String value);
    public String realmGet$customerName();
    public void realmSet$customerName(String value);
    /**
     * The guest count accessor is named numberOfQuests here but numberOfGuests in the detail type,
     * so code mapping between the two must pair these names by hand.
     */
    public int realmGet$numberOfQuests();
    public void realmSet$numberOfQuests(int value);
    /**
     * Group members are stored both as a raw String and as a RealmList of BookingGroupMember, and
     * nothing here keeps the two in step.
     */
    public String realmGet$bookingGroupMembers();
    public void realmSet$bookingGroupMembers(String value);
    public RealmList<BookingGroupMember> realmGet$bookingGroupMembersParse();
    public void realmSet$bookingGroupMembersParse(RealmList<BookingGroupMember> value);
    /**
     * operatorId is one String here but a RealmList of Integer in the detail type, and
     * productNames is text where the detail type has a list of product ids.
     */
    public String realmGet$operatorId();
    public void realmSet$operatorId(String value);
    public String realmGet$productNames();
    public void realmSet$productNames(String value);
    /**
     * Operators are linked Operator objects, apart from the operatorId text above.
     */
    public RealmList<Operator> realmGet$operators();
    public void realmSet$operators(RealmList<Operator> value);
    /**
     * orderId is a nullable Integer here and a String in the detail type.
     */
    public Integer realmGet$orderId();
    public void realmSet$orderId(Integer value);
}
