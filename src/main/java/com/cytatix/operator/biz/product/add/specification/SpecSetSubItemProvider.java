/*
 * Binds element rows (view type 3) of the spec set list to a text view whose look depends on mode,
 * and forwards taps to an EditListener. In mode 2 elements show as selectable chips, and in mode 3
 * they show black or grey by status. Other modes change only the text. convert caches the view's
 * original text colors in its tag so a recycled view can get them back.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SpecElement;

public class SpecSetSubItemProvider extends BaseItemProvider<SpecSetItem, BaseViewHolder> {

    private SpecSetAdapter.EditListener clickListener;

    /**
     * Display mode fixed at construction; only 2 and 3 change the background or color.
     */
    private int mode;

    public SpecSetSubItemProvider(Context mContext, int mode) {
        this.mContext = mContext;
        this.mode = mode;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.adapter_spec_set_sub_item;
    }

    @Override
    public void convert(BaseViewHolder helper, SpecSetItem data, int position) {
        SpecElement element = (SpecElement) data.data;
        TextView tvTitle = helper.getView(R.id.tv_title);
        // Saved once per view, before any color change, so mode 3 can restore the original colors
        // on add elements after the view was recycled from a recolored row.
        if (tvTitle.getTag() == null) {
            tvTitle.setTag(tvTitle.getTextColors());
        }
        tvTitle.setText(element.elementName);

        if (mode == 2) {
            if (element.isAddFlag) {
                tvTitle.setBackgroundResource(R.drawable.selector_spec_set_new_item);
                tvTitle.setSelected(true);
            } else {
                // Mode 2 never touches the text color; the element's selected state drives the
                // orange selector.
                tvTitle.setBackgroundResource(R.drawable.selector_spec_set_item_orange);
                tvTitle.setSelected(element.getSelected());
            }
        } else if (mode == 3) {
            if (element.isAddFlag) {
                tvTitle.setTextColor((ColorStateList) tvTitle.getTag());
                tvTitle.setBackgroundResource(R.drawable.selector_spec_set_new_item);
                tvTitle.setSelected(true);
            } else {
                tvTitle.setBackgroundResource(R.drawable.shape_f7f7f7_round_2dp);
                // Status 0 shows black, and any other status shows color_A3A3A3.
                tvTitle.setTextColor(ContextCompat.getColor(mContext,
                        element.elementStatus == 0 ? R.color.black : R.color.color_A3A3A3));
            }
        }

        // The adapter position and item are forwarded. Clicks do nothing until setListener
        // has been called.
        helper.setOnClickListener(R.id.tv_title, view -> onItemClick(position, data, view));
    }

    private void onItemClick(int position, SpecSetItem data, View view) {

        if (clickListener != null) {
            clickListener.onGroupElementClick(view, position, data);
        }
    }

    public void setListener(SpecSetAdapter.EditListener clickListener) {
        this.clickListener = clickListener;
    }
}
