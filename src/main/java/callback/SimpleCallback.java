package callback;

/**
 * An action to run once a condition is met (e.g. the terms were agreed to).
 */
public interface SimpleCallback {
    void call();
}
