/*
 * Draws one chosen element (type 2) as a name cell with an optional picture and a delete icon. An
 * element with a non-empty uri gets its picture loaded and the content left-aligned, while an
 * element without one has the picture hidden and the name centred. Tapping delete passes the
 * element to the listener's onDeleteElementClick.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SpecElement;

import image.ImageLoadManager;

public class SpecSetSubChooseItemProvider extends BaseItemProvider<SpecSetItem, BaseViewHolder> {

    private SpecSetAdapter.EditListener listener;

    public SpecSetSubChooseItemProvider(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, SpecSetItem item, int position) {
        SpecElement element = (SpecElement) item.data;
        final LinearLayout ie_wrap = helper.getView(R.id.ly_wrap);
        TextView title = helper.getView(R.id.tv_title);
        title.setText(element.elementName);
        ImageFilterView ivGoods = helper.getView(R.id.iv_spec_ele_pic);
        // Both branches set visibility and gravity, because a recycled cell may still show the
        // values of the element it last held.
        if (!TextUtils.isEmpty(element.uri)) {
            ivGoods.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img", element.uri, ivGoods);
            ie_wrap.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else {
            ivGoods.setVisibility(View.GONE);
            ie_wrap.setGravity(Gravity.CENTER);
        }
        title.setBackgroundResource(R.drawable.shape_f7f7f7_round_2dp);

        // The handler is bound for each element, so a delete always refers to the element now
        // shown in the cell; clicks are dropped while no listener is set.
        helper.setOnClickListener(R.id.iv_del, v -> onDeleteClick(element, v));
    }

    private void onDeleteClick(SpecElement element, View v) {
        if (listener != null) {
            listener.onDeleteElementClick(v, element);
        }
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.adapter_spec_set_sub_choose_item;
    }


    public void setListener(SpecSetAdapter.EditListener listener) {
        this.listener = listener;
    }
}
