/*
 * Holds a staff member's display preferences: a bit mask choosing which order fields are shown,
 * plus custom captions for the creator, shipper and driver.
 */
package com.cytatix.operator.pojo;

public class StaffGenericEntity {
    private long corpId;
    private long staffId;
    private int pcGenericFlag;
    public int contentDisplayFlag;

    public String creatorTitle;
    public String shipperTitle;
    public String driverTitle;

    /**
     * These are single-bit values for contentDisplayFlag. Note that 0x800 belongs to
     * PURCHASE_ORDER_LABEL even though it is listed after 0x1000.
     */
    public interface ContentDisplayStatus {
        int FREIGHT = 0x01;  //运费栏
        int REMARK = 0x02;  //备注栏
        int WAREHOUSE = 0x04;  //仓库栏
        int STORE = 0x08; //营业点栏
        int HANDLER = 0x10; // 经办人栏
        int ORDER_DATE = 0x20;  //开单日期栏
        int DELIVERY_DATE = 0x40; // 送货日期栏
        int RECEIVE_ADDRESS = 0x80; // 收货地址栏
        int HANDLER_DOCUMENT = 0x100;  // 经办人证件栏
        int HANDLER_SHIPPER = 0x200;   // 经办人车牌栏
        int HANDLER_DRIVER = 0x400;     // 经办人司机栏
        int RECEIVE_HANDLER = 0x1000;     // 收款经手人
        int PURCHASE_ORDER_LABEL = 0x800;  //采购单自定义字段
    }
}
