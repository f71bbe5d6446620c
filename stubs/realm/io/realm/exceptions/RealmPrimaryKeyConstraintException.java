// Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm's native core does not load here): a new row would repeat a stored primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
