// Stand-in for the company's backend (part of the loopback test server): the generic record store.
// It starts empty and holds, per company and per resource (the path before its verb), the objects
// the app posted. ".../add|save|register|create" store with a new id, ".../update*" merge,
// ".../delete*" remove, ".../obsolete" mark, ".../query|get*|info" read one, ".../list*|*_by_page*"
// list what is stored; the answer takes the shape KpOperatorApi declares for the path.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class BackendStore {

    enum Op { CREATE, UPSERT, UPDATE, DELETE, OBSOLETE, GET, LIST, OTHER }

    private static final String[] VERBS = {"add", "save", "register", "upsert", "create", "insert", "update",
            "edit", "modify", "delete", "del", "remove", "obsolete", "query", "get", "info", "detail", "list",
            "page", "search", "batch", "find"};

    private final Map<String, LinkedHashMap<Long, JsonObject>> tables = new HashMap<>();
    private final Map<String, String> pkByResource = new HashMap<>();
    private final Map<String, Class<?>> modelByResource = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    BackendStore(ApiShapes shapes) {
        pkByResource.put(BackendAuth.CORP, "corpId");
        pkByResource.put(BackendAuth.STAFF, "staffId");
        pkByResource.put(BackendAuth.PORT, "portId");
        pkByResource.put(BackendAuth.ORDER, "orderId");
        pkByResource.put(BackendAuth.CART, "cartId");
        // a resource's model is the element class of its list/page answers
        shapes.all().forEach((path, shape) -> {
            Class<?> c = shape.dataClass();
            if ((shape.kind() == ApiShapes.Kind.PAGE || shape.kind() == ApiShapes.Kind.LIST) && c != null
                    && !c.getName().startsWith("java.")) {
                modelByResource.putIfAbsent(split(path)[0], c);
            }
        });
    }

    /** System lists that are the same for every company and for no company (the registration form's). */
    static boolean shared(String path) {
        return path.matches("basic/(sys_industry|country|province|city|district|currency)/.*");
    }

    long newId() {
        return ids.incrementAndGet();
    }

    List<JsonObject> all(long corp, String resource) {
        LinkedHashMap<Long, JsonObject> t = tables.get(corp + "|" + resource);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.values());
    }

    JsonObject find(long corp, String resource, long id) {
        LinkedHashMap<Long, JsonObject> t = tables.get(corp + "|" + resource);
        return t == null ? null : t.get(id);
    }

    /** A record kept by whichever company, by its id (ids are one sequence); it carries its corpId. */
    JsonObject findInAnyCompany(String resource, long id) {
        return tables.entrySet().stream().filter(t -> t.getKey().endsWith("|" + resource) && t.getValue().containsKey(id))
                .map(t -> t.getValue().get(id)).findFirst().orElse(null);
    }

    void remove(long corp, String resource, long id) {
        LinkedHashMap<Long, JsonObject> t = tables.get(corp + "|" + resource);
        if (t != null) t.remove(id);
    }

    /** Stores rec under its id (given, or a new one), filling id, the resource's id field and times. */
    JsonObject put(long corp, String resource, JsonObject rec) {
        String pk = pkFor(resource, null, rec);
        long id = num(rec, pk) != 0 ? num(rec, pk) : num(rec, "id") != 0 ? num(rec, "id") : newId();
        long now = System.currentTimeMillis();
        rec.addProperty("id", id);
        rec.addProperty(pk, id);
        if (corp != 0 && num(rec, "corpId") == 0) rec.addProperty("corpId", corp);
        if (num(rec, "createTime") == 0) rec.addProperty("createTime", now);
        rec.addProperty("modifyTime", now);
        if (num(rec, "sysVersion") == 0) rec.addProperty("sysVersion", 1);
        tables.computeIfAbsent(corp + "|" + resource, k -> new LinkedHashMap<>()).put(id, rec);
        return rec;
    }

    void update(JsonObject rec, JsonObject changes) {
        changes.entrySet().forEach(e -> {
            if (!e.getKey().equals("id") && !e.getKey().equals("corpId")) rec.add(e.getKey(), e.getValue().deepCopy());
        });
        rec.addProperty("modifyTime", System.currentTimeMillis());
        rec.addProperty("sysVersion", num(rec, "sysVersion") + 1);
    }

    /** Splits "crm/customer/customer/list_by_page" into resource and verb part. */
    static String[] split(String path) {
        String[] seg = path.split("/");
        for (int i = 1; i < seg.length; i++) {
            for (String v : VERBS) {
                if (seg[i].equals(v) || seg[i].startsWith(v + "_")) {
                    return new String[]{String.join("/", Arrays.copyOfRange(seg, 0, i)),
                            String.join("/", Arrays.copyOfRange(seg, i, seg.length))};
                }
            }
        }
        int cut = path.lastIndexOf('/');
        return cut < 0 ? new String[]{path, ""} : new String[]{path.substring(0, cut), path.substring(cut + 1)};
    }

    static Op classify(String op) {
        String o = op.toLowerCase();
        if (o.contains("list") || o.contains("by_page") || o.startsWith("page") || o.contains("_page")) return Op.LIST;
        if (o.startsWith("upsert") || o.startsWith("add_update") || o.matches("^(add|create|save)_or_update.*")) {
            return Op.UPSERT;
        }
        if (o.matches("^(batch_)?(add|save|register|create|insert).*")) return Op.CREATE;
        if (o.matches("^(batch_)?(update|edit|modify).*") || o.endsWith("/update")) return Op.UPDATE;
        if ((o.matches("^(batch_)?(del|remove).*") && !o.startsWith("deliver")) || o.startsWith("clear")) return Op.DELETE;
        if (o.contains("obsolete")) return Op.OBSOLETE;
        return o.matches("^(query|get|info|detail|find|search).*") ? Op.GET : Op.OTHER;
    }

    /** The answer's envelope fields (data, and the page fields for pages) for a path no handler took. */
    JsonObject serve(long corp, String path, JsonObject body, ApiShapes.Shape shape) {
        String[] rs = split(path);
        Op op = classify(rs[1]);
        ApiShapes.Kind kind = shape != null ? shape.kind() : op == Op.LIST ? ApiShapes.Kind.PAGE : ApiShapes.Kind.OBJECT;
        Class<?> dataClass = shape != null ? shape.dataClass() : null;
        // "x/y/remark/update" {id} changes a record of "x/y"
        String resource = op != Op.CREATE && op != Op.LIST && hasIds(body) ? populated(corp, rs[0]) : rs[0];
        String pk = pkFor(resource, dataClass, body);
        List<JsonObject> located = locate(corp, resource, body);
        JsonObject rec = located.isEmpty() ? null : located.get(0);
        if (op == Op.CREATE) {
            rec = put(corp, resource, strip(body, pk));
        } else if (op == Op.UPSERT || op == Op.UPDATE) {
            List<JsonObject> single = all(corp, resource);
            if (rec == null && op == Op.UPDATE && !hasIds(body) && single.size() == 1) {
                rec = single.get(0); // settings-like resources hold one record
            }
            if (rec != null) {
                update(rec, body);
            } else {
                rec = put(corp, resource, strip(body, pk));
            }
        } else if (op == Op.DELETE) {
            located.forEach(r -> tables.get(corp + "|" + resource).remove(num(r, "id")));
        } else if (op == Op.OBSOLETE) {
            located.forEach(r -> update(r, obj("obsoleteTag", 1)));
        }
        boolean read = op == Op.GET || op == Op.LIST || op == Op.OTHER;
        boolean written = (op == Op.CREATE || op == Op.UPSERT || op == Op.UPDATE) && rec != null;
        JsonObject out = new JsonObject();
        switch (kind) {
            case VOID:
                break;
            case NUM:
                out.addProperty("data", op == Op.DELETE ? located.size() : written ? num(rec, "id")
                        : filter(all(corp, resource), body, pk).size());
                break;
            case BOOL:
                boolean found = hasIds(body) ? rec != null : !filter(all(corp, resource), body, pk).isEmpty();
                out.addProperty("data", op != Op.GET && op != Op.LIST || found);
                break;
            case STR:
                out.addProperty("data", op == Op.CREATE ? String.valueOf(num(rec, "id")) : "");
                break;
            case LIST:
            case PAGE:
                List<JsonObject> rows = written ? List.of(rec) : read ? filter(all(corp, resource), body, pk) : List.of();
                if (kind == ApiShapes.Kind.LIST) {
                    JsonArray arr = new JsonArray(); // List<Long> and the like get the records' ids
                    boolean ids = dataClass != null && dataClass.getName().startsWith("java.");
                    rows.forEach(r -> arr.add(ids ? r.get("id") : r.deepCopy()));
                    out.add("data", arr);
                } else {
                    rows = new ArrayList<>(rows);
                    Collections.reverse(rows); // newest first
                    page(out, rows, body);
                }
                break;
            case RAW: // an envelope that is the model itself (CommonResponse, OrderExpressInfo)
                if (rec != null) rec.entrySet().forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
                out.addProperty("result", true);
                break;
            default: // OBJECT
                if (rec == null && (op == Op.GET || op == Op.LIST) && !hasIds(body) && sameModel(resource, dataClass)) {
                    List<JsonObject> rows2 = all(corp, resource);
                    rec = rows2.isEmpty() ? null : rows2.get(rows2.size() - 1);
                }
                out.add("data", rec == null || op == Op.DELETE ? new JsonObject() : rec.deepCopy());
        }
        return out;
    }

    /** Fills data and the page fields of ApiRespPageList from rows (pageNum counts from 1). */
    static void page(JsonObject out, List<JsonObject> rows, JsonObject body) {
        int pageNum = (int) Math.max(1, num(body, "pageNum"));
        int pageSize = num(body, "pageSize") > 0 ? (int) num(body, "pageSize") : Math.max(1, rows.size());
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        JsonArray arr = new JsonArray();
        rows.subList(from, Math.min(rows.size(), from + pageSize)).forEach(r -> arr.add(r.deepCopy()));
        int pages = (rows.size() + pageSize - 1) / pageSize;
        out.add("data", arr);
        out.addProperty("pageNum", pageNum);
        out.addProperty("pageSize", pageSize);
        out.addProperty("total", rows.size());
        out.addProperty("pages", pages);
        out.addProperty("hasNextPage", pageNum < pages);
    }

    /** The resource itself, or the nearest parent that holds records ("x/y/remark" -> "x/y"). */
    private String populated(long corp, String resource) {
        for (String r = resource; r.indexOf('/') > 0; r = r.substring(0, r.lastIndexOf('/'))) {
            if (!all(corp, r).isEmpty()) return r;
        }
        return resource;
    }

    private boolean sameModel(String resource, Class<?> dataClass) {
        Class<?> model = modelByResource.get(resource);
        return model == null || dataClass == null || model == dataClass;
    }

    /** Records whose id is one of the body's id values (ids are unique across all resources). */
    private List<JsonObject> locate(long corp, String resource, JsonObject body) {
        Set<Long> wanted = idsIn(body);
        List<JsonObject> hits = new ArrayList<>();
        all(corp, resource).forEach(r -> {
            if (wanted.contains(num(r, "id"))) hits.add(r);
        });
        return hits;
    }

    private static boolean hasIds(JsonObject body) {
        return !idsIn(body).isEmpty();
    }

    private static Set<Long> idsIn(JsonObject body) {
        Set<Long> out = new HashSet<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (k.equals("corpid") || !(k.endsWith("id") || k.endsWith("ids") || k.endsWith("idlist"))) continue;
            if (e.getValue().isJsonArray()) {
                e.getValue().getAsJsonArray().forEach(x -> out.add(asLong(x)));
            } else {
                out.add(asLong(e.getValue()));
            }
        }
        out.remove(0L);
        return out;
    }

    /** Keeps rows matching the body's foreign ids ("customerId": 5) and its search text. */
    private static List<JsonObject> filter(List<JsonObject> rows, JsonObject body, String pk) {
        String text = !str(body, "searchText").isEmpty() ? str(body, "searchText") : str(body, "keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            boolean ok = text.isEmpty() || containsText(r, text);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                String k = e.getKey();
                if (!k.equals("corpId") && !k.equals(pk) && k.endsWith("Id") && asLong(e.getValue()) != 0
                        && r.has(k) && r.get(k).isJsonPrimitive()) {
                    ok &= asLong(r.get(k)) == asLong(e.getValue());
                }
            }
            if (ok) out.add(r);
        }
        return out;
    }

    private static boolean containsText(JsonElement e, String text) {
        if (e.isJsonPrimitive()) return e.getAsJsonPrimitive().isString() && e.getAsString().contains(text);
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (containsText(x, text)) return true;
            }
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (containsText(x.getValue(), text)) return true;
            }
        }
        return false;
    }

    /** A copy of the posted object without a zero id, so put() gives it a new one. */
    private static JsonObject strip(JsonObject body, String pk) {
        JsonObject rec = body.deepCopy();
        if (num(rec, pk) == 0) rec.remove(pk);
        rec.remove("id");
        return rec;
    }

    /** The resource's id field: known, from the model class, from the posted body, or from the name. */
    String pkFor(String resource, Class<?> dataClass, JsonObject body) {
        String pk = pkByResource.get(resource);
        if (pk != null) return pk;
        pk = ApiShapes.idFieldOf(dataClass, resource);
        if (pk == null) pk = ApiShapes.idFieldOf(modelByResource.get(resource), resource);
        String res = resource.replace("_", "").toLowerCase();
        for (String k : pk != null || body == null ? Set.<String>of() : body.keySet()) {
            // a zero "...Id" that the path names: {"customerId": 0} posted to crm/customer/customer/add
            if (k.endsWith("Id") && !k.equals("corpId") && k.length() > 2 && asLong(body.get(k)) == 0
                    && res.contains(k.substring(0, k.length() - 2).toLowerCase())) {
                pk = k;
                break;
            }
        }
        if (pk != null) {
            pkByResource.put(resource, pk);
            return pk;
        }
        StringBuilder b = new StringBuilder(); // "sale_order" -> "saleOrderId"
        boolean up = false;
        for (char c : resource.substring(resource.lastIndexOf('/') + 1).toCharArray()) {
            b.append(c == '_' ? "" : String.valueOf(up ? Character.toUpperCase(c) : c));
            up = c == '_';
        }
        return b.append("Id").toString();
    }

    /** A JSON object from key, value pairs (JsonElement, Number, Boolean or text; null skipped). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v != null) o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    /** The answer envelope {"data": value} that the app's response models read. */
    static JsonObject data(Object value) {
        return obj("data", value);
    }

    static long num(JsonObject o, String key) {
        return o != null && o.has(key) ? asLong(o.get(key)) : 0;
    }

    static long asLong(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return 0;
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            return p.isNumber() ? p.getAsLong() : p.isString() ? Long.parseLong(p.getAsString().trim()) : 0;
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }
}
