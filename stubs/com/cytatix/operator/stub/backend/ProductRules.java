// Stand-in for the company's backend (part of the loopback test server): the product area's server
// rules beyond the generic store. Products are kept as the app posts them (Product) under
// "product/product_v2"; the server gives each its product, unit, SKU and barcode ids, puts its
// opening stock in a warehouse, answers the product lists (ProductExtend rows) and barcode
// look-ups from what is stored, moves deleted products to the recycle bin and back, and applies
// batch changes. A new company's product settings hold the price and attribute slots that the
// app renames (it has no call that adds one). A share card of products (the picture the app
// saves or sends to WeChat, and the H5 page's card with the page's link) is drawn from the stored
// products asked for: the company's name, then each product's name and first price a unit; each
// card is kept with its rows and link under "prt/product_share". A batch-managed product's stock
// in a warehouse is held in batches (product/batch_stock, one record a SKU's batch number there):
// a new batch number adds one, a batch's id sets its stock, and the product's stock in that
// warehouse is the sum of its batches.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.asLong;
import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class ProductRules implements AreaRules {

    static final String PRODUCT = "product/product_v2";
    static final String RECYCLED = "product/recycle_product";
    static final String SETTING = "corp/product/setting";
    static final String WAREHOUSE = "corp/warehouse";
    static final String CATEGORY = "product/category";
    static final String ATTR_CONST = "product/basis_info/pro_attr_const";
    static final String CORP_ATTR = "corp/corp_attr";
    static final String SPEC = "product/basis_info/spec";
    static final String UPPER_CORP = "corp/rela/upper_corp";
    static final String COPY_SETTING = "product/cp/product/copy_setting";
    static final String SHARES = "prt/product_share";
    static final String BATCH_STOCK = "product/batch_stock";
    private static final int SHARE_WIDTH = 600, SHARE_ROW = 36;

    private final BackendStore store;

    ProductRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case "corp/product/setting/get":
                seedSetting(corp);
                return null; // the generic store answers with the record
            case "corp/product/setting/update_attr": // the attributes posted, each over the one of its key
                seedSetting(corp);
                JsonArray attrs = arr(store.all(corp, SETTING).get(0), "attrList");
                for (JsonElement e : arr(body, "attrList")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject same = byKey(attrs, "attrKey", str(a, "attrKey"));
                    if (same != null) store.update(same, a); else attrs.add(a.deepCopy());
                }
                return new JsonObject();
            case "corp/corp_attr/upsert": // the company's extension attributes, one record per key
                for (JsonElement e : arr(body, "attrList")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject same = null;
                    for (JsonObject c : store.all(corp, CORP_ATTR)) {
                        if (str(c, "attrKey").equals(str(a, "attrKey"))) same = c;
                    }
                    if (same != null) store.update(same, a); else store.put(corp, CORP_ATTR, a.deepCopy());
                }
                return obj("data", true);
            case "corp/corp_attr/get":
                JsonArray corpAttrs = new JsonArray();
                store.all(corp, CORP_ATTR).forEach(c -> corpAttrs.add(c.deepCopy()));
                return obj("data", corpAttrs);
            case "product/basis_info/spec_info_edit": // a spec with its groups and their elements
                return obj("data", saveSpec(corp, body));
            case "product/basis_info/specification/corporation":
                JsonArray specs = new JsonArray();
                store.all(corp, SPEC).forEach(sp -> specs.add(sp.deepCopy()));
                return obj("data", specs);
            case "product/basis_info/spec/corporation/spec_id":
                JsonObject spec = store.find(corp, SPEC, num(body, "specId"));
                return obj("data", spec == null ? new JsonObject() : spec.deepCopy());
            case "corp/product/setting/update":
            case "corp/product/setting/update_product_flag":
            case "corp/product/setting/update_price":
                return updateSetting(corp, body);
            case "corp/rela/upper_corp_list": // the partner companies this company copies from
                JsonArray uppers = new JsonArray();
                store.all(corp, UPPER_CORP).forEach(u -> uppers.add(obj("corpId", num(u, "corpId"), "corpName", str(u, "corpName"))));
                return obj("data", uppers);
            case "corp/rela/sync_product_entry": // the copy entry shows while there is a partner to copy from
                return obj("data", !store.all(corp, UPPER_CORP).isEmpty());
            case "corp/rela/count_traders_and_products":
                int offered = 0;
                for (JsonObject u : store.all(corp, UPPER_CORP)) offered += store.all(num(u, "corpId"), PRODUCT).size();
                return obj("data", obj("traders", store.all(corp, UPPER_CORP).size(), "products", offered, "type", 0));
            case "product/cp/product/fast_cp_product_list":
                return copyList(corp, body);
            case "product/cp/product/get_copy_setting":
                return obj("data", copySetting(corp).deepCopy());
            case "product/cp/product/set_copy_setting": // the attributes a copy carries, 1 each one copied
                JsonObject kept = copySetting(corp);
                for (String k : body.keySet()) {
                    if (kept.has(k) && !k.equals("cpProductSettingId") && !k.equals("corpId")) kept.add(k, body.get(k));
                }
                return new JsonObject();
            case "product/cp/product/batch_cp_product":
                return obj("data", copyProducts(corp, body));
            case "product/product_v2/add":
            case "product/product_v2/add_spec_product":
            case "product/product_combine/add":
                return obj("data", num(save(corp, body, null), "productId"));
            case "product/product_v2/update":
            case "product/product_combine/update":
                JsonObject old = store.find(corp, PRODUCT, num(body, "productId"));
                if (old != null) save(corp, body, old);
                return new JsonObject();
            case "product/get_product_detail":
                JsonObject p = store.find(corp, PRODUCT, num(body, "productId"));
                return obj("data", p == null ? new JsonObject() : p.deepCopy());
            case "product/query/product_supplier_record":
                return obj("data", supplierRecord(corp, num(body, "productId")));
            case "product/query_modify_product": // the list row of a product just saved
                JsonObject changed = store.find(corp, PRODUCT, num(body, "productId"));
                return obj("data", changed == null ? new JsonObject() : extend(changed));
            case "product/default/or/search/list":
            case "product/stock_product/search_or_list":
            case "product/transfer_product/search_or_list":
            case "product/accessory_product/search_or_list":
            case "product/repair_product/search_or_list":
                return page(list(corp, body), body);
            case "product/sale_product/search_barcode":
            case "product/stock_product/search_barcode":
            case "product/transfer_product/search_barcode":
            case "product/accessory_product/search_barcode":
            case "product/repair_product/search_barcode":
                return obj("data", barcodeMatch(byBarcode(corp, str(body, "barcode"))));
            case "product/product_v2/query/barcode":
                return obj("data", sameBarcode(corp, body));
            case "product/basis_info/save/pro_attr_const": // a brand (2), factory (3) ... of the company
                JsonObject value = obj("attrConstType", num(body, "attrConstType"), "attrConstValue", str(body, "attrConstValue"));
                long constId = store.newId();
                value.addProperty("attrConstId", constId);
                value.addProperty("id", constId);
                store.put(corp, ATTR_CONST, value);
                return new JsonObject();
            case "product/basis_info/query/pro_attr_const":
                JsonArray values = new JsonArray();
                for (JsonObject c : store.all(corp, ATTR_CONST)) {
                    if (!body.has("attrConstType") || num(c, "attrConstType") == num(body, "attrConstType")) values.add(c.deepCopy());
                }
                return obj("data", values);
            case "product/basis_info/delete/pro_attr_const":
                store.remove(corp, ATTR_CONST, num(body, "attrConstId"));
                return new JsonObject();
            case "product/category/recursive_add":
                return obj("data", addCategories(corp, body));
            case "product/filter/init": // the search screen's category filter: the top-level categories
                return obj("data", obj("corpId", corp, "categoryList", childCategories(corp, 0),
                        "productStateList", new JsonArray()));
            case "product/query/category_name": // the categories whose name holds the text typed
                JsonArray named = new JsonArray();
                for (JsonObject c : store.all(corp, CATEGORY)) {
                    if (str(c, "categoryName").contains(str(body, "categoryName"))) named.add(c.deepCopy());
                }
                return obj("data", named);
            case "product/category/list":
                return obj("data", childCategories(corp, num(body, "categoryId")));
            case "product/delete":
                recycle(corp, num(body, "productId"));
                return new JsonObject();
            case "product/batch/update_product":
                batchUpdate(corp, body);
                return new JsonObject();
            case "product/query/recycle_product":
                return recycledPage(corp, body);
            case "product/update/sku_batch_no_stock": // a SKU's batch in a warehouse added, or its stock set
                saveBatch(corp, body);
                return new JsonObject();
            case "product/product_v2/query/pro_batch_stock": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, batches(corp, body), body);
                return out;
            }
            case "prt/jolimark_print/product/get_pic_base64_json": // the products' share card
                return data(shareCard(corp, body, null));
            case "prt/jolimark_print/paifa/product/get_pic_base64_json": // the H5 page's card and its link
                List<String> ids = new ArrayList<>();
                arr(body, "productIds").forEach(e -> ids.add(String.valueOf(asLong(e))));
                return data(shareCard(corp, body, "https://mall.prod-host.example/share/" + str(body, "shareType") + "?corpId=" + corp
                        + (ids.isEmpty() ? "" : "&productIds=" + String.join(",", ids)) + "&language=" + str(body, "language")));
            case "product/batch/recycle_product":
                return obj("data", restore(corp, body));
            default:
                return null;
        }
    }

    // ---- settings ----

    /** A company's product settings hold price slots 1-6 and the attribute slots (first of each on). */
    private void seedSetting(long corp) {
        List<JsonObject> rows = store.all(corp, SETTING);
        JsonObject s = rows.isEmpty() ? store.put(corp, SETTING, new JsonObject()) : rows.get(0);
        if (num(s, "corpSettingId") == 0) s.addProperty("corpSettingId", num(s, "id"));
        if (!s.has("priceTypeList") || s.getAsJsonArray("priceTypeList").isEmpty()) {
            JsonArray prices = new JsonArray();
            for (int i = 1; i <= 6; i++) {
                prices.add(obj("priceTypeId", store.newId(), "priceTypeName", "Price " + i, "priceTypeCode", i,
                        "index", i - 1, "priceTypeStatus", i == 1 ? 1 : 0, "corpId", corp));
            }
            s.add("priceTypeList", prices);
        }
        if (!s.has("attrList") || s.getAsJsonArray("attrList").isEmpty()) {
            String[][] keys = {{"productNo", "Product number"}, {"productBrand", "Brand"},
                    {"productManufacturer", "Factory"}, {"productVolume", "Size"}, {"productWeight", "Weight"},
                    {"productAttr1", "Attribute 1"}, {"productAttr2", "Attribute 2"}, {"productAttr3", "Attribute 3"},
                    {"productAttr4", "Attribute 4"}, {"productAttr5", "Attribute 5"}, {"productAttr6", "Attribute 6"},
                    {"productAttr7", "Attribute 7"}, {"productAttr8", "Attribute 8"}};
            JsonArray attrs = new JsonArray();
            for (String[] k : keys) {
                attrs.add(obj("attrId", store.newId(), "attrKey", k[0], "attrKeyValue", k[1], "attrStatus", 1,
                        "cloudShowStatus", 0, "corpId", corp));
            }
            s.add("attrList", attrs);
        }
    }

    /** The company's one product settings record takes the posted fields (flags, attributes, price names). */
    private JsonObject updateSetting(long corp, JsonObject body) {
        seedSetting(corp);
        JsonObject s = store.all(corp, SETTING).get(0);
        JsonObject changes = body.deepCopy();
        for (String k : new String[]{"corpSettingId", "staffId", "sysVersion", "forceExWarehouse", "account", "code"}) {
            changes.remove(k);
        }
        store.update(s, changes);
        return new JsonObject();
    }

    // ---- products ----

    /** Stores a posted product (new, or over old), giving ids to it, its units, barcodes and SKUs. */
    /** The partner's products on a copy tab: 0 not copied yet, 1 copied and unchanged, 2 copied and changed since. */
    private JsonObject copyList(long corp, JsonObject body) {
        long upper = num(body, "upperCorpId");
        List<JsonObject> rows = new ArrayList<>();
        int[] stats = new int[3];
        String text = str(body, "searchText").toLowerCase(Locale.ROOT);
        for (JsonObject p : store.all(upper, PRODUCT)) {
            JsonObject copy = copyOf(corp, upper, num(p, "productId"));
            int type = copy == null ? 0 : num(copy, "sysVersion") <= 1 ? 1 : 2;
            stats[type]++;
            if (type == num(body, "cpType") && str(p, "productName").toLowerCase(Locale.ROOT).contains(text)) rows.add(p);
        }
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", obj("fastStats", obj("notCp", stats[0], "alreadyCpNotModify", stats[1], "alreadyCpAndModify", stats[2]),
                "syncProductStatus", false));
        return out;
    }

    /** The company's copy setting: a new company's copies carry every attribute. */
    private JsonObject copySetting(long corp) {
        if (store.all(corp, COPY_SETTING).isEmpty()) {
            JsonObject s = new JsonObject();
            for (String k : new String[] {"auxiliaryUnit", "barcodes", "brand", "category", "exp", "oem", "productAttr1",
                    "productAttr2", "productAttr3", "productAttr4", "productAttr5", "productAttr6", "productAttr7",
                    "productAttr8", "volume", "weight", "productName", "productDetail", "productCost", "productImg",
                    "productNo", "productSpec", "productUnit"}) s.addProperty(k, 1);
            s.addProperty("cloudUpDownStatus", 0);
            s.addProperty("notUpdateUnitPrice", 0);
            s.addProperty("corpId", corp);
            JsonObject put = store.put(corp, COPY_SETTING, s);
            put.addProperty("cpProductSettingId", num(put, "id"));
        }
        return store.all(corp, COPY_SETTING).get(0);
    }

    private JsonObject copyOf(long corp, long upper, long productId) {
        for (JsonObject c : store.all(corp, PRODUCT)) {
            if (num(c, "cpFromCorpId") == upper && num(c, "cpFromProductId") == productId) return c;
        }
        return null;
    }

    /**
     * Copies the picked products of the partner (all but excludeIds for region 1, else includeIds)
     * into the company with the attributes its copy setting carries (product number, brand,
     * barcodes), each price of type n at pricenRatio percent when the ratios are set,
     * rounded to numPrecision places.
     */
    private String copyProducts(long corp, JsonObject body) {
        long upper = num(body, "upperCorpId");
        Set<Long> ids = new HashSet<>();
        for (JsonElement e : arr(body, num(body, "region") == 1 ? "excludeIds" : "includeIds")) ids.add(e.getAsLong());
        int copied = 0;
        for (JsonObject src : store.all(upper, PRODUCT)) {
            if (ids.contains(num(src, "productId")) == (num(body, "region") == 1)) continue;
            JsonObject p = src.deepCopy();
            for (String k : new String[] {"id", "productId", "stocks", "productStock", "sysVersion"}) p.remove(k);
            JsonObject setting = copySetting(corp);
            if (num(setting, "productNo") == 0) p.remove("productNo");
            if (num(setting, "brand") == 0) { p.remove("brandId"); p.remove("brandName"); }
            for (JsonElement u : arr(p, "unitList")) {
                JsonObject unit = u.getAsJsonObject();
                unit.remove("unitId");
                if (num(setting, "barcodes") == 0) unit.add("barcodeList", new JsonArray());
                for (JsonElement b : arr(unit, "barcodeList")) b.getAsJsonObject().remove("barcodeId");
                for (JsonElement pr : arr(unit, "priceList")) {
                    JsonObject price = pr.getAsJsonObject();
                    JsonElement ratio = num(body, "ratioStatus") == 1 ? body.get("price" + num(price, "priceTypeCode") + "Ratio") : null;
                    if (ratio != null && !ratio.isJsonNull()) {
                        double scale = Math.pow(10, num(body, "numPrecision"));
                        price.addProperty("price", Math.round(dbl(price, "price") * ratio.getAsDouble() / 100 * scale) / scale);
                    }
                }
            }
            for (JsonElement e : arr(p, "productSkuModels")) {
                e.getAsJsonObject().remove("skuId");
                e.getAsJsonObject().add("stocks", new JsonArray());
            }
            p.addProperty("cpFromCorpId", upper);
            p.addProperty("cpFromProductId", num(src, "productId"));
            JsonObject old = copyOf(corp, upper, num(src, "productId"));
            if (old != null) store.remove(corp, PRODUCT, num(old, "id"));
            save(corp, p, null);
            copied++;
        }
        return copied + " products copied";
    }

    private JsonObject save(long corp, JsonObject body, JsonObject old) {
        JsonObject p = body.deepCopy();
        long id = old != null ? num(old, "productId") : store.newId();
        p.addProperty("productId", id);
        if (old != null) {
            p.addProperty("createTime", num(old, "createTime"));
            p.addProperty("sysVersion", num(old, "sysVersion") + 1);
        } else {
            p.remove("createTime");
        }
        for (JsonElement u : arr(p, "unitList")) {
            JsonObject unit = u.getAsJsonObject();
            fillId(unit, "unitId");
            for (JsonElement b : arr(unit, "barcodeList")) fillId(b.getAsJsonObject(), "barcodeId");
        }
        JsonArray skus = arr(p, "productSkuModels");
        if (skus.isEmpty()) skus.add(obj("elements", new JsonArray(), "stocks", new JsonArray(), "priceList", new JsonArray()));
        p.add("productSkuModels", skus);
        for (JsonElement e : skus) {
            JsonObject sku = e.getAsJsonObject();
            fillId(sku, "skuId");
            for (JsonElement b : arr(sku, "skuBarcodes")) fillId(b.getAsJsonObject(), "barcodeId");
        }
        placeStock(corp, p, old);
        p.addProperty("id", id);
        return store.put(corp, PRODUCT, p);
    }

    /**
     * The product's stock by warehouse: on add, what the SKUs carry per warehouse, or the typed
     * stock in the company's first warehouse; an edit keeps the stock (it moves with orders).
     */
    private void placeStock(long corp, JsonObject p, JsonObject old) {
        JsonArray stocks = new JsonArray();
        double total = 0;
        if (old != null) {
            stocks = arr(old, "stocks").deepCopy();
            total = dbl(old, "productStock");
            // the SKUs keep their stock too
            JsonArray oldSkus = arr(old, "productSkuModels");
            for (JsonElement e : arr(p, "productSkuModels")) {
                for (JsonElement o : oldSkus) {
                    if (num(o.getAsJsonObject(), "skuId") == num(e.getAsJsonObject(), "skuId")) {
                        e.getAsJsonObject().add("stocks", arr(o.getAsJsonObject(), "stocks").deepCopy());
                    }
                }
            }
        } else {
            List<JsonObject> warehouses = store.all(corp, WAREHOUSE);
            long first = warehouses.isEmpty() ? 0 : num(warehouses.get(0), "warehouseId") != 0
                    ? num(warehouses.get(0), "warehouseId") : num(warehouses.get(0), "id");
            JsonArray skus = arr(p, "productSkuModels");
            boolean perSku = false;
            for (JsonElement e : skus) perSku |= !arr(e.getAsJsonObject(), "stocks").isEmpty();
            if (!perSku) { // the typed stock: per warehouse row, else all in the first warehouse
                JsonArray typed = new JsonArray();
                for (JsonElement r : arr(p, "stocks")) {
                    JsonObject row = r.getAsJsonObject();
                    double q = dbl(row, "warehouseStock");
                    for (JsonElement d : arr(row, "details")) q = Math.max(q, dbl(d.getAsJsonObject(), "stock"));
                    if (q != 0) typed.add(obj("stock", q, "auxiliaryStock", dbl(row, "auxiliaryStock"),
                            "warehouseId", num(row, "warehouseId")));
                }
                if (typed.isEmpty() && dbl(p, "productStock") != 0) {
                    typed.add(obj("stock", dbl(p, "productStock"), "auxiliaryStock", dbl(p, "auxiliaryStock"),
                            "warehouseId", first));
                }
                skus.get(0).getAsJsonObject().add("stocks", typed);
            }
            for (JsonElement e : skus) {
                for (JsonElement st : arr(e.getAsJsonObject(), "stocks")) {
                    JsonObject s = st.getAsJsonObject();
                    long wh = num(s, "warehouseId") != 0 ? num(s, "warehouseId") : first;
                    s.addProperty("warehouseId", wh);
                    JsonObject row = null;
                    for (JsonElement r : stocks) {
                        if (num(r.getAsJsonObject(), "warehouseId") == wh) row = r.getAsJsonObject();
                    }
                    if (row == null) {
                        row = obj("warehouseId", wh, "warehouseName", warehouseName(corp, wh), "stock", 0.0,
                                "warehouseStock", 0.0, "details", new JsonArray());
                        stocks.add(row);
                    }
                    double q = dbl(s, "stock");
                    row.addProperty("stock", dbl(row, "stock") + q);
                    row.addProperty("warehouseStock", dbl(row, "warehouseStock") + q);
                    row.getAsJsonArray("details").add(obj("skuId", num(e.getAsJsonObject(), "skuId"), "warehouseId", wh,
                            "warehouseName", warehouseName(corp, wh), "stock", q,
                            "elements", arr(e.getAsJsonObject(), "elements").deepCopy()));
                    total += q;
                }
            }
        }
        p.add("stocks", stocks);
        p.addProperty("productStock", total);
    }

    private String warehouseName(long corp, long warehouseId) {
        JsonObject w = store.find(corp, WAREHOUSE, warehouseId);
        return w == null ? "" : str(w, "warehouseName");
    }

    /** The stored products that the list request asks for, newest first. */
    private List<JsonObject> list(long corp, JsonObject body) {
        String text = str(body, "searchText").trim().toLowerCase(Locale.ROOT);
        Set<Long> categories = new HashSet<>();
        for (JsonElement c : arr(body, "categoryIds")) categories.add(asLong(c));
        if (num(body, "category") != 0) categories.add(num(body, "category"));
        long combineType = num(body, "combineType");
        Set<Long> included = new HashSet<>(); // the products a scan or an image search matched
        for (JsonElement id : arr(body, "includeIds")) included.add(asLong(id));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCT)) {
            boolean combo = !arr(p, "subProducts").isEmpty();
            if (combineType == 1 && combo || combineType == 2 && !combo) continue;
            if (!categories.isEmpty() && Collections.disjoint(categories, categoryIds(p))) continue;
            if (body.has("includeIds") && body.get("includeIds").isJsonArray() && !included.contains(num(p, "productId"))) continue;
            if (!text.isEmpty() && !matches(p, text, body.has("onScan") && body.get("onScan").getAsBoolean())) continue;
            out.add(p);
        }
        Collections.reverse(out);
        return out;
    }

    private static boolean matches(JsonObject p, String text, boolean codesOnly) {
        if (barcodes(p).contains(text)) return true;
        if (codesOnly) return false;
        return str(p, "productName").toLowerCase(Locale.ROOT).contains(text)
                || str(p, "productNo").toLowerCase(Locale.ROOT).contains(text);
    }

    private static Set<Long> categoryIds(JsonObject p) {
        Set<Long> ids = new HashSet<>();
        for (JsonElement c : arr(p, "categoryList")) ids.add(num(c.getAsJsonObject(), "categoryId"));
        return ids;
    }

    /** Every barcode of a product (its units' and its SKUs'), lower-case. */
    private static Set<String> barcodes(JsonObject p) {
        Set<String> out = new HashSet<>();
        for (JsonElement u : arr(p, "unitList")) {
            for (JsonElement b : arr(u.getAsJsonObject(), "barcodeList")) {
                out.add(str(b.getAsJsonObject(), "barcodeValue").toLowerCase(Locale.ROOT));
            }
        }
        for (JsonElement s : arr(p, "productSkuModels")) {
            for (JsonElement b : arr(s.getAsJsonObject(), "skuBarcodes")) {
                out.add(str(b.getAsJsonObject(), "barcodeValue").toLowerCase(Locale.ROOT));
            }
        }
        out.remove("");
        return out;
    }

    private List<JsonObject> byBarcode(long corp, String code) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCT)) {
            if (!code.isEmpty() && barcodes(p).contains(code.toLowerCase(Locale.ROOT))) out.add(p);
        }
        return out;
    }

    /** product_v2/query/barcode: the barcodes equal to the one asked that other products hold. */
    private JsonArray sameBarcode(long corp, JsonObject body) {
        String code = !str(body, "barcode").isEmpty() ? str(body, "barcode") : str(body, "barcodeValue");
        JsonArray out = new JsonArray();
        for (JsonObject p : byBarcode(corp, code)) {
            if (num(p, "productId") != num(body, "productId")) {
                out.add(obj("barcodeValue", code, "productId", num(p, "productId"), "productName", str(p, "productName")));
            }
        }
        return out;
    }

    /**
     * product/query/product_supplier_record: each supplier the product was bought from (its purchase
     * orders that are not void), with the price, unit and quantity of its latest order and the
     * quantity of all of them.
     */
    private JsonObject supplierRecord(long corp, long productId) {
        JsonObject p = store.find(corp, PRODUCT, productId);
        java.util.Map<Long, JsonObject> bySupplier = new java.util.LinkedHashMap<>();
        List<JsonObject> orders = new ArrayList<>(store.all(corp, PurchaseRules.ORDER));
        orders.sort(Comparator.comparingLong((JsonObject o) -> num(o, "businessTime")).thenComparingLong(o -> num(o, "id")));
        for (JsonObject o : orders) {
            if (num(o, "orderStatus") == 2) continue; // void
            for (JsonObject l : store.all(corp, PurchaseRules.ORDER_LINE)) {
                if (num(l, "orderId") != num(o, "id") || num(l, "productId") != productId) continue;
                JsonObject s = store.find(corp, PurchaseRules.SUPPLIER, num(o, "supplierId"));
                if (s == null) continue;
                JsonObject last = bySupplier.get(num(s, "id"));
                double total = last == null ? 0 : last.get("totalQuantity").getAsDouble();
                JsonObject sku = arr(l, "skuList").isEmpty() ? new JsonObject() : arr(l, "skuList").get(0).getAsJsonObject();
                JsonObject entity = s.deepCopy();
                entity.addProperty("supplierId", num(s, "id"));
                double qty = l.has("quantity") ? l.get("quantity").getAsDouble() : 0;
                bySupplier.put(num(s, "id"), obj("supplierEntity", entity, "productId", productId,
                        "price", sku.has("purchasePrice") ? sku.get("purchasePrice").getAsDouble() : 0,
                        "priceUnitName", str(l, "priceUnitName"), "priceUnitIndex", num(l, "priceUnitIndex"),
                        "lastUnitName", str(l, "quantityUnitName"), "lastUnitIndex", num(l, "quantityUnitIndex"),
                        "lastQuantity", qty, "lastUnitQuantity", qty,
                        "lastStockTime", num(o, "businessTime") != 0 ? num(o, "businessTime") : num(o, "createTime"),
                        "totalQuantity", total + qty));
            }
        }
        JsonArray records = new JsonArray();
        bySupplier.values().forEach(records::add);
        return obj("stockOrderProduct", obj("product", p == null ? new JsonObject() : p.deepCopy()), "supplierRecords", records);
    }

    /** A barcode's match: how many products hold it (matchStatus), the first of them, and all their ids when several do. */
    private static JsonObject barcodeMatch(List<JsonObject> hits) {
        JsonObject match = hits.isEmpty() ? new JsonObject() : extend(hits.get(0));
        match.addProperty("matchStatus", hits.size());
        if (hits.size() > 1) {
            JsonArray ids = new JsonArray();
            hits.forEach(p -> ids.add(num(p, "productId")));
            match.add("productIdList", ids);
        }
        return match;
    }

    private static JsonObject extend(JsonObject p) {
        return obj("product", p.deepCopy());
    }

    private static JsonObject page(List<JsonObject> rows, JsonObject body) {
        List<JsonObject> ext = new ArrayList<>();
        rows.forEach(p -> ext.add(extend(p)));
        JsonObject out = new JsonObject();
        BackendStore.page(out, ext, body);
        return out;
    }

    // ---- batch changes ----

    /**
     * batch/update_product: the products named (productIds, region 0) or all those the search
     * finds but the excluded ones (region 2) take the change of updateType: 1/2 on/off the shelf,
     * 6/7 a stock warning quantity or none, 9 prices, 11/12 a price floor (fixed, or a share of
     * the first price), 10 to the recycle bin.
     */
    private void batchUpdate(long corp, JsonObject body) {
        List<JsonObject> chosen = new ArrayList<>();
        if (num(body, "region") == 0) {
            for (JsonElement e : arr(body, "productIds")) {
                JsonObject p = store.find(corp, PRODUCT, asLong(e));
                if (p != null) chosen.add(p);
            }
        } else {
            Set<Long> excluded = new HashSet<>();
            arr(body, "excludeProductIds").forEach(e -> excluded.add(asLong(e)));
            JsonObject search = body.has("searchProductRequest") && body.get("searchProductRequest").isJsonObject()
                    ? body.getAsJsonObject("searchProductRequest") : new JsonObject();
            for (JsonObject p : list(corp, search)) {
                if (!excluded.contains(num(p, "productId"))) chosen.add(p);
            }
        }
        long type = num(body, "updateType");
        for (JsonObject p : chosen) {
            long status = num(p, "productStatus");
            if (type == 1) p.addProperty("productStatus", status | 1);
            else if (type == 2) p.addProperty("productStatus", status & ~1L);
            else if (type == 6) p.addProperty("alarmStockCount", dbl(body, "alarmStockCount"));
            else if (type == 7) p.addProperty("alarmStockCount", 0.0);
            else if (type == 11) p.addProperty("productLimitPrice", dbl(body, "limitPrice"));
            else if (type == 12) p.addProperty("productLimitPrice", dbl(body, "limitPrice") * price(p, 1));
            else if (type == 9) changePrices(p, body.getAsJsonObject("priceReq"));
            else if (type == 10) recycle(corp, num(p, "productId"));
            if (type != 10) store.update(p, new JsonObject());
        }
    }

    /**
     * priceReq's changePriceN sets price N of every unit (0: its cost): way 1 a share of the price
     * its priceType names, 2 and 3 that price plus or minus the amount, 4 the amount; rounded to
     * preciseDigits.
     */
    private static void changePrices(JsonObject p, JsonObject req) {
        long way = num(req, "changePriceWay");
        double scale = Math.pow(10, num(req, "preciseDigits"));
        for (int code = 0; code <= 6; code++) {
            JsonObject change = req.has("changePrice" + code) && req.get("changePrice" + code).isJsonObject()
                    ? req.getAsJsonObject("changePrice" + code) : null;
            if (change == null) continue;
            double amount = dbl(change, "price");
            for (JsonElement u : arr(p, "unitList")) {
                JsonObject unit = u.getAsJsonObject();
                long baseCode = num(change, "priceType") >= 1 && num(change, "priceType") <= 6 ? num(change, "priceType") : code;
                double base = unitPrice(unit, baseCode);
                double value = way == 1 ? base * amount : way == 2 ? base + amount : way == 3 ? base - amount : amount;
                if (code == 0) { // the cost (purchase) price
                    unit.addProperty("purchasePrice", Math.round(value * scale) / scale);
                    continue;
                }
                JsonObject price = null;
                for (JsonElement e : arr(unit, "priceList")) {
                    if (num(e.getAsJsonObject(), "priceTypeCode") == code) price = e.getAsJsonObject();
                }
                if (price == null) {
                    price = obj("priceTypeCode", code);
                    if (!unit.has("priceList") || !unit.get("priceList").isJsonArray()) unit.add("priceList", new JsonArray());
                    unit.getAsJsonArray("priceList").add(price);
                }
                price.addProperty("price", Math.round(value * scale) / scale);
            }
        }
    }

    private static double unitPrice(JsonObject unit, long code) {
        if (code == 0) return dbl(unit, "purchasePrice");
        for (JsonElement e : arr(unit, "priceList")) {
            if (num(e.getAsJsonObject(), "priceTypeCode") == code) return dbl(e.getAsJsonObject(), "price");
        }
        return 0;
    }

    /** The product's price of that code in its first unit. */
    private static double price(JsonObject p, long code) {
        JsonArray units = arr(p, "unitList");
        return units.isEmpty() ? 0 : unitPrice(units.get(0).getAsJsonObject(), code);
    }

    // ---- batches ----

    /** A new batch number adds a batch to the SKU in the warehouse; a batch's id sets its stock; the product's stock there follows. */
    private void saveBatch(long corp, JsonObject body) {
        JsonObject p = store.find(corp, PRODUCT, num(body, "productId"));
        if (p == null) throw BackendAuth.err(290001, "The product does not exist");
        long sku = num(body, "skuId"), warehouse = num(body, "warehouseId");
        JsonObject batch = num(body, "batchStockId") == 0 ? null : store.find(corp, BATCH_STOCK, num(body, "batchStockId"));
        if (batch == null) {
            for (JsonObject b : store.all(corp, BATCH_STOCK)) {
                if (num(b, "skuId") == sku && num(b, "warehouseId") == warehouse && str(b, "batchNo").equals(str(body, "batchNo"))) {
                    throw BackendAuth.err(290002, "The batch number is already in this warehouse");
                }
            }
            batch = store.put(corp, BATCH_STOCK, obj("productId", num(p, "productId"), "skuId", sku, "warehouseId", warehouse,
                    "batchNo", str(body, "batchNo")));
            batch.addProperty("batchStockId", num(batch, "id"));
            batch.addProperty("batchId", num(batch, "id"));
        } else {
            batch.addProperty("sysVersion", num(batch, "sysVersion") + 1);
        }
        for (String k : new String[]{"stock", "auxiliaryStock"}) batch.addProperty(k, dbl(body, k));
        for (String k : new String[]{"manufactureTime", "failureTime"}) batch.addProperty(k, num(body, k));
        double inWarehouse = 0, ofSku = 0;
        for (JsonObject b : store.all(corp, BATCH_STOCK)) {
            if (num(b, "productId") != num(p, "productId") || num(b, "warehouseId") != warehouse) continue;
            inWarehouse += dbl(b, "stock");
            if (num(b, "skuId") == sku) ofSku += dbl(b, "stock");
        }
        JsonArray stocks = arr(p, "stocks");
        JsonObject row = null;
        for (JsonElement r : stocks) if (num(r.getAsJsonObject(), "warehouseId") == warehouse) row = r.getAsJsonObject();
        if (row == null) {
            row = obj("warehouseId", warehouse, "warehouseName", warehouseName(corp, warehouse), "details", new JsonArray());
            stocks.add(row);
            p.add("stocks", stocks);
        }
        row.addProperty("stock", inWarehouse);
        row.addProperty("warehouseStock", inWarehouse);
        JsonObject detail = null;
        for (JsonElement d : arr(row, "details")) if (num(d.getAsJsonObject(), "skuId") == sku) detail = d.getAsJsonObject();
        if (detail == null) {
            detail = obj("skuId", sku, "warehouseId", warehouse, "warehouseName", warehouseName(corp, warehouse));
            JsonArray details = arr(row, "details");
            details.add(detail);
            row.add("details", details);
        }
        detail.addProperty("stock", ofSku);
        for (JsonElement e : arr(p, "productSkuModels")) { // the SKU's own stock there
            if (num(e.getAsJsonObject(), "skuId") != sku) continue;
            JsonArray skuStocks = arr(e.getAsJsonObject(), "stocks");
            JsonObject there = null;
            for (JsonElement st : skuStocks) if (num(st.getAsJsonObject(), "warehouseId") == warehouse) there = st.getAsJsonObject();
            if (there == null) {
                there = obj("warehouseId", warehouse);
                skuStocks.add(there);
                e.getAsJsonObject().add("stocks", skuStocks);
            }
            there.addProperty("stock", ofSku);
        }
        double total = 0;
        for (JsonElement r : stocks) total += dbl(r.getAsJsonObject(), "warehouseStock");
        p.addProperty("productStock", total);
    }

    /** The batches asked for (products, warehouses, SKUs, batch numbers, and the stock filter), newest first. */
    private List<JsonObject> batches(long corp, JsonObject body) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : store.all(corp, BATCH_STOCK)) {
            if (!listed(body, "productIds", num(b, "productId")) || !listed(body, "warehouseIds", num(b, "warehouseId"))
                    || !listed(body, "skuIds", num(b, "skuId"))) continue;
            if (!arr(body, "batchNos").isEmpty() && !arr(body, "batchNos").contains(b.get("batchNo"))) continue;
            double stock = dbl(b, "stock");
            if (given(body, "neqStock") && stock == dbl(body, "neqStock") || given(body, "gtStock") && stock <= dbl(body, "gtStock")
                    || given(body, "ltZeroStock") && body.get("ltZeroStock").getAsBoolean() && stock >= 0
                    || given(body, "eqZeroStock") && body.get("eqZeroStock").getAsBoolean() && stock != 0) continue;
            rows.add(0, b);
        }
        return rows;
    }

    private static boolean given(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    /** Whether the id is among the body's ids of that key (any, when it names none). */
    private static boolean listed(JsonObject body, String key, long id) {
        JsonArray ids = arr(body, key);
        if (ids.isEmpty()) return true;
        for (JsonElement e : ids) if (asLong(e) == id) return true;
        return false;
    }

    // ---- sharing ----

    /** The share card: the company's name, then each product asked for with its first price a unit, and the link if any. */
    private JsonObject shareCard(long corp, JsonObject body, String link) {
        List<String> rows = new ArrayList<>();
        List<JsonObject> companies = store.all(corp, "corp/corporation");
        rows.add(companies.isEmpty() ? "" : str(companies.get(0), "corpName"));
        for (JsonElement e : arr(body, "productIds")) {
            JsonObject p = store.find(corp, PRODUCT, asLong(e));
            if (p == null) throw BackendAuth.err(290001, "The product does not exist");
            JsonArray units = arr(p, "unitList");
            String unit = units.isEmpty() ? "" : "/" + str(units.get(0).getAsJsonObject(), "unitName");
            rows.add(String.format(Locale.ROOT, "%s  %.2f%s", str(p, "productName"), price(p, 1), unit));
        }
        if (link != null) rows.add(link);
        String png = PrintRules.draw(rows, SHARE_WIDTH, SHARE_ROW, new Font(Font.SANS_SERIF, Font.BOLD, 20), 12);
        JsonArray kept = new JsonArray();
        rows.forEach(kept::add);
        store.put(corp, SHARES, obj("productIds", arr(body, "productIds").deepCopy(), "rows", kept,
                "link", link == null ? "" : link, "picture", png));
        JsonObject card = obj("data", png, "weight", String.valueOf(SHARE_WIDTH), "height", String.valueOf(SHARE_ROW * (rows.size() + 1)));
        if (link != null) card.addProperty("shortUrl", link);
        return card;
    }

    // ---- categories ----

    /** category/recursive_add: each named level under the one before, from parentId; answers the deepest. */
    private JsonObject addCategories(long corp, JsonObject body) {
        JsonObject parent = store.find(corp, CATEGORY, num(body, "parentId"));
        JsonObject last = parent;
        for (JsonElement e : arr(body, "subs")) {
            JsonObject sub = e.getAsJsonObject();
            long parentId = last == null ? 0 : num(last, "categoryId");
            JsonObject c = obj("categoryName", str(sub, "categoryName"), "parentId", parentId,
                    "categoryLevel", last == null ? 1 : num(last, "categoryLevel") + 1,
                    "type", body.has("type") && !body.get("type").isJsonNull() ? num(body, "type") : 0,
                    "childrenCount", 0);
            long id = store.newId();
            c.addProperty("categoryId", id);
            c.addProperty("id", id);
            if (last != null) last.addProperty("childrenCount", num(last, "childrenCount") + 1);
            last = store.put(corp, CATEGORY, c);
        }
        return last == null ? new JsonObject() : last.deepCopy();
    }

    /** category/list {categoryId}: the categories right under that one (0: the top level). */
    private JsonArray childCategories(long corp, long parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.all(corp, CATEGORY)) {
            if (num(c, "parentId") == parentId) out.add(c.deepCopy());
        }
        return out;
    }

    // ---- specs ----

    /**
     * spec_info_edit: the spec as posted (new, or over the stored one of its specId), its groups
     * and elements given ids; its elements (specElements) are those of its groups, each name once.
     */
    private JsonObject saveSpec(long corp, JsonObject body) {
        JsonObject spec = body.deepCopy();
        JsonObject old = store.find(corp, SPEC, num(body, "specId"));
        long specId = old != null ? num(old, "specId") : store.newId();
        spec.addProperty("specId", specId);
        JsonArray elements = new JsonArray();
        Set<String> names = new HashSet<>();
        for (JsonElement g : arr(spec, "proSpecGroups")) {
            JsonObject group = g.getAsJsonObject();
            fillId(group, "specGroupId");
            for (JsonElement e : arr(group, "specGroupElements")) {
                JsonObject element = e.getAsJsonObject();
                element.addProperty("specId", specId);
                element.addProperty("specName", str(spec, "specName"));
                if (num(element, "elementId") == 0) { // an element of the same name is the same element
                    for (JsonElement known : elements) {
                        if (str(known.getAsJsonObject(), "elementName").equals(str(element, "elementName"))) {
                            element.addProperty("elementId", num(known.getAsJsonObject(), "elementId"));
                        }
                    }
                    fillId(element, "elementId");
                }
                if (names.add(str(element, "elementName"))) elements.add(element.deepCopy());
            }
        }
        spec.add("specElements", elements);
        if (old == null) return store.put(corp, SPEC, spec).deepCopy();
        store.update(old, spec);
        return old.deepCopy();
    }

    // ---- recycle bin ----

    private void recycle(long corp, long productId) {
        JsonObject p = store.find(corp, PRODUCT, productId);
        if (p == null) return;
        store.remove(corp, PRODUCT, productId);
        p.addProperty("deleteTime", System.currentTimeMillis());
        p.addProperty("id", productId);
        store.put(corp, RECYCLED, p);
    }

    private JsonObject recycledPage(long corp, JsonObject body) {
        String text = str(body, "searchText").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.all(corp, RECYCLED)) {
            if (!text.isEmpty() && !matches(p, text, false)) continue;
            JsonArray images = arr(p, "imageList");
            rows.add(obj("productId", num(p, "productId"), "productName", str(p, "productName"),
                    "productNo", str(p, "productNo"), "productStock", dbl(p, "productStock"),
                    "productPic", images.isEmpty() ? "" : images.get(0).getAsString(), "corpId", corp,
                    "productRemark", str(p, "productRemark"), "productStatus", num(p, "productStatus"),
                    "deleteTime", num(p, "deleteTime"), "attrList", arr(p, "attrList").deepCopy()));
        }
        Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        return out;
    }

    /**
     * batch/recycle_product: the recycled products go back to the list, those named (productIds,
     * region 0) or all but those excluded (excludeIds, region 1).
     */
    private JsonArray restore(long corp, JsonObject body) {
        Set<Long> named = new HashSet<>(), excluded = new HashSet<>();
        arr(body, "productIds").forEach(e -> named.add(asLong(e)));
        arr(body, "excludeIds").forEach(e -> excluded.add(asLong(e)));
        boolean all = num(body, "region") == 1;
        JsonArray back = new JsonArray();
        for (JsonObject p : store.all(corp, RECYCLED)) {
            long id = num(p, "productId");
            if (all ? excluded.contains(id) : !named.contains(id)) continue;
            store.remove(corp, RECYCLED, id);
            p.remove("deleteTime");
            p.addProperty("id", id);
            back.add(store.put(corp, PRODUCT, p).deepCopy());
        }
        return back;
    }

    // ---- helpers ----

    /** The object of the array whose key holds value (null when none). */
    private static JsonObject byKey(JsonArray rows, String key, String value) {
        for (JsonElement e : rows) {
            if (str(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private void fillId(JsonObject o, String key) {
        if (num(o, key) == 0) o.addProperty(key, store.newId());
    }

    static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static double dbl(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
