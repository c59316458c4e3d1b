// Stand-in for the company's backend (part of the loopback test server): the cloud store's rules.
// Cloud orders (sales orders whose source is the cloud store) wait to be confirmed: the pending list
// holds those not yet confirmed, filtered by pay state and search text, and a batch confirm marks
// each posted order confirmed. The mini-program's red-packet statistics are the company's stored
// record. The store's visitor list joins each visitor with the customer made from it (a customer
// posted with the visitor's visitId), counting visitors, tourists and customers. The cloud store's
// product attributes are the product settings' attributes with their cloud show state. Store QR
// stands (printed stands that exist for every company) are found by code, bound to the company with
// a handler and entry page, and listed by the company that bound them. A settings update changes
// the company's one settings record. The store's order styles are the company's templates of the
// store's type; a template's screenshot is drawn as its preview.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

final class CloudRules implements AreaRules {

    /** BaseConst.Source.CLOUD: an order placed in the cloud store. */
    static final int SOURCE_CLOUD = 2;
    /** The pending list's pay filter (CloudOrderPageRequest.PayStatus) and Order.PayStatus.ORDER_PAID. */
    static final int FILTER_PAID = 1, FILTER_NOT_PAID = 2, PAID = 3;
    /** The store's visitors (Customer rows: visitId, visitTime, customerEntity) and its red-packet statistics. */
    static final String VISITORS = "crm/customer/corp/store/visit";
    static final String MINI_PROGRAM = "marketing/min_program_bom";
    /** The printed store QR stands (every company's, stored with no company) and the ones a company bound. */
    static final String STANDS = "marketing/marketing/store_code";
    static final String BOUND = "marketing/marketing/corp_bind";
    /** The company's print templates, and the type of the store's order styles among them. */
    static final String TEMPLATES = "corp/print/template";
    static final int STORE_TEMPLATE = 1;

    private final BackendStore store;

    CloudRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        return handle(path, body, corp, 0);
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp, long staffId) {
        switch (path) {
            case OrderRules.ORDERS + "/query/unconfirm_cloud": {
                JsonObject out = new JsonObject();
                BackendStore.page(out, pending(corp, body), body);
                return out;
            }
            case OrderRules.ORDERS + "/query/unconfirm_cloud_count":
                return obj("data", pending(corp, body).size());
            case OrderRules.ORDERS + "/batch_confirm": {
                for (JsonElement e : arr(body, "orders")) {
                    JsonObject order = order(corp, num(e.getAsJsonObject(), "orderId"));
                    if (order == null || (num(order, "orderStatus") & OrderRules.INVALID) != 0) {
                        throw BackendAuth.err(210100, "The order does not exist");
                    }
                    store.update(order, obj("orderStatus", num(order, "orderStatus") | OrderRules.CONFIRMED,
                            "completeStatusTime", System.currentTimeMillis(), "confirmStaffId", staffId));
                }
                return new JsonObject();
            }
            case MINI_PROGRAM + "/gather_redpack": {
                List<JsonObject> stats = store.all(corp, MINI_PROGRAM);
                return obj("data", stats.isEmpty() ? obj("status", 0) : stats.get(stats.size() - 1).deepCopy());
            }
            case BackendAuth.SETTING + "/update": { // the company's one settings record takes the posted fields
                List<JsonObject> settings = store.all(corp, BackendAuth.SETTING); // (the generic store would read cloudStoreWarehouseIds as record ids)
                if (settings.isEmpty()) return null;
                store.update(settings.get(0), body);
                return new JsonObject();
            }
            case "corp/print/template/cloud_store/list": { // the store's order styles among the company's templates
                JsonArray out = new JsonArray();
                for (JsonObject t : store.all(corp, TEMPLATES)) {
                    if (num(t, "templateType") == STORE_TEMPLATE) out.add(t.deepCopy());
                }
                return obj("data", out);
            }
            case "prt/jolimark_print/get_pic_base64_json": { // a template's screenshot: laid among the previews, which PrintRules draws
                JsonObject template = store.find(corp, TEMPLATES, num(body, "templateId"));
                if ("cloud_screenshots".equals(str(body, "printer")) && template != null) {
                    store.put(corp, TEMPLATES + "_preview", template.deepCopy());
                }
                return null;
            }
            case "crm/customer/corp/store/visit_list":
                return visitors(corp, body);
            case "corp/product/cloud/attr/list": {
                JsonArray out = new JsonArray();
                for (JsonElement e : attrs(corp)) {
                    JsonObject a = e.getAsJsonObject();
                    if (num(a, "attrStatus") == 1) {
                        out.add(obj("attrKeyValue", str(a, "attrKeyValue"), "selected", num(a, "cloudShowStatus") == 1));
                    }
                }
                return obj("data", out);
            }
            case "corp/product/cloud/attr/update": {
                for (JsonElement posted : arr(body, "attrList")) {
                    JsonObject p = posted.getAsJsonObject();
                    for (JsonElement e : attrs(corp)) {
                        JsonObject a = e.getAsJsonObject();
                        if (str(a, "attrKeyValue").equals(str(p, "attrKeyValue"))) {
                            a.addProperty("cloudShowStatus", p.has("selected") && p.get("selected").getAsBoolean() ? 1 : 0);
                        }
                    }
                }
                return new JsonObject();
            }
            case "marketing/marketing/app_scan_code": {
                JsonObject stand = stand(str(body, "code"));
                if (stand == null) throw BackendAuth.err(610000, "No store QR stand has this code");
                JsonObject bound = bound(corp, str(stand, "code"));
                if (bound == null && num(stand, "status") != 0) throw BackendAuth.err(610007, "This store QR stand is bound to another company");
                return obj("data", (bound != null ? bound : stand).deepCopy());
            }
            case "marketing/marketing/bind_corp": {
                JsonObject stand = stand(str(body, "code"));
                if (stand == null) throw BackendAuth.err(610000, "No store QR stand has this code");
                if (num(stand, "status") != 0) throw BackendAuth.err(610007, "This store QR stand is already bound");
                store.update(stand, obj("status", 1, "corpId", corp));
                JsonObject rec = stand.deepCopy();
                rec.remove("id");
                rec.addProperty("defaultHandleStaff", num(body, "defaultHandleStaff"));
                rec.addProperty("defaultHandleStaffName", staffName(corp, num(body, "defaultHandleStaff")));
                rec.addProperty("staffName", staffName(corp, staffId));
                rec.addProperty("showPage", num(body, "showPage"));
                rec.addProperty("corpName", str(body, "corpName"));
                rec.addProperty("bindTime", System.currentTimeMillis());
                store.put(corp, BOUND, rec);
                return new JsonObject();
            }
            case "marketing/marketing/corp_bind_recode_list": {
                JsonObject out = new JsonObject();
                List<JsonObject> rows = store.all(corp, BOUND);
                java.util.Collections.reverse(rows); // the latest bound first
                BackendStore.page(out, rows, body);
                return out;
            }
            default:
                return null;
        }
    }

    /** The company's cloud orders not yet confirmed (nor voided), newest first, by the list's pay filter and search text. */
    private List<JsonObject> pending(long corp, JsonObject body) {
        long pay = num(body, "payStatus");
        String search = str(body, "searchText").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(corp, OrderRules.ORDERS)) {
            boolean paid = num(o, "payStatus") == PAID;
            if (num(o, "source") != SOURCE_CLOUD || (num(o, "orderStatus") & (OrderRules.CONFIRMED | OrderRules.INVALID | OrderRules.DRAFT)) != 0
                    || pay == FILTER_PAID && !paid || pay == FILTER_NOT_PAID && paid) {
                continue;
            }
            if (!search.isEmpty() && !str(o, "orderNum").toLowerCase().contains(search)
                    && !str(o, "customerName").toLowerCase().contains(search)) {
                continue;
            }
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        return out;
    }

    private JsonObject order(long corp, long orderId) {
        for (JsonObject o : store.all(corp, OrderRules.ORDERS)) {
            if (num(o, "orderId") == orderId) return o;
        }
        return null;
    }

    /** visit_list: the visitors (visitRecordType 1 all, 2 tourists, 3 those made customers), each with its customer. */
    private JsonObject visitors(long corp, JsonObject body) {
        long type = Math.max(1, num(body, "visitRecordType"));
        String search = str(body, "searchText").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        int tourists = 0, customers = 0;
        for (JsonObject v : store.all(corp, VISITORS)) {
            JsonObject row = v.deepCopy();
            for (JsonObject c : store.all(corp, "crm/customer/customer")) {
                if (num(c, "visitId") != 0 && num(c, "visitId") == num(v, "visitId") && c.has("customerEntity")) {
                    row.add("customerEntity", c.getAsJsonObject("customerEntity").deepCopy()); // the customer made from the visitor
                }
            }
            boolean customer = row.has("customerEntity") && num(row.getAsJsonObject("customerEntity"), "customerId") != 0;
            if (customer) customers++; else tourists++;
            String name = row.has("customerEntity") ? str(row.getAsJsonObject("customerEntity"), "customerName") : "";
            if ((type == 2 && customer) || (type == 3 && !customer) || !search.isEmpty() && !name.toLowerCase().contains(search)) {
                continue;
            }
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(num(b, "visitTime"), num(a, "visitTime")));
        JsonObject out = new JsonObject();
        BackendStore.page(out, rows, body);
        out.add("extend", obj("totalNum", tourists + customers, "touristNum", tourists, "customerNum", customers));
        return out;
    }

    /** The product settings' attributes (ProductRules seeds them when the settings are first read). */
    private JsonArray attrs(long corp) {
        List<JsonObject> settings = store.all(corp, "corp/product/setting");
        return settings.isEmpty() ? new JsonArray() : arr(settings.get(0), "attrList");
    }

    private JsonObject stand(String code) {
        for (JsonObject s : store.all(0, STANDS)) {
            if (str(s, "code").equals(code)) return s;
        }
        return null;
    }

    private JsonObject bound(long corp, String code) {
        for (JsonObject s : store.all(corp, BOUND)) {
            if (str(s, "code").equals(code)) return s;
        }
        return null;
    }

    private String staffName(long corp, long staffId) {
        for (JsonObject s : store.all(corp, BackendAuth.STAFF)) {
            if (num(s, "staffId") == staffId) return str(s, "staffName");
        }
        return "";
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }
}
