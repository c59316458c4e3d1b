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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.cytatix.operator.stub.backend.BackendStore.asLong;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

final class PurchaseRules implements AreaRules {

    static final String SUPPLIER = "crm/supplier";
    static final String FLOW = "flow/stockfinanceflow";
    static final String CART = "stockorder/stockorder_cart";
    static final String CART_LINE = "purchase/cart_line";
    static final String ORDER = "stockorder/stockorder";
    static final String ORDER_LINE = "purchase/order_line";
    static final String PRODUCT = "product/product_v2";
    static final String STOCK_FLOW = "purchase/stock_flow"; // the stock flows (flow/skustockflow) each with its own id
    static final String LOG = "purchase/order_log";
    static final String EXPORT_TASK = "task/order_task";
    static final String FAST_ORDER = "stockorder/fast_order";
    static final String SUPPLY_SETTING = "purchase/supply_setting";
    private static final String[] PRICE_RATIOS = {"costRatio", "salePriceRatio", "price1Ratio", "price2Ratio", "price3Ratio",
            "price4Ratio", "price5Ratio", "price6Ratio"};
    static final String SHEET = "purchase/part_sheet"; // warehousing sheets (stock_part/order): what each in-stock task brought in
    private static final int FAST_IN_STOCK = 2; // FastOrderResponse.enterStatus: stocked in

