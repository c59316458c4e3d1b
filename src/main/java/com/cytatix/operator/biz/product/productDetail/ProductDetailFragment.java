/*
 * Shows one product read-only and lets the user start edits from it. showProduct stores the
 * Product and fills the layout through bindBaseInfo, bindAttrs, bindSpecAndPrice,
 * bindBatchAndStock and bindCloudInfo, in that order, because bindBaseInfo sets showSpecNo and
 * bindSpecAndPrice reads it. A row click goes through onClick. It either starts an editor activity
 * or hands the SKU list to presenter.saveSkuList under a string key, and onSkuListSaved matches
 * the same keys to pick the screen to open. Results from onActivityResult and showSkuList, and
 * choices from the more-menu, the recommend dialog and the supply dialog, change the held Product
 * in place. Each then calls saveProduct, which rebuilds storage-location data before
 * presenter.updateProductStatus. Prices show as a per-unit table or, when status bit 0x80 is set,
 * as a per-SKU table that depends on selectedUnitIndex.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.callback.Callback;
import app.logger.AppLog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintHelper;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.CustomAttrAdapter;
import com.cytatix.operator.biz.product.add.TableFullActivity;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.add.storage.SkuStorageLocationActivity;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.productDetail.rfid.ProductRfidListActivity;
import com.cytatix.operator.biz.product.productDetail.rfid.ProductRfidSkuActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stock.stockflow.CombineStockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.FragmentProductDetailBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.CostUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductMultiPriceUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.ProductMultiCostDialog;
import com.cytatix.operator.widget.ProductMultiPriceDialog;
import com.cytatix.operator.widget.RecommendTypeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.ListPopItem;
import menu.AttrDefinition;
import selection.AttrItem;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.CellInfo;
import spectable.SpecTableAdapter;
import com.bin.david.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both view and click handler. It overrides the ProductDetailView3 callbacks, such as
 * showSkuList, onSkuListSaved and showCustomerUnions, and it is the View.OnClickListener for every
 * row registered in afterInitViews.
 */
