/*
 * Runs a two-page screen for placing a product on a stock order: page 0 is the order form fragment
 * and page 1 a product detail fragment, switched by the action bar tabs. launchStockOrderPlacing
 * packs the product id and the rest of the product extend into the intent. initData unpacks them,
 * and initView asks the presenter to load the product. The presenter answers through
 * onProductLoaded, which fills both pages and the header, then opens the detail page or shows the
 * form. Saving goes through orderPlacingHandler and ends in onSaveFinished, which sets RESULT_OK
 * and leaves.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.databinding.ActivityStockOrderplacingBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.CorpRead;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;


public class StockOrderPlacingActivity extends StockOrderPlacingActivityBase<ActivityStockOrderplacingBinding,
        StockOrderPlacingPresenter> implements View.OnClickListener {

    /**
     * Read from the product_id extra, -1 when absent; the event-driven reloads always use it.
     */
    private long productId;
    /**
     * A nonzero value lets onProductLoaded jump to the detail page, depending on the saved
     * open_stock_order_placing value.
     */
    private int force;
    /**
     * True while page 1 is shown; it decides which bottom bar is visible, what the confirm key
     * does and what onBackPressed saves.
     */
    private boolean onDetailTab;
    /**
     * Arrives from the intent without its product; onProductLoaded fills the product in.
     */
    private ProductExtend productExtend;

    private StockOrderPlacingFragment orderPlacingFragment;
    private StockProductDetailFragment productDetailFragment;

    /**
     * The order form fragment as set by the pager adapter; it is null until page 0 is
     * instantiated, hence the null checks before each use.
     */
    private UnitSelectCallback orderPlacingHandler;

    @Inject
    StockOrderPlacingPresenter stockOrderPlacingPresenter;
    @Inject
    StockFlagChecker settings;
    @Inject
    CorporationManager corporationManager;

    public static void launchStockOrderPlacing(Context context, ProductExtend productExtend, int force, int sameProduct, String barcode) {
        ProductExtend copy = SerializeUtils.deepCopy(productExtend);
        Intent intent = new Intent(context, StockOrderPlacingActivity.class);
        intent.putExtra("product_id", copy.product.productId);
        // 传递productId后，product信息不传递
        copy.product = null;
        // Serialized after product has been cleared; initData reverses this, and the product
        // itself is restored by the presenter's load.
        intent.putExtra("productExtend", SerializeUtils.serialize(copy));
        intent.putExtra("force", force);
        intent.putExtra("sameProduct", sameProduct);
        if (barcode != null) {
            intent.putExtra("barcode", barcode);
        }
        context.startActivity(intent);
    }

    public ActivityStockOrderplacingBinding getBinding() {
        return binding;
    }

    public boolean isExcludeCostChecked() {
        return binding.checkExcludeCost.isChecked();
    }

    public StockOrderPlacingPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected ActivityStockOrderplacingBinding createBinding() {
        return ActivityStockOrderplacingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockOrderPlacingPresenter createPresenter() {
        return stockOrderPlacingPresenter;
    }

    @Override
    protected void onBindingReady() {
        // Clicks on these views go to onClick, where checkExcludeCost has no case and falls to
        // default. Edit, copy and share below use throttleFirst, so only the first click in each
        // one-second window reaches the detail fragment.
        setClickListeners(this, new View[]{binding.ivDel, binding.tvSave, binding.checkExcludeCost, binding.ivQuery, binding.llGift, binding.bottomMenu.tvMore});
        // 编辑按钮
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomMenu.tvEdit)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onEditClick));
        // 复制按钮
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomMenu.tvCopy)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onCopyClick));
        // 分享按钮
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomMenu.tvShare)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onShareClick));

        binding.orderPlacingActionbar.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1) {
                    binding.appBarLayout.setExpanded(true);
                }
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.orderPlacingActionbar.setCurrentTab(position);
                // Selecting page 1 sets onDetailTab, hides llBottom and shows the edit/copy/share
                // menu; selecting page 0 reverses both.
                StockOrderPlacingActivity.this.onDetailTab = position == 1;
                refreshPdView();
                binding.llBottom.setVisibility(onDetailTab ? View.GONE : View.VISIBLE);
                binding.bottomMenu.llBottomMenu.setVisibility(onDetailTab ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView() {
        binding.orderPlacingActionbar.setTitlesRes(getString(R.string.order_placing), getString(R.string.detail));
        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // A stock order product with a nonzero conflictStatus is loaded by its stockOrderProductId
        // with true; the event-driven reloads later always take the productId path instead.
        if (productExtend != null && productExtend.stockOrderProduct != null && productExtend.stockOrderProduct.conflictStatus != 0) {
            presenter.loadProduct(productExtend.stockOrderProduct.stockOrderProductId, true);
        } else {
            presenter.loadProduct(productId, false);
        }
        // onDetailTab starts false, so the right part of the action bar starts hidden.
        binding.orderPlacingActionbar.getRightRelativeLayout().setVisibility(onDetailTab ? View.VISIBLE : View.GONE);

        binding.tvTotalMoney.setVisibility(settings.isModuleFlag2Enabled() ? View.VISIBLE : View.INVISIBLE);

        binding.llGift.setVisibility(settings.isModuleFlag128Enabled() ? View.VISIBLE : View.GONE);

        CorpRead corpRead = CorpSettingUtils.getCorpInfo();
        binding.bottomMenu.tvShare.setVisibility(corpRead.isHasCloud() || corpRead.isFastVersion() ? View.VISIBLE : View.GONE);
        binding.bottomMenu.tvShare.setBackgroundResource(R.drawable.shape_kpblue_round_4dp);

        AuthorityUtils.applyVisibility(4, 1L, binding.bottomMenu.tvCopy);
        AuthorityUtils.applyVisibility(4, 2L, binding.bottomMenu.tvEdit);

        // 刚进来的时候展示商品index
        if (productExtend != null && productExtend.stockOrderProduct != null && productExtend.stockOrderProduct.stockOrderProductId != 0) {
            // An index already present in the passed data is shown straight away; without one,
            // presenter.loadQuantity is called with the stock order product id.
            Integer productIndex = productExtend.stockOrderProduct.productIndex;
            if (productIndex != null) {
                setProductIndex(productIndex);
            } else {
                presenter.loadQuantity(productExtend.stockOrderProduct.stockOrderProductId);
            }
        }
    }

    @Override
    protected void initData() {
        // Missing extras give productId -1 and force 0.
        productId = getIntent().getLongExtra("product_id", -1);
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));
        force = getIntent().getIntExtra("force", 0);
    }

    private void onEditClick(Object o) throws Exception {
        // Edit and copy both call editProduct on the detail fragment, with true for edit and false
        // for copy.
        productDetailFragment.editProduct(true);
    }

    private void onCopyClick(Object o) throws Exception {
        productDetailFragment.editProduct(false);
    }

    private void onShareClick(Object o) throws Exception {
        productDetailFragment.shareProduct();
    }

    @Override
    public void onBackPressed() {
        // Stores the inverse of onDetailTab, so leaving from the detail page saves "false" under
        // the key that onProductLoaded later reads.
        DataManager.getInstance().saveString("open_stock_order_placing", String.valueOf(!onDetailTab), false);
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                        .setContent(getString(R.string.del_stock_shopping_cart_product_hint1))
                        .build(activity);
                twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                    @Override
                    public void onConfirmClick(View view) {
                        // If page 0 was never instantiated the handler is null, and confirming
                        // then does nothing.
                        if (orderPlacingHandler != null) {
                            orderPlacingHandler.onDeleteProduct();
                        }
                    }

                    @Override
                    public void onCancelClick(View view) {

                    }
                });
                twoButtonDialog.show();
                break;
            case R.id.tv_save:
                // The isFinishing guard stops a submit once the activity is already closing, for
                // example after a save has called onBackPressed.
                if (orderPlacingHandler != null && !isFinishing()) {
                    orderPlacingHandler.submitProduct();
                }
                break;
            case R.id.iv_query:
                ChooseDialog.builder(this)
                        .setMessage(R.string.dialog_exclude_cost_hint)
                        .singleButton()
                        .setConfirmText(getString(R.string.guide_know))
                        .show();
                break;
            case R.id.ll_gift:
                binding.cbGift.setChecked(!binding.cbGift.isChecked());
                break;
            case R.id.tv_more:
                productDetailFragment.showMoreMenu();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With key shortcuts off, every key gets the default handling.
        if (!DeviceUtils.FeatureFlags.isKeyShortcutEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        // The confirm key is consumed on both pages but only submits from the form page.
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            if (!onDetailTab) {
                SelectionBase handler = orderPlacingHandler;
                if (handler != null) {
                    handler.submitProduct();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent productIdEvent) {
        // Reloads on every ProductIdEvent without reading its contents, always by productId.
        presenter.loadProduct(productId, false);
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent productEvent) {
        // Only events of type 2 trigger a reload; all other types are ignored.
        if (productEvent.type == 2) {
            presenter.loadProduct(productId, false);
        }
    }

    /**
     * The parameter shadows the field. Only its product is copied onto the activity's own
     * productExtend. The parameter goes to the form fragment and to updateExcludeCostView, while
     * the field drives the header.
     */
    public void onProductLoaded(ProductExtend productExtend) {
        hideKeyboard();

        // A load with no product shows a toast and leaves through onBackPressed, which also saves
        // the page flag.
        if (productExtend.product == null) {
            showToastRes(R.string.null_product);
            onBackPressed();
            return;
        }

        this.productExtend.product = productExtend.product;
        productDetailFragment.setProduct(productExtend.product);

        refreshPdView();
        binding.pdView.showProduct(this.productExtend.product, 1, getScreenWidth(), getScreenHeight());

        if (orderPlacingHandler != null) {
            orderPlacingHandler.onProductLoaded(productExtend);
        }

        // Example: with force 1 and a saved "false", parseBoolean gives false, so the pager moves
        // to page 1 and the app bar expands 50 ms later. With "true" saved, or nothing saved (the
        // default is "true"), the form's onPageShown runs instead. Force 0 always takes the else
        // branch.
        if (force != 0 && !Boolean.parseBoolean(DataManager.getInstance().loadCurrentUserString("open_stock_order_placing", false, "true"))) {
            // 是否进入商品详情页
            binding.viewPager.setCurrentItem(1);
            // expandAppBar runs 50 ms later and skips the call if binding is null by then.
            binding.appBarLayout.postDelayed(this::expandAppBar, 50);
        } else {
            orderPlacingFragment.onPageShown();
        }

        updateExcludeCostView(productExtend);
    }

    /**
     * A null product keeps the current one. Either way the full onProductLoaded path runs with the
     * activity's own productExtend, so a still-missing product leads to the toast and exit.
     */
    public void updateProduct(Product product) {
        if (product != null) {
            productExtend.product = product;
        }
        onProductLoaded(productExtend);
    }

    private void refreshPdView() {
        // On the form page the header shows the whole product extend; on the detail page only the
        // last-price row is hidden and the rest stays as it was.
        if (!onDetailTab) {
            binding.pdView.showProductExtend(productExtend, 1, getScreenWidth(), getScreenHeight());
        } else {
            binding.pdView.getLlLastPrice().setVisibility(View.GONE);
        }
    }

    private void expandAppBar() {
        if (binding != null) {
            binding.appBarLayout.setExpanded(true);
        }
    }

    private void updateExcludeCostView(ProductExtend productExtend) {
        // The exclude-cost row is shown only when the cost calculation type is not 1 and
        // permission 32 is held. It is never hidden here, so in other cases it keeps its layout
        // visibility.
        int costCalculationType = corporationManager.getCorpSettingRead().getCostCalculationType();
        if (costCalculationType != 1 && AuthorityUtils.hasProductPermission(32L)) {
            binding.llExcludeCost.setVisibility(View.VISIBLE);
            binding.lineExcludeCost.setVisibility(View.VISIBLE);
            if (productExtend.stockOrderProduct != null) {
                // The box is checked exactly when excludeCost equals 1; without a stock order
                // product its state is left unchanged.
                binding.checkExcludeCost.setChecked(productExtend.stockOrderProduct.excludeCost == 1);
            }
        }
    }

    public void onSaveFinished(boolean draft, ProductExtend productExtend, String oldTollFreeValue) {
        // A non-draft save with data runs ProductUtils.handleProductMatch with 2 and
        // onSaveCallback, while a draft or null data only shows the save toast. Either way
        // RESULT_OK is set before onBackPressed, so the caller receives it when the activity
        // finishes.
        if (!draft && productExtend != null) {
            ProductUtils.handleProductMatch(activity, productExtend, oldTollFreeValue, 2, this::onSaveCallback);
        } else {
            showToastRes(R.string.save_succeed);
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showErrorDialog(String message) {
        // A null message shows no dialog. The dialog cannot be dismissed by touching outside, and
        // its button calls finish directly rather than onBackPressed, so the page flag is not
        // saved.
        if (message != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(message)
                    .setButtonText(getString(R.string.sure))
                    .build(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setClickListener(this::onDialogConfirm);
            dialog.show();
        }
    }

    private void onDialogConfirm(View v) {
        finish();
    }

    private void onSaveCallback(boolean tollFree, boolean enableTollFree, double oldTollFreeValue, ProductExtend productExtend) {
        if (!tollFree) {
            presenter.saveProduct(productExtend, null, null);
        }
    }

    public void onSubmitOrder(ProductExtend productExtend, String oldTollFreeValue) {
        // The form is frozen through setFrozen(true) before saveProduct is called with true;
        // without a handler, nothing happens.
        if (orderPlacingHandler != null) {
            freezeOrderForm();
            orderPlacingHandler.saveProduct(true, productExtend, oldTollFreeValue);
        }
    }

    public void setTotalMoney(String totalMoney) {
        if (binding != null) {
            binding.tvTotalMoney.setText(String.format("%s %s", getString(R.string.total_money), totalMoney));
        }
    }

    public void closeActivity() {
        // Goes through onBackPressed rather than finish, so the open_stock_order_placing flag is
        // saved as well.
        hideKeyboard();
        onBackPressed();
    }

    /**
     * Serves the two pages and keeps the activity's fragment fields pointing at the fragments the
     * pager actually uses.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the detail fragment; each fragment is created once
            // and then reused.
            if (position == 0) {
                if (orderPlacingFragment == null) {
                    orderPlacingFragment = new StockOrderPlacingFragment();
                    orderPlacingHandler = orderPlacingFragment;
                }
                return orderPlacingFragment;
            } else {
                if (productDetailFragment == null) {
                    productDetailFragment = new StockProductDetailFragment();
                }
                return productDetailFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored fragments are reused without getItem, so the fields are taken from here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                orderPlacingFragment = (StockOrderPlacingFragment) fragment;
                orderPlacingHandler = orderPlacingFragment;
            } else {
                productDetailFragment = (StockProductDetailFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    public void setProductIndex(Integer productIndex) {
        binding.pdView.showProductIndex(productIndex);
    }

    public void freezeOrderForm() {
        if (orderPlacingHandler != null) {
            orderPlacingHandler.setFrozen(true);
        }
    }
}
