/*
 * Keeps the operator app's local key/value cache and builds new domain and request objects filled
 * with default values. String, object and list values are written as cache entries through
 * RealmCacheStore. When the per-user flag is false, the key gets a numeric id appended. Lists are
 * stored in an escaped, prefixed format. Legacy newline-joined lists are converted in two ways: in
 * bulk for whitelisted keys by migrateListFormat, and one key at a time whenever loadList reads an
 * old value. The factory methods stamp the session's corp id on new objects and draw ids from
 * nextSequenceId, whose counter is guarded by the singleton's lock.
 */
package com.cytatix.operator.manager;

import android.text.TextUtils;

import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.RepairProduct;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.JsonHelper;

import app.logger.AppLog;
import app.model.CacheEntryB;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DataManager {
    /**
     * Written before a separator or escape character that is part of an item's text, so decodeList
     * takes the next character literally instead of treating it as structure.
     */
    private static final char LIST_ESCAPE = 31;
    /**
     * Marks the boundary between two items in an encoded list; unlike a newline it cannot appear
     * unescaped inside an item.
     */
    private static final char LIST_SEPARATOR = 30;
    /**
     * Three characters (separator, the digit 2, separator) that start every non-empty encoded
     * list; isEncodedList and the loop start index in decodeList both rely on this exact length.
     */
    private static final String LIST_PREFIX = "\u001e2\u001e";
    /**
     * Key of the marker entry that stops migrateListFormat from running twice; convertRecords
     * writes the same text as a literal, so the two must stay identical.
     */
    private static final String LIST_FORMAT_KEY = "local.manager.list.format.v2";
    /**
     * Whitelist for the bulk migration: a key qualifies if it equals an entry or is an entry
     * followed by a dot and digits, the form writeCacheValue produces when it appends a user id.
     */
    private static final Set<String> preservedKeys = new HashSet<>(Arrays.asList(
            "local.customer.search",
            "local.order.search",
            "local.order.placing.productRemark",
            "local.order.receipt.productRemark",
            "local.stock_order.pay.productRemark",
            "local.customer.receipt.recharge_remark",
            "local.customer.receipt.refund_remark",
            "local.supplier.receipt.recharge_remark",
            "local.supplier.receipt.refund_remark",
            "local.product.stock.edit",
            "local.clear_debt.customer.receipt.productRemark",
            "local.clear_debt.supplier.receipt.productRemark",
            "local.order.checkout.productRemark",
            "local.order.shoppingCart.search",
            "local.stock.shoppingCart.search",
            "local.product.search",
            "local.product.visitor",
            "local.product.name",
            "local.product.number",
            "local.product.attr1",
            "local.product.attr2",
            "local.product.attr3",
            "local.product.attr4",
            "local.product.attr5",
            "local.product.attr6",
            "local.product.attr7",
            "local.product.attr8",
            "local.product.productRemark",
            "local.product.unit",
            "local.delivery.select.handler",
            "local.order.transfer.placing.productRemark",
            "local.order.transfer.orderRemark",
            "local.rebate.debt.clear",
            "local.order.refund",
            "local.order.stock.refund",
            "local.big_data.sku_model.to_product_no",
            "local.big_data.sku_model.to_sku_price_edit",
            "local.big_data.sku_model.to_add_product",
            "local.big_data.sku_model.to_barcode",
            "local.big_data.sku_model.to_table_full",
            "local.big_data.sku_model.to_batch_update_stock",
            "local.big_data.sku_model.to_stock_flow",
            "local.big_data.ai_records",
            "local.pro.brand",
            "local.pro.manufacturer",
            "search.history.product.rank",
            "search.history.customer.rank",
            "search.history.salesman.rank",
            "local.stock.order.placing.productRemark",
            "local.stock.order.in_stock_task_remark",
            "local.stock.order.checkout.productRemark",
            "local.corporation.login.login_time",
            "local.history.search.customer",
            "local.history.search.visitor",
            "local.history.search.order",
            "local.history.search.stock.order",
            "local.history.search.delivery.order",
            "local.history.search.transfer.order",
            "local.history.search.supplier",
            "local.history.search.delivery",
            "local.currency",
            "local.offline.corp.custom.flow",
            "local.order.menu.location",
            "local.work_order.notes",
            "local.work_order.process.remark",
            "local.material.order.placing.productRemark",
            "local.material.order.remark",
            "local.repair.order.placing.reason",
            "local.repair.order.placing.requirement",
            "local.repair.order.remark"
    ));
    /**
     * Created eagerly when the class loads, so every caller shares one counter and one lock for id
     * generation.
     */
    private static final DataManager instance = new DataManager();
    /**
     * Low byte mixed into each generated id; seeded from the process id so two processes are
     * unlikely to start at the same value, and kept between 1 and 255 once nextSequenceId has run.
     */
    private int sequenceCounter;
    private long lastSyncTime = 0;
    private long lastCleanupTime = 0;

    private DataManager() {
        this.sequenceCounter = new Random(android.os.Process.myPid()).nextInt(0xff);
    }

    public static DataManager getInstance() {
        return instance;
    }

    /**
     * Returns true for an exact whitelist match, or for a whitelisted base plus a dot and a
     * digit-only suffix, for example "local.order.search.1001"; "local.order.search." and
     * "local.order.search.x" are rejected because the suffix is empty or not numeric.
     */
    static boolean isPreservedKey(String key) {
        if (key == null) {
            return false;
        }
        if (preservedKeys.contains(key)) {
            return true;
        }
        for (String base : preservedKeys) {
            String prefix = base + ".";
            if (key.startsWith(prefix) && isNumeric(key.substring(prefix.length()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty or null input counts as not numeric; Character.isDigit also accepts non-ASCII Unicode
     * digits.
     */
    private static boolean isNumeric(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 迁移管理端列表缓存格式
     * <p>
     * 将裸换行分隔格式（\n）转换为转义格式（带特殊前缀）
     * 仅对白名单 key 生效，通过 v2 版本标记避免重复迁移
     * </p>
     */
    public void migrateListFormat() {
        try {
            RealmCacheStore realmCacheStore = RealmCacheStore.getInstance();
            // try-with-resources closes the corp Realm on every path, including the early returns
            // below.
            try (Realm realm = realmCacheStore.getCorpRealm()) {
                if (realm == null) {
                    return;
                }

                // 检查版本标记
                CacheEntryB version = realm.where(CacheEntryB.class)
                        .equalTo("key", LIST_FORMAT_KEY)
                        .findFirst();
                // Once the marker exists the migration has already run, so returning here keeps
                // already-converted values from being touched again.
                if (version != null) {
                    return;
                }

                // 遍历所有缓存条目，转换白名单内的旧格式
                RealmResults<CacheEntryB> allEntries = realm.where(CacheEntryB.class).findAll();
                // Conversion and the marker write share one transaction, so either both are
                // committed or neither is; if it fails, the next call retries from the start.
                realm.executeTransaction(r -> convertRecords(allEntries, r));
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Must run inside a write transaction because it changes managed records in place; each
     * changed label is saved when the surrounding transaction commits.
     */
    private static void convertRecords(RealmResults<CacheEntryB> entries, Realm realm) {
        Iterator iterator = entries.iterator();

        while(iterator.hasNext()) {
            CacheEntryB record = (CacheEntryB)iterator.next();
            // Skips keys outside the whitelist, empty labels and values that already carry the
            // prefix, so running this again leaves converted values unchanged.
            if (isPreservedKey(record.getCode()) && !TextUtils.isEmpty(record.getLabel()) && !isEncodedList(record.getLabel())) {
                // For example the legacy value "a\nb" becomes the prefix, then "a", a separator
                // and "b".
                record.setLabel(encodeList(splitLines(record.getLabel())));
            }
        }

        // Written last, inside the same transaction as the label changes.
        realm.copyToRealmOrUpdate(new CacheEntryB("local.manager.list.format.v2", "1"));
    }

    /**
     * 创建权限对象
     * @param groupCode 权限组代码
     * @param corpId 公司ID
     * @return 权限对象
     */
    private Authority createAuthority(int groupCode, long corpId) {
        Authority authority = new Authority();
        // Every authority takes its own sequence id, so each call advances the shared counter.
        authority.sysSequence = nextSequenceId(ModelType.AUTHORITY);
        authority.corpId = corpId;
        authority.authorityGroupCode = groupCode;
        return authority;
    }

    /**
     * Legacy list parser: String.split drops trailing empty strings, so "a\n\n" yields only ["a"],
     * and "\n" yields an empty list.
     */
    private static List<String> splitLines(String label) {
        List<String> result = new ArrayList<>();
        if (label == null || label.isEmpty()) {
            return result;
        }
        result.addAll(Arrays.asList(label.split("\n")));
        return result;
    }

    /**
     * A non-null value counts as encoded only if it starts with the full three-character prefix.
     */
    private static boolean isEncodedList(String label) {
        return label != null && label.startsWith(LIST_PREFIX);
    }

    /**
     * Inverse of encodeList. Unprefixed text is treated as the legacy newline format, so callers
     * can pass either format.
     */
    static List<String> decodeList(String value) {
        List<String> result = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return result;
        }
        if (!isEncodedList(value)) {
            return splitLines(value);
        }
        StringBuilder item = new StringBuilder();
        for (int i = 3; i < value.length(); i++) { // Skip the 3-character format prefix
            char ch = value.charAt(i);
            // An escape character takes the following character as item text whatever it is; an
            // escape at the very end has nothing after it and falls through to be kept as a
            // literal character.
            if (ch == LIST_ESCAPE && i + 1 < value.length()) {
                item.append(value.charAt(++i));
            } else if (ch == LIST_SEPARATOR) {
                result.add(item.toString());
                item.setLength(0);
            } else {
                item.append(ch);
            }
        }
        // The last item has no separator after it, so it is added here. A value that is only the
        // prefix therefore decodes to [""], matching what encodeList produces for that input.
        result.add(item.toString());
        return result;
    }

    /**
     * 保存管理端列表缓存（v2格式）
     * @param key 缓存 key
     * @param list 列表数据
     * @param isGlobal 是否全局缓存
     */
    public void saveList(String key, List<String> list, boolean isGlobal) {
        try {
            // isGlobal is passed straight into saveString's isUserData parameter: true stores
            // under the bare key, false appends the current staff id. An empty or null list
            // encodes to "", which loadList reads back as an empty list.
            String value = encodeList(list);
            saveString(key, value, isGlobal);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * 保存JSON对象列表
     */
    public void saveJsonList(String key, List list, boolean isGlobal) {
        // Each element is turned into its own JSON string before list encoding, so commas or
        // newlines inside the JSON need no special handling. The list must be non-null, because
        // this loop runs outside any try block.
        List<String> target = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            target.add(JsonHelper.getInstance().toJson(list.get(i)));
        }
        saveList(key, target, isGlobal);
    }

    /**
     * 加载管理端列表缓存（v2格式）
     * 兼容旧格式（裸\n分隔）
     * @param key 缓存 key
     * @param isGlobal 是否全局缓存
     * @return 列表数据
     */
    public List<String> loadList(String key, boolean isGlobal) {
        List<String> list = new ArrayList<>();
        try {
            // Uses the same key composition as saveList, so the same isGlobal value must be used
            // for loading and saving.
            String str = loadUserValue(key, isGlobal);
            if (str != null && !str.isEmpty()) {
                list.addAll(decodeList(str));
                // Rewrites a legacy value in the encoded format right after reading it, so later
                // reads take the encoded path even for keys the bulk migration skips.
                if (!isEncodedList(str)) {
                    saveString(key, encodeList(list), isGlobal);
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return list;
    }

    /**
     * 编码列表为v2格式
     * @param stringList 列表
     * @return 编码后的字符串
     */
    static String encodeList(List<String> stringList) {
        // Returning "" rather than a bare prefix keeps an empty list and an absent value looking
        // the same to readers.
        if (stringList == null || stringList.isEmpty()) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(LIST_PREFIX);

        for (int i = 0; i < stringList.size(); i++) {
            if (i > 0) {
                builder.append(LIST_SEPARATOR);
            }
            String item = stringList.get(i);
            // Null items are stored as the four letters "null" and come back as that string, not
            // as null.
            if (item == null) {
                item = "null";
            }

            for (int charIndex = 0; charIndex < item.length(); charIndex++) {
                char c = item.charAt(charIndex);
                // For example the item "a", separator, "b" is written as "a", escape, separator,
                // "b", so decodeList reads it back as one item.
                if (c == LIST_SEPARATOR || c == LIST_ESCAPE) {
                    builder.append(LIST_ESCAPE);
                }
                builder.append(c);
            }
        }

        return builder.toString();
    }

    /**
     * 加载JSON对象列表
     */
    public <T> List<T> loadTypedList(String key, Class<T> clazz, boolean isGlobal) {
        // Each stored string is parsed on its own; a string that fails to parse is logged and
        // skipped, so the result can be shorter than the stored list.
        List<T> result = new ArrayList<>();
        List<String> rawList = loadList(key, isGlobal);

        for (String item : rawList) {
            try {
                result.add(JsonHelper.getInstance().fromJson(item, clazz));
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return result;
    }

    /**
     * 添加到历史记录(去重,最多20条)
     * @param key 缓存key
     * @param value 要添加的值
     * @param isGlobal 是否全局缓存
     */
    public void addRecentItem(String key, String value, boolean isGlobal) {
        // Twenty is the fixed cap on history entries kept under the key.
        pushRecent(key, value, 20, isGlobal);
    }

    /**
     * 推送最近项到列表(去重,限制最大长度)
     * @param key 缓存key
     * @param value 要推送的值
     * @param maxSize 最大长度
     * @param isGlobal 是否全局缓存
     */
    public void pushRecent(String key, String value, int maxSize, boolean isGlobal) {
        try {
            // Copied into a new ArrayList so the list can be edited whatever loadList returned.
            List<String> list = new ArrayList<>(loadList(key, isGlobal));

            // 去重:如果已存在,先移除
            list.remove(value);

            // 限制数量:如果达到上限,移除最后一条(最旧的)
            if (list.size() >= maxSize) {
                list.remove(list.size() - 1);
            }

            // 添加到开头(最近使用)
            list.add(0, value);

            saveList(key, list, isGlobal);

        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * 移除缓存（不区分用户）
     * @param key 缓存key
     */
    public void removeUserCache(String key) {
        // Passing true means the key is used as given, with no staff id appended.
        removeCache(key, true);
    }

    /**
     * 移除缓存
     * @param key 缓存key
     * @param isUserData 为 false 时在 key 后追加当前员工ID
     */
    public void removeCache(String key, boolean isUserData) {
        try {
            String cacheKey = key;
            if (!isUserData) {
                // For example key "x" for staff 7 becomes "x.7", matching what saveString writes
                // with isUserData false.
                cacheKey = String.format("%s.%d", key, SessionManager.getInstance().getStaffId());
            }
            // Deletes from the same store type that the per-user read and write helpers use.
            RealmCacheStore.getInstance().deleteFirst(userStoreType(), CacheEntryB.class, "key", cacheKey);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * 加载对象缓存（不区分用户）
     * @param key 缓存key
     * @param clazz 类型
     * @return 对象
     */
    public <T> T loadUserObject(String key, Class<T> clazz) {
        return loadObject(key, clazz, true);
    }

    /**
     * 加载对象缓存
     * @param key 缓存key
     * @param clazz 类型
     * @param isUserData 为 false 时在 key 后追加当前员工ID
     * @return 对象
     */
    public <T> T loadObject(String key, Class<T> clazz, boolean isUserData) {
        T result = null;
        // A missing entry and an empty stored string both give null; a parse failure is logged and
        // also gives null.
        String raw = loadUserValue(key, isUserData);
        if (!TextUtils.isEmpty(raw)) {
            try {
                result = JsonHelper.getInstance().fromJson(raw, clazz);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return result;
    }

    /**
     * 加载字符串缓存（不区分用户）
     * @param key 缓存key
     * @return 字符串
     */
    public String loadUserString(String key) {
        // Returns "" when no entry exists.
        return loadCurrentUserString(key, true, "");
    }

    /**
     * 加载字符串缓存（不区分用户，带默认值）
     * @param key 缓存key
     * @param defaultValue 默认值
     * @return 字符串
     */
    public String loadUserStringOrDefault(String key, String defaultValue) {
        return loadCurrentUserString(key, true, defaultValue);
    }

    /**
     * 按当前员工加载字符串缓存
     * @param key 缓存key
     * @param isUserData 为 false 时在 key 后追加当前员工ID
     * @param defaultValue 默认值
     * @return 字符串
     */
    public String loadCurrentUserString(String key, boolean isUserData, String defaultValue) {
        // Reads the staff id from the session on every call, so after a change of staff, keys
        // built with isUserData false resolve to the new staff's entries.
        long staffId = SessionManager.getInstance().getStaffId();
        return loadStringWithDefault(key, isUserData, staffId, defaultValue);
    }

    /**
     * 加载缓存值
     * @param key 缓存key
     * @param isUserData 为 false 时在 key 后追加当前员工ID
     * @return 字符串
     */
    public String loadUserValue(String key, boolean isUserData) {
        long staffId = SessionManager.getInstance().getStaffId();
        return loadStringWithDefault(key, isUserData, staffId, "");
    }

    /**
     * 加载指定用户ID的字符串缓存
     * @param key 缓存key
     * @param isUserData 为 false 时在 key 后追加用户ID
     * @param userId 用户ID
     * @return 字符串
     */
    public String loadStringForUserId(String key, boolean isUserData, long userId) {
        // Lets a caller read another user's suffixed entry; when isUserData is true, userId is
        // ignored.
        return loadStringWithDefault(key, isUserData, userId, "");
    }

    /**
     * 加载字符串缓存(完整参数)
     * @param key 缓存key
     * @param isUserData 为 false 时在 key 后追加用户ID
     * @param userId 用户ID
     * @param defaultValue 默认值
     * @return 字符串
     */
    public String loadStringWithDefault(String key, boolean isUserData, long userId, String defaultValue) {
        // defaultValue is returned only when no entry is found or the read throws; a stored empty
        // string is returned as "".
        return readCacheValue(key, isUserData, userId, userStoreType(), defaultValue);
    }

    /**
     * 保存对象缓存（不区分用户）
     * @param key 缓存key
     * @param obj 对象
     */
    public void saveUserObject(String key, Object obj) {
        saveObject(key, obj, true);
    }

    /**
     * 保存对象缓存
     * @param key 缓存key
     * @param obj 对象
     * @param isUserData 为 false 时在 key 后追加当前员工ID
     */
    public void saveObject(String key, Object obj, boolean isUserData) {
        // Serialized to JSON and stored as a plain string; loadObject reverses this with the same
        // JsonHelper.
        saveString(key, JsonHelper.getInstance().toJson(obj), isUserData);
    }

    /**
     * 保存字符串缓存（不区分用户）
     * @param key 缓存key
     * @param value 值
     */
    public void saveUserString(String key, String value) {
        saveString(key, value, true);
    }

    /**
     * 保存JSON列表（不区分用户）
     */
    public void saveUserJsonList(String key, List list) {
        saveJsonList(key, list, true);
    }

    /**
     * 保存字符串缓存
     * @param key 缓存key
     * @param value 值
     * @param isUserData 为 false 时在 key 后追加当前员工ID
     */
    public void saveString(String key, String value, boolean isUserData) {
        long staffId = SessionManager.getInstance().getStaffId();
        // The staff id is taken at save time, so a later load must run under the same staff for
        // suffixed keys to match.
        saveStringForUserId(key, value, isUserData, staffId);
    }

    /**
     * 保存指定用户ID字符串缓存
     * @param key 缓存key
     * @param value 值
     * @param isUserData 为 false 时在 key 后追加用户ID
     * @param userId 用户ID
     */
    public void saveStringForUserId(String key, String value, boolean isUserData, long userId) {
        writeCacheValue(key, value, isUserData, userId, userStoreType());
    }

    /**
     * 加载JSON列表（不区分用户）
     * @param key 缓存key
     * @param clazz 类型
     * @return 列表
     */
    public <T> List<T> loadUserJsonList(String key, Class<T> clazz) {
        return loadTypedList(key, clazz, true);
    }

    /**
     * 保存全局对象缓存
     * @param key 缓存key
     * @param obj 对象
     */
    public void saveGlobalObject(String key, Object obj) {
        // Global entries always pass isUserData false with id 0, so key "x" is stored as "x.0" in
        // the global store; loadGlobalObject builds the same key to find it.
        writeCacheValue(key, JsonHelper.getInstance().toJson(obj), false, 0, globalStoreType());
    }

    /**
     * 加载全局对象缓存
     * @param key 缓存key
     * @param clazz 类型
     * @return 对象
     */
    public <T> T loadGlobalObject(String key, Class<T> clazz) {
        T result = null;
        // Must use the same false/0 key composition and store type as saveGlobalObject, or it will
        // not find the stored entry.
        String raw = readCacheValue(key, false, 0, globalStoreType(), "");
        if (!TextUtils.isEmpty(raw)) {
            try {
                result = JsonHelper.getInstance().fromJson(raw, clazz);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
        return result;
    }

    /**
     * 写入缓存
     * @param key 缓存key
     * @param value 值
     * @param isUserData 为 false 时在 key 后追加用户ID
     * @param userId 用户ID
     * @param storeType 存储类型
     */
    public void writeCacheValue(String key, String value, boolean isUserData, long userId, int storeType) {
        try {
            String cacheKey = key;
            if (!isUserData) {
                // For example key "local.order.search" with userId 1001 becomes
                // "local.order.search.1001", a form that isPreservedKey accepts.
                cacheKey = String.format("%s.%d", key, userId);
            }
            CacheEntryB entry = new CacheEntryB(cacheKey, value);
            // A new entry object is built for every save; the value stored is whatever string the
            // caller passed.
            RealmCacheStore.getInstance().saveObject(storeType, entry);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * 读取缓存值
     * @param key 缓存key
     * @param isUserData 为 false 时在 key 后追加用户ID
     * @param userId 用户ID
     * @param storeType 存储类型
     * @param defaultValue 默认值
     * @return 字符串
     */
    public String readCacheValue(String key, boolean isUserData, long userId, int storeType, String defaultValue) {
        try {
            String cacheKey = key;
            if (!isUserData) {
                cacheKey = String.format("%s.%d", key, userId);
            }
            // Looks up the entry whose "key" field equals the composed key; no match falls through
            // to defaultValue.
            CacheEntryB entry = RealmCacheStore.getInstance().findCopyByString(storeType, CacheEntryB.class, "key", cacheKey);
            if (entry != null) {
                return entry.getLabel();
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return defaultValue;
    }

    /**
     * Every non-global read, write and delete in this class passes this value, so they all address
     * the same store.
     */
    private int userStoreType() {
        return 2;
    }

    /**
     * Used only by the two global object methods, keeping global entries apart from the per-user
     * store.
     */
    private int globalStoreType() {
        return 1;
    }

    public Category createCategory() {
        // Unlike most factories here, no sequence id is assigned; only the corp id is set.
        Category category = new Category();
        category.corpId = SessionManager.getInstance().getSession().getCorpId();
        return category;
    }

    /**
     * 生成唯一序列号
     */
    public long nextSequenceId(ModelType modelType) {
        // Locking on the singleton makes the counter update and the id assembly atomic, so
        // concurrent callers get different counter bytes within one cycle.
        synchronized (this) {
            // Wraps the counter so that after the increment it stays in 1..255; for example 255
            // resets to 0 and then becomes 1.
            if (this.sequenceCounter >= 0xFF) {
                this.sequenceCounter = 0;
            }

            this.sequenceCounter++;

            long currentTime = new Date().getTime();
            // Bits 0–7 hold the counter, bits 8–15 the random byte and bits 16–23 the seconds' low
            // byte. The model type is shifted to bit 24, the 16-bit seconds field to bit 32, with
            // bit 49 and bit 52 always set, and the sequence type value to bit 56.
            long typeValue = ModelType.SEQUENCE.getNumber();
            // Keeps the low 16 bits of the epoch seconds and sets bit 17 above them; for seconds
            // ending in 0x1234 this gives 0x21234.
            long timePart = 0x20000L | (currentTime / 1000) & 0x0FFFFL;
            long logicalType = modelType.getNumber();
            long secondsLowByte = (currentTime / 1000) & 0x0FFL;
            // nextInt(0xFF) yields 0..254. The seed includes the counter, so two calls in the same
            // millisecond still produce different random bytes.
            long random = new Random(currentTime + android.os.Process.myPid() + sequenceCounter).nextInt(0xFF);

            // 类型 | 标志位 | 时间 | 模型类型 | 秒低位 | 随机数 | 计数器
            long id = random << 8 | secondsLowByte << 16 | sequenceCounter & 0xFF
                    | (timePart << 32 | (typeValue << 56 | 0x10000000000000L) | logicalType << 24);

            // Logs every generated id with its model type.
            AppLog.logInfoArgs("LocalManager", "generateId %s %d", modelType, id);
            return id;
        }
    }

    public Customer createCustomer() {
        Customer customer = new Customer();
        // The address shares the customer's sequence id and corp id, tying the two records
        // together.
        customer.customerEntity.sysSequence = nextSequenceId(ModelType.CUSTOMER);

        customer.addressEntity.sysSequence = customer.customerEntity.sysSequence;
        customer.customerEntity.corpId = SessionManager.getInstance().getSession().getCorpId();
        customer.addressEntity.corpId = customer.customerEntity.corpId;
        customer.customerEntity.cloudOrderAddressType = 0;
        return customer;
    }

    public CustomerCompany createCustomerCompany() {
        CustomerCompany customerCompany = new CustomerCompany();
        customerCompany.corpId = SessionManager.getInstance().getSession().getCorpId();
        customerCompany.cloudOrderAddressType = 0;
        return customerCompany;
    }

    public Supplier createSupplier() {
        Supplier supplier = new Supplier();
        supplier.sysSequence = nextSequenceId(ModelType.CUSTOMER);
        supplier.corpId = SessionManager.getInstance().getSession().getCorpId();
        supplier.stopStatus = 0;
        return supplier;
    }

    public Product createProduct() {
        Product product = new Product();
        product.corpId = SessionManager.getInstance().getSession().getCorpId();
        // New products start with customerStatus 1 and a PRODUCT-typed sequence id.
        product.customerStatus = 1;
        product.sysSequence = nextSequenceId(ModelType.PRODUCT);
        return product;
    }

    public ProductSkuModel createProductSkuModel() {
        ProductSkuModel productSkuModel = new ProductSkuModel();
        // Starts the numeric fields at zero with commission type 1; no corp id or sequence id is
        // set here.
        productSkuModel.cost = 0.0;
        productSkuModel.limitPrice = 0.0;
        productSkuModel.salesCommissions = 0.0;
        productSkuModel.salesCommissionsType = 1;
        return productSkuModel;
    }

    public PayType createPayType() {
        PayType payType = new PayType();
        payType.corpId = SessionManager.getInstance().getSession().getCorpId();
        payType.sysSequence = nextSequenceId(ModelType.PAY);
        return payType;
    }

    public CreateDvyOrderReq createDeliveryOrderReq() {
        CreateDvyOrderReq req = new CreateDvyOrderReq();
        // The current staff becomes the follower, so a session staff must be available before this
        // is called.
        Staff deviceMaster = SessionManager.getInstance().getStaffCopy();
        req.followId = deviceMaster.staffId;
        req.followName = deviceMaster.staffName;
        req.corpId = SessionManager.getInstance().getSession().getCorpId();
        return req;
    }

    public Product.Unit createUnit() {
        return new Product.Unit();
    }

    public Product.Unit.Price createUnitPrice(int unitIndex, String name, double price, long priceCategoryId, int 新价格体系1) {
        // The last parameter is stored as priceTypeCode, and priceCategoryId is stored as
        // priceTypeId.
        Product.Unit.Price p = new Product.Unit.Price();
        p.unitIndex = unitIndex;
        p.name = name;
        p.price = price;
        p.priceTypeId = priceCategoryId;
        p.priceTypeCode = 新价格体系1;
        return p;
    }

    public SpecElement createSpecElement() {
        SpecElement specElement = new SpecElement();
        specElement.corpId = SessionManager.getInstance().getSession().getCorpId();
        return specElement;
    }

    public RepairProduct createRepairProduct(Product product) {
        RepairProduct repairProduct = new RepairProduct();
        //基本信息
        repairProduct.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        // The repair cart's ID is captured at creation time (0 while no cart is loaded).
        repairProduct.setCartId(ManagerRegistry.getInstance().getRepairManager().getCartIdOrZero());
        repairProduct.setProductId(product.productId);
        // The product's default unit index becomes the line's unit.
        repairProduct.setUnitIndex(product.productDefaultUnitIndex);

        //sku信息
        RepairProduct.RepairSku sku = new RepairProduct.RepairSku();
        sku.setProductId(product.productId);
        //选中的sku信息
        if (!product.productSkuModels.isEmpty()) {
            sku.setSkuId(product.productSkuModels.get(0).skuId);
        }
        repairProduct.getSkuList().add(sku);
        return repairProduct;
    }

    public AuxiliaryMaterialOrderProduct createAuxiliaryMaterialOrderProduct(Product product) {
        AuxiliaryMaterialOrderProduct auxiliaryMaterialOrderProduct = new AuxiliaryMaterialOrderProduct();
        //基本信息
        auxiliaryMaterialOrderProduct.setCorpId(SessionManager.getInstance().getSession().getCorpId());
        auxiliaryMaterialOrderProduct.setProductId(product.productId);
        //sku信息
        AuxiliaryMaterialOrderProduct.AuxiliaryMaterialOrderProductSku sku = new AuxiliaryMaterialOrderProduct.AuxiliaryMaterialOrderProductSku();
        //选中的sku信息
        if (!product.productSkuModels.isEmpty()) {
            sku.skuId = product.productSkuModels.get(0).skuId;
            sku.auxiliaryUnitName = product.auxiliaryUnitName;
        }
        auxiliaryMaterialOrderProduct.getSkuList().add(sku);
        return auxiliaryMaterialOrderProduct;
    }

    public PrintTemplate createPrintTemplate() {
        PrintTemplate printTemplate = new PrintTemplate();
        printTemplate.corpId = SessionManager.getInstance().getSession().getCorpId();
        // getInstance() is this same singleton, so this uses the shared counter like the other
        // factories.
        printTemplate.sysSequence = getInstance().nextSequenceId(ModelType.TEMPLATE);
        return printTemplate;
    }


    public Spec createSpec() {
        Spec spec = new Spec();
        spec.corpId = SessionManager.getInstance().getSession().getCorpId();
        spec.sysSequence = nextSequenceId(ModelType.SPECIFICATIONTABLE);
        return spec;
    }

    public SpecDetail createSpecDetail(String name) {
        SpecDetail specDetail = new SpecDetail();
        specDetail.corpId = SessionManager.getInstance().getSession().getCorpId();
        specDetail.specName = name;
        // Starts with an empty, non-null group list, so callers can add groups without a null
        // check.
        specDetail.proSpecGroups = new ArrayList<>();
        return specDetail;
    }

    public SupplierPageRequest createSupplierPageRequest() {
        SupplierPageRequest supplierPageRequest = new SupplierPageRequest();
        // Defaults to listing suppliers with trade records, sorted by modification time, newest
        // first, with the default supplier included.
        supplierPageRequest.showDefaultSupplier = true;
        supplierPageRequest.sortKey = "modifyTime";
        supplierPageRequest.sortDirection = "DESC";
        supplierPageRequest.hasTrade = true;
        supplierPageRequest.stopStatus = 1;

        return supplierPageRequest;
    }

    public Store createStore() {
        Store store = new Store();
        store.corpId = SessionManager.getInstance().getSession().getCorpId();
        return store;
    }

    public Staff createStaff() {
        Staff staff = new Staff();
        // Staff creation takes nine sequence ids: one here and one for each of the eight
        // authorities below.
        staff.sysSequence = nextSequenceId(ModelType.STAFF);
        staff.createTime = staff.modifyTime = System.currentTimeMillis();
        staff.corpId = SessionManager.getInstance().getSession().getCorpId();
        staff.role = 4;
        staff.authorities = new ArrayList<>();
        // Grants groups 3 through 8 (six groups), then 11 and 12, all under the staff's corp id.
        for (int i = 3; i < 9; i++) {
            staff.authorities.add(createAuthority(i, staff.corpId));
        }
        staff.authorities.add(createAuthority(11, staff.corpId));
        staff.authorities.add(createAuthority(12, staff.corpId));
        return staff;
    }

    /**
     * 创建权限对象
     */
    public Authority createAuthority(int groupCode) {
        // Public variant that reads the corp id from the current session.
        long corpId = SessionManager.getInstance().getSession().getCorpId();
        return createAuthority(groupCode, corpId);
    }

    public SaleOrderData createSaleOrderData() {
        SaleOrderData saleOrderData = new SaleOrderData();
        saleOrderData.corpId = SessionManager.getInstance().getSession().getCorpId();
        return saleOrderData;
    }

    public PageTransferOrderReq createPageTransferOrderReq() {
        PageTransferOrderReq pageTransferOrderReq = new PageTransferOrderReq();
        pageTransferOrderReq.corpId = SessionManager.getInstance().getSession().getCorpId();
        // Filters by the current staff; follower and warehouse filters start empty.
        pageTransferOrderReq.staffId = SessionManager.getInstance().getStaffId();
        pageTransferOrderReq.followerId = null;
        pageTransferOrderReq.fromWarehouseId = null;
        pageTransferOrderReq.toWarehouseId = null;
        return pageTransferOrderReq;
    }

    public TransferOrderProduct createTransferOrderProduct() {
        TransferOrderProduct transferOrderProduct = new TransferOrderProduct();
        transferOrderProduct.corpId = SessionManager.getInstance().getSession().getCorpId();
        return transferOrderProduct;
    }


    public StockOrderPageRequest createStockOrderPageRequest() {
        StockOrderPageRequest stockOrderPageRequest = new StockOrderPageRequest();
        // Starts with queryType 5 and empty paging fields.
        stockOrderPageRequest.queryType = 5;
        stockOrderPageRequest.followerId = null;
        stockOrderPageRequest.maxTime = null;
        stockOrderPageRequest.excludeIds = null;
        return stockOrderPageRequest;
    }

    public StockOrderProduct createStockOrderProduct() {
        StockOrderProduct stockOrderProduct = new StockOrderProduct();
        stockOrderProduct.corpId = SessionManager.getInstance().getSession().getCorpId();

        return stockOrderProduct;
    }

    public OrderPageRequest createOrderPageRequest() {
        OrderPageRequest orderPageRequest = new OrderPageRequest();
        orderPageRequest.queryType = null;
        orderPageRequest.followId = null;
        orderPageRequest.maxTime = null;
        orderPageRequest.excludeIds = null;
        orderPageRequest.customerId = null;
        // fromBizType is set to 1 only when the corp has minor work orders enabled; otherwise it
        // keeps the request's own default.
        if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
            orderPageRequest.fromBizType = 1;
        }
        return orderPageRequest;
    }

    public RankPageRequest createRankPageRequest() {
        RankPageRequest rankPageRequest = new RankPageRequest();
        rankPageRequest.categoryIndex = null;
        // Rankings default to sorting by selectDeliverQuantity, with no category filter.
        rankPageRequest.sortKey = "selectDeliverQuantity";
        return rankPageRequest;
    }

    public CustomerPageRequest createCustomerPageRequest() {
        CustomerPageRequest customerPageRequest = new CustomerPageRequest();
        // Replenishment data is requested only for corps with minor work orders enabled.
        if (CorpSettingUtils.getCorpInfo().isHasMinorWorkOrder()) {
            customerPageRequest.getReplenishment = true;
        }
        return customerPageRequest;
    }

    public FinancePageRequest createFinancePageRequest() {
        FinancePageRequest financePageRequest = new FinancePageRequest();
        // Paging starts with no maxTime and no excluded ids.
        financePageRequest.maxTime = null;
        financePageRequest.excludeIds = null;
        return financePageRequest;
    }

    public SaleFlowPageRequest createSaleFlowPageRequest() {
        SaleFlowPageRequest saleFlowPageRequest = new SaleFlowPageRequest();
        // Same empty paging start as the finance request.
        saleFlowPageRequest.maxTime = null;
        saleFlowPageRequest.excludeIds = null;
        return saleFlowPageRequest;
    }

    public FundPageRequest createFundPageRequest() {
        FundPageRequest fundPageRequest = new FundPageRequest();
        fundPageRequest.maxTime = null;
        fundPageRequest.excludeIds = null;
        // Every filter starts null, with pageModel 1 and sortDirection 0.
        fundPageRequest.pageModel = 1;
        fundPageRequest.sortDirection = 0;
        fundPageRequest.sortKey = null;
        fundPageRequest.searchText = null;
        fundPageRequest.bizTypes = null;
        fundPageRequest.customFlowTypes = null;
        fundPageRequest.payTypeId = null;
        fundPageRequest.storeId = null;
        return fundPageRequest;
    }

    public Country createCountry() {
        return new Country();
    }

    public Province createProvince() {
        return new Province();
    }

    public City createCity() {
        return new City();
    }

    public District createDistrict() {
        return new District();
    }

    public Customer.Address createCustomerAddress() {
        return new Customer.Address();
    }

    public AddCustomerFinanceRequest createAddCustomerFinanceRequest() {
        return new AddCustomerFinanceRequest();
    }

    public AddSupplierFinanceRequest createAddSupplierFinanceRequest() {
        return new AddSupplierFinanceRequest();
    }

    public OrderFinanceReq createOrderFinanceReq() {
        return new OrderFinanceReq();
    }

    public VisitorPageRequest createVisitorPageRequest() {
        VisitorPageRequest visitorPageRequest = new VisitorPageRequest();
        // Starts with pageFlag 1 and visit record type 1.
        visitorPageRequest.pageFlag = 1;
        visitorPageRequest.visitRecordType = 1;
        return visitorPageRequest;
    }
}
