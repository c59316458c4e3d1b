/*
 * Holds a payment merchant's name, number, type and opening type, plus its config id, status and
 * corp id; MerchantType and OpenType list known codes for the two type fields.
 */
package com.cytatix.operator.pojo;

/**
 * @describe 商户信息
 */

public class MerchantInfo {

    /*商户类型 7:乐刷  8:富友*/
    public interface MerchantType {
        int LE_PAY = 7;
        int FU_YOU = 8;
    }

    /*开通类型 1.开通扫码收款入账本  2.开通微信收款入账本*/
    public interface OpenType {
        int SCAN_PAY = 1;
        int WX = 2;
    }

    public String merchantName;

    public String merchantNo;

    public int merchantType;

    public int openType;

    public long payConfigId;

    public int configStatus;

    public long corpId;

}
