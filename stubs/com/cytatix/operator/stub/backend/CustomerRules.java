// Stand-in for the company's backend (part of the loopback test server): the customer area's server
// rules. A customer is kept as the app posts it ({customerEntity, addressEntity}) with the ids the
// server gives; its address list, category, handler, company and trade figures (debt from the
// orders and clearings, prepaid balance from the top-ups and refunds) are worked out from what is
// stored whenever a customer is read.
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

/**
 * Answers the customer area's request paths from a BackendStore partitioned by corp, and returns
 * null for any path it does not know. Customers are kept as posted records around a customerEntity
 * object. The paths that return a customer pass it through view, which adds the stored addresses,
 * the handler and category names, and the figures that trade sums from balance flows, uncancelled
 * orders and the initial debt. Debt clearing raises each order's received amount and saves a
 * settle record; obsolete later subtracts that record's detailOrders again. Merging and the
 * company paths change the customerId and companyId fields on stored records.
 */
final class CustomerRules implements AreaRules {

    static final String CUSTOMER = "crm/customer/customer";
    static final String ADDRESS = "crm/customer/address";
    static final String COMPANY = "crm/customer_company";
    static final String ORDERS = "order/sale_order";
    /** Balance flows: one per top-up or refund part (paid, given), signed. */
    static final String BALANCE_FLOW = "flow/financeflow/customer_balance";
    /** Settle records: one per debt clearing, with what it paid on each order (orderId 0: the initial debt). */
    static final String SETTLE = "flow/settle_record";
    static final String ORDER_LINES = ORDERS + "/product";

    private static final String WALK_IN = "crm/customer/visitor";
    private static final int WALK_IN_STATUS = 4;

    private final BackendStore store;

    CustomerRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case "crm/customer/customer/register":
                return data(view(corp, register(corp, body)));
            case "crm/customer/customer/update":
                update(corp, body);
                return new JsonObject();
            case "crm/customer/customer/query":
                JsonObject c = customer(corp, num(body, "customerId"));
                return c == null ? new JsonObject() : data(view(corp, c)); // none: no data
            case "crm/customer/customer/query_by_page_v2":
                return page(corp, body);
            case "crm/customer/search_return_ids": { // every customer the list's filter finds, not one page
                JsonObject all = body.deepCopy();
                all.addProperty("pageNum", 1);
                all.addProperty("pageSize", 0); // 0: all rows on the one page
                JsonArray ids = new JsonArray();
                page(corp, all).getAsJsonArray("data").forEach(r -> ids.add(num(entity(r.getAsJsonObject()), "customerId")));
                return data(ids);
            }
            case "crm/customer/customer/gathering_or_refund_v2":
                return data(balanceChange(corp, body));
            case "crm/customer/customer/finance":
                return data(trade(corp, num(body, "customerId")));
            case "flow/financeflow/customer_balance_detail":
                return balanceFlows(corp, body);
            case "crm/customer/address_count_check": // room for another address: an empty message (the edition's limit is the real server's own)
                return data(obj("result", true, "msg", ""));
            case "crm/customer/delete_address":
                addresses(corp, num(body, "customerId")).forEach(a -> {
                    if (num(a, "id") == num(body, "addressId")) store.remove(corp, ADDRESS, num(a, "id"));
                });
                return new JsonObject();
            case "crm/customer_tag/list": { // each tag with the name of its price type (the product setting's)
                JsonArray types = new JsonArray(), tags = new JsonArray();
                store.all(corp, BackendAuth.PRODUCT_SETTING).forEach(s -> types.addAll(s.getAsJsonArray("priceTypeList")));
                for (JsonObject tag : store.all(corp, "crm/customer_tag")) {
                    JsonObject row = tag.deepCopy();
                    types.forEach(p -> {
                        if (num(p.getAsJsonObject(), "priceTypeId") == num(tag, "priceTypeId")) {
                            row.addProperty("priceTypeName", str(p.getAsJsonObject(), "priceTypeName"));
                        }
                    });
                    tags.add(row);
                }
                return data(tags);
            }
            case "crm/customer_tag/count_check": // room for another tag: an empty message (the edition's limit is the real server's own)
                return data(obj("result", true, "msg", ""));
            case "crm/customer_tag/used_customer_count": {
                long tagId = num(body, "tagId");
                JsonObject setting = store.all(corp, BackendAuth.SETTING).stream().findFirst().orElse(new JsonObject());
                return data(obj("tagCustomerCount", customers(corp).stream().filter(r -> num(entity(r), "customerTagId") == tagId).count(),
                        "customerTagIdUsed", num(setting, "customerTagId") == tagId ? 1 : 0,
                        "guestTagIdUsed", num(setting, "guestTagId") == tagId ? 1 : 0));
            }
            case COMPANY + "/create_or_update":
                saveCompany(corp, body);
                return new JsonObject();
            case COMPANY + "/query": {
                JsonObject company = store.find(corp, COMPANY, num(body, "companyId"));
                return company == null ? new JsonObject() : data(companyView(corp, company));
            }
            case COMPANY + "/query_members": {
                JsonArray members = new JsonArray();
                members(corp, num(body, "companyId")).forEach(m -> members.add(view(corp, m)));
                return obj("data", members, "extend", obj("companyMembers", members.size()));
            }
            case COMPANY + "/match_members": { // customers of no company that carry its name
                JsonObject company = store.find(corp, COMPANY, num(body, "companyId"));
                JsonArray out = new JsonArray();
                customers(corp).forEach(r -> {
                    if (company != null && num(entity(r), "companyId") == 0
                            && str(entity(r), "companyName").equals(str(company, "companyName"))) out.add(view(corp, r));
                });
                return data(out);
            }
            case COMPANY + "/add_member":
            case COMPANY + "/remove_member": {
                JsonObject company = store.find(corp, COMPANY, num(body, "companyId"));
                JsonObject member = customer(corp, num(body, "customerId"));
                if (company != null && member != null) {
                    boolean add = path.endsWith("add_member");
                    entity(member).addProperty("companyId", add ? num(company, "id") : 0);
                    entity(member).addProperty("companyName", add ? str(company, "companyName") : "");
                    refreshMembers(corp, num(company, "id"));
                }
                return new JsonObject();
            }
            case COMPANY + "/delete": {
                long companyId = num(body, "companyId");
                members(corp, companyId).forEach(m -> {
                    entity(m).addProperty("companyId", 0);
                    entity(m).addProperty("companyMembers", 0);
                });
                store.remove(corp, COMPANY, companyId);
                return new JsonObject();
            }
            case "crm/customer_modify/merge":
                merge(corp, num(body, "fromCustomerId"), num(body, "toCustomerId"));
                return new JsonObject();
            case "flow/financeflow/customer_finance":
                return financeFlows(corp, body, true);
            case "flow/financeflow/customer_finance_order_v1": { // by order: each row a sale entry
                JsonObject out = financeFlows(corp, body, false);
                JsonArray wrapped = new JsonArray();
                out.getAsJsonArray("data").forEach(r -> wrapped.add(obj("type", 0, "saleEntity", r)));
                out.add("data", wrapped);
                return out;
            }
            case ORDERS + "/debt_detail":
                return debtFlows(corp, body);
            case ORDERS + "/clear_arrears_by_pay":
            case ORDERS + "/clear_arrears_sale_order":
                clearDebt(corp, body);
                return new JsonObject();
            case SETTLE + "/list": {
                List<JsonObject> rows = new ArrayList<>();
                store.all(corp, SETTLE).forEach(r -> {
                    if (num(body, "customerId") <= 0 || num(r, "customerId") == num(body, "customerId")) rows.add(r);
                });
                java.util.Collections.reverse(rows); // newest first
                JsonObject out = new JsonObject();
                BackendStore.page(out, rows, body);
                return out;
            }
            case SETTLE + "/detail": {
                JsonObject r = store.find(corp, SETTLE, num(body, "settleId"));
                return r == null ? new JsonObject() : data(r.deepCopy());
            }
            case SETTLE + "/obsolete": // no refund record stands in the way: the clearing is undone at once, and only once
                if (store.all(corp, SETTLE).stream().anyMatch(r -> str(r, "mixId").equals(str(body, "mixId")) && num(r, "obsoleteTag") != 0)) {
                    throw BackendAuth.err(100001, "This settle record has already been voided");
                }
                store.all(corp, SETTLE).forEach(r -> {
                    if (str(r, "mixId").equals(str(body, "mixId")) && num(r, "obsoleteTag") == 0) obsolete(corp, r);
                });
                return data(new JsonArray());
            case "product/recently/list":
                return boughtProducts(corp, body);
            case "crm/customer/validate_del_customer": // refused while the customer owes
                if (dbl(trade(corp, num(body, "customerId")), "totalSaleDebt") > 0.005) {
                    throw BackendAuth.err(230015, "This customer still owes money and cannot be deleted");
                }
                return new JsonObject();
            case "crm/customer/match_customer_no":
                return data(customers(corp).stream().anyMatch(r -> num(entity(r), "customerId") != num(body, "customerId")
                        && str(entity(r), "customerNo").equals(str(body, "customerNo"))));
            default:
                return null;
        }
    }

    private JsonObject register(long corp, JsonObject body) {
        JsonObject rec = body.deepCopy();
        long id = store.newId();
        rec.addProperty("customerId", id);
        JsonObject e = entity(rec);
        e.addProperty("customerId", id);
        e.addProperty("corpId", corp);
        e.addProperty("createTime", System.currentTimeMillis());
        store.put(corp, CUSTOMER, rec);
        double initialBalance = dbl(e, "initialBalance");
        if (initialBalance != 0) {
            store.put(corp, BALANCE_FLOW, obj("customerId", id, "amount", initialBalance, "flowType", 2, "balanceType", 0,
                    "followId", num(e, "handlerStaffId")));
        }
        JsonObject a = rec.has("addressEntity") ? rec.getAsJsonObject("addressEntity") : new JsonObject();
        a.addProperty("customerId", id);
        if (!area(a).isEmpty() || !str(a, "address").isEmpty()) {
            a.addProperty("isDefault", 1);
            JsonObject stored = store.put(corp, ADDRESS, strip(a, "addressId"));
            a.addProperty("addressId", num(stored, "id"));
        }
        return rec;
    }

    /** customer/update: merges the posted entity and address; sysStatus bit 1 deletes the customer. */
    private void update(long corp, JsonObject body) {
        long id = num(entity(body), "customerId");
        JsonObject rec = customer(corp, id);
        if (rec == null) return;
        if ((num(entity(body), "sysStatus") & 1) != 0) {
            store.remove(corp, CUSTOMER, id);
            return;
        }
        JsonObject e = entity(rec);
        entity(body).entrySet().forEach(x -> e.add(x.getKey(), x.getValue().deepCopy()));
        if (body.has("addressEntity")) {
            JsonObject a = body.getAsJsonObject("addressEntity").deepCopy();
            a.addProperty("customerId", id);
            rec.add("addressEntity", a);
            JsonObject stored = num(a, "addressId") != 0 ? store.find(corp, ADDRESS, num(a, "addressId")) : null;
            if (stored != null) {
                store.update(stored, a);
            } else if (!area(a).isEmpty() || !str(a, "address").isEmpty()) {
                a.addProperty("isDefault", addresses(corp, id).isEmpty() ? 1 : 0);
                a.addProperty("addressId", num(store.put(corp, ADDRESS, strip(a, "addressId")), "id"));
            }
        }
        if (body.has("cloudWarehouseIds")) rec.add("cloudWarehouseIds", body.get("cloudWarehouseIds").deepCopy());
        store.update(rec, new JsonObject());
    }

    private JsonObject page(long corp, JsonObject body) {
        String text = str(body, "searchText");
        long category = body.has("categoryId") ? num(body, "categoryId") : -1;
        List<Long> include = ids(body, "includeIds");
        List<Long> exclude = ids(body, "excludeIds");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : customers(corp)) {
            JsonObject e = entity(r);
            long id = num(e, "customerId");
            boolean ok = text.isEmpty() || str(e, "customerName").contains(text) || str(e, "customerPhone").contains(text)
                    || str(e, "customerNo").contains(text) || str(e, "companyName").contains(text);
            ok &= category < 0 || num(e, "categoryId") == category;
            ok &= !body.has("includeIds") || body.get("includeIds").isJsonNull() || include.contains(id);
            ok &= !exclude.contains(id);
            if (ok) rows.add(view(corp, r));
        }
        java.util.Collections.reverse(rows); // newest first
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", obj("tourist", entity(walkIn(store, corp)).deepCopy())); // the company's walk-in customer
        return out;
    }

    /** The walk-in customer each company has apart from its customer list, made the first time it is asked for. */
    static JsonObject walkIn(BackendStore store, long corp) {
        if (store.all(corp, WALK_IN).isEmpty()) {
            long id = store.newId();
            store.put(corp, WALK_IN, obj("id", id, "customerId", id, "customerEntity",
                    obj("customerId", id, "customerName", "Walk-in customer", "customerStatus", WALK_IN_STATUS)));
        }
        return store.all(corp, WALK_IN).get(0);
    }

    /** A top-up (positive) or refund (negative): a balance flow for its paid part and one for its given part. */
    private JsonObject balanceChange(long corp, JsonObject body) {
        JsonObject last = new JsonObject();
        String[][] parts = {{"realAmount", "0"}, {"offerAmount", "1"}};
        for (String[] part : parts) {
            double amount = dbl(body, part[0]);
            if (amount == 0) continue;
            last = store.put(corp, BALANCE_FLOW, obj("customerId", num(body, "customerId"), "amount", amount,
                    "flowType", amount > 0 ? 3 : 4, "balanceType", Integer.parseInt(part[1]),
                    "payTypeId", num(body, "payTypeId"), "payTypeName", str(body, "payTypeName"),
                    "followId", num(body, "followId"), "followName", str(body, "followName"),
                    "remark", str(body, "remark"), "storeId", num(body, "storeId"),
                    "balanceFlowNum", "B" + store.newId()));
        }
        return last;
    }

    /** The customer's trade figures, from its initial values and the flows stored for it. */
    JsonObject trade(long corp, long customerId) {
        JsonObject c = customer(corp, customerId);
        JsonObject e = c == null ? new JsonObject() : entity(c);
        double real = 0;
        double given = 0;
        for (JsonObject f : flowsOf(corp, customerId)) {
            if (num(f, "balanceType") == 1) given += dbl(f, "amount");
            else real += dbl(f, "amount");
        }
        double sales = 0;
        double orderDebt = 0;
        long count = 0;
        long latest = 0;
        for (JsonObject o : store.all(corp, ORDERS)) {
            if (num(o, "customerId") != customerId || num(o, "obsoleteTag") != 0) continue;
            sales += dbl(o, "receivable");
            orderDebt += dbl(o, "receivable") - dbl(o, "received");
            count++;
            latest = Math.max(latest, num(o, "createTime"));
        }
        double debt = dbl(e, "initialDebt") + orderDebt;
        long settled = 0;
        for (JsonObject r : store.all(corp, SETTLE)) {
            if (num(r, "customerId") == customerId) settled = Math.max(settled, num(r, "createTime"));
        }
        return obj("customerId", customerId, "corpId", corp, "customerBalance", real + given, "realBalance", real,
                "offerBalance", given, "totalSaleDebt", debt, "salesDebt", orderDebt, "realClearAccountAmount", debt,
                "maxClearAccountAmount", debt, "salesAmount", sales, "salesOrderCount", count, "latestSalesTime", latest,
                "latestSettleTime", settled,
                "arrearSaleOrderStatus", orderDebt > 0.005);
    }

    private List<JsonObject> flowsOf(long corp, long customerId) {
        List<JsonObject> out = new ArrayList<>();
        store.all(corp, BALANCE_FLOW).forEach(f -> {
            if (num(f, "customerId") == customerId) out.add(f);
        });
        return out;
    }

    /**
     * The statement (finance flow) page: each order as what is due (flow type 0), what was paid on it
     * (type 1, negative), and in the flow view the balance top-ups and refunds (types 3 and 4); newest first.
     */
    private JsonObject financeFlows(long corp, JsonObject body, boolean withBalance) {
        long customerId = num(body, "customerId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.all(corp, ORDERS)) {
            if (num(o, "customerId") != customerId || num(o, "obsoleteTag") != 0) continue;
            long time = num(o, "createTime");
            rows.add(obj("flowType", 0, "orderId", num(o, "id"), "orderNum", str(o, "orderNum"), "amount", dbl(o, "receivable"),
                    "receivable", dbl(o, "receivable"), "received", dbl(o, "received"),
                    "debt", dbl(o, "receivable") - dbl(o, "received"), "followName", str(o, "followName"),
                    "payTime", time, "createTime", time));
            if (dbl(o, "received") != 0) {
                rows.add(obj("flowType", 1, "orderId", num(o, "id"), "orderNum", str(o, "orderNum"), "amount", -dbl(o, "received"),
                        "payTypeName", str(o, "payTypeName"), "followName", str(o, "followName"), "payTime", time, "createTime", time));
            }
        }
        for (JsonObject f : withBalance ? flowsOf(corp, customerId) : List.<JsonObject>of()) {
            JsonObject row = f.deepCopy();
            row.addProperty("payTime", num(f, "createTime"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(num(b, "payTime"), num(a, "payTime")));
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        return out;
    }

    /** The debt flow page: the initial debt, then each of the customer's orders with something still due, newest first. */
    private JsonObject debtFlows(long corp, JsonObject body) {
        long customerId = num(body, "customerId");
        JsonObject c = customer(corp, customerId);
        List<JsonObject> rows = new ArrayList<>();
        if (c != null && dbl(entity(c), "initialDebt") != 0) {
            rows.add(obj("type", 2, "customerId", customerId, "receivable", dbl(entity(c), "initialDebt"), "received", 0,
                    "createTime", num(entity(c), "createTime"), "completeStatusTime", num(entity(c), "createTime")));
        }
        for (JsonObject o : store.all(corp, ORDERS)) {
            if (num(o, "customerId") == customerId && num(o, "obsoleteTag") == 0 && dbl(o, "receivable") - dbl(o, "received") > 0.005) {
                JsonObject row = obj("type", 0, "orderId", num(o, "id"), "orderNum", str(o, "orderNum"),
                        "receivable", dbl(o, "receivable"), "received", dbl(o, "received"), "followName", str(o, "followName"),
                        "createTime", num(o, "createTime"), "completeStatusTime",
                        num(o, "completeStatusTime") != 0 ? num(o, "completeStatusTime") : num(o, "createTime"));
                rows.add(row);
            }
        }
        java.util.Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        return out;
    }

    /** The balance flow page: the customer's flows, by kind (1 paid, 2 given) and way (1 top-up, 2 refund), newest first. */
    private JsonObject balanceFlows(long corp, JsonObject body) {
        long kind = num(body, "balanceType");
        long way = num(body, "flowType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : flowsOf(corp, num(body, "customerId"))) {
            boolean ok = kind == 0 || num(f, "balanceType") == kind - 1;
            ok &= way == 0 || num(f, "flowType") == way + 2;
            ok &= num(body, "endTime") == 0 || num(f, "createTime") >= num(body, "startTime") && num(f, "createTime") <= num(body, "endTime");
            if (ok) rows.add(f);
        }
        java.util.Collections.reverse(rows);
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        return out;
    }

    /**
     * Clearing a customer's debt: what is paid on each order named (or, with none named, the payment
     * spread over the orders that still owe, oldest first, the rest on the initial debt) is added to
     * what the orders received; a settle record keeps the clearing.
     */
    private void clearDebt(long corp, JsonObject body) {
        long customerId = num(body, "customerId");
        JsonObject c = customer(corp, customerId);
        JsonArray details = new JsonArray();
        double total = 0;
        JsonArray named = body.has("arrearsSaleOrder") && body.get("arrearsSaleOrder").isJsonArray()
                ? body.getAsJsonArray("arrearsSaleOrder") : new JsonArray();
        double left = dbl(body, "payment");
        for (JsonObject o : store.all(corp, ORDERS)) {
            if (num(o, "customerId") != customerId || num(o, "obsoleteTag") != 0) continue;
            double owed = dbl(o, "receivable") - dbl(o, "received");
            double pay = 0;
            for (JsonElement e : named) {
                if (num(e.getAsJsonObject(), "orderId") == num(o, "id")) pay += dbl(e.getAsJsonObject(), "amount");
            }
            if (named.isEmpty()) {
                pay = Math.min(Math.max(owed, 0), left);
                left -= pay;
            }
            if (pay == 0) continue;
            o.addProperty("received", dbl(o, "received") + pay);
            details.add(obj("orderId", num(o, "id"), "orderNum", str(o, "orderNum"), "amount", pay, "mixType", 0,
                    "customerName", str(o, "customerName"), "createTime", num(o, "createTime")));
            total += pay;
        }
        if (named.isEmpty() && left > 0 && c != null && dbl(entity(c), "initialDebt") > 0) {
            double pay = Math.min(left, dbl(entity(c), "initialDebt"));
            entity(c).addProperty("initialDebt", dbl(entity(c), "initialDebt") - pay);
            details.add(obj("orderId", 0, "orderNum", "", "amount", pay, "mixType", 0));
            total += pay;
        }
        long id = store.newId();
        long now = System.currentTimeMillis();
        JsonArray payment = new JsonArray();
        payment.add(obj("amount", total, "financeNo", "F" + id, "financeId", "F" + id, "payTypeName", str(body, "payTypeName")));
        store.put(corp, SETTLE, obj("id", id, "mixId", "M" + id, "recordNo", "JZ" + id, "customerId", customerId,
                "customerName", c == null ? "" : str(entity(c), "customerName"), "customType", 1, "settleType", 1,
                "amount", total, "payTime", num(body, "payTime") != 0 ? num(body, "payTime") : now, "createTime", now,
                "followId", num(body, "followId"), "followName", str(body, "followName"), "remark", str(body, "remark"),
                "isEnableObsolete", 1, "obsoleteTag", 0, "detailOrders", details,
                "detailRecord", payment));
    }

    /** Undoes a clearing: each order gives back what it received from it, the initial debt what it lost. */
    private void obsolete(long corp, JsonObject record) {
        JsonObject c = customer(corp, num(record, "customerId"));
        for (JsonElement e : record.getAsJsonArray("detailOrders")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject o = num(d, "orderId") == 0 ? null : store.find(corp, ORDERS, num(d, "orderId"));
            if (o != null) o.addProperty("received", dbl(o, "received") - dbl(d, "amount"));
            else if (c != null) entity(c).addProperty("initialDebt", dbl(entity(c), "initialDebt") + dbl(d, "amount"));
        }
        record.addProperty("obsoleteTag", 1);
        record.addProperty("isEnableObsolete", 0);
    }

    /**
     * The products a customer bought (product/recently/list): one row per product of its orders'
     * lines, with what was bought in all (statisticsData), the latest sale (productLastPrice) and the
     * line of the asked-for cart that holds the product, if any; the totals in extend.
     */
    private JsonObject boughtProducts(long corp, JsonObject body) {
        long customerId = num(body, "customerId");
        java.util.Map<Long, JsonObject> rows = new java.util.LinkedHashMap<>();
        double amount = 0, count = 0;
        List<JsonObject> orders = new ArrayList<>(store.all(corp, ORDERS));
        orders.sort((a, b) -> Long.compare(num(b, "id"), num(a, "id"))); // newest first: its line is the last sale
        for (JsonObject o : orders) {
            if (num(o, "customerId") != customerId || num(o, "obsoleteTag") != 0) continue;
            for (JsonObject line : store.all(corp, ORDER_LINES)) {
                if (num(line, "orderId") != num(o, "id")) continue;
                long productId = num(line, "productId");
                JsonObject product = null;
                for (JsonObject p : store.all(corp, "product/product_v2")) {
                    if (num(p, "productId") == productId) product = p;
                }
                String text = str(body, "searchText");
                if (product == null || !text.isEmpty() && !str(product, "productName").contains(text)) continue;
                double qty = dbl(line, "totalQty"), sum = dbl(line, "amount");
                JsonObject row = rows.get(productId);
                if (row == null) {
                    JsonObject d = line.has("details") && line.getAsJsonArray("details").size() > 0
                            ? line.getAsJsonArray("details").get(0).getAsJsonObject() : new JsonObject();
                    row = obj("product", product.deepCopy(), "statisticsData", obj("customerId", customerId, "productId", productId,
                            "saleCount", 0, "saleAmount", 0, "saleEndTime", num(o, "createTime")),
                            "productLastPrice", obj("productId", productId, "customerId", customerId, "saleTime", num(o, "createTime"),
                                    "selectPrice", dbl(d, "selectPrice"), "price", dbl(d, "selectPrice"),
                                    "unitName", str(d, "unitName"), "unitIndex", num(d, "unitIndex"), "unitQuantity", dbl(d, "quantity"),
                                    "priceUnitName", str(d, "unitName"), "lastQuantity", qty));
                    for (JsonObject cartLine : store.all(corp, BackendAuth.CART + "/product")) {
                        if (num(cartLine, "cartId") == num(body, "cartId") && num(cartLine, "productId") == productId) {
                            row.add("saleProduct", cartLine.deepCopy());
                        }
                    }
                    rows.put(productId, row);
                }
                JsonObject stats = row.getAsJsonObject("statisticsData");
                stats.addProperty("saleCount", dbl(stats, "saleCount") + qty);
                stats.addProperty("saleAmount", dbl(stats, "saleAmount") + sum);
                amount += sum;
                count += qty;
            }
        }
        JsonObject out = new JsonObject();
        BackendStore.page(out, new ArrayList<>(rows.values()), body);
        out.add("extend", obj("totalCount", rows.size(), "totalSaleAmount", amount, "totalSaleCount", count));
        return out;
    }

    /** Merging: the kept customer takes over the other's addresses, balance flows, orders and initial debt. */
    private void merge(long corp, long fromId, long toId) {
        JsonObject from = customer(corp, fromId);
        JsonObject to = customer(corp, toId);
        if (from == null || to == null || fromId == toId) return;
        for (String resource : new String[]{ADDRESS, BALANCE_FLOW, ORDERS}) {
            store.all(corp, resource).forEach(r -> {
                if (num(r, "customerId") == fromId) {
                    r.addProperty("customerId", toId);
                    if (resource.equals(ORDERS)) r.addProperty("customerName", str(entity(to), "customerName"));
                    if (resource.equals(ADDRESS)) r.addProperty("isDefault", 0);
                }
            });
        }
        entity(to).addProperty("initialDebt", dbl(entity(to), "initialDebt") + dbl(entity(from), "initialDebt"));
        store.remove(corp, CUSTOMER, fromId);
    }

    /** A new company takes the customer that created it as its first member; a known one is changed. */
    private void saveCompany(long corp, JsonObject body) {
        JsonObject company = num(body, "companyId") != 0 ? store.find(corp, COMPANY, num(body, "companyId")) : null;
        if (company == null) {
            JsonObject rec = body.deepCopy();
            rec.remove("companyId");
            company = store.put(corp, COMPANY, rec);
            JsonObject creator = customer(corp, num(body, "createCustomerId"));
            if (creator != null) entity(creator).addProperty("companyId", num(company, "id"));
        } else {
            store.update(company, body);
        }
        members(corp, num(company, "id")).forEach(m -> entity(m).addProperty("companyName", str(body, "companyName")));
        refreshMembers(corp, num(company, "id"));
    }

    private void refreshMembers(long corp, long companyId) {
        List<JsonObject> members = members(corp, companyId);
        members.forEach(m -> entity(m).addProperty("companyMembers", members.size()));
        JsonObject company = store.find(corp, COMPANY, companyId);
        if (company != null) company.addProperty("companyMembers", members.size());
    }

    private List<JsonObject> members(long corp, long companyId) {
        List<JsonObject> out = new ArrayList<>();
        customers(corp).forEach(c -> {
            if (companyId != 0 && num(entity(c), "companyId") == companyId) out.add(c);
        });
        return out;
    }

    /** A company with its members' count and their balance and debt. */
    private JsonObject companyView(long corp, JsonObject company) {
        JsonObject out = company.deepCopy();
        double balance = 0;
        double debt = 0;
        List<JsonObject> members = members(corp, num(company, "id"));
        for (JsonObject m : members) {
            JsonObject t = trade(corp, num(entity(m), "customerId"));
            balance += dbl(t, "customerBalance");
            debt += dbl(t, "totalSaleDebt");
        }
        out.addProperty("companyMembers", members.size());
        out.addProperty("companyBalance", balance);
        out.addProperty("companyDebtAmount", debt);
        return out;
    }

    /** A customer as the app reads it: its addresses, names of what it links to, and trade figures. */
    private JsonObject view(long corp, JsonObject rec) {
        JsonObject out = rec.deepCopy();
        JsonObject e = entity(out);
        long id = num(e, "customerId");
        JsonArray list = new JsonArray();
        addresses(corp, id).forEach(a -> list.add(a.deepCopy()));
        out.add("addressList", list);
        JsonObject staff = store.find(corp, BackendAuth.STAFF, num(e, "handlerStaffId"));
        if (staff != null) e.addProperty("handlerStaffName", str(staff, "staffName"));
        JsonObject category = store.find(corp, "crm/customer_category", num(e, "categoryId"));
        e.addProperty("categoryName", category == null ? "" : str(category, "categoryName"));
        out.add("tradeCollectEntity", trade(corp, id));
        return out;
    }

    List<JsonObject> addresses(long corp, long customerId) {
        List<JsonObject> out = new ArrayList<>();
        store.all(corp, ADDRESS).forEach(a -> {
            if (num(a, "customerId") == customerId) out.add(a);
        });
        return out;
    }

    List<JsonObject> customers(long corp) {
        return store.all(corp, CUSTOMER);
    }

    JsonObject customer(long corp, long id) {
        return id == 0 ? null : store.find(corp, CUSTOMER, id);
    }

    static JsonObject entity(JsonObject rec) {
        if (!rec.has("customerEntity") || !rec.get("customerEntity").isJsonObject()) rec.add("customerEntity", new JsonObject());
        return rec.getAsJsonObject("customerEntity");
    }

    static double dbl(JsonObject o, String key) {
        try {
            return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String area(JsonObject a) {
        return str(a, "country") + str(a, "province") + str(a, "city") + str(a, "district");
    }

    private static JsonObject strip(JsonObject o, String key) {
        JsonObject c = o.deepCopy();
        c.remove(key);
        c.remove("id");
        return c;
    }

    private static List<Long> ids(JsonObject body, String key) {
        List<Long> out = new ArrayList<>();
        if (body.has(key) && body.get(key).isJsonArray()) {
            for (JsonElement x : body.getAsJsonArray(key)) out.add(BackendStore.asLong(x));
        }
        return out;
    }
}
