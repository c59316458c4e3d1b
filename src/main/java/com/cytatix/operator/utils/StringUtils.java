package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * Text joining.
 */
public class StringUtils {

    /** The non-empty parts joined with the separator, e.g. country, province, city, district. */
    public static String join(String separator, String[] parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                if (TextUtils.isEmpty(part)) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
