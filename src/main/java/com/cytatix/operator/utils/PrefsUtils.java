package com.cytatix.operator.utils;

import android.content.SharedPreferences;

/**
 * The app's default preferences (see {@link SpUtil}).
 */
public class PrefsUtils {

    public static SharedPreferences getPreferences() {
        return SpUtil.getDefaultPreferences();
    }
}
