/*
 * Maps MemberCard objects onto rows of a Realm table named "MemberCard" and moves their data
 * between unmanaged objects, JSON and that table. The proxy subclass reads and writes the row in
 * each getter and setter, using column keys that MemberCardColumnInfo resolves once from the
 * schema. To build a proxy, a caller fills the shared BaseRealm.objectContext with a Realm, a row
 * and column info, runs the constructor, then clears the context; realm$injectObjectContext copies
 * those values into proxyState. The static helpers copy, update, insert and insertOrUpdate write
 * through OsObjectBuilder or native table calls and look rows up by the integer primary key id,
 * and createDetachedCopy copies a row back into a plain object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vn.galrinex.android.remote.model.pay.MemberCard;

@SuppressWarnings("all")
public class vn_galrinex_android_remote_model_pay_MemberCardRealmProxy extends MemberCard
    implements RealmObjectProxy, vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface {

    /**
     * Holds the column key of each of the 25 persisted MemberCard properties, plus the highest
     * column index, so accessors and writers never look a column up by name on the hot path. Each
     * field is filled by name in the schema constructor and carried over field by field in
     * copy(ColumnInfo, ColumnInfo), so a new property needs a line in both places.
     */
    static final class MemberCardColumnInfo extends ColumnInfo {
        /**
         * Column key of the primary key. createOrUpdateUsingJsonObject, copyOrUpdate and the
         * insert methods pass it to their find-first lookups, and copy, update and the getter and
         * setter for id use it to reach the same cell.
         */
        long idIndex;
        long customerIdIndex;
        long customerNameIndex;
        long customerPhoneIndex;
        long cardIdIndex;
        long cardNameIndex;
        long cardTypeIndex;
        long cardColorIndex;
        long cardServiceIdIndex;
        /**
         * Column key of the only non-primary property declared as indexed in
         * createExpectedObjectSchemaInfo.
         */
        long expiryDateIndex;
        long moneySpentIndex;
        long accountBalanceIndex;
        long cardDefaultAccountBalanceIndex;
        long initUseCountIndex;
        long useCountIndex;
        long useLimitIndex;
        long isDeletedIndex;
        long isLockedIndex;
        long isRevokedIndex;
        long orderIdIndex;
        long orderCodeIndex;
        long codeIndex;
        long initLocationIdIndex;
        long initLocationNameIndex;
        long createdAtIndex;
        /**
         * Highest column index reported by the schema rather than a column key. copy and update
         * pass it to OsObjectBuilder as the size of the value buffer they fill before writing a
         * row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column key from the live schema. getObjectSchemaInfo("MemberCard")
         * depends on the table name matching the one used in createExpectedObjectSchemaInfo and
         * getSimpleClassName.
         */
        MemberCardColumnInfo(OsSchemaInfo schemaInfo) {
            // 25 is the number of columns registered below. It has to stay equal to the
            // addColumnDetails calls and to the properties declared in
            // createExpectedObjectSchemaInfo.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MemberCard");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.customerIdIndex = addColumnDetails("customerId", "customerId", objectSchemaInfo);
            this.customerNameIndex = addColumnDetails("customerName", "customerName", objectSchemaInfo);
            this.customerPhoneIndex = addColumnDetails("customerPhone", "customerPhone", objectSchemaInfo);
            this.cardIdIndex = addColumnDetails("cardId", "cardId", objectSchemaInfo);
            this.cardNameIndex = addColumnDetails("cardName", "cardName", objectSchemaInfo);
            this.cardTypeIndex = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.cardColorIndex = addColumnDetails("cardColor", "cardColor", objectSchemaInfo);
            this.cardServiceIdIndex = addColumnDetails("cardServiceId", "cardServiceId", objectSchemaInfo);
            this.expiryDateIndex = addColumnDetails("expiryDate", "expiryDate", objectSchemaInfo);
            this.moneySpentIndex = addColumnDetails("moneySpent", "moneySpent", objectSchemaInfo);
            this.accountBalanceIndex = addColumnDetails("accountBalance", "accountBalance", objectSchemaInfo);
            this.cardDefaultAccountBalanceIndex = addColumnDetails("cardDefaultAccountBalance", "cardDefaultAccountBalance", objectSchemaInfo);
            this.initUseCountIndex = addColumnDetails("initUseCount", "initUseCount", objectSchemaInfo);
            this.useCountIndex = addColumnDetails("useCount", "useCount", objectSchemaInfo);
            this.useLimitIndex = addColumnDetails("useLimit", "useLimit", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.isLockedIndex = addColumnDetails("isLocked", "isLocked", objectSchemaInfo);
            this.isRevokedIndex = addColumnDetails("isRevoked", "isRevoked", objectSchemaInfo);
            this.orderIdIndex = addColumnDetails("orderId", "orderId", objectSchemaInfo);
            this.orderCodeIndex = addColumnDetails("orderCode", "orderCode", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.initLocationIdIndex = addColumnDetails("initLocationId", "initLocationId", objectSchemaInfo);
            this.initLocationNameIndex = addColumnDetails("initLocationName", "initLocationName", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            // Read after all columns are registered so that it reflects the full table. copy and
            // update size their OsObjectBuilder from this value.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of an existing column info with the requested mutability. The superclass
         * handles shared state, and copy(src, this) then fills the 26 long fields declared here.
         */
        MemberCardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Override through which the base ColumnInfo asks for a copy of this instance. It
         * delegates to the copying constructor so the subclass fields are not lost.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MemberCardColumnInfo(this, mutable);
        }

        /**
         * Copies every column key and maxColumnIndexValue from one instance to another. Both
         * arguments are cast to MemberCardColumnInfo, so passing column info of another table
         * raises ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MemberCardColumnInfo src = (MemberCardColumnInfo) rawSrc;
            final MemberCardColumnInfo dst = (MemberCardColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.customerIdIndex = src.customerIdIndex;
            dst.customerNameIndex = src.customerNameIndex;
            dst.customerPhoneIndex = src.customerPhoneIndex;
            dst.cardIdIndex = src.cardIdIndex;
            dst.cardNameIndex = src.cardNameIndex;
            dst.cardTypeIndex = src.cardTypeIndex;
            dst.cardColorIndex = src.cardColorIndex;
            dst.cardServiceIdIndex = src.cardServiceIdIndex;
            dst.expiryDateIndex = src.expiryDateIndex;
            dst.moneySpentIndex = src.moneySpentIndex;
            dst.accountBalanceIndex = src.accountBalanceIndex;
            dst.cardDefaultAccountBalanceIndex = src.cardDefaultAccountBalanceIndex;
            dst.initUseCountIndex = src.initUseCountIndex;
            dst.useCountIndex = src.useCountIndex;
            dst.useLimitIndex = src.useLimitIndex;
            dst.isDeletedIndex = src.isDeletedIndex;
            dst.isLockedIndex = src.isLockedIndex;
            dst.isRevokedIndex = src.isRevokedIndex;
            dst.orderIdIndex = src.orderIdIndex;
            dst.orderCodeIndex = src.orderCodeIndex;
            dst.codeIndex = src.codeIndex;
            dst.initLocationIdIndex = src.initLocationIdIndex;
            dst.initLocationNameIndex = src.initLocationNameIndex;
            dst.createdAtIndex = src.createdAtIndex;
            // maxColumnIndexValue is copied with the keys because an instance missing it would
            // give OsObjectBuilder a wrong buffer size in copy and update.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo. Every
     * caller therefore sees the same 25-property description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs. Accessors dereference it without a null
     * check, so a proxy built without a filled object context fails on its first field access.
     */
    private MemberCardColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the accept-default flag and the excluded fields for this
     * proxy. Set exactly once by realm$injectObjectContext, and used by every accessor as well as
     * by equals and hashCode.
     */
    private ProxyState<MemberCard> proxyState;

    /**
     * Constructor used only inside a filled object context. proxyState is assigned nowhere except
     * realm$injectObjectContext, so that method must already have run when this body executes, or
     * this line throws NullPointerException.
     */
    vn_galrinex_android_remote_model_pay_MemberCardRealmProxy() {
        // Ends the construction phase. From here on, setters take the checked path that writes
        // straight to the row, and realmSet$id throws instead of doing nothing.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row, column info and flags out of BaseRealm.objectContext into this proxy.
     * Callers must call objectContext.set before the constructor and clear it afterwards; reading
     * an empty context would leave this proxy bound to nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return makes the method idempotent. A second call after construction keeps the
        // first binding instead of rebinding to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is read once and all fields are copied out at once, so clearing it right
        // after construction does not affect this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MemberCardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MemberCard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made during construction reach the
        // row. newProxyInstance and the lookups in copyOrUpdate pass false, while
        // createObjectInternal is called with true in the JSON path.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row after the Realm instance has passed checkIfValid.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long and the cast keeps only its low 32 bits. For example, a stored
        // 4294967301 (2^32 + 5) comes back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key cannot be changed through the proxy. During construction the call does
     * nothing, and any later call throws.
     */
    @Override
    public void realmSet$id(int value) {
        // The branch is empty because the key is written when the row is created
        // (createRowWithPrimaryKey, createObjectInternal or OsObjectBuilder), so there is nothing
        // to store here.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // checkIfValid runs first, so a closed or invalid Realm reports that problem rather
            // than the primary-key message.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Required integer column. The getter never returns null and narrows the stored long to int.
     */
    @Override
    public int realmGet$customerId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.customerIdIndex);
    }

    /**
     * Same two-phase pattern as the other setters. During construction the value is written as a
     * default only when the context accepts defaults; afterwards it is a normal checked write to
     * the row.
     */
    @Override
    public void realmSet$customerId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // Returning here drops values that MemberCard assigns while it is being
                // constructed, so a proxy over an existing row does not overwrite stored data with
                // initializer values.
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the trailing true, which marks the value as a default
            // rather than an explicit user write. The row has not finished binding, so the table
            // call is used instead of row.setLong.
            row.getTable().setLong(columnInfo.customerIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal write path. It requires an open, valid Realm; the call itself does not open a
            // write transaction.
            proxyState.getRow$realm().setLong(columnInfo.customerIdIndex, value);
        }
    }

    /**
     * Nullable string column. A null cell comes back as null rather than an empty string.
     */
    @Override
    public String realmGet$customerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customerNameIndex);
    }

    /**
     * Each non-null string is stored as is. null is turned into an explicit setNull so the cell
     * becomes null rather than being left unchanged.
     */
    @Override
    public void realmSet$customerName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null check picks setNull over setString in both phases, because the String
            // setters take the value itself and would not record the cell as null.
            if (value == null) {
                row.getTable().setNull(columnInfo.customerNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customerNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Same null split as in the construction branch, but applied to the row after the
            // validity check.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customerNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.customerNameIndex, value);
            }
        }
    }

    /**
     * Nullable string column, read directly. Unlike the Date and Double getters, it needs no
     * isNull check because getString itself can return null.
     */
    @Override
    public String realmGet$customerPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.customerPhoneIndex);
    }

    /**
     * Null and non-null handling is identical to realmSet$customerName, but on the customerPhone
     * column key.
     */
    @Override
    public void realmSet$customerPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerPhoneIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.customerPhoneIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customerPhoneIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.customerPhoneIndex, value);
            }
        }
    }

    /**
     * Required integer column, narrowed from long to int like the other int getters.
     */
    @Override
    public int realmGet$cardId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cardIdIndex);
    }

    /**
     * Primitive parameter, so there is no null branch: both phases write a long, in the
     * default-marked form during construction.
     */
    @Override
    public void realmSet$cardId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cardIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cardIdIndex, value);
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$cardName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardNameIndex);
    }

    /**
     * Writes or clears the cardName cell, and ignores the call while constructing unless defaults
     * are accepted.
     */
    @Override
    public void realmSet$cardName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardNameIndex, value);
            }
        }
    }

    /**
     * Nullable string column. Any text is accepted, because the schema gives this column no
     * constraint beyond being a string.
     */
    @Override
    public String realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardTypeIndex);
    }

    /**
     * Null clears the cell and any other string is stored, using the same two-phase rule as the
     * other setters.
     */
    @Override
    public void realmSet$cardType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardTypeIndex, value);
            }
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$cardColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardColorIndex);
    }

    /**
     * Writes or clears the cardColor cell, using the default-marked table write while the proxy is
     * still being constructed.
     */
    @Override
    public void realmSet$cardColor(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardColorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardColorIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardColorIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardColorIndex, value);
            }
        }
    }

    /**
     * Required integer column. It always yields an int, and a value stored out of int range is
     * truncated to its low 32 bits.
     */
    @Override
    public int realmGet$cardServiceId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cardServiceIdIndex);
    }

    /**
     * Primitive int setter with no null branch, following the two-phase write pattern.
     */
    @Override
    public void realmSet$cardServiceId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cardServiceIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cardServiceIdIndex, value);
        }
    }

    /**
     * Nullable date column. The explicit isNull check lets a missing value come back as null
     * rather than going through getDate.
     */
    @Override
    public Date realmGet$expiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.expiryDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.expiryDateIndex);
    }

    /**
     * Stores a Date or clears the cell, with setDate in place of setString.
     */
    @Override
    public void realmSet$expiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expiryDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.expiryDateIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.expiryDateIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.expiryDateIndex, value);
            }
        }
    }

    /**
     * Nullable double column returned boxed. Checking isNull first keeps an unset balance (null)
     * apart from a stored 0.0.
     */
    @Override
    public Double realmGet$moneySpent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.moneySpentIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.moneySpentIndex);
    }

    /**
     * Unboxes the Double only in the non-null branch, so a null argument never reaches setDouble
     * and causes a NullPointerException there.
     */
    @Override
    public void realmSet$moneySpent(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.moneySpentIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.moneySpentIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.moneySpentIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.moneySpentIndex, value);
            }
        }
    }

    /**
     * Same boxed, null-aware read as moneySpent, on the accountBalance column key.
     */
    @Override
    public Double realmGet$accountBalance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.accountBalanceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.accountBalanceIndex);
    }

    /**
     * Null clears the cell and any other value is unboxed and stored. A NaN or an infinity is
     * passed through unchanged.
     */
    @Override
    public void realmSet$accountBalance(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accountBalanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.accountBalanceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.accountBalanceIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.accountBalanceIndex, value);
            }
        }
    }

    /**
     * Boxed nullable read; null is returned when no value was ever stored.
     */
    @Override
    public Double realmGet$cardDefaultAccountBalance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cardDefaultAccountBalanceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.cardDefaultAccountBalanceIndex);
    }

    /**
     * Two-phase setter for a nullable double, in the same form as realmSet$accountBalance.
     */
    @Override
    public void realmSet$cardDefaultAccountBalance(Double value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardDefaultAccountBalanceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.cardDefaultAccountBalanceIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardDefaultAccountBalanceIndex);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.cardDefaultAccountBalanceIndex, value);
            }
        }
    }

    /**
     * Required integer column read as int after the validity check.
     */
    @Override
    public int realmGet$initUseCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.initUseCountIndex);
    }

    /**
     * Primitive setter; there is nothing to clear, since the column is required.
     */
    @Override
    public void realmSet$initUseCount(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.initUseCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.initUseCountIndex, value);
        }
    }

    /**
     * Required integer column. A stored value never comes back null; an unset one reads as
     * whatever the row holds, by default 0.
     */
    @Override
    public int realmGet$useCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.useCountIndex);
    }

    /**
     * Writes the counter as given. The setter checks neither its range nor its relation to
     * useLimit.
     */
    @Override
    public void realmSet$useCount(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.useCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.useCountIndex, value);
        }
    }

    /**
     * Required integer column narrowed to int.
     */
    @Override
    public int realmGet$useLimit() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.useLimitIndex);
    }

    /**
     * Stores any int, including negatives; nothing here enforces a relation to useCount.
     */
    @Override
    public void realmSet$useLimit(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.useLimitIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.useLimitIndex, value);
        }
    }

    /**
     * Stored as an integer column, not a boolean. The getter returns the raw number, so callers
     * decide which values count as set.
     */
    @Override
    public int realmGet$isDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isDeletedIndex);
    }

    /**
     * Accepts any int, not just 0 and 1, and writes it unchanged.
     */
    @Override
    public void realmSet$isDeleted(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isDeletedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isDeletedIndex, value);
        }
    }

    /**
     * Raw integer flag read from the required column, in the same form as isDeleted.
     */
    @Override
    public int realmGet$isLocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isLockedIndex);
    }

    /**
     * Writes the integer flag as given, in either phase.
     */
    @Override
    public void realmSet$isLocked(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isLockedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isLockedIndex, value);
        }
    }

    /**
     * Raw integer flag read from the required column.
     */
    @Override
    public int realmGet$isRevoked() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isRevokedIndex);
    }

    /**
     * Stores the given int unchanged, marked as a default while the proxy is under construction.
     */
    @Override
    public void realmSet$isRevoked(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.isRevokedIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isRevokedIndex, value);
        }
    }

    /**
     * Required integer column, narrowed from the stored long.
     */
    @Override
    public int realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIdIndex);
    }

    /**
     * Primitive setter following the two-phase pattern; there is no null case.
     */
    @Override
    public void realmSet$orderId(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderIdIndex, value);
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$orderCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orderCodeIndex);
    }

    /**
     * Stores or clears the orderCode cell; calls made during construction are ignored unless the
     * context accepts defaults.
     */
    @Override
    public void realmSet$orderCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.orderCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.orderCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.orderCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.orderCodeIndex, value);
            }
        }
    }

    /**
     * Nullable string column. It is not the primary key, so nothing here stops two rows from
     * holding the same value.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Null clears the cell and any string is stored as given.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
            }
        }
    }

    /**
     * Nullable integer column returned as a boxed Integer. The isNull check is what lets null
     * differ from 0.
     */
    @Override
    public Integer realmGet$initLocationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.initLocationIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.initLocationIdIndex);
    }

    /**
     * Unboxes only when the value is non-null, so a null Integer becomes setNull rather than a
     * NullPointerException during unboxing.
     */
    @Override
    public void realmSet$initLocationId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.initLocationIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.initLocationIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.initLocationIdIndex);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.initLocationIdIndex, value);
            }
        }
    }

    /**
     * Nullable string column read straight from the row.
     */
    @Override
    public String realmGet$initLocationName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.initLocationNameIndex);
    }

    /**
     * Two-phase string setter with the usual null-to-setNull split.
     */
    @Override
    public void realmSet$initLocationName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.initLocationNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.initLocationNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.initLocationNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.initLocationNameIndex, value);
            }
        }
    }

    /**
     * Nullable date column; returns null when the cell is null.
     */
    @Override
    public Date realmGet$createdAt() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdAtIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdAtIndex);
    }

    /**
     * Stores the Date or clears the cell, with the same rules as realmSet$expiryDate.
     */
    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.createdAtIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.createdAtIndex);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.createdAtIndex, value);
            }
        }
    }

    /**
     * Declares the table shape this proxy expects: 25 persisted properties, with id as the integer
     * primary key. getExpectedObjectSchemaInfo hands this description out, and
     * MemberCardColumnInfo resolves column keys against the live schema by the same property
     * names.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 25 here is the number of addPersistedProperty calls below and must track them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MemberCard", 25, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // Every int-typed property is declared required, which matches the getters returning
        // primitives and the JSON readers rejecting null for these keys.
        builder.addPersistedProperty("customerId", RealmFieldType.INTEGER, false, false, true);
        // Strings, Doubles, Dates and the Integer initLocationId are declared not required, which
        // is why their setters and insert code handle null.
        builder.addPersistedProperty("customerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("customerPhone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cardName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardServiceId", RealmFieldType.INTEGER, false, false, true);
        // expiryDate is the one column besides id declared with the indexed flag set.
        builder.addPersistedProperty("expiryDate", RealmFieldType.DATE, false, true, false);
        builder.addPersistedProperty("moneySpent", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("accountBalance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("cardDefaultAccountBalance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("initUseCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("useCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("useLimit", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isDeleted", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isLocked", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("isRevoked", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("orderId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("orderCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("initLocationId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("initLocationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdAt", RealmFieldType.DATE, false, false, false);
        // build() is called once from the static initializer; the result is kept in
        // expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared description built at class load; it does not rebuild it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info from the given schema. The result depends on the schema and
     * is not cached here.
     */
    public static MemberCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MemberCardColumnInfo(schemaInfo);
    }

    /**
     * Creates or refreshes a managed MemberCard from a JSONObject and writes only the keys present
     * in it. With update true and a row matching the id, that row is reused; otherwise a new row
     * is created with the JSON id, and a missing "id" key throws IllegalArgumentException. Absent
     * keys keep the row's current values, and an explicit null on a required int field throws.
     */
    public static MemberCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Empty list: the JSON path never excludes fields from default handling.
        final List<String> excludeFields = Collections.<String> emptyList();
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxy obj = null;
        // Only the update path searches for an existing row. Without update, a JSON id that is
        // already in the table is handed to createObjectInternal.
        if (update) {
            Table table = realm.getTable(MemberCard.class);
            MemberCardColumnInfo columnInfo = (MemberCardColumnInfo) realm.getSchema().getColumnInfo(MemberCard.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // With an explicit JSON null id, the lookup is skipped and rowIndex stays NO_MATCH, so
            // control falls through to creating an object with a null key.
            if (!json.isNull("id")) {
                // Reads the id as a long for the lookup, while object creation below reads it with
                // getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A found row means the update path binds a proxy to it instead of creating one.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds with the accept-default flag false, so values MemberCard sets during
                    // construction do not overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MemberCard.class), false, Collections.<String> emptyList());
                    obj = new io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy();
                } finally {
                    // Cleared in finally so that the shared context is emptied even when the
                    // constructor throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, so a new row is needed.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present but null id still creates an object, passing null as the key.
                    obj = (io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy) realm.createObjectInternal(MemberCard.class, null, true, excludeFields);
                } else {
                    // The true argument accepts default values, so values the model assigns during
                    // construction are written into the new row before the JSON keys below are
                    // applied.
                    obj = (io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy) realm.createObjectInternal(MemberCard.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Creation needs the primary key, so JSON without "id" is rejected before any row
                // is made.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // All writes below go through the proxy's setters, so they are checked writes against the
        // row that now exists.
        final vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) obj;
        // Pattern for required int fields: a missing key leaves the value alone, a null throws,
        // and anything else is read with getInt and stored.
        if (json.has("customerId")) {
            if (json.isNull("customerId")) {
                // The exception comes before any write for this key, but values already set for
                // earlier keys are not rolled back by this method.
                throw new IllegalArgumentException("Trying to set non-nullable field 'customerId' to null.");
            } else {
                objProxy.realmSet$customerId((int) json.getInt("customerId"));
            }
        }
        // Pattern for nullable fields: an explicit null clears the cell and a missing key leaves
        // it unchanged.
        if (json.has("customerName")) {
            if (json.isNull("customerName")) {
                objProxy.realmSet$customerName(null);
            } else {
                objProxy.realmSet$customerName((String) json.getString("customerName"));
            }
        }
        if (json.has("customerPhone")) {
            if (json.isNull("customerPhone")) {
                objProxy.realmSet$customerPhone(null);
            } else {
                objProxy.realmSet$customerPhone((String) json.getString("customerPhone"));
            }
        }
        if (json.has("cardId")) {
            if (json.isNull("cardId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cardId' to null.");
            } else {
                objProxy.realmSet$cardId((int) json.getInt("cardId"));
            }
        }
        if (json.has("cardName")) {
            if (json.isNull("cardName")) {
                objProxy.realmSet$cardName(null);
            } else {
                objProxy.realmSet$cardName((String) json.getString("cardName"));
            }
        }
        if (json.has("cardType")) {
            if (json.isNull("cardType")) {
                objProxy.realmSet$cardType(null);
            } else {
                objProxy.realmSet$cardType((String) json.getString("cardType"));
            }
        }
        if (json.has("cardColor")) {
            if (json.isNull("cardColor")) {
                objProxy.realmSet$cardColor(null);
            } else {
                objProxy.realmSet$cardColor((String) json.getString("cardColor"));
            }
        }
        if (json.has("cardServiceId")) {
            if (json.isNull("cardServiceId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cardServiceId' to null.");
            } else {
                objProxy.realmSet$cardServiceId((int) json.getInt("cardServiceId"));
            }
        }
        if (json.has("expiryDate")) {
            if (json.isNull("expiryDate")) {
                objProxy.realmSet$expiryDate(null);
            } else {
                // A date can arrive as a string or as a number, so the raw value is inspected
                // before it is converted.
                Object timestamp = json.get("expiryDate");
                // A string value is parsed by JsonUtils.stringToDate, and the method accepts
                // whatever format that helper understands.
                if (timestamp instanceof String) {
                    objProxy.realmSet$expiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A non-string value is read as milliseconds since the epoch; for example,
                    // 1500000000000 becomes new Date(1500000000000L).
                    objProxy.realmSet$expiryDate(new Date(json.getLong("expiryDate")));
                }
            }
        }
        // Nullable double: JSON null clears the value and a number is stored through getDouble.
        if (json.has("moneySpent")) {
            if (json.isNull("moneySpent")) {
                objProxy.realmSet$moneySpent(null);
            } else {
                objProxy.realmSet$moneySpent((double) json.getDouble("moneySpent"));
            }
        }
        if (json.has("accountBalance")) {
            if (json.isNull("accountBalance")) {
                objProxy.realmSet$accountBalance(null);
            } else {
                objProxy.realmSet$accountBalance((double) json.getDouble("accountBalance"));
            }
        }
        if (json.has("cardDefaultAccountBalance")) {
            if (json.isNull("cardDefaultAccountBalance")) {
                objProxy.realmSet$cardDefaultAccountBalance(null);
            } else {
                objProxy.realmSet$cardDefaultAccountBalance((double) json.getDouble("cardDefaultAccountBalance"));
            }
        }
        if (json.has("initUseCount")) {
            if (json.isNull("initUseCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'initUseCount' to null.");
            } else {
                objProxy.realmSet$initUseCount((int) json.getInt("initUseCount"));
            }
        }
        if (json.has("useCount")) {
            if (json.isNull("useCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useCount' to null.");
            } else {
                objProxy.realmSet$useCount((int) json.getInt("useCount"));
            }
        }
        if (json.has("useLimit")) {
            if (json.isNull("useLimit")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'useLimit' to null.");
            } else {
                objProxy.realmSet$useLimit((int) json.getInt("useLimit"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                objProxy.realmSet$isDeleted((int) json.getInt("isDeleted"));
            }
        }
        if (json.has("isLocked")) {
            if (json.isNull("isLocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocked' to null.");
            } else {
                objProxy.realmSet$isLocked((int) json.getInt("isLocked"));
            }
        }
        if (json.has("isRevoked")) {
            if (json.isNull("isRevoked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRevoked' to null.");
            } else {
                objProxy.realmSet$isRevoked((int) json.getInt("isRevoked"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
            } else {
                objProxy.realmSet$orderId((int) json.getInt("orderId"));
            }
        }
        if (json.has("orderCode")) {
            if (json.isNull("orderCode")) {
                objProxy.realmSet$orderCode(null);
            } else {
                objProxy.realmSet$orderCode((String) json.getString("orderCode"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        // Nullable integer: null clears the cell and a number goes through getInt, then is
        // autoboxed into the Integer setter.
        if (json.has("initLocationId")) {
            if (json.isNull("initLocationId")) {
                objProxy.realmSet$initLocationId(null);
            } else {
                objProxy.realmSet$initLocationId((int) json.getInt("initLocationId"));
            }
        }
        if (json.has("initLocationName")) {
            if (json.isNull("initLocationName")) {
                objProxy.realmSet$initLocationName(null);
            } else {
                objProxy.realmSet$initLocationName((String) json.getString("initLocationName"));
            }
        }
        // Same string-or-number handling as expiryDate. Unlike the stream reader, a negative
        // number is stored as a date before the epoch.
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        // Returns the managed proxy, whether it was reused or newly created, with all present keys
        // applied.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged MemberCard, then persists it with
     * copyToRealm. Keys may come in any order and unknown keys are skipped. Because nothing is
     * written until the whole object has been read, a throw part-way through leaves no row behind.
     */
    @SuppressWarnings("cast")
    public static MemberCard createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Plain object that is not attached to any Realm; its setters here are the model's own,
        // not the proxy's row writers.
        MemberCard obj = new MemberCard();
        final vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether "id" was seen, because the check can only run after the whole object has
        // been read.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // Nulls are consumed with skipValue before throwing, which keeps the reader
                // positioned past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // The id is set on the unmanaged object, so realmSet$id's construction-phase
                    // rule on the proxy does not apply here.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set only after a non-null id has been stored; a null id has already thrown
                // above.
                jsonHasPrimaryKey = true;
            } else if (name.equals("customerId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'customerId' to null.");
                } else {
                    objProxy.realmSet$customerId((int) reader.nextInt());
                }
            } else if (name.equals("customerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customerName(null);
                } else {
                    objProxy.realmSet$customerName((String) reader.nextString());
                }
            } else if (name.equals("customerPhone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$customerPhone(null);
                } else {
                    objProxy.realmSet$customerPhone((String) reader.nextString());
                }
            } else if (name.equals("cardId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cardId' to null.");
                } else {
                    objProxy.realmSet$cardId((int) reader.nextInt());
                }
            } else if (name.equals("cardName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardName(null);
                } else {
                    objProxy.realmSet$cardName((String) reader.nextString());
                }
            } else if (name.equals("cardType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardType(null);
                } else {
                    objProxy.realmSet$cardType((String) reader.nextString());
                }
            } else if (name.equals("cardColor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardColor(null);
                } else {
                    objProxy.realmSet$cardColor((String) reader.nextString());
                }
            } else if (name.equals("cardServiceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cardServiceId' to null.");
                } else {
                    objProxy.realmSet$cardServiceId((int) reader.nextInt());
                }
            } else if (name.equals("expiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$expiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$expiryDate(new Date(timestamp));
                    }
                } else {
                    // Any token other than null or a number is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$expiryDate((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("moneySpent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$moneySpent(null);
                } else {
                    objProxy.realmSet$moneySpent((double) reader.nextDouble());
                }
            } else if (name.equals("accountBalance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accountBalance(null);
                } else {
                    objProxy.realmSet$accountBalance((double) reader.nextDouble());
                }
            } else if (name.equals("cardDefaultAccountBalance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardDefaultAccountBalance(null);
                } else {
                    objProxy.realmSet$cardDefaultAccountBalance((double) reader.nextDouble());
                }
            } else if (name.equals("initUseCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'initUseCount' to null.");
                } else {
                    objProxy.realmSet$initUseCount((int) reader.nextInt());
                }
            } else if (name.equals("useCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useCount' to null.");
                } else {
                    objProxy.realmSet$useCount((int) reader.nextInt());
                }
            } else if (name.equals("useLimit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'useLimit' to null.");
                } else {
                    objProxy.realmSet$useLimit((int) reader.nextInt());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    objProxy.realmSet$isDeleted((int) reader.nextInt());
                }
            } else if (name.equals("isLocked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocked' to null.");
                } else {
                    objProxy.realmSet$isLocked((int) reader.nextInt());
                }
            } else if (name.equals("isRevoked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRevoked' to null.");
                } else {
                    objProxy.realmSet$isRevoked((int) reader.nextInt());
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
                } else {
                    objProxy.realmSet$orderId((int) reader.nextInt());
                }
            } else if (name.equals("orderCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$orderCode(null);
                } else {
                    objProxy.realmSet$orderCode((String) reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("initLocationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$initLocationId(null);
                } else {
                    objProxy.realmSet$initLocationId((int) reader.nextInt());
                }
            } else if (name.equals("initLocationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$initLocationName(null);
                } else {
                    objProxy.realmSet$initLocationName((String) reader.nextString());
                }
            } else if (name.equals("createdAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$createdAt(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$createdAt((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown keys are consumed and ignored, so extra JSON properties do not cause a
                // failure.
                reader.skipValue();
            }
        }
        // endObject runs before the primary-key check, so the reader has moved past this object
        // even when that check fails.
        reader.endObject();
        // An object that never carried "id" is rejected after parsing, and no row is created.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The only write to the Realm in this method; the fields gathered above are copied in as a
        // new row.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a fresh proxy. It fills the shared object context, constructs the
     * proxy, then clears the context, so the proxy picks up this Realm, row and column info.
     */
    private static vn_galrinex_android_remote_model_pay_MemberCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The accept-default flag false means values the model assigns while being constructed are
        // not written over the row's data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MemberCard.class), false, Collections.<String>emptyList());
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxy obj = new vn_galrinex_android_remote_model_pay_MemberCardRealmProxy();
        // Clearing right after construction keeps the binding from leaking into the next proxy
        // created on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into the given Realm, either as a new row or by updating the row with the
     * same id when update is true. The cache maps source objects to their managed results, so an
     * object reached twice in one copy operation yields one row.
     */
    @SuppressWarnings("cast")
    public static MemberCard copyOrUpdate(Realm realm, MemberCardColumnInfo columnInfo, MemberCard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed get special handling before any copying is done.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Managed objects from a Realm on another thread are rejected outright; they are
                // never copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as is, with no
                // copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this operation returns its earlier result, which
        // avoids a second row or update.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MemberCard) cachedRealmObject;
        } else {
            vn_galrinex_android_remote_model_pay_MemberCardRealmProxy realmObject = null;
            // Starts from the caller's flag and falls back to creating a row when no existing row
            // matches.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(MemberCard.class);
                long pkColumnIndex = columnInfo.idIndex;
                // Looks up the row by the source object's id; a miss switches to the copy path.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Binds a proxy to the found row without accepting defaults, so
                        // construction does not overwrite the stored fields before update writes
                        // the new ones.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.vn_galrinex_android_remote_model_pay_MemberCardRealmProxy();
                        // The proxy is cached before update runs, so a later reference to the same
                        // source in this operation finds it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // The finally block clears the shared context even when building the proxy
                        // fails.
                        objectContext.clear();
                    }
                }
            }
            // A matched row is overwritten with all of the source's fields; otherwise a new row is
            // built from them.
            if (canUpdate) {
                return update(realm, columnInfo, realmObject, object, cache, flags);
            } else {
                // The copy path also runs when update was requested but the table held no row with
                // this id.
                return copy(realm, columnInfo, object, update, cache, flags);
            }
        }
    }

    /**
     * Creates one new row holding all 25 values of an unmanaged MemberCard and returns a proxy
     * over it. The cache is checked first and filled afterwards, so the same source object maps to
     * a single managed copy.
     */
    public static MemberCard copy(Realm realm, MemberCardColumnInfo columnInfo, MemberCard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit returns the proxy created earlier in this operation without writing anything.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MemberCard) cachedRealmObject;
        } else {
            vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface realmObjectSource = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) newObject;
            Table table = realm.getTable(MemberCard.class);
            // The builder collects every value first and writes them together when the object is
            // created, with the flags passed through from the caller.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addInteger(columnInfo.customerIdIndex, realmObjectSource.realmGet$customerId());
            builder.addString(columnInfo.customerNameIndex, realmObjectSource.realmGet$customerName());
            builder.addString(columnInfo.customerPhoneIndex, realmObjectSource.realmGet$customerPhone());
            builder.addInteger(columnInfo.cardIdIndex, realmObjectSource.realmGet$cardId());
            builder.addString(columnInfo.cardNameIndex, realmObjectSource.realmGet$cardName());
            builder.addString(columnInfo.cardTypeIndex, realmObjectSource.realmGet$cardType());
            builder.addString(columnInfo.cardColorIndex, realmObjectSource.realmGet$cardColor());
            builder.addInteger(columnInfo.cardServiceIdIndex, realmObjectSource.realmGet$cardServiceId());
            builder.addDate(columnInfo.expiryDateIndex, realmObjectSource.realmGet$expiryDate());
            builder.addDouble(columnInfo.moneySpentIndex, realmObjectSource.realmGet$moneySpent());
            builder.addDouble(columnInfo.accountBalanceIndex, realmObjectSource.realmGet$accountBalance());
            builder.addDouble(columnInfo.cardDefaultAccountBalanceIndex, realmObjectSource.realmGet$cardDefaultAccountBalance());
            builder.addInteger(columnInfo.initUseCountIndex, realmObjectSource.realmGet$initUseCount());
            builder.addInteger(columnInfo.useCountIndex, realmObjectSource.realmGet$useCount());
            builder.addInteger(columnInfo.useLimitIndex, realmObjectSource.realmGet$useLimit());
            builder.addInteger(columnInfo.isDeletedIndex, realmObjectSource.realmGet$isDeleted());
            builder.addInteger(columnInfo.isLockedIndex, realmObjectSource.realmGet$isLocked());
            builder.addInteger(columnInfo.isRevokedIndex, realmObjectSource.realmGet$isRevoked());
            builder.addInteger(columnInfo.orderIdIndex, realmObjectSource.realmGet$orderId());
            builder.addString(columnInfo.orderCodeIndex, realmObjectSource.realmGet$orderCode());
            builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
            builder.addInteger(columnInfo.initLocationIdIndex, realmObjectSource.realmGet$initLocationId());
            builder.addString(columnInfo.initLocationNameIndex, realmObjectSource.realmGet$initLocationName());
            builder.addDate(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // Wraps the new row with accept-defaults off, so construction does not alter the
            // values just written.
            vn_galrinex_android_remote_model_pay_MemberCardRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // Records source-to-copy so that later references in the same operation resolve to
            // this row.
            cache.put(newObject, realmObjectCopy);

            return realmObjectCopy;
        }
    }

    /**
     * Adds one MemberCard as a new row through direct native table calls and returns its row
     * index. An object already managed by a Realm at this path is not copied; its existing row
     * index is returned. An id already in the table causes a duplicate-primary-key exception.
     */
    public static long insert(Realm realm, MemberCard object, Map<RealmModel,Long> cache) {
        // Checks that the object is a proxy with a Realm at the same path, then reuses its row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MemberCard.class);
        long tableNativePtr = table.getNativePtr();
        MemberCardColumnInfo columnInfo = (MemberCardColumnInfo) realm.getSchema().getColumnInfo(MemberCard.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed into an Object so that it can be passed to
        // throwDuplicatePrimaryKeyException below.
        Object primaryKeyValue = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created with the id already set, and later field writes target that row
        // index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
        } else {
            // Insert never overwrites: finding the id already present raises the duplicate-key
            // error.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before fields are set, keyed by the source object.
        cache.put(object, rowIndex);
        // Required ints are written unconditionally; the trailing false means they are not marked
        // as defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerId(), false);
        String realmGet$customerName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerName();
        // Null nullable fields are skipped, so the fresh row keeps its initial null for that
        // column.
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
        }
        String realmGet$customerPhone = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerPhone();
        if (realmGet$customerPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneIndex, rowIndex, realmGet$customerPhone, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardId(), false);
        String realmGet$cardName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardName();
        if (realmGet$cardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
        }
        String realmGet$cardType = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
        }
        String realmGet$cardColor = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardColor();
        if (realmGet$cardColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardColorIndex, rowIndex, realmGet$cardColor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardServiceIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardServiceId(), false);
        java.util.Date realmGet$expiryDate = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$expiryDate();
        if (realmGet$expiryDate != null) {
            // Dates are stored as millisecond timestamps taken from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
        }
        Double realmGet$moneySpent = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$moneySpent();
        if (realmGet$moneySpent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.moneySpentIndex, rowIndex, realmGet$moneySpent, false);
        }
        Double realmGet$accountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$accountBalance();
        if (realmGet$accountBalance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.accountBalanceIndex, rowIndex, realmGet$accountBalance, false);
        }
        Double realmGet$cardDefaultAccountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardDefaultAccountBalance();
        if (realmGet$cardDefaultAccountBalance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cardDefaultAccountBalanceIndex, rowIndex, realmGet$cardDefaultAccountBalance, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.initUseCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initUseCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useLimitIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useLimit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isLockedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isLocked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRevokedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isRevoked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderId(), false);
        String realmGet$orderCode = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderCode();
        if (realmGet$orderCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderCodeIndex, rowIndex, realmGet$orderCode, false);
        }
        String realmGet$code = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        Integer realmGet$initLocationId = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationId();
        if (realmGet$initLocationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.initLocationIdIndex, rowIndex, realmGet$initLocationId, false);
        }
        String realmGet$initLocationName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationName();
        if (realmGet$initLocationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initLocationNameIndex, rowIndex, realmGet$initLocationName, false);
        }
        java.util.Date realmGet$createdAt = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        }
        // The returned index identifies the row just created or reused.
        return rowIndex;
    }

    /**
     * Batch form of insert. It resolves the table, its native pointer and column info once, then
     * handles each object the same way as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MemberCard.class);
        long tableNativePtr = table.getNativePtr();
        MemberCardColumnInfo columnInfo = (MemberCardColumnInfo) realm.getSchema().getColumnInfo(MemberCard.class);
        long pkColumnIndex = columnInfo.idIndex;
        MemberCard object = null;
        while (objects.hasNext()) {
            object = (MemberCard) objects.next();
            // Objects already in the cache are skipped, so one object listed twice in the iterator
            // is inserted only once.
            if (!cache.containsKey(object)) {
                // Managed objects at this path are cached with their current row index and left
                // untouched.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the batch at this object with the duplicate-key error;
                    // rows written for earlier objects are not undone here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching before field writes makes the row index available to anything that looks
                // the object up later.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerId(), false);
                String realmGet$customerName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerName();
                if (realmGet$customerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
                }
                String realmGet$customerPhone = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerPhone();
                if (realmGet$customerPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneIndex, rowIndex, realmGet$customerPhone, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardId(), false);
                String realmGet$cardName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardName();
                if (realmGet$cardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
                }
                String realmGet$cardType = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
                }
                String realmGet$cardColor = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardColor();
                if (realmGet$cardColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardColorIndex, rowIndex, realmGet$cardColor, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardServiceIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardServiceId(), false);
                java.util.Date realmGet$expiryDate = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$expiryDate();
                if (realmGet$expiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
                }
                Double realmGet$moneySpent = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$moneySpent();
                if (realmGet$moneySpent != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.moneySpentIndex, rowIndex, realmGet$moneySpent, false);
                }
                Double realmGet$accountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$accountBalance();
                if (realmGet$accountBalance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.accountBalanceIndex, rowIndex, realmGet$accountBalance, false);
                }
                Double realmGet$cardDefaultAccountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardDefaultAccountBalance();
                if (realmGet$cardDefaultAccountBalance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.cardDefaultAccountBalanceIndex, rowIndex, realmGet$cardDefaultAccountBalance, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.initUseCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initUseCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.useLimitIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useLimit(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isLockedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isLocked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isRevokedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isRevoked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderId(), false);
                String realmGet$orderCode = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderCode();
                if (realmGet$orderCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderCodeIndex, rowIndex, realmGet$orderCode, false);
                }
                String realmGet$code = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                Integer realmGet$initLocationId = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationId();
                if (realmGet$initLocationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.initLocationIdIndex, rowIndex, realmGet$initLocationId, false);
                }
                String realmGet$initLocationName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationName();
                if (realmGet$initLocationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.initLocationNameIndex, rowIndex, realmGet$initLocationName, false);
                }
                java.util.Date realmGet$createdAt = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * causing an error. Every nullable field is written, with null turned into an explicit native
     * setNull, so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, MemberCard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MemberCard.class);
        long tableNativePtr = table.getNativePtr();
        MemberCardColumnInfo columnInfo = (MemberCardColumnInfo) realm.getSchema().getColumnInfo(MemberCard.class);
        long pkColumnIndex = columnInfo.idIndex;
        Object primaryKeyValue = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
        }
        // A new row is made only when no row holds this id; otherwise rowIndex points at the
        // existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerId(), false);
        String realmGet$customerName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerName();
        if (realmGet$customerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
        } else {
            // Unlike insert, a null here actively clears the column, because the reused row may
            // hold an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
        }
        String realmGet$customerPhone = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerPhone();
        if (realmGet$customerPhone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneIndex, rowIndex, realmGet$customerPhone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerPhoneIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardId(), false);
        String realmGet$cardName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardName();
        if (realmGet$cardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardNameIndex, rowIndex, false);
        }
        String realmGet$cardType = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, false);
        }
        String realmGet$cardColor = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardColor();
        if (realmGet$cardColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardColorIndex, rowIndex, realmGet$cardColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardColorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cardServiceIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardServiceId(), false);
        java.util.Date realmGet$expiryDate = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$expiryDate();
        if (realmGet$expiryDate != null) {
            // Dates are written as epoch milliseconds, and null dates are cleared in the else
            // branch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, false);
        }
        Double realmGet$moneySpent = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$moneySpent();
        if (realmGet$moneySpent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.moneySpentIndex, rowIndex, realmGet$moneySpent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moneySpentIndex, rowIndex, false);
        }
        Double realmGet$accountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$accountBalance();
        if (realmGet$accountBalance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.accountBalanceIndex, rowIndex, realmGet$accountBalance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accountBalanceIndex, rowIndex, false);
        }
        Double realmGet$cardDefaultAccountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardDefaultAccountBalance();
        if (realmGet$cardDefaultAccountBalance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.cardDefaultAccountBalanceIndex, rowIndex, realmGet$cardDefaultAccountBalance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardDefaultAccountBalanceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.initUseCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initUseCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.useLimitIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useLimit(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isLockedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isLocked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isRevokedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isRevoked(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderId(), false);
        String realmGet$orderCode = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderCode();
        if (realmGet$orderCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orderCodeIndex, rowIndex, realmGet$orderCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orderCodeIndex, rowIndex, false);
        }
        String realmGet$code = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        Integer realmGet$initLocationId = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationId();
        if (realmGet$initLocationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.initLocationIdIndex, rowIndex, realmGet$initLocationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initLocationIdIndex, rowIndex, false);
        }
        String realmGet$initLocationName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationName();
        if (realmGet$initLocationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initLocationNameIndex, rowIndex, realmGet$initLocationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initLocationNameIndex, rowIndex, false);
        }
        java.util.Date realmGet$createdAt = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
        }
        // Returns the row index, whether the row already existed or was just created.
        return rowIndex;
    }

    /**
     * Batch insertOrUpdate. It resolves the table pointer and column info once, then upserts each
     * object not already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MemberCard.class);
        long tableNativePtr = table.getNativePtr();
        MemberCardColumnInfo columnInfo = (MemberCardColumnInfo) realm.getSchema().getColumnInfo(MemberCard.class);
        long pkColumnIndex = columnInfo.idIndex;
        MemberCard object = null;
        while (objects.hasNext()) {
            object = (MemberCard) objects.next();
            // Cache membership makes repeated objects in the iterator a no-op after their first
            // pass.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$id());
                }
                // Recorded before the field writes, as in the single-object form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.customerIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerId(), false);
                String realmGet$customerName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerName();
                if (realmGet$customerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerNameIndex, rowIndex, realmGet$customerName, false);
                } else {
                    // Clears the column on the possibly existing row, which insert does not need
                    // to do for new rows.
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerNameIndex, rowIndex, false);
                }
                String realmGet$customerPhone = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$customerPhone();
                if (realmGet$customerPhone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customerPhoneIndex, rowIndex, realmGet$customerPhone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customerPhoneIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardId(), false);
                String realmGet$cardName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardName();
                if (realmGet$cardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardNameIndex, rowIndex, false);
                }
                String realmGet$cardType = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, false);
                }
                String realmGet$cardColor = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardColor();
                if (realmGet$cardColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardColorIndex, rowIndex, realmGet$cardColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardColorIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cardServiceIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardServiceId(), false);
                java.util.Date realmGet$expiryDate = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$expiryDate();
                if (realmGet$expiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, realmGet$expiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expiryDateIndex, rowIndex, false);
                }
                Double realmGet$moneySpent = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$moneySpent();
                if (realmGet$moneySpent != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.moneySpentIndex, rowIndex, realmGet$moneySpent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moneySpentIndex, rowIndex, false);
                }
                Double realmGet$accountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$accountBalance();
                if (realmGet$accountBalance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.accountBalanceIndex, rowIndex, realmGet$accountBalance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accountBalanceIndex, rowIndex, false);
                }
                Double realmGet$cardDefaultAccountBalance = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$cardDefaultAccountBalance();
                if (realmGet$cardDefaultAccountBalance != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.cardDefaultAccountBalanceIndex, rowIndex, realmGet$cardDefaultAccountBalance, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardDefaultAccountBalanceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.initUseCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initUseCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.useCountIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.useLimitIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$useLimit(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isLockedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isLocked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isRevokedIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$isRevoked(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderId(), false);
                String realmGet$orderCode = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$orderCode();
                if (realmGet$orderCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orderCodeIndex, rowIndex, realmGet$orderCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orderCodeIndex, rowIndex, false);
                }
                String realmGet$code = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                Integer realmGet$initLocationId = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationId();
                if (realmGet$initLocationId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.initLocationIdIndex, rowIndex, realmGet$initLocationId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.initLocationIdIndex, rowIndex, false);
                }
                String realmGet$initLocationName = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$initLocationName();
                if (realmGet$initLocationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.initLocationNameIndex, rowIndex, realmGet$initLocationName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.initLocationNameIndex, rowIndex, false);
                }
                java.util.Date realmGet$createdAt = ((vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) object).realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdAtIndex, rowIndex, realmGet$createdAt.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createdAtIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged MemberCard holding this row's values, or null when currentDepth >
     * maxDepth or the input is null; for example, currentDepth 1 with maxDepth 0 gives null. The
     * cache records the shallowest depth at which each source was copied, which lets one detach
     * operation reuse copies.
     */
    public static MemberCard createDetachedCopy(MemberCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, only a call at depth 0 gets past this check.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MemberCard unmanagedObject;
        // The first time an object is seen, a fresh MemberCard is cached along with the depth it
        // was reached at.
        if (cachedObject == null) {
            unmanagedObject = new MemberCard();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object cached at the same depth or shallower is returned as is. For example,
                // a source cached at depth 1 and met again at depth 2 is returned without copying.
                return (MemberCard)cachedObject.object;
            }
            // Met again at a shallower depth: the cached instance is refilled rather than
            // replaced, so earlier references to it stay valid.
            unmanagedObject = (MemberCard)cachedObject.object;
            // Lowers the recorded depth; for example, a source first copied at depth 3 and now met
            // at depth 1 gets minDepth 1.
            cachedObject.minDepth = currentDepth;
        }
        // Both objects are used through the accessor interface: realmGet$ reads the managed row
        // and realmSet$ writes the model's own fields.
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface unmanagedCopy = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) unmanagedObject;
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface realmSource = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) realmObject;
        // Copying id through realmSet$id is allowed here because the target is unmanaged.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$customerId(realmSource.realmGet$customerId());
        unmanagedCopy.realmSet$customerName(realmSource.realmGet$customerName());
        unmanagedCopy.realmSet$customerPhone(realmSource.realmGet$customerPhone());
        unmanagedCopy.realmSet$cardId(realmSource.realmGet$cardId());
        unmanagedCopy.realmSet$cardName(realmSource.realmGet$cardName());
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());
        unmanagedCopy.realmSet$cardColor(realmSource.realmGet$cardColor());
        unmanagedCopy.realmSet$cardServiceId(realmSource.realmGet$cardServiceId());
        unmanagedCopy.realmSet$expiryDate(realmSource.realmGet$expiryDate());
        unmanagedCopy.realmSet$moneySpent(realmSource.realmGet$moneySpent());
        unmanagedCopy.realmSet$accountBalance(realmSource.realmGet$accountBalance());
        unmanagedCopy.realmSet$cardDefaultAccountBalance(realmSource.realmGet$cardDefaultAccountBalance());
        unmanagedCopy.realmSet$initUseCount(realmSource.realmGet$initUseCount());
        unmanagedCopy.realmSet$useCount(realmSource.realmGet$useCount());
        unmanagedCopy.realmSet$useLimit(realmSource.realmGet$useLimit());
        unmanagedCopy.realmSet$isDeleted(realmSource.realmGet$isDeleted());
        unmanagedCopy.realmSet$isLocked(realmSource.realmGet$isLocked());
        unmanagedCopy.realmSet$isRevoked(realmSource.realmGet$isRevoked());
        unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
        unmanagedCopy.realmSet$orderCode(realmSource.realmGet$orderCode());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$initLocationId(realmSource.realmGet$initLocationId());
        unmanagedCopy.realmSet$initLocationName(realmSource.realmGet$initLocationName());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

        // The returned object is detached, so later changes to it do not reach the Realm.
        return unmanagedObject;
    }

    /**
     * Writes every field of newObject over the existing row behind realmObject and returns
     * realmObject. All 25 values are written, including nulls, so the row ends up matching
     * newObject rather than being merged with it.
     */
    static MemberCard update(Realm realm, MemberCardColumnInfo columnInfo, MemberCard realmObject, MemberCard newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface realmObjectTarget = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) realmObject;
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface realmObjectSource = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxyInterface) newObject;
        Table table = realm.getTable(MemberCard.class);
        // The builder collects the full set of values, then applies them to the existing object in
        // one step with the given flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The id is passed along with the other values; the row was found by this id in
        // copyOrUpdate, so the key is unchanged.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.customerIdIndex, realmObjectSource.realmGet$customerId());
        builder.addString(columnInfo.customerNameIndex, realmObjectSource.realmGet$customerName());
        builder.addString(columnInfo.customerPhoneIndex, realmObjectSource.realmGet$customerPhone());
        builder.addInteger(columnInfo.cardIdIndex, realmObjectSource.realmGet$cardId());
        builder.addString(columnInfo.cardNameIndex, realmObjectSource.realmGet$cardName());
        builder.addString(columnInfo.cardTypeIndex, realmObjectSource.realmGet$cardType());
        builder.addString(columnInfo.cardColorIndex, realmObjectSource.realmGet$cardColor());
        builder.addInteger(columnInfo.cardServiceIdIndex, realmObjectSource.realmGet$cardServiceId());
        builder.addDate(columnInfo.expiryDateIndex, realmObjectSource.realmGet$expiryDate());
        builder.addDouble(columnInfo.moneySpentIndex, realmObjectSource.realmGet$moneySpent());
        builder.addDouble(columnInfo.accountBalanceIndex, realmObjectSource.realmGet$accountBalance());
        builder.addDouble(columnInfo.cardDefaultAccountBalanceIndex, realmObjectSource.realmGet$cardDefaultAccountBalance());
        builder.addInteger(columnInfo.initUseCountIndex, realmObjectSource.realmGet$initUseCount());
        builder.addInteger(columnInfo.useCountIndex, realmObjectSource.realmGet$useCount());
        builder.addInteger(columnInfo.useLimitIndex, realmObjectSource.realmGet$useLimit());
        builder.addInteger(columnInfo.isDeletedIndex, realmObjectSource.realmGet$isDeleted());
        builder.addInteger(columnInfo.isLockedIndex, realmObjectSource.realmGet$isLocked());
        builder.addInteger(columnInfo.isRevokedIndex, realmObjectSource.realmGet$isRevoked());
        builder.addInteger(columnInfo.orderIdIndex, realmObjectSource.realmGet$orderId());
        builder.addString(columnInfo.orderCodeIndex, realmObjectSource.realmGet$orderCode());
        builder.addString(columnInfo.codeIndex, realmObjectSource.realmGet$code());
        builder.addInteger(columnInfo.initLocationIdIndex, realmObjectSource.realmGet$initLocationId());
        builder.addString(columnInfo.initLocationNameIndex, realmObjectSource.realmGet$initLocationName());
        builder.addDate(columnInfo.createdAtIndex, realmObjectSource.realmGet$createdAt());
        // Applies the collected values to the row that already exists, not to a new one.
        builder.updateExistingObject();
        // The managed target is returned because the source may be unmanaged.
        return realmObject;
    }

    /**
     * Prints all 25 fields in a fixed order, in the form MemberCard =
     * proxy[{id:5},{customerId:...},...]. Nullable fields that are null print as the text null.
     */
    @Override
    public String toString() {
        // Returns a marker string instead of reading from a deleted or closed object, whose
        // accessors would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix and brace-wrapped entries are literal text, so the output is meant for
        // reading, not for parsing back.
        StringBuilder stringBuilder = new StringBuilder("MemberCard = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerId:");
        stringBuilder.append(realmGet$customerId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerName:");
        // Calls the getter twice, once for the null test and once for the value, so each nullable
        // field is read from the row twice.
        stringBuilder.append(realmGet$customerName() != null ? realmGet$customerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerPhone:");
        stringBuilder.append(realmGet$customerPhone() != null ? realmGet$customerPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardId:");
        stringBuilder.append(realmGet$cardId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardName:");
        stringBuilder.append(realmGet$cardName() != null ? realmGet$cardName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardType:");
        stringBuilder.append(realmGet$cardType() != null ? realmGet$cardType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardColor:");
        stringBuilder.append(realmGet$cardColor() != null ? realmGet$cardColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardServiceId:");
        stringBuilder.append(realmGet$cardServiceId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expiryDate:");
        stringBuilder.append(realmGet$expiryDate() != null ? realmGet$expiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moneySpent:");
        stringBuilder.append(realmGet$moneySpent() != null ? realmGet$moneySpent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountBalance:");
        stringBuilder.append(realmGet$accountBalance() != null ? realmGet$accountBalance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardDefaultAccountBalance:");
        stringBuilder.append(realmGet$cardDefaultAccountBalance() != null ? realmGet$cardDefaultAccountBalance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initUseCount:");
        stringBuilder.append(realmGet$initUseCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useCount:");
        stringBuilder.append(realmGet$useCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{useLimit:");
        stringBuilder.append(realmGet$useLimit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocked:");
        stringBuilder.append(realmGet$isLocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRevoked:");
        stringBuilder.append(realmGet$isRevoked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderCode:");
        stringBuilder.append(realmGet$orderCode() != null ? realmGet$orderCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initLocationId:");
        stringBuilder.append(realmGet$initLocationId() != null ? realmGet$initLocationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initLocationName:");
        stringBuilder.append(realmGet$initLocationName() != null ? realmGet$initLocationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        // Entries are joined with commas and closed with a single bracket.
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding so that static helpers can check another object's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object is stored, not what it holds: the Realm path, the table name and the
     * row index, combined as 17 then 31 * result + part. This matches equals, so two proxies over
     * the same row in the same file hash the same.
     */
    @Override
    public int hashCode() {
        // Dereferences proxyState, so hashing a proxy that was never bound throws
        // NullPointerException.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Null path or table name parts add 0 rather than throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For example, index 4294967298 (2^32 + 2) becomes 2
        // ^ 1 = 3, and small indexes such as 7 stay 7.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row in the same table of the same Realm
     * file. Field values are not compared, so changing a field does not affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a plain MemberCard never equals a proxy even when
        // their fields match.
        if (o == null || getClass() != o.getClass()) return false;
        vn_galrinex_android_remote_model_pay_MemberCardRealmProxy aMemberCard = (vn_galrinex_android_remote_model_pay_MemberCardRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMemberCard.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMemberCard.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aMemberCard.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the same table name used by the schema builder and column info lookup.
     */
    public static String getSimpleClassName() {
        return "MemberCard";
    }

    /**
     * Holds the internal class name as a constant so it can be used without calling a method.
     */
    public static final class ClassNameHelper {
        /**
         * Must match getSimpleClassName and the name passed to OsObjectSchemaInfo.Builder.
         */
        public static final String INTERNAL_CLASS_NAME = "MemberCard";
    }
}
