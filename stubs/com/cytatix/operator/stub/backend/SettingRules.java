// Stand-in for the company's backend (part of the loopback test server): the rules of the
// settings, company and licence area beyond the generic store. The decimal places saved through
// setting/system/update change the company's one settings record; a staff member's voice
// broadcast is kept in that member's own config (corp/staff_conf), made on its first save.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;

import com.google.gson.JsonObject;

import java.util.List;

final class SettingRules implements AreaRules {

    private static final String STAFF_CONF = "corp/staff_conf";

    private final BackendStore store;

    SettingRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case BackendAuth.SETTING + "/system/update":
                List<JsonObject> settings = store.all(corp, BackendAuth.SETTING);
                JsonObject changes = body.deepCopy();
                changes.remove("corpSettingId");
                if (settings.isEmpty()) {
                    store.put(corp, BackendAuth.SETTING, changes);
                } else {
                    store.update(settings.get(0), changes);
                }
                return new JsonObject();
            case STAFF_CONF + "/upsert_voice_broadcast":
                long staffId = num(body, "staffId");
                JsonObject conf = store.all(corp, STAFF_CONF).stream().filter(c -> num(c, "staffId") == staffId)
                        .findFirst().orElseGet(() -> store.put(corp, STAFF_CONF, obj("staffId", staffId)));
                store.update(conf, obj("voiceBroadcast", num(body, "voiceBroadcast")));
                return obj("data", conf.deepCopy());
            default:
                return null;
        }
    }
}
