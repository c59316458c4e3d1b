/*
 * Tests whether bit value 2 is set in a long, with no instance state.
 */
package com.cytatix.operator.utils;

/**
 * 判断一个数的某一位是否为1
 */
public final class BitFlagUtil {

  public static final BitFlagUtil INSTANCE = new BitFlagUtil();

  private BitFlagUtil() {
  }

  public static final boolean hasFlagBit2(long v) {
    return (v & 2) != 0;
  }

}
