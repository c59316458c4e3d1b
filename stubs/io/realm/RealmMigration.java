// Stand-in for Realm's RealmMigration (Realm has no JVM native library): upgrades a Realm's
// schema from an older version. The in-memory RealmStore starts empty at the configured
// version, so it never has an older schema to hand to this.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
