/*
 * Binds each Port to one row of the service page's port list, showing its code, whether it is a
 * trial or paid port, and its expiry.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class CorpServicePortAdapter extends BaseQuickAdapter<Port, BaseViewHolder> {

    CorpServicePortAdapter(int layoutResId, @Nullable List<Port> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Port item) {
        helper.setText(R.id.tv_port_code, mContext.getString(R.string.create_order_port) + item.portCode);
        helper.setText(R.id.tv_port_type, String.format(mContext.getString(R.string.format_operate_name),
                mContext.getString(item.portType == 0 ? R.string.trial : R.string.pay_fee)));
        helper.setText(R.id.tv_expire_time, item.expireType == 1 ? mContext.getString(R.string.all_valid)
                : String.format(mContext.getString(R.string.time_expired_format),
                DateUtils.formatTime(item.expireTime, "yyyy-MM-dd HH:mm")));
    }
}
