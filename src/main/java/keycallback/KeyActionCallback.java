package keycallback;

/**
 * The action a hardware key press would run by default (single, double or long press). A key
 * listener receives it and decides whether to run it.
 */
public interface KeyActionCallback {
    void run();
}
