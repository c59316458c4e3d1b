package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncOptionRealmProxyInterface;

/**
 * Realm entity holding one string and no timestamp. setId and setData go through a and d.
 */
public class SyncOption extends RealmObject implements app_entity_SyncOptionRealmProxyInterface {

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

    public void setId(long id) {
        a(id);
    }

    public void setData(String data) {
        d(data);
    }

}
