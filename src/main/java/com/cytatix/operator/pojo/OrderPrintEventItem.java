/*
 * One print event: an int type, its time and a log string.
 */
package com.cytatix.operator.pojo;

public class OrderPrintEventItem {
    public int eventType;
    public long eventTime;
    public String log;
}
