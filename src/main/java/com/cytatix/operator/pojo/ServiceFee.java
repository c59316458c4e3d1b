package com.cytatix.operator.pojo;

/**
 * Description: 使用的门店服务费json
 */
public class ServiceFee {
    public long templateId; // 服务费模板Id

    public int type; // 服务费类型

    public int liveFlag; // 购买直机宝：flag = 1 表示购买直机宝，flag = 0 表示没有购买

    public int renewMaxPortNum; // 续费最大端口数

    /**
     * 服务类型
     */
    public interface ServiceType {
        int PORT_RENEW = 1; //端口续费
        int CLOUD_RENEW = 2; //云服务续费
        int BUY_PORT = 3; //购买端口
        int OPEN_OFFICIAL = 4; //开通官网
        int UPGRADE_SYNTHESIZE = 5; //升级服务
        int BUY_PC = 6; //购买pc端
        int LIVE = 7; //购买直机宝
        int BUY_CLOUD = 9;  //购买云服务
    }
}
