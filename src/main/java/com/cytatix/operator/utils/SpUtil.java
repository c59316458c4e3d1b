/*
 * Opens private SharedPreferences files by name through the AppConfig context. The default file is
 * named "DEFAULT", and its remember_last_product_info flag defaults to true.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfig;

public class SpUtil {

    public static SharedPreferences getDefaultPreferences() {
        return getPreferences("DEFAULT");
    }

    public static SharedPreferences getPreferences(String preference) {
        return AppConfig.getInstance().getContext()
                .getSharedPreferences(preference, Context.MODE_PRIVATE);
    }

    public static boolean isRememberLastProduct() {
        return getDefaultPreferences().getBoolean("remember_last_product_info", true);
    }
}
