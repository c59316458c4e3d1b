/*
 * Pairs a district id with its name as plain public fields, with no logic.
 */
package com.cytatix.operator.pojo;

public class District {
    public long districtId;
    public String districtName;
}
