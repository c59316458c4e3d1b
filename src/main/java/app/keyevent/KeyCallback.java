package app.keyevent;

/**
 * The action bound to a press of a hardware key.
 */
public interface KeyCallback {
    void onKeyPressed();
}
