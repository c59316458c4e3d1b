package app.model;

import io.realm.RealmObject;
import io.realm.app_model_DescribedCacheEntryRealmProxyInterface;

/**
 * Realm-stored entry. a/b set and read id, i/j set and read name, and v/j2 set and read
 * description, with no checks.
 */
public class DescribedCacheEntry extends RealmObject implements app_model_DescribedCacheEntryRealmProxyInterface {

    public long id;
    public String name;
    public String description;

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
    public String j2() {
        return this.description;
    }

    @Override
    public void v(String description) {
        this.description = description;
    }
}
