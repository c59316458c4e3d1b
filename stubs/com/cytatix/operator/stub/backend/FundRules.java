// Stand-in for the company's backend (part of the loopback test server): the funds area's server
// rules (jobs L203-L209). Income and expense types get their own type code (custom codes start at
// 100); a hand-entered flow (flow/financeflow/save_custom_flow) becomes a finance flow of the
// customer kind (financeType 3) carrying its type's name, signed amount (expenses negative) and
// pay type; the fund lists page the stored flows newest first with the income and expense totals;
// confirming marks the flow confirmed by the signed-in staff member; deleting removes it.
package com.cytatix.operator.stub.backend;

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
            default:
                return null;
        }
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
                "payTime", time, "createTime", time, "confirmStatus", 0, "orderMark", 0);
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

    private static JsonObject data(JsonElement e) {
        return obj("data", e);
    }
}
