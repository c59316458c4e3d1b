/*
 * Shows a two-tab list of products, out of stock and over stock, with paging, pull-to-refresh and
 * a search box that only the out-of-stock tab uses. The `outStock` flag records which tab is
 * active. It decides the presenter call in `loadData`, the header text and search button in
 * `updateTopText`, and the row format in the adapter. Refresh, load-more, tab and search events
 * all go through `loadData`, and the presenter answers through `showData` or `finishRefresh`.
 */
package com.cytatix.operator.biz.stockWarning;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.databinding.ActivityOutStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 缺货预警
 */
@Deprecated
public class OutStockActivity extends BaseMvpBindingActivity<ActivityOutStockBinding, OutStockPresenter> {
    private OutStockAdapter adapter;

    /**
     * Set from each page result in `showData`; it starts true so the first load-more request is
     * not blocked.
     */
    private boolean hasMore = true;
    /**
     * True selects tab 0 (out of stock) and false selects tab 1 (over stock).
     */
    private boolean outStock = true;

    /**
     * Only shows the search field and cancel button and opens the keyboard; typing then triggers
     * reloads through the delayed text listener set in `afterInit`.
     */
    private void showSearch(Object object) throws Exception {
        binding.tvCancel.setVisibility(View.VISIBLE);
        binding.tvSearch.setVisibility(View.VISIBLE);

        KeyboardUtils.showSoftKeyboard(binding.tvSearch);
    }

    private void cancelSearch(View view) {
        // Clearing the text means the next out-of-stock load sends an empty search key.
        binding.tvSearch.setText("");
        binding.tvCancel.setVisibility(View.GONE);
        binding.tvSearch.setVisibility(View.GONE);

        KeyboardUtils.hideSoftInput(binding.tvSearch);
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh always restarts the current tab from its first page.
        loadData(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // When the last result said there is nothing more, the footer is closed in its
        // no-more-data state instead of asking the presenter again.
        if (hasMore) {
            loadData(false);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend productExtend = (ProductExtend) adapter.getItem(position);
        // A null item at the position is ignored; otherwise the product id is passed under the
        // "product_id" extra.
        if (productExtend != null) {
            Intent intent = new Intent(this, SaleFlowActivity.class);
            intent.putExtra("product_id", productExtend.product.productId);
            startActivity(intent);
        }
    }

    /**
     * 根据该界面的tab状态来加载对应的数据
     */
    private void loadData(boolean refresh) {
        if (outStock) {
            // Only the out-of-stock load takes the search text; the over-stock load has no filter,
            // which is why `updateTopText` hides the search button on that tab.
            presenter.loadOutStock(refresh, binding.tvSearch.getText().toString());
        } else {
            presenter.loadOverStock(refresh);
        }
    }

    /**
     * 根据该界面的tab状态来更新顶部提示语和右上方搜索是否显示
     */
    private void updateTopText() {
        if (outStock) {
            binding.actionbar.getRightRelativeLayout().setVisibility(View.VISIBLE);

            // Bit 0x10 of `productFlag` picks `out_stock_top_text_1`; when that bit is clear,
            // `out_stock_top_text_2` is shown.
            if (((DIProvider.getShopManager().getSaleManager().getProductSetting().productFlag & 0x10L) != 0L)) {
                binding.tvTopText.setText(R.string.out_stock_top_text_1);
            } else {
                binding.tvTopText.setText(R.string.out_stock_top_text_2);
            }

        } else {
            binding.actionbar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.tvTopText.setText(R.string.over_stock_top_text);
        }
    }

    private void bindListeners() {
        // Load-more starts enabled; `showData` then turns it on or off for each page.
        binding.refreshLayout.setEnableLoadMore(true);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    public void showData(List<ProductExtend> productExtends, boolean loadMore) {
        hasMore = loadMore;
        // `setNewData` replaces the whole list rather than appending, so each call must carry
        // every row to be shown.
        binding.refreshLayout.setEnableLoadMore(loadMore);

        finishRefresh();

        adapter.setNewData(productExtends);
    }

    @Override
    protected void afterInit() {
        // the two tabs the listener below tells apart: 0 out of stock, 1 over stock
        binding.actionbar.setTitlesRes(getString(R.string.out_stock), getString(R.string.over_stock));
        binding.actionbar.setRightOnClickListener(object -> {
            showSearch(object);
        });

        binding.actionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab switch updates the flag, the adapter, the header, and then reloads from
                // page one so the rows match the new format.
                outStock = (position == 0);
                adapter.setOutStock(outStock);
                updateTopText();
                loadData(true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.tvSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every delayed text change restarts from the first page with the current search
                // text.
                loadData(true);
            }
        });


        binding.tvCancel.setOnClickListener(view -> {
            cancelSearch(view);
        });
    }

    @Override
    protected ActivityOutStockBinding createBinding() {
        return ActivityOutStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OutStockPresenter createPresenter() {
        return new OutStockPresenter();
    }

    @Override
    protected void initViews() {
        // Runs before the list is built so the header matches the initial out-of-stock tab.
        updateTopText();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_6), 1));

        // The adapter starts with no data and the current tab flag.
        adapter = new OutStockAdapter(R.layout.adapter_out_stock_item, null, outStock, getScreenHeight(), getScreenWidth());
        binding.recyclerView.setAdapter(adapter);

        bindListeners();

        // `autoRefresh` fires `onRefresh`, which makes the first `loadData(true)` call.
        binding.refreshLayout.autoRefresh();
    }

    public void finishRefresh() {
        // Also called by the presenter on load errors; both the refresh and load-more spinners
        // stop at once (zero delay).
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }
}
