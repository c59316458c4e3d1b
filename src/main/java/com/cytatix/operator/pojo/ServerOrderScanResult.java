/*
 * An int result with a lastTry flag.
 */
package com.cytatix.operator.pojo;

public class ServerOrderScanResult {
    public int result;
    public boolean lastTry;
}
