/*
 * Shows one fast stock-in order: its header fields and a paged product list, and drives the
 * order's submission. initData reads corpId and fastOrderId from the launch intent, and initViews
 * asks the presenter to load the order and the first product page. The public methods such as
 * setOrder, setProductList, checkSupplierAndSubmit and onEnterStatusChanged take the results of
 * those requests. A save tap runs onSaveClick, then an optional refund choice, then
 * checkDeliveryAndSubmit, then submitOrder, which picks a stock-in warehouse and calls
 * finishOrder. Import progress is then polled every 500 ms until it succeeds or fails. The shared
 * fields order, selectedWarehouse, warehouseDialog and progressDialog carry state between these
 * steps.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import app.callback.TaskDispatcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapter;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.databinding.ActivityFastOrderDetailBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.LoadingDialogFactory;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 极速进货单详情Activity
 */
public class FastOrderDetailActivity extends HiltFastOrderDetailActivity<ActivityFastOrderDetailBinding, FastOrderDetailPresenter> implements View.OnClickListener {

    /**
     * 0 when the screen was opened through launch(). A non-zero value makes initViews call
     * loadOrderDetail and hide delete, and makes setOrder take fastOrderId from the loaded order.
     */
    private long corpId;
    private long fastOrderId;
    /**
     * Set by each setProductList call; loadMoreOrFinish only asks for another page while it is
     * true.
     */
    private boolean hasMore;
    /**
     * Null until setOrder runs; bindOrderInfo, onSaveClick, checkDeliveryAndSubmit and the submit
     * paths all dereference it.
     */
    private Order order;
    /**
     * Created lazily by showProgressDialog; onEnterStatusChanged and showOrderSucceed dismiss it
     * without a null check, so progress results must follow a showProgressDialog call.
     */
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;
    private StockOrderDetailProductAdapter productAdapter;
    /**
     * Filled by submitOrder or by a pick in the warehouse list, then handed to shipOrder by
     * submitWarehouseOrder.
     */
    private Warehouse selectedWarehouse;
    /**
     * Built on the first submit that has several warehouses and reused afterwards, so the earlier
     * choice stays shown on later submits.
     */
    private UsingWarehouseTransferDialog warehouseDialog;

    @Inject
    ManagerRegistry sessionManager;
    @Inject
    FastOrderDetailPresenter fastOrderDetailPresenter;

    /**
     * Puts no corpId in the intent, so initData reads it as 0 and the screen takes the
     * loadOrder/loadDetail path.
     */
    public static void launch(Activity activity, long id) {
        Intent intent = new Intent(activity, FastOrderDetailActivity.class);
        intent.putExtra("fastOrderId", id);
        activity.startActivity(intent);
    }

    /**
     * Passes a corpId, so initViews loads through loadOrderDetail and the delete button is hidden.
     */
    public static void launchWithCorp(Activity activityContext, long corpId, long fastOrderId) {
        Intent intent = new Intent(activityContext, FastOrderDetailActivity.class);
        intent.putExtra("corpId", corpId);
        intent.putExtra("fastOrderId", fastOrderId);
        activityContext.startActivity(intent);
    }

