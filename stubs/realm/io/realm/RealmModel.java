// Stand-in for io.realm.RealmModel (Realm's native core does not load here): marks a class whose instances the store keeps.
package io.realm;

public interface RealmModel {
}
