package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;

/**
 * A saved transfer order and the fresh transfer cart that replaces the one it was made from.
 */
public class AddTransferOrderResp {
    public TransferOrder transferOrderEntity;
    public TransferCart transferOrderCartEntity;
}
