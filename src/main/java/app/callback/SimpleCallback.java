/*
 * Callback that ignores results and only logs errors, meant as a base for overriding just the
 * needed method.
 */
package app.callback;

import app.logger.AppLog;

public class SimpleCallback<V> implements Callback<V> {

  @Override
  public void onSuccess(V v) {

  }

  @Override
  public void onError(Throwable inner) {
    AppLog.logException(inner);
  }
}
