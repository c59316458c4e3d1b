package app.model;

import io.realm.RealmObject;
import io.realm.app_model_LabeledCacheEntryRealmProxyInterface;

public class LabeledCacheEntry extends RealmObject implements app_model_LabeledCacheEntryRealmProxyInterface {
    public String code;
    public String label;

    /**
     * Realm needs a public no-argument constructor to build instances when reading.
     */
    public LabeledCacheEntry() {
    }

    /**
     * Values go through the setters U1 and l1. V reads label and z reads code.
     */
    public LabeledCacheEntry(String code, String label) {
        U1(code);
        l1(label);
    }

    @Override
    public void U1(String code) {
        this.code = code;
    }

    @Override
    public String V() {
        return this.label;
    }

    @Override
    public void l1(String label) {
        this.label = label;
    }

    @Override
    public String z() {
        return this.code;
    }
}
