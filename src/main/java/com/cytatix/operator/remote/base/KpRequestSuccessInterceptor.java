/*
 * Passes each request through unchanged. After a successful proceed, if AppConfig's X5 progress is
 * nonzero, it resets it to 0 and posts a ConnectivityEvent on the default EventBus; exceptions
 * propagate without the reset.
 */
package com.cytatix.operator.remote.base;

import app.config.AppConfig;

import com.cytatix.operator.manager.NetworkManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class KpRequestSuccessInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    try {
      Response response = chain.proceed(request);
      if (AppConfig.getX5Progress() != 0) {
        AppConfig.setX5Progress(0);
        EventBus.getDefault().post(new NetworkManager.ConnectivityEvent());
      }
      return response;
    } catch (Exception e) {
      throw e;
    }
  }
}
