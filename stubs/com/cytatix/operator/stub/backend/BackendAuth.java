// Stand-in for the company's backend (part of the loopback test server): accounts, verification
// codes, company registration, bind/login sessions, passwords, the cluster config, each staff
// member's current sales cart, and the licence answers. Licence checks stay refused whatever is
// stored: the company's service is expired (corpExpireType 1 at bind/login, corp/service/check and
// the live-stream trial -> 150027), its only seat is an expired trial port, the AI quota is 0, and self-service orders stay
// unpaid until a test calls markOrderPaid.
package com.cytatix.operator.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.cytatix.operator.stub.backend.BackendStore.data;
import static com.cytatix.operator.stub.backend.BackendStore.num;
import static com.cytatix.operator.stub.backend.BackendStore.obj;
import static com.cytatix.operator.stub.backend.BackendStore.str;

final class BackendAuth {

    static final String CORP = "corp/corporation";
    static final String STAFF = "corp/staff";
    static final String PORT = "corp/port";
    static final String SETTING = "corp/corporation/setting";
    static final String PRODUCT_SETTING = "corp/product/setting";
    static final String ORDER = "marketing/self_service_order";
    static final String CART = "order/shopping_cart";

    // error codes as the app reads them (remote/ApiException, the login presenters)
    static final int WRONG_PASSWORD = 110001;
    static final int NO_ACCOUNT = 110005;
    static final int NOT_CORP_STAFF = 110008;
    static final int NO_CORPORATION = 110009;
    static final int BIG_TOKEN_EXPIRE = 110016;
    static final int WRONG_CODE = 610000;
    static final int SERVICE_EXPIRED = 150027;
    static final int STAFF_LOCKED = 110030; // the switch-staff screen shows this code's message in a dialog

    private static final int FLAGSHIP_EDITION = 1 << 11;
    private static final int CORP_STATUS_EXPIRED = 3;
    private static final int ROLE_ADMIN = 1;
    private static final int ROLE_DISABLED = 6; // Staff.Role.DISABLE: left the team / deleted
    // Staff.staffStatus bits: 1 locked (the staff screen's enable switch), 2 phone and 4 e-mail verified
    private static final int STATUS_LOCKED = 1, STATUS_PHONE = 2, STATUS_EMAIL = 4;
    private static final int ORDER_WAIT_PAY = 3, ORDER_DONE = 6, ORDER_CANCELED = 16;
    private static final int PAY_WAITING = 1, PAY_PAID = 2;
    private static final String NOT_STAFF_MSG = "You are not a staff member of this company";
    private static final String LOCKED_MSG = "This staff account is disabled, please ask the administrator";
    private static final String RELOGIN_MSG = "Your login has expired, please log in again";

