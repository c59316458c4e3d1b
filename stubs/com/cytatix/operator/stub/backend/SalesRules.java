// Stand-in for the company's backend (part of the loopback test server): the sales cart and
// checkout rules. A cart line (order/shopping_cart/product) holds what the app posted, each detail's
// amount (selected price x quantity in price units) and the line's totals; the cart's amount,
// quantity, product count and unit aggregate are recomputed from its lines after every change.
// Checkout (order/sale_order/add) makes a sales order from the stored lines of the posted cart, its
// total computed from them, and closes that cart so the staff member's next cart starts empty.
// Rebates (marketing/marketing/*): the rebates the company's shared QR codes earned (records of
// REBATES: customerId, orderNum, money, createTime, followName; put in by whoever earns them) give
// the rebate customers and their unfinished/finished sums; pay_up_rebate settles the chosen ones.
// Last prices: a cart line of a customer's cart carries the customer's latest sale of its product
// (productLastPrice), and flow/last_price/sale/list lists the customer's stored order lines of it.
// Scene codes: a mini-program scene the stand-in issued (corp/wx_code/encode_custom keeps it, under
// its code id, with the issuing company) decodes (corp/scene/decode) to that company and what its
// extra names (orderId, customerId, productId, staffId); no scene is kept under a link key, so
// corp/scene/key/decode knows none. A company's order shown to another company
// (stockorder/fast_order/pre_fast_order_detail) is read from the issuing company's orders.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cytatix.operator.stub.backend.BackendStore.data;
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
    /** The rebates earned by customers through the company's shared QR codes; settled ones hold payUpId. */
    static final String REBATES = "marketing/marketing/qrcode_rebate";
    static final String REBATE_PAYS = "marketing/marketing/rebate_pay";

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
            case "flow/last_price/sale/list": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, saleHistory(corp, num(body, "customerId"), num(body, "productId")), body);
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
            case ORDERS + "/order_micro_pay":
            case ORDERS + "/order_scan_pay":
            case ORDERS + "/query_pay_order":
                return data(scanPay(corp, body));
            case "corp/scene/key/decode":
                return data(new JsonObject());
            case "corp/scene/decode":
                return data(decodeScene(str(body, "scene")));
            case "stockorder/fast_order/pre_fast_order_detail": {
                long upper = num(body, "upperCorpId");
                JsonObject order = store.find(upper, "stockorder/fast_order", num(body, "upperOrderId"));
                if (order == null) return data(com.google.gson.JsonNull.INSTANCE);
                JsonObject shown = order.deepCopy();
                store.all(upper, BackendAuth.CORP).stream().findFirst().ifPresent(c -> shown.addProperty("corpName", str(c, "corpName")));
                return data(shown);
            }
            case "salesbooster/img/find_product_v2":
                return obj("data", findFromPhoto(corp, body));
            case "product/search_4_voice":
                return data(voiceMatch(corp, body));
            case CART + "/repeat_draft/check":
                return data(obj("items", repeatOrders(corp, num(body, "cartId"), num(body, "productId"))));
            case LINES + "/batch_add/get_group":
                return data(bulkGroups(corp, body));
            case LINES + "/batch_add_group":
                for (JsonElement g : body.getAsJsonArray("saleGroups")) bulkAdd(corp, num(body, "cartId"), g.getAsJsonObject());
                recompute(corp, num(body, "cartId"));
                return obj("data", true);
            case LINES + "/start_batch_update":
                return data(new JsonObject());
            case LINES + "/batch_update":
                batchUpdate(corp, body);
                return data(new JsonObject());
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
            case "marketing/marketing/qrcode_rebate_customers": {
                JsonObject out = new JsonObject();
                List<JsonObject> customers = rebateCustomers(corp, str(body, "searchText"));
                double unfinished = 0;
                for (JsonObject c : customers) unfinished += dbl(c, "unfinishedRebate");
                BackendStore.page(out, customers, body);
                out.add("extend", obj("totalUnfinishedRebate", round(unfinished)));
                return out;
            }
            case "marketing/marketing/rebate_orders_lock":
            case "marketing/marketing/rebate_orders_unlock":
                return new JsonObject();
            case "marketing/marketing/rebate_orders": {
                JsonArray out = new JsonArray();
                long from = num(body, "startTime"), to = num(body, "endTime");
                List<JsonObject> rows = lines(corp, REBATES, "customerId", num(body, "customerId"));
                rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, "createTime")).reversed());
                for (JsonObject r : rows) {
                    long time = num(r, "createTime");
                    if (num(r, "payUpId") == 0 && time >= from && (to <= 0 || time <= to)) {
                        JsonObject o = r.deepCopy();
                        o.addProperty("qrcodeRebateId", num(r, "id"));
                        out.add(o);
                    }
                }
                return data(out);
            }
            case "marketing/marketing/pay_up_rebate":
                return payUpRebate(corp, body);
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

    /**
     * The customers with rebates, those in use first: their unfinished and finished sums, their
     * name, phone and company from the stored customer; type 2 when their rebate is stopped.
     */
    private List<JsonObject> rebateCustomers(long corp, String text) {
        Map<Long, JsonObject> byCustomer = new LinkedHashMap<>();
        for (JsonObject r : store.all(corp, REBATES)) {
            long customerId = num(r, "customerId");
            JsonObject c = byCustomer.computeIfAbsent(customerId, id -> customer(corp, id, r));
            String sum = num(r, "payUpId") == 0 ? "unfinishedRebate" : "finishedRebate";
            c.addProperty(sum, round(dbl(c, sum) + dbl(r, "money")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : byCustomer.values()) {
            if (text.isEmpty() || (str(c, "customerName") + str(c, "customerPhone") + str(c, "companyName")).contains(text)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong(c -> num(c, "type")));
        return out;
    }

    private JsonObject customer(long corp, long customerId, JsonObject rebate) {
        JsonObject entity = null;
        for (JsonObject c : store.all(corp, "crm/customer/customer")) {
            JsonObject e = c.has("customerEntity") && c.get("customerEntity").isJsonObject() ? c.getAsJsonObject("customerEntity") : c;
            if (num(e, "customerId") == customerId) entity = e;
        }
        JsonObject from = entity != null ? entity : rebate;
        return obj("customerId", customerId, "customerName", str(from, "customerName"),
                "customerPhone", str(from, "customerPhone"), "companyName", str(from, "companyName"),
                "type", entity != null && num(entity, "rebateStatus") == 2 ? 2 : 1,
                "unfinishedRebate", 0, "finishedRebate", 0);
    }

    /** Settles the customer's chosen unfinished rebates with one payment; refused when one is gone. */
    private JsonObject payUpRebate(long corp, JsonObject body) {
        List<JsonObject> chosen = new ArrayList<>();
        double sum = 0;
        for (long id : ids(body, "qrcodeRebateId")) {
            JsonObject r = store.find(corp, REBATES, id);
            if (r == null || num(r, "payUpId") != 0 || num(r, "customerId") != num(body, "customerId")) {
                throw BackendAuth.err(610012, "The rebate has already been settled");
            }
            chosen.add(r);
            sum += dbl(r, "money");
        }
        JsonObject pay = body.deepCopy();
        pay.remove("qrcodeRebateId");
        pay.addProperty("allMoney", round(sum));
        pay.addProperty("rebateCount", chosen.size());
        long payUpId = num(add(corp, REBATE_PAYS, pay), "id");
        for (JsonObject r : chosen) store.update(r, obj("payUpId", payUpId, "payTime", System.currentTimeMillis()));
        return new JsonObject();
    }

    /**
     * The sales orders that the cart's customer already got today holding the product, newest
     * first: a new line of it may make the same order twice. None for a cart without a customer.
     */
    private JsonArray repeatOrders(long corp, long cartId, long productId) {
        JsonArray out = new JsonArray();
        JsonObject cart = store.find(corp, CART, cartId);
        long customerId = num(cart, "customerId");
        java.time.LocalDate today = java.time.LocalDate.now();
        List<JsonObject> orders = new ArrayList<>(store.all(corp, ORDERS));
        orders.sort(Comparator.comparingLong((JsonObject o) -> num(o, "completeStatusTime")).reversed());
        for (JsonObject o : orders) {
            java.time.LocalDate day = java.time.Instant.ofEpochMilli(num(o, "completeStatusTime"))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            if (customerId == 0 || num(o, "customerId") != customerId || !day.equals(today)) continue;
            boolean holds = false;
            for (JsonObject l : lines(corp, ORDER_LINES, "orderId", num(o, "orderId"))) holds |= num(l, "productId") == productId;
            if (holds) {
                out.add(obj("orderId", num(o, "orderId"), "completeStatusTime", num(o, "completeStatusTime"),
                        "receivable", dbl(o, "receivable")));
            }
        }
        return out;
    }

    /**
     * Voice ordering: the recognized sentence (first candidate of each word) is the product's name,
     * then a quantity and a unit ("Green Tea 3 box"). One stored product of that name (else holding
     * it) is type 1, with the cart's line of it, the quantity and the index of the unit named;
     * several are type 2, none type 0.
     */
    private JsonObject voiceMatch(long corp, JsonObject body) {
        StringBuilder text = new StringBuilder();
        JsonObject result = body.has("recognizerResultBean") && body.get("recognizerResultBean").isJsonObject()
                ? body.getAsJsonObject("recognizerResultBean") : new JsonObject();
        if (result.has("ws") && result.get("ws").isJsonArray()) {
            for (JsonElement w : result.getAsJsonArray("ws")) {
                JsonArray cw = w.getAsJsonObject().getAsJsonArray("cw");
                if (cw != null && cw.size() > 0) text.append(str(cw.get(0).getAsJsonObject(), "w"));
            }
        }
        String sentence = text.toString().trim().replaceAll("[。.，,！!？?]+$", "");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+(?:\\.\\d+)?").matcher(sentence);
        boolean counted = m.find();
        String name = counted ? sentence.substring(0, m.start()).trim() : sentence;
        String unit = counted ? sentence.substring(m.end()).trim() : "";
        List<JsonObject> same = new ArrayList<>(), holding = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCTS)) {
            String productName = str(p, "productName");
            if (productName.equalsIgnoreCase(name)) same.add(p);
            else if (!name.isEmpty() && productName.toLowerCase().contains(name.toLowerCase())) holding.add(p);
        }
        List<JsonObject> hits = same.isEmpty() ? holding : same;
        JsonObject out = obj("voiceProductName", name, "type", hits.isEmpty() ? 0 : hits.size() == 1 ? 1 : 2);
        if (hits.size() != 1) return out;
        JsonObject product = hits.get(0);
        JsonObject line = null;
        for (JsonObject l : lines(corp, LINES, "cartId", num(body, "cartId"))) {
            if (num(l, "productId") == num(product, "productId")) line = l;
        }
        out.add("productExtend", obj("product", product.deepCopy(), "saleProduct", line == null ? null : line.deepCopy()));
        if (counted) out.addProperty("voiceQuantity", Double.parseDouble(m.group()));
        JsonArray units = product.has("unitList") && product.get("unitList").isJsonArray() ? product.getAsJsonArray("unitList") : new JsonArray();
        for (int i = 0; i < units.size(); i++) {
            if (!unit.isEmpty() && str(units.get(i).getAsJsonObject(), "unitName").equalsIgnoreCase(unit)) {
                out.addProperty("voiceUnitIndex", i);
            }
        }
        return out;
    }

    /**
     * A payment by the customer's pay code (order_micro_pay) or by the company's code shown to the
     * customer (order_scan_pay): the payment platform waits on the customer, so the order's payment
     * stays in progress (2) and the order unpaid; the status asked later is the same. An order not
     * stored is refused.
     */
    private JsonObject scanPay(long corp, JsonObject body) {
        JsonObject order = null;
        for (JsonObject o : store.all(corp, ORDERS)) {
            if (num(o, "orderId") == num(body, "orderId")) order = o;
        }
        if (order == null) throw BackendAuth.err(210001, "The order does not exist");
        if (!str(body, "authCode").isEmpty()) store.update(order, obj("authCode", str(body, "authCode"), "payStatus", 0));
        return obj("orderId", num(order, "orderId"), "payAmount", dbl(order, "receivable"), "payStatus", 2,
                "authCode", str(order, "authCode"), "thirdOrderId", "PAY" + num(order, "orderId"),
                "codeUri", "pay:" + corp + ":" + num(order, "orderId"));
    }

    /**
     * Find-from-photo: the stored products whose barcode the photo shows (read with zxing; nothing
     * else in a photo is recognized). matchStatus counts them; with one, the product and the cart's
     * line of it come along. A photo that shows no known barcode finds nothing (no data).
     */
    private JsonElement findFromPhoto(long corp, JsonObject body) {
        String code;
        try {
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(str(body, "imageBase64"));
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
            if (img == null) return com.google.gson.JsonNull.INSTANCE;
            int w = img.getWidth(), h = img.getHeight();
            int[] pixels = img.getRGB(0, 0, w, h, null, 0, w);
            code = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (java.io.IOException | com.google.zxing.NotFoundException | IllegalArgumentException e) {
            return com.google.gson.JsonNull.INSTANCE;
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : store.all(corp, PRODUCTS)) {
            boolean shows = false;
            JsonArray units = p.has("unitList") && p.get("unitList").isJsonArray() ? p.getAsJsonArray("unitList") : new JsonArray();
            for (JsonElement u : units) {
                JsonElement codes = u.getAsJsonObject().get("barcodeList");
                if (codes == null || !codes.isJsonArray()) continue;
                for (JsonElement b : codes.getAsJsonArray()) shows |= code.equals(str(b.getAsJsonObject(), "barcodeValue"));
            }
            if (shows) hits.add(p);
        }
        if (hits.isEmpty()) return com.google.gson.JsonNull.INSTANCE;
        JsonArray ids = new JsonArray();
        hits.forEach(p -> ids.add(num(p, "productId")));
        JsonObject out = obj("matchStatus", hits.size(), "productIdList", ids);
        if (hits.size() == 1) {
            JsonObject product = hits.get(0);
            out.add("product", product.deepCopy());
            for (JsonObject l : lines(corp, LINES, "cartId", num(body, "cartId"))) {
                if (num(l, "productId") == num(product, "productId")) out.add("saleProduct", l.deepCopy());
            }
        }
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

    /**
     * The cart's multiple-select edit: of the chosen lines (region 0: the ids; 1: all but excludeIds;
     * 2: those of the search text and category, but excludeIds), type 1 deletes them, type 2 sets
     * each detail's quantity, type 4 each detail's price; the cart's totals follow.
     */
    private void batchUpdate(long corp, JsonObject body) {
        long cartId = num(body, "cartId");
        List<Long> ids = ids(body, "ids"), excluded = ids(body, "excludeIds");
        String text = str(body, "searchContent");
        for (JsonObject line : lines(corp, LINES, "cartId", cartId)) {
            long id = num(line, "id");
            JsonObject product = product(corp, num(line, "productId"));
            boolean chosen = num(body, "region") == 0 ? ids.contains(id) : !excluded.contains(id)
                    && (num(body, "region") == 1 || ((text.isEmpty() || str(product, "productName").contains(text))
                    && (num(body, "categoryId") == 0 || num(product, "categoryId") == num(body, "categoryId"))));
            if (!chosen) continue;
            long type = num(body, "type");
            if (type == 1) {
                store.remove(corp, LINES, id);
                continue;
            }
            for (JsonElement e : line.getAsJsonArray("details")) {
                if (type == 2) e.getAsJsonObject().addProperty("quantity", dbl(body, "quantity"));
                if (type == 4) e.getAsJsonObject().addProperty("selectPrice", dbl(body, "price"));
            }
            fillLine(line, id);
        }
        recompute(corp, cartId);
    }

    /** The bulk order's groups of the chosen products (includeIds, or all but excludeIds): one, without specs. */
    private JsonArray bulkGroups(long corp, JsonObject body) {
        List<Long> included = ids(body, "includeIds"), excluded = ids(body, "excludeIds");
        JsonArray products = new JsonArray();
        for (JsonObject p : store.all(corp, PRODUCTS)) {
            long id = num(p, "productId");
            if (num(body, "region") == 1 ? !excluded.contains(id) : included.contains(id)) {
                products.add(obj("productId", id, "productName", str(p, "productName"), "productNo", str(p, "productNo")));
            }
        }
        JsonArray out = new JsonArray();
        if (products.size() > 0) out.add(obj("productList", products, "specs", new JsonArray(), "allElementIds", new JsonArray()));
        return out;
    }

    /**
     * One bulk-order group: each of its products gets the group's quantity in its first unit, at the
     * fixed price (priceType 2) or the percent of its price of the price type; added to the product's
     * line of the cart when it has one in that unit, else as a new line.
     */
    private void bulkAdd(long corp, long cartId, JsonObject group) {
        double qty = 0;
        for (JsonElement d : group.getAsJsonArray("details")) qty += dbl(d.getAsJsonObject(), "quantity");
        for (JsonElement e : group.getAsJsonArray("productIds")) {
            JsonObject product = product(corp, BackendStore.asLong(e));
            if (product == null || qty == 0) continue;
            JsonObject unit = product.getAsJsonArray("unitList").get(0).getAsJsonObject();
            double price = dbl(group, "price");
            if (num(group, "priceType") != 2) {
                JsonArray prices = unit.has("priceList") && unit.get("priceList").isJsonArray() ? unit.getAsJsonArray("priceList") : new JsonArray();
                price = 0;
                for (JsonElement pe : prices) {
                    JsonObject p = pe.getAsJsonObject();
                    if (price == 0 || num(p, "priceTypeId") == num(group, "priceTypeId")) price = dbl(p, "price");
                }
                price = round(price * dbl(group, "percent"));
            }
            JsonObject line = null;
            for (JsonObject l : lines(corp, LINES, "cartId", cartId)) {
                if (num(l, "productId") == num(product, "productId")) line = l;
            }
            JsonObject detail = line == null ? null : line.getAsJsonArray("details").get(0).getAsJsonObject();
            if (detail != null && num(detail, "unitIndex") == 0) {
                detail.addProperty("quantity", dbl(detail, "quantity") + qty);
            } else {
                line = add(corp, LINES, obj("cartId", cartId, "productId", num(product, "productId"),
                        "productName", str(product, "productName")));
                JsonArray details = new JsonArray();
                details.add(obj("quantity", qty, "selectPrice", price, "price", price, "unitIndex", 0,
                        "unitName", str(unit, "unitName"), "unitRatio", 1, "priceUnitIndex", 0,
                        "priceUnitName", str(unit, "unitName"), "priceUnitRatio", 1, "priceTypeId", num(group, "priceTypeId")));
                line.add("details", details);
                line.addProperty("saleProductId", num(line, "id"));
            }
            fillLine(line, num(line, "id"));
        }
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
        return obj("saleOrder", order.deepCopy(), "shoppingCart", nextCart(corp, cart),
                "stockLackRemind", stockLack(corp, lines, num(body, "warehouseId")));
    }

    /**
     * Whether checkout reminds of a stock lack: with the warehouse setting's replenishment reminder on
     * (moduleFlag 64), a line wants more than its product's stock in the order's warehouse (none named: the first).
     */
    boolean stockLack(long corp, List<JsonObject> lines, long warehouseId) {
        JsonObject setting = store.all(corp, BackendAuth.SETTING).stream().findFirst().orElse(new JsonObject());
        long w = warehouseId != 0 ? warehouseId : store.all(corp, "corp/warehouse").stream().findFirst().map(x -> num(x, "id")).orElse(0L);
        return (num(setting, "moduleFlag") & 64) != 0 && lines.stream().anyMatch(l -> {
            JsonObject p = product(corp, num(l, "productId"));
            return p != null && dbl(l, "totalQty") > WarehouseRules.stockOf(p, w);
        });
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
            JsonObject row = obj("product", product == null ? null : product.deepCopy(), "saleProduct", line.deepCopy(),
                    "id", num(line, "id"));
            JsonObject cart = store.find(corp, CART, num(line, "cartId"));
            long customerId = cart == null ? 0 : num(cart, "customerId");
            List<JsonObject> sold = customerId == 0 ? List.of() : saleHistory(corp, customerId, num(line, "productId"));
            if (!sold.isEmpty()) { // the customer's latest sale of the product
                JsonObject last = sold.get(0);
                row.add("productLastPrice", obj("productId", num(line, "productId"), "customerId", customerId,
                        "saleTime", num(last, "completeStatusTime"), "selectPrice", dbl(last, "factPrice"), "price", dbl(last, "factPrice"),
                        "unitName", str(last, "unitName"), "unitQuantity", dbl(last, "quantity"), "lastQuantity", dbl(last, "quantity"),
                        "priceUnitName", str(last, "unitName"), "totalQuantity", dbl(last, "quantity")));
            }
            out.add(row);
        }
        return out;
    }

    /** The customer's sales of the product (flow/last_price/sale/list rows): one per stored order line, newest first. */
    private List<JsonObject> saleHistory(long corp, long customerId, long productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : store.all(corp, ORDERS)) {
            if (num(order, "customerId") != customerId) continue;
            for (JsonObject line : lines(corp, ORDER_LINES, "orderId", num(order, "id"))) {
                if (num(line, "productId") != productId) continue;
                JsonObject d = line.has("details") && line.getAsJsonArray("details").size() > 0
                        ? line.getAsJsonArray("details").get(0).getAsJsonObject() : new JsonObject();
                double price = dbl(d, "selectPrice");
                out.add(obj("orderId", num(order, "id"), "orderNum", str(order, "orderNum"),
                        "completeStatusTime", num(order, "completeStatusTime"), "orderStatus", num(order, "orderStatus"),
                        "quantity", dbl(line, "totalQty"), "quantityOfBaseUnit", dbl(line, "totalQty"),
                        "amount", dbl(line, "amount"), "factPrice", price, "maxPrice", price, "minPrice", price,
                        "unitName", str(d, "unitName"), "priceUnitName", str(d, "unitName")));
            }
        }
        out.sort((a, b) -> Long.compare(num(b, "orderId"), num(a, "orderId")));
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

    /** The ids the body names under key (one or a list), keyList, keys or ids. */
    private static List<Long> ids(JsonObject body, String key) {
        List<Long> out = new ArrayList<>();
        if (num(body, key) != 0) out.add(num(body, key));
        for (String k : new String[]{key, key + "List", key + "s", "ids"}) {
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

    /** The scene issued under this code id: its company and what its extra names (none found: empty). */
    private JsonObject decodeScene(String scene) {
        long id;
        try {
            id = Long.parseLong(scene.trim());
        } catch (NumberFormatException e) {
            return new JsonObject();
        }
        JsonObject code = store.findInAnyCompany("corp/wx_code", id);
        if (code == null) return new JsonObject();
        JsonObject extra;
        try {
            extra = com.google.gson.JsonParser.parseString(str(code, "extra")).getAsJsonObject();
        } catch (RuntimeException e) {
            extra = new JsonObject();
        }
        return obj("corpId", num(code, "corpId"), "type", num(code, "type"), "orderId", num(extra, "orderId"),
                "customerId", num(extra, "customerId"), "productId", num(extra, "productId"), "staffId", num(extra, "staffId"));
    }
}
