package com.cytatix.operator.utils;

public class ChineseTextUtil {

    /**
     * get short name of two characters
     */
    public static String getShortName(String desc) {
        // Null gives "", and up to two characters are returned unchanged. Text with any Chinese
        // character keeps its last two characters; other text keeps its first two, so "abcd" gives
        // "ab".
        if (desc == null) {
            return "";
        }
        if(desc.length() <= 2) {
            return desc;
        }
        if(containsChinese(desc)) {
            // if contains chinese keep the last two.
            return desc.substring(desc.length() - 2, desc.length());
        }
        else {
            // else keep the first two.
            return desc.substring(0, 2);
        }

    }

    /**
     * Is the character a Chinese character.
     */
    public static boolean isChineseChar(char c) {
        // Covers only U+4E00 to U+9FA5; anything outside that range counts as non-Chinese.
        return (c >= 0x4e00 && c <= 0x9fa5);
    }



    /**
     * check if a string contains Chinese Characters.
     */
    public static boolean containsChinese(String s) {
        if (s == null) {
            return false;
        }
        for ( char c : s.toCharArray()) {
            if(isChineseChar(c)){
                return true;
            }
        }
        return false;
    }


}
