// Stand-in for the company's backend (part of the loopback test server): the sales order rules
// beyond checkout (SalesRules makes and numbers the order from the cart; this file leaves a draft
// unnumbered and logs the order). The order list filters by the tab's query type (confirmed, draft,
// owing, voided, returned, delivery state), the customer, store, handler, time range and the search
// text in the fields the search keys name. A receipt (cash) adds a finance flow to the order and
// raises what was received, so what is owed falls; a refund lowers it again. Drafts are confirmed
// (numbered), split (the posted quantities move to a new draft) and deleted; orders are voided,
// copied or taken into the cart to be edited and saved again (update), and their customer, handler,
// address and remark changed. An order ships out of its warehouse (ex_warehouse_sale_order: its
// lines' stock goes out; an order of delivery type 1, the type the company's product setting gives
// when checkout names no warehouse, ships whole by a delivery order from the warehouse chosen
// then) and its goods come back whole (charge_back: the stock returns, the order
// is tagged returned); its table is exported as a download task; its electronic bill is drawn from
// its lines and handed out as a picture on the files host; logistics numbers with their carrier
// (the company's own carriers added by name) and deliveryman, and its distribution mode and
// address, are kept on it. Every change adds an entry to the order's operation log, by the
// signed-in staff member.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;
import static com.cytatix.operator.stub.backend.SalesRules.dbl;
import static com.cytatix.operator.stub.backend.SalesRules.round;

final class OrderRules implements AreaRules {

    static final String ORDERS = SalesRules.ORDERS;
    static final String LOG = ORDERS + "/operation";
    /** The payments received on orders (flow/financeflow/query/order reads them by order). */
    static final String FLOWS = "flow/financeflow/order";
    /** The company's own carriers (added by name) and the logistics records entered on orders. */
    static final String CARRIERS = "order/express/custom", EXPRESS = "order/express/order_express";
    /** The delivery orders that ship orders out (orders of delivery type 1). */
    static final String DELIVERIES = "dvy/delivery";
    /** Order status bits: a draft, a confirmed cloud order, an invalid (voided) order. */
    static final int DRAFT = 1, CONFIRMED = 2, INVALID = 8;
    /** Order tag bits: returned goods, money still owed. */
    static final int TAG_RETURN = 0x1, TAG_DEBT = 0x2;
    /** OperationRecord.OperationType codes. */
    static final int OP_DRAFT = 1, OP_ADD = 2, OP_EDIT = 4, OP_OBSOLETE = 5, OP_CUSTOMER = 7, OP_FOLLOW = 8,
            OP_OUT_STOCK = 9, OP_SEND = 10, OP_DISTRIBUTION = 16, OP_REMARK = 12, OP_RECEIVE = 13, OP_ADDRESS = 14, OP_REFUND = 18, OP_CONFIRM_DRAFT = 19, OP_SPLIT_DRAFT = 29;

    private final BackendStore store;
    private final SalesRules sales;
    private final PurchaseRules stock;
    /** The files the server hands out on GET (the electronic bills it draws go there). */
    private final java.util.Map<String, byte[]> files;

