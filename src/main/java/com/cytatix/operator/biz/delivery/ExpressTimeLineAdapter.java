/*
 * Binds express tracking entries to a vertical timeline, one row per entry in list order. Each row
 * shows a date and a time taken from the entry's timestamp, plus the entry's text. The connecting
 * lines and the completion icon depend on the row's position and on the sign flag given at
 * construction.
 */
package com.cytatix.operator.biz.delivery;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class ExpressTimeLineAdapter extends BaseQuickAdapter<ExpressDetail.DataBean, BaseViewHolder> {

    private boolean mSign;

    public ExpressTimeLineAdapter(int layoutResId, @Nullable List<ExpressDetail.DataBean> data, boolean sign) {
        super(layoutResId, data);
        mSign = sign;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpressDetail.DataBean item) {
        // The first row has no top line and the last has no bottom line, so a one-entry list shows
        // neither; the completion icon shows only on the first row and only when sign was true.
        helper.setVisible(R.id.top_line, helper.getAdapterPosition() == 0 ? false : true);
        helper.setVisible(R.id.bottom_line, helper.getAdapterPosition() == mData.size() - 1 ? false : true);
        helper.setVisible(R.id.iv_complete, (helper.getAdapterPosition() == 0 && mSign) ? true : false);
        // timestamp is a string parsed with Long.parseLong, which throws NumberFormatException
        // unless it is a decimal integer; it is parsed once for the date and again for the time.
        helper.setText(R.id.tv_date, DateUtils.formatTime(Long.parseLong(item.timestamp), "MM-dd"));
        helper.setText(R.id.tv_time, DateUtils.formatTime(Long.parseLong(item.timestamp), "HH:mm"));
        ((TextView) helper.getView(R.id.tv_content)).setText(item.context);
    }
}
