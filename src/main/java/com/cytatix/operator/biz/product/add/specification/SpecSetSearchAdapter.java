/*
 * Plain list adapter for search results that shows each element's name in one text view.
 */
package com.cytatix.operator.biz.product.add.specification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SpecElement;

import java.util.List;

public class SpecSetSearchAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    public SpecSetSearchAdapter(int layoutResId, @Nullable List<SpecElement> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecElement item) {
        helper.setText(R.id.tv_spec_name, item.elementName);
    }
}
