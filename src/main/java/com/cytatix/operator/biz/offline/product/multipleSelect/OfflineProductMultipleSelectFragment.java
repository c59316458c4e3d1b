/*
 * Adds multi-select and batch ordering on top of a child OfflineProductListFragment. Selection
 * lives in the child adapter's LongSparseArray of product ids and is read two ways. With select
 * all unchecked it holds the chosen ids; with it checked it holds the excluded ones. Both the
 * shown count and the submitted ids follow that rule. Search, clear and category changes reset the
 * selection before passing through to the child. Wiring to the adapter waits until the child has
 * built it. Submitting validates the ids and opens BulkOrderActivity with them.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.databinding.FragmentOfflineProductMultipleChoiceBinding;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.ProductFilterListener;
import selection.ProductPickerListener;

public class OfflineProductMultipleSelectFragment
        extends HiltOfflineProductFragment<FragmentOfflineProductMultipleChoiceBinding, OfflineProductPresenter>
        implements ProductFilterListener, ProductPickerListener, View.OnClickListener {
    /**
     * Returned by createPresenter, so injection must have set it before the base class asks for a
     * presenter.
     */
    @Inject
    MultipleSelectPresenter multipleSelectPresenter;

    @Inject
    OfflineProductManager productManager;
    /**
     * Used on submit to reject products already in the offline cart.
     */
    @Inject
    OfflineOrderManager cartManager;
    /**
     * Looked up in initViews; search, clear, category and count updates all forward to it.
     */
    private OfflineProductListFragment productListFragment;

    //商品列表适配器
    private OfflineProductListAdapter productAdapter;
    //控制底部布局是否隐藏
    private boolean bottomHidden;

    @Override
    protected FragmentOfflineProductMultipleChoiceBinding createBinding(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentOfflineProductMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OfflineProductPresenter createPresenter() {
        return multipleSelectPresenter;
    }

    @Override
    protected void beforeInitViews() {

    }

    @Override
    protected void initViews() {

        // setSearchMode must be called before initViews for this to take effect; the same flag is
        // handed to the child.
        if (bottomHidden) {
            binding.llBottom.setVisibility(View.GONE);
        }

        // Cast to OfflineProductListFragment, so the child fragment registered under
        // product_list_fragment must exist by the time initViews runs.
        productListFragment = (OfflineProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);

        productListFragment.setSearchMode(bottomHidden);

        scheduleSetup();
    }

    private void scheduleSetup() {
        // Posted on the select-all checkbox to run after 50 ms on the main thread;
        // setupProductList reposts itself until the child adapter exists.
        binding.cbAllSelect.postDelayed(this::setupProductList,50);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llAllSelect, binding.tvOrderPlacing);
        // setChecked from code also fires this listener whenever the state changes, so both the
        // row click and resetSelection reach selectAll.
        binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
    }

    @Override
    public void search(String keyword) {
        // Shows the bottom bar even when setSearchMode had hidden it.
        binding.llBottom.setVisibility(View.VISIBLE);
        // Cleared before the child searches so ids from the old results do not carry over.
        resetSelection();
        productListFragment.search(keyword);
    }

    private void resetSelection() {
        // Uses productAdapter, so this is valid only after setupProductList has assigned it.
        productAdapter.getSelectProductIds().clear();
        updateSelectCount(0);
        // If the box was checked, unchecking fires selectAll(false) through the listener, which
        // clears the ids again and turns off the adapter's select-all.
        binding.cbAllSelect.setChecked(false);
    }

    @Override
    public void onProductSelected(ProductExtend extend) {

    }

    @Override
    public void clear() {
        binding.llBottom.setVisibility(View.GONE);
        resetSelection();
        productListFragment.clear();
    }

    @Override
    public void setCategory(Category category) {
        resetSelection();
        productListFragment.setCategory(category);
    }

    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public void setSearchMode(boolean showPrint) {
        this.bottomHidden = showPrint;
    }

    @Override
    public void setSearchKeys(List<SearchKey> searchKeys) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_all_select) {
            // Toggling the box reaches selectAll through its change listener.
            binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
        } else if (id == R.id.tv_order_placing) {
            submitBatchOrder();
        }
    }

    private void submitBatchOrder() {
        // Checks run in order, and the first failure shows its toast and stops. The order is: no
        // ids; more than 200 ids (200 passes, 201 fails); then, for each id in list order, whether
        // it is already in the offline cart or carries the status bit.
        List<Long> batchProductIds = getSelectedProductIds();
        if (batchProductIds.isEmpty()) {
            showToastRes(R.string.choose_product);
            return;
        }
        if (batchProductIds.size() > 200) {
            showToastRes(R.string.batch_order_placing_error_hint1);
            return;
        }
        for (Long id : batchProductIds) {
            if (cartManager.findProductExtend(String.valueOf(id)) != null) {
                showToastRes(R.string.batch_order_placing_error_hint);
                return;
            }
            // A product missing from the manager passes this check.
            Product product = productManager.getProductByKey(String.valueOf(id));
            // status bit 4 marks products that can't be batch ordered
            if (product != null && (product.productStatus & 4L) != 0L) {
                showToastRes(R.string.orders_for_multiple_specifications_are_not_allowed);
                return;
            }
        }
        // Only the checked ids go into the request.
        BatchOrderReq req = new BatchOrderReq();
        req.ids = batchProductIds;
        BulkOrderActivity.startForBatchOffline(this, req, true);
    }

    private List<Long> getSelectedProductIds() {
        List<Long> selectedProductIds = new ArrayList<>();
        // Keys and values are both the product id, as toggleItemSelection stores them.
        LongSparseArray<Long> selectProductId = productAdapter.getSelectProductIds();
        if (!binding.cbAllSelect.isChecked()) {
            //获取选中的商品列表
            int size = selectProductId.size();
            for (int i = 0; i < size; i++) {
                // Values come out in ascending id order, as LongSparseArray keeps its keys sorted.
                selectedProductIds.add(selectProductId.valueAt(i));
            }
        } else {
            //获取未选中的商品列表
            for (Product p : productAdapter.getData()) {
                // With select all on, the array lists exclusions: for adapter data with ids 1, 2
                // and 3 and id 2 excluded, the result is 1 and 3.
                Long productId = selectProductId.get(p.productId);
                if (productId == null) {
                    selectedProductIds.add(p.productId);
                }
            }
        }
        return selectedProductIds;
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        selectAll(isChecked);
    }

    private void setupProductList() {
        // Polls every 50 ms through scheduleSetup until the child has its adapter.
        if(productListFragment.getAdapter() == null) {
            scheduleSetup();
        }else {
            // Once ready, the child is put in multi-select mode and given a SelectionListener, and
            // item clicks are routed to toggleItemSelection.
            productListFragment.setMultipleSelectMode(true);
            productListFragment.setListener(new SelectionListener(this));

            productAdapter = productListFragment.getAdapter();
            productAdapter.setOnItemClickListener((adapter, view, position) -> toggleItemSelection(adapter, view, position));
        }
    }

    private void selectAll(boolean isChecked) {
        // Changing select all drops every explicit choice, because the meaning of the id set flips
        // between chosen and excluded.
        if (productAdapter != null) {
            productAdapter.getSelectProductIds().clear();
            productAdapter.setSelectAll(isChecked);
            updateSelectCount(isChecked ? productAdapter.getItemCount() : 0);
        } else {
            // Before the adapter exists the box is forced back to unchecked; that change re-enters
            // here with false and stops, since the box is already unchecked.
            binding.cbAllSelect.setChecked(false);
        }
    }

    private void toggleItemSelection(BaseQuickAdapter adapter, View view, int position) {
        Product product = productAdapter.getItem(position);
        // Returns without change when no product is at the clicked position.
        if (product == null) {
            return;
        }
        // A click adds or removes the id whichever way select all is set; only the meaning of the
        // set changes.
        if (productAdapter.getSelectProductIds().get(product.productId) == null) {
            productAdapter.getSelectProductIds().put(product.productId, product.productId);
        } else {
            productAdapter.getSelectProductIds().remove(product.productId);
        }
        int selectCount = productAdapter.getSelectProductIds().size();
        // With select all on the set holds exclusions, so 10 items with 3 clicked shows 7;
        // otherwise it shows 3.
        updateSelectCount(binding.cbAllSelect.isChecked() ? productAdapter.getItemCount() - selectCount : selectCount);
    }

    private void updateSelectCount(int selectCount) {
        // Notifies the child through onCartChanged before showing the count.
        productListFragment.onCartChanged();
        binding.tvSelectCount.setText(String.valueOf(selectCount));
    }

    /**
     * Holds the fragment explicitly and reads its binding and adapter directly; it is attached in
     * setupProductList just before productAdapter is assigned.
     */
    static class SelectionListener implements ProductListFragment2.FilterChangeListener {
        final OfflineProductMultipleSelectFragment fragment;

        SelectionListener(OfflineProductMultipleSelectFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFilterTypeChanged(int type) {
            // Any filter type other than 1 reapplies the current select-all state, which also
            // empties the id set.
            if (type != 1) {
                fragment.selectAll(fragment.binding.cbAllSelect.isChecked());
            }
        }

        @Override
        public void onSelectionChanged() {
            // Uses the same count rule as toggleItemSelection: item count minus the set size with
            // select all on, else the set size.
            int selectCount = fragment.productAdapter.getSelectProductIds().size();
            fragment.updateSelectCount(fragment.binding.cbAllSelect.isChecked() ? fragment.productAdapter.getItemCount() - selectCount : selectCount);
        }
    }
}
