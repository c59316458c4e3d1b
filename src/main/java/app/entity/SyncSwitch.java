package app.entity;

import io.realm.RealmObject;
import io.realm.app_entity_SyncSwitchRealmProxyInterface;

/**
 * Holds two booleans. Both are false on a new object, since no constructor sets them.
 */
public class SyncSwitch extends RealmObject implements app_entity_SyncSwitchRealmProxyInterface {

    private long localId;
    private boolean enabled;
    private boolean visible;

    @Override
    public long b() {
        return localId;
    }

    @Override
    public void a(long localId) {
        this.localId = localId;
    }

    @Override
    public boolean c1() {
        return enabled;
    }

    @Override
    public void o(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean I0() {
        return visible;
    }

    @Override
    public void w0(boolean visible) {
        this.visible = visible;
    }

    /**
     * The public getters and setters delegate to c1/o and I0/w0.
     */
    public boolean isEnabled() {
        return c1();
    }

    public void setEnabled(boolean enabled) {
        o(enabled);
    }

    public boolean isVisible() {
        return I0();
    }

    /**
     * The value passed as repay is stored as visible through w0.
     */
    public void setVisible(boolean repay) {
        w0(repay);
    }
}
