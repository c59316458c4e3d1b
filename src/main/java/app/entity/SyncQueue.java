package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncQueueRealmProxyInterface;

/**
 * Keeps a timestamp, read and written through r0 and E. Besides the accessors, only getData is
 * public.
 */
public class SyncQueue extends RealmObject implements app_entity_SyncQueueRealmProxyInterface {

    private long localId;
    //记录的时间戳
    private long updatedAt;
    //记录数据
    private String content;

    @Override
    public long b() {
        return localId;
    }

    @Override
    public void a(long localId) {
        this.localId = localId;
    }

    @Override
    public String c() {
        return content;
    }

    @Override
    public void d(String content) {
        this.content = content;
    }

    @Override
    public long r0() {
        return updatedAt;
    }

    @Override
    public void E(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getData() {
        return c();
    }
}
