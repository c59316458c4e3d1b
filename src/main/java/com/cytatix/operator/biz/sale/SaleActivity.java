/*
 * Hosts the sale screen, where a radio group of four tabs (shopping cart, product list, order,
 * customer) drives a FragmentSwitcher that swaps BaseFragments into content_layout. Badges show
 * the cart item count, the cloud order count and a red dot on the customer tab. initContent builds
 * the screen and routes the launching intent's serialized SaleEvent to a tab, and onNewIntent does
 * the same for later intents. Subscriber methods keep the badges and the cart in step with manager
 * events. On keyboard devices the tabs are reordered and hardware keys switch tabs or open speech
 * input.
 */
package com.cytatix.operator.biz.sale;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.customer.CustomerFragment;
import com.cytatix.operator.biz.login.setpassword.SetPasswordActivity;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.product.MainProductListFragment;
import com.cytatix.operator.biz.sale.speech.SpeechFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragment;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.databinding.ActivitySaleBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.SaleEvent;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.model.request.CloudOrderPageRequest;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.RealmOrderCache;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.keycode.KeyHandler;
import com.cytatix.operator.widget.OneButtonDialog;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;
import keyevent.KeyEventHandler;
import permission.PermissionRequester;
import switcher.FragmentSwitcher;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * 购物车下单界面的容器
 */

