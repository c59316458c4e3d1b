/*
 * Turns a price string into spoken word tokens and queues them on VoicePlayer. speakPrice strips
 * commas, validates the text and stops current playback. appendPriceWords then splits the integer
 * part into four-digit groups marked "yi" and "wan", reads each group with sectionToWords, and
 * reads any decimals digit by digit before "yuan". Any exception is logged rather than thrown.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.util.LinkedList;
import java.util.List;

import app.logger.AppLog;

public class MoneyVoiceHelper {
    /**
     * Place words for a four-digit group, thousands first; sectionToWords starts its index at 4
     * minus the group length.
     */
    private static String strArray[] = {"qian", "bai", "shi"};

    // return true if it's a valid price.
    private static boolean isValidPrice(String price) {
        // Accepts only digits and dots, at most 12 integer digits and no leading zero before
        // another digit, e.g. "12.50" passes while "01.5" and "1a" fail.
        int len = price.length();
        int i = 0;
        boolean isAllDigit = true;
        while ( i < len ){
            if( !Character.isDigit(price.charAt(i)) && price.charAt(i) != '.'){
                isAllDigit = false;
                break;
            }
            ++i;
        }
        // integer part longer than 12 digits is not supported
        if ( (price.split("\\.")[0]).length() > 12) {
            isAllDigit = false;
        }
        // to handle the price like "01.xx"
        if ( price.length() >= 2 && price.charAt(0) == '0' && price.charAt(1) != '.' ) {
            isAllDigit = false;
        }
        return isAllDigit;
    }

    // 开头先加入 suffix，再加入金额读法
    private static void appendPriceWords(List<String> words, String value, String suffix) {
        // Example: "120005.3" gives suffix, shi, 2, wan, 0, 5, dot, 3, yuan, since the wan group
        // is "12" and the last group is "0005".
        words.add(suffix);

        // 把浮点数分割成数组，即整数部分、小数部分。
        String str[] = value.split("\\.");
        String big = str[0];
        int j = 0;
        //w or y.
        if ( str[0].length() > 8) {
            big = str[0].substring(0, str[0].length() - 8);
            j = str[0].length() - 8;
            words.addAll(sectionToWords(big));
            words.add("yi");
        }
        if( str[0].length() > 4) {
            big = str[0].substring(j, str[0].length() - 4);
            j = str[0].length() - 4;
            if (big.equals("0000")) {
                // With an all-zero wan group, "0" is added only when the last group starts with a
                // nonzero digit; otherwise sectionToWords adds its own leading zero, e.g.
                // "100000005" gives 1, yi, 0, 5.
                if (str[0].charAt(j) != '0') {
                    words.add("0");
                }
            } else {
                words.addAll(sectionToWords(big));
                words.add("wan");
            }
        }

        big = str[0].substring( j, str[0].length() );
        // An integer part of "0" would yield no tokens from sectionToWords, so "0" is added
        // directly, e.g. for "0.5".
        if( big.equals("0") ) {
            words.add("0");
        }
        else {
            List<String> left = sectionToWords(big);
            words.addAll(left);
        }
        if( str.length == 2 ) {
            words.add("dot");
            j = str[1].length();
            for(int k = 0; k < j; ++k) {
                words.add( String.valueOf(str[1].charAt(k)) );
            }
        }
        words.add("yuan");
    }

    // 把金额转成读音列表，交给 VoicePlayer
    public static void speakPrice(String price, String suffix) {
        // Wraps all the work, so a malformed input or a player failure is logged instead of
        // reaching the caller.
        try {
            if (TextUtils.isEmpty(price)) {
                return;
            }
            // Removing commas first lets "1,234.5" pass validation and read as 1234.5.
            price = price.replace(",","");
            if (!isValidPrice(price)) {
                Log.w("MoneyVoiceHelper: ", "error format price");
                return;
            }
            VoicePlayer voicePlayer = VoicePlayer.getInstance();
            voicePlayer.stop();

            LinkedList<String> words = new LinkedList<>();
            appendPriceWords(words, price, suffix);
            Log.d("MoneyVoiceHelper: ", words.toString());
            voicePlayer.enqueueAll(words);
        } catch (Exception e) {
            AppLog.logException(e);
        }

    }

    public static void speakReceipt(String price) {
        // Puts the token "successful_receipt" ahead of the amount.
        speakPrice(price, "successful_receipt");
    }

    private static List<String> sectionToWords(String section)
    {
            List<String> left = new LinkedList<>();
            // 10~19 读作 "shi x"
            if ( section.length() == 2 && section.charAt(0) == '1' ) {
                left.add(strArray[2]);
                char c = section.charAt(1);
                if (c != '0') {
                    left.add(String.valueOf(c));
                }
                return left;
            }
            // A leading zero starts needZero as true, so "0305" reads 0, 3, bai, 0, 5: each run of
            // zeros before a nonzero digit becomes one "0", and trailing zeros add nothing.
            boolean needZero      = (section.charAt(0) == '0');
            int     strArrayIndex = 4 - section.length();
            // Groups longer than four digits produce no tokens.
            if ( section.length() > 4 ) {
                return left;
            }
            for (int i = 0; i < section.length(); ++i) {
                if (section.charAt(i) != '0') {
                    if ( needZero ) {
                        left.add("0");
                    }
                    left.add(String.valueOf(section.charAt(i)));
                    // The last digit of a group is the units place and takes no place word.
                    if (i != section.length() - 1) {
                        left.add(strArray[strArrayIndex]);
                    }
                    needZero = false;
                } else {
                    needZero = true;
                }
                ++strArrayIndex;
            }
            return left;
    }
}
