// Stand-in for the company's backend (part of the loopback test server): the rules of the
// settings, company and licence area beyond the generic store. The decimal places saved through
// setting/system/update change the company's one settings record; a staff member's voice
// broadcast is kept in that member's own config (corp/staff_conf), made on its first save; the
// merge of company data (corp/merge/corp_all) hands back in one answer the company (with the
// licence answer applied), its settings and what it stores of stores, warehouses, customer tags,
// price and cost columns and unit rules.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class SettingRules implements AreaRules {

    private static final String STAFF_CONF = "corp/staff_conf";

    private final BackendStore store;
    private final BackendAuth auth;

    SettingRules(BackendStore store, BackendAuth auth) {
        this.store = store;
        this.auth = auth;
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
            case "corp/merge/corp_all":
                return obj("data", corpAll(corp));
            default:
                return null;
        }
    }

    private JsonObject corpAll(long corp) {
        JsonObject company = store.find(corp, BackendAuth.CORP, corp);
        return obj("corp", company == null ? new JsonObject() : auth.enforceCorp(company.deepCopy(), corp),
                "setting", first(corp, BackendAuth.SETTING), "productSetting", first(corp, BackendAuth.PRODUCT_SETTING),
                "stores", all(corp, "corp/store"), "warehouses", all(corp, "corp/warehouse"),
                "customerTags", all(corp, "crm/customer_tag"), "corpMultiPrices", all(corp, "corp/corp_multi_price"),
                "corpMultiCosts", all(corp, "corp/corp_multi_cost"), "unitRules", all(corp, "corp/default_unit_rule"));
    }

    private JsonObject first(long corp, String resource) {
        List<JsonObject> rows = store.all(corp, resource);
        return rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy();
    }

    private JsonArray all(long corp, String resource) {
        JsonArray arr = new JsonArray();
        store.all(corp, resource).forEach(r -> arr.add(r.deepCopy()));
        return arr;
    }
}
