package app.model;

import io.realm.RealmObject;
import io.realm.app_model_TitledCacheEntryRealmProxyInterface;

/**
 * Here a/b hold timestamp, while the same names hold id in DescribedCacheEntry and
 * LeveledCacheEntry.
 */
public class TitledCacheEntry extends RealmObject implements app_model_TitledCacheEntryRealmProxyInterface {
    public long timestamp;
    public String title;

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long b() {
        return this.timestamp;
    }

    @Override
    public void i(String title) {
        this.title = title;
    }

    @Override
    public String j() {
        return this.title;
    }
}
