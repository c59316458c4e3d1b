/*
 * Builds, edits and saves one product or combo through a long, sectioned form. Presenter callbacks
 * deliver settings and a Product into bindProduct, which fills the views through
 * bindProductToViews, updateViews, refreshStockInfo and refreshProductView. Those methods read the
 * shared product, productSetting and priceRatioSetting fields, so setPriceRatioSetting and
 * bindProduct must run first. Text watchers, popups, dialogs and sub-screen results write edits
 * back into that same product. Saving runs validateAndSave, then buildProductPair on an io thread,
 * then onSaveCheckResult, uploadWebMedia and saveProduct, which picks the presenter call by combo
 * and by add or edit mode.
 */
package com.cytatix.operator.biz.product.add;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.FlowTagAdapter;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialListAdapter;
import com.cytatix.operator.databinding.ActivityAddProductBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.RequestGuard;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.ProductMultiCostDialog;
import com.cytatix.operator.widget.RemarkDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.lzy.imagepicker.bean.MediaItem;
import scanner.ScanHost;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.inject.Inject;
import com.app.hubert.guide.core.Controller;
import selection.SelectableItem;
import android.text.TextUtils;
import com.cytatix.operator.biz.product.productDetail.SpecAdapter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.SimpleTextWatcher;
import menu.ActivityComponent;
import com.annimon.stream.Stream;
import com.cytatix.operator.pojo.ProdProcess;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.utils.CostUtils;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductMultiPriceUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import menu.AttrDefinition;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;
import selection.AttrItem;
import java.util.Iterator;
import android.util.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.AttrBean;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.widget.ChooseDialog;
import java.util.HashMap;
import app.callback.TaskDispatcher;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.ProductMultiPriceModel;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.Throttler;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.AddUnitDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import app.logger.AppLog;
import app.callback.Callback;
import android.content.Intent;
import android.net.Uri;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CorporationMultiCost;
import com.cytatix.operator.pojo.CorporationMultiPrice;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ProductMultiPriceDialog;
import menu.CheckableItem;
import app.camera.CameraHelper;
import java.util.Map;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import com.cytatix.operator.biz.product.add.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.common.scan.ScanLauncher;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import permission.PermissionRequester;
import java.util.stream.Collectors;
import android.Manifest;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.app.hubert.guide.model.HighLight;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.pojo.CorpAttr;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.app.hubert.guide.core.Controller;
import android.view.WindowManager;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.bin.david.form.data.table.TableData;
import io.reactivex.Observable;
import java.util.HashSet;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.biz.product.add.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.add.specification.specificationNo.ActivitySpecificationNo;
import com.cytatix.operator.biz.product.add.storage.SkuStorageLocationActivity;
import com.cytatix.operator.databinding.MultiplePriceGridviewBinding;
import com.cytatix.operator.utils.DeviceUtils;
import menu.SimpleSelectableItem;
import android.view.KeyEvent;
import com.cytatix.operator.biz.more.setting.process.ProcessManagerActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationManagerActivity;
import com.cytatix.operator.biz.product.add.brand.BrandActivity;
import com.cytatix.operator.biz.product.add.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.add.factory.FactoryActivity;
import com.cytatix.operator.biz.product.add.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.add.stock.AddStockActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.utils.KeyCodeUtils;
import android.content.DialogInterface;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import scanner.ScanGate;
import org.greenrobot.eventbus.Subscribe;

// 新增/编辑商品页
public class AddProductActivity extends BaseAddProductActivity<ActivityAddProductBinding, AddProductPresenter> implements ScanHost.ScanStateListener, MultiplePriceView.MultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener{
    /**
     * The injected instance that createPresenter returns, so every presenter call made in this
     * screen goes to it. It loads settings, products, SKUs and AI data, and it calls back into the
     * public methods below, such as bindProduct, setPriceRatioSetting, showAiProduct,
     * applyProductExtend and onSaveSucceed.
     */
    @Inject
    AddProductPresenter productPresenter;
    /**
     * Registry of managers reached through getCustomerManager, getStockManager and getSaleManager.
     * Scan events, the current product, accessories and combo children go through the customer
     * manager. Pending image uploads and the path-to-OSS-key cache live in the stock manager.
     * Warehouse information, product settings and the customer refresh come from the sale manager.
     */
    @Inject
    ManagerRegistry userManager;
    /**
     * Its isModuleFlag1Enabled result picks the three-tab or four-tab title set in initData. It is
     * also one condition for showing the opening stock row and the sub-unit stock row.
     */
    @Inject
    StockFlagChecker permissionHelper;
    /**
     * Source of corporation-level settings: department and cost-type flags, the corp info, the
     * multi-cost and multi-price lists with their loaders, and isMultiCostEnabled, which
     * isCostLocked returns directly.
     */
    @Inject
    CorporationManager userManager2;
    /**
     * Holds the id of the loaded entity. fillProductData copies it from the ProductEntityVo,
     * submitProduct receives it on save, and resetProduct(true) puts it into a fresh entity so
     * that the same product is bound again.
     */
    private long productId;
    private final RequestGuard costRequestGuard = new RequestGuard();
    /**
     * Kept so that openMultiCostDialog and showMultiCostDialog return early while one cost dialog
     * is already showing, instead of stacking a second one.
     */
    private ProductMultiCostDialog multiCostDialog;
    private final RequestGuard priceRequestGuard = new RequestGuard();
    /**
     * Plays the same role as multiCostDialog for the multi-price dialog; openMultiPriceDialog and
     * showMultiPriceDialog check it before building a new one.
     */
    private ProductMultiPriceDialog multiPriceDialog;
    /**
     * The "product_id" extra, or -1 when the extra is absent. This id is used for loadProductById,
     * searchProduct, the name and number uniqueness checks and the combo SKU loads. When
     * isEditMode is true and this value is not -1, bindProduct clears the product for copying.
     */
    private long productId2;
    /**
     * Read from the "add_product" extra, default true. When true, the bar shows the add titles,
     * setPriceRatioSetting searches by barcode and the non-combo save calls submitProduct. When
     * false, the product is loaded by id and saved through updateProductStock.
     */
    private boolean isEditMode;
    /**
     * When true, onBackPressed skips the discard confirmation and really leaves. It is set after a
     * successful save, after confirming the discard dialog, and in forceFinish.
     */
    private boolean forceExit;
    private boolean isLoading;
    /**
     * Passed to submitProduct on save. resetProduct sets it to its reloadData argument, so it is
     * true only after a reset that rebinds the loaded product.
     */
    private boolean hasLoaded;
    /**
     * Holds the "AI_ORDER_PLACING" extra. When true, initData also sets isSaveAndOrder and reads
     * the photographed images, showAddProductGuide returns at once, and the confirm and save-new
     * buttons save with action 3 instead of 1.
     */
    private boolean isGuideShown;
    /**
     * True while a history unit JSON is being applied. The name and number focus listeners check
     * it through isApplyingHistory() and then skip opening the history spinners.
     * applyProductFromJson sets it and clears it only on failure; resetApplyingHistory and
     * writeApplyingHistory can also change it.
     */
    private boolean isApplyingHistory = false;
    private boolean isStockEnabled;
    private boolean dropdownsLoaded = false;
    private boolean isFirstResume = true;
    /**
     * Starts from the "combo" extra. bindProduct also turns it on when the product has status bit
     * 64, and bindProduct never turns it off. While it is true, many rows are hidden: spec,
     * multi-price, sub unit, freight, batch, shelf life and the purchase price.
     */
    private boolean isCombo = false;
    /**
     * Mirrors setHasAddOrder. While it is true, the add-child and scan-child buttons show a toast
     * and return, and the combo child adapter receives the same flag when it is built.
     */
    private boolean comboChildLocked = false;
    /**
     * Taken from setting.getBatchSettingStatus() in bindProduct. Values 1, 2 and 3 choose how the
     * batch switch and boxes map onto batchStatus bits 1, 2 and 4 in refreshStockInfo and
     * buildProductPair; 4 hides the batch row.
     */
    private int batchMode;
    /**
     * Media handed over by the AI photograph launch or chosen in the picker for AI recognition.
     * hideAiProducts(View) uploads it as ordinary product images and then sets it to null, so the
     * same batch is not uploaded twice.
     */
    private ArrayList<MediaItem> selectedMedia;
    /**
     * Compared with 10 in several places. When it is 10, the auxiliary material list is hidden,
     * the name hint and the empty-name toast use the auxiliary wording, the multi-price entry is
     * unavailable, and onSaveSucceed restarts in mode 10.
     */
    private int productType;
    private boolean showStock = true;
    /**
     * The "barcode" extra, which clearBarcode later sets to null. bindProduct adds it to unit 0
     * when no unit already holds it, setPriceRatioSetting searches with it, and onSaveSucceed
     * passes it to product matching.
     */
    private String barcode;
    /**
     * The single in-memory product that every section reads and edits. bindProduct replaces it,
     * and result codes 20006 and 20009 replace it with a deserialized copy. buildProductPair works
     * on a deep copy, so a failed check leaves this object untouched.
     */
    private Product product;
    /**
     * Set by setPriceRatioSetting before the product is requested, so it is present when
     * bindProduct runs. A basePriceCode of 0 makes the cost field the base. price1Ratio to
     * price6Ratio, salePriceRatio and numPrecision drive every automatically derived price.
     */
    private PriceRatioSettingResp priceRatioSetting;
    /**
     * The product configuration bound with the product. productFlag and showFlag bits and attrList
     * decide which rows exist. refreshProductSetting can replace it without rebinding the views.
     */
    private ProductSetting productSetting;
    /**
     * Adapter for the custom attributes productAttr1 to productAttr8. buildProductPair writes its
     * items back through setAttrContent, and buildLocalProductMaps stores their text as history.
     */
    private CustomAttrAdapter customAttrAdapter;
    /**
     * Adapter for the corp's extension attributes. Its items are stored in product.attrList by key
     * through putAttrValue, and their text is kept as history under the attribute's own key.
     */
    private CustomAttrAdapter extensionAttrAdapter;
    /**
     * Price rows for unit 0. Row i shows product.unitList.get(0).priceList.get(i), so the two
     * lists must stay in the same order; refreshPriceItem, recalculatePrices and
     * onBasePriceChanged rely on that index match.
     */
    private CustomPriceAdapter customPriceAdapter;
    /**
     * Built in updateViews only for combos, so it stays null for other products. buildProductPair,
     * validateAndSave and the stock click read its data or item count only when isCombo is true.
     */
    private ComboChildProductListAdapter comboChildAdapter;
    /**
     * Shows a toast when the proportion exceeds 100, for example after typing 120. updateViews
     * removes it before writing stored proportion values and adds it back afterwards.
     */
    private SimpleTextWatcher proportionWatcher;
    private RemarkDialog remarkDialog;
    /**
     * Three or four section titles from initData. scrollToTab uses the array length to decide
     * whether tab 2 is the stock section or the other-info section.
     */
    private String[] tabTitles;
    /**
     * Two options: sale price first, then profit. With proportion checked, index 0 saves
     * commission type 2 and index 1 saves type 3; updateViews selects them again from
     * salesCommissionsType.
     */
    private List<SelectableItem> commissionOptions;
    /**
     * Day, month and year, in that order. The selected index plus one is saved as shelfLifeType,
     * so day is 1, month 2 and year 3; refreshStockInfo selects from the stored type.
     */
    private List<SelectableItem> expirationOptions;
    /**
     * Two combo deduction options whose index equals product.combineStock: 0 deducts on creation,
     * 1 deducts on sale.
     */
    private List<SelectableItem> deductionOptions;
    private MultipleChoiceDialog<CustomerUnionCorpRes> supplyCustomerDialog;
    private MultipleChoiceDialog<CustomerRelaType> cloudBuyDialog;
    private boolean autoFillPrice = true;
    private String aiImagePath = null;
    /**
     * Built the first time the AI help item is tapped and reused afterwards; onReleaseResources
     * dismisses it if it is still showing.
     */
    private AIAddProductHintDialog aiHintDialog = null;
    /**
     * One bottom sheet reused for the AI candidates; showAiProductDialog inflates and sets new
     * content on each show.
     */
    private MyBottomSheetDialog aiProductDialog;
    /**
     * Candidate list from productExtend.productVoList. bindAiProducts checks the first entry,
     * onAiProductSelected moves the check, and resetProduct unchecks them all.
     */
    private List<AiProduct> aiProducts;
    private AiProductAdapter aiProductAdapter;
    private List<MenuBean> menuList = new ArrayList<>();
    /**
     * Upper bound on main media in showAiProduct: the video, the main image and the extra images
     * together stay within 9.
     */
    private int maxImageCount = 9;
    private boolean aiRecognizing;
    private boolean aiHintShown;
    private boolean nameEdited = false;
    private boolean numberEdited = false;
    private boolean priceEdited = false;
    private String aiKeyword = "";
    private boolean costEdited = false;
    private boolean imageChanged = false;
    private boolean attrChanged = false;
    private boolean hasChanged = false;
    /**
     * OSS keys of the loaded product's files. fillProductData fills it, and markChangedSections
     * compares it with the image view on exit.
     */
    private List<String> existingImagePaths = new ArrayList<>();
    private AiProduct selectedAiProduct;
    /**
     * Entity found by a barcode search in onProductEntityFound. Once it is set, onScanResult no
     * longer searches and adds the scanned code as a barcode instead.
     */
    private ProductEntityVo pendingEntity;
    /**
     * While this dialog is showing, onScanResult ignores new scans; onOverwriteDialogDismiss sets
     * it back to null.
     */
    private NewTwoButtonDialog overwriteConfirmDialog;
    private Controller guideController;
    /**
     * Built once by showAiSubjects together with its tag listener, then reused for later AI
     * results.
     */
    private FlowTagAdapter tagAdapter;
    // 辅料适配器
    private SubAuxiliaryMaterialListAdapter subAuxiliaryAdapter;
    private Set<Long> selectedIds = null;
    private boolean selectionChanged = false;