    private static final int DEFAULT_SUPPLIER = 2, GENERAL_SUPPLIER = 1;
    private static final int SUPPLIER_IN_USE = 230028;
    private static final String IN_USE_MSG = "This supplier still has a debt or balance and cannot be deleted";
    private static final String NO_SUPPLIER_MSG = "The supplier does not exist";
    private static final int CART_GONE = 380003, CART_EMPTY = 380004, NO_PRODUCT = 380005, ORDER_GONE = 380006;
    // StockOrder.Status: waiting to be in-stocked, in stock, void
    private static final int ORDER_SAVED = 0, ORDER_IN_STOCK = 1, ORDER_VOID = 2;
    // StockFlow.flowType: in stock, out of stock, stock changed by hand
    private static final int STOCK_IN = 1, STOCK_OUT = 2, STOCK_CHANGE = 3, COMBINE_FLOW = 6;
    private static final long COMBO = 0x40; // Product.productStatus of a combo
    // StockOrderOperateRecord.OperationType
    private static final int LOG_CREATE = 1, LOG_EDIT = 2, LOG_IN_STOCK = 3, LOG_VOID = 4, LOG_PAY = 5, LOG_REFUND = 10, LOG_CLEAR = LOG_PAY;
    private static final int INVALID_AMOUNT = 100005, NOT_ENOUGH_BALANCE = 100005;
    // FinanceFlow.flowType of the supplier flows: 2 opening balance, 3 paid in advance, 4 refunded
    private static final int FLOW_ORDER = 0, FLOW_OPENING_BALANCE = 2, FLOW_RECHARGE = 3, FLOW_REFUND = 4;
    private static final List<Integer> BALANCE_FLOWS = List.of(FLOW_OPENING_BALANCE, FLOW_RECHARGE, FLOW_REFUND);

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
            case "stockorder/stockorder/clear_account": // the chosen orders' debts
            case "stockorder/stockorder/clear_arrears_by_pay": // the supplier's debt, the opening debt and oldest orders first
                clearDebt(corp, body);
                return new JsonObject();
            case "crm/supplier/gathering_or_refund":
                balanceChange(corp, body);
                return new JsonObject();
            case "crm/customer_union/invite_supplier": { // the company's invitation, for a partner supplier to scan
                JsonObject c = store.find(corp, "corp/corporation", corp);
                return obj("data", obj("storeCorpId", corp, "qrCodeContent", "https://app.example/union/invite_supplier?corpId=" + corp,
                        "contactName", str(c, "adminName"),
                        "contactPhone", str(c, "adminPhone")));
            }
            case "flow/stockfinanceflow/supplier_balance_detail":
                return flowPage(corp, body, f -> BALANCE_FLOWS.contains((int) num(f, "flowType")));
            case "flow/stockfinanceflow/supplier_balance_finance":
                return flowPage(corp, body, f -> true);
            case "flow/stockfinanceflow/supplier_finance_order":
                return flowPage(corp, body, f -> num(f, "flowType") == FLOW_ORDER);
            case "stockorder/stockorder_cart/query":
                return obj("data", cartView(corp, cartOf(corp, num(body, "staffId"))));
            case "stockorder/stockorder_cart/update":
                return obj("data", cartView(corp, updateCart(corp, body)));
            case "stockorder/stockorder_cart/add_or_update_product": {
                JsonObject line = putLine(corp, body);
                return obj("data", obj("stockOrderCart", cartView(corp, cart(corp, num(line, "cartId"))),
                        "stockOrderProduct", line.deepCopy()));
            }
            case "stockorder/stockorder_cart/delete_product": {
                JsonObject line = line(corp, num(body, "stockOrderProductId"));
                store.remove(corp, CART_LINE, num(line, "id"));
                return obj("data", cartView(corp, cart(corp, num(line, "cartId"))));
            }
            case "stockorder/stockorder_cart/page_product":
                return linePage(corp, CART_LINE, "cartId", num(cartOf(corp, num(body, "staffId")), "id"), body);
            case "stockorder/stockorder_cart/refresh_product": {
                JsonObject line = line(corp, num(body, "stockOrderProductId"));
                return obj("data", obj("product", product(corp, num(line, "productId")), "stockOrderProduct", line.deepCopy()));
            }
            case "stockorder/stockorder_cart/single_prodcut":
                return obj("data", productExtend(corp, product(corp, num(body, "productId")), num(body, "cartId")));
            case "stockorder/stockorder_cart/validate_whole_cart": // the stored cart, and each of its lines' products still there
                lines(corp, CART_LINE, "cartId", num(cart(corp, num(body, "cartId")), "id")).forEach(l -> product(corp, num(l, "productId")));
                return obj("data", new JsonObject());
            case "stockorder/stockorder_cart/validate_whole_cart_v1": // before checkout: a cart without products is refused
                if (lines(corp, CART_LINE, "cartId", num(cart(corp, num(body, "cartId")), "id")).isEmpty()) {
                    throw BackendAuth.err(CART_EMPTY, "The purchase cart is empty");
                }
                return obj("data", new JsonObject());
            case "stockorder/stockorder_cart/check_batch_add_for_outofstock": { // would a chosen product replace a cart line?
                long cartId = num(body, "cartId");
                boolean inCart = replenished(corp, body).stream().anyMatch(p -> productExtend(corp, p, cartId).has("stockOrderProduct"));
                return obj("data", obj("result", inCart));
            }
            case "stockorder/stockorder_cart/batch_add_for_outofstock":
                return obj("data", obj("stockOrderCart", cartView(corp, replenish(corp, body))));
            case "product/outofstock/list":
                return reStockPage(corp, body);
            case "product/outofstock/status":
                return obj("data", !outOfStock(corp, "").isEmpty());
            case "product/outofstock/search_list":
                return alarmPage(corp, body, outOfStock(corp, str(body, "searchText")), true);
            case "product/overstock/search_list":
                return alarmPage(corp, body, overStock(corp), false);
            case "product/stock/update": {
                JsonObject p = store.find(corp, PRODUCT, num(body, "productId"));
                if (p == null) throw BackendAuth.err(NO_PRODUCT, "The product does not exist");
                JsonObject f = changeStock(corp, p, num(body, "skuId"), num(body, "warehouseId"), dbl(body, "stock"), true,
                        obj("flowType", STOCK_CHANGE, "flowAliasType", STOCK_CHANGE, "remark", str(body, "remark")));
                if ((num(p, "productStatus") & COMBO) != 0) assemble(corp, p, num(body, "warehouseId"), dbl(f, "quantity"));
                return new JsonObject();
            }
            case "product/stock/batch_update": { // each SKU's stock of each warehouse set to what was typed
                JsonObject p = store.find(corp, PRODUCT, num(body, "productId"));
                if (p == null) throw BackendAuth.err(NO_PRODUCT, "The product does not exist");
                for (JsonElement w : arr(body, "stocks")) {
                    for (JsonElement d : arr(w.getAsJsonObject(), "details")) {
                        changeStock(corp, p, num(d.getAsJsonObject(), "skuId"), num(w.getAsJsonObject(), "warehouseId"),
                                dbl(d.getAsJsonObject(), "stock"), true,
                                obj("flowType", STOCK_CHANGE, "flowAliasType", STOCK_CHANGE, "remark", str(body, "remark")));
                    }
                }
                return new JsonObject();
            }
            case "product/product_combine/query/combine_assembly_stock":
                return obj("data", assemblable(corp, num(body, "productId")));
            case "flow/skustockflow/page_list":
                return stockFlowPage(corp, body);
            case "stockorder/stockorder_cart/reset": {
                JsonObject c = cart(corp, num(body, "cartId"));
                clearCart(corp, c);
                return obj("data", cartView(corp, c));
            }
            case "stockorder/stockorder/check_unpriced_product": { // the cart's lines, or the saved order's it names
                boolean unpriced = (num(body, "orderId") != 0 ? lines(corp, ORDER_LINE, "orderId", num(body, "orderId"))
                        : lines(corp, CART_LINE, "cartId", num(body, "cartId"))).stream().anyMatch(l -> lineAmount(l) == 0);
                return obj("data", obj("result", unpriced, "includeCostResult", false));
            }
            case "product/get_product_detail":
                return obj("data", product(corp, num(body, "productId")));
            case "product/stock_product/search_or_list":
                return productPage(corp, body);
            case "stockorder/stockorder/add":
                return obj("data", checkout(corp, body));
            case "stockorder/stockorder/page_list":
                return orderPage(corp, body);
            case "stockorder/stockorder/query": {
                JsonObject o = order(corp, num(body, "orderId"));
                return obj("data", o.deepCopy(), "extend", new JsonObject());
            }
            case "stockorder/stockorder/page_product":
                return linePage(corp, ORDER_LINE, "orderId", num(body, "orderId"), body);
            case "stockorder/stockorder/update":
                return obj("data", checkout(corp, body));
            case "stockorder/stockorder/pay":
                return obj("data", obj("stockOrder", pay(corp, body).deepCopy(),
                        "stockOrderCart", cartView(corp, cartOf(corp, num(body, "staffId")))));
            case "stockorder/stockorder/refund_stock_order":
                refund(corp, body);
                return new JsonObject();
            case "stockorder/stockorder/obsolete":
                obsolete(corp, order(corp, num(body, "orderId")), body);
                return new JsonObject();
            case "stockorder/stockorder/operation_list": {
                JsonArray logs = new JsonArray();
                lines(corp, LOG, "orderId", num(body, "orderId")).forEach(l -> logs.add(l.deepCopy()));
                return obj("data", logs);
            }
            case "stockorder/stockorder/copy_stock_order":
            case "stockorder/stockorder/start_edit":
            case "stockorder/stockorder/charge_back":
                return obj("data", cartView(corp, orderIntoCart(corp, path, order(corp, num(body, "orderId")), body)));
            case "stockorder/stockorder/validate_can_edit":
                return obj("data", obj("result", num(order(corp, num(body, "orderId")), "orderStatus") != ORDER_VOID));
            case "task/order_task/export_table/stock_order": { // an export task, done at once, that the download list shows
                JsonObject o = order(corp, num(body, "orderId"));
                int lineCount = lines(corp, ORDER_LINE, "orderId", num(o, "id")).size();
                JsonObject task = store.put(corp, EXPORT_TASK, obj("fileName", "Purchase order " + str(o, "orderNo") + ".xlsx",
                        "summary", lineCount + " products", "taskStatus", 3, "operatorId", num(body, "staffId"),
                        "fileSize", 1024 * (1 + lineCount), "percent", "100%"));
                task.addProperty("importExportId", num(task, "id"));
                task.addProperty("filePath", "https://files.prod-host.example/export/stock_order_" + num(task, "id") + ".xlsx");
                return obj("data", str(task, "filePath"));
            }
            case "task/task_app/list": { // the staff member's export tasks (purchase and transfer orders) by state, newest first
                JsonArray doing = new JsonArray(), failed = new JsonArray(), done = new JsonArray();
                List<JsonObject> tasks = store.all(corp, EXPORT_TASK);
                tasks.addAll(store.all(corp, WarehouseRules.TASK));
                tasks.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
                for (JsonObject t : tasks) {
                    if (num(t, "operatorId") != 0 && num(body, "staffId") != 0 && num(t, "operatorId") != num(body, "staffId")) continue;
                    (num(t, "taskStatus") == 3 ? done : num(t, "taskStatus") == 4 ? failed : doing).add(t.deepCopy());
                }
                return obj("data", obj("doingTasks", doing, "failTasks", failed, "successTasks", done));
            }
            case "stockorder/stock_part/task/query": { // the in-stock task of an order not (wholly) in stock
                JsonObject o = order(corp, num(body, "stockOrderId"));
                return obj("data", obj("warehouseId", num(o, "warehouseId"), "warehouseName", str(o, "warehouseName"),
                        "supplierCompany", str(o, "supplierCompany"), "orderNo", str(o, "orderNo"),
                        "followerName", str(o, "followerName"), "partRemark", "", "sysVersion", num(o, "sysVersion"),
                        "productCount", lines(corp, ORDER_LINE, "orderId", num(o, "id")).size()));
            }
            case "stockorder/stock_part/task_product/query": { // each line with what of it is still to come in
                JsonArray rows = new JsonArray();
                for (JsonObject l : lines(corp, ORDER_LINE, "orderId", num(body, "stockOrderId"))) {
                    rows.add(obj("product", product(corp, num(l, "productId")), "partProduct", partProduct(l, null)));
                }
                return obj("data", rows);
            }
            case "stockorder/stock_part/order/create_pre_valid": { // more than is still to come is refused
                JsonArray over = new JsonArray();
                for (JsonElement e : arr(body, "products")) {
                    JsonObject posted = e.getAsJsonObject();
                    JsonObject l = store.find(corp, ORDER_LINE, num(posted, "stockOrderProductId"));
                    for (JsonElement d : arr(posted, "partSkuDetails")) {
                        JsonObject sku = d.getAsJsonObject();
                        if (l != null && dbl(sku, "realQuantity") > remaining(l, num(sku, "skuId")) + 0.0001) {
                            over.add(obj("productId", num(l, "productId"), "productName", str(product(corp, num(l, "productId")), "productName")));
                        }
                    }
                }
                return obj("data", obj("auxiliaryCloseDetails", new JsonArray(), "unitDifferenceDetails", new JsonArray(),
                        "batchManageCloseDetails", new JsonArray(), "outOfStockDetails", new JsonArray(), "overRemainStockDetails", over));
            }
            case "stockorder/stock_part/order/create":
                return obj("data", obj("id", partInStock(corp, body), "result", true));
            case "stockorder/stock_part/order/query":
                return obj("data", sheetView(corp, sheet(corp, num(body, "partOrderId"))));
            case "stockorder/stock_part/order_product/query_by_page": { // what the sheet brought in, line by line
                JsonObject sh = sheet(corp, num(body, "partOrderId"));
                JsonArray rows = new JsonArray();
                for (JsonElement e : arr(sh, "products")) {
                    JsonObject posted = e.getAsJsonObject();
                    JsonObject l = store.find(corp, ORDER_LINE, num(posted, "stockOrderProductId"));
                    if (l != null) rows.add(obj("product", product(corp, num(l, "productId")), "partProduct", partProduct(l, posted)));
                }
                return obj("data", num(body, "pageNum") > 1 ? new JsonArray() : rows);
            }
            case "stockorder/stock_part/order_electronic/query":
                return obj("data", new JsonObject());
            case "crm/customer_union/query_setting_supplier": // what a partner supplier's goods cost us, as ratios of its prices
                return obj("data", supplySetting(corp, num(body, "supplierCorpId")).deepCopy());
            case "crm/customer_union/setting_supplier": {
                JsonObject setting = supplySetting(corp, num(body, "supplierCorpId"));
                if (num(body, "operationType") == 1) { // the price ratios and precision; a setting without ratios is none
                    boolean any = false;
                    for (String k : PRICE_RATIOS) {
                        boolean has = body.has(k) && !body.get(k).isJsonNull();
                        if (has) setting.add(k, body.get(k).deepCopy());
                        else setting.remove(k);
                        any |= has;
                    }
                    setting.addProperty("numPrecision", num(body, "numPrecision"));
                    setting.addProperty("settingPrice", any ? 1 : 0);
                } else { // the categories supplied
                    setting.add("categoryIds", arr(body, "categoryIds").deepCopy());
                    JsonArray categories = new JsonArray();
                    arr(body, "categoryIds").forEach(id -> {
                        JsonObject c = store.find(corp, "product/category", asLong(id));
                        if (c != null) categories.add(c.deepCopy());
                    });
                    setting.add("categoryEntities", categories);
                }
                return obj("data", true);
            }
            case "stockorder/fast_order/page_fast_order": { // the upstream orders still to be stocked in, newest first
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : store.all(corp, FAST_ORDER)) {
                    if (num(f, "enterStatus") != FAST_IN_STOCK) rows.add(f);
                }
                Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, body);
                out.add("extend", new JsonObject());
                return out;
            }
            case "stockorder/fast_order/page_fast_order_product": { // an order's products, ours or a partner's shown to us
                JsonObject f = store.findInAnyCompany(FAST_ORDER, num(body, "fastOrderId"));
                if (f == null) throw BackendAuth.err(ORDER_GONE, "The order does not exist");
                JsonObject out = new JsonObject();
                BackendStore.page(out, fastOrderProducts(f), body);
                return out;
            }
            case "stockorder/fast_order/status": {
                JsonObject f = fastOrder(corp, num(body, "fastOrderId"));
                return obj("data", obj("fastOrderId", num(f, "id"), "enterStatus", num(f, "enterStatus"),
                        "progress", num(f, "enterStatus") == FAST_IN_STOCK ? 100 : 0, "count", arr(f, "lines").size()));
            }
            case "stockorder/fast_order/delete_fast_order":
                store.remove(corp, FAST_ORDER, num(fastOrder(corp, num(body, "fastOrderId")), "id"));
                return new JsonObject();
            case "stockorder/fast_order/submit":
                fastInStock(corp, body);
                return new JsonObject();
            case "crm/supplier/validate_associated_supplier": { // is the upstream company one of our suppliers?
                JsonObject linked = suppliers(corp).stream().filter(x -> num(x, "supCorpId") == num(body, "upperCorpId")
                        && num(body, "upperCorpId") != 0).findFirst().orElse(null);
                return obj("data", obj("result", linked != null, "id", linked == null ? 0 : num(linked, "id")));
            }
            case "crm/supplier/add/associated_supplier": { // the upstream company filed as a supplier, from its orders' name
                String name = store.all(corp, FAST_ORDER).stream().filter(f -> num(f, "corpId") == num(body, "upperCorpId"))
                        .map(f -> str(f, "corpName")).findFirst().orElse("");
                addSupplier(corp, obj("companyName", name, "supCorpId", num(body, "upperCorpId")));
                List<JsonObject> all = store.all(corp, SUPPLIER);
                return obj("data", num(all.get(all.size() - 1), "id"));
            }
            case "stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order":
                order(corp, num(body, "orderId"));
                return new JsonObject();
            default:
                return null;
        }
    }

    // ---- the purchase cart ----

    /** The staff member's purchase cart, made (default supplier, first warehouse) the first time it is asked for. */
    private JsonObject cartOf(long corp, long staffId) {
        for (JsonObject c : store.all(corp, CART)) {
            if (num(c, "staffId") == staffId) return c;
        }
        JsonObject c = store.put(corp, CART, obj("staffId", staffId, "orderFlag", 0, "sortDirection", 0,
                "remark", "", "otherAmount", 0));
        setSupplier(corp, c, defaultSupplier(corp));
        List<JsonObject> warehouses = store.all(corp, "corp/warehouse");
        if (!warehouses.isEmpty()) {
            c.addProperty("warehouseId", num(warehouses.get(0), "id"));
            c.addProperty("warehouseName", str(warehouses.get(0), "warehouseName"));
        }
        return c;
    }

    private JsonObject cart(long corp, long cartId) {
        JsonObject c = store.find(corp, CART, cartId);
        if (c == null) throw BackendAuth.err(CART_GONE, "The purchase cart does not exist");
        return c;
    }

    private void setSupplier(long corp, JsonObject c, JsonObject s) {
        c.addProperty("supplierId", num(s, "id"));
        c.addProperty("supplierCompany", str(s, "companyName"));
        c.addProperty("supplierName", str(s, "supplierName"));
        c.addProperty("supplierStatus", num(s, "supplierStatus"));
    }

    private JsonObject updateCart(long corp, JsonObject body) {
        JsonObject c = cart(corp, num(body, "cartId"));
        if (num(body, "supplierId") != 0) setSupplier(corp, c, supplier(corp, num(body, "supplierId")));
        for (String k : new String[]{"warehouseId", "warehouseName", "sortKey", "sortDirection", "orderFlag"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) c.add(k, body.get(k).deepCopy());
        }
        return c;
    }

    /** The cart with its figures computed from its lines: product count, quantity, total, the supplier's debt. */
    private JsonObject cartView(long corp, JsonObject c) {
        List<JsonObject> lines = lines(corp, CART_LINE, "cartId", num(c, "id"));
        double qty = 0, total = 0;
        for (JsonObject l : lines) {
            qty += dbl(l, "quantity");
            total += lineAmount(l);
        }
        JsonObject v = c.deepCopy();
        v.addProperty("cartId", num(c, "id"));
        v.addProperty("productCount", lines.size());
        v.addProperty("quantity", qty);
        v.addProperty("totalAmount", round(total));
        JsonObject s = suppliers(corp).stream().filter(x -> num(x, "id") == num(c, "supplierId")).findFirst().orElse(null);
        v.addProperty("totalDebt", s == null ? 0 : dbl(s.getAsJsonObject("tradeCollect"), "totalDebt"));
        return v;
    }

    /** A posted cart line (StockOrderProduct): added, or replacing the line it names; its amount computed. */
    private JsonObject putLine(long corp, JsonObject body) {
        JsonObject c = cart(corp, num(body, "cartId"));
        product(corp, num(body, "productId"));
        JsonObject line = body.deepCopy();
        long id = num(body, "stockOrderProductId");
        if (id == 0) {
            line.remove("stockOrderProductId");
            List<JsonObject> lines = lines(corp, CART_LINE, "cartId", num(c, "id"));
            line.addProperty("productIndex", lines.size());
        } else {
            line(corp, id);
            line.addProperty("id", id);
        }
        line.addProperty("quantity", lineQuantity(line));
        line.addProperty("totalAmount", lineAmount(line));
        JsonObject stored = store.put(corp, CART_LINE, line);
        stored.addProperty("stockOrderProductId", num(stored, "id"));
        return stored;
    }

    private JsonObject line(long corp, long id) {
        JsonObject l = store.find(corp, CART_LINE, id);
        if (l == null) throw BackendAuth.err(CART_GONE, "The product is no longer in the purchase cart");
        return l;
    }

    /** The quantity of a line: its SKUs' quantities, or its own where it has no SKUs. */
    private static double lineQuantity(JsonObject l) {
        JsonArray skus = l.has("skuList") && l.get("skuList").isJsonArray() ? l.getAsJsonArray("skuList") : new JsonArray();
        if (skus.isEmpty()) return dbl(l, "quantity");
        double q = 0;
        for (JsonElement e : skus) q += dbl(e.getAsJsonObject(), "quantity");
        return q;
    }

    /** A line's amount: each SKU's quantity in price units times its purchase price; gifts cost nothing. */
    static double lineAmount(JsonObject l) {
        if (l.has("freeProductFlag") && l.get("freeProductFlag").getAsBoolean()) return 0;
        double qtyRatio = dbl(l, "quantityUnitRatio") == 0 ? 1 : dbl(l, "quantityUnitRatio");
        double priceRatio = dbl(l, "priceUnitRatio") == 0 ? 1 : dbl(l, "priceUnitRatio");
        double total = 0;
        JsonArray skus = l.has("skuList") && l.get("skuList").isJsonArray() ? l.getAsJsonArray("skuList") : new JsonArray();
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            total += dbl(sku, "quantity") * qtyRatio / priceRatio * dbl(sku, "purchasePrice");
        }
        return round(total);
    }

    private List<JsonObject> lines(long corp, String resource, String key, long ownerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.all(corp, resource)) {
            if (num(l, key) == ownerId) out.add(l);
        }
        return out;
    }

    /** A page of ProductExtend rows {product, stockOrderProduct} for the lines of a cart or order. */
    private JsonObject linePage(long corp, String resource, String key, long ownerId, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : lines(corp, resource, key, ownerId)) {
            rows.add(obj("product", product(corp, num(l, "productId")), "stockOrderProduct", l.deepCopy()));
        }
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", new JsonObject());
        return out;
    }

    private void clearCart(long corp, JsonObject c) {
        lines(corp, CART_LINE, "cartId", num(c, "id")).forEach(l -> store.remove(corp, CART_LINE, num(l, "id")));
        c.addProperty("orderId", 0);
        c.addProperty("orderNo", "");
        c.addProperty("remark", "");
        c.add("otherFinances", new JsonArray());
        c.add("otherPayableFinances", new JsonArray());
        setSupplier(corp, c, defaultSupplier(corp));
    }

    // ---- products to buy ----

    private JsonObject product(long corp, long productId) {
        JsonObject p = store.find(corp, PRODUCT, productId);
        if (p == null) throw BackendAuth.err(NO_PRODUCT, "The product does not exist");
        JsonObject copy = p.deepCopy();
        copy.addProperty("productId", num(p, "id"));
        return copy;
    }

    private JsonObject productExtend(long corp, JsonObject product, long cartId) {
        JsonObject row = obj("product", product);
        for (JsonObject l : lines(corp, CART_LINE, "cartId", cartId)) {
            if (num(l, "productId") == num(product, "id")) row.add("stockOrderProduct", l.deepCopy());
        }
        return row;
    }

    /** The products to buy, each with its line in the cart when it has one, found by name or number. */
    private JsonObject productPage(long corp, JsonObject body) {
        String text = str(body, "searchText");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCT)) {
            if (text.isEmpty() || str(p, "productName").contains(text) || str(p, "productNo").contains(text)) {
                rows.add(productExtend(corp, product(corp, num(p, "id")), num(body, "cartId")));
            }
        }
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", new JsonObject());
        return out;
    }

    // ---- purchase orders ----

    /**
     * Checks the cart out (AddOrUpdateStockOrderRequest): an order holding the cart's lines and
     * their total, paid as posted, the rest owed to the supplier; in-stocked at once when asked,
     * raising each product's stock. The cart starts over with the default supplier.
     */
    private JsonObject checkout(long corp, JsonObject body) {
        JsonObject c = cart(corp, num(body, "cartId"));
        List<JsonObject> cartLines = lines(corp, CART_LINE, "cartId", num(c, "id"));
        if (cartLines.isEmpty()) throw BackendAuth.err(CART_EMPTY, "The purchase cart is empty");
        JsonObject view = cartView(corp, c);
        double total = dbl(view, "totalAmount");
        double other = 0;
        if (body.has("otherPayableFinances") && body.get("otherPayableFinances").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("otherPayableFinances")) other += dbl(e.getAsJsonObject(), "amount");
        }
        double discount = dbl(body, "discountAmount");
        double payable = round(total - discount + other);
        double paid = dbl(body, "realPayAmount") + dbl(body, "deductionAmount");
        JsonObject s = supplier(corp, num(c, "supplierId"));
        long editing = num(body, "orderId") != 0 ? num(body, "orderId") : num(c, "orderId");
        if (editing != 0) { // an edit replaces the order's lines and figures; what was paid stays paid
            JsonObject old = order(corp, editing);
            paid += dbl(old, "realPayAmount");
            undo(corp, old);
        }
        JsonObject o = store.put(corp, ORDER, obj("id", editing == 0 ? null : editing, "supplierId", num(s, "id"), "supplierName", str(s, "supplierName"),
                "supplierCompany", str(s, "companyName"), "supplierStatus", num(s, "supplierStatus"),
                "supplierPhone", str(s, "supplierPhone"), "warehouseId", num(body, "warehouseId"),
                "warehouseName", str(body, "warehouseName"), "followerId", num(body, "followerId"),
                "followerName", str(body, "followerName"), "remark", str(body, "remark"),
                "totalAmount", total, "discountAmount", discount, "payableAmount", payable, "realPayAmount", paid,
                "supplierDebt", round(payable - paid), "productCount", cartLines.size(),
                "quantity", dbl(view, "quantity"), "quantityAbs", dbl(view, "quantity"), "orderStatus", ORDER_SAVED,
                "payTypeId", num(body, "payTypeId"), "payTypeName", str(body, "payTypeName"),
                "otherFinances", body.has("otherFinances") ? body.get("otherFinances") : new JsonArray(),
                "otherPayableFinances", body.has("otherPayableFinances") ? body.get("otherPayableFinances") : new JsonArray(),
                "businessTime", num(body, "businessTime")));
        o.addProperty("orderId", num(o, "id"));
        o.addProperty("orderNo", "CG" + num(o, "id"));
        o.addProperty("lastStockOrderId", num(c, "lastStockOrderId"));
        o.addProperty("unitAggregate", unitAggregate(cartLines));
        log(corp, o, editing == 0 ? LOG_CREATE : LOG_EDIT, editing == 0 ? "Created the order" : "Edited the order", body);
        for (JsonObject l : cartLines) {
            JsonObject ol = l.deepCopy();
            ol.remove("stockOrderProductId");
            ol.remove("id");
            ol.remove("cartId");
            ol.addProperty("orderId", num(o, "id"));
            store.put(corp, ORDER_LINE, ol).addProperty("stockOrderProductId", num(ol, "id"));
        }
        JsonObject t = s.getAsJsonObject("tradeCollect");
        t.addProperty("purchaseOrderCount", num(t, "purchaseOrderCount") + 1);
        t.addProperty("purchaseAmount", round(dbl(t, "purchaseAmount") + payable));
        t.addProperty("supplierBalance", round(dbl(t, "supplierBalance") - dbl(body, "deductionAmount")));
        t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") + payable - paid));
        t.addProperty("totalDebt", round(dbl(t, "totalDebt") + payable - paid));
        t.addProperty("latestPurchaseTime", System.currentTimeMillis());
        if (body.has("stockStatus") && body.get("stockStatus").getAsBoolean()) {
            inStock(corp, o);
            log(corp, o, LOG_IN_STOCK, "In stock", body);
        }
        clearCart(corp, c);
        return obj("stockOrder", o.deepCopy(), "stockOrderCart", cartView(corp, c));
    }

    /** In-stocks an order: each line's quantity raises its product's stock, with a stock flow. */
    private void inStock(long corp, JsonObject o) {
        for (JsonObject l : lines(corp, ORDER_LINE, "orderId", num(o, "id"))) {
            moveStock(corp, o, l, 1);
            l.addProperty("productRealQuantity", lineQuantity(l));
        }
        o.addProperty("orderStatus", ORDER_IN_STOCK);
        o.addProperty("quantityRealAbs", dbl(o, "quantityAbs"));
        o.addProperty("entryWarehouseTime", System.currentTimeMillis());
    }

    /** Takes back what an order did (its debt, payments, stock) before it is replaced or voided. */
    private void undo(long corp, JsonObject o) {
        JsonObject t = supplier(corp, num(o, "supplierId")).getAsJsonObject("tradeCollect");
        t.addProperty("purchaseOrderCount", num(t, "purchaseOrderCount") - 1);
        t.addProperty("purchaseAmount", round(dbl(t, "purchaseAmount") - dbl(o, "payableAmount")));
        t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") - dbl(o, "supplierDebt")));
        t.addProperty("totalDebt", round(dbl(t, "totalDebt") - dbl(o, "supplierDebt")));
        for (JsonObject l : lines(corp, ORDER_LINE, "orderId", num(o, "id"))) {
            if (num(o, "orderStatus") == ORDER_IN_STOCK) moveStock(corp, o, l, -1);
            store.remove(corp, ORDER_LINE, num(l, "id"));
        }
    }

    /** Moves each SKU of an order line into (sign 1) or out of (-1) the order's warehouse. */
    private void moveStock(long corp, JsonObject o, JsonObject l, int sign) {
        JsonObject p = store.find(corp, PRODUCT, num(l, "productId"));
        double ratio = dbl(l, "quantityUnitRatio") == 0 ? 1 : dbl(l, "quantityUnitRatio");
        JsonArray skus = l.has("skuList") && l.get("skuList").isJsonArray() ? l.getAsJsonArray("skuList") : new JsonArray();
        if (skus.isEmpty()) skus = arr(obj("skuId", 0, "quantity", lineQuantity(l)));
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            changeStock(corp, p, num(sku, "skuId"), num(o, "warehouseId"), sign * dbl(sku, "quantity") * ratio, false,
                    obj("flowType", STOCK_IN, "flowAliasType", STOCK_IN, "flowAliasName", "Purchase", "orderId", num(o, "id"),
                            "orderNo", str(o, "orderNo"), "supplierId", num(o, "supplierId"),
                            "supplierName", str(o, "supplierName"), "supplierCompany", str(o, "supplierCompany")));
        }
    }

    // ---- out of stock, over stock, replenishment ----

    /** A product is out of stock when it holds none, or less than its alarm stock; found by name or number. */
    private List<JsonObject> outOfStock(long corp, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCT)) {
            double stock = dbl(p, "productStock"), alarm = dbl(p, "alarmStockCount");
            if ((stock <= 0 || stock < alarm) && (text.isEmpty() || str(p, "productName").contains(text) || str(p, "productNo").contains(text))) {
                out.add(p);
            }
        }
        return out;
    }

    /** A product is over-stocked when it holds stock that no sale has taken: the most stock value first. */
    private List<JsonObject> overStock(long corp) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCT)) {
            boolean sold = store.all(corp, "order/sale_order/product").stream().anyMatch(l -> num(l, "productId") == num(p, "id"));
            if (dbl(p, "productStock") > 0 && !sold) out.add(p);
        }
        out.sort((a, b) -> Double.compare(stockValue(b), stockValue(a)));
        return out;
    }

    private static double stockValue(JsonObject p) {
        return round(dbl(p, "productStock") * dbl(p, "productCostPrice"));
    }

    /** What the alarm lacks: up to the alarm stock, at least one. */
    private static double shortage(JsonObject p) {
        return Math.max(1, dbl(p, "alarmStockCount") - dbl(p, "productStock"));
    }

    /** ProductExtend rows with their ProductAlarm figures. */
    private JsonObject alarmPage(long corp, JsonObject body, List<JsonObject> products, boolean outOfStock) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : products) {
            rows.add(obj("product", product(corp, num(p, "id")), "productAlarm", obj("enableAlarm", dbl(p, "alarmStockCount") > 0,
                    "alarmBalance", outOfStock ? shortage(p) : 0, "saleoutTime", num(p, "modifyTime"),
                    "productStock", dbl(p, "productStock"), "productStockAmount", stockValue(p))));
        }
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", new JsonObject());
        return out;
    }

    /** The out-of-stock products to replenish (ReStock rows), the largest shortage first. */
    private JsonObject reStockPage(long corp, JsonObject body) {
        List<JsonObject> products = outOfStock(corp, str(body, "searchText"));
        products.sort((a, b) -> Double.compare(shortage(b), shortage(a)));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : products) {
            JsonArray units = arr(p, "unitList");
            rows.add(obj("productId", num(p, "id"), "productNo", str(p, "productNo"), "productName", str(p, "productName"),
                    "baseUnitName", units.isEmpty() ? "" : str(units.get(0).getAsJsonObject(), "unitName"),
                    "productStatus", num(p, "productStatus"), "stock", dbl(p, "productStock"),
                    "alarm", obj("productStock", dbl(p, "productStock"), "alarmStock", dbl(p, "alarmStockCount"),
                            "alarmBalance", shortage(p))));
        }
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", new JsonObject());
        return out;
    }

    /** The products a replenishment chose: those named (region 0), or all out of stock but those left out (region 1). */
    private List<JsonObject> replenished(long corp, JsonObject body) {
        List<Long> named = new ArrayList<>();
        String key = num(body, "region") == 1 ? "excludeIds" : "includeIds";
        if (body.has(key) && body.get(key).isJsonArray()) body.getAsJsonArray(key).forEach(e -> named.add(asLong(e)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : outOfStock(corp, str(body, "searchText"))) {
            if (named.contains(num(p, "id")) != (num(body, "region") == 1)) out.add(p);
        }
        return out;
    }

    /** Puts each chosen product into the cart, its shortage at its purchase price, over its line when it has one. */
    private JsonObject replenish(long corp, JsonObject body) {
        JsonObject c = cart(corp, num(body, "cartId"));
        for (JsonObject p : replenished(corp, body)) {
            JsonObject unit = arr(p, "unitList").isEmpty() ? obj("unitName", "", "unitRatio", 1) : arr(p, "unitList").get(0).getAsJsonObject();
            JsonObject sku = arr(p, "productSkuModels").isEmpty() ? new JsonObject() : arr(p, "productSkuModels").get(0).getAsJsonObject();
            double price = dbl(sku, "purchasePrice") != 0 ? dbl(sku, "purchasePrice") : dbl(unit, "purchasePrice");
            JsonObject line = obj("cartId", num(c, "id"), "productId", num(p, "id"), "quantityUnitIndex", 0,
                    "quantityUnitName", str(unit, "unitName"), "quantityUnitRatio", dbl(unit, "unitRatio") == 0 ? 1 : dbl(unit, "unitRatio"),
                    "priceUnitIndex", 0, "priceUnitName", str(unit, "unitName"), "priceUnitRatio", dbl(unit, "unitRatio") == 0 ? 1 : dbl(unit, "unitRatio"),
                    "skuList", arr(obj("skuId", num(sku, "skuId"), "quantity", shortage(p) / (dbl(unit, "unitRatio") == 0 ? 1 : dbl(unit, "unitRatio")),
                            "purchasePrice", price)));
            JsonObject old = productExtend(corp, p, num(c, "id")).getAsJsonObject("stockOrderProduct");
            if (old != null) line.addProperty("stockOrderProductId", num(old, "id"));
            putLine(corp, line);
        }
        return c;
    }

    /** The supply setting of a partner supplier's company, made (nothing set) when first asked for. */
    private JsonObject supplySetting(long corp, long supplierCorpId) {
        for (JsonObject x : store.all(corp, SUPPLY_SETTING)) {
            if (num(x, "supplierCorpId") == supplierCorpId) return x;
        }
        JsonObject x = store.put(corp, SUPPLY_SETTING, obj("supplierCorpId", supplierCorpId, "corpId", corp, "settingPrice", 0,
                "numPrecision", 0, "categoryIds", new JsonArray(), "categoryEntities", new JsonArray()));
        x.addProperty("settingId", num(x, "id"));
        return x;
    }

    // ---- partial in-stock tasks and their warehousing sheets ----

    /** What of a line's SKU is still to come in: its quantity less what its sheets brought. */
    private static double remaining(JsonObject line, long skuId) {
        for (JsonElement e : arr(line, "skuList")) {
            JsonObject sku = e.getAsJsonObject();
            if (num(sku, "skuId") == skuId) return dbl(sku, "quantity") - dbl(sku, "realQuantity");
        }
        return 0;
    }

    /** A line as the app's StockPartProductDto: with its SKUs' remaining quantities, or (sheet given) what the sheet brought. */
    private static JsonObject partProduct(JsonObject l, JsonObject sheetLine) {
        JsonArray skus = new JsonArray();
        double remain = 0, real = 0;
        for (JsonElement e : arr(l, "skuList")) {
            JsonObject sku = e.getAsJsonObject();
            double brought = 0;
            for (JsonElement d : arr(sheetLine, "partSkuDetails")) {
                if (num(d.getAsJsonObject(), "skuId") == num(sku, "skuId")) brought += dbl(d.getAsJsonObject(), "realQuantity");
            }
            double left = dbl(sku, "quantity") - dbl(sku, "realQuantity");
            remain += left;
            real += sheetLine == null ? dbl(sku, "realQuantity") : brought;
            skus.add(obj("skuId", num(sku, "skuId"), "stockOrderSkuId", num(sku, "skuId"), "quantity", dbl(sku, "quantity"),
                    "purchasePrice", dbl(sku, "purchasePrice"), "remainQuantity", left, "realQuantity", sheetLine == null ? dbl(sku, "realQuantity") : brought,
                    "elements", new JsonArray()));
        }
        return obj("stockOrderProductId", num(l, "id"), "productId", num(l, "productId"), "quantity", dbl(l, "quantity"),
                "quantityUnitName", str(l, "quantityUnitName"), "quantityUnitIndex", 0, "quantityUnitRatio", 1, "priceQuantity", real,
                "productRemainQuantity", remain, "productRealQuantity", real, "skuDetails", skus, "productRemark", "");
    }

    /**
     * An in-stock task (CreateInStockTaskReq) brings part of an order in: each SKU's quantity
     * raises its stock, the order keeps what is still to come, and is in stock once nothing is.
     * Its warehousing sheet is kept; the answer names it.
     */
    private long partInStock(long corp, JsonObject body) {
        JsonObject o = order(corp, num(body, "stockOrderId"));
        if (num(o, "orderStatus") != ORDER_SAVED) throw BackendAuth.err(ORDER_GONE, "The order is not waiting to be in stock");
        double qty = 0;
        for (JsonElement e : arr(body, "products")) {
            JsonObject posted = e.getAsJsonObject();
            JsonObject l = store.find(corp, ORDER_LINE, num(posted, "stockOrderProductId"));
            if (l == null || num(l, "orderId") != num(o, "id")) throw BackendAuth.err(ORDER_GONE, "The product is not on the order");
            for (JsonElement d : arr(posted, "partSkuDetails")) {
                JsonObject part = d.getAsJsonObject();
                double q = dbl(part, "realQuantity");
                if (q <= 0 || q > remaining(l, num(part, "skuId")) + 0.0001) {
                    throw BackendAuth.err(INVALID_AMOUNT, "The quantity must be more than 0 and at most what is still to come in");
                }
                for (JsonElement x : arr(l, "skuList")) {
                    if (num(x.getAsJsonObject(), "skuId") == num(part, "skuId")) {
                        x.getAsJsonObject().addProperty("realQuantity", dbl(x.getAsJsonObject(), "realQuantity") + q);
                    }
                }
                changeStock(corp, store.find(corp, PRODUCT, num(l, "productId")), num(part, "skuId"), num(body, "warehouseId"), q, false,
                        obj("flowType", STOCK_IN, "flowAliasType", STOCK_IN, "flowAliasName", "Purchase", "orderId", num(o, "id"),
                                "orderNo", str(o, "orderNo"), "supplierId", num(o, "supplierId"), "supplierCompany", str(o, "supplierCompany")));
                qty += q;
            }
            double real = 0;
            for (JsonElement x : arr(l, "skuList")) real += dbl(x.getAsJsonObject(), "realQuantity");
            l.addProperty("productRealQuantity", real);
            l.addProperty("productRemainQuantity", lineQuantity(l) - real);
        }
        JsonObject sheet = store.put(corp, SHEET, obj("orderId", num(o, "id"), "orderNum", str(o, "orderNo"),
                "supplierCompany", str(o, "supplierCompany"), "supplierName", str(o, "supplierName"),
                "warehouseName", str(body, "warehouseName"), "followerName", str(body, "followerName"), "remark", str(body, "remark"),
                "entryWarehouseTime", num(body, "entryWarehouseTime"), "orderStatus", 0, "quantity", qty, // 0: not voided
                "productCount", arr(body, "products").size(), "orderProductCount", lines(corp, ORDER_LINE, "orderId", num(o, "id")).size(),
                "products", arr(body, "products").deepCopy()));
        sheet.addProperty("partOrderId", num(sheet, "id"));
        boolean all = lines(corp, ORDER_LINE, "orderId", num(o, "id")).stream().allMatch(l -> dbl(l, "productRemainQuantity") <= 0.0001
                && l.has("productRemainQuantity"));
        o.addProperty("quantityRealAbs", dbl(o, "quantityRealAbs") + qty);
        if (all) {
            o.addProperty("orderStatus", ORDER_IN_STOCK);
            o.addProperty("entryWarehouseTime", System.currentTimeMillis());
        }
        log(corp, o, LOG_IN_STOCK, "In stock " + (qty % 1 == 0 ? String.valueOf((long) qty) : String.valueOf(qty)), body);
        return num(sheet, "id");
    }

    private JsonObject sheet(long corp, long id) {
        JsonObject sh = store.find(corp, SHEET, id);
        if (sh == null) throw BackendAuth.err(ORDER_GONE, "The warehousing sheet does not exist");
        return sh;
    }

    private JsonObject sheetView(long corp, JsonObject sh) {
        JsonObject v = sh.deepCopy();
        v.remove("products");
        List<JsonObject> brought = new ArrayList<>();
        for (JsonElement e : arr(sh, "products")) {
            JsonObject l = store.find(corp, ORDER_LINE, num(e.getAsJsonObject(), "stockOrderProductId"));
            if (l == null) continue;
            JsonObject copy = l.deepCopy();
            double q = 0;
            for (JsonElement d : arr(e.getAsJsonObject(), "partSkuDetails")) q += dbl(d.getAsJsonObject(), "realQuantity");
            copy.add("skuList", arr(obj("quantity", q)));
            brought.add(copy);
        }
        v.addProperty("unitAggregate", unitAggregate(brought));
        v.addProperty("orderUnitAggregate", unitAggregate(lines(corp, ORDER_LINE, "orderId", num(sh, "orderId"))));
        return v;
    }

    // ---- fast stock-in of upstream orders ----

    private JsonObject fastOrder(long corp, long id) {
        JsonObject f = store.find(corp, FAST_ORDER, id);
        if (f == null) throw BackendAuth.err(ORDER_GONE, "The order does not exist");
        return f;
    }

    /**
     * A fast order's lines as sale lines (ProductExtend), one a product: its product (kept by the company
     * that keeps the order; ids are one sequence) and each of its lines a detail of its SKU at its price.
     */
    private List<JsonObject> fastOrderProducts(JsonObject f) {
        Map<Long, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : arr(f, "lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = store.findInAnyCompany(PRODUCT, num(l, "productId"));
            if (p == null) throw BackendAuth.err(NO_PRODUCT, "The product does not exist");
            JsonObject sale = rows.computeIfAbsent(num(p, "id"), id -> {
                JsonObject product = p.deepCopy();
                product.addProperty("productId", id);
                return obj("product", product, "saleProduct", obj("productId", id, "totalQty", 0, "details", new JsonArray()));
            }).getAsJsonObject("saleProduct");
            JsonArray elements = new JsonArray();
            for (JsonElement s : arr(p, "productSkuModels")) {
                if (num(s.getAsJsonObject(), "skuId") == num(l, "skuId")) elements = arr(s.getAsJsonObject(), "elements").deepCopy();
            }
            String unit = arr(p, "unitList").isEmpty() ? "" : str(arr(p, "unitList").get(0).getAsJsonObject(), "unitName");
            sale.getAsJsonArray("details").add(obj("skuId", num(l, "skuId"), "elements", elements, "quantity", dbl(l, "quantity"),
                    "unitName", unit, "unitRatio", 1, "priceUnitName", unit, "priceUnitRatio", 1,
                    "price", dbl(l, "price"), "selectPrice", dbl(l, "price")));
            sale.addProperty("totalQty", round(dbl(sale, "totalQty") + dbl(l, "quantity")));
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * Stocks in an upstream (supplier's sale) order at once: a purchase order from the supplier
     * holding its lines at their prices, in stock in the chosen warehouse, owed to the supplier.
     */
    private void fastInStock(long corp, JsonObject body) {
        JsonObject f = fastOrder(corp, num(body, "fastOrderId"));
        if (num(f, "enterStatus") == FAST_IN_STOCK) throw BackendAuth.err(ORDER_GONE, "The order is already in stock");
        JsonObject s = supplier(corp, num(body, "supplierId"));
        double total = 0, qty = 0;
        for (JsonElement e : arr(f, "lines")) {
            total += dbl(e.getAsJsonObject(), "quantity") * dbl(e.getAsJsonObject(), "price");
            qty += dbl(e.getAsJsonObject(), "quantity");
        }
        total = round(total);
        JsonObject o = store.put(corp, ORDER, obj("supplierId", num(s, "id"), "supplierName", str(s, "supplierName"),
                "supplierCompany", str(s, "companyName"), "supplierStatus", num(s, "supplierStatus"),
                "warehouseId", num(body, "warehouseId"), "warehouseName", str(body, "warehouseName"),
                "remark", str(f, "orderNum"), "totalAmount", total, "payableAmount", total, "realPayAmount", 0,
                "supplierDebt", total, "productCount", arr(f, "lines").size(), "quantity", qty, "quantityAbs", qty,
                "orderStatus", ORDER_SAVED, "otherFinances", new JsonArray(), "otherPayableFinances", new JsonArray()));
        o.addProperty("orderId", num(o, "id"));
        o.addProperty("orderNo", "CG" + num(o, "id"));
        for (JsonElement e : arr(f, "lines")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = store.find(corp, PRODUCT, num(l, "productId"));
            JsonObject unit = arr(p, "unitList").isEmpty() ? obj("unitName", "") : arr(p, "unitList").get(0).getAsJsonObject();
            store.put(corp, ORDER_LINE, obj("orderId", num(o, "id"), "productId", num(l, "productId"), "quantity", dbl(l, "quantity"),
                    "quantityUnitName", str(unit, "unitName"), "quantityUnitRatio", 1, "priceUnitRatio", 1,
                    "totalAmount", round(dbl(l, "quantity") * dbl(l, "price")),
                    "skuList", arr(obj("skuId", num(l, "skuId"), "quantity", dbl(l, "quantity"), "purchasePrice", dbl(l, "price")))));
        }
        o.addProperty("unitAggregate", unitAggregate(lines(corp, ORDER_LINE, "orderId", num(o, "id"))));
        JsonObject t = s.getAsJsonObject("tradeCollect");
        t.addProperty("purchaseOrderCount", num(t, "purchaseOrderCount") + 1);
        t.addProperty("purchaseAmount", round(dbl(t, "purchaseAmount") + total));
        t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") + total));
        t.addProperty("totalDebt", round(dbl(t, "totalDebt") + total));
        log(corp, o, LOG_CREATE, "Created from " + str(f, "orderNum"), body);
        inStock(corp, o);
        log(corp, o, LOG_IN_STOCK, "In stock", body);
        f.addProperty("enterStatus", FAST_IN_STOCK);
        f.addProperty("stockOrderId", num(o, "id"));
    }

    // ---- combos ----

    /** What each warehouse's stock of a combo's parts can still make: the fewest of any part, by its quantity in the combo. */
    private JsonArray assemblable(long corp, long comboId) {
        JsonObject combo = store.find(corp, PRODUCT, comboId);
        if (combo == null) throw BackendAuth.err(NO_PRODUCT, "The product does not exist");
        JsonArray out = new JsonArray();
        JsonArray skus = arr(combo, "productSkuModels");
        long skuId = skus.isEmpty() ? 0 : num(skus.get(0).getAsJsonObject(), "skuId");
        for (JsonObject w : store.all(corp, "corp/warehouse")) {
            long warehouseId = num(w, "warehouseId") != 0 ? num(w, "warehouseId") : num(w, "id");
            double can = Double.MAX_VALUE;
            for (JsonElement e : arr(combo, "subProducts")) {
                JsonObject part = e.getAsJsonObject();
                JsonObject product = store.find(corp, PRODUCT, num(part, "productId"));
                double per = dbl(part, "quantity") * (dbl(part, "unitRatio") == 0 ? 1 : dbl(part, "unitRatio"));
                if (product == null || per <= 0) continue;
                can = Math.min(can, Math.floor(skuStock(product, num(part, "skuId"), warehouseId) / per));
            }
            out.add(obj("skuId", skuId, "warehouseId", warehouseId, "stock", can == Double.MAX_VALUE ? 0 : can, "lockStock", 0));
        }
        return out;
    }

    /** Making (made above 0) or taking apart combos takes their parts out of (or back into) the warehouse. */
    private void assemble(long corp, JsonObject combo, long warehouseId, double made) {
        for (JsonElement e : arr(combo, "subProducts")) {
            JsonObject part = e.getAsJsonObject();
            JsonObject product = store.find(corp, PRODUCT, num(part, "productId"));
            if (product == null) continue;
            double per = dbl(part, "quantity") * (dbl(part, "unitRatio") == 0 ? 1 : dbl(part, "unitRatio"));
            changeStock(corp, product, num(part, "skuId"), warehouseId, -made * per, false,
                    obj("flowType", made > 0 ? STOCK_OUT : STOCK_IN, "flowAliasType", COMBINE_FLOW,
                            "flowAliasName", str(combo, "productName")));
        }
    }

    private static double skuStock(JsonObject product, long skuId, long warehouseId) {
        for (JsonElement e : arr(product, "productSkuModels")) {
            JsonObject sku = e.getAsJsonObject();
            if (skuId != 0 && num(sku, "skuId") != skuId) continue;
            for (JsonElement st : arr(sku, "stocks")) {
                if (num(st.getAsJsonObject(), "warehouseId") == warehouseId) return dbl(st.getAsJsonObject(), "stock");
            }
            return 0;
        }
        return 0;
    }

    // ---- stock ----

    /**
     * Changes a SKU's stock in a warehouse by qty (or sets it to qty when absolute), on the SKU's
     * own stock entry, the product's warehouse entry and its total, and adds a stock flow of the
     * change carrying the fields of flow.
     */
    JsonObject changeStock(long corp, JsonObject p, long skuId, long warehouseId, double qty, boolean absolute, JsonObject flow) {
        JsonObject sku = null;
        for (JsonElement e : arr(p, "productSkuModels")) {
            if (sku == null || num(e.getAsJsonObject(), "skuId") == skuId) sku = e.getAsJsonObject();
            if (num(sku, "skuId") == skuId) break;
        }
        if (sku == null) {
            sku = obj("skuId", skuId, "stocks", new JsonArray());
            p.add("productSkuModels", arr(sku));
        }
        JsonObject entry = entry(sku, "stocks", warehouseId);
        double change = absolute ? qty - dbl(entry, "stock") : qty;
        entry.addProperty("stock", round(dbl(entry, "stock") + change));
        entry.addProperty("version", num(entry, "version") + 1);
        JsonObject total = entry(p, "stocks", warehouseId);
        JsonObject warehouse = store.find(corp, "corp/warehouse", warehouseId);
        total.addProperty("warehouseName", str(warehouse, "warehouseName"));
        total.addProperty("stock", round(dbl(total, "stock") + change));
        total.addProperty("warehouseStock", dbl(total, "stock"));
        p.addProperty("productStock", round(dbl(p, "productStock") + change));
        JsonObject f = flow.deepCopy();
        obj("productId", num(p, "id"), "mainProductId", num(p, "id"), "productName", str(p, "productName"),
                "productNo", str(p, "productNo"), "skuId", num(sku, "skuId"), "warehouseId", warehouseId,
                "warehouseName", str(warehouse, "warehouseName"), "quantity", round(change),
                "leftTotalStock", dbl(entry, "stock"), "unitIndex", 0).entrySet().forEach(e -> f.add(e.getKey(), e.getValue()));
        f.add("unitList", p.has("unitList") ? p.get("unitList").deepCopy() : arr(obj("unitName", "", "unitRatio", 1)));
        JsonArray units = arr(p, "unitList"); // the units its rows name (StockFlow rebuilds its unitList from them)
        for (int i = 0; i < units.size() && i < 5; i++) {
            f.addProperty("unit" + (i + 1) + "Name", str(units.get(i).getAsJsonObject(), "unitName"));
            f.addProperty("unit" + (i + 1) + "Ratio", dbl(units.get(i).getAsJsonObject(), "unitRatio"));
        }
        return store.put(corp, STOCK_FLOW, f);
    }

    /** The entry of a stock list for a warehouse, added at 0 when it has none. */
    private static JsonObject entry(JsonObject owner, String list, long warehouseId) {
        JsonArray stocks = arr(owner, list);
        owner.add(list, stocks);
        for (JsonElement e : stocks) {
            if (num(e.getAsJsonObject(), "warehouseId") == warehouseId) return e.getAsJsonObject();
        }
        JsonObject entry = obj("warehouseId", warehouseId, "stock", 0, "auxiliaryStock", 0, "lockStock", 0, "version", 0);
        stocks.add(entry);
        return entry;
    }

    /** The stock flows of the asked SKUs, warehouse and flow type, newest first, with the totals of each kind. */
    private JsonObject stockFlowPage(long corp, JsonObject body) {
        List<Long> skuIds = new ArrayList<>();
        if (body.has("skuIds") && body.get("skuIds").isJsonArray()) body.getAsJsonArray("skuIds").forEach(e -> skuIds.add(asLong(e)));
        long warehouseId = num(body, "warehouseId");
        boolean anyType = !body.has("flowType") || body.get("flowType").isJsonNull();
        List<JsonObject> rows = new ArrayList<>();
        double in = 0, out = 0, changed = 0;
        for (JsonObject f : store.all(corp, STOCK_FLOW)) {
            if ((skuIds.isEmpty() || skuIds.contains(num(f, "skuId"))) && (warehouseId == 0 || num(f, "warehouseId") == warehouseId)
                    && (anyType || num(f, "flowType") == num(body, "flowType"))) {
                rows.add(f);
                if (num(f, "flowType") == STOCK_IN) in += dbl(f, "quantity");
                if (num(f, "flowType") == STOCK_OUT) out += dbl(f, "quantity");
                if (num(f, "flowType") == STOCK_CHANGE) changed += dbl(f, "quantity");
            }
        }
        Collections.reverse(rows);
        JsonObject out2 = new JsonObject();
        BackendStore.page(out2, rows, body);
        out2.add("extend", obj("totalStockIn", round(in), "totalSaleOut", round(out), "totalChangerage", round(changed)));
        return out2;
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static JsonArray arr(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    /** Pays part of what the order still owes (AddStockOrderFinanceRequest); a payment discount lowers the debt too. */
    private JsonObject pay(long corp, JsonObject body) {
        JsonObject o = order(corp, num(body, "orderId"));
        double amount = dbl(body, "realPayAmount") + dbl(body, "deductionAmount");
        double discount = dbl(body, "discountAmount");
        if (amount < 0 || amount + discount <= 0 || amount + discount > dbl(o, "supplierDebt") + 0.0001) {
            throw BackendAuth.err(INVALID_AMOUNT, "The payment must be more than 0 and at most what the order owes");
        }
        settle(corp, o, amount, body);
        JsonObject t = supplier(corp, num(o, "supplierId")).getAsJsonObject("tradeCollect");
        t.addProperty("supplierBalance", round(dbl(t, "supplierBalance") - dbl(body, "deductionAmount")));
        if (discount != 0) {
            o.addProperty("discountAmount", round(dbl(o, "discountAmount") + discount));
            o.addProperty("payableAmount", round(dbl(o, "payableAmount") - discount));
            o.addProperty("supplierDebt", round(dbl(o, "supplierDebt") - discount));
            t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") - discount));
            t.addProperty("totalDebt", round(dbl(t, "totalDebt") - discount));
        }
        log(corp, o, LOG_PAY, "Paid " + String.format("%.2f", amount), body);
        return o;
    }

    /** The supplier pays back part of what was paid for the order (RefundStockOrderReq). */
    private void refund(long corp, JsonObject body) {
        JsonObject o = order(corp, num(body, "orderId"));
        double amount = Math.abs(dbl(body, "amount"));
        if (amount <= 0 || amount > dbl(o, "realPayAmount") + 0.0001) {
            throw BackendAuth.err(INVALID_AMOUNT, "The refund must be more than 0 and at most what was paid");
        }
        settle(corp, o, -amount, body);
        log(corp, o, LOG_REFUND, "Refunded " + String.format("%.2f", amount), body);
    }

    /** Moves amount from what the order owes to what was paid (negative: back), for the supplier too. */
    private void settle(long corp, JsonObject o, double amount, JsonObject body) {
        o.addProperty("realPayAmount", round(dbl(o, "realPayAmount") + amount));
        o.addProperty("supplierDebt", round(dbl(o, "supplierDebt") - amount));
        JsonObject s = supplier(corp, num(o, "supplierId"));
        JsonObject t = s.getAsJsonObject("tradeCollect");
        t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") - amount));
        t.addProperty("totalDebt", round(dbl(t, "totalDebt") - amount));
        JsonObject from = body.deepCopy();
        from.addProperty("orderId", num(o, "id"));
        from.addProperty("orderNo", str(o, "orderNo"));
        addFlow(corp, s, -amount, FLOW_ORDER, from);
    }

    private void obsolete(long corp, JsonObject o, JsonObject body) {
        if (num(o, "orderStatus") == ORDER_VOID) throw BackendAuth.err(ORDER_GONE, "The order is already void");
        JsonObject t = supplier(corp, num(o, "supplierId")).getAsJsonObject("tradeCollect");
        for (JsonObject l : lines(corp, ORDER_LINE, "orderId", num(o, "id"))) {
            if (num(o, "orderStatus") == ORDER_IN_STOCK) moveStock(corp, o, l, -1);
        }
        t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") - dbl(o, "supplierDebt")));
        t.addProperty("totalDebt", round(dbl(t, "totalDebt") - dbl(o, "supplierDebt")));
        o.addProperty("orderStatus", ORDER_VOID);
        log(corp, o, LOG_VOID, "Voided the order", body);
    }

    /** The staff member's cart filled from an order: a copy, the order itself to edit, or its return (quantities negated). */
    private JsonObject orderIntoCart(long corp, String path, JsonObject o, JsonObject body) {
        JsonObject c = num(body, "cartId") != 0 ? cart(corp, num(body, "cartId")) : cartOf(corp, num(body, "staffId"));
        clearCart(corp, c);
        setSupplier(corp, c, supplier(corp, num(o, "supplierId")));
        boolean edit = path.endsWith("start_edit"), back = path.endsWith("charge_back");
        if (edit) {
            c.addProperty("orderId", num(o, "id"));
            c.addProperty("orderNo", str(o, "orderNo"));
            c.addProperty("realPayAmount", dbl(o, "realPayAmount"));
        }
        if (back) c.addProperty("lastStockOrderId", num(o, "id"));
        for (JsonObject l : lines(corp, ORDER_LINE, "orderId", num(o, "id"))) {
            JsonObject cl = l.deepCopy();
            cl.remove("id");
            cl.remove("stockOrderProductId");
            cl.remove("orderId");
            cl.addProperty("cartId", num(c, "id"));
            if (back) {
                for (JsonElement e : cl.getAsJsonArray("skuList")) {
                    e.getAsJsonObject().addProperty("quantity", -dbl(e.getAsJsonObject(), "quantity"));
                }
                cl.addProperty("quantity", lineQuantity(cl));
                cl.addProperty("totalAmount", lineAmount(cl));
            }
            store.put(corp, CART_LINE, cl).addProperty("stockOrderProductId", num(cl, "id"));
        }
        return c;
    }

    private void log(long corp, JsonObject o, int type, String content, JsonObject body) {
        long staffId = num(body, "staffId") != 0 ? num(body, "staffId") : num(body, "followerId");
        String name = store.all(corp, BackendAuth.STAFF).stream().filter(st -> num(st, "id") == staffId)
                .map(st -> str(st, "staffName")).findFirst().orElse(str(body, "followerName"));
        store.put(corp, LOG, obj("orderId", num(o, "id"), "orderNo", str(o, "orderNo"), "operationType", type,
                "content", content, "operatorId", staffId, "operatorName", name));
    }

    private static String unitAggregate(List<JsonObject> lines) {
        java.util.Map<String, Double> byUnit = new java.util.LinkedHashMap<>();
        lines.forEach(l -> byUnit.merge(str(l, "quantityUnitName"), lineQuantity(l), Double::sum));
        StringBuilder b = new StringBuilder();
        byUnit.forEach((u, q) -> b.append(b.length() == 0 ? "" : "+").append(q % 1 == 0 ? String.valueOf(q.longValue()) : q).append(u));
        return b.toString();
    }

    private JsonObject order(long corp, long orderId) {
        JsonObject o = store.find(corp, ORDER, orderId);
        if (o == null) throw BackendAuth.err(ORDER_GONE, "The purchase order does not exist");
        return o;
    }

    private JsonObject orderPage(long corp, JsonObject body) {
        String text = str(body, "searchText");
        long supplierId = num(body, "supplierId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.all(corp, ORDER)) {
            if ((text.isEmpty() || str(o, "orderNo").contains(text) || str(o, "supplierCompany").contains(text))
                    && (supplierId == 0 || num(o, "supplierId") == supplierId)) {
                rows.add(o);
            }
        }
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", new JsonObject());
        return out;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- clearing a supplier's debt ----

    /**
     * Pays what is owed the supplier (ClearDebtOrderRequest): the payment, the balance used and the
     * discount go to the posted orders, or else to the opening debt and then the oldest orders.
     */
    private void clearDebt(long corp, JsonObject body) {
        JsonObject s = supplier(corp, num(body, "supplierId"));
        JsonObject t = s.getAsJsonObject("tradeCollect");
        boolean useBalance = body.has("balanceDeduct") && body.get("balanceDeduct").getAsBoolean();
        double fromBalance = useBalance ? dbl(body, "balanceDeductAmount") : 0;
        double paid = dbl(body, "payment") + fromBalance, discount = Math.max(0, dbl(body, "totalDiscountAmount"));
        if (paid < 0 || paid + discount <= 0 || paid + discount > dbl(t, "totalDebt") + 0.0001
                || fromBalance > dbl(t, "supplierBalance") + 0.0001) {
            throw BackendAuth.err(INVALID_AMOUNT, "The amount must be more than 0 and at most what is owed");
        }
        t.addProperty("supplierBalance", round(dbl(t, "supplierBalance") - fromBalance));
        JsonArray chosen = arr(body, "arrearsStockOrder");
        if (chosen.isEmpty()) {
            double arrear = Math.min(paid + discount, dbl(t, "arrearDebt"));
            if (arrear > 0) {
                t.addProperty("arrearDebt", round(dbl(t, "arrearDebt") - arrear));
                t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") - arrear));
                t.addProperty("totalDebt", round(dbl(t, "totalDebt") - arrear));
                addFlow(corp, s, -Math.min(arrear, paid), FLOW_ORDER, body);
                discount -= Math.max(0, arrear - paid);
                paid -= Math.min(arrear, paid);
            }
            for (JsonObject o : store.all(corp, ORDER)) {
                if (num(o, "supplierId") != num(s, "id") || num(o, "orderStatus") == ORDER_VOID || dbl(o, "supplierDebt") <= 0) continue;
                double pay = Math.min(paid, dbl(o, "supplierDebt"));
                double off = Math.min(discount, dbl(o, "supplierDebt") - pay);
                settleWithDiscount(corp, o, pay, off, body);
                paid -= pay;
                discount -= off;
            }
        } else {
            for (JsonElement e : chosen) {
                JsonObject bean = e.getAsJsonObject();
                settleWithDiscount(corp, order(corp, num(bean, "orderId")), dbl(bean, "amount"), Math.max(0, dbl(bean, "discountAmount")), body);
            }
        }
    }

    private void settleWithDiscount(long corp, JsonObject o, double pay, double off, JsonObject body) {
        if (pay != 0) settle(corp, o, pay, body);
        if (off != 0) {
            JsonObject t = supplier(corp, num(o, "supplierId")).getAsJsonObject("tradeCollect");
            o.addProperty("discountAmount", round(dbl(o, "discountAmount") + off));
            o.addProperty("supplierDebt", round(dbl(o, "supplierDebt") - off));
            t.addProperty("purchaseDebt", round(dbl(t, "purchaseDebt") - off));
            t.addProperty("totalDebt", round(dbl(t, "totalDebt") - off));
        }
        if (pay != 0 || off != 0) log(corp, o, LOG_CLEAR, "Cleared " + String.format("%.2f", pay + off), body);
    }

    // ---- supplier balance and finance flows ----

    /** A recharge (amount above 0) or refund (below 0) of what the company holds with the supplier. */
    private void balanceChange(long corp, JsonObject body) {
        JsonObject s = supplier(corp, num(body, "supplierId"));
        double amount = dbl(body, "amount");
        JsonObject t = s.getAsJsonObject("tradeCollect");
        if (amount == 0) throw BackendAuth.err(INVALID_AMOUNT, "The amount must not be 0");
        if (amount < 0 && dbl(t, "supplierBalance") + amount < -0.0001) {
            throw BackendAuth.err(NOT_ENOUGH_BALANCE, "The refund is more than the supplier balance");
        }
        t.addProperty("supplierBalance", dbl(t, "supplierBalance") + amount);
        addFlow(corp, s, amount, amount > 0 ? FLOW_RECHARGE : FLOW_REFUND, body);
    }

    private JsonObject addFlow(long corp, JsonObject s, double amount, int flowType, JsonObject from) {
        JsonObject f = obj("supplierId", num(s, "id"), "supplierName", str(s, "companyName"), "amount", amount,
                "flowType", flowType, "balanceType", 1, "payTypeId", num(from, "payTypeId"),
                "payTypeName", str(from, "payTypeName"), "followId", num(from, "followId"),
                "followName", str(from, "followName"), "remark", str(from, "remark"), "orderId", num(from, "orderId"),
                "orderNum", str(from, "orderNo"), "balance", dbl(s.getAsJsonObject("tradeCollect"), "supplierBalance"));
        JsonObject rec = store.put(corp, FLOW, f);
        rec.addProperty("payTime", num(rec, "createTime")); // the time its row shows
        rec.addProperty("financeNo", "SF" + num(rec, "id"));
        rec.addProperty("financeId", String.valueOf(num(rec, "id")));
        return rec;
    }

    private JsonObject flowPage(long corp, JsonObject body, Predicate<JsonObject> keep) {
        long supplierId = num(body, "supplierId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.all(corp, FLOW)) {
            if ((supplierId == 0 || num(f, "supplierId") == supplierId) && keep.test(f)) rows.add(f);
        }
        Collections.reverse(rows); // newest first
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", flowTotals(corp, body, rows));
        return out;
    }

    /**
     * The header of a flow page: what came in and went out over its rows, and the asked period's
     * debts: the orders' payable and what was paid within it, the debt at its end (today's debt less
     * what changed after it) and at its start.
     */
    private JsonObject flowTotals(long corp, JsonObject body, List<JsonObject> rows) {
        long supplierId = num(body, "supplierId"), start = num(body, "startTime");
        long end = num(body, "endTime") != 0 ? num(body, "endTime") : Long.MAX_VALUE;
        double income = 0, outlay = 0, pay = 0, paid = 0, after = 0, debt = 0;
        for (JsonObject f : rows) {
            if (dbl(f, "amount") > 0) income += dbl(f, "amount");
            else outlay += dbl(f, "amount");
        }
        for (JsonObject o : store.all(corp, ORDER)) {
            if (supplierId != 0 && num(o, "supplierId") != supplierId || num(o, "orderStatus") == ORDER_VOID) continue;
            if (num(o, "createTime") > end) after += dbl(o, "payableAmount");
            else if (num(o, "createTime") >= start) pay += dbl(o, "payableAmount");
        }
        for (JsonObject f : store.all(corp, FLOW)) { // an order's flow: a payment (below 0) or its refund
            if (supplierId != 0 && num(f, "supplierId") != supplierId || num(f, "flowType") != FLOW_ORDER) continue;
            if (num(f, "createTime") > end) after += dbl(f, "amount");
            else if (num(f, "createTime") >= start) paid -= dbl(f, "amount");
        }
        for (JsonObject s : suppliers(corp)) {
            if (supplierId == 0 || num(s, "id") == supplierId) debt += dbl(s.getAsJsonObject("tradeCollect"), "totalDebt");
        }
        return obj("totalIncome", round(income), "totalOutlay", round(outlay), "duringPay", round(pay), "duringPaid", round(paid),
                "timeDebt", round(pay - paid), "endDebt", round(debt - after), "beginDebt", round(debt - after - pay + paid));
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
        t.addProperty("purchaseDebt", debt); // what is owed, the opening debt (arrears) with it
        t.addProperty("arrearDebt", debt);
        t.addProperty("supplierBalance", balance);
        rec.add("tradeCollect", t);
        JsonObject stored = store.put(corp, SUPPLIER, rec);
        if (balance != 0) addFlow(corp, stored, balance, FLOW_OPENING_BALANCE, body);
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
