/*
 * Shows a product's stock in a fragment, either as a per-warehouse list or as SKU rows, and routes
 * taps to stock editing, the stock flow and product actions. setProduct picks one of four layouts
 * from the corporation's online flag and bit 4 of productStatus. One kind is a warehouse list
 * loaded off the main thread by loadStockData and shown by showWarehouseStock. The other is a
 * ProductSKUStockAdapter tied to a warehouse id, optionally with a popup selector whose choice is
 * saved locally and restored the next time the selector is built. The fields product, skuModels,
 * warehouses, selectedWarehouse and allWarehouseSelected are shared by the stock header, the click
 * handlers and the popup listener, so setProduct must run before any of them.
 */
package com.cytatix.operator.biz.stock.product;

import app.callback.Callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailView3;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.FragmentStockProductDetailBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ProductMenuDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.itemListPop.ListPopItem;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class StockProductDetailFragment extends Hilt_StockProductDetailFragment<FragmentStockProductDetailBinding,
        ProductDetailPresenter> implements ProductDetailView3 {

    //仓库弹窗
    private SelectListPopup<Warehouse> warehousePopup;
    @Inject
    CorporationManager warehouseManager;
    @Inject
    ProductManager productManager;
    @Inject
    PrintManager printSettingManager;
    @Inject
    ProductDetailPresenter productDetailPresenter;

    /**
     * Lazily built more-menu; it is set to null after a listing-status change or a successful
     * product edit, so the next showMoreMenu rebuilds it.
     */
    private ProductMenuDialog itemListPopup;
    /**
     * Either a WarehouseStockAdapter or a ProductSKUStockAdapter, chosen by setProduct;
     * bindItemClick and the popup listener test its type to decide what to do.
     */
    private BaseQuickAdapter adapter;
    private Product product;
    /**
     * True when the product uses an auxiliary unit; it adds a "(amount unit)" suffix to the stock
     * totals.
     */
    private boolean openAuxUnit = false;
    /**
     * The product's SKU list; onSkuItemClick indexes it by adapter position and
     * onWarehouseItemClick always uses its first entry.
     */
    public List<ProductSkuModel> skuModels;
    /**
     * True only while the selector points at the all-warehouses entry (id 0); it makes a SKU tap
     * open the per-warehouse detail screen instead of editing.
     */
    private boolean allWarehouseSelected = false;
    /**
     * Set from checkProductStatus(2048); it swaps the warehouse list for a single supplier entry
     * and turns off row clicks.
     */
    private boolean jointMall;
    /**
     * Warehouse whose stock is summed and edited; it starts as the manager's first warehouse and
     * is replaced by the saved or picked selector entry.
     */
    private Warehouse selectedWarehouse;
    /**
     * Warehouses offered by the selector, with the all-warehouses entry prepended by
     * initWarehouseSelector; also handed to ProductUtils for the per-warehouse stock totals.
     */
    private final List<Warehouse> warehouses = new ArrayList<>();

    @Override
    protected void beforeInitViews() {
        // Gives selectedWarehouse a starting value for the paths that never set it: the setProduct
        // branches without a selector, and a saved selector id that matches no warehouse.
        selectedWarehouse = warehouseManager.getFirstWarehouse();
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return productDetailPresenter;
    }

    @Override
    protected FragmentStockProductDetailBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                              @Nullable Bundle savedInstanceState) {
        return FragmentStockProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvStock.setItemAnimator(new DefaultItemAnimator());
        binding.rvStock.setHasFixedSize(true);
        binding.rvStock.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true)
        );
    }

    @Override
    protected void afterInitViews() {
        // The hint row opens the warehouse selector; see showWarehousePopup for when the popup
        // exists.
        binding.llWarehouseHint.setOnClickListener(this::showWarehousePopup);
    }

    /**
     * 根据商品的规格与仓库状态显示库存
     *
     * @param product 商品
     */
    public void setProduct(Product product) {
        this.product = product;
        // A product with no SKUs has no stock to show, so the screen shows an error toast and goes
        // back if it is still attached to an activity.
        if (product.productSkuModels.isEmpty()) {
            ToastUtil.showShortToast(R.string.stock_error);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }
        openAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(this.product);
        jointMall = product.checkProductStatus(2048);
        skuModels = this.product.productSkuModels;
        // Four layouts follow, keyed on isOnlineFlagSet() and bit 4 of productStatus. Flag clear
        // and bit clear hides the warehouse row and shows a per-warehouse list. Flag clear and bit
        // set shows a plain total with SKU rows for warehouse id 0. Flag set and bit clear shows
        // the per-warehouse list with its total visible. Flag set and bit set shows the selectable
        // warehouse header with SKU rows for the selected warehouse.
        if (!warehouseManager.isOnlineFlagSet()) {
            allWarehouseSelected = false;
            if ((4L & product.productStatus) == 0L) {
                binding.llWarehouse.setVisibility(View.GONE);
                WarehouseStockAdapter stockAdapter = new WarehouseStockAdapter();
                adapter = stockAdapter;
                // The rows and the total fill in later, after loadWarehouseStock's background load
                // returns.
                loadWarehouseStock(stockAdapter);
            } else {
                binding.llWarehouse.setVisibility(View.VISIBLE);
                binding.llWarehouseHint.setVisibility(View.INVISIBLE);
                binding.tvTotalStock.setVisibility(View.VISIBLE);
                binding.tvTotalStock.setText(String.format(getString(R.string.total_stock_format),
                        ProductUtils.formatProductQuantity(product.productStock, this.product, screenHeight)));
                // Warehouse id 0 is passed, the same id the selector gives the all-warehouses
                // entry; the hint stays invisible, so no selector is offered.
                adapter = new ProductSKUStockAdapter(skuModels, product, 0L, false, openAuxUnit, jointMall);
            }
        } else if ((4L & product.productStatus) == 0L) {
            allWarehouseSelected = false;
            binding.llWarehouse.setVisibility(View.VISIBLE);
            binding.llWarehouseHint.setVisibility(View.INVISIBLE);
            binding.tvTotalStock.setVisibility(View.VISIBLE);
            WarehouseStockAdapter stockAdapter = new WarehouseStockAdapter();
            adapter = stockAdapter;
            loadWarehouseStock(stockAdapter);
        } else {
            // Order matters. The list is rebuilt, then the selector prepends the all entry and
            // restores the saved choice. Only then are stocks accumulated over the list and summed
            // by the header for selectedWarehouse.
            resetWarehouses();
            initWarehouseSelector();
            ProductUtils.accumulateStocks(product, warehouses, null);
            updateWarehouseStockView();
            adapter = new ProductSKUStockAdapter(skuModels, product, selectedWarehouse.warehouseId, false,
                    openAuxUnit, jointMall);
        }
        // Listeners are bound before the adapter is attached; a joint-mall product gets none.
        bindItemClick();
        binding.rvStock.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 重新获取仓库
     */
    private void resetWarehouses() {
        // Cleared first so a repeated setProduct doesn't append the same warehouses again.
        warehouses.clear();

        // A joint-mall product shows only the supplier pseudo-warehouse. Otherwise the manager's
        // warehouses are added, and a null or empty result leaves the list empty.
        if (jointMall) {
            addSupplierWarehouse(warehouses);
        } else {
            List<Warehouse> allWarehouses = warehouseManager.getWarehouses(false);
            if (allWarehouses != null && !allWarehouses.isEmpty()) {
                warehouses.addAll(allWarehouses);
            }
        }
    }

    /**
     * 初始化仓库选择
     */
    private void initWarehouseSelector() {
        // Builds the popup only once per fragment; later calls keep the existing popup, its
        // listener and the first restored selection.
        if (warehousePopup == null) {
            // Reads the last chosen warehouse id, stored as text by the select listener below. The
            // default "0" matches the all-warehouses entry.
            long id = Long.parseLong(DataManager.getInstance().loadCurrentUserString("local.warehouse.show_stock", false,
                    "0"));

            Warehouse allWarehouse = new Warehouse();
            allWarehouse.warehouseName = getString(R.string.all_warehouse);
            allWarehouse.warehouseId = 0;

            // Prepended at index 0 with id 0, so it is the first choice and is what the stored
            // default selects.
            warehouses.add(0, allWarehouse);

            // Marks selected each entry whose id equals the saved one; if none matches,
            // selectedWarehouse keeps its earlier value.
            for (Warehouse warehouse : warehouses) {
                warehouse.setSelected(warehouse.warehouseId == id);
                if (warehouse.getSelected()) {
                    selectedWarehouse = warehouse;
                }
            }

            warehousePopup = new SelectListPopup<>(getActivity(), warehouses);
            // On a pick the header total is recomputed, a SKU adapter is moved to the new
            // warehouse id, all rows are redrawn, and the id is saved for the next time the
            // selector is built.
            warehousePopup.setSelectListener((position, w) -> {
                selectedWarehouse = w;
                updateWarehouseStockView();

                if (adapter instanceof ProductSKUStockAdapter) {
                    ((ProductSKUStockAdapter) adapter).setWarehouseId(selectedWarehouse.warehouseId);
                }
                adapter.notifyDataSetChanged();

                DataManager.getInstance().saveString("local.warehouse.show_stock", String.valueOf(selectedWarehouse
                        .warehouseId), false);
            });
        }
    }

    /**
     * 更新仓库库存
     */
    private void updateWarehouseStockView() {
        // Switches the header to warehouse mode: the name and per-warehouse total are shown and
        // the plain total is hidden.
        binding.llWarehouse.setVisibility(View.VISIBLE);
        binding.llWarehouseHint.setVisibility(View.VISIBLE);
        binding.tvTotalStock.setVisibility(View.GONE);

        double selectedWarehouseStock = 0;
        double selectedAuxiliaryWarehouseStock = 0;

        // For each SKU only the first stocks entry with the selected id is added, via
        // DoubleUtil.add2. For example, SKUs holding 3 and 5 in that warehouse give 8. The
        // all-warehouses entry sums entries whose warehouseId is 0.
        for (ProductSkuModel skuModel : skuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                    selectedWarehouseStock = DoubleUtil.add2(selectedWarehouseStock, stocks.stock);
                    selectedAuxiliaryWarehouseStock = DoubleUtil.add2(selectedAuxiliaryWarehouseStock,
                            stocks.auxiliaryStock);
                    break;
                }
            }
        }


        // Names longer than 10 characters are cut to their first 10 and passed through the
        // dot_format string; a 12-character name shows only its first 10 inside that format.
        if (selectedWarehouse.warehouseId != 0) {
            allWarehouseSelected = false;
            binding.tvWarehouseName.setText(selectedWarehouse.warehouseName.length() > 10 ? String.format(getString
                            (R.string
                                    .dot_format),
                    selectedWarehouse.warehouseName.substring(0, 10)) : selectedWarehouse.warehouseName);
        } else {
            allWarehouseSelected = true;
            binding.tvWarehouseName.setText(R.string.all_warehouse);
        }

        // With an auxiliary unit, an auxiliary total of 2.5 and the unit name box give the suffix
        // "(2.5box)"; without one the suffix is empty.
        String auxUnit = openAuxUnit ? String.format("(%s%s)", selectedAuxiliaryWarehouseStock,
                product.auxiliaryUnitName) : "";
        binding.tvWarehouseStock.setText(String.format(getString(R.string.total_stock_format3),
                ProductUtils.formatProductQuantity(selectedWarehouseStock, product, screenHeight), auxUnit));
    }

    /**
     * 添加供应商的库存
     */
    private List<Warehouse> addSupplierWarehouse(List<Warehouse> warehouses) {
        // The pseudo-warehouse carries Warehouse.SUPPLIER_WAREHOUSE_ID, which
        // WarehouseStockAdapter checks so that the row keeps its own name.
        Warehouse supplierWarehouse = new Warehouse();
        supplierWarehouse.warehouseName = getString(R.string.supplier_stock);
        supplierWarehouse.warehouseId = Warehouse.SUPPLIER_WAREHOUSE_ID;

        warehouses.add(supplierWarehouse);

        // Returns the same list it was given, so loadStockData can create and fill a fresh list in
        // one call.
        return warehouses;
    }

    /**
     * 绑定资源表的监听事件
     */
    private void bindItemClick() {
        // Joint-mall rows get no click listener, so they lead neither to stock editing nor to the
        // stock flow.
        if (jointMall) {
            return;
        }

        // SKU rows get per-SKU handling. The only other adapter setProduct builds is a
        // WarehouseStockAdapter, whose rows are warehouses.
        if (adapter instanceof ProductSKUStockAdapter) {
            adapter.setOnItemClickListener((adapter1, view, position) -> onSkuItemClick(adapter1, view, position));
        } else {
            adapter.setOnItemClickListener((adapter1, view, position) -> onWarehouseItemClick(adapter1, view, position));
        }
    }

    /**
     * 点击sku商品，显示每个sku商品的仓库库存
     *
     * @param adapter 适配器
     * @param view    按钮
     * @param pos     对应表的位置
     */
    private void onSkuItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // The position maps straight into skuModels because the SKU adapter was built from that
        // same list.
        ProductSkuModel detail = skuModels.get(pos);
        if (detail == null) {
            return;
        }
        // With all warehouses selected, only the tapped SKU is summed across the warehouse list.
        // SkuStockDetailActivity then opens with stats[0] divided by 2 and formatted, the
        // serialized warehouse list and the serialized SKU.
        if (allWarehouseSelected) {
            List<ProductSkuModel> warehouseStocks = new ArrayList<>();
            warehouseStocks.add(detail);

            double[] stats = ProductUtils.computeWarehouseStocks(product, warehouseStocks, warehouses);
            ArrayList<Warehouse> warehouseList = new ArrayList<>();
            warehouseList.addAll(warehouses);
            Intent intent = new Intent(getContext(), SkuStockDetailActivity.class);
            intent.putExtra("total_stock", ProductUtils.formatProductQuantity(stats[0] / 2, product, screenHeight));
            intent.putExtra("sku_stock", SerializeUtils.serialize(warehouseList));
            intent.putExtra("stock_detail", SerializeUtils.serialize(detail));
            startActivity(intent);
        } else {
            // Products with an auxiliary unit or with bit 1 of batchStatus set only get the
            // read-only stock flow. This check runs before the permission check, so it applies
            // even without edit rights.
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(product) || (product.batchStatus & 1L) != 0) {
                openStockFlow(false, null, null);
                return;
            }

            // Editing needs product permission 16 and a selected warehouse without bit 4 in
            // warehouseStatus; each failed check shows its own toast.
            if (!AuthorityUtils.hasProductPermission(16L)) {
                showToastRes(R.string.no_edit_stock_auth);
                return;
            }

            if ((selectedWarehouse.warehouseStatus & 4) != 0) {
                showToastRes(R.string.pending_stop_edit_stock_hint);
                return;
            }

            openStockFlow(true, detail, selectedWarehouse);
        }
    }

    /**
     * 点击仓库，编辑该仓库的库存
     *
     * @param adapter 适配器
     * @param view    按钮
     * @param pos     对应表的位置
     */
    private void onWarehouseItemClick(BaseQuickAdapter adapter, View view, int pos) {
        // Same auxiliary-unit and batch rule as for SKU taps: these products go to the read-only
        // stock flow.
        if (CorpSettingUtils.isAuxiliaryUnitEnabled(product) || (product.batchStatus & 1L) != 0) {
            openStockFlow(false, null, null);
            return;
        }

        // Warehouse rows have no SKU of their own, so edits use the first SKU; setProduct has
        // already left the screen when the SKU list is empty.
        ProductSkuModel skuModel = skuModels.get(0);
        Warehouse warehouse = (Warehouse) adapter.getData().get(pos);
        // Without product permission 16 the tap does nothing and shows no message, unlike the SKU
        // path.
        if (AuthorityUtils.hasProductPermission(16L)) {
            if ((warehouse.warehouseStatus & 4) != 0) {
                ToastUtil.showShortToast(R.string.pending_stop_edit_stock_hint);
                return;
            }

            openStockFlow(true, skuModel, warehouse);
        }
    }

    /**
     * 缓存规格后打开库存编辑或库存流水
     *
     * @param openEditStock 是否需要编辑库存
     * @param skuModel      商品规格
     * @param warehouse     仓库信息
     */
    private void openStockFlow(boolean openEditStock, ProductSkuModel skuModel, Warehouse warehouse) {
        // Calls showToast with an empty string before caching and hideKeyboard in both callbacks,
        // the same pairing the presenters use.
        showToast("");
        // Caches the product's full SKU list under local.big_data.sku_model.to_stock_flow first.
        // The next screen is launched only from onSuccess, so a failed cache opens nothing.
        addDisposable(productManager.cacheSkuModels("local.big_data.sku_model.to_stock_flow", product.productSkuModels
                , new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                hideKeyboard();
                if (openEditStock) {
                    // Only this path uses skuModel and warehouse; the stock-flow path is called
                    // with nulls for both.
                    EditStockActivity.launch(getContext(), warehouse, product.unitList,
                            skuModel, product.productId, product.specDetailList, product.auxiliaryUnitName);
                } else {
                    StockFlowActivity.start(getActivity(), product.unitList, product.specDetailList, product.auxiliaryUnitName);
                }
            }

            @Override
            public void onError(Throwable e) {
                hideKeyboard();
            }
        }));
    }

    /**
     * 显示仓库选择列表
     */
    private void showWarehousePopup(View v) {
        // initWarehouseSelector is the only place warehousePopup is created. setProduct calls it
        // only when the online flag is set and productStatus has bit 4.
        warehousePopup.show(getActivity(), binding.llWarehouse);
    }

    /**
     * 载入仓库与商品的库存
     *
     * @param adapter 适配器
     */
    private void loadWarehouseStock(WarehouseStockAdapter adapter) {
        // loadStockData runs on the io scheduler and showWarehouseStock on the main thread; the
        // subscription is registered with addDisposable.
        addDisposable(Observable.fromCallable(this::loadStockData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stockInfo -> showWarehouseStock(adapter, stockInfo)));
    }

    /**
     * 加载商品仓库的库存信息
     *
     * @return 库存统计，仓库列表
     * @throws Exception 异常
     */
    private Object[] loadStockData() throws Exception {
        List<Warehouse> warehouses;
        if (!jointMall) {
            warehouses = warehouseManager.getWarehouses(false);
        } else {
            warehouses = addSupplierWarehouse(new ArrayList<>());
        }
        // showWarehouseStock reads stats[0] as the main-unit total and stats[1] as the auxiliary
        // total.
        double[] stats = ProductUtils.computeWarehouseStocks(product, product.productSkuModels, warehouses);
        // The array order, stats first and warehouses second, must match the casts in
        // showWarehouseStock.
        return new Object[]{stats, warehouses};
    }

    /**
     * 显示商品仓库的库存信息
     *
     * @param adapter 商品仓库列表适配器
     * @param stockInfo 库存信息
     * @throws Exception 通用异常
     */
    private void showWarehouseStock(WarehouseStockAdapter adapter, Object[] stockInfo) throws Exception {
        // Supplies the rows together with the aux-unit and joint-mall settings that the adapter's
        // row binding reads.
        adapter.setProduct((List<Warehouse>) stockInfo[1], product, jointMall);

        double[] stats = (double[]) stockInfo[0];
        String auxUnit = openAuxUnit ? String.format("(%s%s)", stats[1], product.auxiliaryUnitName) : "";
        binding.tvTotalStock.setText(String.format(getString(R.string.total_stock_format2), ProductUtils
                .formatProductQuantity(stats[0], product, screenHeight), auxUnit));
    }

    @Override
    public void onProductEnabledChanged(boolean enabled) {
        hideKeyboard();
        showToastRes(R.string.save_succeed);
        // Only a true result closes the screen; the saved toast is shown either way.
        if (enabled) {
            requireActivity().onBackPressed();
        }
    }

    @Override
    public void showSkuList(List<ProductSkuModel> skuModels, boolean saveRemote) {

    }

    @Override
    public void onUpdateFailed() {
        hideKeyboard();
    }

    @Override
    public void onSkuListSaved(String skuModelIdList) {

    }

    @Override
    public void showCustomerUnions(List<CustomerUnionCorpRes> customerUnionCorpResList) {

    }

    @Override
    public void showPrintInfo(PrintInfo printInfo) {
        // The PrintInfo is stored in LabelPrintDataCache. Only the returned long key travels in
        // the intent to LabelPrintService, together with handle_type 2.
        Intent intent = new Intent(getActivity(), LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", 2);
        bundle.putLong("print_info_key", LabelPrintDataCache.getInstance().savePrintInfo(printInfo));
        intent.putExtras(bundle);

        requireActivity().startService(intent);
    }

    @Override
    public void showPrinterError(int error) {
        // The error value isn't inspected: every call shows the same non-cancelable dialog, whose
        // confirm opens label print settings.
        ChooseDialog.builder(hostActivity)
                .setMessage(getString(R.string.config_label_printer_first))
                .setCancelText(getString(R.string.dialog_cancel))
                .setConfirmText(getString(R.string.goto_setting))
                .setOnConfirmListener(this::openLabelPrintSetting)
                .setCancelable(false)
                .show();
    }

    /**
     * 确定要删除商品的提示框
     */
    public void confirmDeleteProduct() {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setContent(getString(R.string.sure_del))
                .create(getActivity());
        twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View view) {
            }

            @Override
            public void onConfirm(View view) {
                // 淘汰商品
                showErrorCode(R.string.saving);
                // Runs only on confirm, after the saving message, and sends the product id through
                // the presenter's enableProduct.
                presenter.enableProduct(product.productId);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 编辑商品信息
     */
    public void editProduct(boolean editAuth) {
        Intent intent = AddProductActivity.buildIntent(hostActivity, product.productId, "",
                !editAuth, false, -1, null);
        ActivityLauncher.forFragment(this).launch(intent, this::onEditProductResult);
    }

    private void onEditProductResult(int result, Intent data) {
        // A successful edit drops the cached menu so the next showMoreMenu rebuilds it.
        if (result == Activity.RESULT_OK) {
            itemListPopup = null;
        }
    }

    /**
     * 分享商品
     */
    public void shareProduct() {
        // Non-fast versions open a single-product image share of a blank copy. Fast versions use
        // the multi-share screen with a one-item id list. Both paths then report the share.
        if (!CorpSettingUtils.getCorpInfo().isFastVersion()) {
            // 跳转至商品快照
            Product productShare = ProductUtils.createBlankProductCopy(product);
            Intent intent = new Intent(getActivity(), ShareProductImageActivity.class);
            intent.putExtra("product", SerializeUtils.serialize(productShare));
            startActivity(intent);
        } else {
            // 单选状态下分享商品
            ArrayList<Long> list = new ArrayList<>();
            list.add(product.productId);
            ProductMultipleShareActivity.start(hostActivity, list, product.productName, 1);

        }
        reportProductShare();
    }

    public void showMoreMenu() {
        if (product == null) {
            return;
        }
        // The menu is built once and reused until itemListPopup is reset. The delete item needs
        // product permission 4 and a product without status 2048; the print-label item is always
        // added.
        if (itemListPopup == null) {
            List<ListPopItem> items = new ArrayList<>();
            if (AuthorityUtils.hasProductPermission(4L)) {
                if (!product.checkProductStatus(2048)) {
                    // 不是拿货商品才可以删除
                    items.add(new ListPopItem(getResources().getString(R.string.delete), R.mipmap.trashcan_28));
                }
            }
            items.add(new ListPopItem(getResources().getString(R.string.print_product_label),
                    R.mipmap.print_label_58));
            itemListPopup = new ProductMenuDialog(getActivity(), items);
            itemListPopup.setOnItemClickListener(this::onItemMenuClick);
        }
        if (itemListPopup.getMenuItems() != null && !itemListPopup.getMenuItems().isEmpty()) {
            itemListPopup.show();
        }
    }

    private void onItemMenuClick(int item) {
        // Menu items are identified by their icon resource id.
        switch (item) {
            case R.mipmap.down_black:
            case R.mipmap.upload_black:
                // 更新商品上下架状态
                showErrorCode(R.string.saving);
                // The second argument is true when bit 1 of productStatus is clear and false when
                // it is set; the menu is then dropped so it is rebuilt.
                presenter.updateProductStatusById(product.productId,
                        (product.productStatus & 1L) == 0);
                itemListPopup = null;
                break;
            case R.mipmap.trashcan_28:
                // 删除商品
                confirmDeleteProduct();
                break;
            case R.mipmap.print_label_58:
                LabelPrintHelper.showUnitDialogAndPrint(requireContext(), product, this::printLabel);
                break;
            default:
                break;
        }
    }

    private void printLabel(Product product, int paperWidth, int pageNum, long exportDate) {
        // Setting type 0 prints through the cloud path; any other value uses the presenter's
        // printLabels.
        if (printSettingManager.loadLabelSettingType() == 0) {
            presenter.printLabelsByCloud(pageNum, product, paperWidth, exportDate);
        } else {
            presenter.printLabels(pageNum, product, paperWidth, exportDate);
        }
    }

    private void openLabelPrintSetting(Dialog dialog) {
        // Opening print settings needs common permission 2; without it only a toast is shown.
        if (AuthorityUtils.hasCommonPermission(2L)) {
            Intent intent = new Intent(getContext(), LabelPrintSettingActivity.class);
            startActivity(intent);
        } else {
            ToastUtil.showShortToastText(getString(R.string.no_print_setting_authority));
        }
    }

    /**
     * 上报商品分享状态
     */
    public void reportProductShare() {
        AiProductReportReq.ReportItem reportItem = new AiProductReportReq.ReportItem();
        // Both share fields are set to 1 before the report is handed to uploadScanReport2.
        reportItem.productListShareButtonType = 1;
        reportItem.productListShareClick = 1;
        productManager.uploadScanReport2(reportItem);
    }
}
