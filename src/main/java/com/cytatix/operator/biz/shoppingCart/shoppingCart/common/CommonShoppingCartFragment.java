/*
 * Shows the shopping-cart products in a pull-to-refresh list that pages through the presenter and
 * can be reordered by dragging. Pull refresh, setCategory and setSearchText lead to
 * presenter.fetchPage with the current search text, sort option and category; showProductList then
 * takes each page, updates the header, the adapter and the listener. A drag swaps rows in the
 * adapter's data and sets sortChanged, and when the drag ends the full order is sent to
 * presenter.updateCustomSort. Row clicks open the price, combo or spec dialogs, or go to the
 * ProductActionListener. initViews creates the adapter, so setMultipleSelect and setAutoRefresh
 * only take effect before it, and setSearchText and setScale need it to have run.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartAdapter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.databinding.DialogMultiPriceDetailBinding;
import com.cytatix.operator.databinding.FragmentCommonShoppingCartBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MultiPriceDetailDialog;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import selection.SelectableItem;

import app.logger.AppLog;

/**
 * 公共的购物车模式
 *
 */
public class CommonShoppingCartFragment extends ShoppingCartHiltFragment<FragmentCommonShoppingCartBinding, CommonShoppingCartPresenter> implements View.OnClickListener {

    /**
     * Read only in initViews: when false, the list starts a refresh on its own as soon as the
     * views are set up.
     */
    private boolean autoRefresh;
    private String searchText;
    /**
     * Passed to every fetchPage call; initViews sets it to the create-time option, and choosing a
     * filter hands the option to the presenter without changing this field.
     */
    private ListSelectBean sortOption;
    private Category category;
    private OrderSpecListAdapter specListAdapter;
    private ProductActionListener listener;

    /**
     * Total from the last showProductList, lowered by one on each delete in onSaleProductUpdated.
     */
    private int productCount;
    /**
     * Decimal places the detail dialogs get: qtyScale for quantities and moneyScale for money,
     * the same scales the adapter shows. setScale replaces them.
     */
    private int qtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    private int moneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();

    private ShoppingCartAdapter adapter;
    private MixedSelectPopupWindow<ListSelectBean> filterPopWindow;
    /**
     * Set by showProductList; when false, onLoadMore just ends the load-more animation instead of
     * asking for the next page.
     */
    private boolean canLoadMore = true;
    /**
     * Raised by itemMoveListener during a drag and consumed when the drag ends, so the new order
     * is saved once per drag.
     */
    private boolean sortChanged = false;
    /**
     * The last spec dialog opened, kept so onSaleProductUpdated can push fresh sale data into it.
     */
    private SpecDetailDialog specDetailDialog;
    /**
     * Copied to the adapter only in initViews.
     */
    private boolean multipleSelect;
    /**
     * True while a layout pass is posted, so repeated scheduleLayoutRefresh calls before it runs
     * give one pass.
     */
    private boolean refreshPending;
    @Inject
    ManagerRegistry shoppingCartManager;
    @Inject
    CommonShoppingCartPresenter commonPresenter;

    @Override
    protected CommonShoppingCartPresenter createPresenter() {
        return commonPresenter;
    }

