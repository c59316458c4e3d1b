/*
 * Shows one product's details. initData reads the product id and tab titles; initViews finds the
 * detail fragment, sets the menu visibility, builds the tab bar and loads the product, whose
 * result fills the header view and the fragment. Menu taps and tab picks are forwarded to the
 * fragment. A scanned barcode is searched and, by match status, opens the add screen, another
 * product's detail or a scan result list, then closes this screen. Product events from the event
 * bus reload the product.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.callback.Callback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.databinding.ActivityProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SystemUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.logger.AppLog;

import org.greenrobot.eventbus.Subscribe;

import com.jakewharton.rxbinding2.view.RxView;

import scanner.ScanGate;
import scanner.ScanHost;

public class ProductDetailActivity extends ProductDetailActivityBase<ActivityProductDetailBinding> implements ScanHost.ScanStateListener {
    @Inject
    ProductManager productManager;
    private String[] tabTitles;
    private ProductDetailFragment productDetailFragment;
    private long productId;
    /**
     * Set while a barcode search runs, so further scans are ignored; both callbacks clear it.
     */
    private boolean loading;

    private void initTabLayout() {
        binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
        binding.kpSlidingTabLayout.setTitles(tabTitles);
        binding.kpSlidingTabLayout.setListener(this::onTabSelected);
    }

    private void loadProduct() {
        showErrorCode(R.string.loading);
        addDisposable(
                DIProvider.getShopManager().getCustomerManager().loadProductNoFilter(productId, new Callback<Product>() {
                    @Override
                    public void onSuccess(Product data) {
                        AppLog.endFourthTimer();
                        hideKeyboard();
                        // A null product, like a load error, closes the screen.
                        if (data == null) {
                            onBackPressed();
                        } else {
                            // When bit 0x40 of productStatus is set the title switches to
                            // combo_detail1; otherwise the title is left as it was.
                            if ((data.productStatus & 0x40) != 0) {
                                binding.orderPlacingActionbar.setTitle(R.string.combo_detail1);
                            }

                            binding.pdView.bindProduct(data, 2, getScreenWidth(), getScreenHeight());
                            productDetailFragment.showProduct(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                        onBackPressed();
                    }
                })
        );
    }

    @Override
    protected void onViewsReady() {
        // throttleFirst passes the first tap and drops any others within one second, for each of
        // the four menu buttons.
        addDisposable(
                RxView.clicks(binding.productDetailMenuLayout.tvMore)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onMoreClick)
        );
        addDisposable(
                RxView.clicks(binding.productDetailMenuLayout.tvEdit)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onEditClick)
        );
        addDisposable(
                RxView.clicks(binding.productDetailMenuLayout.tvCopy)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onCopyClick)
        );
        addDisposable(
                RxView.clicks(binding.productDetailMenuLayout.tvShare)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(this::onShareClick)
        );
    }

    @Override
    public void onScanResult(String code) {
        if (loading) {
            return;
        }
        loading = true;
        showErrorCode(R.string.loading);
        // The search runs with module 6, the same value handed to ScanCodeProductActivity as its
        // module extra.
        addDisposable(
                productManager.searchProductByBarcode2(code, 6, new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend productExtend) {
                        loading = false;
                        hideKeyboard();

                        // A null result only clears the flag and hides the keyboard; the screen
                        // stays open.
                        if (productExtend != null) {
                            switch (productExtend.matchStatus) {
                                // Match status 0 opens the add screen only with product permission
                                // 1L; without it nothing happens and this screen stays.
                                case 0:
                                    // 没有匹配的商品，可能有新品
                                    if (AuthorityUtils.hasProductPermission(1L)) {
                                        AddProductActivity.start(hostActivity, -1, "", true, false);
                                        SystemUtils.vibrateShort(hostActivity);
                                        onBackPressed();
                                    }
                                    break;
                                case 1:
                                    // 精确匹配到一件商品
                                    if (productExtend.product.productId != productId) {
                                        startActivity(new Intent(hostActivity, ProductDetailActivity.class)
                                                .putExtra("product_id", productExtend.product.productId));
                                        onBackPressed();
                                    }
                                    break;
                                // Any other status opens the scan list with the barcode, adding
                                // the id list only when it has entries.
                                default:
                                    // 匹配出多件商品
                                    SystemUtils.vibrateShort(hostActivity);
                                    Intent intent = new Intent(hostActivity, ScanCodeProductActivity.class);
                                    intent.putExtra("module", 6);
                                    intent.putExtra("barcode", code);
                                    if (productExtend.productIdList != null && !productExtend.productIdList.isEmpty()) {
                                        intent.putExtra("productIdList", SerializeUtils.serialize(productExtend.productIdList));
                                    }
                                    startActivity(intent);
                                    onBackPressed();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        hideKeyboard();
                    }
                })
        );
    }

    @Override
    protected ActivityProductDetailBinding createBinding() {
        return ActivityProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The fragment must be found before loadProduct, because its success callback calls
        // showProduct on it.
        productDetailFragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.product_detail_fragment);
        // Share shows only when the corporation has cloud; copy and edit visibility is left to
        // AuthorityUtils with permission codes 1L and 2L and View.INVISIBLE.
        binding.productDetailMenuLayout.tvShare.setVisibility(CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.GONE);
        AuthorityUtils.applyVisibility(View.INVISIBLE, 1L, binding.productDetailMenuLayout.tvCopy);
        AuthorityUtils.applyVisibility(View.INVISIBLE, 2L, binding.productDetailMenuLayout.tvEdit);

        // initTabLayout reads tabTitles, so initData has to run before this.
        initTabLayout();
        loadProduct();
    }

    @Override
    protected void initData() {
        // A missing id reads as 0.
        productId = getIntent().getLongExtra("product_id", 0);

        // The title order fixes the index handed to scrollToSection: 0 base, 1 sale, 2 stock, 3
        // other info.
        tabTitles = new String[]{
                getString(R.string.base_info),
                getString(R.string.sale_info),
                getString(R.string.stock_info),
                getString(R.string.other_info)
        };
    }

    @Override
    public boolean isScanEnabled() {
        // Scanning is allowed only when ScanGate permits it for this activity.
        return ScanGate.canScan(this);
    }

    private void onTabSelected(int position) {
        // The app bar collapses before the fragment scrolls to the chosen section.
        binding.appBarLayout.setExpanded(false);
        productDetailFragment.scrollToSection(position);
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent event) {
        // Only type 2 events reload; events of any other type are ignored.
        if (event.type == 2) {
            loadProduct();
        }
    }

    /**
     * Each menu handler forwards to the fragment; edit and copy both call editProduct, with false
     * for edit and true for copy.
     */
    private void onMoreClick(Object o) throws Exception {
        productDetailFragment.showMoreMenu();
    }

    private void onEditClick(Object o) throws Exception {
        productDetailFragment.editProduct(false);
    }

    private void onCopyClick(Object o) throws Exception {
        productDetailFragment.editProduct(true);
    }

    private void onShareClick(Object o) throws Exception {
        productDetailFragment.shareProduct();
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // Returning this routes scan results to onScanResult.
        return this;
    }

    public static void launchProductDetail(Context context, long productId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent event) {
        // Any ProductIdEvent reloads the product, whatever it carries.
        loadProduct();
    }
}
