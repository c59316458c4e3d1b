package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncLogRealmProxyInterface;

/**
 * An order placed offline (its sale entity JSON), keyed by the order id. Both fields are public;
 * the bean accessors go through b, a, e and f.
 */
public class SyncLog extends RealmObject implements app_entity_SyncLogRealmProxyInterface {

    public long localId;
    //记录数据
    public String content;

    @Override
    public long b() {
        return localId;
    }

    @Override
    public void a(long localId) {
        this.localId = localId;
    }

    @Override
    public String e() {
        return content;
    }

    @Override
    public void f(String content) {
        this.content = content;
    }

    /**
     * The order id, the record's key.
     */
    public long getLocalId() {
        return b();
    }

    public void setId(long id) {
        a(id);
    }

    /**
     * The order (its sale entity) as JSON.
     */
    public String getContent() {
        return e();
    }

    public void setContent(String content) {
        f(content);
    }

    /**
     * Same as {@link #getContent()}.
     */
    public String getJson() {
        return e();
    }
}
