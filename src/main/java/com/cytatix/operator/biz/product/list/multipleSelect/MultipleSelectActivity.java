/*
 * Lets the user pick products from a shared product list and apply one batch action to them: put
 * online, take offline, delete, or change category. Selection has two modes set by cbAllSelect.
 * When it is unchecked, selectedProducts holds the chosen products. When it is checked, the same
 * map holds products excluded from everything that matches. Every action shows a confirm dialog;
 * onConfirm builds the id list, region and category models, and submitBatchRequest sends one
 * BatchProductRequest, finishing the activity on success. init reads the module and page request
 * from the intent, and onStart then sets up the list fragment and adapter.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.data.callback.ResultCallback;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectActivity extends BaseBizActivity {

    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.tv_online_product)
    TextView tvOnlineProduct;
    @BindView(R.id.tv_offline_product)
    TextView tvOfflineProduct;
    @BindView(R.id.tv_del_product)
    TextView tvDelProduct;
    @BindView(R.id.tv_change_category)
    TextView tvChangeCategory;

    /**
     * 已选择商品
     */
    private LongSparseArray<Product> selectedProducts = new LongSparseArray<>();
    /**
     * 已选择分类，可以多个
     */
    private List<Category> chosenCategories = new ArrayList<>();
    /**
     * Rebuilt on every onStart. It is handed the activity's own selectedProducts map, so the
     * selection survives the rebuild.
     */
    private MultiSelectAdapter multiSelectAdapter;
    private int module;
    /**
     * 不包括全选到的商品的个数
     */
    private int selectedCount;
    /**
     * Deserialized from the "product_list_request" extra. It drives the fragment's query and is
     * sent back in the batch request when all-select is used with search enabled.
     */
    private ProductPageRequest productPageRequest;

    private ProductListFragment2 productListFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiple_select);
        module = getIntent().getIntExtra("module", -1);
        productPageRequest = (ProductPageRequest) SerializeUtils
                .deserialize(getIntent().getByteArrayExtra("product_list_request"));
        initListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart means each return to this screen creates a fresh adapter that
        // reapplies the current map and all-select state.
        initFragment();
    }

    private void initListeners() {
        // A change from a touch, or from the toggle in the ll_all_select handler, goes through
        // selectAll and resets the selection.
        cbAllSelect.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            selectAll(isChecked);
        });
        ViewUtils.bindPermission(4, 8L, tvOnlineProduct, tvOfflineProduct);
        ViewUtils.bindPermission(4, 2L, tvChangeCategory);
        ViewUtils.bindPermission(4, 4L, tvDelProduct);
    }

    private void initFragment() {
        productListFragment = (ProductListFragment2) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
        multiSelectAdapter = new MultiSelectAdapter(module);
        multiSelectAdapter.setOnItemChildClickListener(itemChildClickListener);
        multiSelectAdapter.setSelectedProducts(selectedProducts);
        multiSelectAdapter.setAllSelected(cbAllSelect.isChecked());
        productListFragment.setAdapter(multiSelectAdapter);
        productListFragment.setRequest(productPageRequest);
    }

    private void toggleProductSelection(Product product, int position) {
        // In unchecked mode this adds or removes a chosen product; in all-select mode the same
        // toggle edits the exclusion set. selectedCount mirrors the map size, and the label shows
        // getSelectedCount, which applies the current mode.
        if (selectedProducts.get(product.productId) != null) {
            selectedProducts.remove(product.productId);
        } else {
            selectedProducts.put(product.productId, product);
        }
        selectedCount = selectedProducts.size();
        tvSelectCount.setText(String.valueOf(getSelectedCount()));
        multiSelectAdapter.refreshNotifyItemChanged(position);
    }

    /**
     * Positions without an item and products whose sysStatus is 1 are ignored, so they never enter
     * the map. Only clicks reported with the root id toggle a selection.
     */
    BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        ProductExtend item = multiSelectAdapter.getItem(position);
        if (item == null) {
            return;
        }

        Product product = item.product;
        if (product.sysStatus == 1L) {
            return;
        }

        switch (view.getId()) {
            case R.id.root:
                toggleProductSelection(item.product, position);
                break;
            default:
                break;
        }
    };

    public int getSelectedCount() {
        // Example: with 50 products in total and all-select checked, 3 toggled rows give 50 - 3 =
        // 47. With the box unchecked, the same 3 rows give 3.
        return cbAllSelect.isChecked() ? (int) (productListFragment.getTotalCount() - selectedCount) : selectedCount;
    }

    @OnClick({R.id.ll_all_select, R.id.tv_online_product, R.id.tv_offline_product, R.id.tv_del_product,
            R.id.tv_change_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 全选
            case R.id.ll_all_select:
                cbAllSelect.toggle();
                break;
            case R.id.tv_online_product:
                showWarningDialog(1, String.format(getString(R.string.online_product_warning), String.valueOf(getSelectedCount())));
                break;
            case R.id.tv_offline_product:
                showWarningDialog(2, String.format(getString(R.string.offline_product_warning), String.valueOf(getSelectedCount())));
                break;
            case R.id.tv_del_product:
                showWarningDialog(3, String.format(getString(R.string.del_product_warning), String.valueOf(getSelectedCount())));
                break;
            case R.id.tv_change_category:
                if (getSelectedCount() == 0) {
                    return;
                }
                // The category picker always opens with an empty list.
                chosenCategories.clear();
                Intent intent = new Intent(this, ChooseCategoryActivity.class);
                intent.putExtra("changeCategory", true);
                intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
                ActivityResultHelper.with(this).startForResult(intent,
                        (resultCode, data) -> {
                            // Only result code 2008 with data continues. Any other code, or
                            // missing data, ends the callback without a dialog.
                            if (resultCode != 2008 ||
                                    data == null) {
                                return;
                            }
                            chosenCategories = (List<Category>)
                                    SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
                            StringBuilder builder = new StringBuilder();
                            // Two categories named A and B produce 【A】、【B】. An empty list with no
                            // "unclassified" flag ends here without a dialog. When the flag is
                            // true, the label is only the bracketed unclassified string, and the
                            // list size is not checked.
                            if (!data.getBooleanExtra("unclassified", false)) {
                                if (chosenCategories.size() == 0) {
                                    return;
                                }
                                for (int i = 0; i < chosenCategories.size(); i++) {
                                    Category category = chosenCategories.get(i);
                                    if (i != 0) {
                                        builder.append("、");
                                    }
                                    builder.append(String.format("【%s】", category.categoryName));
                                }
                            } else {
                                String noCategoryStr = getString(R.string.unclassified);
                                builder.append(String.format("【%s】", noCategoryStr));
                            }
                            showWarningDialog(4, String.format(getString(R.string.change_category_warning),
                                    String.valueOf(getSelectedCount()), builder.toString()));
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 显示确认弹窗
     * @param clickType 1-上架、2-下架、3-删除、4-变更分类
     * @param message 内容
     */
    private void showWarningDialog(int clickType, String message) {
        // Every action, including the category path, shows no dialog while the count is zero.
        if (getSelectedCount() == 0) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog.Builder().setMessage(message).create(this);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm(View view) {
                List<Long> excludeIds = new ArrayList<>();
                // selectedCount equals selectedProducts.size() here, because toggling and
                // selectAll keep the two in step, so each map entry's id is collected. These ids
                // are the chosen products when all-select is off and the excluded ones when it is
                // on.
                int size = selectedCount;
                for (int i = 0; i < size; i++) {
                    Product product = selectedProducts.valueAt(i);
                    excludeIds.add(product.productId);
                }
                List<BatchProductRequest.ProductCategoryLevelModel> categoryLevelIds = null;
                // Each category becomes a model with ids filled down to its level. Example: a
                // level-3 category 30 with parentId 20 and sourceIds "10,20" gives categoryId1 10,
                // categoryId2 20, categoryId3 30. Level 2 takes its parent as level 1, and level 1
                // sets only categoryId1. Any other level gets just categoryLevel.
                if (clickType == 4) {
                    categoryLevelIds = new ArrayList<>();
                    for (Category category : chosenCategories) {
                        BatchProductRequest.ProductCategoryLevelModel item = new BatchProductRequest.ProductCategoryLevelModel();
                        item.categoryLevel = category.categoryLevel;
                        if (category.categoryLevel == 1) {
                            item.categoryId1 = category.categoryId;
                        } else if (category.categoryLevel == 2) {
                            item.categoryId1 = category.parentId;
                            item.categoryId2 = category.categoryId;
                        } else if (category.categoryLevel == 3) {
                            String[] sourceIds = category.sourceIds.split(",");
                            if (sourceIds.length > 0) {
                                item.categoryId1 = Long.valueOf(sourceIds[0]);
                            }
                            item.categoryId2 = category.parentId;
                            item.categoryId3 = category.categoryId;
                        }
                        categoryLevelIds.add(item);
                    }
                }
                // Region 0 means an explicit pick. With all-select on, the region is 2 when the
                // page request has search enabled and 1 otherwise.
                int region = 0;
                // 全选
                if (cbAllSelect.isChecked()) {
                    region = productPageRequest.enableSearch ? 2 : 1;
                }
                submitBatchRequest(excludeIds, clickType, region, categoryLevelIds);
            }

            @Override
            public void onCancel(View view) { }
        });
        dialog.show();
    }

    /**
     * Either change of mode empties the map, because its entries mean the opposite thing in the
     * other mode. The adapter is then given the new mode and redrawn.
     */
    public void selectAll(boolean selectedAll) {
        selectedProducts.clear();
        selectedCount = 0;
        multiSelectAdapter.setAllSelected(selectedAll);
        multiSelectAdapter.notifyDataSetChanged();
        tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    private void submitBatchRequest(List<Long> excludeProductIds, int clickType, int region,
                                    List<BatchProductRequest.ProductCategoryLevelModel> categoryLevelIds) {
        showLoading(R.string.saving);
        BatchProductRequest request = new BatchProductRequest();
        // Region 2 sends the search request plus the exclusions, region 0 sends the ids as
        // productIds, and region 1 sends only the exclusions.
        request.region = region;
        // 满足查询条件的商品 没选中的变化
        if (region == 2) {
            request.searchProductRequest = productPageRequest;
            request.excludeProductIds = excludeProductIds;
        } else if (region == 0)  {
            // 没全选，选中的变化
            request.productIds = excludeProductIds;
        } else {
            // 全选
            request.excludeProductIds = excludeProductIds;
        }
        // Exactly one flag is set: 3 sets toDelete, 4 sets categoryFlag with the level models, and
        // 1 sets openStatus. Any other value, including 2, sets closeStatus.
        if (clickType == 3) {
            request.toDelete = true;
        } else if (clickType == 4) {
            request.categoryFlag = true;
            request.categoryLevelIds = categoryLevelIds;
        } else if (clickType == 1) {
            request.openStatus = 1L;
        } else {
            request.closeStatus = 1L;
        }
        // On success the loading is hidden and finishWithSuccess shows a toast and closes the
        // screen. On error only the loading is hidden, so the user stays here with the selection
        // intact.
        addRequest(DataCenter.getInstance().getProductManager().batchUpdateProducts(request, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                hideLoading();
                finishWithSuccess();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }
        }));
    }

    public void finishWithSuccess() {
        showToastRes(R.string.save_succeed);
        finish();
    }
}
