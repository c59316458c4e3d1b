/*
 * Shows a paged, filterable list of orders and feeds each filter change back into a single shared
 * OrderPageRequest that the presenter uses for every load. Tabs, date range, handler person,
 * store, search text and search-field choices each change that request and then call
 * presenter.loadOrders, which reports back through onOrdersLoaded, setStatistics and
 * setHandlerPersons. Row clicks and row menus open the detail screen, an edit flow, delivery with
 * a warehouse choice, voiding, or express entry. EventBus subscriptions are registered in
 * afterInitViews and removed in onDestroyView, and they adjust tabs, the customer filter and a
 * pending-refresh flag. Statistics are fetched on demand with a copy of the request so that paging
 * state is left as it was.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentOrderlistBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleEvent;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ScreenUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ServiceStatusMonitor;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.history.SearchHistoryBinder;
import com.cytatix.operator.widget.popwindow.MultiSelectListPopupWindow;
import com.cytatix.operator.widget.popwindow.OrderTypePopupWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.logger.AppLog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import menu.OrderStatusTab;

import com.flyco.tablayout.listener.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import selection.SelectableItem;

import app.callback.TaskDispatcher;

import tip.TipPopup;
import tip.TipPopupBuilder;

public class OrderListFragment extends Hilt_OrderListFragment<FragmentOrderlistBinding, OrderListPresenter> implements View.OnClickListener {

    /**
     * Set by editOrder before validation starts, and read later by confirmEditOrder, which may run
     * from a dialog callback, when the order is saved.
     */
    private Order editingOrder;
    private List<Order> orders;
    private OrderListBindingAdapter adapter;
    @Inject
    OrderListPresenter orderListPresenter;
    /**
     * Single mutable query that every filter handler writes into and every loadOrders call sends,
     * so it holds all active filters plus the paging cursor (maxTime, excludeIds) written by
     * onOrdersLoaded.
     */
    private OrderPageRequest orderRequest;
    private DateRangePicker datePopup;
    private OrderFragment.RefreshCallback callback;
    private List<OrderStatusTab> orderTypes;
    private SelectListPopup<Store> storePopup;

    /**
     * Updated on each onOrdersLoaded; when false, pull-to-load-more finishes at once without
     * asking the presenter.
     */
    private boolean hasMoreData = false;
    private List<DateRangeItem> dateRanges;
    /**
     * These totals stay null until setStatistics delivers them, and updateStatisticsText prints a
     * null total as 0.
     */
    private Double totalAmount;
    private Double totalPaid;
    private Double totalDiscount;
    private Double totalProfit;
    private Double orderCount;

    /**
     * Read once from the corporation settings in beforeInitViews; it chooses the shorter
     * statistics format that leaves out the discount total.
     */
    private boolean fastVersion;
    /**
     * Warehouse chosen in the delivery dialog; it is cleared when that dialog is dismissed, so the
     * next dialog again preselects from the saved default.
     */
    private Warehouse selectedWarehouse;
    private BottomListDialog<Warehouse> warehouseDialog;
    /**
     * Customer id passed by the host activity's intent, 0 when absent; when non-zero it pins the
     * customer filter, so clearing the search text keeps that customer.
     */
    private long initialCustomerId;
    /**
     * Built by setHandlerPersons with an "all" entry at index 0; the handler popup is created with
     * this same list instance, so it sees later contents.
     */
    private List<SelectableItem> staffList;
    private SelectListPopup<SelectableItem> handlerPersonPopup;
    private MultiSelectListPopupWindow<SearchKey> searchKeyPopup;
    private TipPopup tipPopup;
    private List<SearchKey> searchKeys;
    /**
     * Together with expressMinId, this holds the id range from the last showExpressTip call, which
     * the tip's click handler passes on to InputExpressActivity.
     */
    private long expressMaxId;
    /**
     * Set by any order-change event while the list may not be visible; onHiddenChanged and
     * onResume use it to choose between a scheduled full refresh and a lighter refresh, and then
     * clear it.
     */
    private boolean needRefresh;

    @Inject
    StockFlagChecker permissionManager;
    @Inject
    CorporationManager userManager;

    private long expressMinId;
    private SearchHistoryBinder searchHistory;

    /**
     * The tip popup is built lazily because it anchors to binding.llTip. The id range is stored
     * before show() so that a tap on the tip opens express entry with this range.
     */
    private void showExpressTip(Long minStockId, long maxStockId) {
        if (tipPopup == null) {
            createTipPopup();
        }
        expressMinId = minStockId;
        expressMaxId = maxStockId;
        tipPopup.show();
    }

    private void createTipPopup() {
        // The tip hides itself after 3000 ms.
        tipPopup = new TipPopupBuilder(binding.llTip).setDuration(3000L).build();
    }

    private void showDatePicker() {
        // The picker is built once and then reused; onStaffUpdate sets it to null so that the
        // minimum-time rule, which depends on the current staff's permission, is worked out again
        // on the next open.
        if (datePopup == null) {
            // With permission flag 16384 the earliest allowed time is 0, which means no lower
            // bound; otherwise it is the start of the range one year back.
            datePopup = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(orderRequest.rangeType)
                    .setItems(dateRanges)
                    .addOneYearLimit()
                    .setStyle(1)
                    .setMinTime(AuthorityUtils.hasOrderExtendPermission(16384L) ? 0L : DateUtils.yearsAgoRange(1)[0])
                    .setOnSelectListener(dateRangeItem -> onDateRangeSelected(dateRangeItem))
                    .setOnDismissListener(() -> resetDateIcon())
                    .build();
        }
        // The arrow stays highlighted while the picker is open; the dismiss listener resets it
        // through resetDateIcon.
        binding.ivDate.setSelected(true);
        datePopup.show(getActivity(), binding.llFilter);
    }

    private void showHandlerPersonFilter() {
        // Built on first use only. Later changes to staffList reach the popup only because it
        // holds the same list instance.
        if (handlerPersonPopup == null) {
            handlerPersonPopup = new SelectListPopup<>(hostActivity, staffList);
            handlerPersonPopup.setSelectListener((position, item) -> onHandlerPersonSelected(position, item));
            handlerPersonPopup.setDismissListener(() -> resetHandlerPersonIcon());
        }
        handlerPersonPopup.show(hostActivity, binding.llFilter);
        binding.ivHandlerPerson.setSelected(true);
    }

    private void showSearchKeyPopup() {
        if (searchKeyPopup == null) {
            // The popup works on the same SearchKey objects read in beforeInitViews, so the
            // selection flags it changes match what the request was first built from.
            searchKeyPopup = new MultiSelectListPopupWindow<>(requireContext(), searchKeys);
            searchKeyPopup.setListener(selectedItems -> onSearchKeysChanged(selectedItems));
        }
        searchKeyPopup.show(requireActivity(), binding.llSearch);
    }

    private void showStoreFilter() {
        if (storePopup == null) {
            // The "all stores" option is added in front of the list, so position 0 in
            // onStoreSelected means no store filter.
            List<Store> stores = DIProvider.getShopManager().getSaleManager().getStores();
            stores = CorporationManager.prependAllStoreOption(stores);
            // Starts with the "all stores" entry marked, which matches storeId -1 set in
            // beforeInitViews.
            stores.get(0).selected = true;
            storePopup = new SelectListPopup<>(getActivity(), stores);
            storePopup.setSelectListener((position, item) -> onStoreSelected(position, item));
            storePopup.setDismissListener(() -> resetStoreIcon());
        }
        storePopup.show(hostActivity, binding.llFilter);
        binding.ivStore.setSelected(true);
    }

    private void updateStatisticsText(boolean isShowLoading) {
        // While the service is degraded and a search is active, only an error hint is shown in
        // place of totals, whatever value isShowLoading has.
        if (ServiceStatusMonitor.Companion.getInstance().isServiceDegraded() && !TextUtils.isEmpty(orderRequest.searchText)) {
            binding.rlStatistics.setVisibility(View.VISIBLE);
            binding.tvStatisticsText.setVisibility(View.GONE);
            binding.tvDesc.setText(R.string.service_error_hint1);
            return;
        }
        // When false, the totals panel is hidden and the tappable statistics text is shown, so the
        // user can ask for totals through requestStatistics.
        if (!isShowLoading) {
            binding.rlStatistics.setVisibility(View.GONE);
            binding.tvStatisticsText.setVisibility(View.VISIBLE);
        } else {
            binding.rlStatistics.setVisibility(View.VISIBLE);
            binding.tvStatisticsText.setVisibility(View.GONE);
            // Amount totals need common permission 8192; without it only the order count is shown.
            // The count is always formatted with 0 as its second argument, while amounts use
            // screenWidth and profit uses screenHeight, the value set by resetStatistics.
            if (AuthorityUtils.hasCommonPermission(8192L)) {
                if (fastVersion) {
                    // 简版
                    binding.tvDesc.setText(String.format(getString(R.string.stat_format_2),
                            NumberFormatUtils.format(totalAmount == null ? 0 : totalAmount, screenWidth),
                            NumberFormatUtils.format(totalPaid == null ? 0 : totalPaid, screenWidth),
                            NumberFormatUtils.format(totalProfit == null ? 0 : totalProfit, screenHeight),
                            NumberFormatUtils.format(orderCount == null ? 0 : orderCount, 0)));
                } else {
                    // 完整版
                    binding.tvDesc.setText(String.format(getString(R.string.stat_format),
                            NumberFormatUtils.format(totalAmount == null ? 0 : totalAmount, screenWidth),
                            NumberFormatUtils.format(totalPaid == null ? 0 : totalPaid, screenWidth),
                            NumberFormatUtils.format(totalDiscount == null ? 0 : totalDiscount, screenWidth),
                            NumberFormatUtils.format(totalProfit == null ? 0 : totalProfit, screenHeight),
                            NumberFormatUtils.format(orderCount == null ? 0 : orderCount, 0)));
                }
            } else {
                // 无权限
                binding.tvDesc.setText(String.format(getString(R.string.order_number_format),
                        NumberFormatUtils.format(orderCount == null ? 0 : orderCount, 0)));
            }
            // Runs after a 300 ms delay so the new text has been laid out before
            // updateExpandButton measures spaceView to decide whether to show the expand button.
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> updateExpandButton(), 300L));
        }
    }

    private void switchOrderType(int position) {
        // The list is emptied and redrawn before the reload so that rows from the previous tab
        // never show under the new tab.
        orders.clear();
        adapter.notifyDataSetChanged();
        orderRequest.queryType = orderTypes.get(position).getType();
        presenter.loadOrders(true, orderRequest);
    }

    private void requestStatistics() {
        // Works on a deep copy so that clearing maxTime and excludeIds, the paging cursor, and
        // setting statisticalOrder do not change the request used for list paging.
        OrderPageRequest statisticsRequest = SerializeUtils.deepCopy(orderRequest);
        statisticsRequest.maxTime = null;
        statisticsRequest.excludeIds = null;
        statisticsRequest.statisticalOrder = true;
        presenter.loadStatistics(statisticsRequest);
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // If no tab is flagged selected the pager opens on tab 0; if several are flagged, the last
        // flagged one wins.
        int targetIndex = 0;
        for (int i = 0; i < orderTypes.size(); i++) {
            titles.add(orderTypes.get(i).getTitle());
            fragments.add(SimpleFragment.create(orderTypes.get(i).getTitle()));
            if (orderTypes.get(i).getSelected()) {
                targetIndex = i;
            }
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(adapter);
        // A limit of size - 1 keeps every placeholder page alive, so switching tabs never rebuilds
        // them.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(targetIndex);
    }

    private void onOrderDetailResult(int p, Order order, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as the user backing out, leaves the list
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A split produces new orders, so the whole list is reloaded from the first page instead
        // of patching a single row.
        if (data != null && data.getBooleanExtra("split_order_success", false)) {
            presenter.loadOrders(true, orderRequest);
            return;
        }
        if (data != null) {
            // 反序列化
            byte[] byteExtra = data.getByteArrayExtra("order");
            Order result = (Order) SerializeUtils.deserialize(byteExtra);
            if (result == null) {
                // A null deserialized order together with a non-zero deleteOrderId means the order
                // was deleted; only the first matching row is removed.
                long orderId = data.getLongExtra("deleteOrderId", 0);
                if (orderId != 0) {
                    for (Iterator<Order> iterator = orders.iterator(); iterator.hasNext(); ) {
                        Order next = iterator.next();
                        if (next.orderId == orderId) {
                            iterator.remove();
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    return;
                }
            } else {
                // The row index was captured when the detail screen was opened, so it is checked
                // against the current size in case the list shrank meanwhile.
                if (p < orders.size()) {
                    // The returned order takes its workOrderSum from the row that was opened,
                    // because the list keeps that value and the detail result may not.
                    result.workOrderSum = order.workOrderSum;
                    // 订单标记不再符合当前列表时从列表移除
                    if (orderRequest.queryType == 3 && (result.orderTag & 2) == 0) {
                        orders.remove(p);
                        adapter.notifyItemRemoved(p);
                    } else {
                        orders.set(p, result);
                        adapter.notifyItemChanged(p);
                    }
                }
            }
        } else if (hostActivity instanceof SaleActivity) {
            ((SaleActivity) hostActivity).selectShoppingCartTab();
        } else {
            // A RESULT_OK with no data goes back to the cart: in SaleActivity by switching tabs,
            // otherwise by returning RESULT_OK to the caller and closing.
            hostActivity.setResult(Activity.RESULT_OK);
            hostActivity.onBackPressed();
        }
    }

    private void onItemChildClick(View view, int orderPos) {
        // The adapter can report NO_POSITION for a row that is being removed or animated;
        // orders.get would fail on it, so such clicks are ignored.
        if (orderPos == RecyclerView.NO_POSITION) {
            return;
        }
        Order p = orders.get(orderPos);
        switch (view.getId()) {
            case R.id.ll_edit:
                editOrder(p);
                break;
            case R.id.ll_send_all:
                onWarehouseTransferClickForOrder(p);
                break;
            case R.id.ll_out_stock:
                showConfirmDialogForOrder(p);
                break;
            case R.id.ll_input_express:
                InputExpressActivity.startFromSaleOrder(hostActivity, 1, p.orderId, true);
                break;
            default:
                // 保存搜索记录
                searchHistory.addHistory(binding.cetSearch.getText().toString());
                // The presenter is paused before the detail screen opens; onResume unpauses it,
                // and while it is paused a pending needRefresh is dropped there.
                AppLog.beginSixthTimer();
                presenter.setPaused(true);
                Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                intent.putExtra("order_id", p.orderId);
                // The callback keeps the row index and the Order instance from the moment of the
                // click, and onOrderDetailResult relies on both.
                ActivityLauncher.forActivity(hostActivity)
                        .launch(intent, (resultCode, data) -> onOrderDetailResult(orderPos, p, resultCode, data));
                break;
        }
    }

    // 列表项菜单点击
    private void onMenuItemClick(int position, Order order, MenuBean menuBean) {
        // Menu ids 1, 5, 4 and 6 lead to the same actions as the edit, send-all, out-stock and
        // input-express row buttons in onItemChildClick; any other id does nothing.
        switch (menuBean.getMenuId()) {
            case 1:
                editOrder(order);
                break;
            case 5:
                onWarehouseTransferClickForOrder(order);
                break;
            case 4:
                showConfirmDialogForOrder(order);
                break;
            case 6:
                InputExpressActivity.startFromSaleOrder(hostActivity, 1, order.orderId, true);
                break;
            default:
                break;
        }
    }

    private void showOrderTypePopup(View view) {
        // Picking a type here does not change the request directly; it goes through
        // scheduleTabSwitch, so the tab strip and the query change together.
        new OrderTypePopupWindow.Builder(hostActivity)
                .setTypes(orderTypes)
                .setListener((tab, position) -> onOrderTypeSelected(tab, position))
                .build()
                .show(binding.viewLine);
    }

    private void initSearchHistory() {
        // Posted from afterInitViews, so the view may already be destroyed when it runs; in that
        // case the tabs and history are not set up.
        if (binding == null) {
            return;
        }
        setupTabs();
        searchHistory = SearchHistoryBinder.create(requireContext(), binding.cetSearch, "local.history.search.order");
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return orderListPresenter;
    }

    public void setSearchBarVisible(boolean visible) {
        binding.llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void beforeInitViews() {
        // Used as the second argument when formatting amount totals in updateStatisticsText.
        screenWidth = 2;
        orders = new ArrayList<>();
        staffList = new ArrayList<>();
        orderTypes = presenter.getFilterTabs();
        dateRanges = presenter.getDateOptions();
        initialCustomerId = hostActivity.getIntent().getLongExtra("customer_id", 0);
        fastVersion = userManager.getCorpRead().isFastVersion();
        // Default query: rangeType 4 for the date range, and storeId -1, which onStoreSelected
        // also uses for all stores.
        orderRequest = DataManager.getInstance().createOrderPageRequest();
        orderRequest.rangeType = 4;
        orderRequest.storeId = -1L;
        searchKeys = presenter.getSearchKeys();
        List<SearchKey> searchKeyList = new ArrayList<>();
        // Collects the search keys flagged selected; the search fields are limited only when some
        // but not all keys are selected (for example 2 of 3), and when all are selected the
        // request keeps its default.
        searchKeys.forEach(item -> addIfSelected(searchKeyList, item));
        if (searchKeyList.size() != searchKeys.size()) {
            orderRequest.setSearchKey(searchKeyList);
        }
    }

    @Override
    protected FragmentOrderlistBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater; the container is not passed, so no parent
        // layout params are applied at inflate time.
        return FragmentOrderlistBinding.inflate(getLayoutInflater());
    }

    public void onWarehouseTransferClickForOrder(Order order) {
        // With exactly one real warehouse there is no choice to make, so delivery is sent at once
        // without the dialog.
        List<Warehouse> realWarehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(false);
        if (realWarehouses.size() == 1) {
            presenter.sendDelivery(order.orderId, realWarehouses.get(0).warehouseId, realWarehouses.get(0).warehouseName, false);
            return;
        }
        UsingWarehouseTransferDialog usingWarehouseTransferDialog = new UsingWarehouseTransferDialog(hostActivity);
        usingWarehouseTransferDialog.setOnTransferListener((clickType, deliveryType, costPrice, deliveryRemark) ->
                onWarehouseTransferClick(usingWarehouseTransferDialog, order, clickType, deliveryType, costPrice, deliveryRemark));
        usingWarehouseTransferDialog.setOnDismissListener(dialog -> onWarehouseDialogDismiss(dialog));
        usingWarehouseTransferDialog.setOrderInfo(0L, 0L, getString(R.string.store_warehouse_tip));

        // The last warehouse used for delivery is stored as a string with default "0"; an id that
        // matches no warehouse falls through to the first-warehouse fallback below.
        String warehouseIdString = DataManager.getInstance().loadCurrentUserString("local.delivery.operation.warehouse", false, "0");
        long warehouseId = Long.parseLong(warehouseIdString);// 默认仓库(上一次选中的仓库)
        List<Warehouse> warehouses = DIProvider.getShopManager().getSaleManager().getWarehouses(false);
        for (int i = 0; i < warehouses.size(); i++) {
            Warehouse warehouse = warehouses.get(i);
            if (warehouseId == warehouse.warehouseId) {
                warehouse.selected = true;
                selectedWarehouse = warehouse;
                usingWarehouseTransferDialog.setWarehouseName(warehouse.warehouseName);
            } else {
                warehouse.selected = false;
            }
        }
        // If the saved id matched nothing, the first warehouse is preselected so that CONFIRM
        // always has a target.
        if (selectedWarehouse == null) {
            warehouses.get(0).selected = true;
            selectedWarehouse = warehouses.get(0);
            usingWarehouseTransferDialog.setWarehouseName(selectedWarehouse.warehouseName);
        }
        // This list dialog opens from the PRICE_TYPE click in onWarehouseTransferClick, and its
        // pick updates both selectedWarehouse and the name shown in the transfer dialog.
        warehouseDialog = new BottomListDialog<>(hostActivity, warehouses, getString(R.string.store_warehouse_tip), R.style.BottomDialog);
        warehouseDialog.setOnItemSelectListener((position, item) -> onWarehouseSelected(usingWarehouseTransferDialog, position, item));
        usingWarehouseTransferDialog.initView();
        usingWarehouseTransferDialog.show();
    }

    private void onWarehouseTransferClick(UsingWarehouseTransferDialog dialog, Order order, UsingWarehouseTransferDialog.ClickType clickType, long deliveryType, long costPrice, String deliveryRemark) {
        // CONFIRM sends delivery to the chosen warehouse with the force flag false; PRICE_TYPE
        // only opens the warehouse picker; other click types are ignored.
        switch (clickType) {
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.store_warehouse_tip));
                    return;
                }
                dialog.dismiss();
                presenter.sendDelivery(order.orderId, selectedWarehouse.warehouseId, selectedWarehouse.warehouseName, false);
                break;
            case PRICE_TYPE:
                warehouseDialog.show();
                break;
            default:
                break;
        }
    }

    private void onWarehouseSelected(UsingWarehouseTransferDialog dialog, int position, Warehouse item) {
        selectedWarehouse = item;
        dialog.setWarehouseName(selectedWarehouse.warehouseName);
    }

    public void showConfirmDialogForOrder(Order order) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.out_stock_confirm_hint))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                // The order is voided only after the user confirms; cancel does nothing.
                presenter.voidOrder(order);
            }
        });
        dialog.show();
    }

    public void showWarehouseStockError(List<DvyProductBatchWarehouse> list, long orderId, long warehouseId, String warehouseName) {
        hideKeyboard();
        StringBuilder builder = new StringBuilder();
        // Each problem product becomes one line made of a 0-based index, the product name, its
        // element names joined with no separator in parentheses, and then the warehouse name, for
        // example "#0:Tea(RedLarge)Main" followed by "#1:Cup Main". No newline follows the last
        // line.
        int lastIndex = list.size() - 1;
        for (int i = 0; i < list.size(); i++) {
            DvyProductBatchWarehouse item = list.get(i);
            builder.append("#");
            builder.append(i);
            builder.append(":");
            builder.append(item.productName);
            List<DvyProductBatchWarehouse.SpecialElement> elements = item.elements;
            if (elements != null && !elements.isEmpty()) {
                String elementNames = "";
                for (DvyProductBatchWarehouse.SpecialElement element : item.elements) {
                    elementNames = elementNames + element.elementName;
                }
                builder.append("(");
                builder.append(elementNames);
                builder.append(")");
            }
            builder.append(item.warehouseName);
            if (i != lastIndex) {
                builder.append("\n");
            }
        }
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(getString(R.string.check_product_warehouse_error))
                .setContent(builder)
                .setTitleGravity(Gravity.START)
                .setContentGravity(Gravity.START)
                .setNegativeText(getString(R.string.back_modify))
                .setPositiveText(getString(R.string.whole_out_stock))
                .build(hostActivity);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickAdapter() {
            @Override
            public void onCancel(View v) {

            }

            @Override
            public void onConfirm(View v) {
                // Choosing "whole out stock" sends the same delivery again with the force flag
                // true.
                presenter.sendDelivery(orderId, warehouseId, warehouseName, true);
            }
        });
        dialog.show();
    }

    public void resetStatistics(int type, int screenHeight) {
        // Stores the value later passed as the formatting argument for profit, then switches back
        // to the collapsed statistics state.
        this.screenHeight = screenHeight;
        updateStatisticsText(false);
    }

    @Override
    protected void afterInitViews() {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        // 初始化查询选项
        binding.storeLine.setVisibility(DIProvider.getShopManager().getSaleManager().getStores() == null
                || DIProvider.getShopManager().getSaleManager().getStores().size() <= 1 ? View.GONE : View.VISIBLE);
        // The store filter and its divider are shown only when there are two or more stores.
        binding.llStore.setVisibility(DIProvider.getShopManager().getSaleManager().getStores() == null
                || DIProvider.getShopManager().getSaleManager().getStores().size() <= 1 ? View.GONE : View.VISIBLE);
        // An intent customer id takes priority; otherwise the cart's customer, if any, becomes the
        // starting search filter.
        if (initialCustomerId != 0) {
            binding.cetSearch.setHint(R.string.search_transfer_order_filter);
            orderRequest.customerId = initialCustomerId;
        } else {
            binding.cetSearch.setHint(R.string.search_order_filter);
            ShoppingCart cartCopy = DIProvider.getShopManager().getPurchaseManager().getCartCopy();
            // A visitor cart has no customer, so the search starts empty with no customer filter.
            if (cartCopy.isVisitor()) {
                orderRequest.customerId = null;
                binding.cetSearch.clearText();
            } else {
                orderRequest.customerId = cartCopy.customerId;
                binding.cetSearch.setText(cartCopy.customerName);
                setSearchBarVisible(true);
            }
        }
        // Applies the pre-selected tab's type before the first load; if no tab is flagged,
        // queryType keeps the value the request was created with.
        orderTypes.stream().filter(OrderStatusTab::getSelected).findFirst().ifPresent(this::applyOrderType);

        adapter = new OrderListBindingAdapter(hostActivity, orders);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvOrder.setAdapter(adapter);
        // Seeds the adapter with any text set just above, for example the cart customer's name, so
        // rows are highlighted from the first load.
        adapter.setSearchContent(binding.cetSearch.getText().toString());
        presenter.loadStaffList();
        presenter.loadOrders(true, orderRequest);

        // Tab and history setup is posted to run after the view pager is attached.
        binding.viewPager.post(() -> initSearchHistory());
        updateSearchHint();
        // The listeners need the adapter built above.
        initListeners();
    }

    @SuppressLint("NotifyDataSetChanged")
    protected void initListeners() {
        // Every control in this array is handled by onClick through its view id.
        setClickListeners(this, new View[]{binding.llDate, binding.llHandlerPerson, binding.ivExitSearch,
                binding.llStore, binding.tvExpand, binding.llTip, binding.tvStatisticsText, binding.ivDrop});
        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Exactly one tab is left flagged selected, and setupTabs and onCorpChanged rely
                // on that flag.
                OrderStatusTab selectedTab = orderTypes.get(position);
                selectedTab.setSelected(true);
                // 其余标签取消选中
                Stream.of(orderTypes).filter(tab -> tab != selectedTab)
                        .forEach(tab -> tab.setSelected(false));
                switchOrderType(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Both callbacks reach this fragment's orders list by position, so they must be set after
        // the adapter is created.
        adapter.setOnItemClickListener((view, position) -> onItemChildClick(view, position));
        adapter.setOnMenuItemSelectedListener((position, order, menuBean) -> onMenuItemClick(position, order, menuBean));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AppLog.beginFifthTimer();
                presenter.loadOrders(true, orderRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further pages, the load-more spinner is closed at once instead of
                // starting an empty request.
                if (hasMoreData) {
                    presenter.loadOrders(false, orderRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        binding.cetSearch.setNetDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                adapter.setSearchContent(text);
                orderRequest.searchText = text;
                // Clearing the text also drops the customer filter, unless the screen was opened
                // for a fixed customer.
                if (TextUtils.isEmpty(text) && initialCustomerId == 0L) {
                    orderRequest.customerId = null;
                }
                presenter.loadOrders(true, orderRequest);
            }
        });
        binding.cetSearch.setOnClearListener(() -> clearSearch());
        binding.ivMoreTab.setOnClickListener(view -> showOrderTypePopup(view));
    }

    public void editOrder(Order order) {
        // Orders that AuthorityUtils reports as not editable are ignored with no message.
        if (!AuthorityUtils.isOrderEditable(order)) {
            return;
        }
        editingOrder = order;
        presenter.validateOrder(order);
    }

    public void confirmEditOrder() {
        // A non-empty cart (productCount not 0) triggers a confirmation before saving the order;
        // an empty cart saves at once.
        if (DIProvider.getShopManager().getPurchaseManager().getCartCopy().productCount != 0) {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(getString(R.string.edit_order_hint))
                    .setPositiveText(getString(R.string.sure))
                    .setNegativeText(getString(R.string.cancel))
                    .build(hostActivity);
            dialog.setButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onCancel(View v) {

                }

                @Override
                public void onConfirm(View v) {
                    presenter.saveOrder(editingOrder);
                }
            });
            dialog.show();
        } else {
            presenter.saveOrder(editingOrder);
        }
    }

    public void showConfirmDialog(boolean isNewOrder, String message) {
        // When isNewOrder is true the message is skipped; otherwise the message is confirmed
        // first, and confirmEditOrder may then show its own cart dialog, so up to two
        // confirmations can appear.
        if (isNewOrder) {
            confirmEditOrder();
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                    .setTitle(message)
                    .setPositiveText(getString(R.string.sure))
                    .setNegativeText(getString(R.string.cancel))
                    .build(hostActivity);
            dialog.setButtonClickListener(new TwoButtonDialog.TwoButtonDialogListener() {
                @Override
                public void onCancel(View v) {
                }

                @Override
                public void onConfirm(View v) {
                    confirmEditOrder();
                }
            });
            dialog.show();
        }
    }

    public void showErrorMessage(String error) {
        // An empty or null error string shows nothing.
        if (!TextUtils.isEmpty(error)) {
            new OneButtonDialog.Builder()
                    .setTitle(error)
                    .setButtonText(getString(R.string.sure))
                    .build(hostActivity)
                    .show();
        }
    }

    public void backToSale() {
        // Same navigation as the no-data branch in onOrderDetailResult, but through getActivity
        // instead of hostActivity.
        if (getActivity() instanceof SaleActivity) {
            ((SaleActivity) getActivity()).selectShoppingCartTab();
        } else {
            requireActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

    public void updateEmptyView() {
        finishRefresh();
        if (orders.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            // The "no search results" art appears only when search text exists and, without an
            // intent customer, no customer filter is set; with an intent customer any search text
            // is enough. Otherwise the plain "no documents" art is shown without its caption.
            if (initialCustomerId == 0 && orderRequest.customerId == null && !TextUtils.isEmpty(orderRequest.searchText)
                    || initialCustomerId != 0 && !TextUtils.isEmpty(orderRequest.searchText)) {
                binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmpty.setImageResource(R.mipmap.no_documents);
                binding.tvEmpty.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the empty view's space in the layout.
            binding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_handler_person:
                // Without permission 1 the user may only view their own orders. The first tap with
                // an empty staff list only starts loading staff, so the popup opens on a later
                // tap.
                if (AuthorityUtils.isOrderAllowed(1L)) {
                    if (staffList.isEmpty()) {
                        presenter.loadStaffList();
                    } else {
                        showHandlerPersonFilter();
                    }
                } else {
                    showToastRes(R.string.only_look_yours);
                }
                break;
            case R.id.ll_store:
                showStoreFilter();
                break;
            case R.id.iv_exit_search:
                // Clears the text only when it is null or non-empty, which avoids an extra
                // text-change event and reload when it is already empty.
                if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                TextInputHelper.hideSoftInput(binding.cetSearch);
                setSearchBarVisible(false);
                // callback is set through setCallback and is expected to be set before this button
                // can be tapped.
                callback.onRefresh();
                break;
            case R.id.ll_tip:
                InputExpressActivity.start(requireContext(), 1, expressMinId, expressMaxId, false, false);
                break;
            case R.id.iv_drop:
                showSearchKeyPopup();
                break;
            case R.id.tv_expand:
                // Toggles the statistics text between 1 line and 5 lines by comparing the button's
                // current label.
                if (binding.tvExpand.getText().equals(getString(R.string.expand))) {
                    binding.tvExpand.setText(R.string.pack_up);
                    binding.tvDesc.setMaxLines(5);
                } else {
                    binding.tvExpand.setText(R.string.expand);
                    binding.tvDesc.setMaxLines(1);
                }
                break;
            case R.id.tv_statistics_text:
                // Totals are loaded only on request, not with each list load.
                requestStatistics();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down, so no subscriber touches a released binding.
        EventBus.getDefault().unregister(this);
        if (tipPopup != null) {
            tipPopup.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // On becoming visible, a pending order change triggers a scheduled refresh; otherwise
            // a lighter refreshOrderList runs.
            if (needRefresh) {
                presenter.scheduleRefresh();
                needRefresh = false;
            } else {
                presenter.refreshOrderList();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A change that arrived while the detail screen was open, with the presenter paused, is
        // dropped here and is not refreshed.
        if (needRefresh && presenter.isPaused()) {
            needRefresh = false;
        }
        // Refreshes on resume only while the parent fragment is visible; if not, needRefresh stays
        // set for onHiddenChanged.
        if (needRefresh && getParentFragment() != null && getParentFragment().isVisible()) {
            presenter.scheduleRefresh();
            needRefresh = false;
        }
        presenter.setPaused(false);
    }


    public boolean hasSearchText() {
        // Whitespace-only text counts as no search.
        return !TextUtils.isEmpty(binding.cetSearch.getEditableText().toString().trim());
    }

    public void onOrdersLoaded(List<Order> orders, boolean hasMoreData, boolean filterChanged) {
        this.hasMoreData = hasMoreData;
        if (!orders.isEmpty()) {
            // Builds the paging cursor from the tail of the loaded list. The next page starts at
            // the last order's completeStatusTime and excludes every trailing order with that same
            // time. Example: times [50, 40, 30, 30] with ids [a, b, c, d] give maxTime 30 and
            // excludeIds [d, c].
            orderRequest.maxTime = orders.get(orders.size() - 1).completeStatusTime;
            orderRequest.excludeIds = new ArrayList<>();
            orderRequest.excludeIds.add(orders.get(orders.size() - 1).orderId + "");
            if (orders.size() > 1) {
                for (int i = orders.size() - 2; i >= 0; i--) {
                    if (orders.get(i).completeStatusTime == orderRequest.maxTime) {
                        orderRequest.excludeIds.add(orders.get(i).orderId + "");
                    } else {
                        break;
                    }
                }
            }
        }

        // A changed filter or an empty result expands the app bar so the filters and empty view
        // come into view.
        if (filterChanged || orders.isEmpty()) {
            binding.appBarLayout.setExpanded(true);
        }
        binding.refreshLayout.setEnableLoadMore(hasMoreData);
        // The loaded list fully replaces the current contents, so on load-more the presenter is
        // expected to pass the full list.
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void setStatistics(Double totalAmount, Double totalPaid, Double totalDiscount, Double totalProfit, Double orderCount, boolean isShowLoading) {
        this.totalAmount = totalAmount;
        this.totalPaid = totalPaid;
        this.totalDiscount = totalDiscount;
        this.totalProfit = totalProfit;
        this.orderCount = orderCount;
        // isShowLoading true shows the totals; false hides them and shows the statistics text
        // instead.
        updateStatisticsText(isShowLoading);
    }

    public void finishRefresh() {
        // Both indicators are closed, because the same result can come from a pull-to-refresh or a
        // load-more.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    public void setHandlerPersons(List<Staff> staffList) {
        Staff allStaff = DataManager.getInstance().createStaff();
        allStaff.staffName = hostActivity.getString(R.string.all);
        allStaff.choose = true;
        // The "all" entry is inserted into the caller's list itself and marked chosen; position 0
        // in onHandlerPersonSelected clears the handler filter.
        staffList.add(0, allStaff);
        this.staffList.clear();
        this.staffList.addAll(staffList);
    }

    @Subscribe(sticky = true)
    public void onStartEvent(SaleEvent.OrderTask event) {
        // Removing the sticky event prevents it from being delivered again on later registrations.
        EventBus.getDefault().removeStickyEvent(event);
        // Only the tab of type 10 is left selected; setupTabs later uses that flag to choose the
        // opening page.
        orderTypes.stream().forEach(OrderListFragment::markSelectedByType);
    }

    @Subscribe
    public void onCorpChangeEvent(CorporationManager.CorporationEvent event) {
        onCorpChanged();
    }

    @Subscribe
    public void onOrderUpdateEvent(OrderManager.OrderChangeEvent event) {
        // Only records that a refresh is due; onHiddenChanged or onResume carries it out.
        needRefresh = true;
    }

    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        // Drops the cached date picker so its permission-based minimum time is worked out again
        // for the new staff.
        datePopup = null;
    }

    @Subscribe
    public void onOrderPrintCountEvent(OrderManager.CartClearedEvent event) {
        Object matched = Stream.of(orders).findIndexed(new OrderListFilter(event)).orElse(null);
        if (matched != null) {
            throw null;
        }
    }

    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        // A positive id sets the customer filter and its name in the search box; 0 clears both; a
        // negative id changes nothing.
        if (event.customerId > 0) {
            orderRequest.customerId = event.customerId;
            binding.cetSearch.setText(event.customerName);
            TextInputHelper.moveCursorToEnd(binding.cetSearch);
        } else if (event.customerId == 0) {
            orderRequest.customerId = null;
            binding.cetSearch.clearText();
        }
    }

    @Subscribe
    public void onCheckOutSettingUpdateEvent(CheckOutSettingActivity.CheckOutSettingEvent event) {
        // Tabs are rebuilt from current settings. Only when the old tab index no longer exists
        // does it jump to tab 0 and reload.
        orderTypes = presenter.getFilterTabs();
        int selectedTab = binding.slidingTabLayout.getCurrentTab();
        setupTabs();
        if (selectedTab >= orderTypes.size()) {
            binding.slidingTabLayout.setCurrentTab(0);
            binding.slidingTabLayout.notifyDataSetChanged();
            switchOrderType(0);
        }
    }

    private void onWarehouseDialogDismiss(DialogInterface dialog) {
        // Clearing here makes the next transfer dialog preselect from the saved default again
        // rather than from the last choice.
        selectedWarehouse = null;
    }

    private void onDateRangeSelected(DateRangeItem dateRangeItem) {
        // Each date pick reloads from page one with the new type and bounds.
        orderRequest.rangeType = dateRangeItem.getType();
        orderRequest.startTime = dateRangeItem.getStartTime();
        orderRequest.endTime = dateRangeItem.getEndTime();

        // Custom ranges show separate start and end dates; preset ranges show one label.
        if (dateRangeItem.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateRangeItem.getStartTimeString());
            binding.tvDate2.setText(dateRangeItem.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(dateRangeItem.getLabel());
        }
        presenter.loadOrders(true, orderRequest);
    }

    private void resetDateIcon() {
        binding.ivDate.setSelected(false);
    }

    private void resetHandlerPersonIcon() {
        binding.ivHandlerPerson.setSelected(false);
    }

    private static void addIfSelected(List<SearchKey> list, SearchKey item) {
        if (item.getSelected()) {
            list.add(item);
        }
    }

    private void onHandlerPersonSelected(int position, SelectableItem item) {
        Staff staff = (Staff) item;
        // Position 0 is the "all" entry added in setHandlerPersons, so choosing it removes the
        // handler filter.
        if (position == 0) {
            orderRequest.followId = null;
            binding.tvHandlerPerson.setText(R.string.handler_person);
        } else {
            binding.tvHandlerPerson.setText(staff.staffName);
            orderRequest.followId = staff.staffId;
        }
        presenter.loadOrders(true, orderRequest);
    }

    private void onSearchKeysChanged(List<SearchKey> selectedItems) {
        String searchKeyString = "";
        // Search fields are limited only when some but not all keys are chosen; none or all both
        // send null and save an empty string. Example: keys a, b, c with a and c chosen give
        // "a,c".
        if (!selectedItems.isEmpty() && selectedItems.size() != searchKeyPopup.getData().size()) {
            // 部分选中时才限定搜索字段
            searchKeyString = selectedItems.stream()
                    .map(OrderListFragment::getSearchKeyText)
                    .collect(Collectors.joining(","));
        } else {
            selectedItems = null;
        }
        orderRequest.setSearchKey(selectedItems);
        // The comma-joined string, or empty for no limit, is saved under
        // "local.order.search.field".
        DataManager.getInstance().saveString("local.order.search.field", searchKeyString, false);
        // Without search text the field choice has no effect on results, so no reload is made.
        if (!TextUtils.isEmpty(orderRequest.searchText)) {
            presenter.loadOrders(true, orderRequest);
        }
    }

    private void selectTab(int position) {
        // The tab strip is moved and redrawn before switchOrderType reloads, so the UI and the
        // query match.
        binding.slidingTabLayout.setCurrentTab(position);
        binding.slidingTabLayout.notifyDataSetChanged();
        switchOrderType(position);
    }

    private void onStoreSelected(int position, Store item) {
        // Position 0 is the "all stores" entry added in showStoreFilter, which maps to storeId -1.
        if (position == 0) {
            binding.tvStore.setText(R.string.store);
            orderRequest.storeId = -1L;
        } else {
            binding.tvStore.setText(item.storeName);
            orderRequest.storeId = item.storeId;
        }
        presenter.loadOrders(true, orderRequest);
        binding.ivStore.setSelected(false);
    }

    private static String getSearchKeyText(SearchKey t) {
        return t.searchKey;
    }

    private void resetStoreIcon() {
        binding.ivStore.setSelected(false);
    }

    private void updateExpandButton() {
        // A zero width for spaceView is taken to mean the statistics text fills the row, so the
        // expand button is shown.
        if (binding.spaceView.getWidth() == 0) {
            binding.tvExpand.setVisibility(View.VISIBLE);
        } else {
            binding.tvExpand.setVisibility(View.GONE);
        }
    }

    private void updateSearchHint() {
        // Screens of 8 inches or more keep the default hint size.
        if (ScreenUtils.is8InchOrMore(hostActivity)) {
            return;
        }

        int textSize = 0;
        int languageType = LanguageUtil.getLanguageType();
        // Language types 3, 4 and 5 shrink the hint to 13, 12 and 10 dip; any other language keeps
        // the default.
        if (languageType == 3) {
            textSize = 13;
        } else if (languageType == 4) {
            textSize = 12;
        } else if (languageType == 5) {
            textSize = 10;
        }
        if (textSize != 0) {
            CharSequence hint = binding.cetSearch.getHint();
            SpannableStringBuilder spannable = new SpannableStringBuilder(hint);
            // The size span covers the whole hint; the true flag makes the size count in dip.
            spannable.setSpan(new AbsoluteSizeSpan(textSize, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.cetSearch.setHint(spannable);
        }
    }

    private void onCorpChanged() {
        // A tab of type 2 counts as the cloud tab; tabs are rebuilt only when that no longer
        // matches the corporation's cloud setting.
        boolean hasCloudTab = Stream.of(orderTypes).anyMatch(tab -> isCloudOrderType(tab));
        boolean corpInfoCloud = CorpSettingUtils.getCorpInfo().isHasCloud();
        // On a mismatch queryType is reset to 0, the tabs are rebuilt, and the last flagged tab is
        // selected and reloaded.
        if (corpInfoCloud != hasCloudTab) {
            orderRequest.queryType = 0;
            orderTypes = presenter.getFilterTabs();
            setupTabs();
            int selectedTab = 0;
            for (int i = 0; i < orderTypes.size(); i++) {
                if (orderTypes.get(i).getSelected()) {
                    selectedTab = i;
                }
            }
            binding.slidingTabLayout.setCurrentTab(selectedTab);
            binding.slidingTabLayout.notifyDataSetChanged();
            switchOrderType(selectedTab);
        }
    }

    private void scheduleTabSwitch(int position) {
        // Posted to the main thread so the popup callback returns before the tab and the list
        // change.
        TaskDispatcher.getInstance().runOnMain(() -> selectTab(position));
    }

    public void showExpressTipPublic(long min, long max) {
        // The tip is shown only when the injected checker reports its module flag 4 as enabled;
        // otherwise the call does nothing.
        if (permissionManager.isModuleFlag4Enabled()) {
            showExpressTip(min, max);
        }
    }

    private void clearSearch() {
        // Clearing the search only brings up the keyboard; the reload comes from the text watcher
        // when the text changes.
        TextInputHelper.showSoftInput(hostActivity);
    }

    private static boolean isCloudOrderType(OrderStatusTab tab) {
        return tab.getType() == 2;
    }

    private void onOrderTypeSelected(OrderStatusTab tab, int pos) {
        scheduleTabSwitch(pos);
    }

    public static boolean matchesOrder(OrderManager.CartClearedEvent event, int index, Order order) {
        return matchesOrderId(event, index, order);
    }

    private static boolean matchesOrderId(OrderManager.CartClearedEvent event, int index, Order order) {
        long orderId = order.orderId;
        throw null;
    }

    private void applyOrderType(OrderStatusTab tab) {
        // Only updates the request; the caller decides when to load.
        orderRequest.queryType = tab.getType();
    }

    private static void markSelectedByType(OrderStatusTab tab) {
        // Used by the sticky start event to make type 10 the only selected tab.
        tab.setSelected(tab.getType() == 10);
    }

    public void setCallback(OrderFragment.RefreshCallback callback) {
        // Used by the exit-search button, which calls onRefresh on it.
        this.callback = callback;
    }
}
