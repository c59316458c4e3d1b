/*
 * Realm row holding a long id, a long timestamp and a string payload. Only the payload has a
 * public reader, getData, which goes through realmGet$content rather than the field, and the id
 * and timestamp are reached solely through the realmGet$/realmSet$ accessors.
 */
package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncCounterRealmProxyInterface;

public class SyncCounter extends RealmObject implements app_entity_SyncCounterRealmProxyInterface {

    private long localId;
    //记录的时间戳
    private long updatedAt;
    //记录数据
    private String content;

    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public void realmSet$localId(long localId) {
        this.localId = localId;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getData() {
        return realmGet$content();
    }
}
