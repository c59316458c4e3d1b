/*
 * Binds each SpecElement row to its name and to a selection icon driven by its choose flag. Rows
 * are bound either fully or, when the notify carries a payload, only for the icon. toggleElement
 * uses the payload form to refresh a tapped row.
 */
package com.cytatix.operator.biz.product.add.specification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SpecElement;

import java.util.List;

@Deprecated
public class ChooseSpecificationAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SpecElement item) {
        helper.getView(R.id.iv_select).setSelected(item.choose);
        helper.setText(R.id.tv_title, item.elementName);
    }

    ChooseSpecificationAdapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    /**
     * Any non-empty payload updates only the icon's selected state and skips the full convert, so
     * the name view is not rebound on a toggle.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Reads mData by position, so position must index the adapter's current list, which
            // may be a filtered one.
            holder.getView(R.id.iv_select).setSelected(((SpecElement) this.mData.get(position)).choose);
        }
    }
}
