package com.cytatix.operator.pojo;

/**
 * Limits for printing. lowestAndroid applies only when status is 1.
 */
public class PrintConfig {
    /**
     * version : 3
     * lowestAndroid : 23
     * status : 1
     * productLimit :
     */

    public String url;
    public int version;
    public int lowestAndroid;// 最低版本
    public int status;// 0 不限制用户终端打印版本 1 限制用户终端打印版本
    /**
     * Any value other than -1 caps how many products a print may hold.
     */
    public int productLimit; // 商品上限 -1 不限制
}
