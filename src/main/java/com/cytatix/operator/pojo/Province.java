/*
 * Pairs a province id with its name as plain public fields.
 */
package com.cytatix.operator.pojo;

public class Province {
    public long provinceId;
    public String provinceName;
}
