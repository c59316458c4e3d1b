/*
 * Adds identifying kp-* headers to every outgoing request, and lets a request override its
 * connect, read or write timeout through its own headers. Each request gets a 64-bit id: base in
 * the upper 32 bits, the low 16 bits of the current seconds next, and a 16-bit sequence at the
 * bottom. The constructor derives the base from the device uuid. config replaces it once a staff
 * id exists, and also caches the token and corporation id. Values read later from the session are
 * not seen until config runs again.
 */
package com.cytatix.operator.remote;

import android.text.TextUtils;

import app.config.AppConfig;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.DeviceInfoUtils;
import com.cytatix.operator.utils.SharedPrefsHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

  private static final String TAG = "ApiManager";

  private static final String KP_UUID = "kp-uuid";
  private static final String KP_TOKEN = "kp-token";
  private static final String KP_LANGUAGE = "kp-language";
  private static final String KP_VERSION = "kp-version";
  private static final String KP_SOURCE = "kp-source";
  private static final String KP_DEVICE_NAME = "kp-device-name";
  private static final String KP_CORPORATION_ID = "kp-corporation-id";
  private static final String KP_REQUEST_ID = "kp-request-id";

  public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
  public static final String READ_TIMEOUT = "READ_TIMEOUT";
  public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

  private long requestIdBase = 0;
  private long requestSequence = 0;

  private final String uuid;

  public HeaderInterceptor() {
    uuid = SessionManager.getInstance().getDevice().uuid;
    // Parses the last 8 characters of the uuid as hex, so the uuid must end in at least 8 hex
    // digits or this throws.
    requestIdBase = Long.parseLong(uuid.substring(uuid.length() - 8), 16);
  }

  private long getRequestId() {
    synchronized (this) {
      // Interceptors run on many threads, so the counter is locked. It cycles from 1 to 65535: at
      // 65535 it resets to 0 and the increment makes it 1.
      if (requestSequence >= 65535) {
        requestSequence = 0;
      }
      requestSequence++;

      // For example, base 0x1234ABCD, seconds ending in 0x00FF and sequence 3 give
      // 0x1234ABCD00FF0003.
      long requestId = (requestIdBase << 32) | ((System.currentTimeMillis() / 1000) & 0xFFFF) << 16 | ((requestSequence) & 0xFFFF);
      return requestId;
    }
  }

  private String token;
  private long corporationId;

  public void config() {
    token = SessionManager.getInstance().getSession().getToken();
    corporationId = SessionManager.getInstance().getSession().getCorpId();
    if (SessionManager.getInstance().getSession().getStaffId() != 0) {
      String tenantId;
      String staffId = SessionManager.getInstance().getSession().getStaffId() + "";
      // Takes the last four decimal digits of the staff id and reads them as hex. For example,
      // staff id 1234567 gives "4567", which is 0x4567.
      if (staffId.length() > 4) {
        tenantId = staffId.substring(staffId.length() - 4);
      } else {
        tenantId = staffId;
      }
      long pid = Long.parseLong(this.uuid.substring(this.uuid.length() - 4), 16) & 0xFFFF;
      pid = pid << 16;

      // & binds tighter than |, so this is pid | (tenant & 0xFFFF). For example, a uuid ending in
      // ab12 with tenant 0x4567 gives base 0xAB124567.
      requestIdBase = pid | Long.parseLong(tenantId, 16) & 0xFFFF;
    }
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();

    int connectTimeout = chain.connectTimeoutMillis();
    int readTimeout = chain.readTimeoutMillis();
    int writeTimeout = chain.writeTimeoutMillis();

    // Override values are milliseconds parsed as int; a non-numeric value throws
    // NumberFormatException. These headers are not removed from the request.
    String connectTimeoutStr = request.header(CONNECT_TIMEOUT);
    String readTimeoutStr = request.header(READ_TIMEOUT);
    String writeTimeoutStr = request.header(WRITE_TIMEOUT);

    if (!TextUtils.isEmpty(connectTimeoutStr)) {
      connectTimeout = Integer.valueOf(connectTimeoutStr);
    }
    if (!TextUtils.isEmpty(readTimeoutStr)) {
      readTimeout = Integer.valueOf(readTimeoutStr);
    }
    if (!TextUtils.isEmpty(writeTimeoutStr)) {
      writeTimeout = Integer.valueOf(writeTimeoutStr);
    }

    // The id is lowercase hex without a prefix. It goes into the thread locals so code on this
    // thread can match logs to the request.
    String reqIdStr = String.format("%x", getRequestId());
    ApiManager.getReqIdThreadLocal().set(reqIdStr);
    ApiManager.getReqUrlThreadLocal().set(request.url().toString());

    // header() replaces any existing value under the same name. The device name is URL-encoded
    // because OkHttp rejects non-ASCII header values.
    request = request.newBuilder()
      .header(KP_REQUEST_ID, reqIdStr)
      .header(KP_VERSION, AppConfig.getInstance().getVersionName())
      .header(KP_UUID, uuid)
      .header(KP_LANGUAGE, SharedPrefsHelper.getPreferences().getString("Language", "zh_CN"))
      .header(KP_SOURCE, String.valueOf(1))
      .header(KP_TOKEN, getToken())
      .header(KP_CORPORATION_ID, getCorporationId())
      .header(KP_DEVICE_NAME, URLEncoder.encode(DeviceInfoUtils.getDeviceName(), "UTF-8"))
      .build();

    // The with* calls apply the chosen timeouts to this call only; the client's defaults stay the
    // same.
    Response response = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
      .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
      .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
      .proceed(request);

    return response;
  }

  private String getToken() {
    // Returns "" for a null or empty token, because OkHttp does not accept a null header value.
    if (TextUtils.isEmpty(token)) {
      return "";
    } else {
      return token;
    }
  }


  private String getCorporationId() {
    // Gives "0" until config has read a corporation id from the session.
    return corporationId + "";
  }
}
