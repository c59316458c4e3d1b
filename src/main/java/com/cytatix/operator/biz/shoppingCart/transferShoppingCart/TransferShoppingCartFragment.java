/*
 * Drives the transfer shopping cart screen, where the user picks a source and a target warehouse,
 * browses and edits the cart's products, sorts them, and goes on to checkout. The fragment is the
 * view for TransferShoppingCartPresenter: user actions, scans and key presses become presenter
 * calls, and the presenter answers through the TransferCartView callbacks below. productList is
 * one list shared with the adapter. The presenter refills it in place, and that refill drives the
 * empty and normal layout swap, the sort bar and the total-money line. Warehouse choices travel
 * through WarehouseDialog under two string keys. Choosing the out warehouse resets the presenter's
 * source warehouse and reloads the first page.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import app.callback.TaskDispatcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseConfirmListener.ConfirmCallback;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.print.label.orderPrintLabel.OrderPrintLabelActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.scan.QrCodeManager;
import com.cytatix.operator.databinding.FragmentAllotShoppingCartBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import scanner.ScanGate;
import scanner.ScanHost;
import selection.SelectOption;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's TransferCartView, as its own scan listener through createScanCallback,
 * and as the single click handler for the header, sort and bottom-bar views.
 */
public class TransferShoppingCartFragment extends HiltScanFragment<FragmentAllotShoppingCartBinding, TransferShoppingCartPresenter> implements TransferCartView, ScanHost.ScanStateListener,
    View.OnClickListener {

    /**
     * Injected presenter that createPresenter hands to the base class. onSwitchConfirmed also
     * calls it directly.
     */
    @Inject
    TransferShoppingCartPresenter transferPresenter;

    /**
     * Holds the current cart snapshot. Several methods here read the snapshot without a null
     * check, so they rely on it existing once the cart has products.
     */
    @Inject
    TransferManager cartManager;

    /**
     * Built over the same productList instance. Clearing and refilling that list, followed by a
     * notify call, is how rows change.
     */
    private TransferShoppingCartAdapter adapter;
    private List<ProductExtend> productList;
    /**
     * Stays null until the in-warehouse dialog callback reports a choice. btn_next refuses to
     * continue while either warehouse is null.
     */
    private Warehouse inWarehouse;
    private Warehouse outWarehouse;
    /**
     * Clone of clContent used while the list is empty. The order-state visibility is written into
     * it so that applying it keeps that row correct.
     */
    private ConstraintSet emptyConstraintSet;
    /**
     * Second clone of clContent for a non-empty list. It shows group_bottom and has ll_add's right
     * constraint cleared.
     */
    private ConstraintSet normalConstraintSet;

    @Inject
    WarehouseDialog warehouseDialog;
    /**
     * Becomes true only when the out-warehouse callback reports more than one option. While false,
     * taps on tv_out and iv_out do nothing.
     */
    private boolean canSwitchOutWarehouse;
    String inWarehouseHint;
    String outWarehouseHint;
    int textColor = R.color.black;
    int hintColor = R.color.color_A3A3A3;
    private MixedSelectPopupWindow<ListSelectBean> sortPopWindow;
    /**
     * Set true in onViewCreated and flipped by onHiddenChanged. scrollToTop acts only while it is
     * true.
     */
    private boolean isVisibleToUser;

    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        // A key that KeyCodeUtils maps to a non-empty string opens product search prefilled with
        // that text and consumes the event. Every other key goes to the base class.
        String number = KeyCodeUtils.keyCodeToString(keyCode);
        if (!TextUtils.isEmpty(number)) {
            openSearch(number);
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    @Override
    protected void initViews() {
        inWarehouseHint = getString(R.string.select_in_warehouse);
        outWarehouseHint = getString(R.string.select_out_warehouse);
        productList = new ArrayList<>();
        adapter = new TransferShoppingCartAdapter(R.layout.adapter_allot_shopping_cart_item, productList);

        // Asks the presenter for the cart as soon as the list and adapter exist, so its callbacks
        // already have a list to fill.
        presenter.checkoutCart();
    }

    @Override
    protected void initData() {
        // Every view listed here is handled in onClick by switching on its id.
        bindClickListeners(this, binding.tvOut, binding.tvIn, binding.btnNext, binding.tvSort, binding.ivSort, binding.ivIn, binding.ivOut
            , binding.ivSearch, binding.llAdd, binding.tvCancelOrder, binding.tvPrintLabel);
        binding.actionBar.setRightOnClickListener(view -> this.openScanner(view));
        binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout))
            .setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onItemChildClick(quickAdapter, view, position));
        adapter.setOnAddOrSubListener((position, product) -> onAddOrSub(position, product));
        // The key string ties this registration to showCart, onClick and selectOutWarehouse. The
        // int passed on as the second argument reaches the setter's length parameter.
        warehouseDialog.register(this, "local.allot.warehouse_in", (warehouse, position) -> setInWarehouse(warehouse, (int) position));
        // For the out warehouse a confirm step runs first: checkWarehouseSwitch decides, through
        // the callback, whether the switch goes ahead.
        warehouseDialog.registerWithConfirm(this, "local.allot.warehouse_out", (warehouse, position) -> setOutWarehouse(warehouse, (int) position),
            (warehouse, callback) -> checkWarehouseSwitch(warehouse, callback));
        warehouseDialog.clearConflictingIn();
    }

    @Override
    protected void initContent() {
        // At this point productList is still empty, so the total-money line starts hidden.
        updateTotalMoneyVisibility();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true));
        adapter.bindToRecyclerView(binding.recyclerView);

        // Both constraint sets must exist before showCartSummary writes into them. The sort popup
        // must exist before clearProducts can push options into it.
        initConstraintSets();
        initSortPopWindow();
        // With no snapshot, only the sort label and sort options are initialised, and the counts
        // keep their layout defaults.
        TransferCart cartSnapshot = cartManager.getCartSnapshot();
        if (null != cartSnapshot) {
            showCartSummary(cartSnapshot);
        } else {
            clearProducts();
        }
    }

    @Override
    public void showCart(TransferCart cart) {
        // Preselects both warehouses in the dialog by id. The keys must match the ones registered
        // in initData.
        warehouseDialog.selectWarehouseId("local.allot.warehouse_in", cart.toWarehouseId);
        warehouseDialog.selectWarehouseId("local.allot.warehouse_out", cart.fromWarehouseId);
    }

    @Override
    public void showCount(int position) {
        // Positions above the list size are ignored. Anything else redraws just that row.
        if (position > productList.size()) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showProducts(List<ProductExtend> products, boolean hasMore) {
        // Replaces the contents of the shared list in place rather than swapping the reference,
        // because the adapter still holds that list.
        productList.clear();
        productList.addAll(products);
        adapter.notifyDataSetChanged();
        // Load-more is enabled only while the presenter reports further pages. Both spinners are
        // stopped before the layout state is recomputed.
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishPage();
        updateEmptyState();
        updateTotalMoneyVisibility();
    }

    @Override
    public void clearProducts() {
        // Despite its name, this method re-reads the presenter's sort options and applies the
        // first selected one without a toast. That also calls presenter.applySortOption. It then
        // refreshes the popup. If the presenter returns no options, nothing changes.
        List<ListSelectBean> listSelectBeans = presenter.buildSortOptions();
        if (listSelectBeans == null || listSelectBeans.isEmpty()) {
            return;
        }
        for (ListSelectBean listSelectBean : listSelectBeans) {
            if (listSelectBean.getSelected()) {
                showSortOption(listSelectBean, false);
                break;
            }
        }

        if (sortPopWindow != null) {
            sortPopWindow.setData(listSelectBeans);
        }
    }

    @Override
    public void showCartSummary(TransferCart cart) {
        // Visibility goes into both constraint sets as well as the live view. Otherwise the next
        // applyTo in updateAddButton would restore the old visibility of ll_order_state.
        normalConstraintSet.setVisibility(R.id.ll_order_state, cart.isEdit() ? View.VISIBLE : View.GONE);
        emptyConstraintSet.setVisibility(R.id.ll_order_state, cart.isEdit() ? View.VISIBLE : View.GONE);
        binding.llOrderState.setVisibility(cart.isEdit() ? View.VISIBLE : View.GONE);
        binding.tvTotal.setText(NumberFormatUtils.format(cart.quantity, screenHeight));
        binding.tvProduct.setText(String.valueOf(cart.productCount));
        // productCount is turned into a string to fill the placeholder in R.string.together.
        binding.tvItemTotal.setText(String.format(getString(R.string.together), cart.productCount + ""));
        String format = String.format("%s: %s", getString(R.string.order_total_money), NumberFormatUtils.format(cart.totalCost, screenWidth));
        binding.tvTotalMoney.setText(format);
        // Recomputes the sort label and options every time a summary arrives.
        clearProducts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_in:
            case R.id.tv_in:
                warehouseDialog.postViewClick(this, "local.allot.warehouse_in", binding.tvIn);
                break;
            case R.id.iv_out:
            case R.id.tv_out:
                // The out-warehouse dialog opens only when more than one out warehouse was
                // reported.
                CallbackUtils.runIfTrue(canSwitchOutWarehouse, () -> selectOutWarehouse());
                break;
            case R.id.iv_sort:
            case R.id.tv_sort:
                sortPopWindow.show(getActivity(), binding.tvSort);
                break;
            case R.id.iv_search:
                openSearchWithoutNumber();
                break;
            case R.id.btn_next:
                // The out-warehouse message takes precedence. For example, with both warehouses
                // null the user is asked for the out warehouse first. Only when both are set does
                // the presenter get the out warehouse id.
                if (inWarehouse == null || outWarehouse == null) {
                    showToastRes(outWarehouse == null ? R.string.plz_select_out_warehouse_first
                        : R.string.plz_select_in_warehouse_first);
                    return;
                }
                presenter.deleteTransferCart(outWarehouse.warehouseId);
                break;
            case R.id.tv_cancel_order:
                confirmCancelOrder();
                break;
            case R.id.ll_add:
                ModuleProductListActivity.start(getContext(), 3);
                break;
            case R.id.tv_print_label:
                OrderPrintLabelActivity.start(getActivity(), null, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the dialog registrations made in initData, which hold lambdas bound to this
        // fragment.
        warehouseDialog.unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checked on each resume. Coming from a work-order product, the left icon returns to
        // WorkOrderActivity. Otherwise it opens the drawer menu.
        if (requireActivity().getIntent().getBooleanExtra("from_work_order_product", false)) {
            binding.actionBar.setLeftIcon(R.mipmap.back);
            binding.actionBar.getLeftRelativeLayout().setOnClickListener(view -> openWorkOrder(view));
        } else {
            binding.actionBar.setLeftIcon(R.mipmap.ic_menu);
            binding.actionBar.getLeftRelativeLayout().setOnClickListener(view -> openDrawer(view));
        }
    }

    @Override
    public void showEmpty() {
        // The presenter's showEmpty callback leads straight to the checkout screen.
        TransferCheckOutActivity.start(getActivity());
    }

    @Override
    public void dismissDialog() {
        // The understock warning only continues to checkout when the right button is pressed.
        ChooseDialog.builder(getActivity()).setTitleRes(R.string.understock_hint)
            .setRightListener(v -> goCheckout(v))
            .buildAndShow();
    }

    /**
     * 初始化排序筛选
     */
    public void initSortPopWindow() {
        // The popup starts with no data. clearProducts fills it later through setData.
        sortPopWindow = new MixedSelectPopupWindow<>(getContext(), null);
        sortPopWindow.setSelectListener((position, option) -> onSortChanged(position, option));
    }

    /**
     * Runs before an out-warehouse switch. If the cart holds batch products, a non-cancelable
     * dialog asks the user: confirm goes through the presenter's fetchCartAndRun, and cancel calls
     * callback.cancel(). Without batch products the switch runs at once. The cart snapshot must be
     * non-null here.
     */
    public void checkWarehouseSwitch(Warehouse warehouse, ConfirmCallback callback) {
        // 存在批次商品需提示
        TransferCart cartSnapshot = cartManager.getCartSnapshot();
        if (cartSnapshot.isExistBatch()) {
            ChooseDialog.builder(getContext())
                .setLeftText(getString(R.string.cancel_switch))
                .setRightText(getString(R.string.confirm_switch))
                .setCancelable(false)
                .setTitleRes(R.string.switch_out_warehouse_hint)
                .setRightListener(v -> onSwitchConfirmed(callback, v))
                .setLeftListener(v -> onSwitchCancelled(callback, v))
                .buildAndShow();
        } else {
            callback.execute();
        }
    }

    @Override
    public void showProductError(ProductExtend product, String keyword) {
        ProductUtils.handleProductMatch(getActivity(), product, keyword, 3, null);
    }

    @Override
    public void showLoading() {
        // Only redraws the current rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected TransferShoppingCartPresenter createPresenter() {
        return transferPresenter;
    }

    @Override
    public boolean isScanEnabled() {
        return ScanGate.canScan(this);
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        return this;
    }

    @Override
    public void onScanResult(String data) {
        // Scanned text becomes a product search. Results come back through callbacks such as
        // showProductError and updateProduct.
        presenter.searchProduct(data);
    }

    @Override
    public void updateProduct(TransferOrderProduct transferOrderProductEntity, int position) {
        // The row is replaced only when the position lies inside the adapter's data, so a stale
        // position is ignored.
        CallbackUtils.runIfTrue(position < adapter.getData().size(), () -> updateTransferProduct(position, transferOrderProductEntity));
    }

    @Override
    public void finishPage() {
        // Stops both the refresh and the load-more indicators, whichever of them was running.
        binding.ptrLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void showSuccess(String message) {
        // Shows a non-cancelable dialog with only the right button, because the left one is
        // hidden.
        ChooseDialog.builder(getContext())
            .setMessage2(message)
            .setCancelable(false)
            .setLeftHidden().buildAndShow();
    }

    @Override
    protected FragmentAllotShoppingCartBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and ignores the container, so the root is not
        // attached here.
        return FragmentAllotShoppingCartBinding.inflate(getLayoutInflater());
    }


    /**
     * Both sets start from the same inflated layout. Only the normal set is then changed, so the
     * empty set keeps the inflated state.
     */
    private void initConstraintSets() {
        emptyConstraintSet = new ConstraintSet();
        emptyConstraintSet.clone(binding.clContent);

        normalConstraintSet = new ConstraintSet();
        normalConstraintSet.clone(binding.clContent);

        normalConstraintSet.setVisibility(R.id.group_bottom, View.VISIBLE);
        normalConstraintSet.clear(R.id.ll_add, ConstraintSet.RIGHT);
    }

    /**
     * A quantity change in a row is passed to the presenter with its row index. The presenter
     * later answers through showCount or updateProduct.
     */
    private void onAddOrSub(int position, ProductExtend productExtend) {
        presenter.updateProductQuantity(position, productExtend);
    }

    /**
     * Taps on a row, other than its delete button, are checked for conflicts first. When
     * conflictStatus is 1 the row cannot be edited. When isInfoConflict() is true the info-change
     * dialog opens instead of the detail. Delete taps skip both checks.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend productExtend = productList.get(position);
        if (view.getId() != R.id.tv_del) {
            TransferOrderProduct orderProduct = productExtend.transferOrderProductEntity;
            if (orderProduct.conflictStatus == 1) {
                showToastRes(R.string.edit_shopping_cart_product_error);
                return;
            } else if (orderProduct.isInfoConflict()) {
                showProductInfoChangeDialog(productExtend, position);
                return;
            }
        }
        if (view.getId() == R.id.tv_del) {
            // Closes the swipe menu before asking, so the row is back in place if the user
            // declines.
            this.adapter.closeSwipe(position);
            confirmDeleteProduct(productList.get(position).transferOrderProductEntity.transferOrderProductId);
        } else {
            // The detail screen gets a 1-based index, so the first row is passed as 1.
            TransferProductDetailActivity.start(getActivity(), productList.get(position), null, position + 1);
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // true is passed for pull-to-refresh and false for load-more. setOutWarehouse also passes
        // true.
        presenter.loadProducts(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadProducts(false);
    }

    private void openScanner(Object view) {
        // The clicked view is ignored, and the scan starts from the hosting activity.
        QrCodeManager.startScanForResult(requireActivity(), null);
    }

    private void openSearchWithoutNumber() {
        openSearch(null);
    }

    private void selectOutWarehouse() {
        warehouseDialog.postViewClick(this, "local.allot.warehouse_out", binding.tvOut);
    }

    private void openDrawer(View view) {
        // Opens the drawer by posting an event that carries the host activity's class, not by
        // calling the drawer directly.
        TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
    }

    private void openSearch(String number) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // The add-quantity view is always requested. The number extra is added only when text was
        // given, so the search button opens an empty search.
        intent.putExtra("show_add_qty_view", true);
        if (!TextUtils.isEmpty(number)) {
            intent.putExtra("number", number);
        }
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT, 3);
    }

    private void confirmCancelOrder() {
        ChooseDialog.builder(getContext()).setTitleRes(R.string.cancel_edit_order_hint)
            .setRightListener(v -> doCancelOrder(v)).buildAndShow();
    }

    private void openWorkOrder(View view) {
        Intent intent = new Intent(requireContext(), WorkOrderActivity.class);
        intent.putExtra("current_tab", 1);
        startActivity(intent);
    }

    private void doCancelOrder(Dialog dialog) {
        // Confirming the cancel-edit dialog asks the presenter to save the transfer cart.
        presenter.saveTransferCart();
    }

    /**
     * When showAddView is true (the list is empty), the button is wide and fully rounded with the
     * long text, the empty constraint set is applied and sorting is hidden. When false, the button
     * is compact and right-rounded, the normal set is applied and sorting is shown.
     */
    private void updateAddButton(boolean showAddView) {
        binding.tvAddProductToShopping.setText(getString(showAddView
            ? R.string.add_product_to_allot_shopping_cart : R.string.add_product_));
        binding.llAdd.setBackgroundResource(showAddView
            ? R.drawable.shape_kpblue_round_40dp : R.drawable.shape_kpblue_round_right_40dp);
        binding.llAdd.setPadding(
            getResources().getDimensionPixelSize(showAddView ? R.dimen.dp_20 : R.dimen.dp_4),
            0,
            getResources().getDimensionPixelSize(showAddView ? R.dimen.dp_20 : R.dimen.dp_10),
            0);
        if (showAddView) {
            emptyConstraintSet.applyTo(binding.clContent);
        } else {
            normalConstraintSet.applyTo(binding.clContent);
        }
        binding.groupSort.setVisibility(showAddView ? View.GONE : View.VISIBLE);
    }

    private void updateEmptyState() {
        boolean isEmpty = productList.isEmpty();
        if (isEmpty) {
            // An empty list re-expands the app bar so the header is fully visible again.
            binding.appBarLayout.setExpanded(true);
        }
        updateAddButton(isEmpty);
    }

    private void updateTotalMoneyVisibility() {
        // Needs both the product permission flag 32 and at least one product. An empty cart hides
        // the line even with the permission.
        binding.tvTotalMoney.setVisibility(
            AuthorityUtils.hasProductPermission(32L) && !productList.isEmpty()
                ? View.VISIBLE : View.GONE);
    }

    private void setInWarehouse(Warehouse inWarehouse, int length) {
        // A null warehouse shows the hint text in the hint colour. Otherwise it shows the
        // warehouse name in black.
        binding.tvIn.setText(inWarehouse == null ? inWarehouseHint : inWarehouse.warehouseName);
        binding.tvIn.setTextColor(ContextCompat.getColor(getContext2(), inWarehouse == null ? hintColor : textColor));
        this.inWarehouse = inWarehouse;
    }

    private void setOutWarehouse(Warehouse outWarehouse, int length) {
        binding.tvOut.setText(outWarehouse == null ? outWarehouseHint : outWarehouse.warehouseName);
        binding.tvOut.setTextColor(ContextCompat.getColor(getContext2(), outWarehouse == null ? hintColor : textColor));
        this.outWarehouse = outWarehouse;

        // For example, a count of 1 hides the arrow and blocks reopening the dialog, while a count
        // of 3 shows it.
        canSwitchOutWarehouse = length > 1;
        binding.ivOut.setVisibility(canSwitchOutWarehouse ? View.VISIBLE : View.GONE);
        // The source warehouse must be set before the reload, so that the first page is fetched
        // for the new warehouse.
        this.presenter.setFromWarehouse(this.outWarehouse);
        this.presenter.loadProducts(true);
    }

    private void showSortOption(SelectOption option, boolean showToast) {
        ListSelectBean listSelectBean = (ListSelectBean) option;
        // With sortState 0 the plain filter format is used. Otherwise sortType 2 picks the
        // ascending format and any other type picks descending. For example, state 1 with type 2
        // gives the ascending label.
        String nameFormat = listSelectBean.getSortState() != 0
            ? (listSelectBean.getSortType() == 2
            ? getString(R.string.product_filter_asc) : getString(R.string.product_filter_desc))
            : getString(R.string.product_filter);
        binding.tvSort.setText(String.format(nameFormat, listSelectBean.getTitle()));

        // showToast is false when called from clearProducts and true when the user picks an option
        // in the popup.
        presenter.applySortOption(listSelectBean, showToast);
    }

    private void onSortChanged(int position, ListSelectBean bean) {
        showSortOption(bean, true);
    }

    private void onSwitchConfirmed(ConfirmCallback callback, Dialog dialog) {
        // Confirming the switch lets the presenter fetch the cart before it runs the pending
        // callback.
        transferPresenter.fetchCartAndRun(callback);
    }

    private static void onSwitchCancelled(ConfirmCallback callback, Dialog v) {
        callback.cancel();
    }

    /**
     * 使用新的数据
     */
    private void showProductInfoChangeDialog(ProductExtend data, int position) {
        // With orderId 0 the message offers to use the new info and both buttons show. For any
        // other orderId the cannot-edit message shows with the left button hidden, and the right
        // button then does nothing because openProductDetail checks orderId again.
        TransferCart cartSnapshot = cartManager.getCartSnapshot();
        ChooseDialog dialog = ChooseDialog
            .builder(getContext())
            .setMessage2(getString(cartSnapshot.orderId == 0 ? R.string.product_info_change_use_new_info : R.string.product_info_change_cant_edit))
            .setRightListener(v -> openProductDetail(cartSnapshot, data, position, v))
            .build();
        dialog.setLeftHidden(cartSnapshot.orderId != 0);
        dialog.show();
    }

    private void openProductDetail(TransferCart cartSnapshot, ProductExtend data, int position, Dialog dialog) {
        if (cartSnapshot.orderId == 0) {
            TransferProductDetailActivity.start(getActivity(), data, null, position + 1);
        }
    }

    private void confirmDeleteProduct(long id) {
        TransferCart cartSnapshot = cartManager.getCartSnapshot();
        // While editing an existing order, its last product cannot be deleted. The user gets a
        // toast and no confirm dialog.
        if (cartSnapshot.isEdit() && cartSnapshot.productCount == 1) {
            showToastRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        ChooseDialog.builder(getContext()).setTitleRes(R.string.del_transfer_cart_product_tip)
            .setRightListener(v -> deleteProduct(id, v))
            .buildAndShow();
    }

    private void deleteProduct(long id, Dialog dialog) {
        presenter.removeTransferProduct(id);
    }

    private void updateTransferProduct(int position, TransferOrderProduct orderProduct) {
        // The row is rebound to the new entity and redrawn. A null entry is left as it is.
        ProductExtend productExtend = adapter.getData().get(position);
        if (productExtend != null) {
            productExtend.transferOrderProductEntity = orderProduct;
            adapter.notifyItemChanged(position);
        }
    }

    private void goCheckout(Dialog dialog) {
        TransferCheckOutActivity.start(getActivity());
    }

    public void scrollToTop() {
        // Only scrolls while the fragment is visible and the binding's list exists.
        if (isVisibleToUser && null != binding.recyclerView) {
            binding.recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Each new view starts out counted as visible until onHiddenChanged reports otherwise.
        isVisibleToUser = true;
    }

}
