/*
 * Shows the products of several stock-count sheets combined, with pull-to-refresh, paged load-more
 * and a confirm button that merges the sheets. The sheet ids arrive in the intent as serialized
 * bytes. initData decodes them, initViews builds the list or finishes when there are none, and
 * afterInit wires the listeners and starts the first refresh. All loading and merging goes through
 * the injected presenter, which calls back into showProducts, showProductDetail, onMergeSuccess
 * and stopRefreshing. The products list is the same instance the adapter reads, so it is changed
 * only here, before the adapter is notified.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailDialog;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.databinding.ActivityMergeStockCountBinding;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MergeStockCountActivity extends MergeStockCountBaseActivity<ActivityMergeStockCountBinding,
    MergeStockCountPresenter> implements MergeStockCountView {

  /**
   * A provider rather than a single instance, so each detail dialog gets its presenter through its
   * own get() call.
   */
  @Inject
  Provider<StockProductDetailPresenter> detailDialogProvider;
  private final List<InventoryProduct> products = new ArrayList<>();
  @Inject
  MergeStockCountPresenterImpl presenter;
  private List<Long> sheetIds;
  private MergeProductAdapter adapter;

  private boolean hasMore;

  /**
   * The ids are serialized because the intent carries them as a byte array; the callback receives
   * the result set in onMergeSuccess.
   */
  public static void start(Activity activity, List<Long> sheetIds, ActivityLauncher.ResultCallback callback) {
    Intent intent = new Intent(activity, MergeStockCountActivity.class);
    intent.putExtra("merge_stock_count_sheet_ids", SerializeUtils.serialize(sheetIds));
    ActivityLauncher.forActivity(activity).launch(intent, callback);
  }

  @Override
  protected void afterInit() {
    // initViews may already have called finish without creating the adapter, so nothing is wired
    // in that case.
    if (sheetIds == null || sheetIds.isEmpty() || adapter == null) {
      return;
    }
    binding.ptrLayout.setEnableLoadMore(true);
    binding.ptrLayout.setOnRefreshListener(this::onRefresh);
    binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    adapter.setOnItemClickListener(this::onItemClick);
    // Triggers onRefresh, which performs the first page load.
    binding.ptrLayout.autoRefresh();
  }

  @Override
  protected void initViews() {
    // Relies on initData having decoded the ids first; with no ids there is nothing to merge, so
    // the screen closes.
    if (sheetIds == null || sheetIds.isEmpty()) {
      finish();
      return;
    }
    adapter = new MergeProductAdapter(this, products);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
    binding.recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    super.initData();
    sheetIds = (List<Long>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("merge_stock_count_sheet_ids"));
  }

  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void showProducts(
      List<InventoryProduct> products, int count, boolean reLoad, boolean hasMore) {
    this.hasMore = hasMore;
    binding.ptrLayout.setEnableLoadMore(hasMore);

    // A reload replaces the list, while other results are appended. count is the total passed from
    // the pager, not the size of this list.
    if (reLoad) {
      this.products.clear();
    }

    if (products != null && !products.isEmpty()) {
      this.products.addAll(products);
    }
    binding.tvSelectedCount.setText(String.format("%s %s", getString(R.string.product_count), count));
    adapter.notifyDataSetChanged();
    stopRefreshing();
  }

  @Override
  public void showProductDetail(@NonNull InventoryProduct product) {
    //显示库存盘点订单内商品的详情弹框
    StockProductDetailDialog dialog =
        new StockProductDetailDialog(this, product, null, false, detailDialogProvider.get());
    if (!dialog.isShowing()) {
      dialog.show();
    }
  }

  @Override
  public void onMergeSuccess() {
    // 合并成功 返回结果
    setResult(Activity.RESULT_OK);
    finish();
  }

  @Override
  protected ActivityMergeStockCountBinding createBinding() {
    return ActivityMergeStockCountBinding.inflate(getLayoutInflater());
  }

  @Override
  protected MergeStockCountPresenter createPresenter() {
    return presenter;
  }
  /**
   * Reloads from the start; the result is handled in showProducts.
   */
  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadProducts(sheetIds, true);
  }

  private void onConfirmClick(View view) {
    presenter.confirmMerge(sheetIds);
  }

  private void onItemClick(View view, int position) {
    InventoryProduct inventoryProduct = products.get(position);

    // Detail is requested only when both ids are positive, so tapping a product without these ids
    // does nothing.
    if (inventoryProduct.stockInventorySheetId > 0 && inventoryProduct.stockInventorySheetProductId > 0) {
      presenter.loadProductDetail(inventoryProduct.stockInventorySheetId,
          inventoryProduct.stockInventorySheetProductId);
    }
  }
  private void onLoadMore(RefreshLayout refreshLayout) {
    if (hasMore) {
      presenter.loadProducts(sheetIds, false);
    } else {
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void stopRefreshing() {
    // Ends both indicators, since either a refresh or a load-more may be in progress.
    binding.ptrLayout.finishRefresh().finishLoadMore();
  }
}
