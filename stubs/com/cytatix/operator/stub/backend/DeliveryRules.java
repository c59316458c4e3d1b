// Stand-in for the company's backend (part of the loopback test server): the delivery rules. A company
// that delivers by task (product setting productFlag bit 0x80) gets a picking task for each sales order
// it submits (not a draft, not delivered at once: orderStatus bits 1 and 4), holding the order's lines to
// deliver. A delivery order made from a task (picked quantities, or all that is left in a batch) takes
// its quantities out of the chosen warehouse's stock, with a stock flow each, and the task is done once
// nothing is left; voiding a delivery order puts the stock back and reopens its task. Merging tasks
// shows their lines summed by SKU.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.asLong;
import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;
import static com.cytatix.operator.stub.backend.PurchaseRules.arr;
import static com.cytatix.operator.stub.backend.PurchaseRules.round;
import static com.cytatix.operator.stub.backend.WarehouseRules.dbl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DeliveryRules implements AreaRules {

    static final String TASK = "dvy/task";
    static final String TASK_LINE = "dvy/task_line";
    static final String ORDER = "dvy/order";
    static final String ORDER_LINE = "dvy/order_line";
    private static final String SALE_ORDER = SalesRules.ORDERS, SALE_LINE = SalesRules.ORDER_LINES;
    private static final long BY_TASK = 0x80; // ProductSetting.productFlag: delivery management
    private static final int TASK_OPEN = 0, TASK_PART = 1, TASK_DONE = 2;
    private static final int ORDER_DONE = 1, ORDER_VOID = 2;
    private static final int STOCK_OUT = 2, NOTHING_TO_DELIVER = 210104;

    private final BackendStore store;
    private final PurchaseRules stock;

    DeliveryRules(BackendStore store) {
        this.store = store;
        this.stock = new PurchaseRules(store);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        return handle(path, body, corp, 0);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp, long staffId) {
        if (corp == 0 || !path.startsWith("dvy/delivery/")) return null;
        switch (path.substring("dvy/delivery/".length())) {
            case "page_delivery_task": {
                syncTasks(corp);
                String text = str(body, "searchText");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : store.all(corp, TASK)) {
                    if (num(t, "taskStatus") != TASK_DONE && (text.isEmpty() || str(t, "customerName").contains(text)
                            || str(t, "saleOrderNo").contains(text))) rows.add(t);
                }
                rows.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
                return page(rows, body);
            }
            case "delivery_task_sum": {
                syncTasks(corp);
                double tasks = 0, left = 0;
                for (JsonObject t : store.all(corp, TASK)) {
                    if (num(t, "taskStatus") == TASK_DONE) continue;
                    tasks++;
                    left += dbl(t, "shouldDeliverQuantity") - dbl(t, "realDeliverQuantity");
                }
                return data(obj("remainTaskQuantity", tasks, "remainDeliveryQuantity", round(left)));
            }
            case "check_task_lock":
                return data(obj("result", store.find(corp, TASK, num(body, "taskId")) != null, "type", 2,
                        "msg", "The picking task does not exist"));
            case "del_delivery_lock":
            case "complete_merge_delivery":
                return data(new JsonObject());
            case "one_delivery_task":
                return data(task(corp, num(body, "taskId")));
            case "delivery_task_detail": {
                JsonObject out = data(taskLines(corp, num(body, "taskId"), num(body, "warehouseId")));
                out.add("extend", new JsonObject());
                return out;
            }
            case "check_merge_delivery":
                return data(obj("conflict", 0, "taskIds", body.has("taskIds") ? body.get("taskIds") : new JsonArray()));
            case "merge_delivery_task": {
                List<JsonObject> rows = merged(corp, ids(body, "taskIds"));
                double left = 0, amount = 0;
                for (JsonObject r : rows) {
                    JsonObject l = r.getAsJsonObject("dvyProduct");
                    double q = dbl(l, "shouldDeliverQuantity") - dbl(l, "realDeliverQuantity");
                    left += q;
                    amount += q * dbl(l, "selectPrice");
                }
                JsonObject out = page(rows, body);
                out.add("extend", obj("taskCount", ids(body, "taskIds").size(), "productCount", rows.size(),
                        "sumRemainDeliverQuantity", round(left), "totalAmount", round(amount)));
                return out;
            }
            case "create_delivery_order": {
                JsonObject task = task(corp, num(body, "taskId"));
                Map<Long, Double> picked = new LinkedHashMap<>();
                for (JsonElement p : arr(body, "products")) {
                    for (JsonElement d : arr(p.getAsJsonObject(), "details")) {
                        double q = dbl(d.getAsJsonObject(), "selectDeliverQuantity");
                        if (q > 0) picked.merge(num(d.getAsJsonObject(), "saleDetailId"), q, Double::sum);
                    }
                }
                return data(obj("id", num(deliver(corp, task, picked, body), "id"), "result", true));
            }
            case "batch_create_delivery_order": {
                long last = 0;
                for (long taskId : ids(body, "taskIds")) {
                    last = num(deliver(corp, task(corp, taskId), null, body), "id");
                }
                return data(obj("id", last, "result", true));
            }
            case "page_delivery_order": {
                String text = str(body, "searchText");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : store.all(corp, ORDER)) {
                    if ((!body.has("orderStatus") || body.get("orderStatus").isJsonNull() || num(body, "orderStatus") == num(o, "orderStatus"))
                            && (text.isEmpty() || str(o, "customerName").contains(text) || str(o, "orderNo").contains(text))) rows.add(o);
                }
                rows.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
                return page(rows, body);
            }
            case "one_delivery_order":
                return data(order(corp, num(body, "dvyOrderId")));
            case "delivery_order_detail":
                return data(orderLines(corp, num(body, "orderId")));
            case "delivery_order_detail_page":
                return page(toList(orderLines(corp, num(body, "orderId"))), body);
            case "obsolete_delivery_order":
                obsolete(corp, order(corp, num(body, "orderId")), store.find(corp, BackendAuth.STAFF, staffId));
                return data(new JsonObject());
            default:
                return null;
        }
    }

    // ---- tasks

    /** A picking task for each submitted sales order that has none yet, when the company delivers by task. */
    private void syncTasks(long corp) {
        List<JsonObject> settings = store.all(corp, "corp/product/setting");
        if (settings.isEmpty() || (num(settings.get(0), "productFlag") & BY_TASK) == 0) return;
        List<Long> done = new ArrayList<>();
        store.all(corp, TASK).forEach(t -> done.add(num(t, "saleOrderId")));
        List<JsonObject> warehouses = store.all(corp, "corp/warehouse");
        JsonObject warehouse = warehouses.isEmpty() ? new JsonObject() : warehouses.get(0);
        for (JsonObject o : store.all(corp, SALE_ORDER)) {
            long orderId = num(o, "orderId");
            if ((num(o, "orderStatus") & (1 | 4)) != 0 || done.contains(orderId)) continue;
            JsonObject task = store.put(corp, TASK, new JsonObject());
            long taskId = num(task, "id");
            double should = 0;
            int count = 0;
            for (JsonObject l : store.all(corp, SALE_LINE)) {
                if (num(l, "orderId") != orderId) continue;
                JsonArray details = new JsonArray();
                double lineQty = 0;
                for (JsonElement e : arr(l, "details")) {
                    JsonObject d = e.getAsJsonObject();
                    double q = dbl(d, "quantity") * (dbl(d, "unitRatio") == 0 ? 1 : dbl(d, "unitRatio"));
                    lineQty += q;
                    details.add(obj("skuId", num(d, "skuId"), "saleDetailId", num(d, "id") != 0 ? num(d, "id") : store.newId(),
                            "saleProductId", num(l, "id"), "productId", num(l, "productId"), "dvyTaskId", taskId,
                            "selectPrice", dbl(d, "selectPrice"), "shouldDeliverQuantity", q, "realDeliverQuantity", 0,
                            "selectDeliverQuantity", 0));
                }
                JsonObject line = store.put(corp, TASK_LINE, new JsonObject());
                store.update(line, obj("dvyTaskId", taskId, "dvyProductId", num(line, "id"), "productId", num(l, "productId"),
                        "saleProductId", num(l, "id"), "selectPrice", details.isEmpty() ? 0 : dbl(details.get(0).getAsJsonObject(), "selectPrice"),
                        "shouldDeliverQuantity", lineQty, "realDeliverQuantity", 0, "selectDeliverQuantity", 0, "details", details));
                should += lineQty;
                count++;
            }
            store.update(task, obj("dvyTaskId", taskId, "saleOrderId", orderId, "saleOrderNo", str(o, "orderNum"),
                    "customerId", num(o, "customerId"), "customerName", str(o, "customerName"), "followId", num(o, "followId"),
                    "followName", str(o, "followName"), "warehouseId", num(warehouse, "id"), "warehouseName", str(warehouse, "warehouseName"),
                    "taskStatus", TASK_OPEN, "source", 0, "shouldDeliverQuantity", should, "realDeliverQuantity", 0, "productCount", count));
        }
    }

    private JsonObject task(long corp, long taskId) {
        JsonObject t = store.find(corp, TASK, taskId);
        if (t == null) throw BackendAuth.err(NOTHING_TO_DELIVER, "The picking task does not exist");
        return t;
    }

    /** The task's lines with what is left to deliver, each with its product (and its stock in the warehouse). */
    private JsonArray taskLines(long corp, long taskId, long warehouseId) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject l : store.all(corp, TASK_LINE)) {
            if (num(l, "dvyTaskId") != taskId) continue;
            JsonObject product = store.find(corp, PurchaseRules.PRODUCT, num(l, "productId"));
            out.add(obj("dvyProduct", l.deepCopy(), "orderIndex", index++,
                    "productDetail", product == null ? new JsonObject() : product.deepCopy()));
        }
        return out;
    }

    /** The lines of the tasks summed by SKU: what a merged picking takes. */
    private List<JsonObject> merged(long corp, List<Long> taskIds) {
        Map<String, JsonObject> bySku = new LinkedHashMap<>();
        for (long taskId : taskIds) {
            for (JsonElement e : taskLines(corp, taskId, 0)) {
                JsonObject ext = e.getAsJsonObject();
                JsonObject l = ext.getAsJsonObject("dvyProduct");
                String key = num(l, "productId") + "|" + (arr(l, "details").isEmpty() ? 0 : num(arr(l, "details").get(0).getAsJsonObject(), "skuId"));
                JsonObject sum = bySku.get(key);
                if (sum == null) {
                    bySku.put(key, ext);
                } else {
                    JsonObject s = sum.getAsJsonObject("dvyProduct");
                    for (String k : new String[]{"shouldDeliverQuantity", "realDeliverQuantity"}) {
                        s.addProperty(k, round(dbl(s, k) + dbl(l, k)));
                    }
                    JsonObject sd = arr(s, "details").isEmpty() ? null : arr(s, "details").get(0).getAsJsonObject();
                    for (JsonElement d : arr(l, "details")) {
                        if (sd == null) continue;
                        for (String k : new String[]{"shouldDeliverQuantity", "realDeliverQuantity"}) {
                            sd.addProperty(k, round(dbl(sd, k) + dbl(d.getAsJsonObject(), k)));
                        }
                    }
                }
            }
        }
        return new ArrayList<>(bySku.values());
    }

    // ---- delivery orders

    /**
     * A delivery order of the task: the picked quantity of each sale detail (all that is left when
     * picked is null), taken out of the posted warehouse's stock. Refused when nothing is picked.
     */
    private JsonObject deliver(long corp, JsonObject task, Map<Long, Double> picked, JsonObject body) {
        long warehouseId = num(body, "warehouseId") != 0 ? num(body, "warehouseId") : num(task, "warehouseId");
        JsonObject warehouse = store.find(corp, "corp/warehouse", warehouseId);
        List<JsonObject[]> moves = new ArrayList<>(); // task line, detail, quantity
        double total = 0;
        for (JsonObject l : store.all(corp, TASK_LINE)) {
            if (num(l, "dvyTaskId") != num(task, "id")) continue;
            for (JsonElement e : arr(l, "details")) {
                JsonObject d = e.getAsJsonObject();
                double left = dbl(d, "shouldDeliverQuantity") - dbl(d, "realDeliverQuantity");
                double q = picked == null ? left : Math.min(left, picked.getOrDefault(num(d, "saleDetailId"), 0.0));
                if (q <= 0) continue;
                moves.add(new JsonObject[]{l, d, obj("q", q)});
                total += q;
            }
        }
        if (moves.isEmpty()) throw BackendAuth.err(NOTHING_TO_DELIVER, "Nothing is left to deliver on this picking task");
        JsonObject order = store.put(corp, ORDER, new JsonObject());
        long orderId = num(order, "id");
        store.update(order, obj("dvyOrderId", orderId, "orderNo", "PH" + orderId, "dvyTaskId", num(task, "id"),
                "saleOrderId", num(task, "saleOrderId"), "saleOrderNo", str(task, "saleOrderNo"), "customerId", num(task, "customerId"),
                "customerName", str(task, "customerName"), "followId", num(body, "followId"), "followName", str(body, "followName"),
                "creatorName", str(body, "followName"), "warehouseId", warehouseId, "warehouseName", str(warehouse, "warehouseName"),
                "orderStatus", ORDER_DONE, "deliverQuantity", round(total), "taskShouldDeliverQuantity", dbl(task, "shouldDeliverQuantity"),
                "productCount", moves.size()));
        for (JsonObject[] m : moves) {
            JsonObject l = m[0], d = m[1];
            double q = dbl(m[2], "q");
            d.addProperty("realDeliverQuantity", round(dbl(d, "realDeliverQuantity") + q));
            l.addProperty("realDeliverQuantity", round(dbl(l, "realDeliverQuantity") + q));
            JsonObject product = store.find(corp, PurchaseRules.PRODUCT, num(l, "productId"));
            if (product != null) {
                stock.changeStock(corp, product, num(d, "skuId"), warehouseId, -q, false, obj("flowType", STOCK_OUT,
                        "flowAliasType", STOCK_OUT, "flowAliasName", "Delivery", "orderId", orderId, "orderNo", str(order, "orderNo")));
            }
            JsonObject detail = d.deepCopy();
            detail.addProperty("dvyOrderId", orderId);
            detail.addProperty("realDeliverQuantity", q);
            JsonObject line = store.put(corp, ORDER_LINE, new JsonObject());
            store.update(line, obj("dvyOrderId", orderId, "dvyProductId", num(line, "id"), "dvyTaskId", num(task, "id"),
                    "productId", num(l, "productId"), "saleProductId", num(l, "saleProductId"), "selectPrice", dbl(l, "selectPrice"),
                    "shouldDeliverQuantity", dbl(d, "shouldDeliverQuantity"), "realDeliverQuantity", q,
                    "amount", round(q * dbl(d, "selectPrice")), "details", arr(detail)));
        }
        retally(corp, task);
        return order;
    }

    /** Voids the delivery order (by the staff member): its stock goes back, and its task has its quantities to deliver again. */
    private void obsolete(long corp, JsonObject order, JsonObject staff) {
        if (num(order, "orderStatus") == ORDER_VOID) return;
        JsonObject task = store.find(corp, TASK, num(order, "dvyTaskId"));
        for (JsonObject line : store.all(corp, ORDER_LINE)) {
            if (num(line, "dvyOrderId") != num(order, "id")) continue;
            for (JsonElement e : arr(line, "details")) {
                JsonObject d = e.getAsJsonObject();
                double q = dbl(d, "realDeliverQuantity");
                JsonObject product = store.find(corp, PurchaseRules.PRODUCT, num(line, "productId"));
                if (product != null) {
                    stock.changeStock(corp, product, num(d, "skuId"), num(order, "warehouseId"), q, false, obj("flowType", 1,
                            "flowAliasType", 1, "flowAliasName", "Delivery voided", "orderId", num(order, "id"), "orderNo", str(order, "orderNo")));
                }
                for (JsonObject l : store.all(corp, TASK_LINE)) {
                    for (JsonElement td : arr(l, "details")) {
                        JsonObject t = td.getAsJsonObject();
                        if (num(t, "saleDetailId") == num(d, "saleDetailId") && num(l, "dvyTaskId") == num(order, "dvyTaskId")) {
                            t.addProperty("realDeliverQuantity", round(dbl(t, "realDeliverQuantity") - q));
                            l.addProperty("realDeliverQuantity", round(dbl(l, "realDeliverQuantity") - q));
                        }
                    }
                }
            }
        }
        store.update(order, obj("orderStatus", ORDER_VOID, "obsoleterId", num(staff, "staffId"), "obsoleterName", str(staff, "staffName")));
        if (task != null) retally(corp, task);
    }

    /** The task's delivered quantity and status from its lines. */
    private void retally(long corp, JsonObject task) {
        double real = 0;
        for (JsonObject l : store.all(corp, TASK_LINE)) {
            if (num(l, "dvyTaskId") == num(task, "id")) real += dbl(l, "realDeliverQuantity");
        }
        double should = dbl(task, "shouldDeliverQuantity");
        store.update(task, obj("realDeliverQuantity", round(real),
                "taskStatus", real <= 0 ? TASK_OPEN : real + 0.0001 >= should ? TASK_DONE : TASK_PART));
    }

    private JsonObject order(long corp, long orderId) {
        JsonObject o = store.find(corp, ORDER, orderId);
        if (o == null) throw BackendAuth.err(NOTHING_TO_DELIVER, "The delivery order does not exist");
        return o;
    }

    private JsonArray orderLines(long corp, long orderId) {
        JsonArray out = new JsonArray();
        int index = 0;
        for (JsonObject l : store.all(corp, ORDER_LINE)) {
            if (num(l, "dvyOrderId") != orderId) continue;
            JsonObject product = store.find(corp, PurchaseRules.PRODUCT, num(l, "productId"));
            out.add(obj("dvyProduct", l.deepCopy(), "orderIndex", index++,
                    "productDetail", product == null ? new JsonObject() : product.deepCopy()));
        }
        return out;
    }

    // ---- helpers

    private static List<Long> ids(JsonObject body, String key) {
        List<Long> out = new ArrayList<>();
        arr(body, key).forEach(e -> out.add(asLong(e)));
        return out;
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject body) {
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        return out;
    }
}
