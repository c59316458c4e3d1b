// Stand-in for the company's backend (part of the loopback test server): the warehouse area's server
// rules beyond the generic store. Stock counts: a sheet holds the counted products of one warehouse,
// each with the stock stored when it was added; its lists show the profit and loss of each count and
// confirming a sheet sets the warehouse's stock to what was counted; sheets merge into one.
// Transfers: each staff member has one transfer cart (out and in warehouse, product lines); checking
// it out makes a pending transfer order holding its lines and empties it (an empty cart is refused);
// confirming an order moves its stock from the out to the in warehouse, voiding it moves none; an
// export of the transfer orders is made as a download task.
// Work orders: made from what was posted, new on their first process; listed by status tab with
// their counts and stats; cancelled, restored, completed (the goods made go into the warehouse
// named) and split into sub work orders, each step recorded as an operation; a scanned work order's
// current process is reported (made and rejected quantities), which moves it to its next process or,
// after its last, completes it into the warehouse named. The work order products are the sales
// orders' lines (neither drafts nor voided), each with how much its work orders (not cancelled, not
// splits) make; a work order placed for a line marks the line's spec with it, and an order's "all
// print" gives each of its lines a work order for what is left, on its product's processes. A process
// route is read back with its processes (by the ids it was saved with) and its remark. Rework: each staff member's rework cart,
// checked out to a repair order for the factory and process chosen; its status moves on, and goods
// received back are counted on its lines and make a receive order (all back completes it); the
// factories of a process are those its relations name. Storage locations: products bound to a
// location keep it in their "locationList", and a location lists the products that name it; a
// location's scanned QR finds the location bound to it (none: null, the app offers to create one). Material
// requisitions: each staff member's cart of materials, checked out to a requisition order that
// takes them out of the warehouse named and empties the cart. The company's attributes (the work
// orders' common remarks) are kept by key, each option with its id.
// The warehouse settings' switches (corp/corporation/setting/update_for_module) post one flag among zeros
// not meant: the fields posted with a value change, the module switches' moduleFlag (posted with the
// cost method reset) is kept as posted, and a request of zeros alone turns the available stock flag
// off (or, where that is off, the stock order flag).
// Stock is what the product records (product/product_v2, the shape of the app's Product) hold in
// their "stocks" list: one {warehouseId, warehouseName, stock} entry per warehouse, with
// "productStock" their sum.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

final class WarehouseRules implements AreaRules {

    static final String PRODUCT = "product/product_v2";
    static final String WAREHOUSE = "corp/warehouse";
    static final String LOCATION = "product/storage_location";
    static final String SHEET = "stockorder/stock_inventory";
    static final String SHEET_PRODUCT = "stockorder/stock_inventory/sheet_product";

    static final String CART = "transfer/transfer_order_cart";
    static final String CART_LINE = "transfer/transfer_order_cart/cart_line";
    static final String ORDER = "transfer/transfer_order";
    static final String ORDER_LINE = "transfer/transfer_order/order_line";
    static final String TASK = "task/transfer_task";
    static final int EMPTY_CART = 410003;

    private final BackendStore store;

    WarehouseRules(BackendStore store) {
        this.store = store;
    }

    static final String WORK_ORDER = "salesbooster/prod_work_order";
    static final String WO_OPERATION = "salesbooster/prod_wo_operation";
    static final String WO_PROCESS = "salesbooster/prod_wo_process";
    static final String CORP_ATTR = "corp/corp_attr";
    static final String ROUTE = "salesbooster/process_route";
    static final String ACC_CART = "transfer/accessory_cart";
    static final String ACC_CART_LINE = "transfer/accessory_cart/cart_line";
    static final String ACC_ORDER = "transfer/accessory_order";
    static final String ACC_ORDER_LINE = "transfer/accessory_order/order_line";
    static final String REPAIR_CART = "salesbooster/repair_cart";
    static final String REPAIR_CART_LINE = "salesbooster/repair_cart/cart_line";
    static final String REPAIR_ORDER = "salesbooster/repair_order";
    static final String REPAIR_ORDER_LINE = "salesbooster/repair_order/order_line";
    static final String RECEIVE_ORDER = "salesbooster/receive_order";
    static final String RECEIVE_ORDER_LINE = "salesbooster/receive_order/order_line";

