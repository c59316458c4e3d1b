/*
 * Realm model with sixteen public fields: six long, five int and five String. Each field has
 * exactly one realmGet$ and one realmSet$ method from the proxy interface, and each method just
 * returns or assigns that field. The accessors are not grouped by field, so a getter and its
 * setter may sit far apart.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_DetailedCacheEntryRealmProxyInterface;

/**
 * Realm-stored entry. None of its accessors checks its value.
 */
public class DetailedCacheEntry extends RealmObject implements app_model_DetailedCacheEntryRealmProxyInterface {
    /**
     * Numeric fields start at 0 and strings at null. The public fields can also be assigned
     * directly, without going through the setters.
     */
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

    /**
     * Accessor order does not follow field order; realmSet$subtitle is further down, after
     * realmSet$syncTime.
     */
    @Override
    public String realmGet$subtitle() {
        return this.subtitle;
    }

    /**
     * realmGet$code, the partner of this setter, sits near the end of the class.
     */
    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    @Override
    public int realmGet$flags() {
        return this.flags;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public int realmGet$status() {
        return this.status;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public String realmGet$remark() {
        return this.remark;
    }

    @Override
    public long realmGet$syncTime() {
        return this.syncTime;
    }

    @Override
    public void realmSet$syncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int realmGet$sortOrder() {
        return this.sortOrder;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    /**
     * realmSet$id comes later, after the updatedAt pair.
     */
    @Override
    public long realmGet$id() {
        return this.id;
    }

    @Override
    public long realmGet$deletedAt() {
        return this.deletedAt;
    }

    @Override
    public long realmGet$ownerId() {
        return this.ownerId;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$updatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$ownerId(long ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public void realmSet$deletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    @Override
    public long realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$flags(int flags) {
        this.flags = flags;
    }
}
