// Stand-in for the company's backend (part of the loopback test server): the sales cart and
// checkout rules. A cart line (order/shopping_cart/product) holds what the app posted, each detail's
// amount (selected price x quantity in price units) and the line's totals; the cart's amount,
// quantity, product count and unit aggregate are recomputed from its lines after every change.
// Checkout (order/sale_order/add) makes a sales order from the stored lines of the posted cart, its
// total computed from them, and closes that cart so the staff member's next cart starts empty.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

final class SalesRules implements AreaRules {

    static final String CART = BackendAuth.CART;
    static final String LINES = CART + "/product";
    static final String ORDERS = "order/sale_order";
    static final String ORDER_LINES = ORDERS + "/product";
    /** Where the products a line names are kept: as the add-product screen stores them. */
    private static final String PRODUCTS = "product/product_v2";
    /** The cart's fields this server computes from its lines; a posted cart does not overwrite them. */
    private static final String[] COMPUTED = {"amount", "receivable", "quantity", "productCount", "unitAggregate",
            "orderId", "cartId", "creatorId"};
    static final String RULES = "salesbooster/point/rule";
    /** A customer's point changes (adjustments, points used by orders); the balance is their sum. */
    static final String POINTS = "salesbooster/point/customer";
    static final int EMPTY_CART = 210060;

    private final BackendStore store;

    SalesRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case LINES + "/add_update":
                return data(obj("saleProduct", saveLine(corp, body.getAsJsonObject("saleProduct"))));
            case LINES + "/query_list": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, extend(corp, lines(corp, LINES, "cartId", num(body, "cartId"))), body);
                return out;
            }
            case LINES + "/delete": {
                JsonObject gone = null;
                for (long id : ids(body, "saleProductId")) {
                    JsonObject line = store.find(corp, LINES, id);
                    if (line == null) continue;
                    store.remove(corp, LINES, id);
                    recompute(corp, num(line, "cartId"));
                    gone = line;
                }
                return data(obj("saleProduct", gone == null ? new JsonObject() : gone.deepCopy()));
            }
            case CART + "/update":
                return data(updateCart(corp, body));
            case CART + "/validate_whole_cart":
            case CART + "/validate_whole_cart_v2":
                // checkType 2: before checkout (1 is the sale screen's background check)
                if (num(body, "checkType") == 2 && lines(corp, LINES, "cartId", num(body, "cartId")).isEmpty()) {
                    throw BackendAuth.err(EMPTY_CART, "The cart has no products");
                }
                return data(new JsonObject());
            case ORDERS + "/add":
                return data(checkout(corp, body));
            case ORDER_LINES + "/query_list": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, extend(corp, lines(corp, ORDER_LINES, "orderId", num(body, "orderId"))), body);
                return out;
            }
            case ORDERS + "/query_list": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, orders(corp, body), body);
                return out;
            }
            case RULES + "/save": {
                JsonObject rule = num(body, "id") != 0 ? store.find(corp, RULES, num(body, "id")) : null;
                JsonObject changes = body.deepCopy();
                changes.remove("id");
                store.update(rule != null ? rule : add(corp, RULES, new JsonObject()), changes);
                return new JsonObject();
            }
            case POINTS + "/change": {
                JsonObject change = body.deepCopy();
                change.addProperty("pointTypeText", "Adjust");
                add(corp, POINTS, change);
                return new JsonObject();
            }
            case POINTS + "/account":
            case POINTS + "/get_use_points":
                return data(obj("customerId", num(body, "customerId"), "totalPoints", points(corp, num(body, "customerId"))));
            case POINTS + "/detail_list": {
                long customerId = num(body, "customerId");
                List<JsonObject> rows = customerId != 0 ? lines(corp, POINTS, "customerId", customerId)
                        : new ArrayList<>(store.all(corp, POINTS));
                long grant = 0, used = 0;
                for (JsonObject r : rows) {
                    long change = num(r, "pointsChange");
                    if (change > 0) grant += change;
                    else used -= change;
                }
                java.util.Collections.reverse(rows); // newest first
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, body);
                out.add("extend", obj("pointsBalance", grant - used, "pointsGrant", grant, "pointsUsed", used,
                        "pointsExpire", 0));
                return out;
            }
            case "corp/store/query_store_staff":
                return data(storeStaff(corp, num(body, "storeId")));
            default:
                return null;
        }
    }

    /**
     * The sales orders the list asks for, newest first: of its customer, store and follower when
     * given (an id below 1 means any), made within its time range when given, holding its search text.
     */
    private List<JsonObject> orders(long corp, JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        long from = num(body, "startTime"), to = num(body, "endTime");
        String text = str(body, "searchText");
        for (JsonObject o : store.all(corp, ORDERS)) {
            long time = num(o, "completeStatusTime") != 0 ? num(o, "completeStatusTime") : num(o, "createTime");
            boolean ok = (from <= 0 || time >= from) && (to <= 0 || time <= to)
                    && (text.isEmpty() || o.toString().contains(text));
            for (String k : new String[]{"customerId", "storeId", "followId"}) {
                ok &= num(body, k) <= 0 || num(o, k) == num(body, k);
            }
            if (ok) out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> num(o, "id")).reversed());
        return out;
    }

    /** A customer's point balance: the sum of its changes. */
    private long points(long corp, long customerId) {
        long total = 0;
        for (JsonObject c : lines(corp, POINTS, "customerId", customerId)) total += num(c, "pointsChange");
        return total;
    }

    /** The staff members of a store: those whose storeIds name it, and those tied to no store (all stores). */
    private JsonArray storeStaff(long corp, long storeId) {
        JsonArray out = new JsonArray();
        for (JsonObject st : store.all(corp, BackendAuth.STAFF)) {
            String ids = "," + str(st, "storeIds").replace(" ", "") + ",";
            if (ids.equals(",,") || ids.contains("," + storeId + ",")) out.add(st.deepCopy());
        }
        return out;
    }

    /** Adds the posted line to its cart, or changes the stored line it names; returns it as stored. */
    private JsonObject saveLine(long corp, JsonObject posted) {
        JsonObject line = posted.deepCopy();
        JsonObject stored = num(line, "saleProductId") != 0 ? store.find(corp, LINES, num(line, "saleProductId")) : null;
        if (stored == null) {
            stored = add(corp, LINES, new JsonObject());
        }
        long id = num(stored, "id");
        line.remove("saleProductId");
        store.update(stored, line);
        stored.addProperty("saleProductId", id);
        fillLine(stored, id);
        recompute(corp, num(stored, "cartId"));
        return stored.deepCopy();
    }

    /** Each detail's amount and the line's totals: quantity, amount, price range. */
    static void fillLine(JsonObject line, long saleProductId) {
        double qty = 0, amount = 0, min = Double.MAX_VALUE, max = 0;
        JsonArray details = line.has("details") && line.get("details").isJsonArray()
                ? line.getAsJsonArray("details") : new JsonArray();
        for (JsonElement e : details) {
            JsonObject d = e.getAsJsonObject();
            double a = detailAmount(d);
            d.addProperty("saleProductId", saleProductId);
            d.addProperty("amount", a);
            qty += dbl(d, "quantity");
            amount += a;
            min = Math.min(min, dbl(d, "selectPrice"));
            max = Math.max(max, dbl(d, "selectPrice"));
        }
        line.add("details", details);
        line.addProperty("totalQty", qty);
        line.addProperty("amount", round(amount));
        line.addProperty("minPrice", details.isEmpty() ? 0 : min);
        line.addProperty("maxPrice", max);
    }

    /** Selected price x quantity, the quantity turned into price units (2 of a ratio-12 unit per ratio-1 price: 24). */
    static double detailAmount(JsonObject d) {
        double unitRatio = dbl(d, "unitRatio") == 0 ? 1 : dbl(d, "unitRatio");
        double priceRatio = dbl(d, "priceUnitRatio") == 0 ? 1 : dbl(d, "priceUnitRatio");
        return round(dbl(d, "selectPrice") * dbl(d, "quantity") * unitRatio / priceRatio);
    }

    /** The cart's totals from its lines: amount, receivable (less its discount), quantity, count, units. */
    private void recompute(long corp, long cartId) {
        JsonObject cart = store.find(corp, CART, cartId);
        if (cart == null) return;
        double amount = 0, qty = 0;
        Map<String, Double> units = new LinkedHashMap<>();
        List<JsonObject> lines = lines(corp, LINES, "cartId", cartId);
        for (JsonObject line : lines) {
            amount += dbl(line, "amount");
            qty += dbl(line, "totalQty");
            for (JsonElement e : line.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                units.merge(str(d, "unitName"), dbl(d, "quantity"), Double::sum);
            }
        }
        StringBuilder agg = new StringBuilder();
        units.forEach((unit, q) -> agg.append(agg.length() == 0 ? "" : ",").append(fmt(q)).append(unit));
        store.update(cart, obj("amount", round(amount), "receivable", round(amount - dbl(cart, "discountAmount")),
                "quantity", qty, "productCount", lines.size(), "unitAggregate", agg.toString()));
    }

    /** order/shopping_cart/update: the posted cart's own fields (customer, remark...), its totals kept. */
    private JsonObject updateCart(long corp, JsonObject body) {
        JsonObject cart = store.find(corp, CART, num(body, "cartId"));
        if (cart == null) return new JsonObject();
        JsonObject changes = body.deepCopy();
        for (String k : COMPUTED) changes.remove(k);
        store.update(cart, changes);
        recompute(corp, num(cart, "cartId"));
        return cart.deepCopy();
    }

    /** order/sale_order/add: a sales order of the posted cart's stored lines; the cart is closed. */
    private JsonObject checkout(long corp, JsonObject body) {
        long cartId = num(body, "cartId");
        JsonObject cart = store.find(corp, CART, cartId);
        List<JsonObject> lines = lines(corp, LINES, "cartId", cartId);
        if (cart == null || lines.isEmpty()) {
            throw BackendAuth.err(EMPTY_CART, "The cart has no products");
        }
        recompute(corp, cartId);
        JsonObject order = cart.deepCopy();
        for (String k : new String[]{"id", "cartId", "createTime", "modifyTime", "sysVersion"}) order.remove(k);
        double offset = dbl(body, "offsetAmount");
        JsonObject fields = body.deepCopy();
        fields.remove("cartId");
        fields.remove("financeFlow");
        store.update(order, fields);
        order.addProperty("cartId", cartId);
        order.addProperty("discountAmount", offset);
        order.addProperty("receivable", round(dbl(cart, "amount") - offset));
        // the cart's posted status: bit 1 marks a draft; what the finance flow received is paid on it
        order.addProperty("orderStatus", num(cart, "orderStatus"));
        JsonObject flow = body.has("financeFlow") && body.get("financeFlow").isJsonObject() ? body.getAsJsonObject("financeFlow") : null;
        order.addProperty("received", round(dbl(flow, "amount") + dbl(flow, "balanceDeductAmount")));
        order.addProperty("payTypeId", num(flow, "payTypeId"));
        order.addProperty("payTypeName", str(flow, "payTypeName"));
        order.addProperty("completeStatusTime", System.currentTimeMillis());
        order = store.put(corp, ORDERS, order);
        long orderId = num(order, "orderId");
        order.addProperty("orderNum", "XS" + orderId);
        for (JsonObject line : lines) {
            JsonObject l = line.deepCopy();
            l.remove("id");
            l.remove("saleProductId");
            l.addProperty("orderId", orderId);
            JsonObject put = add(corp, ORDER_LINES, l);
            put.addProperty("saleProductId", num(put, "id"));
            fillLine(put, num(put, "id"));
        }
        long used = num(body, "usePoints");
        if (used > 0) {
            add(corp, POINTS, obj("customerId", num(order, "customerId"), "customerName", str(order, "customerName"),
                    "pointsChange", -used, "orderId", orderId, "orderNo", str(order, "orderNum"), "pointTypeText", "Order"));
        }
        store.update(cart, obj("orderId", orderId));
        return obj("saleOrder", order.deepCopy(), "shoppingCart", nextCart(corp, cart), "stockLackRemind", false);
    }

    /**
     * Stores rec under a new id (kept in "id"): a line's own fields (productId...) never become its id,
     * as the generic store's guess from the resource name would make them.
     */
    private JsonObject add(long corp, String resource, JsonObject rec) {
        JsonObject stored = store.put(corp, resource, new JsonObject());
        store.update(stored, rec);
        return stored;
    }

    /** The staff member's next cart after checkout: empty, of the same creator, source and sort. */
    JsonObject nextCart(long corp, JsonObject closed) {
        JsonObject next = obj("amount", 0, "receivable", 0, "quantity", 0, "productCount", 0, "payStatus", 0,
                "orderStatus", 0);
        for (String k : new String[]{"creatorId", "creatorName", "followId", "followName", "accountId", "portId",
                "source", "sortKey", "sortDirection"}) {
            if (closed.has(k)) next.add(k, closed.get(k).deepCopy());
        }
        return store.put(corp, CART, next).deepCopy();
    }

    /** Each line with the product it names, as the product lists read them (ProductExtend). */
    private List<JsonObject> extend(long corp, List<JsonObject> lines) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject line : lines) {
            JsonObject product = product(corp, num(line, "productId"));
            out.add(obj("product", product == null ? null : product.deepCopy(), "saleProduct", line.deepCopy(),
                    "id", num(line, "id")));
        }
        return out;
    }

    JsonObject product(long corp, long productId) {
        for (JsonObject p : store.all(corp, PRODUCTS)) {
            if (num(p, "productId") == productId) return p;
        }
        return null;
    }

    /** The records of resource whose key field is value, oldest first. */
    List<JsonObject> lines(long corp, String resource, String key, long value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.all(corp, resource)) {
            if (num(r, key) == value) out.add(r);
        }
        out.sort(Comparator.comparingLong(r -> num(r, "id")));
        return out;
    }

    /** The ids the body names under key, keyList, keys or ids. */
    private static List<Long> ids(JsonObject body, String key) {
        List<Long> out = new ArrayList<>();
        if (num(body, key) != 0) out.add(num(body, key));
        for (String k : new String[]{key + "List", key + "s", "ids"}) {
            if (body.has(k) && body.get(k).isJsonArray()) {
                body.getAsJsonArray(k).forEach(e -> out.add(BackendStore.asLong(e)));
            }
        }
        return out;
    }

    static double dbl(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v) {
        return Math.round(v * 10000) / 10000.0;
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static JsonObject data(JsonElement e) {
        return obj("data", e);
    }
}
