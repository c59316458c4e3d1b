/*
 * Lets the user pick offline shopping cart products and apply batch delete, price or quantity
 * edits to them. It embeds OfflineCommonShoppingCartFragment in multi-select mode and keeps the
 * selection in that child's adapter map, which getSelectedProductIds() reads back. Filter and
 * search calls clear the selection and forward to the child. Delete goes through a confirmation
 * dialog to the presenter, while price and quantity open BulkOrderActivity. Each success path ends
 * in onSaveSucceed(), which closes the activity with RESULT_OK. setSearchMode() must be called
 * before initViews().
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.FragmentOfflineShoppingCartMultipleSelectBinding;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.ProductFilterListener;
import selection.ProductPickerListener;

public class OfflineShoppingCartMultipleSelectFragment
        extends HiltInjectableFragment<FragmentOfflineShoppingCartMultipleSelectBinding, MultipleSelectPresenter>
        implements MultipleSelectView, ProductFilterListener, ProductPickerListener, View.OnClickListener {

    @Inject
    OfflineShoppingCartMultipleSelectPresenter presenter;
    @Inject
    OfflineProductManager offlineProductManager;
    /**
     * Holds the size of the last product list the child reported (0 when empty). It serves as the
     * total when all-select is on.
     */
    private int selectCount;
    private OfflineCommonShoppingCartFragment commonShoppingCartFragment;
    /**
     * Read only in initViews(), so calling setSearchMode() after the views are built has no
     * effect.
     */
    private boolean hideBottomBar;

    @Override
    public void setCategory(Category category) {
        // Clears first so that picks from the previous list do not carry over to the new category.
        clearSelection();
        if (commonShoppingCartFragment != null) {
            commonShoppingCartFragment.setCategory(category);
        }
    }

    @Override
    public com.cytatix.operator.pojo.Category getCategory() {
        if (commonShoppingCartFragment != null) {
            return commonShoppingCartFragment.getCategory();
        }
        return null;
    }

    @Override
    public void search(String search) {
        clearSelection();
        commonShoppingCartFragment.setSearchText(search);
    }

    @Override
    public void clear() {
        clearSelection();
        commonShoppingCartFragment.setSearchText("");
    }

    @Override
    protected void beforeInitViews() {

    }

    @Override
    protected void initViews() {
        commonShoppingCartFragment = (OfflineCommonShoppingCartFragment) getChildFragmentManager()
                .findFragmentById(R.id.common_shopping_cart_fragment);
        commonShoppingCartFragment.setMultiSelect(true);
        // In search mode the child is switched into search mode, and this fragment hides its
        // bottom bar and action bar.
        commonShoppingCartFragment.setSearchMode(hideBottomBar);
        if (hideBottomBar) {
            binding.llBottom.setVisibility(View.GONE);
            binding.simpleTextActionBar.setVisibility(View.GONE);
        }
        AuthorityUtils.applyVisibility(3, 512L,
                binding.tvBatchUpdatePrice);
    }

    private void clearSelection() {
        OfflineShoppingCartAdapter adapter = commonShoppingCartFragment.getAdapter();
        // Emptying the map works in both modes: with all-select off it drops chosen ids, and with
        // it on it drops exclusions. Unchecking a checked box then re-enters onSelectAllChanged.
        adapter.getSelectProductIds().clear();
        updateSelectCount(0);
        binding.cbAllSelect.setChecked(false);
    }

    private void updateSelectCount(int count) {
        // Refreshes the child's adapter so the checkmarks match the map before the count label
        // changes.
        commonShoppingCartFragment.refreshAdapter();
        binding.tvSelectCount.setText(String.valueOf(count));
    }

    @Override
    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        OfflineShoppingCartAdapter adapter = commonShoppingCartFragment.getAdapter();
        // Clears the map before leaving. RESULT_OK tells the activity's caller that the save
        // succeeded.
        adapter.getSelectProductIds().clear();
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().onBackPressed();
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llAllSelect, binding.tvBatchUpdateQty,
                binding.tvBatchUpdatePrice, binding.tvBatchDel
        );
        binding.simpleTextActionBar.setRightOnClickListener(this::onSearchClick);
        commonShoppingCartFragment.setListener(new OfflineCommonShoppingCartFragment.ShoppingCartListener() {
            @Override
            public void onProductsChanged(List<OfflineProductExtend> products) {
                // Reset first so that an empty list leaves the all-selected total at 0.
                selectCount = 0;
                if (products == null || products.isEmpty()) {
                    binding.llBottom.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.llEmpty.setVisibility(View.GONE);
                selectCount = products.size();
            }

            @Override
            public void onItemClick(View view, int position, OfflineProductExtend product) {
                OfflineShoppingCartAdapter adapter = commonShoppingCartFragment.getAdapter();
                // The map's meaning depends on the checkbox: with all-select off it holds chosen
                // ids, with it on it holds ids the user excluded. A tap toggles the product's eid
                // in either case.
                if (adapter.getSelectProductIds().get(product.eid) == null) {
                    adapter.getSelectProductIds().put(product.eid, product.eid);
                } else {
                    adapter.getSelectProductIds().remove(product.eid);
                }
                int count = adapter.getSelectProductIds().size();
                // With all-select on, the shown count is the list size minus exclusions. For
                // example, 10 products with 2 tapped shows 8.
                updateSelectCount(binding.cbAllSelect.isChecked() ? selectCount - count : count);
            }
        });


        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        OfflineShoppingCartAdapter adapter = commonShoppingCartFragment.getAdapter();
        if (adapter != null) {
            // Toggling all-select wipes earlier picks or exclusions, so switching it on and then
            // off leaves nothing selected.
            adapter.getSelectProductIds().clear();
            adapter.setSelectAll(isChecked);
            updateSelectCount(isChecked ? selectCount : 0);
        } else {
            // With no adapter yet, the checkbox is forced back off. The nested listener call stops
            // because setting an unchanged value fires nothing.
            binding.cbAllSelect.setChecked(false);
        }
    }

    private void onSearchClick(Object o) throws Exception {
        // Drops any selection before opening the search screen, the same as the other filter
        // changes do.
        clearSelection();
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT, 0);
    }


    @Override
    public void setSearchMode(boolean hideBottomBar) {
        this.hideBottomBar = hideBottomBar;
    }

    @Override
    public void setSearchKeys(List<SearchKey> searchKeys) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A successful result from a screen this fragment started is handled like a successful
            // delete: clear the selection, set RESULT_OK and leave.
            onSaveSucceed();
        }
    }

    @Override
    public void onProductSelected(ProductExtend productExtend) {

    }

    @Override
    public void onClick(View v) {
        // The all-select row only flips the checkbox; onSelectAllChanged does the real work.
        if (v.getId() == R.id.ll_all_select) {
            binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
            return;
        }

        List<String> products = getSelectedProductIds();
        // Every batch action needs at least one id. In all-select mode with every product tapped
        // off, this list is empty as well.
        if (products.isEmpty()) {
            showToastRes(R.string.choose_product);
            return;
        }

        switch (v.getId()) {
            case R.id.tv_batch_del:
                showBatchDeleteDialog(products);
                break;
            case R.id.tv_batch_update_price:
                openBulkOrder(products, false);
                break;
            case R.id.tv_batch_update_qty:
                // products with status flag 4 do not allow batch quantity updates
                for (String pid : products) {
                    Product p = offlineProductManager.getProductByKey(pid);
                    // A single flagged product rejects the whole batch before BulkOrderActivity
                    // opens. Ids the product manager cannot find are let through.
                    if (p != null && (p.productStatus & 4L) != 0L) {
                        showToastRes(R.string.batch_update_product_error_hint);
                        return;
                    }
                }
                openBulkOrder(products, true);
                break;
            default:
                break;
        }
    }

    private void openBulkOrder(List<String> productIds, boolean qtyOrPrice) {
        // qtyOrPrice is true for the quantity button and false for the price button.
        BulkOrderActivity.startForBatch(this, productIds, true, qtyOrPrice, true);
    }

    /**
     * 弹出批量删除提示框
     */
    private void showBatchDeleteDialog(List<String> products) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(getString(R.string.batch_del_hint))
                .build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onConfirmClick(View v) {
                // The presenter calls onSaveSucceed() only after the delete succeeds. Cancelling
                // the dialog leaves the selection unchanged.
                mPresenter.batchDelete(products);
            }
        });
        dialog.show();
    }

    /**
     * 获取 需要操作的商品 id
     *
     * @return id 数组
     */
    private List<String> getSelectedProductIds() {
        List<String> ids = new ArrayList<>();
        OfflineShoppingCartAdapter adapter = commonShoppingCartFragment.getAdapter();
        // With all-select off, the result is the map's values. With it on, the result is every
        // listed product not in the map; for example, products a, b and c with b excluded give [a,
        // c].
        if (!binding.cbAllSelect.isChecked()) {
            for (String key : adapter.getSelectProductIds().keySet()) {
                ids.add(adapter.getSelectProductIds().get(key));
            }
        } else {
            for (OfflineProductExtend product : adapter.getData()) {
                if (adapter.getSelectProductIds().get(product.eid) == null) {
                    ids.add(product.eid);
                }
            }
        }
        return ids;
    }

    @Override
    protected MultipleSelectPresenter createPresenter() {
        // Returns the field-injected presenter, so this must run after onAttach has performed
        // injection.
        return presenter;
    }

    @Override
    protected FragmentOfflineShoppingCartMultipleSelectBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentOfflineShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }
}
