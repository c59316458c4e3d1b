package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncCounterRealmProxyInterface;

/**
 * Keeps a timestamp, but besides the interface accessors only getData is public. There is no
 * public setter for id, content or timestamp.
 */
public class SyncCounter extends RealmObject implements app_entity_SyncCounterRealmProxyInterface {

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
    public void d(String data) {
        this.content = data;
    }

    @Override
    public long C() {
        return updatedAt;
    }

    @Override
    public void q1(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getData() {
        return c();
    }
}
