/*
 * Maps the DataOfTime model onto a Realm table. Each proxy wraps one table row, and its
 * realmGet$/realmSet$ accessors read or write single columns through that row, using the column
 * keys held in DataOfTimeColumnInfo. The schema has one link list to DataReportByTime, one
 * integer, thirteen doubles and five required strings. Static helpers build the expected schema,
 * create managed objects from a JSONObject or a JsonReader stream, copy unmanaged objects into a
 * Realm, bulk-write rows through native table calls, and make unmanaged copies down to a depth
 * limit. In the copy and insert paths, nested DataReportByTime items go to that type's proxy with
 * the same cache map, so an item reached twice maps to one row. A proxy's ProxyState must be set
 * from the thread-local object context before its constructor body runs, and newProxyInstance is
 * the shown method that fills that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vn.galrinex.android.remote.model.report.revenue.DataOfTime;
import vn.galrinex.android.remote.model.report.revenue.DataReportByTime;

/**
 * Managed view of a DataOfTime row: it extends the model so callers can use it wherever a
 * DataOfTime is expected, and it replaces every field access with a column read or write on the
 * row held in proxyState. The proxy interface lets the static helpers call realmGet$/realmSet$ the
 * same way on both managed proxies and plain unmanaged DataOfTime objects.
 */
