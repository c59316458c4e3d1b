/*
 * Holds a single string field named bytes, with no logic.
 */
package com.cytatix.operator.pojo;

public class QrCode {
    public String bytes;
}
