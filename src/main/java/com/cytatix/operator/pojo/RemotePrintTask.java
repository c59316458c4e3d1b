/*
 * One remote print task: its id, the order's id and type, and a time.
 */
package com.cytatix.operator.pojo;

public class RemotePrintTask {
    public long time;
    public int orderType;
    public long orderId;
    public long taskId;
}