    /**
     * Both history spinners are filled from the first five stored entries (see getHistoryList).
     * Each focus listener either opens its spinner after a delay when focus is gained, or asks the
     * server for a uniqueness check when focus is lost.
     */
    private void initSpinners() {
        HistorySpinnerAdapter nameAdapter = new HistorySpinnerAdapter(activity, getHistoryList("local.product.name"));
        binding.nameSpinner.setAdapter(nameAdapter);
        binding.etProductName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(nameAdapter, v, hasFocus));
        HistorySpinnerAdapter numberAdapter = new HistorySpinnerAdapter(activity, getHistoryList("local.product.number"));
        binding.numberSpinner.setAdapter(numberAdapter);
        binding.etProductNumber.setOnFocusChangeListener((v, hasFocus) -> onNumberFocusChanged(numberAdapter, v, hasFocus));
    }

    /**
     * 设置商品成本、多重成本
     */
    private void setProductCost(List multiCost, double productCostPrice) {
        // Called by the multi-cost dialog's confirm and by callRefreshCostViews. Setting the cost
        // text triggers the etCost watcher from initCostWatcher, so with basePriceCode 0 the
        // prices are derived again from the new cost.
        product.productMultiCost = multiCost;
        product.productCostPrice = productCostPrice;

        binding.etCost.setText(NumberFormatUtils.format(productCostPrice, getScreenWidth()));
    }

    /**
     * 初始化辅料列表
     */
    private void initAuxiliaryMaterial() {
        // For productType 10 the list is hidden and the adapter stays null, so buildProductPair
        // keeps the copy's existing subAccessories instead of reading the adapter.
        if(productType == 10){
            binding.llAuxiliaryMaterial.setVisibility(View.GONE);
            return;
        }
        binding.llAuxiliaryMaterial.setVisibility(View.VISIBLE);
        // 辅料适配器
        subAuxiliaryAdapter = new SubAuxiliaryMaterialListAdapter(getScreenHeight(), getScreenWidth(), SubAuxiliaryMaterialListAdapter.Type.product.ordinal(), null);
        binding.rvAuxiliaryMaterial.setHasFixedSize(true);
        binding.rvAuxiliaryMaterial.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAuxiliaryMaterial.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvAuxiliaryMaterial.setAdapter(subAuxiliaryAdapter);
        subAuxiliaryAdapter.setOnItemChildClickListener((adapter, view, position) -> onSubMaterialClick(adapter, view, position));
        // Shares the current accessories with the customer manager, so the material search and
        // scan screens start from the same list.
        userManager.getCustomerManager().setAccessories(product.subAccessories);
    }

    /**
     * 设置多重价格
     */
    private void setProductMultiPrice(List multiPrice) {
        // Confirm callback of the multi-price dialog. The summary counts only entries whose
        // multiPriceId is among the corp's positive ids, so an empty list or unknown ids leave the
        // row text blank.
        product.productMultiPrice = multiPrice;
        binding.sjiMultiPrice.setSettingText(getMultiPriceSummary());
    }

    /**
     * 根据精简版还是其他版本更改tab是否显示
     */
    private void initTabLayout() {
        // The fast version hides the tab strip and shows a single basic-info heading instead.
        // Otherwise the titles come from initData, and tab clicks go to scrollToTab.
        if (CorpSettingUtils.getCorpInfo().isFastVersion()) {
            binding.kpSlidingTabLayout.setVisibility(View.GONE);
            binding.tvBasicInfo.setVisibility(View.VISIBLE);
        } else {
            binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
            binding.kpSlidingTabLayout.setTitles(tabTitles);
            binding.kpSlidingTabLayout.setListener(this::scrollToTab);
        }
    }

    private void scrollToTab(int position) {
        // The app bar is collapsed first, so that section tops map straight to scroll positions.
        // Example: with three titles, tab 2 scrolls to the other-info heading; with four titles,
        // tab 2 is stock and tab 3 is other info.
        binding.appBarLayout.setExpanded(false);
        switch (position) {
            case 0:
                binding.scrollView.scrollTo(0, binding.llBaseInfo.getTop());
                break;
            case 1:
                binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop());
                break;
            case 2:
                if (tabTitles.length == 4) {
                    binding.scrollView.scrollTo(0, binding.tvStockInfo.getTop());
                } else {
                    binding.scrollView.scrollTo(0, binding.tvOtherInfo.getTop());
                }
                break;
            case 3:
                binding.scrollView.scrollTo(0, binding.tvOtherInfo.getTop());
                break;
        }
    }

    /**
     * 展示AI识别出的商品名称标签
     */
    @SuppressLint("SetTextI18n")
    private void showAiSubjects(AiProduct product) {
        // The name field is cleared before tags are shown, so selecting tags builds the name from
        // scratch. An empty or null subject list only hides the tag row.
        binding.etProductName.setText("");
        List<String> subjectList = product.getSubjectList();
        if (subjectList == null || subjectList.isEmpty()) {
            binding.llTfProductName.setVisibility(View.GONE);
            return;
        }
        binding.llTfProductName.setVisibility(View.VISIBLE);
        // The adapter and its click listener are attached once; later calls only replace the data.
        if (tagAdapter == null) {
            tagAdapter = new FlowTagAdapter(null);
            binding.tfProductName.setAdapter(tagAdapter);
            binding.tfProductName.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
        }
        // Every subject becomes an unselected tag, so the first tap on it in onTagClick appends it
        // to the name.
        List<SelectableItem> tabList = new ArrayList<>();
        for (String s : subjectList) {
            tabList.add(new CommonListSelect(0, s, false));
        }
        tagAdapter.setData(tabList);
    }

    private void initSmartTable() {
        // Content cells are shaded when the row is odd and the column index is at least
        // specDetailList.size() - 1. Example: with two specs, columns 1 and beyond on rows 1, 3
        // and 5 are shaded. It reads product at draw time, so the product must be bound before the
        // table renders.
        BaseCellBackgroundFormat<CellInfo> backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo column) {
                if (column.row % 2 == 1 && column.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(activity, R.color.white);
                }
            }

            @Override
            public int getTextColor(CellInfo column) {
                return super.getTextColor(column);
            }
        };

        // One configuration for the SKU price table: title and sequence numbers off, 1 dp grey
        // grid lines, 14 sp black text, and 22 dp by 12 dp padding for both the column titles and
        // the content cells.
        binding.smartTable.getConfig().setContentCellBackgroundFormat(backgroundFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(this, 1.0F), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(this, 1.0F), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 14.0F), ContextCompat.getColor(this, R.color.black)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(this, 14.0F), ContextCompat.getColor(this, R.color.black)))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(this, 22.0F))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(this, 12.0F))
                .setHorizontalPadding(DensityUtils.dp2px(this, 22.0F))
                .setVerticalPadding(DensityUtils.dp2px(this, 12.0F));
    }

    /**
     * 根据保存前校验结果继续保存或提示
     */
    private void onSaveCheckResult(int saveType, Pair pair) throws Exception {
        // The pair comes from buildProductPair and is handled on the main thread. Result 1 uploads
        // web media and saves. Result 2 means the limit price is above a sale price; a hint dialog
        // then selects the limit field. Result 3 means an enabled price is zero and asks whether
        // to save anyway.
        int result = (Integer) pair.first;
        if (result == 1) {
            uploadWebMedia((Product) pair.second, saveType);
        } else if (result == 2) {
            hideKeyboard();
            showClearTextDialog(getString(R.string.limited_price_hint), binding.etLimitedPrice);
        } else if (result == 3) {
            hideKeyboard();
            confirmSaveWithEmptyPrice((Product) pair.second, saveType);
        }
    }
    /**
     * Only updateViews changes it, and only to false: for a new non-combo product with status bit
     * 128, or for any product with bit 2048. While it is false, tapping the price type row does
     * nothing and the row's arrow is hidden.
     */
    private boolean priceTypeEnabled = true;

    /**
     * Fills the sales section: spec rows, combo unit and deduction, unit row, price rows,
     * multi-price entry, sub unit, freight, weight and volume, cost, limit price, commissions and
     * special price. It reads product, productSetting and corp settings, so bindProduct must have
     * set them. productEntityVo only decides whether the multiple-price rows are rebuilt.
     */
    private void updateViews(ProductEntityVo productEntityVo) {
        // 供货其他门店
        binding.sjiSupplyOtherStore.setVisibility(
                isCombo || (!PermissionUtils.hasProductPermission(2048L))
                        || product.checkProductStatus(2048)
                        || (productSetting.showFlag & 4L) == 0 ?
                        View.GONE : View.VISIBLE);
        // The text is the number of selected supply stores, for example "2" for two ids.
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));
        // 规格
        if (isCombo || (productSetting.productFlag & 8L) == 0
                || (userManager2.getCorporationSetting2().departmentFlag & 4L) == 0
                || (!isEditMode
                && product.checkProductStatus(2048)
                && product.specDetailList.isEmpty())) {
            // Hidden for combos, when either spec flag is off, or for a new product with status
            // bit 2048 that has no spec details.
            binding.llSpec.setVisibility(View.GONE);
        } else {
            // A new product with bit 2048 shows its specs as a read-only list instead of the
            // editable spec and spec-number rows.
            if (!isEditMode && product.checkProductStatus(2048)) {
                binding.llSpec.setVisibility(View.VISIBLE);
                binding.sjiSpecification.setVisibility(View.GONE);
                binding.sjiSpecificationNo.setVisibility(View.GONE);

                binding.llSupplySpec.setVisibility(View.VISIBLE);
                binding.rvSpec.setLayoutManager(new LinearLayoutManager(activity));
                binding.rvSpec.setAdapter(new SpecAdapter(R.layout.item_of_product_detail_spec,
                        product.specDetailList));
            } else {
                binding.llSpec.setVisibility(View.VISIBLE);
                binding.sjiSpecification.setVisibility(View.VISIBLE);
                binding.llSupplySpec.setVisibility(View.GONE);

                binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
                // The spec-number row needs both the product-number row to be visible and at least
                // one spec.
                binding.sjiSpecificationNo.setVisibility(binding.llProductNumber.getVisibility() == View.VISIBLE &&
                        product.specDetailList != null && !product.specDetailList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }
        // 组合购买
        if (isCombo) {
            // 初始化组合组商品单位
            if (isEditMode) {
                // A combo in add mode (isEditMode true) has unit 0 renamed to the combo unit; an
                // existing combo keeps and shows its stored name. Both branches assume unitList
                // has an element at index 0.
                product.unitList.get(0).unitName = getString(R.string.combo_unit);
                binding.seiUnit.setText(getString(R.string.combo_unit));
            } else {
                binding.seiUnit.setText(product.unitList.get(0).unitName);
            }
            binding.llCombo.setVisibility(View.VISIBLE);
            // 组合组商品始终显示单位
            binding.seiUnit.setVisibility(View.VISIBLE);
            //组合库存扣减方式
            binding.llDeduction.setVisibility(userManager2.getCorpRead().isUltimate() ? View.VISIBLE : View.GONE);
            binding.ivInventoryDeduction.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            // combineStock 0 selects the first option and the plain stock title; any other value
            // selects the second option and the combinable-stock title.
            if (product.combineStock == 0) {
                // 创建即扣减
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_create);
                deductionOptions.get(0).setSelected(true);
                deductionOptions.get(1).setSelected(false);
                binding.etStockNumber.setTitle(getString(R.string.stock));
            } else {
                // 按出库扣减
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_sale);
                deductionOptions.get(0).setSelected(false);
                deductionOptions.get(1).setSelected(true);
                binding.etStockNumber.setTitle(getString(R.string.can_combine_stock));
            }
            // 关联子商品集合
            comboChildAdapter = new ComboChildProductListAdapter(getScreenHeight(), getScreenWidth(), ComboChildProductListAdapter.Type.product.ordinal());
            comboChildAdapter.setHasAddOrder(comboChildLocked);
            binding.rvComboChildProduct.setLayoutManager(new LinearLayoutManager(this));
            binding.rvComboChildProduct.setHasFixedSize(true);
            binding.rvComboChildProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            binding.rvComboChildProduct.setAdapter(comboChildAdapter);
        } else {
            binding.llCombo.setVisibility(View.GONE);
            // 单位行，如果开启多单位或者至少有两个单位，则不显示
            if ((productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
                if (isEditMode) {
                    if (SpUtil.getDefaultPreferences().getBoolean("unit_empty_for_single_unit", false)) {
                        // 开启了单单位为空时，默认单位为空
                        product.unitList.get(0).unitName = "";
                        binding.seiUnit.setText(product.unitList.get(0).unitName);
                    } else {
                        product.unitList.get(0).unitName = getDefaultUnitName();
                        binding.seiUnit.setText(product.unitList.get(0).unitName);
                    }
                } else {
                    binding.seiUnit.setText(product.unitList.get(0).unitName);
                }
                binding.seiUnit.setVisibility(View.VISIBLE);
            }
        }
        // 多规格商品支持设置不同价格
        if (product.specDetailList != null && !product.specDetailList.isEmpty()
                && (userManager2.getCorpSettingRead().getDepartmentFlag() & 65536) != 0) {
            binding.sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            binding.sjiPriceType.setVisibility(View.GONE);
        }

        // The price type is fixed for a non-combo in add mode that already has bit 128, and for
        // any product with bit 2048.
        if ((!isCombo && !isEditMode && product.checkProductStatus(128))
                || product.checkProductStatus(2048)) {
            // 禁用设置价格方式
            priceTypeEnabled = false;
            binding.sjiPriceType.getRightIcon().setVisibility(View.GONE);
        }
        // 多价格设置
        binding.multiplePriceView.getMultiplePriceItemModels().clear();
        if (!isEditMode || productEntityVo != null) {
            binding.multiplePriceView.setMultiplePriceItemModels(PriceTypeUtils.buildProductPrices(product, getScreenWidth()));
        }
        binding.multiplePriceView.setupPrices(product.checkProductStatus(2048),
                userManager2.getCorpSettingRead().checkOpenCostType(4),
                priceRatioSetting);

        binding.multiplePriceView.bindProduct(product, false);

        // 有多个单位或者打开了多单位配置时才显示，且组合购买时不显示
        binding.multiplePriceView.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0 ||
                product.unitList.size() >= 2) ? View.VISIBLE : View.GONE);

        refreshMultiPriceEntry();

        // 辅助单位
        binding.seiSubUnit.setVisibility((!isCombo && (productSetting.productFlag &
                0x2000L) != 0) ? View.VISIBLE : View.GONE);
        binding.seiSubUnit.setText(TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : product.auxiliaryUnitName);
        if (product.checkProductStatus(2048)) {
            binding.seiSubUnit.getEditText().setFocusableInTouchMode(false);
            binding.seiSubUnit.getEditText().setFocusable(false);
        }
        binding.seiSubUnit.getEditText().setSelectAllOnFocus(true);
        binding.etSubUnitRatio.setText(product.getAuxiliaryUnitRatioValue());
        binding.etSubUnitRatio.setSelectAllOnFocus(true);
        updateSubUnitRatioVisibility();

        // 自定义价格
        List<ActivityComponent> priceItems = new ArrayList<>();
        List<ProductSetting.PriceType> priceList = productSetting.priceTypeAuthorityList();
        for (ProductSetting.PriceType priceType : priceList) {
            priceItems.add(new ActivityComponent(priceType));
        }

        //设置进价的价格
        if (product.checkProductStatus(2048) && PermissionUtils.hasProductPermission(32L)) {
            priceItems.add(new ActivityComponent(new ProductSetting.PriceType(999L,
                    getString(R.string.purchase_price), true)));
        }
        customPriceAdapter.setData(new ArrayList<>(priceItems));
        refreshPriceItem(-1);

        // 多单位时不显示，组合购买时显示；无价格权限时不显示
        binding.rvPrice.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0 ||
                product.unitList.size() >= 2) || !PermissionUtils.hasProductPermission(64L) ? View.GONE : View.VISIBLE);

        // 物流运费
        if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            binding.llVolumeFreight.setVisibility(View.VISIBLE);
            if (isEditMode) {
                binding.etVolumeFreight.setText(userManager2.getCorpSettingRead().getFreightRate() == 0 ? "" :
                        MoneyFormatter.format(Double.valueOf(userManager2.getCorpSettingRead().getFreightRate()), getScreenWidth()));
            } else {
                binding.etVolumeFreight.setText(product.volumeFreight == 0 ? "" :
                        MoneyFormatter.format(Double.valueOf(product.volumeFreight), getScreenWidth()));
            }
        } else {
            binding.llVolumeFreight.setVisibility(View.GONE);
            binding.etVolumeFreight.setText("");
        }

        // Walks the attribute settings to set up the weight and volume rows. Values are filled in
        // add mode, or for an existing product only when the attribute is enabled.
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            switch (attr.attrKey) {
                case "productWeight":
                    binding.llProductWeight.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isEditMode || attr.attrStatus) {
                        // Reading and writing back getWeightUnitShow normalises the display unit
                        // before its label is set.
                        int weightUnitShow = product.getWeightUnitShow();
                        product.setWeightUnitShow(weightUnitShow);
                        binding.tvWeightUnitShow.setText(product.getDisplayWeightUnitText());
                        binding.etProductWeight.setText(product.productWeight == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productWeight), getScreenHeight()));
                    }
                    binding.etProductWeight.setSelectAllOnFocus(true);
                    binding.tvWeightUnit.setText(getWeightUnitName());
                    binding.ivWeightUnit.setVisibility(product.unitList.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
                case "productVolume":
                    binding.llProductVolume.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isEditMode || attr.attrStatus) {
                        binding.productVolume.etProductLength.setText(product.productLength == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productLength), 1));
                        binding.productVolume.etProductWidth.setText(product.productWidth == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productWidth), 1));
                        binding.productVolume.etProductHeight.setText(product.productHigh == 0 ? "" :
                                MoneyFormatter.format(Double.valueOf(product.productHigh), 1));
                    }
                    binding.productVolume.etProductLength.setSelectAllOnFocus(true);
                    binding.productVolume.etProductWidth.setSelectAllOnFocus(true);
                    binding.productVolume.etProductHeight.setSelectAllOnFocus(true);

                    // Volume is length × width × height / 1e6; for example 20, 30 and 50 give
                    // 30000 / 1e6 = 0.03.
                    double volume = product.productLength * product.productWidth * product.productHigh / 1e6;
                    binding.tvVolume.setText(getString(R.string.equal_volume_unit,
                            MoneyFormatter.format(volume, getScreenHeight())));

                    // The label is the unit at getRealVolumeUnit(), and the arrow appears only
                    // when there is more than one unit to choose from.
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.getRealVolumeUnit()).unitName)
                            ? "" : product.unitList.get(product.getRealVolumeUnit()).unitName);
                    binding.ivVolumeUnit.setVisibility(product.unitList.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        }

        //物流成本
        //开启物流成本且非组合商品时显示
        binding.llFreightCost.setVisibility(userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo ? View.VISIBLE : View.GONE);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // The freight cost shows as empty when it is zero within the given precision.
        double freightRate = product.getFreightCost(getScreenWidth());
        binding.tvFreightCost.setText(NumberUtils.isZeroWithinPrecision(freightRate, getScreenWidth()) ? "" : MoneyFormatter.format(Double.valueOf(freightRate), getScreenWidth()));

        // 商品进价
        binding.llPurchasePrice.setVisibility((!isCombo && PermissionUtils.hasProductPermission(32L)
                && !product.checkProductStatus(2048)
                && userManager2.getCorpSettingRead().checkOpenCostType(4)) ? View.VISIBLE : View.GONE);
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etPurchasePrice.setText(product.unitList.get(0).purchasePrice == 0 ? "" :
                MoneyFormatter.format(Double.valueOf(product.unitList.get(0).purchasePrice), getScreenWidth()));
        binding.etPurchasePrice.setSelectAllOnFocus(true);

        // 商品成本
        if (isCostLocked()) {
            //成本不可手动修改
            binding.viewCostUp.setVisibility(View.VISIBLE);
            binding.etCost.setEnabled(false);
            binding.etCost.setHint("");
        } else if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            //开启物流成本时成本不可编辑
            binding.viewCostUp.setVisibility(View.VISIBLE);
            binding.etCost.setEnabled(false);
            binding.etCost.setHint("");
        } else {
            //成本可编辑
            binding.viewCostUp.setVisibility(View.GONE);
            binding.etCost.setEnabled(true);
            binding.etCost.setSelectAllOnFocus(true);
        }
        // On the first bind this text is set before bindProduct attaches the cost watcher, so
        // loading does not trigger price derivation.
        binding.etCost.setText(product.productCostPrice == 0 ? "" :
                MoneyFormatter.format(Double.valueOf(product.productCostPrice), getScreenWidth()));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));

        binding.llCost.setVisibility(PermissionUtils.hasProductPermission(32L) && !isCombo ? View.VISIBLE : View.GONE);
        if (!PermissionUtils.canEditCost()) {
            binding.etCost.setEnabled(false);
            binding.etCost.setSelectAllOnFocus(false);
        }

        // 最低售价
        binding.llLimitedPrice.setVisibility(CorporationManager.getScanSettings().canSetLowestPrice
                && PermissionUtils.hasProductPermission(64L) ? View.VISIBLE : View.GONE);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etLimitedPrice.setText(product.productLimitPrice == 0 ? ""
                : MoneyFormatter.format(Double.valueOf(product.productLimitPrice), getScreenWidth()));
        binding.etLimitedPrice.setSelectAllOnFocus(true);

        // 销售提成
        if ((!isCombo && product.checkProductStatus(128)) ||
                (productSetting.productFlag & 0x80000L) == 0
                || !PermissionUtils.hasProductPermission(1024L)) {
            binding.llSalesCommissions.setVisibility(View.GONE);
        } else {
            binding.llSalesCommissions.setVisibility(View.VISIBLE);
        }

        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName)
                ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));

        // Type 1 is a fixed amount; types 2 and 3 are proportions based on the first or the second
        // commission option. Each case disables the other input, so only one value is saved.
        switch (product.salesCommissionsType) {
            case 1:
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                commissionOptions.get(0).setSelected(true);
                commissionOptions.get(1).setSelected(false);
                binding.tvPriceType.setText(commissionOptions.get(0).getTitle());
                binding.etFixedAmount.setText(product.salesCommissions == 0 ? ""
                        : MoneyFormatter.format(Double.valueOf(product.salesCommissions), 2));
                binding.etFixedProportion.setEnabled(false);
                break;
            case 2:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                commissionOptions.get(0).setSelected(true);
                commissionOptions.get(1).setSelected(false);
                binding.tvPriceType.setText(commissionOptions.get(0).getTitle());
                // The proportion watcher is detached before the stored value is written, so
                // loading a value above 100 raises no warning.
                binding.etFixedProportion.removeTextChangedListener(proportionWatcher);
                binding.etFixedProportion.setText(product.salesCommissions == 0 ? ""
                        : MoneyFormatter.format(Double.valueOf(product.salesCommissions), 2));
                binding.etFixedAmount.setEnabled(false);
                break;
            case 3:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                commissionOptions.get(0).setSelected(false);
                commissionOptions.get(1).setSelected(true);
                binding.tvPriceType.setText(commissionOptions.get(1).getTitle());
                binding.etFixedProportion.removeTextChangedListener(proportionWatcher);
                binding.etFixedProportion.setText(product.salesCommissions == 0 ? ""
                        : MoneyFormatter.format(Double.valueOf(product.salesCommissions), 2));
                binding.etFixedAmount.setEnabled(false);
                break;
        }
        binding.etFixedAmount.setSelectAllOnFocus(true);
        binding.etFixedProportion.addTextChangedListener(proportionWatcher);
        binding.etFixedProportion.setSelectAllOnFocus(true);

        // Combos keep their single price layout; other products get the default or per-SKU price
        // layout from bit 128.
        if (!isCombo) {
            refreshPriceTypeUi(false);
        }

        //设置现在是否有设置特价的权限
        if ((productSetting.productFlag & 0x100000L) == 0 || !PermissionUtils.hasProductPermission(64L)) {
            binding.llSpecialPrice.setVisibility(View.GONE);
        } else {
            binding.llSpecialPrice.setVisibility(View.VISIBLE);
        }
        binding.scSpecialPrice.setChecked(product.checkProductStatus(1024));
        updateBarcodeRow();
    }
    private AiProduct aiProduct;
    private int entryType;

    /**
     * 根据表单构建待保存的商品副本，1->正常，2->售价低于限价，3->存在为零的售价
     */
    private Pair<Integer, Product> buildProductPair() {
        // Called on an io thread from validateAndSave. Returns 1 with the copy when valid, 2 with
        // null when the limit price exceeds an enabled unit-0 price, and 3 with the copy when an
        // enabled price is zero. The deep copy leaves the live product unchanged when the save is
        // cancelled.
        final Product finalProduct = SerializeUtils.deepCopy(product);
        if (null != aiProduct) {
            // A product created from an AI candidate carries that candidate's offerId; saveProduct
            // later uses an offerId of 0 to decide whether pending local images go to the
            // presenter.
            finalProduct.offerId = aiProduct.getOfferId();
        }
        String productName = binding.etProductName.getText().toString().trim();
        String productNo = binding.etProductNumber.getText().toString().trim();
        String productBrand = binding.sjBrand.getValue();
        String productFactory = binding.sjFactory.getValue();
        String productLength = binding.productVolume.etProductLength.getText().toString().trim();
        String productWidth = binding.productVolume.etProductWidth.getText().toString().trim();
        String productHeight = binding.productVolume.etProductHeight.getText().toString().trim();
        String productWeight = binding.etProductWeight.getText().toString().trim();
        String productSubUnitName = binding.seiSubUnit.getText();
        String productRemark = binding.etRemark.getText().toString().trim();
        String productCost = binding.etCost.getText().toString().trim();
        String volumeFreight = binding.etVolumeFreight.getText().toString().trim();
        String salesCommissions = binding.etFixedAmount.getText().toString().trim();
        String salesProportion = binding.etFixedProportion.getText().toString().trim();
        String productStockWarning = binding.etStockWarning.getText().toString().trim();
        String orderQuantityThreshold = binding.etOrderQuantityThreshold.getText().toString().trim();
        String productLimitPrice = binding.etLimitedPrice.getText().toString().trim();
        String expiration = binding.etExpiration.getText().toString().trim();
        String purchasePrice = binding.etPurchasePrice.getText().toString().trim();
        String detailText = binding.etDetailText.getText().toString().trim();

        //子商品
        if (isCombo) {
            // For combos the child product list comes straight from the adapter.
            finalProduct.subProducts = comboChildAdapter.getData();
        }

        // Video and images are reset, then refilled only with unchecked, non-empty local paths.
        // http URLs are skipped here; uploadWebMedia and replaceImagesWithOss deal with them
        // later.
        finalProduct.video = "";
        finalProduct.imageList.clear();
        Stream.of(binding.addImageView.getImageBeanList()).filter(AddProductActivity::needsUpload)
                .forEach(bean -> addMediaToProduct(finalProduct, bean));

        /* 采购单价 */
        finalProduct.unitList.stream().forEach(unit -> applyPurchasePrice(purchasePrice, unit));

        finalProduct.productName = productName;
        finalProduct.productRemark = productRemark;
        // 成本锁定时沿用原成本
        if (isCostLocked()) {
            finalProduct.productCostPrice = product.productCostPrice;
            finalProduct.productMultiCost = CostUtils.copyCosts(product.productMultiCost);
        } else {
            finalProduct.productCostPrice = NumberUtils.parseDouble(productCost);
        }
        //保存价格
        finalProduct.productMultiPrice = canAdjustStock() ? ProductMultiPriceUtil.copyMultiPriceModels(product.productMultiPrice) : new ArrayList<>();
        finalProduct.volumeFreight = NumberUtils.parseDouble(volumeFreight);
        finalProduct.productMoqQty = NumberUtils.parseDouble(orderQuantityThreshold);
        finalProduct.alarmStockCount = NumberUtils.parseDouble(productStockWarning);
        finalProduct.productLimitPrice = NumberUtils.parseDouble(productLimitPrice);
        finalProduct.productNo = productNo;
        finalProduct.productBrand = productBrand;
        // Without permission to view suppliers the factory row is hidden, so the stored
        // manufacturer is kept instead of the row's value.
        finalProduct.productManufacturer = PermissionUtils.canViewProductSupplier() ? productFactory : product.productManufacturer;
        finalProduct.productWeight = NumberUtils.parseDouble(productWeight);
        //重量单位存储固定字段
        product.setWeightUnitShow(product.getWeightUnitShow());
        finalProduct.weightUnit = product.weightUnit;
        finalProduct.productLength = NumberUtils.parseDouble(productLength);
        finalProduct.productWidth = NumberUtils.parseDouble(productWidth);
        finalProduct.productHigh = NumberUtils.parseDouble(productHeight);
        //辅助单位及换算比例
        finalProduct.auxiliaryUnitName = productSubUnitName;
        // The ratio is cleared when there is no sub unit, and thousands separators are removed;
        // for example "1,200" is saved as "1200".
        finalProduct.setAuxiliaryUnitRatio(TextUtils.isEmpty(productSubUnitName) ? "" : binding.etSubUnitRatio.getText().toString().replace(",", ""));
        finalProduct.detailText = detailText;
        // Both branches take the live inner image list; only the permitted branch copies it into a
        // new list.
        if (PermissionUtils.canViewProductInnerImage()) {
            finalProduct.innerImageList = product.innerImageList == null ? new ArrayList<>() : new ArrayList<>(product.innerImageList);
        } else {
            finalProduct.innerImageList = product.innerImageList == null ? new ArrayList<>() : product.innerImageList;
        }

        //加工工序
        finalProduct.processIds = new ArrayList<>();
        if (null != finalProduct.processList && !finalProduct.processList.isEmpty()) {
            for (ProdProcess prodProcess : finalProduct.processList) {
                finalProduct.processIds.add(prodProcess.getProcessId());
            }
        }
        //商品存放位置
        if (finalProduct.storageLocationIds == null) {
            finalProduct.storageLocationIds = new ArrayList<>();
        }
        // Storage location ids are filled from the product or from its SKUs, depending on
        // hasSpecPricing(false).
        ProductUtils.fillStorageLocationIds(finalProduct, hasSpecPricing(false));
        //半品标识
        if (binding.scHalfProduct.getVisibility() == View.VISIBLE) {
            finalProduct.productStatus = binding.scHalfProduct.isChecked() ? (finalProduct.productStatus | 0x100000L) : (finalProduct.productStatus & ~0x100000L);
        }
        // Entry type 10 always adds bit 0x80000.
        if (entryType == 10) {
            finalProduct.productStatus = finalProduct.productStatus | 0x80000L;
        }

        //辅配料
        if (null != subAuxiliaryAdapter) {
            // Every accessory is tied to this product by setting its mainProductId.
            finalProduct.subAccessories = subAuxiliaryAdapter.getData();
            if (!finalProduct.subAccessories.isEmpty()) {
                for (SubAccessories subAccessories : finalProduct.subAccessories) {
                    subAccessories.mainProductId = finalProduct.productId;
                }
            }
        }

        // Custom attributes go to the productAttr fields by key; extension attributes are updated
        // or added in attrList.
        Stream.of(customAttrAdapter.getItems()).forEach(item -> setAttrContent(finalProduct, item));
        for (AttrItem item: extensionAttrAdapter.getItems()) {
            AttrDefinition attr = (AttrDefinition) item;
            putAttrValue(finalProduct, attr.customAttr.attrKey, attr.getContent());
        }

        // Commissions are product-level only without bit 128. Fixed amount saves type 1 from the
        // amount field; otherwise the first or second commission option saves type 2 or 3 from the
        // proportion field.
        if (!finalProduct.checkProductStatus(128)) {
            //提成/ 固定金额
            if (binding.cbFixedAmount.isChecked()) {
                finalProduct.salesCommissionsType = 1;
                finalProduct.salesCommissions = NumberUtils.parseDouble(salesCommissions);
            } else {

                if (commissionOptions.get(0).getSelected()) {
                    //提成/ 提成比例
                    finalProduct.salesCommissionsType = 2;
                    finalProduct.salesCommissions = NumberUtils.parseDouble(salesProportion);
                } else {
                    finalProduct.salesCommissionsType = 3;
                    finalProduct.salesCommissions = NumberUtils.parseDouble(salesProportion);
                }
            }
        }

        // Uses batch bits 1, 2 and 4. Mode 1 sets each bit from its own control, mode 2 sets or
        // clears bits 1 and 4 together, and mode 3 does the same with bits 1 and 2. Example: mode
        // 2 with the switch on turns batchStatus 0 into 5. Mode 0, mode 4 and other values leave
        // it unchanged.
        switch (batchMode) {
            default:
            case 0:
                break;
            case 1:
                if (binding.scBatch.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 1L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~1L;
                }

                if (binding.cbBatchNumber.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 2L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~2L;
                }

                if (binding.cbBatchDate.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 4L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~4L;
                }
                break;
            case 2:
                if (binding.scBatch.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 1L | 4L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~1L & ~4L;
                }
                break;
            case 3:
                if (binding.scBatch.isChecked()) {
                    finalProduct.batchStatus = finalProduct.batchStatus | 1L | 2L;
                } else {
                    finalProduct.batchStatus = finalProduct.batchStatus & ~1L & ~2L;
                }
                break;
        }

        // An empty expiration parses to 0, and the type comes from the selected expiration option.
        finalProduct.shelfLife = NumberUtils.parseInt(expiration);
        Stream.of(expirationOptions).forEachIndexed((index, option) -> setShelfLifeType(finalProduct, index, option));

        //特价调价
        if (binding.scSpecialPrice.isChecked()) {
            finalProduct.productStatus |= 0x400L;
        } else {
            finalProduct.productStatus &= ~0x400L;
        }

        //商城上架开关
        if (binding.switchStoreOnline.isChecked()) {
            finalProduct.productStatus |= 1L;
        } else {
            finalProduct.productStatus &= ~1L;
        }

        //云店铺自动下架
        if ((CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x20000L) != 0) {
            if (binding.switchDisableCloudAutoDown.isChecked()) {
                finalProduct.productStatus |= 0x800000L;
            } else {
                finalProduct.productStatus &= ~0x800000L;
            }
            finalProduct.productStatus &= ~0x1000000L;
        } else {
            if (binding.switchAutoSoldOut.isChecked()) {
                    finalProduct.productStatus |= 0x1000000L;
            } else {
                finalProduct.productStatus &= ~0x1000000L;
            }
            finalProduct.productStatus &= ~0x800000L;
        }
        //无库存允许开卖
        if (binding.switchNoStockCloudSale.getVisibility() == View.VISIBLE) {
            if (binding.switchNoStockCloudSale.isChecked()) {
                finalProduct.productStatus |= 0x4000000L;
            } else {
                finalProduct.productStatus &= ~0x4000000L;
            }
        }

        //推荐商品
        if (binding.scRecommendProduct.isChecked()) {
            finalProduct.productStatus |= 2L;
            if (binding.cbNewProduct.isChecked()) {
                finalProduct.recommendType |= 1;
            } else {
                finalProduct.recommendType &= ~1;
            }

            if (binding.cbHotProduct.isChecked()) {
                finalProduct.recommendType |= 2;
            } else {
                finalProduct.recommendType &= ~2;
            }

            if (binding.cbPromotionProduct.isChecked()) {
                finalProduct.recommendType |= 4;
            } else {
                finalProduct.recommendType &= ~4;
            }
        } else {
            finalProduct.recommendType = 0;
            finalProduct.productStatus &= ~2L;
        }

        //商品同步
        finalProduct.syncStatus = binding.scAllowSync.isChecked();

        //过滤无效库存
        if (!isCombo) {
            if (isEditMode && !finalProduct.stocks.isEmpty()) {
                Iterator<ProductStock> iterator = finalProduct.stocks.iterator();
                while (iterator.hasNext()) {
                    ProductStock productStock = iterator.next();
                    if (productStock.details.isEmpty()) {
                        iterator.remove();
                    } else {
                        Iterator<ProductStock.Detail> detailIterator = productStock.details.iterator();
                        while (detailIterator.hasNext()) {
                            if (detailIterator.next().stock == 0) {
                                detailIterator.remove();
                            }
                        }

                        if (productStock.details.isEmpty()) {
                            iterator.remove();
                        }
                    }
                }

                // Without specs, one SKU model is rebuilt that holds each warehouse's totals. With
                // specs, each detail is appended to the SKU model whose element ids match.
                if (finalProduct.specDetailList.isEmpty()) {
                    finalProduct.productSkuModels.clear();
                    ProductSkuModel skuModel = new ProductSkuModel();
                    for (ProductStock productStock : finalProduct.stocks) {
                        skuModel.stocks.add(new ProductSkuModel.Stocks(productStock.warehouseStock, productStock.auxiliaryStock, productStock.warehouseId));
                    }
                    finalProduct.productSkuModels.add(skuModel);
                } else {
                    for (ProductStock productStock : finalProduct.stocks) {
                        for (ProductStock.Detail detail : productStock.details) {
                            for (ProductSkuModel skuModel : finalProduct.productSkuModels) {
                                if (ElementUtils.haveSameElementIds(skuModel.elements, detail.elements)) {
                                    skuModel.stocks.add(new ProductSkuModel.Stocks(detail.stock, detail.auxiliaryStock, productStock.warehouseId));
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }


        //-----检查售价有效性-----
        if (entryType == 10) {
            return new Pair<>(1, finalProduct);
        }

        //判断是否设置售价
        if (!product.checkProductStatus(128)) {
            // When the limit row is visible or the product has several units or multi-unit flag 4,
            // each price is first taken from the matching multiple-price model by unit id and
            // price type id. Then, for unit index 0 and each enabled type, a limit above the price
            // returns 2. Example: a limit of 10 against a price of 8 returns 2.
            boolean iSetLimitedPrice = binding.llLimitedPrice.getVisibility() == View.VISIBLE;
            final boolean isOpenMultiPrice =
                    finalProduct.unitList.size() > 1 || (!isCombo && (productSetting.productFlag & 4L) != 0);
            if (iSetLimitedPrice || isOpenMultiPrice) {
                for (Product.Unit unit : finalProduct.unitList) {
                    for (Product.Unit.Price price : unit.priceList) {
                        if (isOpenMultiPrice) {
                            for (MultiplePriceItemModel priceItemModel : binding.multiplePriceView.getMultiplePriceItemModels()) {
                                if (priceItemModel.getUnitId() == unit.getUnitId() && priceItemModel.getPriceTypeId() == price.priceTypeId) {
                                    price.price = NumberUtils.parseDouble(priceItemModel.getPriceText());
                                    break;
                                }
                            }
                        }
                        if (iSetLimitedPrice && unit.unitIndex == 0 && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId) && NumberUtils.parseDouble(productLimitPrice) > price.price) {
                            return new Pair<>(2, null);
                        }
                    }
                }
            }

            // Any enabled price that is zero within precision returns 3. The limit check runs
            // first, so a limit violation wins over a zero price.
            for (Product.Unit unit : finalProduct.unitList) {
                for (Product.Unit.Price price : unit.priceList) {
                    if (NumberUtils.isZeroWithinPrecision(price.price, getScreenWidth()) && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId)) {
                        return new Pair<>(3, finalProduct);
                    }
                }
            }
        } else {
            // With bit 128 the zero check reads the live product's SKU price lists instead of unit
            // prices.
            for (ProductSkuModel skuModel : product.productSkuModels) {
                for (ProductSkuModel.PriceList price : skuModel.priceList) {
                    if (NumberUtils.isZeroWithinPrecision(price.price, getScreenWidth()) && PriceTypeUtils.isPriceTypeEnabled(price.priceTypeId)) {
                        return new Pair<>(3, finalProduct);
                    }
                }
            }
        }

        return new Pair<>(1, finalProduct);
    }

    private void bindAiProducts(ProductExtend productExtend) {
        // An empty or missing candidate list leaves the views unchanged. Otherwise the first
        // candidate is checked. Without a detail, the presenter is asked to load it; with one, the
        // candidate's image and subject are copied into the detail before showAiProduct runs.
        aiProducts = productExtend.productVoList;
        if (aiProducts == null || aiProducts.isEmpty()) {
            return;
        }
        binding.llAiProducts.setVisibility(View.VISIBLE);
        AiProduct selected = aiProducts.get(0);
        selected.setChecked(true);
        if (productExtend.productDetailVo == null) {
            presenter.loadAiProductDetail(selected);
            return;
        }
        productExtend.productDetailVo.setImageUrl(selected.getImageUrl());
        productExtend.productDetailVo.setSubject(selected.getSubject());
        showAiProduct(productExtend.productDetailVo);
    }

    private void bindSpecDetails(List<Spec> value) {
        // Rebuilds the SKU grid as the cross product of up to three specs' elements. Example: 2
        // colours and 3 sizes give 6 SKU models, each holding one element from every spec. Spec
        // counts outside 0 to 3 match no case and leave the new list empty.
        product.specDetailList = value;
        if (value != null && !value.isEmpty() && (userManager2.getCorpSettingRead().getDepartmentFlag() & 0x10000L) != 0) {
            binding.sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            binding.sjiPriceType.setVisibility(View.GONE);
        }
        List<ProductSkuModel> specList = new ArrayList<>();
        switch (product.specDetailList.size()) {
            // With no specs, bits 0x80 and 0x100 are cleared, so prices and barcodes are handled
            // on the unit lists again.
            case 0:
                product.productStatus &= ~0x80L;
                product.productStatus &= ~0x100L;
                break;
            case 1:
                for (SpecElement e : product.specDetailList.get(0).specElements) {
                    ProductSkuModel skuModel = DataManager.getInstance().createProductSkuModel();
                    skuModel.elements.add(e);

                    // With bit 128 every new model gets a fresh price list covering all units.
                    if (product.checkProductStatus(128)) {
                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }

                    specList.add(skuModel);
                }
                break;
            case 2:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        ProductSkuModel skuModel = DataManager.getInstance().createProductSkuModel();
                        skuModel.elements.add(e1);
                        skuModel.elements.add(e2);

                        if (product.checkProductStatus(128)) {
                            skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                        }

                        specList.add(skuModel);
                    }
                }
                break;
            case 3:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        for (SpecElement e3 : product.specDetailList.get(2).specElements) {
                            ProductSkuModel skuModel = DataManager.getInstance().createProductSkuModel();
                            skuModel.elements.add(e1);
                            skuModel.elements.add(e2);
                            skuModel.elements.add(e3);

                            if (product.checkProductStatus(128)) {
                                skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                            }

                            specList.add(skuModel);
                        }
                    }
                }
                break;
        }

        // In add mode, a matching old model passes on only its SKU number and a copy of its
        // locations. Otherwise it also passes on cost, multi-cost, purchase and limit prices,
        // price list, barcodes and commissions. Matching compares element ids.
        if (isEditMode) {
            for (ProductSkuModel newSkuModel : specList) {
                for (ProductSkuModel oldSkuModel : product.productSkuModels) {
                    if (ElementUtils.haveSameElementIds(newSkuModel.elements, oldSkuModel.elements)) {
                        newSkuModel.skuNo = oldSkuModel.skuNo;
                        newSkuModel.locationList =
                                oldSkuModel.locationList == null ? new ArrayList<>() : new ArrayList<>(oldSkuModel.locationList);
                        break;
                    }
                }
            }
        } else {
            for (ProductSkuModel newSkuModel : specList) {
                boolean hasExists = false;
                for (ProductSkuModel oldSkuModel : product.productSkuModels) {
                    if (ElementUtils.haveSameElementIds(newSkuModel.elements, oldSkuModel.elements)) {
                        hasExists = true;
                        newSkuModel.cost = oldSkuModel.cost;
                        newSkuModel.productMultiCost = CostUtils.copyCosts(oldSkuModel.productMultiCost);
                        newSkuModel.skuNo = oldSkuModel.skuNo;
                        newSkuModel.purchasePrice = oldSkuModel.purchasePrice;
                        newSkuModel.limitPrice = oldSkuModel.limitPrice;
                        newSkuModel.priceList = oldSkuModel.priceList;
                        newSkuModel.skuBarcodes = oldSkuModel.skuBarcodes;
                        newSkuModel.locationList =
                                oldSkuModel.locationList == null ? new ArrayList<>() : new ArrayList<>(oldSkuModel.locationList);
                        newSkuModel.salesCommissions = oldSkuModel.salesCommissions;
                        newSkuModel.salesCommissionsType = oldSkuModel.salesCommissionsType;
                        break;
                    }
                }

                // A new combination with no match takes the commission type of the first old
                // model, and also its amount unless that type is 1.
                if (!hasExists && !product.productSkuModels.isEmpty()) {
                    if (product.productSkuModels.get(0).salesCommissionsType != 1) {
                        newSkuModel.salesCommissions = product.productSkuModels.get(0).salesCommissions;
                    }
                    newSkuModel.salesCommissionsType = product.productSkuModels.get(0).salesCommissionsType;
                }
            }
        }

        // The list is cleared and refilled in place rather than replaced.
        product.productSkuModels.clear();
        product.productSkuModels.addAll(specList);

        // Rebuilds the per-unit price map from the new models' price lists.
        if (product.checkProductStatus(128)) {
            product.initSkuUnitPriceMap();
        }

        // Refreshes everything that depends on the specs: price type layout, volume cost, spec
        // text, spec-number row, barcode row, stock view, sub-unit stock, storage location and
        // multi-price entry.
        refreshPriceTypeUi(true);
        refreshVolume();
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        View specNo = binding.sjiSpecificationNo;
        specNo.setVisibility(
                binding.llProductNumber.getVisibility() == View.VISIBLE
                        && (product.specDetailList != null && !product.specDetailList.isEmpty())
                        ? View.VISIBLE
                        : View.GONE
        );

        updateBarcodeRow();
        binding.etStockNumber.setProduct(product);
        updateSubUnitStockVisibility();
        updateStorageLocation();
        refreshMultiPriceEntry();
    }


    private void openExtendPage(boolean isFromScan, boolean isContinue, double purchasePrice, ProductExtend productExtend) {
        // Callback of ProductUtils.handleProductMatch after "save and place order". Nothing
        // happens for results from a scan; otherwise entry type 2 updates the stock order and any
        // other entry updates the sale order.
        if (!isFromScan) {
            if (entryType == 2) {
                presenter.updateStockOrderProduct(productExtend);
            } else {
                presenter.updateOrderProduct(productExtend);
            }
        }
    }
    private boolean isPrepared = false;

    private void refreshStockInfo() {
        // Modes 1 to 3 detach the switch listener while setting the checked state, so
        // onCheckedChanged does not start combo SKU loads or close dialogs during binding. Mode 3
        // is checked only when bits 1 and 2 are both set, mode 2 when bits 1 and 4 are, and mode 1
        // when bit 1 is, with its boxes following bits 2 and 4.
        switch (batchMode) {
            case 3:
                // The batch row is hidden for bit 2048, for combos, and without stock permission
                // 16.
                binding.llBatch.setVisibility((product.checkProductStatus(2048) || isCombo || !AuthorityUtils.hasProductPermission(16L)) ? View.GONE : View.VISIBLE);
                binding.llBatchType.setVisibility(View.GONE);
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_number_hint);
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
            binding.etExpiration.setText(String.valueOf(product.shelfLife));
        } else {
            binding.etExpiration.setText("");
        }
        // Types 2 and 3 select month and year; 1, 0 and any other value select day.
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

        binding.etStockNumber.setProduct(product);
        //----------------------------------副单位期初库存----------
        updateSubUnitStockVisibility();

        // The stock heading stays visible while any one of the five stock rows is not GONE.
        if (binding.llBatch.getVisibility() != View.GONE || binding.llExpiration.getVisibility() != View.GONE
                || binding.llStockWarning.getVisibility() != View.GONE || binding.etStockNumber.getVisibility() != View.GONE
                || binding.llSubUnitStock.getVisibility() != View.GONE) {
            binding.tvStockInfo.setVisibility(View.VISIBLE);
        } else {
            binding.tvStockInfo.setVisibility(View.GONE);
        }
    }

    private void updateBarcodeRow() {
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
        // Opening stock can be entered only in add mode, with permission 16, with the module flag
        // on and with batch management off.
        boolean isVisible = isEditMode && AuthorityUtils.hasProductPermission(16L)
                && permissionHelper.isModuleFlag1Enabled()
                && !binding.scBatch.isChecked();
        binding.etStockNumber.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private boolean canAdjustStock() {
        // Used by the multi-price row click and by buildProductPair to decide whether multi-prices
        // are saved; a null product gives false.
        return (product != null) && !isCombo
                && AuthorityUtils.hasProductPermission(64L)
                && productType != 10
                && !product.checkProductStatus(128)
                && userManager2.hasMultiPrices();
    }

    private void updateStorageLocation() {
        // Needs a non-combo on the ultimate department with special flag 4M. In SKU location mode
        // the text is a fixed label instead of the joined location codes.
        if (!isCombo && CorpSettingUtils.isUltimateDepartment() && CorpSettingUtils.hasSpecialFlag4M()) {
            binding.sjiStorageLocation.setVisibility(View.VISIBLE);
            binding.sjiStorageLocation.setSettingText(ProductUtils.isSkuLocationMode(product) ? getString(R.string.sku_storage_location) : ProductUtils.joinLocationCodes(product.locationList));
        } else {
            binding.sjiStorageLocation.setVisibility(View.GONE);
        }
    }

    private void onAiProductSelected(BaseQuickAdapter adapter, View view, int position) {
        // Unchecks the previous choice, checks the tapped one and reloads its detail. Event 6 is
        // reported only when the selection really moved; tapping the checked card again still
        // reloads it.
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
        presenter.loadAiProductDetail(aiProduct);
        if (preIndex != position) {
            userManager.getCustomerManager().reportScanEvent(6);
        }
        aiProductDialog.dismiss();
    }

    private void updateSubUnitStockVisibility() {
        // Sub-unit opening stock needs sub-unit flag 0x2000, a sub-unit name, add mode, permission
        // 16, the module flag, no specs, no branch mode and batch management off.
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
        // "Not a match": the form is reset, the candidates are hidden, and any media held from the
        // AI launch is uploaded once as ordinary product images.
        resetProduct(false);
        binding.llAiProducts.setVisibility(View.GONE);
        if (selectedMedia != null && !selectedMedia.isEmpty()) {
            presenter.uploadMediaFiles(selectedMedia);
            selectedMedia = null;
        }
        aiProductDialog.dismiss();
    }

    private void replaceImagesWithOss(Product finalProduct) {
        // Rebuilds the images from the image view. Each unchecked path is replaced by its OSS key
        // when the stock manager's cache has one, and kept as it is otherwise. A video overwrites
        // finalProduct.video, so the last video in the list wins.
        finalProduct.imageList.clear();
        List<MediaBean> images = binding.addImageView.getImageBeanList();
        Log.i("kpdev", "当前图片数量：" + images.size());
        HashMap<String, String> imageUrlMap = userManager.getStockManager().getUrlCache();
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
        // Needs productFlag 0x400000, a visible sub-unit field and a non-empty sub-unit name.
        boolean isOpenVisible = productSetting != null && (productSetting.productFlag & 0x400000L) != 0l;
        if (isOpenVisible && binding.seiSubUnit.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            updateSubUnitRatioTitle();
            binding.llSubUnitRatio.setVisibility(View.VISIBLE);
        } else {
            binding.llSubUnitRatio.setVisibility(View.GONE);
        }
    }

    /**
     * When require4M is true, special flag 4M is required in addition.
     */
    private boolean hasSpecPricing(boolean require4M) {
        // True for a non-combo with specs on the ultimate department with productFlag 0x200000,
        // plus special flag 4M when require4M is set; a null product or setting gives false.
        if (!isCombo && product != null && product.specDetailList != null && !product.specDetailList.isEmpty()
                && CorpSettingUtils.isUltimateDepartment() && (!require4M || CorpSettingUtils.hasSpecialFlag4M())
                && productSetting != null && (productSetting.productFlag & 0x200000L) != 0) {
            return true;
        }
        return false;
    }

    private void selectDeductionOption(int combineStock, int position, SelectableItem item) {
        // Selects the option whose index equals the chosen deduction mode and shows its title.
        if (combineStock == position) {
            item.setSelected(true);
            binding.tvInventoryDeduction.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void updateSubUnitRatioTitle() {
        // The ratio title is formatted with unit 0's name; nothing changes when the unit list is
        // null or empty.
        if (product.unitList != null && !product.unitList.isEmpty()) {
            binding.tvSubUnitRatioTitle
                    .setText(getString(R.string.auxiliary_unit_ratio_format, product.unitList.get(0).unitName));
        }
    }

    private void saveProduct(Product finalProduct, int unitRatioLocked, List stockWarehouseDataList) {
        // Called from uploadWebMedia's callback, whose save action arrives in the second argument.
        // The order is: swap paths for OSS keys, cache history for the next product, publish the
        // product to the customer manager, then save.
        replaceImagesWithOss(finalProduct);
        Log.i("kpdev", "当前主图数量：" + finalProduct.imageList.size() + ", 视频路径：" + finalProduct.video);
        presenter.cacheProductDraft(buildLocalProductMaps(finalProduct));
        userManager.getCustomerManager().setCurrentProduct(finalProduct, unitRatioLocked);
        if (!isCombo) { // 普通商品或规格商品
            // Products not created from an AI offer pass the first still-pending local image to
            // the presenter.
            if (finalProduct.offerId == 0l) {
                for (String imagePath : finalProduct.imageList) {
                    if (ManagerRegistry.getInstance().getStockManager().isPendingFile(imagePath)) {
                        presenter.setImagePath(imagePath);
                        break;
                    }
                }
            }
            // Non-combo products save through submitProduct with productId and hasLoaded in add
            // mode, and through updateProductStock otherwise. Combos always go through the
            // presenter's saveProduct with the mode flag.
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
        // Switching to the other deduction mode clears the entered stock and the warehouse rows;
        // choosing the same mode keeps them. The stock title is updated either way.
        Stream.of(deductionOptions).forEachIndexed((index, option) -> selectDeductionOption(combineStock, index, option));
        if (product.combineStock != combineStock) {
            product.combineStock = combineStock;
            product.productStock = 0;
            product.stocks = new ArrayList<>();
            binding.etStockNumber.setProduct(product);
        }
        binding.etStockNumber.setTitle(
                getString(product.combineStock == 0 ? R.string.stock : R.string.can_combine_stock));
    }

    private void refreshPriceItem(int unitPriceLocked) {
        // -1 refreshes every row from unit 0's price list by index; a row index refreshes only
        // that row. A missing data list makes the -1 case return early.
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

    private void recalculatePrices(double basePrice, int unitPriceLocked) {
        // For each row with code 1 to 6 whose ratio is non-zero and which is not the base code,
        // price = base × ratio, rounded to numPrecision. Example: base 10, ratio 1.2 and precision
        // 2 give 12.00. Other rows keep their text.
        for (int index = 0; index < customPriceAdapter.getData().size(); index++) {
            ActivityComponent item = (ActivityComponent) customPriceAdapter.getData().get(index);
            Product.Unit.Price price = product.unitList.get(0).priceList.get(index);

            boolean needRefresh = false;
            switch (item.priceType.priceTypeCode) {
                case 1:
                    if (priceRatioSetting.price1Ratio != 0 && priceRatioSetting.basePriceCode != 1) {
                        price.price = DoubleUtil.roundTo(basePrice * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 2:
                    if (priceRatioSetting.price2Ratio != 0 && priceRatioSetting.basePriceCode != 2) {
                        price.price = DoubleUtil.roundTo(basePrice * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 3:
                    if (priceRatioSetting.price3Ratio != 0 && priceRatioSetting.basePriceCode != 3) {
                        price.price = DoubleUtil.roundTo(basePrice * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 4:
                    if (priceRatioSetting.price4Ratio != 0 && priceRatioSetting.basePriceCode != 4) {
                        price.price = DoubleUtil.roundTo(basePrice * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 5:
                    if (priceRatioSetting.price5Ratio != 0 && priceRatioSetting.basePriceCode != 5) {
                        price.price = DoubleUtil.roundTo(basePrice * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                        needRefresh = true;
                    }
                    break;
                case 6:
                    if (priceRatioSetting.price6Ratio != 0 && priceRatioSetting.basePriceCode != 6) {
                        price.price = DoubleUtil.roundTo(basePrice * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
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

    private void selectExpirationUnit(int selectedUnit, int index, SelectableItem item) {
        // Marks the chosen expiration unit and shows its title.
        if (selectedUnit == index) {
            item.setSelected(true);
            binding.tvExpirationUnit.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void showUnitRatioDialog() {
        // Confirming recalculates prices for every unit except the last one; cancelling keeps the
        // current prices.
        ChooseDialog.builder(this)
                .setContent(getString(R.string.unit_ratio_change_hint))
                .setConfirmText(getString(R.string.automatic_conversion))
                .setCancelText(getString(R.string.remain_unchanged))
                .setCancelable(false)
                .setOnConfirmListener(dialog -> setupMultiPriceView(dialog))
                .build()
                .show();
    }

    private void putAttrValue(Product product, String attrKey, String attrValue) {
        // Updates the value of an existing attribute with the same key, or appends a new one; a
        // null value is stored as "".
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
    private int pendingUnitIndex;

    private final Throttler throttler = new Throttler();
    private boolean isDirty = false;
    private boolean aiSelectable = false;
    private boolean hasBatchChange = false;


    private void refreshUnitDisplay() {
        // Called after the unit list changes. Every unit label is rewritten from the current
        // units, and the volume freight refresh is delayed by 1000 ms on the main thread.
        binding.multiplePriceView.bindProduct(product, true);
        updateBarcodeRow();
        refreshPriceItem(-1);
        setOrderThresholdUnit(product.productDefaultUnitIndex);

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

        binding.etStockNumber.setProduct(product);

        binding.tvWeightUnit.setText(getWeightUnitName());

        TaskDispatcher.getInstance().scheduleOnMain(this::refreshVolume, 1000L);
    }

    private void onLocalDataChanged(String key, String value) {
        // Keys come from the history dialog: a unit entry replaces the unit list, and a remark
        // entry replaces the remark text and moves the cursor to its end.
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
        // An index past the list end falls back to 0 and is stored; for example index 2 with one
        // unit becomes 0.
        if (unitIndexOrder >= product.unitList.size()) {
            unitIndexOrder = 0;
        }
        product.productMoqUnitIndex = unitIndexOrder;
        Product.Unit unit = product.unitList.get(unitIndexOrder);
        binding.tvOrderQuantityThresholdUnit.setText(unit.unitName);
    }

    private void onMenuItemClick(int position, MenuBean menuItem) {
        // Menu ids from showMoreMenu: 7 saves with action 2 (save and copy), 8 with action 3 (save
        // and order), and 10 with action 1. Id 9 reports event 7 and clears the form.
        switch (menuItem.getMenuId()) {
            case 7:
                validateAndSave(2);
                break;
            case 8:
                validateAndSave(3);
                break;
            case 9:
                userManager.getCustomerManager().reportScanEvent(7);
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
        // Called on exit without saving. Event 4 is reported when unsaved web media exists, and
        // event 5 when at least one of the loaded image keys is still among the real images.
        if (hasBatchChange) {
            userManager.getCustomerManager().reportScanEvent(4);
        }
        if (!existingImagePaths.isEmpty() && !binding.addImageView.getRealImageList().isEmpty()) {
            boolean hasDeleted = false;
            for (String path : existingImagePaths) {
                if (binding.addImageView.getRealImageList().contains(path)) {
                    hasDeleted = true;
                    break;
                }
            }
            if (hasDeleted) {
                userManager.getCustomerManager().reportScanEvent(5);
            }
        }
    }


    private static void selectCustomerRela(CustomerRelaType customerType, Long cusRelaId) {
        // Selects the type when its id equals the stored id.
        if (customerType.cusRelaTypeId == cusRelaId) {
            customerType.selected = true;
        }
    }


    private void applyHistoryUnit(String historyJson) {
        // In add mode the history units are applied at once; otherwise a confirmation dialog comes
        // first.
        if (isEditMode) {
            applyProductFromJson(historyJson);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.use_history_unit_hint))
                    .build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancel(View view) {
                }

                @Override
                public void onConfirm(View view) {
                    applyProductFromJson(historyJson);
                }
            });
            dialog.show();
        }
    }

    private void resetCustomerSelection(CustomerRelaType customer) {
        // Clears the flag, then selects the type again if its id is stored on the product.
        customer.selected = false;
        product.cusRelaTypeIds.stream().forEach(cusId -> selectCustomerRela(customer, cusId));
    }


    private static void dismissAndSelectText(OneButtonDialog dialog, EditText editText, View view) {
        // The selection is made at once and again after 100 ms; a null field is only dismissed.
        dialog.dismiss();
        if (editText != null) {
            editText.selectAll();
            TaskDispatcher.getInstance().scheduleOnMain(() -> editText.selectAll(), 100L);
        }
    }


    private void applyProductFromJson(String historyJson) {
        try {
            // The flag stays set after a successful apply, so the history spinners do not reopen
            // on the next focus.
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
                unit.priceList = SerializeUtils.deepCopy(list);
            }

            // All barcodes of the current units are moved onto the new unit 0 with index 0.
            // Example: barcodes on units 0 and 1 all end up on unit 0.
            for (Product.Unit unit : product.unitList) { //记录当前各单位下的条码
                tempBarcodes.addAll(unit.barcodeList);
            }
            for (Barcode barcode : tempBarcodes) {
                barcode.unitIndex = 0;
            }
            product.unitList = historyProduct.unitList;
            product.unitList.get(0).barcodeList = tempBarcodes;
            // The minimum-order unit goes back to 0, and the default unit index comes from
            // history.
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = historyProduct.productDefaultUnitIndex;

            binding.multiplePriceView.clearItemModels();

            refreshUnitDisplay();
        } catch (Exception e) {
            // On failure the flag is cleared, and whatever was assigned before the error stays on
            // the product.
            isApplyingHistory = false;
            AppLog.logException(e);
        }
    }

    private void setProductStatusOption(int item, SelectableItem mSelectableItem) {
        // Choosing the option already in effect does nothing. Option 0 clears bit 128 and option 1
        // sets it; the price layout and the volume cost are refreshed afterwards.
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
        // The sheet is reused, but its content is inflated each time: a two-column grid with a
        // footer spacer and a transparent sheet background.
        if (aiProductDialog == null) {
            aiProductDialog = new MyBottomSheetDialog(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_of_ai_add_product_list, null);
        aiProductDialog.setContentView(view);
        view.findViewById(R.id.iv_close).setOnClickListener(AddProductActivity.this::dismissAiDialog);
        RecyclerView rvProducts = view.findViewById(R.id.rv_products);
        aiProductAdapter = new AiProductAdapter(aiProducts, aiSelectable);
        View rvHeader = getLayoutInflater().inflate(R.layout.layout_of_empty_65dp_view, rvProducts, false);
        aiProductAdapter.addFooterView(rvHeader);
        aiProductAdapter.setOnItemClickListener(this::onAiProductSelected);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvProducts.setLayoutManager(gridLayoutManager);
        rvProducts.setHasFixedSize(true);
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        rvProducts.setAdapter(aiProductAdapter);
        view.findViewById(R.id.tv_product_not_match).setOnClickListener(AddProductActivity.this::hideAiProducts);
        aiProductDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        aiProductDialog.show();

    }

    private void collectSelectedCustomerId(CustomerRelaType item) {
        // Adds the id only for types the user selected.
        if (item.selected) {
            product.cusRelaTypeIds.add(item.cusRelaTypeId);
        }
    }

    private void showBatchCloseDialog(boolean checkedBeforeClick) {
        // checkedBeforeClick true comes from turning the switch off: cancelling turns it back on.
        // false comes from a batch box: confirming turns the switch off without firing the
        // listener. Confirming always clears the batch boxes through setBatchChecked(false).
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_close_hint_title))
                .setContent(getString(R.string.batch_close_hint_content))
                .setConfirmText(getString(R.string.confirm_close1)).build(hostActivity);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {
                if (checkedBeforeClick) {
                    binding.scBatch.setChecked(true);
                }
            }

            @Override
            public void onConfirm(View view) {
                if (!checkedBeforeClick) {
                    binding.scBatch.setOnCheckedChangeListener(null);
                    binding.scBatch.setChecked(false);
                    binding.scBatch.setOnCheckedChangeListener(AddProductActivity.this);
                }
                callSetBatchEnabled(AddProductActivity.this, false);
            }
        });
        dialog.show();
    }


    private void uploadWebMedia(Product product, int type) {
        // Collects unchecked web photos, marking videos with mime type "video/", uploads them, and
        // saves in the upload callback, passing the OSS path along.
        List<MediaBean> webImages = binding.addImageView.getWebPhotos();
        List<MediaItem> items = new ArrayList<>();

        for (MediaBean image : webImages) {
            if (!image.checked) {
                MediaItem mediaItem = new MediaItem();
                mediaItem.path = image.path;
                if (image.video) {
                    mediaItem.mimeType = "video/";
                }
                items.add(mediaItem);
            }
        }
        presenter.uploadImagesToOss(items, false, ossPath -> {
            saveProduct(product, type, ossPath);
        });
    }


    /**
     * 将code类型顾客权限存到product里。
     */

    private void updateCustomerPermission(List<CustomerRelaType> items) {
        // If any type is selected, those ids are stored with status 2; if none is selected, status
        // 1 means all customers.
        product.cusRelaTypeIds.clear();
        if (items.stream().anyMatch(customerType -> !isUnselected(customerType))) {
            items.stream().forEach(type -> collectSelectedCustomerId(type));
            binding.sjiCloudBuyPermission.setSettingText(R.string.assign_customer);
            product.customerStatus = 2;
        } else {
            binding.sjiCloudBuyPermission.setSettingText(R.string.all_customer);
            product.customerStatus = 1;
        }
    }

    private void updatePriceTypeSelection(int priceTypeIndex, int itemIndex, SelectableItem checkItem) {
        // Marks the chosen commission basis and shows its title.
        if (priceTypeIndex == itemIndex) {
            checkItem.setSelected(true);
            binding.tvPriceType.setText(checkItem.getTitle());
        } else {
            checkItem.setSelected(false);
        }
    }

    private void showDeductionPopup() {
        // When the row sits in the lower half of the content area, the app bar collapses and the
        // page scrolls so the popup has room. Example: with a height of 2000, a row at 1200
        // scrolls and a row at 800 does not.
        int[] location = new int[2];
        binding.llDeduction.getLocationOnScreen(location);
        int height = ScreenUtils2.getContentHeight(this);
        if (location[1] > height / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, (binding.llSaleInfo.getTop() + binding.llCombo.getTop() + binding.llDeduction
                    .getTop() - height / 2) + appBarLocation[1] + binding.appBarLayout.getHeight());
        }
        SelectListPopup<SelectableItem> listPopup = new SelectListPopup<>(hostActivity, deductionOptions);
        listPopup.setSelectListener((position, item) -> onCombineStockSelected(position, item));
        listPopup.show(hostActivity, binding.llDeduction);
    }


    private void showAddUnitDialog(int unitIndex, boolean isSettingMainUnit) {
        // Both callbacks set the volume and weight units to the last unit for combos and to 0
        // otherwise, then refresh the unit views.
        AddUnitDialog addUnitDialog = new AddUnitDialog(hostActivity, isSettingMainUnit);
        addUnitDialog.bindUnit(product, unitIndex, isSettingMainUnit);
        addUnitDialog.setListener(new AddUnitDialog.OnUnitChangeListener() {
            @Override
            public void onUnitSaved(boolean unitAdded) {
                writeModified(AddProductActivity.this, true);

                getProduct(AddProductActivity.this).volumeUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                getProduct(AddProductActivity.this).weightUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                refreshUnitDisplay();

                if (isSettingMainUnit) {

                    binding.ivVolumeUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() > 1 ?
                            View.VISIBLE : View.GONE);
                    binding.ivWeightUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() > 1 ?
                            View.VISIBLE : View.GONE);

                    // For a main unit with bit 128, each SKU gets prices for the next unit scaled
                    // from this unit: price × ratio(next) / ratio(this). Example: 2 per piece with
                    // ratios 1 and 12 gives 24.
                    binding.multiplePriceView.createItemModels(unitIndex);
                    if (getProduct(AddProductActivity.this).checkProductStatus(128)) { //创建下一级单位对应多级价格
                        for (ProductSkuModel skuModel : getProduct(AddProductActivity.this).productSkuModels) {
                            List<ProductSkuModel.PriceList> priceLists = skuModel.skuUnitPriceMaps.get(unitIndex);
                            for (ProductSettingRead.PriceTypeRead priceTypeRead : DIProvider.getShopManager()
                                    .getSaleManager().getProductSettingRead().getPriceTypeReadList()) {
                                ProductSkuModel.PriceList priceList = new ProductSkuModel.PriceList();
                                priceList.name = priceTypeRead.getPriceTypeName();
                                priceList.sysVersion = 0L;
                                priceList.unitIndex = unitIndex + 1;
                                priceList.priceTypeCode = priceTypeRead.getPriceTypeCode();
                                priceList.priceTypeId = priceTypeRead.getPriceTypeId();
                                if (priceLists != null) {
                                    for (ProductSkuModel.PriceList currentUnitSkuPrice : priceLists) {
                                        if (currentUnitSkuPrice.priceTypeCode == priceTypeRead.getPriceTypeCode()) {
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
                        // Rebuilds the per-unit price map after the new prices are added.
                        getProduct(AddProductActivity.this).initSkuUnitPriceMap();
                    }
                }
                writeModified(AddProductActivity.this, true);
                addUnitDialog.dismiss();
                // Only an added unit refreshes the product views; editing an existing unit does
                // not.
                if (unitAdded) {
                    callRefreshProductViews(AddProductActivity.this);
                }
            }

            @Override
            public void onUnitDeleted(long deletedUnitId) {
                // Removes the deleted unit's price rows, points multi-prices that used its index
                // back at 0, and with bits 128 or 256 removes SKU prices or SKU barcodes that have
                // that unit index.
                writeModified(AddProductActivity.this, true);
                getProduct(AddProductActivity.this).volumeUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                getProduct(AddProductActivity.this).weightUnit = isCombineMode(AddProductActivity.this) ? getProduct
                        (AddProductActivity.this).unitList.size() - 1 : 0;
                binding.ivVolumeUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() > 1 ?
                        View.VISIBLE : View.GONE);
                binding.ivWeightUnit.setVisibility(getProduct(AddProductActivity.this).unitList.size() <= 1 ?
                        View.GONE : View.VISIBLE);
                refreshUnitDisplay();
                binding.multiplePriceView.removeItemsByUnit(deletedUnitId);

                if (getProduct(AddProductActivity.this).productMultiPrice != null) {
                    for (ProductMultiPriceModel model : getProduct(AddProductActivity.this).productMultiPrice) {
                        if (model.getUnitIndex() == unitIndex) {
                            model.setUnitIndex(0);
                        }
                    }
                }

                if (getProduct(AddProductActivity.this).checkProductStatus(128)) {
                    for (ProductSkuModel skuModel : getProduct(AddProductActivity.this).productSkuModels) {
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
                writeModified(AddProductActivity.this, true);
                addUnitDialog.dismiss();
            }
        });
        addUnitDialog.show();
    }

    private void showCombineDeductionHint() {
        // Left-aligned notice that explains the combo stock deduction types.
        new OneButtonDialog.Builder().setTitleGravity(Gravity.START).setTitle(getString(R.string
                .combine_stock_deduction_type_hint)).build(hostActivity).show();
    }

    private void bindTextChangeListeners(EditText... editTexts) {
        // Each field passed in marks the form modified on every text change.
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    writeModified(AddProductActivity.this, true);
                }
            });
        }
    }


    private void selectWeightUnit(int weightTypeIndex, SelectableItem weightUnit) {
        // Index 0 is g and index 1 is kg; the chosen label is shown and stored as the display
        // unit.
        binding.tvWeightUnitShow.setText(weightUnit.getTitle());
        product.setWeightUnitShow(weightTypeIndex);
    }


    // 选择效期，并定位到输入处
    private void showExpirationPopup() {
        // Scrolls like the deduction popup, measured from the stock section; the chosen unit is
        // applied through applyExpirationToAll.
        int[] location = new int[2];
        binding.llExpiration.getLocationOnScreen(location);
        int height = ScreenUtils2.getContentHeight(this);
        if (location[1] > height / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, (binding.llStockInfo.getTop() + binding.llExpiration.getTop() - height / 2)
                    + appBarLocation[1] + binding.appBarLayout.getHeight());
        }
        SelectListPopup<SelectableItem> listPopup = new SelectListPopup<>(hostActivity, expirationOptions);
        listPopup.setSelectListener((position, item) -> applyExpirationToAll(position, item));
        listPopup.show(hostActivity, binding.llExpiration);
    }
    private boolean saveInMenu;
    private boolean isSpecChanged = false;
    private int specRequestCode;
    private RemarkDialog inputDialogHelper;
    private List<MenuBean> menuBeans = new ArrayList<>();
    private String targetRemark = "";
    private boolean canCopy = false;
    private boolean canPlaceOrder = false;
    private Set<Long> multiPriceIds = null;
    private final Throttler helper = new Throttler();
    private final Throttler multiPriceRequestGuard = new Throttler();
    private boolean isPickingImage = false;

    private void addLeadingZeroFilter(EditText... views) {
        // A leading zero is removed when more text follows, so "05" becomes "5". The change fires
        // the watcher again, so "007" ends as "7"; a single "0" stays.
        for (EditText editText : views) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        editText.setText(s.subSequence(1, s.length()));
                        KeyboardUtils.moveCursorToEnd(editText);
                    }
                }
            });
        }
    }

    /**
     * 设置体积单位
     *
     * @param position 选中的下标
     * @param item     选中的项
     */
    private void setVolumeUnit(int position, SelectableItem item) {
        // The chosen index becomes volumeUnit, and the freight is recalculated.
        binding.tvVolumeUnit.setText(item.getTitle());
        product.volumeUnit = position;
        refreshVolume();
    }


    private void showInputDialog(String title, String hint) {
        // One dialog is reused; the title and the history key decide what it shows, and saving
        // goes to onLocalDataChanged.
        if (inputDialogHelper == null) {
            inputDialogHelper = new RemarkDialog(activity, getScreenWidth());
        }
        inputDialogHelper.setOnSaveListener((title1, hint1) -> onLocalDataChanged(title1, hint1));
        inputDialogHelper.setData(title, hint);
        inputDialogHelper.show();
    }

    private void initCostWatcher() {
        // Volume, freight and purchase fields only mark the form modified. The cost field drives
        // prices when basePriceCode is 0.
        bindTextChangeListeners(
                binding.productVolume.etProductLength,
                binding.productVolume.etProductWidth,
                binding.productVolume.etProductHeight,
                binding.etVolumeFreight,
                binding.etPurchasePrice
        );

        binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).basePriceCode == 0) {
                    double cost = NumberUtils.parseDouble(s.toString());
                    // Single-unit price rows are derived from the cost while they are visible.
                    if (binding.rvPrice.getVisibility() == View.VISIBLE) {
                        recalculatePrices(cost, -1);
                    }
                    // With multi-unit flag 4, status bit 4 and no bit 128, each unit price is cost
                    // × ratio × unit ratio. Example: cost 5, ratio 1.5 and unit ratio 12 give 90.
                    if ((AddProductActivity.getProductSetting(AddProductActivity.this).productFlag & 4L) != 0L
                        && AddProductActivity.getProduct(AddProductActivity.this).checkProductStatus(4)
                        && !AddProductActivity.getProduct(AddProductActivity.this).checkProductStatus(128)) {
                        for (Product.Unit unit : AddProductActivity.getProduct(AddProductActivity.this).unitList) {
                            for (Product.Unit.Price price : unit.priceList) {
                                MultiplePriceItemModel model = binding.multiplePriceView.getMultiplePriceItemModels()
                                        .stream()
                                        .filter(item -> unit.getUnitId() == item.getUnitId()
                                                && price.priceTypeId == item.getPriceTypeId())
                                        .findFirst().orElse(null);
                                if (model == null) {
                                    continue;
                                }
                                switch (price.priceTypeCode) {
                                    case 1:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price1Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price1Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 2:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price2Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price2Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 3:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price3Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price3Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 4:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price4Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price4Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 5:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price5Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price5Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                    case 6:
                                        if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price6Ratio != 0) {
                                            model.setPrice(MoneyFormatter.format(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).price6Ratio * unit.unitRatio,
                                                    AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                                        }
                                        break;
                                }
                            }
                        }
                        binding.multiplePriceView.refreshAdapter();
                    }
                    // The limit price is cost × salePriceRatio; for example 5 × 1.2 gives 6.
                    if (AddProductActivity.getPriceRatioSetting(AddProductActivity.this).salePriceRatio != 0) {
                        binding.etLimitedPrice.setText(MoneyFormatter.format(Double.valueOf(cost * AddProductActivity.getPriceRatioSetting(AddProductActivity.this).salePriceRatio),
                                AddProductActivity.getPriceRatioSetting(AddProductActivity.this).numPrecision));
                    }
                }
            }
        });
    }

    private boolean isSelectedMultiPrice(ProductMultiPriceModel productMultiPriceModel) {
        // True only when the cached corp id set holds this model's id.
        long multiPriceId = productMultiPriceModel.getMultiPriceId();
        return multiPriceIds != null && multiPriceIds.contains(multiPriceId);
    }

    private void showMoreMenu() {
        // The menu is rebuilt on each open: copy when allowed, then save first when saveInMenu is
        // set, otherwise save-and-order when allowed, and clear only in add mode for non-combos.
        menuBeans.clear();
        if (canCopy) {
            menuBeans.add(new MenuBean(getString(R.string.copy_product), 7, R.mipmap.ic_copy_small));
        }
        if (saveInMenu) {
            menuBeans.add(0, new MenuBean(getString(R.string.save), 10, R.mipmap.ic_save_new));
        } else {
            if (canPlaceOrder) {
                menuBeans.add(new MenuBean(getString(R.string.save_and_order_placing), 8, R.mipmap.ic_placing));
            }
        }

        if (isEditMode && !isCombo) {
            menuBeans.add(new MenuBean(getString(R.string.menu_clear), 9, R.mipmap.ic_clear));
        }

        SelectListPopup<MenuBean> menuPopup = new SelectListPopup<>(this, menuBeans);
        menuPopup.setSelectListener((position, tag) -> onMenuItemClick(position, tag));
        menuPopup.show(this, binding.simpleTextActionBar.getRightImageView());
    }

    private void dialPhone() {
        // If no dialler can handle the intent, the exception becomes a toast.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(R.string.make_call_error);
        }
    }

    /**
     * 添加自定义信息到列表中
     */
    private static void appendAttrContent(List<Map<String, Object>> list, AttrItem attrItem) {
        // Only visible attributes with non-blank content are stored. productAttr2 to productAttr8
        // map to matching history keys; any other key falls back to attr1.
        AttrDefinition attr = (AttrDefinition) attrItem;
        if (attr != null && attr.isVisible() && attr.getContent() != null && !TextUtils.isEmpty(attr.getContent().trim())) {
            String key;
            switch (attr.item.attrKey) {
                case "productAttr2":
                    key = "local.product.attr2";
                    break;
                case "productAttr3":
                    key = "local.product.attr3";
                    break;
                case "productAttr4":
                    key = "local.product.attr4";
                    break;
                case "productAttr5":
                    key = "local.product.attr5";
                    break;
                case "productAttr6":
                    key = "local.product.attr6";
                    break;
                case "productAttr7":
                    key = "local.product.attr7";
                    break;
                case "productAttr8":
                    key = "local.product.attr8";
                    break;
                default:
                    key = "local.product.attr1";
                    break;
            }
            Map<String, Object> map = new HashMap<>();
            map.put(key, attr.getContent());
            list.add(map);
        }
    }

    /**
     * 设置重量单位
     *
     * @param position 选中的下标
     * @param item     选中的项
     */
    private void setWeightUnit(int position, SelectableItem item) {
        // Stores the chosen unit index as weightUnit; the weight text stays as typed.
        binding.tvWeightUnit.setText(item.getTitle());
        product.weightUnit = position;
    }

    private void showClearTextDialog(String tips, EditText editText) {
        // A non-cancelable notice whose button dismisses it and selects the field's text.
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(tips)
                .setButtonText(getString(R.string.guide_know))
                .build(activity);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setClickListener(v -> dismissAndSelectText(oneButtonDialog, editText, v));
        oneButtonDialog.show();
    }

    private void checkMultiSpecChange() {
        // A product that already has status bit 4, or whose spec change was already confirmed,
        // opens the spec screen directly. Otherwise confirming sets isSpecChanged and clears
        // stocks and SKU models before opening it.
        if (isSpecChanged || product.checkProductStatus(4)) {
            openSpecification();
        } else {
            TwoButtonDialog buttonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setContent(getString(R.string.no_spec_to_multi_spec_hint))
                    .setConfirmText(getString(R.string.confirm_change))
                    .setContentGravity(Gravity.START)
                    .build(activity);
            buttonDialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onConfirm(View dialog) {
                    AddProductActivity.setSpecChanged(AddProductActivity.this, true);
                    AddProductActivity.getProduct(AddProductActivity.this).stocks = new ArrayList<>();
                    AddProductActivity.getProduct(AddProductActivity.this).productSkuModels = new ArrayList<>();
                    openSpecification();
                }

                @Override
                public void onCancel(View dialog) {
                }
            });
            buttonDialog.show();
        }
    }

    private static void appendAttrWithKey(List<Map<String, Object>> list, AttrItem attrItem) {
        // Stores visible, non-blank extension attributes under their own key.
        AttrDefinition attr = (AttrDefinition) attrItem;
        if (attr.isVisible() && attr.getContent() != null && !TextUtils.isEmpty(attr.getContent().trim())) {
            Map<String, Object> map = new HashMap<>();
            map.put(attr.getAttrKey(), attr.getContent());
            list.add(map);
        }
    }

    private void openDetailImages(boolean granted, List<String> permissionsGranted, List<String> permissionsDenied) {
        // The result comes back with result code 20007, which replaces detailImageList.
        if (granted) {
            Intent intent = new Intent(activity, AddGraphicDetailsActivity.class);
            intent.putExtra("product_image_list", SerializeUtils.serialize(product.detailImageList));
            startActivityForResult(intent, 20007);
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private static void markCorpSelected(CustomerUnionCorpRes corpRes, Long corpId) {
        // Selects the corp when its id equals the stored id.
        if (corpRes.uniCorpId == corpId) {
            corpRes.selected = true;
        }
    }

    private void openInnerImages(boolean granted, List<String> permissionsGranted, List<String> permissionsDenied) {
        // At most 6 inner images; the result comes back with result code 10020.
        if (granted) {
            Intent intent = new Intent(activity, AddGraphicDetailsActivity.class);
            List<String> innerImageList = product.innerImageList;
            if (innerImageList == null) {
                innerImageList = new ArrayList<>();
            }
            intent.putExtra("product_image_list", SerializeUtils.serialize(innerImageList));
            intent.putExtra("max_image_count", 6);
            intent.putExtra("title_res", R.string.inner_image);
            intent.putExtra("result_code", 10020);
            startActivityForResult(intent, 10020);
        } else {
            showToastRes(R.string.external_storage_error);
        }
    }

    private void showPriceTypeMenu() {
        // Scrolls like the other popups, then offers default or per-spec prices, with the current
        // choice checked from bit 128. The arrow stays marked until the popup is dismissed.
        int[] position = new int[2];
        binding.sjiPriceType.getLocationOnScreen(position);
        int screenHeight = ScreenUtils2.getContentHeight(this);
        if (position[1] > screenHeight / 2) {
            int[] appBarPosition = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarPosition);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.sjiPriceType.getTop() - screenHeight / 2
                    + appBarPosition[1] + binding.appBarLayout.getHeight());
        }
        //根据商品状态判断选中的项
        List<SelectableItem> items = new ArrayList<>();
        if (!product.checkProductStatus(128)) {
            items.add(new CheckableItem(getString(R.string.diff_spec_default_price), true));
            items.add(new CheckableItem(getString(R.string.diff_spec_diff_price), false));
        } else {
            items.add(new CheckableItem(getString(R.string.diff_spec_default_price), false));
            items.add(new CheckableItem(getString(R.string.diff_spec_diff_price), true));
        }
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, items);
        popup.setSelectListener((index, item) -> setProductStatusOption(index, item));
        popup.setDismissListener(() -> resetPriceTypeIcon());
        popup.show(activity, binding.sjiPriceType);
        binding.sjiPriceType.getRightIcon().setSelected(true);
    }

    private void confirmSaveWithEmptyPrice(Product product, int requestCode) {
        // Confirming shows the saving state, uploads and saves; cancelling returns to editing.
        TwoButtonDialog buttonDialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setContent(getString(R.string.price_is_null_hint))
                .setConfirmText(getString(R.string.continue_save))
                .setCancelText(getString(R.string.return_input))
                .build(activity);
        buttonDialog.setCancelable(false);
        buttonDialog.setListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onConfirm(View dialog) {
                showErrorCode(R.string.saving);
                uploadWebMedia(product, requestCode);
            }

            @Override
            public void onCancel(View dialog) {
            }
        });
        buttonDialog.show();
    }

    private void selectCorpIds(CustomerUnionCorpRes item) {
        // Clears the flag, then selects the corp again if its id is stored.
        item.selected = false;
        product.uniCorpIds.stream().forEach(uniCorpId -> markCorpSelected(item, uniCorpId));
    }

    private void openMultiCostDialog() {
        // Guarded by a showing dialog and by a throttle. An empty cache loads the costs first, and
        // a load error shows an empty-list toast.
        if (multiCostDialog != null && multiCostDialog.isShowing()) {
            return;
        }
        if (!helper.tryPass()) {
            return;
        }
        List<CorporationMultiCost> multiCosts = userManager2.getMultiCosts();
        if (multiCosts.isEmpty()) {
            userManager2.loadMultiCosts(new Callback<List<CorporationMultiCost>>() {

                @Override
                public void onSuccess(List<CorporationMultiCost> costVo) {
                    showMultiCostDialog(costVo);
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.product_multi_cost_empty);
                }
            });
        } else {
            showMultiCostDialog(multiCosts);
        }
    }

    private void clearBarcode() {
        // With bit 256 the SKU barcodes are cleared, otherwise the unit barcodes; the scanned
        // barcode and the row text are cleared too.
        if (product != null) {
            if (!product.checkProductStatus(256)) {
                for (Product.Unit unit : product.unitList) {
                    unit.barcodeList.clear();
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.skuBarcodes.clear();
                }
            }
        }
        barcode = null;
        binding.sjiBarcode.setTitle(getString(R.string.barcode));
        binding.sjiBarcode.setSettingText("");
    }

    private void collectSelectedCorp(CustomerUnionCorpRes item) {
        if (item.selected) {
            product.uniCorpIds.add(item.uniCorpId);
        }
    }

    private void openMultiPriceDialog() {
        // Same flow as openMultiCostDialog for multi-prices, with its own throttle.
        if (multiPriceDialog != null && multiPriceDialog.isShowing()) {
            return;
        }
        if (!multiPriceRequestGuard.tryPass()) {
            return;
        }
        List<CorporationMultiPrice> multiPrices = userManager2.getMultiPrices();
        if (multiPrices.isEmpty()) {
            userManager2.loadMultiPrices(new Callback<List<CorporationMultiPrice>>() {
                @Override
                public void onSuccess(List<CorporationMultiPrice> multiPrices) {
                    showMultiPriceDialog(multiPrices);
                }

                @Override
                public void onError(Throwable e) {
                    showToastRes(R.string.multi_price_empty);
                }
            });
        } else {
            showMultiPriceDialog(multiPrices);
        }
    }

    private void resetProduct(boolean reloadData) {
        // false binds a brand-new product; true binds a new product with an entity that holds
        // productId, so its data is filled again. AI candidates are unchecked, and the AI views
        // are refreshed after 1000 ms.
        clearBarcode();
        targetRemark = "";
        hasLoaded = reloadData;
        customAttrAdapter.setSpinnerVisible(false);
        hasBatchChange = false;
        binding.tvReferencePrice.setText("");
        binding.llTfProductName.setVisibility(View.GONE);

        if (!reloadData) {
            if (productSetting != null) {
                bindProduct(DataManager.getInstance().createProduct(), productSetting, null);
            }
        } else {
            ProductEntityVo productEntityVo = new ProductEntityVo();
            productEntityVo.productId = productId;
            bindProduct(DataManager.getInstance().createProduct(), productSetting, productEntityVo);
        }
        if (aiProducts != null && !aiProducts.isEmpty()) {
            for (AiProduct aiProduct : aiProducts) {
                aiProduct.setChecked(false);
            }
        }
        TaskDispatcher.getInstance().scheduleOnMain(() -> updateAiAddViews(), 1000L);
    }

    private void updateSupplyStores(List<CustomerUnionCorpRes> items) {
        // Rebuilds the store ids from the selected items; bit 0x1000 follows whether any store is
        // selected.
        product.uniCorpIds.clear();
        items.stream().forEach(item -> collectSelectedCorp(item));
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));
        if (product.uniCorpIds.isEmpty()) {
            product.productStatus &= (~0x1000L);
        } else {
            product.productStatus |= 0x1000L;
        }
    }

    private void pickImage(boolean isTakingPhotograph, boolean granted, List<String> permissionsGranted, List<String> permissionsDenied) {
        // isPickingImage makes the next onActivityResult handle the picker result. Photos only,
        // with no crop or compression.
        if (granted) {
            isPickingImage = true;
            CameraHelper.getInstance().setMediaType(1);
            CameraHelper.getInstance().setCrop(false);
            CameraHelper.getInstance().setCompress(false);
            CameraHelper.getInstance().open(this, isTakingPhotograph);
        } else {
            ToastUtils.showShortToast(R.string.external_storage_error);
        }
    }

    private void showFixedProportionMenu() {
        // Scrolls like the other popups, then lets the user pick the commission basis.
        int[] position = new int[2];
        binding.llFixedProportion.getLocationOnScreen(position);
        int screenHeight = ScreenUtils2.getContentHeight(this);
        if (position[1] > screenHeight / 2) {
            int[] appBarPosition = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarPosition);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llSalesCommissions.getTop() + binding.llFixedProportion.getTop() - screenHeight / 2
                    + appBarPosition[1] + binding.appBarLayout.getHeight());
        }
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, commissionOptions);
        popup.setSelectListener((index, item) -> applyCommissionToAll(index, item));
        popup.show(activity, binding.llFixedProportion);
    }
    private int priceType;

    public static void launch(Activity activity, long productId, int module, boolean addNext) {
        // Starts the screen for a product id and a module, with the add flag; no result is
        // expected.
        Intent intent = new Intent(activity, AddProductActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("add_product", addNext);
        intent.putExtra("module", module);
        activity.startActivity(intent);
    }

    public static void startWithAiImages(Context context, boolean isAiOrderPlacing, ArrayList<MediaItem> images) {
        // Opens in add mode with no id, and passes the photographed images only when there are
        // some; initData then sets isSaveAndOrder.
        Intent intent = buildIntent(context, -1L, null, true, false, -1, null);
        intent.putExtra("AI_ORDER_PLACING", isAiOrderPlacing);
        if (images != null && !images.isEmpty()) {
            intent.putExtra("AiPhotographImages", SerializeUtils.serialize(images));
        }
        context.startActivity(intent);
    }

    public static Intent buildIntent(Context context, long productId, String barcode, boolean addProduct, boolean isCombo, int module, String productName) {
        // These extras are read back in initData: product id, add flag, combo flag, barcode,
        // module and initial name.
        Intent intent = new Intent(context, AddProductActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("add_product", addProduct);
        intent.putExtra("combo", isCombo);
        intent.putExtra("barcode", barcode);
        intent.putExtra("module", module);
        intent.putExtra("product_name", productName);
        return intent;
    }

    private void autoFillName(HistorySpinnerAdapter spinnerAdapter) {
        // Scrolls to the name, then opens the spinner after 50 ms only when the name is empty,
        // history exists and remembering is on.
        binding.scrollView.scrollTo(0, binding.llName.getTop());

        binding.nameSpinner.setOnItemSelectedListener(
                new ProductNameSpinnerListener(this, spinnerAdapter));

        String name = binding.etProductName.getText().toString();
        if (TextUtils.isEmpty(name) && spinnerAdapter.getCount() > 0 && SpUtil.isRememberLastProduct()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> openNameSpinner(), 50L));
        }
    }

    private void onNameFocusChanged(HistorySpinnerAdapter spinnerAdapter, View view, boolean hasFocus) {
        // Gaining focus schedules autoFillName after 100 ms unless history is being applied.
        // Losing focus asks the server about the name when productFlag 0x200 is set.
        if (hasFocus && !isApplyingHistory()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> autoFillName(spinnerAdapter), 100L));
        } else if (!hasFocus && (productSetting.productFlag & 0x200L) != 0L) {
            presenter.checkProductNameAndNumber(productId2, binding.etProductName.getText().toString().trim(), null);
        }
    }

    private void autoFillNumber(HistorySpinnerAdapter spinnerAdapter) {
        // Works like autoFillName, for the product number.
        binding.scrollView.scrollTo(0, binding.llProductNumber.getTop());

        binding.numberSpinner.setOnItemSelectedListener(
                new ProductNumberSpinnerListener(this, spinnerAdapter));

        String number = binding.etProductNumber.getText().toString();
        if (TextUtils.isEmpty(number) && spinnerAdapter.getCount() > 0 && SpUtil.isRememberLastProduct()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> openNumberSpinner(), 50L));
        }
    }

    private void onNumberFocusChanged(HistorySpinnerAdapter spinnerAdapter, View view, boolean hasFocus) {
        // The number check on focus loss needs productFlag 0x40000.
        if (hasFocus && !isApplyingHistory()) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> autoFillNumber(spinnerAdapter), 100L));
        } else if (!hasFocus && (productSetting.productFlag & 0x40000L) != 0L) {
            presenter.checkProductNameAndNumber(productId2, null,
                    binding.etProductNumber.getText().toString().trim());
        }
    }

    private List<String> getHistoryList(String key) {
        // Keeps only the first five entries; for example eight stored names show five.
        List<String> history = DataManager.getInstance().loadList(key, false);
        return new ArrayList<>(com.annimon.stream.Stream.of(history)
                .filterIndexed((index, item) -> isIndexBelowLimit(index, item)).toList());
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // Selecting appends the subject to the name; deselecting removes every occurrence of it.
        // Example: "RedShoe" with "Red" deselected becomes "Shoe". Returns false.
        String name = binding.etProductName.getText().toString();
        SelectableItem tag = tagAdapter.getItem(position);
        if (tag.getSelected()) {
            tag.setSelected(false);
            if (name.contains(tag.getTitle())) {
                name = name.replace(tag.getTitle(), "");
            }
        } else {
            name = name + tag.getTitle();
            tag.setSelected(true);
        }
        tagAdapter.notifyDataChanged();
        binding.etProductName.setText(name);
        TextInputHelper.moveCursorToEnd(binding.etProductName);
        return false;
    }

    private void setupMultiPriceView(Dialog theDialog) {
        // Recalculates every unit except the last one, then redraws once.
        if (product.unitList.size() > 1) {
            for (int i = 0; i < product.unitList.size() - 1; i++) {
                binding.multiplePriceView.recalcOnUnitRemoved(i);
            }
            binding.multiplePriceView.refreshAdapter();
        }
    }

    private double getWeightValue() {
        // A hidden weight row counts as 0.
        if (binding.llProductWeight.getVisibility() != View.VISIBLE) {
            return 0;
        }
        return NumberUtils.parseDouble(binding.etProductWeight.getText().toString().trim());
    }

    private void onScanClick(View view) {
        // With bit 256 set, the scan icon does nothing here.
        if (product.checkProductStatus(256)) {
            return;
        }
        ScanLauncher.start(this, null);
    }

    private void requestPhotoPermission() {
        // The result goes to openInnerImages.
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.storage())
                .request((success, declined, denied) -> openInnerImages(success, declined, denied));
    }

    private void requestMediaPermission() {
        // The result goes to openDetailImages.
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.storage())
                .request((success, declined, denied) -> openDetailImages(success, declined, denied));
    }

    private void applySellingPoint(int resultCode, Intent intent) {
        // Ignored unless the result is OK and carries data.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        product.sellingPoint = intent.getStringExtra("productRemark");
        binding.sjSellingPoint.setSettingText(product.sellingPoint);
    }

    private void onBarcodeAdded(AddBarcodeDialog dialog, String barcode, Product.Unit unit, int index) {
        // Adds the code to the chosen unit; when extended flag 1 is on, the server also checks for
        // duplicates.
        dialog.dismiss();
        if (BarcodeChecker.addBarcode(index, product.unitList, barcode)) {
            // Only when extended flag 1 is on, the server is asked right away whether another
            // product already has this barcode. The barcode stays in the unit list until saving.
            if (FlagUtils.hasFlag(userManager2.getProductSettingRead().getProductFlagExtend(), 1)) {
                presenter.checkBarcodeDuplicate(product.productId, barcode);
            }
            updateBarcodeRow();
        }
    }

    private String getDefaultUnitName() {
        // Falls back to the dozen string when history is empty or cannot be read.
        String defaultUnit = getString(R.string.dozen);
        try {
            List<String> products = DataManager.getInstance().loadList("local.product.unit", false);
            if (products != null && products.size() > 0) {
                String json = products.get(0);
                Product tempProduct = (Product) JsonHelper.getInstance().fromJson(json, Product.class);
                if (tempProduct.unitList != null && tempProduct.unitList.size() > 0) {
                    defaultUnit = tempProduct.unitList.get(0).unitName;
                }
            }
        } catch (Exception e) {
            isApplyingHistory = false;
            AppLog.logException(e);
        }
        return defaultUnit;
    }

    private String getMultiPriceSummary() {
        // The corp's positive multi-price ids are cached on first use. Returns "" when nothing
        // matches; otherwise a count string, for example a count of 2 for two matches.
        List<ProductMultiPriceModel> productMultiPrice = product.productMultiPrice;
        String summary = "";
        if (productMultiPrice != null && !productMultiPrice.isEmpty()) {
            if (multiPriceIds == null) {
                List<CorporationMultiPrice> multiPrices = userManager2.getMultiPrices();
                if (multiPrices == null || multiPrices.isEmpty()) {
                    return "";
                }
                multiPriceIds = multiPrices.stream().map(CorporationMultiPrice::getMultiPriceId)
                        .filter(id -> isPositive(id))
                        .collect(Collectors.toSet());
            }
            long count = product.productMultiPrice.stream().filter(model -> isSelectedMultiPrice(model)).count();
            if (count > 0L) {
                summary = String.format(getString(R.string.multi_price_filled_count), Long.valueOf(count));
            }
        }
        return summary;
    }

    private void computePriceByRatio(ProductSkuModel sku, Product.Unit unit) {
        // Ratio n writes price slot n-1 of that unit's list in skuUnitPriceMaps, so the slots must
        // be ordered by code. Example: cost 4, price1Ratio 2 and unit ratio 6 give 48.
        if (priceRatioSetting.price1Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(0);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price1Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price2Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(1);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price2Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price3Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(2);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price3Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price4Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(3);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price4Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price5Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(4);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price5Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
        if (priceRatioSetting.price6Ratio != 0) {
            ProductSkuModel.PriceList priceItem = sku.skuUnitPriceMaps.get(unit.unitIndex).get(5);
            priceItem.price = DoubleUtil.roundTo(sku.cost * priceRatioSetting.price6Ratio * unit.unitRatio, priceRatioSetting.numPrecision);
        }
    }

    private void computeLimitPrice(ProductSkuModel sku) {
        // Applies to every unit; then, when salePriceRatio is set, limit = cost × salePriceRatio.
        product.unitList.stream().forEach(unit -> this.computePriceByRatio(sku, unit));
        if (priceRatioSetting.salePriceRatio != 0)
            sku.limitPrice = DoubleUtil.roundTo(sku.cost *
                    priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision);
    }

    private void refreshPriceTypeUi(boolean fromActivityResult) {
        // Without bit 128, SKU price lists are emptied and the product-level rows are shown by
        // permission. With it, SKU values are reset, the map is rebuilt, and the SKU table is
        // shown when permitted.
        if (!product.checkProductStatus(128)) {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                skuModel.priceList = new ArrayList<>();
            }
            binding.sjiPriceType.setSettingText(R.string.diff_spec_default_price);
            binding.multiplePriceView.setPriceAuthority(AuthorityUtils.hasProductPermission(64L) && priceType != 10);

            // 成本价仅有权限并且是金额切开启才选择
            binding.llPurchasePrice.setVisibility((AuthorityUtils.hasProductPermission(32L) && !product.checkProductStatus(2048)
                    && userManager2.getCorporationSetting().checkOpenCostType(4)) ? View.VISIBLE : View.GONE);

            AuthorityUtils.applyVisibility(4, 32L, binding.llCost);

            binding.llLimitedPrice.setVisibility((CorporationManager.getScanSettings().limitPriceEnabled && AuthorityUtils.hasProductPermission(64L)) ? View.VISIBLE : View.GONE);
            if ((productSetting.productFlag & 4L) == 0L &&
                    product.unitList.size() < 2)
                AuthorityUtils.applyVisibility(4, 64L, binding.rvPrice);

            if (!product.checkProductStatus(128) && (userManager2.getProductSettingRead().getProductFlag() & 0x80000L) != 0L &&
                    AuthorityUtils.hasProductPermission(1024L)) {
                binding.llSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                binding.llSalesCommissions.setVisibility(View.GONE);
            }
            binding.llTable.setVisibility(View.GONE);
        } else {
            if (fromActivityResult) {
                showToast("");
            }
            if (isEditMode) {
                // In add mode every SKU restarts at zero with commission type 1; otherwise only
                // models without prices are reset, so loaded values are kept.
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.cost = 0;
                    skuModel.limitPrice = 0;
                    skuModel.salesCommissions = 0;
                    skuModel.purchasePrice = 0;
                    skuModel.salesCommissionsType = 1;
                    skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    if (skuModel.priceList.isEmpty()) {
                        skuModel.cost = 0;
                        skuModel.limitPrice = 0;
                        skuModel.purchasePrice = 0;
                        skuModel.salesCommissions = 0;
                        skuModel.salesCommissionsType = 1;
                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }
                }
            }
            product.initSkuUnitPriceMap();
            binding.sjiPriceType.setSettingText(R.string.diff_spec_diff_price);
            binding.multiplePriceView.setPriceAuthority(false);
            binding.llCost.setVisibility(View.GONE);
            binding.llPurchasePrice.setVisibility(View.GONE);
            binding.llLimitedPrice.setVisibility(View.GONE);
            binding.rvPrice.setVisibility(View.GONE);
            binding.llSalesCommissions.setVisibility(View.GONE);
            boolean hasPurchasePricePermission = AuthorityUtils.hasProductPermission(32L);
            boolean hasMultiPricePermission = AuthorityUtils.hasProductPermission(64L);
            if (!hasPurchasePricePermission && !hasMultiPricePermission) {
                binding.llTable.setVisibility(View.GONE);
            } else {
                binding.llTable.setVisibility(View.VISIBLE);
                refreshSpecTable();
            }
            if (fromActivityResult) {
                // Hides the loading dialog one second later.
                addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::hideKeyboard, 1000L));
            }
        }
        // Both branches end by redrawing unit rows and the multi-price entry.
        binding.multiplePriceView.renderUnitRows(false);
        refreshMultiPriceEntry();
    }

    private void showVolumeUnitMenu() {
        // Lists every unit, with the current volume unit checked.
        int[] coordinate = new int[2];
        binding.llProductVolume.getLocationOnScreen(coordinate);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int height = screenHeight / 2;
        if (coordinate[1] > height) {
            int[] appBarLayoutCoordinate = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLayoutCoordinate);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llProductVolume.getTop() - height + appBarLayoutCoordinate[1] + binding.appBarLayout.getHeight());
        }
        List<SelectableItem> menuList = new ArrayList<>();
        product.unitList.stream().forEach(unit -> addVolumeUnitOption(menuList, unit));
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, menuList);
        popup.setSelectListener((position, item) -> setVolumeUnit(position, item));
        popup.show(activity, binding.llVolume);
    }

    private void showWeightUnitMenu() {
        // Lists every unit, with the current weight unit checked.
        int[] coordinate = new int[2];
        binding.llProductWeight.getLocationOnScreen(coordinate);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int height = screenHeight / 2;
        if (coordinate[1] > height) {
            int[] appBarLayoutCoordinate = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLayoutCoordinate);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llProductWeight.getTop() - height + appBarLayoutCoordinate[1] + binding.appBarLayout.getHeight());
        }
        List<SelectableItem> menuList = new ArrayList<>();
        product.unitList.stream().forEach(unit -> addWeightUnitOption(menuList, unit));
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, menuList);
        popup.setSelectListener((position, item) -> setWeightUnit(position, item));
        popup.show(activity, binding.llProductWeight);
    }

    private void openSpecification() {
        // The spec screen returns with result code 10011, which goes to bindSpecDetails.
        Intent intent = new Intent(activity, SpecificationCategoryActivity.class);
        intent.putExtra("add_product", isEditMode);
        List<ProductSkuModel> productSkuModelSource = new ArrayList<>();
        if (productSkuModelSource.size() > 0) {
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                ProductSkuModel skuModel = new ProductSkuModel();
                skuModel.elements = productSkuModel.elements;
                skuModel.stocks = productSkuModel.stocks;
                productSkuModelSource.add(skuModel);
            }
        }
        intent.putExtra("product_product_skus", SerializeUtils.serialize(productSkuModelSource));
        intent.putExtra("spec", SerializeUtils.serialize(product.specDetailList));
        startActivityForResult(intent, 0);
    }

    private void onSubMaterialClick(BaseQuickAdapter adapter, View view, int position) {
        // Out-of-range positions and null items are ignored.
        if (position < 0 || position >= subAuxiliaryAdapter.getItemCount()) {
            return;
        }
        final SubAccessories accessories = subAuxiliaryAdapter.getItem(position);
        if (accessories == null) {
            return;
        }
        SubAuxiliaryMaterialActivity.Companion.start(activity, accessories.productId, null);
    }

    private void showWeightUnitOptions() {
        // Display unit choices g and kg, with the current one checked.
        int[] coordinate = new int[2];
        binding.llProductWeight.getLocationOnScreen(coordinate);
        int screenHeight = ScreenUtil.getScreenHeight(this);
        int height = screenHeight / 2;
        if (coordinate[1] > height) {
            int[] appBarLayoutCoordinate = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLayoutCoordinate);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0, binding.llSaleInfo.getTop() + binding.llProductWeight.getTop() - height + appBarLayoutCoordinate[1] + binding.appBarLayout.getHeight());
        }
        List<SelectableItem> menuList = new ArrayList<>();
        int weightUnitShow = product.getWeightUnitShow();
        menuList.add(new ListSelectBean("g", weightUnitShow == 0));
        menuList.add(new ListSelectBean("kg", weightUnitShow == 1));
        createSelectPopup(menuList).show(activity, binding.llProductWeight);
    }

    @NonNull
    private SelectListPopup<SelectableItem> createSelectPopup(List<SelectableItem> menuList) {
        // The chosen option goes to selectWeightUnit.
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, menuList);
        popup.setSelectListener((position, item) -> selectWeightUnit(position, item));
        return popup;
    }

    private void setSkuCost(double additionalCost, ProductSkuModel skuModel) {
        // With bit 2048, cost is the SKU's code-999 price plus freight, or 0 when no such price
        // exists. Otherwise it is purchase price plus freight; for example 10 and 0.5 give 10.5.
        double resultCost;
        if (product.checkProductStatus(2048)) {
            ProductSkuModel.PriceList priceItem = skuModel.skuUnitPriceMaps.get(0).stream()
                    .filter(item -> isSpecialPriceType(item)).findAny().orElse(null);
            resultCost = DoubleUtil.roundTo(priceItem == null ? 0.0 : additionalCost + priceItem.price, getScreenWidth());
        } else {
            double baseCost = skuModel.purchasePrice;
            baseCost += additionalCost;
            resultCost = DoubleUtil.roundTo(baseCost, getScreenWidth());
        }
        skuModel.cost = resultCost;
    }

    private static void addMediaToProduct(Product currentProduct, MediaBean mediaItem) {
        // http paths are left for the upload step; local paths become the video or an image.
        String mediaPath = mediaItem.path;
        if (!mediaPath.startsWith("http")) {
            if (mediaItem.video) {
                currentProduct.video = mediaPath;
            } else {
                currentProduct.imageList.add(mediaPath);
            }
        }
    }
    private boolean isCloudReady = false;

    private String getAttrValueByKey(Product product, String key) {
        // Returns "" when the key is absent.
        if (product.attrList != null) {
            for (AttrBean attrBean : product.attrList) {
                if (key.equals(attrBean.getAttrKey())) {
                    return attrBean.getAttrValue();
                }
            }
        }
        return "";
    }

    private void checkPermission(final boolean isRequestPermission) {
        // The album needs media permission; the camera needs media and camera. When something is
        // missing, a dialog explains, and its right button requests the permissions anyway.
        boolean isReadPermission = PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.getMediaPermissions());
        // 要拍照时还需要相机权限
        if (isReadPermission && isRequestPermission
                ? PermissionDialogHelper.hasPermissions(hostActivity, new String[]{Manifest.permission.CAMERA})
                : isReadPermission) {
            requestCameraPermission(isRequestPermission);
        } else {
            ChooseDialog.builder(hostActivity)
                    .setTitleRes(R.string.apply_for_permission)
                    .setMessageRes(R.string.media_permission_hint)
                    .setRightListener(dialog -> onCameraPermissionResult(isRequestPermission, dialog))
                    .setLeftListener(AddProductActivity::ignoreDialog)
                    .buildAndShow();
        }
    }

    private List<Map<String, Object>> buildLocalProductMaps(Product product) {
        // Units are stored when there are several or one named one, stripped of ids, prices and
        // barcodes. An empty single-unit name sets the preference true. The remark is always kept;
        // name, number and attributes only when remembering is on.
        List<Map<String, Object>> productMapList = new ArrayList<>();

        if (product.unitList.size() > 1 || (product.unitList.size() == 1 && !TextUtils.isEmpty(product.unitList.get(0).unitName))) {
            SpUtil.getDefaultPreferences().edit().putBoolean("unit_empty_for_single_unit", false).apply();
            Map<String, Object> localUnitMaps = new HashMap<>();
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

        if ((productSetting.productFlag & 4L) == 0 && TextUtils.isEmpty(product.unitList.get(0).unitName)) {
            SpUtil.getDefaultPreferences().edit().putBoolean("unit_empty_for_single_unit", true).apply();
        }

        if (!TextUtils.isEmpty(product.productRemark)) {
            Map<String, Object> productRemarkMaps = new HashMap<>();
            productRemarkMaps.put("local.product.productRemark", product.productRemark);
            productMapList.add(productRemarkMaps);
        }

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

        Stream.of(customAttrAdapter.getItems()).forEach(attrItem -> appendAttrContent(productMapList, attrItem));

        Stream.of(extensionAttrAdapter.getItems()).forEach(attrItem -> appendAttrWithKey(productMapList, attrItem));

        return productMapList;

    }

    private static void setAttrContent(Product product, AttrItem attr) {
        // Unknown keys write productAttr1.
        AttrDefinition attrDefinition = (AttrDefinition) attr;
        String attrKey = attrDefinition.attr.attrKey;
        switch (attrKey) {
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
        // Without remaining AI quota the limit dialog shows. Otherwise the permission request runs
        // from a usable FragmentActivity.
        if (!isCloudReady) {
            showAiSearchLimitDialog();
            return;
        }

        // The photograph (0) or upload picture (1) event is reported before the activity lookup,
        // so it is counted even when no FragmentActivity is found.
        userManager.getCustomerManager().reportScanEvent(requestImage ? 0 : 1);

        FragmentActivity fragmentActivity = KpActivityManager.getInstance().findUsableFragmentActivity();
        if (fragmentActivity == null) {
            return;
        }

        PermissionRequester.with(fragmentActivity)
                .permissions(PermissionUtils.PermissionGroup.getMediaPermissions())
                .request((allGranted, grantedList, deniedList) -> pickImage(requestImage, allGranted, grantedList, deniedList));
    }


    private String getWeightUnitName() {
        // An out-of-range index goes back to 0 and is stored.
        int weightUnit = product.weightUnit;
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
        // The selected option's index plus one becomes shelfLifeType.
        if (item.getSelected()) {
            product.shelfLifeType = position + 1;
        }
    }

    private void updateUnitName(String unitName) {
        // Renaming unit 0 rewrites every unit label and the ratio title.
        product.unitList.get(0).unitName = unitName;
        binding.etStockNumber.setProduct(product);
        binding.tvWeightUnit.setText(getWeightUnitName());
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));

        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);

        updateSubUnitRatioTitle();
        setOrderThresholdUnit(product.productDefaultUnitIndex);
    }

    private void openRemarkEditor() {
        // Edited with type 77; the result updates sellingPoint.
        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 77);
        intent.putExtra("productRemark", product.sellingPoint);
        ActivityLauncher.forFragmentActivity(this).launch(intent,
            (resultCode, data) -> applySellingPoint(resultCode, data));
    }

    private void showAddProductGuide() {
        // Skipped for AI order placing and outside add mode. The key depends on canPlaceOrder and
        // is set true after showing, so each guide appears once.
        if (isGuideShown || !isEditMode) {
            return;
        }
        if (!SpUtil.getDefaultPreferences().getBoolean(canPlaceOrder ? "guide_add_product_order_placing" : "guide_add_product", false)) {
            com.app.hubert.guide.model.RelativeGuide addProductComponent = new com.app.hubert.guide.model.RelativeGuide(R.layout.layout_of_add_product_guide, Gravity.BOTTOM, -getResources().getDimensionPixelOffset(R.dimen.dp_4)) {
                @Override
                protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
                    super.offsetMargin(marginInfo, viewGroup, view);
                    marginInfo.topMargin = (int) (highLight.getRectF(viewGroup).bottom + padding);
                    marginInfo.leftMargin = com.app.hubert.guide.util.ScreenUtils.getScreenWidth(AddProductActivity.this.hostActivity) - AddProductActivity.this.getResources().getDimensionPixelOffset(R.dimen.dp_220);
                }

                @Override
                protected void onLayoutInflated(View view) {
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText(!canCopy ? R.string.copy_product_hint : R.string.copy_product_hint1);
                    TextView tv_setting_guide_know = view.findViewById(R.id.tv_setting_guide_know);
                    // 提示框自身的点击不做处理
                    view.setOnClickListener(v -> {
                    });
                    tv_setting_guide_know.setOnClickListener(v -> {
                        readGuideController(AddProductActivity.this).remove();
                    });
                    addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> ((com.app.hubert.guide.core.GuideLayout) view.getParent()).setOnClickListener(v -> {
                        readGuideController(AddProductActivity.this).remove();
                    }), 300L));
                }
            };
            com.app.hubert.guide.model.HighlightOptions highlightOptions = new com.app.hubert.guide.model.HighlightOptions.Builder()
                    .setRelativeGuide(addProductComponent)
                    .setOnClickListener(this::dismissGuide)
                    .build();
            guideController = com.app.hubert.guide.NewbieGuide.with(hostActivity).setLabel("add_product_guide")
                    .alwaysShow(true)
                    .anchor(getWindow().getDecorView())
                    .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                            .addHighLightWithOptions(binding.simpleTextActionBar.getRightImageView(), HighLight.Shape.ROUND_RECTANGLE, -getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, highlightOptions))
                    .show();
            SpUtil.getDefaultPreferences().edit().putBoolean(canPlaceOrder ? "guide_add_product_order_placing" : "guide_add_product", true).apply();
        }
    }

    private void showMultiCostDialog(List<CorporationMultiCost> allMultiCost) {
        // A result with adjusted false means no applicable costs and shows a toast.
        if ((multiCostDialog != null && multiCostDialog.isShowing())) {
            return;
        }

        CostUtils.CostResult costResult = CostUtils
            .calculateMultiCost(allMultiCost, product.productMultiCost, product.productCostPrice, getScreenWidth());

        if (!costResult.adjusted) {
            showToastRes(R.string.product_multi_cost_empty);
            return;
        }
        multiCostDialog = new ProductMultiCostDialog(hostActivity, costResult.productMultiCost, getScreenWidth(), AuthorityUtils.canEditCost());
        multiCostDialog.setConfirmListener((productMultiCost, productCostPrice) -> setProductCost(productMultiCost, productCostPrice));
        multiCostDialog.show();
    }

    private void bindProductToViews() {
        // Fills name, category, brand, factory, selling point, number, custom and extension
        // attributes, process, supplier and storage. Values appear in add mode or for enabled
        // attributes.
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
                    if (!isEditMode || attr.attrStatus) {
                        binding.sjBrand.setSettingText(product.productBrand);
                    }
                    break;

                // 厂家
                case "productManufacturer":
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

        // The custom list is shown only when at least one item is visible.
        customAttrAdapter.setData(customAttrList);
        binding.rvCustom.setVisibility(View.GONE);
        for (AttrItem customAttr : customAttrList) {
            if (customAttr.isVisible()) {
                binding.rvCustom.setVisibility(View.VISIBLE);
                break;
            }
        }
        List<AttrItem> extensionAttrList = new ArrayList<>();
        List<CorpAttr> corpAttrList = CorpSettingUtils.getCorpAttrList();
        for (CorpAttr attr : corpAttrList) {
            AttrDefinition attrDefinition = new AttrDefinition(attr);
            attrDefinition.setContent(getAttrValueByKey(product, attr.attrKey));
            extensionAttrList.add(attrDefinition);
        }
        extensionAttrAdapter.setData(extensionAttrList);
        binding.rvExtensionAttr.setVisibility(extensionAttrList.isEmpty() ? View.GONE : View.VISIBLE);

        // Process and supplier rows need a non-combo and minor work orders.
        if (!isCombo && userManager2.getCorpRead().isHasMinorWorkOrder()) {
            binding.sjiProcess.setVisibility(View.VISIBLE);
            binding.sjSupplier.setVisibility(AuthorityUtils.canViewProductSupplier() ? View.VISIBLE : View.GONE);
            binding.sjiProcess.setSettingText(ProductUtils.joinProcessNames(product.processList));
            AttrBean attr = product.getSupplierAttrBean();
            String supplierName = "";
            if (attr != null) {
                supplierName = SupplierFlagUtils.maskText(attr.getAttrValueName(),
                    SupplierFlagUtils.isAttrFlagged(attr), "");
            }
            binding.sjSupplier.setSettingText(supplierName);
        }
        updateStorageLocation();
        // hasChanged is set on the ultimate department, where non-combos get the auxiliary list.
        if (hasChanged) {
            if (!isCombo) {
                initAuxiliaryMaterial();
            }
        }
    }

    private void showBarcodeDialog(String barcode) {
        // With several units the user picks a unit; with one unit the code is added to unit 0
        // directly.
        if (product.unitList.size() > 1) {
            AddBarcodeDialog barcodeDialog = new AddBarcodeDialog(hostActivity);
            barcodeDialog.setUnitSelectListener((unit, index) -> onBarcodeAdded(barcodeDialog, barcode, unit, index));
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
        // An empty list shows a toast; the dialog gets unit names, current multi-prices, product
        // id and weight.
        if ((multiPriceDialog != null && multiPriceDialog.isShowing())) {
            return;
        }

        if (multiPrices == null || multiPrices.isEmpty()) {
            showToastRes(R.string.multi_price_empty);
            return;
        }

        List<String> unitList = new ArrayList<>();
        for (Product.Unit unit : product.unitList) {
            unitList.add(unit.unitName);
        }
        multiPriceDialog = new ProductMultiPriceDialog(hostActivity, unitList, product.productMultiPrice, multiPrices, product.productId, getScreenWidth(), true, getWeightValue());
        multiPriceDialog.setOnConfirmListener(productMultiPrices -> setProductMultiPrice(productMultiPrices));
        multiPriceDialog.show();
    }

    private void setBatchChecked(boolean isChecked) {
        // Only mode 1 has the boxes, and they follow the switch.
        if (batchMode == 1) {
            binding.cbBatchNumber.setChecked(isChecked);
            binding.cbBatchDate.setChecked(isChecked);
            binding.llBatchType.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private void initCloudSwitches() {
        // With cloud and the online switch on, the no-stock switch shows, and cloud flag 0x20000
        // picks which of the other two switches shows.
        boolean hasCloud = CorpSettingUtils.getCorpInfo().isHasCloud();
        boolean isChecked = hasCloud && binding.switchStoreOnline.isChecked();
        boolean isAuto = (CorpSettingUtils.getCorpSettingRead().getCloudStoreFlag() & 0x20000L) != 0;
        binding.switchDisableCloudAutoDown.setVisibility(isChecked && isAuto ? View.VISIBLE : View.GONE);
        binding.switchNoStockCloudSale.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.switchAutoSoldOut.setVisibility(isChecked && !isAuto ? View.VISIBLE : View.GONE);
    }

    private void onProcessResult(int resultCode, Intent data) {
        // A temporary sort of the processes sets bit 0x400000.
        if (resultCode == Activity.RESULT_OK && data != null) {
            product.processList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("selected_process"));
            binding.sjiProcess.setSettingText(ProductUtils.joinProcessNames(product.processList));
            if (data.getBooleanExtra("process_temp_sorted", false)) {
                product.productStatus |= 0x400000L;
            }
        }
    }
    private boolean hasLoaded2 = false;

    private void refreshSpecTable() {
        // Height is 39.5 dp per row plus a header row, capped at six rows. Example: 3 rows give
        // 158 dp; 10 rows give 237 dp.
        List headers;
        List list;
        TableData tableData;
        ViewGroup.LayoutParams layoutParams;

        list = ProductUtils.buildSkuTableRows(product.productSkuModels, getScreenWidth(), 0, product.unitList.get(0).unitRatio,
                product.checkProductStatus(2048), userManager2.getCorpSettingRead().checkOpenCostType(4));
        headers = ProductUtils.buildTableHeadersWithPrice(this, product.specDetailList, true, product.checkProductStatus(2048), userManager2.getCorpSettingRead().checkOpenCostType(4));
        tableData = new TableData<>(getString(R.string.diff_spec_diff_price), list, headers);

        layoutParams = binding.smartTable.getLayoutParams();
        if (list.size() < 5) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = TextInputHelper.dpToPx(this, 39.5f * (list.size() + 1));
        } else {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = TextInputHelper.dpToPx(this, 39.5f * 6);
        }
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(tableData);

        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(AddProductActivity.this::hideKeyboard, 500L));
    }

    private void refreshVolume() {
        // Freight = volume × rate / unit ratio, rounded to 6 places. Example: volume 0.03, rate
        // 100 and ratio 1 give 3.
        double volume = NumberParser.parseDouble(binding.productVolume.etProductLength.getText().toString().trim())
                * NumberParser.parseDouble(binding.productVolume.etProductWidth.getText().toString().trim())
                * NumberParser.parseDouble(binding.productVolume.etProductHeight.getText().toString().trim())
                / 1_000_000;

        binding.tvVolume.setText(getString(R.string.equal_volume_unit, NumberFormatUtils.format(volume, getScreenHeight())));

        if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            // 运费 = 体积 * 运费单价 / 体积单位换算率
            double unitVolumeFreight = volume * NumberParser.parseDouble(binding.etVolumeFreight.getText().toString()) / product.unitList.get(product.volumeUnit).unitRatio;
            unitVolumeFreight = DoubleUtil.roundTo(unitVolumeFreight, 6);
            binding.tvFreightCost.setText(NumberParser.isZeroWithinPrecision(unitVolumeFreight, getScreenWidth()) ? "0" : NumberFormatUtils.format(unitVolumeFreight, getScreenWidth()));

            if (isCostLocked()) {
                return;
            }

            // With the SKU table, each SKU cost is recalculated; otherwise the cost field is
            // rewritten.
            if (binding.llTable.getVisibility() == View.VISIBLE) {
                // 商品有规格表时，需要算每一行的运费
                double finalUnitVolumeFreight1 = unitVolumeFreight;
                product.productSkuModels.stream()
                        .forEach(o -> setSkuCost(finalUnitVolumeFreight1, o));
                if (priceRatioSetting.basePriceCode == 0) {
                    refreshBasePriceSetting();
                }
                refreshSpecTable();
            } else if (binding.multiplePriceView.getVisibility() == View.VISIBLE && product.checkProductStatus(2048)) {
                // Index 6 of unit 0's price list is added to the freight.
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
        // Ignored unless the result is OK with data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        byte[] bytes = data.getByteArrayExtra("selected_storage_location");
        product.locationList = (List) SerializeUtils.deserialize(bytes);
        product.storageLocationIds = ProductUtils.getLocationIds(product.locationList);
        binding.sjiStorageLocation.setSettingText(ProductUtils.joinLocationCodesWithSeparator(product.locationList));
    }

    private void hideAiProducts() {
        // Clears the name and hides the candidates before new photos upload.
        hasBatchChange = false;
        binding.etProductName.setText("");
        binding.llAiProducts.setVisibility(View.GONE);
    }

    /**
     * 刷新多价入口
     */
    private void refreshMultiPriceEntry() {
        // Needs a non-combo, not type 10, no bit 128, permission 64 and corp multi-prices.
        boolean canConfigMultiPrice =
                !isCombo && productType != 10
                        && !product.checkProductStatus(128)
                        && AuthorityUtils.hasProductPermission(64L)
                        && userManager2.hasMultiPrices();
        binding.sjiMultiPrice.setVisibility(canConfigMultiPrice ? View.VISIBLE : View.GONE);
        if (canConfigMultiPrice) {
            binding.sjiMultiPrice.setSettingText(getMultiPriceSummary());
        }
    }

    private void fillProductData(ProductEntityVo productEntityVo) {
        // This only runs in edit mode with a non-null vo. Copying is turned off there, while
        // placing an order stays allowed.
        if (!isEditMode || productEntityVo == null) {
            return;
        }
        setCanCopy(false);
        setCanPlaceOrder(true);

        productId = productEntityVo.productId;
        ProductUtils.fillProductFromVo(product, productEntityVo);

        // 记录当前图片的 OSS key
        existingImagePaths.clear();
        if (productEntityVo.proFileList != null && !productEntityVo.proFileList.isEmpty()) {
            for (ProductEntityVo.ProFileListBean fileListBean : productEntityVo.proFileList) {
                if (!TextUtils.isEmpty(fileListBean.fileOssKey)) {
                    existingImagePaths.add(fileListBean.fileOssKey);
                }
            }
        }
    }

    private void onSupplierResult(int resultCode, Intent data) {
        // Stored as the attribute "woSupplierId".
        if ((resultCode != RESULT_OK) || data == null) {
            return;
        }

        byte[] supplierBytes = data.getByteArrayExtra("supplier");
        Supplier supplier = (Supplier) SerializeUtils.deserialize(supplierBytes);
        if (supplier == null) {
            return;
        }
        if (product.attrList == null) {
            product.attrList = new ArrayList<>();
        }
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
        supplierAttrBean.setAttrValue(String.valueOf(supplier.supplierId));
        supplierAttrBean.setAttrValueName(supplier.getSupplierNameStr(getString(R.string.dot2)));
        binding.sjSupplier.setSettingText(supplierAttrBean.getAttrValueName());
    }

    private void validateAndSave(final int saveAction) {
        // Rejects a missing name, empty or duplicate unit names, a sub unit equal to a unit, and
        // unpaired stocks. Example: units "box" and "box" show a toast.
        if (TextUtils.isEmpty(binding.etProductName.getText().toString().trim())) {
            int msgId = isCombo ? R.string.combo_name_hint : R.string.product_name_hint;
            msgId = productType == 10 ? R.string.auxiliary_material_name_hint : msgId;
            showToastRes(msgId);
            TextInputHelper.moveCursorToEnd(binding.etProductName);
            return;
        }

        if (((productSetting.productFlag & 4L) != 0) && product.unitList.size() > 1 && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
            return;
        }

        Set<String> unitNameSet = new HashSet<>();
        for (Product.Unit unit : product.unitList) {
            unitNameSet.add(unit.unitName);
        }
        if (unitNameSet.size() != product.unitList.size()) {
            showToastRes(R.string.the_units_repeat);
            return;
        }

        String subUnitName = binding.seiSubUnit.getText();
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
        // onSaveCheckResult runs back on the main thread.
        showErrorCode(R.string.saving);
        // 后台组装商品数据，回到主线程处理保存
        addDisposable(Observable.fromCallable(this::buildProductPair)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> onSaveCheckResult(saveAction, pair)));
    }

    private void refreshProductView() {
        String tempStr;
        // An empty minimum order quantity shows for 0.
        if (product.productMoqQty != 0) {
            tempStr = NumberFormatUtils.format(product.productMoqQty, getScreenWidth());
            binding.etOrderQuantityThreshold.setText(tempStr);
        } else {
            binding.etOrderQuantityThreshold.setText("");
        }


        setOrderThresholdUnit(product.productMoqUnitIndex);
        if (isCombo || (productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
            binding.tvOrderQuantityThresholdUnit.setVisibility(View.GONE);
        }
        binding.etOrderQuantityThreshold.setSelectAllOnFocus(true);

        CorpRead corpInfo = CorpSettingUtils.getCorpInfo();
        binding.llOrderQuantityThreshold.setVisibility(corpInfo.isHasCloud() || corpInfo.isFastVersion() ? View.VISIBLE : View.GONE);
        if ((productSetting.productFlag & 1L) == 0) {
            binding.llOrderQuantityThreshold.setVisibility(View.GONE);
        }
        // 开通云店才展示图文详情
        binding.sjiGraphicDetails.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        // 展示内购图
        binding.sjiInnerImage.setVisibility(AuthorityUtils.canViewProductInnerImage() ? View.VISIBLE : View.GONE);

        binding.switchStoreOnline.setOnCheckedChangeListener(null);
        binding.switchStoreOnline.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.switchStoreOnline.setEnabled(AuthorityUtils.hasProductPermission(8L));
        // Add mode without an id defaults online to permission 8.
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
        binding.scRecommendProduct.setOnCheckedChangeListener(null);
        if (product.checkProductStatus(2)) {
            binding.scRecommendProduct.setChecked(true);
            binding.llRecommendProductType.setVisibility(View.VISIBLE);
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
        if (hasChanged) {
            binding.scHalfProduct.setVisibility(View.VISIBLE);
            binding.scHalfProduct.setChecked(product.checkProductStatus(1048576));
        }
    }

    // 规格提示对话框，可跳转到规格列表
    public void showSpecDialog(String params) {
        // Only a non-empty message shows the dialog.
        hideKeyboard();
        if (!TextUtils.isEmpty(params)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setMessage(params)
                    .setPositiveText(getString(R.string.go_clear))
                    .setNegativeText(getString(R.string.cancel))
                    .build(activity);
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
        // Action 2 reopens to copy, action 3 matches for ordering, others go back.
        hideKeyboard();
        forceExit = true;
        showToastRes(R.string.save_succeed);
        setResult(RESULT_OK);

        if (userManager2.getCorpSettingRead().checkOpenCostType(4) && !isCombo) {
            // 记住所选体积单位
            DataManager.getInstance().saveUserObject("local.product.volume_max_unit", product.volumeUnit != 0);
        }
        if (saveAction == 2) {
            start(activity, product.productId, "", true, isCombo, productType == 10 ? 10 : -1);
        } else if (saveAction == 3) {
            // 保存成功后添加匹配信息
            ProductExtend productExtend = new ProductExtend();
            productExtend.matchStatus = 1;
            Product copyProduct = SerializeUtils.deepCopy(product);

            // 如果有规格，productStatus置为4
            if (copyProduct.specDetailList != null && !copyProduct.specDetailList.isEmpty()) {
                copyProduct.productStatus = 4;
            }
            copyProduct.stocks = new ArrayList<>();
            copyProduct.productSkuModels = new ArrayList<>();
            productExtend.product = copyProduct;
            ProductUtils.handleProductMatch(activity, productExtend, barcode, productType,
                    (isFromOrder, isMatched, leftCount, productExtend1) -> openExtendPage(isFromOrder, isMatched, leftCount, productExtend1));
            return;
        }
        onBackPressed();
    }

    public void onBasePriceChanged(String text, int pos) {
        // Acts only for a single unit.
        if (product.unitList == null || product.unitList.size() != 1) {
            return;
        }

        Product.Unit unit = product.unitList.get(0);
        Product.Unit.Price price = unit.priceList.get(pos);
        price.price = NumberParser.parseDouble(text);

        if (customPriceAdapter.getItemAt(pos).priceType.priceTypeCode != priceRatioSetting.basePriceCode) {
            return;
        }

        recalculatePrices(price.price, pos);

        if (priceRatioSetting.salePriceRatio != 0) {
            double calculatePrice = price.price * priceRatioSetting.salePriceRatio;
            binding.etLimitedPrice.setText(NumberFormatUtils.format(calculatePrice, priceRatioSetting.numPrecision));
        }
    }
    private boolean accessoriesLoaded = false;
    private boolean needApplyInitialName = true;
    private String initialName = null;
    private boolean isSaveAndOrder;


    @Override
    public void onUnitNameChanged(Product.Unit unit, String newName) {
        product.unitList.get(0).unitName = newName;

        setOrderThresholdUnit(product.productDefaultUnitIndex);

        // 更新预警单位
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
        // 更新特价单位名称
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新一口价单位名称
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新商品运费单位名称
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新采购价单位名称
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));
        // 更新成本价单位名称
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? ""
                : getString(R.string.unit_format, product.unitList.get(0).unitName));

        // 同时更新库存单位名称
        binding.etStockNumber.setProduct(product);


        if (product.volumeUnit >= product.unitList.size()) {
            product.volumeUnit = 0;
        }
        // 更新体积单位名称
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);

        binding.tvWeightUnit.setText(getWeightUnitName());

    }

    public void showAiProduct(AiProduct aiProduct) {
        // Pending uploads are cleared first.
        userManager.getStockManager().clearPending();

        binding.addImageView.resetImages();

        if (aiProduct != null) {
            this.aiProduct = aiProduct;
            showAiSubjects(aiProduct);

            // 主体图和视频
            List<String> mainList = new ArrayList<>();
            if (!TextUtils.isEmpty(aiProduct.getMainVideo())) {
                mainList.add(aiProduct.getMainVideo());
                binding.addImageView.addImages(product, mainList, true);
            }
            List<String> subList = new ArrayList<>();
            subList.add(aiProduct.getImageUrl());
            if (aiProduct.getImageUrlList() != null && !aiProduct.getImageUrlList().isEmpty()) {
                // Example: with a video, 9 - 1 - 1 = 7 extra images.
                int length = Math.min(aiProduct.getImageUrlList().size(), maxImageCount - mainList.size() - 1);
                if (length > 0) {
                    subList.addAll(aiProduct.getImageUrlList().subList(0, length));
                }
            }
            binding.addImageView.addImages(product, subList, false);

            // 商品详情图
            if (binding.sjiGraphicDetails.getVisibility() == View.VISIBLE) {
                if (this.product.detailImageList != null) {
                    this.product.detailImageList.clear();
                }
                if (aiProduct.getDescription() != null && !aiProduct.getDescription().isEmpty()) {
                    if (this.product.detailImageList == null) {
                        this.product.detailImageList = new ArrayList<>();
                    }
                    this.product.detailImageList.addAll(aiProduct.getDescription());
                }
            }

            // 参考零售价
            binding.tvReferencePrice.setText(String.format("%s%s",
                    getString(R.string.reference_price),
                    aiProduct.getPriceValue()));
            this.product.unitList.get(0).unitName = aiProduct.getUnit();
            binding.multiplePriceView.bindProduct(this.product, false);

            // 货号
            if (binding.llProductNumber.getVisibility() == View.VISIBLE) {
                binding.etProductNumber.setText(aiProduct.getProductCargoNumber());
            }

            // 体积
            binding.tvVolumeUnit.setText(this.product.unitList.get(0).unitName);
            binding.productVolume.etProductLength.setText(aiProduct.getLength() == 0 ? "" : NumberFormatUtils.format(aiProduct.getLength(), 1));
            binding.productVolume.etProductWidth.setText(aiProduct.getWidth() == 0 ? "" : NumberFormatUtils.format(aiProduct.getWidth(), 1));
            binding.productVolume.etProductHeight.setText(aiProduct.getHeight() == 0 ? "" : NumberFormatUtils.format(aiProduct.getHeight(), 1));

            // 重量
            binding.tvWeightUnit.setText(getWeightUnitName());
            binding.etProductWeight.setText(aiProduct.getWeight() == 0 ? "" : NumberFormatUtils.format(aiProduct.getWeight(), getScreenHeight()));

            // 成本价单位
            binding.tvCostUnit.setText(TextUtils.isEmpty(this.product.unitList.get(0).unitName) ? "" :
                    getString(R.string.unit_format, this.product.unitList.get(0).unitName));

            // 规格
            List<Spec> tie = aiProduct.getSpecElementModelList();
            if (tie != null) {
                for (Spec spec : tie) {
                    spec.uploadImage = true;
                }
            }
            bindSpecDetails(tie == null ? new ArrayList<>() : tie);
            aiProduct.setChecked(true);
        } else {
            binding.etProductName.setText("");
        }

    }

    public void refreshAccessories(List<SubAccessories> accessoriesProduct) {
        // The first load only shows the list.
        if (subAuxiliaryAdapter != null) {
            subAuxiliaryAdapter.setNewData(accessoriesProduct);

            if (accessoriesLoaded && !isCostLocked()) {
                double cost = 0;
                if (accessoriesProduct != null && !accessoriesProduct.isEmpty()) {
                    for (SubAccessories subProduct : accessoriesProduct) {
                        double subUnitRatio = subProduct.getUnitRatio();
                        // Example: quantity 2, ratio 1, loss 0.1, price 5 give 11.
                        double costQuantity = DoubleUtil.multiply2(
                                DoubleUtil.multiply2(subProduct.quantity, subUnitRatio),
                                (1 + subProduct.lossRatio)
                        );

                        cost = DoubleUtil.add2(cost, DoubleUtil.multiply2(subProduct.productCostPrice, costQuantity));
                    }
                }
                binding.etCost.setText(NumberFormatUtils.format(cost, getScreenWidth()));
            }
            accessoriesLoaded = true;
        }
    }

    public void refreshComboChildren(List<SubProduct> subProductList) {
        // In add mode prices sum children.
        if (comboChildAdapter != null) {
            comboChildAdapter.setNewData(subProductList);

            if (isEditMode) {
                boolean isClear = subProductList == null || subProductList.isEmpty();

                for (Product.Unit.Price price : product.unitList.get(0).priceList) {
                    price.price = 0;
                    if (!isClear) {
                        for (SubProduct subProduct : subProductList) {
                            for (Product.Unit.Price subPrice : subProduct.priceList) {
                                if (subPrice.priceTypeId == price.priceTypeId) {
                                    price.price = DoubleUtil.add2(price.price, DoubleUtil.multiply2(subPrice.price, subProduct.quantity));
                                    break;
                                }
                            }
                        }
                    }
                }
                refreshPriceItem(-1);
            }

            // 若是拥有商品进货价权限，则显示并计算整个套餐的进货价
            if (AuthorityUtils.hasProductPermission(32L) && !isCostLocked()) {
                double cost = 0;
                if (subProductList != null && !subProductList.isEmpty()) {
                    for (SubProduct subProduct : subProductList) {
                        cost = DoubleUtil.add2(cost, DoubleUtil.multiply2(subProduct.getCostPrice(), subProduct.quantity));
                    }
                }
                binding.llCost.setVisibility(View.VISIBLE);
                binding.etCost.setEnabled(false);
                binding.etCost.setText(NumberFormatUtils.format(cost, getScreenWidth()));
            }
        }
    }

    public void setSkuModels(List<ProductSkuModel> productSkuModels, boolean addFlag) {
        // addFlag true rebuilds the table.
        product.productSkuModels = productSkuModels;
        if (addFlag) {
            product.initSkuUnitPriceMap();
            refreshSpecTable();
        } else {
            updateBarcodeRow();
        }
    }

    public void bindProduct(Product product, ProductSetting setting, ProductEntityVo productEntityVo) {
        // Sets the product, then fills every section.
        hideKeyboard();

        if (entryType == 10 && product.checkProductStatus(1048576)) {
            entryType = -1;
        }

        if (needApplyInitialName && !TextUtils.isEmpty(initialName)) {
            product.productName = initialName;
            needApplyInitialName = false;
        }

        this.product = product;
        if (this.product.productMultiCost == null) {
            this.product.productMultiCost = new ArrayList<>();
        }
        if (this.product.productMultiPrice == null) {
            this.product.productMultiPrice = new ArrayList<>();
        }

        if (null != product.productSkuModels) {
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                if (null == productSkuModel.productMultiCost) {
                    productSkuModel.productMultiCost = new ArrayList<>();
                }
            }
        }
        this.productSetting = setting;
        if (!isCombo) {
            isCombo = this.product.checkProductStatus(64);
        }
        // 复制商品时清理商品数据，新增时按设置决定同步状态
        if (isEditMode && productId2 != -1) {
            ProductUtils.clearProductForCopy(this.product);
        } else if (isEditMode) {
            this.product.syncStatus = !isCombo && (productSetting.showFlag & 1) != 0;
        }

        if (!this.product.checkProductStatus(128)
                && this.product.salesCommissionsType == 0) {
            this.product.salesCommissionsType = 1;
        } else if (this.product.checkProductStatus(128)
                && !isEditMode
                && !this.product.productSkuModels.isEmpty()
                && this.product.productSkuModels.get(0).salesCommissionsType == 0) {
            for (ProductSkuModel skuModel : this.product.productSkuModels) {
                skuModel.salesCommissionsType = 1;
            }
        }

        if (entryType == 10) {
            binding.simpleTextActionBar.setTitle(isEditMode ? R.string.add_auxiliary_material : R.string.edit_auxiliary_material);
        } else if (isCombo) {
            binding.simpleTextActionBar.setTitle(isEditMode ? R.string.add_combo : R.string.edit_combo);
        } else {
            binding.simpleTextActionBar.setTitle(isEditMode ? R.string.add_product : R.string.edit_product);
        }
        binding.simpleTextActionBar.setRightOnClickListener(this::onMoreMenuEvent);

        // Combos can be copied only when product flag bit 0x1000 is set.
        if (isCombo && (userManager2.getProductSettingRead().getProductFlag() & 0x1000L) == 0) {
            setCanCopy(false);
        } else {
            setCanCopy(true);
        }

        fillProductData(productEntityVo);

        if (!canPlaceOrder && entryType == 2) {
            setCanPlaceOrder(true);
        }
        // The sale screen is looked up directly, or one step further down when the scan screen is
        // near the top. In both cases order placing or copying is allowed only while its shopping
        // cart is showing.
        if (!canPlaceOrder && entryType == 1) {
            Activity saleActivity = KpActivityManager.getInstance().findActivityFromTop(2, SaleActivity.class);
            Activity qrCodeActivity = KpActivityManager.getInstance().findActivityFromTop(2, QRCodeActivity.class);
            Activity saleActivityOne = KpActivityManager.getInstance().findActivityFromTop(3, SaleActivity.class);
            if (saleActivity != null) {
                if (((SaleActivity) saleActivity).isShoppingCartShowing()) {
                    setCanPlaceOrder(true);
                }
            } else if (qrCodeActivity != null && saleActivityOne != null && ((SaleActivity) saleActivityOne).isShoppingCartShowing()) {
                setCanCopy(true);
            }
        }

        if (canPlaceOrder) {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            binding.tvConfirm.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_round_4dp_stroke_a3a3a3));
        }

        if (this.product == null) {
            forceFinish();
            return;
        }

        if (isCombo) {
            userManager.getCustomerManager().setComboSubProducts(this.product.subProducts);
        }

        if (isEditMode && (setting.productFlag & 4L) != 0) {
            Product.Unit unit = this.product.unitList.get(0);
            if (TextUtils.isEmpty(unit.unitName)) {
                unit.unitIndex = 0;
                unit.unitName = getDefaultUnitName();
            }
        }

        //增加单位 多价格列表
        if (this.product.unitList.size() == 1 && this.product.unitList.get(0).priceList.isEmpty()) {
            for (ProductSetting.PriceType priceType : setting.priceTypeList) {
                Product.Unit.Price price = DataManager.getInstance().createUnitPrice(0, priceType.priceTypeName,
                        0D, priceType.priceTypeId, priceType.priceTypeCode);
                this.product.unitList.get(0).priceList.add(price);
            }
        }

        if (!TextUtils.isEmpty(barcode)) {
            boolean exist = false;
            for (Product.Unit unit : this.product.unitList) {
                for (Barcode item : unit.barcodeList) {
                    if (item.barcodeValue.equals(barcode)) {
                        exist = true;
                        break;
                    }
                }
            }
            if (!exist) {
                Barcode barcodeObj = new Barcode();
                barcodeObj.unitIndex = 0;
                barcodeObj.barcodeValue = barcode;
                this.product.unitList.get(0).barcodeList.add(barcodeObj);
            }
        }

        batchMode = setting.getBatchSettingStatus();

        binding.addImageView.getImageBeanList().clear();
        binding.addImageView.addImages(this.product, null, false);
        //加载商品信息到界面
        bindProductToViews();
        updateViews(productEntityVo);
        //库存处理
        refreshStockInfo();
        //刷新页面
        refreshProductView();

        initCostWatcher();

        // 辅料隐藏对外售卖相关的选项
        if (entryType == 10) {
            binding.llSpec.setVisibility(View.GONE);
            binding.llBatch.setVisibility(View.GONE);

            binding.llOrderQuantityThreshold.setVisibility(View.GONE);
            binding.switchStoreOnline.setVisibility(View.GONE);
            binding.switchDisableCloudAutoDown.setVisibility(View.GONE);
            binding.switchNoStockCloudSale.setVisibility(View.GONE);
            binding.switchAutoSoldOut.setVisibility(View.GONE);
            binding.llRecommendProduct.setVisibility(View.GONE);
            binding.sjiCloudBuyPermission.setVisibility(View.GONE);
            binding.scAllowSync.setVisibility(View.GONE);
            binding.sjiGraphicDetails.setVisibility(View.GONE);
            binding.sjiInnerImage.setVisibility(View.GONE);
            binding.llSpecialPrice.setVisibility(View.GONE);
            binding.llAiAdd.setVisibility(View.GONE);
            binding.llAiProducts.setVisibility(View.GONE);
            binding.sjiProcess.setVisibility(View.GONE);
            binding.sjSupplier.setVisibility(View.GONE);

            binding.scHalfProduct.setVisibility(View.GONE);
            binding.llLimitedPrice.setVisibility(View.GONE);
            binding.llSalesCommissions.setVisibility(View.GONE);
            binding.sjiSupplyOtherStore.setVisibility(View.GONE);
        }

        if (isSaveAndOrder) {
            isSaveAndOrder = false;
            binding.tvSaveNew.setText(R.string.save_and_order_placing);
            presenter.loadProductExtend();
        }

        showAddProductGuide();
    }

    public void onImageUploadError(int code) {
        // Stops loading and shows the error.
        showToastRes(code);
        if (null != binding) {
            binding.addImageView.setLoading(false);
        }
        hideKeyboard();
    }


    public void onImagesSelected(List<String> imageList, boolean addVideo) {
        if (null != binding) {
            binding.addImageView.addImages(product, imageList, addVideo);
        }
        hideKeyboard();
    }
    private boolean hasScanButton = false;

    private int pageType;

    private String pendingRemark = "";

    public void onSkuModelAction(String action) {
        // Each action opens its screen.
        switch (action) {
            case "local.big_data.sku_model.to_table_full": {
                Intent intent = new Intent(this, TableFullActivity.class);
                intent.putExtra("product", product.productStatus);
                intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                if (CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    double freightCost = NumberUtils.parseDouble(binding.productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductHeight.getText().toString().trim()) / 1E06
                            * NumberUtils.parseDouble(binding.etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freightCost / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;
            }
            case "local.big_data.sku_model.to_sku_price_edit": {
                Intent intent = SkuPriceEditActivity.newIntent(this, SerializeUtils.serialize(product.unitList), SerializeUtils.serialize(product.specDetailList), 66, product.productStatus);
                if (CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    double freightCost = NumberUtils.parseDouble(binding.productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductHeight.getText().toString().trim()) / 1E06
                            * NumberUtils.parseDouble(binding.etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freightCost / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;
            }
            case "local.big_data.sku_model.to_barcode": {
                if ((productSetting.productFlag & 4L) != 0L && product.unitList.size() > 1
                        && binding.multiplePriceView.checkUnitNameEmpty(com.cytatix.operator.R.string.unit_name_hint1)) {
                    return;
                }
                startActivityForResult(BarcodeActivity.createIntent(activity, product.unitList, product.specDetailList, product.productStatus, product.productId), 0);
                break;
            }
            case "local.big_data.sku_model.to_storage_location":
                startActivityForResult(SkuStorageLocationActivity.newIntent(this, product.specDetailList), 0);
                break;
            case "local.big_data.sku_model.to_product_no": {
                Intent intent = new Intent(activity, ActivitySpecificationNo.class);
                intent.putExtra("product_id", product.productId);
                intent.putExtra("productNo", binding.etProductNumber.getText().toString().trim());
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                ActivityLauncher.with(activity).startForResult(intent, this::handleSkuModelResult);
                break;
            }
            default:
                break;
        }
    }

    public void showAiSearchLimitDialog() {
        // The right button dials.
        NewTwoButtonDialog dialog = new NewTwoButtonDialog.Builder()
                .setTitle(getString(com.cytatix.operator.R.string.ai_search_out_of_limit))
                .setContent(getString(com.cytatix.operator.R.string.ai_search_out_of_limit_desc))
                .setRightText(getString(com.cytatix.operator.R.string.contact_customer_service))
                .setIconRes(com.cytatix.operator.R.mipmap.ic_call).build(activity);
        dialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                dialPhone();
            }
        });
        dialog.show();
    }

    public boolean checkStock() {
        // True unless all stocks are zero.
        if (NumberUtils.isZeroWithinPrecision(product.productStock, getScreenHeight()) && NumberUtils.isZeroWithinPrecision(product.auxiliaryStock, getScreenHeight())) {
            return Stream.of(product.productSkuModels).anyMatch(this::hasStock);
        }
        return true;
    }

    public void forceFinish() {
        // Leaves without confirmation.
        hideLoading();
        forceExit = true;
        onBackPressed();
    }

    /**
     * Sets watchers and click listeners.
     */
    @Override
    protected void onBindingReady() {
        binding.sjiBarcode.getRightIcon().setOnClickListener(this::onScanClick);
        proportionWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString().trim()) > 100)
                    showToastRes(com.cytatix.operator.R.string.fixed_proportion_hint);
            }
        };
        addLeadingZeroFilter(binding.etExpiration);
        binding.seiSubUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Order matters here. The model name is updated first, then the label and the
                // sub-unit ratio and stock rows, and only then is the product pushed to the stock
                // view, so each step reads the new name.
                getProduct(AddProductActivity.this).auxiliaryUnitName = s.toString();
                binding.tvSubUnit.setText(getProduct(AddProductActivity.this).auxiliaryUnitName);
                updateSubUnitRatioVisibility();
                updateSubUnitStockVisibility();
                binding.etStockNumber.setProduct(getProduct(AddProductActivity.this));
                if (TextUtils.isEmpty(getProduct(AddProductActivity.this).auxiliaryUnitName) && !NumberUtils.isZeroWithinPrecision(getProduct(AddProductActivity.this).auxiliaryStock, getScreenHeight())) {
                    ToastUtils.showLongToast(com.cytatix.operator.R.string.sub_unit_stock_clear_hint);
                }
            }
        });
        binding.etSubUnitRatio.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getProduct(AddProductActivity.this).setAuxiliaryUnitRatio(s.toString().replace(",", ""));
            }
        });
        binding.etSubUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getProduct(AddProductActivity.this).updateAuxiliaryStock(NumberUtils.parseDouble(s.toString()));
            }
        });

        setOnClickListeners(binding.sjiGraphicDetails,
                binding.sjiInnerImage,
                binding.sjiSpecification,
                binding.sjCategory,
                binding.sjiBarcode,
                binding.ivHistoryProductRemark,
                binding.tvSaveAndCopy,
                binding.tvConfirm,
                binding.etStockNumber,
                MultiplePriceGridviewBinding.bind(binding.getRoot()).lUnitTitle,
                binding.delAiCopyHint,
                binding.llNewProduct,
                binding.llHotProduct,
                binding.llPromotionProduct,
                binding.tvSaveAndPlacing,
                binding.ivScanChildProduct,
                binding.ivAddChildProduct,
                binding.sjiPriceType,
                binding.tvLookChange,
                binding.ivFull,
                binding.tvPriceType,
                binding.ivPriceType,
                binding.cbFixedAmount,
                binding.cbFixedProportion,
                binding.llBatchNumber,
                binding.llBatchDate,
                binding.ivExpirationUnit,
                binding.tvExpirationUnit,
                binding.ivDeductionHint,
                binding.tvInventoryDeduction,
                binding.ivInventoryDeduction,
                binding.sjBrand,
                binding.sjFactory,
                binding.sjiSupplyOtherStore,
                binding.ivSpecialPrice,
                binding.sjiCloudBuyPermission,
                binding.tvVolumeUnit,
                binding.ivVolumeUnit,
                binding.llFreightCost,
                binding.llCost,
                binding.viewCostUp,
                binding.sjSellingPoint,
                binding.sjiSpecificationNo,
                binding.clAboutAi,
                binding.ibScan,
                binding.ibAlbum,
                binding.ibCamera,
                binding.tvAiProducts,
                binding.tvSaveNew,
                binding.tvClear,
                binding.ivCancelTfProductName,
                binding.sjiProcess,
                binding.sjSupplier,
                binding.sjiStorageLocation,
                binding.ivAddAuxiliaryMaterial,
                binding.ivScanAuxiliaryMaterial,
                binding.tvWeightUnitShow,
                binding.ivWeightUnitShow,
                binding.tvWeightUnit,
                binding.ivWeightUnit,
                binding.sjiMultiPrice);
    }

    @Override
    public void onScanResult(String barcode) {
        // Empty codes show a toast.
        AppLog.logInfo("kpdev-AddProduct", " 扫码结果处理中");
        pendingRemark = barcode;
        if (TextUtils.isEmpty(barcode)) {
            showToastRes(com.cytatix.operator.R.string.code_is_empty);
            return;
        }
        if (product == null) return;
        if (product.checkProductStatus(256)) {
            return;
        }
        if (overwriteConfirmDialog != null && overwriteConfirmDialog.isShowing()) {
            return;
        }
        if (isEditMode && !isCombo && hasScanButton && pendingEntity == null) {
            presenter.searchProduct(barcode, -1L);
        } else {
            showBarcodeDialog(barcode);
        }
    }

    /**
     * Sets limits, filters and adapters.
     */
    @Override
    protected void initView() {
        if (pageType == 10) {
            binding.simpleTextActionBar.setTitle(isEditMode ? com.cytatix.operator.R.string.add_auxiliary_material : com.cytatix.operator.R.string.edit_auxiliary_material);
            binding.tvProductName.setText(com.cytatix.operator.R.string.auxiliary_material_name1);
            binding.etProductName.setHint(com.cytatix.operator.R.string.auxiliary_material_name1);
        }

        TextInputHelper.limitInputLengthWithMessage(binding.etProductName, 200, getString(com.cytatix.operator.R.string.word_number_hint, 200));
        TextInputHelper.limitInputLengthWithMessage(binding.etProductNumber, 40, getString(com.cytatix.operator.R.string.word_number_hint, 40));
        TextInputHelper.addLengthLimitWatcher(binding.seiUnit.getEditText(), 6, getString(com.cytatix.operator.R.string.word_single_number_hint, 6), this::updateUnitName);
        TextInputHelper.limitInputLengthWithMessage(binding.seiSubUnit.getEditText(), 6, getString(com.cytatix.operator.R.string.word_single_number_hint, 6));
        TextInputHelper.limitInputLength(binding.etExpiration, 8);
        TextInputHelper.limitInputLength(binding.etRemark, 250);
        TextInputHelper.limitInputLength(binding.etDetailText, 200);

        TextInputHelper.setDecimalInputFilter(binding.etVolumeFreight, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etPurchasePrice, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etCost, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etLimitedPrice, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etFixedAmount, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etFixedProportion, 8, 2);
        TextInputHelper.setDecimalInputFilter(binding.etSubUnitStock, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(binding.etStockWarning, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(binding.etOrderQuantityThreshold, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(binding.etProductWeight, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.productVolume.etProductLength, 4, 1);
        TextInputHelper.setDecimalInputFilter(binding.productVolume.etProductWidth, 4, 1);
        TextInputHelper.setDecimalInputFilter(binding.productVolume.etProductHeight, 4, 1);
        TextInputHelper.setDecimalInputFilter(binding.etSubUnitRatio, 8, getScreenHeight());

        // On handheld devices with hardware keys (the feature flag) these fields take no soft
        // keyboard. The decimal filters above always apply.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            setupEditTexts(
                    binding.productVolume.etProductLength,
                    binding.productVolume.etProductWidth,
                    binding.productVolume.etProductHeight,
                    binding.etProductWeight,
                    binding.etExpiration,
                    binding.etVolumeFreight,
                    binding.etPurchasePrice,
                    binding.etCost,
                    binding.etLimitedPrice,
                    binding.etFixedAmount,
                    binding.etFixedProportion,
                    binding.etStockWarning,
                    binding.etOrderQuantityThreshold
            );
        }

        binding.addImageView.setupRecyclerView(activity);
        initSpinners();

        customAttrAdapter = new CustomAttrAdapter();
        customAttrAdapter.setActivity(this);
        customAttrAdapter.setScrollView(binding.scrollView);
        customAttrAdapter.setRecyclerView(binding.rvCustom);
        binding.rvCustom.setAdapter(customAttrAdapter);

        extensionAttrAdapter = new CustomAttrAdapter();
        extensionAttrAdapter.setActivity(this);
        extensionAttrAdapter.setScrollView(binding.scrollView);
        extensionAttrAdapter.setRecyclerView(binding.rvExtensionAttr);
        binding.rvExtensionAttr.setAdapter(extensionAttrAdapter);

        customPriceAdapter = new CustomPriceAdapter();
        customPriceAdapter.setPriceColumn(getScreenWidth());
        customPriceAdapter.setActivity(this);
        binding.rvPrice.setAdapter(customPriceAdapter);
        binding.etStockNumber.setQtyScale(getScreenHeight());

        binding.multiplePriceView.setPrecision(getScreenWidth(), getScreenHeight(), userManager2.getCorpSettingRead().getUnitNumber());
        binding.multiplePriceView.setOnMultiplePriceViewListener(this);
        initSmartTable();
        initTabLayout();
        AuthorityUtils.applyVisibility(4, 512L, binding.llRemark);

        presenter.loadPriceRatioSetting();
        updateAiAddViews();
    }
    /**
     * 体积最大单位显示启用，true=默认显示最大单位 false=默认显示基础单位
     */
    private boolean volumeMaxUnitEnabled = true;
    /**
     * 判断是从哪跳转过来的
     */
    private int moduleId;
    /**
     * 保存标志
     */
    private boolean isSaved;
    private boolean isSubmitting;
    private boolean hasAlbumButtons = false;

    /**
     * Dismisses the AI hint.
     */
    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        if (aiHintDialog != null && aiHintDialog.isShowing()) {
            aiHintDialog.dismiss();
        }
    }

    /**
     * Reads flags and extras.
     */
    @Override
    protected void initData() {
        hasChanged = CorpSettingUtils.isUltimateDepartment();
        // Each feature is one bit of the corp setting's department flag: the scan button, the
        // album and AI options. A non-zero masked value means the feature is on.
        hasScanButton = (userManager2.getCorpSettingRead().getDepartmentFlag() & 0x1000L) != 0L;
        hasAlbumButtons = (userManager2.getCorpSettingRead().getDepartmentFlag() & 0x200000L) != 0L;
        aiSelectable = (userManager2.getCorpSettingRead().getDepartmentFlag() & 0x400000L) != 0L;
        Intent intent = getIntent();
        productId2 = intent.getLongExtra("product_id", -1L);
        barcode = intent.getStringExtra("barcode");
        isEditMode = intent.getBooleanExtra("add_product", true);
        initialName = intent.getStringExtra("product_name");
        isCombo = intent.getBooleanExtra("combo", false);
        moduleId = intent.getIntExtra("module", -1);
        isGuideShown = intent.getBooleanExtra("AI_ORDER_PLACING", false);
        if (isGuideShown) {
            isSaveAndOrder = true;
            byte[] selectedImageBytes = intent.getByteArrayExtra("AiPhotographImages");
            selectedMedia = (ArrayList<MediaItem>) SerializeUtils.deserialize(selectedImageBytes);
        }
        if (!permissionHelper.isModuleFlag1Enabled()) {
            tabTitles = new String[]{getString(R.string.base_info), getString(R.string.sale_info), getString(R.string.other_info)};
        } else {
            tabTitles = new String[]{getString(R.string.base_info), getString(R.string.sale_info), getString(R.string.stock_info), getString(R.string.other_info)};
        }
        commissionOptions = new ArrayList<>();
        commissionOptions.add(new SimpleSelectableItem(getString(R.string.sale_price), false));
        commissionOptions.add(new SimpleSelectableItem(getString(R.string.profit), false));

        expirationOptions = new ArrayList<>();
        expirationOptions.add(new SimpleSelectableItem(getString(R.string.day_), false));
        expirationOptions.add(new SimpleSelectableItem(getString(R.string.month), false));
        expirationOptions.add(new SimpleSelectableItem(getString(R.string.year), false));

        deductionOptions = new ArrayList<>();
        deductionOptions.add(new SimpleSelectableItem(getString(R.string.combine_deduction_by_create), false));
        deductionOptions.add(new SimpleSelectableItem(getString(R.string.combine_deduction_by_sale), false));

        // 体积单位
        volumeMaxUnitEnabled = Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.product.volume_max_unit", "true"));

        presenter.setSkuMode(isEditMode);
    }

    public void showCloudBuyPermission(List<CustomerRelaType> customerRelaTypeList) {
        // Status 1 selects all.
        if (product.customerStatus == 1) {
            customerRelaTypeList.stream().forEach(customerRelaType -> {
                selectRelaType(customerRelaType);
            });
        } else {
            customerRelaTypeList.stream().forEach(customerRelaType -> {
                resetCustomerSelection(customerRelaType);
            });
        }
        cloudBuyDialog = new MultipleChoiceDialog<>(hostActivity, getString(R.string.set_cloud_buy_permission), customerRelaTypeList, getString(R.string.all_customer));
        cloudBuyDialog.setOnResultCallback(this::updateCustomerPermission);
        cloudBuyDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (product == null) return;
        if (data != null) {
            if (isPickingImage) {
                isPickingImage = false;
                if (resultCode == 1004) {
                    hideAiProducts();
                    ArrayList<MediaItem> selectedMediaInGuide = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                    if (selectedMediaInGuide != null && !selectedMediaInGuide.isEmpty()) {
                        selectedMedia = selectedMediaInGuide;
                        presenter.uploadImagesToOss(selectedMediaInGuide, true, null);
                    }
                }
                return;
            }
            switch (resultCode) {
                case 1004:
                    if (requestCode == 1) {
                        ArrayList<MediaItem> selectedMediaInPick = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                        if (selectedMediaInPick != null && !selectedMediaInPick.isEmpty()) {
                            // 判断是图片还是视频
                            if (!selectedMediaInPick.get(0).mimeType.contains("video/")) {
                                // 上传图片
                                binding.addImageView.setLoading(true);
                                presenter.uploadMediaFiles(selectedMediaInPick);
                            } else {
                                // 视频先压缩,再上传
                                showToast(getString(R.string.compress));
                                presenter.processMediaSelection(selectedMediaInPick);
                            }
                        } else {
                            onImageUploadError(R.string.add_product_image_error3);
                        }
                    }
                    break;
                case 2008:
                    List chooseCategoryNames = (List) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category"));
                    if (product != null) {
                        product.categoryList.clear();
                        if (chooseCategoryNames != null && !chooseCategoryNames.isEmpty()) {
                            product.categoryList.addAll(chooseCategoryNames);
                            binding.sjCategory.setSettingText(TextUtils.join(",", product.categoryList));
                        } else {
                            binding.sjCategory.setSettingText("");
                        }
                    }
                    break;
                case 10011:
                    byte[] specBytes = data.getByteArrayExtra("spec");
                    List specDetailList = (List) SerializeUtils.deserialize(specBytes);
                    bindSpecDetails(specDetailList);
                    break;
                case 10020:
                    product.innerImageList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_image_list"));
                    break;
                case 20009:
                    Product stockProduct = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    if (stockProduct != null) {
                        stockProduct.productSkuModels = product.productSkuModels;
                        product = stockProduct;
                    }
                    binding.etStockNumber.setProduct(product);
                    break;
                case 20003:
                    binding.addImageView.setImageBeanList((List) data.getSerializableExtra("imagePath"));
                    break;
                case 20004:
                    product.productStatus = data.getLongExtra("product_status", product.productStatus);
                    if (!product.checkProductStatus(256)) {
                        try {
                            product.unitList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                            updateBarcodeRow();
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLog.logException(e);
                        }
                    } else {
                        presenter.loadProductSkus("local.big_data.sku_model.to_add_product", false);
                    }
                    break;
                case 20005:
                    product.unitList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                    refreshPriceItem(data.getIntExtra("selected_position", -1));
                    break;
                case 20006:
                    product = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    updateBarcodeRow();
                    refreshPriceItem(-1);
                    setOrderThresholdUnit(product.productDefaultUnitIndex);
                    // 更新库存预警计量单位
                    binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
                    // 更新限价单位
                    binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 更新定额单位
                    binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 更新商品体积单位
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
                    // 更新商品运费单位
                    binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 采购价计量单位
                    binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 成本计量单位
                    binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    // 重量单位
                    binding.tvWeightUnit.setText(getWeightUnitName());
                    binding.etStockNumber.setProduct(product);
                    break;
                case 20007:
                    product.detailImageList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_image_list"));
                    break;
                default:
                    break;
            }
        } else if (resultCode == 10016) {
            presenter.loadProductSkus("local.big_data.sku_model.to_add_product", true);
        } else if (resultCode == 10019) {
            presenter.loadProductSkus("local.big_data.sku_model.to_add_product", false);
            binding.sjiStorageLocation.setSettingText(R.string.sku_storage_location);
        } else if (isPickingImage) {
            isPickingImage = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (!forceExit) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setContent(getString(isEditMode ? (isCombo ? R.string.cancel_add_combo : R.string.cancel_add_product) :
                            (isCombo ? R.string.cancel_edit_combo : R.string.cancel_edit_product)))
                    .build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    AddProductActivity.writeModified(AddProductActivity.this, true);
                    forceExit = true;
                    userManager.getStockManager().clearPending();
                    AddProductActivity.this.onBackPressed();
                }

                @Override
                public void onCancel(View view) {
                }
            });
            dialog.show();
            return;
        } else {
            if (!isSaved) {
                List<MediaBean> temp = binding.addImageView.getWebPhotos();
                HashMap<Object, String> map = new HashMap<>();
                for (MediaBean mediaBean : temp) {
                    if (!mediaBean.checked) {
                        map.put(mediaBean.path, mediaBean.video ? "product_video" : "product_img_origin");
                    }
                }
                hasBatchChange = !map.isEmpty();
                markChangedSections();
                userManager.getStockManager().startUploadAsync();
            }
            if (isCombo) {
                userManager.getCustomerManager().clearCombo();
            }
            // The customer list is refreshed on exit only on the ultimate edition and when the page
            // was not opened from module 10.
            if (hasChanged && moduleId != 10) {
                userManager.getSaleManager().refreshCustomers();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_store_online) {
            initCloudSwitches();
        } else if (buttonView.getId() == R.id.sc_recommend_product) {
            binding.llRecommendProductType.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() && isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                binding.cbNewProduct.setChecked(false);
                binding.cbHotProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
            } else {
                binding.cbNewProduct.setChecked(true);
            }
        } else if (buttonView.getId() == R.id.sc_batch) {
            updateStockNumberVisibility();
            updateSubUnitStockVisibility();
            // 选择批次管理
            if (isChecked && !isEditMode) {
                if ((product.batchStatus & 1L) == 0L) {
                    presenter.loadCombineSkus(productId2, false);
                    return;
                }
            } else if (!isChecked && !isEditMode) {
                if ((product.batchStatus & 1L) != 0L) {
                    // Turning batch off with bit 0 set asks for confirmation first, but only when
                    // checkStock() is true.
                    if (checkStock()) {
                        showBatchCloseDialog(true);
                        return;
                    }
                }
            }

            setBatchChecked(isChecked);
        }
    }
    private int entranceType;

    /**
     * The confirm key saves.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceUtils.FeatureFlags.isFeatureEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            validateAndSave(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onNewIntent(Intent intent) {
        // Reinitialises.
        super.onNewIntent(intent);
        initData();
        initView();
    }

    @Override public void onClick(View v) {
        // Routes each click.
        switch (v.getId()) {
            case R.id.ll_batch_date:
                if (binding.cbBatchDate.isChecked() && !isEditMode && (product.batchStatus & 4L) != 0 && checkStock()) {
                    if (binding.cbBatchNumber.isChecked()) {
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(
                                getString(R.string.batch_number_date_hint)).build(activity);
                        twoButtonDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
                            @Override public void onLeftClick(View view) {
                            }

                            @Override public void onRightClick(View view) {
                                binding.cbBatchDate.setChecked(false);
                            }
                        });
                        twoButtonDialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                } else {
                    binding.cbBatchDate.setChecked(!binding.cbBatchDate.isChecked());
                    if (batchMode == 1 && !binding.cbBatchNumber.isChecked() && !binding.cbBatchDate.isChecked()) {
                        binding.scBatch.setChecked(false);
                    }
                }
                break;
            case R.id.ll_batch_number:
                if (binding.cbBatchNumber.isChecked() && !isEditMode && (product.batchStatus & 2L) != 0 && checkStock()) {
                    if (binding.cbBatchDate.isChecked()) {
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.TwoButtonDialogBuilder().setContent(
                                getString(R.string.batch_number_close_hint)).build(activity);
                        twoButtonDialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
                            @Override public void onLeftClick(View view) {
                            }

                            @Override public void onRightClick(View view) {
                                binding.cbBatchNumber.setChecked(false);
                            }
                        });
                        twoButtonDialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                } else {
                    binding.cbBatchNumber.setChecked(!binding.cbBatchNumber.isChecked());
                    if (batchMode == 1 && !binding.cbBatchNumber.isChecked() && !binding.cbBatchDate.isChecked()) {
                        binding.scBatch.setChecked(false);
                    }
                }
                break;
            case R.id.cl_about_ai:
                if (aiHintDialog == null) {
                    aiHintDialog = new AIAddProductHintDialog(this);
                }
                aiHintDialog.show();
                break;
            case R.id.iv_add_auxiliary_material:
                accessoriesLoaded = true;
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("binding_auxiliary_materials", true);
                SearchActivity.start(intent, activity, SearchActivity.Type.SEARCH_PRODUCT, 10);
                break;
            case R.id.iv_scan_auxiliary_material:
                QrCodeManager.startScan(this, 82, null);
                break;
            case R.id.iv_add_child_product:
                if (comboChildLocked) {
                    ToastUtils.showShortToast(R.string.update_combo_child_product_error);
                    return;
                }
                intent = new Intent(activity, SelectProductActivity.class);
                intent.putExtra("module", 7);
                intent.putExtra("combo", true);
                intent.putExtra("select_Product", true);
                intent.putExtra("show_add_qty_view", true);
                startActivity(intent);
                break;
            case R.id.iv_scan_child_product:
                if (comboChildLocked) {
                    ToastUtils.showShortToast(R.string.update_combo_child_product_error);
                    return;
                }
                QrCodeManager.startScan(this, 61, null);
                break;
            case R.id.ll_freight_cost:
                showToastRes(R.string.no_edit1);
                break;
            case R.id.ib_scan:
                QrCodeManager.startScanForResult(this, null);
                userManager.getCustomerManager().reportScanEvent(2);
                break;
            case R.id.ib_album:
                checkPermission(false);
                break;
            case R.id.ib_camera:
                checkPermission(true);
                break;
            case R.id.tv_ai_products:
                showAiProductDialog();
                break;
            case R.id.tv_save_new:
                validateAndSave(isGuideShown ? 3 : 1);
                break;
            case R.id.tv_look_change:
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                presenter.saveProductSkus("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.tv_clear:
                userManager.getCustomerManager().reportScanEvent(7);
                resetProduct(false);
                break;
            case R.id.tv_confirm:
                validateAndSave(isGuideShown ? 3 : 1);
                break;
            case R.id.tv_save_and_copy:
                validateAndSave(2);
                break;
            case R.id.tv_save_and_placing:
                validateAndSave(3);
                break;
            case R.id.sji_process:
                ProcessManagerActivity.launcher.start(activity, true, product.processList, true, true,
                        (resultCode, data) -> onProcessResult(resultCode, data));
                break;
            case R.id.sji_specification_no:
                if (product == null) {
                    return;
                }
                cacheSkuModels();
                break;
            case R.id.sji_specification:
                if (product == null) {
                    return;
                }
                if (isEditMode == false) {
                    presenter.loadCombineSkus(productId2, true);
                } else {
                    openSpecification();
                }
                break;
            case R.id.iv_special_price:
                new OneButtonDialog.Builder().setTitle(getString(R.string.special_offer))
                        .setContent(getString(R.string.special_price_hint))
                        .setButtonText(getString(R.string.choose_spec_limit_close)).build(activity).show();
                break;
            case R.id.iv_full:
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                presenter.saveProductSkus("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            case R.id.sji_storage_location:
                // In SKU storage-location mode, the SKU models are saved under a storage-location
                // key instead of the location picker opening.
                if (ProductUtils.isSkuLocationMode(product)) {
                    presenter.saveProductSkus("local.big_data.sku_model.to_storage_location", product.productSkuModels);
                } else {
                    StorageLocationManagerActivity.Companion.startForResult(activity, true, product.locationList,
                            (resultCode, data) -> onStorageLocationResult(resultCode, data));
                }
                break;
            case R.id.iv_inventory_deduction:
            case R.id.tv_inventory_deduction:
                if (!isEditMode) {
                    return;
                }
                showDeductionPopup();
                break;
            case R.id.iv_deduction_hint:
                showCombineDeductionHint();
                break;
            case R.id.iv_expiration_unit:
            case R.id.tv_expiration_unit:
                showExpirationPopup();
                break;
            case R.id.del_ai_copy_hint:
                binding.llAiCopyHint.setVisibility(View.GONE);
                break;
            case R.id.iv_price_type:
            case R.id.tv_price_type:
                showFixedProportionMenu();
                break;
            case R.id.iv_cancel_tf_product_name:
                binding.llTfProductName.setVisibility(View.GONE);
                break;
            case R.id.iv_weight_unit:
            case R.id.tv_weight_unit:
                if (product.unitList.size() > 1) {
                    showWeightUnitMenu();
                }
                break;
            case R.id.iv_weight_unit_show:
            case R.id.tv_weight_unit_show:
                showWeightUnitOptions();
                break;
            case R.id.iv_volume_unit:
            case R.id.tv_volume_unit:
                if (product.unitList.size() > 1) {
                    showVolumeUnitMenu();
                }
                break;
            case R.id.iv_history_product_remark:
                showInputDialog(getString(R.string.remark), "local.product.productRemark");
                break;
            case R.id.cb_fixed_amount:
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                binding.etFixedAmount.setEnabled(true);
                binding.etFixedProportion.setEnabled(false);
                binding.etFixedProportion.setText("");
                break;
            case R.id.cb_fixed_proportion:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                binding.etFixedAmount.setEnabled(false);
                binding.etFixedAmount.setText("");
                binding.etFixedProportion.setEnabled(true);
                break;
            case R.id.ll_new_product:
                binding.cbNewProduct.setChecked(true);
                binding.cbHotProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_hot_product:
                binding.cbHotProduct.setChecked(true);
                binding.cbNewProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_promotion_product:
                binding.cbPromotionProduct.setChecked(true);
                binding.cbNewProduct.setChecked(false);
                binding.cbHotProduct.setChecked(false);
                break;
            case R.id.sji_barcode:
                presenter.saveProductSkus("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            case R.id.sj_brand:
                Intent intentBrand = BrandActivity.newIntent(activity, binding.sjBrand.getValue());
                ActivityLauncher.forFragmentActivity(activity).launch(intentBrand, (i, data) -> handleBrandResult(i, data));
                break;
            case R.id.sj_factory:
                Intent intentFactory = FactoryActivity.createIntent(activity, binding.sjFactory.getValue());
                ActivityLauncher.forFragmentActivity(activity).launch(intentFactory, (i, data) -> handleFactoryResult(i, data));
                break;
            case R.id.sj_category:
                if (product == null) return;
                if (product.categoryList == null) product.categoryList = new ArrayList<>();
                intent = new Intent(activity, ChooseCategoryActivity.class);
                intent.putExtra("changeCategory", false);
                intent.putExtra("is_auxiliary_category", entranceType == 10);
                intent.putExtra("choose_category", SerializeUtils.serialize(product.categoryList));
                startActivityForResult(intent, 0);
                break;
            case R.id.l_unit_title:
                if (product.checkProductStatus(2048)) {
                    return;
                }
                showInputDialog(getString(R.string.unit), "local.product.unit");
                break;
            case R.id.sj_selling_point:
                openRemarkEditor();
                break;
            case R.id.sji_graphic_details:
                requestMediaPermission();
                break;
            case R.id.sji_inner_image:
                requestPhotoPermission();
                break;
            case R.id.sj_supplier:
                AttrBean supplierAttrBean = product.getSupplierAttrBean();
                if (supplierAttrBean != null && SupplierFlagUtils.isAttrFlagged(supplierAttrBean)) {
                    return;
                } else {
                    SupplierListActivity.startWithProcessId(activity, (i, data) -> onSupplierResult(i, data));
                }
                break;
            case R.id.ll_cost:
            case R.id.view_cost_up:
                if (isCostLocked()) {
                    openMultiCostDialog();
                } else {
                    if (!binding.etCost.isEnabled()) {
                        showToastRes(R.string.no_edit1);
                    }
                }
                break;
            case R.id.sji_multi_price:
                if (canAdjustStock()) {
                    openMultiPriceDialog();
                }
                break;
            case R.id.sji_price_type:
                if (!priceTypeEnabled) {
                    return;
                }
                showPriceTypeMenu();
                break;
            case R.id.et_stock_number:
                if (product.specDetailList.isEmpty() && !userManager.getSaleManager().hasMultipleWarehouses()) {
                    return;
                }
                if (userManager.getSaleManager().hasMultipleWarehouses()) {
                    if (isCombo && comboChildAdapter.getItemCount() == 0) {
                        ToastUtils.showShortToast(R.string.add_combo_product_error);
                        return;
                    }
                    if (isCombo) {
                        product.subProducts = comboChildAdapter.getData();
                    }
                    intent = AddMultiWarehouseStockActivity.createIntent(activity, product, isCombo);
                } else {
                    intent = AddStockActivity.createIntent(activity, product, 0);
                }
                startActivityForResult(intent, 20009);
                break;
            case R.id.sji_supply_other_store:
                if (supplyCustomerDialog == null) {
                    presenter.loadCustomerUnionCorps();
                } else {
                    supplyCustomerDialog.showDialog();
                }
                break;
            case R.id.sji_cloud_buy_permission:
                if (cloudBuyDialog == null) {
                    presenter.loadCustomerRelaTypes();
                } else {
                    cloudBuyDialog.showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The form is reset before the AI data is bound, so old values do not mix with the new ones.
     * Placing an order is allowed and copying is not, and the photograph success event (3) is
     * reported.
     */
    public void applyProductExtend(ProductExtend productExtend) {
        resetProduct(false);
        setCanPlaceOrder(true);
        setCanCopy(false);
        bindAiProducts(productExtend);
        userManager.getCustomerManager().reportScanEvent(3);
    }

    public void setPriceRatioSetting(PriceRatioSettingResp priceRatioSetting) {
        // Loads after ratios.
        this.priceRatioSetting = priceRatioSetting;
        if (!isEditMode) {
            presenter.loadProductById(productId2);
        } else {
            presenter.searchProduct(barcode, productId2);
        }
    }

    public void onProductEntityFound(ProductEntityVo product) {
        // Confirms overwriting.
        pendingEntity = product;
        if (hasEnteredContent()) {
            overwriteConfirmDialog = new NewTwoButtonDialog.Builder()
                    .setLeftText(getString(R.string.barcode_search_overwriting_confirm))
                    .build(activity);
            overwriteConfirmDialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                    resumeAfterDialog();
                }

                @Override
                public void onRightClick(View view) {
                    resetProduct(false);
                    presenter.loadProductSetting(DataManager.getInstance().createProduct(), product);
                }
            });
            overwriteConfirmDialog.setOnDismissListener(AddProductActivity.this::onOverwriteDialogDismiss);
            overwriteConfirmDialog.show();
        } else {
            resetProduct(false);
            presenter.loadProductSetting(DataManager.getInstance().createProduct(), product);
        }
    }

    @Override public void onPurchasePriceChanged(double price) {
        // Derives the limit.
        if (priceRatioSetting.salePriceRatio == 0) return;
        Double salePrice = price * priceRatioSetting.salePriceRatio;
        binding.etLimitedPrice.setText(MoneyFormatter.format(salePrice, priceRatioSetting.numPrecision));
    }

    public void resumeAfterDialog() {
        // Continues a scan.
        if (!TextUtils.isEmpty(pendingRemark)) {
            showBarcodeDialog(pendingRemark);
        } else {
            presenter.loadProductById(productId2);
        }
    }

    public void onComboBatchResult(boolean inCombo, boolean isChecked) {
        // Handles batch result.
        if (isChecked) {
            if (inCombo) {
                new OneButtonDialog.Builder().setTitle(
                        getString(R.string.have_in_combo_hint)).build(activity).show();
            } else {
                checkMultiSpecChange();
            }
        } else {
            if (inCombo) {
                binding.scBatch.setChecked(false);
                showMessage(getString(R.string.product_in_combo_batch_open_failed));
                return;
            } else {
                setBatchChecked(true);
            }
        }
    }

    public void showSupplyCustomerDialog(List<CustomerUnionCorpRes> corps) {
        // Preselects stores.
        corps.stream().forEach(it -> selectCorpIds(it));
        supplyCustomerDialog = new MultipleChoiceDialog<>(activity, getString(R.string.choose_supply_customers), corps);
        supplyCustomerDialog.setOnResultCallback(list -> updateSupplyStores(list));
        supplyCustomerDialog.showDialog();
    }

    public void updateAiAddViews() {
        // Adds AI buttons.
        if (isEditMode && !isCombo && entranceType != 10) {
            presenter.loadAiProductQuota();
            if (hasScanButton) {
                binding.ibScan.setVisibility(View.VISIBLE);
            }
            if (hasAlbumButtons) {
                binding.ibAlbum.setVisibility(View.VISIBLE);
                binding.ibCamera.setVisibility(View.VISIBLE);
            }
            if (aiSelectable) {
                binding.tvReferencePrice.setVisibility(View.VISIBLE);
            }
            binding.llAiAdd.setVisibility(hasScanButton || hasAlbumButtons ? View.VISIBLE : View.GONE);
        }
    }

    private void hideLoadingView() {
        hideLoading();
    }

    private boolean isMultiCostEnabled;

    private boolean isModified;

    private boolean canSave = true;

    private void handleSkuModelResult(int i, Intent data) {
        // Reloads numbers.
        if (i == RESULT_OK) {
            presenter.loadProductSkus("local.big_data.sku_model.to_product_no", false);
        }
    }

    private boolean isCostLocked() {
        // Multi-cost lock.
        return this.userManager2.isMultiCostEnabled();
    }

    private void onMoreMenuEvent(Object o) throws Exception {
        showMoreMenu();
    }

    private void dismissAiDialog(View v) {
        this.aiProductDialog.dismiss();
    }

    private boolean hasEnteredContent() {
        // Detects input.
        return !TextUtils.isEmpty(this.binding.etProductName.getText().toString())
                || this.binding.addImageView.getImageBeanList() != null
                && this.binding.addImageView.getImageBeanList().size() > 1;
    }

    private boolean isInputValid() {
        // The unit name check shows its own hint when a name is missing.
        return !this.binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1);
    }

    private boolean hasNonZeroStock(ProductSkuModel.Stocks stocks) {
        return !NumberUtils.isZero(stocks.stock, getScreenHeight()) || !NumberUtils.isZero(stocks.stock, getScreenHeight());
    }

    private boolean hasStock(ProductSkuModel model) {
        // Checks stocks.
        return Stream.of(model.stocks).anyMatch(stocks -> hasNonZeroStock(stocks));
    }

    private void applyExpirationToAll(int position, SelectableItem item) {
        Stream.of(this.expirationOptions).forEachIndexed((index, option) -> selectExpirationUnit(position, index, option));
    }

    private void enableCustomAttrEdit() {
        this.customAttrAdapter.setReadOnly(false);
    }

    private void saveLastProductType(int value) {
        // Saves the type.
        DataManager.getInstance().saveUserString("local.product.last_product_type", String.valueOf(value));
    }

    private static void selectRelaType(CustomerRelaType type) {
        type.selected = true;
    }

    private static void showSoftInput(EditText text) {
        KeyboardUtils.showSoftKeyboard(text);
    }

    static boolean readCanPlaceOrder(AddProductActivity activity) {
        return activity.canPlaceOrder;
    }

    private void setOnClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    static boolean readForceExit(AddProductActivity activity) {
        return activity.forceExit;
    }

    private static boolean isUnselected(CustomerRelaType type) {
        return !type.selected;
    }

    static PriceRatioSettingResp readPriceRatioSetting(AddProductActivity activity) {
        return activity.priceRatioSetting;
    }

    private void resetPriceTypeIcon() {
        this.binding.sjiPriceType.getRightIcon().setSelected(false);
    }

    static Product readProduct(AddProductActivity activity) {
        return activity.product;
    }

    static ProductSetting readProductSetting(AddProductActivity activity) {
        return activity.productSetting;
    }

    private static boolean isIndexBelowLimit(int index, String s) {
        // Keeps five.
        return index < 5;
    }

    private void applyCommissionToAll(int position, SelectableItem item) {
        Stream.of(this.commissionOptions).forEachIndexed((index, option) -> updatePriceTypeSelection(position, index, option));
    }

    static Controller readGuideController(AddProductActivity activity) {
        return activity.guideController;
    }

    private void addVolumeUnitOption(List list, Product.Unit unit) {
        list.add(new ListSelectBean(unit.unitName, unit.unitIndex == this.product.volumeUnit));
    }

    static boolean readCanSave(AddProductActivity activity) {
        return activity.canSave;
    }

    private static boolean isPositive(Long value) {
        return value > 0L;
    }

    static void writeApplyingHistory(AddProductActivity activity, boolean applying) {
        activity.isApplyingHistory = applying;
    }

    private void addWeightUnitOption(List list, Product.Unit unit) {
        list.add(new ListSelectBean(unit.unitName, unit.unitIndex == this.product.weightUnit));
    }

    static void writeModified(AddProductActivity activity, boolean modified) {
        activity.isModified = modified;
    }

    static void writeHasLoaded2(AddProductActivity activity, boolean loaded) {
        activity.hasLoaded2 = loaded;
    }

    static void writeMultiCostEnabled(AddProductActivity activity, boolean enabled) {
        activity.isMultiCostEnabled = enabled;
    }

    static void callBindProduct(AddProductActivity activity, Product product, int mode) {
        // Rebinds.
        activity.bindProduct(product, activity.productSetting, null);
    }

    private void onCameraPermissionResult(boolean requestImage, Dialog dialog) {
        requestCameraPermission(requestImage);
    }

    static void callRefreshProductViews(AddProductActivity activity) {
        activity.refreshProductView();
    }

    private static void ignoreDialog(Dialog dialog) {}

    static void callRefreshPriceViews(AddProductActivity activity) {
        activity.refreshPriceItem(-1);
    }

    static void callBindMultiCosts(AddProductActivity activity, List list) {
        activity.showMultiCostDialog(list);
    }

    private void dismissGuide(View v) {
        this.guideController.remove();
    }

    static void callBindMultiPrices(AddProductActivity activity, List list) {
        activity.showMultiPriceDialog(list);
    }

    static void callRefreshSkuViews(AddProductActivity activity) {
        activity.refreshSpecTable();
    }

    private void openNameSpinner() {
        this.binding.nameSpinner.performClick();
    }

    // 999 marks the special price type
    private static boolean isSpecialPriceType(ProductSkuModel.PriceList list) {
        return list.priceTypeCode == 999;
    }

    static void callSetBatchEnabled(AddProductActivity activity, boolean enabled) {
        activity.setBatchChecked(enabled);
    }

    private void cacheSkuModels() {
        // Caches SKUs.
        presenter.saveProductSkus("local.big_data.sku_model.to_product_no", this.product.productSkuModels);
    }

    static void callShowBatchDialog(AddProductActivity activity) {
        activity.showBatchCloseDialog(activity.binding.scBatch.isChecked());
    }

    public static void start(Context context, long productNo, String barcode, boolean autoScan, boolean enterBatch) {
        context.startActivity(buildIntent(context, productNo, barcode, autoScan, enterBatch, -1, null));
    }

    static void callRefreshStockViews(AddProductActivity activity) {
        activity.refreshStockInfo();
    }

    private void openNumberSpinner() {
        this.binding.numberSpinner.performClick();
    }

    public static void start(Context context, long productNo, String barcode, boolean autoScan, boolean enterBatch, int productMode) {
        context.startActivity(buildIntent(context, productNo, barcode, autoScan, enterBatch, productMode, null));
    }

    static void callRefreshCostViews(AddProductActivity activity) {
        activity.setProductCost(activity.product.productMultiCost, activity.product.productCostPrice);
    }

    public static void start(Context context, long productNo, String barcode, boolean autoScan, boolean enterBatch, int productMode, String productName) {
        context.startActivity(buildIntent(context, productNo, barcode, autoScan, enterBatch, productMode, productName));
    }

    static void callUpdateRatioPrice(AddProductActivity activity, double ratio, int index) {
        activity.recalculatePrices(ratio, index);
    }

    private void resetApplyingHistory() {
        this.isApplyingHistory = false;
    }

    static void callRefreshCustomAttrs(AddProductActivity activity) {
        activity.customAttrAdapter.notifyDataSetChanged();
    }

    static void callRefreshBarcodeViews(AddProductActivity activity) {
        activity.updateBarcodeRow();
    }

    static void callShowTip(AddProductActivity activity, String tip) {
        activity.showMessage(tip);
    }

    private static boolean needsUpload(MediaBean bean) {
        // Unuploaded media.
        return !bean.checked && !TextUtils.isEmpty(bean.path);
    }

    private void refreshProductSetting() {
        // Reloads settings.
        addDisposable(this.userManager.getSaleManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting setting) {
                productSetting = setting;
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    private static void applyPurchasePrice(String price, Product.Unit unit) {
        // Price times ratio.
        unit.purchasePrice = NumberUtils.parseDouble(price) * unit.unitRatio;
    }

    private void onOverwriteDialogDismiss(DialogInterface dialog) {
        // Forgets the dialog.
        this.overwriteConfirmDialog = null;
    }

    private void handleBrandResult(int i, Intent data) {
        if (i == RESULT_OK) {
            this.binding.sjBrand.setSettingText(data.getStringExtra("brand"));
        }
    }

    private void handleFactoryResult(int i, Intent data) {
        if (i == RESULT_OK) {
            this.binding.sjFactory.setSettingText(data.getStringExtra("factory"));
        }
    }

    private void setupEditTexts(EditText... texts) {
        // An empty argument list sets up nothing; each field passed gets its soft keyboard turned
        // off by KeyboardUtils.
        for (EditText text : texts) {
            KeyboardUtils.disableSoftInput(text);
        }
    }

    public void refreshBasePriceSetting() {
        // Derives SKU prices.
        this.product.productSkuModels.stream().forEach(model -> computeLimitPrice(model));
    }

    public boolean isApplyingHistory() {
        return this.isApplyingHistory;
    }

    public void setCombo(boolean combo) {
        this.isCombo = combo;
    }

    @Override
    protected AddProductPresenter createPresenter() {
        // The injected presenter.
        return productPresenter;
    }

    @Override
    public boolean isScanEnabled() {
        // Scan gate.
        return ScanGate.canScan(this);
    }

    public void setCanCopy(boolean canCopy) {
        this.canCopy = canCopy;
    }

    public void setCanPlaceOrder(boolean canPlaceOrder) {
        this.canPlaceOrder = canPlaceOrder;
    }

    /**
     * A product that is already in an order or purchase order keeps its combo children: adding or
     * scanning child products is refused while this is true.
     */
    public void setHasAddOrder(boolean hasAddOrder) {
        this.comboChildLocked = hasAddOrder;
        if (comboChildAdapter != null) {
            comboChildAdapter.setHasAddOrder(hasAddOrder);
        }
    }

    /**
     * Loading the combo SKUs failed while batch was being switched on: the switch goes back off
     * and the failure is shown.
     */
    public void showComboLoadError() {
        binding.scBatch.setChecked(false);
        showMessage(getString(R.string.product_in_combo_batch_open_failed));
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        return this;
    }

    @Override
    public void onUnitSelected(int index, boolean checked) {
        // Opens the unit.
        showAddUnitDialog(index, checked);
    }

    @Subscribe
    public void closeByScanSucceed(ProductUtils.ProductUtilsMarker marker) {
        // Hides loading.
        hideLoading();
    }

    public void showCompressProgress(int count) {
        // Shows progress.
        showLoadingTip(String.format("%s%s%s", getString(R.string.compress), Integer.valueOf(count), "%"));
    }

    @Override
    protected ActivityAddProductBinding createBinding() {
        // Inflates binding.
        return ActivityAddProductBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showMessage(String msg) {
        // Long toast.
        ToastUtils.showLongToastText(msg);
    }

    public void onLimitReached() {
        showAiSearchLimitDialog();
    }

    public void onAiQuotaLoaded(AiProductQuota aiQuota) {
        // Quota remains.
        this.isCloudReady = aiQuota.getLimitTimes() - aiQuota.getUsedTimes() > 0;
    }

    public void showShortToastMessage(String msg) {
        ToastUtils.showShortToastText(msg);
    }

    public void clearBatchChecked() {
        this.binding.scBatch.setChecked(false);
    }

    // Used by the listeners above, which reach the screen's state through these.
    static Product getProduct(AddProductActivity activity) {
        return activity.product;
    }

    static PriceRatioSettingResp getPriceRatioSetting(AddProductActivity activity) {
        return activity.priceRatioSetting;
    }

    static ProductSetting getProductSetting(AddProductActivity activity) {
        return activity.productSetting;
    }

    static void setSpecChanged(AddProductActivity activity, boolean changed) {
        activity.isSpecChanged = changed;
    }

    static boolean isCombineMode(AddProductActivity activity) {
        return activity.isCombo;
    }

}
