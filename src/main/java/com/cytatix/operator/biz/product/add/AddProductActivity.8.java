package com.cytatix.operator.biz.product.add;

import app.callback.TaskDispatcher;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import com.app.hubert.guide.model.HighLight;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.CloudStoreUtil;
import com.cytatix.operator.utils.CostUtils;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ProductMultiCostDialog;
import com.cytatix.operator.widget.ProductMultiPriceDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import o.b_2;

import selection.AttrItem;
import selection.SelectableItem;

import menu.AttrDefinition;

public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, ProductPresenter> implements ScanHost.ScanStateListener,
        MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private boolean hasChanged = false;
    private boolean isCloudReady = false;
    private boolean canPlaceOrder = false;
    private boolean isGuideShown;
    private boolean isEditMode;
    private boolean isCombo;
    private int batchMode;
    private int productType;
    private Product product;
    private ProductSetting productSetting;
    private ProductMultiPriceDialog multiPriceDialog;
    private ProductMultiCostDialog multiCostDialog;
    private b_2 guideController;
    private CustomAttrAdapter customAttrAdapter;
    private CustomAttrAdapter extensionAttrAdapter;
    private final Throttler helper = new Throttler();

    @Inject
    SessionManager2 userManager;
    @Inject
    CorporationManager userManager2;

    private String getAttrValueByKey(Product product, String key) {
        // Returns the first matching value, or "" when there is no attribute list or no match. key
        // must not be null.
        if (product.attrList != null) {
            for (AttrBean attrBean : product.attrList) {
                if (key.equals(attrBean.getAttrKey())) {
                    return attrBean.getAttrValue();
                }
            }
        }
        return "";
    }

    /**
     * Precedence is (read && request) ? camera : read. With isRequestPermission false only media
     * access counts; with it true the camera is also needed. Any miss shows the permission dialog
     * instead of requesting.
     */
    private void checkPermission(final boolean isRequestPermission) {
        boolean isReadPermission = PermissionDialogHelper.hasPermissions(context, PermissionUtils.PermissionGroup.getMediaPermissions());
        // 要拍照时还需要相机权限
        if (isReadPermission && isRequestPermission
                ? PermissionDialogHelper.hasPermissions(context, new String[]{Manifest.permission.CAMERA})
                : isReadPermission) {
            requestCameraPermission(isRequestPermission);
        } else {
            ChooseDialog.builder(context)
                    .setTitle(R.string.apply_for_permission)
                    .setMessage(R.string.media_permission_hint)
                    .setOnConfirm(dialog -> onPermissionDialogConfirm(isRequestPermission, dialog))
                    .setOnCancel(AddProductActivity::dismissPermissionDialog)
                    .show();
        }
    }

    private List<Map<String, Object>> buildLocalProductMaps(Product product) {
        List<Map<String, Object>> productMapList = new ArrayList<>();

        // Units are stored when there are several, or when the single unit has a name.
        if (product.unitList.size() > 1 || (product.unitList.size() == 1 && !TextUtils.isEmpty(product.unitList.get(0).unitName))) {
            SpUtil.getDefaultPreferences().edit().putBoolean("unit_empty_for_single_unit", false).apply();
            Map<String, Object> localUnitMaps = new HashMap<>();
            // Works on a deep copy so clearing ids, prices and barcodes never touches the product
            // being edited. The saved template keeps only the unit layout and the default unit
            // index.
            List<Product.Unit> productUnits = SerializeUtils.deepCopy(product.unitList);
            for (Product.Unit unit : productUnits) {
                unit.unitId = 0;
                unit.priceId = 0;
                unit.priceList.clear();
                unit.barcodeList.clear();
            }

            Product saveProduct = new Product();
            saveProduct.unitList = productUnits;
            saveProduct.productDefaultUnitIndex = product.productDefaultUnitIndex;
            localUnitMaps.put("local.product.unit", saveProduct);
            productMapList.add(localUnitMaps);
        }

        // When mask 4 is clear in productFlag and the first unit has no name, this write wins over
        // the false written above, even for multi-unit products. unitList must not be empty here.
        if ((productSetting.productFlag & 4L) == 0 && TextUtils.isEmpty(product.unitList.get(0).unitName)) {
            SpUtil.getDefaultPreferences().edit().putBoolean("unit_empty_for_single_unit", true).apply();
        }

        if (!TextUtils.isEmpty(product.productRemark)) {
            Map<String, Object> productRemarkMaps = new HashMap<>();
            productRemarkMaps.put("local.product.productRemark", product.productRemark);
            productMapList.add(productRemarkMaps);
        }

        // The remark and unit layout above are saved regardless of this setting. Name, number and
        // attribute values are saved only when the last product is remembered.
        if (!SpUtil.isRememberLastProduct()) {
            return productMapList;
        }

        if (!TextUtils.isEmpty(product.productName)) {
            Map<String, Object> productNameMaps = new HashMap<>();
            productNameMaps.put("local.product.name", product.productName);
            productMapList.add(productNameMaps);
        }

        if (!TextUtils.isEmpty(product.productNo)) {
            Map<String, Object> productNumberMaps = new HashMap<>();
            productNumberMaps.put("local.product.number", product.productNo);
            productMapList.add(productNumberMaps);
        }

        // Custom and extension attribute values are appended after name and number, each as its
        // own single-key map.
        com.annimon.stream.f_2.U(customAttrAdapter.getItems()).G(attrItem -> addCustomAttrMap(productMapList, attrItem));

        com.annimon.stream.f_2.U(extensionAttrAdapter.getItems()).G(attrItem -> addExtensionAttrMap(productMapList, attrItem));

        return productMapList;

    }

    private static void setAttrContent(Product product, AttrItem attr) {
        AttrDefinition attrDefinition = (AttrDefinition) attr;
        String attrKey = attrDefinition.attr.attrKey;
        switch (attrKey) {
            // Any key other than productAttr2 to productAttr8, productAttr1 included, is written
            // to productAttr1. attr must be an AttrDefinition or the cast throws.
            default: {
                product.productAttr1 = attrDefinition.getContent();
                break;
            }
            //自定义属性2~8
            case "productAttr2": {
                product.productAttr2 = attrDefinition.getContent();
                break;
            }
            case "productAttr3": {
                product.productAttr3 = attrDefinition.getContent();
                break;
            }
            case "productAttr4": {
                product.productAttr4 = attrDefinition.getContent();
                break;
            }
            case "productAttr5": {
                product.productAttr5 = attrDefinition.getContent();
                break;
            }
            case "productAttr6": {
                product.productAttr6 = attrDefinition.getContent();
                break;
            }
            case "productAttr7": {
                product.productAttr7 = attrDefinition.getContent();
                break;
            }
            case "productAttr8": {
                product.productAttr8 = attrDefinition.getContent();
                break;
            }
        }

    }

    private void requestCameraPermission(boolean requestImage) {
        // Without cloud readiness the limit dialog is shown and no permission is requested.
        if (!isCloudReady) {
            showOutOfLimitDialog();
            return;
        }

        // The step is recorded before the activity lookup, so it stays set even when no
        // FragmentActivity is found.
        setPermissionStep(requestImage ? 0 : 1);

        FragmentActivity fragmentActivity = KpActivityManager.getInstance().findUsableFragmentActivity();
        // No usable FragmentActivity means the request is silently dropped.
        if (fragmentActivity == null) {
            return;
        }

        j6.b_2.c(fragmentActivity)
                .b(PermissionUtils.PermissionGroup.getMediaPermissions())
                .h((allGranted, grantedList, deniedList) -> pickImage(requestImage, allGranted, grantedList, deniedList));
    }


    private String getWeightUnitName() {
        int weightUnit = product.weightUnit;
        // An index outside unitList is reset to 0 and written back into the product, e.g.
        // weightUnit 3 with two units becomes 0. unitList must hold at least one unit.
        if (weightUnit
                < 0 || weightUnit
                >= product.unitList.size()) {
            weightUnit
                    = 0;
            product.weightUnit
                    = weightUnit;
        }
        String weightUnitName = product.unitList.get(weightUnit).unitName;
        if (TextUtils.isEmpty(weightUnitName)) {
            weightUnitName = "";
        }
        return weightUnitName;
    }

    private static void setShelfLifeType(Product product, int position, SelectableItem item) {
        // position is 0-based and the stored type is 1-based, e.g. position 2 stores 3. An
        // unselected item leaves shelfLifeType unchanged.
        if (item.getSelected()) {
            product.shelfLifeType = position + 1;
        }
    }

    private void updateUnitName(String unitName) {
        // Only the first unit is renamed. Each label below is empty when that unit has no name,
        // otherwise formatted with unit_format.
        product.unitList.get(0).unitName = unitName;
        binding.etStockNumber.bindProduct(product);
        binding.tvWeightUnit.setText(getWeightUnitName());
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));

        // The volume label follows the unit at volumeUnit, not the first unit.
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);

        updateSubUnitRatioTitle();
        setOrderThresholdUnit(product.productDefaultUnitIndex);
    }

    private void openRemarkEditor() {
        Intent intent = new Intent(context, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 77);
        // The selling point travels under the productRemark key, and the edited text comes back
        // through applySellingPoint.
        intent.putExtra("productRemark", product.sellingPoint);
        ActivityLauncher.forFragmentActivity(this).launch(intent,
            (resultCode, data) -> applySellingPoint(resultCode, data));
    }

    private void showAddProductGuide() {
        // Shown only in edit mode and only while isGuideShown is false.
        if (isGuideShown || !isEditMode) {
            return;
        }
        // Each preference key shows the guide once, and the key is set as soon as the guide is
        // built, not when it is dismissed. The order-placing and plain variants use separate keys,
        // so each can appear once.
        if (!SpUtil.getDefaultPreferences().getBoolean(canPlaceOrder ? "guide_add_product_order_placing" : "guide_add_product", false)) {
            r.a_2 addProductComponent = new r.a_2(R.layout.layout_of_add_product_guide, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(R.dimen.dp_4)) {
                @Override
                protected void c(r.a_2.a_3 marginInfo, ViewGroup viewGroup, View view) {
                    super.c(marginInfo, viewGroup, view);
                    marginInfo.b = (int) (a.a(viewGroup).bottom + c);
                    marginInfo.a = s.b_2.a(AddProductActivity.this.context) - AddProductActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_220);
                }

                @Override
                protected void d(View view) {
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText(!isCopyMode(AddProductActivity.this) ? R.string.copy_product_hint : R.string.copy_product_hint1);
                    TextView tv_setting_guide_know = view.findViewById(R.id.tv_setting_guide_know);
                    // 提示框自身的点击不做处理
                    view.setOnClickListener(v -> {
                    });
                    tv_setting_guide_know.setOnClickListener(v -> {
                        getGuideController(AddProductActivity.this).k();
                    });
                    // The parent's listener is attached only after 300 ms on the main thread, and
                    // the task is kept through addDisposable.
                    addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> ((o.c) view.getParent()).setOnClickListener(v -> {
                        getGuideController(AddProductActivity.this).k();
                    }), 300L));
                }
            };
            com.app.hubert.guide.model.b_2 highlightOptions = new com.app.hubert.guide.model.b_2.a_2()
                    .c(addProductComponent)
                    .b(this::onGuideViewClick)
                    .a();
            guideController = n.a_2.a(context).f("add_product_guide")
                    .b(true)
                    .c(getWindow().getDecorView())
                    .a(com.app.hubert.guide.model.a_2.m()
                            .c(binding.simpleTextActionBar.getRightImageView(), HighLight.Shape.ROUND_RECTANGLE, -getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, highlightOptions))
                    .h();
            SpUtil.getDefaultPreferences().edit().putBoolean(canPlaceOrder ? "guide_add_product_order_placing" : "guide_add_product", true).apply();
        }
    }

    private void showMultiCostDialog(List<CorporationMultiCost> allMultiCost) {
        // A second tap while the dialog is open is ignored.
        if ((multiCostDialog != null && multiCostDialog.isShowing())) {
            return;
        }

        CostUtils.CostResult costResult = CostUtils
            .calculateMultiCost(allMultiCost, product.productMultiCost, product.productCostPrice, getScreenWidth());

        // When the calculation reports no adjustment, only a toast is shown.
        if (!costResult.adjusted) {
            showToastRes(R.string.product_multi_cost_empty);
            return;
        }
        multiCostDialog = new ProductMultiCostDialog(context, costResult.models, getScreenWidth(), AuthorityUtils.canEditCost());
        multiCostDialog.setConfirmListener((productMultiCost, productCostPrice) -> setProductCost(productMultiCost, productCostPrice));
        multiCostDialog.show();
    }

    private void bindProductToViews() {
        // productType 10 is checked before the combo flag when choosing the hint.
        int nameHintId = (productType == 10) ? R.string.auxiliary_material_name1 : isCombo ? R.string.combo_product_name : R.string.product_name;
        binding.etProductName.setHint(nameHintId);
        binding.etProductName.setText(product.productName);

        binding.etProductName.setSelectAllOnFocus(true);
        binding.sjCategory.setSettingText(TextUtils.join(",", product.categoryList));

        List<AttrItem> customAttrList = new ArrayList<>();
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            AttrDefinition attrDefinition = new AttrDefinition(attr);
            String attrKey = attr.attrKey;
            switch (attrKey) {
                // 品牌
                case "productBrand":
                    binding.sjBrand.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    // In add mode the value is always shown. In edit mode it is filled only when
                    // the attribute is enabled, so disabled fields keep their empty state.
                    if (!isEditMode || attr.attrStatus) {
                        binding.sjBrand.setSettingText(product.productBrand);
                    }
                    break;

                // 厂家
                case "productManufacturer":
                    // The manufacturer row needs both the attribute switch and supplier-view
                    // authority.
                    binding.sjFactory.setVisibility(attr.attrStatus && AuthorityUtils.canViewProductSupplier() ? View.VISIBLE : View.GONE);
                    if (!isEditMode || attr.attrStatus) {
                        binding.sjFactory.setSettingText(product.productManufacturer);
                    }
                    break;

                // 销售卖点
                case "sellingPoint":
                    binding.sjSellingPoint.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isEditMode || attr.attrStatus) {
                        binding.sjSellingPoint.setSettingText(product.sellingPoint);
                    }
                    break;

                // 品号
                case "productNo":
                    binding.llProductNumber.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isEditMode || attr.attrStatus) {
                        binding.etProductNumber.setText(product.productNo);
                    }
                    binding.etProductNumber.setSelectAllOnFocus(true);
                    break;

                // 自定义属性1~8
                case "productAttr1":
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr1);
                    }
                    // Custom attributes 1 to 8 are always added, enabled or not. Visibility of the
                    // list is decided per item below.
                    customAttrList.add(attrDefinition);
                    break;
                case "productAttr2": {
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr2);
                    }
                    customAttrList.add(attrDefinition);
                    break;
                }
                case "productAttr3":
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr3);
                    }
                    customAttrList.add(attrDefinition);
                    break;
                case "productAttr4":

                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr4);
                    }
                    customAttrList.add(attrDefinition);
                    break;
                case "productAttr5":
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr5);
                    }
                    customAttrList.add(attrDefinition);
                    break;
                case "productAttr6":
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr6);
                    }
                    customAttrList.add(attrDefinition);
                    break;
                case "productAttr7":
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr7);
                    }
                    customAttrList.add(attrDefinition);
                    break;
                case "productAttr8":
                    if (!isEditMode || attr.attrStatus) {
                        attrDefinition.setContent(product.productAttr8);
                    }
                    customAttrList.add(attrDefinition);
                    break;
            }

        }

        customAttrAdapter.setData(customAttrList);
        // The list is hidden unless at least one custom attribute reports itself visible.
        binding.rvCustom.setVisibility(View.GONE);
        for (AttrItem customAttr : customAttrList) {
            if (customAttr.isVisible()) {
                binding.rvCustom.setVisibility(View.VISIBLE);
                break;
            }
        }
        List<AttrItem> extensionAttrList = new ArrayList<>();
        List<CorpAttr> corpAttrList = CloudStoreUtil.getCorpAttrList();
        for (CorpAttr attr : corpAttrList) {
            AttrDefinition attrDefinition = new AttrDefinition(attr);
            // Extension attributes come from the corporation list, and missing values are filled
            // with an empty string.
            attrDefinition.setContent(getAttrValueByKey(product, attr.attrKey));
            extensionAttrList.add(attrDefinition);
        }
        extensionAttrAdapter.setData(extensionAttrList);
        binding.rvExtensionAttr.setVisibility(extensionAttrList.isEmpty() ? View.GONE : View.VISIBLE);

        // Process and supplier rows are only touched for non-combo products when the corporation
        // has minor work orders. Otherwise they keep their layout visibility.
        if (!isCombo && userManager2.getCorpRead().isHasMinorWorkOrder()) {
            binding.sjiProcess.setVisibility(View.VISIBLE);
            binding.sjSupplier.setVisibility(AuthorityUtils.canViewProductSupplier() ? View.VISIBLE : View.GONE);
            binding.sjiProcess.setSettingText(ProductUtils.joinProcessNames(product.processList));
            AttrBean attr = product.getSupplierAttrBean();
            String supplierName = "";
            if (attr != null) {
                // A flagged supplier name is masked rather than shown as is.
                supplierName = SupplierFlagUtils.maskText(attr.getAttrValueName(),
                    SupplierFlagUtils.isAttrFlagged(attr), "");
            }
            binding.sjSupplier.setSettingText(supplierName);
        }
        updateStorageLocation();
        // Auxiliary material is initialised only after a change and never for combos.
        if (hasChanged) {
            if (!isCombo) {
                initAuxiliaryMaterial();
            }
        }
    }

    private void showBarcodeDialog(String barcode) {
        // With several units the user first picks which unit receives the barcode.
        if (product.unitList.size() > 1) {
            AddBarcodeDialog barcodeDialog = new AddBarcodeDialog(context);
            barcodeDialog.setUnitSelectListener((unit, index) -> onBarcodeConfirmed(barcodeDialog, barcode, unit, index));
            barcodeDialog.setUnitList(product.unitList);
            barcodeDialog.show();
        } else if (BarcodeChecker.addBarcode(0, product.unitList, barcode)) {
            if (IndustryFlagUtil.hasFlag(userManager2.getProductSettingRead().getProductFlagExtend(), 1)) {
                presenter.checkBarcodeDuplicate(product.productId, barcode);
            }
            updateBarcodeRow();
        }
    }

    private void showMultiPriceDialog(List<CorporationMultiPrice> multiPrices) {
        if ((multiPriceDialog != null && multiPriceDialog.isShowing())) {
            return;
        }

        // Null and empty lists both end in a toast with no dialog.
        if (multiPrices == null || multiPrices.isEmpty()) {
            showToastRes(R.string.multi_price_empty);
            return;
        }

        List<String> unitList = new ArrayList<>();
        // Names are listed in unitList order so dialog indexes match unit indexes, and null names
        // are passed through.
        for (Product.Unit unit : product.unitList) {
            unitList.add(unit.unitName);
        }
        multiPriceDialog = new ProductMultiPriceDialog(context, unitList, product.productMultiPrice, multiPrices, product.productId, getScreenWidth(), true, getWeightValue());
        multiPriceDialog.setSaveListener(productMultiPrices -> setProductMultiPrice(productMultiPrices));
        multiPriceDialog.show();
    }

    private void setBatchChecked(boolean isChecked) {
        // Only batch mode 1 couples the two checkboxes and the batch type row. Other modes leave
        // them untouched.
        if (batchMode == 1) {
            binding.cbBatchNumber.setChecked(isChecked);
            binding.cbBatchDate.setChecked(isChecked);
            binding.llBatchType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private void initCloudSwitches() {
        boolean hasCloud = CloudStoreUtil.getCorpInfo().isHasCloud();
        // Without cloud every switch below is hidden, whatever the online switch says.
        boolean isChecked = hasCloud && binding.switchStoreOnline.isChecked();
        boolean isAuto = (CloudStoreUtil.getCorpSettingRead().getCloudStoreFlag() & 0x20000L) != 0;
        // Auto-down and auto-sold-out are mutually exclusive by the 0x20000 bit. The no-stock sale
        // switch shows whenever the product is online.
        binding.switchDisableCloudAutoDown.setVisibility(isChecked && isAuto ? View.VISIBLE : View.GONE);
        binding.switchNoStockCloudSale.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.switchAutoSoldOut.setVisibility(isChecked && !isAuto ? View.VISIBLE : View.GONE);
    }

    private void onProcessResult(int resultCode, Intent data) {
        // Cancelled results or results without data leave the process list unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            product.processList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("selected_process"));
            binding.sjiProcess.setSettingText(ProductUtils.joinProcessNames(product.processList));
            if (data.getBooleanExtra("process_temp_sorted", false)) {
                // The bit is OR'd in, keeping other status bits, and is never cleared here.
                product.productStatus |= 0x400000L;
            }
        }
    }

}
