// Stand-in for io.realm.RealmObject (Realm's native core does not load here): base of the models, with delete and validity checks against the store.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * Deletes this row from the store and from every list and link that refers to it. Needs the
     * store's write transaction on this thread.
     */
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    /** An unmanaged object is always valid; a stored one until it is deleted. */
    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.Store store = Realm.storeOf(object);
        if (store == null) {
            if (Realm.wasDeleted(object)) {
                throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
            }
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkWriter();
        store.delete(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return !Realm.wasDeleted(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.storeOf(object) != null || Realm.wasDeleted(object);
    }
}
