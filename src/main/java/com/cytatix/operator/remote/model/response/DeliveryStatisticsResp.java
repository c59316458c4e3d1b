/*
 * Response with the remaining delivery quantity and remaining task quantity, both as doubles.
 */
package com.cytatix.operator.remote.model.response;

public class DeliveryStatisticsResp {
    public double remainDeliveryQuantity;
    public double remainTaskQuantity;
}
