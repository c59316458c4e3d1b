// Stand-in for the company's backend (part of the loopback test server): the rules of the
// settings, company and licence area beyond the generic store. The decimal places saved through
// setting/system/update change the company's one settings record; a staff member's voice
// broadcast is kept in that member's own config (corp/staff_conf), made on its first save (the
// merge of company data, corp/merge/corp_all, is BackendAuth's answer); a mini-program scene
// (corp/wx_code/encode_custom) is kept under a code id, and its QR image (corp/corporation/wx/qr_code)
// is drawn with zxing; a self-service order is shown with the time left to pay it (PAY_WINDOW from its creation), and
// its payment polling reports it paid only when it is (BackendAuth keeps the app's orders unpaid).
// Destroying the company's data and logging the company off both need the code just sent to the
// account: the first removes the company's sale orders in the range (0 to 0: all of them) and,
// for all data, its customers, suppliers and money flows; the second disables every member, so
// the company is no one's any more.
package com.cytatix.operator.stub.backend;

import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.util.Base64;
import java.util.List;

final class SettingRules implements AreaRules {

    private static final String STAFF_CONF = "corp/staff_conf";
    private static final long PAY_WINDOW = 30 * 60_000L;
    private static final int ROLE_DISABLED = 6; // Staff.Role.DISABLE
    private static final String[] ALL_DATA = {"crm/customer/customer", "crm/supplier", "flow/financeflow",
            "flow/stockfinanceflow"};
    // ServerOrderScanResult.result: 1 not scanned, 3 not paid yet, 4 paid, 5 the time to pay is over
    private static final int NOT_SCANNED = 1, NOT_PAID = 3, PAID = 4, EXPIRED = 5;

    private final BackendStore store;
    private final BackendAuth auth;

    SettingRules(BackendStore store, BackendAuth auth) {
        this.store = store;
        this.auth = auth;
    }

    @Override
    public JsonObject handle(String path, JsonObject body, long corp) {
        switch (path) {
            case BackendAuth.SETTING + "/system/update":
                List<JsonObject> settings = store.all(corp, BackendAuth.SETTING);
                JsonObject changes = body.deepCopy();
                changes.remove("corpSettingId");
                if (settings.isEmpty()) {
                    store.put(corp, BackendAuth.SETTING, changes);
                } else {
                    store.update(settings.get(0), changes);
                }
                return new JsonObject();
            case STAFF_CONF + "/upsert_voice_broadcast":
                long staffId = num(body, "staffId");
                JsonObject conf = store.all(corp, STAFF_CONF).stream().filter(c -> num(c, "staffId") == staffId)
                        .findFirst().orElseGet(() -> store.put(corp, STAFF_CONF, obj("staffId", staffId)));
                store.update(conf, obj("voiceBroadcast", num(body, "voiceBroadcast")));
                return obj("data", conf.deepCopy());
            case "corp/wx_code/encode_custom":
                JsonObject scene = store.put(corp, "corp/wx_code", obj("extra", str(body, "extra"),
                        "type", num(body, "type"), "staffId", num(body, "staffId")));
                return obj("data", obj("codeId", String.valueOf(num(scene, "id"))));
            case "corp/corporation/wx/qr_code":
                return obj("data", obj("bytes", qrPng(str(body, "page") + "?scene=" + str(body, "scene"))));
            case BackendAuth.ORDER + "/query": {
                JsonObject order = store.find(corp, BackendAuth.ORDER, num(body, "orderId"));
                long now = System.currentTimeMillis();
                return obj("data", order == null ? new JsonObject() : order.deepCopy(),
                        "extend", obj("leftTime", String.valueOf(leftTime(order, now)), "serverTime", String.valueOf(now)));
            }
            case BackendAuth.ORDER + "/polling": {
                JsonObject order = store.find(corp, BackendAuth.ORDER, num(body, "orderId"));
                int result = order != null && num(order, "payStatus") == 2 ? PAID
                        : leftTime(order, System.currentTimeMillis()) == 0 ? EXPIRED
                        : num(body, "type") == 1 ? NOT_SCANNED : NOT_PAID;
                return obj("data", obj("result", result, "lastTry", false));
            }
            case "corp/corporation/destroy_data":
                checkCode(str(body, "account"), str(body, "code"));
                long from = num(body, "startTime"), to = num(body, "endTime");
                for (JsonObject order : store.all(corp, "order/sale_order")) {
                    long at = num(order, "createTime");
                    if (from == 0 && to == 0 || at >= from && at <= to) store.remove(corp, "order/sale_order", num(order, "id"));
                }
                if (num(body, "destroyType") == 2) {
                    for (String resource : ALL_DATA) {
                        store.all(corp, resource).forEach(r -> store.remove(corp, resource, num(r, "id")));
                    }
                }
                return obj("data", obj("result", true));
            case "corp/corporation/cancelAccount":
                checkCode(str(body, "account"), str(body, "code"));
                store.all(corp, BackendAuth.STAFF).forEach(st -> store.update(st, obj("role", ROLE_DISABLED)));
                return new JsonObject();
            default:
                return null;
        }
    }

    /** The code last sent to account must be the one given; it is used up. */
    private void checkCode(String account, String code) {
        String sent = auth.codes.get(BackendAuth.key(account));
        if (sent == null || !sent.equals(code.trim())) {
            throw BackendAuth.err(BackendAuth.WRONG_CODE, "The verification code is wrong or has expired");
        }
        auth.codes.remove(BackendAuth.key(account));
    }

    private static long leftTime(JsonObject order, long now) {
        return order == null ? 0 : Math.max(0, num(order, "createTime") + PAY_WINDOW - now);
    }

    /** A QR code of text as a base64 PNG, as the app decodes it (CodecUtil.encodeToBytes). */
    private static String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return Base64.getEncoder().encodeToString(PrintRules.png(img));
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }
}
