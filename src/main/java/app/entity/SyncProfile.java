package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncProfileRealmProxyInterface;

/**
 * Realm entity with content plus title, subtitle and remark. title and remark are public fields.
 * subtitle is private and reached only through P1 and b1 or their wrappers.
 */
public class SyncProfile extends RealmObject implements app_entity_SyncProfileRealmProxyInterface {

    private long localId;
    //记录数据
    private String content;

    public String title;
    public String remark;
    private String subtitle;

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

    @Override
    public String H() {
        return title;
    }

    @Override
    public void U(String title) {
        this.title = title;
    }

    @Override
    public String P1() {
        return subtitle;
    }

    @Override
    public void b1(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String Y() {
        return remark;
    }

    @Override
    public void p(String remark) {
        this.remark = remark;
    }

    /**
     * remark is read through Y, the field or getKeywords.
     */
    public void setRemark(String remark) {
        p(remark);
    }

    public void setSubtitle(String subtitle) {
        b1(subtitle);
    }

    public void setTitle(String title) {
        U(title);
    }

    /**
     * getTitle and getSubtitle go through H and P1, not the fields.
     */
    public String getTitle() {
        return H();
    }

    public String getSubtitle() {
        return P1();
    }

    /**
     * The search keywords of the product: the JSON list of its SKU barcodes that the product sync
     * stores with {@link #setRemark(String)}; null when the product keeps no barcodes.
     */
    public String getKeywords() {
        return Y();
    }
}
