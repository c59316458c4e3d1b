// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// asks the system whether the app may draw overlay windows.
package com.quavenia.ui.utils.floatwindow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class SettingsCompat {
    private SettingsCompat() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
