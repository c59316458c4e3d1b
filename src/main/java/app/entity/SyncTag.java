/*
 * Realm row used as a RealmOrderCache.CacheRecord that adds a second string column, remark, beside
 * the id, timestamp and payload. The CacheRecord methods map onto localId, content and updatedAt
 * through the realmSet$/realmGet$ accessors. remark is stored apart from content, so replacing the
 * payload with setData leaves the search text as it was.
 */
package app.entity;

import androidx.annotation.NonNull;

import com.cytatix.operator.utils.RealmOrderCache;

import io.realm.RealmObject;
import io.realm.app_entity_SyncTagRealmProxyInterface;

public class SyncTag extends RealmObject implements RealmOrderCache.CacheRecord, app_entity_SyncTagRealmProxyInterface {

    public long localId;

    //记录的时间戳
    public long updatedAt;

    //记录数据
    public String content;

    /**
     * Reached through realmGet$remark and realmSet$remark, getSearchProduct and
     * setSearchProduct, or the public field.
     */
    public String remark;

    public SyncTag() {
    }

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

    @Override
    public long realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void setId(long id) {
        realmSet$localId(id);
    }

    @NonNull
    @Override
    public String getData() {
        return realmGet$content();
    }

    @Override
    public void setData(@NonNull String data) {
        realmSet$content(data);
    }

    /**
     * Stores the given value as updatedAt unchanged.
     */
    @Override
    public void setTimestamp(long timestamp) {
        realmSet$updatedAt(timestamp);
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    /**
     * The text of the order's products that an order search also matches.
     */
    public String getSearchProduct() {
        return realmGet$remark();
    }

    /**
     * Writes remark only. content and updatedAt keep their values.
     */
    public void setSearchProduct(String searchProduct) {
        realmSet$remark(searchProduct);
    }
}
