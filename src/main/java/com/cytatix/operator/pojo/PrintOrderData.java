/*
 * Carries an order, flags that choose local, cloud, remote and delivery-note printing, and the
 * delivery-note count. PrintOrderDataEvent wraps one instance so it can be passed along as an
 * event.
 */
package com.cytatix.operator.pojo;

public class PrintOrderData {
    public Order order;
    public boolean isStartLocalPrint = false;//本地打印
    public boolean isStartCloudPrint = false;//云打印
    public boolean isStartRemotePrint = false;//远程打印
    public boolean isStartDeliverPrint = false;//远程打印配货单

    public int deliverNum;//配货单打印数

    public static class PrintOrderDataEvent {
        public PrintOrderData data;

        public PrintOrderDataEvent(PrintOrderData data) {
            this.data = data;
        }
    }
}
