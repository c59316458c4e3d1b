package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncProfileRealmProxyInterface;

/**
 * Realm entity with content plus title, subtitle and remark. title and remark are public fields.
 * subtitle is private and reached only through realmGet$subtitle and
 * realmSet$subtitle or their wrappers.
 */
public class SyncProfile extends RealmObject implements app_entity_SyncProfileRealmProxyInterface {

    private long localId;
    //记录数据
    private String content;

    public String title;
    public String remark;
    private String subtitle;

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

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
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
     * remark is read through realmGet$remark, the field or getKeywords.
     */
    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * getTitle and getSubtitle go through realmGet$title and realmGet$subtitle, not the fields.
     */
    public String getTitle() {
        return realmGet$title();
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    /**
     * The search keywords of the product: the JSON list of its SKU barcodes that the product sync
     * stores with {@link #setRemark(String)}; null when the product keeps no barcodes.
     */
    public String getKeywords() {
        return realmGet$remark();
    }
}
