package com.cytatix.operator.biz.product.add;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.CorpDataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.lzy.imagepicker.bean.MediaItem;

import scanner.ScanHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

import menu.ActivityComponent;

public class AddProductActivity extends BaseActivity3<ActivityAddProductBinding, ProductPresenter>
        implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private int batchMode;
    private Product product; // 商品信息
    private long productId; // 商品ID
    private boolean isCombo;
    private boolean isEditMode; // 是否处于编辑修改商品状态
    private boolean hasLoaded;
    private int productType;
    private PriceRatioSettingResp priceRatioSetting; // 价格系数设置
    private ProductSetting productSetting; // 商品设置
    private CustomPriceAdapter customPriceAdapter; // 价格列表适配器
    private List<SelectableItem> expirationOptions; // 保质期单位选项
    private List<SelectableItem> deductionOptions; // 库存扣减选项
    private MyBottomSheetDialog aiProductDialog; // ai识别底弹框
    private List<AiProduct> aiProducts; // 当前ai识别结果
    private AiProductAdapter aiProductAdapter; // ai识别结果适配器
    private ArrayList<MediaItem> selectedMedia; // 当前图片列表

    @Inject
    ManagerRegistry userManager;
    @Inject
    StockFlagChecker permissionHelper;
    @Inject
    CorpDataManager userManager2;
    private boolean isPrepared = false;

    private void refreshStockInfo() {
        // Modes 1 to 3 show one batch switch with different labels. Mode 4 hides the row and
        // clears the switch. Any other value leaves the batch row as it was.
        switch (batchMode) {
            case 3:
                // The batch row is hidden for products with status bit 2048, for combos, or
                // without product permission 16.
                binding.llBatch.setVisibility((product.checkProductStatus(2048) || isCombo || !AuthorityUtils.hasProductPermission(16L)) ? View.GONE : View.VISIBLE);
                binding.llBatchType.setVisibility(View.GONE);
                // The listener is detached while the switch is set from data, so this programmatic
                // setChecked does not fire onCheckedChanged. It is reattached after the state is
                // set.
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_number_hint);
                // In batchStatus, bit 1 enables batches, 0x02 is batch number and 0x04 is batch
                // date. This mode shows the switch on only when bits 1 and 0x02 are both set:
                // batchStatus 3 is on, batchStatus 2 is off.
                binding.scBatch.setChecked((product.batchStatus & 1L) != 0 && (product.batchStatus & 0x02L) != 0);
                binding.scBatch.setOnCheckedChangeListener(this);
                break;
            case 2:
                binding.llBatch.setVisibility((product.checkProductStatus(2048) || isCombo || !AuthorityUtils.hasProductPermission(16L)) ? View.GONE : View.VISIBLE);
                binding.llBatchType.setVisibility(View.GONE);
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_date_hint);
                binding.scBatch.setChecked((product.batchStatus & 1L) != 0 && (product.batchStatus & 0x04L) != 0);
                binding.scBatch.setOnCheckedChangeListener(this);
                break;
            case 1:
                binding.llBatch.setVisibility((product.checkProductStatus(2048) || isCombo || !AuthorityUtils.hasProductPermission(16L)) ? View.GONE : View.VISIBLE);
                // In mode 1, the batch type row appears only while the batch enable bit is set.
                binding.llBatchType.setVisibility((product.batchStatus & 1L) != 0 ? View.VISIBLE : View.GONE);
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_management);
                binding.scBatch.setChecked((product.batchStatus & 1L) != 0);
                binding.cbBatchNumber.setChecked((product.batchStatus & 0x02L) != 0);
                binding.cbBatchDate.setChecked((product.batchStatus & 0x04L) != 0);
                binding.scBatch.setOnCheckedChangeListener(this);
                break;
            case 4:
                binding.llBatch.setVisibility(View.GONE);
                binding.scBatch.setChecked(false);
                break;
        }

        //-------------保质期-------------------
        binding.llExpiration.setVisibility((isCombo || (productSetting.productFlag & 0x4000L) == 0) ? View.GONE : View.VISIBLE);
        // 保质期
        if (product.shelfLife != 0) {
            // A shelf life of 0 shows an empty field instead of "0".
            binding.etExpiration.setText(String.valueOf(product.shelfLife));
        } else {
            binding.etExpiration.setText("");
        }
        // expirationOptions needs at least three entries. Indexes 0 to 2 match shelfLifeType 1 to
        // 3, and unknown types fall back to the first option.
        switch (product.shelfLifeType) {
            case 2:
                expirationOptions.get(0).setSelected(false);
                expirationOptions.get(1).setSelected(true);
                expirationOptions.get(2).setSelected(false);
                binding.tvExpirationUnit.setText(expirationOptions.get(1).getTitle());
                break;
            case 3:
                expirationOptions.get(0).setSelected(false);
                expirationOptions.get(1).setSelected(false);
                expirationOptions.get(2).setSelected(true);
                binding.tvExpirationUnit.setText(expirationOptions.get(2).getTitle());
                break;
            case 1:
            default:
                expirationOptions.get(0).setSelected(true);
                expirationOptions.get(1).setSelected(false);
                expirationOptions.get(2).setSelected(false);
                binding.tvExpirationUnit.setText(expirationOptions.get(0).getTitle());
                break;
        }
        binding.etExpiration.setSelectAllOnFocus(true);

        // 库存预警
        binding.llStockWarning.setVisibility((productSetting.productFlag & 0x10L) != 0 ? View.VISIBLE : View.GONE);
        // The product's unitList must not be empty. The warning unit is taken from the first unit.
        binding.tvStockWarningUnit.setText(product.unitList.get(0).unitName);
        if (product.alarmStockCount != 0) {
            binding.etStockWarning.setText(NumberFormatUtils.format(product.alarmStockCount, getScreenHeight()));
        } else {
            binding.etStockWarning.setText("");
        }
        binding.etStockWarning.setSelectAllOnFocus(true);

        // 期初库存开关（或：期初库存）
        updateStockNumberVisibility();

        //----------------------------------期初库存----

        binding.etStockNumber.bindProduct(product);
        //----------------------------------副单位期初库存----------
        updateSubUnitStockVisibility();

        // The stock header is shown if any stock row is visible. This must stay last, after every
        // row's visibility has been set.
        if (binding.llBatch.getVisibility() != View.GONE || binding.llExpiration.getVisibility() != View.GONE
                || binding.llStockWarning.getVisibility() != View.GONE || binding.etStockNumber.getVisibility() != View.GONE
                || binding.llSubUnitStock.getVisibility() != View.GONE) {
            binding.tvStockInfo.setVisibility(View.VISIBLE);
        } else {
            binding.tvStockInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Status bit 256 marks SKU products. For these, barcodes are counted across SKUs, not units,
     * and the icon changes from scan to next. With 3 barcodes the title reads "Barcode (3)". The
     * text shows the first non-empty list's first barcode.
     */
    private void setCombinationBarcode() {
        // 条形码
        binding.sjiBarcode
                .setRightIcon(product.checkProductStatus(256) ? R.mipmap.next : R.mipmap.scan);
        int barcodeCount = 0;
        String barcode = "";
        if (!product.checkProductStatus(256)) {
            for (Product.Unit unit : product.unitList) {
                barcodeCount = barcodeCount + unit.barcodeList.size();
                if (TextUtils.isEmpty(barcode) && !unit.barcodeList.isEmpty()) {
                    barcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel productSku : product.productSkuModels) {
                barcodeCount = barcodeCount + productSku.skuBarcodes.size();
                if (TextUtils.isEmpty(barcode) && !productSku.skuBarcodes.isEmpty()) {
                    barcode = productSku.skuBarcodes.get(0).barcodeValue;
                }
            }
        }
        binding.sjiBarcode
                .setTitle((barcodeCount > 0) ? String.format("%s (%s)", getString(R.string.barcode), barcodeCount) :
                        getString(R.string.barcode));
        binding.sjiBarcode.setSettingText(barcode);
    }

    private void updateStockNumberVisibility() {
        boolean isVisible = isEditMode && AuthorityUtils.hasProductPermission(16L)
                && permissionHelper.isModuleFlag1Enabled()
                && !binding.scBatch.isChecked();
        binding.etStockNumber.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private boolean canAdjustStock() {
        // product is checked first, so the later product calls never run on null. productType 10
        // and status bit 128 rule out stock adjustment.
        return (product != null) && !isCombo
                && AuthorityUtils.hasProductPermission(64L)
                && productType != 10
                && !product.checkProductStatus(128)
                && userManager2.isStockAdjustEnabled();
    }

    private void updateStorageLocation() {
        if (!isCombo && CorpSettingUtils.isUltimateDepartment() && CorpSettingUtils.hasSpecialFlag4M()) {
            binding.sjiStorageLocation.setVisibility(View.VISIBLE);
            // When SKU-level storage locations exist, a fixed label replaces the joined location
            // list.
            binding.sjiStorageLocation.setSettingText(hasSkuStorageLocation() ? getString(R.string.sku_storage_location) : ProductUtils.joinLocations(product.locationList));
        } else {
            binding.sjiStorageLocation.setVisibility(View.GONE);
        }
    }

    /**
     * Single selection: every checked item is cleared and the last cleared index is remembered.
     * Picking the same item again still reapplies it but skips refreshing section 6.
     */
    private void onAiProductSelected(BaseQuickAdapter adapter, View view, int position) {
        int preIndex = -1;
        for (int index = 0; index < aiProducts.size(); index++) {
            if (aiProducts.get(index).isChecked()) {
                aiProducts.get(index).setChecked(false);
                aiProductAdapter.notifyItemChanged(index);
                preIndex = index;
            }
        }
        AiProduct aiProduct = aiProducts.get(position);
        aiProducts.get(position).setChecked(true);
        aiProductAdapter.notifyItemChanged(position);
        presenter.applyAiProduct(aiProduct);
        if (preIndex != position) {
            refreshSection(6);
        }
        aiProductDialog.dismiss();
    }

    private void updateSubUnitStockVisibility() {
        // A checked batch switch hides the sub-unit opening stock, as do spec details or an
        // enabled branch mode.
        boolean isVisible = (productSetting.productFlag & 0x2000L) != 0l && !TextUtils.isEmpty(product.auxiliaryUnitName)
                && isEditMode && AuthorityUtils.hasProductPermission(16L)
                && permissionHelper.isModuleFlag1Enabled() && product.specDetailList.isEmpty()
                && !userManager2.isBranchEnabled()
                && !binding.scBatch.isChecked();
        binding.llSubUnitStock.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏ai识别商品
     */
    private void hideAiProducts(View view) {
        // Media held back during AI recognition is uploaded once, then cleared so it is not
        // uploaded again.
        resetProduct(false);
        binding.llAiProducts.setVisibility(View.GONE);
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            presenter.uploadMediaFiles(selectedMedia);
            selectedMedia = null;
        }
        aiProductDialog.dismiss();
    }

    /**
     * imageList is cleared first, so repeated saves do not add duplicates. Items with checked set
     * are skipped. A path with a mapped OSS key is replaced by that key; otherwise the local path
     * is kept. If several videos are present, the last one wins.
     */
    private void replaceImagesWithOss(Product finalProduct) {
        finalProduct.imageList.clear();
        List<MediaBean> images = binding.addImageView.getImageBeanList();
        Log.i("kpdev", "当前图片数量：" + images.size());
        HashMap<String, String> imageUrlMap = userManager.getStockManager().getOssKeyMap();
        Log.i("kpdev", "开始替换Url为OSS，当前映射数量：" + imageUrlMap.size());
        if (!images.isEmpty()) {
            for (MediaBean mediaBean : images) {
                if (mediaBean.checked) {
                    continue;
                }
                if (!imageUrlMap.isEmpty() && imageUrlMap.get(mediaBean.path) != null) {
                    String ossKey = imageUrlMap.get(mediaBean.path);
                    Log.i("kpdev", "替换网络图路径为OSSKey：" + ossKey);
                    if (mediaBean.video) {
                        finalProduct.video = ossKey;
                    } else {
                        finalProduct.imageList.add(ossKey);
                    }
                } else {
                    if (mediaBean.video) {
                        finalProduct.video = mediaBean.path;
                    } else {
                        finalProduct.imageList.add(mediaBean.path);
                    }
                }
            }
        }
    }

    private void updateSubUnitRatioVisibility() {
        boolean isOpenVisible = productSetting != null && (productSetting.productFlag & 0x400000L) != 0l;
        // The ratio row depends on the sub-unit row's visibility, so it must be updated after
        // seiSubUnit.
        if (isOpenVisible && binding.seiSubUnit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            updateSubUnitRatioTitle();
            binding.llSubUnitRatio.setVisibility(View.VISIBLE);
        } else {
            binding.llSubUnitRatio.setVisibility(View.GONE);
        }
    }

    /**
     * When flag is true, special flag 4M is required in addition.
     */
    private boolean hasSpecPricing(boolean flag) {
        if (!isCombo && product != null && product.specDetailList != null && !product.specDetailList.isEmpty()
                && CorpSettingUtils.isUltimateDepartment() && (!flag || CorpSettingUtils.hasSpecialFlag4M())
                && productSetting != null && (productSetting.productFlag & 0x200000L) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Called once per option, so only the option at combineStock is selected and shown.
     */
    private void selectDeductionOption(int combineStock, int position, SelectableItem item) {
        if (combineStock == position) {
            item.setSelected(true);
            binding.tvInventoryDeduction.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void updateSubUnitRatioTitle() {
        if (product.unitList != null && !product.unitList.isEmpty()) {
            binding.tvSubUnitRatioTitle
                    .setText(getString(R.string.auxiliary_unit_ratio_format, product.unitList.get(0).unitName));
        }
    }

    private void saveProduct(Product finalProduct, int unitRatioLocked, List stockWarehouseDataList) {
        // Images are swapped for OSS keys before caching, so the draft and the product cache hold
        // the same paths that are submitted.
        replaceImagesWithOss(finalProduct);
        Log.i("kpdev", "当前主图数量：" + finalProduct.imageList.size() + ", 视频路径：" + finalProduct.video);
        presenter.cacheProductDraft(buildLocalProductMaps(finalProduct));
        userManager.getProductManager().cacheProduct(finalProduct, unitRatioLocked);
        if (!isCombo) { // 普通商品或规格商品
            // Only when offerId is 0, the first image the stock manager already holds is passed to
            // the presenter, and the search stops there.
            if (finalProduct.offerId == 0l) {
                for (String imagePath : finalProduct.imageList) {
                    if (ManagerRegistry.getInstance().getStockManager().containsImage(imagePath)) {
                        presenter.setImagePath(imagePath);
                        break;
                    }
                }
            }
            if (isEditMode) {
                presenter.submitProduct(
                        finalProduct, productId, unitRatioLocked, hasLoaded);
            } else {
                presenter.updateProductStock(finalProduct, unitRatioLocked);
            }
        } else {
            presenter.saveProduct(isEditMode, finalProduct, unitRatioLocked);
        }
    }

    private void onCombineStockSelected(int combineStock, SelectableItem item) {
        // Every option is visited, so at most one ends up selected: the one whose index equals
        // combineStock.
        Stream.of(deductionOptions).forEachIndexed((index, option) -> selectDeductionOption(combineStock, index, option));
        // Stock entered under the old deduction mode is discarded when the mode changes.
        // Reselecting the same mode keeps it.
        if (product.combineStock != combineStock) {
            product.combineStock = combineStock;
            product.productStock = 0;
            product.stocks = new ArrayList<>();
            binding.etStockNumber.bindProduct(product);
        }
        // Mode 0 is titled as plain stock; any other mode is titled as combinable stock.
        binding.etStockNumber.setTitle(
                getString(product.combineStock == 0 ? R.string.stock : R.string.can_combine_stock));
    }

    private void refreshPriceItem(int unitPriceLocked) {
        // A value of -1 refreshes every row; any other value refreshes only that row. Rows match
        // the first unit's priceList by index.
        if (unitPriceLocked != -1) {
            customPriceAdapter.getItemAt(unitPriceLocked)
                    .setPriceText(NumberFormatUtils.format(product.unitList.get(0).priceList.get(unitPriceLocked).price, getScreenWidth()));
            customPriceAdapter.notifyItemChanged(unitPriceLocked);
        } else {
            if (customPriceAdapter.getData() == null) {
                return;
            }
            for (int index = 0; index < customPriceAdapter.getData().size(); index++) {
                customPriceAdapter.getItemAt(index)
                        .setPriceText(NumberFormatUtils.format(product.unitList.get(0).priceList.get(index).price, getScreenWidth()));
            }
            customPriceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each price becomes basePrice times its ratio, rounded to numPrecision. For example, base 10,
     * ratio 1.2 and precision 2 give 12.00. A ratio of 0 means no ratio is set, and the base price
     * type itself is never overwritten. Adapter rows and the first unit's priceList must line up
     * by index.
     */
    private void recalculatePrices(double basePrice, int unitPriceLocked) {
        for (int index = 0; index < customPriceAdapter.getData().size(); index++) {
            ActivityComponent item = (ActivityComponent) customPriceAdapter.getData().get(index);
            Product.Unit.Price price = product.unitList.get(0).priceList.get(index);

            boolean needRefresh = false;
            switch (item.priceType.priceTypeCode) {
                case 1:
                    if (priceRatioSetting.price1Ratio != 0 && priceRatioSetting.basePriceCode != 1) {
                        price.price = DoubleUtil.round(basePrice * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 2:
                    if (priceRatioSetting.price2Ratio != 0 && priceRatioSetting.basePriceCode != 2) {
                        price.price = DoubleUtil.round(basePrice * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 3:
                    if (priceRatioSetting.price3Ratio != 0 && priceRatioSetting.basePriceCode != 3) {
                        price.price = DoubleUtil.round(basePrice * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 4:
                    if (priceRatioSetting.price4Ratio != 0 && priceRatioSetting.basePriceCode != 4) {
                        price.price = DoubleUtil.round(basePrice * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 5:
                    if (priceRatioSetting.price5Ratio != 0 && priceRatioSetting.basePriceCode != 5) {
                        price.price = DoubleUtil.round(basePrice * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 6:
                    if (priceRatioSetting.price6Ratio != 0 && priceRatioSetting.basePriceCode != 6) {
                        price.price = DoubleUtil.round(basePrice * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
            }

            if (needRefresh) {
                item.setPriceText(NumberFormatUtils.format(price.price, priceRatioSetting.numPrecision));
            }
        }

        // 刷新列表
        if (unitPriceLocked == -1) {
            customPriceAdapter.notifyDataSetChanged();
        } else if (unitPriceLocked == 0) {
            customPriceAdapter.notifyItemRangeChanged(1, customPriceAdapter.getData().size() - 1);
        } else if (unitPriceLocked == customPriceAdapter.getData().size() - 1) {
            customPriceAdapter.notifyItemRangeChanged(0, unitPriceLocked);
        } else {
            customPriceAdapter.notifyItemRangeChanged(0, unitPriceLocked);
            customPriceAdapter.notifyItemRangeChanged(unitPriceLocked + 1,
                    customPriceAdapter.getData().size() - unitPriceLocked - 1);
        }

    }

    /**
     * Called once per option, so only the matching index stays selected and sets the unit label.
     */
    private void selectExpirationUnit(int selectedUnit, int index, SelectableItem item) {
        if (selectedUnit == index) {
            item.setSelected(true);
            binding.tvExpirationUnit.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void showUnitRatioDialog() {
        // The dialog cannot be dismissed, so the user must pick an option. Only the confirm choice
        // triggers conversion.
        ChooseDialog.builder(this)
                .setContent(getString(R.string.unit_ratio_change_hint))
                .setConfirmText(getString(R.string.automatic_conversion))
                .setCancelText(getString(R.string.remain_unchanged))
                .setCancelable(false)
                .setOnConfirmListener(dialog -> setupMultiPriceView(dialog))
                .build()
                .show();
    }

    /**
     * Inserts or updates the attribute by key, creating the list if needed. Only the first
     * matching key is updated, and a null value is stored as an empty string.
     */
    private void putAttrValue(Product product, String attrKey, String attrValue) {
        if (product.attrList == null) {
            product.attrList = new ArrayList<>();
        }
        AttrBean attr = null;
        for (AttrBean attrBean : product.attrList) {
            if (attrKey.equals(attrBean.getAttrKey())) {
                attr = attrBean;
                break;
            }
        }
        if (attr == null) {
            attr = new AttrBean();
            attr.setAttrKey(attrKey);
            product.attrList.add(attr);
        }
        attr.setAttrValue((attrValue == null) ? "" : attrValue);
    }
}
