/*
 * Builds and holds a Retrofit client for the API interface type T that a subclass names, with base
 * URLs chosen by an environment key. init must run first: it stores env and resolves the "api."
 * base URL. It then builds an OkHttp client around the subclass's header interceptor, creates the
 * Retrofit proxy and calls config(). setBaseUrl, config, configToken, refreshLanguage,
 * getBaseApiUrl and getClusterConfigBaseUrl all read fields that init fills. Web page URLs either
 * come from setters or are derived from the env template. isInWhiteUrl checks a URL's host against
 * a shared static list plus a per-instance list.
 */
package com.cytatix.operator.remote.base;

import android.net.Uri;
import android.text.TextUtils;

import app.config.AppConfig;
import app.logger.AppLog;

import com.annimon.stream.Stream;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.remote.converter.KpGsonConverterFactory;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BaseApiManager<T> {

  public static final String TAG = "ApiManager";

  public static final String DOMAIN_WEBVIEW = "webview.";
  /**
   * Static, so it is shared by every instance; entries are matched by hostMatches as an exact host
   * or a parent domain.
   */
  public static final List<String> WHITE_URL_LIST = new ArrayList<>();
  private final List<String> otherWhiteUrlList = new ArrayList<>();
  public static final Map<String, String> BASE_URL_MAP = new HashMap<>();
  /**
   * Read only by getClusterConfigBaseUrl; an env with no entry, such as "_preview", yields null
   * there.
   */
  private static final Map<String, String> CLUSTER_CONFIG_BASE_URL_MAP = new HashMap<>();
  private T kpApi;
  private BaseHeaderInterceptor headerInterceptor;
  private String baseUrl;
  private String env;
  public static MediaType sMediaType = MediaType.parse("application/json; charset=utf-8");
  /**
   * In milliseconds and used for connect, read and write; BaseHeaderInterceptor can override each
   * one per request through request headers.
   */
  private static final int DEFAULT_TIME_OUT = 10 * 1000;
  /**
   * Filled by BaseHeaderInterceptor.intercept on the thread running the call, so a reader sees the
   * values of the last request made on its own thread.
   */
  private static final ThreadLocal<String> sReqIdThreadLocal = new ThreadLocal<>();
  private static final ThreadLocal<String> sReqUrlThreadLocal = new ThreadLocal<>();
  private Retrofit retrofit;

  public static final String MARKETING = "marketing.";
  public static final String DOMAIN_MALL = "mall.";
  public static final String CLOUD_DOMAIN_API = "api.";
  public static final String DOMAIN_HOME = "www.";
  public static final String DOMAIN_API = "api.";
  public static final String DOMAIN_AGENT = "agent.";
  public static final String DOMAIN_REPORT = "report.";

  protected String decorationUrl;
  protected String miniCustomUrl;
  private String mallUrl;
  private String uniUrl;
  private String ossUrl;
  private String superUrl;
  private String vipUrl;
  private String marketingUrl;
  private String agentUrl;
  private String h5Url;
  private String homeUrl;
  private String reportUrl;
  private String webviewUrl;
  public static final String PAYMENT_GUIDE_URL_FORMAT = "%spayment-guide/index.html?staffRole=%s";

  public static final String JOINT_MALL_RECRUIT_URL_FORMAT = "%sunion_mall/invite.html";
  public static final String JOINT_MALL_URL_FORMAT = "%sunion_mall/index.html";

  static {
    BASE_URL_MAP.put("debug", "https://%sdev-host.example/");
    BASE_URL_MAP.put("_test", "https://%stest-host.example/");

    BASE_URL_MAP.put("_yun", "https://%sprod-host.example/");

    BASE_URL_MAP.put("release", "https://%sprod-host.example/");
    BASE_URL_MAP.put("release_foreign", "https://203.0.113.45/");

    BASE_URL_MAP.put("_txCloud", "https://%scloud-host.example/");
    BASE_URL_MAP.put("_preview", "https://api.prod-host.example/g1/");

    CLUSTER_CONFIG_BASE_URL_MAP.put("debug", "https://config.sdev-host.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("_test", "https://config.test-host.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("_yun", "https://config.prod-host.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("release", "https://config.prod-host.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("release_foreign", "https://config.prod-host.example/");

    CLUSTER_CONFIG_BASE_URL_MAP.put("_txCloud", "https://api.cloud-host.example/");

    WHITE_URL_LIST.add("prod-host.example");
    WHITE_URL_LIST.add("test-host.example");
    WHITE_URL_LIST.add("dev-host.example");
  }

  /**
   * Needs env from init, or env.equals throws NullPointerException. For "release_foreign", only
   * the API prefix maps to that env's fixed address; every other prefix is formatted into the
   * "release" template. An env missing from the map passes a null format to String.format, which
   * throws.
   */
  public String getBaseUrl(String domainPrefix) {
    if (env.equals("release_foreign")) {
      if (domainPrefix.equals(DOMAIN_API)) {
        return BASE_URL_MAP.get(env);
      } else {
        return String.format(BASE_URL_MAP.get("release"), domainPrefix);
      }
    }
    return String.format(BASE_URL_MAP.get(env), domainPrefix);
  }

  /**
   * An explicit mallUrl wins; null or empty falls back to the env-derived "mall." URL. The
   * marketing and report getters below follow the same rule.
   */
  public String getMallUrl() {
    if (!TextUtils.isEmpty(mallUrl)) {
      return mallUrl;
    }
    return getBaseUrl(DOMAIN_MALL);
  }

  public String getMarketingUrl() {
    if (!TextUtils.isEmpty(marketingUrl)) {
      return marketingUrl;
    }
    return getBaseUrl(MARKETING);
  }

  public String getReportUrl() {
    if (!TextUtils.isEmpty(reportUrl)) {
      return reportUrl;
    }
    return getBaseUrl(DOMAIN_REPORT);
  }

  /**
   * 初始化配置
   */
  public void init(String env) {
    // Stored before anything else because getBaseUrl reads env.
    this.env = env;
    if ("_txCloud".equals(env)) {
      baseUrl = getBaseUrl(DOMAIN_API);
    } else {
      baseUrl = getBaseUrl(DOMAIN_API);
    }

    // Kept in a field because config, configToken and refreshLanguage forward to this same
    // instance after the client is built.
    headerInterceptor = getHeaderInterceptor();
    KpHttpLoggingInterceptor loggingInterceptor =
        new KpHttpLoggingInterceptor(new XLogger());

    // Logs at BODY level when AppConfig reports a debuggable build, otherwise at BASIC.
    loggingInterceptor
        .setLevel(AppConfig.getInstance().isDebuggable() ? KpHttpLoggingInterceptor.Level.BODY
            : KpHttpLoggingInterceptor.Level.BASIC);

    // Application interceptors run in the order they are added. The header interceptor goes first,
    // so logging sees its added headers and any rewritten URL. The success interceptor comes last
    // and sits closest to the network.
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .hostnameVerifier(DNSHostHelper.getBaseHostVerifier())
        .dns(new DNSHostHelper.AliDNS())
        .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
        .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
        .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
        .addInterceptor(headerInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(new KpRequestSuccessInterceptor())
        .build();

    // Responses are parsed with the shared Gson from JsonHelper, and the RxJava2 adapter lets T's
    // methods return Rx types.
    retrofit = new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(KpGsonConverterFactory.create(JsonHelper.getInstance().getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();

    // The proxy is tied to this retrofit instance, so setBaseUrl has to recreate it after
    // rebuilding retrofit.
    kpApi = retrofit.create(getKpApiClass());

    // Runs last, once headerInterceptor exists, so the subclass can fill its header values.
    config();
  }

  /**
   * 将 okhttp 日志输出到应用日志的转接类
   */
  public class XLogger implements KpHttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
      // Each okhttp log line goes to the app log at info level under TAG.
      AppLog.logInfo(TAG, message);
    }
  }

  /**
   * Needs init first, since retrofit is rebuilt from the existing one. A trailing "/" is added
   * because Retrofit rejects base URLs without one. With IP access enabled, DNSHostHelper is given
   * the URL and its IP-based URL replaces it. kpApi is then recreated on the new retrofit.
   */
  public void setBaseUrl(String baseUrl) {
    if (!baseUrl.endsWith("/")) {
      baseUrl += "/";
    }
    if (DNSHostHelper.isEnableApiIPAccess) {
      DNSHostHelper.initBaseUrl(baseUrl);
      baseUrl = DNSHostHelper.getIpBaseUrl();
      AppLog.logError(TAG, "当前实际API访问地址：" + baseUrl);
    }
    this.baseUrl = baseUrl;
    retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
    kpApi = retrofit.create(getKpApiClass());
  }

  /**
   * Replaces the extra list rather than adding to it. Parts are not trimmed here; hostMatches
   * trims them and rejects empty ones, so "a.com, ,b.com" only adds "a.com" and "b.com" as usable
   * entries.
   */
  public void setOtherWhiteUrlList(String otherWhiteUrlListStr){
    otherWhiteUrlList.clear();
    String [] split=otherWhiteUrlListStr.split(",");
    otherWhiteUrlList.addAll(Arrays.asList(split));
  }

  /**
   * Formats the given env's template directly, without the release_foreign branch of the
   * one-argument form.
   */
  public String getBaseUrl(String domainPrefix, String env) {
    return String.format(BASE_URL_MAP.get(env), domainPrefix);
  }

  public static ThreadLocal<String> getReqIdThreadLocal() {
    return sReqIdThreadLocal;
  }

  public static ThreadLocal<String> getReqUrlThreadLocal() {
    return sReqUrlThreadLocal;
  }

  public void config() {
    headerInterceptor.config();
  }

  public void configToken(String token, String corpToken, String mnemonic, long corporationId) {
    headerInterceptor.config(token, corpToken, mnemonic, corporationId);
  }

  public String getAlbumParams(long albumId) {
    return "album/" + albumId;
  }

  /**
   * Reflects the latest setBaseUrl, including an IP-based URL when DNSHostHelper supplied one.
   */
  public String getBaseApiUrl() {
    return retrofit.baseUrl().toString();
  }

  public String getClusterConfigBaseUrl() {
    return CLUSTER_CONFIG_BASE_URL_MAP.get(env);
  }

  protected abstract BaseHeaderInterceptor getHeaderInterceptor();

  /**
   * The path is appended right after uniUrl with no separator, so uniUrl, set through setUniUrl,
   * is expected to end in "/".
   */
  public String getJointMallRecruitUrl() {
    return String.format(JOINT_MALL_RECRUIT_URL_FORMAT, getUniUrl());
  }

  public String getJointMallUrl() {
    return String.format(JOINT_MALL_URL_FORMAT, getUniUrl());
  }

  public T getKpApi() {
    return kpApi;
  }

  protected abstract Class<T> getKpApiClass();

  /**
   * staffRole is the role of the staff copy held by SessionManager, formatted into the query
   * through %s.
   */
  public String getPaymentGuideUrl() {
    return String.format(PAYMENT_GUIDE_URL_FORMAT, getUniUrl(), SessionManager.getInstance().getStaffCopy().role);
  }

  public String getSuperUrl() {
    return superUrl;
  }

  public String getUniUrl() {
    return uniUrl;
  }

  public String getVipUrl() {
    return vipUrl;
  }

  public boolean isInWhiteUrl(String url) {
    if (url == null) {
      return false;
    }
    String parsedHost = Uri.parse(url.trim()).getHost();
    if (TextUtils.isEmpty(parsedHost)) {
      return false;
    }
    String host = parsedHost.toLowerCase(Locale.ROOT);
    return Stream.of(WHITE_URL_LIST).anyMatch(s -> hostMatches(host, s))
        || Stream.of(otherWhiteUrlList).anyMatch(s -> hostMatches(host, s));
  }

  /**
   * Leading dots are stripped, so ".prod-host.example" works like "prod-host.example". A suffix
   * match needs a "." before the domain, so "xprod-host.example" does not match
   * "prod-host.example" but "a.prod-host.example" does.
   */
  private static boolean hostMatches(String host, String domain) {
    if (domain == null) {
      return false;
    }
    String d = domain.trim().toLowerCase(Locale.ROOT);
    while (d.startsWith(".")) {
      d = d.substring(1);
    }
    if (d.isEmpty()) {
      return false;
    }
    return host.equals(d) || host.endsWith("." + d);
  }

  /**
   * Clears the interceptor's cached language so the next request looks it up again.
   */
  public void refreshLanguage() {
    headerInterceptor.refreshLanguage();
  }

  public void setDecorationUrl(String decorationUrl) {
    this.decorationUrl = decorationUrl;
  }

  public void setMallUrl(String mallUrl) {
    this.mallUrl = mallUrl;
  }

  public void setMiniCustomerUrl(String miniCustomerUrl) {
    this.miniCustomUrl = miniCustomerUrl;
  }

  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }

  public void setSuperUrl(String superUrl) {
    this.superUrl = superUrl;
  }

  public void setUniUrl(String uniUrl) {
    this.uniUrl = uniUrl;
  }

  public void setVipUrl(String vipUrl) {
    this.vipUrl = vipUrl;
  }
}
