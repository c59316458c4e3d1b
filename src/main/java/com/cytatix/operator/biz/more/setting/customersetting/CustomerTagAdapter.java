/*
 * List adapter for customer tag rows. Each row shows the tag name, a description built from its
 * price type and ratio, and edit and delete buttons in a swipe menu. mCanEdit decides whether
 * those buttons are visible and whether swiping works. A tap on a button closes the menu and is
 * forwarded to the item child click listener with the row's current position.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class CustomerTagAdapter extends BaseQuickAdapter<CustomerTag, BaseViewHolder> {

    private boolean mCanEdit;

    CustomerTagAdapter(int layoutResId, @Nullable List<CustomerTag> data, boolean canEdit) {
        super(layoutResId, data);
        mCanEdit = canEdit;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerTag item) {
        helper.setText(R.id.tv_tag_name, item.tagName);
        // priceRatio is multiplied by 100 before formatting, e.g. 0.85 is passed as 85.0.
        helper.setText(R.id.tv_tag_desc,
                mContext.getString(R.string.customer_tag_desc_format, item.priceTypeName,
                        NumberFormatUtils.format(item.priceRatio * 100, 2)));
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
        helper.setVisible(R.id.tv_edit, mCanEdit);
        helper.setVisible(R.id.tv_delete, mCanEdit);
        // With editing off, the buttons are hidden and swiping is disabled, so rows can be neither
        // edited nor deleted.
        swipeMenuLayout.setSwipeEnable(mCanEdit);
        helper.getView(R.id.tv_edit).setOnClickListener((v) -> {
            swipeMenuLayout.closeMenu();
            onClick(helper, v);
        });
        helper.getView(R.id.tv_delete).setOnClickListener((v) -> {
            swipeMenuLayout.closeMenu();
            onClick(helper, v);
        });
    }

    private void onClick(BaseViewHolder helper, View v) {
        // getAdapterPosition returns -1 when the row no longer has a position, e.g. while it is
        // being removed; nothing is forwarded then.
        int position = helper.getAdapterPosition();
        if (position != -1 && getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, v, position);
        }
    }

    /**
     * Only sets the flag; the caller must notify the adapter for rows to redraw.
     */
    void setCanEdit(boolean canEdit) {
        this.mCanEdit = canEdit;
    }
}
