/*
 * Provides the single API manager for the operator client and builds the query strings and page
 * URLs that embedded web pages are opened with. It hands its API interface class and header
 * interceptor to BaseApiManager, which does the networking. The URL builders read the current
 * session (token, corpId, staff id, device uuid), the app config and the locale helpers at call
 * time, so the same call can return different strings after a login or a language change. Some
 * builders reuse others: the custom and decoration URLs append getBaseParam, and the cloud
 * decoration and marketing URLs pass a base URL through addStatisticParam and then addParamToUrl.
 */
package com.cytatix.operator.remote;

import android.net.Uri;

import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.base.BaseHeaderInterceptor;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.SpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import app.config.AppConfig;

public class KpOperatorApiManager extends BaseApiManager<KpOperatorApi> {
    public static final String STORE_CODE = "https://api.wholesale.example/wxa/store/";

    // region 变量
    private static volatile KpOperatorApiManager instance;
    // endregion

    // region 创建方法
    public static KpOperatorApiManager getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance. The
        // volatile field makes the finished object visible to other threads.
        if (instance == null) {
            synchronized (KpOperatorApiManager.class) {
                if (instance == null) {
                    instance = new KpOperatorApiManager();
                }
            }
        }
        return instance;
    }
    // endregion

    // region 继承方法

    private KpOperatorApiManager() {
    }

    /**
     * Tells the base manager which API interface to create calls for.
     */
    @Override
    protected Class<KpOperatorApi> getKpApiClass() {
        return KpOperatorApi.class;
    }

    @Override
    protected BaseHeaderInterceptor getHeaderInterceptor() {
        // A new interceptor is built on each call, and its constructor reads the device uuid at
        // that moment.
        return new KpOperatorHeaderInterceptor();
    }
    // endregion

    // region 自定义方法
    public static RequestBody create(Map<String, Object> map) {
        // Fills in the session corpId only when the key is missing or mapped to null, and writes
        // it into the caller's map. For example {"name":"x"} goes out as JSON holding both name
        // and the session corpId; a caller-supplied corpId is kept.
        if (map.get("corpId") == null) {
            map.put("corpId", SessionManager.getInstance().getSession().getCorpId());
        }
        return RequestBody.create(sMediaType, JsonHelper.getInstance().toJson(map));
    }

    public String getBaseParam() {
        // Returns only a query string starting with '?', for appending to a page address that has
        // no query yet. The values are inserted as they are, without URL encoding. Here source is
        // the target API and version is the app key.
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&currency=%s&version=%s",
                KpOperatorApiManager.getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                AppConfig.getInstance().getTargetApi(),
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LanguageUtils.getLocaleCode(),
                LanguageUtils.getCurrencySymbol(),
                AppConfig.getInstance().getAppKey());
    }

    public String getContractDetailUrl(long orderId) {
        // Uses a fixed type of 5, with the order id written in decimal.
        return String.format("?type=5&source=%s&token=%s&uuid=%s&orderId=%s&corpId=%s",
                AppConfig.getInstance().getTargetApi(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getDevice().uuid, orderId,
                SessionManager.getInstance().getSession().getCorpId());
    }

    /**
     * 超级会员地址
     */
    public String getSuperParam() {
        // Passes a literal 1 as source, while getBaseParam sends the target API.
        return String.format("?token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s",
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                1,
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId());
    }

    public String getDlParam(String suffix) {
        // The suffix is written straight after the language value with no separator. With locale
        // "en" and suffix "&x=1" the result contains "language=en&x=1"; with suffix "_US" it
        // contains "language=en_US".
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s%s&currency=%s",
                KpOperatorApiManager.getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                1,
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LanguageUtils.getLocaleCode(),
                suffix,
                LanguageUtils.getCurrencySymbol());
    }

    /**
     * 消息通知地址
     */
    public String getMessageParam() {
        // Only the device name is run through Uri.encode, so spaces or '&' in it cannot break the
        // query. The other values go in unencoded.
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s" +
                        "&sysVersion=%s&deviceName=%s&currency=%s",
                KpOperatorApiManager.getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                1,
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LanguageUtils.getLocaleCode(),
                AppConfig.getInstance().getVersionName(),
                Uri.encode(SessionManager.getInstance().getDevice().name),
                LanguageUtils.getCurrencySymbol());
    }

    /**
     * 报表地址
     */
    public String getStatisticParam(String version) {
        // fontSizeType comes from the "tablet_font" preference and falls back to 0 when it is
        // unset.
        return String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s&language=%s&currency=%s" +
                        "&version=%s&fontSizeType=%s",
                KpOperatorApiManager.getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getSession().getCorpId(),
                AppConfig.getInstance().getTargetApi(),
                SessionManager.getInstance().getDevice().uuid,
                SessionManager.getInstance().getStaffId(),
                LanguageUtils.getLocaleCode(),
                LanguageUtils.getCurrencySymbol(),
                version,
                SpUtil.getDefaultPreferences().getInt("tablet_font", 0));
    }

    public String getMiniProgramIncomeUrl() {
        return String.format("?corpId=%s&staffId=%s&token=%s",
                SessionManager.getInstance().getSession().getCorpId(),
                SessionManager.getInstance().getStaffId(),
                SessionManager.getInstance().getSession().getToken());
    }

    /**
     * 贷款地址
     */
    public String getLoansUrl() {
        return String.format("?api=%s&token=%s&staffId=%s&corpId=%s&source=%s&uuid=%s",
                KpOperatorApiManager.getInstance().getBaseApiUrl(),
                SessionManager.getInstance().getSession().getToken(),
                SessionManager.getInstance().getStaffId(),
                SessionManager.getInstance().getSession().getCorpId(),
                AppConfig.getInstance().getTargetApi(),
                SessionManager.getInstance().getDevice().uuid);
    }

    /**
     * 隐私条款
     */
    public String getTermsOfPrivacy() {
        // The four terms pages share the base URL from getBaseUrl("webview.") and differ only in
        // the page path, and each adds the current locale as language.
        return getBaseUrl("webview.") + "/home/terms_of_privacy_android.html?language=" + LanguageUtils.getLocaleCode();
    }

    /**
     * 服务协议
     */
    public String getTermsOfService() {
        return getBaseUrl("webview.") + "/home/terms_of_service.html?language=" + LanguageUtils.getLocaleCode();
    }

    /**
     * 个人信息收集清单
     */
    public String getTermsPersonalInfoCollectionList() {
        return getBaseUrl("webview.") + "/home/terms_personal_info_collection_list.html?language=" + LanguageUtils.getLocaleCode();
    }

    /**
     * 第三方sdk清单
     * @return H5 地址
     */
    public String getTermsThirdPartySharingList() {
        return getBaseUrl("webview.") + "/home/terms_third_party_sharing_list.html?language=" + LanguageUtils.getLocaleCode();
    }

    public String getMiniCustomUrl() {
        // The session's last active time is sent as expiration after the full base parameter set.
        return miniCustomUrl + getBaseParam() + "&expiration=" + SessionManager.getInstance().getLastActiveTime();
    }

    /**
     * 店铺装修
     */
    public String getShopDecorationUrl() {
        // Same as getMiniCustomUrl but on the decoration page, with pageType fixed to superPlus.
        return decorationUrl + getBaseParam() + "&expiration=" + SessionManager.getInstance().getLastActiveTime() + "&pageType=superPlus";
    }

    public String addStatisticParam(String url) {
        // appendQueryParameter encodes each key and value. It adds them after any query the URL
        // already has without removing existing keys, so a URL that already carries token ends up
        // with two token parameters.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("api", KpOperatorApiManager.getInstance().getBaseApiUrl())
                .appendQueryParameter("token", SessionManager.getInstance().getSession().getToken())
                .appendQueryParameter("corpId", String.valueOf(SessionManager.getInstance().getSession().getCorpId()))
                .appendQueryParameter("source", String.valueOf(AppConfig.getInstance().getTargetApi()))
                .appendQueryParameter("uuid", SessionManager.getInstance().getDevice().uuid)
                .appendQueryParameter("staffId", String.valueOf(SessionManager.getInstance().getStaffId()))
                .appendQueryParameter("language", LanguageUtils.getLocaleCode())
                .appendQueryParameter("version", AppConfig.getInstance().getVersionName())
                .appendQueryParameter("deviceName", SessionManager.getInstance().getDevice().name)
                .appendQueryParameter("currency", LanguageUtils.getCurrencySymbol());
        return builder.build().toString();
    }

    /**
     * 添加参数到 url
     * @param url h5 url 地址
     * @param map 新增的地址参数
     * @return url 与参数拼接
     */
    public String addParamToUrl(String url, HashMap<String, String> map) {
        // Parsing through Uri.Builder puts the new parameters in the query part, ahead of any '#'
        // fragment.
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        // HashMap iteration order is not fixed, so the order of the appended parameters can vary.
        // Each value is encoded by appendQueryParameter.
        map.entrySet().forEach(stringStringEntry ->
                builder.appendQueryParameter(stringStringEntry.getKey(), stringStringEntry.getValue()));
        return builder.toString();
    }

    /**
     * 云装修地址
     * sysVersion corpName corpPhone sidebar
     */
    public String getCloudDecorationUrl() {
        // The "build_type" preference, "release" when unset, is passed to getBaseUrl. The route
        // sits after "?#", so Uri treats "/store-renovation" as the fragment and the empty query
        // before it is where the parameters are added. The result is
        // "...?api=...&sidebar=1#/store-renovation".
        String cloudDecorationH5Url = getBaseUrl("webview.",
                SpUtil.getDefaultPreferences().getString("build_type", "release")) + "?#/store-renovation";
        String url = addStatisticParam(cloudDecorationH5Url);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sysVersion", AppConfig.getInstance().getVersionName());
        // Company name and admin phone come from the sale manager's company record, and staffName
        // from a copy of the session's staff.
        paramMap.put("corpName", ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCorpName());
        paramMap.put("corpPhone", ManagerRegistry.getInstance().getSaleManager().getCorpRead().getAdminPhone());
        paramMap.put("staffName", SessionManager.getInstance().getStaffCopy().staffName);
        //侧边栏显示
        paramMap.put("sidebar", "1");
        return addParamToUrl(url, paramMap);
    }

    public String getWorkOrderListUrl() {
        // The corpId is concatenated into the hash route, so it stays in the fragment and is not
        // URL-encoded.
        return getBaseUrl("marketing.") + "#/work-order/list?"
                + "corpId=" + SessionManager.getInstance().getSession().getCorpId();
    }

    public String getWorkOrderDetailUrl(String workOrderId) {
        // The workOrderId is inserted unencoded, followed by the session corpId, all inside the
        // fragment route.
        return getBaseUrl("marketing.") + "#/work-order/detail?"
                + "workOrderId=" + workOrderId
                + "&corpId=" + SessionManager.getInstance().getSession().getCorpId();
    }

    /**
     * Follows the same steps and parameters as getCloudDecorationUrl, differing only in the
     * "#/marketing-tools" route.
     */
    @Override
    public String getMarketingUrl(){
        String cloudDecorationH5Url = getBaseUrl("webview.",
                SpUtil.getDefaultPreferences().getString("build_type", "release")) + "?#/marketing-tools";
        String url = addStatisticParam(cloudDecorationH5Url);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("sysVersion", AppConfig.getInstance().getVersionName());
        paramMap.put("corpName", ManagerRegistry.getInstance().getSaleManager().getCorpRead().getCorpName());
        paramMap.put("corpPhone", ManagerRegistry.getInstance().getSaleManager().getCorpRead().getAdminPhone());
        paramMap.put("staffName", SessionManager.getInstance().getStaffCopy().staffName);
        //侧边栏显示
        paramMap.put("sidebar", "1");
        return addParamToUrl(url, paramMap);
    }
    // endregion
}