    /**
     * Requires order to be set; each optional field hides its view when it is empty, so stale text
     * is never left showing.
     */
    private void bindOrderInfo() {
        Order order2 = this.order;
        if (!TextUtils.isEmpty(this.order.corpName)) {
            this.binding.tvCompany.setText(this.order.corpName);
        } else {
            this.binding.tvCompany.setVisibility(View.GONE);
        }
        TextView textView = this.binding.tvUserNameAndPhone;
        Object[] formatArgs = new Object[2];
        formatArgs[0] = order2.cloudStoreContactName;
        formatArgs[1] = TextUtils.isEmpty(this.order.cloudStoreContactPhone) ? null : order2.cloudStoreContactPhone;
        // With a phone, name and phone are joined by a space, for example name "A" and phone "123"
        // give "A 123". Without a phone only the name is shown.
        textView.setText(TextUtils.isEmpty(this.order.cloudStoreContactPhone) ? order2.cloudStoreContactName : String.format("%s %s", formatArgs));
        if (TextUtils.isEmpty(this.order.corpAddress)) {
            this.binding.tvAddress.setVisibility(View.GONE);
        } else {
            this.binding.tvAddress.setVisibility(View.VISIBLE);
            this.binding.tvAddress.setText(this.order.corpAddress);
        }
        // Source 2 adds the cloud-order label. With no number only the label shows; with a number
        // both go through space_format. Any other source shows the number, or an empty string.
        String orderNum = (order2.source == 2 && TextUtils.isEmpty(order2.orderNum)) ? getString(R.string.cloud_order)
                : (order2.source == 2 && !TextUtils.isEmpty(order2.orderNum)) ? String.format(getString(R.string.space_format), this.order.orderNum, getString(R.string.cloud_order))
                : (order2.source != 2 && !TextUtils.isEmpty(order2.orderNum)) ? this.order.orderNum : "";
        this.binding.tvOrderNumber.setText(orderNum);
        this.binding.tvTime.setText(DateUtils.formatTime(this.order.createTime, "yyyy-MM-dd HH:mm"));
        // The handler row is shown if any one holds: followId is positive, followName is set, the
        // low bit of orderStatus is clear, or deliveryStatus is non-zero.
        if (order2.followId > 0 || !TextUtils.isEmpty(order2.followName) || (order2.orderStatus & 1) == 0 || order2.deliveryStatus != 0) {
            this.binding.llHandlerPerson.setVisibility(View.VISIBLE);
            this.binding.tvHandlerPerson.setText(this.order.followName);
        } else {
            this.binding.llHandlerPerson.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.order.storeName)) {
            this.binding.tvStoreName.setText(this.order.storeName);
            this.binding.llStoreName.setVisibility(View.VISIBLE);
        } else {
            this.binding.llStoreName.setVisibility(View.GONE);
        }
        // Returns early, so the remark steps below only run when there is a remark.
        if (TextUtils.isEmpty(this.order.remark)) {
            this.binding.tvRemark.setVisibility(View.GONE);
            return;
        }
        this.binding.tvRemark.setVisibility(View.VISIBLE);
        this.binding.tvRemark.setText(this.order.remark);
    }

    /**
     * A deliveryStatus of 2 submits at once. Any other value first asks for confirmation in a
     * dialog that cannot be cancelled; only the positive button goes on to submitOrder.
     */
    private void checkDeliveryAndSubmit(boolean primarySave, boolean cashBalance) {
        if (this.order.deliveryStatus != 2) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.delivery_status_hint)).build(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener2() {
                @Override
                public void onPositiveClick(View view) {
                    FastOrderDetailActivity.this.submitOrder(primarySave, cashBalance);
                }
            });
            dialog.show();
            return;
        }
        submitOrder(primarySave, cashBalance);
    }

    /**
     * Null-safe, because the dialog exists only after the first showProgressDialog.
     */
    public void dismissProgressDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Status 1 means still running: the bar and percent text are updated (40 becomes "40%") and
     * the status is queried again after 500 ms. Status 2 shows the success dialog. Status 3 shows
     * errorInfo, or the default text when errorInfo is empty. Any other status is ignored, which
     * stops the polling.
     */
    public void onEnterStatusChanged(FastOrderResponse fastOrderResponse) {
        int enterStatus = fastOrderResponse.enterStatus;
        if (enterStatus == 1) {
            ProgressBar progressBar2 = this.progressBar;
            if (progressBar2 != null) {
                progressBar2.setProgress(fastOrderResponse.progress);
                this.progressText.setText(String.format("%s%s", new Object[]{Integer.valueOf(fastOrderResponse.progress), "%"}));
            }
            // poll the import progress again after a short delay
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> queryFastOrderProgress(fastOrderResponse), 500L));
        } else if (enterStatus == 2) {
            showOrderSucceed(fastOrderResponse);
        } else if (enterStatus == 3) {
            this.progressDialog.dismiss();
            String errorText = fastOrderResponse.errorInfo;
            if (TextUtils.isEmpty(errorText)) {
                errorText = getString(R.string.fast_order_error);
            }
            showOrderError(errorText);
        }
    }

    /**
     * Passes true, like the first load in initViews; load-more passes false.
     */
    private void onPullRefresh(RefreshLayout refreshLayout) {
        this.presenter.loadDetail(this.fastOrderId, true);
    }

    /**
     * Remember-debt choice: submits with cashBalance false. The dialog argument is not read.
     */
    private void onRememberDebtConfirmed(boolean primarySave, Dialog dialog) {
        checkDeliveryAndSubmit(primarySave, false);
    }

    /**
     * Cash-balance choice: the same path as the debt choice, but with cashBalance true.
     */
    private void onCashBalanceConfirmed(boolean primarySave, Dialog dialog) {
        checkDeliveryAndSubmit(primarySave, true);
    }

    public void setOrder(Order order2) {
        this.order = order2;
        // When opened with a corpId, the id from the loaded order replaces the intent value, so
        // later loadDetail, delete and ship calls use it.
        if (this.corpId != 0) {
            this.fastOrderId = order2.fastOrderId;
        }
        bindOrderInfo();
    }

    /**
     * Stores the more-pages flag and ends any refresh or load-more spinner before replacing the
     * adapter contents with the given list.
     */
    public void setProductList(List<ProductExtend> list, int i, boolean hasMore) {
        this.hasMore = hasMore;
        finishRefreshAndLoad();
        this.productAdapter.setNewData(list);
    }

    private void loadMoreOrFinish(RefreshLayout refreshLayout) {
        if (this.hasMore) {
            this.presenter.loadDetail(this.fastOrderId, false);
        } else {
            // With no more pages the footer is switched to its no-more-data state instead of
            // making a request.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void finishRefreshAndLoad() {
        // Both spinners end with no delay, so this works whether the request came from
        // pull-to-refresh or from load-more.
        this.binding.refreshLayout.finishRefresh(0);
        this.binding.refreshLayout.finishLoadMore(0);
    }

    private void onProductItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        ProductExtend item = this.productAdapter.getItem(i);
        // Reads the first detail, so it requires details to be non-empty. The tap is ignored when
        // that detail has no elements and batch info is missing or reports no more batches.
        if (item.saleProduct.details.get(0).elements.isEmpty()) {
            SaleOrderData.ProductBatchInfo productBatchInfo = item.saleProduct.productBatchInfo;
            if (productBatchInfo == null || !productBatchInfo.hasMore) {
                return;
            }
        }
        // The spec screen gets a deep copy with its own SKU models, passed serialized as bytes, so
        // changes made there do not reach the adapter's item.
        ProductExtend productExtend = SerializeUtils.deepCopy(item);
        Product product = productExtend.product;
        product.productSkuModels = ProductUtils.copySkuModels(product);
        Intent intent = new Intent(this.hostActivity, FastStockOrderProductSpecActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(productExtend));
        startActivity(intent);
    }

    private void onWarehouseTransferAction(boolean primarySave, boolean cashBalance, List list, UsingWarehouseTransferDialog.ClickType clickType, long id, long otherId, String text) {
        // CONFIRM needs a chosen warehouse and then finishes the order; PRICE_TYPE opens the
        // warehouse picker; any other click type does nothing.
        switch (clickType) {
            case CONFIRM:
                if (this.selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                    return;
                }
                this.warehouseDialog.dismiss();
                this.presenter.finishOrder(this.order, primarySave, cashBalance);
                break;
            case PRICE_TYPE:
                showWarehouseList(list);
                break;
            default:
                break;
        }
    }

    /**
     * Closing the success message also leaves the screen.
     */
    private void onSuccessDialogConfirmed(OneButtonDialog oneButtonDialog, View view) {
        oneButtonDialog.dismiss();
        onBackPressed();
    }

    private void onErrorDialogConfirmed(OneButtonDialog oneButtonDialog, View view) {
        oneButtonDialog.dismiss();
        onBackPressed();
    }

    /**
     * Runs from the delayed poll task; when presenter is null the poll simply stops.
     */
    private void queryFastOrderProgress(FastOrderResponse fastOrderResponse) {
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((FastOrderDetailPresenter) presenter).loadFastOrderResponse(fastOrderResponse.fastOrderId);
        }
    }

    /**
     * Only the positive button acts, by deleting the current fastOrderId; the negative button just
     * closes.
     */
    private void showDeleteConfirmDialog() {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.del_fast_order_hint)).build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onNegativeClick(View view) {
            }

            @Override
            public void onPositiveClick(View view) {
                FastOrderDetailActivity.this.presenter.deleteOrder(FastOrderDetailActivity.this.fastOrderId);
            }
        });
        dialog.show();
    }

    private void showWarehouseList(List<Warehouse> list) {
        BottomListDialog bottomListDialog = new BottomListDialog<>(this.hostActivity, list, getString(R.string.please_choose_in_stock_warehouse), R.style.BottomDialog);
        bottomListDialog.setOnItemSelectListener((BottomListDialog.OnItemSelectListener<Warehouse>) (i, warehouse) -> onWarehouseChosen(i, warehouse));
        bottomListDialog.show();
    }

    /**
     * Saves the id as a string under "local.fastOrder.warehouseId", which submitOrder reads back
     * to preselect the warehouse next time.
     */
    private void onWarehouseChosen(int i, Warehouse warehouse) {
        this.selectedWarehouse = warehouse;
        this.warehouseDialog.setWarehouseName(warehouse.warehouseName);
        DataManager.getInstance().saveString("local.fastOrder.warehouseId", String.valueOf(this.selectedWarehouse.warehouseId), false);
    }

    private void onSaveClick(boolean primarySave) {
        // A positive amount submits as debt at once. Zero or a negative amount first offers debt
        // or cash balance, and the message shows the absolute value, so -12.5 is shown from 12.5.
        if (this.order.amount > 0.0) {
            checkDeliveryAndSubmit(primarySave, false);
            return;
        }
        ChooseDialog.builder(this).setLeftText(getString(R.string.remember_to_debt)).setRightText(getString(R.string.cash_balance))
                .setMessage(String.format(getString(R.string.order_wait_refund_hint), new Object[]{NumberFormatUtils.format(Double.valueOf(Math.abs(this.order.amount)), 2)}))
                .setLeftClickListener(dialog -> onRememberDebtConfirmed(primarySave, dialog))
                .setRightClickListener(dialog -> onCashBalanceConfirmed(primarySave, dialog)).show();
    }

    public void submitOrder(boolean primarySave, boolean cashBalance) {
        // Without multiple warehouses the default one is used and no picker appears.
        if (!this.sessionManager.getSaleManager().hasMultipleWarehouses()) {
            this.selectedWarehouse = this.sessionManager.getSaleManager().getDefaultWarehouse();
            this.presenter.finishOrder(this.order, primarySave, cashBalance);
            return;
        }
        List<Warehouse> warehouses = this.sessionManager.getSaleManager().getWarehouses(true);
        // A null or empty list stops the submit with a toast; a single warehouse is used directly.
        if (warehouses == null || warehouses.isEmpty()) {
            showToastRes(R.string.can_not_order);
        } else if (warehouses.size() == 1) {
            this.selectedWarehouse = warehouses.get(0);
            this.presenter.finishOrder(this.order, primarySave, cashBalance);
        } else {
            if (this.warehouseDialog == null) {
                // preselect the warehouse remembered from the last choice
                long savedWarehouseId = Long.parseLong(DataManager.getInstance().loadCurrentUserString("local.fastOrder.warehouseId", false, "0"));
                if (savedWarehouseId == 0) {
                    this.selectedWarehouse = warehouses.get(0);
                    warehouses.get(0).selected = true;
                } else {
                    boolean found = false;
                    // The loop does not break, so if ids repeat the last match becomes
                    // selectedWarehouse.
                    for (Warehouse warehouse : warehouses) {
                        if (savedWarehouseId == warehouse.warehouseId) {
                            warehouse.selected = true;
                            this.selectedWarehouse = warehouse;
                            found = true;
                        }
                    }
                    // A saved id that is no longer in the list falls back to the first warehouse.
                    if (!found) {
                        this.selectedWarehouse = warehouses.get(0);
                        warehouses.get(0).selected = true;
                    }
                }
                this.warehouseDialog = new UsingWarehouseTransferDialog(this.hostActivity);
                this.warehouseDialog.setWarehouseName(this.selectedWarehouse.warehouseName);
                this.warehouseDialog.setTitles(getString(R.string.please_choose_in_stock_warehouse), "", getString(R.string.please_choose_in_stock_warehouse));
            }
            // Set again on every call so the listener captures this call's primarySave,
            // cashBalance and warehouse list, even though the dialog is reused.
            this.warehouseDialog.setOnActionListener((type, id, otherId, text) -> onWarehouseTransferAction(primarySave, cashBalance, warehouses, type, id, otherId, text));
            this.warehouseDialog.show();
        }
    }

    /**
     * A valid supplier ships straight away. Otherwise the positive button calls saveOrder and the
     * negative one opens the supplier picker.
     */
    public void checkSupplierAndSubmit(long supplierId, boolean supplierValid, boolean primarySave, boolean cashBalance) {
        if (supplierValid) {
            submitWarehouseOrder(supplierId, primarySave, cashBalance);
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.validate_supplier_hint)).setPositiveText(getString(R.string.create_file)).setNegativeText(getString(R.string.decorrelation)).build(this);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onNegativeClick(View view) {
                FastOrderDetailActivity.this.selectSupplier(primarySave, cashBalance);
            }

            @Override
            public void onPositiveClick(View view) {
                FastOrderDetailActivity.this.presenter.saveOrder(FastOrderDetailActivity.this.order, primarySave, cashBalance);
            }
        });
        dialog.show();
    }

    private void submitWarehouseOrder(long supplierId, boolean primarySave, boolean cashBalance) {
        // Uses the warehouse chosen during submitOrder, so submitOrder must have run before this.
        this.presenter.shipOrder(this.fastOrderId, supplierId, this.selectedWarehouse, primarySave, cashBalance);
    }

    /**
     * Public entry for a second attempt; it goes through the same ship call as the first.
     */
    public void retryWarehouseOrder(long supplierId, boolean primarySave, boolean cashBalance) {
        submitWarehouseOrder(supplierId, primarySave, cashBalance);
    }

    private void selectSupplier(boolean primarySave, boolean cashBalance) {
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        // The pick comes back through onSupplierSelected with the same two flags.
        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onSupplierSelected(primarySave, cashBalance, resultCode, data));
    }

    /**
     * A cancelled pick or a missing or undecodable supplier leaves the order untouched.
     */
    private void onSupplierSelected(boolean primarySave, boolean cashBalance, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK && intent != null) {
            Supplier supplier = (Supplier) SerializeUtils.deserialize(intent.getByteArrayExtra("supplier"));
            if (supplier != null) {
                // Moves on with the picked supplier's id.
                this.presenter.updateOrderStatus(this.order, supplier.supplierId, primarySave, cashBalance);
            }
        }
    }

    /**
     * The dialog cannot be dismissed without a button. Positive retries updateOrderStatus with the
     * same supplierId; negative just closes.
     */
    public void showAddSupplierError(boolean primarySave, boolean cashBalance, long supplierId) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.add_supplier_error)).setPositiveText(getString(R.string.yes)).setNegativeText(getString(R.string.cancel_in_stock)).build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onNegativeClick(View view) {
            }

            @Override
            public void onPositiveClick(View view) {
                FastOrderDetailActivity.this.presenter.updateOrderStatus(FastOrderDetailActivity.this.order, supplierId, primarySave, cashBalance);
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tv_save submits with primarySave true, tv_save1 with false, and tv_delete asks for
        // confirmation first.
        if (id == R.id.tv_delete) {
            showDeleteConfirmDialog();
        } else if (id != R.id.tv_save) {
            if (id == R.id.tv_save1) {
                onSaveClick(false);
            }
        } else {
            onSaveClick(true);
        }
    }

    public void showProgressDialog() {
        // The dialog and its two views are looked up only once. The progress is reset to 0 and
        // "0%" on every show, so a new import never starts from the old value.
        if (this.progressDialog == null) {
            this.progressDialog = LoadingDialogFactory.createProgressDialog(this, false);
            this.progressBar = (ProgressBar) this.progressDialog.findViewById(R.id.progress);
            this.progressText = (TextView) this.progressDialog.findViewById(R.id.tv_progress);
        }
        this.progressBar.setProgress(0);
        this.progressText.setText(String.format("%s%s", new Object[]{Integer.valueOf(0), "%"}));
        this.progressDialog.show();
    }

    /**
     * The negative button opens the product editor for productId; the positive button only closes
     * the dialog.
     */
    public void showCancelInStockDialog(String message, long productId) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message).setPositiveText(getString(R.string.cancel_in_stock)).setNegativeText(getString(R.string.go_edit)).build(this);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onNegativeClick(View view) {
                AddProductActivity.start(FastOrderDetailActivity.this.hostActivity, productId, "", false, false);
            }

            @Override
            public void onPositiveClick(View view) {
            }
        });
        dialog.show();
    }

    public void showErrorDialog(String str) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(str).setButtonText(getString(R.string.sure)).build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Confirming also leaves the screen, so the error ends this order screen.
        dialog.setClickListener(view -> onErrorDialogConfirmed(dialog, view));
        dialog.show();
    }

    public void showOrderError(String str) {
        ChooseDialog.builder(this.hostActivity).setMessage(str).singleButton().show();
    }

    private void showOrderSucceed(FastOrderResponse fastOrderResponse) {
        // Requires progressDialog to exist. The message adds balance and count only when they are
        // non-zero, and adds errorInfo whenever it is not null.
        this.progressDialog.dismiss();
        StringBuilder sb = new StringBuilder(getString(R.string.fast_order_succeed));
        if (fastOrderResponse.balance != 0.0) {
            sb.append(String.format(getString(R.string.fast_order_succeed1), new Object[]{NumberFormatUtils.format(Double.valueOf(fastOrderResponse.balance), getScreenWidth())}));
        }
        if (fastOrderResponse.count != 0) {
            sb.append(String.format(getString(R.string.fast_order_succeed2), new Object[]{Integer.valueOf(fastOrderResponse.count)}));
        }
        if (fastOrderResponse.errorInfo != null) {
            sb.append(fastOrderResponse.errorInfo);
        }
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(sb.toString()).setButtonText(getString(R.string.sure)).build(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(view -> onSuccessDialogConfirmed(dialog, view));
        dialog.show();
    }

    public void onBackClicked() {
        onBackPressed();
    }

    public void onCloseClicked() {
        onBackPressed();
    }

    @Override
    protected FastOrderDetailPresenter createPresenter() {
        // Returns the injected presenter, so the base class works on the same instance Hilt
        // supplies.
        return this.fastOrderDetailPresenter;
    }

    @Override
    protected ActivityFastOrderDetailBinding createBinding() {
        return ActivityFastOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Missing extras read as 0: corpId 0 selects the plain load path.
        this.corpId = getIntent().getLongExtra("corpId", 0);
        this.fastOrderId = getIntent().getLongExtra("fastOrderId", 0);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, new View[]{this.binding.tvDelete, this.binding.tvSave, this.binding.tvSave1});
        // Item taps go to onProductItemClick, which may open the spec screen.
        this.productAdapter.setOnItemClickListener((adapter, view, i) -> onProductItemClick(adapter, view, i));
    }

    @Override
    protected void initViews() {
        this.productAdapter = new StockOrderDetailProductAdapter(null, 2);
        this.binding.rvProduct.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.binding.rvProduct.setHasFixedSize(true);
        this.binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));
        this.binding.rvProduct.setAdapter(this.productAdapter);
        initRefreshLayout();
        // Without a corp the header and the first product page are requested separately. With a
        // corp a single loadOrderDetail is used and deletion is hidden.
        long corpId = this.corpId;
        if (corpId == 0) {
            this.presenter.loadOrder(this.fastOrderId);
            this.presenter.loadDetail(this.fastOrderId, true);
        } else {
            this.presenter.loadOrderDetail(corpId, this.fastOrderId);
            this.binding.tvDelete.setVisibility(View.GONE);
        }
        // Whether the save button shows is left to AuthorityUtils.
        AuthorityUtils.applyVisibility(3, 64L, this.binding.tvSave);
    }

    private void initRefreshLayout() {
        // Load-more stays enabled; loadMoreOrFinish decides from hasMore whether a request is
        // made.
        this.binding.refreshLayout.setEnableLoadMore(true);
        this.binding.refreshLayout.setOnRefreshListener(layout -> onPullRefresh(layout));
        this.binding.refreshLayout.setOnLoadMoreListener(layout -> loadMoreOrFinish(layout));
    }
}
