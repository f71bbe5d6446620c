// Stand-in for io.realm.Case (Realm's native core does not load here): whether string conditions heed letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
