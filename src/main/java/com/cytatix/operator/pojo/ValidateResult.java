/*
 * A boolean result with a message string.
 */
package com.cytatix.operator.pojo;

public class ValidateResult {
    public boolean result;
    public String msg;
}
