/*
 * Lets the user tick products in an embedded product list and apply one batch action to them, such
 * as ordering, sharing, changing category, price, batch, process or supply status. Setup comes
 * from the host activity's intent and the current shopping cart. onStart then wires the child list
 * fragment and MultiSelectAdapter to the same selection map. The selection is the pair
 * selectedProducts plus the select-all checkbox: unchecked, the map is the selection; checked, its
 * entries are subtracted from the list total. Each menu action builds a request from that pair
 * through the presenter, usually after a confirmation dialog, and public methods such as
 * onBulkOperationDone, showErrorDialog and showSupplyResult show results or close the screen.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu;
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem;
import com.cytatix.operator.databinding.FragmentProductMultipleChoiceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.BatchAddGroupResp;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.ProductMultiCostModel;
import com.cytatix.operator.pojo.ProductMultiPricePriceReq;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.BatchProductMultiCostDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.ProductBatchTypeDialog;
import com.cytatix.operator.widget.RecommendTypeDialog;
import com.cytatix.operator.widget.SingleSelectDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.BatchProductMultiPriceDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import app.callback.Callback;
import app.config.AppConfig;
import wechat.WeChatApi;
import selection.ResultCallback;
import selection.ProductFilterListener;
import selection.ProductPickerListener;

/**
 * Implements both listener interfaces, so the filter and picker screens can drive the search text,
 * category and image-search product through the same request.
 */
