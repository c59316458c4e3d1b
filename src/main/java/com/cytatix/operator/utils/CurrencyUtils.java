package com.cytatix.operator.utils;

/**
 * The corp's currency symbol cache.
 */
public class CurrencyUtils {

    /** Drops the cached symbol so the next read follows the changed currency setting. */
    public static void refresh() {
        LanguageUtil.clearCachedCurrencySymbol();
    }
}
