package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a flow's detail list: itemType 1 is the payment row, 2 a detail row showing financeFlow.
 */
public class FinanceDetailWrapBean implements MultiItemEntity {
    public int itemType;
    public FinanceFlow financeFlow;

    @Override
    public int getItemType() {
        return itemType;
    }
}
