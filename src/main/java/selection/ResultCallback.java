package selection;

/**
 * Receives the result of a choice or an operation.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
