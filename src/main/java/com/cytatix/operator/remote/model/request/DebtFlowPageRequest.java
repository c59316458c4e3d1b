/*
 * Adds customer and supplier filters to PageRequest; both are boxed and may be null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DebtFlowPageRequest extends PageRequest {
    public Long customerId;
    public Long supplierId;
}
