/*
 * Realm model with a long id, a name, two ints (level and position) and an extra string. Each has
 * a realmGet$ and realmSet$ pair that returns or assigns the field unchanged.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_LeveledCacheEntryRealmProxyInterface;

public class LeveledCacheEntry extends RealmObject implements app_model_LeveledCacheEntryRealmProxyInterface {
    /**
     * No constructor is declared, so the implicit no-argument one leaves id, level and position at
     * 0 and name and extra null.
     */
    public long id;
    public String name;
    public int level;
    public int position;
    public String extra;

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$extra(String extra) {
        this.extra = extra;
    }

    @Override
    public int realmGet$level() {
        return this.level;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$position(int position) {
        this.position = position;
    }

    @Override
    public int realmGet$position() {
        return this.position;
    }

    @Override
    public String realmGet$extra() {
        return this.extra;
    }
}
