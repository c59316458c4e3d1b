/*
 * Offline checkout screen that switches between cart, product, order and customer fragments from a
 * radio group and keeps a cart-count badge current. FragmentSwitcher supplies fragments by tag and
 * is restored from saved state. showFragment records the current fragment and shows it in
 * content_layout. Methods subscribed to two cart event types reload the cart asynchronously and
 * update the badge. currentFragment and productTabSelected are shared state read by the Back,
 * touch and result handlers.
 */
package com.cytatix.operator.biz.offline;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.databinding.ActivitySaleBinding;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.KpActivityManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import switcher.FragmentSwitcher;

/**
 * 离线收银
 *
 */
public class OfflineSaleActivity extends HiltOfflineSaleBaseActivity<ActivitySaleBinding> implements RadioGroup.OnCheckedChangeListener {

    @Inject
    OfflineOrderManager shoppingCartManager;

    private FragmentSwitcher fragmentFactory;
    private BaseFragment currentFragment;
    /**
     * True only while the product tab is the selected one; onProductTouch uses it to tell a repeat
     * tap from the tap that selects the tab.
     */
    boolean productTabSelected = false;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        fragmentFactory = new FragmentSwitcher(getSupportFragmentManager());
        // Runs before the first showFragment, so the switcher's restored state is in place when
        // the cart fragment is requested.
        fragmentFactory.restore(savedInstanceState);
        // INVISIBLE hides the order-count area but keeps its space in the layout.
        binding.rlOrderCount.setVisibility(View.INVISIBLE);
        binding.rgMain.setOnCheckedChangeListener(this);
        binding.productRadioButton.setOnTouchListener((view, motionEvent) -> onProductTouch(view, motionEvent));
        // Shows the cart directly instead of checking a radio button, so onCheckedChanged does not
        // run for this first fragment.
        showFragment("OfflineShoppingCartFragment");
    }

    @Override
    protected ActivitySaleBinding createBinding() {
        return ActivitySaleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // A successful result for request code 10005 returns to the first tab, but only while the
        // order fragment is showing.
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            if (currentFragment instanceof OrderFragment) {
                checkDefaultTab();
            }
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void onBackPressed() {
        // From the cart, Back goes to the app-level exit handling. From any other tab it checks
        // the cart button, and onCheckedChanged then shows the cart fragment.
        if (currentFragment instanceof OfflineShoppingCartFragment) {
            KpApp.getInstance().onBackPressedExit();
        } else {
            binding.shoppingcartRadioButton.setChecked(true);
        }
    }

    private boolean onProductTouch(View view, MotionEvent motionEvent) {
        // Acts on finger lift only if the product tab was already selected before this tap. The
        // touch listener runs before the click checks the button, so the tap that selects the tab
        // does not scroll.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && productTabSelected && currentFragment instanceof OfflineProductListFragment) {
            ((OfflineProductListFragment) currentFragment).scrollToTop();
        }
        // Returning false leaves the touch to the button, so clicking and checking still work.
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // Each case keeps productTabSelected true only for the product tab; an unknown id changes
        // nothing.
        switch (checkId) {
            case R.id.shoppingcart_radio_button:
                showFragment("OfflineShoppingCartFragment");
                productTabSelected = false;
                break;
            case R.id.product_radio_button:
                showFragment("OfflineProductListFragment");
                productTabSelected = true;
                break;
            case R.id.order_radio_button:
                productTabSelected = false;
                showFragment("OfflineOrderListFragment");
                break;
            case R.id.customer_radio_button:
                showFragment("OfflineCustomerFragment");
                productTabSelected = false;
                break;
            default:
                break;
        }
    }

    public void showFragment(String tag) {
        // currentFragment is updated before the asynchronous show, so handlers see the new tab at
        // once. The cast assumes each tag maps to a BaseFragment.
        currentFragment = (BaseFragment) fragmentFactory.get(tag);
        KpActivityManager.showFragmentAsync(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    public void checkTab(int index) {
        ((RadioButton) binding.rgMain.getChildAt(index)).setChecked(true);
    }

    public void checkDefaultTab() {
        ((RadioButton) binding.rgMain.getChildAt(0)).setChecked(true);
    }

    private void loadShoppingCart() {
        // Failures are ignored in onError, which leaves the badge as it was.
        shoppingCartManager.getCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart cart) {
                updateCartCount(cart);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartUpdateEvent event) {
        loadShoppingCart();
    }

    @Subscribe
    public void onShoppingCartUpdate(OfflineOrderManager.CartSyncEvent event) {
        loadShoppingCart();
    }

    private void updateCartCount(OfflineShoppingCart shoppingCart) {
        if (null != shoppingCart) {
            // The badge counts entries in productExtends, not quantities: three entries show "3".
            // An empty list hides the badge, and so does a null cart.
            binding.tvShopCount.setVisibility(shoppingCart.productExtends.isEmpty() ? View.GONE : View.VISIBLE);
            binding.tvShopCount.setText(String.valueOf(shoppingCart.productExtends.size()));
        } else {
            binding.tvShopCount.setVisibility(View.GONE);
        }
    }
}
