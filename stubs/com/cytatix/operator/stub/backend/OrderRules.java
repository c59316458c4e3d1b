// Stand-in for the company's backend (part of the loopback test server): the sales order rules
// beyond checkout (SalesRules makes and numbers the order from the cart; this file leaves a draft
// unnumbered and logs the order). The order list filters by the tab's query type (confirmed, draft,
// owing, voided, returned, delivery state), the customer, store, handler, time range and the search
// text in the fields the search keys name. A receipt (cash) adds a finance flow to the order and
// raises what was received, so what is owed falls; a refund lowers it again. Drafts are confirmed
// (numbered), split (the posted quantities move to a new draft) and deleted; orders are voided,
// copied or taken into the cart to be edited and saved again (update), and their customer, handler,
// address and remark changed. Every change adds an entry to the order's operation log, by the
// signed-in staff member.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;
import static com.cytatix.operator.stub.backend.SalesRules.data;
import static com.cytatix.operator.stub.backend.SalesRules.dbl;
import static com.cytatix.operator.stub.backend.SalesRules.round;

final class OrderRules implements AreaRules {

    static final String ORDERS = SalesRules.ORDERS;
    static final String LOG = ORDERS + "/operation";
    /** The payments received on orders (flow/financeflow/query/order reads them by order). */
    static final String FLOWS = "flow/financeflow/order";
    /** Order status bits: a draft, a confirmed cloud order, an invalid (voided) order. */
    static final int DRAFT = 1, CONFIRMED = 2, INVALID = 8;
    /** Order tag bits: returned goods, money still owed. */
    static final int TAG_RETURN = 0x1, TAG_DEBT = 0x2;
    /** OperationRecord.OperationType codes. */
    static final int OP_DRAFT = 1, OP_ADD = 2, OP_EDIT = 4, OP_OBSOLETE = 5, OP_CUSTOMER = 7, OP_FOLLOW = 8,
            OP_REMARK = 12, OP_RECEIVE = 13, OP_ADDRESS = 14, OP_REFUND = 18, OP_CONFIRM_DRAFT = 19, OP_SPLIT_DRAFT = 29;

    private final BackendStore store;
    private final SalesRules sales;

