/*
 * Shows the stock shopping cart's products with pull-to-refresh, load-more, a sort popup and
 * optional multiple selection. The injected presenter does all loading and calls back into
 * setData, updateProduct, refreshSortOptions and setScale. OnCommonListener receives item clicks,
 * refreshes and each loaded page, while an activity-scoped ChoiceCommonViewModel brings in the
 * select-all flag and carries out the selected products together with the total count.
 * setMultipleChoice and setAutoRefreshDisabled only take effect when called before initViews.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentStockCommonBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;
import com.cytatix.operator.widget.specDetailDialog.StockOrderSpecListAdapter;

import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import menu.OrderSettingBean;
import selection.SelectOption;

public class StockCommonFragment
        extends HiltStockCommonFragment<FragmentStockCommonBinding, StockCommonPresenter> {

    /**
     * Filled during onAttach and returned by createPresenter, so the presenter only exists once
     * the fragment is attached.
     */
    @Inject
    StockCommonPresenter commonPresenter;

    private StockCommonAdapter adapter;
    private StockOrderSpecListAdapter specListAdapter;
    private View footerView;
    private MixedSelectPopupWindow sortPopup;
    private OnCommonListener listener;
    /**
     * Taken from the last setData call; when false, onLoadMore just stops the spinner instead of
     * asking for another page.
     */
    private boolean hasMore = true;
    /**
     * Obtained from the activity, so every fragment in that activity shares one selection state.
     */
    private ChoiceCommonViewModel viewModel;

    /**
     * Total reported by the presenter. It is shown in tvSortNum, published along with the
     * selection, and reduced by one when a row is removed.
     */
    private int count;
    /**
     * Read once when the adapter is constructed in initViews, and also used by setData and
     * onItemClick.
     */
    private boolean multipleChoice = false;
    private boolean autoRefreshDisabled;

    @Override
    protected void beforeInitViews() {
        viewModel = new ViewModelProvider(requireActivity()).get(ChoiceCommonViewModel.class);
    }

    @Override
    protected FragmentStockCommonBinding createBinding(LayoutInflater inflater,
                                                       @Nullable ViewGroup container,
                                                       @Nullable Bundle savedInstanceState) {
        return FragmentStockCommonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockCommonPresenter createPresenter() {
        return commonPresenter;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setListener(OnCommonListener listener) {
        this.listener = listener;
        // If the adapter does not exist yet, afterInitViews attaches the stored listener later.
        if (adapter != null) {
            adapter.setOnCommonListener(listener);
        }
    }

    @Override
    protected void initViews() {
        // Built first because it sets the sort label and the presenter's sort from the preselected
        // option before anything is loaded.
        initSortPopup();

        // Default width passed to the spec adapter and the spec dialog until setScale replaces it.
        screenWidth = 2;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView
                .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Starts with no data; the multipleChoice value is fixed into the adapter at this point.
        adapter = new StockCommonAdapter(R.layout.adapter_stock_shopping_cart_item, null, multipleChoice);
        binding.recyclerView.setAdapter(adapter);
        updateOrderSetting();
        initRefreshLayout();
        // autoRefresh fires onRefresh, which asks the presenter for the first page.
        if (!autoRefreshDisabled) {
            binding.ptrLayout.autoRefresh();
        }
    }

    @Override
    protected void afterInitViews() {

        binding.llSort.setOnClickListener(this::showSortPopup);
        adapter.setOnItemClickListener(this::onItemClick);
        // The observer is bound to this fragment's lifecycle; each new select-all value resets the
        // explicit selection.
        viewModel.getSelectAll().observe(this, this::onSelectAllChanged);

        adapter.setOnCommonListener(listener);

    }

    private void showSortPopup(View view) {
        sortPopup.show(getActivity(), binding.llSort);
    }

    public void initSortPopup() {
        sortPopup = new MixedSelectPopupWindow(getContext(), null);
        sortPopup.setSelectListener((position, data) -> {
            // A user pick passes true so that the presenter also writes the new sort onto the
            // cart.
            updateSortLabel((ListSelectBean) data, true);
        });

        // Preselects the label without notifying the presenter; the cast holds because
        // buildSortOptions creates only ListSelectBean items.
        List<SelectOption> items = presenter.buildSortOptions();
        for (SelectOption data : items) {
            if (data.getSelected()) {
                updateSortLabel((ListSelectBean) data, false);
                break;
            }
        }

        sortPopup.setData(items);
    }

    /**
     * Same selection pass as initSortPopup but reuses the existing popup; the presenter calls this
     * when the cart changes.
     */
    public void refreshSortOptions() {
        List<SelectOption> items = presenter.buildSortOptions();
        for (SelectOption data : items) {
            if (data.getSelected()) {
                updateSortLabel((ListSelectBean) data, false);
                break;
            }
        }
        sortPopup.setData(items);
    }

    private void updateSortLabel(ListSelectBean item, boolean notifyPresenter) {
        // A direction of 1 picks the descending text and any other value the ascending one; for
        // example, direction 2 gives asc_order.
        String desc = getString(item.getSortDirection() == 1 ? R.string.desc_order : R.string.asc_order);
        // Enabled options read as press + title + direction, while the others drop the direction
        // and format the title into product_filter.
        String title = item.isEnabled() ? getString(R.string.press) + item.getTitle() + desc
                : String.format(getString(R.string.product_filter), item.getTitle());
        binding.tvSort.setText(title);
        presenter.setSortBean(item, notifyPresenter);
    }


    private void initRefreshLayout() {
        binding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore).setEnableLoadMore(true);
    }

    public void updateProduct(StockOrderProduct stockOrderProduct, int position, boolean refresh) {
        // In the refresh case the presenter has already removed the row, so the current list is
        // re-applied with the count lowered, for example from 10 to 9.
        if (refresh) {
            setData(adapter.getData(), hasMore, count - 1);
        } else {
            ProductExtend item = adapter.getItem(position);
            if (item != null) {
                item.stockOrderProduct = stockOrderProduct;
                // The "product" payload asks for a partial rebind of that row, and an open spec
                // list is pointed at the updated item.
                adapter.notifyItemChanged(position, "product");
                if (specListAdapter != null) {
                    specListAdapter.setProductExtend(item, position, screenWidth, screenHeight);
                }
            }
        }
    }

    /**
     * Called by the presenter for every page. It stops both spinners, syncs the load-more flag and
     * replaces the adapter data.
     */
    public void setData(List<ProductExtend> datas, boolean hasMore, int count) {
        this.hasMore = hasMore;
        this.count = count;
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        boolean isEmpty = datas.isEmpty();
        if (isEmpty) {
            // An empty result expands the app bar and hides the sort bar.
            binding.appBarLayout.setExpanded(true);
        }
        binding.llSort.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The listener sees the list before the adapter receives it.
        CallbackUtils.ifNotNull(listener, l -> l.onProductsLoaded(datas));
        adapter.setNewData(datas);
        binding.tvSortNum.setText(String.format(getString(R.string.together), String.valueOf(count)));
        // A footer is added only when the list has rows, none is attached yet and single-choice
        // mode is active, and it is taken off again when the list empties. A null footerView skips
        // both cases.
        if (datas.size() > 0 && adapter.getFooterLayoutCount() == 0 && !multipleChoice) {

            CallbackUtils.ifNotNull(footerView, this::addFooter);
        } else if (datas.size() == 0 && adapter.getFooterLayoutCount() > 0) {
            CallbackUtils.ifNotNull(footerView, this::removeFooter);
        }
    }


    private void addFooter(View view) {
        adapter.setFooterView(view);
    }

    private void removeFooter(View view) {
        adapter.removeFooterView(view);
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setAutoRefreshDisabled(boolean autoRefreshDisabled) {
        this.autoRefreshDisabled = autoRefreshDisabled;
    }

    public void finishRefresh() {
        binding.ptrLayout.finishLoadMore().finishRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (this.hasMore) {
            this.presenter.loadData(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Reloads from the first page, then tells the listener that a refresh started.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        this.presenter.loadData(true);
        if (listener != null) {
            listener.onRefresh();
        }

    }

    public void setSearchText(String searchText) {
        // The presenter either reloads or clears the list, depending on whether a search or
        // category filter remains.
        presenter.setSearchText(searchText);
        adapter.setSearchText(searchText);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // getItem returns null for a position outside the data, so stray clicks are ignored.
        ProductExtend item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Conflict handling applies only when the listener reports conflict mode and the product
        // is flagged; it reads item.stockOrderProduct without a null check.
        boolean conflict = listener != null && listener.isConflictMode() && item.stockOrderProduct.isInfoConflict();
        if (conflict) {
            listener.onConflictClick(view, position, item);
        } else {
            if (view.getId() == R.id.tv_spec_detail) {
                // One spec adapter is created on first use and reused, which lets updateProduct
                // and refreshItem update an open dialog.
                if (specListAdapter == null) {
                    specListAdapter = new StockOrderSpecListAdapter(this.listener);
                }
                specListAdapter.setProductExtend(item, position, screenWidth, screenHeight);
                SpecDetailDialog specDialog = new SpecDetailDialog(getActivity(), item, screenWidth, screenHeight);
                specDialog.setRecyclerAdapter(specListAdapter);
                specDialog.show();
            } else {
                CallbackUtils.ifNotNull(this.listener, l -> l.onItemClick(view, position, item));
                // In multiple-choice mode the tapped row's selection is toggled, and the full
                // selected set is published together with the total count.
                if (multipleChoice) {
                    this.adapter.selectProduct(item, position);
                    viewModel.setSelectedProducts(new Pair<>(this.adapter.getSelectedProducts(), count));
                }
            }


        }

    }

    private void onSelectAllChanged(Boolean aBoolean) {
        // Sets the flag first, then empties the explicit selection list, so the published pair
        // carries an empty selection.
        this.adapter.setSelectAll(aBoolean);
        this.adapter.getSelectedProducts().clear();
        refreshAdapter();
        viewModel.setSelectedProducts(new Pair<>(this.adapter.getSelectedProducts(), count));
    }

    /**
     * Drops every ticked product and the select-all state, and publishes the empty selection.
     */
    public void clearAllSelected() {
        onSelectAllChanged(false);
    }

    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
        if (specListAdapter != null) {
            specListAdapter.notifyDataSetChanged();
        }
    }

    public void setScale(int width, int height) {
        // Stored for later spec dialogs and also passed on to the adapter.
        this.screenHeight = height;
        this.screenWidth = width;
        adapter.setScale(width, height);
    }

    public void updateOrderSetting() {
        // Re-reads the scan settings each call; the presenter triggers this whenever the cart
        // reloads its order settings.
        OrderSettingBean orderSettingBean = CorporationManager.getScanSettings();
        adapter.setOrderSettingBean(orderSettingBean);
    }

    public void reloadData() {
        presenter.loadData(true);
    }

    public void onCategoryChanged(Category category) {
        presenter.setCategory(category);
    }

    /**
     * Only onProductsLoaded must be implemented; every other callback defaults to doing nothing,
     * and conflict mode defaults to off.
     */
    public interface OnCommonListener {
        default boolean isConflictMode() {
            return false;
        }

        default void onRefresh() {

        }

        default void onConflictClick(View view, int position, ProductExtend item) {

        }

        default void onItemClick(View view, int position, ProductExtend stockOrderProduct) {

        }

        default void onQuantityChanged(int position, ProductExtend stockOrderProduct, boolean shouldVibration, boolean shouldRefresh) {

        }

        void onProductsLoaded(List<ProductExtend> datas);
    }
}
