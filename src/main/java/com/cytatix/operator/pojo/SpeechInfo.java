/*
 * Holds the quantity index passed to its only constructor.
 */
package com.cytatix.operator.pojo;

/**
 * Describe: 声音信息
 */
public class SpeechInfo {
    // 数量序号
    public int qtyIndex;

    public SpeechInfo(int index) {
        qtyIndex = index;
    }
}
