package app.base;

/**
 * Lifecycle callbacks of a screen (activity or fragment) forwarded to a helper object.
 */
public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroyView();

    void onDestroy();
}
