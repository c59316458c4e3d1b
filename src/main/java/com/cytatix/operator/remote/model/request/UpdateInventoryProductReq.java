/*
 * Holds one product's batch updates for an inventory sheet, in a list that starts empty.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class UpdateInventoryProductReq {
    public long productId;
    public String remark;
    public long stockInventorySheetId;
    public List<UpdateInventoryBatchReq> list = new ArrayList<>();
}
