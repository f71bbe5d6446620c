/*
 * Binds a UsedVoucher model to one row of the "UsedVoucher" table in a Realm file. Each
 * realmGet$/realmSet$ accessor reads or writes one column, using indices held in
 * UsedVoucherColumnInfo and the realm, row and flags held in ProxyState. A proxy is built by
 * newProxyInstance, which loads a thread-local object context that realm$injectObjectContext reads
 * while the proxy is being constructed. The static methods move values into the realm from a
 * JSONObject, a JSON stream, another object (copyOrUpdate/copy) or a batch
 * (insert/insertOrUpdate), and createDetachedCopy moves them out to an unmanaged object. Each of
 * these methods takes a cache keyed by source object, so a source seen twice in one operation maps
 * to one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vn.galrinex.android.remote.model.order.UsedVoucher;

@SuppressWarnings("all")
public class vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy extends UsedVoucher
        implements RealmObjectProxy, vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface {

    /**
     * Holds the native column index of each persisted UsedVoucher field, resolved by name against
     * the live schema, so that accessors and copy never rely on fixed column positions.
     */
    static final class UsedVoucherColumnInfo extends ColumnInfo {
        long merchantIdIndex;
        long voucherIdIndex;
        long voucherNameIndex;
        long voucherCodeIndex;
        long voucherValueIndex;
        long idIndex;
        /**
         * Highest column index in the table's schema; copy passes it to OsObjectBuilder together
         * with the per-field indices.
         */
        long maxColumnIndexValue;

        UsedVoucherColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of addColumnDetails calls below. Adding or removing a persisted
            // field means changing this count, those calls, and the property count in
            // createExpectedObjectSchemaInfo together.
            super(6);
            // Looks the class up under "UsedVoucher", the same name returned by getSimpleClassName
            // and held in ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UsedVoucher");
            // Each call records the field-to-column mapping and returns the column's index. Here
            // the Java field name and the stored column name are identical for all six fields.
            this.merchantIdIndex = addColumnDetails("merchantId", "merchantId", objectSchemaInfo);
            this.voucherIdIndex = addColumnDetails("voucherId", "voucherId", objectSchemaInfo);
            this.voucherNameIndex = addColumnDetails("voucherName", "voucherName", objectSchemaInfo);
            this.voucherCodeIndex = addColumnDetails("voucherCode", "voucherCode", objectSchemaInfo);
            this.voucherValueIndex = addColumnDetails("voucherValue", "voucherValue", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean). The subclass index fields are filled by copy(src, this), so the
         * copy carries the same six indices and the same max index as the source.
         */
        UsedVoucherColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new column-info object with the same indices, with the mutability flag
            // passed through to the superclass.
            return new UsedVoucherColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume UsedVoucherColumnInfo arguments; passing any other ColumnInfo
            // subtype throws ClassCastException here.
            final UsedVoucherColumnInfo src = (UsedVoucherColumnInfo) rawSrc;
            final UsedVoucherColumnInfo dst = (UsedVoucherColumnInfo) rawDst;
            dst.merchantIdIndex = src.merchantIdIndex;
            dst.voucherIdIndex = src.voucherIdIndex;
            dst.voucherNameIndex = src.voucherNameIndex;
            dst.voucherCodeIndex = src.voucherCodeIndex;
            dst.voucherValueIndex = src.voucherValueIndex;
            dst.idIndex = src.idIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every accessor
     * dereferences them without a check.
     */
    private UsedVoucherColumnInfo columnInfo;
    private ProxyState<UsedVoucher> proxyState;

    /**
     * The body calls proxyState, so proxyState must already be set from the thread-local context
     * during construction. After this call, setters stop taking their under-construction branch
     * and write through the row.
     */
    vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first binding, rather than rebinding
        // the proxy to whatever row the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. newProxyInstance sets it just before constructing a proxy
        // and clears it right after, so this yields the intended row only inside that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UsedVoucherColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<UsedVoucher>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the proxy is under construction write
        // anything; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Integer realmGet$merchantId() {
        // Validates the realm first, so a read on a closed or invalid realm is reported here
        // instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell maps to a null Integer. Otherwise the stored long is narrowed to int, so a
        // value outside int range wraps; for example 4294967297 reads back as 1.
        if (proxyState.getRow$realm().isNull(columnInfo.merchantIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.merchantIdIndex);
    }

    /**
     * Has two paths. While under construction it writes through the Table only if
     * acceptDefaultValue is set. Once constructed, it validates the realm and writes through the
     * Row. In both paths a null value clears the cell.
     */
    public void realmSet$merchantId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value, unlike the false flag
                // that insert and insertOrUpdate pass to the native setters.
                row.getTable().setNull(columnInfo.merchantIdIndex, row.getIndex(), true);
                return;
            }
            // The Integer is unboxed and widened to long for storage.
            row.getTable().setLong(columnInfo.merchantIdIndex, row.getIndex(), value, true);
            return;
        }

        // Only reached after construction has finished, so the realm must be valid before the row
        // is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchantIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.merchantIdIndex, value);
    }

    /**
     * Same null-then-narrow logic as realmGet$merchantId, applied to the voucherId column.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$voucherId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.voucherIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.voucherIdIndex);
    }

    /**
     * Mirrors realmSet$merchantId for voucherId: a default-value write while under construction,
     * otherwise a validated write through the row, with null clearing the cell.
     */
    public void realmSet$voucherId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voucherIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.voucherIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voucherIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.voucherIdIndex, value);
    }

    /**
     * Has no isNull branch: getString returns the stored string, or null for an empty cell,
     * directly.
     */
    public String realmGet$voucherName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voucherNameIndex);
    }

    /**
     * Follows the same two-path pattern as the integer setters, but writes with setString.
     */
    public void realmSet$voucherName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voucherNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.voucherNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voucherNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.voucherNameIndex, value);
    }

    /**
     * Reads voucherCode the same way as realmGet$voucherName, without a separate null check.
     */
    public String realmGet$voucherCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.voucherCodeIndex);
    }

    /**
     * Same two-path write as realmSet$voucherName, targeting the voucherCode column.
     */
    public void realmSet$voucherCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voucherCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.voucherCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voucherCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.voucherCodeIndex, value);
    }

    @SuppressWarnings("cast")
    public Float realmGet$voucherValue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.voucherValueIndex)) {
            return null;
        }
        return (proxyState.getRow$realm().getFloat(columnInfo.voucherValueIndex));
    }

    /**
     * Same construction-time and managed branches as the other setters, storing a float with
     * setFloat.
     */
    public void realmSet$voucherValue(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.voucherValueIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.voucherValueIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.voucherValueIndex);
            return;
        }
        proxyState.getRow$realm().setFloat(columnInfo.voucherValueIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Has no null branch, since an int parameter cannot be null. Otherwise it follows the same
     * construction-time rules as the other setters.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the class with 6 persisted properties and 0 computed ones; the count must match
        // the addPersistedProperty calls below and super(6) in UsedVoucherColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UsedVoucher", 6, 0);
        builder.addPersistedProperty("merchantId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("voucherId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("voucherName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("voucherCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("voucherValue", RealmFieldType.FLOAT, false, false, false);
        // Only id sets the final flag, which makes it the one required (non-nullable) column; the
        // other five take null, and every JSON path rejects a null id.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column indices against the given schema; the result is what the accessors and
     * copy later read through columnInfo.
     */
    public static UsedVoucherColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UsedVoucherColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UsedVoucher";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * touching the proxy class itself.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UsedVoucher";
    }

    @SuppressWarnings("cast")
    public static UsedVoucher createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists before any key is parsed, so a JSONException or the null-id exception
        // part way through leaves the row in the realm with only the fields set so far.
        UsedVoucher obj = realm.createObjectInternal(UsedVoucher.class, true, excludeFields);

        final vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) obj;
        if (json.has("merchantId")) {
            if (json.isNull("merchantId")) {
                objProxy.realmSet$merchantId(null);
            } else {
                // org.json's getInt coerces numbers and numeric strings, so 7.9 becomes 7 and "7"
                // becomes 7; a non-numeric value throws JSONException.
                objProxy.realmSet$merchantId((int) json.getInt("merchantId"));
            }
        }
        if (json.has("voucherId")) {
            if (json.isNull("voucherId")) {
                objProxy.realmSet$voucherId(null);
            } else {
                objProxy.realmSet$voucherId((int) json.getInt("voucherId"));
            }
        }
        if (json.has("voucherName")) {
            if (json.isNull("voucherName")) {
                objProxy.realmSet$voucherName(null);
            } else {
                objProxy.realmSet$voucherName((String) json.getString("voucherName"));
            }
        }
        if (json.has("voucherCode")) {
            if (json.isNull("voucherCode")) {
                objProxy.realmSet$voucherCode(null);
            } else {
                objProxy.realmSet$voucherCode((String) json.getString("voucherCode"));
            }
        }
        if (json.has("voucherValue")) {
            if (json.isNull("voucherValue")) {
                objProxy.realmSet$voucherValue(null);
            } else {
                // Reads a double and narrows it to float, so a price such as 19.99 is stored as
                // the nearest float value.
                objProxy.realmSet$voucherValue((float) json.getDouble("voucherValue"));
            }
        }
        if (json.has("id")) {
            if (json.isNull("id")) {
                // Rejects an explicit null because id is non-nullable; the object created at the
                // start of the method is left in the realm.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static UsedVoucher createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final UsedVoucher obj = new UsedVoucher();
        final vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) obj;
        reader.beginObject();
        // Consumes every name in the object. Unknown names fall through to skipValue, so extra
        // JSON fields are tolerated and ignored.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("merchantId")) {
                // Peeks for NULL before reading, because nextInt on a null token would throw;
                // skipValue consumes the null so the reader stays in step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$merchantId(null);
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value cannot be
                    // represented exactly as an int, for example 7.5.
                    objProxy.realmSet$merchantId((int) reader.nextInt());
                }
            } else if (name.equals("voucherId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voucherId(null);
                } else {
                    objProxy.realmSet$voucherId((int) reader.nextInt());
                }
            } else if (name.equals("voucherName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voucherName(null);
                } else {
                    objProxy.realmSet$voucherName((String) reader.nextString());
                }
            } else if (name.equals("voucherCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voucherCode(null);
                } else {
                    objProxy.realmSet$voucherCode((String) reader.nextString());
                }
            } else if (name.equals("voucherValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$voucherValue(null);
                } else {
                    // Reads a double and narrows it to float, as the JSONObject path does.
                    objProxy.realmSet$voucherValue((float) reader.nextDouble());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is skipped before throwing, and the partly filled object is
                    // discarded, never copied into the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else {
                // skipValue drops the whole value, including any nested object or array, for names
                // that are not UsedVoucher fields.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm must run inside a write transaction, and the managed copy it returns is what
        // the caller receives.
        return realm.copyToRealm(obj);
    }

    private static vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        // The new proxy picks up realm, row and column info from the thread-local context while it is constructed.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes acceptDefaultValue false and no excluded fields, so any setter called while the
        // proxy is under construction returns without writing to the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UsedVoucher.class), false,
                Collections.<String> emptyList());
        vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy obj = new vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy();
        // Cleared immediately, so a later proxy built on this thread cannot pick up this realm and
        // row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * If the object is already managed, it is rejected when it belongs to another thread and
     * returned unchanged when it belongs to the same realm path. Otherwise a cached copy from this
     * operation is reused, or a new row is created via copy.
     */
    public static UsedVoucher copyOrUpdate(Realm realm, UsedVoucherColumnInfo columnInfo, UsedVoucher object,
            boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object managed on another
                // thread is rejected even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this realm, so no copy is
                // made. A managed object from a different file falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this operation returns that same proxy instead of
        // creating a second row.
        RealmObjectProxy alreadyCached = cache.get(object);
        if (alreadyCached != null) {
            return (UsedVoucher) alreadyCached;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every field through the source's getters, so the source may be managed or unmanaged.
     * It writes all six values into a new row in one builder pass and returns a proxy bound to
     * that row.
     */
    public static UsedVoucher copy(Realm realm, UsedVoucherColumnInfo columnInfo, UsedVoucher newObject,
            boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy can be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UsedVoucher) cachedRealmObject;
        }

        vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface realmObjectSource = (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) newObject;

        Table table = realm.getTable(UsedVoucher.class);
        // Sizes the builder with the highest column index and forwards the import flags unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.merchantIdIndex, realmObjectSource.realmGet$merchantId());
        builder.addInteger(columnInfo.voucherIdIndex, realmObjectSource.realmGet$voucherId());
        builder.addString(columnInfo.voucherNameIndex, realmObjectSource.realmGet$voucherName());
        builder.addString(columnInfo.voucherCodeIndex, realmObjectSource.realmGet$voucherCode());
        builder.addFloat(columnInfo.voucherValueIndex, realmObjectSource.realmGet$voucherValue());
        // id is written unconditionally, as a boxed int, because the column is required.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The cache is keyed by the source object, so later references to the same source inside
        // this operation resolve to this proxy.
        vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the row index written for the object. A proxy already managed by this realm returns
     * its existing index with nothing written. Otherwise a new row is created, and only non-null
     * nullable fields are set, so a null leaves that cell as the fresh row has it.
     */
    public static long insert(Realm realm, UsedVoucher object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The native table pointer and column info are fetched once per call, and every native
        // setter below uses them.
        long tableNativePtr = realm.getTable(UsedVoucher.class).getNativePtr();
        UsedVoucherColumnInfo columnInfo = (UsedVoucherColumnInfo) realm.getSchema().getColumnInfo(UsedVoucher.class);
        long rowIndex = OsObject.createRow(realm.getTable(UsedVoucher.class));
        // The row index is cached before any field is written, so the object counts as inserted as
        // soon as its row exists.
        cache.put(object, rowIndex);
        Number realmGet$merchantId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$merchantId();
        // A null value skips the write entirely; insertOrUpdate writes an explicit null in the
        // same case.
        if (realmGet$merchantId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(),
                    false);
        }
        Number realmGet$voucherId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherId();
        if (realmGet$voucherId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.voucherIdIndex, rowIndex, realmGet$voucherId.longValue(),
                    false);
        }
        String realmGet$voucherName = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherName();
        if (realmGet$voucherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voucherNameIndex, rowIndex, realmGet$voucherName, false);
        }
        String realmGet$voucherCode = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherCode();
        if (realmGet$voucherCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voucherCodeIndex, rowIndex, realmGet$voucherCode, false);
        }
        Float realmGet$voucherValue = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherValue();
        if (realmGet$voucherValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.voucherValueIndex, rowIndex, realmGet$voucherValue, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex,
                ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object).realmGet$id(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. Table pointer and column info are looked up once for the whole
     * iterator, and each object gets at most one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(UsedVoucher.class).getNativePtr();
        UsedVoucherColumnInfo columnInfo = (UsedVoucherColumnInfo) realm.getSchema().getColumnInfo(UsedVoucher.class);
        UsedVoucher object = null;
        while (objects.hasNext()) {
            object = (UsedVoucher) objects.next();
            // Objects already in the cache are skipped, so an iterator yielding [a, b, a] creates
            // two rows, not three.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                        && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy managed by this realm is recorded under its existing row index and
                    // not rewritten.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // From here the steps match single-object insert: create a row, cache its index, then
            // write only the non-null values.
            long rowIndex = OsObject.createRow(realm.getTable(UsedVoucher.class));
            cache.put(object, rowIndex);
            Number realmGet$merchantId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$merchantId();
            if (realmGet$merchantId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(),
                        false);
            }
            Number realmGet$voucherId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherId();
            if (realmGet$voucherId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.voucherIdIndex, rowIndex, realmGet$voucherId.longValue(),
                        false);
            }
            String realmGet$voucherName = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherName();
            if (realmGet$voucherName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.voucherNameIndex, rowIndex, realmGet$voucherName,
                        false);
            }
            String realmGet$voucherCode = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherCode();
            if (realmGet$voucherCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.voucherCodeIndex, rowIndex, realmGet$voucherCode,
                        false);
            }
            Float realmGet$voucherValue = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherValue();
            if (realmGet$voucherValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.voucherValueIndex, rowIndex, realmGet$voucherValue,
                        false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex,
                    ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object).realmGet$id(),
                    false);
        }
    }

    /**
     * Like insert, it returns an existing index for a proxy of this realm and otherwise creates a
     * new row. Unlike insert, it writes every nullable column, using nativeSetNull when the value
     * is null.
     */
    public static long insertOrUpdate(Realm realm, UsedVoucher object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                    && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        long tableNativePtr = realm.getTable(UsedVoucher.class).getNativePtr();
        UsedVoucherColumnInfo columnInfo = (UsedVoucherColumnInfo) realm.getSchema().getColumnInfo(UsedVoucher.class);
        long rowIndex = OsObject.createRow(realm.getTable(UsedVoucher.class));
        cache.put(object, rowIndex);
        Number realmGet$merchantId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$merchantId();
        if (realmGet$merchantId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(),
                    false);
        } else {
            // An explicit null makes the cell reflect the source's null, instead of leaving the
            // value the new row was created with.
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
        }
        Number realmGet$voucherId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherId();
        if (realmGet$voucherId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.voucherIdIndex, rowIndex, realmGet$voucherId.longValue(),
                    false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voucherIdIndex, rowIndex, false);
        }
        String realmGet$voucherName = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherName();
        if (realmGet$voucherName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voucherNameIndex, rowIndex, realmGet$voucherName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voucherNameIndex, rowIndex, false);
        }
        String realmGet$voucherCode = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherCode();
        if (realmGet$voucherCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.voucherCodeIndex, rowIndex, realmGet$voucherCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voucherCodeIndex, rowIndex, false);
        }
        Float realmGet$voucherValue = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                .realmGet$voucherValue();
        if (realmGet$voucherValue != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.voucherValueIndex, rowIndex, realmGet$voucherValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.voucherValueIndex, rowIndex, false);
        }
        // id is written last and unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex,
                ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object).realmGet$id(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: it skips cached objects and proxies already managed by this
     * realm, and writes explicit nulls for every other object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(UsedVoucher.class).getNativePtr();
        UsedVoucherColumnInfo columnInfo = (UsedVoucherColumnInfo) realm.getSchema().getColumnInfo(UsedVoucher.class);
        UsedVoucher object = null;
        while (objects.hasNext()) {
            object = (UsedVoucher) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null
                        && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Each uncached object gets its own new row, whose index is cached before the fields
            // are written.
            long rowIndex = OsObject.createRow(realm.getTable(UsedVoucher.class));
            cache.put(object, rowIndex);
            Number realmGet$merchantId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$merchantId();
            if (realmGet$merchantId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, realmGet$merchantId.longValue(),
                        false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.merchantIdIndex, rowIndex, false);
            }
            Number realmGet$voucherId = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherId();
            if (realmGet$voucherId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.voucherIdIndex, rowIndex, realmGet$voucherId.longValue(),
                        false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.voucherIdIndex, rowIndex, false);
            }
            String realmGet$voucherName = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherName();
            if (realmGet$voucherName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.voucherNameIndex, rowIndex, realmGet$voucherName,
                        false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.voucherNameIndex, rowIndex, false);
            }
            String realmGet$voucherCode = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherCode();
            if (realmGet$voucherCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.voucherCodeIndex, rowIndex, realmGet$voucherCode,
                        false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.voucherCodeIndex, rowIndex, false);
            }
            Float realmGet$voucherValue = ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object)
                    .realmGet$voucherValue();
            if (realmGet$voucherValue != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.voucherValueIndex, rowIndex, realmGet$voucherValue,
                        false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.voucherValueIndex, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex,
                    ((vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) object).realmGet$id(),
                    false);
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth or the input is null. Otherwise it returns
     * one unmanaged copy per source, tracked in the cache with the smallest depth at which that
     * source was seen. For example, a source first copied at depth 2 and met again at depth 1 is
     * refilled and its minDepth drops to 1.
     */
    public static UsedVoucher createDetachedCopy(UsedVoucher realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UsedVoucher unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UsedVoucher();
            // The cache entry is stored before any field is copied, so any later lookup of this
            // source during the same detach finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a lower depth is reused as is, with no fields
                // re-read.
                return (UsedVoucher) cachedObject.object;
            }
            unmanagedObject = (UsedVoucher) cachedObject.object;
            // Records the lower depth; the fields below are then rewritten into the existing
            // unmanaged object.
            cachedObject.minDepth = currentDepth;
        }
        vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface unmanagedCopy = (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) unmanagedObject;
        vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface realmSource = (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxyInterface) realmObject;
        // Deep value copy of merchantId
        unmanagedCopy.realmSet$merchantId(realmSource.realmGet$merchantId());
        // Deep value copy of voucherId
        unmanagedCopy.realmSet$voucherId(realmSource.realmGet$voucherId());
        // Deep value copy of voucherName
        unmanagedCopy.realmSet$voucherName(realmSource.realmGet$voucherName());
        // Deep value copy of voucherCode
        unmanagedCopy.realmSet$voucherCode(realmSource.realmGet$voucherCode());
        // Deep value copy of voucherValue
        unmanagedCopy.realmSet$voucherValue(realmSource.realmGet$voucherValue());
        // Deep value copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // The returned object is unmanaged, so later changes to it do not touch the realm row.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // RealmObject.isValid is false for a deleted object or a closed realm; returning early
        // avoids the getters below failing on the realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as UsedVoucher = proxy[{merchantId:5},{voucherId:null},...,{id:3}].
        // Each nullable getter is called twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("UsedVoucher = proxy[");
        {
            stringBuilder.append("{merchantId:");
            stringBuilder.append(realmGet$merchantId() != null ? realmGet$merchantId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{voucherId:");
            stringBuilder.append(realmGet$voucherId() != null ? realmGet$voucherId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{voucherName:");
            stringBuilder.append(realmGet$voucherName() != null ? realmGet$voucherName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{voucherCode:");
            stringBuilder.append(realmGet$voucherCode() != null ? realmGet$voucherCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{voucherValue:");
            stringBuilder.append(realmGet$voucherValue() != null ? realmGet$voucherValue() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{id:");
            // id is appended directly, since it is a primitive and cannot be null.
            stringBuilder.append(realmGet$id());
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Identity comes from realm path, table name and row index rather than field values, so
        // two proxies of the same row hash alike, and the hash stays the same when a field
        // changes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int; an index below 2^32, such as 3, contributes itself,
        // here 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact proxy class, so an unmanaged UsedVoucher is never equal to a proxy,
        // even with identical field values.
        if (o == null || getClass() != o.getClass())
            return false;
        vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy aUsedVoucher = (vn_galrinex_android_remote_model_order_UsedVoucherRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUsedVoucher.proxyState.getRealm$realm().getPath();
        // Compares paths null-safely: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUsedVoucher.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Equality ends in the row index, matching hashCode, so separately created proxies bound
        // to the same row compare equal.
        if (proxyState.getRow$realm().getIndex() != aUsedVoucher.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
