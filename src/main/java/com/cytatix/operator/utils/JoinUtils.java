package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * Joining the parts of an address.
 */
public class JoinUtils {

    /** The non-empty parts one after another, e.g. province, city, district and street. */
    public static String joinAll(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (!TextUtils.isEmpty(part)) {
                    sb.append(part);
                }
            }
        }
        return sb.toString();
    }
}
