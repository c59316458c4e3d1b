/*
 * Realm row holding two independent booleans, enabled and visible, under a long id. No constructor
 * sets them, so both start false.
 */
package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncSwitchRealmProxyInterface;

public class SyncSwitch extends RealmObject implements app_entity_SyncSwitchRealmProxyInterface {

    /**
     * localId has only the interface accessors and no bean getter or setter, so callers set it
     * through realmSet$localId.
     */
    private long localId;
    private boolean enabled;
    private boolean visible;

    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public void realmSet$localId(long localId) {
        this.localId = localId;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$visible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The public getters and setters delegate to the realmGet$/realmSet$ accessors.
     */
    public boolean isEnabled() {
        return realmGet$enabled();
    }

    /**
     * Changes enabled alone. visible keeps its value.
     */
    public void setEnabled(boolean enabled) {
        realmSet$enabled(enabled);
    }

    public boolean isVisible() {
        return realmGet$visible();
    }

    public void setVisible(boolean visible) {
        realmSet$visible(visible);
    }
}
