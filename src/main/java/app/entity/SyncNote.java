package app.entity;

import androidx.annotation.NonNull;

import com.cytatix.operator.utils.RealmOrderCache;

import io.realm.RealmObject;
import io.realm.app_entity_SyncNoteRealmProxyInterface;

/**
 * Realm entity cached through RealmOrderCache. Its CacheRecord methods route content through K1
 * and x1, not the fields directly.
 */
public class SyncNote extends RealmObject implements RealmOrderCache.CacheRecord, app_entity_SyncNoteRealmProxyInterface {

    public long localId;

    //记录的时间戳
    public long updatedAt;

    //记录数据
    public String content;

    public SyncNote() {
    }

    /**
     * setId, getData, setData and setTimestamp depend on these accessors.
     */
    @Override
    public long b() {
        return localId;
    }

    @Override
    public void a(long localId) {
        this.localId = localId;
    }

    @Override
    public String K1() {
        return content;
    }

    @Override
    public void x1(String content) {
        this.content = content;
    }

    @Override
    public long g() {
        return updatedAt;
    }

    @Override
    public void h(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void setId(long id) {
        a(id);
    }

    @NonNull
    @Override
    public String getData() {
        return K1();
    }

    @Override
    public void setData(@NonNull String data) {
        x1(data);
    }

    @Override
    public void setTimestamp(long timestamp) {
        h(timestamp);
    }
}
