// Stand-in for the company's backend (part of the loopback test server): the offline mode's server
// rules. Each ".../offline/.../sync" call of the app's sync loaders gets the records of its resource
// stored after the cursor the app posts (lastId: record ids only grow), each marked as live
// (sysStatus 0), and the new cursor (the customers with the company's walk-in customer, which the
// server keeps for each company apart from its customer list, and the flow types with the company's
// default income type); the cloud database is online and each sync ends in one page.
// The company sync hands back the company, its settings, pay types and product settings as stored. An uploaded offline
// order (order/offline/sale_order/sync) becomes a sales order with its lines, as checkout makes one.
// The push message list says that the server is online (the offline screens offer to go back online).
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OfflineRules implements AreaRules {

    /** Each sync path and the resource it hands on. */
    private static final Map<String, String> SOURCES = Map.ofEntries(
            Map.entry("corp/offline/staffs/sync", BackendAuth.STAFF),
            Map.entry("corp/offline/stores/sync", "corp/store"),
            Map.entry("corp/offline/warehouses/sync", "corp/warehouse"),
            Map.entry("crm/offline/customers/sync", CustomerRules.CUSTOMER),
            Map.entry("crm/offline/customer_tag/sync", "crm/customer_tag"),
            Map.entry("product/offline/categories/sync", "product/category"),
            Map.entry("product/offline/products/sync", "product/product_v2"),
            Map.entry("corp/offline/finance_flow_type/sync", FundRules.FLOW_TYPE),
            Map.entry("basic/offline/country/sync", "basic/country"),
            Map.entry("basic/offline/province/sync", "basic/province"),
            Map.entry("basic/offline/city/sync", "basic/city"),
            Map.entry("basic/offline/district/sync", "basic/district"));

    private static final String DEFAULT_FLOW_TYPE = FundRules.FLOW_TYPE + "/default";
    private static final int DEFAULT_FLOW_CODE = 99; // below the custom types' codes



    private final BackendStore store;
    private final BackendAuth auth;

    OfflineRules(BackendStore store, BackendAuth auth) {
        this.store = store;
        this.auth = auth;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        if (path.equals("order/offline/sale_order/sync")) return upload(body, corp);
        if (path.equals("notify/push/msg_list")) { // the staff's messages after t (none kept here) and that the server is online
            return obj("data", new JsonArray(), "extend", obj("serverOnlineStatus", true));
        }
        long now = System.currentTimeMillis();
        if (path.equals("corp/offline/corp_and_setting/sync")) {
            List<JsonObject> setting = store.all(corp, BackendAuth.SETTING);
            JsonArray payTypes = new JsonArray();
            store.all(corp, "corp/pay_type").forEach(p -> payTypes.add(p.deepCopy()));
            List<JsonObject> products = store.all(corp, BackendAuth.PRODUCT_SETTING);
            JsonObject product = products.isEmpty() ? new JsonObject() : products.get(0);
            JsonObject data = obj("corporation", auth.corpEntity(corp),
                    "setting", setting.isEmpty() ? null : setting.get(0).deepCopy(), "payType", payTypes,
                    "attrList", list(product, "attrList"), "priceTypeList", list(product, "priceTypeList"),
                    "productAttrList", new JsonArray(), "showFlag", num(product, "showFlag"));
            return obj("data", data, "extend", extend(num(body, "lastId"), now));
        }
        String resource = SOURCES.get(path);
        if (resource == null) return null;
        List<JsonObject> records = store.all(path.startsWith("basic/") ? 0 : corp, resource);
        if (resource.equals(CustomerRules.CUSTOMER)) {
            records.add(CustomerRules.walkIn(store, corp));
        }
        if (resource.equals(FundRules.FLOW_TYPE)) {
            if (store.all(corp, DEFAULT_FLOW_TYPE).isEmpty()) { // the company's own income type, which orders' other receivables use
                long id = store.newId();
                store.put(corp, DEFAULT_FLOW_TYPE, obj("id", id, "flowTypeId", id, "flowType", DEFAULT_FLOW_CODE,
                        "flowTypeName", "Other income", "type", 1, "shareCostType", 0, "flowTag", 1));
            }
            records.addAll(store.all(corp, DEFAULT_FLOW_TYPE));
        }
        // the flow types are kept as one list by the app: each sync hands all of them
        long lastId = resource.equals(FundRules.FLOW_TYPE) ? 0 : num(body, "lastId");
        JsonArray rows = new JsonArray();
        long cursor = lastId;
        for (JsonObject r : records.stream()
                .filter(r -> num(r, "id") > lastId).sorted(Comparator.comparingLong(r -> num(r, "id"))).toList()) {
            JsonObject row = r.deepCopy();
            row.addProperty("sysStatus", 0);
            if (row.has("customerEntity") && row.get("customerEntity").isJsonObject()) {
                row.getAsJsonObject("customerEntity").addProperty("sysStatus", 0);
            }
            rows.add(row);
            cursor = num(r, "id");
        }
        return obj("data", rows, "extend", extend(cursor, now));
    }

    private static JsonArray list(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static JsonObject extend(long lastId, long now) {
        return obj("serverOnlineStatus", true, "syncStatus", 1, "requestSleepTime", 0,
                "scheduleSleepTime", 3600000, "lastId", lastId, "modifyTime", now, "version", 0);
    }

    /** The uploaded offline order: its sale entity becomes a sales order, its product lines the order's lines. */
    private JsonObject upload(JsonObject body, long corp) {
        JsonObject sale = body.has("saleEntity") && body.get("saleEntity").isJsonObject()
                ? body.getAsJsonObject("saleEntity").deepCopy() : new JsonObject();
        long offlineId = num(sale, "orderId");
        sale.remove("orderId");
        sale.addProperty("offlineOrderId", offlineId);
        JsonObject order = store.put(corp, SalesRules.ORDERS, sale);
        for (String key : new String[]{"productEntities", "products", "productList"}) {
            JsonElement lines = body.get(key);
            if (lines == null || !lines.isJsonArray()) continue;
            for (JsonElement line : lines.getAsJsonArray()) {
                JsonObject l = (line.getAsJsonObject().has("saleProduct") ? line.getAsJsonObject().get("saleProduct") : line).getAsJsonObject().deepCopy(); // the sale line, as checkout keeps it
                l.addProperty("orderId", num(order, "id"));
                l.remove("id");
                store.put(corp, SalesRules.ORDER_LINES, l);
            }
        }
        return new JsonObject();
    }
}
