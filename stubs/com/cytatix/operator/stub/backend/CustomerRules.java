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
    /** Balance flows: one per top-up or refund part (paid, given), signed. */
    static final String BALANCE_FLOW = "flow/financeflow/customer_balance";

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
            case "crm/customer/customer/gathering_or_refund_v2":
                return data(balanceChange(corp, body));
            case "crm/customer/customer/finance":
                return data(trade(corp, num(body, "customerId")));
            case "flow/financeflow/customer_balance_detail":
                return balanceFlows(corp, body);
            case "crm/customer/address_count_check": // room for another address: an empty message
                return data(obj("result", true, "msg", ""));
            case "crm/customer/delete_address":
                addresses(corp, num(body, "customerId")).forEach(a -> {
                    if (num(a, "id") == num(body, "addressId")) store.remove(corp, ADDRESS, num(a, "id"));
                });
                return new JsonObject();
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
        double initialBalance = dbl(e, "initialBalance");
        if (initialBalance != 0) {
            store.put(corp, BALANCE_FLOW, obj("customerId", id, "amount", initialBalance, "flowType", 2, "balanceType", 0,
                    "followId", num(e, "handlerStaffId")));
        }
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

    /** A top-up (positive) or refund (negative): a balance flow for its paid part and one for its given part. */
    private JsonObject balanceChange(long corp, JsonObject body) {
        JsonObject last = new JsonObject();
        String[][] parts = {{"realAmount", "0"}, {"offerAmount", "1"}};
        for (String[] part : parts) {
            double amount = dbl(body, part[0]);
            if (amount == 0) continue;
            last = store.put(corp, BALANCE_FLOW, obj("customerId", num(body, "customerId"), "amount", amount,
                    "flowType", amount > 0 ? 3 : 4, "balanceType", Integer.parseInt(part[1]),
                    "payTypeId", num(body, "payTypeId"), "payTypeName", str(body, "payTypeName"),
                    "followId", num(body, "followId"), "followName", str(body, "followName"),
                    "remark", str(body, "remark"), "storeId", num(body, "storeId"),
                    "balanceFlowNum", "B" + store.newId()));
        }
        return last;
    }

    /** The customer's trade figures, from its initial values and the flows stored for it. */
    JsonObject trade(long corp, long customerId) {
        JsonObject c = customer(corp, customerId);
        JsonObject e = c == null ? new JsonObject() : entity(c);
        double real = 0;
        double given = 0;
        for (JsonObject f : flowsOf(corp, customerId)) {
            if (num(f, "balanceType") == 1) given += dbl(f, "amount");
            else real += dbl(f, "amount");
        }
        double debt = dbl(e, "initialDebt");
        return obj("customerId", customerId, "corpId", corp, "customerBalance", real + given, "realBalance", real,
                "offerBalance", given, "totalSaleDebt", debt, "salesDebt", debt, "realClearAccountAmount", debt,
                "maxClearAccountAmount", debt);
    }

    private List<JsonObject> flowsOf(long corp, long customerId) {
        List<JsonObject> out = new ArrayList<>();
        store.all(corp, BALANCE_FLOW).forEach(f -> {
            if (num(f, "customerId") == customerId) out.add(f);
        });
        return out;
    }

    /** The balance flow page: the customer's flows, by kind (1 paid, 2 given) and way (1 top-up, 2 refund), newest first. */
    private JsonObject balanceFlows(long corp, JsonObject body) {
        long kind = num(body, "balanceType");
        long way = num(body, "flowType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : flowsOf(corp, num(body, "customerId"))) {
            boolean ok = kind == 0 || num(f, "balanceType") == kind - 1;
            ok &= way == 0 || num(f, "flowType") == way + 2;
            ok &= num(body, "endTime") == 0 || num(f, "createTime") >= num(body, "startTime") && num(f, "createTime") <= num(body, "endTime");
            if (ok) rows.add(f);
        }
        java.util.Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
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
        JsonObject category = store.find(corp, "crm/customer_category", num(e, "categoryId"));
        e.addProperty("categoryName", category == null ? "" : str(category, "categoryName"));
        out.add("tradeCollectEntity", trade(corp, id));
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

    static double dbl(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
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
