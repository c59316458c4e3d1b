/*
 * Hosts a two-tab screen for placing an order for one product: tab 0 holds the order-entry
 * fragment and tab 1 a lazily created product-detail fragment, both inside the same container. The
 * product arrives without its Product object in the intent, is fetched through the presenter, and
 * comes back through setProduct or setProductExtend into onProductLoaded. That method refreshes
 * the header view, the fragments and the last-work-order summary, and checks whether stock has
 * changed since the caller saw it. On the first load it also picks the starting tab. Save results
 * return through saveOrder, onSaveError and onSaveCancelled, which share the exitAfterSave flag to
 * decide whether the screen closes.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.common.order.RepeatDraftCallback;
import com.cytatix.operator.common.order.RepeatDraftOrderDialogCoordinator;
import com.cytatix.operator.databinding.ActivityOrderplacingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.ProdWorkOrderLastSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import keyevent.KeyEventHandler;
import app.logger.AppLog;
import io.reactivex.Observable;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.Subscribe;

public class OrderPlacingActivity extends OrderPlacingActivityBase<ActivityOrderplacingBinding, OrderPlacingPresenter>
        implements RepeatDraftCallback, View.OnClickListener {

    @Inject
    CorporationManager corpManager;
    @Inject
    OrderPlacingPresenter orderPlacingPresenter;
    @Inject
    OrderManager orderManager;
    @Inject
    StockFlagChecker featureManager;

    /**
     * Index of the visible tab: 0 is order entry, 1 is product detail; key handling and the bottom
     * bars both branch on it.
     */
    private int currentTab = 0;

    private String[] tabTitles;
    private ProductDetailFragment productDetailFragment;
    private OrderPlacingFragment orderPlacingFragment;
    private ProductExtend productExtend;
    private long productId;
    /**
     * Read from the "force" extra, which startOrderPlacing fills with its prodIndex argument; a
     * value of 1 keeps the first load from opening order entry through the normal path.
     */
    private int forceMode = 0;
    /**
     * -1 means the intent had no warehouse and turns off the stock check; 0 means stock is summed
     * over warehouseIds, or compared directly when that list is null or empty.
     */
    private long warehouseId = -1;
    private List<Long> warehouseIds;
    private double productStock;
    private KeyEventHandler keyHandler;

    /**
     * Set while a non-draft save is in progress so that a later save error or cancel also closes
     * the screen.
     */
    private boolean exitAfterSave;
    /**
     * Grows by one on each last-work-order request; a response is shown only if it carries the
     * latest value.
     */
    private long lastWorkOrderRequestId;
    private RepeatDraftOrderDialogCoordinator repeatDraftCoordinator;

    /**
     * Cleared on the first onProductLoaded so that the starting tab is chosen only once.
     */
    private boolean firstLoad = true;

    @Override
    protected ActivityOrderplacingBinding createBinding() {
        return ActivityOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderPlacingPresenter createPresenter() {
        return orderPlacingPresenter;
    }

    /**
     * Clears exitAfterSave before leaving so that a save callback arriving later cannot try to
     * finish the screen a second time.
     */
    private void finishWithResult() {
        exitAfterSave = false;
        hideKeyboard();
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * A draft save, or a save with no product, finishes at once. Otherwise the product goes
     * through ProductUtils.handleProductScan, and the one-element array tells whether its callback
     * ran before the call returned. If it did not run, the screen finishes straight away; if it
     * did, onDraftCheckResult either saves the product or finishes.
     */
    public void saveOrder(boolean isDraft, ProductExtend productExtend, String quantity) {
        if (isDraft || productExtend == null) {
            showToastRes(R.string.save_succeed);
            finishWithResult();
        } else {
            exitAfterSave = true;
            final boolean[] handled = {false};
            ProductUtils.handleProductScan(hostActivity, productExtend, quantity,
                    (isContinue, showNotice, orderQuantity, extend) -> onDraftCheckResult(handled, isContinue, showNotice, orderQuantity, extend));
            if (!handled[0]) {
                finishWithResult();
            }
        }
    }

    public void showErrorDialog(String message) {
        // Empty or null messages are ignored, so no blank dialog appears; the dialog can only be
        // closed with its button.
        if (!TextUtils.isEmpty(message)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).setButtonText(getString(R.string.sure)).build(hostActivity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    public void setTotalMoney(String totalMoney) {
        // Guarded because the fragment can report a total when the binding is not available.
        if (binding != null) {
            binding.tvTotalMoney.setText(String.format("%s %s", getString(R.string.order_total_money), totalMoney));
        }
    }

    /**
     * The bottom action bar shows only on tab 0, while the bottom menu and the section tab strip
     * show only on tab 1. The header view is redrawn for the new tab once a product is present.
     */
    public void switchTab(int tab) {
        binding.orderPlacingActionbar.setCurrentTab(tab);
        currentTab = tab;
        binding.llBottom.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        binding.bottomMenu.llBottomMenu.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        binding.rlTab.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        if (productExtend != null && productExtend.product != null) {
            refreshProductView();
        }
        if (tab == 0) {
            // Coming back to order entry puts focus on the quantity field and refreshes the
            // last-price text and the price warning.
            KpActivityManager.showFragment(getSupportFragmentManager(), orderPlacingFragment, R.id.fl_container, true);
            orderPlacingFragment.delayFocusQty(0);
            orderPlacingFragment.refreshLastPriceText();
            orderPlacingFragment.schedulePriceWarning();
        } else if (tab == 1) {
            // The detail fragment is built on the first visit to tab 1 and receives a deep copy of
            // the product only then; later product changes reach it through onProductLoaded while
            // it is added.
            boolean needShowProduct = false;
            if (productDetailFragment == null) {
                needShowProduct = true;
                productDetailFragment = new ProductDetailFragment();
            }
            KpActivityManager.showFragment(getSupportFragmentManager(), productDetailFragment, R.id.fl_container, true);
            if (needShowProduct) {
                productDetailFragment.showProduct(SerializeUtils.deepCopy(productExtend.product));
            }
            productDetailFragment.focusEmptyInput();
        }
    }

    @Override
    protected void onViewsReady() {
        setClickListeners(this, binding.ivDel, binding.tvSave, binding.bottomMenu.tvMore, binding.llCbExcludeStock, binding.ivQuery);

        // Selecting tab 0 is checked against order rules. An online order always switches.
        // Otherwise, an ultimate corporation whose order function is not ready gets a toast about
        // missing permission or port binding, if either applies, and the bar is set back to tab 1
        // in every case. A non-ultimate corporation with no order id in the cart is also sent back
        // to tab 1.
        binding.orderPlacingActionbar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                if (i == 0) {
                    if (isOnlineOrder()) {
                        switchTab(i);
                    } else if (corpManager.getCorpRead().isUltimate() && !AuthorityUtils.isOrderFunctionReady()) {
                        if (!AuthorityUtils.isOrderAllowed(32L) && !AuthorityUtils.hasOrderExtendPermission(32768L)) {
                            showToastRes(R.string.no_sale_create_order);
                        } else if (SessionManager.getInstance().getSession().getPortId() <= 0
                                || SessionManager.getInstance().getSession().getPortStatus() != 0) {
                            if (SessionManager.getInstance().getSession().getPortStatus() == 2) {
                                showToastRes(R.string.device_no_bind_valid_port);
                            } else {
                                showToastRes(R.string.device_no_bind_port);
                            }
                        }
                        binding.orderPlacingActionbar.setCurrentTab(1);
                    } else if (!corpManager.getCorpRead().isUltimate() && orderManager.getCartCopy().orderId == 0) {
                        showToastRes(R.string.cloud_can_not_create_new_order);
                        binding.orderPlacingActionbar.setCurrentTab(1);
                    } else {
                        switchTab(i);
                    }
                } else {
                    binding.appBarLayout.setExpanded(true);
                    switchTab(i);
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        // throttleFirst drops further taps for one second after the first, so one press cannot
        // open the edit, copy or share flow twice. These buttons sit in the bottom menu, which is
        // visible only on tab 1, by which time switchTab has created productDetailFragment.
        addDisposable(RxView.clicks(binding.bottomMenu.tvEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onEditClick));
        addDisposable(RxView.clicks(binding.bottomMenu.tvCopy)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCopyClick));
        addDisposable(RxView.clicks(binding.bottomMenu.tvShare)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onShareClick));
    }

    private void onEditClick(Object unused) throws Exception {
        productDetailFragment.editProduct(false);
    }

    private void onCopyClick(Object unused) throws Exception {
        productDetailFragment.editProduct(true);
    }

    private void onShareClick(Object unused) throws Exception {
        productDetailFragment.shareProduct();
    }

    @Override
    protected void initViews() {
        // Tab titles go in order: index 0 is order placing and index 1 is detail, matching the
        // values of currentTab.
        binding.orderPlacingActionbar.setTitlesRes(new String[]{getString(R.string.order_placing), getString(R.string.detail)});

        CorpRead corpRead = CorpSettingUtils.getCorpInfo();
        binding.bottomMenu.tvShare.setVisibility(corpRead.isHasCloud() || corpRead.isFastVersion() ? View.VISIBLE : View.GONE);

        // Copy and edit show only when AuthorityUtils grants the given permission bits under group
        // 4.
        AuthorityUtils.applyVisibility(4, 1L, binding.bottomMenu.tvCopy);
        AuthorityUtils.applyVisibility(4, 2L, binding.bottomMenu.tvEdit);

        // The order fragment is created and shown before any product is loaded, because
        // onProductLoaded and switchTab call into it.
        orderPlacingFragment = new OrderPlacingFragment();
        initKeyHandler();
        KpActivityManager.showFragment(getSupportFragmentManager(), orderPlacingFragment, R.id.fl_container, true);
        initTabLayout();
        // A nonzero conflict status on the sale product makes the load use the sale product id and
        // show a toast; otherwise the plain product id from the intent is used.
        boolean needUpdate = productExtend != null && productExtend.saleProduct != null && productExtend.saleProduct.conflictStatus != 0;
        loadSaleProductInfo(needUpdate);
        // A known index is shown right away; with only a sale product id, the presenter loads the
        // cart count first.
        if (productExtend != null && productExtend.saleProduct != null && productExtend.saleProduct.saleProductId != 0 && productExtend.saleProduct.productIndex != null) {
            setProductIndex(productExtend.saleProduct.productIndex);
        } else if (productExtend != null && productExtend.saleProduct != null && productExtend.saleProduct.saleProductId != 0) {
            presenter.loadCartCount(productExtend.saleProduct.saleProductId);
        }
    }

    /**
     * The handler exists only when the device keyboard feature is on; key code 102 opens the
     * remark page through onShortcutKey.
     */
    private void initKeyHandler() {
        if (DeviceUtils.FeatureFlags.isKeyboardEnabled()) {
            keyHandler = new KeyHandler(this)
                    .addSingleCallback(102, false, () -> {
                        onShortcutKey();
                    });
        }
    }

    private void loadSaleProductInfo(boolean needToast) {
        // The customer id is sent only when the department flag bit is set and the cart is not a
        // visitor cart; otherwise 0 goes to the presenter.
        long customId = 0L;
        if ((CorpSettingUtils.getCorpSettingRead().getDepartmentFlag() & 0x20000000L) != 0) {
            if (!orderManager.getCartRead().isVisitor()) {
                customId = orderManager.getCartRead().getCustomerId();
            }
        }
        if (needToast) {
            presenter.loadProduct(productExtend.saleProduct.saleProductId, needToast, customId);
        } else {
            presenter.loadProduct(productId, false, customId);
        }
    }

    /**
     * Only the product is replaced; onProductLoaded gets null and so works on this activity's own
     * ProductExtend.
     */
    public void setProduct(Product product) {
        productExtend.product = product;
        onProductLoaded(null);
    }

    public void setProductExtend(ProductExtend productExtend) {
        // A response with no product closes the screen after a toast. Otherwise the activity keeps
        // its own extend, takes in only the product, and passes the loaded extend on to
        // onProductLoaded.
        if (productExtend.product == null) {
            showToastRes(R.string.null_product);
            onBackPressed();
        } else {
            this.productExtend.product = productExtend.product;
            onProductLoaded(productExtend);
        }
    }

    private void initTabLayout() {
        // The fast version hides the section strip; in every other case it uses tabTitles, so
        // initData must have run before this.
        if (corpManager.getCorpRead().isFastVersion()) {
            binding.kpSlidingTabLayout.setVisibility(View.GONE);
        } else {
            binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
            binding.kpSlidingTabLayout.setTitles(tabTitles);
            binding.kpSlidingTabLayout.setListener(this::selectTab);
        }
    }

    @Override
    protected void initData() {
        repeatDraftCoordinator = new RepeatDraftOrderDialogCoordinator(this);
        // The Product itself is left out of the serialized extend by startOrderPlacing, so
        // productExtend.product is null here until the presenter's load fills it in. The product
        // id and the stock the caller saw travel as separate extras.
        productId = getIntent().getLongExtra("product_id", -1);
        productStock = (Double) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock"));
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));
        forceMode = getIntent().getIntExtra("force", 0);
        warehouseId = getIntent().getLongExtra("warehouseId", -1);
        warehouseIds = (List<Long>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouseList"));
        // With the module flag on, a stock section is added, giving four sections instead of
        // three; selectTab passes the position straight to the detail fragment.
        if (!featureManager.isModuleFlag1Enabled()) {
            tabTitles = new String[]{
                    getString(R.string.base_info),
                    getString(R.string.sale_info),
                    getString(R.string.other_info)
            };
        } else {
            tabTitles = new String[]{
                    getString(R.string.base_info),
                    getString(R.string.sale_info),
                    getString(R.string.stock_info),
                    getString(R.string.other_info)
            };
        }
    }

    public void setProductIndex(Integer index) {
        // With sale-order flag bit 0x1000 set, the index is counted from the other end: with 5
        // products in the cart, index 2 becomes 5 - 2 + 1 = 4.
        if (index != null && (CorpSettingUtils.getCorpSettingRead().getSaleOrderFlag() & 0x1000L) != 0) {
            index = orderManager.getCartRead().getProductCount() - index + 1;
        }
        binding.pdView.showProductIndex(index);
    }

    @Override
    protected void onReleaseResources() {
        // The repeat-draft dialog is dismissed and the coordinator dropped before the base class
        // releases its own resources.
        if (repeatDraftCoordinator != null) {
            repeatDraftCoordinator.dismissDialog();
            repeatDraftCoordinator = null;
        }
        super.onReleaseResources();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                orderPlacingFragment.clearProduct();
                break;
            case R.id.tv_save:
                orderPlacingFragment.saveOrder();
                break;
            case R.id.tv_more:
                // tv_more belongs to the bottom menu, which is visible only on tab 1, where
                // productDetailFragment already exists.
                productDetailFragment.showMoreMenu();
                break;
            case R.id.ll_cb_exclude_stock:
                // The row toggles the checkbox, so the whole row works as a tap target.
                binding.cbExcludeStock.setChecked(!binding.cbExcludeStock.isChecked());
                break;
            case R.id.iv_query:
                ChooseDialog.builder(this)
                        .setContentRes(R.string.exclude_stock_hint1)
                        .singleButton()
                        .setRightText(getString(R.string.guide_know))
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * The name aside, this calls setProgressVisible(true) on the order fragment; onSaveError and
     * onDraftCreated both go through it.
     */
    public void showProgress() {
        orderPlacingFragment.setProgressVisible(true);
    }

    /**
     * Marks the callback as run so saveOrder does not finish a second time. When the scan check
     * says not to continue, the product is checked and saved through the presenter with no extra
     * arguments and an empty string; otherwise the screen closes.
     */
    private void onDraftCheckResult(boolean[] handled, boolean isContinue, boolean showNotice,
                                    double orderQuantity, ProductExtend extend) {
        handled[0] = true;
        if (!isContinue) {
            presenter.checkAndSaveProduct(extend, null, null, "");
        } else {
            finishWithResult();
        }
    }

    /**
     * Closes the screen only if saveOrder armed exitAfterSave; draft saves never set it.
     */
    public void onSaveError() {
        showProgress();
        if (exitAfterSave) {
            finishWithResult();
        }
    }

    public void onSaveCancelled() {
        hideKeyboard();
        if (exitAfterSave) {
            finishWithResult();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (!DeviceUtils.FeatureFlags.isShortcutEnabled()) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (keyHandler != null) {
            keyHandler.dispatchKeyEvent(keyCode, keyEvent);
        }
        if (KeyCodeUtils.isShortcutKey(keyCode)) {
            if (currentTab != 1) {
                orderPlacingFragment.saveOrder();
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Key-up events also reach the handler so that it sees full press and release pairs.
        if (keyHandler != null) {
            keyHandler.dispatchKeyEvent(keyCode, keyEvent);
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    private void onShortcutKey() {
        if (currentTab != 1) {
            orderPlacingFragment.openRemarkPage();
        }
    }

    /**
     * Compares the stock the caller saw with the current stock and clears the draft order through
     * the presenter when they differ. With warehouse 0 and no list, the given value is compared
     * directly, and -1 skips the check; onProductLoaded always passes -1, so that path returns
     * there. With a list or a specific warehouse, the sum is worked out on the io scheduler and
     * compared on the main thread.
     */
    public void checkWarehouseStock(ProductExtend productExtend, double warehouseStock) {
        // Needs a loaded product in the activity's own extend, which stays null until the
        // presenter returns one.
        if (warehouseId != -1 && this.productExtend.product != null) {
            if (warehouseId == 0) {
                if (warehouseIds == null || warehouseIds.isEmpty()) {
                    if (warehouseStock == -1) {
                        return;
                    }
                    if (this.productStock == warehouseStock) {
                        return;
                    }
                    AppLog.logInfoArgs("OrderPlacingActivity", "OrderPlacingActivity warehouseId %s oldProductStock: %s  newProductStock: %s", warehouseId, this.productStock, warehouseStock);
                    presenter.clearDraftOrder(productId);
                } else {
                    if (productExtend == null) {
                        return;
                    }
                    addDisposable(Observable.fromCallable(() -> sumWarehouseListStock(productExtend))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onProductStockLoaded, OrderPlacingActivity::onStockError));
                }
            } else {
                if (productExtend == null) {
                    return;
                }
                addDisposable(Observable.fromCallable(() -> sumWarehouseStock(productExtend))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWarehouseStockLoaded, OrderPlacingActivity::onProductStockError));
            }
        }
    }

    /**
     * For each SKU, adds the stock of the first entry whose warehouse id matches warehouseId. For
     * example, two SKUs holding 3 and 4.5 in that warehouse give 7.5. Runs off the main thread.
     */
    private Double sumWarehouseStock(ProductExtend productExtend) throws Exception {
        double stock = 0;
        List<ProductSkuModel> productSkuModels = productExtend.product.productSkuModels;
        for (ProductSkuModel productSkuModel : productSkuModels) {
            List<ProductSkuModel.Stocks> list = productSkuModel.stocks;
            for (ProductSkuModel.Stocks s : list) {
                if (s.warehouseId == warehouseId) {
                    stock = DoubleUtil.add2(stock, s.stock);
                    break;
                }
            }
        }
        return stock;
    }

    /**
     * For each SKU, takes only the first stock entry whose warehouse id is anywhere in
     * warehouseIds, then goes on to the next SKU. With SKUs holding 2 and 5 in listed warehouses,
     * the result is 7, even if a SKU also has stock in a second listed warehouse.
     */
    private Double sumWarehouseListStock(ProductExtend productExtend) throws Exception {
        double stock = 0;
        List<ProductSkuModel> productSkuModels = productExtend.product.productSkuModels;
        for (ProductSkuModel productSkuModel : productSkuModels) {
            List<ProductSkuModel.Stocks> list = productSkuModel.stocks;
            boolean exit = false;
            for (ProductSkuModel.Stocks s : list) {
                for (Long id : warehouseIds) {
                    if (s.warehouseId == id) {
                        stock = DoubleUtil.add2(stock, s.stock);
                        exit = true;
                        break;
                    }
                }
                if (exit) {
                    break;
                }
            }
        }
        return stock;
    }

    private static void onStockError(Throwable throwable) throws Exception {

    }

    private static void onProductStockError(Throwable throwable) throws Exception {

    }

    /**
     * Equal stock leaves the draft alone; any change is logged and the draft for productId is
     * cleared, provided the presenter is still there.
     */
    private void onProductStockLoaded(Double newProductStock) throws Exception {
        if (this.productStock == newProductStock) {
            return;
        }
        AppLog.logInfoArgs("OrderPlacingActivity", "OrderPlacingActivity oldProductStock: %s  newProductStock: %s", this.productStock, newProductStock);
        if (presenter != null) {
            presenter.clearDraftOrder(productId);
        }
    }

    /**
     * Same rule as onProductStockLoaded; the log line also records the single warehouse id that
     * was checked.
     */
    private void onWarehouseStockLoaded(Double newProductStock) throws Exception {
        if (this.productStock == newProductStock) {
            return;
        }
        AppLog.logInfoArgs("OrderPlacingActivity", "OrderPlacingActivity warehouseId %s oldProductStock: %s  newProductStock: %s", warehouseId, this.productStock, newProductStock);
        if (presenter != null) {
            presenter.clearDraftOrder(productId);
        }
    }

    /**
     * Any product-id event reloads the product, using the plain product id and no toast.
     */
    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
        loadSaleProductInfo(false);
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent event) {
        // Only events of type 2 trigger a reload; other types are ignored here.
        if (event.type == 2) {
            loadSaleProductInfo(false);
        }
    }

    public void goBack() {
        onBackPressed();
    }

    public ActivityOrderplacingBinding getBinding() {
        return binding;
    }

    public OrderPlacingPresenter getPresenter() {
        return orderPlacingPresenter;
    }

    /**
     * Shows the order fragment's progress state, then passes it the new extend and quantity; the
     * true flag goes to updateProductInfo as it stands.
     */
    public void onDraftCreated(ProductExtend newExtend, String quantity) {
        showProgress();
        orderPlacingFragment.updateProductInfo(true, newExtend, quantity);
    }

    /**
     * The keyboard is hidden before the repeat-draft dialog opens. Choosing an entry calls the
     * presenter's submitOrder, and dismissing calls cancelEditing.
     */
    @Override
    public void onItemsLoaded(List<RepeatDraftOrderResp.RepeatDraftOrder> items) {
        hideKeyboard();
        repeatDraftCoordinator.show(items, presenter::submitOrder, presenter::cancelEditing);
    }

    public void showUnitInfo(Product.Unit unit, String skuUnitName, String packUnit) {
        // Without a SKU unit name, the header shows the unit's price type sized to the screen
        // width; otherwise it shows the SKU and pack unit names.
        if (TextUtils.isEmpty(skuUnitName)) {
            binding.pdView.refreshUnitPriceType(unit, getScreenWidth());
        } else {
            binding.pdView.showUnitName(skuUnitName, packUnit);
        }
    }

    /**
     * Posted with a delay from onProductLoaded, so the binding is checked again when it runs.
     */
    private void expandAppBar() {
        if (binding != null) {
            binding.appBarLayout.setExpanded(true);
        }
    }

    /**
     * Collapses the app bar so the chosen section gets more room, then asks the detail fragment to
     * scroll to it.
     */
    private void selectTab(int position) {
        binding.appBarLayout.setExpanded(false);
        productDetailFragment.scrollToSection(position);
    }

    private void refreshProductView() {
        // Tab 0 draws the full extend first, then the product in mode 0; tab 1 draws only the
        // product, in mode 2.
        if (currentTab == 0) {
            binding.pdView.showProductExtend(productExtend, 0, getScreenWidth(),
                    getScreenHeight());
        }
        binding.pdView.showProduct(productExtend.product, currentTab == 0 ? 0 : 2,
                getScreenWidth(), getScreenHeight());
    }

    /**
     * An order counts as online when the cart has a nonzero order id and order source 2.
     */
    private boolean isOnlineOrder() {
        return orderManager.getCartCopy().orderId != 0 && orderManager.getCartCopy().orderSource == 2;
    }

    private void loadLastWorkOrder() {
        // The summary is cleared before any early return, so a product that does not qualify never
        // keeps an older summary. The new request id lets showLastWorkOrder drop answers to
        // earlier requests.
        long requestId = ++lastWorkOrderRequestId;
        binding.pdView.setLastWorkOrderSummary(null);
        if (!corpManager.isLastOrderShown()) {
            return;
        }
        if (productExtend == null || productExtend.product == null) {
            return;
        }
        long productId = productExtend.product.productId;
        if (productId <= 0) {
            return;
        }
        presenter.loadLastSkus(productId, requestId);
    }

    /**
     * Shows the result only if it answers the latest request, the setting is still on, and the
     * first id matches the current product id; an empty result clears the summary.
     */
    public void showLastWorkOrder(long requestId, long loadRequestId, List<ProdWorkOrderLastSku> orders) {
        if (loadRequestId != lastWorkOrderRequestId) {
            return;
        }
        if (!corpManager.isLastOrderShown()) {
            return;
        }
        if (productExtend == null || productExtend.product == null || requestId != productExtend.product.productId) {
            return;
        }
        if (orders == null || orders.isEmpty()) {
            binding.pdView.setLastWorkOrderSummary(null);
            return;
        }

        // The first unit's name labels every quantity; with no units, the "/unit" part is left
        // out.
        String unitName = productExtend.product.unitList.isEmpty() ? "" : productExtend.product.unitList.get(0).unitName;
        StringBuilder builder = new StringBuilder();
        // Entries are joined with "; ", and each one is the SKU name followed by the formatted
        // planned quantity, then "/unit" and ", date" when present. For example, SKU "Red",
        // planned 3, unit "box" and no create time gives "Red3/box".
        for (int i = 0; i < orders.size(); i++) {
            ProdWorkOrderLastSku sku = orders.get(i);
            if (i > 0) {
                builder.append("; ");
            }
            builder.append(sku.skuName == null ? "" : sku.skuName);
            builder.append(NumberFormatUtils.formatQuantity(sku.plannedQuantity, getScreenHeight()));
            if (!TextUtils.isEmpty(unitName)) {
                builder.append("/").append(unitName);
            }
            if (sku.createTime > 0) {
                builder.append(",").append(DateUtils.formatTime(sku.createTime, "M月d日"));
            }
        }
        binding.pdView.setLastWorkOrderSummary(builder.toString());
    }

    /**
     * Product and last price are set to null only for the moment of serializing the extend and
     * then put back, so the caller's object ends as it started. The screen reloads the product by
     * id instead of reading it from the intent. The quantity goes in under the "barcode" key, and
     * the shopping-cart marker is added only when the context is a SaleActivity.
     */
    public static void startOrderPlacing(Context context, ProductExtend productExtend, int prodIndex, int sameProduct,
                                         long warehouseId, String quantity, List<Long> warehouseIds, boolean needClearPrice, Boolean isScanImage) {
        Product product = productExtend.product;
        ProductLastPrice productLastPrice = productExtend.productLastPrice;
        Intent intent = new Intent(context, OrderPlacingActivity.class);
        intent.putExtra("product_id", productExtend.product.productId);
        intent.putExtra("stock", SerializeUtils.serialize(productExtend.product.searchWarehouseStock));

        productExtend.product = null;
        if (needClearPrice) {
            productExtend.productLastPrice = null;
        }
        intent.putExtra("productExtend", SerializeUtils.serialize(productExtend));
        productExtend.product = product;
        if (needClearPrice) {
            productExtend.productLastPrice = productLastPrice;
        }

        intent.putExtra("force", prodIndex);
        intent.putExtra("sameProduct", sameProduct);
        intent.putExtra("warehouseId", warehouseId);
        if (quantity != null) {
            intent.putExtra("barcode", quantity);
        }
        if (warehouseIds != null) {
            intent.putExtra("warehouseList", SerializeUtils.serialize(warehouseIds));
        }
        if (isScanImage != null) {
            intent.putExtra("scan_or_search_image", isScanImage);
        }
        if (context instanceof SaleActivity) {
            intent.putExtra("is_from_shopping_cart", true);
        }
        context.startActivity(intent);
    }

    /**
     * Plain start: the last price stays in the extra and no scan-image flag is sent.
     */
    public static void startSimple(Context context, ProductExtend productExtend, int prodIndex,
                                   int sameProduct, long warehouseId, String barcode, List<Long> warehouseIds) {
        startOrderPlacing(context, productExtend, prodIndex, sameProduct, warehouseId, barcode, warehouseIds, false, null);
    }

    /**
     * Like startSimple, but also passes the scan-image flag when it is not null.
     */
    public static void startWithScanImage(Context context, ProductExtend productExtend, int prodIndex,
                                          int sameProduct, long warehouseId, String barcode, List<Long> warehouseIds,
                                          Boolean isScanImage) {
        startOrderPlacing(context, productExtend, prodIndex, sameProduct, warehouseId, barcode, warehouseIds, false, isScanImage);
    }

    /**
     * A null argument means the activity's own extend is used both for the stock check and for the
     * order fragment.
     */
    private void onProductLoaded(ProductExtend productExtend) {
        checkWarehouseStock(productExtend == null ? this.productExtend : productExtend, -1);
        loadLastWorkOrder();

        refreshProductView();
        orderPlacingFragment.setExtend(productExtend == null ? this.productExtend : productExtend);
        // The detail fragment gets a fresh deep copy only if it has already been created and
        // added; otherwise switchTab hands it one on its first visit.
        if (productDetailFragment != null && productDetailFragment.isAdded()) {
            productDetailFragment.showProduct(SerializeUtils.deepCopy(this.productExtend.product));
        }
        if (firstLoad) {
            firstLoad = false;
            // On the first load, order entry opens when forceMode is not 1 and the order is online
            // or the order function is ready. A non-ultimate corporation with an existing order id
            // also stays on order entry. Every other case moves to the detail tab and expands the
            // app bar after 50 ms.
            if (forceMode != 1 && (isOnlineOrder() || AuthorityUtils.isOrderFunctionReady())) {
                orderPlacingFragment.beforeInitViews();
            } else {
                if (!corpManager.getCorpRead().isUltimate() && orderManager.getCartCopy().orderId != 0) {
                    orderPlacingFragment.beforeInitViews();
                    return;
                }
                switchTab(1);
                binding.appBarLayout.postDelayed(this::expandAppBar, 50);
            }
        }
    }
}