    /** A refusal as the server sends it: code, message and optional data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final transient JsonElement data;

        ApiError(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static final class Account {
        final long accountId;
        String password; // md5 hex, as the app posts it; null until set
        final Set<String> identities = new LinkedHashSet<>();

        Account(long accountId) {
            this.accountId = accountId;
        }
    }

    record Session(String token, long accountId, long corpId, long staffId) { }

    static ApiError err(int code, String msg) {
        return new ApiError(code, msg, null);
    }

    private final BackendStore store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Long> corps = new ArrayList<>();

    BackendAuth(BackendStore store) {
        this.store = store;
    }

    Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    /** Answers the paths this class owns (envelope fields), or null for the generic store. */
    JsonObject handle(String path, JsonObject body, Session s, long corp, String host) {
        JsonObject none = new JsonObject();
        return switch (path) {
            case "config/cluster/config" -> data(clusterConfig(host));
            case "auth/notify/sms", "auth/notify/email" -> {
                sendCode(path.endsWith("sms") ? str(body, "phone") : str(body, "email"));
                yield none;
            }
            case "auth/app/validate" -> data(validate(body));
            case "auth/app/exit_corps" -> data(corpsOf(str(body, "data")).stream().findFirst().orElse(none));
            case "corp/corporation/register_for_app" -> data(register(body));
            case "corp/corporation/update_for_app" -> {
                completeCorp(body, corp);
                yield none;
            }
            case "auth/app/belong_corporations" -> data(belongCorps(body, s));
            case "auth/app/bind" -> data(bind(body));
            case "auth/app/login" -> data(login(body));
            case "auth/app/admin_login" -> data(switchLogin(body));
            case "auth/app/exchange" -> data(exchange(body));
            case "auth/app/logout", "auth/app/logout_corp" -> {
                if (s != null) sessions.remove(s.token());
                yield none;
            }
            case "corp/staff/password/update", "corp/staff/password/reset", "corp/staff/password/delete" -> {
                changePassword(path.substring(path.lastIndexOf('/') + 1), body, corp);
                yield none;
            }
            case "corp/staff/password/auth" -> data(checkPassword(body, corp));
            case "corp/staff/validate", "auth/account/phone_email/update" -> data(changeIdentity(body, corp));
            case "corp/corporation/info" -> data(corpEntity(corp));
            case CART + "/query" -> data(cart(corp, s, body, false));
            case CART + "/reset" -> data(cart(corp, s, body, true));
            case "corp/corporation/corp_exec/check" -> data(serviceFees(corp));
            case "corp/port/list_by_page" -> {
                BackendStore.page(none, ports(corp), body);
                yield none;
            }
            case "corp/port/query_renewal_port" -> {
                JsonArray arr = new JsonArray();
                ports(corp).forEach(arr::add);
                yield data(arr);
            }
            case "corp/port/query" -> {
                JsonObject port = store.find(corp, PORT, num(body, "portId"));
                yield data(port == null ? none : enforcePort(port.deepCopy()));
            }
            case "corp/port/release_bind" -> {
                JsonObject p = store.find(corp, PORT, num(body, "portId"));
                for (String k : new String[]{"lastBindStaffId", "lastBindStaffName", "lastBindDeviceInfo",
                        "lastBindDeviceUuid", "lastBindDeviceName", "lastBindDeviceType"}) {
                    if (p != null) p.remove(k);
                }
                yield none;
            }
            case "corp/merge/staff_all" -> data(staffAll(corp, s, body));
            case "corp/merge/corp_all" -> data(corpAll(corp));
            // a live-stream trial is refused as the service check is, with the caller's own session in the answer
            case "corp/service/check", "corp/corporation/trial_live" -> throw new ApiError(SERVICE_EXPIRED,
                    "Your company's service has expired, please renew", obj("loginCheckCorpExecRes", corpExec(corp, s)));
            case "salesbooster/corp_limit/get" -> // no paid AI quota
                    data(obj("corpId", corp, "limitTimes", 0, "usedTimes", 0));
            case ORDER + "/create" -> obj("data", createOrder(body, corp));
            case ORDER + "/cancel" -> {
                setOrder(corp, num(body, "orderId"), ORDER_CANCELED, -1);
                yield none;
            }
            default -> null;
        };
    }

    /** Re-applies the licence answer to company and port records the generic store hands out. */
    void enforce(String path, JsonObject out) {
        String resource = BackendStore.split(path)[0];
        if (!resource.equals(CORP) && !resource.equals(PORT) || !out.has("data")) return;
        List<JsonObject> items = new ArrayList<>();
        if (out.get("data").isJsonObject()) items.add(out.getAsJsonObject("data"));
        if (out.get("data").isJsonArray()) out.getAsJsonArray("data").forEach(e -> items.add(e.getAsJsonObject()));
        for (JsonObject o : items) {
            if (resource.equals(CORP) && num(o, "corpId") != 0) enforceCorp(o, num(o, "corpId"));
            if (resource.equals(PORT) && num(o, "portId") != 0) enforcePort(o);
        }
    }

    static String key(String identity) {
        return identity == null ? "" : identity.trim().toLowerCase(Locale.ROOT);
    }

    String sendCode(String identity) {
        if (key(identity).isEmpty()) throw err(NO_ACCOUNT, "Please enter a phone number or e-mail address");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(key(identity), code);
        return code;
    }

    private void checkCode(String identity, String code) {
        String sent = codes.get(key(identity));
        if (sent == null || !sent.equals(code.trim())) {
            throw err(WRONG_CODE, "The verification code is wrong or has expired");
        }
        codes.remove(key(identity));
    }

    Account account(String identity, boolean create) {
        Account a = accounts.get(key(identity));
        if (a == null && create && !key(identity).isEmpty()) {
            a = new Account(store.newId());
            a.identities.add(key(identity));
            accounts.put(key(identity), a);
        }
        return a;
    }

    private Account accountById(long accountId) {
        return accounts.values().stream().filter(a -> a.accountId == accountId).findFirst().orElse(null);
    }

    private Session newSession(long accountId, long corpId, long staffId) {
        byte[] t = new byte[16];
        random.nextBytes(t);
        Session s = new Session(HexFormat.of().formatHex(t), accountId, corpId, staffId);
        sessions.put(s.token(), s);
        return s;
    }

