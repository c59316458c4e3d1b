package app.callback;

/**
 * Result listener of a backend call: the result through onSuccess, the failure through onError.
 */
public interface KpCallback<V> extends Callback<V> {
}
