/*
 * Adds kp-* headers to every request passing through, with values held in fields that subclasses
 * fill in config() and config(token, ...), which BaseApiManager calls. Per-call timeouts and a
 * base URL type are read from the incoming request's own headers. For the types "clusterConfig"
 * and "kpmini" the URL is rebuilt from a base URL plus the PATH header. Each request gets an id
 * from a synchronized counter, and the id and URL are placed in BaseApiManager's thread locals
 * before the request proceeds.
 */
package com.cytatix.operator.remote.base;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.config.AppConfig;

import com.cytatix.operator.remote.DNSHostHelper;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.LanguageUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseHeaderInterceptor implements Interceptor {

  private static final String TAG = "ApiManager";

  /**
   * Header names sent on every request.
   */
  private static final String KP_SOURCE = "kp-source";
  private static final String KP_UUID = "kp-uuid";
  private static final String KP_TOKEN = "kp-token";
  private static final String KP_TAG = "kp-tag";
  private static final String KP_CORPORATION_ID = "kp-corporation-id";
  private static final String KP_VERSION = "kp-version";
  private static final String KP_REQUEST_ID = "kp-request-id";
  private static final String KP_DEVICE_INFO = "kp-device-info";
  private static final String KP_CONFIG_VERSION = "kp-config-version";
  private static final String KP_LANGUAGE = "kp-language";
  private static final String KP_DEVICE_NAME = "kp-device-name";

  /**
   * Read from the incoming request as per-call controls: timeouts in milliseconds, the path to
   * append, and which base URL to use.
   */
  public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
  public static final String READ_TIMEOUT = "READ_TIMEOUT";
  public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
  public static final String PATH = "PATH";
  public static final String BASE_URL_TYPE = "BASE_URL_TYPE";
  protected String kpTag;
  protected String language; // 服务器要求的语言标识

  protected String token;
  protected long corporationId;

  /**
   * Only touched inside synchronized(this) in getRequestId.
   */
  private long requestSequence = 0;
  protected long requestIdBase = 0L;

  protected String configVersion = "";
  protected String uuid;

  public BaseHeaderInterceptor(String uuid) {
    this.uuid = uuid;
    // The last 8 characters of uuid are read as hex, fitting in 32 bits; for example, a uuid
    // ending "0000abcd" gives 0xabcd. Fewer than 8 characters throws
    // StringIndexOutOfBoundsException, and non-hex text throws NumberFormatException.
    requestIdBase = Long.parseLong(uuid.substring(uuid.length() - 8), 16);
  }

  /**
   * The value is cached once it is non-empty. If the package lookup throws NameNotFoundException,
   * kpTag stays unset and the lookup is tried again on the next call.
   */
  private String getKpTag() {
    if (TextUtils.isEmpty(kpTag)) {
      try {
        ApplicationInfo applicationInfo = AppConfig.getInstance().getContext().getPackageManager()
            .getApplicationInfo(AppConfig.getInstance().getContext().getPackageName(),  PackageManager.GET_META_DATA);

        Bundle metaData = applicationInfo.metaData;
        kpTag = metaData.getString(KP_TAG);
      } catch (PackageManager.NameNotFoundException ignore) {
      }
    }
    return kpTag;
  }

  private String getLanguage() {
    // Cached until refreshLanguage sets it back to null.
    if (language == null) {
      language = LanguageUtils.getLocaleCode();
    }
    return language;
  }

  /**
   * 生成请求id kp-request-id，用来标识单个请求：
   * 高32位取 uuid 末8位十六进制的值，
   * 其后16位为当前秒数的低16位，
   * 低16位为请求序号（1 - 0xffff 循环）
   *
   * @return 请求id
   */

  private long getRequestId() {

    synchronized (this) {
      // The sequence runs 1 to 0xffff, then resets to 0 and is incremented, so it starts again at
      // 1. For example, base 0xabcd, time-in-seconds low bits 0x1234 and sequence 5 give
      // 0xabcd12340005.
      if (requestSequence >= 0xffff) {
        requestSequence = 0;
      }
      requestSequence += 1;
      return (requestIdBase << 32) | (((System.currentTimeMillis() / 1000) & 0xffff) << 16) | (0xffff
          & requestSequence);
    }
  }

  private String getToken() {
    // Null and empty both become "", so the token header is always present, empty when no token is
    // configured.
    if (TextUtils.isEmpty(token)) {
      return "";
    }
    return token;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request oldRequest = chain.request();
    int connectTimeout = chain.connectTimeoutMillis();
    int readTimeout = chain.readTimeoutMillis();
    int writeTimeout = chain.writeTimeoutMillis();

    String baseUrlType = oldRequest.header(BASE_URL_TYPE);

    String connectNew = oldRequest.header(CONNECT_TIMEOUT);
    String readNew = oldRequest.header(READ_TIMEOUT);
    String writeNew = oldRequest.header(WRITE_TIMEOUT);
    String operatorLanguage = oldRequest.header(KP_LANGUAGE);

    // Override values are parsed as int milliseconds, e.g. "30000" gives 30 s; a non-numeric value
    // throws NumberFormatException out of intercept.
    if (!TextUtils.isEmpty(connectNew)) {
      connectTimeout = Integer.parseInt(connectNew);
    }
    if (!TextUtils.isEmpty(readNew)) {
      readTimeout = Integer.parseInt(readNew);
    }
    if (!TextUtils.isEmpty(writeNew)) {
      writeTimeout = Integer.parseInt(writeNew);
    }

    // Lowercase hex with no leading zeros, e.g. 0xabcd12340005 becomes "abcd12340005".
    String requestId = String.format("%x", getRequestId());
    BaseApiManager.getReqIdThreadLocal().set(requestId);
    BaseApiManager.getReqUrlThreadLocal().set(oldRequest.url().toString());

    // A kp-language header already on the request wins over the cached locale code.
    Request.Builder builder = oldRequest
        .newBuilder()
        .header(KP_REQUEST_ID, requestId)
        .header(KP_VERSION, AppConfig.getInstance().getAppKey())
        .header(KP_UUID, uuid)
        .header(KP_LANGUAGE, TextUtils.isEmpty(operatorLanguage) ? getLanguage() : operatorLanguage)
        .header(KP_SOURCE, String.valueOf(AppConfig.getInstance().getTargetApi()))
        .header(KP_TOKEN, getToken())
        .header(KP_CORPORATION_ID, getCorporationId())
        .header(KP_CONFIG_VERSION, configVersion)
        .header(KP_DEVICE_NAME, URLEncoder.encode(DeviceInfo.getDeviceName(), "UTF-8"))
        .header(KP_DEVICE_INFO, URLEncoder.encode(DeviceInfo.getModel(), "UTF-8"));

    // Skipped for clusterConfig requests, whose URL is replaced below by the cluster config base
    // URL.
    if (DNSHostHelper.isEnableApiIPAccess && !"clusterConfig".equals(baseUrlType)) {
      builder.header("host", DNSHostHelper.getBaseHost());
    }
    // 为支持kpmini和cluster接口 重新构建URL
    Request request;
    // "clusterConfig" uses the cluster config base URL and "kpmini" uses the "api." base URL, each
    // followed by the PATH header. Any other type, or no type, keeps the original URL.
    if (!TextUtils.isEmpty(baseUrlType)) {
      if ("clusterConfig".equals(baseUrlType)) {
        request = builder.build();
        String path = KpOperatorApiManager.getInstance().getClusterConfigBaseUrl() + oldRequest.header(PATH);
        request = request.newBuilder().url(path).build();

      } else if ("kpmini".equals(baseUrlType)) {
        request = builder.build();
        String domain = KpOperatorApiManager.getInstance().getBaseUrl(KpOperatorApiManager.DOMAIN_API);
        String path = domain + oldRequest.header(PATH);
        request = request.newBuilder().url(path).build();
      } else {
        request = builder.build();
      }
    } else {
      request = builder.build();
    }

    // The timeouts apply to this call only; the client's defaults are left as they are.
    return chain
        .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
        .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        .proceed(request);
  }

  public abstract void config();

  public abstract void config(String token, String corpToken, String mnemonic, long corporationId);

  private String getCorporationId() {
    // A corporationId that was never set goes out as "0".
    return corporationId + "";
  }

  public void refreshLanguage() {
      // The next request calls getLanguage, which reads the locale code again.
      language=null;
  }
}