    private JsonObject validate(JsonObject body) {
        String identity = str(body, "account");
        Account a = account(identity, false);
        if (num(body, "validateType") == 1) { // account + password (md5 hex in "code")
            if (a == null) throw err(NO_ACCOUNT, "No such account, please enter it again");
            if (a.password == null || !a.password.equalsIgnoreCase(str(body, "code"))) {
                throw err(WRONG_PASSWORD, "Wrong account or password");
            }
        } else if (num(body, "type") == 3) {
            if (a == null) throw err(NO_ACCOUNT, "This WeChat account is not bound to any account");
        } else {
            checkCode(identity, str(body, "code"));
            a = account(identity, true);
        }
        return obj("token", newSession(a.accountId, 0, 0).token(), "openId", num(body, "type") == 3 ? identity : "");
    }

    /** Registers a company owned by identity (its phone or e-mail), as register_for_app does. */
    JsonObject registerCompany(String identity) {
        Account a = account(identity, true);
        String via = identity.contains("@") ? "Email" : "Phone";
        String phone = via.equals("Phone") ? identity.trim() : "", email = via.equals("Email") ? identity.trim() : "";
        long corpId = store.newId();
        JsonObject corp = store.put(corpId, CORP, obj("corpId", corpId, "corpName", "", "adminName", "",
                "adminPhone", phone, "adminEmail", email, "finishStatus", 0, "corpImgsIntro", new JsonArray(),
                "orderFlagSettingEntity", obj("maxStaffCount", 5))); // the edition's staff limit
        // the owner, whose phone or e-mail the code just sent verified, with every right
        addStaff(corpId, identity, a.password, "", ROLE_ADMIN);
        // a new company's settings: every flag off (the app reads them as numbers), prices and
        // quantities with the 2 decimals the app takes before a setting, no e-bill template chosen yet
        store.put(corpId, SETTING, obj("specialFlag", 0L, "operationFlag", 0L, "costCalculationType", 2, // cost: moving weighted average
                "pricePrecision", 2, "qualityPrecision", 2, "stockElectronicTemplateName", "",
                "deliveryElectronicTemplateName", "", "transferElectronicTemplateName", ""));
        // and no product attributes or price types yet (the app reads both lists)
        store.put(corpId, PRODUCT_SETTING, obj("attrList", new JsonArray(), "priceTypeList", new JsonArray()));
        // the trial seat every new company starts with
        store.put(corpId, PORT, obj("portType", 0, "portCode", 1, "startTime", System.currentTimeMillis(),
                "trialTotalDays", 0));
        corps.add(corpId);
        return corp;
    }

    /**
     * Adds a staff member to a company, as corp/staff/add and a password set do: its own account
     * (phone or e-mail), the given role and password (md5 hex, as the app posts it) and every right.
     */
    JsonObject addStaff(long corpId, String identity, String password, String name, int role) {
        if (store.find(corpId, CORP, corpId) == null) throw err(NO_CORPORATION, "The company does not exist");
        Account a = account(identity, true);
        a.password = password;
        boolean email = identity.contains("@");
        JsonArray rights = new JsonArray(); // every right of each group
        for (int group : new int[]{3, 4, 5, 7, 11, 12}) {
            rights.add(obj("authorityGroupCode", group, "authorityValue", -1L));
        }
        // no null texts: the switch-staff search reads staffPhone, staffEmail and staffName of every member
        return store.put(corpId, STAFF, obj("staffName", name, "staffPhone", email ? "" : identity.trim(),
                "staffEmail", email ? identity.trim() : "", "accountId", a.accountId, "role", role, "staffOrderFlag", 1,
                "staffStatus", email ? STATUS_EMAIL : STATUS_PHONE, "staffPassword", password, "authorities", rights));
    }

    private JsonObject register(JsonObject body) {
        String identity = str(body, "phone").isEmpty() ? str(body, "email") : str(body, "phone");
        checkCode(identity, str(body, "code"));
        JsonObject corp = registerCompany(identity);
        long corpId = num(corp, "corpId");
        JsonObject owner = store.all(corpId, STAFF).get(0);
        JsonObject resp = loginCorp(corp);
        resp.addProperty("tmpToken", newSession(num(owner, "accountId"), corpId, num(owner, "staffId")).token());
        return resp;
    }

