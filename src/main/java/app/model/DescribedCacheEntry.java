/*
 * Realm model with an id, a name and a description in public fields; the interface's realmGet$ and
 * realmSet$ pairs read and write those fields directly.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_DescribedCacheEntryRealmProxyInterface;

/**
 * Realm-stored entry. Its accessors set and read id, name and description with no checks.
 */
public class DescribedCacheEntry extends RealmObject implements app_model_DescribedCacheEntryRealmProxyInterface {

    /**
     * With no constructor declared, id starts at 0 and both strings at null until set.
     */
    public long id;
    public String name;
    public String description;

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
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }
}