public class vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy extends DataOfTime
    implements RealmObjectProxy, vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface {

    /**
     * Column keys for the DataOfTime table, looked up by property name in the schema that Realm
     * opened. Accessors never use fixed positions; they always go through these fields. Renaming a
     * model property therefore has to change the name strings here and in
     * createExpectedObjectSchemaInfo together.
     */
    static final class DataOfTimeColumnInfo extends ColumnInfo {
        /**
         * Key of the link-list column. It is passed to getModelList or OsList to reach the row's
         * list of DataReportByTime links, not to a scalar getter.
         */
        long dataReportByTimeIndex;
        long totalOrderIndex;
        long totalRevenueIndex;
        long totalCardIndex;
        long totalMembercardChargeIndex;
        long totalCashIndex;
        long totalDebtIndex;
        long totalPaymentCardIndex;
        long totalPaymentCashIndex;
        long totalPaymentDebtCardIndex;
        long totalPaymentDebtCashIndex;
        long totalPaymentDebtTransferIndex;
        long totalPaymentTransferIndex;
        long totalTipIndex;
        long totalVoucherIndex;
        long startDateIndex;
        long endDateIndex;
        long reportByIndex;
        long locationIdIndex;
        long locationNameIndex;
        /**
         * Highest column index that the schema reports for this table. copy() passes it to
         * OsObjectBuilder as the builder's key-column argument, and the copy method below carries
         * it along with the twenty column keys.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all twenty column keys from the opened schema. super(20) sizes the base class
         * for that count. Each addColumnDetails call passes the same string as both the Java field
         * name and the internal column name, because no property is renamed in storage.
         */
        DataOfTimeColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            // The lookup name has to match INTERNAL_CLASS_NAME and the name given to the schema
            // builder; if they differ, the schema lookup cannot find this class's object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DataOfTime");
            this.dataReportByTimeIndex = addColumnDetails("dataReportByTime", "dataReportByTime", objectSchemaInfo);
            this.totalOrderIndex = addColumnDetails("totalOrder", "totalOrder", objectSchemaInfo);
            this.totalRevenueIndex = addColumnDetails("totalRevenue", "totalRevenue", objectSchemaInfo);
            this.totalCardIndex = addColumnDetails("totalCard", "totalCard", objectSchemaInfo);
            this.totalMembercardChargeIndex = addColumnDetails("totalMembercardCharge", "totalMembercardCharge", objectSchemaInfo);
            this.totalCashIndex = addColumnDetails("totalCash", "totalCash", objectSchemaInfo);
            this.totalDebtIndex = addColumnDetails("totalDebt", "totalDebt", objectSchemaInfo);
            this.totalPaymentCardIndex = addColumnDetails("totalPaymentCard", "totalPaymentCard", objectSchemaInfo);
            this.totalPaymentCashIndex = addColumnDetails("totalPaymentCash", "totalPaymentCash", objectSchemaInfo);
            this.totalPaymentDebtCardIndex = addColumnDetails("totalPaymentDebtCard", "totalPaymentDebtCard", objectSchemaInfo);
            this.totalPaymentDebtCashIndex = addColumnDetails("totalPaymentDebtCash", "totalPaymentDebtCash", objectSchemaInfo);
            this.totalPaymentDebtTransferIndex = addColumnDetails("totalPaymentDebtTransfer", "totalPaymentDebtTransfer", objectSchemaInfo);
            this.totalPaymentTransferIndex = addColumnDetails("totalPaymentTransfer", "totalPaymentTransfer", objectSchemaInfo);
            this.totalTipIndex = addColumnDetails("totalTip", "totalTip", objectSchemaInfo);
            this.totalVoucherIndex = addColumnDetails("totalVoucher", "totalVoucher", objectSchemaInfo);
            this.startDateIndex = addColumnDetails("startDate", "startDate", objectSchemaInfo);
            this.endDateIndex = addColumnDetails("endDate", "endDate", objectSchemaInfo);
            this.reportByIndex = addColumnDetails("reportBy", "reportBy", objectSchemaInfo);
            this.locationIdIndex = addColumnDetails("locationId", "locationId", objectSchemaInfo);
            this.locationNameIndex = addColumnDetails("locationName", "locationName", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a mutable or immutable copy of another column-info object. The base constructor
         * copies the shared state, and copy(src, this) then fills in the twenty-one typed key
         * fields, which the base class does not know about.
         */
        DataOfTimeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DataOfTimeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DataOfTimeColumnInfo src = (DataOfTimeColumnInfo) rawSrc;
            final DataOfTimeColumnInfo dst = (DataOfTimeColumnInfo) rawDst;
            dst.dataReportByTimeIndex = src.dataReportByTimeIndex;
            dst.totalOrderIndex = src.totalOrderIndex;
            dst.totalRevenueIndex = src.totalRevenueIndex;
            dst.totalCardIndex = src.totalCardIndex;
            dst.totalMembercardChargeIndex = src.totalMembercardChargeIndex;
            dst.totalCashIndex = src.totalCashIndex;
            dst.totalDebtIndex = src.totalDebtIndex;
            dst.totalPaymentCardIndex = src.totalPaymentCardIndex;
            dst.totalPaymentCashIndex = src.totalPaymentCashIndex;
            dst.totalPaymentDebtCardIndex = src.totalPaymentDebtCardIndex;
            dst.totalPaymentDebtCashIndex = src.totalPaymentDebtCashIndex;
            dst.totalPaymentDebtTransferIndex = src.totalPaymentDebtTransferIndex;
            dst.totalPaymentTransferIndex = src.totalPaymentTransferIndex;
            dst.totalTipIndex = src.totalTipIndex;
            dst.totalVoucherIndex = src.totalVoucherIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.reportByIndex = src.reportByIndex;
            dst.locationIdIndex = src.locationIdIndex;
            dst.locationNameIndex = src.locationNameIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class loads, and handed out by getExpectedObjectSchemaInfo. Every
     * caller therefore shares the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys taken from the object context in realm$injectObjectContext. They stay fixed for
     * the life of this proxy.
     */
    private DataOfTimeColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the construction flag and the default-value settings for this
     * proxy. It is null until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<DataOfTime> proxyState;
    /**
     * Cached wrapper around the row's native link list. It is created on the first call to
     * realmGet$dataReportByTime and returned on every later call, so callers share one RealmList
     * instance per proxy.
     */
    private RealmList<DataReportByTime> dataReportByTimeRealmList;

    /**
     * proxyState has to be non-null by the time this body runs. realm$injectObjectContext is the
     * only shown method that assigns it. Marking construction finished switches every setter from
     * the default-value branch to the normal checked-write branch.
     */
    vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread. It has to have been filled with set(...) on this thread
        // beforehand, as newProxyInstance does; otherwise the column info and row read here are
        // whatever that thread's context holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DataOfTimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DataOfTime>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<DataReportByTime> realmGet$dataReportByTime() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (dataReportByTimeRealmList != null) {
            return dataReportByTimeRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.dataReportByTimeIndex);
            dataReportByTimeRealmList = new RealmList<DataReportByTime>(DataReportByTime.class, osList, proxyState.getRealm$realm());
            return dataReportByTimeRealmList;
        }
    }

    /**
     * Replaces the contents of the row's DataReportByTime link list with the given items in order.
     * A null value empties the list. During construction the call may be skipped entirely, and
     * unmanaged items are first copied into the Realm. Every item must end up as a managed proxy
     * of this Realm; checkValidObject rejects anything else before its row index is linked.
     */
    public void realmSet$dataReportByTime(RealmList<DataReportByTime> value) {
        if (proxyState.isUnderConstruction()) {
            // While the proxy is still under construction, a context that does not accept default
            // values drops the write. newProxyInstance passes false, so wrapping an existing row
            // never overwrites its stored list with a model default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts dataReportByTime on the exclude list when the
            // JSON carries that key, so any default list from the model constructor is ignored and
            // the JSON value is applied afterwards.
            if (proxyState.getExcludeFields$realm().contains("dataReportByTime")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DataReportByTime> original = value;
                value = new RealmList<DataReportByTime>();
                for (DataReportByTime item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here both paths write to the native list, so the Realm must still be open and
        // valid. Fetching the list by column key each time also covers calls made before the
        // RealmList cache exists.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.dataReportByTimeIndex);
        // When the sizes match, each slot is overwritten in place. For example, with three items
        // in value and three links, setRow runs for indices 0, 1 and 2 and nothing is removed.
        // This avoids clearing first, which would empty the source too when value wraps this same
        // native list.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // A null item, or a proxy from another Realm, is rejected here before the cast to
                // RealmObjectProxy and the row-index read.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Mismatched sizes, or a null value, clear every existing link first. For example,
            // with two items against three links, all three are removed and then two are added.
            links.removeAll();
            if (value == null) {
                // A null value leaves the list empty instead of failing; this is how JSON null and
                // a depth-limited detached copy clear the link list.
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * The column stores a 64-bit integer. The int cast keeps only its low 32 bits, which
     * round-trips exactly for values written through the int setter.
     */
    public int realmGet$totalOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalOrderIndex);
    }

    /**
     * This pattern is repeated by every scalar setter below. During construction the value is
     * written only if the context accepts defaults, and it goes straight to the table with the
     * final true marking it as a default-value write. After construction the Realm validity is
     * checked first and the value goes through the row.
     */
    public void realmSet$totalOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The row is fetched once and its table and index are used directly. The validity
            // check is skipped on this branch because the proxy is still being set up by Realm
            // itself.
            row.getTable().setLong(columnInfo.totalOrderIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Writing through the row requires an open Realm in a write transaction; checkIfValid
            // on the line above catches a closed Realm before the native call is made.
            proxyState.getRow$realm().setLong(columnInfo.totalOrderIndex, value);
        }
    }

    /**
     * Reads the stored double as is; the cast changes nothing. No default is applied here, so a
     * new row reads whatever value its column was created with.
     */
    public double realmGet$totalRevenue() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalRevenueIndex);
    }

    /**
     * Uses the same construction/default branching as realmSet$totalOrder, but with a double
     * column. The value is stored as given, with no range or sign check.
     */
    public void realmSet$totalRevenue(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalRevenueIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalRevenueIndex, value);
        }
    }

    /**
     * Same read path as totalRevenue, keyed by totalCardIndex.
     */
    public double realmGet$totalCard() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalCardIndex);
    }

    /**
     * Writes totalCard with the same default-value rule as the other double setters.
     */
    public void realmSet$totalCard(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalCardIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalCardIndex, value);
        }
    }

    /**
     * Reads the member-card charge total from its own double column.
     */
    public double realmGet$totalMembercardCharge() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalMembercardChargeIndex);
    }

    /**
     * During construction with defaults disabled this write is dropped; otherwise it goes to
     * totalMembercardChargeIndex.
     */
    public void realmSet$totalMembercardCharge(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalMembercardChargeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalMembercardChargeIndex, value);
        }
    }

    /**
     * Returns the totalCash double column for this row.
     */
    public double realmGet$totalCash() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalCashIndex);
    }

    /**
     * The cash total follows the same two-branch write as every other numeric setter.
     */
    public void realmSet$totalCash(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalCashIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalCashIndex, value);
        }
    }

    /**
     * Returns the totalDebt double column. Negative values are stored and read back unchanged,
     * since no sign check is made.
     */
    public double realmGet$totalDebt() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalDebtIndex);
    }

    /**
     * The debt total is written through the same default/normal branches.
     */
    public void realmSet$totalDebt(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalDebtIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalDebtIndex, value);
        }
    }

    /**
     * Reads the totalPaymentCard double column.
     */
    public double realmGet$totalPaymentCard() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPaymentCardIndex);
    }

    /**
     * Writes to totalPaymentCardIndex. Note that this column is distinct from totalCardIndex; the
     * two keys must not be swapped.
     */
    public void realmSet$totalPaymentCard(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPaymentCardIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalPaymentCardIndex, value);
        }
    }

    /**
     * Reads the totalPaymentCash double column.
     */
    public double realmGet$totalPaymentCash() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPaymentCashIndex);
    }

    /**
     * Writes to totalPaymentCashIndex, which is kept apart from totalCashIndex.
     */
    public void realmSet$totalPaymentCash(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPaymentCashIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalPaymentCashIndex, value);
        }
    }

    /**
     * Reads the totalPaymentDebtCard double column.
     */
    public double realmGet$totalPaymentDebtCard() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPaymentDebtCardIndex);
    }

    /**
     * Writes to totalPaymentDebtCardIndex under the usual construction rule.
     */
    public void realmSet$totalPaymentDebtCard(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPaymentDebtCardIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalPaymentDebtCardIndex, value);
        }
    }

    /**
     * Reads the totalPaymentDebtCash double column.
     */
    public double realmGet$totalPaymentDebtCash() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPaymentDebtCashIndex);
    }

    /**
     * Writes to totalPaymentDebtCashIndex under the usual construction rule.
     */
    public void realmSet$totalPaymentDebtCash(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPaymentDebtCashIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalPaymentDebtCashIndex, value);
        }
    }

    /**
     * Reads the totalPaymentDebtTransfer double column.
     */
    public double realmGet$totalPaymentDebtTransfer() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPaymentDebtTransferIndex);
    }

    /**
     * Writes to totalPaymentDebtTransferIndex under the usual construction rule.
     */
    public void realmSet$totalPaymentDebtTransfer(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPaymentDebtTransferIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalPaymentDebtTransferIndex, value);
        }
    }

    /**
     * Reads the totalPaymentTransfer double column.
     */
    public double realmGet$totalPaymentTransfer() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalPaymentTransferIndex);
    }

    /**
     * Writes to totalPaymentTransferIndex under the usual construction rule.
     */
    public void realmSet$totalPaymentTransfer(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalPaymentTransferIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalPaymentTransferIndex, value);
        }
    }

    /**
     * Reads the totalTip double column.
     */
    public double realmGet$totalTip() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalTipIndex);
    }

    /**
     * Writes to totalTipIndex under the usual construction rule.
     */
    public void realmSet$totalTip(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalTipIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalTipIndex, value);
        }
    }

    /**
     * Reads the totalVoucher double column.
     */
    public double realmGet$totalVoucher() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.totalVoucherIndex);
    }

    /**
     * Writes totalVoucher. It is the last of the thirteen double columns and is handled like the
     * others.
     */
    public void realmSet$totalVoucher(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.totalVoucherIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setDouble(columnInfo.totalVoucherIndex, value);
        }
    }

    /**
     * Returns the stored string for startDate. The schema marks the column as required.
     */
    public String realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startDateIndex);
    }

    /**
     * This pattern is repeated by the string setters below. The null check comes after the
     * default-value test, so during construction with defaults disabled a null is dropped silently
     * instead of throwing. In every other case a null throws IllegalArgumentException before
     * anything is written.
     */
    public void realmSet$startDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            }
            row.getTable().setString(columnInfo.startDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'startDate' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.startDateIndex, value);
        }
    }

    /**
     * Reads the required endDate string column.
     */
    public String realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.endDateIndex);
    }

    /**
     * The same rules apply as for startDate: reject null, except when a construction-time write is
     * being dropped anyway.
     */
    public void realmSet$endDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            }
            row.getTable().setString(columnInfo.endDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'endDate' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.endDateIndex, value);
        }
    }

    /**
     * Reads the required reportBy string column.
     */
    public String realmGet$reportBy() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reportByIndex);
    }

    /**
     * A null reportBy throws unless the write is being skipped during construction.
     */
    public void realmSet$reportBy(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reportBy' to null.");
            }
            row.getTable().setString(columnInfo.reportByIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reportBy' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.reportByIndex, value);
        }
    }

    /**
     * Reads the required locationId string column.
     */
    public String realmGet$locationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationIdIndex);
    }

    /**
     * A null locationId throws unless the write is being skipped during construction.
     */
    public void realmSet$locationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
            }
            row.getTable().setString(columnInfo.locationIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.locationIdIndex, value);
        }
    }

    /**
     * Reads the required locationName string column.
     */
    public String realmGet$locationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationNameIndex);
    }

    /**
     * A null locationName throws unless the write is being skipped during construction.
     */
    public void realmSet$locationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationName' to null.");
            }
            row.getTable().setString(columnInfo.locationNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'locationName' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.locationNameIndex, value);
        }
    }

    /**
     * Describes the table that the model expects: class name DataOfTime, with room for the twenty
     * properties added below. Property names and types here must agree with the column lookups in
     * DataOfTimeColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DataOfTime", 20, 0);
        // The one link property: an ordered list of links to rows of the DataReportByTime class.
        builder.addPersistedLinkProperty("dataReportByTime", RealmFieldType.LIST, "DataReportByTime");
        // The flags are primary key false, indexed false and required true. The table therefore
        // has no primary key, which is why the insert methods below always create a new row.
        builder.addPersistedProperty("totalOrder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("totalRevenue", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalCard", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalMembercardCharge", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalCash", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalDebt", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalPaymentCard", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalPaymentCash", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalPaymentDebtCard", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalPaymentDebtCash", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalPaymentDebtTransfer", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalPaymentTransfer", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalTip", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("totalVoucher", RealmFieldType.DOUBLE, false, false, true);
        // The five string columns are required as well. This matches the setters, which throw on
        // null.
        builder.addPersistedProperty("startDate", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("endDate", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("reportBy", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("locationId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("locationName", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; callers should not modify it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys from an opened schema. The schema must contain a DataOfTime object
     * schema.
     */
    public static DataOfTimeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DataOfTimeColumnInfo(schemaInfo);
    }

    /**
     * Returns the same string as INTERNAL_CLASS_NAME and the schema builder's class name.
     */
    public static String getSimpleClassName() {
        return "DataOfTime";
    }

    /**
     * Internal table name, exposed as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DataOfTime";
    }

    /**
     * Creates a new managed DataOfTime from a JSONObject and applies every key that is present.
     * Missing keys keep the constructor or column defaults. A null for a numeric key throws, and a
     * null for a string key reaches a setter that throws. The update flag is only passed on to the
     * nested DataReportByTime objects; this object is always a new row. It must run inside a write
     * transaction, because it creates objects.
     */
    @SuppressWarnings("cast")
    public static DataOfTime createOrUpdateUsingJsonObject(Realm realm,
            JSONObject json, boolean update) throws JSONException {
        // Holds at most one name, dataReportByTime, so that the construction-time list setter
        // skips the model's default list when the JSON supplies its own.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("dataReportByTime")) {
            excludeFields.add("dataReportByTime");
        }
        // Creating the object with true lets construction-time setters apply defaults, except for
        // the names in excludeFields. realmSet$dataReportByTime checks exactly these two settings.
        DataOfTime obj = realm.createObjectInternal(DataOfTime.class, true, excludeFields);
        final vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) obj;
        if (json.has("dataReportByTime")) {
            // A JSON null for the list goes through the setter, which removes every link and
            // returns.
            if (json.isNull("dataReportByTime")) {
                objProxy.realmSet$dataReportByTime(null);
            } else {
                // The managed list is cleared and then refilled in array order. Each element is
                // built by the nested proxy's JSON factory, and update is passed through. For
                // example, an array of two objects yields exactly two links, whatever the list
                // held before.
                objProxy.realmGet$dataReportByTime().clear();
                JSONArray array = json.getJSONArray("dataReportByTime");
                for (int i = 0; i < array.length(); i++) {
                    DataReportByTime item = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dataReportByTime().add(item);
                }
            }
        }
        // Each numeric key is optional. If it is present, it must be non-null; a null throws
        // before the setter is called, so earlier fields stay written in the new object.
        if (json.has("totalOrder")) {
            if (json.isNull("totalOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalOrder' to null.");
            } else {
                // getInt coerces JSON numbers and numeric strings the way org.json does, so a
                // value such as 3.7 arrives as 3.
                objProxy.realmSet$totalOrder((int) json.getInt("totalOrder"));
            }
        }
        if (json.has("totalRevenue")) {
            if (json.isNull("totalRevenue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalRevenue' to null.");
            } else {
                objProxy.realmSet$totalRevenue((double) json.getDouble("totalRevenue"));
            }
        }
        if (json.has("totalCard")) {
            if (json.isNull("totalCard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalCard' to null.");
            } else {
                objProxy.realmSet$totalCard((double) json.getDouble("totalCard"));
            }
        }
        if (json.has("totalMembercardCharge")) {
            if (json.isNull("totalMembercardCharge")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalMembercardCharge' to null.");
            } else {
                objProxy.realmSet$totalMembercardCharge((double) json.getDouble("totalMembercardCharge"));
            }
        }
        if (json.has("totalCash")) {
            if (json.isNull("totalCash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalCash' to null.");
            } else {
                objProxy.realmSet$totalCash((double) json.getDouble("totalCash"));
            }
        }
        if (json.has("totalDebt")) {
            if (json.isNull("totalDebt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalDebt' to null.");
            } else {
                objProxy.realmSet$totalDebt((double) json.getDouble("totalDebt"));
            }
        }
        if (json.has("totalPaymentCard")) {
            if (json.isNull("totalPaymentCard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentCard' to null.");
            } else {
                objProxy.realmSet$totalPaymentCard((double) json.getDouble("totalPaymentCard"));
            }
        }
        if (json.has("totalPaymentCash")) {
            if (json.isNull("totalPaymentCash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentCash' to null.");
            } else {
                objProxy.realmSet$totalPaymentCash((double) json.getDouble("totalPaymentCash"));
            }
        }
        if (json.has("totalPaymentDebtCard")) {
            if (json.isNull("totalPaymentDebtCard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentDebtCard' to null.");
            } else {
                objProxy.realmSet$totalPaymentDebtCard((double) json.getDouble("totalPaymentDebtCard"));
            }
        }
        if (json.has("totalPaymentDebtCash")) {
            if (json.isNull("totalPaymentDebtCash")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentDebtCash' to null.");
            } else {
                objProxy.realmSet$totalPaymentDebtCash((double) json.getDouble("totalPaymentDebtCash"));
            }
        }
        if (json.has("totalPaymentDebtTransfer")) {
            if (json.isNull("totalPaymentDebtTransfer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentDebtTransfer' to null.");
            } else {
                objProxy.realmSet$totalPaymentDebtTransfer((double) json.getDouble("totalPaymentDebtTransfer"));
            }
        }
        if (json.has("totalPaymentTransfer")) {
            if (json.isNull("totalPaymentTransfer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentTransfer' to null.");
            } else {
                objProxy.realmSet$totalPaymentTransfer((double) json.getDouble("totalPaymentTransfer"));
            }
        }
        if (json.has("totalTip")) {
            if (json.isNull("totalTip")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalTip' to null.");
            } else {
                objProxy.realmSet$totalTip((double) json.getDouble("totalTip"));
            }
        }
        if (json.has("totalVoucher")) {
            if (json.isNull("totalVoucher")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalVoucher' to null.");
            } else {
                objProxy.realmSet$totalVoucher((double) json.getDouble("totalVoucher"));
            }
        }
        // A JSON null for a required string is passed to the setter, which is past construction at
        // this point and throws IllegalArgumentException.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                objProxy.realmSet$startDate(null);
            } else {
                // getString is org.json's coercing read, so a JSON number under this key is stored
                // as its text form.
                objProxy.realmSet$startDate((String) json.getString("startDate"));
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                objProxy.realmSet$endDate(null);
            } else {
                objProxy.realmSet$endDate((String) json.getString("endDate"));
            }
        }
        if (json.has("reportBy")) {
            if (json.isNull("reportBy")) {
                objProxy.realmSet$reportBy(null);
            } else {
                objProxy.realmSet$reportBy((String) json.getString("reportBy"));
            }
        }
        if (json.has("locationId")) {
            if (json.isNull("locationId")) {
                objProxy.realmSet$locationId(null);
            } else {
                objProxy.realmSet$locationId((String) json.getString("locationId"));
            }
        }
        if (json.has("locationName")) {
            if (json.isNull("locationName")) {
                objProxy.realmSet$locationName(null);
            } else {
                objProxy.realmSet$locationName((String) json.getString("locationName"));
            }
        }
        // Returns the managed object created above, not a copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged DataOfTime, then copies it into
     * the Realm in a single copyToRealm call at the end. If parsing fails part way, the exception
     * escapes before anything is copied.
     */
    @SuppressWarnings("cast")
    public static DataOfTime createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final DataOfTime obj = new DataOfTime();
        final vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) obj;
        // The reader must sit just before an object's opening brace. endObject at the end consumes
        // the matching closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dataReportByTime")) {
                // The null token is consumed first so that the reader stays aligned. The unmanaged
                // setter then stores null, which copy() later treats as no list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dataReportByTime(null);
                } else {
                    // A fresh list is installed before the array is read, so an empty JSON array
                    // still produces an empty list instead of null.
                    objProxy.realmSet$dataReportByTime(new RealmList<DataReportByTime>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by the nested proxy's stream factory with
                        // the same reader. That call consumes exactly one object, leaving the
                        // reader on the next element or on the closing bracket.
                        DataReportByTime item = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dataReportByTime().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("totalOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null value is consumed before the throw, so the reader stays positioned
                    // after the value if a caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalOrder' to null.");
                } else {
                    objProxy.realmSet$totalOrder((int) reader.nextInt());
                }
            } else if (name.equals("totalRevenue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalRevenue' to null.");
                } else {
                    objProxy.realmSet$totalRevenue((double) reader.nextDouble());
                }
            } else if (name.equals("totalCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalCard' to null.");
                } else {
                    objProxy.realmSet$totalCard((double) reader.nextDouble());
                }
            } else if (name.equals("totalMembercardCharge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalMembercardCharge' to null.");
                } else {
                    objProxy.realmSet$totalMembercardCharge((double) reader.nextDouble());
                }
            } else if (name.equals("totalCash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalCash' to null.");
                } else {
                    objProxy.realmSet$totalCash((double) reader.nextDouble());
                }
            } else if (name.equals("totalDebt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalDebt' to null.");
                } else {
                    objProxy.realmSet$totalDebt((double) reader.nextDouble());
                }
            } else if (name.equals("totalPaymentCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentCard' to null.");
                } else {
                    objProxy.realmSet$totalPaymentCard((double) reader.nextDouble());
                }
            } else if (name.equals("totalPaymentCash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentCash' to null.");
                } else {
                    objProxy.realmSet$totalPaymentCash((double) reader.nextDouble());
                }
            } else if (name.equals("totalPaymentDebtCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentDebtCard' to null.");
                } else {
                    objProxy.realmSet$totalPaymentDebtCard((double) reader.nextDouble());
                }
            } else if (name.equals("totalPaymentDebtCash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentDebtCash' to null.");
                } else {
                    objProxy.realmSet$totalPaymentDebtCash((double) reader.nextDouble());
                }
            } else if (name.equals("totalPaymentDebtTransfer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentDebtTransfer' to null.");
                } else {
                    objProxy.realmSet$totalPaymentDebtTransfer((double) reader.nextDouble());
                }
            } else if (name.equals("totalPaymentTransfer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalPaymentTransfer' to null.");
                } else {
                    objProxy.realmSet$totalPaymentTransfer((double) reader.nextDouble());
                }
            } else if (name.equals("totalTip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalTip' to null.");
                } else {
                    objProxy.realmSet$totalTip((double) reader.nextDouble());
                }
            } else if (name.equals("totalVoucher")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'totalVoucher' to null.");
                } else {
                    objProxy.realmSet$totalVoucher((double) reader.nextDouble());
                }
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // For string keys a JSON null is stored in the unmanaged object. The
                    // required-column rule is then enforced at copyToRealm time, not here.
                    objProxy.realmSet$startDate(null);
                } else {
                    objProxy.realmSet$startDate((String) reader.nextString());
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$endDate(null);
                } else {
                    objProxy.realmSet$endDate((String) reader.nextString());
                }
            } else if (name.equals("reportBy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reportBy(null);
                } else {
                    objProxy.realmSet$reportBy((String) reader.nextString());
                }
            } else if (name.equals("locationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationId(null);
                } else {
                    objProxy.realmSet$locationId((String) reader.nextString());
                }
            } else if (name.equals("locationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$locationName(null);
                } else {
                    objProxy.realmSet$locationName((String) reader.nextString());
                }
            } else {
                // Keys the model does not know are skipped together with their whole value,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The copyToRealm call needs an open write transaction on this Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context is filled, the constructor is
     * run (it reads the context through realm$injectObjectContext), and the context is cleared
     * afterwards so that a later construction on this thread cannot pick up this row.
     */
    private static vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false disables default values, so the proxy's construction-time setters do not
        // overwrite data the row already holds. The empty list means no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DataOfTime.class), false, Collections.<String>emptyList());
        vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy obj = new vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed DataOfTime for the given object. If the object is already managed by a
     * Realm at the same path, it is returned unchanged. If this call has already copied it, the
     * cached copy is returned. Otherwise the object is copied into a new row.
     */
    public static DataOfTime copyOrUpdate(Realm realm, DataOfTimeColumnInfo columnInfo, DataOfTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only a proxy with a Realm attached is managed; an unmanaged proxy falls through and
            // is copied like a plain object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A managed object from a Realm instance on another thread is rejected outright,
                // even when both instances point to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path: the object already lives here, so no new row is
                // made. A managed object from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made during this copy operation, so an
        // object reached twice in one graph is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DataOfTime) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes all scalar columns of newObject through an OsObjectBuilder, creates the row,
     * registers the new proxy in the cache, and only then copies the link list. Each list item is
     * reused from the cache or copied through the nested proxy's copyOrUpdate. Strings are passed
     * as they are, so required-column null handling depends on the builder.
     */
    public static DataOfTime copy(Realm realm, DataOfTimeColumnInfo columnInfo, DataOfTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy is also reachable without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DataOfTime) cachedRealmObject;
        }

        vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface realmObjectSource = (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) newObject;
        Table table = realm.getTable(DataOfTime.class);
        // The builder is given maxColumnIndexValue as its key-column argument. It is not a column
        // that this method writes.
        long pkColumnKey = columnInfo.maxColumnIndexValue;
        OsObjectBuilder builder = new OsObjectBuilder(table, pkColumnKey, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.totalOrderIndex, realmObjectSource.realmGet$totalOrder());
        builder.addDouble(columnInfo.totalRevenueIndex, realmObjectSource.realmGet$totalRevenue());
        builder.addDouble(columnInfo.totalCardIndex, realmObjectSource.realmGet$totalCard());
        builder.addDouble(columnInfo.totalMembercardChargeIndex, realmObjectSource.realmGet$totalMembercardCharge());
        builder.addDouble(columnInfo.totalCashIndex, realmObjectSource.realmGet$totalCash());
        builder.addDouble(columnInfo.totalDebtIndex, realmObjectSource.realmGet$totalDebt());
        builder.addDouble(columnInfo.totalPaymentCardIndex, realmObjectSource.realmGet$totalPaymentCard());
        builder.addDouble(columnInfo.totalPaymentCashIndex, realmObjectSource.realmGet$totalPaymentCash());
        builder.addDouble(columnInfo.totalPaymentDebtCardIndex, realmObjectSource.realmGet$totalPaymentDebtCard());
        builder.addDouble(columnInfo.totalPaymentDebtCashIndex, realmObjectSource.realmGet$totalPaymentDebtCash());
        builder.addDouble(columnInfo.totalPaymentDebtTransferIndex, realmObjectSource.realmGet$totalPaymentDebtTransfer());
        builder.addDouble(columnInfo.totalPaymentTransferIndex, realmObjectSource.realmGet$totalPaymentTransfer());
        builder.addDouble(columnInfo.totalTipIndex, realmObjectSource.realmGet$totalTip());
        builder.addDouble(columnInfo.totalVoucherIndex, realmObjectSource.realmGet$totalVoucher());
        builder.addString(columnInfo.startDateIndex, realmObjectSource.realmGet$startDate());
        builder.addString(columnInfo.endDateIndex, realmObjectSource.realmGet$endDate());
        builder.addString(columnInfo.reportByIndex, realmObjectSource.realmGet$reportBy());
        builder.addString(columnInfo.locationIdIndex, realmObjectSource.realmGet$locationId());
        builder.addString(columnInfo.locationNameIndex, realmObjectSource.realmGet$locationName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<DataReportByTime> dataReportByTimeList = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) newObject).realmGet$dataReportByTime();
        // A null source list is skipped, so the new row keeps the empty list it was created with.
        if (dataReportByTimeList != null) {
            RealmList<DataReportByTime> dataReportByTimeManagedList = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) realmObjectCopy).realmGet$dataReportByTime();
            // Clears any links the new proxy's list might hold before the ordered re-add, so the
            // result mirrors the source list exactly.
            dataReportByTimeManagedList.clear();
            for (int i = 0; i < dataReportByTimeList.size(); i++) {
                DataReportByTime dataReportByTimeItem = dataReportByTimeList.get(i);
                // An item already copied in this operation is linked to its existing proxy.
                // Duplicates in the list therefore produce repeated links to one row, not extra
                // rows.
                DataReportByTime cachedItem = (DataReportByTime) cache.get(dataReportByTimeItem);
                if (cachedItem != null) {
                    dataReportByTimeManagedList.add(cachedItem);
                } else {
                    // Uncached items are copied with the column info that the Realm's schema holds
                    // for DataReportByTime, passing the same cache and flags so that the nested
                    // graph shares deduplication.
                    dataReportByTimeManagedList.add(vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.copyOrUpdate(realm, (vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.DataReportByTimeColumnInfo) realm.getSchema().getColumnInfo(DataReportByTime.class), dataReportByTimeItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls, without creating a proxy, and
     * returns the row's index. The cache maps objects to row keys; the list loop uses it to reuse
     * a row already written in this operation, and the single-object path here neither reads it
     * for this object nor checks threads.
     */
    public static long insert(Realm realm, DataOfTime object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm at the same path is not written again; its existing
        // row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DataOfTime.class);
        long tableNativePtr = table.getNativePtr();
        DataOfTimeColumnInfo columnInfo = (DataOfTimeColumnInfo) realm.getSchema().getColumnInfo(DataOfTime.class);
        // The row is created and cached before the list is written, so a nested item that links
        // back to this object resolves to this key.
        long key = OsObject.createRow(table);
        cache.put(object, key);

        RealmList<DataReportByTime> dataReportByTimeList = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$dataReportByTime();
        if (dataReportByTimeList != null) {
            // Opens the new row's link list directly through its column key. The list is only
            // appended to, never cleared, because the row was just created.
            OsList dataReportByTimeOsList = new OsList(table.getUncheckedRow(key), columnInfo.dataReportByTimeIndex);
            for (DataReportByTime dataReportByTimeItem : dataReportByTimeList) {
                // If a nested item has been inserted before in this operation, its cached key is
                // linked; otherwise it is inserted now and its new key is used. For example, the
                // same item appearing twice gives two links to one row.
                Long cacheItemIndexdataReportByTime = cache.get(dataReportByTimeItem);
                if (cacheItemIndexdataReportByTime == null) {
                    cacheItemIndexdataReportByTime = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insert(realm, dataReportByTimeItem, cache);
                }
                dataReportByTimeOsList.addRow(cacheItemIndexdataReportByTime);
            }
        }

        // The final false marks these as ordinary writes, not default values. The int from
        // totalOrder is widened to a long for the column.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalOrderIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalOrder(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalRevenueIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalRevenue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalCard(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalMembercardChargeIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalMembercardCharge(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalCash(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalDebtIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalDebt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentCard(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentCash(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentDebtCard(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentDebtCash(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentDebtTransfer(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentTransfer(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalTipIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalTip(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalVoucherIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalVoucher(), false);
        String realmGet$startDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$startDate();
        // A null string is skipped instead of written, so the column keeps whatever value the new
        // row was created with.
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, key, realmGet$startDate, false);
        }
        String realmGet$endDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, key, realmGet$endDate, false);
        }
        String realmGet$reportBy = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$reportBy();
        if (realmGet$reportBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportByIndex, key, realmGet$reportBy, false);
        }
        String realmGet$locationId = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$locationId();
        if (realmGet$locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, key, realmGet$locationId, false);
        }
        String realmGet$locationName = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$locationName();
        if (realmGet$locationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, key, realmGet$locationName, false);
        }
        return key;
    }

    /**
     * Applies the single-object insert logic to every object in the iterator, fetching the table,
     * native pointer and column info only once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DataOfTime.class);
        long tableNativePtr = table.getNativePtr();
        DataOfTimeColumnInfo columnInfo = (DataOfTimeColumnInfo) realm.getSchema().getColumnInfo(DataOfTime.class);
        DataOfTime object = null;
        while (objects.hasNext()) {
            object = (DataOfTime) objects.next();
            // An object already keyed in the cache, by this batch, an earlier one, or a nested
            // insert, is not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same-Realm managed objects are recorded with their existing row index, so later list
            // items that point to them link to that row.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Every remaining object gets a fresh row. The rest of the loop body matches the
            // single-object insert step for step.
            long key = OsObject.createRow(table);
            cache.put(object, key);

            RealmList<DataReportByTime> dataReportByTimeList = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$dataReportByTime();
            if (dataReportByTimeList != null) {
                OsList dataReportByTimeOsList = new OsList(table.getUncheckedRow(key), columnInfo.dataReportByTimeIndex);
                for (DataReportByTime dataReportByTimeItem : dataReportByTimeList) {
                    Long cacheItemIndexdataReportByTime = cache.get(dataReportByTimeItem);
                    if (cacheItemIndexdataReportByTime == null) {
                        cacheItemIndexdataReportByTime = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insert(realm, dataReportByTimeItem, cache);
                    }
                    dataReportByTimeOsList.addRow(cacheItemIndexdataReportByTime);
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.totalOrderIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalOrder(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalRevenueIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalRevenue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalCard(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalMembercardChargeIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalMembercardCharge(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalCash(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDebtIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalDebt(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentCard(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentCash(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentDebtCard(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentDebtCash(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentDebtTransfer(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalPaymentTransfer(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalTipIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalTip(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalVoucherIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$totalVoucher(), false);
            String realmGet$startDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, key, realmGet$startDate, false);
            }
            String realmGet$endDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, key, realmGet$endDate, false);
            }
            String realmGet$reportBy = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$reportBy();
            if (realmGet$reportBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportByIndex, key, realmGet$reportBy, false);
            }
            String realmGet$locationId = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$locationId();
            if (realmGet$locationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, key, realmGet$locationId, false);
            }
            String realmGet$locationName = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface)object).realmGet$locationName();
            if (realmGet$locationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, key, realmGet$locationName, false);
            }
        }
    }

    /**
     * Writes one object through native calls like insert, except that the nested items go through
     * DataReportByTime's insertOrUpdate and null strings are written with nativeSetNull instead of
     * being skipped. The table has no primary key, so this method never looks up an existing row;
     * each call on an unmanaged object creates a new row.
     */
    public static long insertOrUpdate(Realm realm, DataOfTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DataOfTime.class);
        long tableNativePtr = table.getNativePtr();
        DataOfTimeColumnInfo columnInfo = (DataOfTimeColumnInfo) realm.getSchema().getColumnInfo(DataOfTime.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);

        // The OsList is opened before the comparison because the size check reads the length of
        // the new row's list.
        OsList dataReportByTimeOsList = new OsList(table.getUncheckedRow(key), columnInfo.dataReportByTimeIndex);
        RealmList<DataReportByTime> dataReportByTimeList = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$dataReportByTime();
        // The size comparison is made against the list of the row created just above. For example,
        // an empty source list against an empty row list takes this branch and its loop runs zero
        // times.
        if (dataReportByTimeList != null && dataReportByTimeList.size() == dataReportByTimeOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = dataReportByTimeList.size();
            for (int i = 0; i < objects; i++) {
                DataReportByTime dataReportByTimeItem = dataReportByTimeList.get(i);
                Long cacheItemIndexdataReportByTime = cache.get(dataReportByTimeItem);
                if (cacheItemIndexdataReportByTime == null) {
                    cacheItemIndexdataReportByTime = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insertOrUpdate(realm, dataReportByTimeItem, cache);
                }
                // setRow overwrites slot i. This requires the target list to already have an entry
                // at i, which is what the size check guarantees.
                dataReportByTimeOsList.setRow(i, cacheItemIndexdataReportByTime);
            }
        } else {
            // With differing sizes or a null source, the row's list is emptied first. A null
            // source then leaves it empty.
            dataReportByTimeOsList.removeAll();
            if (dataReportByTimeList != null) {
                for (DataReportByTime dataReportByTimeItem : dataReportByTimeList) {
                    Long cacheItemIndexdataReportByTime = cache.get(dataReportByTimeItem);
                    if (cacheItemIndexdataReportByTime == null) {
                        cacheItemIndexdataReportByTime = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insertOrUpdate(realm, dataReportByTimeItem, cache);
                    }
                    dataReportByTimeOsList.addRow(cacheItemIndexdataReportByTime);
                }
            }
        }

        Table.nativeSetLong(tableNativePtr, columnInfo.totalOrderIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalOrder(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalRevenueIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalRevenue(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalCard(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalMembercardChargeIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalMembercardCharge(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalCash(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalDebtIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalDebt(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentCard(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentCash(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentDebtCard(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentDebtCash(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentDebtTransfer(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentTransfer(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalTipIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalTip(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.totalVoucherIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalVoucher(), false);
        String realmGet$startDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, key, realmGet$startDate, false);
        } else {
            // A null string is written out as a null value in the column instead of leaving the
            // column untouched, as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, key, false);
        }
        String realmGet$endDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, key, realmGet$endDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, key, false);
        }
        String realmGet$reportBy = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$reportBy();
        if (realmGet$reportBy != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportByIndex, key, realmGet$reportBy, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportByIndex, key, false);
        }
        String realmGet$locationId = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$locationId();
        if (realmGet$locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, key, realmGet$locationId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, key, false);
        }
        String realmGet$locationName = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$locationName();
        if (realmGet$locationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, key, realmGet$locationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationNameIndex, key, false);
        }
        return key;
    }

    /**
     * The batch form of insertOrUpdate. Cached and same-Realm objects are skipped exactly as in
     * the batch insert, and each remaining object is written as in the single-object
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DataOfTime.class);
        long tableNativePtr = table.getNativePtr();
        DataOfTimeColumnInfo columnInfo = (DataOfTimeColumnInfo) realm.getSchema().getColumnInfo(DataOfTime.class);
        DataOfTime object = null;
        while (objects.hasNext()) {
            object = (DataOfTime) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long key = OsObject.createRow(table);
            cache.put(object, key);

            // Opened for each object, because each new row has its own list.
            OsList dataReportByTimeOsList = new OsList(table.getUncheckedRow(key), columnInfo.dataReportByTimeIndex);
            RealmList<DataReportByTime> dataReportByTimeList = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$dataReportByTime();
            if (dataReportByTimeList != null && dataReportByTimeList.size() == dataReportByTimeOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int size = dataReportByTimeList.size();
                for (int i = 0; i < size; i++) {
                    DataReportByTime dataReportByTimeItem = dataReportByTimeList.get(i);
                    Long cacheItemIndexdataReportByTime = cache.get(dataReportByTimeItem);
                    if (cacheItemIndexdataReportByTime == null) {
                        cacheItemIndexdataReportByTime = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insertOrUpdate(realm, dataReportByTimeItem, cache);
                    }
                    dataReportByTimeOsList.setRow(i, cacheItemIndexdataReportByTime);
                }
            } else {
                dataReportByTimeOsList.removeAll();
                if (dataReportByTimeList != null) {
                    for (DataReportByTime dataReportByTimeItem : dataReportByTimeList) {
                        Long cacheItemIndexdataReportByTime = cache.get(dataReportByTimeItem);
                        if (cacheItemIndexdataReportByTime == null) {
                            cacheItemIndexdataReportByTime = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.insertOrUpdate(realm, dataReportByTimeItem, cache);
                        }
                        dataReportByTimeOsList.addRow(cacheItemIndexdataReportByTime);
                    }
                }
            }

            Table.nativeSetLong(tableNativePtr, columnInfo.totalOrderIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalOrder(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalRevenueIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalRevenue(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalCard(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalMembercardChargeIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalMembercardCharge(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalCash(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalDebtIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalDebt(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentCard(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentCash(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCardIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentDebtCard(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtCashIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentDebtCash(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentDebtTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentDebtTransfer(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalPaymentTransferIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalPaymentTransfer(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalTipIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalTip(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.totalVoucherIndex, key, ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$totalVoucher(), false);
            String realmGet$startDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$startDate();
            if (realmGet$startDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startDateIndex, key, realmGet$startDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, key, false);
            }
            String realmGet$endDate = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$endDate();
            if (realmGet$endDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endDateIndex, key, realmGet$endDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, key, false);
            }
            String realmGet$reportBy = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$reportBy();
            if (realmGet$reportBy != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.reportByIndex, key, realmGet$reportBy, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.reportByIndex, key, false);
            }
            String realmGet$locationId = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$locationId();
            if (realmGet$locationId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, key, realmGet$locationId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, key, false);
            }
            String realmGet$locationName = ((vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) object).realmGet$locationName();
            if (realmGet$locationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.locationNameIndex, key, realmGet$locationName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.locationNameIndex, key, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed DataOfTime, following links down to maxDepth. The
     * cache is keyed by source object, so a shared or cyclic object maps to one unmanaged
     * instance. The method returns null when the depth is exceeded or when the source is null.
     */
    public static DataOfTime createDetachedCopy(DataOfTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth starts at the caller's value. For example, with maxDepth 1 the top object at depth
        // 0 is copied, its list items at depth 1 are copied, and anything at depth 2 becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DataOfTime unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DataOfTime) cachedObject.object;
            } else {
                unmanagedObject = (DataOfTime) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new DataOfTime();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface unmanagedCopy = (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) unmanagedObject;
        vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface realmSource = (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxyInterface) realmObject;

        // Deep copy of dataReportByTime
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$dataReportByTime(null);
        } else {
            RealmList<DataReportByTime> manageddataReportByTimeList = realmSource.realmGet$dataReportByTime();
            RealmList<DataReportByTime> unmanageddataReportByTimeList = new RealmList<DataReportByTime>();
            unmanagedCopy.realmSet$dataReportByTime(unmanageddataReportByTimeList);
            // Each list item is copied one level deeper with the shared cache. For example, at
            // currentDepth 0 the items are copied at depth 1, and a null result is added to the
            // list as a null entry.
            int nextDepth = currentDepth + 1;
            int size = manageddataReportByTimeList.size();
            for (int i = 0; i < size; i++) {
                DataReportByTime item = vn_galrinex_android_remote_model_report_revenue_DataReportByTimeRealmProxy.createDetachedCopy(manageddataReportByTimeList.get(i), nextDepth, maxDepth, cache);
                unmanageddataReportByTimeList.add(item);
            }
        }

        // Deep copy of totalOrder
        unmanagedCopy.realmSet$totalOrder(realmSource.realmGet$totalOrder());

        // Deep copy of totalRevenue
        unmanagedCopy.realmSet$totalRevenue(realmSource.realmGet$totalRevenue());

        // Deep copy of totalCard
        unmanagedCopy.realmSet$totalCard(realmSource.realmGet$totalCard());

        // Deep copy of totalMembercardCharge
        unmanagedCopy.realmSet$totalMembercardCharge(realmSource.realmGet$totalMembercardCharge());

        // Deep copy of totalCash
        unmanagedCopy.realmSet$totalCash(realmSource.realmGet$totalCash());

        // Deep copy of totalDebt
        unmanagedCopy.realmSet$totalDebt(realmSource.realmGet$totalDebt());

        // Deep copy of totalPaymentCard
        unmanagedCopy.realmSet$totalPaymentCard(realmSource.realmGet$totalPaymentCard());

        // Deep copy of totalPaymentCash
        unmanagedCopy.realmSet$totalPaymentCash(realmSource.realmGet$totalPaymentCash());

        // Deep copy of totalPaymentDebtCard
        unmanagedCopy.realmSet$totalPaymentDebtCard(realmSource.realmGet$totalPaymentDebtCard());

        // Deep copy of totalPaymentDebtCash
        unmanagedCopy.realmSet$totalPaymentDebtCash(realmSource.realmGet$totalPaymentDebtCash());

        // Deep copy of totalPaymentDebtTransfer
        unmanagedCopy.realmSet$totalPaymentDebtTransfer(realmSource.realmGet$totalPaymentDebtTransfer());

        // Deep copy of totalPaymentTransfer
        unmanagedCopy.realmSet$totalPaymentTransfer(realmSource.realmGet$totalPaymentTransfer());

        // Deep copy of totalTip
        unmanagedCopy.realmSet$totalTip(realmSource.realmGet$totalTip());

        // Deep copy of totalVoucher
        unmanagedCopy.realmSet$totalVoucher(realmSource.realmGet$totalVoucher());

        // Deep copy of startDate
        unmanagedCopy.realmSet$startDate(realmSource.realmGet$startDate());

        // Deep copy of endDate
        unmanagedCopy.realmSet$endDate(realmSource.realmGet$endDate());

        // Deep copy of reportBy
        unmanagedCopy.realmSet$reportBy(realmSource.realmGet$reportBy());

        // Deep copy of locationId
        unmanagedCopy.realmSet$locationId(realmSource.realmGet$locationId());

        // Deep copy of locationName
        unmanagedCopy.realmSet$locationName(realmSource.realmGet$locationName());

        // The scalar fields were copied through the unmanaged setters, which store plain Java
        // fields, so no Realm access happens on the copy.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DataOfTime = proxy[");
        stringBuilder.append("{dataReportByTime:");
        // Only the size of the link list is printed, not its items, so printing never walks nested
        // objects.
        stringBuilder.append("RealmList<DataReportByTime>[").append(realmGet$dataReportByTime().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalOrder:");
        stringBuilder.append(realmGet$totalOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalRevenue:");
        stringBuilder.append(realmGet$totalRevenue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCard:");
        stringBuilder.append(realmGet$totalCard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalMembercardCharge:");
        stringBuilder.append(realmGet$totalMembercardCharge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalCash:");
        stringBuilder.append(realmGet$totalCash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalDebt:");
        stringBuilder.append(realmGet$totalDebt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPaymentCard:");
        stringBuilder.append(realmGet$totalPaymentCard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPaymentCash:");
        stringBuilder.append(realmGet$totalPaymentCash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPaymentDebtCard:");
        stringBuilder.append(realmGet$totalPaymentDebtCard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPaymentDebtCash:");
        stringBuilder.append(realmGet$totalPaymentDebtCash());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPaymentDebtTransfer:");
        stringBuilder.append(realmGet$totalPaymentDebtTransfer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPaymentTransfer:");
        stringBuilder.append(realmGet$totalPaymentTransfer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalTip:");
        stringBuilder.append(realmGet$totalTip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalVoucher:");
        stringBuilder.append(realmGet$totalVoucher());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportBy:");
        stringBuilder.append(realmGet$reportBy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationName:");
        stringBuilder.append(realmGet$locationName());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-folding the high 32 bits of the 64-bit index into the low ones keeps large indices
        // from all hashing by their low bits alone.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a proxy is never equal to an unmanaged DataOfTime, even one
        // with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy aDataOfTime = (vn_galrinex_android_remote_model_report_revenue_DataOfTimeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDataOfTime.proxyState.getRealm$realm().getPath();
        // Paths are compared null-tolerantly: two null paths count as equal, and a single null
        // counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDataOfTime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is on row index alone, because path and table have already been shown to
        // match.
        return proxyState.getRow$realm().getIndex() == aDataOfTime.proxyState.getRow$realm().getIndex();
    }
}
