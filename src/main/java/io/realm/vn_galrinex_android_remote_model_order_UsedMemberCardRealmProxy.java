/*
 * Maps the UsedMemberCard model onto a Realm table row with six columns: id, cardCode, cardName,
 * cardType, cardId and chargedInCard. Instance accessors read and write that row through column
 * indexes held in UsedMemberCardColumnInfo, and every getter, plus every setter outside
 * construction, calls checkIfValid on the owning Realm first. The static helpers describe the
 * expected table schema, build objects from JSON, copy unmanaged objects into a Realm, insert them
 * in single or batch form, and copy managed rows back out as plain objects. A proxy only works
 * once its proxyState and columnInfo have been filled from the thread-local
 * BaseRealm.objectContext. newProxyInstance arranges this by setting that context before
 * construction and clearing it afterwards.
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
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import vn.galrinex.android.remote.model.order.UsedMemberCard;

/**
 * Extends the plain model so a managed row can be handed out wherever a UsedMemberCard is
 * expected. Field access goes through the realmGet$/realmSet$ methods of the proxy interface,
 * which this class routes to the database row instead of Java fields.
 */
@SuppressWarnings("all")
public class vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy extends UsedMemberCard
    implements RealmObjectProxy, vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface {

    /**
     * Holds the column index of each persisted field in the "UsedMemberCard" table. The indexes
     * are resolved once from the schema, and every proxy of this table then reads them through its
     * columnInfo field instead of looking columns up by name.
     */
    static final class UsedMemberCardColumnInfo extends ColumnInfo {
        long idIndex;
        long cardCodeIndex;
        long cardNameIndex;
        long cardTypeIndex;
        long cardIdIndex;
        long chargedInCardIndex;
        /**
         * Highest column index reported by the schema. copy passes it to OsObjectBuilder together
         * with the per-field indexes below.
         */
        long maxColumnIndexValue;

        /**
         * Passes 6 to the base class, one slot for each addColumnDetails call below. Adding or
         * removing a persisted field means changing this count, the list of calls, and
         * createExpectedObjectSchemaInfo together.
         */
        UsedMemberCardColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            // The model name used here has to match the name given to OsObjectSchemaInfo.Builder
            // in createExpectedObjectSchemaInfo, or the lookup would target a different object
            // schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UsedMemberCard");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.cardCodeIndex = addColumnDetails("cardCode", "cardCode", objectSchemaInfo);
            this.cardNameIndex = addColumnDetails("cardName", "cardName", objectSchemaInfo);
            this.cardTypeIndex = addColumnDetails("cardType", "cardType", objectSchemaInfo);
            this.cardIdIndex = addColumnDetails("cardId", "cardId", objectSchemaInfo);
            this.chargedInCardIndex = addColumnDetails("chargedInCard", "chargedInCard", objectSchemaInfo);
            // Read only after every addColumnDetails call, so the value comes from the same object
            // schema as the indexes above it.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base constructor copies only state the base class knows about, so copy(src, this)
         * then fills the six field indexes and maxColumnIndexValue that belong to this subclass.
         */
        UsedMemberCardColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UsedMemberCardColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UsedMemberCardColumnInfo src = (UsedMemberCardColumnInfo) rawSrc;
            final UsedMemberCardColumnInfo dst = (UsedMemberCardColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.cardCodeIndex = src.cardCodeIndex;
            dst.cardNameIndex = src.cardNameIndex;
            dst.cardTypeIndex = src.cardTypeIndex;
            dst.cardIdIndex = src.cardIdIndex;
            dst.chargedInCardIndex = src.chargedInCardIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, so
     * the table description is not rebuilt on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled only by realm$injectObjectContext. Both fields stay null on an instance whose context
     * was never injected, and any accessor on such an instance throws NullPointerException.
     */
    private UsedMemberCardColumnInfo columnInfo;
    private ProxyState<UsedMemberCard> proxyState;

    /**
     * Expects proxyState to be non-null already, which happens if realm$injectObjectContext ran
     * first; otherwise this call throws NullPointerException. The field has no initializer, so a
     * value assigned during superclass construction is kept. Once construction is marked finished,
     * setters write through the row and no longer take the default-value branch.
     */
    vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the values must have been set on the same thread just
        // before this runs, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UsedMemberCardColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UsedMemberCard>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only the low 32 bits. For example, a stored
        // 4294967297 comes back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Has two paths. While the proxy is still under construction, the value is written through the
     * table, and only if the context accepted default values; otherwise the call does nothing.
     * After construction, validity is checked and the value goes straight to the row.
     */
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so setter calls made while such a proxy is
            // being built cannot overwrite values already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
        }
    }

    /**
     * Can return null, because cardCode is declared nullable in createExpectedObjectSchemaInfo.
     */
    public String realmGet$cardCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardCodeIndex);
    }

    /**
     * A null value is written with setNull, not setString, on both the construction path and the
     * normal path. This keeps a Java null as a database null for this nullable column.
     */
    public void realmSet$cardCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardCodeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardCodeIndex, value);
            }
        }
    }

    public String realmGet$cardName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardNameIndex);
    }

    public void realmSet$cardName(String value) {
        if (proxyState.isUnderConstruction()) {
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

    public String realmGet$cardType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardTypeIndex);
    }

    public void realmSet$cardType(String value) {
        if (proxyState.isUnderConstruction()) {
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

    public String realmGet$cardId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cardIdIndex);
    }

    public void realmSet$cardId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cardIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cardIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cardIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cardIdIndex, value);
            }
        }
    }

    /**
     * Checks for a null column before reading, so a missing amount comes back as null, not as 0.0.
     * Any stored value is returned boxed as a Float.
     */
    public Float realmGet$chargedInCard() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.chargedInCardIndex)) {
            return null;
        }
        return (float) proxyState.getRow$realm().getFloat(columnInfo.chargedInCardIndex);
    }

    /**
     * Takes a boxed Float so that null can mean "no amount". Null becomes setNull, and any other
     * value is unboxed for setFloat.
     */
    public void realmSet$chargedInCard(Float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.chargedInCardIndex, row.getIndex(), true);
            } else {
                row.getTable().setFloat(columnInfo.chargedInCardIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.chargedInCardIndex);
            } else {
                proxyState.getRow$realm().setFloat(columnInfo.chargedInCardIndex, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: six persisted properties and no computed ones, in
     * the same order as the column info. id is the only property with true as its final flag, and
     * it is also the only field that both JSON readers refuse to set to null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UsedMemberCard", 6, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("cardCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("cardId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("chargedInCard", RealmFieldType.FLOAT, false, false, false);
        return builder.build();
    }

    /**
     * Returns the description built once at class load; it is not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates fresh column info for the given schema; index resolution happens in the
     * UsedMemberCardColumnInfo constructor.
     */
    public static UsedMemberCardColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UsedMemberCardColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "UsedMemberCard";
    }

    /**
     * Keeps the internal table name as a compile-time constant, equal to the value returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UsedMemberCard";
    }

    /**
     * Creates a managed row first, then copies each key that is present in the JSON into it. A
     * missing key leaves that column as the new row has it, and a JSON null clears a nullable
     * column. The update argument is not read inside this method.
     */
    public static UsedMemberCard createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row exists before any key is examined, so if a later key throws, the row has already
        // been created and the earlier keys have already been written to it.
        final UsedMemberCard obj = realm.createObjectInternal(UsedMemberCard.class, true, Collections.<String>emptyList());
        final vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                // id is a primitive int with no null form, so an explicit JSON null is rejected
                // here with IllegalArgumentException rather than silently stored as 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((int) json.getInt("id"));
            }
        }
        if (json.has("cardCode")) {
            if (json.isNull("cardCode")) {
                objProxy.realmSet$cardCode(null);
            } else {
                objProxy.realmSet$cardCode((String) json.getString("cardCode"));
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
        if (json.has("cardId")) {
            if (json.isNull("cardId")) {
                objProxy.realmSet$cardId(null);
            } else {
                objProxy.realmSet$cardId((String) json.getString("cardId"));
            }
        }
        if (json.has("chargedInCard")) {
            if (json.isNull("chargedInCard")) {
                objProxy.realmSet$chargedInCard(null);
            } else {
                // The JSON number is read as a double and narrowed to float. For example, 0.1 is
                // stored as the nearest float, which prints as 0.1 but is not exactly equal to the
                // double 0.1.
                objProxy.realmSet$chargedInCard((float) json.getDouble("chargedInCard"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static UsedMemberCard createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final UsedMemberCard obj = new UsedMemberCard();
        final vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface objProxy = (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek looks for a JSON null without consuming it. skipValue then consumes the
                // null token, which nextInt or nextString would reject, so the reader ends up
                // positioned after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null has already been consumed before this throw, but reading stops here
                    // and the rest of the object is never reached.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("cardCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardCode(null);
                } else {
                    objProxy.realmSet$cardCode((String) reader.nextString());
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
            } else if (name.equals("cardId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardId(null);
                } else {
                    objProxy.realmSet$cardId((String) reader.nextString());
                }
            } else if (name.equals("chargedInCard")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$chargedInCard(null);
                } else {
                    objProxy.realmSet$chargedInCard((float) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the input do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only the managed copy returned by copyToRealm is handed back; the unmanaged object built
        // above is discarded.
        return realm.copyToRealm(obj);
    }

    /**
     * Loads the thread-local context with the row, its column info, acceptDefaultValue set to
     * false and no excluded fields, then constructs the proxy so it picks these values up. The
     * context is cleared straight afterwards so the next proxy built on this thread cannot inherit
     * this row.
     */
    private static vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UsedMemberCard.class), false, Collections.<String> emptyList());
        vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy obj = new vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object from the same Realm file as it is, and rejects one that belongs to
     * a Realm on another thread. Otherwise it reuses an earlier copy from the cache, or makes a
     * new one through copy. A managed object from a different file on the same thread falls
     * through and gets copied.
     */
    public static UsedMemberCard copyOrUpdate(Realm realm, UsedMemberCardColumnInfo columnInfo, UsedMemberCard object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check runs before the path check, so an object from another thread is
                // rejected even when it comes from the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UsedMemberCard) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * The cache maps source objects to their managed copies, so an object reached more than once
     * during one copy operation produces a single row. All six values are gathered in a builder
     * and then written as one new object.
     */
    public static UsedMemberCard copy(Realm realm, UsedMemberCardColumnInfo columnInfo, UsedMemberCard newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UsedMemberCard) cachedRealmObject;
        } else {
            final vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface realmObjectSource = (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) newObject;
            Table table = realm.getTable(UsedMemberCard.class);
            // The builder is sized by maxColumnIndexValue and given the import flags, and each
            // field is then placed at its own column index.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addString(columnInfo.cardCodeIndex, realmObjectSource.realmGet$cardCode());
            builder.addString(columnInfo.cardNameIndex, realmObjectSource.realmGet$cardName());
            builder.addString(columnInfo.cardTypeIndex, realmObjectSource.realmGet$cardType());
            builder.addString(columnInfo.cardIdIndex, realmObjectSource.realmGet$cardId());
            builder.addFloat(columnInfo.chargedInCardIndex, realmObjectSource.realmGet$chargedInCard());

            // Create the underlying object and cache it
            vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // The copy is cached only after its row exists, so later lookups of the same source
            // return this proxy.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object as a new row and returns its row index. If the object is already managed
     * by a Realm with the same path, its existing row index is returned and nothing is written.
     * Null strings and a null amount are skipped, so those columns keep whatever value the new row
     * starts with.
     */
    public static long insert(Realm realm, UsedMemberCard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy aRealmObject = (RealmObjectProxy) object;
            if (aRealmObject.realmGet$proxyState().getRealm$realm() != null && aRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return aRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(UsedMemberCard.class);
        long tableNativePtr = table.getNativePtr();
        // The column info comes from the Realm's schema and is not passed in, so this works
        // without an existing proxy.
        UsedMemberCardColumnInfo columnInfo = (UsedMemberCardColumnInfo) realm.getSchema().getColumnInfo(UsedMemberCard.class);
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the fields are written, so callers sharing this map can
        // find the object's row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$cardCode = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardCode();
        if (realmGet$cardCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardCodeIndex, rowIndex, realmGet$cardCode, false);
        }
        String realmGet$cardName = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardName();
        if (realmGet$cardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
        }
        String realmGet$cardType = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
        }
        String realmGet$cardId = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardId();
        if (realmGet$cardId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardIdIndex, rowIndex, realmGet$cardId, false);
        }
        Float realmGet$chargedInCard = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$chargedInCard();
        if (realmGet$chargedInCard != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.chargedInCardIndex, rowIndex, realmGet$chargedInCard, false);
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are looked up once and reused for every object.
     * Objects already in the cache are skipped, so an object repeated in the iterator yields one
     * row. Each element is cast to UsedMemberCard, so an element of another model type throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UsedMemberCard.class);
        long tableNativePtr = table.getNativePtr();
        UsedMemberCardColumnInfo columnInfo = (UsedMemberCardColumnInfo) realm.getSchema().getColumnInfo(UsedMemberCard.class);
        UsedMemberCard object = null;
        while (objects.hasNext()) {
            object = (UsedMemberCard) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy aRealmObject = (RealmObjectProxy) object;
                    // A managed object from the same Realm path gets its existing row index
                    // recorded in the cache, and no new row is created for it.
                    if (aRealmObject.realmGet$proxyState().getRealm$realm() != null && aRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, aRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$cardCode = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardCode();
                if (realmGet$cardCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardCodeIndex, rowIndex, realmGet$cardCode, false);
                }
                String realmGet$cardName = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardName();
                if (realmGet$cardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
                }
                String realmGet$cardType = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
                }
                String realmGet$cardId = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardId();
                if (realmGet$cardId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardIdIndex, rowIndex, realmGet$cardId, false);
                }
                Float realmGet$chargedInCard = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$chargedInCard();
                if (realmGet$chargedInCard != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.chargedInCardIndex, rowIndex, realmGet$chargedInCard, false);
                }
            }
        }
    }

    /**
     * Follows the same path as the single insert and also creates a new row for any object not
     * already managed by this Realm's path. The only difference is that null fields are written
     * explicitly with nativeSetNull, not skipped.
     */
    public static long insertOrUpdate(Realm realm, UsedMemberCard object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy aRealmObject = (RealmObjectProxy) object;
            if (aRealmObject.realmGet$proxyState().getRealm$realm() != null && aRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return aRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(UsedMemberCard.class);
        long tableNativePtr = table.getNativePtr();
        UsedMemberCardColumnInfo columnInfo = (UsedMemberCardColumnInfo) realm.getSchema().getColumnInfo(UsedMemberCard.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$cardCode = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardCode();
        if (realmGet$cardCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardCodeIndex, rowIndex, realmGet$cardCode, false);
        } else {
            // Clears the column explicitly, so the stored value matches the object's null and does
            // not depend on the new row's starting content.
            Table.nativeSetNull(tableNativePtr, columnInfo.cardCodeIndex, rowIndex, false);
        }
        String realmGet$cardName = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardName();
        if (realmGet$cardName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardNameIndex, rowIndex, false);
        }
        String realmGet$cardType = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardType();
        if (realmGet$cardType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, false);
        }
        String realmGet$cardId = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardId();
        if (realmGet$cardId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardIdIndex, rowIndex, realmGet$cardId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardIdIndex, rowIndex, false);
        }
        Float realmGet$chargedInCard = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$chargedInCard();
        if (realmGet$chargedInCard != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.chargedInCardIndex, rowIndex, realmGet$chargedInCard, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chargedInCardIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache and managed-object checks as the batch
     * insert, and writes nulls explicitly the same way the single insertOrUpdate does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UsedMemberCard.class);
        long tableNativePtr = table.getNativePtr();
        UsedMemberCardColumnInfo columnInfo = (UsedMemberCardColumnInfo) realm.getSchema().getColumnInfo(UsedMemberCard.class);
        UsedMemberCard object = null;
        while (objects.hasNext()) {
            object = (UsedMemberCard) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy aRealmObject = (RealmObjectProxy) object;
                    if (aRealmObject.realmGet$proxyState().getRealm$realm() != null && aRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, aRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$cardCode = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardCode();
                if (realmGet$cardCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardCodeIndex, rowIndex, realmGet$cardCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardCodeIndex, rowIndex, false);
                }
                String realmGet$cardName = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardName();
                if (realmGet$cardName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardNameIndex, rowIndex, realmGet$cardName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardNameIndex, rowIndex, false);
                }
                String realmGet$cardType = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardType();
                if (realmGet$cardType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, realmGet$cardType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardTypeIndex, rowIndex, false);
                }
                String realmGet$cardId = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$cardId();
                if (realmGet$cardId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cardIdIndex, rowIndex, realmGet$cardId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cardIdIndex, rowIndex, false);
                }
                Float realmGet$chargedInCard = ((vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) object).realmGet$chargedInCard();
                if (realmGet$chargedInCard != null) {
                    Table.nativeSetFloat(tableNativePtr, columnInfo.chargedInCardIndex, rowIndex, realmGet$chargedInCard, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chargedInCardIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed row into a plain UsedMemberCard, reusing cached copies by depth. It returns
     * null past maxDepth, for example currentDepth 1 with maxDepth 0. If a row was first reached
     * at depth 3 and is reached again at depth 1, then 1 < 3, so its fields are refilled and
     * minDepth becomes 1. A later visit at depth 2 returns the cached copy, because 2 >= 1.
     */
    public static UsedMemberCard createDetachedCopy(UsedMemberCard realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        UsedMemberCard unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UsedMemberCard();
            // The new copy is cached before its fields are set, so a repeated visit to the same
            // row finds this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UsedMemberCard)cachedObject.object;
            }
            unmanagedObject = (UsedMemberCard) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface unmanagedCopy = (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) unmanagedObject;
        vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface realmSource = (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxyInterface) realmObject;
        // The values are read through the source's getters; on a managed proxy each getter checks
        // Realm validity before reading.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$cardCode(realmSource.realmGet$cardCode());
        unmanagedCopy.realmSet$cardName(realmSource.realmGet$cardName());
        unmanagedCopy.realmSet$cardType(realmSource.realmGet$cardType());
        unmanagedCopy.realmSet$cardId(realmSource.realmGet$cardId());
        unmanagedCopy.realmSet$chargedInCard(realmSource.realmGet$chargedInCard());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UsedMemberCard = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardCode:");
        stringBuilder.append(realmGet$cardCode() != null ? realmGet$cardCode() : "null");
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
        stringBuilder.append("{cardId:");
        stringBuilder.append(realmGet$cardId() != null ? realmGet$cardId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chargedInCard:");
        stringBuilder.append(realmGet$chargedInCard() != null ? realmGet$chargedInCard() : "null");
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
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy aUsedMemberCard = (vn_galrinex_android_remote_model_order_UsedMemberCardRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUsedMemberCard.proxyState.getRealm$realm().getPath();
        // Compares the paths in a null-tolerant way: two null paths count as equal, and a null
        // path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUsedMemberCard.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Runs last, after the path and table-name checks have passed, so equal indexes only match
        // when they refer to the same table in the same file.
        if (proxyState.getRow$realm().getIndex() != aUsedMemberCard.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