    @Override
    public JsonObject handle(String path, JsonObject body, long corp, long staffId) {
        if (path.startsWith(WORK_ORDER + "/") || path.startsWith(WO_OPERATION + "/") || path.startsWith(WO_PROCESS + "/")
                || path.startsWith("salesbooster/prod_wo_order_product/")) {
            return workOrders(path, body, corp, staffId);
        }
        if (path.equals(CORP_ATTR + "/upsert")) { // the company's attributes (a work order's common remarks ...), by key
            for (JsonElement e : body.getAsJsonArray("attrList")) {
                JsonObject attr = e.getAsJsonObject().deepCopy();
                String key = str(attr, "attrKey");
                store.all(corp, CORP_ATTR).stream().filter(a -> str(a, "attrKey").equals(key)).forEach(a -> store.remove(corp, CORP_ATTR, num(a, "id")));
                attr.remove("id");
                attr.remove("attrId");
                JsonArray options = attr.has("optionList") && attr.get("optionList").isJsonArray() ? attr.getAsJsonArray("optionList") : new JsonArray();
                options.forEach(o -> {
                    if (num(o.getAsJsonObject(), "optionId") == 0) o.getAsJsonObject().addProperty("optionId", store.newId());
                });
                attr.addProperty("optionSize", options.size());
                store.put(corp, CORP_ATTR, attr);
            }
            return data(new com.google.gson.JsonPrimitive(true));
        }
        if (path.equals(CORP_ATTR + "/get")) {
            JsonArray attrs = new JsonArray();
            store.all(corp, CORP_ATTR).forEach(a -> attrs.add(a.deepCopy()));
            return data(attrs);
        }
        if (path.equals(ROUTE + "/get")) { // a process route with its processes, in the order saved
            JsonObject route = store.find(corp, ROUTE, num(body, "routeId"));
            if (route == null) throw BackendAuth.err(550004, "The process route does not exist");
            JsonObject out = route.deepCopy();
            JsonArray details = new JsonArray();
            for (long id : ids(route.get("processIds"))) {
                details.add(obj("processId", id, "processName", str(store.find(corp, "salesbooster/prod_process", id), "processName")));
            }
            out.add("details", details);
            out.addProperty("routeId", num(route, "id"));
            out.addProperty("remark", str(route, "remarks"));
            return data(out);
        }
        if (path.startsWith(ACC_CART + "/") || path.startsWith(ACC_ORDER + "/")) {
            return materials(path, body, corp, staffId);
        }
        if (path.equals("salesbooster/prod_supplier_process_relation/query_by_process")) { // the factories bound to a process
            JsonArray out = new JsonArray();
            store.all(corp, "salesbooster/prod_supplier_process_relation").stream().filter(r -> num(r, "processId") == num(body, "processId")).forEach(r -> {
                JsonObject supplier = store.find(corp, "crm/supplier", num(r, "supplierId"));
                JsonObject o = supplier == null ? r.deepCopy() : supplier.deepCopy();
                o.addProperty("supplierId", num(r, "supplierId"));
                out.add(o);
            });
            return data(out);
        }
        if (path.startsWith(REPAIR_CART + "/") || path.startsWith(REPAIR_ORDER + "/") || path.startsWith(RECEIVE_ORDER + "/")) {
            return repairs(path, body, corp, staffId);
        }
        return handle(path, body, corp);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        if (path.equals("corp/corporation/setting/update_for_module")) { // the warehouse settings' switches and cost
            JsonObject setting = store.all(corp, "corp/corporation/setting").get(0);
            JsonObject changes = new JsonObject();
            // the app posts every field of ModuleSettingReq, the ones it changes among zeros it does not mean
            String[] keys = {"stockOrderFlag", "availableStockFlag", "moduleFlag", "productFlag", "costCalculationType"};
            for (String k : keys) {
                if (num(body, k) != 0) changes.add(k, body.get(k));
            }
            if (num(body, "costCalculationType") != 0) { // the module switches post the cost method reset with their moduleFlag
                changes.addProperty("moduleFlag", num(body, "moduleFlag"));
            } else if (changes.size() == 0) { // one switch's flag turned off to nothing
                changes.addProperty(num(setting, "availableStockFlag") != 0 ? "availableStockFlag" : "stockOrderFlag", 0);
            }
            store.update(setting, changes);
            return new JsonObject();
        }
        if (path.startsWith(LOCATION + "/")) {
            return locations(path.substring(LOCATION.length() + 1), body, corp);
        }
        if (path.equals(WAREHOUSE + "/query_warehouse_staff")) { // the staff a warehouse names (every member where it names none)
            JsonObject w = store.find(corp, WAREHOUSE, num(body, "warehouseId"));
            List<Long> named = ids(w == null ? null : w.get("staffIds"));
            JsonArray staff = new JsonArray();
            store.all(corp, "corp/staff").stream().filter(st -> named.isEmpty() || named.contains(num(st, "id")))
                    .forEach(st -> staff.add(st.deepCopy()));
            return data(staff);
        }
        if (path.startsWith("transfer/transfer_order") || path.startsWith(TASK + "/")
                || path.equals("product/transfer_product/search_or_list")) {
            return transfer(path, body, corp);
        }
        if (!path.startsWith(SHEET + "/") && !path.equals("product/stock_product/search_or_list")) return null;
        String op = path.substring(path.lastIndexOf('/') + 1);
        return switch (path.equals("product/stock_product/search_or_list") ? "stock_products" : op) {
            case "stock_products" -> stockProducts(corp, body);
            case "create_inventory_order" -> data(sheetOut(corp, createSheet(corp)));
            case "update_inventory_order" -> {
                JsonObject sheet = sheet(corp, body);
                JsonObject changes = new JsonObject();
                for (String k : new String[]{"warehouseId", "warehouseName", "remark", "remarkImage", "happenTime",
                        "followId", "followName", "subSheetList"}) {
                    if (body.has(k) && !body.get(k).isJsonNull()) changes.add(k, body.get(k));
                }
                store.update(sheet, changes);
                yield data(sheetOut(corp, sheet));
            }
            case "inventory_sheet_detail" -> data(sheetOut(corp, sheet(corp, body)));
            case "inventory_sheet_page_list" -> {
                long status = num(body, "sheetStatus"), warehouse = num(body, "warehouseId");
                String text = str(body, "searchText");
                List<JsonObject> rows = store.all(corp, SHEET).stream()
                        .filter(s -> (status < 0 || num(s, "sheetStatus") == status)
                                && (warehouse <= 0 || num(s, "warehouseId") == warehouse)
                                && (text.isEmpty() || str(s, "inventorySheetNo").contains(text)))
                        .map(s -> sheetOut(corp, s)).collect(Collectors.toList());
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                yield data(out.get("data"));
            }
            case "add_inventory_product" -> {
                JsonObject sheet = sheet(corp, body);
                JsonObject line = line(corp, num(sheet, "id"), num(body, "productId"));
                if (line == null) {
                    JsonObject p = product(corp, num(body, "productId"));
                    line = store.put(corp, SHEET_PRODUCT, obj("stockInventorySheetId", num(sheet, "id"),
                            "productId", num(body, "productId"), "realStock", stockOf(p, num(sheet, "warehouseId"))));
                }
                yield data(lineOut(corp, line));
            }
            case "validate_barcode" -> { // the codes read (type 1: RFID tags bound to products, 0: barcodes) that match no product
                JsonArray none = new JsonArray();
                for (JsonElement code : body.getAsJsonArray("barcodes")) {
                    if (productOfCode(corp, code.getAsString(), num(body, "type")) == null) none.add(obj("barcode", code.getAsString(), "productList", new JsonArray()));
                }
                yield data(obj("noMatchProduct", none, "existManyProduct", new JsonArray(), "batchMatchProduct", new JsonArray(),
                        "multiSpecSameBarcodeProduct", new JsonArray(), "noMatchSkuProduct", new JsonArray()));
            }
            case "batch_add_sheet_product_by_barcodes" -> { // each code read counts one of its product on the sheet (added to what is counted)
                JsonObject sheet = sheet(corp, body);
                boolean any = false;
                for (JsonElement code : body.getAsJsonArray("barcodes")) {
                    JsonObject p = productOfCode(corp, code.getAsString(), num(body, "type"));
                    if (p == null) continue;
                    JsonObject line = line(corp, num(sheet, "id"), num(p, "id"));
                    if (line == null) {
                        line = store.put(corp, SHEET_PRODUCT, obj("stockInventorySheetId", num(sheet, "id"),
                                "productId", num(p, "id"), "realStock", stockOf(p, num(sheet, "warehouseId"))));
                    }
                    store.update(line, obj("countQuantity", dbl(line, "countQuantity") + 1));
                    any = true;
                }
                yield data(new com.google.gson.JsonPrimitive(any));
            }
            case "exist_relation_product" -> {
                JsonObject line = line(corp, num(body, "stockInventorySheetId"), num(body, "productId"));
                yield data(new com.google.gson.JsonPrimitive(line != null && line.has("countQuantity")));
            }
            case "inventory_product_detail" -> {
                JsonObject line = store.find(corp, SHEET_PRODUCT, num(body, "stockInventorySheetProductId"));
                if (line == null) throw BackendAuth.err(380054, "The product is not on this sheet");
                yield data(lineOut(corp, line));
            }
            case "update_inventory_product" -> {
                JsonObject line = line(corp, num(body, "stockInventorySheetId"), num(body, "productId"));
                if (line == null) throw BackendAuth.err(380054, "The product is not on this sheet");
                double counted = 0;
                for (JsonElement b : body.getAsJsonArray("list")) {
                    counted += dbl(b.getAsJsonObject(), "baseUnitQuantity");
                }
                store.update(line, obj("countQuantity", counted, "remark", str(body, "remark")));
                yield data(line.get("id"));
            }
            case "inventory_product_page_list" -> {
                long profitType = num(body, "profitType");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject line : counted(corp, num(body, "stockInventorySheetId"))) {
                    double diff = dbl(line, "countQuantity") - dbl(line, "realStock");
                    if (profitType == 0 || profitType * diff > 0) rows.add(lineOut(corp, line));
                }
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                out.add("extend", summary(counted(corp, num(body, "stockInventorySheetId"))));
                yield out;
            }
            case "del_inventory_product" -> {
                JsonObject sheet = sheet(corp, body);
                JsonObject line = line(corp, num(sheet, "id"), num(body, "productId"));
                if (line != null) store.remove(corp, SHEET_PRODUCT, num(line, "id"));
                yield data(sheetOut(corp, sheet));
            }
            case "del_inventory_order" -> {
                JsonObject sheet = sheet(corp, body);
                lines(corp, num(sheet, "id")).forEach(l -> store.remove(corp, SHEET_PRODUCT, num(l, "id")));
                store.remove(corp, SHEET, num(sheet, "id"));
                yield data(new com.google.gson.JsonPrimitive(true));
            }
            case "inventory_profit_deal" -> { // confirming: the warehouse's stock becomes what was counted
                JsonObject sheet = sheet(corp, body);
                if (num(sheet, "sheetStatus") != 1) throw BackendAuth.err(380049, "The sheet is already done");
                for (JsonObject line : counted(corp, num(sheet, "id"))) {
                    setStock(corp, num(line, "productId"), num(sheet, "warehouseId"), dbl(line, "countQuantity"));
                }
                store.update(sheet, obj("sheetStatus", 2));
                yield new JsonObject();
            }
            case "query_merge_product_list" -> {
                List<JsonObject> rows = new ArrayList<>();
                mergedLines(corp, ids(body.get("sheetIds"))).forEach(l -> rows.add(lineOut(corp, l)));
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                yield out;
            }
            case "confirm_merge" -> { // the sheets become one new sheet of their warehouse, counts added up
                List<Long> ids = ids(body.get("sheetIds"));
                if (ids.size() < 2) throw BackendAuth.err(380050, "Choose at least two sheets to merge");
                List<JsonObject> merged = mergedLines(corp, ids);
                JsonObject first = sheet(corp, obj("stockInventorySheetId", ids.get(0)));
                JsonObject sheet = createSheet(corp);
                store.update(sheet, obj("warehouseId", num(first, "warehouseId"), "warehouseName", str(first, "warehouseName")));
                for (long id : ids) {
                    lines(corp, id).forEach(l -> store.remove(corp, SHEET_PRODUCT, num(l, "id")));
                    store.remove(corp, SHEET, id);
                }
                for (JsonObject l : merged) {
                    l.remove("id");
                    l.remove("stockInventorySheetProductId");
                    l.remove("sheetProductId");
                    l.addProperty("stockInventorySheetId", num(sheet, "id"));
                    store.put(corp, SHEET_PRODUCT, l);
                }
                yield new JsonObject();
            }
            default -> null;
        };
    }

    // ---- transfers

    private JsonObject transfer(String path, JsonObject body, long corp) {
        long staff = num(body, "staffId");
        switch (path) {
            case "product/transfer_product/search_or_list": {
                JsonObject b = body.deepCopy();
                if (num(b, "warehouseId") == 0) b.addProperty("warehouseId", num(cart(corp, staff), "fromWarehouseId"));
                return stockProducts(corp, b);
            }
            case CART + "/query":
                return data(cartOut(corp, cart(corp, staff)));
            case CART + "/update": {
                JsonObject cart = cart(corp, staff);
                JsonObject changes = new JsonObject();
                for (String k : new String[]{"fromWarehouseId", "fromWarehouseName", "toWarehouseId", "toWarehouseName",
                        "remark", "remarkImage", "followerId", "followerName", "sortKey", "sortDirection"}) {
                    if (body.has(k) && !body.get(k).isJsonNull()) changes.add(k, body.get(k));
                }
                store.update(cart, changes);
                return data(cartOut(corp, cart));
            }
            case CART + "/page_product": {
                List<JsonObject> rows = new ArrayList<>();
                cartLines(corp, num(cart(corp, staff), "id")).forEach(l -> rows.add(lineExtend(corp, l)));
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case CART + "/add_or_update_product": {
                JsonObject cart = cart(corp, staff);
                JsonObject line = cartLines(corp, num(cart, "id")).stream()
                        .filter(l -> num(l, "productId") == num(body, "productId")).findFirst().orElse(null);
                JsonObject rec = body.deepCopy();
                rec.remove("transferOrderProductId");
                rec.addProperty("cartId", num(cart, "id"));
                rec.addProperty("fromWarehouseId", num(cart, "fromWarehouseId"));
                if (line == null) {
                    line = store.put(corp, CART_LINE, rec);
                } else {
                    store.update(line, rec);
                }
                line.addProperty("transferOrderProductId", num(line, "id"));
                if (dbl(line, "quantity") <= 0 && dbl(line, "baseUnitQuantity") <= 0) store.remove(corp, CART_LINE, num(line, "id"));
                return data(obj("transferOrderCartEntity", cartOut(corp, cart), "transferOrderProductEntity", line.deepCopy()));
            }
            case CART + "/delete_product":
                store.remove(corp, CART_LINE, num(body, "transferOrderProductId"));
                return data(cartOut(corp, cart(corp, staff)));
            case CART + "/reset": {
                JsonObject cart = cart(corp, staff);
                cartLines(corp, num(cart, "id")).forEach(l -> store.remove(corp, CART_LINE, num(l, "id")));
                return data(cartOut(corp, cart));
            }
            case CART + "/confirm_order_pre_post_validate":
                if (cartLines(corp, num(cart(corp, staff), "id")).isEmpty()) {
                    throw BackendAuth.err(EMPTY_CART, "The transfer cart is empty, please add products first");
                }
                return new JsonObject();
            case CART + "/validate_whole_cart":
            case CART + "/validate_cart_product_stock":
                return new JsonObject();
            case ORDER + "/add": {
                JsonObject cart = cart(corp, staff);
                List<JsonObject> lines = cartLines(corp, num(cart, "id"));
                if (lines.isEmpty()) throw BackendAuth.err(EMPTY_CART, "The transfer cart is empty, please add products first");
                long from = num(body, "fromWarehouseId") != 0 ? num(body, "fromWarehouseId") : num(cart, "fromWarehouseId");
                long to = num(body, "toWarehouseId") != 0 ? num(body, "toWarehouseId") : num(cart, "toWarehouseId");
                long id = store.newId();
                double qty = 0;
                for (JsonObject l : lines) {
                    qty += quantity(l);
                    JsonObject ol = l.deepCopy();
                    ol.remove("id");
                    ol.remove("cartLineId");
                    ol.addProperty("orderId", id);
                    store.remove(corp, CART_LINE, num(l, "id"));
                    JsonObject put = store.put(corp, ORDER_LINE, ol);
                    put.addProperty("transferOrderProductId", num(put, "id"));
                }
                JsonObject order = store.put(corp, ORDER, obj("id", id, "orderId", id, "orderNo", "DB" + id, "orderStatus", 0,
                        "fromWarehouseId", from, "fromWarehouseName", warehouseName(corp, from),
                        "toWarehouseId", to, "toWarehouseName", warehouseName(corp, to), "productCount", lines.size(),
                        "quantity", qty, "remark", str(body, "remark"), "creatorId", staff, "followerId", num(body, "followerId"),
                        "followerName", str(body, "followerName"), "cartId", num(cart, "id")));
                return data(obj("transferOrderEntity", order.deepCopy(), "transferOrderCartEntity", cartOut(corp, cart)));
            }
            case ORDER + "/page_list": {
                long from = num(body, "fromWarehouseId"), to = num(body, "toWarehouseId");
                String text = str(body, "searchText");
                List<JsonObject> rows = store.all(corp, ORDER).stream()
                        .filter(o -> (from <= 0 || num(o, "fromWarehouseId") == from) && (to <= 0 || num(o, "toWarehouseId") == to)
                                && (text.isEmpty() || str(o, "orderNo").contains(text)))
                        .map(JsonObject::deepCopy).collect(Collectors.toList());
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case ORDER + "/query":
                return data(order(corp, body).deepCopy());
            case ORDER + "/page_product": {
                List<JsonObject> rows = new ArrayList<>();
                long orderId = num(order(corp, body), "id");
                store.all(corp, ORDER_LINE).stream().filter(l -> num(l, "orderId") == orderId)
                        .forEach(l -> rows.add(lineExtend(corp, l)));
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case ORDER + "/confirm": { // the stock moves from the out to the in warehouse
                JsonObject order = pending(corp, body);
                for (JsonObject l : store.all(corp, ORDER_LINE)) {
                    if (num(l, "orderId") != num(order, "id")) continue;
                    JsonObject p = product(corp, num(l, "productId"));
                    setStock(corp, num(l, "productId"), num(order, "fromWarehouseId"), stockOf(p, num(order, "fromWarehouseId")) - quantity(l));
                    p = product(corp, num(l, "productId"));
                    setStock(corp, num(l, "productId"), num(order, "toWarehouseId"), stockOf(p, num(order, "toWarehouseId")) + quantity(l));
                }
                store.update(order, obj("orderStatus", 1, "confirmTime", System.currentTimeMillis(), "confirmorId", staff));
                return new JsonObject();
            }
            case ORDER + "/obsolete":
                store.update(pending(corp, body), obj("orderStatus", 2));
                return new JsonObject();
            case TASK + "/export_table/transfer_order": {
                JsonObject task = store.put(corp, TASK, obj("taskType", "transfer_order", "taskStatus", 1,
                        "request", body.deepCopy(), "orderCount", store.all(corp, ORDER).size()));
                String url = "https://files.prod-host.example/export/transfer_order_" + num(task, "id") + ".xlsx";
                task.addProperty("fileUrl", url);
                return data(new com.google.gson.JsonPrimitive(url));
            }
            default:
                return null;
        }
    }

    // ---- material requisitions

    private JsonObject materials(String path, JsonObject body, long corp, long staffId) {
        JsonObject cart = staffCart(corp, ACC_CART, staffId);
        List<JsonObject> lines = store.all(corp, ACC_CART_LINE).stream().filter(l -> num(l, "cartId") == num(cart, "id")).collect(Collectors.toList());
        switch (path) {
            case ACC_CART + "/query":
                return data(accCartOut(corp, cart));
            case ACC_CART + "/update": {
                JsonObject changes = new JsonObject();
                for (String k : new String[]{"receiverId", "receiverName", "remark", "warehouseId", "warehouseName", "sortKey", "sortDirection"}) {
                    if (body.has(k) && !body.get(k).isJsonNull()) changes.add(k, body.get(k));
                }
                store.update(cart, changes);
                return data(accCartOut(corp, cart));
            }
            case ACC_CART + "/product/upsert": { // a material's line of the cart, replaced by product; none left at 0
                JsonObject line = upsertLine(corp, body, cart, lines, ACC_CART_LINE, "accProductId", WarehouseRules::quantity);
                return data(obj("upsert", line.deepCopy(), "cart", accCartOut(corp, cart)));
            }
            case ACC_CART + "/product/list_by_page":
            case ACC_ORDER + "/product/list_by_page":
                return linesPage(corp, body, path.startsWith(ACC_CART) ? lines : null, ACC_ORDER_LINE, "accessoryProduct");
            case ACC_CART + "/product/delete":
                store.remove(corp, ACC_CART_LINE, num(body, "accProductId"));
                return data(accCartOut(corp, cart));
            case ACC_CART + "/reset":
                lines.forEach(l -> store.remove(corp, ACC_CART_LINE, num(l, "id")));
                return data(accCartOut(corp, cart));
            case ACC_CART + "/validate_all":
                return data(obj("deleteCount", 0, "unitDeleteCount", 0, "unitRatioChangeCount", 0));
            case ACC_ORDER + "/add": { // the cart's materials leave the warehouse for the receiver; the cart empties
                if (lines.isEmpty()) throw BackendAuth.err(EMPTY_CART, "The requisition cart is empty, please add materials first");
                long id = store.newId(), warehouse = num(body, "warehouseId");
                double qty = 0;
                for (JsonObject l : lines) {
                    qty += quantity(l);
                    JsonObject ol = l.deepCopy();
                    ol.remove("id");
                    ol.addProperty("orderId", id);
                    store.remove(corp, ACC_CART_LINE, num(l, "id"));
                    store.put(corp, ACC_ORDER_LINE, ol).addProperty("accProductId", num(ol, "id"));
                    JsonObject p = product(corp, num(l, "productId"));
                    setStock(corp, num(p, "id"), warehouse, stockOf(p, warehouse) - quantity(l));
                }
                JsonObject staff = store.find(corp, "corp/staff", staffId);
                store.put(corp, ACC_ORDER, obj("id", id, "orderId", id, "orderNo", "LL" + id, "orderStatus", 0,
                        "warehouseId", warehouse, "warehouseName", str(body, "warehouseName"), "receiverId", num(body, "receiverId"),
                        "receiverName", str(body, "receiverName"), "remark", str(body, "remark"), "productCount", lines.size(),
                        "quantity", qty, "creatorId", staffId, "creatorName", str(staff, "staffName")));
                return data(obj("orderId", id, "cart", accCartOut(corp, cart)));
            }
            case ACC_ORDER + "/list_by_page": {
                String text = str(body, "searchText");
                List<JsonObject> rows = store.all(corp, ACC_ORDER).stream().filter(o -> text.isEmpty() || str(o, "orderNo").contains(text))
                        .map(JsonObject::deepCopy).collect(Collectors.toList());
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case ACC_ORDER + "/get": {
                JsonObject o = store.find(corp, ACC_ORDER, num(body, "orderId"));
                if (o == null) throw BackendAuth.err(420001, "The requisition order does not exist");
                return data(o.deepCopy());
            }
            default:
                return null;
        }
    }

    /** The staff member's cart of the kind (carts), made empty on first use. */
    private JsonObject staffCart(long corp, String carts, long staffId) {
        return store.all(corp, carts).stream().filter(c -> num(c, "staffId") == staffId).findFirst().orElseGet(() -> {
            long id = store.newId();
            return store.put(corp, carts, obj("id", id, "cartId", id, "staffId", staffId, "sortDirection", 1, "sortKey", "createTime"));
        });
    }

    /** The cart's line of the body's product (in lineStore, its id also under idKey), replaced by the body; none left at 0. */
    private JsonObject upsertLine(long corp, JsonObject body, JsonObject cart, List<JsonObject> lines, String lineStore, String idKey,
            java.util.function.ToDoubleFunction<JsonObject> qty) {
        JsonObject line = lines.stream().filter(l -> num(l, "productId") == num(body, "productId")).findFirst().orElse(null);
        JsonObject rec = body.deepCopy();
        rec.remove(idKey);
        rec.addProperty("cartId", num(cart, "id"));
        if (line == null) {
            line = store.put(corp, lineStore, rec);
        } else {
            store.update(line, rec);
        }
        line.addProperty(idKey, num(line, "id"));
        if (qty.applyAsDouble(line) <= 0) store.remove(corp, lineStore, num(line, "id"));
        return line;
    }

    /**
     * A page of lines, each with its product and the line under key: the cart's lines given, or else
     * the stored order lines (of that kind) of the body's orderId.
     */
    private JsonObject linesPage(long corp, JsonObject body, List<JsonObject> cartLines, String orderLines, String key) {
        List<JsonObject> rows = new ArrayList<>();
        (cartLines != null ? cartLines : store.all(corp, orderLines).stream().filter(l -> num(l, "orderId") == num(body, "orderId"))
                .collect(Collectors.toList())).forEach(l -> {
            JsonObject product = product(corp, num(l, "productId")).deepCopy();
            product.addProperty("productId", num(l, "productId"));
            rows.add(obj("product", product, key, l.deepCopy()));
        });
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, pageOf(body));
        return out;
    }

    // ---- rework (repair) cart and repair orders

    private JsonObject repairs(String path, JsonObject body, long corp, long staffId) {
        JsonObject cart = staffCart(corp, REPAIR_CART, staffId);
        List<JsonObject> lines = store.all(corp, REPAIR_CART_LINE).stream().filter(l -> num(l, "cartId") == num(cart, "id")).collect(Collectors.toList());
        switch (path) {
            case REPAIR_CART + "/query":
                return data(repairCartOut(corp, cart));
            case REPAIR_CART + "/update": { // the factory, process, type, handler and dates the checkout chose
                JsonObject changes = new JsonObject();
                for (String k : new String[]{"supplierId", "supplierName", "supplierCompanyName", "customerId", "customerName", "processId", "processName",
                        "orderType", "staffName", "remark", "remarkImages", "expectedCompletionTime", "supplierCompletionTime", "woOrderList", "sortKey", "sortDirection"}) {
                    if (body.has(k) && !body.get(k).isJsonNull()) changes.add(k, body.get(k));
                }
                changes.add("handlerId", body.get("staffId")); // the cart's staffId stays its owner
                store.update(cart, changes);
                return data(repairCartOut(corp, cart));
            }
            case REPAIR_CART + "/product/upsert": { // a product's line of the cart, replaced by product; none left at 0
                JsonObject line = upsertLine(corp, body, cart, lines, REPAIR_CART_LINE, "repairProductId", l -> dbl(l, "qty"));
                return data(obj("upsert", line.deepCopy(), "cart", repairCartOut(corp, cart)));
            }
            case REPAIR_CART + "/product/list_by_page":
            case REPAIR_ORDER + "/product/list_by_page":
                return linesPage(corp, body, path.startsWith(REPAIR_CART) ? lines : null, REPAIR_ORDER_LINE, "repairProduct");
            case REPAIR_CART + "/product/delete":
                store.remove(corp, REPAIR_CART_LINE, num(body, "repairProductId"));
                return data(repairCartOut(corp, cart));
            case REPAIR_CART + "/reset":
                lines.forEach(l -> store.remove(corp, REPAIR_CART_LINE, num(l, "id")));
                return data(repairCartOut(corp, cart));
            case REPAIR_ORDER + "/add": { // the cart's products go to the factory for its process; the cart empties
                if (lines.isEmpty()) throw BackendAuth.err(EMPTY_CART, "The rework cart is empty, please add products first");
                long id = store.newId();
                JsonObject order = repairCartOut(corp, cart);
                for (String k : new String[]{"id", "cartId", "staffId", "sortKey", "sortDirection", "productCount"}) order.remove(k);
                for (JsonObject l : lines) {
                    JsonObject ol = l.deepCopy();
                    ol.remove("id");
                    ol.addProperty("orderId", id);
                    store.remove(corp, REPAIR_CART_LINE, num(l, "id"));
                    store.put(corp, REPAIR_ORDER_LINE, ol).addProperty("repairProductId", num(ol, "id"));
                }
                JsonObject staff = store.find(corp, "corp/staff", staffId);
                order.addProperty("id", id);
                order.addProperty("orderId", id);
                order.addProperty("orderNo", "FX" + id);
                order.addProperty("status", 0);
                order.addProperty("version", 1);
                order.addProperty("staffId", num(cart, "handlerId"));
                order.addProperty("createStaffId", staffId);
                order.addProperty("createStaffName", str(staff, "staffName"));
                order.addProperty("createTime", System.currentTimeMillis());
                store.put(corp, REPAIR_ORDER, order);
                store.update(cart, obj("woOrderList", new JsonArray(), "remark", ""));
                return data(obj("orderId", id, "cart", repairCartOut(corp, cart)));
            }
            case REPAIR_ORDER + "/list_by_page": {
                String text = str(body, "searchText");
                List<JsonObject> rows = store.all(corp, REPAIR_ORDER).stream()
                        .filter(o -> (text.isEmpty() || str(o, "orderNo").contains(text) || str(o, "supplierName").contains(text))
                                && (!body.has("status") || body.get("status").isJsonNull() || num(body, "status") < 0 || num(o, "status") == num(body, "status")))
                        .map(JsonObject::deepCopy).collect(Collectors.toList());
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case REPAIR_ORDER + "/list_sum": { // the listed orders' count and quantities
                List<JsonObject> rows = store.all(corp, REPAIR_ORDER);
                return data(obj("orderCount", rows.size(), "totalQty", rows.stream().mapToDouble(o -> dbl(o, "totalQty")).sum(),
                        "totalQualifiedQty", rows.stream().mapToDouble(o -> dbl(o, "totalQualifiedQty")).sum()));
            }
            case REPAIR_ORDER + "/status/update": { // the order moved on to the status chosen
                JsonObject o = store.find(corp, REPAIR_ORDER, num(body, "orderId"));
                if (o == null) throw BackendAuth.err(420002, "The repair order does not exist");
                store.update(o, obj("status", num(body, "status"), "version", num(o, "version") + 1));
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case REPAIR_ORDER + "/start_receive":
            case REPAIR_ORDER + "/cancel_receive":
                return data(new com.google.gson.JsonPrimitive(store.find(corp, REPAIR_ORDER, num(body, "orderId")) != null));
            case REPAIR_ORDER + "/receive": { // the goods back from the factory: a receive order of them, counted on the order's lines
                JsonObject o = store.find(corp, REPAIR_ORDER, num(body, "orderId"));
                if (o == null) throw BackendAuth.err(420002, "The repair order does not exist");
                long id = store.newId();
                double good = 0, bad = 0;
                int count = 0;
                for (JsonElement e : body.getAsJsonArray("productList")) {
                    JsonObject in = e.getAsJsonObject();
                    double q = dbl(in, "qualifiedQty"), u = dbl(in, "unqualifiedQty");
                    if (in.has("skuList")) {
                        for (JsonElement k : in.getAsJsonArray("skuList")) {
                            q += dbl(k.getAsJsonObject(), "qualifiedQty");
                            u += dbl(k.getAsJsonObject(), "unqualifiedQty");
                        }
                    }
                    if (q == 0 && u == 0) continue;
                    JsonObject line = store.find(corp, REPAIR_ORDER_LINE, num(in, "repairProductId"));
                    if (line != null) store.update(line, obj("qualifiedQty", dbl(line, "qualifiedQty") + q, "unqualifiedQty", dbl(line, "unqualifiedQty") + u));
                    store.put(corp, RECEIVE_ORDER_LINE, obj("orderId", id, "productId", num(in, "productId"), "repairProductId", num(in, "repairProductId"),
                            "qualifiedQty", q, "unqualifiedQty", u));
                    good += q;
                    bad += u;
                    count++;
                }
                if (count == 0) throw BackendAuth.err(420003, "Nothing was received");
                double doneGood = dbl(o, "totalQualifiedQty") + good, doneBad = dbl(o, "totalUnqualifiedQty") + bad;
                store.update(o, obj("totalQualifiedQty", doneGood, "totalUnqualifiedQty", doneBad, "version", num(o, "version") + 1,
                        "status", doneGood + doneBad >= dbl(o, "totalQty") ? 4 : 3));
                JsonObject staff = store.find(corp, "corp/staff", staffId);
                store.put(corp, RECEIVE_ORDER, obj("id", id, "orderId", id, "orderNo", "SH" + id, "repairOrderId", num(o, "id"), "status", 0,
                        "productCount", count, "totalQualifiedQty", good, "totalUnqualifiedQty", bad, "remark", str(body, "remark"),
                        "staffId", staffId, "staffName", str(staff, "staffName"), "createTime", System.currentTimeMillis()));
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case RECEIVE_ORDER + "/list": { // a repair order's receive orders
                JsonArray out = new JsonArray();
                store.all(corp, RECEIVE_ORDER).stream().filter(r -> num(r, "repairOrderId") == num(body, "orderId")).forEach(r -> out.add(r.deepCopy()));
                return data(out);
            }
            case RECEIVE_ORDER + "/get": {
                JsonObject r = store.find(corp, RECEIVE_ORDER, num(body, "orderId"));
                if (r == null) throw BackendAuth.err(420004, "The receive order does not exist");
                return data(r.deepCopy());
            }
            case RECEIVE_ORDER + "/product/list_by_page":
                return linesPage(corp, body, null, RECEIVE_ORDER_LINE, "receiveProduct");
            case REPAIR_ORDER + "/get": {
                JsonObject o = store.find(corp, REPAIR_ORDER, num(body, "orderId"));
                if (o == null) throw BackendAuth.err(420002, "The repair order does not exist");
                return data(o.deepCopy());
            }
            default:
                return null;
        }
    }

    /** The rework cart with its product count, quantity and amount. */
    private JsonObject repairCartOut(long corp, JsonObject cart) {
        JsonObject out = cart.deepCopy();
        List<JsonObject> lines = store.all(corp, REPAIR_CART_LINE).stream().filter(l -> num(l, "cartId") == num(cart, "id")).collect(Collectors.toList());
        out.addProperty("productCount", lines.size());
        out.addProperty("totalQty", lines.stream().mapToDouble(l -> dbl(l, "qty")).sum());
        out.addProperty("totalAmount", lines.stream().mapToDouble(l -> dbl(l, "amount")).sum());
        if (out.has("handlerId")) out.add("staffId", out.get("handlerId"));
        return out;
    }

    /** The requisition cart with its product count and quantity. */
    private JsonObject accCartOut(long corp, JsonObject cart) {
        JsonObject out = cart.deepCopy();
        List<JsonObject> lines = store.all(corp, ACC_CART_LINE).stream().filter(l -> num(l, "cartId") == num(cart, "id")).collect(Collectors.toList());
        out.addProperty("productCount", lines.size());
        out.addProperty("quantity", lines.stream().mapToDouble(WarehouseRules::quantity).sum());
        return out;
    }

    // ---- storage locations

    /** A location by its id, and the products bound to it (each product keeps its locations in locationList). */
    private JsonObject locations(String op, JsonObject body, long corp) {
        long locationId = num(body, "locationId");
        switch (op) {
            case "query_by_qrcode": // a location's QR scanned from a scan screen: the location it is bound to, or null
                return data(store.all(corp, LOCATION).stream()
                        .filter(l -> !str(body, "qrcodeValue").isEmpty() && str(body, "qrcodeValue").equals(str(l, "qrcodeValue")))
                        .findFirst().<JsonElement>map(JsonObject::deepCopy).orElse(com.google.gson.JsonNull.INSTANCE));
            case "query_by_id": {
                JsonObject location = store.find(corp, LOCATION, locationId);
                if (location == null) throw BackendAuth.err(410101, "The storage location does not exist");
                JsonObject out = location.deepCopy();
                out.addProperty("locationId", locationId);
                return data(out);
            }
            case "batch_bind_product":
            case "batch_unbind_product": {
                boolean bind = op.equals("batch_bind_product");
                JsonObject location = store.find(corp, LOCATION, locationId);
                if (location == null) throw BackendAuth.err(410101, "The storage location does not exist");
                for (long id : ids(body.get("productIds"))) {
                    JsonObject product = store.find(corp, PRODUCT, id);
                    if (product == null) continue;
                    JsonArray kept = new JsonArray();
                    if (product.has("locationList") && product.get("locationList").isJsonArray()) {
                        product.getAsJsonArray("locationList").forEach(l -> {
                            if (num(l.getAsJsonObject(), "locationId") != locationId) kept.add(l);
                        });
                    }
                    if (bind) kept.add(obj("locationId", locationId, "locationCode", str(location, "locationCode"), "warehouseId", num(location, "warehouseId")));
                    store.update(product, obj("locationList", kept));
                }
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case "query_product_by_location": {
                JsonArray out = new JsonArray();
                store.all(corp, PRODUCT).stream().filter(p -> p.has("locationList") && p.get("locationList").isJsonArray()
                                && p.getAsJsonArray("locationList").asList().stream().anyMatch(l -> num(l.getAsJsonObject(), "locationId") == locationId))
                        .forEach(p -> out.add(p.deepCopy()));
                return data(out);
            }
            default:
                return null;
        }
    }

    // ---- work orders

    private JsonObject workOrders(String path, JsonObject body, long corp, long staffId) {
        switch (path.substring(path.indexOf('/') + 1)) {
            case "prod_work_order/batch_add": { // each posted work order stored, new (status 1), on its first process
                JsonArray ids = new JsonArray();
                for (JsonElement e : body.getAsJsonArray("items")) {
                    JsonObject wo = e.getAsJsonObject().deepCopy();
                    long id = store.newId();
                    wo.addProperty("id", id);
                    wo.addProperty("workOrderId", id);
                    wo.addProperty("workOrderNo", "GD" + id);
                    wo.addProperty("status", 1);
                    wo.addProperty("actualQuantity", 0);
                    JsonArray processes = wo.has("processList") ? wo.getAsJsonArray("processList") : new JsonArray();
                    for (JsonElement pe : processes) {
                        JsonObject pr = pe.getAsJsonObject();
                        pr.addProperty("woProcessId", store.newId());
                        pr.addProperty("workOrderId", id);
                        pr.addProperty("plannedQuantity", dbl(wo, "plannedQuantity"));
                    }
                    if (processes.size() > 0) {
                        wo.addProperty("currentProcessId", num(processes.get(0).getAsJsonObject(), "processId"));
                        wo.addProperty("currentProcessName", str(processes.get(0).getAsJsonObject(), "processName"));
                    }
                    store.put(corp, WORK_ORDER, wo);
                    saleLines(corp, -1).stream().filter(l -> num(wo, "orderProductId") != 0 && lineId(l) == num(wo, "orderProductId")).forEach(l -> {
                        for (JsonElement d : details(l)) { // the order line's spec now shows its first work order
                            if ((num(d.getAsJsonObject(), "skuId") == num(wo, "skuId") || details(l).size() == 1) && !d.getAsJsonObject().has("workOrderId")) d.getAsJsonObject().addProperty("workOrderId", String.valueOf(id));
                        }
                    });
                    ids.add(id);
                }
                return data(ids);
            }
            case "prod_work_order/list_by_page": {
                List<JsonObject> rows = workOrderRows(corp, body);
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case "prod_work_order/stats": { // the listed work orders' count, products, SKUs and quantities
                List<JsonObject> rows = workOrderRows(corp, body);
                double planned = 0, actual = 0;
                for (JsonObject wo : rows) {
                    planned += dbl(wo, "plannedQuantity");
                    actual += dbl(wo, "actualQuantity");
                }
                return data(obj("orderCount", rows.size(),
                        "productCount", rows.stream().map(wo -> num(wo, "productId")).distinct().count(),
                        "skuCount", rows.stream().map(wo -> num(wo, "productId") + "/" + num(wo, "skuId")).distinct().count(),
                        "plannedQuantity", planned, "actualQuantity", actual));
            }
            case "prod_work_order/list_sum": { // the count of each status tab
                List<JsonObject> all = workOrderRows(corp, new JsonObject());
                long done = all.stream().filter(wo -> (num(wo, "status") & 4) != 0).count();
                long cancelled = all.stream().filter(wo -> (num(wo, "status") & 8) != 0).count();
                long urgent = all.stream().filter(wo -> (num(wo, "status") & 12) == 0 && (num(wo, "orderFlag") & 1) != 0).count();
                return data(obj("totalCount", all.size(), "completionCount", done, "cancelCount", cancelled,
                        "unCompletionCount", all.size() - done - cancelled, "urgentCount", urgent));
            }
            case "prod_work_order/get_full":
                return data(workOrderOut(corp, workOrder(corp, num(body, "workOrderId"))));
            case "prod_work_order/status/update": { // type 1 cancels a work order, type 2 restores it
                JsonObject wo = workOrder(corp, num(body, "workOrderId"));
                if (num(body, "type") == 1) {
                    store.update(wo, obj("statusBeforeCancel", num(wo, "status"), "status", 8));
                    operation(corp, wo, 7, staffId);
                } else {
                    store.update(wo, obj("status", Math.max(1, num(wo, "statusBeforeCancel"))));
                    operation(corp, wo, 8, staffId);
                }
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case "prod_work_order/batch_complete": { // made as planned; the goods go into the warehouse named
                int count = 0;
                for (long id : ids(body.get("workOrderIds"))) {
                    JsonObject wo = workOrder(corp, id);
                    JsonArray processes = wo.has("processList") ? wo.getAsJsonArray("processList") : new JsonArray();
                    processes.forEach(pr -> pr.getAsJsonObject().addProperty("actualQuantity", dbl(pr.getAsJsonObject(), "plannedQuantity")));
                    store.update(wo, obj("status", 4, "actualQuantity", dbl(wo, "plannedQuantity"), "processList", processes));
                    long warehouse = num(body, "warehouseId");
                    JsonObject product = store.find(corp, PRODUCT, num(wo, "productId"));
                    if (warehouse > 0 && product != null) {
                        setStock(corp, num(product, "id"), warehouse, stockOf(product, warehouse) + dbl(wo, "plannedQuantity"));
                    }
                    operation(corp, wo, 12, staffId);
                    count++;
                }
                return data(new com.google.gson.JsonPrimitive(count));
            }
            case "prod_work_order/split": { // sub work orders of the quantities asked, at the process named
                JsonObject wo = workOrder(corp, num(body, "workOrderId"));
                JsonObject process = null;
                for (JsonElement pe : wo.getAsJsonArray("processList")) {
                    if (num(pe.getAsJsonObject(), "woProcessId") == num(body, "woProcessId")) process = pe.getAsJsonObject();
                }
                if (process == null) throw BackendAuth.err(550001, "The process is not on this work order");
                int index = 0;
                for (JsonElement q : body.getAsJsonArray("quantityList")) {
                    JsonObject sub = wo.deepCopy();
                    long id = store.newId();
                    sub.remove("subWorkOrders");
                    sub.addProperty("id", id);
                    sub.addProperty("workOrderId", id);
                    sub.addProperty("parentWorkOrderId", num(wo, "id"));
                    sub.addProperty("subWorkOrderIndex", ++index);
                    sub.addProperty("workOrderNo", str(wo, "workOrderNo") + "-" + index);
                    sub.addProperty("plannedQuantity", q.getAsDouble());
                    for (JsonElement pe : sub.getAsJsonArray("processList")) {
                        pe.getAsJsonObject().addProperty("woProcessId", store.newId());
                        pe.getAsJsonObject().addProperty("workOrderId", id);
                        pe.getAsJsonObject().addProperty("plannedQuantity", q.getAsDouble());
                    }
                    store.put(corp, WORK_ORDER, sub);
                    operation(corp, wo, 16, staffId).addProperty("subOrderNo", str(sub, "workOrderNo"));
                }
                store.update(wo, obj("splitProcessId", num(process, "processId"), "splitProcessName", str(process, "processName")));
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case "prod_wo_process/get": // the work order that a scanned code names, to report its current process
                return data(workOrderOut(corp, workOrder(corp, num(body, "workOrderId"))));
            case "prod_wo_process/verify": { // the current process reported; the work order goes on to the next, or after its last is completed into the warehouse named
                JsonObject wo = workOrder(corp, num(body, "workOrderId"));
                JsonArray processes = wo.getAsJsonArray("processList");
                JsonArray reported = body.getAsJsonArray("processList");
                int at = -1;
                for (int i = 0; i < processes.size(); i++) {
                    if (num(processes.get(i).getAsJsonObject(), "woProcessId") == num(reported.get(0).getAsJsonObject(), "woProcessId")) at = i;
                }
                if (at < 0) throw BackendAuth.err(550001, "The process is not on this work order");
                for (int r = 0; r < reported.size() && at + r < processes.size(); r++) { // the reported process, and the next ones as planned from it
                    JsonObject from = reported.get(r).getAsJsonObject(), to = processes.get(at + r).getAsJsonObject();
                    for (String k : new String[]{"actualQuantity", "unqualifiedQty", "price", "plannedQuantity", "supplierId", "supplierName", "startTime", "completionTime", "remark"}) {
                        if (from.has(k) && (r == 0 || !k.equals("actualQuantity"))) to.add(k, from.get(k));
                    }
                }
                double made = dbl(reported.get(0).getAsJsonObject(), "actualQuantity");
                int next = at + (body.has("autoCheckNext") && body.get("autoCheckNext").getAsBoolean() ? 2 : 1);
                if (next >= processes.size()) {
                    store.update(wo, obj("status", 4, "actualQuantity", made, "processList", processes));
                    JsonObject product = store.find(corp, PRODUCT, num(wo, "productId"));
                    if (num(body, "warehouseId") > 0 && product != null) {
                        setStock(corp, num(product, "id"), num(body, "warehouseId"), stockOf(product, num(body, "warehouseId")) + made);
                    }
                } else {
                    JsonObject p = processes.get(next).getAsJsonObject();
                    store.update(wo, obj("status", 2, "processList", processes, "currentProcessId", num(p, "processId"), "currentProcessName", str(p, "processName")));
                }
                operation(corp, wo, 5, staffId);
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case "prod_wo_order_product/query_list": { // the sales orders' lines to make work orders for, with how much of each has its work orders
                String text = str(body, "searchText");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject line : saleLines(corp, num(body, "orderType"))) {
                    JsonObject row = orderProduct(corp, line);
                    double made = dbl(row, "printQuantity"), qty = dbl(row, "quantity");
                    if (!text.isEmpty() && !str(row, "orderNo").contains(text) && !str(row, "productName").contains(text)) continue;
                    if (body.has("printStatus") && !body.get("printStatus").isJsonNull()
                            && (num(body, "printStatus") == 0 ? made != 0 : made == 0 || made >= qty)) continue;
                    rows.add(row);
                }
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            case "prod_wo_order_product/query_detail": { // one line to place a work order for: its product, quantities and specs
                JsonObject line = saleLines(corp, -1).stream().filter(l -> lineId(l) == num(body, "orderProductId")).findFirst().orElse(null);
                if (line == null) throw BackendAuth.err(550003, "The order product does not exist");
                return data(orderProduct(corp, line));
            }
            case "prod_wo_order_product/order_print": { // the order's lines all given work orders: each line's quantity not yet made, on its product's processes
                JsonArray items = new JsonArray();
                for (JsonObject line : saleLines(corp, -1)) {
                    if (num(line, "orderId") != num(body, "orderId")) continue;
                    JsonObject row = orderProduct(corp, line);
                    for (JsonElement e : row.getAsJsonArray("skus")) {
                        JsonObject sku = e.getAsJsonObject();
                        double left = dbl(sku, "quantity") - dbl(sku, "printQuantity");
                        if (left <= 0) continue;
                        JsonArray processes = new JsonArray();
                        if (row.has("processList") && row.get("processList").isJsonArray()) row.getAsJsonArray("processList").forEach(pr ->
                                processes.add(obj("processId", num(pr.getAsJsonObject(), "processId"), "processName", str(pr.getAsJsonObject(), "processName"))));
                        items.add(obj("productId", num(row, "productId"), "productName", str(row, "productName"), "skuId", num(sku, "skuId"),
                                "plannedQuantity", left, "unitIndex", num(row, "unitIndex"), "orderProductId", num(row, "orderProductId"),
                                "originOrderId", num(row, "orderId"), "originOrderNo", str(row, "orderNo"), "originOrderType", 1,
                                "customerId", num(row, "customerId"), "customerName", str(row, "customerName"), "processList", processes));
                    }
                }
                workOrders("salesbooster/prod_work_order/batch_add", obj("items", items), corp, staffId);
                return data(new com.google.gson.JsonPrimitive(true));
            }
            case "prod_wo_operation/list_by_page": {
                List<JsonObject> rows = store.all(corp, WO_OPERATION).stream()
                        .filter(o -> num(o, "workOrderId") == num(body, "workOrderId")).collect(Collectors.toList());
                java.util.Collections.reverse(rows);
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, pageOf(body));
                return out;
            }
            default:
                return null;
        }
    }

    /**
     * The sales order lines that production makes (order type 0: the sales orders, neither drafts nor voided;
     * -1: the lines of any order); other order types have none here.
     */
    private List<JsonObject> saleLines(long corp, long orderType) {
        if (orderType > 0) return new ArrayList<>();
        List<Long> orders = store.all(corp, SalesRules.ORDERS).stream()
                .filter(o -> orderType < 0 || (num(o, "orderStatus") & (OrderRules.DRAFT | OrderRules.INVALID)) == 0)
                .map(o -> num(o, "orderId") != 0 ? num(o, "orderId") : num(o, "id")).collect(Collectors.toList());
        return store.all(corp, SalesRules.ORDER_LINES).stream().filter(l -> orders.contains(num(l, "orderId"))).collect(Collectors.toList());
    }

    private static long lineId(JsonObject line) {
        return num(line, "saleProductId") != 0 ? num(line, "saleProductId") : num(line, "id");
    }

    private static JsonArray details(JsonObject line) {
        return line.has("details") && line.get("details").isJsonArray() ? line.getAsJsonArray("details") : new JsonArray();
    }

    /**
     * A sales order line as the app's WorkOrderProduct: its order, customer, product and units, one sku per
     * spec of the line, and how much of each (and of the line) its work orders (not cancelled, not splits) make.
     */
    private JsonObject orderProduct(long corp, JsonObject line) {
        long id = lineId(line);
        JsonObject order = store.all(corp, SalesRules.ORDERS).stream()
                .filter(o -> (num(o, "orderId") != 0 ? num(o, "orderId") : num(o, "id")) == num(line, "orderId")).findFirst().orElse(new JsonObject());
        JsonObject product = store.find(corp, PRODUCT, num(line, "productId"));
        List<JsonObject> made = store.all(corp, WORK_ORDER).stream()
                .filter(wo -> num(wo, "orderProductId") == id && num(wo, "parentWorkOrderId") == 0 && (num(wo, "status") & 8) == 0)
                .collect(Collectors.toList());
        JsonArray specs = details(line).size() > 0 ? details(line) : new JsonArray();
        if (specs.size() == 0) specs.add(obj("quantity", dbl(line, "quantity"), "unitName", str(line, "unitName")));
        JsonArray skus = new JsonArray();
        double qty = 0;
        for (JsonElement e : specs) {
            JsonObject d = e.getAsJsonObject();
            JsonObject sku = obj("skuId", num(d, "skuId"), "quantity", dbl(d, "quantity"), "printQuantity", made.stream()
                    .filter(wo -> num(wo, "skuId") == num(d, "skuId") || specs.size() == 1).mapToDouble(wo -> dbl(wo, "plannedQuantity")).sum());
            JsonArray elements = d.has("elements") && d.get("elements").isJsonArray() ? d.getAsJsonArray("elements") : new JsonArray();
            for (int i = 0; i < Math.min(3, elements.size()); i++) {
                sku.addProperty("productSpecElementId" + (i + 1), num(elements.get(i).getAsJsonObject(), "elementId"));
                sku.addProperty("productSpecElementName" + (i + 1), str(elements.get(i).getAsJsonObject(), "elementName"));
            }
            skus.add(sku);
            qty += dbl(d, "quantity");
        }
        JsonObject first = specs.get(0).getAsJsonObject();
        JsonArray units = product != null && product.has("unitList") && product.get("unitList").isJsonArray() ? product.getAsJsonArray("unitList") : new JsonArray();
        JsonObject row = obj("orderId", num(line, "orderId"), "orderNo", str(order, "orderNum"), "orderProductId", id,
                "productId", num(line, "productId"), "productName", str(line, "productName"), "staffName", str(order, "staffName"),
                "customerId", num(order, "customerId"), "customerName", str(order, "customerName"), "createTime", num(order, "createTime"),
                "unitIndex", num(first, "unitIndex"), "unitName", !str(first, "unitName").isEmpty() ? str(first, "unitName") : str(line, "unitName"),
                "quantity", qty, "printQuantity", made.stream().mapToDouble(wo -> dbl(wo, "plannedQuantity")).sum(), "remark", str(line, "remark"), "skus", skus,
                "attrList", new JsonArray(), "productImage", "");
        if (product != null) {
            for (String k : new String[]{"productNo", "productStatus", "productImage", "attrList", "processList", "unit1Name", "unit2Name", "unit2Ratio", "unit3Name", "unit3Ratio"}) {
                if (product.has(k)) row.add(k, product.get(k).deepCopy());
            }
            if (!row.has("unit1Name") && units.size() > 0) row.addProperty("unit1Name", str(units.get(0).getAsJsonObject(), "unitName"));
        }
        return row;
    }

    /** The company's work orders (not their splits) that a list request's status tab and search text keep. */
    private List<JsonObject> workOrderRows(long corp, JsonObject body) {
        long status = num(body, "status"), filter = num(body, "filterType");
        String text = str(body, "searchText");
        return store.all(corp, WORK_ORDER).stream()
                .filter(wo -> num(wo, "parentWorkOrderId") == 0
                        && (status == 0 || (num(wo, "status") & status) != 0)
                        && (filter != 2 || (num(wo, "status") & 12) == 0)
                        && (filter != 1 || (num(wo, "status") & 12) == 0 && (num(wo, "orderFlag") & 1) != 0)
                        && (text.isEmpty() || str(wo, "workOrderNo").contains(text) || str(wo, "productName").contains(text)))
                .map(JsonObject::deepCopy).collect(Collectors.toList());
    }

    private JsonObject workOrder(long corp, long id) {
        JsonObject wo = store.find(corp, WORK_ORDER, id);
        if (wo == null) throw BackendAuth.err(550002, "The work order does not exist");
        return wo;
    }

    /** A work order with its sub work orders. */
    private JsonObject workOrderOut(long corp, JsonObject wo) {
        JsonObject out = wo.deepCopy();
        JsonArray subs = new JsonArray();
        store.all(corp, WORK_ORDER).stream().filter(s -> num(s, "parentWorkOrderId") == num(wo, "id")).forEach(s -> subs.add(s.deepCopy()));
        if (subs.size() > 0) out.add("subWorkOrders", subs);
        return out;
    }

    /** Records a step of a work order (its operation type) by the signed-in staff member. */
    private JsonObject operation(long corp, JsonObject wo, int type, long staffId) {
        JsonObject staff = store.find(corp, "corp/staff", staffId);
        return store.put(corp, WO_OPERATION, obj("workOrderId", num(wo, "id"), "operationType", type,
                "operatorId", staffId, "operatorName", str(staff, "staffName")));
    }

    /** The staff member's transfer cart (a body without the staff names the company's first), made when first asked for. */
    private JsonObject cart(long corp, long staff) {
        return store.all(corp, CART).stream().filter(c -> staff == 0 || num(c, "staffId") == staff).findFirst().orElseGet(() -> {
            long id = store.newId();
            return store.put(corp, CART, obj("id", id, "cartId", id, "staffId", staff, "sortDirection", 1, "sortKey", "createTime"));
        });
    }

    private List<JsonObject> cartLines(long corp, long cartId) {
        return store.all(corp, CART_LINE).stream().filter(l -> num(l, "cartId") == cartId).collect(Collectors.toList());
    }

    /** The cart with its product count, quantity and cost. */
    private JsonObject cartOut(long corp, JsonObject cart) {
        JsonObject out = cart.deepCopy();
        double qty = 0, cost = 0;
        List<JsonObject> lines = cartLines(corp, num(cart, "id"));
        for (JsonObject l : lines) {
            qty += quantity(l);
            cost += quantity(l) * dbl(l, "cost");
        }
        out.addProperty("productCount", lines.size());
        out.addProperty("quantity", qty);
        out.addProperty("totalCost", cost);
        return out;
    }

    /** A cart or order line as the app's ProductExtend: the product and the line. */
    private JsonObject lineExtend(long corp, JsonObject line) {
        JsonObject product = product(corp, num(line, "productId")).deepCopy();
        product.addProperty("productId", num(line, "productId"));
        return obj("product", product, "transferOrderProductEntity", line.deepCopy());
    }

    private static double quantity(JsonObject line) {
        return dbl(line, "baseUnitQuantity") > 0 ? dbl(line, "baseUnitQuantity") : dbl(line, "quantity");
    }

    private JsonObject order(long corp, JsonObject body) {
        JsonObject o = store.find(corp, ORDER, num(body, "orderId"));
        if (o == null) throw BackendAuth.err(410001, "The transfer order does not exist");
        return o;
    }

    private JsonObject pending(long corp, JsonObject body) {
        JsonObject o = order(corp, body);
        if (num(o, "orderStatus") != 0) throw BackendAuth.err(410002, "The transfer order is already done");
        return o;
    }

    private String warehouseName(long corp, long warehouseId) {
        return str(store.find(corp, WAREHOUSE, warehouseId), "warehouseName");
    }

    // ---- stock count sheets

    private JsonObject createSheet(long corp) {
        JsonObject warehouse = store.all(corp, WAREHOUSE).stream().filter(w -> (num(w, "warehouseStatus") & 6) == 0)
                .findFirst().orElse(new JsonObject());
        long id = store.newId();
        return store.put(corp, SHEET, obj("id", id, "stockInventorySheetId", id, "inventorySheetNo", "PD" + id, "sheetStatus", 1,
                "warehouseId", num(warehouse, "id"), "warehouseName", str(warehouse, "warehouseName"),
                "happenTime", System.currentTimeMillis(), "followName", "", "subSheetList", new JsonArray()));
    }

    /** The product a code read names: type 1 an RFID tag bound to it (product/product_rfid), else its barcode. */
    private JsonObject productOfCode(long corp, String code, long type) {
        if (type == 1) {
            JsonObject tag = store.all(corp, "product/product_rfid").stream()
                    .filter(t -> str(t, "tagNo").equalsIgnoreCase(code)).findFirst().orElse(null);
            return tag == null ? null : store.find(corp, "product/product_v2", num(tag, "productId"));
        }
        return store.all(corp, "product/product_v2").stream().filter(p -> str(p, "barcode").equals(code)).findFirst().orElse(null);
    }

    private JsonObject sheet(long corp, JsonObject body) {
        JsonObject sheet = store.find(corp, SHEET, num(body, "stockInventorySheetId"));
        if (sheet == null) throw BackendAuth.err(380054, "The stock count sheet does not exist");
        return sheet;
    }

    /** The sheet with its counts: products counted, quantity counted, profit and loss. */
    private JsonObject sheetOut(long corp, JsonObject sheet) {
        JsonObject out = sheet.deepCopy();
        List<JsonObject> counted = counted(corp, num(sheet, "id"));
        summary(counted).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.addProperty("existInventorySku", !counted.isEmpty());
        return out;
    }

    private JsonObject summary(List<JsonObject> counted) {
        double qty = 0, profit = 0, loss = 0;
        int over = 0, under = 0;
        for (JsonObject l : counted) {
            double diff = dbl(l, "countQuantity") - dbl(l, "realStock");
            qty += dbl(l, "countQuantity");
            if (diff > 0) {
                profit += diff;
                over++;
            } else if (diff < 0) {
                loss += diff;
                under++;
            }
        }
        return obj("hadCount", counted.size(), "countQuantity", qty, "countQuantityProfit", profit,
                "countQuantityLoss", loss, "hadCountProfit", over - under);
    }

    private List<JsonObject> lines(long corp, long sheetId) {
        return store.all(corp, SHEET_PRODUCT).stream().filter(l -> num(l, "stockInventorySheetId") == sheetId)
                .collect(Collectors.toList());
    }

    private List<JsonObject> counted(long corp, long sheetId) {
        return lines(corp, sheetId).stream().filter(l -> l.has("countQuantity")).collect(Collectors.toList());
    }

    private JsonObject line(long corp, long sheetId, long productId) {
        return lines(corp, sheetId).stream().filter(l -> num(l, "productId") == productId).findFirst().orElse(null);
    }

    /** The counted lines of several sheets, one per product, counts added up. */
    private List<JsonObject> mergedLines(long corp, List<Long> sheetIds) {
        java.util.Map<Long, JsonObject> byProduct = new java.util.LinkedHashMap<>();
        for (long id : sheetIds) {
            for (JsonObject l : counted(corp, id)) {
                JsonObject m = byProduct.get(num(l, "productId"));
                if (m == null) {
                    byProduct.put(num(l, "productId"), l.deepCopy());
                } else {
                    m.addProperty("countQuantity", dbl(m, "countQuantity") + dbl(l, "countQuantity"));
                }
            }
        }
        return new ArrayList<>(byProduct.values());
    }

    /** A sheet line as the app's InventoryProduct: the product, its stored stock, the count and its profit or loss. */
    private JsonObject lineOut(long corp, JsonObject line) {
        JsonObject p = product(corp, num(line, "productId"));
        JsonObject out = p.deepCopy();
        out.remove("stocks");
        line.entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        out.addProperty("stockInventorySheetProductId", num(line, "id"));
        out.addProperty("productSkuType", 0);
        JsonObject batch = obj("batchId", 0, "stockInventorySheetSkuId", num(line, "id"), "realStock", dbl(line, "realStock"));
        if (line.has("countQuantity")) {
            double diff = dbl(line, "countQuantity") - dbl(line, "realStock");
            batch.addProperty("unit1Quantity", dbl(line, "countQuantity"));
            out.addProperty("unit1Quantity", dbl(line, "countQuantity"));
            out.addProperty("unit1ProfitQuantity", diff);
            out.addProperty("unit1StockStatus", diff > 0 ? 1 : diff < 0 ? -1 : 0);
        }
        JsonArray batches = new JsonArray();
        batches.add(batch);
        JsonArray skus = new JsonArray();
        skus.add(obj("skuId", 0, "realStock", dbl(line, "realStock"), "inventoryProductBatchDataList", batches));
        out.add("inventoryProductSkuList", skus);
        return out;
    }

    /** product/stock_product/search_or_list: the stored products with their stock in the asked warehouse, newest first. */
    private JsonObject stockProducts(long corp, JsonObject body) {
        String text = str(body, "searchText");
        long warehouse = num(body, "warehouseId");
        long sheetId = num(body, "stockInventorySheetId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCT)) {
            if (!text.isEmpty() && !str(p, "productName").contains(text) && !str(p, "productNo").contains(text)) continue;
            JsonObject product = p.deepCopy();
            product.addProperty("productId", num(p, "id"));
            product.addProperty("searchWarehouseStock", warehouse > 0 ? stockOf(p, warehouse) : dbl(p, "productStock"));
            JsonObject row = obj("product", product);
            JsonObject line = sheetId > 0 ? line(corp, sheetId, num(p, "id")) : null;
            if (line != null && line.has("countQuantity")) row.add("stockInventorySheetProduct", lineOut(corp, line));
            rows.add(row);
        }
        java.util.Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, pageOf(body));
        return out;
    }

    // ---- stock

    private JsonObject product(long corp, long productId) {
        JsonObject p = store.find(corp, PRODUCT, productId);
        if (p == null) throw BackendAuth.err(380049, "The product does not exist");
        return p;
    }

    static double stockOf(JsonObject product, long warehouseId) {
        if (product.has("stocks") && product.get("stocks").isJsonArray()) {
            for (JsonElement s : product.getAsJsonArray("stocks")) {
                if (num(s.getAsJsonObject(), "warehouseId") == warehouseId) return dbl(s.getAsJsonObject(), "stock");
            }
        }
        return 0;
    }

    /** Sets a product's stock in a warehouse, and its total over the warehouses. */
    void setStock(long corp, long productId, long warehouseId, double qty) {
        JsonObject p = product(corp, productId);
        JsonArray stocks = p.has("stocks") && p.get("stocks").isJsonArray() ? p.getAsJsonArray("stocks") : new JsonArray();
        JsonObject entry = null;
        for (JsonElement s : stocks) {
            if (num(s.getAsJsonObject(), "warehouseId") == warehouseId) entry = s.getAsJsonObject();
        }
        if (entry == null) {
            JsonObject w = store.find(corp, WAREHOUSE, warehouseId);
            entry = obj("warehouseId", warehouseId, "warehouseName", str(w, "warehouseName"));
            stocks.add(entry);
        }
        entry.addProperty("stock", qty);
        entry.addProperty("warehouseStock", qty);
        double total = 0;
        for (JsonElement s : stocks) {
            total += dbl(s.getAsJsonObject(), "stock");
        }
        store.update(p, obj("stocks", stocks, "productStock", total));
    }

    // ---- helpers

    static double dbl(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Long> ids(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(BackendStore.asLong(x)));
        return out;
    }

    /** The body's page, 20 rows a page unless it asks for another size. */
    private static JsonObject pageOf(JsonObject body) {
        JsonObject p = body.deepCopy();
        if (num(p, "pageSize") <= 0) p.addProperty("pageSize", 20);
        return p;
    }
}
