/*
 * Converts between byte arrays and hex text: toHex writes two lowercase digits per byte, and
 * fromHex reads pairs of hex digits back into bytes. Both turn null or empty input into an empty
 * result. fromHex also returns an empty array, logged through SecurityLog, when it meets digits it
 * cannot parse.
 */
package app.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 16进制字符集
 * 
 */
public final class HexUtil {
    /**
     * 将字节数组转换为16进制字符串
     * 
     * @param buffer
     *            输入字节数组，为空则返回空字符串
     * @return 返回16进制字符串
     */
    public static String toHex(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            return "";
        } else {
            StringBuilder stb = new StringBuilder();
            for (int i = 0; i < buffer.length; i++) {
                // Masking with 0xFF turns a negative byte into 0 to 255, so -1 gives "ff" rather
                // than a sign-extended value. 5 gives "5", which is padded below to "05".
                int intValue = buffer[i] & 0xFF;
                String tmp = Integer.toHexString(intValue);
                if (tmp.length() == 1) {
                    stb.append('0');
                }
                stb.append(tmp);
            }
            return stb.toString();
        }
    }

    private HexUtil() {

    }
    
    /**
     * 将16进制字符串转换为字节数组
     * 
     * @param hexString
     *            16进制字符串
     * @return 返回字节数组，异常则返回0长度的byte数组
     */
    public static byte[] fromHex(String hexString) {
        if (TextUtils.isEmpty(hexString)) {
            return new byte[0];
        }
        try {
            hexString = hexString.toUpperCase(Locale.ENGLISH);
        } catch (Throwable e) {
            SecurityLog.logError("HexUtil", "hex string toUpperCase exception : " + e.getMessage());
            return new byte[0];
        }
        int length = hexString.length();
        // Two characters make one byte, so "ABC" gives a one-byte array and the last character is
        // not read.
        length = length / 2;
        byte[] buffers = new byte[length];
        try {
            byte[] chars = hexString.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                // Each character is decoded alone as 0x-prefixed hex (0 to 15). The high digit is
                // shifted left 4 and XORed with the low one, so "AB" gives (10 << 4) ^ 11 = 171,
                // stored as the byte -85.
                buffers[i] = (byte) ((Byte.decode("0x" + new String(new byte[] { chars[i * 2] }, "UTF-8"))
                        .byteValue() << 4) ^ Byte.decode("0x" + new String(new byte[] { chars[i * 2 + 1] }, "UTF-8"))
                        .byteValue());
            }
            return buffers;
        } catch (UnsupportedEncodingException e) {
            SecurityLog.logError("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
            return new byte[0];
        } catch (NumberFormatException e) {
            SecurityLog.logError("HexUtil", "hex string 2 byte array exception : " + e.getMessage());
            return new byte[0];
        }
    }

}
