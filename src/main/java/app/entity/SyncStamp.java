package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncStampRealmProxyInterface;

/**
 * Keeps a timestamp, read and written through m1 and y1. Besides the accessors, only getData is
 * public.
 */
public class SyncStamp extends RealmObject implements app_entity_SyncStampRealmProxyInterface {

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
    public long m1() {
        return updatedAt;
    }

    @Override
    public void y1(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getData() {
        return c();
    }

}
