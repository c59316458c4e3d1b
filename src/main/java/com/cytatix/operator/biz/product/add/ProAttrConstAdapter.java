/*
 * BaseQuickAdapter that lists ProAttrConstEntity values, each with a swipe menu for deleting and a
 * check mark on the entry chosen through setSelect. A delete tap closes the swipe menu and is
 * forwarded to the item child click listener, and taps on the row root are registered as child
 * clicks through the library.
 */
package com.cytatix.operator.biz.product.add;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class ProAttrConstAdapter extends BaseQuickAdapter<ProAttrConstEntity, BaseViewHolder> {
    private ProAttrConstEntity mSelect;
    public ProAttrConstAdapter(int layoutResId, @Nullable List<ProAttrConstEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProAttrConstEntity item) {
        helper.setText(R.id.tv_title, item.attrConstValue);
        // Selection is matched on attrConstId, not on object identity.
        helper.setVisible(R.id.iv_select, mSelect != null && mSelect.attrConstId == item.attrConstId);
        SwipeMenuLayout view_group = helper.getView(R.id.swipe_layout);
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            view_group.smoothClose();
            // The position is checked when the click happens, because the row may have been
            // removed while the menu was open.
            if (helper.getAdapterPosition() != RecyclerView.NO_POSITION) {
                if (null != getOnItemChildClickListener()) {
                    getOnItemChildClickListener().onItemChildClick(ProAttrConstAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
        helper.addOnClickListener(R.id.ll_root);
    }

    public void setSelect(ProAttrConstEntity select) {
        // Makes no notify call, so the check mark only moves once rows are rebound.
        mSelect = select;
    }
}
