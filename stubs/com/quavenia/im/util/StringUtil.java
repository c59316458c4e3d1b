// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// string helper.
package com.quavenia.im.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
