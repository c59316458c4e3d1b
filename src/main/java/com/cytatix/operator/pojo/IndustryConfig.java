/*
 * Holds three long settings, for cloud, product and warehouse.
 */
package com.cytatix.operator.pojo;

public class IndustryConfig {
    public long cloudSetting;
    public long productSetting;
    public long warehouseSetting;
}
