package app.model;

import io.realm.RealmObject;
import io.realm.app_model_DetailedCacheEntryRealmProxyInterface;

/**
 * Realm-stored entry whose accessors pair by field, not by name. Setter/getter pairs: id p0/l2,
 * ownerId s1/n, code I/t1, createdAt n0/u1, title I1/x, subtitle f1/F1, status L/Z0, updatedAt
 * o0/o1, sortOrder O1/g2, syncTime f0/e0, type i2/a2, deletedAt u/m, version t0/R, image S1/l,
 * remark Y1/c2, flags z1/R1. None checks its value.
 */
public class DetailedCacheEntry extends RealmObject implements app_model_DetailedCacheEntryRealmProxyInterface {
    public long id;
    public long ownerId;
    public String code;
    public long createdAt;
    public String title;
    public String subtitle;
    public int status;
    public long updatedAt;
    public int sortOrder;
    public long syncTime;
    public int type;
    public long deletedAt;
    public int version;
    public String image;
    public String remark;
    public int flags;

    @Override
    public String F1() {
        return this.subtitle;
    }

    @Override
    public void I(String code) {
        this.code = code;
    }

    @Override
    public void I1(String title) {
        this.title = title;
    }

    @Override
    public void L(int status) {
        this.status = status;
    }

    @Override
    public void O1(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * R returns version. Status is read through Z0.
     */
    @Override
    public int R() {
        return this.version;
    }

    @Override
    public int R1() {
        return this.flags;
    }

    @Override
    public void S1(String image) {
        this.image = image;
    }

    @Override
    public void Y1(String remark) {
        this.remark = remark;
    }

    @Override
    public int Z0() {
        return this.status;
    }

    @Override
    public int a2() {
        return this.type;
    }

    @Override
    public String c2() {
        return this.remark;
    }

    @Override
    public long e0() {
        return this.syncTime;
    }

    @Override
    public void f0(long syncTime) {
        this.syncTime = syncTime;
    }

    @Override
    public void f1(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int g2() {
        return this.sortOrder;
    }

    @Override
    public void i2(int type) {
        this.type = type;
    }

    @Override
    public String l() {
        return this.image;
    }

    @Override
    public long l2() {
        return this.id;
    }

    @Override
    public long m() {
        return this.deletedAt;
    }

    @Override
    public long n() {
        return this.ownerId;
    }

    @Override
    public void n0(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void o0(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public long o1() {
        return this.updatedAt;
    }

    @Override
    public void p0(long id) {
        this.id = id;
    }

    @Override
    public void s1(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void t0(int version) {
        this.version = version;
    }

    @Override
    public String t1() {
        return this.code;
    }

    @Override
    public void u(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    @Override
    public long u1() {
        return this.createdAt;
    }

    @Override
    public String x() {
        return this.title;
    }

    @Override
    public void z1(int flags) {
        this.flags = flags;
    }
}
