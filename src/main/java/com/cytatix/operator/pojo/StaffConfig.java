/*
 * Holds per-staff settings on top of ADConfig: voice broadcast switches, print configuration
 * status and a print quota given as total and used counts.
 */
package com.cytatix.operator.pojo;

public class StaffConfig extends ADConfig {
    public long staffId;
    public long corpId;
    // 语音播报状态 VoiceBroadcastStatus
    public int voiceBroadcast;
    // 打印配置状态
    public int printConfigStatus;
    // 总打印次数
    public int totalPrintCount;
    // 已用打印次数
    public int usedPrintCount;

    /**
     * Each value is a distinct power of two, so several switches can be OR-ed into the single
     * voiceBroadcast int.
     */
    public interface VoiceBroadcastStatus {
        int BROADCAST_NEW_CLOUD_ORDER = 0x1;    //新云单
        int BROADCAST_CLOUD_ORDER_PAY = 0x2;    //云单付款
        int BROADCAST_DETAIL_MONEY = 0x4;    //收款明细
        int BROADCAST_NEW_SEND_TASK = 0x8;    //新送货任务
        int BROADCAST_NEW_VISITOR = 0x10;    //新来访
        int BROADCAST_SWEEP_PAYMENT_CODE = 0x20;    //扫码收款码收款
    }
}