public class ProductMultipleChoiceFragment extends Hilt_ProductMultipleChoiceFragment<FragmentProductMultipleChoiceBinding, ProductMultipleChoicePresenter>
        implements ProductFilterListener, ProductPickerListener {
    /**
     * Child list fragment found in setupProductList; it stays null until the first onStart, so
     * calls that reach it, such as onSearchTextChanged, need onStart to have run.
     */
    private ProductListFragment2 productListFragment;

    /**
     * 已被选中的 productId 列表
     */
    private final LongSparseArray<Product> selectedProducts = new LongSparseArray<>();
    /**
     * Last category given to setCategory; clear() sends a null search text while it is null and an
     * empty string otherwise.
     */
    private Category category;

    /**
     * Injected registry used here for the shopping cart, the corporation, product settings and the
     * multi-cost and multi-price lists.
     */
    @Inject
    ManagerRegistry dataManager;

    /**
     * Adapter created in setupProductList with the module and the same selectedProducts instance,
     * so the list rows and this fragment read one selection.
     */
    private MultiSelectAdapter multiSelectAdapter;
    /**
     * 请求体
     */
    private ProductPageRequest pageRequest;

    /**
     * Module code from the intent, -1 when absent; it is passed to the adapter, picks the
     * combineType reset in buildPageRequest, allows ordering only for 1 and requests auxiliary
     * categories for 10.
     */
    private int module;

    /*
     * 已選中的产品数量, 不计算全选模式时的数
     */
    private int selectedCount;

    /**
     * Set through setSelectMode and read once in setupProductList for the print flag and keyboard
     * listener, so a later change does not reach an already wired list.
     */
    private boolean autoSelect;

    /**
     * From the intent extra Record; when true the list loads through loadCustomProducts instead of
     * refreshListData.
     */
    private boolean recordMode;

    /**
     * Every menu item in bottom-bar order, built once by initMenuOptions.
     */
    private TransferPopMenuItem[] menuOptions;

    /**
     * Overflow popup holding the visible items that did not fit in the bottom bar; the More item
     * opens it.
     */
    private TransferItemPopMenu orderDetailMenu;

    /**
     * Latest text from onSearchTextChanged; setCategory uses it to decide whether a null category
     * still reloads the list.
     */
    private String searchText;

    /**
     * Categories returned by the category picker; every batchUpdateCategory call passes this list,
     * not only the change-category action, and chooseCategory empties it before each pick.
     */
    private List<Category> categories = new ArrayList<>();

    /**
     * Presenter supplied by injection and handed to the base class through createPresenter; some
     * calls below use this field directly instead of presenter.
     */
    @Inject
    ProductMultipleChoicePresenter injectedPresenter;

    @Override
    protected FragmentProductMultipleChoiceBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentProductMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ProductMultipleChoicePresenter createPresenter() {
        return injectedPresenter;
    }

    private void clearSearch() {
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    protected void beforeInitViews() {
        // Setup depends on the host activity's intent carrying the module, Record and
        // product_list_request extras.
        Intent intent = requireActivity().getIntent();
        module = intent.getIntExtra("module", -1);
        recordMode = intent.getBooleanExtra("Record", false);

        byte[] bytes = intent.getByteArrayExtra("product_list_request");
        // A missing or unreadable request leaves pageRequest null and skips the cart setup; later
        // code that reads pageRequest, such as the sync filters, searches and every batch request,
        // needs it set.
        pageRequest = (ProductPageRequest) SerializeUtils.deserialize(bytes);
        if (pageRequest == null) {
            return;
        }
        ShoppingCart shoppingCart = dataManager.getPurchaseManager().getShoppingCart();
        // Without a cart the host activity is closed, since the request needs a cart id.
        if (shoppingCart == null) {
            getActivity().finish();
            return;
        }
        pageRequest.cartId = shoppingCart.cartId;
        // Visitor carts send customer id 0 instead of the cart's customer.
        pageRequest.customerId = shoppingCart.isVisitor() ? 0L : shoppingCart.customerId;
        // These three fields are reset so values carried in from the caller's request are not
        // reused by this list.
        pageRequest.listDb = 0;
        pageRequest.nextTime = null;
        pageRequest.listDbExcludeIds = null;
    }

    @Override
    protected void initViews() {
        // Checking or unchecking the box goes through selectAllProducts, which empties the
        // selection map in both directions.
        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);
        initMenuOptions();
    }

    @Override
    protected void afterInitViews() {
        // Tapping the row toggles the checkbox, which fires its change listener, so the row and
        // the box take the same path.
        binding.llAllSelect.setOnClickListener(this::toggleSelectAll);
    }

    /**
     * Only takes effect if called before the first onStart, because setupProductList reads
     * autoSelect once.
     */
    @Override
    public void setSelectMode(boolean autoSelect) {
        this.autoSelect = autoSelect;
    }

    /** Both listener interfaces search by text; it goes to onSearchTextChanged. */
    @Override
    public void search(String text) {
        onSearchTextChanged(text);
    }

    @Override
    public void clear() {
        // With no category the search text becomes null, otherwise an empty string; either way
        // onSearchTextChanged hands the request to the list again.
        onSearchTextChanged(getCategory() == null ? null : "");
    }

    @Override
    public void setSearchKeys(List<SearchKey> searchKeys) {
        // Copies only each key's text into the request; a null list yields an empty list rather
        // than null, and the list is not reloaded by this method.
        List<String> list = new ArrayList<>();
        if (searchKeys != null) {
            for (SearchKey searchKey : searchKeys) {
                list.add(searchKey.searchKey);
            }
        }
        pageRequest.searchKey = list;
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // Keeps the text in three places, the field, the adapter and the request, then passes the
        // request to the list fragment; multiSelectAdapter and productListFragment must already
        // exist, which happens in onStart.
        clearSearch();
        this.searchText = searchText;
        multiSelectAdapter.setSearchText(searchText);
        pageRequest.searchText = searchText;
        productListFragment.setRequest(pageRequest);
    }

    @Override
    public void onProductSelected(ProductExtend product) {
        // After the image-search fields are updated, a request limited to exactly one included id
        // feeds the chosen product straight to the list as a one-item page; any other case
        // prepares the request again.
        pageRequest.updateSearchImageParameter(product);
        if (pageRequest.includeIds != null && pageRequest.includeIds.size() == 1) {
            productListFragment.onDataLoaded(Collections.singletonList(product), false,
                    1D, true);
        } else {
            productListFragment.prepareRequest(pageRequest, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that returns to this fragment ends the screen with OK through
        // onBulkOperationDone(0, false); other results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            onBulkOperationDone(0, false);
        }
    }


    /**
     * 对批量操作保存后的UI进行处理
     *
     * @param updateType  批量保存后的操作类型
     * @param removeFloat 是否提示保存成功
     */
    public void onBulkOperationDone(int updateType, boolean removeFloat) {
        // removeFloat true only adds the save-succeeded toast; it does not change what happens
        // next.
        if (removeFloat) {
            showToastRes(R.string.save_succeed);
        }
        // Code 15 is the code showSyncWarning submits; for it the screen stays open and shows a
        // WeChat share popup, while every other code returns OK to the host activity and closes
        // it.
        if (updateType == 15) {
            List<TransferPopMenuItem> options = new ArrayList<>();
            options.add(TransferPopMenuItem.createWithFilter(getString(R.string.copy_prod_icon_share_friend), this::shareToWechat, this::canShareFriend)
                    .setIconRes(R.mipmap.wechat_58));
            TransferItemPopMenu menu = new TransferItemPopMenu(getActivity(), options);
            menu.show();
            // The title is set after show, on the popup already displayed.
            menu.setTitle(getString(R.string.copy_prod_sync_succ_dialog_title));
        } else {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    private void chooseCategory() {
        // Cleared before serializing, so the picker receives an empty list and a cancelled pick
        // leaves no earlier categories behind.
        categories.clear();
        Intent intent = new Intent(getContext(), ChooseCategoryActivity.class);
        intent.putExtra("changeCategory", true);
        intent.putExtra("choose_category", SerializeUtils.serialize(categories));
        // Module 10 asks the picker for auxiliary categories.
        intent.putExtra("is_auxiliary_category", module == 10);

        ActivityResultHelper.with(this).startForResult(intent, this::onCategoryChosen);
    }

    private void onCategoryChosen(int resultCode, Intent data) {
        // The picker reports success with result code 2008, not RESULT_OK; other codes and a null
        // intent are ignored.
        if (resultCode == 2008 && data != null) {
            categories = (List) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
            StringBuilder categoryNameBuilder = new StringBuilder();
            // An unclassified choice shows a single bracketed label and skips the empty-list
            // check; otherwise names are joined, e.g. categories A and B give 【A】、【B】.
            if (data.getBooleanExtra("unclassified", false)) {
                categoryNameBuilder.append(String.format("【%s】", getString(R.string.unclassified)));
            } else {
                // Nothing chosen and not unclassified means no confirmation and no update.
                if (categories.size() == 0) {
                    return;
                }
                for (int index = 0; index < categories.size(); index++) {
                    Category category = categories.get(index);
                    if (index != 0) {
                        categoryNameBuilder.append("、");
                    }
                    categoryNameBuilder.append(String.format("【%s】", category.categoryName));
                }
            }
            // Confirming submits action code 8 through showWarningDialog with the categories field
            // filled above.
            showWarningDialog(8, formatString(R.string.change_category_warning, getSelectedCount(),
                    categoryNameBuilder.toString()));
        }
    }

    private boolean hasSelectedProducts() {
        // Shows a prompt and returns false when the count is zero; in select-all mode this count
        // is the list total minus the entries in the map.
        if (getSelectedCount() == 0) {
            showToastRes(R.string.choose_product);
            return false;
        }
        return true;
    }

    /**
     * Drops hidden items, wraps the actions, puts a More entry at index 2 when more than three
     * remain, then fills the bottom bar and leaves the rest for the popup. Example with ten
     * visible items: More becomes third, the bar gets item 1, item 2 and More, and items 3 to 10
     * go to the popup.
     */
    private void setupBottomMenu(TransferPopMenuItem... options) {
        List<TransferPopMenuItem> bottomOptions = new ArrayList<>();
        for (TransferPopMenuItem option : options) {
            if (option.isVisible()) {
                bottomOptions.add(option);
            }
        }

        // Wrapping runs before More is inserted, so More opens the popup even with nothing
        // selected, while each real action first checks the selection.
        wrapMenuActions(bottomOptions);

        // More 永远是放在第三个位置
        if (bottomOptions.size() > 3) {
            // With three or fewer visible items all of them fit in the bar and no More entry is
            // added.
            TransferPopMenuItem moreItem = TransferPopMenuItem.create(getString(R.string.more), this::showMoreMenu);
            bottomOptions.add(2, moreItem);
        }

        // 删除已添加的选项
        binding.llBottom.removeViews(1, binding.llBottom.getChildCount() - 1);
        // The bar's first child is kept and earlier options are removed just above; items move
        // from the list into the bar until it holds four views, and whatever the iterator leaves
        // in bottomOptions becomes the popup's content.
        Iterator<TransferPopMenuItem> iterator = bottomOptions.iterator();
        while (iterator.hasNext()) {
            TransferPopMenuItem bottomOption = iterator.next();
            if (binding.llBottom.getChildCount() >= 4) {
                break;
            } else {
                bottomOption.addTo(binding.llBottom, R.layout.text_view_order_detail_option_normal);
                iterator.remove();
            }
        }

        // A new popup is built on each call, replacing the previous overflow menu.
        orderDetailMenu = new TransferItemPopMenu(getActivity(), bottomOptions);
    }

    /**
     * Confirm-then-submit with a title and body; its caller here passes action 14 for closing
     * batches. The select-all state is read when the right button is pressed, not when the dialog
     * opens.
     */
    private void confirmBatchAction(int action, String title, String hint) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(title)
                .setContent(hint)
                .build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View button) {
                presenter.batchUpdateCategory(action, pageRequest, selectedProducts, categories, binding.cbAllSelect.isChecked(), 0);
            }
        });
        dialog.show();
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        selectAllProducts(isChecked);
    }

    private void toggleSelectAll(View view) {
        binding.cbAllSelect.toggle();
    }

    /**
     * Both directions start from an empty map and zero count: after checking, an empty map means
     * every listed product; after unchecking, it means none. The adapter is told the new mode and
     * redrawn in full before the label updates.
     */
    public void selectAllProducts(boolean selectAll) {
        selectedProducts.clear();
        selectedCount = 0;
        multiSelectAdapter.selectAll(selectAll);
        multiSelectAdapter.notifyDataSetChanged();
        refreshSelectCount();
    }

    private void refreshSelectCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    public int getSelectedCount() {
        int count;
        // 全选模式下需减去被单独切换的商品数量
        if (binding.cbAllSelect.isChecked()) {
            // Example: with 120 products in the list and 5 toggled while select-all is on, the
            // count is 115; with select-all off and 5 toggled it is 5. The list total is cast to
            // int here.
            count = (int) (productListFragment.getListTotal() - selectedCount);
        } else {
            count = selectedCount;
        }
        return count;
    }

    private String formatString(@StringRes int resId, Object... args) {
        return String.format(getString(resId), args);
    }

    /**
     * One cost model per corporation cost is created with value 0 for the user to fill; a null or
     * empty list only shows a toast, and confirming goes to applyMultiCost.
     */
    private void showMultiCostPicker(List<CorporationMultiCost> multiCosts) {
        if (multiCosts == null || multiCosts.isEmpty()) {
            showToastRes(R.string.product_multi_cost_empty);
            return;
        }
        List<ProductMultiCostModel> costModels = new ArrayList<>();
        for (CorporationMultiCost multiCost : multiCosts) {
            costModels.add(new ProductMultiCostModel(multiCost.getCostId(), multiCost.getCostName(), 0D));
        }
        BatchProductMultiCostDialog dialog = new BatchProductMultiCostDialog(hostActivity, costModels, CorpSettingUtils.getCorpAttrCount());
        dialog.setOnConfirmListener(this::applyMultiCost);
        dialog.showDialog();
    }

    /**
     * The corporation price list goes straight to the dialog; a null or empty list only shows a
     * toast, and a choice goes to applyMultiPrice.
     */
    private void showMultiPricePicker(List<CorporationMultiPrice> multiPrices) {
        if (multiPrices == null || multiPrices.isEmpty()) {
            showToastRes(R.string.multi_price_empty);
            return;
        }
        BatchProductMultiPriceDialog priceDialog = new BatchProductMultiPriceDialog(hostActivity, multiPrices, CorpSettingUtils.getCorpAttrCount());
        priceDialog.setOnSelectListener(this::applyMultiPrice);
        priceDialog.showDialog();
    }

    public void submitSupplyCustomers(List<CustomerUnionCorpRes> list, boolean isChecked) {
        // isChecked false means adding supply: the choose title here and operation type 3 later;
        // true means cancelling, with the cancel title and type 4. The dialog result goes on to a
        // count confirmation.
        MultipleChoiceDialog dialog = new MultipleChoiceDialog(getContext(), getString(!isChecked ? R.string.choose_supply_customers : R.string.cancel_supply_customers), list);
        dialog.setOnResultCallback((ResultCallback<List>) integers -> showSupplyCustomerDialog(integers, isChecked));
        dialog.showDialog();
    }

    private void showSupplyCustomerDialog(List<CustomerUnionCorpRes> list, boolean isChecked) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(formatString(!isChecked ? R.string.supply_product_format : R.string.cancel_supply_product_format, getSelectedCount()))
                .build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View button) {
                // The request is built when the user confirms, from the selection at that moment,
                // and carries the session's corp id.
                BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
                request.corpId = SessionManager.getInstance().getSession().getCorpId();
                request.subProductMessage = 1;
                request.operationType = !isChecked ? 3 : 4;
                request.uniCorpIds = new ArrayList<>();
                // Only customers whose selected flag is set are sent as union corp ids; with none
                // ticked an empty list is sent.
                for (CustomerUnionCorpRes res : list) {
                    if (res.selected) {
                        request.uniCorpIds.add(res.uniCorpId);
                    }
                }
                presenter.supplyOrCancelProducts(request, isChecked);
            }
        });
        dialog.show();
    }

    public void showSupplyResult(SupplyOrCancelProductRes response) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.supply_product_succeed))
                .setRightText(getString(R.string.notify_customer))
                .build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View button) {
                // The share uses the response's logo, title and download link, the corporation
                // admin name as fallback image text and an empty description.
                showSyncSuccessDialog(response.corpLogo, dataManager.getSaleManager().getCorporation().adminName, response.title, "", response.downloadUri);
            }
        });
        dialog.show();
    }

    private void submitCustomerPermission(List<CustomerRelaType> selectedData) {
        // Update type 19 is built from the current selection pair before the relation types are
        // inspected.
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        request.updateType = 19;

        // If every relation type stays ticked, customerStatus 1 is sent with no id list; if any is
        // unticked, customerStatus 2 is sent with only the ticked ids. Example: three types with
        // one unticked gives status 2 and two ids.
        boolean onlyRetail = selectedData.stream().anyMatch(customerRelaType -> !customerRelaType.selected);
        if (onlyRetail) {
            request.cusRelaTypeIds = new ArrayList<>();
            selectedData.stream().forEach((customerRelaType) -> {
                if (customerRelaType.selected) {
                    request.cusRelaTypeIds.add(customerRelaType.cusRelaTypeId);
                }
            });
            request.customerStatus = 2;
        } else {
            request.customerStatus = 1;
        }
        // Nothing is sent until the user confirms the prompt, which shows the current selected
        // count.
        ChooseDialog.builder(getContext()).setContent(formatString(R.string.cloud_buy_permissions_tip, getSelectedCount()))
                .setRightListener(dialog1 -> saveRequest(request, dialog1)).show();
    }

    private void saveRequest(BatchProductRequest request, Dialog dialog1) {
        // Shows the saving indicator and submits under the request's own updateType.
        showErrorCode(R.string.saving);
        presenter.submitBatchUpdate(request.updateType, request);
    }

    // 错误信息弹窗
    public void showErrorDialog(String message, boolean isUpdatePrice) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Ordinary errors get one acknowledge button that does not close on an outside touch;
        // price errors offer to ignore and continue, which reopens the bulk order with fillingUnit
        // true.
        if (!isUpdatePrice) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(message)
                    .setButtonText(getString(R.string.sure))
                    .build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(message)
                    .setRightText(getString(R.string.one_click_ignore_and_continue))
                    .build(getActivity());
            dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onLeftClick(View button) {
                }

                @Override
                public void onRightClick(View button) {
                    openBulkOrderWithFlag(true);
                }
            });
            dialog.show();
        }
    }

    public void openBulkOrderWithFlag(boolean fillingUnit) {
        // The order request comes from the current page request, selection map and select-all
        // state, with fillingUnit passed through, and opens the batch order screen from this
        // fragment.
        BatchOrderReq request = presenter.buildBatchOrderRequest(pageRequest, selectedProducts, binding.cbAllSelect.isChecked(), fillingUnit);

        BulkOrderActivity.startForBatch(this, request, false, false, false);
    }

    public void openBulkOrder(List<BatchAddGroupResp> batchAddGroupResp) {
        // Opens the order screen for already grouped products with the cart id and the session's
        // corp id; the cart is read again here, so it must still exist.
        BulkOrderActivity.startForSaleGroups(this, batchAddGroupResp, dataManager.getPurchaseManager().getShoppingCart().cartId
                , DIProvider.getStaffManager().getSession().getCorpId());
    }

    public void shareProductIds(List<Long> productIdList) {
        String shareProductName = "";
        // When the map holds exactly one entry its product name is sent with the share; otherwise
        // the name stays empty.
        if (selectedProducts != null && selectedProducts.size() == 1) {
            shareProductName = selectedProducts.get(selectedProducts.keyAt(0)).productName;
        }
        ProductMultipleShareActivity.start(hostActivity, productIdList, shareProductName, 2);
    }


    private void shareProducts() {
        // In select-all mode the ids are not known locally, so the presenter looks them up from a
        // batch request; otherwise the ids come from the map's values in ascending key order.
        if (binding.cbAllSelect.isChecked()) {
            BatchProductRequest request =
                    presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
            presenter.searchShareProductIds(request);
        } else {
            List<Long> productIdList = new ArrayList<>();
            for (int index = 0; index < selectedProducts.size(); index++) {
                productIdList.add(selectedProducts.valueAt(index).productId);
            }
            shareProductIds(productIdList);
        }

        // The share click is reported in both branches.
        productListFragment.reportShareClick(2);
    }

    public void confirmBatchSubmit(BatchProductRequest request) {
        // With no operationType, updateType 13 (set by updateBatchStatus) gets the open-batch hint
        // and anything else an empty title; with an operationType, as set by
        // submitSupplierSelection, the batch-product hint is used.
        String title = request.operationType == null ? (request.updateType == 13 ? getString(R.string.open_batch_hint) : "")
                : getString(R.string.batch_product_hint);
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(title)
                .setTitleGravity(Gravity.START)
                .setRightText(getString(R.string.one_click_ignore_and_continue))
                .build(getActivity());
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View button) {

            }

            @Override
            public void onRightClick(View button) {
                // Requests without an operationType are submitted directly behind a saving
                // indicator; supply requests first load union corporations, passing true for type
                // 4, the cancel case.
                if (request.operationType == null) {
                    showErrorCode(R.string.saving);
                    injectedPresenter.submitBatch(request);
                } else {
                    showToast("");
                    injectedPresenter.loadUnionCorps(request.operationType == 4);
                }
            }
        });
        dialog.show();
    }

    public void wrapMenuActions(List<TransferPopMenuItem> menuItems) {
        for (TransferPopMenuItem menuItem : menuItems) {
            TransferPopMenuItem.ItemAction action = menuItem.action;
            // Each item's original action is captured in a local before replacement, so the
            // wrapper calls the old action and not itself.
            menuItem.action = () -> runMenuAction(action);
        }
    }

    private void showMoreMenu() {
        orderDetailMenu.show();
    }

    /**
     * Gate for every wrapped menu action: nothing runs while the selection count is zero.
     */
    private void runMenuAction(TransferPopMenuItem.ItemAction action) {
        if (!hasSelectedProducts()) {
            return;
        }
        action.run();
    }

    private void initMenuOptions() {
        // Each item gets a label, an action and a visibility check; the array order built below is
        // the order the bottom bar and popup use.
        TransferPopMenuItem placingOrderItem = TransferPopMenuItem.createWithFilter(getString(R.string.order_placing), this::submitPlacingOrder, this::canPlaceOrder);
        TransferPopMenuItem share = TransferPopMenuItem.createWithFilter(getString(R.string.share), this::shareProducts, this::canShare).setIconRes(R.mipmap.share_56);

        // Computed once here from permission 2048 and bit 2 (value 4) of the product show flag;
        // both supply items share this value, so they appear or hide together.
        boolean isShowSupplier = PermissionUtils.hasPermission(2048L)
                && (CorpSettingUtils.getProductSettingRead().getShowFlag() & (long) Math.pow(2, 2)) != 0;
        TransferPopMenuItem supplyCustomer = TransferPopMenuItem.createWithFilter(getString(R.string.a_key_supplier), this::submitAddSupplier,
                () -> canAddSupplier(isShowSupplier)).setIconRes(R.mipmap.ic_supplier);
        TransferPopMenuItem cancelSupplyCustomer = TransferPopMenuItem.createWithFilter(getString(R.string.cancel_supplier), this::submitCancelSupplier,
                () -> canCancelSupplier(isShowSupplier)).setIconRes(R.mipmap.ic_cancel_supply);

        TransferPopMenuItem recommend = TransferPopMenuItem.createWithFilter(getString(R.string.recommend), this::showRecommendDialog, ProductMultipleChoiceFragment::canRecommend).setIconRes(R.mipmap.recommend);
        TransferPopMenuItem cancelRecommend = TransferPopMenuItem.createWithFilter(getString(R.string.cancel_recommend), this::showUnrecommendWarning, ProductMultipleChoiceFragment::canCancelRecommend).setIconRes(R.mipmap.unrecommend);
        TransferPopMenuItem onlineProduct = TransferPopMenuItem.createWithFilter(getString(R.string.online_product), this::showOnlineWarning, ProductMultipleChoiceFragment::canOnlineProduct).setIconRes(R.mipmap.upload_black);
        TransferPopMenuItem offlineProduct = TransferPopMenuItem.createWithFilter(getString(R.string.offline_product), this::showOfflineWarning, ProductMultipleChoiceFragment::canOffline).setIconRes(R.mipmap.down_black);
        TransferPopMenuItem autoSoldOut = TransferPopMenuItem.createWithFilter(getString(R.string.auto_sold_out), this::showAutoSoldOutDialog, this::canAutoSoldOut).setIconRes(R.mipmap.down_black1);
        TransferPopMenuItem changeCategory = TransferPopMenuItem.createWithFilter(getString(R.string.change_category), this::chooseCategory, ProductMultipleChoiceFragment::canChangeCategory).setIconRes(R.mipmap.change_classification);
        TransferPopMenuItem modifyPrice = TransferPopMenuItem.createWithFilter(getString(R.string.update_price1), this::openModifyPrice, ProductMultipleChoiceFragment::canModifyPrice).setIconRes(R.mipmap.ic_price_modify);
        TransferPopMenuItem updateMultiCost =
                TransferPopMenuItem.createWithFilter(getString(R.string.update_multi_cost),
                        this::showMultiCostDialog,
                        this::canUpdateMultiCost).setIconRes(R.mipmap.ic_receive_28);
        TransferPopMenuItem updateMultiPrice =
                TransferPopMenuItem.createWithFilter(getString(R.string.update_multi_price),
                        this::showMultiPriceDialog,
                        this::canUpdateMultiPrice).setIconRes(R.mipmap.ic_price_detail_modify);
        TransferPopMenuItem priceLimit = TransferPopMenuItem.createWithFilter(getString(R.string.set_selling_price_lower_limit), this::openPriceLimit, ProductMultipleChoiceFragment::canLimitPrice).setIconRes(R.mipmap.ic_price_limit);
        TransferPopMenuItem inventoryAlert = TransferPopMenuItem.createWithFilter(getString(R.string.set_inventory_alert), this::openInventoryWarning, this::canSetInventoryAlert).setIconRes(R.mipmap.ic_inventory_warning);
        TransferPopMenuItem delete = TransferPopMenuItem.createWithFilter(getString(R.string.delete), this::showDeleteWarning, ProductMultipleChoiceFragment::canDelete).setIconRes(R.mipmap.trashcan);

        TransferPopMenuItem syncProduct = TransferPopMenuItem.createWithFilter(getString(R.string.sync_product), this::showSyncWarning, this::canSyncProduct).setIconRes(R.mipmap.ic_sync);
        TransferPopMenuItem cancelSyncProduct = TransferPopMenuItem.createWithFilter(getString(R.string.cancel_sync_product), this::showCancelSyncWarning, this::canCancelSync).setIconRes(R.mipmap.ic_cancel_sync_product);
        TransferPopMenuItem openBatch = TransferPopMenuItem.createWithFilter(getString(R.string.open_batch), this::openBatchTypeDialog, ProductMultipleChoiceFragment::canOpenBatch).setIconRes(R.mipmap.open_batch);
        TransferPopMenuItem closeBatch = TransferPopMenuItem.createWithFilter(getString(R.string.close_batch), this::showCloseBatchWarning, ProductMultipleChoiceFragment::canCloseBatch).setIconRes(R.mipmap.close_batch);
        TransferPopMenuItem openSpecialPrice = TransferPopMenuItem.createWithFilter(getString(R.string.open_special_price), this::showOpenSpecialPriceWarning, ProductMultipleChoiceFragment::canSpecialPrice).setIconRes(R.mipmap.ic_open_special_price);
        TransferPopMenuItem cancelSpecialPrice = TransferPopMenuItem.createWithFilter(getString(R.string.cancel_special_price), this::showCancelSpecialPriceWarning, ProductMultipleChoiceFragment::canSpecialPrice).setIconRes(R.mipmap.ic_cancel_special_price);
        TransferPopMenuItem customerPermissions = TransferPopMenuItem.createWithFilter(getString(R.string.buy_permissions), this::submitBuyPermission, this::hasBuyPermissionFlag).setIconRes(R.mipmap.ic_buy_permissions);
        TransferPopMenuItem updateProcess = TransferPopMenuItem.createWithFilter(getString(R.string.update_process), this::openProcessManager, ProductMultipleChoiceFragment::canUpdateProcess).setIconRes(R.mipmap.icon_batch_process);
        TransferPopMenuItem updateFactory = TransferPopMenuItem.createWithFilter(getString(R.string.update_factory), this::openSupplierList, ProductMultipleChoiceFragment::canUpdateFactory).setIconRes(R.mipmap.ic_supplier);

        menuOptions = new TransferPopMenuItem[]{placingOrderItem, share, supplyCustomer, cancelSupplyCustomer
                , recommend, cancelRecommend, onlineProduct, offlineProduct, autoSoldOut, changeCategory
                , modifyPrice, updateMultiCost, updateMultiPrice, syncProduct, cancelSyncProduct, openBatch, closeBatch, openSpecialPrice, cancelSpecialPrice
                , customerPermissions, priceLimit, inventoryAlert, delete, updateProcess, updateFactory};
        setupBottomMenu(menuOptions);
    }

    private void openProcessManager() {
        // Opens the process picker with the given flags and routes its result to onProcessChosen.
        ProcessManagerActivity.launcher.start(hostActivity,
                true, null,
                true,
                true,
                this::onProcessChosen);
    }

    private void openSupplierList() {
        SupplierListActivity.startWithProcessId(hostActivity, this::onSupplierChosen);
    }

    private void onProcessChosen(int resultCode, Intent data) {
        // Only an OK result with data and a non-empty process list leads to a confirmation; the
        // sort flag defaults to false when absent.
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<ProdProcess> selectedData = (List) SerializeUtils.deserialize(data.getByteArrayExtra("selected_process"));
            boolean processTempSorted = data.getBooleanExtra("process_temp_sorted", false);

            if (selectedData != null && !selectedData.isEmpty()) {
                String processNames = joinProcessNames(selectedData);
                ChooseDialog.builder(hostActivity).setContent(String.format(getString(R.string.update_process_format), processNames))
                        .setRightListener(dialog -> submitProcessUpdate(processTempSorted, selectedData, dialog)).show();
            }
        }
    }

    /**
     * Appends each name followed by 、 and then drops the trailing separator, e.g. A and B give
     * A、B、 and then A、B; a null or empty list returns an empty string.
     */
    private String joinProcessNames(List<ProdProcess> selectedData) {
        if (selectedData == null || selectedData.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (ProdProcess prodProcess : selectedData) {
            sb.append(prodProcess.getProcessName());
            sb.append("、");
        }
        return sb.toString().substring(0, sb.length() - 1);
    }

    private void submitProcessUpdate(boolean processTempSorted, List<ProdProcess> selectedData, Dialog dialog) {
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        request.updateType = 26;
        // Update type 26, with processSortType 1 when the picker reported temporary sorting and 0
        // otherwise, and the process ids in picker order.
        request.processSortType = processTempSorted ? 1 : 0;
        request.processIds = new ArrayList<>();
        for (ProdProcess process : selectedData) {
            request.processIds.add(process.getProcessId());
        }
        presenter.submitBatch(request);
    }

    private void onSupplierChosen(int resultCode, Intent data) {
        // Only an OK result with a readable supplier opens the confirmation; confirming sends
        // update type 27 with that supplier's id.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Supplier supplier = (Supplier) SerializeUtils.deserialize(data.getByteArrayExtra("supplier"));

            if (supplier != null) {
                ChooseDialog.builder(hostActivity).setContent(String.format(getString(R.string.update_factory_format), supplier.getSupplierNameStr(getString(R.string.dot2))))
                        .setRightListener(dialog -> submitSupplierUpdate(supplier, dialog)).show();
            }
        }
    }

    private void submitSupplierUpdate(Supplier supplier, Dialog dialog1) {
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        request.updateType = 27;
        request.woSupplierId = supplier.supplierId;
        presenter.submitBatch(request);
    }

    /**
     * Needs the minor work order feature, permission 2 and supplier permission; canUpdateProcess
     * below is the same test without the supplier check.
     */
    private static boolean canUpdateFactory() {
        return ManagerRegistry.getInstance().getSaleManager().getCorporation().isHasMinorWorkOrder()
                && PermissionUtils.hasPermission(2L) && PermissionUtils.hasSupplierPermission();
    }

    private static boolean canUpdateProcess() {
        return ManagerRegistry.getInstance().getSaleManager().getCorporation().isHasMinorWorkOrder()
                && PermissionUtils.hasPermission(2L);
    }

    private void submitPlacingOrder() {
        presenter.batchAddToGroup(pageRequest, selectedProducts, binding.cbAllSelect.isChecked());
    }

    private boolean canPlaceOrder() {
        // Ordering is offered only with order permission and only in module 1.
        return PermissionUtils.hasOrderPermission() && module == 1;
    }

    private void submitAddSupplier() {
        submitSupplierSelection(false);
    }

    /**
     * Both supply items return the one flag computed in initMenuOptions.
     */
    private static boolean canAddSupplier(boolean isShowSupplier) {
        return isShowSupplier;
    }

    private void submitCancelSupplier() {
        submitSupplierSelection(true);
    }

    private static boolean canCancelSupplier(boolean isShowSupplier) {
        return isShowSupplier;
    }

    private void submitSupplierSelection(boolean cancel) {
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        // cancel false maps to operation type 3, true to 4; update type 13 is also used by
        // updateBatchStatus, and confirmBatchSubmit tells the two apart by operationType.
        request.operationType = !cancel ? 3 : 4;
        request.updateType = 13;
        injectedPresenter.checkBatchUpdate(request);
    }

    private void submitBuyPermission() {
        presenter.loadCustomerRelations();
    }

    private boolean hasBuyPermissionFlag() {
        // Needs the cloud feature, permission 8 and bit 19 of the cloud store flag set.
        return CorpSettingUtils.getCorpInfo().isHasCloud() && PermissionUtils.hasPermission(8L)
                && (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & (long) Math.pow(2, 19)) != 0;

    }

    private void openInventoryWarning() {
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts,
                binding.cbAllSelect.isChecked(), pageRequest);

        // The inventory warning screen is started from this fragment with the request and the
        // current selected count.
        BatchInventoryWarningActivity.start(this, request, getSelectedCount());
    }

    private boolean canSyncProduct() {
        // Reads pageRequest, so it needs the request set in beforeInitViews; hidden for
        // combineType 2 or when bit 0 of the product show flag is clear. canCancelSync applies the
        // same test, so both sync items appear together.
        return pageRequest.combineType != 2 && (CorpSettingUtils.getProductSettingRead().getShowFlag() & (long) Math.pow(2, 0)) != 0;
    }

    private void showCancelSyncWarning() {
        showWarningDialog(16,
                formatString(R.string.cancel_sync_product_warning, getSelectedCount()));
    }

    private boolean canCancelSync() {
        return pageRequest.combineType != 2 && (CorpSettingUtils.getProductSettingRead().getShowFlag() & (long) Math.pow(2, 0)) != 0;
    }

    private static boolean canOpenBatch() {
        // Hidden when permission 16 is missing or the batch setting status is 4; canCloseBatch
        // uses the same test.
        return (PermissionUtils.hasPermission(16L)
                && CorpSettingUtils.getProductSettingRead().getBatchSettingStatus() != 4);
    }

    private void showCloseBatchWarning() {
        confirmBatchAction(14,
                formatString(R.string.close_batch_warning, getSelectedCount()),
                getString(R.string.close_batch_warning2));
    }

    private static boolean canCloseBatch() {
        return PermissionUtils.hasPermission(16L) && CorpSettingUtils.getProductSettingRead().getBatchSettingStatus() != 4;
    }

    private void showOpenSpecialPriceWarning() {
        // 开启特殊价
        showWarningDialog(17, formatString(R.string.open_special_price_tip, getSelectedCount()));
    }

    private static boolean canLimitPrice() {
        // Needs permission 2 and the limitedPrice scan setting.
        return PermissionUtils.hasPermission(2L) && CorporationManager.getScanSettings().limitedPrice;
    }

    private boolean canSetInventoryAlert() {
        // Needs permission 2 and the bit with value 16 in the sale manager's product flag.
        return PermissionUtils.hasPermission(2L) && (dataManager.getSaleManager().getProductSetting().productFlag & 16L) != 0;
    }

    private void showCancelSpecialPriceWarning() {
        // 取消特殊价
        showWarningDialog(18, formatString(R.string.cancel_special_price_tip, getSelectedCount()));
    }

    private static boolean canSpecialPrice() {
        // Both special-price items use this: permissions 2 and 64 plus bit 20 of the product flag.
        return PermissionUtils.hasPermission(2L)
                && PermissionUtils.hasPermission(64L) && (CorpSettingUtils.getProductSettingRead().getProductFlag() & (long) Math.pow(2, 20)) != 0;
    }

    private void showDeleteWarning() {
        showWarningDialog(10, formatString(R.string.del_product_warning, getSelectedCount()));
    }

    private static boolean canDelete() {
        return PermissionUtils.hasPermission(4L);
    }

    private static boolean canChangeCategory() {
        return PermissionUtils.hasPermission(2L);
    }

    private static boolean canModifyPrice() {
        return PermissionUtils.hasPermission(2L);
    }

    private boolean canUpdateMultiCost() {
        // Needs permissions 2 and 32, cost permission and the multi-cost feature;
        // showMultiCostDialog checks the feature again before showing.
        return PermissionUtils.hasPermission(2L) && PermissionUtils.hasPermission(32L)
                && PermissionUtils.hasCostPermission() && hasMultiCostPermission();
    }

    private boolean canUpdateMultiPrice() {
        return PermissionUtils.hasPermission(2L) && PermissionUtils.hasPermission(64L) && hasMultiPricePermission();
    }


    private void showRecommendDialog() {
        RecommendTypeDialog dialog = new RecommendTypeDialog(requireContext());
        dialog.setTipText(formatString(R.string.recommend_tip, getSelectedCount()));
        dialog.setOnButtonClickListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onRightClick(View button) {
                // The right button's id picks the recommend type: new 1, hot 2, promotion 4, and 0
                // if none matches; it is sent with action 3.
                int type = 0;
                int id = button.getId();
                if (id == R.id.cb_new_product) {
                    type = 1;
                } else if (id == R.id.cb_hot_product) {
                    type = 2;
                } else if (id == R.id.cb_promotion_product) {
                    type = 4;
                }
                presenter.batchUpdateCategory(3,
                        pageRequest, selectedProducts, categories, binding.cbAllSelect.isChecked(), type);
            }
        });
        dialog.show();
    }

    private void showUnrecommendWarning() {
        showWarningDialog(4, formatString(R.string.unrecommend_tip, getSelectedCount()));
    }

    private static boolean canRecommend() {
        return PermissionUtils.hasPermission(2L) && CorpSettingUtils.getCorpInfo().isHasCloud();
    }

    private static boolean canCancelRecommend() {
        return PermissionUtils.hasPermission(2L) && CorpSettingUtils.getCorpInfo().isHasCloud();
    }

    private void showOnlineWarning() {
        showWarningDialog(1, formatString(R.string.online_product_warning, getSelectedCount()));
    }


    private static boolean canOnlineProduct() {
        return PermissionUtils.hasPermission(8L) && CorpSettingUtils.getCorpInfo().isHasCloud();
    }

    private void showOfflineWarning() {
        showWarningDialog(2, formatString(R.string.offline_product_warning, getSelectedCount()));
    }

    private static boolean canOffline() {
        return PermissionUtils.hasPermission(8L) && CorpSettingUtils.getCorpInfo().isHasCloud();
    }

    private void showAutoSoldOutDialog() {
        SingleSelectDialog dialog = new SingleSelectDialog(requireContext(), getString(R.string.auto_sold_out),
                Arrays.asList(getString(R.string.open), getString(R.string.close)), 0);
        dialog.setSubtitle(getString(R.string.no_stock_automatically_off_the_shelves));
        dialog.setRightListener((dialog1, which) -> submitSaleOption(dialog1, which));
        dialog.show();
    }

    private void submitSaleOption(Dialog dialog, int which) {
        // Index 0, the preselected open option, submits action 33; any other choice submits 34.
        presenter.batchUpdateCategory(which == 0 ? 33 : 34, pageRequest, selectedProducts,
                categories, binding.cbAllSelect.isChecked(), 0);
    }

    private boolean canAutoSoldOut() {
        // Needs the cloud feature and permission 8, and bit 17 of the cloud store flag clear.
        return CorpSettingUtils.getCorpInfo().isHasCloud() && PermissionUtils.hasPermission(8L)
                && (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & (long) Math.pow(2, 17)) == 0;
    }

    private void openPriceLimit() {
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        BatchPriceLimitActivity.start(this, request, getSelectedCount());
    }

    private void showWarningDialog(int action, String hint) {
        // Shared confirm step for the simple batch actions: the caller's action code and hint go
        // in, and confirming submits through submitBatchStatus.
        ChooseDialog.builder(getContext())
                .setContent(hint)
                .setRightListener(dialog -> {
                    submitBatchStatus(action, dialog);
                }).show();
    }

    private void submitBatchStatus(int action, Dialog dialog) {
        // The presenter gets the action, page request, selection map, chosen categories and
        // select-all state as read at confirm time, with recommend type 0.
        presenter.batchUpdateCategory(action, pageRequest, selectedProducts,
                categories, binding.cbAllSelect.isChecked(), 0);
    }

    private void openBatchTypeDialog() {
        ProductBatchTypeDialog dialog = new ProductBatchTypeDialog(hostActivity);
        dialog.setListener(this::updateBatchStatus);
        dialog.show();
    }

    private void updateBatchStatus(int batchStatus) {
        // Update type 13 with the chosen batch status and no operationType goes to the presenter's
        // check first rather than straight to saving.
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        request.batchStatus = batchStatus;
        request.updateType = 13;

        injectedPresenter.checkBatchUpdate(request);
    }

    private void shareWithImage(Drawable drawable, String title, String content, String url) {
        // Hides the keyboard, turns the drawable into a bitmap and shares a web page through
        // WeChat with the given title, text and link.
        hideKeyboard();
        Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable);
        WeChatApi.getInstance().shareWebpage(title, content, bitmap, url,
                2001);
    }

    /**
     * 微信分享
     */
    private void shareToWechat() {
        presenter.loadShareText();
    }

    /**
     * 初始化商品列表
     */
    private void setupProductList() {
        // Runs once, from onStart. The adapter gets the click listener and the same
        // selectedProducts instance before it is attached to the list.
        productListFragment = (ProductListFragment2) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        multiSelectAdapter = new MultiSelectAdapter(module);
        multiSelectAdapter.setOnItemChildClickListener(onItemChildClickListener);
        multiSelectAdapter.setSelectedProducts(selectedProducts);
        productListFragment.setAdapterWithHeader(multiSelectAdapter);
        // Filters are locked and the print flag follows autoSelect; the keyboard listener is added
        // only in auto-select mode.
        productListFragment.setFilterLocked(true);
        productListFragment.setPrintFlag(autoSelect);
        if (autoSelect) {
            productListFragment.setupKeyboardListener();
        }
        productListFragment.setFilterListener(new ProductListFragment2.FilterChangeListener() {
            @Override
            public void onFilterTypeChanged(int listSize) {
            }

            @Override
            public void onSelectionChanged() {
                // Selection changes reported by the list refresh the count label.
                refreshSelectCount();
            }
        });
        // Record mode loads a custom product set; otherwise the list loads from the page request.
        if (!recordMode) {
            productListFragment.refreshListData(pageRequest);
        } else {
            productListFragment.loadCustomProducts(pageRequest);
        }
    }

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            ProductExtend productExtend = multiSelectAdapter.getItem(position);
            // Missing items and products with sysStatus 1 ignore taps, so they can be neither
            // toggled nor queried for stock.
            if (productExtend == null) {
                return;
            }
            if (productExtend.product.sysStatus == 1) {
                return;
            }
            // A tap on the row toggles selection; a tap on the stock label asks the list to query
            // that product's stock.
            switch (view.getId()) {
                case R.id.root:
                    toggleProductSelection(productExtend.product, position);
                    break;
                case R.id.tv_show_stock:
                    productListFragment.queryStock(position, productExtend.product.productId);
                    break;
                default:
                    break;
            }
        }
    };

    private void toggleProductSelection(Product product, int position) {
        // Toggles membership by productId: present means remove, absent means add. With select-all
        // off the map is the selection; with it on, getSelectedCount subtracts the map from the
        // total, so a toggle there excludes or re-includes a product.
        if (selectedProducts.get(product.productId) != null) {
            selectedProducts.remove(product.productId);
        } else {
            selectedProducts.put(product.productId, product);
        }
        // The count is taken from the map size, so repeated taps on one product cannot inflate it,
        // and only the tapped row is redrawn.
        selectedCount = selectedProducts.size();
        refreshSelectCount();
        multiSelectAdapter.refreshNotifyItemChanged(position);
    }

    @Override
    public void setCategory(Category category) {
        this.category = category;
        // The request is rebuilt in place first; then, with neither a category nor search text, no
        // reload happens, otherwise the gap view is hidden and the list loads again.
        pageRequest = buildPageRequest(category);
        if (category == null && TextUtils.isEmpty(searchText)) {
            clearSearch();
        } else {
            binding.gap.setVisibility(View.GONE);
            productListFragment.refreshListData(pageRequest);
        }

    }

    private ProductPageRequest buildPageRequest(Category category) {
        // Mutates the shared pageRequest and returns it: the category, open, close and stock
        // filters are reset before the category is applied.
        pageRequest.categoryIds.clear();
        pageRequest.category = 0L;
        pageRequest.openFlag = 0L;
        pageRequest.closeFlag = 0L;
        pageRequest.stockStatus = 0;
        // combineType is reset to 0 for modules 1 and 6 and to 1 for every other module.
        pageRequest.combineType = module == 1
                || module == 6 ?
                0 : 1;

        if (category == null) {
            return pageRequest;
        }

        // 特殊分类 id 转换为对应的筛选条件
        long categoryId = category.categoryId;
        // Ids above 100 are used as category ids, with category 1; -1 is copied to category; small
        // ids map to fixed filters below, e.g. 1 sets openFlag 1 and -3 sets stockStatus 1. Any
        // other small id, such as 5, keeps the reset values.
        if (categoryId > 100) {
            pageRequest.category = 1L;
            pageRequest.categoryIds.add(categoryId);
        } else if (categoryId == -1) {
            pageRequest.category = categoryId;
        } else {
            switch ((int) categoryId) {
                case 64:
                    pageRequest.combineType = 2;
                    break;
                case 0:
                    pageRequest.closeFlag = 1;
                    break;
                case 1:
                    pageRequest.openFlag = 1;
                    break;
                case 2:
                    pageRequest.openFlag = 2;
                    break;
                case -2:
                    pageRequest.stockStatus = -1;
                    break;
                case -3:
                    pageRequest.stockStatus = 1;
                    break;
            }
        }
        return pageRequest;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The null check keeps a later onStart from rebuilding the adapter and reloading the list.
        if (productListFragment == null) {
            setupProductList();
        }
    }

    private void applyMultiPrice(List<? extends ProductMultiPricePriceReq> costModels) {
        // The dialog's list is copied into a new ArrayList before going to the presenter with the
        // current selection pair.
        presenter.batchUpdatePrice(pageRequest, selectedProducts, binding.cbAllSelect.isChecked(), new ArrayList<>(costModels));
    }

    private void applyMultiCost(List<? extends ProductMultiCostModel> costModels) {
        presenter.batchUpdateCost(pageRequest, selectedProducts, binding.cbAllSelect.isChecked(), new ArrayList<>(costModels));
    }

    private void openModifyPrice() {
        BatchProductRequest request = presenter.buildBatchRequest(selectedProducts, binding.cbAllSelect.isChecked(), pageRequest);
        BatchModifyPriceActivity.start(this, request, getSelectedCount());
    }


    private void showMultiCostDialog() {
        // The selection check repeats the wrapper's check; the cached cost list is used when it
        // has entries, otherwise it is loaded, with the picker on success and a toast on failure.
        if (!hasSelectedProducts() || !hasMultiCostPermission()) {
            return;
        }
        List<CorporationMultiCost> multiCosts = dataManager.getSaleManager().getMultiCosts();
        if (multiCosts.isEmpty()) {
            dataManager.getSaleManager().loadMultiCosts(new Callback<List<CorporationMultiCost>>() {
                @Override
                public void onSuccess(List<CorporationMultiCost> corporationMultiCosts) {
                    showMultiCostPicker(corporationMultiCosts);
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.product_multi_cost_empty);
                }
            });
        } else {
            showMultiCostPicker(multiCosts);
        }
    }

    private void showMultiPriceDialog() {
        // Same flow as showMultiCostDialog for prices: cached list if not empty, otherwise a load
        // that shows the picker or a toast.
        if (!hasSelectedProducts() || !hasMultiPricePermission()) {
            return;
        }
        List<CorporationMultiPrice> multiPrices = dataManager.getSaleManager().getMultiPrices();
        if (multiPrices.isEmpty()) {
            dataManager.getSaleManager().loadMultiPrices(new Callback<List<CorporationMultiPrice>>() {
                @Override
                public void onSuccess(List<CorporationMultiPrice> multiPrices) {
                    showMultiPricePicker(multiPrices);
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.multi_price_empty);
                }
            });
        } else {
            showMultiPricePicker(multiPrices);
        }
    }

    private boolean hasMultiPricePermission() {
        return dataManager.getSaleManager().isMultiPriceEnabled();
    }

    private boolean hasMultiCostPermission() {
        return dataManager.getSaleManager().isMultiCostEnabled();
    }

    private boolean canShareFriend() {
        // The WeChat item in the sync popup is shown without conditions.
        return true;
    }

    private boolean canShare() {
        // Sharing is offered with the cloud feature, the fast version or a valid shop decoration.
        return CorpSettingUtils.getCorpInfo().isHasCloud() || CorpSettingUtils.getCorpInfo().isFastVersion()
                || ManagerRegistry.getInstance().getSaleManager().getCorporation().isShopDecorationValid();
    }

    public void onSyncSucceeded(String url) {
        // Uses the current staff avatar and name, a title with the selected count as read now and
        // a fixed description.
        Staff staff = DIProvider.getStaffManager().getCurrentStaff();
        String title = String.format(hostActivity.getString(R.string.copy_prod_sync_succ_title), getSelectedCount());
        String content = hostActivity.getString(R.string.copy_prod_sync_succ_desc);
        showSyncSuccessDialog(staff.staffAvatar, staff.staffName, title, content, url);
    }

    private void showSyncWarning() {
        showWarningDialog(15, formatString(R.string.sync_product_warning, getSelectedCount()));
    }

    public void showCustomerPermissionDialog(List<CustomerRelaType> list) {
        // Every relation type is ticked before the dialog opens, so leaving it untouched submits
        // status 1 in submitCustomerPermission; the list objects are changed in place.
        list.stream().forEach(customerRelaType -> customerRelaType.selected = true);
        MultipleChoiceDialog dialog = new MultipleChoiceDialog(hostActivity, getString(R.string.cloud_shop_purchase_permission), list, getString(R.string.all_customer));
        dialog.setOnResultCallback((ResultCallback<List>) selected -> submitCustomerPermission(selected));
        dialog.showDialog();
    }

    private void showSyncSuccessDialog(String imgUrl, String imgAlt, final String title, final String content, final String downloadUri) {
        showToast("");
        // A bitmap drawn from the imgAlt text in two resource colours is the fallback image when
        // the URL cannot be loaded.
        Drawable defaultImg = new BitmapDrawable(AppConfig.getInstance().getContext().getResources(),
                BitmapUtils.createTextBitmap(
                        80,
                        80,
                        32,
                        imgAlt,
                        getResources().getColor(R.color.color_D4D4D4),
                        getResources().getColor(R.color.white)));

        // Glide's error request loads the fallback into the same target when the URL fails, so
        // onResourceReady shares in both cases; onLoadFailed runs only if the fallback fails too,
        // and then nothing is shared.
        com.bumptech.glide.Glide.with(this).load(FileUploadManager.getFileUrl(imgUrl))
                .error(com.bumptech.glide.Glide.with(this).load(defaultImg))
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        shareWithImage(resource, title, content, downloadUri);
                    }
                });

    }
}
