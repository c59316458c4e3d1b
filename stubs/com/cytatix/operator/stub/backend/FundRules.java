// Stand-in for the company's backend (part of the loopback test server): the funds area's server
// rules (jobs L203-L209). Income and expense types get their own type code (custom codes start at
// 100); a hand-entered flow (flow/financeflow/save_custom_flow) becomes a finance flow of the
// customer kind (financeType 3) carrying its type's name, signed amount (expenses negative) and
// pay type; the fund lists page the stored flows newest first with the income and expense totals;
// confirming marks the flow confirmed by the signed-in staff member; deleting removes it.
// Common jobs (B19, T289-T290): the published bulletins make the bulletin config (the notice and
// layer bulletins in their time window) and each staff member's messages by type, unread until
// the member marks them read. The update check answers the newest stored release above the
// app's version (none: nothing to download). Share codes and their QR codes are SettingRules'.
// Reports (M211-M212): the products sold and each product's sale flow come from the completed
// sales orders' lines (SalesRules' orders) in the asked time range.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class FundRules implements AreaRules {

    static final String FLOW_TYPE = "corp/finance_flow_type";
    static final String FLOW = "flow/financeflow";
    /** Bulletins the vendor publishes (put in with corp 0, or for one company) and who has read them. */
    static final String BULLETIN = "basic/bulletin";
    private static final String READ = "basic/bulletin/msg";
    /** App releases (put in with corp 0). */
    static final String RELEASE = "basic/app_release";
    /** Custom income/expense type codes start here (FinanceFlow.isCustomFlowType). */
    private static final int FIRST_CUSTOM_TYPE = 100;
    private static final int CUSTOMER_FINANCE = 3;
    private static final int CUSTOM_INCOME = 6;
    private static final int CUSTOM_EXPENDITURE = 7;

    private final BackendStore store;

    FundRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        return handle(path, body, corp, 0);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp, long staffId) {
        switch (path) {
            case FLOW_TYPE + "/add":
                addFlowType(corp, body);
                return new JsonObject();
            case FLOW_TYPE + "/list":
                return data(list(store.all(corp, FLOW_TYPE), t -> !body.has("type") || num(t, "type") == num(body, "type")));
            case FLOW_TYPE + "/update": {
                JsonObject t = store.find(corp, FLOW_TYPE, num(body, "flowTypeId"));
                if (t != null) {
                    store.update(t, obj("flowTypeName", str(body, "flowTypeName"), "shareCostType", num(body, "shareCostType")));
                }
                return new JsonObject();
            }
            case FLOW_TYPE + "/delete":
                store.remove(corp, FLOW_TYPE, num(body, "flowTypeId"));
                return new JsonObject();
            case FLOW + "/exist":
                return obj("data", store.all(corp, FLOW).stream().anyMatch(f -> num(f, "flowType") == num(body, "flowType")));
            case FLOW + "/save_custom_flow":
                saveCustomFlow(corp, body);
                return new JsonObject();
            case FLOW + "/search/merge/param":
                return page(corp, body, f -> true);
            case FLOW + "/search/param":
                return page(corp, body, f -> amount(f).signum() >= 0);
            case "flow/stockfinanceflow/search/param":
                return page(corp, body, f -> amount(f).signum() < 0);
            case FLOW + "/query/id":
            case "flow/stockfinanceflow/query/id":
                return data(flow(corp, body).deepCopy());
            case FLOW + "/confirm": {
                JsonObject f = flow(corp, body);
                JsonObject staff = store.find(corp, BackendAuth.STAFF, staffId);
                store.update(f, obj("confirmStatus", 1, "confirmId", staffId,
                        "confirmName", staff == null ? "" : str(staff, "staffName"), "confirmTime", System.currentTimeMillis()));
                return new JsonObject();
            }
            case FLOW + "/delete_custom_flow":
                store.remove(corp, FLOW, num(flow(corp, body), "id"));
                return new JsonObject();
            case FLOW + "/update": {
                JsonObject f = flow(corp, body);
                JsonObject changes = new JsonObject();
                for (String k : new String[]{"payTypeId", "payTypeName", "remark", "imageUri"}) {
                    if (body.has(k) && !body.get(k).isJsonNull()) changes.add(k, body.get(k));
                }
                store.update(f, changes);
                return new JsonObject();
            }
            case FLOW + "/print_detail/query": {
                JsonObject f = flow(corp, body);
                JsonObject st = store.find(corp, "corp/store", num(f, "storeId"));
                return data(obj("financeFlow", f.deepCopy(), "storeAddress", st == null ? "" : str(st, "storeAddr"),
                        "storeFullAddress", st == null ? "" : str(st, "storeAddr")));
            }
            case BULLETIN + "/config":
                return data(bulletinConfig(corp));
            case BULLETIN + "/query_one":
                return data(bulletins(corp).stream().filter(b -> num(b, "bulletinId") == num(body, "bulletinId")).findFirst()
                        .map(JsonObject::deepCopy).orElseThrow(() -> BackendAuth.err(100001, "The bulletin does not exist")));
            case BULLETIN + "/msg/page_list": {
                List<JsonObject> rows = bulletins(corp).stream().filter(b -> num(b, "type") == num(body, "type"))
                        .sorted(Comparator.comparingLong((JsonObject b) -> num(b, "startTime")).reversed())
                        .map(b -> message(corp, staffId, b)).collect(Collectors.toList());
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, body);
                return out;
            }
            case BULLETIN + "/msg/query_summary": {
                long[] unread = new long[4];
                bulletins(corp).stream().filter(b -> num(b, "type") >= 0 && num(b, "type") < 4 && !read(corp, staffId, b))
                        .forEach(b -> unread[(int) num(b, "type")]++);
                return data(obj("systemCount", unread[0], "activityCount", unread[1], "functionCount", unread[2],
                        "productChangeCount", unread[3], "protocolCount", 0, "borrowCount", 0));
            }
            case BULLETIN + "/msg/mark":
                bulletins(corp).stream().filter(b -> num(body, "type") == 1 ? num(b, "type") == num(body, "bulletinType")
                        : num(b, "bulletinId") == num(body, "bulletinId")).filter(b -> !read(corp, staffId, b))
                        .forEach(b -> store.put(corp, READ, obj("staffId", staffId, "bulletinId", num(b, "bulletinId"))));
                return new JsonObject();
            case "stats/stats/query_by_product": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, productStats(corp, body), body);
                return out;
            }
            case "flow/saleorderflow/search/param": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, saleFlows(corp, body), body);
                return out;
            }
            case "basic/app_release/query/force_upgrade":
                return data(newerRelease(body));
            default:
                return null;
        }
    }

    /** The completed sales orders' product lines (SalesRules' order/sale_order/product) in the request's time range, each with its order. */
    private List<JsonObject[]> soldLines(long corp, JsonObject body) {
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject order : store.all(corp, SalesRules.ORDERS)) {
            long t = num(order, "completeStatusTime");
            if (num(body, "startTime") != 0 && t < num(body, "startTime") || num(body, "endTime") != 0 && t > num(body, "endTime")) continue;
            store.all(corp, SalesRules.ORDER_LINES).stream().filter(l -> num(l, "orderId") == num(order, "orderId"))
                    .forEach(l -> out.add(new JsonObject[]{order, l}));
        }
        return out;
    }

    /** ProductStat per product sold: quantity (in its base unit), receivable and order count summed from its lines. */
    private List<JsonObject> productStats(long corp, JsonObject body) {
        java.util.Map<Long, JsonObject> byProduct = new java.util.LinkedHashMap<>();
        java.util.Map<Long, java.util.Set<Long>> orders = new java.util.HashMap<>();
        String text = str(body, "searchText");
        for (JsonObject[] ol : soldLines(corp, body)) {
            JsonObject line = ol[1];
            if (!text.isEmpty() && !str(line, "productName").contains(text)) continue;
            JsonObject stat = byProduct.computeIfAbsent(num(line, "productId"), id -> obj("productId", id,
                    "productName", str(line, "productName"), "productNo", str(line, "productNo"), "quantity", 0, "quantityOfBaseUnit", 0, "receivable", 0));
            stat.addProperty("quantity", dec(stat, "quantity").add(dec(line, "totalQty")));
            stat.addProperty("quantityOfBaseUnit", dec(stat, "quantityOfBaseUnit").add(dec(line, "totalQty")));
            stat.addProperty("receivable", dec(stat, "receivable").add(dec(line, "amount")));
            orders.computeIfAbsent(num(line, "productId"), id -> new java.util.HashSet<>()).add(num(ol[0], "orderId"));
            stat.addProperty("orderCount", orders.get(num(line, "productId")).size());
        }
        return new ArrayList<>(byProduct.values());
    }

    /** SaleFlow per sold line of the posted product, newest first, after the paging cursor. */
    private List<JsonObject> saleFlows(long corp, JsonObject body) {
        Set<String> excluded = strings(body.get("excludeIds"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] ol : soldLines(corp, body)) {
            JsonObject order = ol[0], line = ol[1];
            if (num(line, "productId") != num(body, "productId") || excluded.contains(String.valueOf(num(line, "id")))
                    || num(body, "maxTime") != 0 && num(order, "completeStatusTime") > num(body, "maxTime")) continue;
            JsonObject detail = line.has("details") && line.getAsJsonArray("details").size() > 0
                    ? line.getAsJsonArray("details").get(0).getAsJsonObject() : new JsonObject();
            out.add(obj("id", num(line, "id"), "completeStatusTime", num(order, "completeStatusTime"),
                    "customerName", str(order, "customerName"), "customerCompany", str(order, "customerCompany"),
                    "remark", str(line, "remark"), "factPrice", dec(detail, "selectPrice"), "unitName", str(detail, "unitName"),
                    "priceUnitName", str(detail, "priceUnitName"), "quantity", dec(line, "totalQty"), "amount", dec(line, "amount")));
        }
        out.sort(Comparator.comparingLong((JsonObject f) -> num(f, "completeStatusTime")).reversed());
        return out;
    }

    private static BigDecimal dec(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** The newest release (put in under basic/app_release, corp 0) for the posted platform above the posted version, or none. */
    private JsonObject newerRelease(JsonObject body) {
        return store.all(0, RELEASE).stream().filter(r -> num(r, "platform") == num(body, "platform"))
                .filter(r -> compareVersions(str(r, "releaseCode"), str(body, "releaseCode")) > 0)
                .max((a, b) -> compareVersions(str(a, "releaseCode"), str(b, "releaseCode")))
                .map(r -> obj("forceUpgradeFlag", num(r, "forceUpgradeFlag"), "appReleaseEntity", r.deepCopy()))
                .orElse(new JsonObject());
    }

    /** "7.8.56" against "7.10.1", number by number. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? BackendStore.asLong(new com.google.gson.JsonPrimitive(x[i])) : 0;
            long q = i < y.length ? BackendStore.asLong(new com.google.gson.JsonPrimitive(y[i])) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** The bulletins published to every company (corp 0) and to this one. */
    private List<JsonObject> bulletins(long corp) {
        List<JsonObject> out = new ArrayList<>(store.all(0, BULLETIN));
        if (corp != 0) out.addAll(store.all(corp, BULLETIN));
        return out;
    }

    private boolean read(long corp, long staffId, JsonObject bulletin) {
        return store.all(corp, READ).stream().anyMatch(r -> num(r, "staffId") == staffId && num(r, "bulletinId") == num(bulletin, "bulletinId"));
    }

    /** A bulletin as the staff member's message (BulletinStaffMsg), read (msgStatus 1) once marked. */
    private JsonObject message(long corp, long staffId, JsonObject b) {
        return obj("bulletinMsgId", num(b, "bulletinId"), "bulletinId", num(b, "bulletinId"), "bulletinType", num(b, "type"),
                "subType", num(b, "subType"), "staffId", staffId, "title", str(b, "title"), "pulletinContent", str(b, "pulletinContent"),
                "pulletinRemark", str(b, "pulletinRemark"), "detailImage", b.get("detailImage"), "detailUri", b.get("detailUri"),
                "msgStatus", read(corp, staffId, b) ? 1 : 0, "createTime", num(b, "startTime"), "modifyTime", num(b, "modifyTime"));
    }

    /** BulletinConfig: the newest bulletins in their time window for the notice (position bit 1) and the layer (bit 8) places. */
    private JsonObject bulletinConfig(long corp) {
        long now = System.currentTimeMillis();
        List<JsonObject> live = bulletins(corp).stream().filter(b -> num(b, "startTime") <= now && now <= num(b, "endTime"))
                .sorted(Comparator.comparingLong((JsonObject b) -> num(b, "startTime")).reversed()).collect(Collectors.toList());
        JsonObject out = new JsonObject();
        live.stream().filter(b -> (num(b, "position") & 1) != 0).findFirst().ifPresent(b -> out.add("systemBulletin", b.deepCopy()));
        live.stream().filter(b -> (num(b, "position") & 8) != 0).findFirst().ifPresent(b -> out.add("layerBulletin", b.deepCopy()));
        out.add("appNavigation", list(live, b -> (num(b, "position") & 2) != 0));
        return out;
    }

    /** A type of income (1) or expense (2) with the next free custom type code. */
    private void addFlowType(long corp, JsonObject body) {
        if (str(body, "flowTypeName").isBlank()) {
            throw BackendAuth.err(100001, "The type name is empty");
        }
        long code = store.all(corp, FLOW_TYPE).stream().mapToLong(t -> num(t, "flowType")).max().orElse(FIRST_CUSTOM_TYPE - 1) + 1;
        store.put(corp, FLOW_TYPE, obj("type", num(body, "type"), "flowType", code,
                "flowTypeName", str(body, "flowTypeName"), "shareCostType", num(body, "shareCostType"), "flowTag", 0));
    }

    /** AddCustomFlow -> FinanceFlow: type 1 income (positive), type 2 expense (negative). */
    private void saveCustomFlow(long corp, JsonObject body) {
        BigDecimal amount = body.has("amount") ? body.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
        if (amount.signum() <= 0) {
            throw BackendAuth.err(100001, "The amount must be greater than 0");
        }
        boolean expense = num(body, "type") == 2;
        JsonObject type = store.all(corp, FLOW_TYPE).stream().filter(t -> num(t, "flowType") == num(body, "flowType"))
                .findFirst().orElseThrow(() -> BackendAuth.err(100001, "The income/expense type does not exist"));
        long id = store.newId();
        long time = num(body, "createTime") != 0 ? num(body, "createTime") : System.currentTimeMillis();
        JsonObject flow = obj("id", id, "financeId", String.valueOf(id), "financeType", CUSTOMER_FINANCE,
                "bizType", expense ? CUSTOM_EXPENDITURE : CUSTOM_INCOME, "customType", num(body, "type"),
                "flowType", num(type, "flowType"), "flowTypeName", str(type, "flowTypeName"),
                "amount", expense ? amount.negate() : amount, "payTypeId", num(body, "payTypeId"),
                "payTypeName", str(body, "payTypeName"), "storeId", num(body, "storeId"), "storeName", str(body, "storeName"),
                "remark", str(body, "remark"), "followId", num(body, "followId"), "followName", str(body, "followName"),
                "followerId", num(body, "followId"), "followerName", str(body, "followName"),
                "payTime", time, "createTime", time, "confirmStatus", 0, "orderMark", 0, "orderNum", "LS" + id); // its flow number
        if (body.has("imageUri") && !body.get("imageUri").isJsonNull()) flow.add("imageUri", body.get("imageUri"));
        if (expense) {
            flow.add("receiver", body.get("receiver"));
            if (num(body, "receiverId") != 0) flow.addProperty("receiverId", num(body, "receiverId"));
        } else {
            flow.add("payer", body.get("payer"));
            if (num(body, "payerId") != 0) flow.addProperty("payerId", num(body, "payerId"));
        }
        store.put(corp, FLOW, flow);
    }

    /** A page of the stored flows that pass kind and the request's filters, newest first, with their totals. */
    private JsonObject page(long corp, JsonObject body, Predicate<JsonObject> kind) {
        Set<String> excluded = strings(body.get("excludeIds"));
        Set<String> customTypes = strings(body.get("customFlowTypes"));
        Set<String> bizTypes = strings(body.get("bizTypes"));
        String text = str(body, "searchText");
        List<JsonObject> rows = store.all(corp, FLOW).stream().filter(kind)
                .filter(f -> num(body, "startTime") == 0 || num(f, "payTime") >= num(body, "startTime"))
                .filter(f -> num(body, "endTime") == 0 || num(f, "payTime") <= num(body, "endTime"))
                .filter(f -> num(body, "maxTime") == 0 || num(f, "payTime") <= num(body, "maxTime"))
                .filter(f -> !excluded.contains(str(f, "financeId")))
                .filter(f -> num(body, "payTypeId") == 0 || num(f, "payTypeId") == num(body, "payTypeId"))
                .filter(f -> num(body, "storeId") <= 0 || num(f, "storeId") == num(body, "storeId"))
                .filter(f -> !body.has("confirmStatus") || body.get("confirmStatus").isJsonNull()
                        || num(f, "confirmStatus") == num(body, "confirmStatus"))
                .filter(f -> customTypes.isEmpty() && bizTypes.isEmpty()
                        || customTypes.contains(String.valueOf(num(f, "flowType"))) || bizTypes.contains(String.valueOf(num(f, "bizType"))))
                .filter(f -> text.isEmpty() || (str(f, "flowTypeName") + str(f, "remark") + str(f, "payer") + str(f, "receiver")).contains(text))
                .sorted(Comparator.comparingLong((JsonObject f) -> num(f, "payTime")).reversed())
                .collect(Collectors.toList());
        BigDecimal income = BigDecimal.ZERO, expense = BigDecimal.ZERO;
        for (JsonObject f : rows) {
            if (amount(f).signum() >= 0) income = income.add(amount(f));
            else expense = expense.add(amount(f));
        }
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", obj("incomeAmount", income, "expendAmount", expense));
        return out;
    }

    private JsonObject flow(long corp, JsonObject body) {
        String id = str(body, "financeId");
        return store.all(corp, FLOW).stream().filter(f -> str(f, "financeId").equals(id)).findFirst()
                .orElseThrow(() -> BackendAuth.err(100001, "The flow does not exist"));
    }

    private static BigDecimal amount(JsonObject f) {
        return f.has("amount") ? f.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
    }

    private static Set<String> strings(JsonElement e) {
        if (e == null || !e.isJsonArray()) return Set.of();
        List<String> out = new ArrayList<>();
        e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        return Set.copyOf(out);
    }

    private static JsonArray list(List<JsonObject> rows, Predicate<JsonObject> keep) {
        JsonArray arr = new JsonArray();
        rows.stream().filter(keep).forEach(r -> arr.add(r.deepCopy()));
        return arr;
    }
}
