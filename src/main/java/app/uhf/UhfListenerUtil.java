/*
 * No-op setters for a listener's flag, mode and name; each call leaves the listener untouched and
 * accepts null arguments.
 */
package app.uhf;

import com.lorrevan.uhf.api.UHFListener;
import com.lorrevan.uhf.api.model.WorkMode;

/** Empty default implementations. */
public final class UhfListenerUtil {
    public static void setListenerFlag(UHFListener l, boolean flag) {}
    public static void setListenerMode(UHFListener l, WorkMode mode) {}
    public static void setListenerName(UHFListener l, String name) {}
}
