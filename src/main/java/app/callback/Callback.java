/*
 * Result listener with one success path and one error path.
 */
package app.callback;

public interface Callback<V> {

  void onSuccess(V v);

  void onError(Throwable inner);
}