    OrderRules(BackendStore store, java.util.Map<String, byte[]> files) {
        this.store = store;
        this.sales = new SalesRules(store);
        this.stock = new PurchaseRules(store);
        this.files = files;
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
                order.addProperty("deliveryType", deliveryType(corp));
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
                if (order == null) return new JsonObject();
                if (path.endsWith("/query_base")) return data(order.deepCopy());
                // query's extend: the order's receive flows, when asked for (financeFlowStatus 1)
                return obj("data", order.deepCopy(), "extend", obj("financeFlowEntities",
                        num(body, "financeFlowStatus") == 1 ? flows(corp, num(order, "orderId")) : new JsonArray()));
            }
            case ORDERS + "/update": { // an order edited in the cart (start_edit) saved again
                JsonObject order = saveEdit(corp, body);
                log(corp, staffId, order, OP_EDIT, "");
                return data(obj("saleOrder", order.deepCopy(), "shoppingCart", sales.nextCart(corp, cart(corp, num(body, "cartId"))),
                        "stockLackRemind", sales.stockLack(corp, sales.lines(corp, SalesRules.ORDER_LINES, "orderId", num(order, "orderId")),
                                num(body, "warehouseId"))));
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
                        "completeStatusTime", System.currentTimeMillis(), "deliveryType", deliveryType(corp)));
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
            case ORDERS + "/validate_can_edit": // a voided order takes no more changes
                if ((num(order(corp, num(body, "orderId")), "orderStatus") & INVALID) != 0) {
                    throw BackendAuth.err(210028, "The order has been voided and cannot be changed");
                }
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
            case ORDERS + "/cash":
                return data(receive(corp, staffId, body).deepCopy());
            case ORDERS + "/save_schedule": { // the order handed to production: its schedule kept on the order
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                store.update(order, obj("scheduled", true, "orderTag", num(order, "orderTag") | 0x800000));
                return new JsonObject();
            }
            case "salesbooster/open/schedule/query_by_order_num": { // whether the numbered order has a production schedule
                String num = str(body, "orderNum");
                boolean scheduled = store.all(corp, ORDERS).stream()
                        .anyMatch(o -> num.equals(str(o, "orderNum")) && o.has("scheduled") && o.get("scheduled").getAsBoolean());
                return data(new com.google.gson.JsonPrimitive(scheduled));
            }
            case "flow/financeflow/query/order":
                return data(flows(corp, num(body, "orderId")));
            case "task/order_task/export_saleorder_table_app": { // an export task of the posted orders, done at once, that the download list shows
                JsonArray ids = body.has("saleOrderIds") && body.get("saleOrderIds").isJsonArray() ? body.getAsJsonArray("saleOrderIds") : new JsonArray();
                JsonObject first = ids.isEmpty() ? null : order(corp, ids.get(0).getAsLong());
                if (first == null) throw BackendAuth.err(210100, "The order does not exist");
                int lineCount = 0;
                for (JsonElement id : ids) lineCount += sales.lines(corp, SalesRules.ORDER_LINES, "orderId", id.getAsLong()).size();
                String name = ids.size() == 1 ? "Sales order " + str(first, "orderNum") : ids.size() + " sales orders";
                JsonObject task = store.put(corp, PurchaseRules.EXPORT_TASK, obj("fileName", name + ".xlsx", "summary", lineCount + " products",
                        "taskStatus", 3, "operatorId", staffId, "fileSize", 1024 * (1 + lineCount), "percent", "100%",
                        "templateId", num(body, "templateId")));
                task.addProperty("importExportId", num(task, "id"));
                task.addProperty("filePath", "https://files.prod-host.example/export/sale_order_" + num(task, "id") + ".xlsx");
                return data(new com.google.gson.JsonPrimitive(str(task, "filePath")));
            }
            case ORDERS + "/charge_back": { // the whole order's goods returned: back into its warehouse; the staff member's cart answered as it is
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                if ((num(order, "orderTag") & TAG_RETURN) != 0) throw BackendAuth.err(210100, "The order's goods were returned already");
                String moved = moveStock(corp, order, 1, "Sales return");
                store.update(order, obj("orderTag", num(order, "orderTag") | TAG_RETURN));
                JsonObject entry = log(corp, staffId, order, OP_REFUND, "");
                entry.addProperty("refundAmount", 0);
                entry.addProperty("refundTips", moved);
                JsonObject cart = cart(corp, num(body, "cartId"));
                return data(cart == null ? new JsonObject() : cart.deepCopy());
            }
            case ORDERS + "/ex_warehouse_sale_order": { // shipped: the order's goods leave its warehouse
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                if (num(order, "deliveryStatus") == 2) throw BackendAuth.err(210028, "The order has been shipped");
                String moved = moveStock(corp, order, -1, "Sales out");
                store.update(order, obj("deliveryStatus", 2, "sendTime", System.currentTimeMillis()));
                log(corp, staffId, order, OP_OUT_STOCK, moved);
                return new JsonObject();
            }
            case "dvy/delivery/sale_order/create_delivery_order": { // ship all: a delivery order of the whole order from the chosen warehouse
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                if (num(order, "deliveryStatus") != 0) throw BackendAuth.err(210104, "The order has been delivered");
                store.update(order, obj("warehouseId", num(body, "warehouseId"), "warehouseName", str(body, "warehouseName")));
                String moved = moveStock(corp, order, -1, "Delivery");
                JsonObject delivery = add(corp, DELIVERIES, obj("orderId", num(order, "orderId"), "orderNum", str(order, "orderNum"),
                        "warehouseId", num(body, "warehouseId"), "warehouseName", str(body, "warehouseName"),
                        "customerId", num(order, "customerId"), "customerName", str(order, "customerName"),
                        "followId", num(body, "followId"), "followName", str(body, "followName"), "deliveryStatus", 2));
                JsonArray ids = new JsonArray();
                ids.add(num(delivery, "id"));
                store.update(order, obj("deliveryStatus", 2, "dvyOrderIds", ids, "sendTime", System.currentTimeMillis()));
                log(corp, staffId, order, OP_OUT_STOCK, moved);
                return data(obj("id", num(delivery, "id")));
            }
            case ORDERS + "/query/electronic_bill": { // the order's bill drawn as a picture, handed out under its own path
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                String bill = "bill/sale_order_" + num(order, "orderId") + "_" + System.nanoTime() + ".png";
                files.put(bill, bill(corp, order));
                return data(obj("orderPreviewImgUrl", bill));
            }
            case "order/express/add_custom_express": { // a carrier of the company's own, by name
                String name = str(body, "customExpressName").trim();
                if (name.isEmpty()) throw BackendAuth.err(210100, "Please enter the carrier's name");
                JsonObject carrier = add(corp, CARRIERS, obj("expressName", name, "expressType", 1));
                carrier.addProperty("expressId", num(carrier, "id"));
                return new JsonObject();
            }
            case "order/express/delete_custom_express":
                store.remove(corp, CARRIERS, num(body, "expressId"));
                return new JsonObject();
            case "order/express/query_custom_express": {
                JsonArray out = new JsonArray();
                store.all(corp, CARRIERS).forEach(c -> out.add(c.deepCopy()));
                return obj("data", out, "extend", obj("maxCustomCount", 10));
            }
            case "order/express/query_common_express": // the carriers this company's orders went with, most recent first
            case "order/express/query_express_corp": { // ... and its own, those holding the search text
                String text = str(body, "searchText").trim();
                List<JsonObject> all = new ArrayList<>(store.all(corp, EXPRESS));
                java.util.Collections.reverse(all);
                if (path.endsWith("query_express_corp")) all.addAll(store.all(corp, CARRIERS));
                JsonArray out = new JsonArray();
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (JsonObject e : all) {
                    String name = str(e, "expressName");
                    if (!name.contains(text) || !seen.add(name)) continue;
                    JsonObject c = pick(e, "expressId", "expressName", "expressSimpleName", "expressPhone", "expressLogo", "expressType");
                    if (path.endsWith("query_express_corp")) { // ExpressInfo's own names
                        c = obj("id", num(e, "expressId"), "expName", name, "simpleName", str(e, "expressSimpleName"),
                                "phone", str(e, "expressPhone"), "expressType", num(e, "expressType"), "type", 1);
                    }
                    out.add(c);
                }
                return obj("data", out);
            }
            case "order/express/add_order_express": { // logistics numbers entered on an order: kept, on the order and in its log
                JsonObject order = order(corp, num(body, "saleOrderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                JsonObject last = new JsonObject();
                JsonArray kept = order.has("orderExpressEntities") && order.get("orderExpressEntities").isJsonArray()
                        ? order.getAsJsonArray("orderExpressEntities") : new JsonArray();
                for (JsonElement e : body.has("addOrderExpressEntities") ? body.getAsJsonArray("addOrderExpressEntities") : new JsonArray()) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    if (str(x, "expressNo").trim().isEmpty()) throw BackendAuth.err(210100, "Please enter the logistics number");
                    x.addProperty("saleOrderId", num(order, "orderId"));
                    x.addProperty("deliveryOrderId", num(body, "deliveryOrderId"));
                    x.addProperty("orderType", num(body, "orderType"));
                    if (!x.has("distributor") && body.has("distributor")) x.add("distributor", body.get("distributor"));
                    if (num(x, "distributorId") == 0) x.addProperty("distributorId", num(body, "distributorId"));
                    last = add(corp, EXPRESS, x);
                    last.addProperty("id", num(last, "id"));
                    kept.add(last.deepCopy());
                    log(corp, staffId, order, OP_SEND, str(x, "expressName") + " " + str(x, "expressNo")
                            + (str(x, "distributor").isEmpty() ? "" : " (" + str(x, "distributor") + ")"));
                }
                store.update(order, obj("orderExpressEntities", kept));
                return last.deepCopy();
            }
            case "order/express/query_order_express": {
                JsonArray out = new JsonArray();
                sales.lines(corp, EXPRESS, "saleOrderId", num(body, "saleOrderId")).forEach(e -> out.add(e.deepCopy()));
                return obj("data", out);
            }
            case "order/express/delete_order_express": {
                JsonObject x = store.find(corp, EXPRESS, num(body, "id"));
                if (x != null) {
                    store.remove(corp, EXPRESS, num(x, "id"));
                    JsonObject order = order(corp, num(x, "saleOrderId"));
                    if (order != null) {
                        JsonArray left = new JsonArray();
                        sales.lines(corp, EXPRESS, "saleOrderId", num(order, "orderId")).forEach(e -> left.add(e.deepCopy()));
                        store.update(order, obj("orderExpressEntities", left));
                    }
                }
                return new JsonObject();
            }
            case "order/order_extend/add_distribute":
            case "order/order_extend/update_distribute": { // the order's distribution mode, address and remark, on the order and in its log
                JsonObject order = order(corp, num(body, "orderId"));
                if (order == null) throw BackendAuth.err(210100, "The order does not exist");
                JsonObject ext = order.has("orderExtendEntity") && order.get("orderExtendEntity").isJsonObject()
                        ? order.getAsJsonObject("orderExtendEntity").deepCopy() : new JsonObject();
                body.entrySet().forEach(e -> ext.add(e.getKey(), e.getValue().deepCopy()));
                if (num(ext, "extendId") == 0) ext.addProperty("extendId", num(order, "orderId"));
                store.update(order, obj("orderExtendEntity", ext));
                log(corp, staffId, order, OP_DISTRIBUTION, num(ext, "distributeType") == 1 ? "Picked up by the customer"
                        : "Delivered to " + str(ext, "distributeAddress"));
                return new JsonObject();
            }
            case "order/order_extend/delete_distribute": {
                JsonObject order = order(corp, num(body, "orderId"));
                if (order != null && order.has("orderExtendEntity") && order.get("orderExtendEntity").isJsonObject()) {
                    JsonObject ext = order.getAsJsonObject("orderExtendEntity");
                    ext.addProperty("distributeType", 0);
                    ext.addProperty("distributeAddress", "");
                    log(corp, staffId, order, OP_DISTRIBUTION, "");
                }
                return new JsonObject();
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

    /**
     * Moves each line of the order into (sign 1) or out of (-1) its warehouse (the company's first
     * when it names none), with a stock flow each; returns what moved, as "name qty" items.
     */
    private String moveStock(long corp, JsonObject order, int sign, String flowName) {
        long warehouseId = num(order, "warehouseId");
        if (warehouseId == 0) {
            JsonObject w = store.all(corp, "corp/warehouse").stream().findFirst().orElse(new JsonObject());
            warehouseId = num(w, "warehouseId") != 0 ? num(w, "warehouseId") : num(w, "id");
        }
        List<String> moved = new ArrayList<>();
        for (JsonObject l : sales.lines(corp, SalesRules.ORDER_LINES, "orderId", num(order, "orderId"))) {
            JsonObject p = sales.product(corp, num(l, "productId"));
            if (p == null) continue;
            stock.changeStock(corp, p, num(l, "skuId"), warehouseId, sign * dbl(l, "totalQty"), false,
                    obj("flowType", sign > 0 ? 1 : 2, "flowAliasType", sign > 0 ? 1 : 2, "flowAliasName", flowName,
                            "orderId", num(order, "orderId"), "orderNo", str(order, "orderNum"),
                            "customerId", num(order, "customerId"), "customerName", str(order, "customerName")));
            moved.add(str(p, "productName") + " " + plain(dbl(l, "totalQty")));
        }
        return String.join(", ", moved);
    }

    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The order's electronic bill: its number, customer, each line and the total, black on white, as a PNG. */
    private byte[] bill(long corp, JsonObject order) {
        List<String> rows = new ArrayList<>();
        rows.add("Sales order " + str(order, "orderNum"));
        rows.add("Customer " + str(order, "customerName"));
        for (JsonObject l : sales.lines(corp, SalesRules.ORDER_LINES, "orderId", num(order, "orderId"))) {
            JsonObject p = sales.product(corp, num(l, "productId"));
            rows.add(String.format(java.util.Locale.ROOT, "%s x %s  %.2f", p == null ? "" : str(p, "productName"),
                    plain(dbl(l, "totalQty")), dbl(l, "amount")));
        }
        rows.add(String.format(java.util.Locale.ROOT, "Total %.2f", dbl(order, "receivable")));
        return PrintRules.drawRows(rows, 480, 32, new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 20), 8);
    }

    /**
     * The delivery type of the company's orders: 1 (shipped by delivery orders, from a warehouse
     * chosen then) when its product setting leaves the warehouse out of checkout (flag 0x40), else 0.
     */
    private long deliveryType(long corp) {
        JsonObject setting = store.all(corp, ProductRules.SETTING).stream().findFirst().orElse(new JsonObject());
        return (num(setting, "productFlag") & 0x40) != 0 ? 1 : 0;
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

    /** The order's receive flows (and their refunds), as stored. */
    private JsonArray flows(long corp, long orderId) {
        JsonArray out = new JsonArray();
        sales.lines(corp, FLOWS, "orderId", orderId).forEach(f -> out.add(f.deepCopy()));
        return out;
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
