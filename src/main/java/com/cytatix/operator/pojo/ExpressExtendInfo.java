package com.cytatix.operator.pojo;

/**
 * 排货单配送方式拓展字段
 */

public class ExpressExtendInfo {

    /**
     * 同城配送对接支持同时下单的单数
     */
    public int maxCustomCount;

}
