/*
 * Fills a nested single-layout list with the content text of each sub-operation; the list given at
 * construction is the adapter's data, and each row sets only that one text.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OperationRecord;

import java.util.List;

public class OtherExpenseLogAdapter extends BaseQuickAdapter<OperationRecord.SubOperation, BaseViewHolder> {


    public OtherExpenseLogAdapter(@Nullable List<OperationRecord.SubOperation> data) {
        super(R.layout.item_of_stock_order_opera_other_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OperationRecord.SubOperation item) {
        helper.setText(R.id.tv_content, item.content);
    }
}
