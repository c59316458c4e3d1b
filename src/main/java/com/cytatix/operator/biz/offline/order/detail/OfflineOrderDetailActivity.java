/*
 * Shows one offline sale order by its id and offers the actions allowed for its state. The id
 * arrives as the "order_id" intent extra. initViews asks the presenter to load it, and the
 * presenter answers through the OfflineOrderDetailView callbacks: showOrder stores the sale
 * entity, then bindOrderDetails, bindRemark and bindOrderStatus fill the screen. bindOrderStatus
 * picks candidate bottom buttons for the status, showActionButtons filters them by permission and
 * amounts, and arrangeActionButton lays out the first three and moves some of the rest into
 * menuItems for the more menu. Receipt, refund and remark screens report back through
 * ActivityLauncher callbacks, which reload or patch the stored order.
 */
package com.cytatix.operator.biz.offline.order.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderproduct.OrderProductDetailActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChangeOrderAddressDialog;
import com.cytatix.operator.widget.MenuBottomDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.itemListPop.ListPopItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Relies on the base class calling initData before initViews, because bottomButtons and orderId
 * are set there. It also relies on initViews running before afterInit, which attaches a listener
 * to the productAdapter created in initViews.
 */
public class OfflineOrderDetailActivity
        extends InjectableOfflineOrderDetailActivity<ActivityOfflineOrderDetailBinding, OfflineOrderDetailPresenter>
        implements OfflineOrderDetailView, View.OnClickListener {
    /**
     * Order id from the intent, 0 when the extra is absent. It is used for the presenter calls and
     * passed to the remark editor and the order log.
     */
    private long orderId;

    /**
     * Sale entity of the loaded order, null until showOrder succeeds. The binders and most click
     * handlers read it without a null check, so they expect the load to have finished.
     */
    private Order order;
    /**
     * Number of decimal places for money values; initData sets it to 2.
     */
    private int moneyScale;
    /**
     * Bottom buttons that showActionButtons hides before showing the ones for the current status;
     * filled in initViews.
     */
    private List<TextView> bottomButtons;

    /**
     * Created on the first tap of the more icon and reused afterwards.
     */
    private MenuBottomDialog moreMenu;
    /**
     * Overflow actions collected by arrangeActionButton. It is cleared on each bindOrderDetails so
     * a reload does not repeat entries, and its size decides whether the more icon shows.
     */
    private List<ListPopItem> menuItems;

    /**
     * Product list adapter; its child clicks go to onProductChildClick.
     */
    private OfflineOrderDetailProductAdapter productAdapter;

    /**
     * Injected presenter that createPresenter hands to the base class, where it is used as
     * presenter.
     */
    @Inject
    OfflineOrderDetailPresenterImpl detailPresenter;

    /**
     * Holds the current shopping cart, which handleOrderAction checks before any edit, copy or
     * return.
     */
    @Inject
    OfflineOrderManager orderManager;

    @Override
    protected void afterInit() {
        // These views all go to onClick, which dispatches by view id. The top bar's right area and
        // the product child views get their own handlers.
        setClickListeners(this, mBinding.tvEditAddress, mBinding.rlRemark, mBinding.ivMore,
                mBinding.tvDelete, mBinding.tvReturn, mBinding.tvCopyOrder, mBinding.tvPrint, mBinding.tvEdit,
                mBinding.tvReceive, mBinding.llCustomerInfo, mBinding.tvRefund, mBinding.llShowMore);

        mBinding.topBar.getRightRelativeLayout().setOnClickListener(this::openOrderLog);
        productAdapter.setOnItemChildClickListener(this::onProductChildClick);
    }

    @Override
    protected void initViews() {
        // The adapter and list are set up before the load starts at the end of this method, so a
        // result finds them ready.
        productAdapter = new OfflineOrderDetailProductAdapter(R.layout.item_of_order_detail_product);
        mBinding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
        mBinding.rvProduct.setHasFixedSize(true);
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8),
                LinearLayoutManager.VERTICAL));
        mBinding.rvProduct.setAdapter(productAdapter);

        // This list only lets showActionButtons hide all buttons at once. Which buttons appear,
        // and which gets the primary style, depends on the order each call passes them.
        bottomButtons.addAll(Arrays.asList(mBinding.tvReceive, mBinding.tvEdit, mBinding.tvPrint,
                mBinding.tvCopyOrder, mBinding.tvReturn, mBinding.tvRefund));

        // The result comes back through showOrder or onLoadOrderFailed.
        presenter.loadOrder(orderId);
    }

    @Override
    protected void initData() {
        moneyScale = 2;
        bottomButtons = new ArrayList<>();
        menuItems = new ArrayList<>();

        // A missing extra yields 0, which is still passed to loadOrder.
        orderId = getIntent().getLongExtra("order_id", 0L);
    }

    @Override
    protected OfflineOrderDetailPresenter createPresenter() {
        return detailPresenter;
    }

    @Override
    protected ActivityOfflineOrderDetailBinding createBinding() {
        return ActivityOfflineOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showOrder(OfflineOrder order) {
        // A missing order or a missing sale entity is handled like a failed load: the screen shows
        // a toast and closes.
        if (order == null || order.saleEntity == null) {
            showToastRes(R.string.no_order);
            finish();
            return;
        }

        this.order = order.saleEntity;
        // setShowSentAnd is turned on only for delivery status 1, the same status that shows a
        // delivery ratio in bindOrderStatus.
        productAdapter.setShowSentAnd(this.order.deliveryStatus == 1);
        productAdapter.setNewData(order.products);

        // Rebuilds every header field, the address block, the remark and the buttons from
        // this.order. It runs again on each reload.
        bindOrderDetails();
    }

    @Override
    public void onLoadOrderFailed() {
        showToastRes(R.string.no_order);
        finish();
    }

    @Override
    public void onOrderReturned() {
        // Closes without setting a result.
        onBackPressed();
    }

    @Override
    public void onOrderUpdated() {
        // RESULT_OK tells the opening screen that the order changed before this one closes.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void onRemarkUpdated(String address) {
        // Clears country, province, city and district so only the new free-text address remains in
        // the order. It then shows order.getAddress() and forces the row, text and spacer visible,
        // even if bindOrderDetails had hidden them for an empty address.
        order.customerCity = "";
        order.customerDistrict = "";
        order.customerCountry = "";
        order.customerProvince = "";
        order.customerAddress = address;
        mBinding.tvAddress.setText(order.getAddress());
        mBinding.llAddress.setVisibility(View.VISIBLE);
        mBinding.tvAddress.setVisibility(View.VISIBLE);
        mBinding.spaceView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShoppingCart(Type type) {
        // Runs handleOrderAction again with the same type, so the cart check is repeated.
        handleOrderAction(type);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.rl_remark:
                openRemarkEditor();
                break;

            case R.id.tv_receive:
                openReceipt();
                break;

            case R.id.tv_edit:
                handleOrderAction(Type.EDIT_ORDER);
                break;

            case R.id.tv_print:
                printOrder();
                break;

            case R.id.tv_copy_order:
                handleOrderAction(Type.COPY_ORDER);
                break;

            case R.id.tv_delete:
                showDeleteConfirm();
                break;

            case R.id.tv_return:
                handleOrderAction(Type.RETURN_ORDER);
                break;

            case R.id.tv_refund:
                openRefund();
                break;

            case R.id.ll_customer_info:
                openCustomerDetail();
                break;

            case R.id.tv_edit_address:
                showAddressDialog();
                break;

            case R.id.iv_more:
                showMoreMenu();
                break;

            case R.id.ll_show_more:
                // The selected state of ivShowMore records whether the extra info is expanded.
                // Each tap flips it together with the label and the extra-info visibility.
                if (mBinding.ivShowMore.isSelected()) {
                    mBinding.ivShowMore.setSelected(false);
                    mBinding.tvShowMore.setText(R.string.look_more1);
                    mBinding.llExtendInfo.setVisibility(View.GONE);
                } else {
                    mBinding.ivShowMore.setSelected(true);
                    mBinding.tvShowMore.setText(R.string.pack_up);
                    mBinding.llExtendInfo.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    private void onProductChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item ends the handler.
        OfflineProductExtend offlineProductExtend = productAdapter.getItem(position);
        if (offlineProductExtend == null) {
            return;
        }

        // Copies the product and sale line into a ProductExtend, the type that both the image path
        // and the detail path use.
        ProductExtend productExtend = new ProductExtend();
        productExtend.product = offlineProductExtend.product;
        productExtend.saleProduct = offlineProductExtend.saleProduct;
        if (view.getId() == R.id.iv_product_image) {
            // The preview gets a serialized blank copy of the product. It opens only when that
            // copy has a first image or a video.
            Product product = ProductUtils.createBlankProductCopy(productExtend.product);
            // 转到图片/视频详情
            if (TextUtils.isEmpty(product.getFirstImage())
                    && TextUtils.isEmpty(product.video)) {
                return;
            }

            Intent imageIntent = new Intent(hostActivity, ProductImagePreviewActivity.class);
            imageIntent.putExtra("product", SerializeUtils.serialize(product));
            startActivity(imageIntent);

        } else {
            // Only the first detail's elements are checked. When that list is empty, no detail
            // screen opens.
            List<SaleOrderData.Detail> details = productExtend.saleProduct.details;
            if (details.get(0).elements.size() == 0) {
                return;
            }
            // Same rule as in showOrder: delivery status 1 turns on the tip flag for the detail
            // screen.
            boolean orderProductTip = order.deliveryStatus == 1;
            OrderProductDetailActivity.start(hostActivity, productExtend, orderProductTip, true);
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled editor or missing data leaves the remark unchanged.
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            updateRemark(remark);
        }
    }

    private void onAddressChanged(ChangeOrderAddressDialog dialog, String address) {
        // Dismisses the dialog first, then sends the chosen address with the intent order id to
        // presenter.updateOrderRemark.
        dialog.dismiss();
        presenter.updateOrderRemark(orderId, address);
    }

    private void openReceipt() {
        Intent intent = new Intent(hostActivity, OfflineOrderReceiptActivity.class);
        // The receipt screen receives the whole serialized sale entity, not only the id.
        intent.putExtra("order", SerializeUtils.serialize(order));
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onReceiptResult);
    }

    private void onReceiptResult(int resultCode, Intent data) {
        // A successful receipt reloads the order. This runs showOrder again, so amounts, arrears
        // and buttons reflect the new received value.
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void openRefund() {
        ActivityLauncher.forFragmentActivity(hostActivity).launch(OrderRefundActivity.createStartIntent(order, this),
                this::onRefundResult);
    }

    private void onRefundResult(int resultCode, Intent data) {
        // Same reload as after a receipt.
        if (resultCode == RESULT_OK) {
            presenter.loadOrder(orderId);
        }
    }

    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("productRemark", order.remark);
        // Passes add_remark_type 54 and the current remark. The edited text comes back in
        // onRemarkResult under the "productRemark" key.
        intent.putExtra("add_remark_type", 54);
        ActivityLauncher.forFragmentActivity(this).launch(intent, this::onRemarkResult);
    }

    private void printOrder() {
        // Uses the id from the loaded entity, not the intent id.
        OfflinePrintEntryActivity.start(this, order.orderId);
    }

    private void showDeleteConfirm() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.delete_order_hint))
                .build(hostActivity);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onCancelClick(View dialog) {
            }

            @Override
            public void onConfirmClick(View dialog) {
                // Confirming calls presenter.returnOrder with the intent id; cancelling does
                // nothing.
                presenter.returnOrder(orderId);
            }
        });
        dialog.show();
    }

    private void openCustomerDetail() {
        // A hidden customer icon turns off the link; bindOrderDetails hides it for visitor orders.
        if (mBinding.ivCustomer.getVisibility() == View.GONE) {
            return;
        }
        // Blocks a customer handled by another staff member unless order permission 2 is granted.
        // This check excludes the -1 case, which the next check handles.
        if (order.customerHandlerStaffId != -1
                && order.customerHandlerStaffId != DIProvider.getStaffManager().getStaffId()
                && !AuthorityUtils.isOrderAllowed(2L)) {
            showToastRes(R.string.only_look_yours_customer);
            return;
        }

        // A handler staff id of -1 shows the customer_inexistence2 toast instead of opening the
        // detail.
        if (order.customerHandlerStaffId == -1) {
            showToastRes(R.string.customer_inexistence2);
            return;
        }
        // A null customer opens nothing.
        Customer customer = presenter.getCustomer(order.customerId);
        if (customer != null) {
            Intent intent = new Intent(hostActivity, OfflineCustomerDetailActivity.class);
            intent.putExtra("customer", SerializeUtils.serialize(customer));
            intent.putExtra("customer_status", order.customerStatus);
            startActivity(intent);
        }
    }

    private void showAddressDialog() {
        String address = "";
        // The current address is prefilled only when the link reads change_address.
        // bindOrderDetails sets that label when an address exists and permission 4 is granted;
        // otherwise the dialog starts empty.
        if (mBinding.tvEditAddress.getText().toString().equals(getString(R.string.change_address))) {
            address = mBinding.tvAddress.getText().toString().trim();
        }
        ChangeOrderAddressDialog dialog = new ChangeOrderAddressDialog(hostActivity, address, new ArrayList<>(),
                R.style.BottomDialog);
        dialog.setOnAddressSelectListener(address1 -> onAddressChanged(dialog, address1));
        dialog.show();
    }

    private void openOrderLog(View v) {
        // show_send is true for any delivery status other than 0.
        startActivity(new Intent(hostActivity, OrderLogActivity.class)
                .putExtra("offline", true)
                .putExtra("order_id", orderId)
                .putExtra("show_send", order.deliveryStatus != 0));
    }

    private void showMoreMenu() {
        // The dialog is built once. Items are set on every opening because menuItems is rebuilt
        // after each reload.
        if (moreMenu == null) {
            moreMenu = new MenuBottomDialog(hostActivity);
            moreMenu.setItemClickListener(this::onMoreMenuItemClick);
        }
        moreMenu.setItems(menuItems);
        moreMenu.showSheet();
    }

    private void onMoreMenuItemClick(int resId) {
        // Menu items are matched by their icon resource, so the icons given in arrangeActionButton
        // must equal these cases.
        switch (resId) {
            case R.mipmap.print:
                printOrder();
                break;

            case R.mipmap.discard_28:
                invalidateOrder();
                break;

            case R.mipmap.trashcan_28:
                showDeleteConfirm();
                break;

            case R.mipmap.quickly_copy_order_28:
                handleOrderAction(Type.COPY_ORDER);
                break;

            case R.mipmap.return_28:
                handleOrderAction(Type.RETURN_ORDER);
                break;

            case R.mipmap.ic_refund:
                openRefund();
                break;

            default:
                break;
        }
    }

    private void invalidateOrder() {
    }

    private void bindOrderDetails() {
        mBinding.tvTotal.setText(NumberFormatUtils.formatValue(Double.valueOf(order.quantity), getScreenHeight()));
        // Money values use moneyScale decimals.
        mBinding.tvReceivable.setText(NumberFormatUtils.formatValue(Double.valueOf(order.receivable), moneyScale));

        mBinding.tvProductMoney.setText(NumberFormatUtils.formatValue(Double.valueOf(order.amount), moneyScale));
        // Freight is otherReceivable from the extended entity, or 0 when that entity is null.
        mBinding.tvFreight.setText(NumberFormatUtils.formatValue(
                Double.valueOf(order.orderExtendEntity == null ? 0.0 : order.orderExtendEntity.otherReceivable),
                moneyScale));
        String discountRatio;
        // The discount ratio is receivable without freight, divided by product amount, as a
        // percentage with 2 decimals. Example: amount 200, receivable 180 and freight 10 give (180
        // − 10) / 200 × 100 = 85. With amount 0 it uses receivable × 100, so there is no division
        // by zero.
        if (order.amount == 0) {
            discountRatio = NumberFormatUtils.formatDecimal(order.receivable * 100.0, 2);
        } else {
            discountRatio = NumberFormatUtils.formatDecimal((order.receivable
                    - (order.orderExtendEntity != null ? order.orderExtendEntity.otherReceivable : 0.0))
                    / order.amount * 100.0, 2);
        }
        mBinding.tvDiscount.setText(getString(R.string.order_discount1,
                NumberFormatUtils.formatDecimal(order.discountAmount, moneyScale),
                discountRatio,
                "%"));

        // The discount row hides when discountAmount is exactly 0, although the text above is
        // still set.
        if (order.discountAmount == 0) {
            mBinding.llDiscount.setVisibility(View.GONE);
        } else {
            mBinding.llDiscount.setVisibility(View.VISIBLE);
        }
        // Profit is receivable minus freight minus totalCost. Example: 180 − 10 − 120 = 50.
        mBinding.tvProfit.setText(NumberFormatUtils.formatValue(Double.valueOf(
                order.receivable - (order.orderExtendEntity == null ? 0.0 : order.orderExtendEntity.otherReceivable) - order.totalCost),
                moneyScale));

        // When a company is present, it is joined to the customer name through the space_format
        // string.
        String name = TextUtils.isEmpty(order.customerCompany)
                ? order.customerName : String.format(hostActivity.getString(R.string.space_format),
                order.customerName, order.customerCompany);
        mBinding.tvUserName.setText(name);
        mBinding.tvPhone.setVisibility(TextUtils.isEmpty(order.customerPhone) ? View.GONE : View.VISIBLE);
        mBinding.tvPhone.setText(TextUtils.isEmpty(order.customerPhone) ? "" : order.customerPhone);

        // The address counts as empty only when all five parts are empty.
        boolean emptyAddress = TextUtils.isEmpty(order.customerCountry)
                && TextUtils.isEmpty(order.customerProvince)
                && TextUtils.isEmpty(order.customerCity)
                && TextUtils.isEmpty(order.customerDistrict)
                && TextUtils.isEmpty(order.customerAddress);

        // Four cases. Empty with permission 4 shows the row with add_address and no text. Filled
        // with permission 4 shows the text and change_address. Empty without permission hides the
        // row. Filled without permission shows read-only text and hides the edit link.
        boolean hasAddressAuthority = AuthorityUtils.isOrderAllowed(4L);
        if (emptyAddress && hasAddressAuthority) {
            mBinding.llAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setVisibility(View.GONE);
            mBinding.spaceView.setVisibility(View.GONE);
            mBinding.tvEditAddress.setText(R.string.add_address);

        } else if (!emptyAddress && hasAddressAuthority) {
            mBinding.llAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setText(order.getAddress());
            mBinding.spaceView.setVisibility(View.VISIBLE);
            mBinding.tvEditAddress.setText(R.string.change_address);

        } else if (emptyAddress) {
            mBinding.llAddress.setVisibility(View.GONE);
        } else {
            mBinding.llAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setVisibility(View.VISIBLE);
            mBinding.tvAddress.setText(order.getAddress());
            mBinding.spaceView.setVisibility(View.GONE);
            mBinding.tvEditAddress.setVisibility(View.GONE);
        }

        // 店铺
        if (TextUtils.isEmpty(order.storeName) || !CorpSettingUtils.isOfflineFlagSet()) {
            mBinding.llStore.setVisibility(View.GONE);
        } else {
            mBinding.llStore.setVisibility(View.VISIBLE);
            mBinding.tvStore.setText(order.storeName);
        }

        String orderNumber = "";
        // Source 2 labels the number with cloud_order, shown alone when orderNum is empty. Any
        // other source with no number leaves the field blank.
        if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
            orderNumber = getString(R.string.cloud_order);
        } else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = String.format(getString(R.string.space_format), order.orderNum, getString(R.string.cloud_order));
        } else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumber = order.orderNum;
        }

        mBinding.tvOrderNumber.setText(orderNumber);
        // Completion and creation times use the minute format; the expected delivery time below
        // shows only the date.
        mBinding.tvTime.setText(DateUtils.formatTime(order.completeStatusTime, "yyyy-MM-dd HH:mm"));
        mBinding.tvCreateTime.setText(DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));

        if (order.orderExtendEntity == null || order.orderExtendEntity.expectedDeliveryTime == 0) {
            mBinding.llSendTime.setVisibility(View.GONE);
        } else {
            mBinding.llSendTime.setVisibility(View.VISIBLE);
            mBinding.tvSendTime.setText(DateUtils.formatTime(order.orderExtendEntity.expectedDeliveryTime,
                    "yyyy-MM-dd"));
        }

        // The handler row hides only when there is no follow id or name, the draft bit is set and
        // delivery status is 0. Any other combination shows it, possibly with an empty name.
        if (order.followId <= 0 && TextUtils.isEmpty(order.followName)
                && (order.orderStatus & 1) != 0 && order.deliveryStatus == 0) {
            mBinding.llHandlerPerson.setVisibility(View.GONE);
        } else {
            mBinding.llHandlerPerson.setVisibility(View.VISIBLE);
            mBinding.tvHandlerPerson.setText(order.followName);
        }

        // Delivery type 0 shows the single warehouseName; other types join the warehouses list
        // with commas. Both need the online flag, and the warehouse icon is hidden in both cases.
        if (order.deliveryType == 0) {
            mBinding.ivWarehouse.setVisibility(View.GONE);
            if (TextUtils.isEmpty(order.warehouseName) || !CorpSettingUtils.isOnlineFlagSet()) {
                mBinding.llWarehouse.setVisibility(View.GONE);
            } else {
                mBinding.llWarehouse.setVisibility(View.VISIBLE);
                mBinding.tvWarehouse.setText(order.warehouseName);
            }
        } else {
            mBinding.ivWarehouse.setVisibility(View.GONE);
            if (order.warehouses.size() <= 0 || !CorpSettingUtils.isOnlineFlagSet()) {
                mBinding.llWarehouse.setVisibility(View.GONE);
            } else {
                mBinding.llWarehouse.setVisibility(View.VISIBLE);
                mBinding.tvWarehouse.setText(TextUtils.join(",", order.warehouses));
            }
        }

        // batchDeliveryType 1 shows first_out and any other nonzero value shows lifo. A value of
        // 0, or no extended entity, hides the row.
        if (order.orderExtendEntity == null || order.orderExtendEntity.batchDeliveryType == 0) {
            mBinding.llBatchRule.setVisibility(View.GONE);
        } else {
            mBinding.llBatchRule.setVisibility(View.VISIBLE);
            mBinding.tvBatchRule.setText(order.orderExtendEntity.batchDeliveryType == 1
                    ? R.string.first_out : R.string.lifo);
        }

        mBinding.tvPrintNumber.setText(String.format(getString(R.string.n_times), order.printCount));
        bindRemark();

        // 更多菜单
        menuItems.clear();

        // menuItems was cleared just above, so bindOrderStatus below refills it from scratch. The
        // clear must stay ahead of that call.
        mBinding.llOrderStatus.setVisibility(View.VISIBLE);
        // Hides the customer icon for visitor orders; openCustomerDetail checks this icon.
        mBinding.ivCustomer.setVisibility(order.isVisitor() ? View.GONE : View.VISIBLE);
        bindOrderStatus();
    }

    private void bindRemark() {
        // An empty or null remark hides the text view.
        if (TextUtils.isEmpty(order.remark)) {
            mBinding.tvRemark.setVisibility(View.GONE);
        } else {
            mBinding.tvRemark.setVisibility(View.VISIBLE);
            mBinding.tvRemark.setText(order.remark);
        }
    }

    private void bindOrderStatus() {
        // The void bit (8) is tested first, so a voided order never shows draft buttons, even when
        // bit 1 is also set. A voided order hides the whole bottom bar, so it needs no button
        // filtering.
        if ((order.orderStatus & 8) != 0) {
            // 已作废
            mBinding.llProfit.setVisibility(View.GONE);
            mBinding.llArrears.setVisibility(View.GONE);
            mBinding.tvOrderStatus.setText(R.string.invalid_order);
            mBinding.llBottom.setVisibility(View.GONE);

        } else if ((order.orderStatus & 1) != 0) {
            // 草稿单
            mBinding.llProfit.setVisibility(View.GONE);
            mBinding.llArrears.setVisibility(View.GONE);
            mBinding.tvOrderStatus.setText(R.string.order_draft);
            mBinding.llBottom.setVisibility(View.VISIBLE);
            // Drafts offer edit, print and delete, in that priority.
            showActionButtons(mBinding.tvEdit, mBinding.tvPrint, mBinding.tvDelete);

        } else {
            // 已确认
            mBinding.llArrears.setVisibility(View.VISIBLE);
            // Arrears is receivable minus received, for example 100 − 40 = 60.
            mBinding.tvArrears.setText(NumberFormatUtils.formatValue(Double.valueOf(order.receivable - order.received),
                    moneyScale));

            // AuthorityUtils decides the profit row's visibility from the arguments 4 and 32.
            AuthorityUtils.applyVisibility(4, 32L, mBinding.llProfit);

            mBinding.llBottom.setVisibility(View.VISIBLE);
            // Fully sent orders with delivery type 1 drop edit. Negative receivables drop edit and
            // move refund to second place. Other confirmed orders offer all six. The order passed
            // decides which three buttons appear and which one is primary.
            if (order.deliveryType == 1 && order.deliveryStatus == 2) {
                // 已发完
                showActionButtons(mBinding.tvReceive, mBinding.tvPrint, mBinding.tvCopyOrder,
                        mBinding.tvReturn, mBinding.tvRefund);
            } else if (order.receivable < 0) {
                // 负单
                showActionButtons(mBinding.tvReceive, mBinding.tvRefund, mBinding.tvPrint, mBinding.tvCopyOrder, mBinding.tvReturn);

            } else {
                showActionButtons(mBinding.tvReceive, mBinding.tvEdit, mBinding.tvPrint,
                        mBinding.tvCopyOrder, mBinding.tvReturn, mBinding.tvRefund);
            }

            switch (order.deliveryStatus) {
                case 0:
                    mBinding.tvOrderStatus.setText(R.string.delivery_wait);
                    break;

                case 1:
                    // deliveryRatio is scaled and truncated to a whole percentage, so 0.456 shows
                    // 45. Other statuses leave the text unchanged.
                    mBinding.tvOrderStatus.setText(getString(R.string.delivery_ratio_format,
                            (int) (order.deliveryRatio * 100)));
                    break;

                case 2:
                    mBinding.tvOrderStatus.setText(R.string.delivery_sent);
                    break;
            }
        }
    }

    /**
     * 显示操作按钮
     */
    private void showActionButtons(TextView... buttons) {
        // Hides every known bottom button first, so buttons from an earlier bind do not stay
        // visible.
        for (TextView button : bottomButtons) {
            button.setVisibility(View.GONE);
        }

        List<TextView> shownButtons = new ArrayList<>();
        // With no scheduler, this subscription runs synchronously. shownButtons and menuItems are
        // therefore complete before the size check below.
        addDisposable(Observable.fromArray(buttons)
                .filter(button -> {
                    switch (button.getId()) {
                        case R.id.tv_return:
                        case R.id.tv_copy_order:
                            return AuthorityUtils.isOrderFunctionReady();

                        // Refund needs full-receive permission and money to refund. Receivable 100
                        // with received 0 hides it, and received 40 shows it. Receivable −50 hides
                        // it once received equals −50.
                        case R.id.tv_refund:
                            return AuthorityUtils.canFullReceive()
                                    && !(order.receivable >= 0 && order.received == 0)
                                    && !(order.receivable < 0 && order.received == order.receivable);

                        case R.id.tv_receive:
                            // Receive shows only while received is below receivable. A negative
                            // order with received 0 has no receive button, because 0 < −50 is
                            // false.
                            return AuthorityUtils.canFullReceive() && order.received < order.receivable;

                        case R.id.tv_invalid:
                            return AuthorityUtils.hasOrderExtendPermission(2L);

                        // Send needs an ultimate corp read, no delivery yet, delivery type 0, and
                        // both common permissions 256 and 512.
                        case R.id.tv_send:
                            return DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate()
                                    && order.deliveryStatus == 0
                                    && order.deliveryType == 0
                                    && AuthorityUtils.hasCommonPermission(256L)
                                    && AuthorityUtils.hasCommonPermission(512L);

                        // The edit rule depends on origin. Source 2 needs order permission 4,
                        // drafts need only the function check, and other orders need both.
                        case R.id.tv_edit:
                            if (order.source == 2) {
                                return AuthorityUtils.isOrderAllowed(4L);
                            } else if ((order.orderStatus & 1) != 0) {
                                return AuthorityUtils.isOrderFunctionReady();
                            } else {
                                return AuthorityUtils.isOrderAllowed(4L)
                                        && AuthorityUtils.isOrderFunctionReady();
                            }
                    }
                    // Ids not listed, such as print and delete, always pass.
                    return true;
                })

                .subscribe(view -> arrangeActionButton(shownButtons, view)));

        // The more icon and its spacer show only when at least one button overflowed into
        // menuItems.
        if (menuItems.size() == 0) {
            mBinding.space.setVisibility(View.GONE);
            mBinding.ivMore.setVisibility(View.GONE);
        } else {
            mBinding.space.setVisibility(View.VISIBLE);
            mBinding.ivMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 安排底部按钮的显示位置
     */
    private void arrangeActionButton(List<TextView> shownButtons, TextView button) {
        // The first three buttons that pass are shown. The first gets the orange primary style and
        // 135dp width; the next two get the outlined style and 90dp. The style is set every time
        // because a button's place can change between binds.
        if (shownButtons.size() < 3) {
            button.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();
            if (shownButtons.size() == 0) {
                button.setTextColor(getResources().getColor(R.color.white));
                button.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpOrange));
                lp.width = getResources().getDimensionPixelOffset(R.dimen.dp_135);
            } else {
                button.setTextColor(getResources().getColor(R.color.color_191919));
                button.setBackgroundResource(R.drawable.bg_order_bottom_button);
                lp.width = getResources().getDimensionPixelOffset(R.dimen.dp_90);
            }
            button.setLayoutParams(lp);
            shownButtons.add(button);

        } else {
            // From the fourth button on, refund, copy, return and invalid become menu items with
            // the icon that onMoreMenuItemClick matches. Any other overflowing button stays hidden
            // and is not offered. Example: a confirmed order with all permissions, receivable 100
            // and received 40 shows receive, edit and print, and moves copy, return and refund
            // into the menu.
            switch (button.getId()) {
                case R.id.tv_refund:
                    menuItems.add(new ListPopItem(getString(R.string.refund), R.mipmap.ic_refund));
                    break;

                case R.id.tv_copy_order:
                    menuItems.add(new ListPopItem(getString(R.string.copy_order), R.mipmap.quickly_copy_order_28));
                    break;

                case R.id.tv_return:
                    menuItems.add(new ListPopItem(getString(R.string.sales_return), R.mipmap.return_28));
                    break;

                case R.id.tv_invalid:
                    menuItems.add(new ListPopItem(getString(R.string.invalid), R.mipmap.discard_28));
                    break;

                default:
                    break;
            }
        }
    }

    private void handleOrderAction(Type type) {
        // A non-empty shopping cart is handled first: confirming asks the presenter to
        // loadShoppingCart with the same type. showShoppingCart, when called back, runs this
        // method again.
        if (orderManager.getShoppingCart().productExtends.size() > 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setContent(getString(R.string.edit_order_error_hint))
                    .setConfirmText(getString(R.string.sure)).setCancelText(getString(R.string.cancel))
                    .build(hostActivity);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
                @Override
                public void onCancelClick(View dialog) {
                }

                @Override
                public void onConfirmClick(View dialog) {
                    presenter.loadShoppingCart(type);
                }
            });
            dialog.show();
        } else {
            // With an empty cart, each type goes straight to one presenter call with the intent
            // order id.
            switch (type) {
                case EDIT_ORDER:
                    presenter.cancelOrder(orderId);
                    break;

                case COPY_ORDER:
                    presenter.deleteOrder(orderId);
                    break;

                case RETURN_ORDER:
                    presenter.confirmOrder(orderId);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Public, so a remark can be applied without a reload. Only the remark is rebound; the rest of
     * the screen is left as it is.
     */
    public void updateRemark(String remark) {
        order.remark = remark;
        bindRemark();
    }

    /**
     * Action kinds that go through the shopping-cart check in handleOrderAction.
     */
    enum Type {
        /**
         * 编辑订单
         */
        EDIT_ORDER,
        /**
         * 复制订单
         */
        COPY_ORDER,

        /**
         * 订单退货
         */
        RETURN_ORDER
    }
}
