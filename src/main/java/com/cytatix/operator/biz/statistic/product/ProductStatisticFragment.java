/*
 * Shows a paged product ranking for the filter passed in its arguments, with a search box and
 * search history driven by the host StatisticActivity. beforeInitViews builds the request,
 * initViews sets up the list and loads the first page, and afterInitViews wires refresh, load-more
 * and item clicks. The presenter answers with setProductList or showEmptyState. Filter events and
 * the onSearch methods each edit fields of the same request and reload.
 */
package com.cytatix.operator.biz.statistic.product;

import android.content.Intent;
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
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.databinding.FragmentProductRankBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

@Deprecated
public class ProductStatisticFragment extends BaseMvpBindingFragment<FragmentProductRankBinding, ProductStatisticPresenter> implements View.OnClickListener {

  private ProductStatisticAdapter adapter;
  /**
   * The single request object passed to every load. Filter and search changes edit its fields in
   * place rather than replacing it.
   */
  private RankPageRequest rankRequest;
  /**
   * This is the adapter's backing list, so it is refilled in place and never reassigned.
   */
  private List<ProductStat> productStats;
  /**
   * True from search focus until submit. While false, text changes are ignored and an empty result
   * shows the no-goods image instead of the no-results one.
   */
  private boolean searching = false;
  private boolean hasMore = false;

  @Override
  protected void beforeInitViews() {
    // Without arguments the request keeps DataManager's defaults. With them, the filter serialized
    // under rank_params sets the time range, sort key and category.
    rankRequest = DataManager.getInstance().createRankPageRequest();
    if (getArguments() != null) {
      StatisticActivity.StatisticFilter filter = (StatisticActivity.StatisticFilter) SerializeUtils.deserialize(getArguments().getByteArray("rank_params"));
      rankRequest.startTime = filter.startDate.getTime();
      rankRequest.endTime = filter.endDate.getTime();
      if (filter.type.equals("selectDeliverQuantity")) {
        // 按配送数量排序时使用基本单位数量字段
        rankRequest.sortKey = "quantityOfBaseUnit";
      } else {
        rankRequest.sortKey = filter.type;
      }
      rankRequest.categoryIndex = filter.categoryId;
    }
    productStats = new ArrayList<>();
  }

