package app.entity;

import androidx.annotation.NonNull;

import com.cytatix.operator.utils.RealmOrderCache;

import io.realm.RealmObject;
import io.realm.app_entity_SyncTagRealmProxyInterface;

/**
 * Realm entity cached through RealmOrderCache. remark is outside CacheRecord, so getData and
 * setData never touch it.
 */
public class SyncTag extends RealmObject implements RealmOrderCache.CacheRecord, app_entity_SyncTagRealmProxyInterface {

    public long localId;

    //记录的时间戳
    public long updatedAt;

    //记录数据
    public String content;

    /**
     * Reached through G0 and H1, getSearchProduct and setSearchProduct, or the public field.
     */
    public String remark;

    public SyncTag() {
    }

    /**
     * The CacheRecord methods below delegate to these accessors.
     */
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

    @Override
    public long g() {
        return updatedAt;
    }

    @Override
    public void h(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void setId(long id) {
        a(id);
    }

    @NonNull
    @Override
    public String getData() {
        return e();
    }

    @Override
    public void setData(@NonNull String data) {
        f(data);
    }

    @Override
    public void setTimestamp(long timestamp) {
        h(timestamp);
    }

    @Override
    public String G0() {
        return remark;
    }

    @Override
    public void H1(String remark) {
        this.remark = remark;
    }

    /**
     * The text of the order's products that an order search also matches.
     */
    public String getSearchProduct() {
        return G0();
    }

    public void setSearchProduct(String searchProduct) {
        H1(searchProduct);
    }
}
