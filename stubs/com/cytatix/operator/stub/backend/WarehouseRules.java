// Stand-in for the company's backend (part of the loopback test server): the warehouse area's server
// rules beyond the generic store. Stock counts: a sheet holds the counted products of one warehouse,
// each with the stock stored when it was added; its lists show the profit and loss of each count and
// confirming a sheet sets the warehouse's stock to what was counted; sheets merge into one.
// Stock is what the product records (product/product_v2, the shape of the app's Product) hold in
// their "stocks" list: one {warehouseId, warehouseName, stock} entry per warehouse, with
// "productStock" their sum.
package com.cytatix.operator.stub.backend;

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
    static final String SHEET = "stockorder/stock_inventory";
    static final String SHEET_PRODUCT = "stockorder/stock_inventory/sheet_product";

    private final BackendStore store;

    WarehouseRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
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

    // ---- stock count sheets

    private JsonObject createSheet(long corp) {
        JsonObject warehouse = store.all(corp, WAREHOUSE).stream().filter(w -> (num(w, "warehouseStatus") & 6) == 0)
                .findFirst().orElse(new JsonObject());
        long id = store.newId();
        return store.put(corp, SHEET, obj("id", id, "stockInventorySheetId", id, "inventorySheetNo", "PD" + id, "sheetStatus", 1,
                "warehouseId", num(warehouse, "id"), "warehouseName", str(warehouse, "warehouseName"),
                "happenTime", System.currentTimeMillis(), "followName", "", "subSheetList", new JsonArray()));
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

    private static JsonObject data(JsonElement e) {
        return obj("data", e);
    }
}
