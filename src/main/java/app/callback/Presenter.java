/*
 * Lifecycle calls a view layer makes on its presenter, plus a readiness query.
 */
package app.callback;

public interface Presenter {

  void onStart();

  void onStop();

  void onPause();

  boolean isReady();

  void onDestroy();
}
