/*
 * Stock-side counterpart of the sale screen, marked @Deprecated. The radio group swaps stock
 * product, stock order, stock cart and supplier fragments into one container, and the cart badge
 * follows StockManager events. initContent builds the FragmentSwitcher, validates the whole stock
 * cart, fills the badge from a copy of the cart and only then registers with EventBus. Cart
 * handlers ignore their event payloads and reread the cart copy from the sync manager, while
 * currentFragment, set only by showFragment, decides key and back handling.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.FragmentUtils;
import com.cytatix.operator.widget.TipDialog;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import switcher.FragmentSwitcher;

@Deprecated
public class StockActivity extends ScanActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rg_main)
    RadioGroup mRgMain;
    @BindView(R.id.product_radio_button)
    RadioButton rbGoods;
    @BindView(R.id.order_radio_button)
    RadioButton rbOrder;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.shoppingcart_radio_button)
    RadioButton shoppingCartRadioButton;
    @BindView(R.id.rl_order_count)
    RelativeLayout rlOrderCount;

    /**
     * Holds a FragmentSwitcher despite the field's name; it hands out fragments by tag to
     * showFragment.
     */
    private FragmentSwitcher fragmentFactory;
    private BaseFragment currentFragment;
    boolean productListEnabled = true;
    private boolean isMainActivity;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setContentView(R.layout.activity_stock);
        // Called explicitly here, since this class's initImmersionBar carries no @Override.
        initImmersionBar(ImmersionBar.with(this), false, 0);
        isMainActivity = getIntent().getBooleanExtra("is_main_activity", false);

        fragmentFactory = new FragmentSwitcher(getSupportFragmentManager());
        fragmentFactory.restoreState(savedInstanceState);

        mRgMain.setOnCheckedChangeListener(this);

        // The old DataCenter hook that opened the stock cart tag on request has no counterpart in
        // this version: the cart tab is opened from the radio group only.

        rbGoods.setOnTouchListener((v, event) -> {
            // Same touch hook as the sale screen: it runs before the click switches tabs, so it
            // fires only when the product list was already showing, and it calls refresh().
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (productListEnabled && currentFragment instanceof MainProductListFragment)
                    ((MainProductListFragment) currentFragment).refresh();
            }

            return false;
        });

        loadStockStatus();

        // Called directly with null to fill the badge before registration; the handler never reads
        // its event, so null is accepted.
        onShoppingCartProductUpdate(null);
        EventBus.getDefault().register(this);

        rlOrderCount.setVisibility(View.INVISIBLE);
        if (isMainActivity) {
            // Reloads the shop (corporation) information when opened as the main screen.
            addDisposable(DIProvider.getShopManager().getSaleManager().loadCorporation(null));
        }
    }

    protected void initImmersionBar(ImmersionBar mImmersionBar, boolean hide, int color) {
        // The stub view is looked up here and passed to the bar library as a View.
        View stubView = findViewById(R.id.stub_view);
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 1)
                .statusBarView(stubView)
                .init();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.product_radio_button:
                showFragment("StockProductListFragment");
                productListEnabled = true;
                break;
            case R.id.order_radio_button:
                productListEnabled = false;
                showFragment("StockOrderFragment");
                break;
            case R.id.shoppingcart_radio_button:
                showFragment("StockOrderShoppingCartFragment");
                break;
            case R.id.customer_radio_button:
                // The button with the customer id opens the supplier list on this screen.
                showFragment("SupplierFragment");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While ActivityOpenEvent is disabled, key presses bypass the fragment.
        if (!ActivityUtils.ActivityOpenEvent.isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        if (currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key releases go to the fragment's interceptKeyDown; a true result consumes the release.
        if (currentFragment != null && currentFragment.interceptKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // Balances the registration made at the end of initContent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        KpApp.getInstance().handleBackPressed(this, drawerLayout);
        if (currentFragment instanceof StockShoppingCartFragment) {
            // When the stock cart is showing, an OpenDrawerEvent is posted through TaskDispatcher;
            // otherwise the cart tab is selected. The app-wide handler above runs first either
            // way.
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
        } else {
            shoppingCartRadioButton.setChecked(true);
        }
    }

    public void showFragment(String tag) {
        currentFragment = (BaseFragment) fragmentFactory.getFragment(tag);
        FragmentUtils.switchFragment(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    /**
     * Both callbacks are empty, so the whole-cart validation result is not used in this class.
     */
    private void loadStockStatus() {
        addDisposable(DIProvider.getShopManager().getSyncManager().stockValidateWholeCart(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }


    public void refreshStockCart() {
        showErrorCode(R.string.loading);
        // On success the fetched cart is posted through TaskDispatcher as a CartSnapshot.
        // onShoppingCartUpdate subscribes to that type, rereads the cart copy and selects the
        // first tab, and the indicator is hidden on both outcomes.
        addDisposable(DIProvider.getShopManager().getSyncManager().fetchShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onSuccess(StockShoppingCart stockShoppingCart) {
                hideLoading();
                TaskDispatcher.getInstance().post(new StockManager.CartSnapshot(stockShoppingCart));
            }

            @Override
            public void onError(Throwable t) {
                hideLoading();
            }
        }));
    }

    public void checkFirstTab() {
        // Assumes the first child is a RadioButton; checking an unchecked one fires
        // onCheckedChanged.
        RadioButton rb = (RadioButton) mRgMain.getChildAt(0);
        rb.setChecked(true);
    }

    private void updateStockCartView(StockShoppingCart stockShoppingCart) {
        if (stockShoppingCart != null) {
            // productCount 0 hides the badge and a null cart hides it too; productCount 2 shows
            // "2".
            tvShopCount.setVisibility(stockShoppingCart.productCount > 0 ? View.VISIBLE : View.GONE);
            tvShopCount.setText(String.valueOf(stockShoppingCart.productCount));
        } else {
            tvShopCount.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onStaffAuthUpdate(SessionManager.SessionClearedEvent event) {
        // A cleared session triggers a fresh staff fetch.
        SessionManager.getInstance().fetchStaff();
    }

    //////////////////////////////////////// 购物车数据更新通知
    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.ProductEvent event) {
        // Reads a cart copy from the sync manager rather than the event, which is why the null
        // call in initContent works.
        StockShoppingCart stockShoppingCart = DIProvider.getShopManager().getSyncManager().copyShoppingCart();
        updateStockCartView(stockShoppingCart);
    }

    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSnapshot event) {
        // Same badge refresh as a product update, then the first tab is selected.
        StockShoppingCart stockShoppingCart = DIProvider.getShopManager().getSyncManager().copyShoppingCart();
        updateStockCartView(stockShoppingCart);
        checkFirstTab();
    }

    @Subscribe
    public void onEditOrderOffLine(StockManager.TextEvent event) {
        TipDialog.Builder builder = new TipDialog.Builder();
        builder.setMessage(event.text);
        TipDialog tipDialog = builder.build(this);
        // Back and outside touches do not cancel the dialog; confirming runs refreshStockCart.
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setOnConfirmListener(v -> refreshStockCart());
        tipDialog.show();
    }

}
