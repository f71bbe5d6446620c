// Stand-in for io.realm.Sort (Realm's native core does not load here): the order of a query's sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
