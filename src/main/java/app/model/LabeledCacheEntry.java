/*
 * Realm model pairing a code string with a label string, built either empty or from both values at
 * once.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.app_model_LabeledCacheEntryRealmProxyInterface;

public class LabeledCacheEntry extends RealmObject implements app_model_LabeledCacheEntryRealmProxyInterface {
    public String code;
    public String label;

    /**
     * Realm requires a public no-argument constructor on model classes; here both fields stay
     * null.
     */
    public LabeledCacheEntry() {
    }

    /**
     * Values go through the setters realmSet$code and realmSet$label.
     */
    public LabeledCacheEntry(String code, String label) {
        realmSet$code(code);
        realmSet$label(label);
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }
}
