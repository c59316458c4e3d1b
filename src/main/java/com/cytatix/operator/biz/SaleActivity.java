/*
 * Hosts the sale screen. A bottom radio group swaps the product list, order, shopping cart and
 * customer fragments into one content container, and badges for cart product count, cloud order
 * count and new visitors follow events. initActivity registers with EventBus, restores the
 * fragment factory, validates the cart and shows the cached cart. It also starts an order page
 * load whose total is posted as a CloudCountEvent. currentFragment, set only by showFragment, is
 * the shared state that key, back and activity-result handling read, and releaseActivity undoes
 * the registrations and cancels the pending order page.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.product.list.MainProductListFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.common.FragmentFactory;
import com.cytatix.operator.data.AppEvents;
import com.cytatix.operator.data.CustomerEvents;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.data.base.PageResult;
import com.cytatix.operator.data.base.PagedApi;
import com.cytatix.operator.data.base.ResultCallback;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.FragmentUtils;
import com.cytatix.operator.utils.ShopUtils;
import com.cytatix.operator.widget.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SaleActivity extends ScanActivity implements RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;
    @BindView(R.id.rl_order_count)
    RelativeLayout rlOrderCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;

    private FragmentFactory fragmentFactory;
    private BaseFragment currentFragment;
    /**
     * True while the product tab is selected. It is set after showing the product list, cleared on
     * the order tab and left alone by the cart and customer tabs, so the touch hook also checks
     * the fragment type.
     */
    boolean productListEnabled = true;
    /**
     * Latest total taken from a CloudCountEvent; stays 0 until the first event arrives.
     */
    public int orderCount = 0;
    /**
     * Read from the "is_main_activity" extra, defaulting to false; only when true does setup also
     * load shop info.
     */
    private boolean isMainActivity = false;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setContentView(R.layout.activity_sale);
        // Registered here and unregistered in releaseActivity; every @Subscribe method below
        // depends on this registration.
        EventBus.getDefault().register(this);
        isMainActivity = getIntent().getBooleanExtra("is_main_activity", false);

        fragmentFactory = new FragmentFactory(d());
        // Restored before the tab listener is attached, so any tab selection finds the factory
        // already restored.
        fragmentFactory.restoreState(savedInstanceState);

        mRgMain.setOnCheckedChangeListener(this);

        // Lets other code open the cart tab through DataCenter. The lambda captures this activity,
        // and releaseActivity sets the listener back to null.
        DataCenter.getInstance().setShowShoppingCartListener(() -> showFragment("OrderShoppingCartFragment"));

        // An OnTouchListener runs before the button's own click handling, so on ACTION_UP
        // currentFragment is still the fragment shown before this tap. The reselect hook therefore
        // fires only when the product list was already showing.
        rbGoods.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (productListEnabled && currentFragment instanceof MainProductListFragment)
                    ((MainProductListFragment) currentFragment).onTabReselected();
            }

            // Returning false leaves the event to the radio button, which still checks itself and
            // fires onCheckedChanged.
            return false;
        });
        // 验证购物车
        validateShoppingCart();
        // 获取购物车数据
        updateShoppingCartView(DataCenter.getInstance().getSaleManager().getShoppingCart());
        // Kept hidden but still taking layout space until onCloudCountEvent reports a count above
        // zero.
        rlOrderCount.setVisibility(View.INVISIBLE);
        loadOrders();
        if (isMainActivity) {
            addTask(ShopUtils.loadShopInfo());
        }
    }

    @Override
    protected void initImmersionBar(ImmersionBar mImmersionBar, boolean hide, int color) {
        // Content is drawn under the status bar with dark status icons, and stub_view is handed to
        // the bar library as the status bar placeholder.
        mImmersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true, 1)
                .statusBarView(R.id.stub_view)
                .init();
    }

    /**
     * Handle of the pending order page, kept so releaseActivity can cancel it through orderPager.
     */
    private PageResult orderPageTask;

    private PagedApi<Order> orderPager;

    /**
     * Requests the first page with a default PageRequest and uses only the result's total, posted
     * through DataCenter as a CloudCountEvent that onCloudCountEvent turns into the order badge.
     * Failures are ignored, so the badge then stays hidden.
     */
    private void loadOrders() {
        orderPager = DataCenter.getInstance().getSaleManager().getCloudOrderPager();
        PageRequest req = new PageRequest();
        orderPageTask = orderPager.loadPage(req, new ResultCallback<PageResult<Order>>() {
            @Override
            public void onSuccess(PageResult<Order> orderPageResult) {
                DataCenter.getInstance().post(new AppEvents.CloudCountEvent(orderPageResult.total));
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        // The pager's own task is registered with the activity's task list as well.
        addTask(orderPager.getTask());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab id maps to one fragment tag; any other id changes nothing.
        switch (checkedId) {
            case R.id.product_radio_button:
                showFragment("ProductListFragment");
                productListEnabled = true;
                break;
            case R.id.order_radio_button:
                productListEnabled = false;
                showFragment("OrderFragment");
                break;
            case R.id.shoppingcart_radio_button:
                showFragment("OrderShoppingCartFragment");
                break;
            case R.id.customer_radio_button:
                showFragment("CustomerFragment");
                // A visible red dot means a VisitorUpdate arrived since the customer tab was last
                // opened. Only then is the customer list refreshed with 1, and the dot is hidden
                // afterwards in either case.
                CustomerFragment fragment = (CustomerFragment) fragmentFactory.getFragment("CustomerFragment");
                if (tvRedDot.getVisibility() == View.VISIBLE && fragment != null) {
                    fragment.refresh(1);
                }
                tvRedDot.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While ActivityOpenEvent is disabled, key presses skip the fragment and go straight to
        // the default handling.
        if (!ActivityUtils.ActivityOpenEvent.isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }
        // The visible fragment sees the key first; returning true consumes it.
        if (currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Unlike onKeyDown, key releases reach the fragment regardless of ActivityOpenEvent.
        if (currentFragment != null && currentFragment.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Empty body with no super call, so neither this class nor its base classes write anything to
     * outState here.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        EventBus.getDefault().unregister(this);
        DataCenter.getInstance().setShowShoppingCartListener(null);
        // orderPager is set in loadOrders just before orderPageTask, so it is non-null whenever
        // this check passes.
        if (orderPageTask != null) {
            orderPager.cancel(orderPageTask);
        }
    }


    @Override
    public void onBackPressed() {
        // The app-wide handler runs first in every case. Then, if the cart is showing, the drawer
        // menu is asked through an OpenActivityEvent; from any other tab the cart tab is selected.
        KpApp.getInstance().handleBackPressed(this, drawerLayout);
        if (currentFragment instanceof ShoppingCartFragment) {
            DataCenter.getInstance().post(new DrawerMenuFragment.OpenActivityEvent(getClass(), true));
        } else {
            shoppingCartRadioButton.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10005 with RESULT_OK returns to the first tab, but only while the orders
        // fragment is showing.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK) {
            if (currentFragment instanceof OrderFragment) {
                checkFirstTab();
            }
        }
    }

    public void showFragment(String tag) {
        // currentFragment is updated before the switch; the cast requires every tag the factory
        // serves to yield a BaseFragment.
        currentFragment = (BaseFragment) fragmentFactory.getFragment(tag);
        FragmentUtils.switchFragment(d(), currentFragment, R.id.content_layout);
    }

    public void checkFirstTab() {
        // Assumes the group's first child is a RadioButton. Checking it fires onCheckedChanged and
        // shows that tab; if it is already checked, no change event fires and nothing is re-shown.
        RadioButton rb = (RadioButton) mRgMain.getChildAt(0);
        rb.setChecked(true);
    }

    //////////////////////////////////////// 验证购物车
    private void validateShoppingCart() {
        // Validates the cart with argument 1; both callbacks are empty, so the result is not used
        // in this class.
        addTask(DataCenter.getInstance().getSaleManager().validateShoppingCart(1, new ResultCallback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes validateShoppingCartRes) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        }));
    }

    private void updateShoppingCartView(ShoppingCart shoppingCart) {
        if (shoppingCart != null) {
            // A count of 0 hides the badge while still setting its text to "0", and a null cart
            // hides it too; for example, productCount 3 shows "3".
            tvShopCount.setVisibility(shoppingCart.productCount > 0 ? View.VISIBLE : View.GONE);
            tvShopCount.setText(String.valueOf(shoppingCart.productCount));
        } else {
            tvShopCount.setVisibility(View.GONE);
        }

        // The cart fragment, when the factory returns one, receives the same cart, null included.
        Fragment fragment = fragmentFactory.getFragment("OrderShoppingCartFragment");
        if (fragment != null) ((ShoppingCartFragment) fragment).setShoppingCart(shoppingCart);
    }

    private void loadShoppingCart() {
        // Success goes through updateShoppingCartView. On failure only the cart fragment is told,
        // and the badge keeps its last state.
        addTask(DataCenter.getInstance().getSaleManager().loadShoppingCart(new ResultCallback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                updateShoppingCartView(shoppingCart);
            }

            @Override
            public void onFailure(Throwable t) {
                Fragment fragment = fragmentFactory.getFragment("OrderShoppingCartFragment");
                if (fragment != null) ((ShoppingCartFragment) fragment).onLoadFailed();
            }
        }));
    }

    public void refreshShoppingCart() {
        // The loading indicator is hidden on both outcomes; the refreshed cart itself is not
        // applied by this method.
        showLoading(R.string.loading);
        addTask(DataCenter.getInstance().getSaleManager().refreshShoppingCart(new ResultCallback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                hideLoading();
            }

            @Override
            public void onFailure(Throwable t) {
                hideLoading();
            }
        }));

    }


    //////////////////////////////////////// 购物车数据更新通知
    @Subscribe
    public void onShoppingCartProductUpdate(AppEvents.ShoppingCartProductUpdate event) {
        // Always reloads from the sale manager; the event's contents are not read.
        loadShoppingCart();
    }

    @Subscribe
    public void onShoppingCartUpdate(AppEvents.ShoppingCartUpdate event) {
        // A cart carried in the event is applied directly, and without one the cart is reloaded.
        // Either way the first tab is selected afterwards.
        if (event.shoppingCart != null) {
            updateShoppingCartView(event.shoppingCart);
        } else {
            loadShoppingCart();
        }
        checkFirstTab();
    }

    @Subscribe
    public void onEditOrderOffLine(AppEvents.EditOrderOffLine event) {
        TipDialog.Builder builder = new TipDialog.Builder();
        builder.setMessage(event.message);
        TipDialog tipDialog = builder.build(this);
        // Back and outside touches do not cancel the dialog; confirming runs refreshShoppingCart.
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setOnConfirmListener(v -> refreshShoppingCart());
        tipDialog.show();
    }

    @Subscribe
    public void onStaffAuthUpdate(SessionManager.AuthUpdate event) {
        // Any AuthUpdate makes the session manager refresh staff authorization.
        SessionManager.getInstance().refreshStaffAuth();
    }

    @Subscribe
    public void onCloudCountEvent(AppEvents.CloudCountEvent event) {
        // A count of 0 or less hides the order badge but keeps its space, and a count of 5 shows
        // "5". A null event hides it without touching orderCount.
        if (event != null) {
            orderCount = event.count;
            rlOrderCount.setVisibility(orderCount > 0 ? View.VISIBLE : View.INVISIBLE);
            tvOrderCount.setText(String.valueOf(orderCount));
        } else {
            rlOrderCount.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onVisitorUpdate(CustomerEvents.VisitorUpdate event) {
        // tvRedDot is null after the view binding's unbind, so a late event then does nothing.
        if (tvRedDot != null) {
            tvRedDot.setVisibility(View.VISIBLE);
        }
    }

}
