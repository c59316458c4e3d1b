/*
 * Binds each Spec to a row showing its name and its elements joined by a full-width comma.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Spec;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

    public SpecAdapter(int layoutResId, @Nullable List<Spec> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Spec item) {
        baseViewHolder.setText(R.id.tv_spec_name, item.specName);
        // specElements must be non-null; for example Red and Blue show as Red，Blue.
        baseViewHolder.setText(R.id.tv_element_name, TextUtils.join("，", item.specElements));
    }
}
