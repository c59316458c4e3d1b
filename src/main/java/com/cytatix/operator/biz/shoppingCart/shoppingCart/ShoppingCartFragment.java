/*
 * Drives the shopping cart screen: the presenter pushes a cart through bindCart and
 * setShoppingCart, and the fragment renders customer, price type, debt and totals. A child
 * CommonShoppingCartFragment shows the items and reports clicks back to onProductItemAction.
 * Products come in by barcode scan, hardware number keys, the add buttons and AI photo search,
 * each ending in presenter calls or other activities. The ad banner, bulletin and near-live panels
 * show only while a bound cart is empty, and the ad runs only while not paused. initContent builds
 * what initData wires and registers for EventBus until onDestroyView.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.order.RepeatDraftOrderDialogCoordinator;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.FragmentShoppingCartBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.GoodSourceMiniDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.LiveMiniDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.lzy.imagepicker.bean.MediaItem;

import com.app.hubert.guide.NewbieGuide;

import com.app.hubert.guide.model.RelativeGuide;

import permission.PermissionRequester;

import app.camera.CameraHelper;

import scanner.ScanGate;
import scanner.ScanHost;

import selection.SelectableItem;

import app.logger.AppLog;

import wechat.WeChatApi;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCartFragment extends Hilt_ShoppingCartFragment<FragmentShoppingCartBinding,
        ShoppingCartPresenter> implements ScanHost.ScanStateListener, View.OnClickListener {

    /**
     * createPresenter returns this instance, so the base class's presenter is the injected one.
     */
    @Inject
    ShoppingCartPresenter injectedPresenter;
    @Inject
    ManagerRegistry dataManager;
    @Inject
    SessionManager functionFlagManager;
    @Inject
    CorporationManager staffManager;
    @Inject
    BulletinManager bulletinManager;
    /**
     * Child fragment holding the item list. It is looked up in initContent and is null before
     * that, which is why the refresh helpers check it.
     */
    private CommonShoppingCartFragment commonCartFragment;
    /** Decimal places for money and for quantities in the cart summary. */
    private int pricePrecision = 2;
    /**
     * Starts at 0 and changes only in setPriceType, so quantities show with no decimals until the
     * presenter calls that.
     */
    private int quantityPrecision;
    /**
     * Backing list for nearLiveAdapter. setNearLivePlays replaces its contents in place so the
     * adapter keeps pointing at the same list.
     */
    private List<ExhibitionPlay> nearLivePlays = new ArrayList<>();
    private NearLiveAdapter nearLiveAdapter;
    /**
     * Customer handed in by setCustomer. bindCart clears it, and openAddProduct compares its id
     * with the cart's customer to decide whether to load the customer again.
     */
    private Customer customer;
    private Bulletin bulletin;
    /**
     * Set by setShoppingCart and bindCart. confirmDeleteProduct, the near-live clicks and
     * openProductRecord read it without a null check, so they expect a cart to be bound already.
     */
    private ShoppingCart cart;
    private boolean scanDeviceEnabled;
    /**
     * True from onPause until onResume. It keeps a bulletin event or a summary refresh from
     * restarting the ad while the fragment is paused.
     */
    private boolean paused;
    /**
     * Set when the drawer guide has not been seen yet. The next DrawerClosedEvent clears it and
     * re-runs showDrawerGuide, so the customer info guide can follow.
     */
    private boolean pendingDrawerGuide;
    /**
     * Recomputed from department flag bits in refreshAddProductButtons and decides whether the AI
     * add-product entries are visible.
     */
    private boolean aiProductEnabled;
    /**
     * Created on the first repeat-draft dialog. onDestroyView dismisses it and drops it so the
     * dialog does not outlive the view.
     */
    private RepeatDraftOrderDialogCoordinator repeatDraftCoordinator;

    /**
     * Shows a one-page guide that highlights anchor as a rounded rectangle with padding minus dp_4
     * and places a ResourceHintGuide bubble below it. alwaysShow(true) means the library does not
     * filter by label, so callers check prefKey first. The flag is written right after show(),
     * whether or not the user reads the page.
     */
    private void showGuideHighlight(int layoutResId, int textResId, String tag, View anchor, String prefKey) {
        HighlightOptions msgInfo = new HighlightOptions.Builder()
                .setRelativeGuide(new ResourceHintGuide(this,
                        layoutResId,
                        Gravity.BOTTOM,
                        -getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        textResId))
                .build();
        NewbieGuide.with(getActivity())
                .setLabel(tag)
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(anchor, HighLight.Shape.ROUND_RECTANGLE,
                                -getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, msgInfo)
                        .setEverywhereCancelable(true))
                .show();
        SpUtil.getDefaultPreferences().edit().putBoolean(prefKey, true).apply();
    }

    /**
     * Callback of the price-type popup. A plain PriceType saves its index with ratio 1.0 and tag
     * id 0. Any other item is cast to CustomerTag and saves that tag's price index, ratio and id,
     * so the option list may hold only these two types.
     */
    private void applyPriceType(int index, SelectableItem selectableItem) {
        if (selectableItem instanceof ProductSetting.PriceType) {
            ProductSetting.PriceType data = (ProductSetting.PriceType) selectableItem;
            presenter.savePriceSetting(data.index, 1.0, 0);
        } else {
            CustomerTag tag = (CustomerTag) selectableItem;
            presenter.savePriceSetting(tag.priceIndex, tag.priceRatio, tag.tagId);
        }
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    /**
     * Result of the media permission request. On grant, CameraHelper is set to media type 1 with
     * cropping and compression off and opened with isAi passed through. On denial only a toast
     * appears.
     */
    private void onStoragePermissionResult(boolean isAi, boolean result, List<String> grantedList, List<String> deniedList) {
        if (result) {
            CameraHelper.getInstance().setMediaType(1);
            CameraHelper.getInstance().setCrop(false);
            CameraHelper.getInstance().setCompress(false);
            CameraHelper.getInstance().open(requireActivity(), isAi);
        } else {
            ToastUtil.showShortToast(R.string.external_storage_error);
        }
    }

    /**
     * Opens the customer's product record with module 1 and the add-quantity view, passing
     * cart.customerId as the record id. openCustomerSelect calls this only for a bound non-visitor
     * cart.
     */
    private void openProductRecord() {
        Intent intent = new Intent(activity, ProductRecordActivity.class);
        intent.putExtra("module", 1);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("productRecordId", cart.customerId);
        startActivity(intent);
    }

    private void openOrderPlacingForProduct(ProductExtend extend, boolean sameProductOrder, boolean countAsPurchase) {
        openOrderPlacing(extend, null, sameProductOrder, countAsPurchase);
    }

    /**
     * 打开配货
     */
    private void openOrderPlacing(ProductExtend productExtend, String barcode, boolean sameProductOrder, boolean countAsPurchase) {
        // A null product opens nothing.
        if (productExtend == null) {
            return;
        }
        // The flags become ints for startSimple: countAsPurchase true sends 0 and false sends 1,
        // while sameProductOrder true sends 1. An empty or null barcode is sent as null.
        OrderPlacingActivity.startSimple(getActivity(), productExtend,
                countAsPurchase ? 0 : 1,
                sameProductOrder ? 1 : 0,
                -1,
                TextUtils.isEmpty(barcode) ? null : barcode, null);
    }

    /**
     * Only opens the dialer with the number filled in; the user still places the call. If no
     * activity handles ACTION_DIAL, startActivity throws and a toast shows instead.
     */
    private void dialServicePhone() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:4000000000");
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showShortToast(R.string.make_call_error);
        }
    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected FragmentShoppingCartBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup group,
            @Nullable Bundle bundle) {
        return FragmentShoppingCartBinding.inflate(getLayoutInflater());
    }

    /**
     * The fragment itself listens for scan state, and decoded codes reach onScanResult.
     */
    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return this;
    }

    /**
     * One-time view setup: child list fragment, scan button, live red dot, near-live list,
     * add-product buttons and label-print visibility. It also registers for EventBus, which
     * onDestroyView undoes.
     */
    @Override
    protected void initContent() {
        pricePrecision = 2;
        //商品列表
        commonCartFragment = (CommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        commonCartFragment.setShoppingCartPresenter(presenter);

        //扫码
        binding.selectCustomerActionBar.bindRightClick(o -> onScanClick(o), 1);

        String s = DataManager.getInstance().loadUserStringOrDefault("local.live.enter_live", "");
        // The stored value is a millisecond time written when the live entry is tapped. The red
        // dot shows when nothing is stored or once the current time passes that value. A stored
        // value that is not a number makes parseLong throw.
        if (TextUtils.isEmpty(s) || LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > Long.parseLong(s)) {
            binding.ivLiveRedCircle.setVisibility(View.VISIBLE);
        } else {
            binding.ivLiveRedCircle.setVisibility(View.GONE);
        }

        // Enables KEYCODE_BUTTON_10 as the save key in interceptKeyDown.
        scanDeviceEnabled = DeviceUtils.FeatureFlags.isEnabled();
        showDrawerGuide();

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        controlAdView(true);

        nearLiveAdapter = new NearLiveAdapter(nearLivePlays);
        binding.rvNearLive.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvNearLive.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true));
        binding.rvNearLive.setItemAnimator(new DefaultItemAnimator());
        binding.rvNearLive.setHasFixedSize(true);
        binding.rvNearLive.setAdapter(nearLiveAdapter);

        if (ScreenUtil.isLargeScreen(getContext())) {
            binding.tvCustomerName.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dp_240));
            binding.tvCustomerName.requestLayout();
        }
        refreshAddProductButtons();
        refreshPrintLabelVisibility();
        // Posted so it runs after layout, when rlAddProduct has a measured height; before layout
        // the height would be 0.
        binding.rlAddProduct.post(this::updateAddProductHeights);
    }

    private void onScanClick(Object o) throws Exception {
        startBarcodeScan();
    }

    /**
     * Guides run in order: drawer menu first, then customer info. If the drawer guide is unseen,
     * only pendingDrawerGuide is set and drawerClosedEvent calls back here. Once it is seen, the
     * customer info guide shows after 500 ms unless it was seen too. When both are seen, nothing
     * happens.
     */
    private void showDrawerGuide() {
        if (!SpUtil.getDefaultPreferences().getBoolean("guide_drawer_menu", false)) {
            pendingDrawerGuide = true;
        } else if (!SpUtil.getDefaultPreferences().getBoolean("guide_customer_info", false)) {
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::showCustomerInfoGuide, 500));
        }
    }

    /**
     * Two pages: the change-customer area with a plain RelativeGuide bubble (gravity 80,
     * Gravity.BOTTOM), then the price-type switch with CustomerInfoHintGuide. The seen flag is
     * stored as soon as the guide is shown.
     */
    private void showCustomerInfoGuide() {
        HighlightOptions priceTypeInfo = new HighlightOptions.Builder()
                .setRelativeGuide(new CustomerInfoHintGuide(this,
                        R.layout.layout_of_main_product_list_guide,
                        80,
                        -getResources().getDimensionPixelOffset(R.dimen.dp_4)))
                .build();
        NewbieGuide.with(getActivity())
                .setLabel("customerInfoGuide")
                .alwaysShow(true)
                .anchor(requireActivity().getWindow().getDecorView())
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLight(binding.llChangeCustomer, HighLight.Shape.ROUND_RECTANGLE,
                                new RelativeGuide(R.layout.layout_of_customer_info_guide, 80,
                                        -getResources().getDimensionPixelOffset(R.dimen.dp_4)))
                        .setEverywhereCancelable(true))
                .addGuidePage(com.app.hubert.guide.model.GuidePage.newInstance()
                        .addHighLightWithOptions(binding.llChangePriceType, HighLight.Shape.ROUND_RECTANGLE,
                                -getResources().getDimensionPixelOffset(R.dimen.dp_4), 0, priceTypeInfo))
                .show();
        SpUtil.getDefaultPreferences().edit().putBoolean("guide_customer_info", true).apply();
    }

    /**
     * A draft gets the sure string followed by the cancel-order string, and any other order gets
     * the cancel-edit hint. Confirming calls refreshCart(false), while the left button does
     * nothing. A bound cart is required.
     */
    private void showCancelOrderDialog() {
        StringBuilder dialogContent = new StringBuilder();
        if (cart.isDraft()) {
            dialogContent.append(getString(R.string.sure));
            dialogContent.append(getString(R.string.cancel_order));
        } else {
            dialogContent.append(getString(R.string.cancel_edit_order_hint));
        }
        TwoButtonDialog dialog = new TwoButtonDialog
                .Builder()
                .setMessage(dialogContent.toString())
                .build(getActivity());
        dialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                presenter.refreshCart(false);
            }
        });
        dialog.show();
    }

    /**
     * Starts the camera scanner with request code 35, and the decoded text comes back through
     * onScanResult. Scan event 9 is reported as soon as the scan starts, whatever its outcome.
     */
    private void startBarcodeScan() {
        QrCodeManager.startScan(requireActivity(), 35, ShoppingCartFragment.this::onScanResult);
        dataManager.getCustomerManager().reportScanEvent(9);
    }

    /**
     * With no cart, or a fast-version corporation, it returns without touching the debt row, so
     * the row keeps its last visibility. Otherwise the row hides for visitors or staff lacking the
     * debt permission bit. In the remaining case it shows cart.customerDebt at pricePrecision.
     */
    private void refreshCustomerDebt() {
        if (cart == null) {
            return;
        }

        if (staffManager.getCorpRead().isFastVersion()) {
            return;
        }

        if (cart.isVisitor() || !hasCustomerDebtPermission()) {
            binding.llCustomerDebt.setVisibility(View.GONE);
        } else {
            binding.llCustomerDebt.setVisibility(View.VISIBLE);
            binding.tvLastDebt.setText(NumberFormatUtils.format(cart.customerDebt, pricePrecision));
        }
    }

    private boolean hasCustomerDebtPermission() {
        return AuthorityUtils.hasOrderExtendPermission(1048576L);
    }

    /**
     * The label-print button follows the shoppingCart_label_setting preference.
     * onShoppingCartLabelSettingEvent re-reads it when print settings change.
     */
    private void refreshPrintLabelVisibility() {
        boolean visible = SpUtil.getDefaultPreferences()
                .getBoolean("shoppingCart_label_setting", false);
        binding.tvPrintLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes quantity and amount with their precisions and wraps the unit summary in parentheses,
     * for example "3 boxes" becomes "(3 boxes)". The order-state row shows only when orderId is
     * not 0. The near-live, bulletin and ad refreshes run even when binding or cart is null, since
     * each does its own checks.
     */
    private void refreshCartSummary(ShoppingCart cart) {
        if (binding != null && cart != null) {
            binding.tvProductCategory.setText(NumberFormatUtils.format(cart.quantity, quantityPrecision));
            binding.tvTotalMoney.setText(NumberFormatUtils.format(cart.amount, pricePrecision));
            binding.tvProductUnitCategory.setText(String.format("(%s)", cart.unitAggregate));
            binding.llOrderState.setVisibility(cart.orderId != 0 ? View.VISIBLE : View.GONE);
        }
        refreshNearLive();
        refreshMessage();
        controlAdView(!paused);
    }

    /**
     * Checks in order. An isKpPay cart refuses with a toast naming the delete action. A saved
     * order cannot lose its last product, and a line with any delivered quantity cannot be
     * deleted. Only then does the confirm dialog appear; confirming calls showErrorCode with the
     * saving string before presenter.removeProduct.
     */
    private void confirmDeleteProduct(ProductExtend productExtend) {
        if (cart.isKpPay()) {
            showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.delete)));
            return;
        }
        if (cart.orderId != 0 && cart.productCount == 1) {
            showToastRes(R.string.del_shopping_cart_product_hint);
        } else if (productExtend.saleProduct.realDeliverQuantity != 0) {
            ToastUtil.showShortToast(R.string.del_shopping_cart_product_hint2);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog
                    .Builder()
                    .setMessage(getString(R.string.del_shopping_cart_product_hint1))
                    .build(getActivity());
            dialog.setButtonListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onLeftClick(View view) {

                }

                @Override
                public void onRightClick(View view) {
                    showErrorCode(R.string.saving);
                    presenter.removeProduct(productExtend);
                }
            });
            dialog.show();
        }
    }

    /**
     * Routes a list click by the clicked view's id. The default branch covers the row itself and
     * any other view, and opens order placing to edit that line.
     */
    private void onProductItemAction(View itemView, int position, ProductExtend productExtend) {
        switch (itemView.getId()) {
            // 多选
            case R.id.ll_multiple_choice:
                if (cart.isKpPay()) {
                    showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.multiple_choice)));
                } else {
                    startActivity(new Intent(getContext(), ShoppingCartMultipleSelectActivity.class));
                }
                break;
            case R.id.ll_exchange_product: //换货
                // Records which sale line is being exchanged before the normal add-product flow,
                // so that flow knows it is an exchange.
                dataManager.getPurchaseManager().setExchangeSaleProductId(productExtend.saleProduct.saleProductId);
                openAddProduct();
                break;
            case R.id.ll_same_product_order: // 再来一单
                if (cart.isKpPay()) {
                    showToastMessage(String.format(getString(R.string.kp_pay_order_hint_format), getString(R.string.same_product_order)));
                    return;
                }
                // Works on a deep copy with saleProduct cleared, so the new order starts from the
                // product alone and the cart line object is left unchanged.
                ProductExtend productCopy = SerializeUtils.deepCopy(productExtend);
                productCopy.saleProduct = null;
                openOrderPlacingForProduct(productCopy, true, true);
                break;
            case R.id.ll_del:
                confirmDeleteProduct(productExtend);
                break;
            default:
                // conflictStatus 1 blocks editing, and an info conflict asks through a dialog
                // first. Otherwise the line's 1-based position is stored before order placing
                // opens; for example, list position 0 becomes productIndex 1.
                SaleOrderData saleData = productExtend.saleProduct;
                if (saleData.conflictStatus == 1) {
                    showToastRes(R.string.edit_shopping_cart_product_error);
                } else {
                    // 点击信息有变化的条目时，弹出对话框
                    if (saleData.isInfoConflict()) {
                        showProductInfoChangeDialog(productExtend);
                    } else {
                        productExtend.saleProduct.productIndex = position + 1;
                        openOrderPlacingForProduct(productExtend, false, true);
                    }
                }
                break;
        }
    }

    /**
     * True only for a line not yet saved (saleProductId 0) with a product id above 0, when sale
     * order flag bit 0x8000 is set. The purchase manager's cart must also be a new order (orderId
     * 0) for a non-visitor. handleProductMatchResult uses this to run the repeat-draft check
     * first.
     */
    private boolean isUnsavedProduct(ProductExtend productExtend) {
        return productExtend != null && productExtend.saleProduct != null
                && productExtend.saleProduct.saleProductId == 0
                && productExtend.saleProduct.productId > 0
                && (staffManager.getCorpSettingRead().getSaleOrderFlag()
                & 0x8000L) != 0
                && dataManager.getPurchaseManager().getCartRead().getOrderId() == 0
                && !dataManager.getPurchaseManager().getCartRead().isVisitor();
    }

    /**
     * Only a new order (orderId 0) moves on to order placing with the product. For a saved order
     * the confirm action does nothing further.
     */
    private void onProductInfoConfirmed(ProductExtend productExtend, Dialog dialog) {
        if (cart.orderId == 0) {
            openOrderPlacingForProduct(productExtend, false, true);
        }
    }

    private void showProductInfoChangeDialog(final ProductExtend productExtend) {
        ChooseDialog dialog = ChooseDialog.builder(getContext())
                .setMessage2(cart.orderId == 0 ? getString(R.string.product_info_change_use_new_info) :
                        getString(R.string.product_info_change_cant_edit))
                .setRightListener(dialog1 -> onProductInfoConfirmed(productExtend, dialog1))
                .build();
        // A saved order hides the left button, matching the cannot-edit message.
        dialog.setLeftHidden(cart.orderId != 0);
        dialog.show();
    }

    private static void onMessageClick(View view) {
    }

    /**
     * Needs order permission bit 512; without it only a toast shows. The popup opens only with two
     * or more options; a single price type gives no popup. refreshPriceTypeVisibility hides the
     * trigger using the same size test.
     */
    private void showPriceTypeChooser() {
        if (!AuthorityUtils.isOrderAllowed(512L)) {
            showToastRes(R.string.sale_update_price_error);
            return;
        }

        List<SelectableItem> data = presenter.getPriceOptions();

        if (data != null && !data.isEmpty() && data.size() != 1) {
            SelectListPopup popup = new SelectListPopup<>(getContext(), data, getString(R.string.change_price_type_title),
                    getString(R.string.change_price_type_title_hint));
            popup.setSelectListener(this::applyPriceType);
            popup.show(getActivity(), binding.llCustomerInfo);
        }
    }

    /**
     * The key goes in as number only when non-empty. interceptKeyDown passes the number string of
     * a pressed key here, and the search button passes null.
     */
    private void openSearch(String searchKey) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(searchKey)) {
            intent.putExtra("number", searchKey);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, 1);
    }

    private void openSearchWithoutKeyword() {
        openSearch(null);
    }


    /**
     * Gives both add-product containers the measured height of rlAddProduct. It returns early once
     * the binding is gone, since it runs from a posted task.
     */
    private void updateAddProductHeights() {
        if (binding == null || binding.rlAddProduct == null) {
            return;
        }
        int height = binding.rlAddProduct.getMeasuredHeight();
        binding.slAddProduct.setContainerHeight(height);
        binding.slAddProductAi.setContainerHeight(height);
    }

    /**
     * Called from RepeatDraftCallback with the drafts it found. The coordinator's confirm action
     * adds the product directly, and its other action hides the keyboard.
     */
    void showRepeatDraftDialog(final ProductExtend pe, List<RepeatDraftOrderResp.RepeatDraftOrder> orderItems) {
        if (repeatDraftCoordinator == null) {
            repeatDraftCoordinator = new RepeatDraftOrderDialogCoordinator(requireContext());
        }
        repeatDraftCoordinator.show(orderItems, () -> addProductDirectly(pe), this::hideKeyboard);
    }

    private void addProductDirectly(ProductExtend productExtend) {
        presenter.updateProductQuantity(-1, productExtend, false, true);
    }

    /**
     * Callback from ProductUtils.handleProductScan, which adds nothing while keepScanning is true.
     * An unsaved product first goes through checkRepeatDraftOrder2, whose RepeatDraftCallback then
     * adds it or shows the dialog. Any other product is added at once with index -1.
     */
    private void handleProductMatchResult(boolean keepScanning, boolean productFound, double stockClosingTime, ProductExtend productExtend) {
        if (!keepScanning) {
            if (isUnsavedProduct(productExtend)) {
                showErrorCode(R.string.saving);
                RepeatDraftCallback callback = new RepeatDraftCallback(this, productExtend);
                addDisposable(dataManager.getPurchaseManager().checkRepeatDraftOrder2(productExtend.saleProduct.productId, callback));
            } else {
                presenter.updateProductQuantity(-1, productExtend, false, true);
            }
        }
    }

    /**
     * Entry point for a product found from a barcode; ProductUtils decides the flow and calls
     * handleProductMatchResult with its outcome.
     */
    public void onProductScanned(ProductExtend productExtend, String barcode) {
        ProductUtils.handleProductScan(getActivity(), productExtend, barcode, this::handleProductMatchResult);
    }

    /**
     * The banner is used only while a cart is bound and empty. Otherwise its ad is cleared with
     * setAD(null). For an empty cart, start picks start() or stop(), so callers pass !paused or
     * whether the fragment is visible.
     */
    private void controlAdView(boolean start) {
        if (binding == null) {
            return;
        }
        // 无购物车或有商品时清空广告
        if (cart == null || cart.productCount > 0) {
            binding.adView.setAD(null);
        } else {
            if (start) {
                binding.adView.start();
            } else {
                binding.adView.stop();
            }
        }
    }

    /**
     * Re-reads the cart bulletin each time. The panel shows only for a bound empty cart that has a
     * bulletin, with its content parsed as HTML. The child list is asked to refresh its layout
     * whether the panel shows or hides.
     */
    private void refreshMessage() {
        if (binding == null || cart == null) {
            return;
        }
        bulletin = bulletinManager.getCartBulletin();
        if (bulletin == null || cart.productCount > 0) {
            binding.scrollViewMsg.setVisibility(View.GONE);
        } else {
            binding.scrollViewMsg.setOnClickListener(ShoppingCartFragment::onMessageClick);
            binding.scrollViewMsg.setVisibility(View.VISIBLE);
            binding.tvMsgContent.setText(Html.fromHtml(bulletin.getContent()));
        }
        if (commonCartFragment != null) {
            commonCartFragment.scheduleLayoutRefresh();
        }
    }

    /**
     * bought is true only when a customer is loaded and its latest sale time is above 0; with
     * customer null it is false.
     */
    private void openSelectProduct() {
        Intent intent = new Intent(getActivity(), SelectProductActivity.class);
        intent.putExtra("module", 1);
        intent.putExtra("select_Product", true);
        intent.putExtra("bought", customer != null && customer.tradeCollectEntity.latestSalesTime > 0);
        intent.putExtra("show_add_qty_view", true);
        startActivity(intent);
    }

    /**
     * The near-live area needs a bound empty cart, at least one play, function 1 and department
     * flag bit 0x2000; otherwise both views hide. When allowed, local.live.near_time picks the
     * view: empty or past shows the expanded panel, and a future time shows the collapsed pack
     * icon.
     */
    private void refreshNearLive() {
        if (binding == null) {
            return;
        }
        if (cart == null || cart.productCount > 0 || nearLivePlays.isEmpty()
                || !functionFlagManager.hasFunction(1)
                || (dataManager.getSaleManager().getCorpSettingRead().getDepartmentFlag() & 0x2000L) == 0) {
            binding.ivNearLivePack.setVisibility(View.GONE);
            binding.rlNearLive.setVisibility(View.GONE);

            if (commonCartFragment != null) {
                commonCartFragment.scheduleLayoutRefresh();
            }
            return;
        } else {
            String s = DataManager.getInstance().loadUserStringOrDefault("local.live.near_time", "");
            if (TextUtils.isEmpty(s) || LocaleManager.getInstance().getCurrentCalendar().getTime().getTime() > Long.parseLong(s)) {
                binding.ivNearLivePack.setVisibility(View.GONE);
                binding.rlNearLive.setVisibility(View.VISIBLE);
            } else {
                binding.ivNearLivePack.setVisibility(View.VISIBLE);
                binding.rlNearLive.setVisibility(View.GONE);
            }

            if (commonCartFragment != null) {
                commonCartFragment.scheduleLayoutRefresh();
            }
        }
    }

    private void refreshLiveEntries() {
        refreshNearLive();
        refreshLiveEntry();
    }

    /**
     * The AI entry turns on if department flag bit 0x200000 or bit 0x1000000 is set; for example,
     * a flag holding only 0x1000000 enables it. The plain add button's text changes with it.
     */
    private void refreshAddProductButtons() {
        long flag = CorpSettingUtils.getCorpSettingRead().getDepartmentFlag();
        aiProductEnabled = (0x200000L & flag) != 0
                || (0x1000000L & flag) != 0;

        binding.slAddProductAi.setVisibility(aiProductEnabled ? View.VISIBLE : View.GONE);
        binding.llAddProductToAi.setVisibility(aiProductEnabled ? View.VISIBLE : View.GONE);
        binding.tvAddProductToShopping.setText(aiProductEnabled ? R.string.add_product1 : R.string.add_product_to_shopping);
    }

    private void openAiProductSearch() {
        checkAiPermissionAndOpen(true);
    }

    /**
     * Records that the AI order entry was clicked, then checks media permission and, when
     * useCameraIfAvailable is true, camera permission as well. With everything granted the picker
     * request starts at once. Otherwise an explanation dialog comes first, and its confirm leads
     * to the same request.
     */
    private void checkAiPermissionAndOpen(boolean useCameraIfAvailable) {
        SpUtil.getDefaultPreferences().edit().putBoolean("ai_order_clicked", true).apply();

        boolean hasMediaPermission = PermissionDialogHelper.hasPermissions(activity,
                PermissionUtils.PermissionGroup.getMediaPermissions());
        boolean hasPermission = hasMediaPermission;
        if (useCameraIfAvailable && hasMediaPermission) {
            hasPermission = PermissionDialogHelper.hasPermissions(activity, new String[]{Manifest.permission.CAMERA});
        }

        if (hasPermission) {
            openMediaPicker(useCameraIfAvailable);
            return;
        }
        ChooseDialog.builder(activity)
                .setTitleRes(R.string.apply_for_permission)
                .setMessageRes(R.string.media_permission_hint)
                .setRightListener(dialog -> onAiPermissionConfirmed(useCameraIfAvailable, dialog))
                .setLeftListener(dialog -> onPermissionDenied(dialog))
                .buildAndShow();
    }

    private void onAiPermissionConfirmed(boolean useCamera, Dialog dialog) {
        openMediaPicker(useCamera);
    }

    private void openMediaPicker(boolean useCamera) {
        // Requests through the activity KpActivityManager reports as current, not this fragment's
        // own. If none is tracked, nothing happens.
        FragmentActivity topActivity = KpActivityManager.getInstance().getCurrentActivity();
        if (topActivity == null) {
            return;
        }
        PermissionRequester.with(topActivity)
                .permissions(PermissionUtils.PermissionGroup.getMediaPermissions())
                .request((result, grantedList, deniedList) ->
                        onStoragePermissionResult(useCamera, result, grantedList, deniedList));
    }

    /**
     * A bound named customer opens the product record. A visitor cart or no cart opens customer
     * editing, and its result goes to onCustomerSelected.
     */
    private void openCustomerSelect() {
        if (cart != null && !cart.isVisitor()) {
            openProductRecord();
            return;
        }
        ActivityLauncher.forFragmentActivity(getActivity()).launch(
                new Intent(getActivity(), EditCustomerActivity.class), this::onCustomerSelected);
    }

    private static void onPermissionDenied(Dialog dialog) {
    }

    private void onCustomerSelected(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK && result != null) {
            // The customer returns serialized as a byte array under customer. Only RESULT_OK with
            // data that deserializes to a customer reaches the presenter.
            Customer selectedCustomer = (Customer) SerializeUtils.deserialize(result.getByteArrayExtra("customer"));
            if (selectedCustomer != null) {
                presenter.setCustomer(selectedCustomer);
            }
        }
    }

    /**
     * With WeChat installed, the tapped play's live stream opens there by corp id and play id.
     * Otherwise the presenter is asked for that play's code through fetchFlowerCode.
     */
    private void onNearLiveItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (WeChatApi.getInstance().isWxInstalled()) {
            WeChatApi.getInstance().launchLiveStream(nearLivePlays.get(position).corpId, nearLivePlays.get(position).playId);
        } else {
            presenter.fetchFlowerCode(nearLivePlays.get(position));
        }
    }

    private void refreshUnreadBulletin() {
        binding.ivUnreadBulletin.setVisibility(bulletinManager.hasNewNavigation() ? View.VISIBLE : View.GONE);
    }

    /**
     * The dialog takes over the bitmap, which is recycled on dismiss, so callers must not draw it
     * afterwards.
     */
    public void showLiveDialog(final Bitmap bitmap, ExhibitionPlay exhibitionPlay) {
        LiveMiniDialog dialog = new LiveMiniDialog(activity, R.style.BottomDialog, bitmap, exhibitionPlay);
        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> recycleLiveBitmap(bitmap, dialogInterface));
    }

    private static void recycleLiveBitmap(Bitmap bitmap, DialogInterface dialogInterface) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Same ownership rule as showLiveDialog: the bitmap is recycled when this dialog is dismissed.
     */
    public void showGoodSourceDialog(final Bitmap bitmap) {
        GoodSourceMiniDialog dialog = new GoodSourceMiniDialog(activity, R.style.BottomDialog, bitmap);
        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> recycleGoodSourceBitmap(bitmap, dialogInterface));
    }

    private static void recycleGoodSourceBitmap(Bitmap bitmap, DialogInterface dialogInterface) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }


    /**
     * Handles an AI photo match. Returned product ids are saved as AI records first. A non-zero
     * matchStatus is handled like a scan and adds the product. Otherwise, given product permission
     * bit 1 and a non-empty candidate list, the candidates are saved and AddProductActivity opens
     * with the photos. If either is missing, a not-found toast shows.
     */
    public void handleAiProductMatch(ProductExtend productExtend, ArrayList<MediaItem> items) {
        if (productExtend.productIdList != null && !productExtend.productIdList.isEmpty()) {
            ManagerRegistry.getInstance().getPurchaseManager().saveAiRecords(productExtend.productIdList);
        }

        if (productExtend.matchStatus != 0) {
            ProductUtils.handleProductScan(getActivity(), productExtend, null,
                    this::addProductAfterMatch);
            return;
        }

        if (!AuthorityUtils.hasProductPermission(1L)
                || productExtend.productVoList == null || productExtend.productVoList.isEmpty()) {
            showToastRes(R.string.not_found_product);
            return;
        }

        showLoadingDialog("", false, null);
        addDisposable(dataManager.getCustomerManager().saveAiProduct(productExtend, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                hideKeyboard();
                AddProductActivity.startWithAiImages(requireContext(), true, items);
            }

            @Override
            public void onError(Throwable error) {
                hideKeyboard();
            }
        }));
    }

    /**
     * Same add path as handleProductMatchResult but with no repeat-draft check, for AI matches.
     */
    private void addProductAfterMatch(boolean keepScanning, boolean productFound, double stockClosingTime, ProductExtend productExtend) {
        if (!keepScanning) {
            presenter.updateProductQuantity(-1, productExtend, false, true);
        }
    }


    /**
     * The right button dials customer service through dialServicePhone; the left listener does
     * nothing.
     */
    public void showOutOfLimitDialog() {
        NewTwoButtonDialog outOfLimitDialog = new NewTwoButtonDialog.Builder()
                .setLeftText(getString(R.string.ai_search_out_of_limit))
                .setContent(getString(R.string.ai_search_out_of_limit_desc))
                .setRightText(getString(R.string.contact_customer_service))
                .setIconRes(R.mipmap.ic_call)
                .build(activity);
        outOfLimitDialog.setButtonListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                dialServicePhone();
            }
        });
        outOfLimitDialog.show();
    }

    /**
     * An empty message shows nothing. The dialog never closes on an outside touch. With
     * setClickListener it also ignores back, and its button reloads the cart with
     * refreshCart(true).
     */
    public void showErrorDialog(String errMsg, boolean setClickListener) {
        if (!TextUtils.isEmpty(errMsg)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(errMsg)
                    .setButtonText(getString(R.string.sure))
                    .setTitleGravity(Gravity.LEFT | Gravity.START)
                    .build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            if (setClickListener) {
                dialog.setCancelable(false);
                dialog.setClickListener(this::onAlertConfirm);
            }
            dialog.show();
        }
    }

    private void onAlertConfirm(View view) {
        presenter.refreshCart(true);
    }

    /**
     * Wires the click handlers. commonCartFragment and nearLiveAdapter must already exist from
     * initContent, or these calls throw.
     */
    @Override
    protected void initData() {
        setClickListeners(this,
                binding.tvCustomerProductRecord,
                binding.tvSave,
                binding.tvCancelOrder,
                binding.llChangePriceType,
                binding.tvCustomerName,
                binding.llLive,
                binding.ivNearLive,
                binding.ivNearLivePack,
                binding.ivCustomerNext,
                binding.llNearLive,
                binding.adView,
                binding.rlBottom,
                binding.tvPrintLabel);

        commonCartFragment.setProductActionListener(new CommonShoppingCartFragment.ProductActionListener() {
            @Override
            public void onProductListChanged(List<ProductExtend> cartItems, int totalCount) {
                // An empty list shows the large add-product block. A non-empty list shows the
                // bottom total bar and the compact add row instead.
                if (cartItems == null || cartItems.isEmpty()) {
                    binding.rlBottom.setVisibility(View.GONE);
                    binding.rlAddProduct.setVisibility(View.GONE);
                    binding.llAddProduct.setVisibility(View.VISIBLE);
                } else {
                    binding.llAddProduct.setVisibility(View.GONE);
                    binding.rlBottom.setVisibility(View.VISIBLE);
                    binding.rlAddProduct.setVisibility(View.VISIBLE);
                }
                commonCartFragment.scheduleLayoutRefresh();
            }

            @Override
            public void handleProductClick(View view, int index, ProductExtend item) {
                onProductItemAction(view, index, item);
            }

            @Override
            public boolean isConflictHandling() {
                return true;
            }

            @Override
            public void handleInfoConflict(View view, int index, ProductExtend item) {
                onProductItemAction(view, index, item);
            }
        });
        nearLiveAdapter.setOnItemClickListener(this::onNearLiveItemClick);
        binding.slAddProduct.setOnClickListener(this::openAddProduct);
        binding.slAddProductAi.setOnClickListener(this::openAiProductSearch);
        // throttleFirst ignores further taps within one second, so a double tap opens one screen.
        addDisposable(RxView.clicks(binding.ivSearch).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSearchClick));
        addDisposable(RxView.clicks(binding.llAddProductToAi).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAddToAiClick));
        addDisposable(RxView.clicks(binding.llAddProductToShopping).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAddToShoppingClick));
    }

    private void onSearchClick(Object o) throws Exception {
        openSearchWithoutKeyword();
    }

    private void onAddToAiClick(Object o) throws Exception {
        checkAiPermissionAndOpen(true);
    }

    private void onAddToShoppingClick(Object o) throws Exception {
        openAddProduct();
    }

    /**
     * Shown once: it returns if guide_product_record is set, and otherwise highlights the product
     * record button after 500 ms.
     */
    public void showProductRecordGuide() {
        if (SpUtil.getDefaultPreferences().getBoolean("guide_product_record", false)) {
            return;
        }
        showGuideWithDelay("guide_product_record",
                "product_guide",
                R.string.product_record_guide,
                R.layout.layout_of_customer_info_guide,
                binding.tvCustomerProductRecord);
    }


    /**
     * Runs showGuideHighlight on the main thread after 500 ms. The task is added to the fragment's
     * disposables like the other delayed work here.
     */
    private void showGuideWithDelay(String guideKey, String guideTag, int hintResId, int layoutResId, View anchor) {
        addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> {
            showGuideHighlight(layoutResId, hintResId, guideTag, anchor, guideKey);
        }, 500));
    }

    /**
     * Index -1 means no single item, and nothing is refreshed.
     */
    public void onCartIndexChanged(int index) {
        if (index != -1 && commonCartFragment != null) {
            commonCartFragment.refreshItem(index);
        }
    }

    /**
     * The live entry shows only with a presenter, function 1 and department flag bit 0x2000, and
     * in that case plays are also loaded. Every other case hides it.
     */
    public void refreshLiveEntry() {
        if (presenter != null && functionFlagManager.hasFunction(1)) {
            if ((dataManager.getSaleManager().getCorpSettingRead().getDepartmentFlag() & 0x2000L) != 0) {
                presenter.loadExhibitionPlays();
                binding.llLive.setVisibility(View.VISIBLE);
                return;
            }
        }
        binding.llLive.setVisibility(View.GONE);
    }

    /**
     * A null or empty list keeps the old plays but still re-evaluates the panel. When the first
     * play has status 1, its type is set to 0 before display.
     */
    public void setNearLivePlays(List<ExhibitionPlay> plays) {
        if (plays != null && !plays.isEmpty()) {
            if (plays.get(0).status == 1) {
                plays.get(0).type = 0;
            }
            nearLivePlays.clear();
            nearLivePlays.addAll(plays);
            nearLiveAdapter.notifyDataSetChanged();
        }
        refreshNearLive();
    }

    /**
     * Stores the customer, which openAddProduct then compares with the cart's customer, and opens
     * product selection.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
        openSelectProduct();
    }

    /**
     * The field is set at once and the summary redraw is posted to the main thread.
     */
    public void setShoppingCart(ShoppingCart shoppingCart) {
        this.cart = shoppingCart;
        TaskDispatcher.getInstance().runOnMain(() -> refreshCartSummary(shoppingCart));
    }


    public void clearCustomer() {
        customer = null;
        openSelectProduct();
    }

    /**
     * On scan devices, KEYCODE_BUTTON_10 is always consumed but saves only while the save button
     * is shown. A key that KeyCodeUtils turns into a number string opens search with that string.
     * Other keys go to the base class.
     */
    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        if (scanDeviceEnabled && keyCode == KeyEvent.KEYCODE_BUTTON_10) {
            if (binding.tvSave.isShown()) {
                saveCart();
            }
            return true;
        }
        String number = KeyCodeUtils.toNumberString(keyCode);
        if (!TextUtils.isEmpty(number)) {
            openSearch(number);
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    /**
     * Saving starts with presenter.validateCart rather than saving here directly.
     */
    private void saveCart() {
        presenter.validateCart();
    }

    /**
     * Puts -- in the total and quantity fields; the unit text and other rows are left as they
     * were.
     */
    public void clearCartSummary() {
        if (binding != null) {
            binding.tvTotalMoney.setText("--");
            binding.tvProductCategory.setText("--");
        }
    }

    public void showSaveSucceed() {
        showToastRes(R.string.save_succeed);
    }

    public void openCheckOut() {
        startActivity(new Intent(getActivity(), CheckOutActivity.class));
    }

    /**
     * Logs, then passes the raw code to presenter.searchProduct. The code is dropped if no
     * presenter exists.
     */
    @Override
    public void onScanResult(String code) {
        AppLog.logInfo("kpdev-ShoppingCart", "扫码结果处理中");
        if (presenter != null) {
            presenter.searchProduct(code);
        }
    }

    /**
     * Uses the same two-or-more-options rule as showPriceTypeChooser.
     */
    public void refreshPriceTypeVisibility() {
        List<SelectableItem> data = presenter.getPriceOptions();
        if (data != null && !data.isEmpty() && data.size() != 1) {
            binding.llChangePriceType.setVisibility(View.VISIBLE);
        } else {
            binding.llChangePriceType.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a new cart and posts ProductRefreshEvent. Named customers show their name, with the
     * company when set, plus the product-record button. Visitors show their name or the default
     * label. It clears customer, refreshes debt and labels the price type; a null cart only clears
     * the price-type text.
     */
    public void bindCart(ShoppingCart shoppingCart) {
        cart = shoppingCart;
        if (shoppingCart != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OrderManager.ProductRefreshEvent());
            if (!cart.isVisitor()) {
                String name = shoppingCart.customerName;
                if (!TextUtils.isEmpty(shoppingCart.customerCompany)) {
                    // Name and company are combined through customer_name_format.
                    name = String.format(getString(R.string.customer_name_format), name, shoppingCart.customerCompany);
                }
                binding.tvCustomerName.setText(name);
                binding.tvCustomerProductRecord.setVisibility(View.VISIBLE);
            } else {
                binding.tvCustomerName.setText(TextUtils.isEmpty(shoppingCart.customerName)
                        ? getString(R.string.default_customer) : shoppingCart.customerName);
                binding.tvCustomerProductRecord.setVisibility(View.GONE);
            }
            customer = null;
            refreshCustomerDebt();
            // The loop below needs a non-null option list. The first selected option gives the
            // label; if none is selected, the first option does; an empty list leaves the text
            // unchanged.
            List<SelectableItem> items = presenter.getPriceOptions();
            boolean selected = false;
            for (SelectableItem item : items) {
                if (item.getSelected()) {
                    binding.tvPriceType.setText(item.getTitle());
                    selected = true;
                    break;
                }
            }
            if (!selected && !items.isEmpty()) {
                binding.tvPriceType.setText(items.get(0).getTitle());
            }

            refreshPriceTypeVisibility();
        } else {
            binding.tvPriceType.setText("");
        }
    }

    /**
     * After the toast, a CartSnapshot of the updated cart is posted through TaskDispatcher.
     */
    public void onPriceIndexUpdated(ShoppingCart cart) {
        showToastRes(R.string.update_shopping_cart_price_index_succeed);
        TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(cart));
    }

    public void refreshCommonCart() {
        if (commonCartFragment != null) {
            commonCartFragment.notifyDataChanged();
        }
    }

    /**
     * fail shows the reset-failure dialog, whose button reloads the cart. Success refreshes the
     * list. A non-empty errorMessage opens its own dialog in either case.
     */
    public void onResetShoppingResult(boolean fail, String errorMessage) {
        if (fail) {
            showErrorDialog(getString(R.string.reset_shopping_failure), true);
        } else {
            if (commonCartFragment != null) {
                commonCartFragment.notifyDataChanged();
            }
        }
        if (!TextUtils.isEmpty(errorMessage)) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(errorMessage)
                    .setButtonText(getString(R.string.sure))
                    .build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Stores the quantity precision and sets price precision to 2. It then runs setShoppingCart on
     * the current cart to redraw totals with them and refreshes the add-product buttons on the
     * main thread.
     */
    public void setPriceType(int priceType, int qtyPrecision) {
        quantityPrecision = qtyPrecision;
        pricePrecision = 2;

        setShoppingCart(cart);
        TaskDispatcher.getInstance().runOnMain(this::refreshAddProductButtons);
    }

    /**
     * Only result code 1004 with a non-empty item list counts. Department flag bit 0x1000000
     * selects searchProductByPhoto and otherwise searchProductByCamera. Scan event 8 is reported
     * in both cases.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == 1004) {
            ArrayList<MediaItem> mediaItems = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
            if (mediaItems == null || mediaItems.isEmpty()) {
                return;
            }
            if ((CorpSettingUtils.getCorpSettingRead().getDepartmentFlag() & 0x1000000L) != 0) {
                presenter.searchProductByPhoto(mediaItems);
            } else {
                presenter.searchProductByCamera(mediaItems);
            }
            dataManager.getCustomerManager().reportScanEvent(8);
        }
    }

    /**
     * Sticky, so the last BulletinConfig is delivered right after the EventBus registration in
     * initContent as well.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBulletinChange(BulletinConfig bulletinConfig) {
        refreshMessage();
        refreshUnreadBulletin();
        if (!paused) {
            controlAdView(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_customer_product_record:
                openCustomerSelect();
                break;
            case R.id.ad_view:
                // Opens the banner bulletin at position 8 only when its position7Jump flag is set.
                Bulletin bulletin = bulletinManager.getCartBannerBulletin();
                if (bulletin.position7Jump) {
                    MessageDetailActivity.startAtPosition(getActivity(), bulletin, 8);
                }
                break;
            case R.id.tv_cancel_order:
                showCancelOrderDialog();
                break;
            case R.id.ll_change_price_type:
                showPriceTypeChooser();
                break;
            case R.id.tv_customer_name:
            case R.id.iv_customer_next:
                // The customer name and arrow switch to the customer tab only inside SaleActivity;
                // elsewhere the tap does nothing.
                if (getActivity() instanceof SaleActivity) {
                    ((SaleActivity) getActivity()).selectCustomerTab();
                }
                break;
            case R.id.tv_save:
                saveCart();
                break;
            case R.id.ll_live:
            case R.id.ll_near_live:
                // Stores end of today plus 9 hours (9 × 3,600,000 = 32,400,000 ms) as the time the
                // red dot stays hidden until; initContent compares the current time with it.
                DataManager.getInstance().saveUserString("local.live.enter_live",
                        String.valueOf(DateUtils.endOfDay(LocaleManager.getInstance().getCurrentCalendar().getTime()).getTime() + 9 * 60 * 60 * 1000));
                binding.ivLiveRedCircle.setVisibility(View.GONE);
                if (WeChatApi.getInstance().isWxInstalled()) {
                    WeChatApi.getInstance().launchHomeMiniProgram();
                } else {
                    presenter.loadHomeFlower();
                }
                break;
            case R.id.iv_near_live:
                // Collapses the near-live panel until the same end-of-day-plus-9-hours time. The
                // pack icon shows unless the cart has products and plays exist.
                DataManager.getInstance().saveUserString("local.live.near_time",
                        String.valueOf(DateUtils.endOfDay(LocaleManager.getInstance().getCurrentCalendar().getTime()).getTime() + 9 * 60 * 60 * 1000));
                binding.rlNearLive.setVisibility(View.GONE);
                binding.ivNearLivePack.setVisibility(cart.productCount != 0 && !nearLivePlays.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_near_live_pack:
                // Clearing the stored time means refreshNearLive expands the panel again on its
                // next run.
                DataManager.getInstance().saveUserString("local.live.near_time", "");
                binding.rlNearLive.setVisibility(cart.productCount != 0 && !nearLivePlays.isEmpty() ? View.GONE : View.VISIBLE);
                binding.ivNearLivePack.setVisibility(View.GONE);
                break;
            case R.id.rl_bottom:
                // Tapping the bottom bar toggles the unit summary on and off.
                binding.tvProductUnitCategory.setVisibility(binding.tvProductUnitCategory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_print_label:
                OrderPrintLabelActivity.start(getActivity(), null, 1);
                break;
            case R.id.ll_add_product_to_ai:
                checkAiPermissionAndOpen(true);
                break;
            default:
                break;
        }
    }

    /**
     * Dismisses any open repeat-draft dialog and unregisters from EventBus before the view goes,
     * matching the registration in initContent.
     */
    @Override
    public void onDestroyView() {
        if (repeatDraftCoordinator != null) {
            repeatDraftCoordinator.dismissDialog();
            repeatDraftCoordinator = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Hiding stops the ad. Showing again refreshes the bulletin and unread marker and restarts the
     * ad for an empty cart.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            refreshMessage();
            refreshUnreadBulletin();
            controlAdView(true);
        } else {
            controlAdView(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        controlAdView(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        refreshLiveEntry();
        refreshMessage();
        refreshUnreadBulletin();
        controlAdView(true);

        // When the hosting activity was opened from a work-order product, the left icon becomes
        // back and opens WorkOrderActivity. Otherwise it opens the drawer menu. The choice is made
        // again on each resume.
        if (requireActivity().getIntent().getBooleanExtra("from_work_order_product", false)) {
            binding.selectCustomerActionBar.setLeftIcon(R.mipmap.back);
            binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(this::openWorkOrder);
        } else {
            binding.selectCustomerActionBar.setLeftIcon(R.mipmap.ic_menu);
            binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(this::openDrawerMenu);
        }
    }

    /**
     * Acts once per pending flag. showDrawerGuide re-reads the flags: if the drawer guide is still
     * unseen it becomes pending again, and if it is seen the customer info guide is scheduled.
     */
    @Subscribe
    public void drawerClosedEvent(DrawerMenuFragment.DrawerClosedEvent openDrawerEvent) {
        if (pendingDrawerGuide) {
            pendingDrawerGuide = false;
            showDrawerGuide();
        }
    }

    @Subscribe
    public void onFunctionFlagUpdateEvent(SessionManager.FunctionFlagUpdateEvent event) {
        refreshLiveEntries();
    }

    @Subscribe
    public void onShoppingCartLabelSettingEvent(PrintManager.PrintSettingChangedEvent event) {
        refreshPrintLabelVisibility();
    }

    @Subscribe
    public void onStaffWarehouseUpdate(CorporationManager.WarehouseChangedEvent event) {
        // A warehouse change re-evaluates the debt row, which may be hidden or shown again.
        refreshCustomerDebt();
    }

    private void openWorkOrder(View view) {
        startActivity(new Intent(requireContext(), WorkOrderActivity.class));
    }

    private void openDrawerMenu(View view) {
        // Opens the drawer through an event carrying the host activity's class.
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
    }

    /**
     * Goes straight to product selection for no cart, a visitor cart, or when the loaded customer
     * already matches the cart's customer id. Otherwise it asks the presenter to load the cart's
     * customer, for example after bindCart cleared customer; setCustomer stores a customer and
     * opens selection.
     */
    private void openAddProduct() {
        if (cart == null || cart.isVisitor()
                || (customer != null && customer.customerEntity.customerId == cart.customerId)) {
            openSelectProduct();
        } else {
            presenter.loadCustomer(cart.customerId);
        }
    }
}
