/*
 * Shows the offline-sale shopping cart: customer name, price type, totals and a child list
 * fragment, with actions to save, cancel, search, scan and add products. initContent finds the
 * child cart fragment and binds the injected presenter to it. initData then wires the click
 * handlers and the list callbacks, so it needs commonCartFragment to be set already. The presenter
 * drives the screen back through OfflineShoppingCartView. updateCartSummary stores the cart that
 * the click handlers later read, and showCart renders the customer and the price type. Scan
 * results, hardware key text and the search icon all lead to product search. Products picked after
 * a scan flow back through addProductFromSelection to presenter.addProduct.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.FragmentOfflineShoppingCartBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.DistributionInfo;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import org.greenrobot.eventbus.EventBus;

import scanner.ScanGate;
import scanner.ScanHost;

import selection.SelectableItem;

import java.util.List;

import javax.inject.Inject;

public class OfflineShoppingCartFragment extends HiltInjectedFragment<FragmentOfflineShoppingCartBinding, OfflineShoppingCartPresenter>
    implements OfflineShoppingCartView, View.OnClickListener, ScanHost.ScanStateListener {

    /**
     * Injected. Used only to look up an existing cart entry by product id when a scanned product
     * is added.
     */
    @Inject
    OfflineOrderManager offlineManager;
    /**
     * Injected in onAttach. It is returned by createPresenter and also bound to the child cart
     * fragment, so both fragments work through this one instance.
     */
    @Inject
    OfflineShoppingCartPresenterImpl cartPresenter;
    /**
     * Looked up in initContent. It is null before that, and initData and the list handlers
     * dereference it.
     */
    private OfflineCommonShoppingCartFragment commonCartFragment;
    /**
     * Assigned only in updateCartSummary and null until then. The save, delete and cancel handlers
     * read it without a null check, so they assume a summary has already arrived. The price-type
     * code falls back to 0 when it is null.
     */
    private OfflineShoppingCart cart;

    @Override
    protected FragmentOfflineShoppingCartBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup containerView,
                                                                @Nullable Bundle savedInstanceState) {
        // Ignores the inflater and container parameters. getLayoutInflater goes through
        // onGetLayoutInflater, so the binding is inflated with the component-aware inflater and is
        // not attached to the container.
        return FragmentOfflineShoppingCartBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // One listener serves all of these views, and onClick dispatches on the view id.
        bindClickListeners(this, binding.tvSave, binding.ivSearch, binding.tvCancelOrder,
            binding.llAddProductToShopping, binding.llChangePriceType, binding.ivCustomerNext,
            binding.tvCustomerName, binding.tvProductCategory, binding.tvProductCategoryTitle);
        commonCartFragment.setListener(new OfflineCommonShoppingCartFragment.ShoppingCartListener() {
            @Override
            public void onProductsChanged(List<OfflineProductExtend> newData) {
                //ignore
            }

            /** 列表点击事件*/
            @Override
            public void onItemClick(View view, int position, OfflineProductExtend productExtend) {
                // The three ids are controls inside a list row. Any other view id, such as the row
                // itself, falls to the default branch and opens editing.
                switch (view.getId()) {
                    case R.id.ll_del:
                        //删除商品
                        handleDeleteProduct(OfflineShoppingCartFragment.this, productExtend);
                        break;
                    case R.id.ll_multiple_choice:
                        //批量选择
                        Intent intent = new Intent(getContext(), OfflineShoppingCartMultipleSelectActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.ll_same_product_order:
                        // 相同商品下单
                        handleOrderPlacing(OfflineShoppingCartFragment.this, productExtend, true);
                        break;
                    default:
                        //编辑商品
                        int conflict = productExtend.saleProduct.conflictStatus;
                        if (conflict == 1) {
                            showToastRes(R.string.edit_shopping_cart_product_error);
                        } else {
                            handleOrderPlacing(OfflineShoppingCartFragment.this, productExtend, false);
                        }
                        break;
                }
            }
        });
    }

    private static void handleDeleteProduct(OfflineShoppingCartFragment offlineShoppingCartFragment,
                                            OfflineProductExtend productExtend) {
        offlineShoppingCartFragment.showDeleteProductDialog(productExtend);
    }

    /**
     * An order that is already saved (orderId other than 0) must keep at least one product: with
     * one product left, a toast is shown and no dialog opens. A draft (orderId 0) can be emptied.
     */
    private void showDeleteProductDialog(OfflineProductExtend productExtend) {
        //编辑离线订单时 最后一个商品不允许删除
        if (cart.offlineSaleEntity.orderId != 0 && cart.productExtends.size() == 1) {
            showToastRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
            .setMessage(getString(R.string.del_shopping_cart_product_hint1))
            .build(getActivity());
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                // Deletion happens only on confirm; the cart refresh is left to the presenter.
                presenter.deleteProduct(productExtend);
            }
        });
        dialog.show();
    }

    @Override
    protected void initContent() {
        // This is the value passed as the second argument of NumberFormatUtils.format when the
        // totals are shown in updateCartSummary.
        screenWidth = 2;
        binding.selectCustomerActionBar.getLeftRelativeLayout().setVisibility(View.GONE);
        commonCartFragment =
            (OfflineCommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        // Gives the child list the same presenter instance this fragment uses, so changes made
        // from either side act on one cart.
        commonCartFragment.bindShoppingCartPresenter(cartPresenter);
        // Attaches the drawer handler to the left area, which the line above has just hidden.
        binding.selectCustomerActionBar.getLeftRelativeLayout().setOnClickListener(this::openDrawerMenu);
        binding.selectCustomerActionBar.setRightOnClickListener(this::openScanner);
        presenter.setDrawerEnabled(true);
    }

    private void openDrawerMenu(View view) {
        // Posts the drawer-open event tagged with the host activity's class.
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    private void openScanner(Object object) throws Exception {
        // The view argument of the click listener is not used. Only the host activity is needed to
        // start the offline scan.
        QrCodeManager.startOfflineScan(getActivity());
    }

    @Override
    public boolean isScanEnabled() {
        // The decision is delegated to ScanGate with this fragment as its argument.
        return ScanGate.canScan(this);
    }

    @Override
    public void onScanResult(String number) {
        // A scan result that arrives before the presenter is set is dropped. Otherwise the raw
        // number is passed to searchProduct.
        if (presenter != null) {
            presenter.searchProduct(number);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                //保存订单
                OfflineSaleEntity saleEntity = cart.offlineSaleEntity;
                DistributionInfo distributionInfo = saleEntity.orderExtendEntity;
                int batchType = distributionInfo != null ? distributionInfo.batchDeliveryType : saleEntity.batchDeliveryType;
                // Only when batch delivery is 0 and the batch setting status is not 4, the adapter
                // rows are scanned for a product whose batchStatus has bit 1 set. For example, 3 &
                // 1 = 1 forces batch delivery type 1, while 2 & 1 = 0 does not.
                if (batchType == 0 && CorpSettingUtils.getProductSettingRead().getBatchSettingStatus() != 4) {
                    boolean hasProductEnableBatch = false;
                    for (OfflineProductExtend item : commonCartFragment.getAdapter().getData()) {
                        if ((item.product.batchStatus & 1) != 0) {
                            hasProductEnableBatch = true;
                            break;
                        }
                    }
                    if (hasProductEnableBatch) {
                        if (distributionInfo != null) {
                            distributionInfo.batchDeliveryType = 1;
                        } else {
                            saleEntity.batchDeliveryType = 1;
                        }
                    }
                }
                // The save runs in every case, after any batch-type change above, so the presenter
                // sees the updated value.
                presenter.saveOrder();
                break;
            case R.id.ll_change_price_type:
                //改价格类型
                showPriceTypeDialog();
                break;
            case R.id.iv_search:
                openSearchWithoutNumber();
                break;
            case R.id.tv_customer_name:
            case R.id.iv_customer_next:
                //选择顾客
                if (getActivity() instanceof OfflineSaleActivity) {
                    OfflineSaleActivity activity = (OfflineSaleActivity) getActivity();
                    activity.checkTab(1);
                }
                break;
            case R.id.ll_add_product_to_shopping:
                //添加商品
                Intent intent = new Intent(getActivity(), SelectProductActivity.class);
                // Both extras are read by SelectProductActivity. offline marks this as an
                // offline-sale selection.
                intent.putExtra("offline", true);
                intent.putExtra("show_add_qty_view", true);
                startActivity(intent);
                break;
            case R.id.tv_cancel_order:
                // 取消订单
                showCancelOrderDialog();
                break;
            case R.id.tv_product_category_title:
            case R.id.tv_product_category:
                // Toggles the unit breakdown text each time the category count or its title is
                // tapped.
                binding.tvProductUnitCategory.setVisibility(binding.tvProductUnitCategory.getVisibility() == View.VISIBLE ? View.GONE :
                    View.VISIBLE);
                break;
        }
    }

    private void showCancelOrderDialog() {
        StringBuilder sb = new StringBuilder();
        // For a draft, the message joins the "sure" and "cancel order" strings with nothing
        // between them. An order that is being edited shows the edit-cancel hint instead.
        if (cart.offlineSaleEntity.isDraft()) {
            sb.append(getString(R.string.sure));
            sb.append(getString(R.string.cancel_order));
        } else {
            sb.append(getString(R.string.cancel_edit_order_hint));
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setMessage(sb.toString()).build(getActivity());
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancel(View v) {
            }

            @Override
            public void onConfirm(View v) {
                presenter.cancelOrder();
            }
        });
        dialog.show();
    }

    private void openSearchWithoutNumber() {
        // Passing null means openSearch adds no number extra.
        openSearch(null);
    }

    private static void handleOrderPlacing(OfflineShoppingCartFragment offlineShoppingCartFragment,
                                           OfflineProductExtend productExtend, boolean sameProduct) {
        offlineShoppingCartFragment.openOrderPlacing(productExtend, sameProduct);
    }

    private void openOrderPlacing(@Nullable OfflineProductExtend productExtend, boolean sameProduct) {
        // A null entry opens nothing. Otherwise the entry's eid and the sameProduct flag are
        // passed to order placing.
        if (productExtend != null) {
            Intent intent = new Intent(getActivity(), OfflineOrderPlacingActivity.class);
            intent.putExtra("product_id", productExtend.eid);
            intent.putExtra("sameProduct", sameProduct);
            startActivity(intent);
        }
    }

    @Override
    public void showCart(OfflineShoppingCart cart) {
        if (cart != null) {
            OfflineSaleEntity saleEntity = cart.offlineSaleEntity;
            // Posted on the default EventBus before the labels are updated, on every non-null
            // cart.
            EventBus.getDefault().post(new OrderManager.ProductRefreshEvent());
            if (!saleEntity.isVisitor()) {
                String customerName = saleEntity.customerName;
                // A non-empty company is combined with the name through customer_name_format.
                // Visitor orders show the default customer label instead.
                if (!TextUtils.isEmpty(saleEntity.customerCompany)) {
                    customerName = String.format(getString(R.string.customer_name_format), saleEntity.customerName,
                        saleEntity.customerCompany);
                }
                binding.tvCustomerName.setText(customerName);
            } else {
                binding.tvCustomerName.setText(R.string.default_customer);
            }
            boolean defaultSelect = false;
            // The label shows the title of the first selected price type. If none is selected, it
            // falls back to the first entry, so this path needs at least one type.
            List<SelectableItem> types = presenter.getPriceTypes(saleEntity.customerDefaultPriceIndex, saleEntity.customerTagId);
            for (SelectableItem selectableItem : types) {
                if (selectableItem.getSelected()) {
                    defaultSelect = true;
                    binding.tvPriceType.setText(selectableItem.getTitle());
                    break;
                }
            }
            if (!defaultSelect) {
                binding.tvPriceType.setText(types.get(0).getTitle());
            }
            // Reads the cart field, which is set by updateCartSummary, not the cart argument of
            // this method.
            updatePriceTypeView();
        } else {
            // A null cart only clears the price type. The customer name and the drop arrow keep
            // their previous state.
            binding.tvPriceType.setText("");
        }
    }

    // region OfflineShoppingCartView 增加的方法
    @Override
    public void updateCartSummary(OfflineShoppingCart cart) {
        // Stored before the binding check, so the click handlers see the newest cart even if the
        // view is not created yet.
        this.cart = cart;
        if (binding != null) {
            binding.tvTotalMoney.setText(NumberFormatUtils.format(cart.offlineSaleEntity.amount, screenWidth));
            binding.tvProductCategory.setText(NumberFormatUtils.format(cart.offlineSaleEntity.quantity, screenWidth));
            binding.tvProductUnitCategory.setText(String.format("(%s)", cart.offlineSaleEntity.unitAggregate));
            binding.llOrderState.setVisibility(cart.offlineSaleEntity.orderId != 0 ? View.VISIBLE : View.GONE);
            // An empty cart hides the bottom bar and centres the add button, and a non-empty cart
            // does the reverse.
            if (cart.productExtends.isEmpty()) {
                binding.rlBottom.setVisibility(View.GONE);
            } else {
                binding.rlBottom.setVisibility(View.VISIBLE);
            }
            updateAddProductButton(cart.productExtends.isEmpty());
        }
    }

    @Override
    public void notifyProductChanged(int position) {
        // -1 means there is no row to refresh, so nothing is notified.
        if (position != -1) {
            commonCartFragment.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void navigateToCheckOut() {
        Intent intent = new Intent(getActivity(), OfflineCheckOutActivity.class);
        // Uses requireActivity, which throws IllegalStateException when the fragment is not
        // attached. The other launches use getActivity.
        requireActivity().startActivity(intent);
    }

    @Override
    public void chooseProductBatch(List<Product> products, String inputText) {
        // Each callback is mapped in order: error becomes skipAdd, isAuxiliary becomes isNew,
        // quantity becomes orderNumber, and the product and the sale order data follow.
        ProductUtils.handleScanResult(getActivity(), products, inputText,
                (error, isAuxiliary, quantity, product, saleOrderData) -> addProductFromSelection(error, isAuxiliary, quantity, product, saleOrderData));
    }
    //endregion

    private void addProductFromSelection(boolean skipAdd, boolean isNew, double orderNumber, Product scanProduct,
                                         SaleOrderData order) {
        // When skipAdd is true, nothing is added.
        if (!skipAdd) {
            OfflineProductExtend productExtend;
            // With addMode 3, every scan makes a new cart entry. Otherwise an entry found by
            // productId is taken through SerializeUtils.deepCopy as the base, and a new entry is
            // made only when none is found.
            if (CorporationManager.getScanSettings().addMode == 3) {// 每次都创建新的商品
                productExtend = new OfflineProductExtend();
            } else {
                OfflineProductExtend copyProduct = offlineManager.findProductExtend(String.valueOf(scanProduct.productId));
                if (copyProduct == null) {
                    productExtend = new OfflineProductExtend();
                } else {
                    productExtend = SerializeUtils.deepCopy(copyProduct);
                }
            }
            // product and saleProduct are always replaced with the scan result. Any other fields
            // come from the found entry when there is one.
            productExtend.product = scanProduct;
            productExtend.saleProduct = order;
            // 添加商品
            presenter.addProduct(productExtend, -1);
        }
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        // The fragment itself handles scan state and results.
        return this;
    }

    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        // A key that maps to non-empty text opens search pre-filled with that text and consumes
        // the event. Any other key goes to the base handling.
        String keyText = KeyCodeUtils.getKeyText(keyCode);
        if (!TextUtils.isEmpty(keyText)) {
            // 打开搜索
            openSearch(keyText);
            return true;
        } else {
            return super.interceptKeyDown(keyCode, event);
        }
    }

    private void openSearch(String preText) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // 是否显示商品数量框
        intent.putExtra("show_add_qty_view", true);
        // Only non-empty text is put in the number extra, so null and "" open an empty search.
        if (!TextUtils.isEmpty(preText)) {
            intent.putExtra("number", preText);
        }
        // Started as an offline product search, with 0 as the last argument.
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.OFFLINE_PRODUCT, 0);
    }

    private void showPriceTypeDialog() {
        // 检查改价权限
        if (!PermissionUtils.isOrderAllowed(512L)) {
            showToastRes(R.string.sale_update_price_error);
            return;
        }
        // With no cart yet, 0 is used for both the default price index and the tag id.
        List<SelectableItem> priceList = presenter.getPriceTypes(cart != null ? cart.offlineSaleEntity.customerDefaultPriceIndex :
            0, cart != null ? cart.offlineSaleEntity.customerTagId : 0);
        // A null, empty or single-entry list leaves nothing to choose, so no popup opens.
        // updatePriceTypeView hides the drop arrow by the same rule.
        if (priceList == null || priceList.isEmpty() || priceList.size() == 1) {
            return;
        }
        SelectListPopup popup = new SelectListPopup<>(getContext(),
            priceList,
            getString(R.string.change_price_type_title),
            getString(R.string.change_price_type_title_hint)
        );
        // The chosen item goes to onPriceTypeSelected, which asks the presenter to apply it.
        popup.setSelectListener(this::onPriceTypeSelected);
        popup.show(getActivity(), binding.llCustomerInfo);
    }

    private void onPriceTypeSelected(int selectedPosition, SelectableItem selectableItem) {
        // A plain price type is applied with ratio 1.0 and tag id 0. Any other item is cast to
        // CustomerTag, and its own price index, ratio and tag id are used.
        if (selectableItem instanceof ProductSetting.PriceType) {
            ProductSetting.PriceType item = (ProductSetting.PriceType) selectableItem;
            long tagId = 0L;
            presenter.applyPriceType(item.index, 1.0, tagId);
        } else {
            CustomerTag item = (CustomerTag) selectableItem;
            presenter.applyPriceType(item.priceIndex, item.priceRatio, item.tagId);
        }
    }

    public void updatePriceTypeView() {
        List<SelectableItem> priceTypes = presenter.getPriceTypes(cart != null ? cart.offlineSaleEntity.customerDefaultPriceIndex :
            0, cart != null ? cart.offlineSaleEntity.customerTagId : 0);
        // With zero or one price type the arrow is hidden and the right padding is dp_14, the same
        // as the left. Otherwise the arrow is shown and the right padding shrinks to dp_3.
        if (priceTypes == null || priceTypes.isEmpty() || priceTypes.size() == 1) {
            binding.ivPriceTypeDrop.setVisibility(View.GONE);
            binding.tvPriceType.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_14),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp_14),
                0);
        } else {
            binding.ivPriceTypeDrop.setVisibility(View.VISIBLE);
            binding.tvPriceType.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_14),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp_3),
                0);
        }
    }

    /**
     * 更新添加商品按钮的显示
     */
    private void updateAddProductButton(boolean isCenter) {
        // isCenter is true when the cart is empty. The empty state gets the long text, the round
        // shape, dp_20 padding on both sides and horizontal centring. The filled state gets the
        // short text, the right-side shape and no centring.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.llAddProductToShopping.getLayoutParams();
        if (!isCenter) {
            binding.tvAddProductToShopping.setText(getString(R.string.add_product_));
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_right_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_4),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp_10),
                0);
            lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            binding.tvAddProductToShopping.setText(R.string.add_product_to_shopping);
            binding.llAddProductToShopping.setBackgroundResource(R.drawable.shape_kporange_round_40dp);
            binding.llAddProductToShopping.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20),
                0,
                getResources().getDimensionPixelSize(R.dimen.dp_20),
                0);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        // The params object is set back on the view so that the added or removed centring rule
        // takes effect.
        binding.llAddProductToShopping.setLayoutParams(lp);
    }

    @Override
    protected OfflineShoppingCartPresenter createPresenter() {
        // Returns the presenter injected in onAttach. Called before injection, it would return
        // null.
        return cartPresenter;
    }
}
