// Stand-in for Realm's RealmModel (Realm has no JVM native library; see RealmStore): the marker
// interface of the classes a Realm stores.
package io.realm;

public interface RealmModel {
}
