package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncFlagRealmProxyInterface;

/**
 * Besides the interface accessors only getData is public. Writes go through a and d.
 */
public class SyncFlag extends RealmObject implements app_entity_SyncFlagRealmProxyInterface {

    private long localId;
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

    public String getData() {
        return c();
    }

}
