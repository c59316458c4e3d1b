package com.cytatix.operator.pojo;

import com.google.gson.annotations.Expose;

/**
 * A purchased or trial seat for the corporation, with its last bound device and staff member.
 */
public class Port {
    public long corpId;
    public long portId; //端口号
    public int portType; //端口类型: 1:正式配置, 0: 试用配置
    public long startTime; //购买起始时间
    public long expireTime; //购买截止时间
    public int expireType; //过期类型
    /**
     * Together with expireType, this decides when charging starts.
     */
    public long noFeeBeforeTime; //免费时间截止时间节点
    public long purchaseTime; //购买时间
    public long sysStatus; //状态
    public long modifyTime; //修改时间
    public long createTime; //创建时间
    public long lastLoginTime; //最后使用时间

    public String contact; //联系人

    public int portCode;  //端口号1，2，3，4

    public int trialTotalDays; //总共试用天数

    public int portStatus; //端口状态

    public String lastBindStaffName; //最后绑定员工名字

    public long lastBindStaffId; //最后绑定员工ID

    public String lastBindDeviceUuid; //设备ID

    public String lastBindDeviceName; //设备名称

    public String lastBindAppVersion; //上次绑定APP版本， 针对端口做统配

    public String lastBindDeviceInfo; //手机品牌型号 - 华为 Nexus 6P

    public int portOnlineStatus; //端口在线状态

    public int lastBindDeviceType;//设备类型 1.android ios pc


    /**
     * Marks the port for deletion in the list; never written to JSON.
     */
    @Expose(serialize = false)
    public boolean choose = false; //选择要删除的数据

    /**
     * Values of portType.
     */
    public interface PortType {
        int TRIAL = 0;
        int OFFICIAL = 1;
    }

    /**
     * Values of portOnlineStatus.
     */
    public interface PortOnlineStatus {
        int OFF_LINE = 0;
        int ON_LINE = 1;
    }

   /**
    * Values of lastBindDeviceType.
    */
   public interface LastBindDeviceType {
        int ANDROID = 1;
        int IOS = 2;
        int PC = 3;
    }

    /**
     * Values of expireType.
     */
    public interface ExpireType {
        int TIME_EXPIRED = 0;
        int ALL_FREE = 1;
    }

}
