/*
 * Multi-type adapter that renders each FlowOperateRecord as a timeline row. Item type 1 is a
 * create or invalidate entry, 3 is a pay-way change and 2 is a remark change. Every row shows the
 * creation time and date and the staff name, then fills fields for its type. Remark rows hold a
 * nested four-column image grid built from a comma-separated URI string. Tapping an image opens
 * ProductImagePreviewActivity at that position.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.FlowOperateRecord;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlowOperateRecordAdapter extends BaseMultiItemQuickAdapter<FlowOperateRecord, BaseViewHolder> {

    FlowOperateRecordAdapter(List<FlowOperateRecord> data) {
        super(data);
        // The layouts for each item type must contain every view id that convert sets for that
        // type.
        addItemType(1, R.layout.item_of_flow_opera_normal);
        addItemType(3, R.layout.item_of_flow_opera_pay_way);
        addItemType(2, R.layout.item_of_flow_opera_remark);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FlowOperateRecord item) {
        // The same createTime is formatted twice, once as the time of day and once as the date.
        helper.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm"));
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.createTime, "yyyy-MM-dd"));
        helper.setText(R.id.tv_sub_title, item.staffName);
        switch (item.getItemType()) {
            case 1:
                // Inside type 1, a record type of 1 means the flow was created; any other value
                // shows the invalidated title.
                if (item.type == 1) {
                    helper.setText(R.id.tv_title, R.string.create_flow);
                } else {
                    helper.setText(R.id.tv_title, R.string.invalid_flow);
                }
                break;
            case 3:
                helper.setText(R.id.tv_title, R.string.change_pay_way);
                // The format string gets the old value first and the new value second.
                helper.setText(R.id.tv_content, mContext.getString(R.string.chang_pay_way_format, item.oldValue, item.newValue));
                break;
            case 2:
                helper.setText(R.id.tv_title, R.string.change_remark);
                helper.setText(R.id.tv_content, TextUtils.isEmpty(item.newValue) ? "" : item.newValue);
                // Under the setGone(id, visible) convention, the content view shows only when
                // newValue is non-empty and is GONE otherwise.
                helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.newValue));
                initRvRemarkImage(helper.getView(R.id.rv_remark_image), item.imageUri);
                break;
        }
    }

    private void initRvRemarkImage(ScrollRecyclerView rvRemarkImage, String imageUris) {
        // Rows are recycled, so this check keeps the spacing decoration from being added again on
        // every bind.
        if (rvRemarkImage.getItemDecorationCount() == 0) {
            rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
        }
        // A new layout manager and adapter are built on each bind, so no image list from an
        // earlier record stays on a recycled row.
        rvRemarkImage.setLayoutManager(new GridLayoutManager(rvRemarkImage.getContext(), 4));
        OrderDetailRemarkImageAdapter adapter = new OrderDetailRemarkImageAdapter();
        rvRemarkImage.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter ad, View view, int position) -> {
            ArrayList<MediaBean> tempList = new ArrayList<>();
            // The preview list is built from the adapter's data when the image is tapped, so it
            // always matches the images on this row.
            for (String path : adapter.getData()) {
                tempList.add(new MediaBean(path, false));
            }
            Intent intent = new Intent(rvRemarkImage.getContext(), ProductImagePreviewActivity.class);
            intent.putExtra("isProduct", false);
            intent.putExtra("product_photo_look", true);
            intent.putExtra("imagePath", tempList);
            // The tapped position picks which image the preview opens on.
            intent.putExtra("selected_image", position);
            rvRemarkImage.getContext().startActivity(intent);
        });
        // image URIs are stored as one comma-separated string
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUris)) {
            // For example, "a.jpg,b.jpg" gives two entries; "a.jpg," gives one, because split
            // drops trailing empty strings.
            Collections.addAll(list, imageUris.split(","));
        }
        adapter.setNewData(list);
    }
}
