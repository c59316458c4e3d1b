// Stand-in for the company's backend (part of the loopback test server): the customer area's server
// rules. A customer is kept as the app posts it ({customerEntity, addressEntity}) with the ids the
// server gives; its address list, category, handler, company and trade figures (debt from the
// orders and clearings, prepaid balance from the top-ups and refunds) are worked out from what is
// stored whenever a customer is read.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CustomerRules implements AreaRules {

    static final String CUSTOMER = "crm/customer/customer";
    static final String ADDRESS = "crm/customer/address";

    private final BackendStore store;

    CustomerRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case "crm/customer/customer/register":
                return data(view(corp, register(corp, body)));
            case "crm/customer/customer/update":
                update(corp, body);
                return new JsonObject();
            case "crm/customer/customer/query":
                JsonObject c = customer(corp, num(body, "customerId"));
                return c == null ? new JsonObject() : data(view(corp, c)); // none: no data
            case "crm/customer/customer/query_by_page_v2":
                return page(corp, body);
            case "crm/customer/validate_del_customer":
                return new JsonObject();
            case "crm/customer/match_customer_no":
                return data(customers(corp).stream().anyMatch(r -> num(entity(r), "customerId") != num(body, "customerId")
                        && str(entity(r), "customerNo").equals(str(body, "customerNo"))));
            default:
                return null;
        }
    }

    private JsonObject register(long corp, JsonObject body) {
        JsonObject rec = body.deepCopy();
        long id = store.newId();
        rec.addProperty("customerId", id);
        JsonObject e = entity(rec);
        e.addProperty("customerId", id);
        e.addProperty("corpId", corp);
        e.addProperty("createTime", System.currentTimeMillis());
        store.put(corp, CUSTOMER, rec);
        JsonObject a = rec.has("addressEntity") ? rec.getAsJsonObject("addressEntity") : new JsonObject();
        a.addProperty("customerId", id);
        if (!area(a).isEmpty() || !str(a, "address").isEmpty()) {
            a.addProperty("isDefault", 1);
            JsonObject stored = store.put(corp, ADDRESS, strip(a, "addressId"));
            a.addProperty("addressId", num(stored, "id"));
        }
        return rec;
    }

    /** customer/update: merges the posted entity and address; sysStatus bit 1 deletes the customer. */
    private void update(long corp, JsonObject body) {
        long id = num(entity(body), "customerId");
        JsonObject rec = customer(corp, id);
        if (rec == null) return;
        if ((num(entity(body), "sysStatus") & 1) != 0) {
            store.remove(corp, CUSTOMER, id);
            return;
        }
        JsonObject e = entity(rec);
        entity(body).entrySet().forEach(x -> e.add(x.getKey(), x.getValue().deepCopy()));
        if (body.has("addressEntity")) {
            JsonObject a = body.getAsJsonObject("addressEntity").deepCopy();
            a.addProperty("customerId", id);
            rec.add("addressEntity", a);
            JsonObject stored = num(a, "addressId") != 0 ? store.find(corp, ADDRESS, num(a, "addressId")) : null;
            if (stored != null) {
                store.update(stored, a);
            } else if (!area(a).isEmpty() || !str(a, "address").isEmpty()) {
                a.addProperty("isDefault", addresses(corp, id).isEmpty() ? 1 : 0);
                a.addProperty("addressId", num(store.put(corp, ADDRESS, strip(a, "addressId")), "id"));
            }
        }
        if (body.has("cloudWarehouseIds")) rec.add("cloudWarehouseIds", body.get("cloudWarehouseIds").deepCopy());
        store.update(rec, new JsonObject());
    }

    private JsonObject page(long corp, JsonObject body) {
        String text = str(body, "searchText");
        long category = body.has("categoryId") ? num(body, "categoryId") : -1;
        List<Long> include = ids(body, "includeIds");
        List<Long> exclude = ids(body, "excludeIds");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : customers(corp)) {
            JsonObject e = entity(r);
            long id = num(e, "customerId");
            boolean ok = text.isEmpty() || str(e, "customerName").contains(text) || str(e, "customerPhone").contains(text)
                    || str(e, "customerNo").contains(text) || str(e, "companyName").contains(text);
            ok &= category < 0 || num(e, "categoryId") == category;
            ok &= !body.has("includeIds") || body.get("includeIds").isJsonNull() || include.contains(id);
            ok &= !exclude.contains(id);
            if (ok) rows.add(view(corp, r));
        }
        java.util.Collections.reverse(rows); // newest first
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", new JsonObject()); // no walk-in ("tourist") or replenishment customer kept
        return out;
    }

    /** A customer as the app reads it: its addresses, names of what it links to, and trade figures. */
    private JsonObject view(long corp, JsonObject rec) {
        JsonObject out = rec.deepCopy();
        JsonObject e = entity(out);
        long id = num(e, "customerId");
        JsonArray list = new JsonArray();
        addresses(corp, id).forEach(a -> list.add(a.deepCopy()));
        out.add("addressList", list);
        JsonObject staff = store.find(corp, BackendAuth.STAFF, num(e, "handlerStaffId"));
        if (staff != null) e.addProperty("handlerStaffName", str(staff, "staffName"));
        return out;
    }

    List<JsonObject> addresses(long corp, long customerId) {
        List<JsonObject> out = new ArrayList<>();
        store.all(corp, ADDRESS).forEach(a -> {
            if (num(a, "customerId") == customerId) out.add(a);
        });
        return out;
    }

    List<JsonObject> customers(long corp) {
        return store.all(corp, CUSTOMER);
    }

    JsonObject customer(long corp, long id) {
        return id == 0 ? null : store.find(corp, CUSTOMER, id);
    }

    static JsonObject entity(JsonObject rec) {
        if (!rec.has("customerEntity") || !rec.get("customerEntity").isJsonObject()) rec.add("customerEntity", new JsonObject());
        return rec.getAsJsonObject("customerEntity");
    }

    private static String area(JsonObject a) {
        return str(a, "country") + str(a, "province") + str(a, "city") + str(a, "district");
    }

    private static JsonObject strip(JsonObject o, String key) {
        JsonObject c = o.deepCopy();
        c.remove(key);
        c.remove("id");
        return c;
    }

    private static List<Long> ids(JsonObject body, String key) {
        List<Long> out = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement x : body.getAsJsonArray(key)) out.add(BackendStore.asLong(x));
        }
        return out;
    }

    static JsonObject data(Object value) {
        return obj("data", value);
    }
}
