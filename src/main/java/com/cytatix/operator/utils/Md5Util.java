/*
 * Returns the lowercase hex MD5 of a string's getBytes() output; null or empty input returns an
 * empty string, and so does a missing MD5 algorithm, after the exception is logged.
 */
package com.cytatix.operator.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.logger.AppLog;

public class Md5Util {

    public static String md5(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] array = md5.digest(text.getBytes());
            StringBuilder stringBuilder = new StringBuilder();
            for (byte anArray : array) {
                String temp = Integer.toHexString(anArray & 0xFF);
                // Integer.toHexString drops leading zeros, so byte 0x0A becomes "a" and needs a
                // '0' in front to keep two characters per byte, 32 in total.
                if (temp.length() == 1) {
                    stringBuilder.append('0');
                }
                stringBuilder.append(temp);
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException exception) {
            AppLog.logException(exception);
        }
        return "";
    }

}
