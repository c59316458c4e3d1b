/*
 * Pairs a staff id with a time value.
 */
package com.cytatix.operator.pojo;

public class StaffLoginTime {
    public long staffId;
    public long time;
}
