/*
 * Warehouse screen whose bottom radio group switches between fragments held by a FragmentSwitcher
 * and shown in content_layout. initContent picks the visible tabs from permissions and corporation
 * settings, checks the first one and wires the group. From then on, onCheckedChanged maps each
 * checked button to a fragment tag. switchFragment records the shown fragment in currentFragment,
 * which back handling and key forwarding use. EventBus subscribers refresh the cart badge and
 * raise reload dialogs. handleIntent reads a serialized StockEvent from each intent to reopen the
 * order tab or open the supplier list.
 */
package com.cytatix.operator.biz;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.ActivityWarehouseBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.StockEvent;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.RealmOrderCache;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import switcher.FragmentSwitcher;

public class WarehouseActivity extends InjectableBindingActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Stays null until createContentBinding runs; every method that touches views depends on that
     * having happened first.
     */
    ActivityWarehouseBinding binding;

    @Inject
    StockManager cartManager;
    @Inject
    ManagerRegistry stockManager;
    @Inject
    CorporationManager sessionManager;
    @Inject
    SessionManager accountManager;
    @Inject
    WarehouseDialog warehouseDialog;

    private FragmentSwitcher fragmentSwitcher;
    /**
     * Null until the first switchFragment call, and it stays null when no tab is allowed and no
     * intent opens one, which is why the key handlers check it.
     */
    private BaseFragment currentFragment;
    /**
     * Holds the tabs initContent showed, in the order in-stock, delivery, transfer; index 0 is the
     * home tab that back returns to. The stock count and order buttons are never added.
     */
    private List<RadioButton> tabButtons;
    /**
     * Reset from each handled intent; when true, back opens WorkOrderActivity instead of walking
     * through the tabs.
     */
    private boolean fromWorkOrderProduct = false;

    /**
     * The event travels as a byte array under stock_event, which handleIntent deserializes;
     * is_main_activity is not read in this class.
     */
    public static void start(Context context, StockEvent stockEvent) {
        Intent intent = new Intent(context, WarehouseActivity.class);
        intent.putExtra("stock_event", SerializeUtils.serialize(stockEvent));
        intent.putExtra("is_main_activity", true);
        context.startActivity(intent);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);

        // Only language type 4 shrinks every bottom tab label to size 10; the cast requires each
        // child of rgMain to be an AppCompatRadioButton.
        if (LanguageUtil.getLanguageType() == 4) {
            for (int i = 0; i < binding.rgMain.getChildCount(); i++) {
                ((AppCompatRadioButton) binding.rgMain.getChildAt(i)).setTextSize(10);
            }
        }

        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager());
        fragmentSwitcher.restoreState(savedInstanceState);
        tabButtons = new ArrayList<>();

        if (PermissionUtils.isInStockAllowed()) {
            binding.shoppingcartRadioButton.setVisibility(View.VISIBLE);
            binding.rlInStock.setVisibility(View.VISIBLE);
            tabButtons.add(binding.shoppingcartRadioButton);
            // The first tab added gets its fragment here directly. The in-stock tab is checked
            // here as the initial tab.
            binding.shoppingcartRadioButton.setChecked(true);
            switchFragment("StockOrderShoppingCartFragment");
            syncStockOrder();
        } else {
            binding.shoppingcartRadioButton.setVisibility(View.GONE);
            binding.rlInStock.setVisibility(View.GONE);
        }
        // 派货功能开启，显示派货开关及其相关视图
        if (PermissionUtils.isDeliveryAllowed()) {
            binding.overhangRadioButton.setVisibility(View.VISIBLE);
            binding.deliveryView.setVisibility(View.VISIBLE);
            tabButtons.add(binding.overhangRadioButton);
            // Checked only when it is the first tab added. With in-stock also allowed, the size is
            // 2 and the delivery tab stays unchecked; with in-stock hidden, the size is 1 and
            // DeliveryListFragment is shown.
            if (tabButtons.size() == 1) {
                binding.overhangRadioButton.setChecked(true);
                switchFragment("DeliveryListFragment");
            }
        } else {
            binding.overhangRadioButton.setVisibility(View.GONE);
            binding.deliveryView.setVisibility(View.GONE);
        }
        // 调拨功能开启，显示调拨开关及其相关视图
        if (PermissionUtils.isTransferAllowed() && sessionManager.isBranchEnabled() && sessionManager.hasMultipleWarehouses()) {
            binding.allotButton.setVisibility(View.VISIBLE);
            tabButtons.add(binding.allotButton);
            binding.transferView.setVisibility(View.VISIBLE);
            if (tabButtons.size() == 1) {
                binding.allotButton.setChecked(true);
                switchFragment("AllotShoppingCartFragment");
            }
        } else {
            binding.allotButton.setVisibility(View.GONE);
            binding.transferView.setVisibility(View.GONE);
        }
        // Stock count shows when departmentFlag has bit 0x20000 set and the staff holds common
        // permission 131072, the same bit value. It is never made the initial tab.
        if ((sessionManager.getCorporationSetting2().departmentFlag & 0x20000L) != 0L
                && PermissionUtils.hasCommonPermission(131072L)) {
            binding.stockCountButton.setVisibility(View.VISIBLE);
            binding.stockCountView.setVisibility(View.VISIBLE);
        } else {
            binding.stockCountButton.setVisibility(View.GONE);
            binding.stockCountView.setVisibility(View.GONE);
        }

        // Attached only after the initial tab is checked, so the setChecked calls above reach no
        // listener of this class; that is why each of them calls switchFragment itself.
        binding.rgMain.setOnCheckedChangeListener(this);
        // Called directly to draw the badge at start; the event argument is unused, so null is
        // accepted.
        onShoppingCartProductUpdate(null);

        binding.rlOrderCount.setVisibility(View.INVISIBLE);
        warehouseDialog.bindLifecycle(this);
        // Re-tapping an already checked radio button fires no check change, so this click listener
        // is what lets the allot tab scroll its list back to the top.
        binding.allotButton.setOnClickListener(this::refreshTransferCart);
        // Handles the launching intent here; later intents arrive through onNewIntent.
        handleIntent(getIntent());

        RealmOrderCache.Companion.getInstance().scheduleTimestampUpdate();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back never finishes this activity directly; in
        // this branch it opens the work order screen on tab 1.
        if (fromWorkOrderProduct) {
            Intent intent = new Intent(this, WorkOrderActivity.class);
            intent.putExtra("current_tab", 1);
            startActivity(intent);
        } else {
            KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayoutView());
            // If initContent added no tab or the home tab is already checked, back opens the
            // drawer. Otherwise back resets the merge modes and returns to the home tab.
            if (tabButtons.isEmpty() || tabButtons.get(0).isChecked()) {
                TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getClass(), true));
            } else {
                //将待派货情形和库存盘点情形置为默认状态
                if (currentFragment instanceof DeliveryListFragment) {
                    ((DeliveryListFragment) currentFragment).setMergeMode(0);
                } else if (currentFragment instanceof StockCountFragment) {
                    ((StockCountFragment) currentFragment).setMergeMode(false);
                }
                // Checking the home tab fires onCheckedChanged, which switches back to the home
                // tab's fragment.
                tabButtons.get(0).setChecked(true);
            }
        }
    }

    @Subscribe(sticky = true)
    public void onCheckStaffPasswordEvent(SessionManager.LogoutEvent event) {
        // Removing the sticky event makes the warning show once, instead of being redelivered on
        // the next sticky registration.
        EventBus.getDefault().removeStickyEvent(event);
        SetPasswordActivity.showNoPasswordWarning(activity, accountManager.getStaffRead().getStaffPassword());
    }

    /**
     * 底部导航栏切换监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Unknown ids fall to default and leave the current fragment as it is.
        switch (checkedId) {
            case R.id.order_radio_button:
                switchFragment("WarehouseOrderFragment");
                break;
            case R.id.overhang_radio_button:
                switchFragment("DeliveryListFragment");
                break;
            case R.id.stock_count_button:
                switchFragment("StockCountFragment");
                break;
            case R.id.allot_button:
                switchFragment("AllotShoppingCartFragment");
                break;
            case R.id.shoppingcart_radio_button:
                switchFragment("StockOrderShoppingCartFragment");
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onEditOrderOffLine (StockManager.TextEvent event) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(event.text).build(this);
        // Neither back nor an outside touch closes the dialog, so the user has to press its
        // button, which reloads the shopping cart.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(this::reloadShoppingCart);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With scanning disabled, key-downs bypass the current fragment entirely.
        if (!DeviceUtils.FeatureFlags.isScanEnabled()) {
            return super.onKeyDown(keyCode, event);
        }

        // A fragment that returns true consumes the key; otherwise the activity's default handling
        // runs.
        if (currentFragment != null && currentFragment.onKeyDown(keyCode, event)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Unlike onKeyDown, there is no scan flag check here, so key-ups always reach the current
        // fragment first.
        if (currentFragment != null && currentFragment.interceptKeyDown(keyCode, event)) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Subscribe
    public void onShoppingCartUpdate(StockManager.CartSnapshot cartSnapshot) {
        // 更新界面上购物车商品
        updateShopCount(cartManager.copyShoppingCart());
        // Checks child 0 of rgMain, which switches to that tab's fragment if it was not already
        // checked.
        selectFirstTab();
    }

    @Subscribe
    public void onShoppingCartProductUpdate(StockManager.ProductEvent productEvent) {
        updateShopCount(cartManager.copyShoppingCart());
    }

    @Subscribe
    public void onTransferOrderConflict(TransferManager.SearchKeyEvent event) {
        ChooseDialog.builder(this).setContent(event.searchKey)
                .setCancelable(false).setLeftListener(this::reloadTransferCart).showDialog();
    }

    private void refreshTransferCart(View view) {
        // Scrolls only when the shown fragment is a TransferShoppingCartFragment; any other
        // fragment ignores the click.
        if (currentFragment instanceof TransferShoppingCartFragment) {
            ((TransferShoppingCartFragment) currentFragment).scrollToTop();
        }
    }

    private void reloadTransferCart(Dialog dialog) {
        loadTransferCart();
    }

    /**
     * 更新购物车上显示的商品数量
     */
    private void updateShopCount(StockShoppingCart shoppingCart) {
        // A null cart hides the badge. A count of 0 also hides it but still sets the text to 0,
        // and a count of 3 shows "3".
        if (shoppingCart != null) {
            binding.tvShopCount.setVisibility(shoppingCart.productCount > 0 ? View.VISIBLE : View.GONE);
            binding.tvShopCount.setText(String.valueOf(shoppingCart.productCount));
        } else {
            binding.tvShopCount.setVisibility(View.GONE);
        }
    }


    private void syncStockOrder() {
        addDisposable(stockManager.getSyncManager().stockValidateWholeCart(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
            }

            @Override
            public void onError(Throwable throwable) {

            }
        }));
    }

    private void handleIntent(Intent intent) {
        // A null intent returns before fromWorkOrderProduct is touched, so the previous value
        // stays.
        if (intent == null) {
            return;
        }
        setIntent(intent);

        fromWorkOrderProduct = intent.getBooleanExtra("from_work_order_product", false);
        StockEvent stockEvent = (StockEvent) SerializeUtils.deserialize(intent.getByteArrayExtra("stock_event"));
        if (stockEvent == null) {
            return;
        }

        // pageType 1 reopens the order tab and posts an order task, 2 starts SupplierListActivity
        // on top, and any other value does nothing.
        switch (stockEvent.pageType) {
            case 1:
                showTab(binding.orderRadioButton, "WarehouseOrderFragment",
                        WarehouseActivity::postOrderTask);
                break;
            case 2:
                startActivity(new Intent(this, SupplierListActivity.class));
                break;
        }
    }

    private static void postOrderTask() {
        EventBus.getDefault().post(new StockEvent.OrderTask());
    }

    private void showTab(AppCompatRadioButton radioButton, String fragmentTag, Runnable replaceAction) {
        if (radioButton == null) {
            return;
        }
        // Runs pending transactions first, so a fragment still being added by showFragmentAsync
        // can be found and removed.
        getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = fragmentSwitcher.findFragment(fragmentTag);
        if (fragment != null) {
            KpActivityManager.removeFragment(getSupportFragmentManager(), fragment, true);
        }
        if (replaceAction != null) {
            replaceAction.run();
        }
        // setChecked on an unchecked button fires onCheckedChanged, which switches the fragment.
        // An already checked button fires no change, so switchFragment is called directly.
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
        } else {
            switchFragment(fragmentTag);
        }
    }

    public void loadShoppingCart() {
        showErrorCode(R.string.loading);
        addDisposable(stockManager.getSyncManager().fetchShoppingCart(new Callback<StockShoppingCart>() {
            @Override
            public void onSuccess(StockShoppingCart data) {
                hideKeyboard();
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
            }
        }));
    }

    public void loadTransferCart() {
        showErrorCode(R.string.loading);
        addDisposable(stockManager.getTaskManager().loadCart(new Callback<TransferCart>() {
            @Override
            public void onSuccess(TransferCart data) {
                hideKeyboard();
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Assumes child 0 of rgMain is a RadioButton; checking it fires onCheckedChanged only if it
     * was not already checked.
     */
    public void selectFirstTab() {
        ((RadioButton) binding.rgMain.getChildAt(0)).setChecked(true);
    }

    public void checkAllotButton() {
        // Fires onCheckedChanged, and so shows AllotShoppingCartFragment, unless the allot tab was
        // already checked.
        binding.allotButton.setChecked(true);
    }

    public void switchFragment(String fragmentName) {
        // currentFragment is updated before the asynchronous show, so back and key handling target
        // the new fragment at once. getFragment must return a BaseFragment for every tag used.
        currentFragment = (BaseFragment) fragmentSwitcher.getFragment(fragmentName);
        KpActivityManager.showFragmentAsync(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    private void reloadShoppingCart(View view) {
        loadShoppingCart();
    }

    public void setBottomVisibility(int visibility) {
        binding.groupBottom.setVisibility(visibility);
    }

    @Override
    protected ViewBinding createContentBinding() {
        // Stores the binding in the field before returning it, because initContent and the other
        // view code read the field rather than the returned value.
        binding = ActivityWarehouseBinding.inflate(getLayoutInflater());
        return binding;
    }
}
