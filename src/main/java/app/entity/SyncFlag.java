/*
 * Realm row of a long id and a string payload, with no timestamp column. getData reads content
 * through realmGet$content, so it returns null until content has been set.
 */
package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncFlagRealmProxyInterface;

/**
 * Besides the interface accessors only getData is public. Writes go through realmSet$localId
 * and realmSet$content.
 */
public class SyncFlag extends RealmObject implements app_entity_SyncFlagRealmProxyInterface {

    private long localId;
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

    public String getData() {
        return realmGet$content();
    }

}
