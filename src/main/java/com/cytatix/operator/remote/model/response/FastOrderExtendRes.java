/*
 * Holds a single public long product id, zero until set.
 */
package com.cytatix.operator.remote.model.response;

public class FastOrderExtendRes {
    public long productId;
}