    @Override
    protected FragmentCommonShoppingCartBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the fragment's own inflater and does not attach to the container.
        return FragmentCommonShoppingCartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        sortOption = new ListSelectBean(getString(R.string.select_product_time), "createTime", true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Long-press drag is on by default; the swipe listener turns it off while a row's menu is
        // open.
        binding.recyclerView.setLongPressDragEnabled(true);
        // The adapter starts without data; rows come only from showProductList.
        adapter = new ShoppingCartAdapter(R.layout.adapter_shopping_cart_item, null, this);
        adapter.setMultipleSelect(multipleSelect);

        binding.recyclerView.setAdapter(adapter);

        updateNumberReverse();

        initFilterPopWindow();
        initRefreshLayout();

        // With autoRefresh left false, this refresh loads the first page; the host sets it true to
        // skip this load.
        if (!autoRefresh) {
            binding.ptrLayout.autoRefresh();
        }

        if (ScreenUtil.isLargeScreen(requireContext())) {
            // Caps the filter label width on large screens so a long sort title does not stretch
            // the bar.
            binding.tvFilter.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dp_300));
            binding.tvFilter.requestLayout();
        }
    }

    public void updateNumberReverse() {
        if (adapter != null) {
            // Rows show numbers reversed when bit 0x1000 of the sale-order flag is set, e.g. a
            // flag of 0x1001 turns it on and 0x0001 leaves it off. A null adapter means the views
            // are not built yet, and the call does nothing.
            adapter.setNumberReverse((CorpSettingUtils.getCorpSettingRead().getSaleOrderFlag() & 0x1000L) != 0L);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshItem(int position) {
        // Rebinds one row and, if a spec list exists, redraws it as a whole, since it may show
        // that same product.
        adapter.notifyItemChanged(position);
        if (null != specListAdapter) {
            specListAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void resetRefreshState() {
        // A delay of 0 ends both the refresh and the load-more animations at once.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    private void reloadProducts() {
        // With no category and no search text nothing is fetched; an empty call to showProductList
        // hides the header and turns load-more off.
        if (category != null || !TextUtils.isEmpty(searchText)) {
            loadProducts();
        } else {
            showProductList(null, 0, false);
        }
    }

    public void refreshFilterSelection() {
        if (filterPopWindow != null) {
            // Rebuilds the options from the presenter and labels the filter bar with the first
            // selected one; if none is selected the label stays as it was.
            List<ListSelectBean> sortOptions = presenter.buildSortOptions();
            for (ListSelectBean option : sortOptions) {
                if (option.getSelected()) {
                    updateFilterText(option);
                    break;
                }
            }
            filterPopWindow.setData(sortOptions);
        }
    }

    public void initFilterPopWindow() {
        // Builds the popup only once; later changes to the options go through
        // refreshFilterSelection.
        if (filterPopWindow == null) {
            filterPopWindow = new MixedSelectPopupWindow<>(getContext(), null);
            filterPopWindow.setSelectListener((position, item) -> onFilterSelected(position, item));

            List<ListSelectBean> data = presenter.buildSortOptions();
            for (ListSelectBean option : data) {
                if (option.getSelected()) {
                    updateFilterText(option);
                    break;
                }
            }
            filterPopWindow.setData(data);
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NotifyDataSetChanged"})
    protected void afterInitViews() {
        setClickListeners(this, binding.llFilter);

        adapter.setOnItemClickListener((adapter, view, position) -> onProductItemClick(adapter, view, position));
        adapter.setOnSlideListener(new SwipeMenuLayout.OnSlideListener() {

            @Override
            public void open() {
                // Turning drag off while a swipe menu is open stops a long press on that row from
                // starting a drag.
                binding.recyclerView.setLongPressDragEnabled(false);
            }

            @Override
            public void close() {
                if (binding != null && binding.recyclerView != null) {
                    // Drag comes back 500 ms after the menu closes; the null checks cover the view
                    // being destroyed in that time.
                    binding.recyclerView.postDelayed(this::enableLongPressDrag, 500);
                }
            }

            private void enableLongPressDrag() {
                if (binding != null && binding.recyclerView != null) {
                    binding.recyclerView.setLongPressDragEnabled(true);
                }
            }
        });

        binding.recyclerView.setOnItemMoveListener(itemMoveListener);
        binding.recyclerView.setOnItemStateChangedListener((viewHolder, actionState) -> onItemStateChanged(viewHolder, actionState));
    }

    OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            try {
                sortChanged = true;
                // A holder that is no longer bound gives a position of -1, so the swap throws; the
                // catch clears sortChanged and logs it.
                int fromPosition = srcHolder.getBindingAdapterPosition();//得到被拖拽的item的position
                int toPosition = targetHolder.getBindingAdapterPosition();//目标位置

                //交换要改变的数据
                Collections.swap(adapter.getData(), fromPosition, toPosition);

                adapter.notifyItemMoved(fromPosition, toPosition);//通知adapter移动两个item
                ((ShoppingCartAdapter.ShoppingCartHolder) srcHolder).updateProductSort();
                ((ShoppingCartAdapter.ShoppingCartHolder) targetHolder).updateProductSort();

            } catch (Exception ex) {
                sortChanged = false;
                AppLog.logException(ex);
            }
            // Returns true even on failure, so the drag gesture goes on.
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend productExtend = this.adapter.getItem(position);
        if (productExtend != null) {
            // A product with conflicting info goes to the listener's conflict handler before any
            // button is checked, but only if the listener enables conflict handling.
            if (listener != null && listener.isConflictHandling() && productExtend.saleProduct.isInfoConflict()) {
                listener.handleInfoConflict(view, position, productExtend);
            } else {
                int id = view.getId();
                if (id == R.id.tv_price_detail) {
                    showMultiPriceDetail(productExtend);
                } else if (id == R.id.tv_combo_detail) {
                    ComboDetailDialog cDialog = new ComboDetailDialog(getActivity(), productExtend.product, qtyScale, moneyScale);
                    cDialog.showDialog();
                } else if (id == R.id.tv_spec_detail) {
                    //规格明细
                    if (specListAdapter == null) {
                        // Created once and reused for every spec dialog, bound to the row
                        // adapter's presenter.
                        specListAdapter = new OrderSpecListAdapter(this.adapter.getPresenter());
                    }
                    specListAdapter.setProductExtend(productExtend, position, moneyScale, qtyScale);
                    specDetailDialog = new SpecDetailDialog(getActivity(), productExtend, moneyScale, qtyScale);
                    specDetailDialog.setRecyclerAdapter(specListAdapter);
                    specDetailDialog.showDialog();
                } else {
                    if (this.listener != null) {
                        this.listener.handleProductClick(view, position, productExtend);
                    }
                }
            }
        }
    }

    private void showMultiPriceDetail(ProductExtend product) {
        if (product == null || product.saleProduct == null || getActivity() == null) {
            return;
        }
        SaleOrderData saleData = product.saleProduct;
        // Unit name and unit index come from the first detail line only; with no details the unit
        // is blank and the index 0.
        SaleOrderData.Detail detail = saleData.details.isEmpty() ? null : saleData.details.get(0);

        String unitName = "";
        if (detail != null && !TextUtils.isEmpty(detail.unitName)) {
            unitName = detail.unitName;
        }
        int unitIndex = detail == null ? 0 : detail.unitIndex;

        BottomViewBindingDialog<DialogMultiPriceDetailBinding> dialog = new MultiPriceDetailDialog(
                getActivity(),
                product.product.productName,
                saleData.multiPriceDetail,
                product.product,
                qtyScale,
                moneyScale,
                saleData.totalQty,
                saleData.totalAuxQty,
                unitName,
                unitIndex,
                saleData.multiPriceProductAmount != 0 ? saleData.multiPriceProductAmount : null);
        dialog.showDialog();
    }

    private void onItemStateChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 拖动时高亮背景
        View view = viewHolder.itemView.findViewById(R.id.root);
        // State 2 is ItemTouchHelper's drag state: the row being dragged is highlighted, and any
        // other state puts back the theme's selectable background.
        if (actionState == 2) {
            view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_FFFAF2));
        } else {
            TypedValue typedValue = new TypedValue();
            requireContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            view.setBackgroundResource(typedValue.resourceId);
        }

        // State 0 is idle, so this runs when the drag is released; it sends the id of every loaded
        // product in its new order, not just the two swapped.
        if (actionState == 0 && sortChanged) {
            sortChanged = false;
            if (adapter == null) return;
            UpdateShoppingCartProductCustomSortReq req = new UpdateShoppingCartProductCustomSortReq();
            for (ProductExtend model : adapter.getData()) {
                req.saleProductIds.add(model.saleProduct.saleProductId);
            }

            presenter.updateCustomSort(req);
        }
    }

    private void applyShoppingCartPresenter(ShoppingCartPresenter presenter) {
        if (adapter != null) {
            adapter.setShoppingCartPresenter(presenter);
        }
    }

    private void initRefreshLayout() {
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.ptrLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Before the first page is loaded again, a SaleActivity host is notified with null.
        if (getActivity() instanceof SaleActivity) {
            ((SaleActivity) getActivity()).onShoppingCartProductUpdate(null);
        }
        loadProducts();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (canLoadMore) {
            requestProducts(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onFilterSelected(int position, ListSelectBean item) {
        updateFilterText(item);
        this.presenter.applySortOption(item);
    }

    private void updateFilterText(SelectableItem item) {
        ListSelectBean listSelectBean = (ListSelectBean) item;
        String format = getString(R.string.product_filter);
        if (listSelectBean.isSortable()) {
            // Sort direction 2 picks the ascending label and any other value picks descending,
            // e.g. a sortable "Time" option with direction 2 uses product_filter_asc with "Time"
            // as its argument.
            if (listSelectBean.getSortDirection() == 2) {
                format = getString(R.string.product_filter_asc);
            } else {
                format = getString(R.string.product_filter_desc);
            }
        }
        binding.tvFilter.setText(String.format(format, listSelectBean.getTitle()));
    }

    private void onLayoutRefreshed() {
        // Cleared first so a new request can be posted even if the view is gone.
        refreshPending = false;
        if (binding == null) {
            return;
        }
        binding.ptrLayout.requestLayout();
        binding.recyclerView.requestLayout();
    }

    public void scheduleLayoutRefresh() {
        if (binding == null || refreshPending) {
            return;
        }
        refreshPending = true;
        // Posting waits until the current layout pass is done before asking the refresh layout and
        // the list to measure again.
        binding.ptrLayout.post(() -> onLayoutRefreshed());
    }

    public void onSaleProductUpdated(SaleOrderData order, int position, boolean delete) {
        if (delete) {
            // Lowers the total, e.g. 10 to 9, and shows the adapter's current data again with that
            // total and the current load-more flag.
            productCount--;
            showProductList(adapter.getData(), productCount, canLoadMore);
        } else {
            ProductExtend item = adapter.getItem(position);
            if (item != null) {
                item.saleProduct = order;
                // The "product" payload lets the row rebind only what changed.
                adapter.notifyItemChanged(position, "product");
                if (specListAdapter != null) {
                    specListAdapter.setProductExtend(item, position, moneyScale, qtyScale);
                }
                if (specDetailDialog != null) {
                    specDetailDialog.updateSaleInfo(adapter.getItem(position).saleProduct);
                }
            }
        }
    }

    public void showProductList(List<ProductExtend> productList, int total, boolean canLoadMore) {
        // Both values come from the caller and are used by onSaleProductUpdated and onLoadMore.
        this.productCount = total;
        this.canLoadMore = canLoadMore;
        binding.ptrLayout.setEnableLoadMore(canLoadMore);

        resetRefreshState();

        // The header and filter bar are shown only for a non-empty list, and the count text uses
        // total, not the list size.
        if (productList != null && productList.size() > 0) {
            binding.line.setVisibility(View.VISIBLE);
            binding.rlFilter.setVisibility(View.VISIBLE);
            binding.tvProductCount.setText(String.format(getString(R.string.together), String.valueOf(total)));
        } else {
            binding.line.setVisibility(View.GONE);
            binding.rlFilter.setVisibility(View.GONE);
        }
        adapter.setTotal(total);
        // Replaces the adapter's data with this list, so a list passed here is held by the adapter
        // from then on.
        adapter.setNewData(productList);

        if (this.listener != null) {
            this.listener.onProductListChanged(productList, total);
        }
        scheduleLayoutRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_filter) {
            if (filterPopWindow != null) {
                filterPopWindow.show(getActivity(), binding.llFilter);
            }
        }
    }

    /**
     * Takes effect only if called before initViews, which copies it to the adapter.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    public ShoppingCartAdapter getAdapter() {
        return adapter;
    }

    public void setCategory(Category category) {
        this.category = category;
        reloadProducts();
    }

    public Category getCategory() {
        return category;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        // Needs the adapter, so it fails if called before initViews.
        adapter.setSearchText(searchText);
        reloadProducts();
    }

    public String getSearchText() {
        return searchText;
    }

    public void loadProducts() {
        requestProducts(true);
    }

    /**
     * reset true asks for the first page, false for the next one.
     */
    public void requestProducts(boolean reset) {
        presenter.fetchPage(reset, searchText, sortOption, category);
    }

    public void setShoppingCartPresenter(ShoppingCartPresenter presenter) {
        if (adapter != null) {
            adapter.setShoppingCartPresenter(presenter);
        } else {
            // If the adapter does not exist yet, the presenter is applied once, 500 ms later, on
            // the main thread. The task is registered through addDisposable.
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> {
                applyShoppingCartPresenter(presenter);
            }, 500L));
        }
    }

    /**
     * The money scale comes first; the adapter gets the same values, so it must already exist.
     */
    public void setScale(int totalPriceScale, int quantityScale) {
        qtyScale = quantityScale;
        moneyScale = totalPriceScale;
        adapter.setScale(totalPriceScale, quantityScale);
    }

    /**
     * Host callbacks: clicks the fragment does not handle itself, conflict handling, and each new
     * product list.
     */
    public interface ProductActionListener {

        void handleProductClick(View view, int position, ProductExtend product);

        /**
         * Off by default, so conflicting products are handled like any other click.
         */
        default boolean isConflictHandling() {
            return false;
        }

        default void handleInfoConflict(View view, int position, ProductExtend product) {
        }

        /**
         * Called after each showProductList with the same list and total, which may be null and 0.
         */
        void onProductListChanged(List<ProductExtend> productList, int total);
    }

    public void setSortOption(ListSelectBean sortOption) {
        this.sortOption = sortOption;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public void setProductActionListener(ProductActionListener listener) {
        this.listener = listener;
    }

}
