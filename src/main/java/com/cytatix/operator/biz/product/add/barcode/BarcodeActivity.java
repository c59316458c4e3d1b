/*
 * Android screen that edits the barcodes of one product, either as one shared set per unit or as a
 * separate set per SKU, with the mode held as a bit in statusFlags. Units and specs arrive
 * serialized in the launching intent, and the SKU models are loaded from a local cache key. When
 * that load succeeds, updateViewState chooses the list adapter and the filter header. New barcodes
 * come from scan callbacks, the unit-choice dialog or AddBarcodeActivity results; editPosition,
 * editSubPosition and addingBarcode are set before each launch so the result can find its target.
 * On back, shared mode returns the edited units in the result, while SKU mode caches every SKU
 * first and then finishes.
 */
package com.cytatix.operator.biz.product.add.barcode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;
import app.logger.AppLog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.price.UnitAdapter;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.ActivityBarcodeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.IndustryFlagUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.menu.ListMenuPopup;

import scanner.ScanGate;
import scanner.ScanHost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements the scan callbacks and the barcode row listener itself, so scanner results and list
 * taps all land in this class and act on the same fields.
 */
public class BarcodeActivity extends BaseBarcodeActivity<ActivityBarcodeBinding> implements
        ScanHost.ScanStateListener, ScanHost.ScanResultCallback,
        BarcodeAdapter.BarcodeItemListener, View.OnClickListener {

    /**
     * Holds the long statusFlags, both in the launch intent and in the result sent back.
     */
    private static final String EXTRA_PRODUCT_STATUS = "product_status";
    /**
     * Units travel as a serialized byte array, both on launch and in the result from
     * onBackPressed.
     */
    private static final String EXTRA_PRODUCT_UNITS = "product_unit_list";
    /**
     * Specs travel as a serialized byte array from createIntent to initData.
     */
    private static final String EXTRA_PRODUCT_SPECS = "spec_detail_list";
    /**
     * Read only by checkBarcodeExists, where it defaults to 0 if the extra is missing.
     */
    private static final String EXTRA_PRODUCT_ID = "product_id";
    /**
     * Key used to read the entered barcode from the data returned to onActivityResult;
     * createIntent never sets it.
     */
    private static final String EXTRA_PRODUCT_BARCODE = "product_barcode";

    /**
     * Bit in statusFlags that selects per-SKU barcodes. For example, 0x101 & 0x100 is nonzero, so
     * SKU mode is used; 0x001 & 0x100 is zero, so the shared unit mode is used.
     */
    private static final long SPEC_TYPE_ALL_BARCODE = 0x100L;
    /**
     * Serves as the request code for AddBarcodeActivity and also as the result code this screen
     * sets; onActivityResult matches on the result code.
     */
    private static final int REQUEST_CODE_CREATE_BARCODE = 20004;

    // 筛选后的所有Sku商品item
    private List<ProductSkuModel> filteredSkuModels;
    /**
     * Arrow icons of the spec filter headers, where index i belongs to spec i; refreshSpecViews
     * rebuilds this list.
     */
    private List<ImageView> specArrows;
    /**
     * Title views of the spec filter headers, indexed the same way as specArrows.
     */
    private List<TextView> specNames;
    /**
     * Bound to the filteredSkuModels list instance, so filters change that list in place and then
     * notify.
     */
    private BarcodeSkuListAdapter skuAdapter;

    /**
     * Created only in refreshSpecViews, and only when the unit selector is shown.
     */
    private UnitAdapter unitSelectAdapter;
    /**
     * Shows every unit's barcode list; used when there are no specs or in shared mode.
     */
    private BarcodeUnitListAdapter unitAdapter;

    /**
     * Edited in place (selection flags and barcode lists) and sent back serialized on back press.
     */
    private List<Product.Unit> units;
    /**
     * Each spec's element list gains an "all" entry at index 0 from refreshSpecViews.
     */
    private List<Spec> specs;

    /**
     * One selected element per spec, in spec order. An elementId of -1 in a slot matches any SKU.
     */
    private List<SpecElement> selectedSpecElements;
    /**
     * Stays null until loadSkuModels succeeds. Filters read from it, and uniqueness checks and the
     * final cache write use it.
     */
    private List<ProductSkuModel> allSkuModels;

    /**
     * Group index of the row being edited: a unit position, or a position in filteredSkuModels in
     * SKU mode.
     */
    private int editPosition;//更改编辑停留的位置
    /**
     * Index of the barcode inside the group; -1 when a new barcode is being added.
     */
    private int editSubPosition;//记录编辑位置

    /**
     * Index into units, and also the key used to read each SKU's skuUnitBarcodeMaps.
     */
    private int selectedUnitIndex = 0;//商品需要出的条码单位index
    private long statusFlags = 0;

    /**
     * Built lazily on first use and reused afterwards.
     */
    private ListMenuPopup<CommonListSelect> barcodeTypeMenu;

    /**
     * Used only for the same-barcode lookup in checkBarcodeExists.
     */
    @Inject
    ProductManager barcodeRepository;

    /**
     * Supplies the product setting flags that gate checkBarcodeExists.
     */
    @Inject
    CorporationManager productConfigManager;

    /**
     * Tells onActivityResult whether the returned value is a new barcode (true) or replaces the
     * one at editPosition/editSubPosition (false).
     */
    private boolean addingBarcode = true;

    /**
     * Builds the launch intent. Units and specs go through SerializeUtils as byte arrays, which
     * initData reads back with the same keys.
     */
    public static Intent createIntent(Context context, List<Product.Unit> units, List<Spec> specs, long status, long productID) {
        Intent intent = new Intent(context, BarcodeActivity.class);
        intent.putExtra(EXTRA_PRODUCT_UNITS, SerializeUtils.serialize(units));
        intent.putExtra(EXTRA_PRODUCT_SPECS, SerializeUtils.serialize(specs));
        intent.putExtra(EXTRA_PRODUCT_STATUS, status);
        intent.putExtra(EXTRA_PRODUCT_ID, productID);

        return intent;
    }

    @Override
    protected ActivityBarcodeBinding createBinding() {
        // Inflates the view binding that gives typed access to every view used below.
        return ActivityBarcodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // These lists must exist before initViews, because skuAdapter keeps a reference to
        // filteredSkuModels.
        selectedSpecElements = new ArrayList<>();
        specArrows = new ArrayList<>();
        specNames = new ArrayList<>();
        filteredSkuModels = new ArrayList<>();

        // A missing extra gives 0, so the screen opens in shared unit mode.
        statusFlags = getIntent().getLongExtra(EXTRA_PRODUCT_STATUS, 0);
        // Unchecked cast of the deserialized byte array back into the list written by
        // createIntent.
        units = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra(EXTRA_PRODUCT_UNITS));
        specs = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra(EXTRA_PRODUCT_SPECS));
    }

    @Override
    protected void initViews() {
        // The adapter starts on unit index 0 and shares filteredSkuModels, which fills only after
        // the SKUs load.
        skuAdapter = new BarcodeSkuListAdapter(R.layout.item_of_barcode_list, filteredSkuModels, selectedUnitIndex);
        unitAdapter = new BarcodeUnitListAdapter(R.layout.item_of_barcode_list, units);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getResources().getDimensionPixelOffset
                (R.dimen.dp_10), 1);
        binding.recyclerView.addItemDecoration(itemDecoration);
        // No adapter is attached yet; updateViewState attaches one after loadSkuModels returns.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        //获取基础数据
        loadSkuModels();
    }

    /**
     * 商品的所有sku
     */
    private void loadSkuModels() {
        // Called with an empty string before the request, and paired with hideKeyboard in both
        // callbacks.
        showToast("");
        addDisposable(DIProvider.getShopManager().getCustomerManager().loadSkuModels("local.big_data.sku_model.to_barcode", new Callback<List<ProductSkuModel>>() {
            @Override
            public void onSuccess(List<ProductSkuModel> value) {
                hideKeyboard();

                allSkuModels = value;
                if ((statusFlags & SPEC_TYPE_ALL_BARCODE) != 0) {
                    filteredSkuModels.clear();
                    filteredSkuModels.addAll(allSkuModels);
                    // Sorts each SKU's barcodes and rebuilds its per-unit map before any list is
                    // shown.
                    refreshAllSkuBarcodes(allSkuModels);
                }
                updateViewState();
            }

            @Override
            public void onError(Throwable t) {
                hideKeyboard();
                // The screen cannot work without SKU data, so an error closes it.
                hostActivity.finish();
            }
        }));
    }

    /**
     * Warns when other products already use this barcode. It runs only when IndustryFlagUtil
     * reports flag 1 in the product flag extend setting. The check is advisory only: callers add
     * the barcode anyway, and this only shows a toast.
     */
    private void checkBarcodeExists(final String barcode) {
        if (!IndustryFlagUtil.hasFlag(productConfigManager.getProductSettingRead().getProductFlagExtend(), 1)) {
            return;
        }

        // Passed with the barcode so the server lookup knows which product is being edited.
        long productId = getIntent().getLongExtra(EXTRA_PRODUCT_ID, 0L);

        showToast("");
        addDisposable(barcodeRepository.loadSameBarcodeProducts(productId, barcode, new Callback<List<Barcode>>() {
            @Override
            public void onSuccess(List<Barcode> value) {
                // Any match at all is enough to show the warning.
                if (!value.isEmpty()) {
                    showToastRes(R.string.exit_same_barcode_product);
                }
                hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                hideKeyboard();
            }
        }));
    }

    @Override
    protected void onViewsReady() {
        // The unit selector's click listener is set in refreshSpecViews instead, because that
        // adapter is created there.
        bindClickListeners(this, binding.llSpec1, binding.llSpec2, binding.llSpec3, binding.sjiBarcodeType);
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitChildClick(adapter, view, position));
        skuAdapter.setOnItemChildClickListener((adapter, view, position) -> onSkuChildClick(adapter, view, position));
    }

    //============================ Click Method ===============================

    private void onBarcodeTypeSelected(List<CommonListSelect> types, int position, CommonListSelect type) {
        // 切换方式
        if (position == 0 && (statusFlags & SPEC_TYPE_ALL_BARCODE) == 0 || position == 1 && (statusFlags & SPEC_TYPE_ALL_BARCODE) != 0) {
            // Tapping the mode that is already active does nothing. For example, position 0 with
            // the bit clear is shared mode chosen again, and position 1 with the bit set is SKU
            // mode chosen again.
            return;
        }

        // A real mode change asks the user to confirm first.
        showSwitchDialog(types, position);
    }

    /**
     * Applies a filter choice for one spec and rebuilds filteredSkuModels from allSkuModels. A SKU
     * is kept when, for each of its 1 to 3 elements, the selected element at the same position has
     * id -1 or the same id. For example, with Red (id 5) selected for spec 0 and "all" (-1) for
     * spec 1, SKU [5, 9] is kept and [6, 9] is dropped.
     */
    private void onSpecElementSelected(final int index, int position, SpecElement specElement) {
        // Picking the element that is already selected skips the rebuild.
        if (selectedSpecElements.get(index).elementId == specs.get(index).specElements.get(position).elementId) {
            return;
        }

        selectedSpecElements.set(index, specs.get(index).specElements.get(position));
        // Position 0 is the "all" entry inserted by refreshSpecViews, so the header goes back to
        // the spec name.
        if (position == 0) {
            specNames.get(index).setText(specs.get(index).specName);
        } else {
            specNames.get(index).setText(selectedSpecElements.get(index).elementName);
        }

        filteredSkuModels.clear();

        for (ProductSkuModel sku : allSkuModels) {
            int size = sku.elements.size();
            switch (size) {
                case 1:
                    if (selectedSpecElements.get(0).elementId == -1 || selectedSpecElements.get(0).elementId == sku.elements.get(0).elementId) {
                        filteredSkuModels.add(sku);
                    }
                    break;
                case 2:
                    if (selectedSpecElements.get(0).elementId == -1 || selectedSpecElements.get(0).elementId == sku.elements.get(0).elementId) {
                        if (selectedSpecElements.get(1).elementId == -1 || selectedSpecElements.get(1).elementId == sku.elements.get(1).elementId) {
                            filteredSkuModels.add(sku);
                        }
                    }
                    break;
                case 3:
                    if (selectedSpecElements.get(0).elementId == -1 || selectedSpecElements.get(0).elementId == sku.elements.get(0).elementId) {
                        if (selectedSpecElements.get(1).elementId == -1 || selectedSpecElements.get(1).elementId == sku.elements.get(1).elementId) {
                            if (selectedSpecElements.get(2).elementId == -1 || selectedSpecElements.get(2).elementId == sku.elements.get(2).elementId) {
                                filteredSkuModels.add(sku);
                            }
                        }
                    }
                    break;
                // A SKU with no elements, or with more than three, never passes the filter.
                default:
                    break;
            }
        }

        // The adapter holds this same list, so a full refresh is enough after rebuilding it in
        // place.
        skuAdapter.notifyDataSetChanged();
    }

    /**
     * Scan and manual-add buttons on a unit row. Both record the row as editPosition, with
     * sub-position -1 and add mode, before starting input.
     */
    private void onUnitChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_scan:         //扫码
                editPosition = position;
                editSubPosition = -1;
                addingBarcode = true;
                // Starts the scanner; the row to fill is taken from editPosition.
                QrCodeManager.startScanForResult(this, null);
                break;
            case R.id.iv_add:           //手输
                editPosition = position;
                editSubPosition = -1;
                addingBarcode = true;
                // Empty initial text, because this opens a blank barcode for a new entry.
                startActivityForResult(AddBarcodeActivity.newIntent(hostActivity, ""), REQUEST_CODE_CREATE_BARCODE);
                break;
            default:
                break;
        }
    }

    /**
     * Unit selector tap. It moves the selection flag to the tapped unit and makes the SKU list
     * show that unit's barcodes.
     */
    private void onUnitClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            // 单位选择
            selectedUnitIndex = position;
            for (int i = 0; i < units.size(); i++) {
                // Exactly one unit stays selected: the one at selectedUnitIndex.
                units.get(i).setSelected(i == selectedUnitIndex);
            }
            unitSelectAdapter.notifyDataSetChanged();

            // The SKU adapter must know the unit index to choose which per-unit list to display.
            skuAdapter.setUnitIndex(selectedUnitIndex);
            skuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The position is in filteredSkuModels, and onActivityResult resolves it against that same
     * list.
     */
    private void onSkuChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_add) {   //sku添加条码
            editPosition = position;
            editSubPosition = -1;
            addingBarcode = true;
            startActivityForResult(AddBarcodeActivity.newIntent(hostActivity, ""), REQUEST_CODE_CREATE_BARCODE);
        }
    }

    /**
     * Called when a unit is picked in AddBarcodeDialog after a scan. The dialog closes first; the
     * lookup and redraw run only when BarcodeChecker.addBarcode returns true.
     */
    private void onBarcodeDialogResult(AddBarcodeDialog dialog, String barcodeValue, Product.Unit unit, int unitIndex) {
        dialog.dismiss();

        if (BarcodeChecker.addBarcode(unitIndex, units, barcodeValue)) {
            checkBarcodeExists(barcodeValue);
            refreshUnitBarcodes();
            unitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示商品条码类型 多规格/商品
     */
    private void showBarcodeTypeMenu() {
        if (barcodeTypeMenu == null) {
            List<CommonListSelect> barcodes = new ArrayList<>();
            barcodes.add(new CommonListSelect(getString(R.string.diff_spec_default_barcode)));
            barcodes.add(new CommonListSelect(getString(R.string.diff_spec_diff_barcode)));
            barcodeTypeMenu = ConfigBuilder.create(hostActivity)
                    .setArrowSize((int) getResources().getDimension(R.dimen.dp_3), (int) getResources().getDimension(R.dimen.dp_12))
                    .setArrowMode(1)
                    .toMenuBuilder(barcodes)
                    .setItemClickListener((position, type) -> onBarcodeTypeSelected(barcodes, position, type))
                    .build();
        }

        // The menu is anchored to the right icon of the mode row.
        barcodeTypeMenu.show(binding.sjiBarcodeType.getRightIcon());
    }

    /**
     * Confirmation dialog for a mode switch. Confirm updates the label and the flag bit; cancel
     * changes nothing.
     */
    private void showSwitchDialog(List<CommonListSelect> types, final int index) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.switch_barcode_type_hint))
                .setConfirmText(getString(R.string.confirm_switch1))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View view) {
                binding.sjiBarcodeType.setSettingText(types.get(index).getTitle());
                if (index == 0) {
                    // Clears only the SKU-mode bit. For example, 0x101 & ~0x100 gives 0x001.
                    statusFlags = statusFlags & (~SPEC_TYPE_ALL_BARCODE);
                } else {
                    statusFlags = statusFlags | SPEC_TYPE_ALL_BARCODE;
                    // Entering SKU mode resets the filter to all SKUs and re-sorts their barcodes.
                    filteredSkuModels.clear();
                    filteredSkuModels.addAll(allSkuModels);
                    refreshAllSkuBarcodes(allSkuModels);
                }

                // Rebuilds the layout and adapter for the new mode.
                updateViewState();
            }

            @Override
            public void onCancel(View view) {

            }
        });
        dialog.show();
    }

    /**
     * Opens the element picker for spec index. The header arrow stays selected until the popup is
     * dismissed.
     */
    private void showSpecFilter(final int index) {
        SelectListPopup<SpecElement> popup = new SelectListPopup<>(hostActivity, specs.get(index).specElements);
        popup.setSelectListener((position, specElement) -> onSpecElementSelected(index, position, specElement));
        popup.setDismissListener(() -> resetSpecArrow(index));
        popup.show(hostActivity, binding.llFilter);
        specArrows.get(index).setSelected(true);
    }

    @Override
    public void onClick(View v) {
        // Headers 1 to 3 map to spec indices 0 to 2, the same order refreshSpecViews uses to fill
        // specArrows and specNames.
        switch (v.getId()) {
            case R.id.ll_spec1:
                showSpecFilter(0);
                break;
            case R.id.ll_spec2:
                showSpecFilter(1);
                break;
            case R.id.ll_spec3:
                showSpecFilter(2);
                break;

            case R.id.sji_barcode_type:        //显示商品条码类型 多规格/商品
                showBarcodeTypeMenu();
                break;
        }
    }

    //============================ Private Method ===============================

    /**
     * 更新界面
     */
    private void updateViewState() {
        refreshUnitBarcodes();
        if ((statusFlags & SPEC_TYPE_ALL_BARCODE) != 0) {
            refreshAllSkuBarcodes(allSkuModels);
        }

        // Without specs there are no SKUs to tell apart, so the mode row and the filters are
        // hidden.
        if (specs.isEmpty()) {     //无规格
            binding.sjiBarcodeType.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.GONE);
            binding.rvUnit.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(unitAdapter);
        } else {  //有规格
            if ((statusFlags & SPEC_TYPE_ALL_BARCODE) != 0) {   //多规格
                binding.sjiBarcodeType.setVisibility(View.VISIBLE);
                binding.sjiBarcodeType.setSettingText(R.string.diff_spec_diff_barcode);
                binding.llFilter.setVisibility(View.VISIBLE);
                // refreshSpecViews runs just after this and sets rvUnit visibility again based on
                // the units.
                binding.rvUnit.setVisibility(units.isEmpty() ? View.GONE : View.VISIBLE);
                binding.line.setVisibility(units.isEmpty() ? View.GONE : View.VISIBLE);
                binding.recyclerView.setAdapter(skuAdapter);

                // Resets every filter to "all" and rebuilds the headers and unit selector; it does
                // not rebuild filteredSkuModels.
                refreshSpecViews();   //展示filter列表
            } else {                                            //通用条码
                binding.sjiBarcodeType.setVisibility(View.VISIBLE);
                binding.sjiBarcodeType.setSettingText(R.string.diff_spec_default_barcode);
                binding.llFilter.setVisibility(View.GONE);
                binding.rvUnit.setVisibility(View.GONE);
                binding.recyclerView.setAdapter(unitAdapter);
            }
        }
    }

    /**
     * unit的条码展示
     */
    private void refreshUnitBarcodes() {
        if (units == null) {
            return;
        }

        for (Product.Unit unit : units) {
            sortBarcodes(unit.barcodeList);
        }
    }

    /**
     * 所有的sku的条码展示
     */
    private void refreshAllSkuBarcodes(List<ProductSkuModel> skuModels) {
        if (skuModels == null) {
            return;
        }

        for (ProductSkuModel sku : skuModels) {
            refreshSkuBarcodes(sku);
        }
    }

    /**
     * 每个sku的条码展示
     */
    private void refreshSkuBarcodes(ProductSkuModel sku) {
        if (sku == null) {
            return;
        }

        // 将Sku条码按照指定单位保存在Map中
        sortBarcodes(sku.skuBarcodes);
        sku.initSkuUnitBarcodeMap();

        Map<Integer, List<Barcode>> skuUnitBarcodeMaps = sku.skuUnitBarcodeMaps;
        if (skuUnitBarcodeMaps != null) {
            for (List<Barcode> unitBarcodes : skuUnitBarcodeMaps.values()) {
                sortBarcodes(unitBarcodes);
            }
        }
    }

    /**
     * Collections.sort is stable, so barcodes keep their existing order within the system group
     * and within the other group.
     */
    private void sortBarcodes(List<Barcode> barcodeList) {
        if (barcodeList == null) {
            return;
        }
        Collections.sort(barcodeList, (barcode1, barcode2) -> compareSystemBarcode(barcode1, barcode2));
    }

    /**
     * The arguments are swapped, so true sorts first. For example, system vs user gives
     * Boolean.compare(false, true) = -1, which puts the system barcode first.
     */
    private static int compareSystemBarcode(Barcode barcode1, Barcode barcode2) {
        return Boolean.compare(barcode2.isSystemBarcode(), barcode1.isSystemBarcode());
    }

    /**
     * Writes every SKU, not just the filtered ones, to another cache key. Only on success does it
     * return the flags and finish; on error the screen stays open.
     */
    private void submitSkus(List<ProductSkuModel> skuModels) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getCustomerManager().cacheSkuModels("local.big_data.sku_model.to_add_product", skuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp value) {
                hideKeyboard();

                Intent intent = new Intent();
                intent.putExtra(EXTRA_PRODUCT_STATUS, statusFlags);
                // The result code is REQUEST_CODE_CREATE_BARCODE, with the flags in the data.
                setResult(REQUEST_CODE_CREATE_BARCODE, intent);
                finish();
            }

            @Override
            public void onError(Throwable t) {
                hideKeyboard();
            }
        }));
    }

    /**
     * 商品规格展示
     */
    private void refreshSpecViews() {
        selectedSpecElements.clear();
        specNames.clear();
        specArrows.clear();

        for (int i = 0; i < units.size(); i++) {
            units.get(i).setSelected(i == selectedUnitIndex);
        }

        for (Spec spec : specs) {
            boolean containAll = false;
            String allText = getString(R.string.all);
            for (SpecElement specElement : spec.specElements) {
                specElement.choose = false;
                if (!containAll) {
                    // The name check stops repeated calls from inserting "all" more than once,
                    // because the insert changes the spec's own list.
                    containAll = specElement.elementName.equals(allText);
                }
            }

            if (!containAll) {
                spec.specElements.add(0, new SpecElement(allText, true));
            }

            // Each spec starts with its first element selected, which is the "all" entry when it
            // was just inserted.
            selectedSpecElements.add(spec.specElements.get(0));
        }

        switch (specs.size()) {
            case 3:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);
                specArrows.add(binding.ivSpec1);
                specArrows.add(binding.ivSpec2);
                specArrows.add(binding.ivSpec3);
                specNames.add(binding.tvSpec1);
                specNames.add(binding.tvSpec2);
                specNames.add(binding.tvSpec3);
                specNames.get(0).setText(specs.get(0).specName);
                specNames.get(1).setText(specs.get(1).specName);
                specNames.get(2).setText(specs.get(2).specName);
                break;
            case 2:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);
                specArrows.add(binding.ivSpec1);
                specArrows.add(binding.ivSpec2);
                specNames.add(binding.tvSpec1);
                specNames.add(binding.tvSpec2);
                specNames.get(0).setText(specs.get(0).specName);
                specNames.get(1).setText(specs.get(1).specName);
                break;
            case 1:
                binding.llSpec1.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the unused headers' space in the row, where GONE would give it
                // up.
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);
                specArrows.add(binding.ivSpec1);
                specNames.add(binding.tvSpec1);
                specNames.get(0).setText(specs.get(0).specName);
                binding.llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                break;
            // With no specs, or more than three, no header views are bound and specNames stays
            // empty.
            default:
                break;
        }

        // 添加unitList所展示的RecyclerView
        if (units.size() == 1 && TextUtils.isEmpty(units.get(0).unitName)) {
            binding.rvUnit.setVisibility(View.GONE);
        } else {
            binding.rvUnit.setVisibility(View.VISIBLE);
            // A new adapter is made on each call over the same units list, so the selection flags
            // set above are what it shows.
            unitSelectAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, units);
            GridLayoutManager manager = new GridLayoutManager(hostActivity, 3);
            binding.rvUnit.setLayoutManager(manager);
            binding.rvUnit.setHasFixedSize(true);
            binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
            // The RecyclerView outlives these calls, so this guard stops spacing from stacking up
            // with each call.
            if (binding.rvUnit.getItemDecorationCount() == 0) {
                binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
            }
            binding.rvUnit.setAdapter(unitSelectAdapter);
            unitSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitClick(adapter, view, position));
        }
    }

    /**
     * Checks a position against units; false when units is null.
     */
    private boolean isUnitIndexValid(int unitIndex) {
        return units != null && unitIndex >= 0 && unitIndex < units.size();
    }

    /**
     * SKU positions from the adapter refer to filteredSkuModels, so they are checked against that
     * list.
     */
    private boolean isSkuIndexValid(int skuIndex) {
        return filteredSkuModels != null && skuIndex >= 0 && skuIndex < filteredSkuModels.size();
    }

    @Nullable
    private Barcode getSkuBarcode(int skuIndex, int barcodeIndex) {
        if (!isSkuIndexValid(skuIndex)) {
            return null;
        }
        ProductSkuModel sku = filteredSkuModels.get(skuIndex);
        if (sku.skuUnitBarcodeMaps == null) {
            return null;
        }
        List<Barcode> barcodeList = sku.skuUnitBarcodeMaps.get(selectedUnitIndex);
        if (barcodeList == null || barcodeIndex < 0 || barcodeIndex >= barcodeList.size()) {
            return null;
        }
        return barcodeList.get(barcodeIndex);
    }

    @Nullable
    private Barcode getUnitBarcode(int unitIndex, int barcodeIndex) {
        if (!isUnitIndexValid(unitIndex)) {
            return null;
        }
        Product.Unit unit = units.get(unitIndex);
        List<Barcode> barcodeList = unit.barcodeList;
        if (barcodeList == null || barcodeIndex < 0 || barcodeIndex >= barcodeList.size()) {
            return null;
        }
        return barcodeList.get(barcodeIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matching is on the result code, so any request that returns this code with data lands
        // here.
        if (resultCode == REQUEST_CODE_CREATE_BARCODE && data != null) {
            String barcodeValue = data.getStringExtra(EXTRA_PRODUCT_BARCODE);

            if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) { //adapter 是unitAdapter
                if (addingBarcode) {
                    if (!isUnitIndexValid(editPosition)
                            || !BarcodeChecker.checkUnitBarcodeUnique(units, barcodeValue)) {
                        // An invalid row, or a value already used by some unit, quietly drops the
                        // input.
                        return;
                    }
                    checkBarcodeExists(barcodeValue);

                    Barcode unitBarcode = new Barcode();
                    unitBarcode.unitIndex = units.get(editPosition).unitIndex;
                    unitBarcode.barcodeValue = barcodeValue;
                    // New manual unit barcodes get type 0.
                    unitBarcode.barcodeType = 0;

                    units.get(editPosition).barcodeList.add(unitBarcode);
                    refreshUnitBarcodes();
                    unitAdapter.notifyDataSetChanged();
                } else {
                    Barcode barcode = getUnitBarcode(editPosition, editSubPosition);
                    // System barcodes are never edited, and the new value must not be in use by
                    // any unit.
                    if (barcode == null || barcode.isSystemBarcode()
                            || !BarcodeChecker.checkUnitBarcodeUnique(units, barcodeValue)) {
                        return;
                    }
                    checkBarcodeExists(barcodeValue);

                    barcode.barcodeValue = barcodeValue;
                    refreshUnitBarcodes();
                    unitAdapter.notifyDataSetChanged();
                }

            } else {    //adapter 是skuAdapter
                if (addingBarcode) {
                    if (!isSkuIndexValid(editPosition)
                            || !isUnitIndexValid(selectedUnitIndex)
                            || !BarcodeChecker.checkSkuBarcodeUnique(allSkuModels, barcodeValue)) {
                        return;
                    }
                    checkBarcodeExists(barcodeValue);

                    Barcode skuBarcode = new Barcode();
                    // The unit index stored is the unit's own unitIndex field, taken from the
                    // currently selected unit.
                    skuBarcode.unitIndex = units.get(selectedUnitIndex).unitIndex;
                    skuBarcode.barcodeValue = barcodeValue;
                    // Barcodes added to a SKU get type 2.
                    skuBarcode.barcodeType = 2;

                    ProductSkuModel skuModel = filteredSkuModels.get(editPosition);
                    skuModel.skuBarcodes.add(skuBarcode);
                    // Rebuilding the per-unit map makes the new barcode appear in the list of the
                    // selected unit.
                    refreshSkuBarcodes(skuModel);
                    skuAdapter.notifyDataSetChanged();
                } else {
                    Barcode barcode = getSkuBarcode(editPosition, editSubPosition);
                    if (barcode == null || barcode.isSystemBarcode()
                            || !BarcodeChecker.checkSkuBarcodeUnique(allSkuModels, barcodeValue)) {
                        return;
                    }
                    checkBarcodeExists(barcodeValue);

                    barcode.barcodeValue = barcodeValue;
                    // Re-sorts and rebuilds the map so the edited value shows in its correct
                    // place.
                    refreshSkuBarcodes(filteredSkuModels.get(editPosition));
                    skuAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onScanResult(String barcode) {
        AppLog.e("kpdev-Barcode", " \u626b\u7801\u7ed3\u679c\u5904\u7406\u4e2d");
        if (TextUtils.isEmpty(barcode)) {
            showToastRes(R.string.code_is_empty);
            return;
        }

        if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
            if (units.size() > 1) {
                // 多单位时选择要添加条码的单位
                AddBarcodeDialog dialog = new AddBarcodeDialog(hostActivity);
                dialog.setUnitSelectListener((unit, unitIndex) -> onBarcodeDialogResult(dialog, barcode, unit, unitIndex));
                dialog.setUnitList(units);
                dialog.show();
            } else if (BarcodeChecker.addBarcode(0, units, barcode)) {
                checkBarcodeExists(barcode);
                refreshUnitBarcodes();
                unitAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onScanned(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            showToastRes(R.string.code_is_empty);
            return;
        }

        if (BarcodeChecker.addBarcode(editPosition, units, barcode)) {
            checkBarcodeExists(barcode);
            refreshUnitBarcodes();
            unitAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when a spec popup is dismissed, so the header arrow turns back.
     */
    private void resetSpecArrow(int position) {
        specArrows.get(position).setSelected(false);
    }

    @Override
    public void onBackPressed() {
        if ((statusFlags & SPEC_TYPE_ALL_BARCODE) == 0) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_PRODUCT_STATUS, statusFlags);
            intent.putExtra(EXTRA_PRODUCT_UNITS, SerializeUtils.serialize(units));
            setResult(REQUEST_CODE_CREATE_BARCODE, intent);
            super.onBackPressed();
        } else {
            // The SKUs must be saved before leaving; if the save fails, back press does nothing.
            submitSkus(allSkuModels);
        }
    }

    @Override
    public void onDeleteBarcode(int groupPosition, int childPosition) {
        if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
            Barcode barcode = getUnitBarcode(groupPosition, childPosition);
            if (barcode == null) {
                return;
            }
            editPosition = groupPosition;
            editSubPosition = childPosition;
            // Leaves the screen state the same as a tap-to-edit on this position, with
            // addingBarcode false.
            addingBarcode = false;
            units.get(groupPosition).barcodeList.remove(barcode);
            refreshUnitBarcodes();
            unitAdapter.notifyDataSetChanged();
        } else {
            Barcode barcode = getSkuBarcode(groupPosition, childPosition);
            if (barcode == null) {
                return;
            }

            editPosition = groupPosition;
            editSubPosition = childPosition;
            addingBarcode = false;
            ProductSkuModel skuModel = filteredSkuModels.get(groupPosition);
            // The barcode comes from the per-unit map, but it is removed from the flat skuBarcodes
            // list; initSkuUnitBarcodeMap then rebuilds the map from there.
            skuModel.skuBarcodes.remove(barcode);
            refreshSkuBarcodes(skuModel);
            skuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBarcodeClick(String barcode, int groupPosition, int childPosition) {
        Barcode barcodeBean = null;
        if (binding.recyclerView.getAdapter() instanceof BarcodeUnitListAdapter) {
            barcodeBean = getUnitBarcode(groupPosition, childPosition);
        } else {
            barcodeBean = getSkuBarcode(groupPosition, childPosition);
        }

        // System barcodes are read-only, so tapping them does nothing.
        if (barcodeBean == null || barcodeBean.isSystemBarcode()) {
            return;
        }

        editPosition = groupPosition;
        editSubPosition = childPosition;
        addingBarcode = false;
        startActivityForResult(AddBarcodeActivity.newIntent(hostActivity, barcodeBean.barcodeValue),
                REQUEST_CODE_CREATE_BARCODE);
    }

    @Override
    public boolean isScanEnabled() {
        // Whether scanning is allowed is left to ScanGate for this activity.
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // Scan state callbacks come back to this activity.
        return this;
    }

    @Override
    public ScanHost.ScanResultCallback getDefaultListener() {
        // Scan results come back to this activity's onScanResult.
        return this;
    }
}