    private static final String[][] CORP_FORM = {{"corpName", "corpName"}, {"corpAdminName", "adminName"},
            {"corpAddress", "corpAddress"}, {"corpLogo", "corpLogo"}, {"mainIndustryId", "mainIndustryId"},
            {"industryName", "mainIndustryName"}, {"countryId", "countryId"}, {"countryName", "country"},
            {"provinceId", "provinceId"}, {"provinceName", "province"}, {"cityId", "cityId"}, {"cityName", "city"},
            {"districtId", "districtId"}, {"districtName", "district"}, {"corpStatus", "corpStatus"},
            {"finishStatus", "finishStatus"}, {"corpId", "corpId"}};

    /** update_for_app: the registration form (LoginCorpResp: name, contact, address, industry). */
    void completeCorp(JsonObject form, long corp) {
        long corpId = num(form, "corpId") != 0 ? num(form, "corpId") : corp;
        JsonObject c = store.find(corpId, CORP, corpId);
        if (c == null) throw err(NO_CORPORATION, "The company does not exist");
        JsonObject changes = new JsonObject();
        for (String[] m : CORP_FORM) {
            if (form.has(m[0]) && !form.get(m[0]).isJsonNull() && !m[1].equals("corpId") && !m[1].equals("corpStatus")) {
                changes.add(m[1], form.get(m[0]).deepCopy());
            }
        }
        changes.addProperty("finishStatus", 1);
        store.update(c, changes);
        for (JsonObject st : store.all(corpId, STAFF)) {
            if (num(st, "role") == ROLE_ADMIN && str(st, "staffName").isEmpty() && changes.has("adminName")) {
                st.add("staffName", changes.get("adminName"));
            }
        }
    }

    /** The company as LoginCorpResp (the form's names), with the licence answer applied. */
    private JsonObject loginCorp(JsonObject c) {
        JsonObject e = enforceCorp(c.deepCopy(), num(c, "corpId"));
        JsonObject r = new JsonObject();
        for (String[] m : CORP_FORM) {
            if (e.has(m[1])) r.add(m[0], e.get(m[1]));
        }
        return r;
    }

    /** Staff.notBoss() is false: admin, boss (and the disabled role, refused elsewhere). */
    private static boolean isBoss(JsonObject st) {
        long role = num(st, "role");
        return role != 3 && role != 4 && role != 5 && role != 7;
    }

    private static boolean isStaffOf(JsonObject st, String identity) {
        String k = key(identity);
        return !k.isEmpty() && num(st, "role") != ROLE_DISABLED && (k.equals(key(str(st, "staffPhone")))
                || k.equals(key(str(st, "staffEmail"))) || k.equals(key(str(st, "wxOpenId"))));
    }

    private JsonObject staffOf(long corpId, Account a) {
        for (JsonObject st : store.all(corpId, STAFF)) {
            if (num(st, "role") != ROLE_DISABLED && (num(st, "accountId") == a.accountId
                    || a.identities.stream().anyMatch(id -> isStaffOf(st, id)))) {
                return st;
            }
        }
        return null;
    }

    /** The companies in which identity is a staff member, as LoginCorpResp objects. */
    private List<JsonObject> corpsOf(String identity) {
        List<JsonObject> out = new ArrayList<>();
        for (long corpId : corps) {
            JsonObject c = store.find(corpId, CORP, corpId);
            if (c != null && store.all(corpId, STAFF).stream().anyMatch(st -> isStaffOf(st, identity))) {
                out.add(loginCorp(c));
            }
        }
        return out;
    }

    private JsonArray belongCorps(JsonObject body, Session s) {
        String identity = str(body, "data");
        Account own = s == null ? null : accountById(s.accountId());
        if (identity.isEmpty() && own != null) identity = own.identities.iterator().next();
        List<JsonObject> list = corpsOf(identity);
        if (list.isEmpty()) throw err(NO_CORPORATION, "You do not belong to any company yet");
        JsonArray arr = new JsonArray();
        list.forEach(arr::add);
        return arr;
    }

    private JsonObject staff(long corp, long staffId) {
        JsonObject st = store.find(corp, STAFF, staffId);
        if (st == null) throw err(NOT_CORP_STAFF, NOT_STAFF_MSG);
        return st;
    }

    /** The staff member's account, made from identity when the member has none yet. */
    private Account accountOf(JsonObject st, String identity) {
        Account a = accountById(num(st, "accountId"));
        if (a == null) {
            a = account(identity, true);
            st.addProperty("accountId", a.accountId);
        }
        return a;
    }

