package com.cytatix.operator.biz.product.add;

import app.callback.TaskDispatcher;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductMultiPriceModel;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddUnitDialog;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.lzy.imagepicker.bean.MediaItem;

import scanner.ScanHost;
import app.logger.AppLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

public class AddProductActivity extends BaseActivity3<ActivityAddProductBinding, ProductPresenter>
        implements ScanHost.ScanStateListener, MultiplePriceView
        .MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private boolean isEditMode;
    private int batchMode;
    private int pendingUnitIndex;
    private Product product;

    private List<SelectableItem> expirationOptions;
    private List<SelectableItem> deductionOptions;
    private MyBottomSheetDialog aiProductDialog;

    //AI添加商品
    private List<AiProduct> aiProducts;
    private AiProductAdapter aiProductAdapter;

    @Inject
    CorporationManager userManager2;

    private final Throttler throttler = new Throttler();
    private boolean isApplyingHistory = false;
    private boolean isDirty = false;
    private boolean aiSelectable = false;
    private boolean hasBatchChange = false;
    private List<String> existingImagePaths = new ArrayList<>();


    private void refreshUnitDisplay() {
        binding.multiplePriceView.bindProduct(product, true);
        updateBarcodeRow();
        refreshPriceItem(-1);
        setOrderThresholdUnit(product.productDefaultUnitIndex);

        // Several labels read unitList.get(0), so at least one unit is required; volumeUnit must
        // also be a valid index.
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get
                (0).unitName);

        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" :
                product.unitList.get(product.volumeUnit).unitName);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));

        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));

        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));

        binding.etStockNumber.bindProduct(product);

        binding.tvWeightUnit.setText(getWeightUnitName());

        // A second refresh runs on the main thread 1 s after this display update.
        TaskDispatcher.getInstance().scheduleOnMain(this::refreshAfterLoad, 1000L);
    }

    private void onLocalDataChanged(String key, String value) {
        // Keys other than these two are ignored.
        switch (key) {
            case "local.product.unit":
                applyHistoryUnit(value);
                break;
            case "local.product.productRemark":
                binding.etRemark.setText(value);
                KeyboardUtils.moveCursorToEnd(binding.etRemark);
                break;
        }
    }

    private void setOrderThresholdUnit(int unitIndexOrder) {
        // Indexes past the end fall back to the main unit (0), and the chosen index is also
        // written into productMoqUnitIndex. A negative index is not clamped.
        if (unitIndexOrder >= product.unitList.size()) {
            unitIndexOrder = 0;
        }
        product.productMoqUnitIndex = unitIndexOrder;
        Product.Unit unit = product.unitList.get(unitIndexOrder);
        binding.tvOrderQuantityThresholdUnit.setText(unit.unitName);
    }

    private void onMenuItemClick(int position, MenuBean menuItem) {
        // Menu ids 7, 8 and 10 save with types 2, 3 and 1. Id 9 marks section 7 and resets the
        // product. Other ids are ignored.
        switch (menuItem.getMenuId()) {
            case 7:
                validateAndSave(2);
                break;
            case 8:
                validateAndSave(3);
                break;
            case 9:
                markChangedSection(7);
                resetProduct(false);
                break;
            case 10:
                validateAndSave(1);
                break;
            default:
                break;
        }
    }

    private void markChangedSections() {
        // A batch setting change marks section 4.
        if (hasBatchChange) {
            markChangedSection(4);
        }
        // Image paths are checked only when both the existing list and the current list are
        // non-empty.
        if (!existingImagePaths.isEmpty() && !binding.addImageView.getRealImageList().isEmpty()) {
            boolean hasDeleted = false;
            for (String path : existingImagePaths) {
                if (binding.addImageView.getRealImageList().contains(path)) {
                    hasDeleted = true;
                    break;
                }
            }
            if (hasDeleted) {
                markChangedSection(5);
            }
        }
    }


    private static void selectCustomerRela(CustomerRelaType customerType, Long cusRelaId) {
        if (customerType.cusRelaTypeId == cusRelaId) {
            customerType.selected = true;
        }
    }


    private void applyHistoryUnit(String historyJson) {
        // In edit mode the history units are applied immediately. Otherwise the user confirms
        // first, and cancelling leaves the product unchanged.
        if (isEditMode) {
            applyProductFromJson(historyJson);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.use_history_unit_hint))
                    .build(context);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancel(View view) {
                }

                @Override
                public void onConfirm(View view) {
                    applyProductJsonNow(AddProductActivity.this, historyJson);
                }
            });
            dialog.show();
        }
    }

    private void resetCustomerSelection(CustomerRelaType customer) {
        customer.selected = false;
        // The selection is cleared first, then set again only if this type's id is among the
        // product's cusRelaTypeIds.
        product.cusRelaTypeIds.stream().forEach(cusId -> selectCustomerRela(customer, cusId));
    }


    private static void dismissAndSelectText(OneButtonDialog dialog, EditText editText, View view) {
        dialog.dismiss();
        if (editText != null) {
            editText.selectAll();
            // The selection is made now and again 100 ms later on the main thread. With a null
            // editText the dialog is only dismissed.
            TaskDispatcher.getInstance().scheduleOnMain(() -> selectAllText(editText), 100L);
        }
    }


    /**
     * Replaces the unit structure with one loaded from history JSON. The isApplyingHistory flag is
     * set before parsing and is cleared here only when an exception is caught; a successful run
     * leaves it true.
     */
    private void applyProductFromJson(String historyJson) {
        try {
            isApplyingHistory = true;

            Product historyProduct = JsonHelper.getInstance().fromJson(historyJson, Product.class);
            //清除其他价格
            List<Product.Unit.Price> list = SerializeUtils.deepCopy(product.unitList.get(0).priceList);
            for (Product.Unit.Price price : list) {
                price.price = 0;
            }

            List<Barcode> tempBarcodes = new ArrayList<>();

            for (int i = 0; i < historyProduct.unitList.size(); i++) {
                Product.Unit unit = historyProduct.unitList.get(i);
                unit.unitIndex = i;
                // Each unit gets its own deep copy so units never share Price objects, and
                // unitIndex is renumbered to match the unit's position in the list.
                unit.priceList = SerializeUtils.deepCopy(list);
            }

            // Barcodes from every current unit are moved to the main unit (unitIndex 0), because
            // the old units are about to be replaced and their indices may no longer exist.
            for (Product.Unit unit : product.unitList) { //记录当前各单位下的条码
                tempBarcodes.addAll(unit.barcodeList);
            }
            for (Barcode barcode : tempBarcodes) {
                barcode.unitIndex = 0;
            }
            product.unitList = historyProduct.unitList;
            product.unitList.get(0).barcodeList = tempBarcodes;
            // The minimum order unit is reset to the main unit because the old index may be past
            // the end of the new list.
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = historyProduct.productDefaultUnitIndex;

            // Price item models are cleared before the refresh so rows built for the old units do
            // not remain. An empty history unit list throws here or in the refresh and ends up in
            // the catch below.
            binding.multiplePriceView.clearItemModels();

            refreshUnitDisplay();
        } catch (Exception e) {
            isApplyingHistory = false;
            AppLog.logException(e);
        }
    }

    private void setProductStatusOption(int item, SelectableItem mSelectableItem) {
        // Bit 128 of productStatus is toggled. Item 0 clears it and any other item sets it. If
        // item 0 or 1 already matches the current state, the method returns early and the refresh
        // is skipped.
        if ((item == 0 && !product.checkProductStatus(128)) || (item == 1 && product.checkProductStatus(128))) {
            return;
        }
        if (item == 0) {
            product.productStatus &= ~128;
        } else {
            product.productStatus |= 128;
        }
        refreshPriceTypeUi(true);
        refreshVolume();
    }


    //展示AI 添加商品弹框
    private void showAiProductDialog() {
        // The dialog object is reused, but its content view and adapter are rebuilt on every call
        // from the current aiProducts and aiSelectable.
        if (aiProductDialog == null) {
            aiProductDialog = new MyBottomSheetDialog(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_of_ai_add_product_list, null);
        aiProductDialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(AddProductActivity.this::onCloseAiDialog);
        RecyclerView rvProducts = view.findViewById(R.id.rv_products);
        aiProductAdapter = new AiProductAdapter(aiProducts, aiSelectable);
        // Passing rvProducts as parent with attachToRoot false supplies layout params without
        // adding the view directly to the list; it is added to the adapter as a footer.
        View rvHeader = getLayoutInflater().inflate(R.layout.layout_of_empty_65dp_view, rvProducts, false);
        aiProductAdapter.addFooterView(rvHeader);
        aiProductAdapter.setOnItemClickListener(this::onAiProductSelected);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvProducts.setLayoutManager(gridLayoutManager);
        rvProducts.setHasFixedSize(true);
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setAdapter(aiProductAdapter);
        view.findViewById(R.id.tv_product_not_match).setOnClickListener(AddProductActivity.this::hideAiProducts);
        // The design_bottom_sheet container is made transparent so only the inflated layout's
        // background shows.
        aiProductDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        aiProductDialog.show();

    }

    private void collectSelectedCustomerId(CustomerRelaType item) {
        if (item.selected) {
            product.cusRelaTypeIds.add(item.cusRelaTypeId);
        }
    }

    private void showBatchCloseDialog(boolean checkedBeforeClick) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_close_hint_title))
                .setContent(getString(R.string.batch_close_hint_content))
                .setConfirmText(getString(R.string.confirm_close1)).build(context);
        // Not cancelable, so the user must press one of the buttons and the switch state is always
        // settled.
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {
                // Cancel puts the switch back to checked if it was checked before the click.
                if (checkedBeforeClick) {
                    binding.scBatch.setChecked(true);
                }
            }

            @Override
            public void onConfirm(View view) {
                if (!checkedBeforeClick) {
                    // The listener is detached while the switch is unchecked in code, so this
                    // change does not reach onCheckedChanged again, and it is reattached
                    // afterwards.
                    binding.scBatch.setOnCheckedChangeListener(null);
                    binding.scBatch.setChecked(false);
                    binding.scBatch.setOnCheckedChangeListener(AddProductActivity.this);
                }
                setBatchMode(AddProductActivity.this, false);
            }
        });
        dialog.show();
    }


    private void uploadWebMedia(Product product, int type) {
        List<MediaBean> webImages = binding.addImageView.getWebPhotos();
        List<MediaItem> items = new ArrayList<>();

        for (MediaBean image : webImages) {
            // Only unchecked web photos are uploaded. Videos get the "video/" value in field g.
            if (!image.checked) {
                MediaItem mediaItem = new MediaItem();
                mediaItem.c = image.path;
                if (image.video) {
                    mediaItem.g = "video/";
                }
                items.add(mediaItem);
            }
        }
        // Saving waits for the upload callback so it uses the returned OSS path.
        presenter.uploadImagesToOss(items, false, ossPath -> {
            saveProduct(product, type, ossPath);
        });
    }


    /**
     * 将code类型顾客权限存到product里。
     */

    private void updateCustomerPermission(List<CustomerRelaType> items) {
        // The list is cleared first so repeated calls never add duplicate ids.
        product.cusRelaTypeIds.clear();
        // If any customer type is selected, only the selected ids are stored and customerStatus is
        // 2. If none are selected, the list stays empty and customerStatus is 1.
        if (items.stream().anyMatch(customerType -> isCustomerSelected(customerType))) {
            items.stream().forEach(type -> collectSelectedCustomerId(type));
            binding.sjiCloudBuyPermission.setSettingText(R.string.assign_customer);
            product.customerStatus = 2;
        } else {
            binding.sjiCloudBuyPermission.setSettingText(R.string.all_customer);
            product.customerStatus = 1;
        }
    }

    private void updatePriceTypeSelection(int priceTypeIndex, int itemIndex, SelectableItem checkItem) {
        if (priceTypeIndex == itemIndex) {
            checkItem.setSelected(true);
            binding.tvPriceType.setText(checkItem.getTitle());
        } else {
            checkItem.setSelected(false);
        }
    }

    private void showDeductionPopup() {
        int[] location = new int[2];
        binding.llDeduction.getLocationOnScreen(location);
        int height = ScreenUtils2.getContentHeight(this);
        // Only when the row lies in the lower half of the content area is the app bar collapsed
        // and the view scrolled so the row sits near the middle. getTop is relative to the parent,
        // so the nested tops are added. For example, 800 + 200 + 100 - 1600 / 2 gives 300, before
        // the app bar's position and height are added.
        if (location[1] > height / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, (binding.llSaleInfo.getTop() + binding.llCombo.getTop() + binding.llDeduction
                    .getTop() - height / 2) + appBarLocation[1] + binding.appBarLayout.getHeight());
        }
        SelectListPopup<SelectableItem> listPopup = new SelectListPopup<>(context, deductionOptions);
        listPopup.setSelectListener((position, item) -> onCombineStockSelected(position, item));
        listPopup.show(context, binding.llDeduction);
    }


    private void showAddUnitDialog(int unitIndex, boolean isSettingMainUnit) {
        AddUnitDialog addUnitDialog = new AddUnitDialog(context, isSettingMainUnit);
        addUnitDialog.bindUnit(product, unitIndex, isSettingMainUnit);
        addUnitDialog.setListener(new AddUnitDialog.OnUnitChangeListener() {
            @Override
            public void onUnitSaved(boolean unitAdded) {
                setChangedFlag(AddProductActivity.this, true);

                // In combine mode, volume and weight are measured in the last unit; otherwise they
                // use the main unit. This is recomputed after every save because the unit count
                // may have changed.
                getProduct(AddProductActivity.this).volumeUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                getProduct(AddProductActivity.this).weightUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                refreshUnitViews(AddProductActivity.this);

                if (isSettingMainUnit) {

                    binding.ivVolumeUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() > 1 ?
                            View.VISIBLE : View.GONE);
                    binding.ivWeightUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() > 1 ?
                            View.VISIBLE : View.GONE);

                    binding.multiplePriceView.createItemModels(unitIndex);
                    if (getProduct(AddProductActivity.this).checkProductStatus(128)) { //创建下一级单位对应多级价格
                        for (ProductSkuModel skuModel : getProduct(AddProductActivity.this).productSkuModels) {
                            List<ProductSkuModel.PriceList> priceLists = skuModel.skuUnitPriceMaps.get(unitIndex);
                            for (ProductSettingRead.PriceTypeRead priceTypeRead : DIProvider.getShopManager()
                                    .getCommonComponent().getProductSettingRead().getPriceTypeReadList()) {
                                ProductSkuModel.PriceList priceList = new ProductSkuModel.PriceList();
                                priceList.name = priceTypeRead.getPriceTypeName();
                                priceList.sysVersion = 0L;
                                // New entries belong to the unit right after unitIndex, so that
                                // unit must already exist in unitList.
                                priceList.unitIndex = unitIndex + 1;
                                priceList.priceTypeCode = priceTypeRead.getPriceTypeCode();
                                priceList.priceTypeId = priceTypeRead.getPriceTypeId();
                                if (priceLists != null) {
                                    for (ProductSkuModel.PriceList currentUnitSkuPrice : priceLists) {
                                        if (currentUnitSkuPrice.priceTypeCode == priceTypeRead.getPriceTypeCode()) {
                                            // The next unit's price is scaled by the ratio of unit
                                            // ratios. For example, price 2 with ratio 1 for this
                                            // unit and 12 for the next gives 24. A price type with
                                            // no match in this unit keeps the default price of a
                                            // new PriceList.
                                            priceList.price = currentUnitSkuPrice.price
                                                    * getProduct(AddProductActivity.this).unitList.get(unitIndex + 1)
                                                    .unitRatio
                                                    / getProduct(AddProductActivity.this).unitList.get(unitIndex)
                                                    .unitRatio;
                                        }
                                    }
                                }
                                skuModel.priceList.add(priceList);
                            }
                        }
                        // Rebuilds the unit-to-price map after priceList changed, because
                        // skuUnitPriceMaps was read from the previous map.
                        getProduct(AddProductActivity.this).initSkuUnitPriceMap();
                    }
                }
                onInputChanged(AddProductActivity.this);
                addUnitDialog.dismiss();
                // Only an added unit triggers notifyProductChanged; editing an existing unit does
                // not.
                if (unitAdded) {
                    notifyProductChanged(AddProductActivity.this);
                }
            }

            @Override
            public void onUnitDeleted(long deletedUnitId) {
                setChangedFlag(AddProductActivity.this, true);
                getProduct(AddProductActivity.this).volumeUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                getProduct(AddProductActivity.this).weightUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                binding.ivVolumeUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() > 1 ?
                        View.VISIBLE : View.GONE);
                binding.ivWeightUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() <= 1 ?
                        View.GONE : View.VISIBLE);
                refreshUnitViews(AddProductActivity.this);
                binding.multiplePriceView.removeItemsByUnit(deletedUnitId);

                if (getProduct(AddProductActivity.this).productMultiPrice != null) {
                    for (ProductMultiPriceModel model : getProduct(AddProductActivity.this).productMultiPrice) {
                        // Multi-price entries that pointed at the deleted unit fall back to the
                        // main unit.
                        if (model.getUnitIndex() == unitIndex) {
                            model.setUnitIndex(0);
                        }
                    }
                }

                if (getProduct(AddProductActivity.this).checkProductStatus(128)) {
                    for (ProductSkuModel skuModel : getProduct(AddProductActivity.this).productSkuModels) {
                        // Entries are removed through the iterator so the list can be changed
                        // while it is being walked.
                        for (Iterator<ProductSkuModel.PriceList> iterator = skuModel.priceList.iterator();
                             iterator
                                     .hasNext(); ) {
                            ProductSkuModel.PriceList currentUnitSkuPrice = iterator.next();
                            if (currentUnitSkuPrice.unitIndex == unitIndex) {
                                iterator.remove();
                            }
                        }
                    }
                    getProduct(AddProductActivity.this).initSkuUnitPriceMap();
                }
                // Bit 256 controls per-SKU barcodes; barcodes of the deleted unit are removed only
                // when that bit is set.
                if (getProduct(AddProductActivity.this).checkProductStatus(256)) {
                    for (ProductSkuModel skuModel : getProduct(AddProductActivity.this).productSkuModels) {
                        for (Iterator<Barcode> iterator = skuModel.skuBarcodes.iterator(); iterator.hasNext(); ) {
                            Barcode skuBarCode = iterator.next();
                            if (skuBarCode.unitIndex == unitIndex) {
                                iterator.remove();
                            }
                        }
                    }
                }
                onInputChanged(AddProductActivity.this);
                addUnitDialog.dismiss();
            }
        });
        addUnitDialog.show();
    }

    private void showCombineDeductionHint() {
        new OneButtonDialog.Builder().setTitleGravity(Gravity.START).setTitle(getString(R.string
                .combine_stock_deduction_type_hint)).build(context).show();
    }

    private void bindTextChangeListeners(EditText... editTexts) {
        for (EditText editText : editTexts) {
            // Every text change in the bound fields reports an input change.
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    onInputChanged(AddProductActivity.this);
                }
            });
        }
    }


    private void selectWeightUnit(int weightTypeIndex, SelectableItem weightUnit) {
        binding.tvWeightUnitShow.setText(weightUnit.getTitle());
        product.setWeightUnitShow(weightTypeIndex);
    }


    // 选择效期，并定位到输入处
    private void showExpirationPopup() {
        int[] location = new int[2];
        binding.llExpiration.getLocationOnScreen(location);
        int height = ScreenUtils2.getContentHeight(this);
        // Same positioning as the deduction popup, using two nesting levels (llStockInfo, then
        // llExpiration).
        if (location[1] > height / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, (binding.llStockInfo.getTop() + binding.llExpiration.getTop() - height / 2)
                    + appBarLocation[1] + binding.appBarLayout.getHeight());
        }
        SelectListPopup<SelectableItem> listPopup = new SelectListPopup<>(context, expirationOptions);
        listPopup.setSelectListener((position, item) -> onExpirationSelected(position, item));
        listPopup.show(context, binding.llExpiration);
    }

}
