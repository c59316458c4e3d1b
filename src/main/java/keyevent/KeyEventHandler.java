package keyevent;

import android.view.KeyEvent;

/**
 * Takes a screen's hardware key events (scanner keys, confirm key) and runs the actions bound to
 * single, double and long presses.
 */
public interface KeyEventHandler {
    void dispatchKeyEvent(int keyCode, KeyEvent event);

    default void handle(int keyCode, KeyEvent event) {
        dispatchKeyEvent(keyCode, event);
    }

    default void handleKeyEvent(int keyCode, KeyEvent event) {
        dispatchKeyEvent(keyCode, event);
    }

    default void onKeyEvent(int keyCode, KeyEvent event) {
        dispatchKeyEvent(keyCode, event);
    }
}