    private static String identityOf(JsonObject st) {
        return !str(st, "staffPhone").isEmpty() ? str(st, "staffPhone") : str(st, "staffEmail");
    }

    private JsonObject bind(JsonObject body) {
        long corpId = num(body, "toCorpId") != 0 ? num(body, "toCorpId") : num(body, "corpId");
        Account a = account(str(body, "data"), false);
        JsonObject st = a == null ? null : staffOf(corpId, a);
        if (st == null) throw err(NOT_CORP_STAFF, NOT_STAFF_MSG);
        st.addProperty("accountId", a.accountId);
        Session big = newSession(a.accountId, corpId, num(st, "staffId"));
        return obj("accountId", a.accountId, "bigToken", big.token(),
                "corpExpireType", 1, // the company's service has expired: the app asks to renew
                "corpId", corpId, "expireTime", expireDate(corpId), "loginCheckCorpExecRes", corpExec(corpId, big),
                "portId", firstPortId(corpId), "serverTime", System.currentTimeMillis(),
                "staffId", num(st, "staffId"), "staffPassword", str(st, "staffPassword"), "status", 2);
    }

    private JsonObject login(JsonObject body) {
        long corpId = num(body, "toCorpId") != 0 ? num(body, "toCorpId") : num(body, "corpId");
        Session big = session(str(body, "bigToken"));
        Account a = big == null ? null : accountById(big.accountId());
        if (a == null) throw err(BIG_TOKEN_EXPIRE, RELOGIN_MSG);
        JsonObject own = staffOf(corpId, a);
        JsonObject st = num(body, "staffId") != 0 ? store.find(corpId, STAFF, num(body, "staffId")) : own;
        if (st == null || own == null || num(st, "role") == ROLE_DISABLED) throw err(NOT_CORP_STAFF, NOT_STAFF_MSG);
        if ((num(st, "staffStatus") & STATUS_LOCKED) != 0) throw err(STAFF_LOCKED, LOCKED_MSG);
        String stored = str(st, "staffPassword");
        String given = str(body, "password");
        // a member with a password needs it; one without logs in at once when it is an employee
        // (the switch-staff screen asks no credential then) or the account's own member logging in
        // automatically after its bind; an admin or boss without one logs in by code (admin_login)
        boolean ok = !stored.isEmpty() ? stored.equalsIgnoreCase(given)
                : !isBoss(st) || st == own && num(body, "loginType") != 2;
        if (!ok) throw err(WRONG_PASSWORD, "Wrong password");
        return loginResp(corpId, st, a.accountId, body);
    }

    private JsonObject switchLogin(JsonObject body) {
        String identity = str(body, "account");
        if (num(body, "type") == 3) throw err(NO_ACCOUNT, "This WeChat account is not bound to any account");
        checkCode(identity, str(body, "code"));
        Account a = account(identity, false);
        long corpId = num(body, "corpId");
        JsonObject own = a == null ? null : staffOf(corpId, a);
        if (own == null || (num(body, "staffId") != 0 && num(body, "staffId") != num(own, "staffId"))) {
            throw err(NOT_CORP_STAFF, NOT_STAFF_MSG);
        }
        if ((num(own, "staffStatus") & STATUS_LOCKED) != 0) throw err(STAFF_LOCKED, LOCKED_MSG);
        return loginResp(corpId, own, a.accountId, body);
    }

    private JsonObject loginResp(long corpId, JsonObject st, long accountId, JsonObject device) {
        Session s = newSession(accountId, corpId, num(st, "staffId"));
        long portId = firstPortId(corpId);
        JsonObject port = store.find(corpId, PORT, portId);
        if (port != null) {
            store.update(port, obj("lastBindStaffId", num(st, "staffId"), "lastBindStaffName", str(st, "staffName"),
                    "lastBindDeviceInfo", str(device, "deviceInfo"), "lastBindDeviceType", 1,
                    "lastLoginTime", System.currentTimeMillis()));
        }
        return obj("token", s.token(), "staffId", num(st, "staffId"), "accountId", accountId,
                "staffPassword", str(st, "staffPassword"),
                "corpExpireType", 1, // the company's service has expired: the app asks to renew (code 21)
                "expireType", 0, "expireTime", expireDate(corpId), "loginTime", System.currentTimeMillis(),
                "portId", portId, "portCode", port == null ? 0 : num(port, "portCode"), "portStatus", 0,
                "configVersion", 1, "loginCheckCorpExecRes", corpExec(corpId, s), "tips", new JsonObject(),
                "customerConfigMap", new JsonObject(),
                "functionFlag", functionFlag(corpId), "whiteSnStatus", whiteSn(corpId, device));
    }

