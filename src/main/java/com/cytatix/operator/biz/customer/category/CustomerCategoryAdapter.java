/*
 * Binds category rows that have a swipe menu. Clicks on the row body, edit button and delete
 * button are forwarded, with the row's position, to the listener registered through
 * setOnItemClickListener. The host activity then acts on the view id. Swiping is turned off for
 * entries whose categoryId is 0.
 */
package com.cytatix.operator.biz.customer.category;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

import selection.SelectableItem;

public class CustomerCategoryAdapter<T extends SelectableItem> extends SimpleListSelectAdapter<T>
    implements BaseQuickAdapter.OnItemClickListener {


    public CustomerCategoryAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, T item) {
        super.convert(helper, item);
        SwipeMenuLayout swipeLayout = helper.getView(R.id.swipe_layout);
        // 未分类不允许滑动
        swipeLayout.setSwipeEnable(((CustomerCategory) item).categoryId != 0);
        // Position comes from indexOf, the first equal item in the data, and is captured by the
        // three click lambdas below.
        int pos = getData().indexOf(item);
        helper.getView(R.id.ly_customer_wrap).setOnClickListener(v -> {
            onItemClick(CustomerCategoryAdapter.this, v, pos);
        });
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            // Closes the swipe menu before forwarding, so the row is not left open behind the
            // dialog.
            swipeLayout.smoothClose();
            onItemClick(CustomerCategoryAdapter.this, v, pos);
        });
        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            swipeLayout.smoothClose();
            onItemClick(CustomerCategoryAdapter.this, v, pos);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Relays to the registered listener with this adapter as source; clicks are dropped if
        // none is set.
        BaseQuickAdapter.OnItemClickListener onItemClickListener = getOnItemClickListener();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, view, position);
        }
    }
}