public class SaleActivity extends HiltSaleActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Assigned in createContentBinding; every view access in this class goes through it.
     */
    ActivitySaleBinding binding;
    /**
     * Filled by SaleActivityMembersInjector when HiltSaleActivity injects on the first available
     * context.
     */
    @Inject
    ManagerRegistry dataManager;

    @Inject
    SessionManager userManager;

    /**
     * Built in initContent; resolves tab fragments by tag for showing, removing and direct calls.
     */
    private FragmentSwitcher fragmentFactory;

    /**
     * Fragment last passed to replaceFragment; back, key and activity-result handling branch on
     * its type.
     */
    private BaseFragment currentFragment;
    /**
     * True only while the product tab is selected, so that onProductTouch can tell a repeat tap
     * from the first one.
     */
    private boolean productListSelected = false;
    /**
     * Read from the intent in handleSaleEvent; when true, back press opens WorkOrderActivity
     * instead of normal back handling.
     */
    private boolean fromWorkOrderProduct = false;

    /**
     * Stays null unless initKeyHandler builds it, so both key methods check for null before using
     * it.
     */
    private KeyEventHandler keyHandler;

    /**
     * 在线预订单数量
     */
    public int cloudOrderCount = 0;

    /**
     * 显示fragment. 可以指定在显示前执行的动作。
     */
    private void showFragmentTab(AppCompatRadioButton radioButton, String fragmentTag, Runnable dispatchAction) {
        // Pending transactions are flushed first so that a fragment added by a queued transaction
        // can be found and removed below.
        getSupportFragmentManager().executePendingTransactions();

        Fragment fragment = fragmentFactory.findFragment(fragmentTag);
        // An existing fragment for the tag is removed so the tab is rebuilt fresh when shown
        // again.
        if (fragment != null) {
            KpActivityManager.removeFragment(getSupportFragmentManager(), fragment, true);
        }

        // Runs after removal and before the tab is shown, so its effect is already in place when
        // the fragment is shown again.
        if (dispatchAction != null) {
            dispatchAction.run();
        }

        // Checking an unchecked button fires onCheckedChanged, which calls onTabSelected. An
        // already checked button fires no change, so onTabSelected is called directly instead.
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
        } else {
            onTabSelected(fragmentTag);
        }
    }

    private void handleSaleEvent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Stored so that later getIntent calls return the newest intent, including one delivered
        // through onNewIntent.
        setIntent(intent);

        fromWorkOrderProduct = intent.getBooleanExtra("from_work_order_product", false);

        // The work-order flag above is recorded even when no event can be read, in which case
        // handling stops here.
        SaleEvent event = (SaleEvent) SerializeUtils.deserialize(intent.getByteArrayExtra("sale_event"));
        if (event == null) {
            return;
        }
        AppCompatRadioButton tabButton = null;
        String fragmentTag = null;
        Runnable dispatchAction = null;
        // pageType 1 opens the customer tab. pageType 3 opens the order tab and first posts a
        // sticky OrderTask. Any other value leaves tabButton null, so nothing changes.
        switch (event.pageType) {
            case 1:
                tabButton = binding.customerRadioButton;
                fragmentTag = CustomerFragment.class.getSimpleName();
                break;
            case 3:
                tabButton = binding.orderRadioButton;
                fragmentTag = OrderFragment.class.getSimpleName();
                dispatchAction = () -> postOrderTask();
                break;
            default:
                break;
        }
        if (tabButton != null) {
            showFragmentTab(tabButton, fragmentTag, dispatchAction);
        }
    }

    /**
     * 动态修改每tab选项控件的位置.
     */
    private void layoutTabs() {
        // Only keyboard devices get the new order; on other devices the layout from XML is left as
        // is.
        if (DeviceUtils.FeatureFlags.isKeyboardDevice()) {
            ConstraintLayout clTip = binding.clTip;
            ConstraintSet set = new ConstraintSet();
            set.clone(clTip);

            //重新排布view_order_count与本次购物车, 客户联系切换位置
            set.connect(R.id.rl_order_count, ConstraintSet.LEFT, R.id.ll_shopping_cart, ConstraintSet.RIGHT);
            set.connect(R.id.rl_order_count, ConstraintSet.RIGHT, R.id.ll_customer, ConstraintSet.LEFT);
            set.connect(R.id.ll_shopping_cart, ConstraintSet.RIGHT, R.id.rl_order_count, ConstraintSet.LEFT);
            set.connect(R.id.ll_customer, ConstraintSet.LEFT, R.id.rl_order_count, ConstraintSet.RIGHT);

            // Pins the product view to the parent's right edge, now that the order count view sits
            // between the cart and customer views.
            set.connect(R.id.view_product, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

            set.applyTo(clTip);
            // The buttons are re-added in the order cart, order, customer, product, which becomes
            // their order inside the radio group.
            binding.rgMain.removeAllViews();

            binding.rgMain.addView(binding.shoppingcartRadioButton);
            binding.rgMain.addView(binding.orderRadioButton);
            binding.rgMain.addView(binding.customerRadioButton);
            binding.rgMain.addView(binding.productRadioButton);
        }
    }

    /**
     * 创建快捷键监听
     */
    private void initKeyHandler() {
        // Built only on keyboard devices where userManager.hasFunction(8192) is false. Key 193
        // selects cart, 191 order, 192 customer, 194 product, and 196 requests recording
        // permission.
        if (DeviceUtils.FeatureFlags.isKeyboardDevice() && !userManager.hasFunction(8192)) {
            keyHandler = new KeyHandler(this)
                    .addSingleCallback(193, false, this::onShoppingCartKey)
                    .addSingleCallback(191, false, this::onOrderKey)
                    .addSingleCallback(192, false, this::onCustomerKey)
                    .addSingleCallback(194, false, this::onProductKey)
                    .addSingleCallback(196, false, this::requestRecordPermission);
        }
    }

    /**
     * On grant, shows a SpeechFragment tagged "speech", the tag that removeSpeechFragment looks
     * for when onResume clears these fragments.
     */
    private void onRecordPermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (!granted) {
            showToastMessage(getString(R.string.no_recording_permission));
        } else {
            // showNow commits right away, so the dialog fragment is attached before this callback
            // returns.
            new SpeechFragment().showNow(getSupportFragmentManager(), "speech");
        }
    }

    private void requestRecordPermission() {
        PermissionRequester.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request(this::onRecordPermissionResult);
    }

    /**
     * The touch listener runs before the button's own click handling, so productListSelected is
     * still false on the tap that first selects the tab. Only taps on an already selected product
     * tab call onTabReselected.
     */
    private boolean onProductTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && productListSelected) {
            if (currentFragment instanceof MainProductListFragment) {
                MainProductListFragment mainProductListFragment = (MainProductListFragment) currentFragment;
                mainProductListFragment.onTabReselected();
            }
        }
        // Returning false leaves the event unconsumed, so the radio button still handles the touch
        // normally.
        return false;
    }

    private void removeSpeechFragment(Fragment fragment) {
        // Only fragments tagged "speech" are removed; commitNow removes them at once rather than
        // queuing the transaction.
        if (fragment.getTag() != null && fragment.getTag().equals("speech")) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitNow();
            AppLog.logInfo("SaleActivity", "移除语音fragment");
        }
    }

    /**
     * The tags here must match those used in onCheckedChanged and showFragmentTab; an unknown tag
     * still shows a fragment but skips all per-tab work.
     */
    private void onTabSelected(String fragmentTag) {
        showFragment(fragmentTag);
        switch (fragmentTag) {
            case "CustomerFragment":
                CustomerFragment customerFragment = (CustomerFragment) fragmentFactory.getFragment(fragmentTag);
                // When the red dot is visible and the customer fragment exists, the fragment is
                // told to select its tab 1 after a delay; the dot is then hidden in every case.
                if (binding.tvRedDot.getVisibility() == View.VISIBLE && customerFragment != null) {
                    customerFragment.selectTabDelayed(1);
                }
                binding.tvRedDot.setVisibility(View.GONE);
                productListSelected = false;
                break;
            case "ProductListFragment":
                productListSelected = true;
                break;
            case "OrderShoppingCartFragment":
                productListSelected = false;
                ((ShoppingCartFragment) fragmentFactory.getFragment(fragmentTag)).refreshLiveEntry();
                break;
            case "OrderFragment":
                productListSelected = false;
                break;
            default:
                break;
        }
    }

    public static void start(Context context, SaleEvent event) {
        Intent intent = new Intent(context, SaleActivity.class);
        // handleSaleEvent reads this extra back and deserializes it to choose the starting tab.
        intent.putExtra("sale_event", SerializeUtils.serialize(event));
        intent.putExtra("is_main_activity", true);
        context.startActivity(intent);
    }

    private void loadCloudOrderCount() {
        // Skipped for corporations without cloud, so rlOrderCount stays invisible as set in
        // initContent.
        if (!CorpSettingUtils.getCorpInfo().isHasCloud()) {
            return;
        }
        CloudOrderPageRequest request = new CloudOrderPageRequest();
        // Asks for the count with payStatus 0 for the session's corporation.
        request.payStatus = 0;
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable(dataManager.getPurchaseManager().getCloudOrderCount2(request,
                new Callback<Integer>() {
                    @Override
                    public void onSuccess(Integer data) {
                        // The count is not applied here; it is posted as an OrderManager.IntEvent,
                        // the type onCloudCountEvent takes.
                        TaskDispatcher.getInstance().post(new OrderManager.IntEvent(data));
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    private void updateShoppingCart(ShoppingCart shoppingCart) {
        if (shoppingCart != null) {
            // The badge is visible only for a positive count: productCount 3 shows "3", while 0
            // hides the badge.
            binding.tvShopCount.setVisibility(shoppingCart.productCount > 0 ? View.VISIBLE : View.GONE);
            binding.tvShopCount.setText(String.valueOf(shoppingCart.productCount));
        } else {
            // A null cart hides the badge but is still passed on to the cart fragment below.
            binding.tvShopCount.setVisibility(View.GONE);
        }
        // The cart fragment may not exist yet, so the cart is passed on only when it does.
        Fragment fragment = fragmentFactory.getFragment("OrderShoppingCartFragment");
        if (fragment != null) {
            ((ShoppingCartFragment) fragment).setShoppingCart(shoppingCart);
        }
    }

    public void refreshShoppingCart() {
        // Shown with the loading string before the reset request. Both callbacks only hide the
        // keyboard and do not apply the returned cart here.
        showErrorCode(R.string.loading);
        addDisposable(dataManager.getPurchaseManager().resetShoppingCart2(
                new Callback<ShoppingCart>() {
                    @Override
                    public void onSuccess(ShoppingCart data) {
                        hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideKeyboard();
                    }
                }));
    }

    public void replaceFragment(String toFragmentTag, boolean isImmediate) {
        // currentFragment changes before the asynchronous show, so isShoppingCartShowing and key
        // routing reflect the target tab at once. The cast requires every tab fragment to extend
        // BaseFragment.
        currentFragment = (BaseFragment) fragmentFactory.getFragment(toFragmentTag);
        KpActivityManager.showFragmentAsync(getSupportFragmentManager(), currentFragment, R.id.content_layout);
    }

    public void initStatusBar() {
        applyStatusBarStyle(immersionBar, true, R.color.white);
        immersionBar.init();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);

        // The switcher gets the saved state, which is null on a fresh start, so it can reuse
        // fragments kept across recreation.
        fragmentFactory = new FragmentSwitcher(getSupportFragmentManager());
        fragmentFactory.restoreState(savedInstanceState);

        // The cart tab is shown first, which also sets currentFragment before any event or key
        // handling.
        showFragment("OrderShoppingCartFragment");

        validateShoppingCart();
        // The local cart copy fills the badge right away, without waiting for a server call.
        ShoppingCart shoppingCart = dataManager.getPurchaseManager().getCartCopy();
        updateShoppingCart(shoppingCart);
        // Hidden until onCloudCountEvent reports a positive count.
        binding.rlOrderCount.setVisibility(View.INVISIBLE);
        loadCloudOrderCount();

        binding.productRadioButton.setOnTouchListener(this::onProductTouch);

        //修改tab控件位置
        layoutTabs();
        // The listener is attached after layoutTabs re-adds the buttons and before
        // handleSaleEvent, whose setChecked call needs it to reach onTabSelected.
        binding.rgMain.setOnCheckedChangeListener(this);
        handleSaleEvent(getIntent());

        initKeyHandler();
        RealmOrderCache.Companion.getInstance().scheduleTimestampUpdate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10005 with RESULT_OK while the order tab is shown switches to the cart tab. In
        // every other case the result is forwarded only if the cart fragment is current, even for
        // request 10005.
        if (requestCode == 10005 && resultCode == Activity.RESULT_OK && currentFragment instanceof OrderFragment) {
            selectShoppingCartTab();
        } else if (currentFragment instanceof ShoppingCartFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Returns to WorkOrderActivity without calling super or the drawer handler.
        if (fromWorkOrderProduct) {
            startActivity(new Intent(this, WorkOrderActivity.class));
            return;
        }
        // The app-level drawer handler always runs first.
        KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayout());
        // Back from the cart tab posts an OpenDrawerEvent, while back from any other tab returns
        // to the cart tab.
        if (currentFragment instanceof ShoppingCartFragment) {
            TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(this.getClass(), true));
        } else {
            binding.shoppingcartRadioButton.setChecked(true);
        }
    }

    @Subscribe(sticky = true)
    public void onCheckStaffPasswordEvent(SessionManager.LogoutEvent event) {
        // The sticky event is removed before the warning is shown, so it is handled once and not
        // redelivered later.
        EventBus.getDefault().removeStickyEvent(event);
        SetPasswordActivity.showNoPasswordWarning(activity, userManager.getStaffRead().getStaffPassword());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The simple class names of OrderFragment and CustomerFragment give "OrderFragment" and
        // "CustomerFragment", the tags onTabSelected switches on; the product and cart tabs use
        // literal tags.
        switch (checkedId) {
            case R.id.product_radio_button:
                onTabSelected("ProductListFragment");
                break;
            case R.id.shoppingcart_radio_button:
                onTabSelected("OrderShoppingCartFragment");
                break;

            case R.id.order_radio_button:
                onTabSelected(OrderFragment.class.getSimpleName());
                break;
            case R.id.customer_radio_button:
                AppLog.beginSeventhTimer();
                onTabSelected(CustomerFragment.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onCloudCountEvent(OrderManager.IntEvent event) {
        if (event != null) {
            // The count is stored so that onCorpChangeEvent can recompute the badge later without
            // a new request.
            cloudOrderCount = event.value;
            // Visible only for a positive count in a cloud corporation: a count of 5 shows "5",
            // and 0 leaves the badge INVISIBLE, which still keeps its layout space.
            binding.rlOrderCount.setVisibility(cloudOrderCount > 0 && CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.INVISIBLE);
            binding.tvOrderCount.setText(String.valueOf(cloudOrderCount));
        } else {
            binding.rlOrderCount.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorpChangedEvent event) {
        // Recomputes the badge from the stored count against the new corporation's cloud setting;
        // without cloud the red dot is also hidden.
        binding.rlOrderCount.setVisibility(cloudOrderCount > 0 && CorpSettingUtils.getCorpInfo().isHasCloud() ? View.VISIBLE : View.INVISIBLE);
        if (!CorpSettingUtils.getCorpInfo().isHasCloud()) {
            binding.tvRedDot.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEditOrderOffLine(OrderManager.StringEvent event) {
        // Titled with the event text and impossible to dismiss by back or outside touch, so its
        // button, which calls refreshShoppingCart, is the only way out.
        OneButtonDialog orderEditAuthFailDialog = new OneButtonDialog.Builder().setTitle(event.value).build(this);
        orderEditAuthFailDialog.setCancelable(false);
        orderEditAuthFailDialog.setCanceledOnTouchOutside(false);
        orderEditAuthFailDialog.setClickListener(this::onRefreshClick);
        orderEditAuthFailDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press reaches the key handler; its result is ignored, so a shortcut does not
        // stop the key from going on.
        if (keyHandler != null) {
            keyHandler.onKeyEvent(keyCode, event);
        }
        // Key-down forwarding to the fragment happens only when this flag is on; a true result
        // from the fragment consumes the key.
        if (DeviceUtils.FeatureFlags.isKeyDownForwardEnabled()) {
            if (currentFragment != null) {
                if (currentFragment.onKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyHandler != null) {
            keyHandler.onKeyEvent(keyCode, event);
        }
        // Unlike key down, key up is always offered to the fragment's interceptKeyDown, whatever
        // the flag says.
        if (currentFragment != null) {
            if (currentFragment.interceptKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Sends events from later intents to an existing instance through the same tab routing as
        // initContent.
        handleSaleEvent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On keyboard devices, returning to this screen removes any speech fragment left over from
        // an earlier permission grant.
        if (DeviceUtils.FeatureFlags.isKeyboardDevice()) {
            //移除该activity下所有语音fragment
            getSupportFragmentManager().getFragments().forEach(fragment -> removeSpeechFragment(fragment));
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot snapshot) {
        ShoppingCart shoppingCart = snapshot.cart;
        // A snapshot without a cart triggers a server fetch instead of clearing the badge.
        if (shoppingCart != null) {
            updateShoppingCart(shoppingCart);
        } else {
            refreshCartFromServer();
        }
        // isEnabled also switches to the cart tab, after the badge update.
        if (snapshot.isEnabled) {
            selectShoppingCartTab();
        }
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.CartProductEvent event) {
        refreshCartFromServer();
    }

    @Subscribe
    public void onVisitorUpdate(CorporationManager.SupplierOptions options) {
        // The dot stays visible until the customer tab is selected in onTabSelected or the
        // corporation loses cloud.
        if (binding.tvRedDot != null) {
            binding.tvRedDot.setVisibility(View.VISIBLE);
        }
    }

    private void checkButton(AppCompatRadioButton radioButton) {
        // Unlike showFragmentTab, a shortcut for the tab already selected does nothing at all.
        if (!radioButton.isChecked()) {
            radioButton.setChecked(true);
        }
    }

    private static void postOrderTask() {
        // Posted sticky, so a subscriber that registers later still receives the task.
        EventBus.getDefault().postSticky(new SaleEvent.OrderTask());
    }

    private void onShoppingCartKey() {
        checkButton(binding.shoppingcartRadioButton);
    }

    private void onOrderKey() {
        checkButton(binding.orderRadioButton);
    }

    private void onCustomerKey() {
        checkButton(binding.customerRadioButton);
    }

    private void onProductKey() {
        checkButton(binding.productRadioButton);
    }

    private void onRefreshClick(View view) {
        refreshShoppingCart();
    }

    private void refreshCartFromServer() {
        addDisposable(dataManager.getPurchaseManager().fetchCart(
                new Callback<ShoppingCart>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the cart summary is cleared if the cart fragment exists; the
                        // badge is left unchanged.
                        Fragment fragment = fragmentFactory.getFragment("OrderShoppingCartFragment");
                        if (fragment != null) {
                            ((ShoppingCartFragment) fragment).clearCartSummary();
                        }
                    }

                    @Override
                    public void onSuccess(ShoppingCart data) {
                        // Success updates both the badge and the cart fragment through
                        // updateShoppingCart.
                        updateShoppingCart(data);
                    }
                }
        ));
    }

    private void validateShoppingCart() {
        // Validation runs once from initContent; both callbacks ignore their result.
        addDisposable(dataManager.getPurchaseManager().validateWholeCart2(1,
                new Callback<ValidateShoppingCartRes>() {
                    @Override
                    public void onSuccess(ValidateShoppingCartRes data) {
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }));
    }

    public void selectCustomerTab() {
        // Fires onCheckedChanged only when the customer tab is not already checked.
        binding.customerRadioButton.setChecked(true);
    }

    public void selectShoppingCartTab() {
        binding.shoppingcartRadioButton.setChecked(true);
    }

    public boolean isShoppingCartShowing() {
        // True as soon as replaceFragment targets the cart, even before the asynchronous
        // transaction completes.
        return currentFragment instanceof ShoppingCartFragment;
    }

    public void showFragment(String fragmentTag) {
        // Always passes false for isImmediate.
        replaceFragment(fragmentTag, false);
    }

    @Override
    protected ViewBinding createContentBinding() {
        // Assigns the field and returns the same binding in one step.
        return binding = ActivitySaleBinding.inflate(getLayoutInflater());
    }
}