public class ProductDetailFragment extends ProductDetailFragmentBase<FragmentProductDetailBinding, ProductDetailPresenter>
        implements ProductDetailView3, View.OnClickListener {

    /**
     * Main source of settings: the sale manager's corp settings, multi-price and multi-cost lists,
     * product setting and warehouse count. It also gives the customer manager used to upload the
     * share report.
     */
    @Inject
    ManagerRegistry dataManager;

    /**
     * Read only in printProductLabel, where loadLabelSettingType picks between cloud and local
     * label printing.
     */
    @Inject
    PrintManager costManager;

    @Inject
    ProductDetailPresenter detailPresenter;

    /**
     * isModuleFlag1Enabled is checked twice: in initViews, to decide whether the stock child
     * fragment is created, and in bindBatchAndStock, to show or hide the stock section. The two
     * checks must agree, since setProduct is skipped when stockFragment is null.
     */
    @Inject
    StockFlagChecker productPermission;

    /**
     * Supplies the corp read model, which is used for the fast-version switches and for the
     * minor-work-order check that controls the process and supplier rows.
     */
    @Inject
    CorporationManager versionManager;

    private boolean fastVersion;
    /**
     * Set only by showProduct. Click handlers, dialogs and activity results read it and change it
     * in place before saving, so they expect showProduct to have run first. Only showMoreMenu,
     * canEditCost and canEditMultiPrice guard against null.
     */
    private Product product;
    /**
     * Copied from the "productNo" attr status in bindBaseInfo and read in bindSpecAndPrice to show
     * the specification-number row. Because of this, bindBaseInfo must run first.
     */
    private boolean showSpecNo = false;
    /**
     * The same list instance is handed to unitAdapter in initViews. bindSpecAndPrice therefore
     * refills it with clear and addAll instead of replacing it, and refreshSpecTable reads the
     * selected unit's unitRatio from it.
     */
    private List<Product.Unit> unitItems;
    private UnitAdapter unitAdapter;
    /**
     * Index into unitItems for the unit whose prices the SKU table shows. It survives a rebind,
     * and bindSpecAndPrice resets it to 0 when a new product has fewer units.
     */
    private int selectedUnitIndex = 0;
    /**
     * Built once by showMoreMenu with labels fixed at that moment. Actions that change recommend
     * or online status set it to null so the next open rebuilds the labels, for example
     * "recommend" becoming "cancel recommend".
     */
    private ProductMenuDialog itemPopup;
    /**
     * Holds the product status returned with result code 20004. showSkuList compares it with the
     * current status to decide whether barcode changes must be saved.
     */
    private long productStatusSnapshot;

    private CustomAttrAdapter customAttrAdapter;
    private CustomAttrAdapter extensionAttrAdapter;
    private ProductDetailStockFragment stockFragment;
    /**
     * Created on the first load of customer unions. Later taps reuse it, along with the selection
     * state the user left in it.
     */
    private MultipleChoiceDialog<CustomerUnionCorpRes> supplyCustomerDialog;
    private ProductMultiCostDialog multiCostDialog;
    private ProductMultiPriceDialog multiPriceDialog;

    /**
     * Separate throttlers for the cost and price entries, so a quick tap on one does not block the
     * other.
     */
    private final Throttler multiCostClickGuard = new Throttler();
    private final Throttler multiPriceClickGuard = new Throttler();

    @Override
    protected ProductDetailPresenter createPresenter() {
        return detailPresenter;
    }

    @Override
    protected FragmentProductDetailBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return FragmentProductDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Only hides the keyboard. Changes already applied to product before saveProduct stay in
     * memory.
     */
    @Override
    public void onUpdateFailed() {
        hideKeyboard();
    }

    @Override
    public void onProductEnabledChanged(boolean finish) {
        // The toast always shows. With finish true, the host is also backed out, leaving the
        // detail screen.
        hideKeyboard();
        showToastRes(R.string.save_succeed);
        if (finish) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void showPrintInfo(PrintInfo info) {
        // The PrintInfo is not put into the intent. It is stored in LabelPrintDataCache, and only
        // the long key returned by savePrintInfo travels with handle_type 2 to LabelPrintService.
        Intent intent = new Intent(getActivity(), LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", 2);
        bundle.putLong("print_info_key", LabelPrintDataCache.getInstance().savePrintInfo(info));
        intent.putExtras(bundle);
        requireActivity().startService(intent);
    }

    @Override
    public void showPrinterError(int type) {
        // The dialog cannot be dismissed by tapping outside, so the user must pick cancel or
        // settings. Confirm goes through goToLabelPrintSetting, which checks the print-setting
        // permission first.
        ChooseDialog.builder(hostActivity)
                .setMessage(getString(R.string.config_label_printer_first))
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmText(getString(R.string.goto_setting))
                .setOnConfirmListener(dialog -> goToLabelPrintSetting(dialog))
                .setCancelable(false)
                .show();
    }

    @Override
    protected void beforeInitViews() {
        // unitItems must exist before initViews, because initViews passes this same list into the
        // UnitAdapter constructor.
        unitItems = new ArrayList<>();
        fastVersion = versionManager.getCorpRead().isFastVersion();
    }

    @Override
    protected void initViews() {
        // 隐藏软键盘
        TextInputHelper.disableSoftInput(binding.etEmpty);
        // The per-unit price table gets its title layouts and adapter once here. bindSpecAndPrice
        // only feeds it data later.
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));
        // The stock child fragment is added only under the module flag. bindBatchAndStock
        // tolerates the null field when it is absent.
        if (productPermission.isModuleFlag1Enabled()) {
            stockFragment = new ProductDetailStockFragment();
            KpActivityManager.addFragmentAsync(getChildFragmentManager(), stockFragment, R.id.frame_stock);
        }
        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitItems);
        // Units are laid out three per row, with dp_15 spacing from SpaceItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(hostActivity, 3);
        binding.rvUnit.setLayoutManager(manager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(
                getResources().getDimensionPixelOffset(R.dimen.dp_15),
                0, 3));
        binding.rvUnit.setAdapter(unitAdapter);

        // In the fast version the sale and other info headers are hidden. scrollToSection still
        // scrolls to their getTop values.
        if (versionManager.getCorpRead().isFastVersion()) {
            binding.tvSaleInfo.setVisibility(View.GONE);
            binding.tvOtherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void afterInitViews() {
        // Each view listed here reaches onClick, which dispatches on the view id. A view missing
        // from this list never gets its click handled.
        setClickListeners(this,
                binding.sjiSpecification, binding.sjiCategory, binding.sjiStorageLocation, binding.tvLookChange,
                binding.ivFull, binding.sjiStockFlow, binding.sjiGraphicDetails, binding.sjiInnerImage,
                binding.sjiBarcode, binding.sjiSupplyOtherStore, binding.sjiSellingPoint, binding.sjiSpecificationNo,
                binding.sjiCost, binding.sjiBindRfid, binding.sjiMultiPrice);
        // Only child clicks are listened for. onUnitItemClick then acts only on the tv_unit child.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitItemClick(adapter, view, position));
    }

    public void focusEmptyInput() {
        // Guards against a call after the view is destroyed. The post defers focusing until the
        // view's queue runs, and showEmptyFocus checks the binding again at that point.
        if (binding != null) {
            binding.etEmpty.post(this::showEmptyFocus);
        }
    }

    /**
     * Section 0 is base info, 1 is sale info, 2 is stock info (or other info when the stock header
     * is hidden) and 3 is other info. Any other value is ignored.
     */
    public void scrollToSection(int section) {
        switch (section) {
            case 0:
                binding.scrollView.scrollTo(0, binding.llBaseInfo.getTop());
                break;
            case 1:
                binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop());
                break;
            case 2:
                // The stock header is hidden when the stock module flag is off, so section 2 falls
                // back to the other-info header instead of scrolling to a hidden view.
                View target = binding.tvStockInfo.getVisibility() == View.VISIBLE
                        ? binding.tvStockInfo : binding.tvOtherInfo;
                binding.scrollView.scrollTo(0, target.getTop());
                break;
            case 3:
                binding.scrollView.scrollTo(0, binding.tvOtherInfo.getTop());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a report item with both share fields set to 1 and uploads it through the customer
     * manager. shareProduct calls this after both share paths.
     */
    public void reportShareClick() {
        AiProductReportReq.ReportItem report = new AiProductReportReq.ReportItem();
        report.productListShareButtonType = 1;
        report.productListShareClick = 1;
        dataManager.getCustomerManager().uploadScanReport2(report);
    }

    /**
     * Does nothing before a product is bound. The menu is built on the first call and cached in
     * itemPopup, so permission or status changes only show after itemPopup is cleared.
     */
    public void showMoreMenu() {
        if (product == null) {
            return;
        }
        if (itemPopup == null) {
            List<ListPopItem> menuItems = new ArrayList<>();
            // The code names status bit 524288 isAuxiliaryCategory. When it is set, only the
            // delete, print and sync entries can appear.
            boolean isAuxiliaryCategory = product.checkProductStatus(524288);
            // 非辅助分类商品才有推荐、上下架和供货
            if (!isAuxiliaryCategory) {
                // Product permission 2 is the same edit gate used for the category, specification
                // and barcode rows in onClick.
                boolean canEdit = AuthorityUtils.hasProductPermission(2L);
                if (canEdit && CorpSettingUtils.getCorpInfo().isHasCloud()) {
                    // Recommend state is bit 2 of productStatus. For example, a status of 3 has
                    // that bit set, so the entry reads "cancel recommend" with the unrecommend
                    // icon.
                    boolean notRecommended = (product.productStatus & 2L) == 0;
                    menuItems.add(new ListPopItem(
                            getResources().getString(notRecommended ? R.string.recommend : R.string.cancel_recommend),
                            notRecommended ? R.mipmap.recommend : R.mipmap.unrecommend));
                }

                if (AuthorityUtils.hasProductPermission(8L)
                        && CorpSettingUtils.getCorpInfo().isHasCloud()) {
                    // Online state is bit 1. A status of 2 has it clear, so the entry offers to
                    // bring the product online using the upload icon.
                    boolean isOnline = (product.productStatus & 1L) != 0;
                    menuItems.add(new ListPopItem(
                            getResources().getString(isOnline ? R.string.offline_product : R.string.online_product),
                            isOnline ? R.mipmap.down_black : R.mipmap.upload_black));
                }

                // The supply entry needs status bit 2048 clear, permission 2048 and bit 4 of the
                // product setting's show flag. bindSpecAndPrice applies the same three tests to
                // the supply row.
                if (!product.checkProductStatus(2048)
                        && AuthorityUtils.hasProductPermission(2048L)
                        && (CorpSettingUtils.getProductSettingRead().getShowFlag() & 4L) != 0) {
                    if (!product.checkProductStatus(64)) { //组合商品没有供货
                        menuItems.add(new ListPopItem(getResources().getString(R.string.supply1),
                                R.mipmap.supply));
                    }
                }
            }
            // Delete needs permission 4 and, like supply, is hidden when status bit 2048 is set.
            if (AuthorityUtils.hasProductPermission(4L) && !product.checkProductStatus(2048)) {
                menuItems.add(new ListPopItem(getResources().getString(R.string.delete), R.mipmap.trashcan_28));
            }
            // Added unconditionally, so the menu always has at least this entry and the isEmpty
            // check below never stops it from showing.
            menuItems.add(new ListPopItem(getResources().getString(R.string.print_product_label), R.mipmap.print_label_58));
            if (CorpSettingUtils.getCorpInfo().isHasWorkOrderOpenMes()) {
                menuItems.add(new ListPopItem(getResources().getString(R.string.sync_materials), R.mipmap.ic_sync));
            }

            // Each entry's icon resource id also serves as its action id. The int the dialog
            // passes back is matched against the same R.mipmap ids in onActionItemSelected.
            itemPopup = new ProductMenuDialog(getActivity(), menuItems);

            itemPopup.setOnItemClickListener(productId -> onActionItemSelected(productId));
        }
        if (itemPopup.getMenuItems() != null && !itemPopup.getMenuItems().isEmpty()) {
            itemPopup.show();
        }
    }

    @Override
    public void onSkuListSaved(String type) {
        switch (type) {
            case "local.big_data.sku_model.to_stock_flow":
                // Launched through ActivityLauncher, so the result arrives in onSaleActivityResult
                // and not in onActivityResult.
                ActivityLauncher.forFragmentActivity(hostActivity)
                        .launch(StockFlowActivity.newIntent(
                                        hostActivity,
                                        product.unitList,
                                        product.specDetailList,
                                        product.auxiliaryUnitName),
                                this::onSaleActivityResult);
                break;
            case "local.big_data.sku_model.to_sku_price_edit":
                // The price editor gets serialized unit and spec lists, the constant 68 and the
                // raw product status.
                Intent intent = SkuPriceEditActivity.newIntent(
                        hostActivity,
                        SerializeUtils.serialize(product.unitList),
                        SerializeUtils.serialize(product.specDetailList),
                        68,
                        product.productStatus);
                // Freight cost is attached only when cost type 4 is open. The table-full screen
                // below follows the same rule, and bindSpecAndPrice uses it for the freight rows.
                if (dataManager.getSaleManager().getCorpSettingRead().checkOpenCostType(4)) {
                    intent.putExtra("freight_cost", product.getFreightCost(6));
                }
                // Every startActivityForResult here uses request code 0, so onActivityResult tells
                // the screens apart by result code only.
                startActivityForResult(intent, 0);
                break;
            case "local.big_data.sku_model.to_barcode":
                int requestCode = 0;
                startActivityForResult(BarcodeActivity.createIntent(hostActivity, product.unitList,
                        product.specDetailList, product.productStatus, product.productId), requestCode);
                break;
            case "local.big_data.sku_model.to_product_no":
                // Opens the specification-number screen read-only ("disabled" true), using a copy
                // of the spec list without elements whose elementId is 0.
                Intent specificationIntent = new Intent(hostActivity, ActivitySpecificationNo.class);
                specificationIntent.putExtra("disabled", true);
                specificationIntent.putExtra("spec_detail_list", SerializeUtils.serialize(buildSpecListForEdit()));
                startActivity(specificationIntent);
                break;
            case "local.big_data.sku_model.to_table_full":
                Intent tableFullIntent = new Intent(hostActivity, TableFullActivity.class);
                // The "product" extra carries the status long, not a serialized Product.
                tableFullIntent.putExtra("product", product.productStatus);
                tableFullIntent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                tableFullIntent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                if (dataManager.getSaleManager().getCorpSettingRead().checkOpenCostType(4)) {
                    tableFullIntent.putExtra("freight_cost", product.getFreightCost(6));
                }
                startActivityForResult(tableFullIntent, 0);
                break;
            case "local.big_data.sku_model.to_product_rfid_sku":
                startActivity(ProductRfidSkuActivity.buildIntent(
                        hostActivity,
                        product.productId,
                        product.specDetailList
                ));
                break;
            case "local.big_data.sku_model.to_product_detail_storage_location":
                // The SKU key doubles as the cache key handed to the storage-location screen. The
                // final true is passed through to newIntentWithCacheKey.
                startActivity(SkuStorageLocationActivity.newIntentWithCacheKey(
                        hostActivity,
                        product.specDetailList,
                        "local.big_data.sku_model.to_product_detail_storage_location",
                        true));
                break;
            default:
                break;
        }
    }

    public void shareProduct() {
        // The non-fast path shares one image built from ProductUtils.createBlankProductCopy. The
        // fast path uses the multi-share screen with a one-element id list.
        if (!CorpSettingUtils.getCorpInfo().isFastVersion()) {
            Product product = ProductUtils.createBlankProductCopy(this.product);
            Intent intent = new Intent(getActivity(), ShareProductImageActivity.class);
            intent.putExtra("product", SerializeUtils.serialize(product));
            startActivity(intent);
        } else {
            ArrayList<Long> productIds = new ArrayList<>();
            productIds.add(product.productId);
            ProductMultipleShareActivity.start(hostActivity, productIds, product.productName, 1);
        }
        reportShareClick();
    }

    public void editProduct(boolean isCopy) {
        // Passes 10 when status bit 524288 is set and -1 otherwise, with an empty string, the copy
        // flag, false and null as the remaining arguments.
        Intent intent = AddProductActivity.buildIntent(
                hostActivity,
                product.productId,
                "",
                isCopy,
                false,
                product.checkProductStatus(524288) ? 10 : -1,
                null);
        // The result comes back through onAddProductResult, not onActivityResult.
        ActivityLauncher.forFragment(this).launch(intent, this::onAddProductResult);
    }

    private void onAddProductResult(int resultCode, Intent data) {
        // A successful edit clears the cached menu so its labels are rebuilt from the product the
        // next time it opens.
        if (resultCode == Activity.RESULT_OK) {
            itemPopup = null;
        }
    }

    public void showProduct(final Product product) {
        // A null product closes the screen instead of binding, so nothing below runs with a null
        // product.
        if (product == null) {
            requireActivity().onBackPressed();
            return;
        }
        this.product = product;

        // Status bit 0x100 decides where barcodes live: unit barcode lists when clear, SKU barcode
        // lists when set. refreshBarcodeInfo and onActivityResult make the same split.
        if ((this.product.productStatus & 0x100L) == 0) {
            this.product.unitList.stream().forEach(unit -> trimUnitBarcodes(unit));
        } else {
            this.product.productSkuModels.stream().forEach(sku -> trimSkuBarcodes(sku));
        }

        // The unit suffixes are derived here. With units [box, piece]: productUnit is "box" and
        // moqUnit starts as "/box".
        String productUnit = "";
        String moqUnit = ""; // 订货起订量单位
        if (this.product.unitList != null && !this.product.unitList.isEmpty()) {
            if (!TextUtils.isEmpty(this.product.unitList.get(0).unitName)) {
                productUnit = this.product.unitList.get(0).unitName;
                moqUnit = "/" + this.product.unitList.get(0).unitName;
            }
        }
        // If productMoqUnitIndex is 1, moqUnit is replaced by the bare name "piece". The "/box"
        // form survives only when that index is out of range or the unit there has an empty name.
        if (this.product.unitList != null && this.product.unitList.size() > this.product.productMoqUnitIndex) {
            if (!TextUtils.isEmpty(this.product.unitList.get(this.product.productMoqUnitIndex).unitName)) {
                moqUnit = this.product.unitList.get(this.product.productMoqUnitIndex).unitName;
            }
        }
        // One ProductSetting is read and shared by all five binders, so they agree on which attrs
        // and flags are enabled.
        ProductSetting setting = dataManager.getSaleManager().getProductSetting();

        // Order matters: bindBaseInfo sets showSpecNo before bindSpecAndPrice reads it.
        bindBaseInfo(setting);
        bindAttrs(setting);
        bindSpecAndPrice(setting);
        bindBatchAndStock(productUnit, setting);
        bindCloudInfo(moqUnit, setting);

        // The half-product row's text is set in bindCloudInfo. Its visibility needs department
        // flag 2000K and a non-combination product (bit 64 clear, the flag the code marks as
        // combination).
        binding.sjiHalfProduct.setVisibility(
                CorpSettingUtils.isDepartmentFlag2000KEnabled() && !this.product.checkProductStatus(64)
                        ? View.VISIBLE : View.GONE);

        // Runs after the binders so these rows end up hidden for a bit-524288 product whatever the
        // binders decided. The unit grid ends up GONE.
        if (this.product.checkProductStatus(524288)) {
            binding.rvUnit.setVisibility(View.VISIBLE);
            binding.sjiFreightPrice.setVisibility(View.GONE);
            binding.sjiSpecialPrice.setVisibility(View.GONE);
            binding.sjiStandardPrice.setVisibility(View.GONE);
            binding.specTableView.setVisibility(View.GONE);
            binding.llSpec.setVisibility(View.GONE);
            binding.sjiGraphicDetails.setVisibility(View.GONE);
            binding.sjiProcess.setVisibility(View.GONE);
            binding.sjSupplier.setVisibility(View.GONE);
            binding.sjiFactory.setVisibility(View.GONE);
            binding.sjiHalfProduct.setVisibility(View.GONE);
            binding.sjiOrderQuantityThreshold.setVisibility(View.GONE);
            binding.sjiOpenCloudSale.setVisibility(View.GONE);
            binding.sjiDisableCloudAutoDown.setVisibility(View.GONE);
            binding.sjiAutoSoldOut.setVisibility(View.GONE);
            binding.sjiCloudRecommend.setVisibility(View.GONE);
            binding.sjiCloudBuyPermission.setVisibility(View.GONE);
            binding.sjiAllowSync.setVisibility(View.GONE);
            binding.sjiLimitPrice.setVisibility(View.GONE);
            binding.sjiSalesCommissions.setVisibility(View.GONE);
            binding.sjiSupplyOtherStore.setVisibility(View.GONE);
            binding.rvUnit.setVisibility(View.GONE);
        }
    }

    // 绑定基础信息：来源、分类、品牌、厂家、卖点、创建时间、存放位置、工序和供应商
    private void bindBaseInfo(ProductSetting setting) {
        // The source row shows only when a source corp name exists.
        if (TextUtils.isEmpty(product.sourceCorpName)) {
            binding.sjiSource.setVisibility(View.GONE);
        } else {
            binding.sjiSource.setVisibility(View.VISIBLE);
            binding.sjiSource.setSettingText(product.sourceCorpName);
        }

        // Categories are shown as their string forms joined by commas. The arrow icon shows only
        // with edit permission 2, which onClick also checks.
        binding.sjiCategory.setSettingText(TextUtils.join(",", product.categoryList));
        binding.sjiCategory.setRightIconVisibility(
                AuthorityUtils.hasProductPermission(2L)
                        ? View.VISIBLE : View.GONE);

        // Only four attr keys matter here. productNo stores its status for the spec-number row,
        // and the other three rows show only when the attr is enabled and the product value is
        // non-empty.
        for (ProductSetting.Attr attr : setting.attrList) {
            switch (attr.attrKey) {
                case "productNo":
                    showSpecNo = attr.attrStatus;
                    break;
                case "sellingPoint":
                    binding.sjiSellingPoint.setSettingText(product.sellingPoint);
                    binding.sjiSellingPoint.setVisibility(
                            !attr.attrStatus || TextUtils.isEmpty(product.sellingPoint)
                                    ? View.GONE : View.VISIBLE);
                    break;
                case "productBrand":
                    binding.sjiBrand.setVisibility(
                            !attr.attrStatus || TextUtils.isEmpty(product.productBrand)
                                    ? View.GONE : View.VISIBLE);
                    binding.sjiBrand.setSettingText(
                            TextUtils.isEmpty(product.productBrand) ? "" : product.productBrand);
                    break;
                case "productManufacturer":
                    // The factory row also needs canViewProductSupplier, the same check that hides
                    // the supplier row.
                    binding.sjiFactory.setVisibility(
                            !attr.attrStatus || TextUtils.isEmpty(product.productManufacturer)
                                    || !AuthorityUtils.canViewProductSupplier()
                                    ? View.GONE : View.VISIBLE);
                    binding.sjiFactory.setSettingText(
                            TextUtils.isEmpty(product.productManufacturer) ? "" : product.productManufacturer);
                    break;
                default:
                    break;
            }
        }

        binding.sjiCreateTime.setSettingText(DateUtils.formatTime(product.createTime, "yyyy-MM-dd HH:mm"));
        // The RFID row needs department flag 0x40000000 (see hasRfidPermission) and batch-status
        // bit 1 clear. Bit 1 is also the bit that shows the batch row.
        binding.sjiBindRfid.setVisibility(hasRfidPermission()
                && (product.batchStatus & 1L) == 0 ? View.VISIBLE : View.GONE);
        // The storage-location row opens the per-SKU screen from onClick, and only in SKU location
        // mode.
        if (ProductUtils.isSkuLocationMode(product)) {
            binding.sjiStorageLocation.setVisibility(View.VISIBLE);
            binding.sjiStorageLocation.setSettingText(getString(R.string.sku_storage_location1));
        } else {
            binding.sjiStorageLocation.setVisibility(View.GONE);
        }

        // Process and supplier rows appear only when the corp has minor work orders. Otherwise
        // both are hidden.
        if (versionManager.getCorpRead().isHasMinorWorkOrder()) {
            String processNames = ProductUtils.joinProcessNames(product.processList);
            if (TextUtils.isEmpty(processNames)) {
                binding.sjiProcess.setVisibility(View.GONE);
            } else {
                binding.sjiProcess.setVisibility(View.VISIBLE);
                binding.sjiProcess.setSettingText(processNames);
            }
            AttrBean supplierAttr = product.getSupplierAttrBean();
            String supplierName = "";
            if (supplierAttr != null) {
                // The supplier name goes through SupplierFlagUtils.maskText with the attr's flag
                // and an empty fallback. An empty result hides the row below.
                supplierName = SupplierFlagUtils.maskText(
                        supplierAttr.getAttrValueName(),
                        SupplierFlagUtils.isAttrFlagged(supplierAttr),
                        "");
            }

            if (TextUtils.isEmpty(supplierName)
                    || !AuthorityUtils.canViewProductSupplier()) {
                binding.sjSupplier.setVisibility(View.GONE);
            } else {
                binding.sjSupplier.setVisibility(View.VISIBLE);
                binding.sjSupplier.setSettingText(supplierName);
            }
        } else {
            binding.sjSupplier.setVisibility(View.GONE);
            binding.sjiProcess.setVisibility(View.GONE);
        }
    }

    // 绑定商品编号、商品属性1-8和扩展属性
    private void bindAttrs(ProductSetting setting) {
        // The two read-only adapters are made on the first bind and reused. Later rebinds only
        // call setData on them.
        if (customAttrAdapter == null) {
            customAttrAdapter = new CustomAttrAdapter();
            customAttrAdapter.setReadOnly(true);
            customAttrAdapter.setScrollView(binding.scrollView);
            customAttrAdapter.setRecyclerView(binding.rvCustom);
            binding.rvCustom.setAdapter(customAttrAdapter);

            extensionAttrAdapter = new CustomAttrAdapter();
            extensionAttrAdapter.setReadOnly(true);
            binding.rvExtensionAttr.setAdapter(extensionAttrAdapter);
        }

        // 只显示已启用且非空的属性，顺序与商品设置中的属性顺序一致
        List<AttrItem> attrList = new ArrayList<>();
        // A fresh AttrDefinition is built for every setting attr, but only the eight productAttr
        // keys and productNo are kept, and only when enabled with a non-empty value.
        for (int i = 0; i < setting.attrList.size(); i++) {
            ProductSetting.Attr settingAttr = setting.attrList.get(i);
            AttrDefinition zbAttr = new AttrDefinition(settingAttr);
            switch (settingAttr.attrKey) {
                case "productAttr1":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr1)) {
                        zbAttr.setValue(product.productAttr1);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr2":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr2)) {
                        zbAttr.setValue(product.productAttr2);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr3":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr3)) {
                        zbAttr.setValue(product.productAttr3);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr4":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr4)) {
                        zbAttr.setValue(product.productAttr4);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr5":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr5)) {
                        zbAttr.setValue(product.productAttr5);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr6":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr6)) {
                        zbAttr.setValue(product.productAttr6);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr7":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr7)) {
                        zbAttr.setValue(product.productAttr7);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productAttr8":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productAttr8)) {
                        zbAttr.setValue(product.productAttr8);
                        attrList.add(zbAttr);
                    }
                    break;
                case "productNo":
                    if (settingAttr.attrStatus && !TextUtils.isEmpty(product.productNo)) {
                        zbAttr.setValue(product.productNo);
                        attrList.add(zbAttr);
                    }
                    break;
                default:
                    break;
            }
        }
        customAttrAdapter.setData(attrList);

        // 扩展属性，只显示有值的
        List<AttrItem> corpAttrList = new ArrayList<>();

        // Extension attrs follow the corp attr list order. Each value is found by attrKey in
        // product.attrList, and corp attrs without a value are skipped.
        List<CorpAttr> corpAttrs = CorpSettingUtils.getCorpAttrList();
        for (CorpAttr corpAttr : corpAttrs) {
            String value = AttrUtils.findAttrValue(product.attrList, corpAttr.attrKey);
            if (!TextUtils.isEmpty(value)) {
                AttrDefinition attr = new AttrDefinition(corpAttr);
                attr.setValue(value);

                corpAttrList.add(attr);
            }
        }
        extensionAttrAdapter.setData(corpAttrList);
        binding.rvExtensionAttr.setVisibility(corpAttrList.isEmpty() ? View.GONE : View.VISIBLE);

        // The custom list starts hidden and turns visible only if at least one kept item reports
        // isVisible. A list of only hidden items stays GONE.
        binding.rvCustom.setVisibility(View.GONE);
        for (AttrItem item : attrList) {
            if (item.isVisible()) {
                binding.rvCustom.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    // 绑定图文详情、内部图片、详情文字、起订量及云销相关信息
    private void bindCloudInfo(String moqUnit, ProductSetting setting) {
        // The image rows open GraphicDetailsActivity from onClick. The inner-image row also needs
        // canViewProductInnerImage and a non-null, non-empty list.
        binding.sjiGraphicDetails.setVisibility(product.detailImageList.isEmpty() ? View.GONE : View.VISIBLE);
        boolean hasInnerImage = AuthorityUtils.canViewProductInnerImage() && product.innerImageList != null && !product.innerImageList.isEmpty();
        binding.sjiInnerImage.setVisibility(hasInnerImage ? View.VISIBLE : View.GONE);
        binding.sjiDetailText.setSettingText(product.detailText);
        binding.sjiDetailText.setVisibility(TextUtils.isEmpty(product.detailText) ? View.GONE : View.VISIBLE);

        // The minimum order row needs a non-zero productMoqQty and bit 1 of the product flag. The
        // text is the formatted quantity followed by moqUnit from showProduct, for example "12"
        // plus "/box".
        binding.sjiOrderQuantityThreshold.setVisibility(
                product.productMoqQty == 0 || (setting.productFlag & 1L) == 0
                        ? View.GONE : View.VISIBLE);
        binding.sjiOrderQuantityThreshold
                .setSettingText(String.format("%s%s",
                        NumberFormatUtils.format(product.productMoqQty, screenWidth),
                        moqUnit));
        binding.sjiOpenCloudSale.setVisibility(
                CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.sjiOpenCloudSale.setSettingText(
                getString((product.productStatus & 1L) != 0
                        ? R.string.on_line : R.string.off_line));

        // Cloud store flag 0x20000 switches between the two auto rows. With cloud on, exactly one
        // of "disable auto down" and "auto sold out" is visible.
        boolean isHasAuto = CorpSettingUtils.getCorpInfo().isHasCloud() &&
                (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x20000L) != 0;
        binding.sjiDisableCloudAutoDown.setVisibility(isHasAuto ? View.VISIBLE : View.GONE);
        binding.sjiDisableCloudAutoDown.setSettingText(getString(
                product.checkProductStatus(8388608) ?
                        R.string.yes : R.string.deny));

        binding.sjiAutoSoldOut.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() && !isHasAuto ? View.VISIBLE : View.GONE);
        binding.sjiAutoSoldOut.setSettingText(getString(
                product.checkProductStatus(16777216) ?
                        R.string.yes : R.string.deny));
        binding.sjiCloudRecommend.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // When bit 2 is set, the first matching recommend bit wins in the order 1, 2, 4. A
        // recommendType of 6 shows "hot". A recommendType of 0 leaves the earlier text unchanged.
        if ((product.productStatus & 2L) == 0) {
            binding.sjiCloudRecommend.setSettingText(R.string.no_recommend);
        } else {
            if ((product.recommendType & 1) != 0) {
                binding.sjiCloudRecommend.setSettingText(R.string.new_product);
            } else if ((product.recommendType & 2) != 0) {
                binding.sjiCloudRecommend.setSettingText(R.string.hot_product);
            } else if ((product.recommendType & 4) != 0) {
                binding.sjiCloudRecommend.setSettingText(R.string.promotion_product);
            }
        }

        // The buy-permission row needs cloud and cloud store flag 0x80000. customerStatus 2 reads
        // as assigned customers, and any other value as all customers.
        if (CorpSettingUtils.getCorpInfo().isHasCloud()
                && (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0) {
            binding.sjiCloudBuyPermission.setVisibility(View.VISIBLE);
        } else {
            binding.sjiCloudBuyPermission.setVisibility(View.GONE);
        }
        binding.sjiCloudBuyPermission.setSettingText(getString(
                product.customerStatus == 2 ? R.string.assign_customer :
                        R.string.all_customer));
        // The sync row is hidden for combination products and when bit 1 of the setting's show
        // flag is clear.
        binding.sjiAllowSync.setVisibility(
                product.checkProductStatus(64)
                        || (setting.showFlag & 1L) == 0
                        ? View.GONE : View.VISIBLE);
        binding.sjiAllowSync.setSettingText(getString(
                product.syncStatus ? R.string.synchronized_ : R.string.unsynchronized));
        binding.sjiHalfProduct.setSettingText(product.checkProductStatus(1048576) ? getString(R.string.yes) : getString(R.string.deny));
    }

    /**
     * 绑定规格与价格相关信息
     */
    private void bindSpecAndPrice(ProductSetting setting) {
        // The count shows how many corp ids are in uniCorpIds. saveSupplyCorps updates it after a
        // selection.
        binding.sjiSupplyOtherStore.setVisibility(
                !product.checkProductStatus(2048)
                        && (setting.showFlag & 4L) != 0
                        && !product.checkProductStatus(64)
                        ? View.VISIBLE : View.GONE);
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));

        // The spec block needs status bit 4 and at least one spec. With bit 2048 set, specs are
        // listed through SpecAdapter instead of the editable rows.
        if ((product.productStatus & 4L) != 0 && !product.specDetailList.isEmpty()) {
            binding.llSpec.setVisibility(View.VISIBLE);
            if (product.checkProductStatus(2048)) {
                binding.sjiSpecification.setVisibility(View.GONE);
                binding.sjiSpecificationNo.setVisibility(View.GONE);
                binding.llSupplySpec.setVisibility(View.VISIBLE);
                binding.rvSpec.setLayoutManager(new LinearLayoutManager(hostActivity));
                binding.rvSpec.setAdapter(new SpecAdapter(R.layout.item_of_product_detail_spec, product.specDetailList));
            } else {
                binding.llSupplySpec.setVisibility(View.GONE);
                binding.sjiSpecification.setVisibility(View.VISIBLE);
                // The spec-number row uses showSpecNo, which bindBaseInfo set from the productNo
                // attr.
                binding.sjiSpecificationNo.setVisibility(
                        showSpecNo && product.specDetailList != null && !product.specDetailList.isEmpty()
                                ? View.VISIBLE : View.GONE);
                binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
                binding.sjiSpecification.setRightIconVisibility(
                        AuthorityUtils.hasProductPermission(2L)
                                ? View.VISIBLE : View.GONE);
            }
        } else {
            binding.llSpec.setVisibility(View.GONE);
        }

        // The standard price row shows only when corpTag is 2.
        binding.sjiStandardPrice.setVisibility(dataManager.getSaleManager().getCorporation().corpTag == 2 ? View.VISIBLE : View.GONE);
        binding.sjiStandardPrice.setSettingText(NumberFormatUtils.format(Double.valueOf(product.basePrice), screenWidth));
        binding.sjiFreightPrice.setVisibility(
                dataManager.getSaleManager().getCorpSettingRead().checkOpenCostType(4)
                        && !product.checkProductStatus(64)
                        ? View.VISIBLE : View.GONE);
        binding.sjiFreightPrice.setSettingText(NumberFormatUtils.format(Double.valueOf(product.volumeFreight),
                CorpSettingUtils.getCorpAttrCount()) + "/m³");

        // Weight and volume rows follow their attr's enabled flag and are hidden when any needed
        // dimension is 0.
        for (ProductSetting.Attr attr : setting.attrList) {
            switch (attr.attrKey) {
                case "productWeight":
                    binding.sjiWeight.setVisibility(attr.attrStatus && product.productWeight != 0 ? View.VISIBLE : View.GONE);
                    if (product.productWeight != 0) {
                        String weightUnitShort = product.getDisplayWeightUnitText();
                        String baseUnit = "";
                        // The weight unit index is capped at the last unit. With weightUnit 3 and
                        // two units, index 1 is used, giving text such as "2.5kg/piece".
                        int safeWeightUnitIndex = Math.min(product.weightUnit, product.unitList.size() - 1);
                        if (!TextUtils.isEmpty(product.unitList.get(safeWeightUnitIndex).unitName)) {
                            baseUnit = "/" + product.unitList.get(safeWeightUnitIndex).unitName;
                        }
                        binding.sjiWeight.setSettingText(String.format("%s%s%s",
                                NumberFormatUtils.format(Double.valueOf(product.productWeight), screenHeight),
                                weightUnitShort,
                                baseUnit));
                    } else {
                        binding.sjiWeight.setSettingText("");
                    }
                    break;
                case "productVolume":
                    binding.sjiVolume.setVisibility(
                            attr.attrStatus && product.productLength != 0
                                    && product.productWidth != 0
                                    && product.productHigh != 0
                                    ? View.VISIBLE : View.GONE);
                    if (product.productLength == 0 || product.productWidth == 0 || product.productHigh == 0) {
                        binding.sjiVolume.setSettingText("");
                    } else {
                        // volumeUnit is clamped to the last unit, as weightUnit is. The volume
                        // figure is length × width × height / 1,000,000, so 50 × 40 × 30 gives 0.06.
                        int safeVolumeUnitIndex = Math.min(product.volumeUnit, product.unitList.size() - 1);
                        if (TextUtils.isEmpty(product.unitList.get(safeVolumeUnitIndex).unitName)) {
                            String volume = getString(R.string.volume_format1,
                                    NumberFormatUtils.format(product.productLength, 1),
                                    NumberFormatUtils.format(product.productWidth, 1),
                                    NumberFormatUtils.format(product.productHigh, 1),
                                    NumberFormatUtils.format(
                                            product.productLength * product.productWidth * product.productHigh /
                                                    1000000,
                                            screenHeight));
                            binding.sjiVolume.setSettingText(volume);
                        } else {
                            String volume = getString(R.string.volume_format2,
                                    NumberFormatUtils.format(product.productLength, 1),
                                    NumberFormatUtils.format(product.productWidth, 1),
                                    NumberFormatUtils.format(product.productHigh, 1),
                                    NumberFormatUtils.format(
                                            product.productLength * product.productWidth * product.productHigh /
                                                    1000000,
                                            screenHeight),
                                    product.unitList.get(safeVolumeUnitIndex).unitName);
                            binding.sjiVolume.setSettingText(volume);
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Freight cost uses the corp attr count as precision and is suffixed with "/first unit
        // name" when that name is non-empty.
        double freightCost = product.getFreightCost(CorpSettingUtils.getCorpAttrCount());
        binding.sjiFreightCost.setVisibility(dataManager.getSaleManager().getCorpSettingRead()
                .checkOpenCostType(4)
                && !product.checkProductStatus(64) ? View.VISIBLE : View.GONE);
        binding.sjiFreightCost.setSettingText(NumberFormatUtils.format(Double.valueOf(freightCost),
                CorpSettingUtils.getCorpAttrCount()) + (TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : ("/" + product.unitList.get(0).unitName)));

        // Bit 0x80 clear means prices are per unit (the table and rows below). When it is set, the
        // else branch shows per-SKU prices in the smart table instead.
        if ((product.productStatus & 0x80L) == 0) {
            // applyVisibility with 4 and 64L sets the table's visibility. The check further down
            // reads that visibility back before building table data.
            AuthorityUtils.applyVisibility(4,
                    64L,
                    binding.specTableView);
            // Purchase price needs a non-combination product, permission 32, bit 2048 clear and
            // cost type 4 open.
            binding.sjiPurchasePrice.setVisibility(
                    !product.checkProductStatus(64)
                            && AuthorityUtils.hasProductPermission(32L)
                            && !product.checkProductStatus(2048)
                            && dataManager.getSaleManager().getCorpSettingRead().checkOpenCostType(4)
                            ? View.VISIBLE : View.GONE);
            binding.sjiPurchasePrice.setSettingText(
                    NumberFormatUtils.format(Double.valueOf(product.unitList.get(0).purchasePrice), CorpSettingUtils.getCorpAttrCount()) +
                            (TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                                    getString(R.string.unit_format, product.unitList.get(0).unitName)));
            AuthorityUtils.applyVisibility(4, 32L,
                    binding.sjiCost);
            // The arrow appears only when the cost row can open the multi-cost dialog, which
            // loadMultiCost checks again.
            if (canEditCost()) {
                binding.sjiCost.setRightIconVisibility(View.VISIBLE);
            }
            binding.sjiCost.setSettingText(
                    NumberFormatUtils.format(Double.valueOf(product.productCostPrice), screenWidth) +
                            (TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                                    getString(R.string.unit_format, product.unitList.get(0).unitName)));

            // 多价入口
            binding.sjiMultiPrice.setVisibility(canEditMultiPrice() ? View.VISIBLE : View.GONE);

            // 限定售价
            binding.sjiLimitPrice.setVisibility(CorporationManager.getScanSettings().limitPriceEnabled && AuthorityUtils.hasProductPermission(64L)
                    ? View.VISIBLE : View.GONE);
            binding.sjiLimitPrice.setSettingText(NumberFormatUtils.format(Double.valueOf(product.productLimitPrice),
                    CorpSettingUtils.getCorpAttrCount()));

            // 销售提成
            binding.sjiSalesCommissions.setVisibility(
                    NumberParser.isZeroWithinPrecision(product.salesCommissions, 2) ||
                            (setting.productFlag & 0x80000L) == 0
                            ? View.GONE : View.VISIBLE);
            // Type 1 shows a plain amount, type 2 a sale proportion with "%" and type 3 a profit
            // proportion with "%". Any other type leaves the text unchanged.
            switch (product.salesCommissionsType) {
                case 1:
                    binding.sjiSalesCommissions.setSettingText(
                            NumberFormatUtils.format(Double.valueOf(product.salesCommissions), 2));
                    break;
                case 2:
                    binding.sjiSalesCommissions.setSettingText(
                            getString(R.string.fixed_sale_proportion_format,
                                    NumberFormatUtils.format(Double.valueOf(product.salesCommissions), 2)) + "%");
                    break;
                case 3:
                    binding.sjiSalesCommissions.setSettingText(
                            getString(R.string.fixed_profit_proportion_format,
                                    NumberFormatUtils.format(Double.valueOf(product.salesCommissions), 2)) + "%");
                    break;
                default:
                    break;
            }
            binding.rvUnit.setVisibility(View.GONE);
            binding.llSmartTable.setVisibility(View.GONE);
            if (binding.specTableView.getVisibility() == View.VISIBLE) {
                List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

                // Only enabled price types become columns. With bit 2048 and permission 32, a
                // purchase-price column with code 999 is added.
                for (ProductSetting.PriceType priceType : setting.priceTypeAuthorityList()) {
                    if (priceType.priceTypeStatus) {
                        priceTypes.add(priceType);
                    }
                }
                if (product.checkProductStatus(2048)
                        && AuthorityUtils.hasProductPermission(32L)) {
                    priceTypes.add(new ProductSetting.PriceType(999L, getString(R.string.purchase_price), true));
                }

                List<Product.Unit.Price> allPrices = new ArrayList<>();
                // Each price is tagged with its unit's position so one flat list can be split back
                // per unit. Two units with three prices each give unitIndex values 0,0,0,1,1,1.
                for (int i = 0; i < product.unitList.size(); i++) {
                    Product.Unit unit = product.unitList.get(i);
                    for (Product.Unit.Price price : unit.priceList) {
                        price.unitIndex = i;
                    }
                    allPrices.addAll(unit.priceList);
                }

                // Copies of the type and unit lists are passed, so the table does not share those
                // lists with the product.
                binding.specTableView.setDataNoScroll(
                        new ArrayList<>(priceTypes),
                        new ArrayList<>(product.unitList),
                        allPrices,
                        screenWidth);
                // A single unnamed unit needs no unit column titles, so they are hidden.
                if (product.unitList.size() == 1 && TextUtils.isEmpty(product.unitList.get(0).unitName)) {
                    binding.specTableView.setRankTitleViewVisibility(View.GONE);
                }
            }
        } else {
            binding.specTableView.setVisibility(View.GONE);
            binding.sjiCost.setVisibility(View.GONE);
            binding.sjiMultiPrice.setVisibility(View.GONE);
            binding.sjiPurchasePrice.setVisibility(View.GONE);
            binding.sjiLimitPrice.setVisibility(View.GONE);
            binding.sjiSalesCommissions.setVisibility(View.GONE);

            binding.rvUnit.setVisibility(View.VISIBLE);
            binding.llSmartTable.setVisibility(View.VISIBLE);
            // Resets selectedUnitIndex so that unitItems.get below and refreshSpecTable never go
            // past the new unit list.
            if (selectedUnitIndex >= product.unitList.size()) {
                selectedUnitIndex = 0;
            }
            // With one unit there is nothing to choose, so the unit grid is hidden. unitItems is
            // still filled because refreshSpecTable reads the ratio from it.
            if (product.unitList.size() == 1) {
                binding.rvUnit.setVisibility(View.GONE);
                unitItems.clear();
                unitItems.addAll(product.unitList);
            } else {
                binding.rvUnit.setVisibility(View.VISIBLE);
                unitItems.clear();
                unitItems.addAll(product.unitList);
                // selectedUnitIndex is kept across rebinds and was reset above when it is not
                // below the new unit count.
                unitItems.get(selectedUnitIndex).choose = true;
                unitAdapter.notifyDataSetChanged();
            }

            // The table style must be configured before refreshSpecTable sets the data.
            configSmartTable();
            refreshSpecTable();
        }

        binding.sjiSpecialPrice.setVisibility(
                ((setting.productFlag & 0x100000L) != 0)
                        ? View.VISIBLE : View.GONE);
        // The special-price row reads bit 1024 of the status and shows open or closed.
        binding.sjiSpecialPrice.setSettingText(
                product.checkProductStatus(1024) ? R.string.open1 : R.string.close1);
        // Runs last so the barcode title matches whichever barcode source bit 0x100 selects.
        refreshBarcodeInfo();
    }

    // 绑定批次与库存相关：批次类型、有效期、库存预警、库存、库存流水等
    private void bindBatchAndStock(String productUnit, ProductSetting setting) {
        // The batch row needs a non-combination product, product flag 0x8000 and batch bit 1.
        binding.sjiBatch.setVisibility(
                !product.checkProductStatus(64) &&
                        (setting.productFlag & 0x8000L) != 0 &&
                        (product.batchStatus & 1L) != 0
                        ? View.VISIBLE : View.GONE);
        // Batch bits 2 and 4 pick the label. With batchStatus 7 both are set, giving the combined
        // label. With 3 only the batch-number label shows. With 1 the text is empty.
        if ((product.batchStatus & 2L) != 0 &&
                (product.batchStatus & 4L) != 0) {
            binding.sjiBatch.setSettingText(R.string.batch_number_production_date_expiration_date);
        } else if ((product.batchStatus & 2L) != 0) {
            binding.sjiBatch.setSettingText(R.string.batch_number);
        } else if ((product.batchStatus & 4L) != 0) {
            binding.sjiBatch.setSettingText(R.string.production_date_expiration_date1);
        } else {
            binding.sjiBatch.setSettingText("");
        }

        // Shelf life shows as the number followed by the presenter's text for shelfLifeType. A
        // value of 0 hides the row and clears the text.
        binding.sjiExpiration.setVisibility(
                product.shelfLife != 0 && (setting.productFlag & 0x4000L) != 0
                        ? View.VISIBLE : View.GONE);
        binding.sjiExpiration.setSettingText(product.shelfLife == 0 ? ""
                : product.shelfLife + presenter.getUnitText(hostActivity,
                product.shelfLifeType));

        // Keeps the child stock fragment in sync with the newly bound product.
        if (stockFragment != null) {
            stockFragment.setProduct(product);
        }
        binding.sjiStockWarning.setVisibility(
                product.alarmStockCount == 0 ||
                        (setting.productFlag & 0x10L) == 0
                        ? View.GONE : View.VISIBLE);
        binding.sjiStockWarning.setSettingText(
                String.format("%s%s",
                        NumberFormatUtils.format(Double.valueOf(product.alarmStockCount), screenHeight),
                        productUnit));

        binding.sjiStockFlow.setTitle(
                getString(!product.checkProductStatus(64)
                        ? R.string.stock_flow : R.string.combo_stock_flow));

        // The stock-flow row needs permission 262144, the ultimate edition and at least one
        // warehouse.
        boolean isStockFlowVisible =
                AuthorityUtils.hasProductPermission(262144L);
        if (isStockFlowVisible) {
            isStockFlowVisible = dataManager.getSaleManager().getCorpRead().isUltimate()
                    && dataManager.getSaleManager().getWarehouseCount() != 0;
        }
        binding.sjiStockFlow.setVisibility(isStockFlowVisible ? View.VISIBLE : View.GONE);

        if (productPermission.isModuleFlag1Enabled()) {
            binding.llStock.setVisibility(View.VISIBLE);
            binding.tvStockInfo.setVisibility(View.VISIBLE);
        } else {
            binding.llStock.setVisibility(View.GONE);
            binding.tvStockInfo.setVisibility(View.GONE);
        }
    }


    /**
     * Dispatches on the icon ids used in showMoreMenu. The icon chosen from the current status
     * picks which branch runs.
     */
    private void onActionItemSelected(int actionItem) {
        switch (actionItem) {
            case R.mipmap.down_black: // 下架
            case R.mipmap.upload_black: // 上架
                showErrorCode(R.string.saving);
                // The flag passed is true when the product is currently offline, so the call flips
                // the online state.
                presenter.updateProductStatusById(product.productId, (product.productStatus & 1L) == 0);
                itemPopup = null;
                break;
            case R.mipmap.recommend: // 推荐
                showRecommendDialog();
                break;
            case R.mipmap.unrecommend: // 取消推荐
                // Cancelling clears both the recommend type and bit 2, then saves. bindCloudInfo
                // then reads "not recommended".
                product.recommendType = 0;
                product.productStatus &= ~2L;
                saveProduct();
                itemPopup = null;
                break;
            case R.mipmap.trashcan_28: // 删除
                confirmDeleteProduct();
                break;
            case R.mipmap.supply:
                // The first tap loads unions through the presenter, and showCustomerUnions builds
                // the dialog. Later taps reopen the cached dialog.
                if (supplyCustomerDialog == null) {
                    presenter.loadCustomerUnions();
                } else {
                    supplyCustomerDialog.show();
                }
                break;
            case R.mipmap.ic_sync:
                presenter.syncProduct(product);
                break;
            case R.mipmap.print_label_58:
                // The helper's dialog collects the unit and quantity, then calls
                // printProductLabel. Its fourth value is passed on as unitId.
                LabelPrintHelper.showUnitDialogAndPrint(
                        requireContext(),
                        product,
                        (printProduct, quantity, targetType, selectedUnitIndex) ->
                                printProductLabel(printProduct, quantity, targetType, selectedUnitIndex)
                );
                break;
            default:
                break;
        }
    }

    private void showRecommendDialog() {
        // Picks one recommend type and marks the product recommended before saving.
        RecommendTypeDialog dialog = new RecommendTypeDialog(requireContext());
        dialog.setTitle(getString(R.string.recommend_type_hint));
        dialog.setOnConfirmListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onConfirm(View v) {
                // recommendType is reset first, so only one bit survives. Choosing "hot" gives
                // 1<<1 = 2, which bindCloudInfo shows as hot.
                product.recommendType = 0;
                switch (v.getId()) {
                    case R.id.cb_new_product: {
                        product.recommendType |= 1;
                        break;
                    }
                    case R.id.cb_hot_product: {
                        product.recommendType |= 1 << 1;
                        break;
                    }
                    case R.id.cb_promotion_product: {
                        product.recommendType |= 1 << 2;
                        break;
                    }
                    default:
                        break;
                }
                // Bit 2 is set whichever option was chosen. The cached menu is then dropped so it
                // reads "cancel recommend" next time.
                product.productStatus |= 2L;
                saveProduct();
                itemPopup = null;
            }
        });
        dialog.show();
    }

    private void printProductLabel(Product product, int printCount, int labelSettingId, long unitId) {
        // A label setting type of 0 selects cloud printing. Any other value uses the local
        // printLabels path.
        if (costManager.loadLabelSettingType() == 0) {
            presenter.printLabelsByCloud(labelSettingId, product, printCount, unitId);
        } else {
            presenter.printLabels(labelSettingId, product, printCount, unitId);
        }
    }

    private void showMultiCostDialog(List<CorporationMultiCost> costs) {
        // Guards against stacking a second dialog when a callback arrives while one is already
        // open.
        if (multiCostDialog != null && multiCostDialog.isShowing()) {
            return;
        }
        // CostUtils combines the corp cost list with the product's own multi-cost and cost price.
        // If it reports no adjustment, there is nothing to show.
        CostUtils.CostResult costResult = CostUtils.calculateMultiCost(
                costs,
                product.productMultiCost,
                product.productCostPrice,
                CorpSettingUtils.getCorpAttrCount());
        if (!costResult.adjusted) {
            ToastUtil.showShortToast(R.string.product_multi_cost_empty);
            return;
        }

        multiCostDialog = new ProductMultiCostDialog(
                hostActivity,
                costResult.productMultiCost,
                CorpSettingUtils.getCorpAttrCount(),
                false);
        multiCostDialog.show();
    }

    private void loadMultiCost() {
        // The entry is a no-op for products that cannot edit cost. The open-dialog check and the
        // throttler drop repeated taps.
        if (!canEditCost()) {
            return;
        }
        if (multiCostDialog != null && multiCostDialog.isShowing()) {
            return;
        }
        if (!multiCostClickGuard.tryPass()) {
            return;
        }
        // Uses the cached cost list when it has entries. Otherwise it loads asynchronously, and
        // the callback shows the dialog or the empty-list toast.
        List<CorporationMultiCost> list = dataManager.getSaleManager().getMultiCosts();
        if (list.isEmpty()) {
            dataManager.getSaleManager().loadMultiCosts(new Callback<List<CorporationMultiCost>>() {
                @Override
                public void onSuccess(List<CorporationMultiCost> result) {
                    showMultiCostDialog(result);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showShortToast(R.string.product_multi_cost_empty);
                }
            });
        } else {
            showMultiCostDialog(list);
        }
    }

    private void showMultiPriceDialog(List<CorporationMultiPrice> priceTypes) {
        if (multiPriceDialog != null && multiPriceDialog.isShowing()) {
            return;
        }
        // An empty or null list of price types shows a toast instead of an empty dialog.
        if (priceTypes == null || priceTypes.isEmpty()) {
            ToastUtil.showShortToast(R.string.multi_price_empty);
            return;
        }

        // Unit names are collected in unitList order so the dialog's columns line up with unit
        // positions.
        List<String> unitNames = new ArrayList<>();
        for (Product.Unit unit : product.unitList) {
            unitNames.add(unit.unitName);
        }

        multiPriceDialog = new ProductMultiPriceDialog(
                hostActivity,
                unitNames,
                product.productMultiPrice,
                priceTypes,
                product.productId,
                CorpSettingUtils.getCorpAttrCount(),
                false,
                ProductMultiPriceUtil.getProductWeight(product));
        multiPriceDialog.show();
    }

    private void loadMultiPrice() {
        // Same guards as loadMultiCost, with canEditMultiPrice and the price throttler.
        if (!canEditMultiPrice()) {
            return;
        }
        if (multiPriceDialog != null && multiPriceDialog.isShowing()) {
            return;
        }
        if (!multiPriceClickGuard.tryPass()) {
            return;
        }
        // Cached price types are used directly. An empty cache loads asynchronously, and the
        // callback shows the dialog or a toast.
        List<CorporationMultiPrice> list = dataManager.getSaleManager().getMultiPrices();
        if (list.isEmpty()) {
            dataManager.getSaleManager().loadMultiPrices(new Callback<List<CorporationMultiPrice>>() {
                @Override
                public void onSuccess(List<CorporationMultiPrice> result) {
                    showMultiPriceDialog(result);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showShortToast(R.string.multi_price_empty);
                }
            });
        } else {
            showMultiPriceDialog(list);
        }
    }

    private void refreshSpecTable() {
        // Rows are built for the selected unit using its unitRatio, and the headers come from the
        // spec list. Bit 2048 and cost type 4 change the columns in both calls.
        List<ProductSkuModel> productSkuModels = product.productSkuModels;
        int accuracy = CorpSettingUtils.getCorpAttrCount();
        List lists = ProductUtils.buildSkuTableRows(
                productSkuModels,
                accuracy,
                selectedUnitIndex,
                unitItems.get(selectedUnitIndex).unitRatio,
                product.checkProductStatus(2048),
                dataManager.getSaleManager().getCorpSettingRead().checkOpenCostType(4));
        List tableTitle = ProductUtils.buildTableHeadersWithPrice(
                hostActivity,
                product.specDetailList,
                false,
                product.checkProductStatus(2048),
                dataManager.getSaleManager().getCorpSettingRead().checkOpenCostType(4));
        TableData data = new TableData<>(getString(R.string.diff_spec_diff_price), lists, tableTitle);
        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        // Height grows 39.5dp per row, header included, up to five rows. Three rows give
        // (3+1)*39.5 = 158dp. Five or more are capped at 237dp, which equals the five-row height.
        if (lists.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = TextInputHelper.dpToPx(hostActivity, (lists.size() + 1) * 39.5f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = TextInputHelper.dpToPx(hostActivity, 237.0f);
        }
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(data);
    }

    private void updateSkuList(List<ProductSkuModel> skuModels, boolean refreshPrice) {
        // Replaces the SKU contents in the same list object, then redraws prices or the barcode
        // title, and always saves.
        product.productSkuModels.clear();
        product.productSkuModels.addAll(skuModels);
        if (refreshPrice) {
            // Rebuilds the product's SKU unit price map before the table is redrawn, so the table
            // sees the new prices.
            product.initSkuUnitPriceMap();
            refreshSpecTable();
        } else {
            refreshBarcodeInfo();
        }
        saveProduct();
    }

    @Override
    public void showSkuList(List<ProductSkuModel> productSkuModels, boolean priceChange) {
        // A null list is ignored. In the price branch, nothing is saved unless an SKU with a
        // matching skuId differs in a cost, limit, commission or price field.
        if (productSkuModels == null) {
            return;
        }
        if (priceChange) {
            for (ProductSkuModel skuModel : productSkuModels) {
                for (ProductSkuModel model : product.productSkuModels) {
                    // Any one differing field on a matching SKU is enough to replace the whole
                    // list and save. Only one save happens, thanks to the return.
                    if (skuModel.skuId == model.skuId &&
                            (skuModel.cost != model.cost || skuModel.purchasePrice != model.purchasePrice
                                    || skuModel.limitPrice != model.limitPrice
                                    || skuModel.salesCommissionsType != model.salesCommissionsType
                                    || skuModel.salesCommissions != model.salesCommissions)) {
                        updateSkuList(productSkuModels, true);
                        return;
                    }
                }
            }
            for (ProductSkuModel skuModel : productSkuModels) {
                for (ProductSkuModel.PriceList priceList : skuModel.priceList) {
                    for (ProductSkuModel model : product.productSkuModels) {
                        for (ProductSkuModel.PriceList price : model.priceList) {
                            // Prices are matched by skuId, unitIndex and priceTypeCode. A changed
                            // amount at that position triggers the save.
                            if (skuModel.skuId == model.skuId
                                    && priceList.unitIndex == price.unitIndex
                                    && priceList.priceTypeCode == price.priceTypeCode &&
                                    priceList.price != price.price) {
                                updateSkuList(productSkuModels, true);
                                return;
                            }
                        }
                    }
                }
            }
        } else {
            // With the status unchanged since result 20004, only a difference in the barcodes
            // joined by commas at the same SKU position causes a save.
            if (product.productStatus == productStatusSnapshot) {
                for (int i = 0; i < productSkuModels.size(); i++) {
                    if (!TextUtils.join(",", productSkuModels.get(i).skuBarcodes)
                            .equals(TextUtils.join(",", product.productSkuModels.get(i).skuBarcodes))) {
                        product.productStatus = productStatusSnapshot;
                        updateSkuList(productSkuModels, false);
                        return;
                    }
                }
            } else {
                // A changed status from the barcode screen is applied and saved even without
                // comparing barcodes.
                product.productStatus = productStatusSnapshot;
                updateSkuList(productSkuModels, false);
            }
        }
    }

    @Override
    public void showCustomerUnions(List<CustomerUnionCorpRes> corpList) {
        // Each corp starts unselected and is ticked when its id is in the product's uniCorpIds, so
        // the dialog opens showing the saved supply choice.
        corpList.stream().forEach(corp -> resetSupplyCorp(corp));
        supplyCustomerDialog = new MultipleChoiceDialog<>(hostActivity,
                getString(R.string.choose_supply_customers), corpList);
        supplyCustomerDialog.setOnResultCallback(list -> saveSupplyCorps(list));
        supplyCustomerDialog.show();
    }

    private void resetSupplyCorp(CustomerUnionCorpRes corp) {
        corp.selected = false;
        product.uniCorpIds.stream().forEach(id -> selectCorpIfMatch(corp, id));
    }

    private static void selectCorpIfMatch(CustomerUnionCorpRes corp, Long id) {
        if (corp.uniCorpId == id) {
            corp.selected = true;
        }
    }

    private void saveSupplyCorps(List<CustomerUnionCorpRes> selectedList) {
        // uniCorpIds is rebuilt from scratch with the corps still ticked in the dialog result.
        product.uniCorpIds.clear();
        // 将选中的corp加入供货列表里
        selectedList.stream().forEach(corp -> addSelectedCorp(corp));
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));

        // Status bit 0x1000 follows the list: set when at least one corp is chosen, cleared when
        // none are.
        if (product.uniCorpIds.isEmpty()) {
            // 取消产品供货标志
            product.productStatus &= ~0x1000L;
        } else {
            // 添加产品供货标志
            product.productStatus |= 0x1000L;
        }
        saveProduct();
    }

    private void addSelectedCorp(CustomerUnionCorpRes corp) {
        if (corp.selected) {
            product.uniCorpIds.add(corp.uniCorpId);
        }
    }

    private boolean canEditCost() {
        // True for any non-combination product when multi-cost is enabled. A null product does not
        // block it.
        return !(product != null && product.checkProductStatus(64))
                && dataManager.getSaleManager().isMultiCostEnabled();
    }

    private boolean canEditMultiPrice() {
        // Multi-price needs a bound non-combination product, permission 64, per-unit pricing (bit
        // 0x80 clear), no specs and multi-price enabled.
        return product != null
                && !product.checkProductStatus(64)
                && AuthorityUtils.hasProductPermission(64L)
                && (product.productStatus & 0x80L) == 0
                && !ProductUtils.hasSpecs(product)
                && dataManager.getSaleManager().isMultiPriceEnabled();
    }

    private void refreshBarcodeInfo() {
        // Counts barcodes from units or SKUs by bit 0x100 and shows the first non-empty value.
        // Lists of 0, 2 and 1 barcodes give "(3)" in the title and the first barcode of the second
        // list.
        int count = 0;
        String firstBarcode = "";
        if ((product.productStatus & 0x100L) == 0) {
            for (Product.Unit unit : product.unitList) {
                count += unit.barcodeList.size();
                if (TextUtils.isEmpty(firstBarcode) && !unit.barcodeList.isEmpty()) {
                    firstBarcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                count += skuModel.skuBarcodes.size();
                if (TextUtils.isEmpty(firstBarcode) && !skuModel.skuBarcodes.isEmpty()) {
                    firstBarcode = skuModel.skuBarcodes.get(0).barcodeValue;
                }
            }
        }
        binding.sjiBarcode.setTitle(count > 0 ? String.format("%s (%s)", getString(R.string.barcode), count) :
                getString(R.string.barcode));
        binding.sjiBarcode.setSettingText(firstBarcode);
    }

    private void showEmptyFocus() {
        // Rechecks the binding because the posted call may run after the view is destroyed.
        if (binding != null) {
            binding.etEmpty.setVisibility(View.VISIBLE);
            binding.etEmpty.requestFocus();
        }
    }

    private void onUnitItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Moves the selection to the tapped unit, updates every item's selected flag, and redraws
        // the SKU table with that unit's ratio.
        if (view.getId() == R.id.tv_unit) {
            selectedUnitIndex = position;
            for (int i = 0; i < unitItems.size(); i++) {
                unitItems.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();
            refreshSpecTable();
        }
    }

    private void saveProduct() {
        // Storage locations are rebuilt for the current mode before the request, and the saving
        // message is shown while it runs.
        updateStockFlags();
        showErrorCode(R.string.saving);
        presenter.updateProductStatus(product);
    }

    // 按当前存放位置模式整理商品的库位数据
    private void updateStockFlags() {
        ProductUtils.fillStorageLocationIds(product, ProductUtils.isSkuLocationMode(product));
    }

    private List<Spec> buildSpecListForEdit() {
        // Works on a deep copy so product.specDetailList is untouched. A spec with elements whose
        // ids are 0, 5 and 0 comes back with only element 5.
        List<Spec> specs = SerializeUtils.deepCopy(product.specDetailList);
        for (Spec spec : specs) {
            Iterator<SpecElement> iterator = spec.specElements.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().elementId == 0) {
                    iterator.remove();
                }
            }
        }
        return specs;
    }

    private boolean hasRfidPermission() {
        // A null corporation setting counts as no RFID permission.
        CorporationSetting setting = dataManager.getSaleManager().getCorporationSetting();
        return setting != null
                && (setting.departmentFlag & 0x40000000L) != 0;
    }

    public void confirmDeleteProduct() {
        // Confirming calls presenter.enableProduct with the product id after showing the saving
        // message. Cancel does nothing.
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setMessage(getString(R.string.sure_del))
                .build(getActivity());
        dialog.setButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onConfirm(View v) {
                showErrorCode(R.string.saving);
                presenter.enableProduct(product.productId);
            }

            @Override
            public void onCancel(View v) {

            }
        });
        dialog.show();
    }

    private void goToLabelPrintSetting(Dialog dialog) {
        // Common permission 2 is needed to open label print settings. Without it, only a toast is
        // shown.
        if (AuthorityUtils.hasCommonPermission(2L)) {
            startActivity(new Intent(getContext(), LabelPrintSettingActivity.class));
        } else {
            ToastUtil.showShortToastText(getString(R.string.no_print_setting_authority));
        }
    }

    private void configSmartTable() {
        // Odd rows are tinted from the column at specDetailList.size()-1 onward. With two specs,
        // columns 1 and up are shaded on rows 1, 3 and 5.
        BaseCellBackgroundFormat<CellInfo> backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1
                        && cellInfo.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(hostActivity, R.color.white);
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };
        // Sequence numbers and the table title are hidden. Column titles and cells share 1dp grid
        // lines, 14sp black text and 22dp by 12dp padding.
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(backgroundFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1), ContextCompat
                        .getColor(hostActivity, R.color.color_D4D4D4)))
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1), ContextCompat
                        .getColor(hostActivity, R.color.color_D4D4D4)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14), ContextCompat.getColor(hostActivity,
                        R.color.black)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14), ContextCompat.getColor(hostActivity,
                        R.color.black)))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(hostActivity, 22))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(hostActivity, 12))
                .setHorizontalPadding(DensityUtils.dp2px(hostActivity, 22))
                .setVerticalPadding(DensityUtils.dp2px(hostActivity, 12));
    }

    // 用条码列表的副本替换原列表
    private static void trimUnitBarcodes(Product.Unit unit) {
        List<Barcode> newBarcodeList = SerializeUtils.deepCopy(unit.barcodeList);
        unit.barcodeList.clear();
        unit.barcodeList.addAll(newBarcodeList);
    }

    private static void trimSkuBarcodes(ProductSkuModel sku) {
        // Same in-place swap as trimUnitBarcodes, for SKU barcode lists.
        List<Barcode> newSkuBarcodeList = SerializeUtils.deepCopy(sku.skuBarcodes);
        sku.skuBarcodes.clear();
        sku.skuBarcodes.addAll(newSkuBarcodeList);
    }

    private void onSaleActivityResult(int resultCode, Intent data) {
        // When the stock-flow screen returns OK from inside ProductDetailActivity, the sale screen
        // is opened. In every OK case the detail screen is closed.
        if (resultCode == Activity.RESULT_OK) {
            if (requireActivity() instanceof ProductDetailActivity) {
                startActivity(new Intent(hostActivity, SaleActivity.class));
            }
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Data-bearing results are told apart by result code. Branches that set isChanged end in
        // one saveProduct call. The 10016 code without data only reloads SKUs.
        super.onActivityResult(requestCode, resultCode, data);
        boolean isChanged = false;
        if (data != null) {
            switch (resultCode) {
                case 20004:
                    // The snapshot falls back to the current status when the extra is missing, and
                    // it is kept for showSkuList's comparison.
                    productStatusSnapshot = data.getLongExtra("product_status", product.productStatus);
                    // With bit 0x100 clear, barcodes are on units, so the returned unit list is
                    // read here. Otherwise the SKUs are reloaded with the price-change flag false.
                    if ((productStatusSnapshot & 0x100L) == 0) {
                        try {
                            List<Product.Unit> unitList = (List<Product.Unit>) SerializeUtils.deserialize(
                                    data.getByteArrayExtra("product_unit_list"));
                            // A missing unit list ends handling early, without saving.
                            if (unitList == null) {
                                return;
                            }
                            // A changed status is saved even if the barcodes are the same.
                            // Otherwise the barcodes are compared per unit position, and the first
                            // difference swaps in the new list.
                            if (product.productStatus != productStatusSnapshot) {
                                product.productStatus = productStatusSnapshot;
                                // 状态已更新，之后即使刷新失败也要保存
                                isChanged = true;
                                product.unitList = unitList;
                                refreshBarcodeInfo();
                            } else {
                                for (int i = 0; i < unitList.size(); i++) {
                                    if (!TextUtils.join(",", unitList.get(i).barcodeList)
                                            .equals(TextUtils.join(",", product.unitList.get(i).barcodeList))) {
                                        product.productStatus = productStatusSnapshot;
                                        isChanged = true;
                                        product.unitList = unitList;
                                        refreshBarcodeInfo();
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.logException(e);
                        }
                    } else {
                        presenter.searchProductSku("local.big_data.sku_model.to_add_product", false);
                    }
                    break;
                case 2008:
                    // The chosen categories replace the old ones in the same list, and an empty
                    // choice clears the row. Either way the product is saved.
                    List categories = (List) SerializeUtils.deserialize(
                            data.getByteArrayExtra("choose_category"));
                    if (categories == null) {
                        return;
                    }
                    product.categoryList.clear();
                    if (categories.isEmpty()) {
                        binding.sjiCategory.setSettingText("");
                    } else {
                        product.categoryList.addAll(categories);
                        binding.sjiCategory.setSettingText(TextUtils.join(",", product.categoryList));
                    }
                    isChanged = true;
                    break;
                case 10011:
                    // The returned specs replace the old ones, and the SKUs are rebuilt as every
                    // combination of their elements.
                    List<Spec> specList = (List) SerializeUtils.deserialize(
                            data.getByteArrayExtra("spec"));
                    if (specList == null) {
                        return;
                    }
                    product.specDetailList = specList;
                    List<ProductSkuModel> skuModels = new ArrayList<>();
                    // Up to three specs are combined. Specs of 3 and 2 elements give 6 SKUs
                    // ordered A1B1, A1B2, A2B1 and so on. Zero specs clear bit 0x80, and more than
                    // three produce no SKUs.
                    switch (product.specDetailList.size()) {
                        case 0:
                            product.productStatus &= ~0x80L;
                            break;
                        case 1:
                            for (SpecElement element : product.specDetailList.get(0).specElements) {
                                ProductSkuModel skuModel = DataManager.getInstance().createProductSkuModel();
                                skuModel.elements.add(element);
                                if ((product.productStatus & 0x80L) != 0) {
                                    skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                                }
                                skuModels.add(skuModel);
                            }
                            break;
                        case 2:
                            for (SpecElement element1 : product.specDetailList.get(0).specElements) {
                                for (SpecElement element2 : product.specDetailList.get(1).specElements) {
                                    ProductSkuModel skuModel = DataManager.getInstance().createProductSkuModel();
                                    skuModel.elements.add(element1);
                                    skuModel.elements.add(element2);
                                    if ((product.productStatus & 0x80L) != 0) {
                                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                                    }
                                    skuModels.add(skuModel);
                                }
                            }
                            break;
                        case 3:
                            for (SpecElement element1 : product.specDetailList.get(0).specElements) {
                                for (SpecElement element2 : product.specDetailList.get(1).specElements) {
                                    for (SpecElement element3 : product.specDetailList.get(2).specElements) {
                                        ProductSkuModel skuModel = DataManager.getInstance().createProductSkuModel();
                                        skuModel.elements.add(element1);
                                        skuModel.elements.add(element2);
                                        skuModel.elements.add(element3);
                                        if ((product.productStatus & 0x80L) != 0) {
                                            skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                                        }
                                        skuModels.add(skuModel);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    // A new SKU whose element ids match an old one inherits its fields. priceList,
                    // skuBarcodes and stocks keep the old references, and locations get a fresh
                    // list.
                    for (ProductSkuModel skuModel : skuModels) {
                        for (ProductSkuModel oldSkuModel : product.productSkuModels) {
                            if (ElementUtils.haveSameElementIds(skuModel.elements, oldSkuModel.elements)) {
                                skuModel.skuNo = oldSkuModel.skuNo;
                                skuModel.cost = oldSkuModel.cost;
                                skuModel.productMultiCost = CostUtils.copyCosts(oldSkuModel.productMultiCost);
                                skuModel.purchasePrice = oldSkuModel.purchasePrice;
                                skuModel.limitPrice = oldSkuModel.limitPrice;
                                skuModel.salesCommissions = oldSkuModel.salesCommissions;
                                skuModel.salesCommissionsType = oldSkuModel.salesCommissionsType;
                                skuModel.priceList = oldSkuModel.priceList;
                                skuModel.skuBarcodes = oldSkuModel.skuBarcodes;
                                skuModel.locationList = oldSkuModel.locationList == null
                                        ? new ArrayList<>()
                                        : new ArrayList<>(oldSkuModel.locationList);
                                skuModel.stocks = oldSkuModel.stocks;
                            }
                        }
                    }
                    product.productSkuModels.clear();
                    product.productSkuModels.addAll(skuModels);
                    // Storage locations are rebuilt for the new SKU list before the price map and
                    // table are refreshed.
                    updateStockFlags();
                    if ((product.productStatus & 0x80L) != 0) {
                        product.initSkuUnitPriceMap();
                        refreshSpecTable();
                    }

                    binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));

                    // Spec changes can flip canEditMultiPrice, which requires no specs, so the
                    // entry's visibility is recomputed.
                    binding.sjiMultiPrice.setVisibility(canEditMultiPrice() ? View.VISIBLE
                            : View.GONE);
                    isChanged = true;
                    break;
                default:
                    break;
            }
            if (isChanged) {
                saveProduct();
            }
        } else if (resultCode == 10016) {
            presenter.searchProductSku("local.big_data.sku_model.to_add_product", true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_full:
                // These rows do not start a screen directly. They save the SKU list under a key,
                // and onSkuListSaved opens the matching screen.
                presenter.saveSkuList("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            case R.id.tv_look_change:
                presenter.saveSkuList("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.sji_barcode:
                // Barcode, specification and category edits all need product permission 2.
                if (!AuthorityUtils.hasProductPermission(2L)) {
                    return;
                }
                presenter.saveSkuList("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            case R.id.sji_specification:
                if (!AuthorityUtils.hasProductPermission(2L)) {
                    return;
                }
                Intent intent = new Intent(hostActivity, SpecificationCategoryActivity.class);
                intent.putExtra("add_product", false);
                // The spec editor gets light SKU copies that carry only elements and stocks,
                // shared with the originals, plus the spec list without zero-id elements.
                List<ProductSkuModel> skuModels = new ArrayList<>();
                if (product.productSkuModels.size() > 0) {
                    for (ProductSkuModel skuModel : product.productSkuModels) {
                        ProductSkuModel productSkuModel = new ProductSkuModel();
                        productSkuModel.elements = skuModel.elements;
                        productSkuModel.stocks = skuModel.stocks;

                        skuModels.add(productSkuModel);
                    }
                }
                intent.putExtra("product_product_skus", SerializeUtils.serialize(skuModels));
                intent.putExtra("spec", SerializeUtils.serialize(buildSpecListForEdit()));
                startActivityForResult(intent, 0);
                break;
            case R.id.sji_category: // 选择分类时进入选择分类界面
                if (!AuthorityUtils.hasProductPermission(2L)) {
                    return;
                }
                intent = new Intent(hostActivity, ChooseCategoryActivity.class);
                intent.putExtra("changeCategory", false);
                intent.putExtra("choose_category", SerializeUtils.serialize(product.categoryList));
                intent.putExtra("is_auxiliary_category", product.checkProductStatus(524288));
                startActivityForResult(intent, 0);
                break;
            case R.id.sji_storage_location:
                // The storage-location tap does nothing unless the product is in SKU location
                // mode.
                if (ProductUtils.isSkuLocationMode(product)) {
                    presenter.saveSkuList("local.big_data.sku_model.to_product_detail_storage_location", product.productSkuModels);
                }
                break;
            case R.id.sji_selling_point:
                intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("disabled", true);
                intent.putExtra("productRemark", product.sellingPoint);
                intent.putExtra("add_remark_type", 77);
                startActivity(intent);
                break;
            case R.id.sji_specification_no:
                presenter.saveSkuList("local.big_data.sku_model.to_product_no", product.productSkuModels);
                break;
            case R.id.sji_graphic_details:
                intent = new Intent(getContext(), GraphicDetailsActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(product));
                startActivity(intent);
                break;
            case R.id.sji_inner_image:
                intent = new Intent(getContext(), GraphicDetailsActivity.class);
                intent.putExtra("product", SerializeUtils.serialize(product));
                intent.putExtra("is_inner_image", true);
                startActivity(intent);
                break;
            case R.id.sji_stock_flow:
                // For a combination product, its first SKU and combined stock go straight to
                // CombineStockFlowActivity. Other products go through the saved SKU list.
                if (product.checkProductStatus(64)) {
                    CombineStockFlowActivity.launch(
                            hostActivity,
                            product.unitList,
                            product.productSkuModels.get(0),
                            product.combineStock
                    );
                } else {
                    presenter.saveSkuList("local.big_data.sku_model.to_stock_flow", product.productSkuModels);
                }
                break;
            case R.id.sji_bind_rfid:
                // With status bit 4 and specs, RFID binding goes through the SKU screen. Otherwise
                // it uses the first SKU's id, or 0 when there are no SKUs.
                if (product.checkProductStatus(4) && !product.specDetailList.isEmpty()) {
                    presenter.saveSkuList("local.big_data.sku_model.to_product_rfid_sku", product.productSkuModels);
                } else {
                    long skuId = 0;
                    if (!product.productSkuModels.isEmpty()) {
                        skuId = product.productSkuModels.get(0).skuId;
                    }
                    ProductRfidListActivity.start(hostActivity, product.productId, skuId);
                }
                break;
            case R.id.sji_multi_price:
                loadMultiPrice();
                break;
            case R.id.sji_supply_other_store:
                // The supply row needs permission 2048, the same permission the more-menu supply
                // entry requires, and shares its lazy dialog logic.
                if (!AuthorityUtils.hasProductPermission(2048L)) {
                    return;
                }
                if (supplyCustomerDialog == null) {
                    presenter.loadCustomerUnions();
                } else {
                    supplyCustomerDialog.show();
                }
                break;
            case R.id.sji_cost:
                loadMultiCost();
                break;
            default:
                break;
        }
    }

}
