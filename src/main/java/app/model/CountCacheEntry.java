package app.model;

import io.realm.RealmObject;
import io.realm.r0_2;

/**
 * T and r1 set and read count, and p1 and h1 do the same for updatedAt, with no checks.
 */
public class CountCacheEntry extends RealmObject implements r0_2 {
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
