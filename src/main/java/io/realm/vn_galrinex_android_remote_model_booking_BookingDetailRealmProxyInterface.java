/*
 * Declares read and write accessor pairs for one stored booking's detail. It covers ids for
 * merchant, location, table and customer; section, table and customer text; source, status and
 * note; a Date for each step of the booking's life; and the linked group members, customer,
 * operator ids and product ids. Callers read and write the record field by field through these
 * pairs.
 */
package io.realm;

import java.util.Date;

import vn.galrinex.android.remote.model.BookingGroupMember;
import vn.galrinex.android.remote.model.customer.Customer;

public interface vn_galrinex_android_remote_model_booking_BookingDetailRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$bookingCode();
    public void realmSet$bookingCode(String value);
    /**
     * isDeleted is an int, not a boolean, so callers compare it as a number.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public int realmGet$merchantId();
    public void realmSet$merchantId(int value);
    public int realmGet$locationId();
    public void realmSet$locationId(int value);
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
     * Each stage (created, updated, booked, confirmed, check-in, canceled, finished, process) has
     * its own Date, and any of them may be null because Date is an object type.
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
    public int realmGet$numberOfGuests();
    public void realmSet$numberOfGuests(int value);
    /**
     * The group members exist twice: as a String here and as a parsed RealmList of
     * BookingGroupMember below. Nothing in these accessors links the two, so a caller that changes
     * one must also set the other if they are to match.
     */
    public String realmGet$bookingGroupMembers();
    public void realmSet$bookingGroupMembers(String value);
    public RealmList<BookingGroupMember> realmGet$bookingGroupMembersParse();
    public void realmSet$bookingGroupMembersParse(RealmList<BookingGroupMember> value);
    /**
     * A linked Customer object is kept next to the plain customerId, customerPhone and
     * customerName fields, so the same person can appear both ways.
     */
    public Customer realmGet$customer();
    public void realmSet$customer(Customer value);
    /**
     * orderId is a String here, while the booking list type declares it as a nullable Integer.
     */
    public String realmGet$orderId();
    public void realmSet$orderId(String value);
    /**
     * Operator and product ids are lists of Integer values, not links to Operator or product
     * objects.
     */
    public RealmList<Integer> realmGet$operatorId();
    public void realmSet$operatorId(RealmList<Integer> value);
    public RealmList<Integer> realmGet$productId();
    public void realmSet$productId(RealmList<Integer> value);
}