    /**
     * LoginResp.whiteSnStatus (the company's own device risk control, not a paid feature): 1, the
     * device may scan, unless the company keeps its whitelist (interceptType 1) and the device's sn
     * or imei, as the app sent them, is not among the devices the company's app registered.
     */
    private int whiteSn(long corpId, JsonObject device) {
        if (store.all(corpId, CORP).stream().noneMatch(c -> num(c, "interceptType") == 1)) return 1;
        String sn = str(device, "snNo"), imei = str(device, "imei");
        return store.all(corpId, "salesbooster/device").stream().anyMatch(d -> !sn.isEmpty() && sn.equals(str(d, "deviceSn"))
                || !imei.isEmpty() && imei.equals(str(d, "imei1"))) ? 1 : 0;
    }

    /** The company's functions (LoginResp.functionFlag bits) as its record holds them; none by default. */
    private long functionFlag(long corpId) {
        return store.all(corpId, CORP).stream().mapToLong(c -> num(c, "functionFlag")).findFirst().orElse(0);
    }

    private JsonObject exchange(JsonObject body) {
        Session big = session(str(body, "bigToken"));
        if (big == null) throw err(BIG_TOKEN_EXPIRE, RELOGIN_MSG);
        long staffId = num(body, "staffId") != 0 ? num(body, "staffId") : big.staffId();
        return obj("token", newSession(big.accountId(), big.corpId(), staffId).token(), "functionFlag", functionFlag(big.corpId()),
                "whiteSnStatus", whiteSn(big.corpId(), body));
    }

    private void changePassword(String how, JsonObject body, long corp) {
        String pwd = str(body, "staffPassword");
        if (how.equals("reset")) { // forgotten password: the code went to the account
            String member = str(body, "member");
            checkCode(member, str(body, "code"));
            Account a = account(member, false);
            if (a == null) throw err(NO_ACCOUNT, "No such account, please enter it again");
            a.password = pwd;
            for (long c : corps) {
                JsonObject st = staffOf(c, a);
                if (st != null) st.addProperty("staffPassword", pwd);
            }
            return;
        }
        JsonObject st = staff(corp, num(body, "staffId"));
        long type = num(body, "type ") != 0 ? num(body, "type ") : num(body, "type"); // the app's key has a space
        if (how.equals("delete") || type == 2) checkCode(identityOf(st), str(body, "code"));
        String value = how.equals("delete") ? "" : pwd;
        st.addProperty("staffPassword", value);
        accountOf(st, identityOf(st)).password = value.isEmpty() ? null : value;
    }

    private JsonObject checkPassword(JsonObject body, long corp) {
        JsonObject st = staff(corp, num(body, "staffId"));
        String stored = str(st, "staffPassword");
        if (stored.isEmpty() || !stored.equalsIgnoreCase(str(body, "staffPassword"))) {
            throw err(WRONG_PASSWORD, "Wrong password");
        }
        // the code that lets the member change (update type 2) or delete the password next, checked as a sent code
        return obj("code", sendCode(identityOf(st)));
    }

    /** Adds or changes the staff member's phone (type 1) or e-mail (type 2) after its code. */
    private JsonObject changeIdentity(JsonObject body, long corp) {
        String number = str(body, "number");
        checkCode(number, str(body, "code"));
        JsonObject st = staff(corp, num(body, "staffId"));
        Account a = accountOf(st, number);
        String field = num(body, "type") == 2 ? "staffEmail" : "staffPhone";
        accounts.remove(key(str(st, field)));
        a.identities.remove(key(str(st, field)));
        st.addProperty(field, number.trim());
        st.addProperty("staffStatus", num(st, "staffStatus") | (field.equals("staffEmail") ? STATUS_EMAIL : STATUS_PHONE));
        a.identities.add(key(number));
        accounts.put(key(number), a);
        return obj("accountId", a.accountId);
    }

