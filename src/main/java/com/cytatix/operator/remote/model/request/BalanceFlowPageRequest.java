/*
 * Adds balance-flow filters to PageRequest; customerId and supplierId are boxed, so either may be
 * null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class BalanceFlowPageRequest extends PageRequest {
    public Long customerId;
    public Long supplierId;
    public int balanceType;
    public int flowType;
}
