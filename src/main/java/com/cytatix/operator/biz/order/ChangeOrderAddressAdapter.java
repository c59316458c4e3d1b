/*
 * Binds each customer address to a list row, showing the name and phone only when they are
 * non-empty after cleanup.
 */
package com.cytatix.operator.biz.order;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CustomerAddressBean;

import java.util.List;

public class ChangeOrderAddressAdapter extends BaseQuickAdapter<CustomerAddressBean, BaseViewHolder> {

    public ChangeOrderAddressAdapter(int layoutResId, @Nullable List<CustomerAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerAddressBean item) {
        // A null name becomes empty, so the name view is hidden instead of showing blank text.
        String customerName = trimText(item.name);
        String customerPhone = formatPhone(item.phone);

        helper.setText(R.id.tv_receive_name, customerName);
        // Here the setGone flag means visible: false hides the view with GONE.
        helper.setGone(R.id.tv_receive_name, !TextUtils.isEmpty(customerName));
        helper.setText(R.id.tv_receive_phone, customerPhone);
        helper.setGone(R.id.tv_receive_phone, !TextUtils.isEmpty(customerPhone));

        helper.setText(R.id.tv_address, item.getAddress());
    }

    private String formatPhone(String phone) {
        // Removes every run of whitespace anywhere in the number, including the ideographic space
        // U+3000, so "12 34" becomes "1234"; null becomes empty.
        return phone != null ? phone.replaceAll("[\\s\\u3000]+", "") : "";
    }

    private String trimText(String toTrim) {
        return toTrim == null ? "" : toTrim.trim();
    }
}
