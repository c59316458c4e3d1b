package com.cytatix.operator.utils;

import android.content.SharedPreferences;

/**
 * The app's default preferences (see {@link SpUtil}).
 */
public class SharedPrefsHelper {

    public static SharedPreferences getPreferences() {
        return SpUtil.getDefaultPreferences();
    }
}
