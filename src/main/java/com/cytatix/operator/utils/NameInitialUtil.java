package com.cytatix.operator.utils;

/**
 * The text drawn in a name avatar (see {@link AvatarUtils#getShortName}).
 */
public class NameInitialUtil {

    public static String getInitial(String name) {
        return AvatarUtils.getShortName(name);
    }
}
