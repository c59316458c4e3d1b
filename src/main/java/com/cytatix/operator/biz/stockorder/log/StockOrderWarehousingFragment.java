/*
 * Shows the warehousing sheets of one stock order under three tabs: all, completed and invalid.
 * The tab strip drives a ViewPager of SimpleFragment pages, while the sheets go into one
 * RecyclerView shared by all tabs. Selecting a tab, pulling to refresh or loading more all call
 * loadPage. loadPage maps the tab to a status and asks the injected presenter for a page, and the
 * presenter answers through stopRefreshing and showWarehousingSheets, which replace or extend
 * warehousingList. Tapping a row opens StockOrderWarehousingActivity with that sheet serialized.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.databinding.FragmentStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class StockOrderWarehousingFragment extends StockOrderWarehousingFragmentBase<FragmentStockOrderWarehousingBinding, StockOrderWarehousingPresenterContract> implements StockOrderWarehousingView {

    /**
     * Set by injection, which the base class runs in onAttach; createPresenter returns this field,
     * so injection has to happen before the presenter is created.
     */
    @Inject
    StockOrderWarehousingPresenter warehousingPresenter;
    /**
     * Backs the adapter and is never replaced; refresh results clear it first, load-more results
     * are appended.
     */
    private final List<WarehousingSheetBean> warehousingList = new ArrayList<>();
    private StockOrderWarehousingAdapter adapter;
    private long orderId;

    /**
     * Selected tab, read by loadPage; starts at 0, the tab setupTabs leaves selected.
     */
    private int tabIndex = 0;

    private void setupTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.all_record));
        tabs.add(getString(R.string.completed));
        tabs.add(getString(R.string.order_invalid));

        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            fragments.add(SimpleFragment.newInstance(tabs.get(i)));
        }

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), tabs, fragments);
        binding.viewPager.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays alive once created.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        binding.slidingTabLayout.setCurrentTab(1);
        binding.slidingTabLayout.setCurrentTab(0);
    }

    private void onItemClick(View v, int position) {
        Intent intent = new Intent(getActivity(), StockOrderWarehousingActivity.class);
        // position indexes warehousingList directly, the adapter's own list, so it matches the
        // tapped row.
        intent.putExtra("order", SerializeUtils.serialize(warehousingList.get(position)));
        getActivity().startActivity(intent);
    }

    public static StockOrderWarehousingFragment newInstance(long orderId) {
        StockOrderWarehousingFragment fragment = new StockOrderWarehousingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        adapter = new StockOrderWarehousingAdapter(getActivity(), warehousingList);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvOrder.setAdapter(adapter);
        setupTabs();
    }

    @Override
    protected void beforeInitViews() {
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
    }

    @Override
    protected void afterInitViews() {
        super.afterInitViews();
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                tabIndex = position;
                loadPage(true);
            }
        });
        // A refresh asks for page 1 and load-more for the next page, both for the current tab.
        binding.ptrLayout.setOnRefreshListener(this::onRefresh)
                .setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        // Starts the first load through onRefresh, so the list fills without a manual pull.
        binding.ptrLayout.autoRefresh();
    }

    private void loadPage(boolean refresh) {
        // 按标签页转换订单状态：-1 全部，0 已完成，1 已作废
        int orderStatus = 1;
        // Any other index, such as 2 for the invalid tab, keeps the default of 1.
        if (tabIndex == 0) {
            orderStatus = -1;
        } else if (tabIndex == 1) {
            orderStatus = 0;
        }
        presenter.loadSheets(refresh, orderId, orderStatus);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadPage(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(false);
    }

    @Override
    protected FragmentStockOrderWarehousingBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStockOrderWarehousingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderWarehousingPresenterContract createPresenter() {
        return warehousingPresenter;
    }

    @Override
    public void stopRefreshing() {
        // Both are finished because the view is not told which of the two was running; a 0 delay
        // ends them at once.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    public void showWarehousingSheets(List<WarehousingSheetBean> warehousingSheetBeans, boolean refresh) {
        if (refresh) {
            warehousingList.clear();
        }
        warehousingList.addAll(warehousingSheetBeans);
        adapter.notifyDataSetChanged();
    }

}
