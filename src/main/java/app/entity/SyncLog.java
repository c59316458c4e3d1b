package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncLogRealmProxyInterface;

/**
 * An order placed offline (its sale entity JSON), keyed by the order id. Both fields are public;
 * the bean accessors go through the realmGet$/realmSet$ accessors.
 */
public class SyncLog extends RealmObject implements app_entity_SyncLogRealmProxyInterface {

    public long localId;
    //记录数据
    public String content;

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

    /**
     * The order id, the record's key.
     */
    public long getLocalId() {
        return realmGet$localId();
    }

    public void setId(long id) {
        realmSet$localId(id);
    }

    /**
     * The order (its sale entity) as JSON.
     */
    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    /**
     * Same as {@link #getContent()}.
     */
    public String getJson() {
        return realmGet$content();
    }
}
