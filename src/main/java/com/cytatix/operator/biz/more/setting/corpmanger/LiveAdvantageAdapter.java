/*
 * Feeds a RecyclerView list where each SimpleSelectBean row shows its title as text and its id as
 * an image resource, with the row layout passed in by the caller.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SimpleSelectBean;

import java.util.List;

public class LiveAdvantageAdapter  extends BaseQuickAdapter<SimpleSelectBean, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SimpleSelectBean item) {
        helper.setText(R.id.tv_advantage, item.title);
        // item.id is used directly as a drawable resource id, narrowed to int.
        helper.setImageResource(R.id.iv_advantage,item.id.intValue());
    }

    public LiveAdvantageAdapter(int layoutResId, @Nullable List<SimpleSelectBean> data) {
        super(layoutResId, data);
    }
}
