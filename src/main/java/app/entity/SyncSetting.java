package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncSettingRealmProxyInterface;

/**
 * Realm entity holding one string. It is not a CacheRecord and keeps no timestamp. setId and
 * setData go through realmSet$localId and realmSet$content.
 */
public class SyncSetting extends RealmObject implements app_entity_SyncSettingRealmProxyInterface {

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

    public void setId(long id) {
        realmSet$localId(id);
    }

    public void setData(String data) {
        realmSet$content(data);
    }

}
