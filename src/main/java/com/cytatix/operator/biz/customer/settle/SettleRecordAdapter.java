/*
 * Binds one settlement record per row and shows each row's payment details in a nested list. A
 * status tag is chosen with invalid taking priority over refund. A timeline connector is drawn
 * above or below the row when the neighbouring record falls on the same day. Touches on the nested
 * list are forwarded to the row so that tapping anywhere reaches the row's click listener.
 */
package com.cytatix.operator.biz.customer.settle;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class SettleRecordAdapter extends BaseQuickAdapter<SettleRecord, BaseViewHolder> {

    public SettleRecordAdapter(int layoutResId, @Nullable List<SettleRecord> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SettleRecord item) {
        // The time of day is joined with followName by a space; the date itself comes from the
        // sticky header.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm")
                + " " + item.followName);

        // obsoleteTag 1 or 2 wins over any refund state and shows the grey invalid label.
        if (item.obsoleteTag == 1 || item.obsoleteTag == 2) {
            helper.setGone(R.id.tv_status, true);
            helper.getView(R.id.tv_status).setSelected(true);
            helper.setText(R.id.tv_status, R.string.invalid);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_7F7F7F));
        } else if (item.refundTag == 1 || !TextUtils.isEmpty(item.refundTips)) {
            helper.setGone(R.id.tv_status, true);
            helper.getView(R.id.tv_status).setSelected(false);
            // refundTag 1 shows refund; otherwise a non-empty refundTips shows refund_failure,
            // both in kpOrange.
            helper.setText(R.id.tv_status, item.refundTag == 1 ? R.string.refund : R.string.refund_failure);
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.kpOrange));
        } else {
            // setGone with false removes the tag from layout when no status applies.
            helper.setGone(R.id.tv_status, false);
        }

        RecyclerView rvChild = helper.getView(R.id.rv_child);
        // detailRecord must be non-null; an empty list hides the nested list.
        if (item.detailRecord.isEmpty()) {
            helper.setGone(R.id.rv_child, false);
        } else {
            helper.setGone(R.id.rv_child, true);

            // A new child adapter is created on each bind, and the refund flag is passed along so
            // the child amounts turn red.
            SettleRecordChildAdapter adapter = new SettleRecordChildAdapter(R.layout.item_of_settle_record_child, item.detailRecord, item.refundTag == 1);
            rvChild.setLayoutManager(new LinearLayoutManager(mContext));
            rvChild.setAdapter(adapter);
        }

        // 子项RecyclerView的触摸事件交给整行处理
        rvChild.setOnTouchListener((v, event) -> helper.getView(R.id.ll).onTouchEvent(event));

        // Example with dates [A, A, B]: row 0 has no top connector but does have a bottom one, row
        // 1 has a top connector and no bottom one, and row 2 has neither.
        int position = helper.getAdapterPosition();
        // 与上一项同一天时显示顶部
        boolean showTop = position != 0 && (position <= 0 || item.dateStr.equals(mData.get(position - 1).dateStr));
        // setVisible keeps the connector's space when it is hidden, so row heights stay the same.
        helper.setVisible(R.id.top, showTop);

        // 与下一项同一天时显示底部
        boolean showBottom = position != mData.size() - 1 && (position + 1 >= mData.size() || item.dateStr.equals(mData.get(position + 1).dateStr));
        helper.setVisible(R.id.bottom, showBottom);

        // 结算详情
        helper.addOnClickListener(R.id.ll);
    }
}
