/*
 * Shows a paged ranking of staff sales statistics with keyword search and search history. The
 * filter comes in as serialized bytes in the arguments and is copied into one RankPageRequest.
 * Later EventBus filter events update that request. Every load passes the same request to the
 * presenter, whose callbacks call showRankData or updateEmptyState. The searching flag, set by
 * showSearchHistory and cleared by clearSearch, decides whether text changes trigger loads and
 * which empty image appears. The host's search box and tab layout are driven from here, so the
 * host must be a StatisticActivity.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.databinding.FragmentSalesmanRankBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Deprecated
public class SalesmanStatisticFragment extends BaseMvpBindingFragment<FragmentSalesmanRankBinding, SalesmanStatisticPresenter> {

    /**
     * True while in search mode. It gates onSearchTextChanged and picks the no-results empty
     * image.
     */
    private boolean searching = false;
    /**
     * Whether the last result reported more pages; pull-to-refresh reads it.
     */
    private boolean hasMore = false;

    private SalesmanStatisticAdapter adapter;
    /**
     * One request object is shared with the presenter on every load. Filter, sort key and search
     * text are written into it in place.
     */
    private RankPageRequest requestParams;
    /**
     * This backing list is handed to the adapter and is cleared and refilled in place, so the
     * adapter always sees the current rows.
     */
    private List<StaffStat> statList;

    public static SalesmanStatisticFragment newInstance(StatisticActivity.StatisticFilter statisticFilter) {
        SalesmanStatisticFragment fragment = new SalesmanStatisticFragment();
        Bundle args = new Bundle();
        // The filter is stored as bytes under "rank_params"; beforeInitViews reads it back with
        // the same key.
        args.putByteArray("rank_params", SerializeUtils.serialize(statisticFilter));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void beforeInitViews() {
        requestParams = DataManager.getInstance().createRankPageRequest();
        if (getArguments() != null) {
            StatisticActivity.StatisticFilter statisticFilter =
                    (StatisticActivity.StatisticFilter) SerializeUtils.deserialize(getArguments().getByteArray("rank_params"));
            // Dates are sent as epoch milliseconds from getTime, and the filter type becomes the
            // sort key.
            requestParams.startTime = statisticFilter.startDate.getTime();
            requestParams.endTime = statisticFilter.endDate.getTime();
            requestParams.sortKey = statisticFilter.type;
        }
        // The list is created here because initViews builds the adapter on it.
        statList = new ArrayList<>();
    }

    @Override
    protected FragmentSalesmanRankBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                        @Nullable Bundle savedInstanceState) {
        return FragmentSalesmanRankBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInitViews() {
        binding.historyView.setOnHistoryItemClickListener(this::onHistoryItemClick);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down reloads from the first page only when more pages were reported.
                // Otherwise it just stops the spinner without a request.
                if (hasMore) {
                    presenter.loadData(false, requestParams);
                } else {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks the presenter for the next page.
                presenter.loadData(true, requestParams);
            }
        });
    }

    /**
     * keyword is the tapped entry, and isClearAll marks the clear-all action instead of an entry.
     */
    private void onHistoryItemClick(String keyword, boolean isClearAll) {
        if (!isClearAll) {
            StatisticActivity activity = (StatisticActivity) hostActivity;
            // Reuses a history entry by writing it into the host activity's search box, with the
            // cursor placed after the text.
            activity.binding.cetSearch.setText(keyword);
            KeyboardUtils.moveCursorToEnd(activity.binding.cetSearch);
        } else {
            // When there is no stored history there is nothing to clear, so no confirmation dialog
            // is shown.
            if (binding.historyView.getHistoryList() == null || binding.historyView.getHistoryList().isEmpty()) {
                return;
            }
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .message(getString(R.string.clear_all_search_history))
                    .confirmText(getString(R.string.clear))
                    .build(hostActivity);
            // Confirming clears both the visible list and the stored history through
            // ClearHistoryListener.
            dialog.setOnButtonClickListener(new ClearHistoryListener(this));
            dialog.show();
        }
    }

    @Override
    protected void initViews() {
        // Registers for filter events handled by onRankParamsUpdate; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // The screen starts in list mode, with results visible and history hidden.
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.historyView.setVisibility(View.GONE);

        adapter = new SalesmanStatisticAdapter(R.layout.item_of_salesman_rank, statList);
        binding.rvSalesmanRank.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSalesmanRank.setHasFixedSize(true);
        binding.rvSalesmanRank.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvSalesmanRank.setItemAnimator(new DefaultItemAnimator());
        binding.rvSalesmanRank.setAdapter(adapter);

        // requestParams must already be set here, since the first page is requested right away
        // with the filter from the arguments.
        presenter.loadData(true, requestParams);
    }

    @Override
    protected SalesmanStatisticPresenter createPresenter() {
        return new SalesmanStatisticPresenter();
    }

    /**
     * Leaves search mode, clears the search text and highlight, and reloads the unfiltered ranking
     * from the first page.
     */
    public void clearSearch(String searchContent) {
        searching = false;
        // The query is saved before the reload, so the check on statList still sees this query's
        // results.
        saveSearchHistory(searchContent);
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        requestParams.searchText = "";
        adapter.setSearchContent("");
        presenter.loadData(false, requestParams);
    }

    /**
     * Runs after every load, including failed ones, to stop both spinners and switch between the
     * empty image and the list.
     */
    public void updateEmptyState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (searching) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        }

        // For example, a search that returns 0 rows while searching shows the no-results image and
        // hides the list.
        if (statList.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvSalesmanRank.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
            binding.rvSalesmanRank.setVisibility(View.VISIBLE);
        }
    }

    public void showRankData(List<StaffStat> rankList, boolean hasMore) {
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        ((StatisticActivity) hostActivity).binding.commonTabLayout.setVisibility(View.VISIBLE);

        //loading more data
        this.hasMore = hasMore;
        // Load-more is turned off when the result reports no more pages.
        binding.refreshLayout.setEnableLoadMore(hasMore);

        // rankList replaces the shown rows instead of being appended to them.
        statList.clear();
        statList.addAll(rankList);
        adapter.notifyDataSetChanged();

        updateEmptyState();
    }

    /**
     * The host calls this when the search text changes, and it is ignored outside search mode.
     * Empty text shows history and hides the results and tabs. Any other text becomes the
     * request's search text and reloads from the first page with that keyword highlighted.
     */
    public void onSearchTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!searching) {
            return;
        }
        String content = charSequence.toString();
        if (TextUtils.isEmpty(content)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            ((StatisticActivity) hostActivity).binding.commonTabLayout.setVisibility(View.GONE);

            // History is read from storage each time, so newly saved queries appear.
            binding.historyView.setHistoryList(presenter.getSearchHistory());
        } else {
            binding.historyView.setVisibility(View.GONE);

            requestParams.searchText = content;
            adapter.setSearchContent(content);
            presenter.loadData(false, requestParams);
        }
    }

    /**
     * Enters search mode. The history list replaces the results only while the search box is
     * empty.
     */
    public void showSearchHistory(String searchText) {
        searching = true;
        if (TextUtils.isEmpty(searchText)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * No load is made here; results come from onSearchTextChanged.
     */
    public void search(String query) {
        saveSearchHistory(query);
    }

    private void saveSearchHistory(String query) {
        // A query is kept only if it is non-empty and the current list has at least one row, so
        // searches without results are not recorded.
        if (TextUtils.isEmpty(query) || statList.size() <= 0) {
            return;
        }
        presenter.saveSearchHistory(query);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives filter changes from the default EventBus, updates the shared request in place and
     * reloads from the first page. Any search text stays in the request.
     */
    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticFilter statisticFilter) {
        requestParams.startTime = statisticFilter.startDate.getTime();
        requestParams.endTime = statisticFilter.endDate.getTime();
        requestParams.sortKey = statisticFilter.type;
        presenter.loadData(false, requestParams);
    }
}
