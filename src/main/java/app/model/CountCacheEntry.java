/*
 * Realm model holding a count and an updatedAt value in public fields, with the realmGet$ and
 * realmSet$ pair for each that its proxy interface requires.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_CountCacheEntryRealmProxyInterface;

/**
 * The accessors set and read count and updatedAt with no checks.
 */
public class CountCacheEntry extends RealmObject implements app_model_CountCacheEntryRealmProxyInterface {
    public int count;
    public long updatedAt;

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }
}
