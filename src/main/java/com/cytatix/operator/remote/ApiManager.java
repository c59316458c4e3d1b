/*
 * A lazily created singleton that builds the Retrofit client behind KpApi. init must run before
 * anything that reads env, retrofit or headerInterceptor. It picks a URL template by environment
 * key and sets up OkHttp with 10-second timeouts and the header and logging interceptors. It also
 * builds Retrofit with a Gson converter and an RxJava2 call adapter. setBaseUrl can later rebuild
 * Retrofit and KpApi against another host. The static helpers build JSON request bodies and expose
 * the thread locals that HeaderInterceptor fills for each request.
 */
package com.cytatix.operator.remote;

import android.text.TextUtils;

import app.config.AppConfig;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.converter.KpGsonConverterFactory;
import com.cytatix.operator.utils.JsonHelper;
import com.tencent.mars.xlog.Log;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class ApiManager {

  public static final String TAG = "ApiManager";

  /**
   * volatile makes the double-checked locking in getInstance hand other threads a fully
   * constructed instance.
   */
  private static volatile ApiManager instance;

  private Retrofit retrofit;
  private KpApi kpApi;
  private HeaderInterceptor headerInterceptor;

  public static final String DOMAIN_HOME = "";                // 域名
  public static final String DOMAIN_API = "api.";             // API 域名
  public static final String DOMAIN_REPORT = "report.";       // 上报地址域名

  /**
   * Keys are the env values given to init. A key that is not here yields a null template, and
   * String.format then throws a NullPointerException.
   */
  private static final Map<String, String> BASE_URL_MAP = new HashMap<>();

  static {
    BASE_URL_MAP.put("debug", "https://%sdevelop.example/");
    BASE_URL_MAP.put("_test", "https://%squality.example/");
    BASE_URL_MAP.put("_yun", "https://%sprimary.example/");
    BASE_URL_MAP.put("release", "https://%sprimary.example/");
    BASE_URL_MAP.put("_cloud", "https://%ssecondary.example/");
  }

  private String env;               // 环境
  private String reportUrl;         // 上报url

  private static MediaType sMediaType = MediaType.parse("application/json; charset=utf-8");

  /**
   * In milliseconds; the same 10 seconds is used for connect, read and write.
   */
  private static final int DEFAULT_TIME_OUT = 10 * 1000;

  public static ApiManager getInstance() {
    if (instance == null) {
      synchronized (ApiManager.class) {
        if (instance == null) {
          instance = new ApiManager();
        }
      }
    }
    return instance;
  }

  /**
   * 公共参数
   */
  public String getBaseParam() {
    // api is the current Retrofit base URL, so this needs init first. source is fixed at 1, and
    // every other value is read from the session on each call.
    String params = String.format("?api=%s&token=%s&corpId=%s&source=%s&uuid=%s&staffId=%s", getInstance().getBaseApiUrl(),
      SessionManager.getInstance().getSession().getToken(), SessionManager.getInstance().getSession().getCorpId(), 1,
      SessionManager.getInstance().getDevice().uuid, SessionManager.getInstance().getStaffId());
    return params;
  }

  /**
   * 环境配置
   */
  public String getBaseUrl(String envPrefix) {
    // Depends on env, so it only works after init.
    return String.format(BASE_URL_MAP.get(env), envPrefix);
  }

  /**
   * 将map转为json
   *
   * @return json 请求体
   */
  public static RequestBody create(Map<String, Object> map) {
    // corpId is added only when the key is absent or maps to null. It is written into the caller's
    // own map.
    if (map.get("corpId") == null) {
      map.put("corpId", SessionManager.getInstance().getSession().getCorpId());
    }
    return RequestBody.create(sMediaType, JsonHelper.getInstance().toJson(map));
  }

  private ApiManager() {
  }

  public void init(String env) {
    this.env = env;
    String baseUrl = getBaseUrl(ApiManager.DOMAIN_API);
    headerInterceptor = new HeaderInterceptor();
    KpHttpLoggingInterceptor logging = new KpHttpLoggingInterceptor(new XLogger());
    // Debuggable builds log full bodies; other builds log only the request and response lines.
    logging.setLevel(AppConfig.getInstance().isDebuggable() ? KpHttpLoggingInterceptor.Level.BODY : KpHttpLoggingInterceptor.Level.BASIC);

    // The header interceptor is added before logging, so the logger sees the request after the
    // kp-* headers were added.
    OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
      .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
      .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
      .addInterceptor(headerInterceptor)
      .addInterceptor(logging)
      .build();

    retrofit = new Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(httpClient)
      .addConverterFactory(KpGsonConverterFactory.create(JsonHelper.getInstance().getGson()))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build();

    kpApi = retrofit.create(KpApi.class);
    // Copies the session token, corp id and request-id base into the interceptor. Call config
    // again after the session changes.
    config();
  }

  public void config() {
    headerInterceptor.config();
  }

  public void setBaseUrl(String baseUrl) {
    // Retrofit rejects a base URL that does not end in "/", so one is added. newBuilder keeps the
    // client, converter and adapter.
    if (!(baseUrl.endsWith("/"))) {
      baseUrl = baseUrl + "/";
    }
    retrofit = retrofit.newBuilder().baseUrl(baseUrl).build();
    kpApi = retrofit.create(KpApi.class);
  }

  public String getBaseApiUrl() {
    // Shows any override made by setBaseUrl, not only the template chosen in init.
    return retrofit.baseUrl().toString();
  }

  public KpApi getKpApi() {
    return kpApi;
  }

  /**
   * HeaderInterceptor sets these on the thread that runs each request. Only code on that same
   * thread sees the values.
   */
  private static final ThreadLocal<String> sReqIdThreadLocal = new ThreadLocal<>();      // 用于存放每个请求的指定 id 值

  private static final ThreadLocal<String> sReqUrlThreadLocal = new ThreadLocal<>();      // 用于存放每个请求的指定 url 值

  public static ThreadLocal<String> getReqIdThreadLocal() {
    return sReqIdThreadLocal;
  }

  public static ThreadLocal<String> getReqUrlThreadLocal() {
    return sReqUrlThreadLocal;
  }

  /**
   * 设置上报url
   *
   * @param url: 上报url
   */
  public void setReportUrl(String url) {
    reportUrl = url;
  }

  public String getReportUrl() {
    return !TextUtils.isEmpty(reportUrl) ? reportUrl : getBaseUrl(ApiManager.DOMAIN_REPORT);
  }

  /**
   * Sends the HTTP log lines to xlog at info level under the ApiManager tag.
   */
  public class XLogger implements KpHttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
      Log.i(TAG, message);
    }
  }

}
