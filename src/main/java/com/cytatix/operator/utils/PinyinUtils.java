/*
 * Turns Chinese text into pinyin with the pinyinhelper Pinyin class. getInitials keeps the first
 * letter of each comma-separated piece, and toPinyin joins full syllables with no separator.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinUtils {

    /**
     * 获取汉字串拼音首字母
     *
     * @param text 汉字串
     * @return 拼音首字母
     */
    public static String getInitials(String text) {
        String pinyin = Pinyin.toPinyin(text, ",");
        String[] splits = pinyin.split(",");
        StringBuilder sb = new StringBuilder();
        for (String split : splits) {
            // Empty pieces are skipped, so substring(0, 1) never meets an empty string.
            if (!TextUtils.isEmpty(split)) {
                sb.append(split.substring(0, 1));
            }
        }
        return sb.toString();
    }

    /**
     * 将汉字转换为全拼
     *
     * @param text 汉字串
     * @return 全拼音
     */
    public static String toPinyin(String text) {
        return Pinyin.toPinyin(text, "");
    }
}
