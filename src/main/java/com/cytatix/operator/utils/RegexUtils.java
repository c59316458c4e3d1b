package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * @describe 正则表达式工具
 */

public class RegexUtils {

    /**
     * 判断字符（串）是否满足指定的正则表达式
     *
     * @param string 要判断的字符（串）
     * @param regex  正则表达式
     */
    public static boolean matchesRegex(String string, String regex) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }

        return string.matches(regex);
    }
}
