// Stand-in for the company's backend (part of the loopback test server): the purchasing, stock and
// supplier rules the server applies beyond the generic store. Every company has a default (walk-in)
// supplier; a supplier's trade figures (debt, balance, purchases) move with its purchase orders,
// payments, recharges and refunds, each of which adds a finance flow; each staff member has one
// purchase cart whose lines, quantities and total are computed from what was posted; checking it
// out makes a purchase order holding those lines and raises the stock of each SKU when it is
// in-stocked, adding a stock flow.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import static com.cytatix.operator.stub.backend.BackendStore.asLong;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

final class PurchaseRules implements AreaRules {

    static final String SUPPLIER = "crm/supplier";
    static final String FLOW = "flow/stockfinanceflow";

    private static final int DEFAULT_SUPPLIER = 2, GENERAL_SUPPLIER = 1;
    private static final int SUPPLIER_IN_USE = 230028;
    private static final String IN_USE_MSG = "This supplier still has a debt or balance and cannot be deleted";
    private static final String NO_SUPPLIER_MSG = "The supplier does not exist";

    private final BackendStore store;

    PurchaseRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        if (corp == 0) return null;
        switch (path) {
            case "crm/supplier/add":
                addSupplier(corp, body);
                return new JsonObject();
            case "crm/supplier/update":
                store.update(supplier(corp, num(body, "supplierId")), withoutTrade(body));
                return new JsonObject();
            case "crm/supplier/query_list":
                return supplierPage(corp, body);
            case "crm/supplier/query_supplier_detail": {
                JsonObject s = supplier(corp, num(body, "supplierId"));
                return obj("data", obj("supplier", plain(s), "tradeCollect", trade(s), "relations",
                        s.has("relations") ? s.get("relations").deepCopy() : new JsonArray(),
                        "processes", s.has("processes") ? s.get("processes").deepCopy() : new JsonArray()));
            }
            case "crm/supplier/finance":
                return obj("data", trade(supplier(corp, num(body, "supplierId"))));
            case "crm/supplier/validate_del_supplier":
                checkDeletable(supplier(corp, num(body, "supplierId")));
                return new JsonObject();
            case "crm/supplier/batch_delete": {
                List<JsonObject> gone = new ArrayList<>();
                body.getAsJsonArray("supplierIds").forEach(id -> gone.add(supplier(corp, asLong(id))));
                gone.forEach(this::checkDeletable);
                gone.forEach(s -> store.remove(corp, SUPPLIER, num(s, "id")));
                return new JsonObject();
            }
            default:
                return null;
        }
    }

    // ---- suppliers ----

    /** The company's suppliers, the default (walk-in) one first, made the first time they are asked for. */
    private List<JsonObject> suppliers(long corp) {
        List<JsonObject> all = store.all(corp, SUPPLIER);
        if (all.stream().noneMatch(s -> num(s, "supplierStatus") == DEFAULT_SUPPLIER)) {
            all.add(0, store.put(corp, SUPPLIER, obj("companyName", "Default supplier", "supplierName", "",
                    "supplierStatus", DEFAULT_SUPPLIER, "stopStatus", 0, "flag", 0, "tradeCollect", newTrade())));
        }
        return all;
    }

    JsonObject defaultSupplier(long corp) {
        return suppliers(corp).stream().filter(s -> num(s, "supplierStatus") == DEFAULT_SUPPLIER).findFirst().get();
    }

    JsonObject supplier(long corp, long id) {
        return suppliers(corp).stream().filter(s -> num(s, "id") == id).findFirst()
                .orElseThrow(() -> BackendAuth.err(SUPPLIER_IN_USE + 1, NO_SUPPLIER_MSG));
    }

    private void addSupplier(long corp, JsonObject body) {
        suppliers(corp);
        JsonObject rec = withoutTrade(body);
        rec.remove("supplierId");
        rec.addProperty("supplierStatus", GENERAL_SUPPLIER);
        JsonObject t = newTrade();
        double debt = body.has("initialDebt") ? body.get("initialDebt").getAsDouble() : 0;
        double balance = body.has("initialBalance") ? body.get("initialBalance").getAsDouble() : 0;
        t.addProperty("totalDebt", debt);
        t.addProperty("arrearDebt", debt);
        t.addProperty("supplierBalance", balance);
        rec.add("tradeCollect", t);
        store.put(corp, SUPPLIER, rec);
    }

    private void checkDeletable(JsonObject s) {
        JsonObject t = s.getAsJsonObject("tradeCollect");
        if (num(s, "supplierStatus") == DEFAULT_SUPPLIER || dbl(t, "totalDebt") != 0 || dbl(t, "supplierBalance") != 0) {
            throw BackendAuth.err(SUPPLIER_IN_USE, IN_USE_MSG);
        }
    }

    private JsonObject supplierPage(long corp, JsonObject body) {
        String text = str(body, "searchText");
        long stop = num(body, "stopStatus"); // 0 all, 1 in use, 2 stopped
        List<JsonElement> excluded = new ArrayList<>();
        if (body.has("excludeIds") && body.get("excludeIds").isJsonArray()) body.getAsJsonArray("excludeIds").forEach(excluded::add);
        Predicate<JsonObject> keep = s -> num(s, "supplierStatus") != DEFAULT_SUPPLIER
                && (text.isEmpty() || str(s, "companyName").contains(text) || str(s, "supplierName").contains(text)
                || str(s, "supplierPhone").contains(text))
                && (stop == 0 || (stop == 1) == (num(s, "stopStatus") == 0))
                && excluded.stream().noneMatch(e -> asLong(e) == num(s, "id"));
        List<JsonObject> rows = new ArrayList<>();
        double debt = 0, balance = 0, purchase = 0, orders = 0;
        for (JsonObject s : suppliers(corp)) {
            if (!keep.test(s)) continue;
            JsonObject t = trade(s);
            rows.add(obj("supplier", plain(s), "tradeCollect", t));
            debt += dbl(t, "totalDebt");
            balance += dbl(t, "supplierBalance");
            purchase += dbl(t, "purchaseAmount");
            orders += dbl(t, "purchaseOrderCount");
        }
        Collections.reverse(rows); // newest first
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", obj("tourist", plain(defaultSupplier(corp)), "totalDebt", debt, "totalBalance", balance,
                "uniProductNum", 0, "totalPurchaseAmount", purchase, "totalOrderCount", orders));
        return out;
    }

    private static JsonObject newTrade() {
        return obj("purchaseOrderCount", 0, "purchaseAmount", 0, "purchaseDebt", 0, "supplierBalance", 0,
                "arrearDebt", 0, "totalDebt", 0, "maxClearAccountAmount", 0);
    }

    /** The supplier's trade figures (SupplierTradeCollect). */
    private static JsonObject trade(JsonObject s) {
        JsonObject t = s.getAsJsonObject("tradeCollect").deepCopy();
        t.addProperty("supplierId", num(s, "id"));
        t.addProperty("corpId", num(s, "corpId"));
        t.addProperty("maxClearAccountAmount", dbl(t, "totalDebt"));
        return t;
    }

    /** The supplier record as the app reads it (Supplier), without the figures kept beside it. */
    private static JsonObject plain(JsonObject s) {
        JsonObject p = s.deepCopy();
        p.remove("tradeCollect");
        return p;
    }

    private static JsonObject withoutTrade(JsonObject body) {
        JsonObject b = body.deepCopy();
        b.remove("tradeCollect");
        b.remove("initialDebt");
        b.remove("initialBalance");
        return b;
    }

    static double dbl(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
    }
}
