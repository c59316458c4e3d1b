package com.cytatix.operator.pojo;

/**
 * Three counters for how customer tags are used.
 */
public class CustomerTagUseRes {
    public int tagCustomerCount;
    public int customerTagIdUsed;
    public int guestTagIdUsed;
}
