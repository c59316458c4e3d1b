package com.cytatix.operator.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The language and currency helpers under the names most callers use; the work is done by
 * {@link LanguageUtil}.
 */
public class LanguageUtils {

    public static String getCurrencySymbol() {
        return LanguageUtil.getCurrencySymbol();
    }

    /** Same as {@link #getCurrencySymbol()}. */
    public static String getCurrency() {
        return LanguageUtil.getCurrencySymbol();
    }

    public static String getYuanSymbol() {
        return LanguageUtil.getYuanSymbol();
    }

    /** 1 zh_CN, 2 zh_TW/HK, 3 English, 4 Russian, 5 Vietnamese (0 when unresolved). */
    public static int getLanguageType() {
        return LanguageUtil.getLanguageType();
    }

    public static int getLanguage() {
        return LanguageUtil.getLanguageType();
    }

    public static int getLanguageId() {
        return LanguageUtil.getLanguageId();
    }

    public static String getLocaleCode() {
        return LanguageUtil.getLocaleCode();
    }

    public static Locale getAppLocale() {
        return LanguageUtil.getAppLocale();
    }

    /** The string in Chinese when {@code chinese} is true, else in English (for prints). */
    public static String getStringByLanguage(Context context, boolean chinese, int resId) {
        return LanguageUtil.getLocalizedString(context, chinese, resId);
    }

    public static Context wrapWithAppLocale(Context context) {
        return LanguageUtil.wrapWithAppLocale(context);
    }

    public static Context wrapContext(Context context) {
        return LanguageUtil.wrapWithAppLocale(context);
    }
}
