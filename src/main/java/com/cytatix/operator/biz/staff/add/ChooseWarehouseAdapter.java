/*
 * Renders warehouse rows with a check icon, a name and a stopped hint when bit value 2 of
 * warehouseStatus is set, plus an icon-only refresh for payload binds.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

public class ChooseWarehouseAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {
    public ChooseWarehouseAdapter(int layoutResId, @Nullable List<Warehouse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Warehouse item) {
        helper.getView(R.id.iv_select).setSelected(item.selected);
        helper.setText(R.id.tv_title, item.getWarehouseName());

        // 已停用的仓库需要显示停用状态的提示
        helper.setVisible(R.id.tv_subtitle, (item.warehouseStatus & 2L) != 0L);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls through to the full bind in convert; otherwise only
        // iv_select's selected state is updated from mData, and the name and hint stay as bound
        // before.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Warehouse item = mData.get(position);
            holder.getView(R.id.iv_select).setSelected(item.selected);
        }
    }
}
