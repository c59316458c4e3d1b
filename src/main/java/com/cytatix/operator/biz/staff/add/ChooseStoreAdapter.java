/*
 * Renders store rows with a check icon, a name and a closed-store hint for status 2, and supports
 * a partial rebind that touches only the check icon.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Store;

import java.util.List;

public class ChooseStoreAdapter extends BaseQuickAdapter<Store, BaseViewHolder> {
    ChooseStoreAdapter(int layoutResId, @Nullable List<Store> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Store item) {
        helper.getView(R.id.iv_select).setSelected(item.selected);
        helper.setText(R.id.tv_title, item.storeName);

        // 已关闭的门店需要显示关闭状态的提示
        helper.setVisible(R.id.tv_subtitle, item.storeStatus == 2);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind through convert; any payload, such as the empty string sent
        // by ChooseStoreActivity, updates just the selection state, so the title and subtitle keep
        // their earlier values.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            Store item = mData.get(position);
            holder.getView(R.id.iv_select).setSelected(item.selected);
        }
    }
}
