/*
 * Pairs a transfer cart with a transfer order product; both public fields stay null until set.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;

public class UpdateTransferOrderProductResp {
    public TransferCart transferOrderCartEntity;
    public TransferOrderProduct transferOrderProductEntity;
}
