/*
 * Paged debt order query narrowed by an optional customer or supplier id, each left out of the
 * body while null.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class DebtOrderPageRequest extends PageRequest {
    public Long customerId;
    public Long supplierId;
}