    OrderRules(BackendStore store) {
        this.store = store;
        this.sales = new SalesRules(store);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        return handle(path, body, corp, 0);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp, long staffId) {
        switch (path) {
            case ORDERS + "/add": { // checkout (SalesRules), then the new order's first log entry
                JsonObject out = sales.handle(path, body, corp);
                JsonObject order = order(corp, num(out.getAsJsonObject("data").getAsJsonObject("saleOrder"), "orderId"));
                boolean draft = (num(order, "orderStatus") & DRAFT) != 0;
                if (draft) order.addProperty("orderNum", ""); // a draft is numbered when confirmed
                settle(order);
                log(corp, staffId, order, draft ? OP_DRAFT : OP_ADD, "");
                out.getAsJsonObject("data").add("saleOrder", order.deepCopy());
                return out;
            }
            case ORDERS + "/query_list": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, orders(corp, body), body);
                return out;
            }
            case ORDERS + "/query":
            case ORDERS + "/query_base": {
                JsonObject order = order(corp, num(body, "orderId"));
                return order == null ? new JsonObject() : data(order.deepCopy());
            }
            case ORDERS + "/update": { // an order edited in the cart (start_edit) saved again
                JsonObject order = saveEdit(corp, body);
                log(corp, staffId, order, OP_EDIT, "");
                return data(obj("saleOrder", order.deepCopy(), "shoppingCart", sales.nextCart(corp, cart(corp, num(body, "cartId"))),
                        "stockLackRemind", false));
            }
            case ORDERS + "/start_edit": { // the order's lines and fields into the staff member's cart
                JsonObject order = order(corp, num(body, "orderId"));
                JsonObject cart = fill(corp, num(body, "cartId"), order, true, true);
                return data(cart);
            }
            case ORDERS + "/copy_order": { // a new order in the cart with the copied order's lines (and customer, unless the copy settings leave it)
                JsonObject setting = store.all(corp, BackendAuth.SETTING).stream().findFirst().orElse(new JsonObject());
                return data(fill(corp, num(body, "cartId"), order(corp, num(body, "orderId")), false,
                        (num(setting, "copyOrderFlag") & 1) == 0));
            }
            case ORDERS + "/confirm_draft": {
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null || (num(order, "orderStatus") & DRAFT) == 0) throw BackendAuth.err(210100, "The order is not a draft");
                store.update(order, obj("orderStatus", num(order, "orderStatus") & ~DRAFT, "orderNum", "XS" + num(order, "orderId"),
                        "completeStatusTime", System.currentTimeMillis()));
                settle(order);
                log(corp, staffId, order, OP_CONFIRM_DRAFT, "");
                return data(obj("result", true, "id", num(order, "orderId"), "count", 1));
            }
            case ORDERS + "/obsolete": {
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                store.update(order, obj("orderStatus", num(order, "orderStatus") | INVALID, "obsoleteTag", 1));
                settle(order);
                log(corp, staffId, order, OP_OBSOLETE, "");
                return new JsonObject();
            }
            case ORDERS + "/delete_draft": {
                JsonObject order = order(corp, num(body, "orderId"));
                if (order != null && (num(order, "orderStatus") & DRAFT) != 0) {
                    sales.lines(corp, SalesRules.ORDER_LINES, "orderId", num(order, "orderId"))
                            .forEach(l -> store.remove(corp, SalesRules.ORDER_LINES, num(l, "id")));
                    store.remove(corp, ORDERS, num(order, "id"));
                }
                return new JsonObject();
            }
            case ORDERS + "/update_customer/verify":
            case ORDERS + "/update_follow/verify":
                return data(obj("result", true, "msg", ""));
            case ORDERS + "/update_customer": {
                JsonObject order = order(corp, num(body, "orderId"));
                JsonObject c = customer(corp, num(body, "customerId"));
                String before = str(order, "customerName");
                store.update(order, obj("customerId", num(body, "customerId"), "customerName", str(c, "customerName"),
                        "customerPhone", str(c, "customerPhone")));
                log(corp, staffId, order, OP_CUSTOMER, before + " -> " + str(c, "customerName"));
                return new JsonObject();
            }
            case ORDERS + "/update_follow": {
                JsonObject order = order(corp, num(body, "orderId"));
                JsonObject changes = pick(body, "followId", "followName", "followId1", "followName1", "followId2", "followName2",
                        "followId3", "followName3");
                if (!changes.has("followName") && changes.has("followId")) {
                    changes.addProperty("followName", str(staff(corp, num(body, "followId")), "staffName"));
                }
                String before = str(order, "followName");
                store.update(order, changes);
                log(corp, staffId, order, OP_FOLLOW, before + " -> " + str(order, "followName"));
                return new JsonObject();
            }
            case ORDERS + "/update_address": {
                JsonObject order = order(corp, num(body, "orderId"));
                String before = str(order, "customerAddress");
                store.update(order, obj("customerAddress", str(body, "customerAddress"), "addressName", str(body, "addressName"),
                        "addressPhone", str(body, "addressPhone"), "customerCountryId", num(body, "countryId"),
                        "customerProvinceId", num(body, "provinceId"), "customerCityId", num(body, "cityId"),
                        "customerDistrictId", num(body, "districtId")));
                log(corp, staffId, order, OP_ADDRESS, "").add("subOperations", sub(obj("beforeAddress", before,
                        "afterAddress", str(body, "customerAddress"), "beforeAfterType", 2, "content", str(body, "customerAddress"))));
                return new JsonObject();
            }
            case ORDERS + "/update_remark": {
                JsonObject order = order(corp, num(body, "orderId"));
                store.update(order, obj("remark", str(body, "remark"), "remarkImage", str(body, "remarkImage")));
                log(corp, staffId, order, OP_REMARK, str(body, "remark"));
                return new JsonObject();
            }
            case ORDERS + "/refund_sale_order":
                refund(corp, staffId, body);
                return new JsonObject();
            case ORDERS + "/pay/refund_sale_order_add_lock":
            case ORDERS + "/pay/refund_sale_order_remove_lock":
                return new JsonObject();
            case "corp/setting/update_copy_order_flag_setting": { // the copy settings, kept on the company's setting
                List<JsonObject> settings = store.all(corp, BackendAuth.SETTING);
                JsonObject setting = settings.isEmpty() ? store.put(corp, BackendAuth.SETTING, new JsonObject()) : settings.get(0);
                store.update(setting, obj("copyOrderFlag", num(body, "copyOrderFlag")));
                return new JsonObject();
            }
            case ORDERS + "/draft_split":
                return data(new com.google.gson.JsonPrimitive(split(corp, staffId, body)));
            case ORDERS + "/validate_can_edit":
                return data(obj("result", true, "msg", ""));
            case ORDERS + "/cash":
                return data(receive(corp, staffId, body).deepCopy());
            case "flow/financeflow/query/order": {
                JsonArray out = new JsonArray();
                sales.lines(corp, FLOWS, "orderId", num(body, "orderId")).forEach(f -> out.add(f.deepCopy()));
                return data(out);
            }
            case LOG + "/query/list": {
                JsonArray out = new JsonArray();
                sales.lines(corp, LOG, "orderId", num(body, "orderId")).forEach(f -> out.add(f.deepCopy()));
                return data(out);
            }
            default:
                return null;
        }
    }

    /** order/sale_order/cash: the payment's flow on the order; received rises by its amount and discount. */
    private JsonObject receive(long corp, long staffId, JsonObject body) {
        JsonObject order = order(corp, num(body, "orderId"));
        if (order == null) throw BackendAuth.err(210100, "The order does not exist");
        JsonObject flow = body.has("financeFlow") && body.get("financeFlow").isJsonObject()
                ? body.getAsJsonObject("financeFlow") : new JsonObject();
        double amount = dbl(flow, "amount") + dbl(flow, "balanceDeductAmount");
        double discount = dbl(flow, "discountAmount") + dbl(flow, "offsetAmount");
        if (amount <= 0 && discount <= 0) throw BackendAuth.err(210100, "Please enter the amount received");
        double owedBefore = owed(order);
        store.update(order, obj("received", round(dbl(order, "received") + amount),
                "discountAmount", round(dbl(order, "discountAmount") + discount),
                "receivable", round(dbl(order, "receivable") - discount)));
        settle(order);
        JsonObject staff = staff(corp, staffId);
        JsonObject f = flow.deepCopy();
        f.addProperty("orderId", num(order, "orderId"));
        f.addProperty("orderNum", str(order, "orderNum"));
        f.addProperty("customerId", num(order, "customerId"));
        f.addProperty("amount", amount);
        f.addProperty("receivable", owedBefore);
        f.addProperty("received", amount);
        f.addProperty("debt", owed(order));
        f.addProperty("followId", num(body, "followId") != 0 ? num(body, "followId") : staffId);
        f.addProperty("followName", !str(body, "followName").isEmpty() ? str(body, "followName") : str(staff, "staffName"));
        f.addProperty("storeName", str(body, "storeName"));
        f.addProperty("financeType", 1);
        add(corp, FLOWS, f);
        log(corp, staffId, order, OP_RECEIVE, String.format(java.util.Locale.ROOT, "%.2f", amount));
        return order;
    }

    /**
     * Puts the order's lines into the cart in place of its own: for an edit the cart becomes the
     * order (its id, number, status, customer and remark), for a copy a new order of the same
     * customer. Returns the cart with its totals recomputed.
     */
    private JsonObject fill(long corp, long cartId, JsonObject order, boolean edit, boolean withCustomer) {
        JsonObject cart = cart(corp, cartId);
        if (order == null || cart == null) throw BackendAuth.err(210100, "The order does not exist");
        sales.lines(corp, SalesRules.LINES, "cartId", cartId).forEach(l -> store.remove(corp, SalesRules.LINES, num(l, "id")));
        for (JsonObject line : sales.lines(corp, SalesRules.ORDER_LINES, "orderId", num(order, "orderId"))) {
            JsonObject l = line.deepCopy();
            l.remove("id");
            l.remove("orderId");
            l.addProperty("cartId", cartId);
            JsonObject put = add(corp, SalesRules.LINES, l);
            put.addProperty("saleProductId", num(put, "id"));
            if (put.has("details") && put.get("details").isJsonArray()) {
                put.getAsJsonArray("details").forEach(d -> d.getAsJsonObject().addProperty("saleProductId", num(put, "id")));
            }
        }
        JsonObject fields = edit ? pick(order, "orderId", "orderNum", "orderStatus", "customerId", "customerName", "customerPhone",
                "remark", "followId", "followName", "storeId", "storeName", "received", "discountAmount", "customerAddress")
                : withCustomer ? pick(order, "customerId", "customerName", "customerPhone")
                : obj("customerId", 0, "customerName", "");
        if (!edit) fields.add("orderStatus", new com.google.gson.JsonPrimitive(0));
        store.update(cart, fields);
        sales.handle(SalesRules.CART + "/update", obj("cartId", cartId), corp); // its totals from the new lines
        return cart.deepCopy();
    }

    /**
     * order/sale_order/draft_split: the posted lines' quantities leave the draft for a new draft of
     * the same customer (a line left with nothing goes); both drafts' totals are recomputed. Returns
     * the new draft's id.
     */
    private long split(long corp, long staffId, JsonObject body) {
        JsonObject order = order(corp, num(body, "orderId"));
        if (order == null || (num(order, "orderStatus") & DRAFT) == 0) throw BackendAuth.err(210100, "Only a draft can be split");
        JsonObject copy = order.deepCopy();
        for (String k : new String[]{"id", "orderId", "orderNum", "createTime", "modifyTime", "sysVersion"}) copy.remove(k);
        JsonObject part = store.put(corp, ORDERS, copy);
        long partId = num(part, "orderId");
        JsonArray posted = body.has("saleProductList") && body.get("saleProductList").isJsonArray()
                ? body.getAsJsonArray("saleProductList") : new JsonArray();
        for (JsonElement e : posted) {
            JsonObject p = e.getAsJsonObject();
            JsonObject line = store.find(corp, SalesRules.ORDER_LINES, num(p, "saleProductId"));
            if (line == null || num(line, "orderId") != num(order, "orderId")) continue;
            JsonObject moved = line.deepCopy();
            moved.remove("id");
            moved.addProperty("orderId", partId);
            moved.add("details", p.get("details").deepCopy());
            JsonObject put = add(corp, SalesRules.ORDER_LINES, moved);
            put.addProperty("saleProductId", num(put, "id"));
            SalesRules.fillLine(put, num(put, "id"));
            JsonArray left = new JsonArray();
            for (JsonElement d : line.getAsJsonArray("details")) {
                JsonObject detail = d.getAsJsonObject();
                double qty = dbl(detail, "quantity");
                for (JsonElement m : put.getAsJsonArray("details")) {
                    if (str(m.getAsJsonObject(), "unitName").equals(str(detail, "unitName"))) qty -= dbl(m.getAsJsonObject(), "quantity");
                }
                detail.addProperty("quantity", round(qty));
                if (qty > 0.00001) left.add(detail);
            }
            line.add("details", left);
            if (left.isEmpty()) store.remove(corp, SalesRules.ORDER_LINES, num(line, "id"));
            else SalesRules.fillLine(line, num(line, "id"));
        }
        total(corp, order);
        total(corp, part);
        log(corp, staffId, order, OP_SPLIT_DRAFT, "");
        log(corp, staffId, part, OP_SPLIT_DRAFT, "");
        return partId;
    }

    /** The order's amount, quantity and product count from its lines; receivable less its discount. */
    private void total(long corp, JsonObject order) {
        double amount = 0, qty = 0;
        List<JsonObject> lines = sales.lines(corp, SalesRules.ORDER_LINES, "orderId", num(order, "orderId"));
        for (JsonObject l : lines) {
            amount += dbl(l, "amount");
            qty += dbl(l, "totalQty");
        }
        store.update(order, obj("amount", round(amount), "quantity", qty, "productCount", lines.size(),
                "receivable", round(amount - dbl(order, "discountAmount"))));
        settle(order);
    }

    /** order/sale_order/update: the order takes the posted cart's lines, totals and fields; what was received stays. */
    private JsonObject saveEdit(long corp, JsonObject body) {
        JsonObject order = order(corp, num(body, "orderId"));
        JsonObject cart = cart(corp, num(body, "cartId"));
        if (order == null || cart == null) throw BackendAuth.err(210100, "The order does not exist");
        long orderId = num(order, "orderId");
        sales.lines(corp, SalesRules.ORDER_LINES, "orderId", orderId).forEach(l -> store.remove(corp, SalesRules.ORDER_LINES, num(l, "id")));
        for (JsonObject line : sales.lines(corp, SalesRules.LINES, "cartId", num(cart, "cartId"))) {
            JsonObject l = line.deepCopy();
            l.remove("id");
            l.remove("cartId");
            l.addProperty("orderId", orderId);
            JsonObject put = add(corp, SalesRules.ORDER_LINES, l);
            put.addProperty("saleProductId", num(put, "id"));
        }
        double offset = dbl(body, "offsetAmount");
        JsonObject changes = pick(cart, "customerId", "customerName", "remark", "followId", "followName", "storeId", "storeName",
                "amount", "quantity", "productCount", "unitAggregate", "orderStatus");
        changes.addProperty("receivable", round(dbl(cart, "amount") - offset));
        changes.addProperty("discountAmount", offset);
        store.update(order, changes);
        if ((num(order, "orderStatus") & DRAFT) == 0 && str(order, "orderNum").isEmpty()) {
            store.update(order, obj("orderNum", "XS" + orderId, "completeStatusTime", System.currentTimeMillis()));
        }
        JsonObject flow = body.has("financeFlow") && body.get("financeFlow").isJsonObject() ? body.getAsJsonObject("financeFlow") : null;
        if (dbl(flow, "amount") > 0) store.update(order, obj("received", round(dbl(order, "received") + dbl(flow, "amount"))));
        settle(order);
        store.update(cart, obj("orderId", orderId));
        return order;
    }

    private JsonObject cart(long corp, long cartId) {
        return store.find(corp, SalesRules.CART, cartId);
    }

    private JsonObject customer(long corp, long customerId) {
        for (JsonObject c : store.all(corp, "crm/customer/customer")) {
            if (num(c, "customerId") == customerId) return c;
        }
        return new JsonObject();
    }

    private static JsonArray sub(JsonObject op) {
        JsonArray out = new JsonArray();
        out.add(op);
        return out;
    }

    /** The given fields of o that it has. */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (o != null && o.has(k)) out.add(k, o.get(k).deepCopy());
        }
        return out;
    }

    /** order/sale_order/refund_sale_order: money paid back on the order; received falls by it (at most what was received). */
    private void refund(long corp, long staffId, JsonObject body) {
        JsonObject order = order(corp, num(body, "orderId"));
        if (order == null) throw BackendAuth.err(210100, "The order does not exist");
        JsonObject flow = body.has("financeFlow") && body.get("financeFlow").isJsonObject()
                ? body.getAsJsonObject("financeFlow") : new JsonObject();
        double amount = dbl(flow, "amount");
        if (amount <= 0) throw BackendAuth.err(210100, "Please enter the amount refunded");
        if (amount > dbl(order, "received") + 0.005) throw BackendAuth.err(210100, "The refund is more than was received");
        store.update(order, obj("received", round(dbl(order, "received") - amount)));
        settle(order);
        JsonObject f = flow.deepCopy();
        f.addProperty("orderId", num(order, "orderId"));
        f.addProperty("orderNum", str(order, "orderNum"));
        f.addProperty("customerId", num(order, "customerId"));
        f.addProperty("amount", -amount);
        f.addProperty("received", -amount);
        f.addProperty("debt", owed(order));
        f.addProperty("followId", staffId);
        f.addProperty("followName", str(staff(corp, staffId), "staffName"));
        f.addProperty("storeName", str(body, "storeName"));
        f.addProperty("financeType", 2);
        add(corp, FLOWS, f);
        log(corp, staffId, order, OP_REFUND, "").addProperty("refundAmount", amount);
    }

    /** What is still owed on the order: receivable less received. */
    static double owed(JsonObject order) {
        return round(dbl(order, "receivable") - dbl(order, "received"));
    }

    /** The order's debt tag and pay status from what is owed. */
    private static void settle(JsonObject order) {
        long tag = num(order, "orderTag");
        boolean draft = (num(order, "orderStatus") & DRAFT) != 0;
        boolean debt = !draft && owed(order) > 0.005;
        order.addProperty("orderTag", debt ? tag | TAG_DEBT : tag & ~TAG_DEBT);
        order.addProperty("payStatus", draft ? 0 : debt ? 1 : 3);
    }

    /** Adds an entry to the order's operation log, as the signed-in staff member. */
    JsonObject log(long corp, long staffId, JsonObject order, int type, String content) {
        JsonObject staff = staff(corp, staffId);
        return add(corp, LOG, obj("orderId", num(order, "orderId"), "orderNum", str(order, "orderNum"), "operationType", type,
                "operatorId", staffId, "operatorType", 2, "operatorName", str(staff, "staffName"), "content", content,
                "orderStatus", num(order, "orderStatus")));
    }

    private JsonObject staff(long corp, long staffId) {
        JsonObject st = staffId == 0 ? null : store.find(corp, BackendAuth.STAFF, staffId);
        return st == null ? new JsonObject() : st;
    }

    JsonObject order(long corp, long orderId) {
        return orderId == 0 ? null : store.find(corp, ORDERS, orderId);
    }

    /**
     * The orders the list asks for, newest first: of the tab's query type; of its customer, store and
     * handler when given (an id below 1 means any); made within its time range and before its paging
     * cursor (maxTime, less the ids excluded at that time); holding its search text in the fields its
     * search keys name (order number, customer name, phone; all when none).
     */
    private List<JsonObject> orders(long corp, JsonObject body) {
        List<JsonObject> out = new ArrayList<>();
        long from = num(body, "startTime"), to = num(body, "endTime"), max = num(body, "maxTime");
        String text = str(body, "searchText").trim();
        List<String> keys = strings(body, "searchKey");
        List<String> excluded = strings(body, "excludeIds");
        for (JsonObject o : store.all(corp, ORDERS)) {
            long time = num(o, "completeStatusTime") != 0 ? num(o, "completeStatusTime") : num(o, "createTime");
            boolean ok = (from <= 0 || time >= from) && (to <= 0 || time <= to) && (max <= 0 || time <= max)
                    && !excluded.contains(String.valueOf(num(o, "orderId"))) && ofType(o, (int) num(body, "queryType"))
                    && (text.isEmpty() || holds(o, text, keys));
            for (String k : new String[]{"customerId", "storeId", "followId"}) {
                ok &= num(body, k) <= 0 || num(o, k) == num(body, k);
            }
            if (ok) out.add(o);
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> num(o, "completeStatusTime")).thenComparingLong(o -> num(o, "id")).reversed());
        return out;
    }

    /** Whether the order belongs under the list tab of this query type (OrderPageRequest.OrderType). */
    static boolean ofType(JsonObject o, int type) {
        long status = num(o, "orderStatus");
        boolean draft = (status & DRAFT) != 0, invalid = (status & INVALID) != 0 || num(o, "obsoleteTag") != 0;
        boolean done = !draft && !invalid;
        switch (type) {
            case 0: return done;                                   // confirmed
            case 1: return draft && !invalid;                      // drafts
            case 3: return done && owed(o) > 0.005;                // owing
            case 4: return invalid;                                // voided
            case 5: return done && num(o, "deliveryStatus") == 0;  // waiting to ship
            case 8: return done && num(o, "deliveryStatus") == 1;  // shipping
            case 6: return done && num(o, "deliveryStatus") == 2;  // shipped
            case 9: return (num(o, "orderTag") & TAG_RETURN) != 0; // goods returned
            case 11: return !invalid && num(o, "printCount") == 0; // not printed
            case 2: return num(o, "source") == 2;                  // cloud orders
            default: return true;                                  // all
        }
    }

    /** Whether the search text is in the fields of the search keys (order number, customer, phone), or any field when none. */
    private static boolean holds(JsonObject o, String text, List<String> keys) {
        if (keys.isEmpty()) return o.toString().contains(text);
        for (String k : keys) {
            String field = k.equals("orderNo") ? str(o, "orderNum") : k.equals("shopName") ? str(o, "customerName")
                    : k.equals("phoneNo") ? str(o, "customerPhone") : str(o, k);
            if (field.contains(text)) return true;
        }
        return false;
    }

    private static List<String> strings(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(key)) out.add(e.getAsString());
        }
        return out;
    }

    /** Stores rec under a new id (kept in "id"), its own fields never taken for its id. */
    JsonObject add(long corp, String resource, JsonObject rec) {
        JsonObject stored = store.put(corp, resource, new JsonObject());
        store.update(stored, rec);
        return stored;
    }
}
