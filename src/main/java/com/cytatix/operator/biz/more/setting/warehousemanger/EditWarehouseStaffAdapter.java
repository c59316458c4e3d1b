/*
 * Binds each Staff row of the edit screen: name, phone or email, role text, avatar, selection
 * checkbox and an order-permission label. A full bind goes through convert, while a bind carrying
 * any payload refreshes only the checkbox, matching the activity's notifyItemChanged(position,
 * "select") call.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.ChineseTextUtil;

import java.util.List;

import image.ImageLoadManager;

public class EditWarehouseStaffAdapter extends BaseQuickAdapter<Staff, BaseViewHolder> {

    EditWarehouseStaffAdapter(int layoutResId, @Nullable List<Staff> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Staff item) {
        helper.setText(R.id.tv_name, item.staffName);
        // Falls back to email when the phone is empty.
        helper.setText(R.id.tv_phone, TextUtils.isEmpty(item.staffPhone) ? item.staffEmail : item.staffPhone);
        helper.setText(R.id.tv_staff_role, item.getRoleStrRes());
        helper.getView(R.id.iv_select).setSelected(item.choose);
        ImageView imageView = helper.getView(R.id.head_image);
        ImageLoadManager.getInstance().loadAvatarDefault(item.staffAvatar, imageView, ChineseTextUtil.getShortName(item.staffName));
        // The label shows only when the staff's order flag is 1 and the corp read from the sale
        // manager reports isUltimate.
        if (item.staffOrderFlag == 1 && DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate()) {
            helper.setVisible(R.id.tv_staff_order_auth, true);
        } else {
            helper.setVisible(R.id.tv_staff_order_auth, false);

        }
        // Registers the checkbox as a child view so the activity's item-child listener receives
        // its taps.
        helper.addOnClickListener(R.id.iv_select);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int positions, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(helper, positions, payloads);
        } else {
            // Reads the choose flag from mData at the same position, so it shows the flag the
            // activity just flipped in the shared list.
            helper.getView(R.id.iv_select).setSelected(mData.get(positions).choose);
        }
    }
}
