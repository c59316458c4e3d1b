/*
 * Binds string resource ids to permission rows, showing each row's divider except on the last
 * three rows.
 */
package com.cytatix.operator.biz.staff.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import java.util.List;

public class BossPermissionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public BossPermissionAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        // The Integer unboxes to an int, so it is used as a string resource id.
        holder.setText(R.id.tv_permission_name, item);
        int index = holder.getBindingAdapterPosition();
        // Example with 7 items: index 3 gives 7 - 3 = 4 > 3, so the divider shows; index 4 gives
        // 3, so it is hidden.
        holder.setVisible(R.id.line, mData.size() - index > 3);
    }
}
