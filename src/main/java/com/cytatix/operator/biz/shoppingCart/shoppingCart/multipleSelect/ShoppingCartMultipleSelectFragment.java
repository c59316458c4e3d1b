/*
 * Multi-select shopping cart screen that hosts a child cart fragment in multi-select mode and
 * turns selections into batch quantity, price or delete requests. Taps and the select-all box feed
 * a selection map kept in the cart adapter. The map holds chosen ids normally and excluded ids
 * while select-all is on. buildBatchRequest combines that map with the current search text and
 * category into one request. Quantity and delete requests go through the presenter, while price
 * opens the bulk-order screen directly. A RESULT_OK that comes back closes this screen with a
 * success result.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartAdapter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.databinding.FragmentShoppingCartMultipleSelectBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import selection.ProductFilterListener;

/**
 * 多选购物车
 */

public class ShoppingCartMultipleSelectFragment extends HiltBaseMvpBindingFragment<FragmentShoppingCartMultipleSelectBinding, ShoppingCartMultipleSelectPresenter> implements ProductFilterListener, View.OnClickListener {

    /**
     * Child fragment found in initViews; most methods below assume it is already set.
     */
    private CommonShoppingCartFragment cartFragment;

    /**
     * Total product count last reported by the cart fragment, used as the base count while
     * select-all is on.
     */
    private int selectCount;
    /**
     * When true, the bottom bar and action bar are hidden and the cart auto-refreshes.
     */
    private boolean hideBottomBar;


    @Override
    protected void beforeInitViews() {
    }


    @Override
    protected void initViews() {
        cartFragment = (CommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        cartFragment.setMultipleSelect(true);
        cartFragment.setAutoRefresh(hideBottomBar);
        if (hideBottomBar) {
            binding.llBottom.setVisibility(View.GONE);
            binding.simpleTextActionBar.setVisibility(View.GONE);
        }

        AuthorityUtils.applyVisibility(3, 512L, binding.tvBatchUpdatePrice);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llAllSelect, binding.tvBatchUpdateQty, binding.tvBatchUpdatePrice, binding.tvBatchDel);

        binding.simpleTextActionBar.setRightOnClickListener(arg -> openSearch(arg));
        cartFragment.setProductActionListener(new CommonShoppingCartFragment.ProductActionListener() {
            @Override
            public void handleProductClick(View view, int position, ProductExtend productExtend) {
                ShoppingCartAdapter adapter = cartFragment.getAdapter();
                // Tapping toggles the id in the adapter's selection map, stored with the id as
                // both key and value.
                if (adapter.getSelectProductIds().get(productExtend.saleProduct.saleProductId) == null) {
                    adapter.getSelectProductIds().put(productExtend.saleProduct.saleProductId, productExtend.saleProduct.saleProductId);
                } else {
                    adapter.getSelectProductIds().remove(productExtend.saleProduct.saleProductId);
                }

                int count = adapter.getSelectProductIds().size();
                // With select-all on, the map holds excluded ids, so the shown count is the total
                // minus them: 10 products with 2 tapped off shows 8.
                if (binding.cbAllSelect.isChecked()) {
                    count = selectCount - count;
                }
                updateSelectCount(count);
            }

            @Override
            public void onProductListChanged(List<ProductExtend> list, int count) {
                // Caches the total for select-all counts and shows the empty view instead of the
                // bottom bar when the list is null or empty.
                selectCount = count;
                if (list == null || list.size() <= 0) {
                    binding.llBottom.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                }
            }
        });

        binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
    }

