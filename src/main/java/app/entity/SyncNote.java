/*
 * Realm row holding a long id, a long timestamp and a string payload, with the cache's setId and
 * setTimestamp writing localId and updatedAt. The public no-argument constructor sets nothing, so
 * a new instance starts with id 0, timestamp 0 and a null payload until the cache fills it.
 */
package app.entity;

import androidx.annotation.NonNull;

import com.cytatix.operator.utils.RealmOrderCache;

import io.realm.RealmObject;
import io.realm.app_entity_SyncNoteRealmProxyInterface;

/**
 * Realm entity cached through RealmOrderCache. Its CacheRecord methods route content through
 * realmGet$content and realmSet$content, not the fields directly.
 */
public class SyncNote extends RealmObject implements RealmOrderCache.CacheRecord, app_entity_SyncNoteRealmProxyInterface {

    public long localId;

    //记录的时间戳
    public long updatedAt;

    //记录数据
    public String content;

    public SyncNote() {
    }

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

    @Override
    public void setId(long id) {
        realmSet$localId(id);
    }

    @NonNull
    @Override
    public String getData() {
        return realmGet$content();
    }

    @Override
    public void setData(@NonNull String data) {
        realmSet$content(data);
    }

    /**
     * The timestamp is kept exactly as passed, with no clock read here.
     */
    @Override
    public void setTimestamp(long timestamp) {
        realmSet$updatedAt(timestamp);
    }
}
