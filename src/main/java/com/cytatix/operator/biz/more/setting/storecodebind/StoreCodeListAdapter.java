/*
 * Fills each store code row with its bundle count and default handler, bind date, spec and staff
 * name, using format strings from resources.
 */
package com.cytatix.operator.biz.more.setting.storecodebind;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class StoreCodeListAdapter extends BaseQuickAdapter<StoreCode, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, StoreCode storeCode) {
        // When the default handler name is null or empty, the one-argument format shows just the
        // bundle count; otherwise the second format adds the name.
        baseViewHolder.setText(R.id.tv_store_code_number, TextUtils.isEmpty(storeCode.defaultHandleStaffName) ? String.format(mContext.getString(R.string.store_code_number_format1), storeCode.bundleNum) :
                String.format(mContext.getString(R.string.store_code_number_format2), storeCode.bundleNum, storeCode.defaultHandleStaffName));
        // bindTime is formatted with a year/month/day pattern separated by slashes.
        baseViewHolder.setText(R.id.tv_bind_time, DateUtils.formatTime(storeCode.bindTime, "yyyy/MM/dd"));
        baseViewHolder.setText(R.id.tv_store_code_spec, String.format(mContext.getString(R.string.store_code_spec_format), storeCode.formatter));
        baseViewHolder.setText(R.id.tv_staff, String.format(mContext.getString(R.string.store_code_staff_format), storeCode.staffName));
    }

    /**
     * Package-private, so only classes in this package create the adapter; data may be null, as
     * its annotation allows.
     */
    StoreCodeListAdapter(int layoutResId, @Nullable List<StoreCode> data) {
        super(layoutResId, data);
    }
}
