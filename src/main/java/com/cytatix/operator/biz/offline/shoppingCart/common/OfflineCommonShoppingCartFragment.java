/*
 * Lists the products in the offline cart with pull-to-refresh, a sort popup and an optional spec
 * detail dialog per row. The injected presenter loads products by search text and category and
 * calls showProducts, which updates the count header, any open spec dialog and the host listener.
 * Callers set search mode and multi-select before the views are built, then change the category or
 * search text, and each change reloads. In search mode the first load is skipped, and results with
 * neither category nor text are shown as empty.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import app.callback.TaskDispatcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenterImpl;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.databinding.FragmentCommonShoppingCartBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;
import com.cytatix.operator.widget.specDetailDialog.OfflineOrderSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;

import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import selection.SelectableItem;
import selection.SelectOption;

public class OfflineCommonShoppingCartFragment
    extends HiltBaseFragment<FragmentCommonShoppingCartBinding, OfflineCommonShoppingCartPresenter>
    implements
    OfflineCommonShoppingCartView, View.OnClickListener {

    /**
     * Filled by the members injector during onAttach and returned by createPresenter, so
     * createPresenter must run after attach.
     */
    @Inject OfflineCommonShoppingCartPresenterImpl injectedPresenter;

    private OfflineShoppingCartAdapter adapter;
    private MixedSelectPopupWindow filterPopup;
    /**
     * Must be set before initViews to skip the first load; showProducts also reads it.
     */
    private boolean searchMode;
    private String searchText;
    private Category category;
    /**
     * Copied to the adapter only in initViews, so setMultiSelect after that does not reach an
     * existing adapter.
     */
    private boolean multiSelect;

    private OfflineOrderSpecListAdapter specAdapter;
    private SpecDetailDialog specDialog;
    private ShoppingCartListener listener;

    @Override
    protected FragmentCommonShoppingCartBinding createBinding(LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with getLayoutInflater, which returns the wrapped inflater, rather than the
        // passed one; the view is not attached to container.
        return FragmentCommonShoppingCartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void beforeInitViews() {}

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(
            new ListDividerDecoration(com.cytatix.operator.R.drawable.h_line_d4d4d4_left_15dp, true));
        // Starts with no data; rows arrive through showProducts.
        adapter = new OfflineShoppingCartAdapter(com.cytatix.operator.R.layout.adapter_shopping_cart_item, null);
        adapter.setMultipleSelect(multiSelect);
        binding.recyclerView.setAdapter(adapter);
        // initFilterPopup reads the presenter's sort items, so the presenter must exist by this
        // point.
        initFilterPopup();
        initRefresh();
        if (!searchMode) {
            loadProducts();
        }
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llFilter);
        // A click on the spec detail view opens a dialog for that product; every other click goes
        // to the listener, if one is set.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            OfflineProductExtend productExtend = adapter.getItem(position);
            if (productExtend == null) {
                return;
            }
            if (view.getId() == com.cytatix.operator.R.id.tv_spec_detail) {
                // The spec adapter is created once and reused; showProducts later refreshes it by
                // its stored position.
                if (specAdapter == null) {
                    specAdapter = new OfflineOrderSpecListAdapter(adapter.getPresenter());
                }
                specAdapter.setProductExtend(productExtend, position, screenWidth, screenHeight);
                ProductExtend dialogExtend = new ProductExtend();
                dialogExtend.product = productExtend.product;
                dialogExtend.saleProduct = productExtend.saleProduct;
                // Each click builds a new dialog, and specDialog keeps only the latest one for
                // showProducts to update.
                specDialog = new SpecDetailDialog(getActivity(), dialogExtend, screenWidth,
                    screenHeight);
                specDialog.setRecyclerAdapter(specAdapter);
                specDialog.show();
            } else {
                if (listener != null) {
                    listener.onItemClick(view, position, productExtend);
                }
            }
        });
    }

    private void initRefresh() {
        binding.ptrLayout.setEnableLoadMore(false);
        binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefreshed(refreshLayout));
    }

    private void onRefreshed(RefreshLayout refreshLayout) {
        // When the host is SaleActivity, it is notified with a null argument before the list
        // reloads.
        if (getActivity() instanceof SaleActivity) {
            SaleActivity activity = (SaleActivity) getActivity();
            activity.onShoppingCartProductUpdate(null);
        }
        loadProducts();
    }

    public OfflineShoppingCartAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected OfflineCommonShoppingCartPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.cytatix.operator.R.id.ll_filter) {
            if (filterPopup != null) {
                filterPopup.show(getActivity(), binding.llFilter);
            }
        }
    }

    @Override
    public void showProducts(List<OfflineProductExtend> products) {
        finishRefresh();
        // In search mode with neither category nor text, any results are dropped so the list and
        // header show as empty.
        if (searchMode && category == null && TextUtils.isEmpty(searchText)) {
            products = null;
        }
        if (products != null && products.size() > 0) {
            binding.line.setVisibility(View.VISIBLE);
            binding.rlFilter.setVisibility(View.VISIBLE);
            // The header shows the product count, e.g. 5 products fill the together string with
            // "5".
            binding.tvProductCount
                .setText(String.format(getString(R.string.together), String.valueOf(products.size())));
        } else {
            binding.line.setVisibility(View.GONE);
            binding.rlFilter.setVisibility(View.GONE);
        }
        adapter.setNewData(products);
        // 更新规格价格列表
        if (products != null && specAdapter != null) {
            // If the spec list's stored position is still in range, e.g. 3 with 5 products, that
            // product is re-bound and the dialog's sale info refreshed; at 5 with 5 products the
            // old product stays.
            int position = specAdapter.getPosition();
            if (position < products.size()) {
                OfflineProductExtend productExtend = products.get(position);
                specAdapter.setProductExtend(productExtend, position, screenWidth, screenHeight);
                specAdapter.notifyDataSetChanged();
                if (specDialog != null) {
                    specDialog.updateSaleInfo(productExtend.saleProduct);
                }
            }
        }

        if (listener != null) {
            listener.onProductsChanged(products);
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void finishRefresh() {
        // A zero delay ends both indicators at once; load-more is already disabled in initRefresh.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    public void showFilterList() {
        if (filterPopup != null) {
            // Rebuilds the sort items from the presenter each time, so the label and popup follow
            // the cart's current sort key.
            List<SelectOption> selectOptions = presenter.getSortItems();
            for (SelectOption item : selectOptions) {
                if (item.getSelected()) {
                    binding.tvFilter
                        .setText(String.format(getString(R.string.product_filter), item.getTitle()));
                    break;
                }
            }
            filterPopup.setData(selectOptions);
        }
    }

    public void initFilterPopup() {
        // Built only once; later calls leave an existing popup untouched.
        if (filterPopup == null) {
            filterPopup = new MixedSelectPopupWindow<>(getContext(), null);
            filterPopup.setSelectListener((index, option) -> onFilterSelected(index, option));
            List<SelectOption> selectOptions = presenter.getSortItems();
            for (SelectOption item : selectOptions) {
                if (item.getSelected()) {
                    binding.tvFilter
                        .setText(String.format(getString(R.string.product_filter), item.getTitle()));
                    break;
                }
            }
            filterPopup.setData(selectOptions);
        }
    }

    private void onFilterSelected(int position, SelectableItem item) {
        binding.tvFilter
            .setText(String.format(getString(R.string.product_filter), item.getTitle()));
        // The cast relies on every option given to the popup being a ListSelectBean, as
        // getSortItems produces.
        presenter.saveSortOrder((ListSelectBean) item);
    }

    public void bindShoppingCartPresenter(OfflineShoppingCartPresenterImpl shoppingCartPresenter) {
        // If the views are not built yet, this retries once after 500 ms on the main thread; if
        // the adapter is still null then, the presenter is not applied.
        if (adapter != null) {
            adapter.setShoppingCartPresenter(shoppingCartPresenter);
        } else {
            addDisposable(
                TaskDispatcher.getInstance().scheduleOnMain(() -> applyShoppingCartPresenter(shoppingCartPresenter), 500));
        }
    }

    private void applyShoppingCartPresenter(OfflineShoppingCartPresenterImpl shoppingCartPresenter) {
        if (adapter != null) {
            adapter.setShoppingCartPresenter(shoppingCartPresenter);
        }
    }

    public void loadProducts() {
        presenter.loadProducts(searchText, category);
    }

    public void setSearchMode(boolean isSearchMode) {
        this.searchMode = isSearchMode;
    }

    public void setCategory(Category category) {
        // Reloads at once, even in search mode.
        this.category = category;
        loadProducts();
    }

    public Category getCategory() {
        return category;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        // The adapter must already exist, so this can only be called after initViews.
        adapter.setSearchText(searchText);
        loadProducts();
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setListener(ShoppingCartListener listener) {
        this.listener = listener;
    }

    /**
     * onProductsChanged gets the same list that was shown, which may be null; onItemClick gets
     * clicks on anything but the spec detail view.
     */
    public interface ShoppingCartListener {

        void onProductsChanged(List<OfflineProductExtend> products);

        void onItemClick(View view, int position, OfflineProductExtend item);
    }
}
