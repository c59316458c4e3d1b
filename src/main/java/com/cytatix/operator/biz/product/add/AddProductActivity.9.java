package com.cytatix.operator.biz.product.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager2;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import app.callback.TaskDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import table.SmartTableData;
import rx.RxObservable;
import onOrderSaved.RemarkDialog;
import scanner.ScanHost;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter> implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private final Throttler helper = new Throttler();
    private long productId;
    private boolean isCombo;
    private boolean isEditMode;
    private boolean hasLoaded2 = false;
    private boolean forceExit;
    private int productType;
    private String barcode;
    private Product product;
    private PriceRatioSettingResp priceRatioSetting;
    private boolean hasChanged = false;
    private ProductSetting productSetting;
    private CustomPriceAdapter customPriceAdapter;
    private ComboChildProductListAdapter comboChildAdapter;
    private SubAuxiliaryMaterialListAdapter subAuxiliaryAdapter;
    private RemarkDialog inputDialogHelper;
    private List<SelectableItem> deductionOptions;

    @Inject
    SessionManager2 userManager;
    private List<MenuBean> menuBeans = new ArrayList<>();
    private boolean hasBatchChange = false;
    private List<String> existingImagePaths = new ArrayList<>();
    @Inject
    StockFlagChecker permissionHelper;
    @Inject
    CorporationManager userManager2;

    private long productId2;

    private void refreshSpecTable() {
        List headers;
        List list;
        SmartTableData tableData;
        ViewGroup.LayoutParams layoutParams;

        // The first unit's unitRatio is used, so unitList must not be empty.
        list = ProductUtils.buildSkuTableRows(product.productSkuModels, getScreenWidth(), 0, product.unitList.get(0).unitRatio,
                product.checkProductStatus(2048), userManager2.getCorpSettingRead().checkOpenCostType(4));
        headers = ProductUtils.buildTableHeadersWithPrice(this, product.specDetailList, true, product.checkProductStatus(2048), userManager2.getCorpSettingRead().checkOpenCostType(4));
        tableData = new SmartTableData<>(getString(R.string.diff_spec_diff_price), list, headers);

        layoutParams = binding.smartTable.getLayoutParams();
        // The height allows one row more than the data rows, for the header, at 39.5dp each. For
        // example, 3 rows give 4 × 39.5 = 158dp. With 5 or more rows it is capped at 6 × 39.5 =
        // 237dp and the table scrolls.
        if (list.size() < 5) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = TextInputHelper.dpToPx(this, 39.5f * (list.size() + 1));
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = TextInputHelper.dpToPx(this, 39.5f * 6);
        }
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(tableData);

        // The loading indicator is hidden 500 ms later on the main thread. The task is kept with
        // the activity's disposables.
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(AddProductActivity.this::hideTableLoading, 500L));
    }

    private void refreshVolume() {
        // Volume is length × width × height divided by 1,000,000. For example, 100 × 50 × 20 gives
        // 100,000, which becomes 0.1. If any one dimension is zero, the volume is zero.
        double volume = NumberParser.parseDouble(binding.productVolume.etProductLength.getText().toString().trim())
                * NumberParser.parseDouble(binding.productVolume.etProductWidth.getText().toString().trim())
                * NumberParser.parseDouble(binding.productVolume.etProductHeight.getText().toString().trim())
                / 1_000_000;

        binding.tvVolume.setText(getString(R.string.equal_volume_unit, NumberFormatUtils.format(volume, getScreenHeight())));

        if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            // 运费 = 体积 * 运费单价 / 体积单位换算率
            double unitVolumeFreight = volume * NumberParser.parseDouble(binding.etVolumeFreight.getText().toString()) / product.unitList.get(product.volumeUnit).unitRatio;
            // The freight is rounded to 6 decimals before it is shown, tested for zero or added to
            // a cost. Every later step therefore works on the rounded value.
            unitVolumeFreight = DoubleUtil.roundTo(unitVolumeFreight, 6);
            binding.tvFreightCost.setText(NumberParser.isZeroWithinPrecision(unitVolumeFreight, getScreenWidth()) ? "0" : NumberFormatUtils.format(unitVolumeFreight, getScreenWidth()));

            // When the cost is locked, the freight text still updates, but no cost field or SKU
            // cost is changed.
            if (isCostLocked()) {
                return;
            }

            // The branches run in order. A visible spec table takes priority over the multiple
            // price view, and the purchase price is used only when neither applies.
            if (binding.llTable.getVisibility() == View.VISIBLE) {
                // 商品有规格表时，需要算每一行的运费
                double finalUnitVolumeFreight1 = unitVolumeFreight;
                product.productSkuModels.stream()
                        .forEach(o -> setSkuCost(finalUnitVolumeFreight1, o));
                // This runs only when basePriceCode is 0, and always before the table is rebuilt
                // below.
                if (priceRatioSetting.basePriceCode == 0) {
                    refreshBasePriceSetting();
                }
                refreshSpecTable();
            } else if (binding.multiplePriceView.getVisibility() == View.VISIBLE && product.checkProductStatus(2048)) {
                // The first unit must have at least 7 prices in its priceList. Only this branch
                // rounds the sum, using the precision from getScreenWidth().
                double finalUnitVolumeFreight = unitVolumeFreight + product.unitList.get(0).priceList.get(6).price;
                finalUnitVolumeFreight = DoubleUtil.roundTo(finalUnitVolumeFreight, getScreenWidth());
                binding.etCost.setText(NumberParser.isZeroWithinPrecision(finalUnitVolumeFreight, getScreenWidth()) ? "0" : NumberFormatUtils.format(finalUnitVolumeFreight, getScreenWidth()));
            } else {
                // 否则使用采购单价的价格来计算成本
                double finalUnitVolumeFreight = unitVolumeFreight + NumberParser.parseDouble(binding.etPurchasePrice.getText().toString());
                binding.etCost.setText(NumberParser.isZeroWithinPrecision(finalUnitVolumeFreight, getScreenWidth()) ? "0" : NumberFormatUtils.format(finalUnitVolumeFreight, getScreenWidth()));
            }
        }
    }

    private void onStorageLocationResult(int resultCode, Intent data) {
        // A cancelled or empty result leaves the current locations unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        byte[] bytes = data.getByteArrayExtra("selected_storage_location");
        // The deserialized list replaces the old one, and the ids and the shown text are both
        // derived from it.
        product.locationList = (List) SerializeUtils.deserialize(bytes);
        product.storageLocationIds = ProductUtils.getLocationIds(product.locationList);
        binding.sjiStorageLocation.setSettingText(ProductUtils.joinLocationCodesWithSeparator(product.locationList));
    }

    private void hideAiProducts() {
        hasBatchChange = false;
        binding.etProductName.setText("");
        binding.llAiProducts.setVisibility(View.GONE);
    }

    /**
     * 刷新多价入口
     */
    private void refreshMultiPriceEntry() {
        boolean canConfigMultiPrice =
                !isCombo && productType != 10
                        && !product.checkProductStatus(128)
                        && AuthorityUtils.hasProductPermission(64L)
                        && userManager2.hasMultiPriceFeature();
        binding.sjiMultiPrice.setVisibility(canConfigMultiPrice ? View.VISIBLE : View.GONE);
        if (canConfigMultiPrice) {
            binding.sjiMultiPrice.setSettingText(getMultiPriceSummary());
        }
    }

    private void fillProductData(ProductEntityVo productEntityVo) {
        // This only runs in edit mode with a non-null vo. The base unit is locked there, while the
        // sub unit stays editable.
        if (!isEditMode || productEntityVo == null) {
            return;
        }
        setBaseUnitEnabled(false);
        setSubUnitEnabled(true);

        productId = productEntityVo.productId;
        ProductUtils.fillProductFromVo(product, productEntityVo);

        // 记录当前图片的 OSS key
        existingImagePaths.clear();
        // The list is cleared first so that loading again does not duplicate keys. Files with a
        // blank OSS key are skipped.
        if (productEntityVo.proFileList != null && !productEntityVo.proFileList.isEmpty()) {
            for (ProductEntityVo.ProFileListBean fileListBean : productEntityVo.proFileList) {
                if (!TextUtils.isEmpty(fileListBean.fileOssKey)) {
                    existingImagePaths.add(fileListBean.fileOssKey);
                }
            }
        }
    }

    private void onSupplierResult(int resultCode, Intent data) {
        if ((resultCode != RESULT_OK) || data == null) {
            return;
        }

        byte[] supplierBytes = data.getByteArrayExtra("supplier");
        Supplier supplier = (Supplier) SerializeUtils.deserialize(supplierBytes);
        // A null supplier leaves the attributes untouched.
        if (supplier == null) {
            return;
        }
        if (product.attrList == null) {
            product.attrList = new ArrayList<>();
        }
        // The first "woSupplierId" attribute is reused. Otherwise a new one with id 0 is appended,
        // so repeated picks never add a second one.
        AttrBean supplierAttrBean = null;
        if (!product.attrList.isEmpty()) {
            for (AttrBean attrBean : product.attrList) {
                if (attrBean.getAttrKey().equals("woSupplierId")) {
                    supplierAttrBean = attrBean;
                    break;
                }
            }
        }
        if (supplierAttrBean == null) {
            supplierAttrBean = new AttrBean(0L, "woSupplierId", "", "");
            product.attrList.add(supplierAttrBean);
        }
        // The value holds the supplier id as text, and the value name holds the label that is
        // shown.
        supplierAttrBean.setAttrValue(String.valueOf(supplier.supplierId));
        supplierAttrBean.setAttrValueName(supplier.getSupplierNameStr(getString(R.string.dot2)));
        binding.sjSupplier.setSettingText(supplierAttrBean.getAttrValueName());
    }

    /**
     * The checks run in order and the first failure stops the save. saveAction 2 reopens the saved
     * product, 3 starts matching, and any other value closes the screen.
     */
    private void validateAndSave(final int saveAction) {
        if (TextUtils.isEmpty(binding.etProductName.getText().toString().trim())) {
            int msgId = isCombo ? R.string.combo_name_hint : R.string.product_name_hint;
            // When productType is 10, the auxiliary material hint replaces both the combo hint and
            // the product hint.
            msgId = productType == 10 ? R.string.auxiliary_material_name_hint : msgId;
            showToastRes(msgId);
            TextInputHelper.moveCursorToEnd(binding.etProductName);
            return;
        }

        // The empty-name check runs only when flag bit 4 is set and there is more than one unit.
        if (((productSetting.productFlag & 4L) != 0) && product.unitList.size() > 1 && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
            return;
        }

        Set<String> unitNameSet = new HashSet<>();
        for (Product.Unit unit : product.unitList) {
            unitNameSet.add(unit.unitName);
        }
        // A repeated name makes the set smaller than the list. For example, box, box, pc gives 2
        // names against 3 units.
        if (unitNameSet.size() != product.unitList.size()) {
            showToastRes(R.string.the_units_repeat);
            return;
        }

        String subUnitName = binding.seiSubUnit.getText();
        // This flag comes from userManager2's product setting, not from the productSetting field
        // used above.
        if (!TextUtils.isEmpty(subUnitName) && ((userManager2.getProductSettingRead().getProductFlag() & 4L) != 0)) {
            // 辅助单位不能与已有单位重名
            for (String unitName : unitNameSet) {
                if (unitName.equals(subUnitName)) {
                    showToastRes(R.string.sub_unit_hint);
                    TextInputHelper.moveCursorToEnd(binding.seiSubUnit.getEditText());
                    binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop() + binding.seiSubUnit.getTop());
                    return;
                }
            }
        }

        // 编辑且有辅助单位时，检查基本单位库存与辅助单位库存是否成对填写
        if (isEditMode && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            // In each stock, the base stock and the auxiliary stock must both be zero or both be
            // non-zero. Zero is tested at the precision from getScreenHeight().
            for (ProductStock stock : product.stocks) {
                if (NumberParser.isZeroWithinPrecision(stock.warehouseStock, getScreenHeight()) && !NumberParser.isZeroWithinPrecision(stock.auxiliaryStock, getScreenHeight())) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                }

                if (!NumberParser.isZeroWithinPrecision(stock.warehouseStock, getScreenHeight()) && NumberParser.isZeroWithinPrecision(stock.auxiliaryStock, getScreenHeight())) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }

        if (isCombo && comboChildAdapter.getItemCount() == 0) {
            ToastUtil.showShortToast(R.string.add_combo_product_error);
            return;
        }

        // The saving message appears first. buildProductPair runs off the main thread, and
        // handleSaveResult runs back on the main thread.
        showErrorCode(R.string.saving);
        // 后台组装商品数据，回到主线程处理保存
        addDisposable(RxObservable.fromSupplier(this::buildProductPair)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> handleSaveResult(saveAction, pair)));
    }

    private void refreshProductView() {
        String tempStr;
        // A threshold of zero shows an empty field rather than "0".
        if (product.productMoqQty != 0) {
            tempStr = NumberFormatUtils.format(product.productMoqQty, getScreenWidth());
            binding.etOrderQuantityThreshold.setText(tempStr);
        } else {
            binding.etOrderQuantityThreshold.setText("");
        }


        setOrderThresholdUnit(product.productMoqUnitIndex);
        // && binds tighter than ||. The unit is hidden for combos, or when flag bit 4 is off and
        // there are fewer than 2 units. Nothing here makes it visible again.
        if (isCombo || (productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
            binding.tvOrderQuantityThresholdUnit.setVisibility(View.GONE);
        }
        binding.etOrderQuantityThreshold.setSelectAllOnFocus(true);

        CorpRead corpInfo = CorpSettingUtils.getCorpInfo();
        // The row is shown with cloud or the fast version, but flag bit 1 being off hides it
        // regardless.
        binding.llOrderQuantityThreshold.setVisibility(corpInfo.isHasCloud() || corpInfo.isFastVersion() ? View.VISIBLE : View.GONE);
        if ((productSetting.productFlag & 1L) == 0) {
            binding.llOrderQuantityThreshold.setVisibility(View.GONE);
        }
        // 开通云店才展示图文详情
        binding.sjiGraphicDetails.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // 展示内购图
        binding.sjiInnerImage.setVisibility(AuthorityUtils.canViewProductInnerImage() ? View.VISIBLE : View.GONE);

        // The listener is removed so that setChecked below does not fire onCheckedChanged. It is
        // re-attached after the switch is set.
        binding.switchStoreOnline.setOnCheckedChangeListener(null);
        binding.switchStoreOnline.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.switchStoreOnline.setEnabled(AuthorityUtils.hasProductPermission(8L));
        // In edit mode with productId2 at -1, the switch follows the permission, not the product
        // status.
        if (isEditMode && productId2 == -1) {
            binding.switchStoreOnline.setChecked(AuthorityUtils.hasProductPermission(8L));
        } else {
            binding.switchStoreOnline.setChecked(product.checkProductStatus(1));
        }

        binding.switchStoreOnline.setOnCheckedChangeListener(this);
        binding.switchDisableCloudAutoDown.setEnabled(AuthorityUtils.hasProductPermission(8L));
        binding.switchDisableCloudAutoDown.setChecked(product.checkProductStatus(8388608));
        binding.switchNoStockCloudSale.setEnabled(AuthorityUtils.hasProductPermission(8L));
        binding.switchNoStockCloudSale.setChecked(product.checkProductStatus(67108864));
        binding.switchAutoSoldOut.setEnabled(AuthorityUtils.hasProductPermission(8L));
        binding.switchAutoSoldOut.setChecked(product.checkProductStatus(16777216));
        initCloudSwitches();

        binding.llRecommendProduct.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // The listener is detached here for the same reason as on the store switch above.
        binding.scRecommendProduct.setOnCheckedChangeListener(null);
        if (product.checkProductStatus(2)) {
            binding.scRecommendProduct.setChecked(true);
            binding.llRecommendProductType.setVisibility(View.VISIBLE);
            // recommendType is a bit set: 1 is new, 2 is hot and 4 is promotion. For example, 5
            // checks new and promotion.
            binding.cbNewProduct.setChecked((product.recommendType & 1) != 0);
            binding.cbHotProduct.setChecked((product.recommendType & 2) != 0);
            binding.cbPromotionProduct.setChecked((product.recommendType & 4) != 0);
        } else {
            binding.scRecommendProduct.setChecked(false);
            binding.llRecommendProductType.setVisibility(View.GONE);
            binding.cbNewProduct.setChecked(false);
            binding.cbHotProduct.setChecked(false);
            binding.cbPromotionProduct.setChecked(false);
        }
        binding.scRecommendProduct.setOnCheckedChangeListener(this);


        // 指定客户可购买：开通云店、有权限且云店设置开启了该项
        if (CorpSettingUtils.getCorpInfo().isHasCloud()
                && AuthorityUtils.hasProductPermission(8L)
                && (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0) {
            binding.sjiCloudBuyPermission.setVisibility(View.VISIBLE);
        } else {
            binding.sjiCloudBuyPermission.setVisibility(View.GONE);
        }
        String strCloudBuyPermission = getString(product.customerStatus == 2 ? R.string.assign_customer : R.string.all_customer);
        binding.sjiCloudBuyPermission.setSettingText(strCloudBuyPermission);

        binding.scAllowSync.setVisibility(isCombo || (productSetting.showFlag & 1) == 0 ? View.GONE : View.VISIBLE);
        binding.scAllowSync.setChecked(product.syncStatus);

        binding.etDetailText.setText(product.detailText);
        binding.etRemark.setText(product.productRemark);
        // The half product switch is only shown and set when hasChanged is true. Otherwise its
        // visibility is left as it was.
        if (hasChanged) {
            binding.scHalfProduct.setVisibility(View.VISIBLE);
            binding.scHalfProduct.setChecked(product.checkProductStatus(1048576));
        }
    }

    // 规格提示对话框，可跳转到规格列表
    public void showSpecDialog(String params) {
        hideKeyboard();
        // An empty message shows no dialog.
        if (!TextUtils.isEmpty(params)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setMessage(params)
                    .setPositiveText(getString(R.string.go_clear))
                    .setNegativeText(getString(R.string.cancel))
                    .build(activity);
            // The dialog cannot be dismissed by the back key or by touching outside it. The
            // negative button has no action of its own.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onPositiveClick(View view) {
                    startActivity(new Intent(activity, SpecificationListActivity.class));
                }

                @Override
                public void onNegativeClick(View view) {

                }
            });
            dialog.show();
        }

    }

    public void onSaveSucceed(Product product, int saveAction) {
        hideKeyboard();
        forceExit = true;
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);

        if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            // 记住所选体积单位
            DataManager.getInstance().saveUserObject("local.product.volume_max_unit", product.volumeUnit != 0);
        }
        if (saveAction == 2) {
            // The saved product opens again as a fresh screen, and this one then closes through
            // onBackPressed below.
            start(activity, product.productId, "", true, isCombo, productType == 10 ? 10 : -1);
        } else if (saveAction == 3) {
            // 保存成功后添加匹配信息
            ProductExtend productExtend = new ProductExtend();
            productExtend.matchStatus = 1;
            // A deep copy is made so that clearing stocks and SKUs and changing the status leave
            // the saved product untouched.
            Product copyProduct = SerializeUtils.deepCopy(product);

            // 如果有规格，productStatus置为4
            if (copyProduct.specDetailList != null && !copyProduct.specDetailList.isEmpty()) {
                copyProduct.productStatus = 4;
            }
            copyProduct.stocks = new ArrayList<>();
            copyProduct.productSkuModels = new ArrayList<>();
            productExtend.product = copyProduct;
            ProductUtils.handleProductMatch(activity, productExtend, barcode, productType,
                    (isFromOrder, isMatched, leftCount, productExtend1) -> onProductMatched(isFromOrder, isMatched, leftCount, productExtend1));
            // This returns without calling onBackPressed, so the screen stays open while the match
            // flow runs.
            return;
        }
        onBackPressed();
    }

    public void onBasePriceChanged(String text, int pos) {
        // This only applies to products with exactly one unit. A null list or several units are
        // ignored.
        if (product.unitList == null || product.unitList.size() != 1) {
            return;
        }

        Product.Unit unit = product.unitList.get(0);
        Product.Unit.Price price = unit.priceList.get(pos);
        price.price = NumberParser.parseDouble(text);

        // The price is stored for every row, but only the base price row recalculates the other
        // rows. This relies on the adapter position matching the priceList index.
        if (customPriceAdapter.getItemAt(pos).priceItem.priceTypeCode != priceRatioSetting.basePriceCode) {
            return;
        }

        recalculatePrices(price.price, pos);

        // The limited price is the base price times salePriceRatio, formatted with numPrecision.
        // For example, 20 × 0.8 gives 16. A ratio of 0 leaves the field unchanged.
        if (priceRatioSetting.salePriceRatio != 0) {
            double calculatePrice = price.price * priceRatioSetting.salePriceRatio;
            binding.etLimitedPrice.setText(NumberFormatUtils.format(calculatePrice, priceRatioSetting.numPrecision));
        }
    }

}
