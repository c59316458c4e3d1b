/*
 * Adapter that binds each string in its list to the tv_order_number view. The caller's layout must
 * contain that id.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

public class OrderNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderNumberAdapter(int layoutResId, @Nullable List<String> items) {
        super(layoutResId, items);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_order_number,item);
    }
}
