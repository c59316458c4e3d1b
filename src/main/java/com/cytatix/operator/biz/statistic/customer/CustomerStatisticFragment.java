/*
 * Shows a paged, searchable ranking of customers inside StatisticActivity. It is driven by a
 * RankPageRequest built in beforeInitViews from the serialized filter arguments. The fragment owns
 * the customers list that the adapter displays; the presenter loads pages and calls back
 * showCustomers or updateEmptyState. Search uses the host activity's search box: onSearchOpened
 * enters search mode, onSearchTextChanged either reloads with the typed text or shows history, and
 * onSearch leaves search mode. Filter changes arrive over EventBus and reload the first page.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.databinding.FragmentCustomerRankBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Deprecated
public class CustomerStatisticFragment extends BaseMvpBindingFragment<FragmentCustomerRankBinding,
        CustomerStatisticPresenter> implements View.OnClickListener {
    /**
     * Passed to the presenter on every load; its search text, time range and sort key are changed
     * in place before each reload.
     */
    private RankPageRequest request;
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled, never
     * replaced.
     */
    private List<CustomerStat> customers;
    private CustomerStatisticAdapter adapter;
    /**
     * True while the search box is open; it gates onSearchTextChanged and decides which
     * empty-state image is shown.
     */
    private boolean searching = false;
    /**
     * The last hasMore value reported by the presenter; onLoadMore checks it to decide whether to
     * request the next page.
     */
    private boolean hasMore = false;

    private void onHistorySelected(String text, boolean isLabel) {
        // Tapping a plain history entry copies it into the host's search box. Tapping the label
        // instead offers to clear all history, but only when the history list is non-empty.
        if (!isLabel) {
            ((StatisticActivity) hostActivity).binding.cetSearch.setText(text);
            TextInputHelper.moveCursorToEnd(((StatisticActivity) hostActivity).binding.cetSearch);

        } else if (binding.historyView.getHistoryList() != null && !binding.historyView.getHistoryList().isEmpty()) {
            TwoButtonDialog nothingDialog = new TwoButtonDialog.Builder()
                    .setMessage(getString(R.string.clear_all_search_history))
                    .setConfirmText(getString(R.string.clear))
                    .build(hostActivity);
            // Confirming the dialog clears both the visible history list and the stored history
            // through HistoryClearListener.
            nothingDialog.setOnButtonClickListener(new HistoryClearListener(this));
            nothingDialog.show();
        }
    }

    private void onCustomerItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows flagged fluxionCustomer do not open a detail page.
        if (customers.get(position).fluxionCustomer) {
            return;
        }
        CustomerDetailActivity.start(hostActivity, customers.get(position).customerId, null, 31, false);
    }


    public static CustomerStatisticFragment newInstance(StatisticActivity.StatisticFilter filter) {
        CustomerStatisticFragment fragment = new CustomerStatisticFragment();
        Bundle args = new Bundle();
        // The filter is stored as a serialized byte array under rank_params and read back in
        // beforeInitViews, so StatisticFilter must stay serializable by SerializeUtils.
        args.putByteArray("rank_params", SerializeUtils.serialize(filter));
        fragment.setArguments(args);
        return fragment;
    }

    private void recordSearch(String text) {
        // Saves only non-empty text, and only when the list currently shown has at least one
        // customer. A search whose latest results were empty is therefore not recorded.
        if (!TextUtils.isEmpty(text) && customers.size() > 0) {
            presenter.saveSearchHistory(text);
        }
    }


    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onRankParamsUpdate receives filter
        // changes for as long as the fragment lives.
        EventBus.getDefault().register(this);

        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.historyView.setVisibility(View.GONE);

        // beforeInitViews must already have run, because the adapter is given the customers list
        // that it creates.
        adapter = new CustomerStatisticAdapter(R.layout.item_of_customer_rank, customers);
        binding.rvCustomerRank.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCustomerRank.setHasFixedSize(true);
        binding.rvCustomerRank.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvCustomerRank.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomerRank.setAdapter(adapter);

        // Starts with a refresh, which loads the first page for the request built from the
        // arguments.
        presenter.loadPage(true, request);
    }


    public void onSearch(String s) {
        // Leaves search mode. searching is cleared so later text changes are ignored, and the
        // search text is reset so the reload returns the unfiltered ranking.
        searching = false;
        // Recorded before the reload, so the check sees the results of the last search made while
        // typing.
        recordSearch(s);
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);

        request.searchText = "";
        adapter.setSearchContent("");
        presenter.loadPage(true, request);
    }

    public void updateEmptyState() {
        // Stops both the refresh and the load-more indicators, because this method is called after
        // successful and failed loads alike.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // The image is chosen first and the visibility next. An empty list therefore shows the
        // no-results picture while searching and the no-customer picture otherwise.
        if (searching) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        }

        if (customers.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            binding.rvCustomerRank.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
            binding.rvCustomerRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示客户的排行列表
     *
     * @param customers 展示客户的排行列表
     * @param hasMore   是否有更多
     */
    public void showCustomers(List<CustomerStat> customers, boolean hasMore) {
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        ((StatisticActivity) hostActivity).binding.commonTabLayout.setVisibility(View.VISIBLE);

        this.hasMore = hasMore;
        // Load-more is enabled only while the presenter reports more pages.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The presenter's list replaces the contents on every call, load-more included, so that
        // list must hold every row to be shown.
        this.customers.clear();
        this.customers.addAll(customers);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // Does nothing unless search mode is on, so text changes made while browsing do not
        // reload.
        if (!searching) return;
        String text = s.toString();

        // Empty text shows history and hides the list and the activity's tabs; any other text
        // reloads the first page filtered by that text.
        if (TextUtils.isEmpty(text)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            ((StatisticActivity) hostActivity).binding.commonTabLayout.setVisibility(View.GONE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());

        } else {
            binding.historyView.setVisibility(View.GONE);

            request.searchText = text;
            adapter.setSearchContent(text);
            presenter.loadPage(true, request);
        }
    }

    public void onSearchOpened(String text) {
        searching = true;
        // If the box already holds text, the current list stays visible; only an empty box
        // switches to history.
        if (TextUtils.isEmpty(text)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, pairing with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticFilter params) {
        // Each event replaces the time range and sort key but keeps the current search text, then
        // reloads the first page.
        request.startTime = params.startDate.getTime();
        request.endTime = params.endDate.getTime();
        request.sortKey = params.type;

        presenter.loadPage(true, request);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    protected void beforeInitViews() {
        // Runs before initViews, so request and customers exist by the time the adapter and the
        // first load use them.
        request = DataManager.getInstance().createRankPageRequest();

        // Without arguments, the request keeps whatever defaults DataManager gave it.
        if (getArguments() != null) {
            StatisticActivity.StatisticFilter filter = (StatisticActivity.StatisticFilter) SerializeUtils.deserialize(getArguments().getByteArray
                    ("rank_params"));
            request.startTime = filter.startDate.getTime();
            request.endTime = filter.endDate.getTime();
            request.sortKey = filter.type;
        }

        customers = new ArrayList<>();
    }

    @Override
    protected void afterInitViews() {
        binding.historyView.setOnHistoryItemClickListener((s, isLabel) -> onHistorySelected(s,
                isLabel));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When no more pages exist, the load-more indicator is closed at once instead of
                // loading.
                if (hasMore) {
                    presenter.loadPage(false, request);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page with the current request.
                presenter.loadPage(true, request);
            }
        });

        adapter.setOnItemClickListener((adapter, view, position)
                -> onCustomerItemClick(adapter, view, position));
    }

    @Override
    protected FragmentCustomerRankBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, without using the container
        // passed in.
        return FragmentCustomerRankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomerStatisticPresenter createPresenter() {
        return new CustomerStatisticPresenter();
    }


    public void onSearchSubmitted(String text) {
        // Submitting only records the text in history and does not reload.
        recordSearch(text);
    }
}