    /**
     * The sales cart asked for by id, else the staff member's open cart of that source, made (and
     * stored) empty when there is none; reset drops the cart and its lines and starts a new one.
     */
    private JsonObject cart(long corp, Session s, JsonObject body, boolean reset) {
        long staffId = s == null ? 0 : s.staffId();
        long source = num(body, "source") != 0 ? num(body, "source") : 1;
        JsonObject c = num(body, "cartId") != 0 ? store.find(corp, CART, num(body, "cartId")) : null;
        for (JsonObject r : store.all(corp, CART)) {
            if (c == null && num(r, "creatorId") == staffId && num(r, "source") == source && num(r, "orderId") == 0) c = r;
        }
        if (c != null && reset) {
            store.remove(corp, CART, num(c, "cartId"));
            for (JsonObject line : store.all(corp, CART + "/product")) {
                if (num(line, "cartId") == num(c, "cartId")) store.remove(corp, CART + "/product", num(line, "id"));
            }
            source = num(c, "source") != 0 ? num(c, "source") : source;
            staffId = staffId != 0 ? staffId : num(c, "creatorId");
            c = null;
        }
        if (c == null) {
            JsonObject st = store.find(corp, STAFF, staffId);
            c = store.put(corp, CART, obj("creatorId", staffId, "creatorName", str(st, "staffName"),
                    "followId", staffId, "followName", str(st, "staffName"), "accountId", s == null ? 0 : s.accountId(),
                    "portId", firstPortId(corp), "source", source, "amount", 0, "receivable", 0, "quantity", 0,
                    "productCount", 0, "payStatus", 0, "orderStatus", 0, "sortKey", "createTime", "sortDirection", 1));
        }
        return c.deepCopy();
    }

    private long expireDate(long corpId) {
        JsonObject c = store.find(corpId, CORP, corpId);
        return c == null ? 0 : num(c, "createTime"); // expired since registration
    }

    JsonObject enforceCorp(JsonObject c, long corpId) {
        c.asMap().putAll(obj("corpStatus", CORP_STATUS_EXPIRED, "expireType", 0, "expireDate", expireDate(corpId),
                "corpPlugin", num(c, "corpPlugin") & ~FLAGSHIP_EDITION, "cloudType", 1, "availablePorts", 0,
                "ports", store.all(corpId, PORT).size(), "pcStatus", num(c, "pcStatus") == 2 ? 3 : num(c, "pcStatus"),
                "cloudStoreDecorationStatus", num(c, "cloudStoreDecorationStatus") & ~1).asMap());
        return c;
    }

    JsonObject corpEntity(long corpId) {
        JsonObject c = store.find(corpId, CORP, corpId);
        return c == null ? new JsonObject() : enforceCorp(c.deepCopy(), corpId);
    }

    /** A seat is a trial one that ended when it started: no paid seat. */
    static JsonObject enforcePort(JsonObject p) {
        p.asMap().putAll(obj("portType", 0, "expireType", 0, "expireTime", num(p, "startTime"), "noFeeBeforeTime", 0).asMap());
        return p;
    }

    private List<JsonObject> ports(long corp) {
        List<JsonObject> out = new ArrayList<>();
        store.all(corp, PORT).forEach(p -> out.add(enforcePort(p.deepCopy())));
        return out;
    }

    private long firstPortId(long corpId) {
        List<JsonObject> p = store.all(corpId, PORT);
        return p.isEmpty() ? 0 : num(p.get(0), "portId");
    }

    /** The fees that are due: the expired trial seat needs renewing (1), seats (3) and the PC edition (6) can be bought. */
    private JsonArray serviceFees(long corp) {
        JsonArray arr = new JsonArray();
        for (int type : new int[]{1, 3, 6}) {
            arr.add(obj("templateId", type, "type", type, "liveFlag", 0, "renewMaxPortNum", store.all(corp, PORT).size()));
        }
        return arr;
    }

    /** CorpServiceErrorRes.LoginCheckCorpExecResBean: who may renew what for the expired company. */
    private JsonObject corpExec(long corpId, Session s) {
        JsonObject owner = store.all(corpId, STAFF).stream().filter(st -> num(st, "role") == ROLE_ADMIN)
                .findFirst().orElse(new JsonObject());
        return obj("corporationEntity", corpEntity(corpId), "checkCorpExecRes", serviceFees(corpId).get(0),
                "adminPhone", str(owner, "staffPhone"), "staffId", num(owner, "staffId"),
                "staffName", str(owner, "staffName"), "token", s == null ? "" : s.token());
    }

    private long createOrder(JsonObject body, long corp) {
        JsonObject o = body.deepCopy();
        long id = store.newId();
        store.update(o, obj("orderId", id, "orderNo", "SO" + id, "orderStatus", ORDER_WAIT_PAY, "payStatus", PAY_WAITING,
                "payTime", 0, "totalAmount", body.has("factAmount") ? body.get("factAmount").getAsDouble() : 0));
        store.put(corp, ORDER, o);
        return id;
    }