  @Override
  protected void afterInitViews() {
    binding.historyView.setOnHistoryItemClickListener((item, isClearAll) -> onHistoryItemClick(item, isClearAll));

    binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the last load reported no more pages, the load-more gesture is closed at once and
        // no page is requested.
        if (hasMoreData()) {
          presenter.loadData(false, rankRequest);
        } else {
          refreshLayout.finishLoadMore();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadData(true, rankRequest);
      }
    });
    // adapter is created in initViews, so this line relies on initViews having run before
    // afterInitViews.
    adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
  }

  @Override
  protected FragmentProductRankBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return FragmentProductRankBinding.inflate(getLayoutInflater());
  }

  private void onHistoryItemClick(String item, boolean isClearAll) {
    // Clear-all with no entries does nothing. Otherwise deletion waits for confirmation in a
    // dialog handled by ClearHistoryListener.
    if (isClearAll) {
      if (binding.historyView.getHistoryList() == null || binding.historyView.getHistoryList().isEmpty()) {
        return;
      }
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setTitle(getString(R.string.clear_all_search_history))
          .setConfirmText(getString(R.string.clear))
          .build(hostActivity);
      dialog.setOnButtonClickListener(new ClearHistoryListener(ProductStatisticFragment.this));
      dialog.show();
    } else {
      // The tapped entry is copied into the host's search box with the cursor at the end. The host
      // must be a StatisticActivity, or the cast fails.
      StatisticActivity activity = (StatisticActivity) hostActivity;
      activity.binding.cetSearch.setText(item);
      TextInputHelper.moveCursorToEnd(activity.binding.cetSearch);
    }
  }

  @Override
  public void onClick(View v) {

  }

  public static ProductStatisticFragment newInstance(StatisticActivity.StatisticFilter filter) {
    ProductStatisticFragment fragment = new ProductStatisticFragment();

    Bundle args = new Bundle();
    args.putByteArray("rank_params", SerializeUtils.serialize(filter));
    fragment.setArguments(args);

    return fragment;
  }

  private void saveSearchHistory(String text) {
    // Text is saved only when the current results have rows, so searches that found nothing stay
    // out of history.
    if (!TextUtils.isEmpty(text) && productStats.size() > 0) {
      presenter.saveSearchHistory(text);
    }
  }

  @Override
  protected void initViews() {
    // Pairs with the unregister call in onDestroy and lets onRankParamsUpdate receive filter
    // events.
    EventBus.getDefault().register(this);

    binding.llData.setVisibility(View.VISIBLE);
    binding.historyView.setVisibility(View.GONE);

    // The adapter wraps productStats itself, so setProductList updates the rows by clearing and
    // refilling that list.
    adapter = new ProductStatisticAdapter(R.layout.item_of_product_rank, productStats);
    binding.rvProductRank.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvProductRank.setHasFixedSize(true);
    binding.rvProductRank.addItemDecoration(new ListDividerDecoration(0, true));
    binding.rvProductRank.setItemAnimator(new DefaultItemAnimator());
    binding.rvProductRank.setAdapter(adapter);

    // 数据加载
    presenter.loadData(true, rankRequest);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent(hostActivity, SaleFlowActivity.class);
    // The sale-flow screen gets the same time range as serialized Dates, plus the tapped row's
    // product id. position indexes productStats because that list backs the adapter.
    intent.putExtra("start_time", SerializeUtils.serialize(new Date(rankRequest.startTime)));
    intent.putExtra("end_time", SerializeUtils.serialize(new Date(rankRequest.endTime)));
    intent.putExtra("product_id", productStats.get(position).productId);
    startActivity(intent);
  }

  public void onSearchSubmitted(String text) {
    searching = false;
    // History is saved before the reload because saveSearchHistory checks productStats, which
    // still holds the results for the submitted text.
    saveSearchHistory(text);
    binding.historyView.setVisibility(View.GONE);
    binding.llData.setVisibility(View.VISIBLE);
    // Submitting ends the search. The keyword and highlight are cleared, and the unfiltered
    // ranking reloads from the first page.
    rankRequest.searchText = "";
    adapter.setSearchContent("");
    presenter.loadData(true, rankRequest);
  }

  @Override
  protected ProductStatisticPresenter createPresenter() {
    return new ProductStatisticPresenter();
  }

  public void showEmptyState() {
    // Both indicators are stopped because this runs after either kind of load and after errors.
    // After an error, the list keeps its earlier rows.
    binding.refreshLayout.finishLoadMore();
    binding.refreshLayout.finishRefresh();
    if (searching) {
      binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
    } else {
      binding.ivEmpty.setImageResource(R.mipmap.no_goods_on_shelf);
    }
    if (productStats.isEmpty()) {
      binding.ivEmpty.setVisibility(View.VISIBLE);
      binding.rvProductRank.setVisibility(View.INVISIBLE);
    } else {
      binding.ivEmpty.setVisibility(View.INVISIBLE);
      binding.rvProductRank.setVisibility(View.VISIBLE);
    }
  }

  public void setProductList(List<ProductStat> list, boolean hasMoreData) {
    binding.historyView.setVisibility(View.GONE);
    binding.llData.setVisibility(View.VISIBLE);
    ((StatisticActivity) hostActivity).binding.commonTabLayout.setVisibility(View.VISIBLE);
    // The same flag answers hasMoreData for the load-more listener and turns load-more on or off
    // in the refresh layout.
    hasMore = hasMoreData;
    binding.refreshLayout.setEnableLoadMore(hasMoreData);
    // Every callback replaces the whole list with the presenter's data, whether it came from a
    // reload or a next-page load.
    productStats.clear();
    productStats.addAll(list);
    adapter.notifyDataSetChanged();
    showEmptyState();
  }

  public void onSearchConfirmed(String text) {
    saveSearchHistory(text);
  }

  public void onSearchTextChanged(CharSequence searchText, int start, int before, int count) {
    // Changes before onSearchFocused or after onSearchSubmitted are ignored.
    if (!searching) {
      return;
    }
    String text = searchText.toString();
    // Empty text switches to the history panel and hides the data and the host's tabs. Any other
    // text becomes the search keyword and reloads from the first page.
    if (TextUtils.isEmpty(text)) {
      binding.historyView.setVisibility(View.VISIBLE);
      binding.llData.setVisibility(View.GONE);
      ((StatisticActivity) hostActivity).binding.commonTabLayout.setVisibility(View.GONE);
      binding.historyView.setHistoryList(presenter.getSearchHistory());
    } else {
      binding.historyView.setVisibility(View.GONE);
      rankRequest.searchText = text;
      adapter.setSearchContent(text);
      presenter.loadData(true, rankRequest);
    }
  }

  public void onSearchFocused(String text) {
    // History is shown only when the box is empty. If it already has text, the current list stays
    // until the text changes.
    searching = true;
    if (TextUtils.isEmpty(text)) {
      binding.historyView.setVisibility(View.VISIBLE);
      binding.historyView.setHistoryList(presenter.getSearchHistory());
      binding.llData.setVisibility(View.GONE);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onRankParamsUpdate(StatisticActivity.StatisticFilter filter) {
    // Repeats the argument mapping from beforeInitViews on the shared request and then reloads
    // from the first page. The search text is left unchanged.
    rankRequest.startTime = filter.startDate.getTime();
    rankRequest.endTime = filter.endDate.getTime();
    if (filter.type.equals("selectDeliverQuantity")) {
      // 按配送数量排序时使用基本单位数量字段
      rankRequest.sortKey = "quantityOfBaseUnit";
    } else {
      rankRequest.sortKey = filter.type;
    }
    rankRequest.categoryIndex = filter.categoryId;
    presenter.loadData(true, rankRequest);
  }

  boolean hasMoreData() {
    return hasMore;
  }

  RankPageRequest getRankRequest() {
    return rankRequest;
  }
}
