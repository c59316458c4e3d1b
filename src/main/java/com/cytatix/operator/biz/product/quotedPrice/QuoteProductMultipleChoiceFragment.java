/*
 * Multi-select product picker for quoting. It shows a child ProductListFragment2 with a
 * MultiSelectAdapter; tapping a row toggles the product both in selectedProducts and in the order
 * cache list that QuoteCartFragment receives. beforeInitViews reads module, record mode and the
 * serialized page request from the activity intent and adds cart and customer ids from the
 * shopping cart. onStart builds the list once and restores the selection every time. Category and
 * search callbacks rewrite the shared pageRequest and push it to the list.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.MultiSelectAdapter;
import com.cytatix.operator.databinding.FragmentQuoteProductMultipleChoiceBinding;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.QuoteOrderCache;
import com.cytatix.operator.pojo.QuoteProductCache;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import selection.ProductFilterListener;
import selection.ProductPickerListener;

public class QuoteProductMultipleChoiceFragment extends Hilt_QuoteProductMultipleChoiceFragment<FragmentQuoteProductMultipleChoiceBinding, QuoteProductMultipleChoicePresenter> implements ProductFilterListener, ProductPickerListener {
    @Inject
    QuoteProductMultipleChoicePresenter presenter;
    @Inject
    ManagerRegistry cartManager;
    private MultiSelectAdapter adapter;
    private boolean selectAllEnabled;
    private ProductListFragment2 productListFragment;
    /**
     * Selection keyed by productId, kept in step with orderCache.productCacheList by toggleProduct
     * and selectAll.
     */
    private final LongSparseArray<Product> selectedProducts = new LongSparseArray<>();
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            ProductExtend productExtend = QuoteProductMultipleChoiceFragment.this.adapter.getItem(position);
            if (productExtend == null) {
                return;
            }
            if (productExtend.product.sysStatus == 1) {
                return;
            }
            if (view.getId() == R.id.root) {
                QuoteProductMultipleChoiceFragment.this.toggleProduct(productExtend, position);
            }
        }
    };
    private int module;
    private Category selectedCategory;
    /**
     * Recorded from selectedProducts.size() after each change; getSelectedCount reads this field
     * rather than the map.
     */
    private int selectedCount;
    /**
     * One request object mutated in place by buildRequest, search and setSearchKeys and handed to
     * the list each time.
     */
    private ProductPageRequest pageRequest;
    private boolean recordMode;
    private QuoteOrderCache orderCache;
    private String searchText;

    /**
     * Resets category, flag and stock filters on the shared request (search text is kept) and then
     * applies at most one filter chosen by the category id.
     */
    private ProductPageRequest buildRequest(Category category) {
        this.pageRequest.categoryIds.clear();
        ProductPageRequest productPageRequest = this.pageRequest;
        productPageRequest.category = 0L;
        productPageRequest.openFlag = 0L;
        productPageRequest.closeFlag = 0L;
        productPageRequest.stockStatus = 0;
        int module = this.module;
        // Modules 1 and 6 get combineType 0, every other module 1; category 64 below can still
        // override it.
        productPageRequest.combineType = (module == 1 || module == 6) ? 0 : 1;
        if (category == null) {
            return this.pageRequest;
        }
        // Example: id 150 sets category 1 and categoryIds [150]; id -1 copies -1 into category; id
        // -3 sets stockStatus 1; id 64 sets combineType 2; ids with no case, such as 5, add no
        // filter.
        if (category.categoryId > 100) {
            this.pageRequest.category = 1L;
            this.pageRequest.categoryIds.add(Long.valueOf(category.categoryId));
        } else if (category.categoryId == -1) {
            this.pageRequest.category = category.categoryId;
        } else {
            switch ((int) category.categoryId) {
                case -3:
                    this.pageRequest.stockStatus = 1;
                    break;
                case -2:
                    this.pageRequest.stockStatus = -1;
                    break;
                case 0:
                    this.pageRequest.closeFlag = 1L;
                    break;
                case 1:
                    this.pageRequest.openFlag = 1L;
                    break;
                case 2:
                    this.pageRequest.openFlag = 2L;
                    break;
                
                case 64:
                    this.pageRequest.combineType = 2;
                    break;
            }
        }
        return this.pageRequest;
    }

    /**
     * Creates the cache and its list when missing, so callers can iterate or add without null
     * checks.
     */
    private QuoteOrderCache ensureOrderCache(boolean create) {
        if (orderCache == null) {
            orderCache = new QuoteOrderCache();
        }
        if (orderCache.productCacheList == null) {
            orderCache.productCacheList = new ArrayList<>();
        }
        return orderCache;
    }

    private void initList() {
        // Found by layout id in the child fragment manager, so the layout must be inflated;
        // onStart calls this only while the field is null.
        this.productListFragment = (ProductListFragment2) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        this.adapter = new MultiSelectAdapter(this.module);
        this.adapter.setOnItemChildClickListener(this.itemChildClickListener);
        this.adapter.setSelectedProducts(this.selectedProducts);
        this.productListFragment.setAdapterWithHeader(this.adapter);
        this.productListFragment.setFilterLocked(true);
        this.productListFragment.setPrintFlag(this.selectAllEnabled);
        this.productListFragment.setFilterListener(new ProductListFragment2.FilterChangeListener() {
            @Override
            public void onFilterTypeChanged(int type) {
            }

            @Override
            public void onSelectionChanged() {
                QuoteProductMultipleChoiceFragment.this.updateSelectionCount();
            }
        });
        // Record mode loads a custom product set with the same request instead of a normal
        // refresh.
        if (!this.recordMode) {
            this.productListFragment.refreshListData(this.pageRequest);
        } else {
            this.productListFragment.loadCustomProducts(this.pageRequest);
        }
    }

    private void restoreSelection() {
        // put replaces entries with the same id, so running this on every onStart does not inflate
        // the count.
        for (QuoteProductCache cache : ensureOrderCache(true).productCacheList) {
            this.selectedProducts.put(cache.product.productId, cache.product);
        }
        this.selectedCount = this.selectedProducts.size();
        updateSelectionCount();
        this.adapter.notifyDataSetChanged();
    }

    private void toggleProduct(ProductExtend productExtend, int position) {
        // Walks backwards so a removal does not shift the next unchecked entry; every cached entry
        // for this product is dropped first, leaving it at most once in the list.
        for (int index = getOrderCache().productCacheList.size() - 1; index >= 0; index--) {
            QuoteProductCache cache = getOrderCache().productCacheList.get(index);
            if (cache.product.productId == productExtend.product.productId) {
                getOrderCache().productCacheList.remove(cache);
            }
        }
        // An already selected product is deselected and stays out of the cache; otherwise it is
        // selected and a fresh cache entry is built.
        if (this.selectedProducts.get(productExtend.product.productId) != null) {
            this.selectedProducts.remove(productExtend.product.productId);
        } else {
            this.selectedProducts.put(productExtend.product.productId, productExtend.product);
            QuoteProductCache cache = new QuoteProductCache();
            cache.product = productExtend.product;
            Product product = cache.product;
            int unitIndex = product.productDefaultUnitIndex;
            // An out-of-range default falls back to the first unit; e.g. default index 3 with two
            // units uses unit 0.
            if (unitIndex >= product.unitList.size()) {
                unitIndex = 0;
            }
            Product.Unit.Price price = productExtend.product.unitList.get(unitIndex).priceList.get(ProductUtils.getSelectedIndex());
            // Products with status flag 0x80 get no preset quote.
            boolean noPresetQuote = (productExtend.product.productStatus & 0x80L) != 0;
            if (!noPresetQuote) {
                cache.quote = price.price;
            }
            // Index 0 puts the newest pick at the front of the cached list.
            getOrderCache().productCacheList.add(0, cache);
        }
        refreshSelectionState();
        this.selectedCount = this.selectedProducts.size();
        updateSelectionCount();
        // Only the tapped row is redrawn.
        this.adapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void onProductSelected(ProductExtend productExtend) {
        this.pageRequest.updateSearchImageParameter(productExtend);
        // With exactly one included id the product is shown at once as a one-item result;
        // otherwise the updated request is reissued.
        if (this.pageRequest.includeIds == null || this.pageRequest.includeIds.size() != 1) {
            this.productListFragment.prepareRequest(this.pageRequest, true);
        } else {
            this.productListFragment.onDataLoaded(Collections.singletonList(productExtend), false, 1.0d, true);
        }
    }

    @Override
    public void setSearchKeys(List<SearchKey> list) {
        // A null list gives an empty searchKey list, never null.
        List<String> arrayList = new ArrayList<>();
        if (list != null) {
            for (SearchKey searchKey : list) {
                arrayList.add(searchKey.searchKey);
            }
        }
        this.pageRequest.searchKey = arrayList;
    }

    /**
     * Both list interfaces offer search; here it is the typed-text search.
     */
    @Override
    public void search(String text) {
        onSearchTextChanged(text);
    }

    @Override
    public void onSearchTextChanged(String text) {
        // Text is stored in the fragment, the adapter and the request before the request is pushed
        // to the list.
        resetSearchState();
        this.searchText = text;
        this.adapter.setSearchText(text);
        this.pageRequest.searchText = text;
        this.productListFragment.setRequest(this.pageRequest);
    }

    public void finishWithResult(int resultCode, boolean shouldShowToast) {
        if (shouldShowToast) {
            showToastRes(R.string.save_succeed);
        }
        // RESULT_OK on the host activity also lets its own caller finish through the same
        // onActivityResult path.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult(0, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is built once; later onStart calls only restore the selection.
        if (this.productListFragment == null) {
            initList();
        }
        restoreSelection();
    }

    public void selectAll(boolean select) {
        this.selectedProducts.clear();
        // Both selection stores and the count are emptied whatever select is; the adapter keeps
        // its own select-all state.
        getOrderCache().productCacheList.clear();
        this.selectedCount = 0;
        this.adapter.selectAll(select);
        this.adapter.notifyDataSetChanged();
        updateSelectionCount();
    }

    @Override
    public void setCategory(Category category) {
        this.selectedCategory = category;
        this.pageRequest = buildRequest(category);
        // With a category or non-empty search text, the gap view is hidden (8 is View.GONE) and
        // the list reloads; with neither, only resetSearchState runs and no reload happens.
        if (category != null || !TextUtils.isEmpty(this.searchText)) {
            binding.gap.setVisibility(8);
            this.productListFragment.refreshListData(this.pageRequest);
            return;
        }
        resetSearchState();
    }

    private QuoteOrderCache getOrderCache() {
        return ensureOrderCache(false);
    }

    private void onSelectAllClick(View view) {
        // Toggling the checkbox fires its change listener, so a row click and a direct checkbox
        // tap both end in selectAll.
        binding.cbAllSelect.toggle();
    }

    private void onSelectAllChecked(CompoundButton compoundButton, boolean isChecked) {
        selectAll(isChecked);
    }

    private void onQuoteCartClick(View view) {
        QuoteCartFragment cart = new QuoteCartFragment();
        // The dialog receives this same cache instance, so its changes show here when
        // restoreSelection runs.
        cart.orderCache = getOrderCache();
        cart.showNow(hostActivity.getSupportFragmentManager(), "quoteCartFragment");
    }

    private void resetSearchState() {
    }

    private void refreshSelectionState() {
    }

    private void updateSelectionCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    @Override
    protected void beforeInitViews() {
        Intent intent = requireActivity().getIntent();
        this.module = intent.getIntExtra("module", -1);
        this.recordMode = intent.getBooleanExtra("Record", false);
        // A null request stops setup before cart and customer ids are filled in.
        this.pageRequest = (ProductPageRequest) SerializeUtils.deserialize(intent.getByteArrayExtra("product_list_request"));
        if (this.pageRequest == null) {
            return;
        }
        ShoppingCart shoppingCart = this.cartManager.getPurchaseManager().getShoppingCart();
        if (shoppingCart == null) {
            // Without a shopping cart the host activity is closed.
            requireActivity().finish();
            return;
        }
        ProductPageRequest productPageRequest = this.pageRequest;
        productPageRequest.cartId = shoppingCart.cartId;
        // Visitor carts send customer id 0.
        productPageRequest.customerId = shoppingCart.isVisitor() ? 0 : shoppingCart.customerId;
    }

    @Override
    protected void initViews() {
        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChecked);
    }

    @Override
    protected void afterInitViews() {
        binding.llAllSelect.setOnClickListener(this::onSelectAllClick);
        binding.llQuoteCart.setOnClickListener(this::onQuoteCartClick);
    }

    @Override
    public Category getCategory() {
        return this.selectedCategory;
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        this.selectAllEnabled = enabled;
    }

    @Override
    protected FragmentQuoteProductMultipleChoiceBinding createBinding(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return FragmentQuoteProductMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected QuoteProductMultipleChoicePresenter createPresenter() {
        return this.presenter;
    }

    @Override
    public void clear() {
        // With a category the text becomes an empty string, otherwise null; either way the request
        // is pushed to the list again.
        onSearchTextChanged(getCategory() != null ? "" : null);
    }

    public int getSelectedCount() {
        // With select-all checked, rows toggled afterwards are subtracted from the list total;
        // e.g. total 50 with 3 toggled rows gives 47.
        if (binding.cbAllSelect.isChecked()) {
            return (int) (this.productListFragment.getListTotal() - ((double) this.selectedCount));
        }
        return this.selectedCount;
    }
}
