package keyevent;

import app.keyevent.KeyCallback;

/**
 * The actions bound to one hardware key: for a single, a double and a long press, each with
 * whether the screen's key listener gets to decide on it first ("enabled"). Each action is one
 * Runnable for as long as it is bound, so it also serves as the token of its delayed run.
 */
public class KeyPressObserver {
    private final int keyCode;
    private Runnable singleCallback;
    private Runnable doubleCallback;
    private Runnable longCallback;
    private boolean singleEnabled;
    private boolean doubleEnabled;
    private boolean longEnabled;

    public KeyPressObserver(int keyCode) {
        this.keyCode = keyCode;
    }

    public int keyCode() {
        return keyCode;
    }

    public void setSingleCallback(boolean enabled, KeyCallback callback) {
        singleEnabled = enabled;
        singleCallback = wrap(callback);
    }

    public void setDoubleCallback(boolean enabled, KeyCallback callback) {
        doubleEnabled = enabled;
        doubleCallback = wrap(callback);
    }

    public void setLongCallback(boolean enabled, KeyCallback callback) {
        longEnabled = enabled;
        longCallback = wrap(callback);
    }

    private static Runnable wrap(KeyCallback callback) {
        return callback == null ? null : callback::onKeyPressed;
    }

    public Runnable singleCallback() {
        return singleCallback;
    }

    public Runnable doubleCallback() {
        return doubleCallback;
    }

    public Runnable longCallback() {
        return longCallback;
    }

    public boolean isSingleEnabled() {
        return singleEnabled;
    }

    public boolean isDoubleEnabled() {
        return doubleEnabled;
    }

    public boolean isLongEnabled() {
        return longEnabled;
    }
}
