package app.model;

import io.realm.RealmObject;
import io.realm.app_model_CountCacheEntryRealmProxyInterface;

/**
 * T and r1 set and read count, and p1 and h1 do the same for updatedAt, with no checks.
 */
public class CountCacheEntry extends RealmObject implements app_model_CountCacheEntryRealmProxyInterface {
    public int count;
    public long updatedAt;

    @Override
    public void T(int count) {
        this.count = count;
    }

    @Override
    public long h1() {
        return this.updatedAt;
    }

    @Override
    public void p1(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int r1() {
        return this.count;
    }
}
