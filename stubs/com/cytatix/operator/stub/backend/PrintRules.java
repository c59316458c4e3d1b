// Stand-in for the company's backend (part of the loopback test server): the rules of the printing
// area beyond the generic store. A company setting saved by its key (corp/setting/update, as the
// Xinye cloud print template is) goes into the company's one settings record. A staff member's
// print settings of the older app are none until stored (the app then keeps its own). A sales
// order's receipt picture (prt/jolimark_print/get_pic_base64_json, the web print the app hands to
// a receipt printer) is drawn from the order's stored lines and total, one text row each, on white
// at the template's paper width; each drawn receipt is kept with its rows under prt/receipt, as
// the server's print log. A template saved for its preview (corp/print/template/save_preview) is
// kept apart, and its picture shows the template's name and the names of the fields it shows.
// Cloud printers: the cloud knows the printers put in under prt/cloud_printer (number, check
// code, type); binding one needs its check code; a document sent to a bound printer
// (prt/remote_print/save) is drawn as above and kept in that printer's queue (prt/cloud_printer/job).
// UHF RFID tags bound to a product's SKU (product/product_rfid/bind) are kept one record a tag,
// listed by the generic store. Product labels (prt/product_label/batch_generate) are drawn from the
// stored products asked for: the name, barcode and price rows as the label's lines and picture.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

final class PrintRules implements AreaRules {

    static final String RECEIPTS = "prt/receipt";
    private static final String PREVIEWS = "corp/print/template_preview";
    // the cloud printers the cloud knows (put in by a run or test, as their maker registers them),
    // the company's bound printers, and the documents each printer was sent
    static final String CLOUD_PRINTERS = "prt/cloud_printer";
    static final String CLOUD_JOBS = "prt/cloud_printer/job";
    private static final String DEVICES = "prt/remote_device";
    private static final int PRINTER_GONE = 290014, PRINTER_REFUSED = 290015;
    private static final String TEMPLATES = "corp/print/template";
    // the UHF RFID tags bound to products (read by the reader, bound on the product's RFID screen)
    static final String RFID_TAGS = "product/product_rfid";
    // the company's express waybill templates (its label templates, corp/print/label_template, are the generic store's)
    private static final String WAYBILL_TEMPLATES = "corp/print/delivery_template";
    // paper width in dots by PrintTemplate.mediaSize: 58 mm, 80 mm, 120 mm, 150 mm, A4, 241 mm, A5
    private static final int[] WIDTHS = {384, 576, 864, 1080, 1200, 1200, 840};
    private static final int ROW = 32;
    // a label picture's width in dots (the label printer's 30 mm at 8 dots a millimetre)
    private static final int LABEL_WIDTH = 240;

    private final BackendStore store;

