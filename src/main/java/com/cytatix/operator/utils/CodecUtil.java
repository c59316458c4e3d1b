/*
 * Static helpers for joining strings, hex encoding, MD5 and SHA-1 digests, and Base64 through
 * Apache Commons Codec. The digest methods go through digest(), then toHexString turns the raw
 * bytes into lowercase hex two characters per byte using HEX_DIGITS. The String variants hash or
 * encode the result of getBytes() with no charset argument.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

/**
 * 编解码工具类
 *
 */
public final class CodecUtil {

  public static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
      'b', 'c', 'd', 'e', 'f'};

  private CodecUtil() {
  }

  /**
   * 拼接多个字符串，空字符串忽略
   */
  public static String joinAll(String... parts) {
    return joinNonEmpty("", parts);
  }

  /**
   * 拼接数组中所有的非空字符串，空字符串将被忽略，多个非空字符串之间使用指定的分隔符隔开
   *
   * @param separator 分隔符
   * @param parts 将被拼接的字符串数组
   * @return 拼接结果
   */
  public static String joinNonEmpty(String separator, String... parts) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < parts.length; i++) {
      String p = parts[i];
      if (!TextUtils.isEmpty(p)) {
        // Example: separator "," with parts {"a", "", null, "b"} gives "a,b"; empty and null parts
        // add neither text nor a separator.
        if (b.length() > 0) { // only put separator between non-empty strings.
          b.append(separator);
        }
        b.append(p);
      }
    }

    return b.toString();
  }

  /**
   * 字节序列转Hex字符串
   */
  public static String toHex(byte[] bytes, int offset, int length) {
    StringBuilder b = new StringBuilder(length * 2);
    for (int i = offset; i < (offset + length); i++) {
      // Masking before the shift keeps a negative byte's sign bits out of the index, so 0xAB gives
      // 'a' then 'b'.
      b.append(HEX_DIGITS[(bytes[i] & 0x00F0) >>> 4]);
      b.append(HEX_DIGITS[bytes[i] & 0x000F]);
    }
    return b.toString();
  }

  /**
   * Returns null if MessageDigest has no provider for the named algorithm.
   */
  private static byte[] digest(String algorithm, byte[] data) {
    try {
      MessageDigest instance = MessageDigest.getInstance(algorithm);
      return instance.digest(data);
    } catch (NoSuchAlgorithmException e) {
      // should not reach here
      return null;
    }
  }

  public static String md5HexOfString(String plaintext) {
    return toHexString(md5(plaintext.getBytes()));
  }

  public static byte[] md5(byte[] data) {
    return CodecUtil.digest("MD5", data);
  }

  public static String md5HexOfBytes(byte[] plaintext) {
    return toHexString(md5(plaintext));
  }

  public static byte[] sha1(byte[] data) {
    return CodecUtil.digest("SHA-1", data);
  }


  public static String sha1HexOfString(String plaintext) {
    return toHexString(sha1(plaintext.getBytes()));
  }

  public static String toHexString(byte[] bytes) {
    return toHex(bytes, 0, bytes.length);
  }

  public static byte[] encodeToBytes(String plaintext) {
    return Base64.decodeBase64(plaintext.getBytes());
  }

  public static String encodeStringToBase64(String plaintext) {
    return encodeBase64String(plaintext.getBytes());
  }

  public static String encodeBase64String(byte[] data) {
    return new String(Base64.encodeBase64(data));
  }

  public static String encodeUrlSafe(byte[] data) {
    // Only '+' and '/' are replaced; any '=' padding produced by encodeBase64 stays in the result.
    String base64 = new String(Base64.encodeBase64(data));
    base64 = base64.replace('+', '-');
    base64 = base64.replace('/', '_');
    return base64;
  }
}
