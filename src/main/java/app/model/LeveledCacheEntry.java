package app.model;

import io.realm.RealmObject;
import io.realm.app_model_LeveledCacheEntryRealmProxyInterface;

/**
 * Setter/getter pairs: id a/b, name i/j, level J1/W, position k1/s0, extra P/y. a/b and i/j match
 * DescribedCacheEntry.
 */
public class LeveledCacheEntry extends RealmObject implements app_model_LeveledCacheEntryRealmProxyInterface {
    public long id;
    public String name;
    public int level;
    public int position;
    public String extra;

    @Override
    public void J1(int level) {
        this.level = level;
    }

    @Override
    public void P(String extra) {
        this.extra = extra;
    }

    @Override
    public int W() {
        return this.level;
    }

    @Override
    public void a(long id) {
        this.id = id;
    }

    @Override
    public long b() {
        return this.id;
    }

    @Override
    public void i(String name) {
        this.name = name;
    }

    @Override
    public String j() {
        return this.name;
    }

    @Override
    public void k1(int position) {
        this.position = position;
    }

    @Override
    public int s0() {
        return this.position;
    }

    @Override
    public String y() {
        return this.extra;
    }
}
