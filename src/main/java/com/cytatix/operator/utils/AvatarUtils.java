package com.cytatix.operator.utils;

import android.text.TextUtils;

/**
 * The short text drawn in a text avatar when a person has no picture.
 */
public class AvatarUtils {

    /**
     * Chinese names give their last two characters (the given name), other names the initials of
     * their first two words in upper case ("john smith" gives "JS"), one-word names their first
     * two letters. Empty names give "".
     */
    public static String getShortName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String n = name.trim();
        if (n.isEmpty()) {
            return "";
        }
        if (containsCjk(n)) {
            String compact = n.replaceAll("\\s+", "");
            return compact.length() <= 2 ? compact : compact.substring(compact.length() - 2);
        }
        String[] words = n.split("\\s+");
        if (words.length >= 2) {
            return (words[0].substring(0, 1) + words[1].substring(0, 1)).toUpperCase();
        }
        return (n.length() <= 2 ? n : n.substring(0, 2)).toUpperCase();
    }

    /** The text of the default avatar for this name. */
    public static String getDefaultAvatar(String name) {
        return getShortName(name);
    }

    private static boolean containsCjk(String s) {
        for (int i = 0; i < s.length(); i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(s.charAt(i));
            if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                    || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                    || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                return true;
            }
        }
        return false;
    }
}
