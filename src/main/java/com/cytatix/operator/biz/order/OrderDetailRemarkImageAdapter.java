/*
 * Grid of order remark images in which each item string is passed to the image loader under the
 * small product image key.
 */
package com.cytatix.operator.biz.order;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;

import image.ImageLoadManager;

public class OrderDetailRemarkImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderDetailRemarkImageAdapter() {
        // Null data means the adapter starts empty until a list is set.
        super(R.layout.adapter_remark_image, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item, (ImageView) helper.getView(R.id.iv_image));
    }
}
