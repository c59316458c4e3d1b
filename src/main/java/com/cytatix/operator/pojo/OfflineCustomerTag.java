/*
 * Pairs a tag id, which may be null, with a sysStatus int.
 */
package com.cytatix.operator.pojo;

public class OfflineCustomerTag {
    public int sysStatus;
    public Long tagId;
}
