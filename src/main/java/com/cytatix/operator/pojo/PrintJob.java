/*
 * Describes one print task: the template, the printer and the OrderInfo being printed, together
 * with its current JobStatus and its JobType. The constructor sets the id, template, printer,
 * status, printed object, remote flag and task id. The creator, batch and continue fields are set
 * afterwards. getOrderId forwards to the printed object and returns 0 when there is none.
 */
package com.cytatix.operator.pojo;

import selection.OrderInfo;

public class PrintJob {

    public long jobId = 1;
    public PrintTemplate template;
    public Printer printer;
    public JobStatus jobStatus;
    public OrderInfo printObject; // 这里可能打印订单也可能打印对账单
    public long createTime = 5;
    public long corporationId = 7;
    public boolean batch;

    /**
     * A boxed Boolean, so it stays null when never set, unlike the primitive flags.
     */
    public Boolean isContinue; // 连续打印
    public JobType jobType = JobType.ORDER;
    public long creatorId;
    public String creatorName;
    public boolean isRemote; //是否远程打印
    public long taskId;

    public PrintJob(long jobId, PrintTemplate template, Printer printer, JobStatus jobStatus,
                    OrderInfo printObject, boolean isRemote, long taskId) {
        this.jobId = jobId;
        this.template = template;
        this.printer = printer;
        this.jobStatus = jobStatus;
        this.printObject = printObject;
        this.isRemote = isRemote;
        this.taskId = taskId;
    }

    public enum JobStatus {
        PENDING,
        RENDERING_WEB,
        RENDERING_BIT,
        RENDER_FAILED,
        CONNECTING,
        CONNECT_FAILED,
        CONNECTED,
        DISCONNECTED,   //已断开
        SENDING,
        SEND_FAILED,
        PRINTER_NOTFOUND,   //打印机没找到
        PRINTING,
        COMPLETED,  //任务完成
        RETRY_PRINT,//重新打印
        CLOSE_CONNECT_FAILED
    }
    public enum JobType {
        ORDER,
        DELIVER_SURFACE
    }

    public long getOrderId() {
        if (printObject != null) {
            return printObject.getOrderId();
        }
        return 0;
    }
}
