package com.cytatix.operator.pojo;

/**
 * The counterpart picked for a hand-entered flow: a customer when type is 0, else a supplier. Only
 * the one that matches type is set.
 */
public class TargetClient {
    public int type;
    public Customer customer;
    public SupplierListBean supplier;
}