    /** Sets an order's status (and its pay status when payStatus >= 0); false when there is no such order. */
    boolean setOrder(long corp, long orderId, int orderStatus, int payStatus) {
        for (long c : corp != 0 ? List.of(corp) : corps) {
            JsonObject o = store.find(c, ORDER, orderId);
            if (o != null) {
                store.update(o, payStatus < 0 ? obj("orderStatus", orderStatus)
                        : obj("orderStatus", orderStatus, "payStatus", payStatus, "payTime", System.currentTimeMillis()));
                return true;
            }
        }
        return false;
    }

    boolean markOrderPaid(long orderId) {
        return setOrder(0, orderId, ORDER_DONE, PAY_PAID);
    }

    /** The service URLs of the cluster the config host belongs to: the same host names, other prefixes. */
    static JsonObject clusterConfig(String host) {
        String d = host.indexOf('.') > 0 ? host.substring(host.indexOf('.') + 1) : host;
        return obj("apiUrl", "https://api." + d + "/", "reportUrl", "https://report." + d + "/",
                "mallUrl", "https://mall." + d + "/", "agentUrl", "https://agent." + d + "/",
                "webViewUrl", "https://webview." + d + "/", "superUrl", "https://webview." + d + "/",
                "uniUrl", "https://webview." + d + "/", "vipUrl", "https://webview." + d + "/", "configVersion", 1);
    }

    /**
     * corp/merge/staff_all (MergeStaff): the member as stored, its own config (corp/staff_conf, made
     * with every flag off the first time it is asked for), its generic settings and the company's
     * stores and warehouses as stored.
     */
    private JsonObject staffAll(long corp, Session s, JsonObject body) {
        long staffId = num(body, "staffId") != 0 ? num(body, "staffId") : s == null ? 0 : s.staffId();
        JsonObject st = staff(corp, staffId);
        JsonObject conf = store.all(corp, "corp/staff_conf").stream().filter(c -> num(c, "staffId") == staffId)
                .findFirst().orElseGet(() -> store.put(corp, "corp/staff_conf",
                        obj("staffId", staffId, "voiceBroadcast", 0, "printConfigStatus", 0)));
        JsonObject generic = store.all(corp, "corp/staff_conf/staff_generic").stream()
                .filter(c -> num(c, "staffId") == staffId).findFirst().orElse(obj("contentDisplayFlag", 0));
        JsonArray stores = new JsonArray(), warehouses = new JsonArray();
        store.all(corp, "corp/store").forEach(stores::add);
        store.all(corp, "corp/warehouse").forEach(warehouses::add);
        return obj("staff", st.deepCopy(), "config", conf.deepCopy(), "generic", generic.deepCopy(),
                "stores", stores, "warehouses", warehouses);
    }

    /**
     * corp/merge/corp_all (MergeCorporation): the company (licence applied), its settings, and what it
     * stores of stores, warehouses, customer tags, price and cost columns and unit rules.
     */
    private JsonObject corpAll(long corp) {
        JsonArray stores = new JsonArray(), warehouses = new JsonArray(), tags = new JsonArray(), prices = new JsonArray(),
                costs = new JsonArray(), unitRules = new JsonArray();
        store.all(corp, "corp/store").forEach(stores::add);
        store.all(corp, "corp/warehouse").forEach(warehouses::add);
        store.all(corp, "crm/customer_tag").forEach(tags::add);
        store.all(corp, "corp/corp_multi_price").forEach(prices::add);
        store.all(corp, "corp/corp_multi_cost").forEach(costs::add);
        store.all(corp, "corp/default_unit_rule").forEach(unitRules::add);
        List<JsonObject> setting = store.all(corp, SETTING), productSetting = store.all(corp, PRODUCT_SETTING);
        List<JsonObject> template = store.all(corp, "corp/industry_config"); // the industry's settings: none until stored
        return obj("corp", corpEntity(corp), "setting", setting.isEmpty() ? null : setting.get(0).deepCopy(),
                "industryTemplate", template.isEmpty() ? obj("cloudSetting", 0, "productSetting", 0, "warehouseSetting", 0)
                        : template.get(0).deepCopy(),
                "productSetting", productSetting.isEmpty() ? null : productSetting.get(0).deepCopy(),
                "stores", stores, "warehouses", warehouses, "customerTags", tags, "corpMultiPrices", prices,
                "corpMultiCosts", costs, "unitRules", unitRules);
    }
}