    PrintRules(BackendStore store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case "prt/jolimark_print/get_pic_base64_json":
                return data(saleReceipt(corp, body));
            case TEMPLATES + "/save_preview": { // a template kept apart for its preview, not listed
                JsonObject copy = body.deepCopy();
                copy.remove("templateId"); // a new id: the template itself stays as it is
                copy.remove("id");
                JsonObject kept = store.put(corp, PREVIEWS, copy);
                return data(new com.google.gson.JsonPrimitive(num(kept, "id")));
            }
            case "prt/remote_device/get_device_by_no": { // the cloud's own record of a printer it knows
                JsonObject device = cloudPrinter(str(body, "deviceNo"));
                return data(obj("deviceId", num(device, "id"), "deviceNo", str(device, "deviceNo"),
                        "deviceType", num(device, "deviceType")));
            }
            case "prt/remote_device/bind": {
                JsonObject device = cloudPrinter(str(body, "deviceNo"));
                if (!str(device, "checkCode").equals(str(body, "checkCode"))) {
                    throw BackendAuth.err(PRINTER_REFUSED, "The check code does not match the printer");
                }
                store.put(corp, DEVICES, obj("id", num(device, "id"), "deviceId", num(device, "id"),
                        "deviceNo", str(device, "deviceNo"), "deviceType", num(device, "deviceType"),
                        "printerName", str(body, "printerName"), "devicePrintType", num(body, "devicePrintType"),
                        "bindCorpId", corp));
                return obj("data", true, "extend", obj("deviceId", String.valueOf(num(device, "id"))));
            }
            case "prt/remote_print/save": { // the order's receipt, drawn, goes to the bound printer's queue
                JsonObject device = store.find(corp, DEVICES, num(body, "deviceId"));
                if (device == null) throw BackendAuth.err(PRINTER_GONE, "The cloud printer is not bound to this company");
                JsonObject picture = saleReceipt(corp, body);
                List<JsonObject> log = store.all(corp, RECEIPTS);
                store.put(0, CLOUD_JOBS, obj("deviceNo", str(device, "deviceNo"), "orderId", num(body, "orderId"),
                        "rows", log.get(log.size() - 1).get("rows").deepCopy(), "picture", str(picture, "data")));
                return new JsonObject();
            }
            case DEVICES + "/list": { // the company's bound printers of the kind asked for (receipts, or labels and waybills)
                JsonArray list = new JsonArray();
                store.all(corp, DEVICES).stream().filter(d -> !body.has("devicePrintType")
                        || num(d, "devicePrintType") == num(body, "devicePrintType")).forEach(d -> list.add(d.deepCopy()));
                return data(list);
            }
            case "corp/print/label_template/delivery_template_list": { // the templates a waybill can print with
                JsonArray list = new JsonArray();
                store.all(corp, WAYBILL_TEMPLATES).forEach(t -> list.add(t.deepCopy()));
                return data(list);
            }
            case "prt/product_label/delivery_label_yun_print": { // the order's waybill, each copy to the bound printer's queue
                JsonObject device = store.find(corp, DEVICES, num(body, "deviceId"));
                if (device == null) throw BackendAuth.err(PRINTER_GONE, "The cloud printer is not bound to this company");
                JsonObject template = store.all(corp, WAYBILL_TEMPLATES).stream()
                        .filter(t -> num(t, "templateId") == num(body, "templateId")).findFirst().orElse(null);
                if (template == null) throw BackendAuth.err(290001, "The waybill template does not exist");
                JsonObject picture = saleReceipt(corp, body);
                List<JsonObject> log = store.all(corp, RECEIPTS);
                for (long copy = 1; copy <= num(body, "printNumber"); copy++) {
                    store.put(0, CLOUD_JOBS, obj("deviceNo", str(device, "deviceNo"), "orderId", num(body, "orderId"),
                            "template", str(template, "name"), "copy", copy,
                            "rows", log.get(log.size() - 1).get("rows").deepCopy(), "picture", str(picture, "data")));
                }
                return new JsonObject();
            }
            case "prt/product_label/batch_generate": { // each label drawn from its stored product: name, barcode, price
                JsonArray labels = new JsonArray();
                for (com.google.gson.JsonElement e : body.getAsJsonArray("productLabels")) {
                    JsonObject asked = e.getAsJsonObject();
                    JsonObject product = store.find(corp, "product/product_v2", num(asked, "productId"));
                    if (product == null) throw BackendAuth.err(290001, "The product does not exist");
                    List<String> rows = labelRows(product, (int) num(asked, "unitIndex"));
                    JsonArray lines = new JsonArray();
                    rows.forEach(lines::add);
                    JsonObject label = asked.deepCopy();
                    label.add("instructions", lines);
                    label.addProperty("labelImage", draw(rows, LABEL_WIDTH));
                    labels.add(label);
                }
                return data(labels);
            }
            case "corp/setting/update": { // one company setting by its key (the Xinye cloud print template...)
                List<JsonObject> settings = store.all(corp, BackendAuth.SETTING);
                if (settings.isEmpty()) {
                    store.put(corp, BackendAuth.SETTING, body.deepCopy());
                } else {
                    store.update(settings.get(0), body);
                }
                return new JsonObject();
            }
            case "corp/staff/print_settings": // the staff member's print settings of the older app: none unless stored
                return data(store.all(corp, "corp/staff/print_settings").stream()
                        .filter(s -> num(s, "staffId") == num(body, "staffId")).findFirst()
                        .map(s -> (com.google.gson.JsonElement) s).orElse(com.google.gson.JsonNull.INSTANCE));
            case RFID_TAGS + "/bind": { // each tag read is bound to the product's SKU (a tag moves to its new product)
                for (com.google.gson.JsonElement tag : body.getAsJsonArray("tagNos")) {
                    JsonObject bound = store.all(corp, RFID_TAGS).stream()
                            .filter(t -> str(t, "tagNo").equals(tag.getAsString())).findFirst().orElse(null);
                    JsonObject rec = obj("productId", num(body, "productId"), "skuId", num(body, "skuId"), "tagNo", tag.getAsString());
                    if (bound == null) {
                        store.put(corp, RFID_TAGS, rec);
                    } else {
                        store.update(bound, rec);
                    }
                }
                return data(new com.google.gson.JsonPrimitive(true));
            }
            default:
                return null;
        }
    }

    /** A cloud printer the cloud knows by its number; refused (290015) when there is none. */
    private JsonObject cloudPrinter(String deviceNo) {
        return store.all(0, CLOUD_PRINTERS).stream().filter(d -> str(d, "deviceNo").equals(deviceNo)).findFirst()
                .orElseThrow(() -> BackendAuth.err(PRINTER_REFUSED, "No cloud printer has this number"));
    }

    /** The picture of the sales order's receipt: its number, customer, one row a line, the total. */
    private JsonObject saleReceipt(long corp, JsonObject body) {
        JsonObject preview = store.find(corp, PREVIEWS, num(body, "templateId"));
        if (preview != null) return picture(corp, body, sample(preview), num(preview, "mediaSize"), 0);
        JsonObject order = store.find(corp, SalesRules.ORDERS, num(body, "orderId"));
        if (order == null) throw BackendAuth.err(290001, "The order does not exist");
        List<String> rows = new ArrayList<>();
        rows.add("Sales order " + str(order, "orderNum"));
        if (!str(order, "customerName").isEmpty()) rows.add("Customer " + str(order, "customerName"));
        for (JsonObject line : store.all(corp, SalesRules.ORDER_LINES)) {
            if (num(line, "orderId") != num(order, "orderId")) continue;
            rows.add(String.format(Locale.ROOT, "%s  %s x %s  %.2f", name(corp, line),
                    plain(SalesRules.dbl(line, "totalQty")), price(line), SalesRules.dbl(line, "amount")));
        }
        rows.add(String.format(Locale.ROOT, "Total %.2f", SalesRules.dbl(order, "receivable")));
        JsonObject template = store.find(corp, TEMPLATES, num(body, "templateId"));
        return picture(corp, body, rows, template == null ? 0 : num(template, "mediaSize"), num(order, "orderId"));
    }

    /** The rows drawn at the paper's width, kept in the print log, in the app's picture answer. */
    private JsonObject picture(long corp, JsonObject body, List<String> rows, long mediaSize, long orderId) {
        int width = WIDTHS[mediaSize >= 0 && mediaSize < WIDTHS.length ? (int) mediaSize : 0];
        String png = draw(rows, width);
        JsonArray kept = new JsonArray();
        rows.forEach(kept::add);
        store.put(corp, RECEIPTS, obj("orderId", orderId, "templateId", num(body, "templateId"), "rows", kept, "picture", png));
        return obj("data", png, "weight", String.valueOf(width), "height", String.valueOf(height(rows)));
    }

    /** A template's preview: its name, then the name of each field it shows, head, body and foot. */
    private static List<String> sample(JsonObject template) {
        List<String> rows = new ArrayList<>();
        rows.add(str(template, "name"));
        for (String part : new String[]{"head", "body", "foot"}) {
            if (!template.has(part) || !template.get(part).isJsonObject()) continue;
            JsonObject p = template.getAsJsonObject(part);
            if (!p.has("field") || !p.get("field").isJsonArray()) continue;
            p.getAsJsonArray("field").forEach(f -> {
                JsonObject field = f.getAsJsonObject();
                if (field.has("show") && field.get("show").getAsBoolean() && !str(field, "name").isEmpty()) {
                    rows.add(str(field, "name"));
                }
            });
        }
        return rows;
    }

    /** A product label's rows: the product's name, its barcode and the unit's first price. */
    private static List<String> labelRows(JsonObject product, int unitIndex) {
        List<String> rows = new ArrayList<>();
        rows.add(str(product, "productName"));
        if (!str(product, "barcode").isEmpty()) rows.add(str(product, "barcode"));
        JsonArray units = product.has("unitList") && product.get("unitList").isJsonArray() ? product.getAsJsonArray("unitList") : new JsonArray();
        if (unitIndex >= 0 && unitIndex < units.size()) {
            JsonObject unit = units.get(unitIndex).getAsJsonObject();
            JsonArray prices = unit.has("priceList") && unit.get("priceList").isJsonArray() ? unit.getAsJsonArray("priceList") : new JsonArray();
            if (prices.size() > 0) rows.add(plain(SalesRules.dbl(prices.get(0).getAsJsonObject(), "price")) + "/" + str(unit, "unitName"));
        }
        return rows;
    }

    /** The line's product name, or its product's where the line keeps only the id. */
    private String name(long corp, JsonObject line) {
        if (!str(line, "productName").isEmpty()) return str(line, "productName");
        JsonObject product = store.find(corp, "product/product_v2", num(line, "productId"));
        return product == null ? "" : str(product, "productName");
    }

    private static String price(JsonObject line) {
        double min = SalesRules.dbl(line, "minPrice"), max = SalesRules.dbl(line, "maxPrice");
        return min == max ? plain(max) : plain(min) + "-" + plain(max);
    }

    private static String plain(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static int height(List<String> rows) {
        return ROW * (rows.size() + 1);
    }

    /** Black text rows on white, as a PNG in base64. */
    private static String draw(List<String> rows, int width) {
        return draw(rows, width, ROW, new Font(Font.MONOSPACED, Font.BOLD, 22), 8);
    }

    /** The rows drawn as drawRows draws them, as a PNG in base64 (the receipts, labels and share cards). */
    static String draw(List<String> rows, int width, int row, Font font, int left) {
        return Base64.getEncoder().encodeToString(drawRows(rows, width, row, font, left));
    }

    /**
     * Black text rows in the font on white, a row's height apart from the top and the given left
     * margin, on a picture of the width and one row more than the rows: as PNG bytes (the stand-in's
     * receipts, labels, bills and share cards).
     */
    static byte[] drawRows(List<String> rows, int width, int row, Font font, int left) {
        BufferedImage image = new BufferedImage(width, row * (rows.size() + 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(font);
        for (int i = 0; i < rows.size(); i++) {
            g.drawString(rows.get(i), left, row * (i + 1));
        }
        g.dispose();
        return png(image);
    }

    /** The picture as PNG bytes. */
    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
