/*
 * Realm model storing a long timestamp and a title string, with a getter and setter for each that
 * pass the value through unchanged.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_TitledCacheEntryRealmProxyInterface;

public class TitledCacheEntry extends RealmObject implements app_model_TitledCacheEntryRealmProxyInterface {
    public long timestamp;
    public String title;

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }
}
