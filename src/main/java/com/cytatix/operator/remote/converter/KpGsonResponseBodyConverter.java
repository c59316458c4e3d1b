/*
 * Turns a response body into the expected type only when the server reports code 0. Otherwise it
 * throws an ApiException carrying the server's code, msg, requestId and optional data. The body is
 * read once as text, probed with org.json for code and configExpire, and then parsed by the Gson
 * adapter from the same text. A configExpire of 1 posts a corp-changed event on the default
 * EventBus before the payload is parsed.
 */
package com.cytatix.operator.remote.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.ApiException;

import java.io.IOException;

import okhttp3.ResponseBody;

import app.logger.AppLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class KpGsonResponseBodyConverter < T > implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    KpGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the whole body, so the text is kept and reused for both the org.json
        // probe and the Gson parse.
        String content = value.string();
        try {
            JSONObject json = new JSONObject(content);
            // getInt throws JSONException when code is missing or not numeric, and the outer catch
            // turns that into code 1001 with requestId "0"; a body such as "[]" is not an object
            // and ends the same way.
            int code = json.getInt("code");
            if (code == 0) {
                // 1. 检查配置是否过期
                int isConfigExpire = json.optInt("configExpire");
                // optInt yields 0 when configExpire is absent, so only an explicit 1 posts the
                // event, and it is posted even if the parse below then fails.
                if (isConfigExpire == 1) {
                    EventBus.getDefault().post(new SessionManager.CorpChangedEvent());
                }
                // 2. 解析数据
                try {
                    // Any adapter failure, such as a field of the wrong JSON type, is rewrapped as
                    // code 1001, and the finally closes the body whether parsing succeeds or not.
                    return adapter.fromJson(content);
                } catch (Exception e) {
                    throw new ApiException(1001, e.getMessage(), "0", null);
                } finally {
                    value.close();
                }
            } else {
                // On a non-zero code both msg and requestId must be present; if either is missing,
                // getString throws JSONException and the caller sees 1001 instead of the server's
                // code.
                String msg = json.getString("msg");
                String requestId = json.getString("requestId");

                String data = null;
                try {
                    // data is optional, and any failure reading it is only logged, so the
                    // exception is still raised with the server's code and a null data.
                    if (json.has("data")) {
                        data = json.getString("data");
                    }
                } catch (Exception e) {
                    AppLog.logInfoArgs("ApiManager", "exception no data %s", content);
                }

                // Closed here by hand because this branch sits outside the inner finally.
                value.close();
                throw new ApiException(code, msg, requestId, data);
            }

        } catch (JSONException e) {
            throw new ApiException(1001, e.getMessage(), "0", null);
        }
    }
}