    @Override
    protected FragmentShoppingCartMultipleSelectBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstance) {
        return FragmentShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ShoppingCartMultipleSelectPresenter createPresenter() {
        return new ShoppingCartMultipleSelectPresenter();
    }

    @Override
    public void onClick(View view) {
        // The select-all row only toggles the checkbox, whose listener does the real work.
        if (view.getId() == R.id.ll_all_select) {
            binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
            return;
        }

        List<Long> productIds = getSelectedIds();
        // Nothing is selected when select-all is off with no ids, or when it is on and every
        // product is excluded (5 products with 5 exclusions). Either case shows a hint and stops.
        if ((!binding.cbAllSelect.isChecked() && productIds.size() == 0) || (binding.cbAllSelect.isChecked() && selectCount == productIds.size())) {
            showToastRes(R.string.choose_product);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_batch_update_qty:
                batchUpdate(productIds, true);
                break;
            case R.id.tv_batch_update_price:
                batchUpdate(productIds, false);
                break;
            case R.id.tv_batch_del:
                confirmBatchDelete(productIds);
                break;
        }
    }

    /**
     * If select-all was checked, unchecking it here also fires onSelectAllChanged, which clears
     * the map again and sets the count to zero.
     */
    private void resetSelection() {
        cartFragment.getAdapter().getSelectProductIds().clear();
        updateSelectCount(0);
        binding.cbAllSelect.setChecked(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK delivered here, whatever the request code, is treated as a finished batch
        // update.
        if (resultCode == Activity.RESULT_OK) {
            onBatchUpdateSuccess();
        }
    }

    /**
     * Clears the selection, then reports RESULT_OK to whatever started the host activity and
     * closes it.
     */
    public void onBatchUpdateSuccess() {
        showToastRes(R.string.save_succeed);
        cartFragment.getAdapter().getSelectProductIds().clear();
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().onBackPressed();
    }

    // 确认 批量删除货品
    private void confirmBatchDelete(List<Long> productId) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setContent(getString(R.string.batch_del_hint))
                .build(getActivity());
        dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onConfirm(View v) {
                // The request is built only on confirm, so it uses the selection, search text and
                // select-all state at that moment. Type 1 marks the delete path.
                BatchUpdateSaleProductListReq request = buildBatchRequest(productId);
                request.type = 1;
                presenter.batchDelete(request);
            }

            @Override
            public void onCancel(View v) {
            }
        });
        dialog.show();
    }

    private void updateSelectCount(int count) {
        // Refreshes the cart list so that checkmarks match the map, then shows the count.
        cartFragment.notifyDataChanged();
        binding.tvSelectCount.setText(String.valueOf(count));
    }

    public void showErrorDialog(String error, boolean isTwo, BatchUpdateSaleProductListReq request) {
        // Null or empty messages are ignored, so no dialog appears.
        if (TextUtils.isEmpty(error)) {
            return;
        }

        // The one-button form only reports the error. The two-button form lets the user reopen the
        // bulk-order flow with ignoreMoreSpecProduct set on the same request.
        if (!isTwo) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(error)
                    .setButtonText(getString(R.string.sure)).build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(error).setConfirmText(getString(R.string.one_click_ignore_and_continue))
                    .build(getActivity());

            dialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onConfirm(View v) {
                    // Changes the request the presenter passed in, then opens the bulk-order
                    // screen with it.
                    request.ignoreMoreSpecProduct = true;
                    BulkOrderActivity.startForBatchWithFlags(ShoppingCartMultipleSelectFragment.this, request, true, true);
                }

                @Override
                public void onCancel(View v) {
                }
            });
            dialog.show();
        }
    }


    private List<Long> getSelectedIds() {
        List<Long> productIds = new ArrayList<>();
        ShoppingCartAdapter adapter = cartFragment.getAdapter();
        // Reads values in index order, so the list follows the map's own order. It holds chosen
        // ids, or excluded ids while select-all is on.
        int length = adapter.getSelectProductIds().size();
        for (int i = 0; i < length; i++) {
            productIds.add(adapter.getSelectProductIds().valueAt(i));
        }
        return productIds;
    }


    private void openSearch(Object view) throws Exception {
        // The selection is reset before search opens, so no ids carry over into the searched list.
        resetSelection();
        SearchActivity.start(new Intent(getActivity(), SearchActivity.class), getActivity(),
                SearchActivity.Type.SHOPPING_CART_MULTIPLE_SELECT, 1);
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        ShoppingCartAdapter adapter = cartFragment.getAdapter();
        // Without an adapter, the box is forced back off, so select-all never shows as on with no
        // list behind it.
        if (adapter != null) {
            // Turning select-all on or off empties the map, because its meaning flips between
            // chosen and excluded ids.
            adapter.getSelectProductIds().clear();
            adapter.setSelectAll(isChecked);
            updateSelectCount(isChecked ? selectCount : 0);
        } else {
            binding.cbAllSelect.setChecked(false);
        }
    }

    private void batchUpdate(List<Long> selectProductId, boolean isQty) {
        BatchUpdateSaleProductListReq request = buildBatchRequest(selectProductId);

        // Quantity updates go through the presenter first with type 2. Price updates skip that
        // step and open the bulk-order screen directly.
        if (isQty) {
            request.type = 2;
            presenter.batchUpdateQty(this, request);
        } else {
            BulkOrderActivity.startForBatchWithFlags(this, request, true, false);
        }
    }

    private BatchUpdateSaleProductListReq buildBatchRequest(List<Long> selectProductId) {
        BatchUpdateSaleProductListReq request = new BatchUpdateSaleProductListReq();
        request.corpId = DIProvider.getShopManager().getSaleManager().getCorpRead().getCorpId();
        request.cartId = DIProvider.getShopManager().getPurchaseManager().getShoppingCart().cartId;
        request.searchContent = cartFragment.getSearchText();
        Category category = cartFragment.getCategory();
        if (category != null) {
            request.categoryId = category.categoryId;
        }
        // Region is 0 without select-all, 1 for select-all with no search text or category, and 2
        // for select-all under a search or category filter.
        request.region = binding.cbAllSelect.isChecked() ?
                (TextUtils.isEmpty(cartFragment.getSearchText()) && cartFragment.getCategory() == null ? 1 : 2)
                :
                0;
        // With select-all on, the ids are exclusions from the whole region; otherwise they are the
        // exact products to change.
        if (binding.cbAllSelect.isChecked()) {
            request.excludeIds = selectProductId;
        } else {
            request.ids = selectProductId;
        }
        return request;
    }

    public void onProductSelected(ProductExtend product) {

    }

    @Override
    public void setSearchKeys(List<SearchKey> searchWordList) {

    }

    @Override
    public void search(String keyword) {
        resetSelection();
        cartFragment.setSearchText(keyword);
    }

    @Override
    public void clear() {
        resetSelection();
        cartFragment.setSearchText("");
    }

    @Override
    public void setCategory(Category category) {
        // A category that arrives before initViews has found the cart fragment is dropped.
        if (cartFragment != null) {
            resetSelection();
            cartFragment.setCategory(category);
        }
    }


    @Override
    public Category getCategory() {
        return cartFragment != null ? cartFragment.getCategory() : null;
    }

    @Override
    public void setSelectMode(boolean singleSelection) {
        // Read only in initViews, so a call made after the view is built changes nothing on
        // screen.
        this.hideBottomBar = singleSelection;
    }
}
