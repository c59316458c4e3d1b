/*
 * Shows a filterable, pageable list of stock count sheets in three modes: normal browsing (open,
 * print, create), merge mode (pick sheets to send to the merge screen) and multiple-choice mode
 * (started with a "multiple_choice" extra to pick related sheets and return them as a result).
 * Search text, date range, warehouse and state live in fields, and every change funnels into
 * loadSheets, which forwards the whole filter set to the presenter. Results come back through
 * onSheetsLoaded, onWarehousesLoaded and stopRefresh. beforeInitViews must run before initViews,
 * because the adapter is built from the mode flags and orderId it reads from the intent.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.warehouse.stockCount.merge.MergeStockCountActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentStockCountBinding;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.StockInventorySheetRelationVO;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StockCountFragment extends StockCountFragmentBase<FragmentStockCountBinding, StockCountListPresenter> {

    /**
     * Injected instance that createPresenter hands to the base class as its presenter.
     */
    @Inject
    StockCountListPresenter stockCountPresenter;
    @Inject
    ManagerRegistry stockManager;
    /**
     * Replaced whenever merge mode toggles, because the mode is passed in its constructor.
     */
    private StockCountAdapter adapter;
    /**
     * Backing list for the adapter; positions from item clicks index into it, so it is only
     * changed in onSheetsLoaded before a full redraw.
     */
    private final List<InventorySheet> sheets = new ArrayList<>();
    private Date startDate;
    private Date endDate;
    /**
     * -1 until a warehouse is chosen; merge mode treats -1 as "nothing picked yet" and
     * auto-applies the first real warehouse.
     */
    private long warehouseId = -1L;

    /**
     * -1 means all states; 0, 1 and 2 match the types offered in showStateFilter.
     */
    private int stateFilter = -1;
    private String searchKeyword = "";
    private List<DateRangeItem> dateRanges;
    /**
     * Default date type, kept equal to the picker's initial selection.
     */
    private int dateType = 4;
    private SelectListPopup<Warehouse> warehousePopup;
    private DateRangePicker dateFilterPopup;
    private SelectListPopup<StockCountSelectItem> statePopup;
    /**
     * Sent empty when the "all warehouses" entry is chosen.
     */
    private String warehouseName = "";
    private boolean isMultipleChoice = false;
    private boolean isMergeMode = false;
    /**
     * The sheet being edited in multiple-choice mode; it cannot select itself as a related sheet.
     */
    private long orderId;
    private boolean fromWorkOrder = false;

    /**
     * Multiple-choice picks keyed by sheet id, so selecting the same sheet again removes it
     * instead of adding a duplicate.
     */
    private final LongSparseArray<StockInventorySheetRelationVO> selectedRelations = new LongSparseArray<>();
    /**
     * Used as a set of merge picks: key and value are both the sheet id. LongSparseArray keeps
     * keys sorted, so iteration order is ascending id, not click order.
     */
    private final LongSparseArray<Long> selectedSheetIds = new LongSparseArray<>();

    /**
     * The merge toggle is ignored in multiple-choice mode, which has no merge flow.
     */
    private void onMergeClick(View view) {
        if (!isMultipleChoice) {
            setMergeMode(!isMergeMode);
        }
    }

    /**
     * A successful merge leaves merge mode, which clears the picks, and then reloads from the
     * first page so merged sheets show their new state.
     */
    private void onMergeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setMergeMode(false);
            loadSheets(true);
        }
    }

    /**
     * In multiple-choice mode the picks are returned under "subSheetList", the same key
     * beforeInitViews reads, so the caller can pass them back in to preselect them next time.
     */
    private void onConfirmClick(View view) {
        if (isMultipleChoice) {
            Intent intent = new Intent();
            List<StockInventorySheetRelationVO> selectedList = new ArrayList<>();
            for (int i = 0; i < selectedRelations.size(); i++) {
                selectedList.add(selectedRelations.valueAt(i));
            }

            intent.putExtra("subSheetList", SerializeUtils.serialize(selectedList));
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().onBackPressed();
            return;
        } else {
            // updateSelectCount already disables confirm below two picks; this check still stops
            // an empty merge if the button is reached while enabled.
            if (selectedSheetIds.size() == 0) {
                ToastUtils.showShortToast(R.string.stock_count_merge_select_tip);
                return;
            }
            MergeStockCountActivity.start(requireActivity(), getSelectedSheetIds(), this::onMergeResult);
        }
    }

    /**
     * Print and cloud print work in every mode; only a tap on the row root depends on the mode,
     * checked in order: multiple choice, then merge, then open details.
     */
    private void onItemClick(View view, int position) {
        InventorySheet stockCount = sheets.get(position);
        switch (view.getId()) {
            case R.id.ll_print:
                PrintEntryActivity.startInventorySheetPrint(hostActivity, stockCount, true);
                break;
            case R.id.ll_service_print:
                PrintEntryActivity.startInventorySheetCloudPrint(hostActivity, stockCount.stockInventorySheetId, true);
                break;
            case R.id.root:
                if (isMultipleChoice) {
                    // Skips the sheet named by order_id so a sheet cannot be linked to itself.
                    if (orderId == stockCount.stockInventorySheetId) {
                        return;
                    } else {
                        // Only the id and number are copied into the relation sent back to the
                        // caller.
                        StockInventorySheetRelationVO subSheet = new StockInventorySheetRelationVO();
                        subSheet.stockInventorySheetId = stockCount.stockInventorySheetId;
                        subSheet.inventorySheetNo = stockCount.inventorySheetNo;
                        toggleRelationSelection(subSheet, position);
                    }
                } else if (isMergeMode) {
                    toggleSheetSelection(stockCount.stockInventorySheetId, position);
                } else {
                    openSheetDetail(stockCount);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Preset ranges show their label in the start field and hide the end field; custom ranges show
     * both ends as yyyy-MM-dd, e.g. a custom range from the 1st to the 15th of a month shows two
     * dates. Any choice reloads from the first page.
     */
    private void onDateRangeSelected(DateRangeItem selectedDate) {
        dateType = selectedDate.getType();
        startDate = new Date(selectedDate.getStartTime());
        endDate = new Date(selectedDate.getEndTime());
        if (!selectedDate.isCustom()) {
            binding.tvEndTime.setVisibility(View.GONE);
            binding.tvStartTime.setText(selectedDate.getLabel());
        } else {
            binding.tvEndTime.setVisibility(View.VISIBLE);
            binding.tvStartTime.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd"));
            binding.tvEndTime.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
        }
        loadSheets(true);
    }

    /**
     * Passing null opens the detail screen with no sheet data, which is how both add buttons start
     * a new sheet; a RESULT_OK return triggers a reload.
     */
    private void openSheetDetail(@Nullable InventorySheet stockCount) {
        Intent intent = new Intent(getActivity(), StockCountOrderDetailActivity.class);
        if (stockCount != null) {
            intent.putExtra("inventory_sheet_data", SerializeUtils.serialize(stockCount));
        }
        ActivityLauncher.forFragmentActivity(getActivity())
                .launch(intent, this::onSheetEdited);
    }

    /**
     * Adds the id if absent, removes it if present, then refreshes the counter and redraws only
     * that row.
     */
    private void toggleSheetSelection(long sheetId, int position) {
        if (selectedSheetIds.get(sheetId) != null) {
            selectedSheetIds.remove(sheetId);
        } else {
            selectedSheetIds.put(sheetId, sheetId);
        }
        updateSelectCount();
        adapter.notifyItemChanged(position);
    }

    /**
     * Unlike merge picks, this does not touch the counter, since multiple-choice mode does not use
     * it.
     */
    private void toggleRelationSelection(StockInventorySheetRelationVO subSheet, int position) {
        if (selectedRelations.get(subSheet.stockInventorySheetId) != null) {
            selectedRelations.remove(subSheet.stockInventorySheetId);
        } else {
            selectedRelations.put(subSheet.stockInventorySheetId, subSheet);
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * The popup is built once and reused, so dateRanges is read only on the first show.
     */
    private void showDateFilter() {
        if (dateFilterPopup == null) {
            dateFilterPopup = DateRangePicker
                    .createBuilder(getActivity())
                    .setSelectedType(4)
                    .setItems(dateRanges)
                    .setSpanCount(2)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .build();
        }
        dateFilterPopup.show(getActivity(), binding.cbTimeFilter);
    }

    /**
     * Confirm needs at least two picks: with one sheet picked the counter shows 1 and the button
     * stays disabled; with two it enables.
     */
    @SuppressLint("StringFormatMatches")
    private void updateSelectCount() {
        binding.tvSelectCount.setText(getString(R.string.stock_count_merge_select_count, selectedSheetIds.size()));
        binding.tvConfirm.setEnabled(selectedSheetIds.size() > 1);
    }

    /**
     * The state filter is locked while merging, because merge mode pins it to the pending state.
     */
    private void onStateFilterClick(View v) {
        if (!isMergeMode) {
            showStateFilter();
        }
    }

    /**
     * Multiple-choice mode sets its views once in initViews, so this returns early for it.
     * Otherwise every control follows merge mode, and the empty-state add prompt appears only
     * outside merge mode when the list is empty.
     */
    private void updateViewVisibility() {
        if (isMultipleChoice) return;
        binding.tvSelectCount.setVisibility(isMergeMode ? View.VISIBLE : View.GONE);
        binding.viewBottomLine.setVisibility(isMergeMode ? View.VISIBLE : View.GONE);
        binding.llMultipleChoice.setVisibility(isMergeMode ? View.VISIBLE : View.GONE);
        binding.ivMergeStockCount.setVisibility(isMergeMode ? View.GONE : View.VISIBLE);
        binding.llAddStockCountOrder.setVisibility(isMergeMode ? View.GONE : sheets.isEmpty() ? View.VISIBLE : View.GONE);
        binding.ivAdd.setVisibility(isMergeMode ? View.GONE : View.VISIBLE);
        // The menu icon becomes a back arrow in merge mode or when opened from a work order.
        binding.ivMenu.setImageResource(isMergeMode ? R.mipmap.back : fromWorkOrder ? R.mipmap.back : R.mipmap.ic_menu);
        binding.tvMergeStockCount.setText(isMergeMode ? R.string.cancel : R.string.merge);
        binding.tvConfirm.setText(isMergeMode ? R.string.stock_count_merge_confirm : R.string.confirm);
        binding.llMergeStockCount.setBackgroundResource(isMergeMode ? R.color.white : R.color.kpBlue);
        binding.tvMergeStockCount.setTextSize(isMergeMode ? 15F : 10F);
        binding.tvMergeStockCount.setTextColor(ContextCompat.getColor(requireActivity(), isMergeMode ? R.color.kpBlue : R.color.white));
        updateSelectCount();
        if (getActivity() instanceof WarehouseActivity) {
            ((WarehouseActivity) getActivity()).setBottomVisibility(isMergeMode ? View.GONE : View.VISIBLE);
        }
        // 1024 is the permission flag for merging stock count sheets
        binding.slMergeStockCount.setVisibility(PermissionUtils.hasOtherCommonPermission(1024L) && !sheets.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the label from stateFilter alone; any value other than 0, 1 or 2 shows "all
     * states".
     */
    private void updateStateFilterText() {
        if (stateFilter == 0) {
            binding.tvStateFilter.setText(R.string.inventory_now);
        } else if (stateFilter == 1) {
            binding.tvStateFilter.setText(R.string.inventory_pending);
        } else if (stateFilter == 2) {
            binding.tvStateFilter.setText(R.string.inventory_finish);
        } else {
            binding.tvStateFilter.setText(R.string.all_state);
        }
    }

    /**
     * setMergeMode passes isLoad false because it reloads on its own once the adapter is rebuilt.
     */
    private void applyStateFilter(int statusVO, String statusDesc, boolean isLoad) {
        stateFilter = statusVO;
        binding.tvStateFilter.setText(statusDesc);
        if (isLoad) {
            loadSheets(true);
        }
    }

    /**
     * Merge picks are cleared because ids from the previous warehouse would no longer match the
     * reloaded list.
     */
    private void applyWarehouseFilter(Warehouse selectedWarehouse) {
        binding.tvWarehouseFilter.setText(selectedWarehouse.warehouseName);
        warehouseId = selectedWarehouse.warehouseId;
        warehouseName = TextUtils.equals(getString(R.string.all_warehouse), selectedWarehouse.warehouseName) ? "" : selectedWarehouse.warehouseName;
        selectedSheetIds.clear();
        loadSheets(true);
    }

    /**
     * Copies the merge picks into a list in ascending id order; picking sheet 30 then sheet 12
     * yields [12, 30].
     */
    private List<Long> getSelectedSheetIds() {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < selectedSheetIds.size(); i++) {
            ids.add(selectedSheetIds.valueAt(i));
        }
        return ids;
    }

    private void showSearch(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(binding.cetSearch);
    }

    /**
     * Does nothing if search is already hidden; clearing the text first leaves the box empty the
     * next time it opens.
     */
    private void hideSearch(View view) {
        if (binding.llSearch.getVisibility() == View.VISIBLE) {
            binding.cetSearch.setText("");
            KeyboardUtils.hideSoftInput(binding.cetSearch);
            binding.llSearch.setVisibility(View.GONE);
        }
    }

    /**
     * The same button backs out of multiple choice, cancels merge mode, returns to the work order
     * screen on its second tab, or opens the drawer menu.
     */
    private void onMenuClick(View view) {
        if (isMultipleChoice) {
            requireActivity().onBackPressed();
        } else if (isMergeMode) {
            setMergeMode(false);
        } else {
            if (fromWorkOrder) {
                Intent intent = new Intent(requireContext(), WorkOrderActivity.class);
                intent.putExtra("current_tab", 1);
                startActivity(intent);
            } else {
                TaskDispatcher.getInstance().post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
            }
        }
    }

    /**
     * Multiple-choice mode hides add and merge and shows the selection bar here, because
     * updateViewVisibility skips this mode. EventBus registration pairs with the unregister in
     * onDestroyView.
     */
    @Override
    protected void initViews() {
        if (isMultipleChoice) {
            binding.ivMenu.setImageResource(R.mipmap.back);
            binding.ivAdd.setVisibility(View.GONE);
            binding.slMergeStockCount.setVisibility(View.GONE);
            binding.viewBottomLine.setVisibility(View.VISIBLE);
            binding.llMultipleChoice.setVisibility(View.VISIBLE);
        }
        binding.tvTitle.setText(isMultipleChoice ? R.string.order_related_hint : R.string.stock_count);
        adapter = new StockCountAdapter(
                getActivity(), sheets, selectedRelations, selectedSheetIds,
                orderId, isMultipleChoice, isMergeMode);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvOrder.setAdapter(adapter);
        updateViewVisibility();
        EventBus.getDefault().register(this);
    }

    /**
     * reset true replaces the list (refresh, or a filter change); false appends, as load-more
     * does. Visibility is recalculated because the empty-state prompt and the merge button depend
     * on whether the list is empty.
     */
    public void onSheetsLoaded(List<InventorySheet> newSheets, boolean reset) {
        if (reset) {
            sheets.clear();
        }
        sheets.addAll(newSheets);
        binding.llAddStockCountOrder.setVisibility(isMultipleChoice || isMergeMode ? View.GONE : sheets.isEmpty() ? View.VISIBLE : View.GONE);
        updateViewVisibility();
        adapter.notifyDataSetChanged();
    }

    /**
     * The item list is rebuilt on every show. The entry whose type equals stateFilter is marked
     * and its title copied to the label; if none matches, the first entry, "all states", is
     * marked.
     */
    public void showStateFilter() {
        List<StockCountSelectItem> stateItems = new ArrayList<>();
        StockCountSelectItem item = new StockCountSelectItem();
        item.setType(-1);
        item.setTitle(getString(R.string.all_state));
        stateItems.add(item);

        item = new StockCountSelectItem();
        item.setType(0);
        item.setTitle(getString(R.string.inventory_now));
        stateItems.add(item);

        item = new StockCountSelectItem();
        item.setType(1);
        item.setTitle(getString(R.string.inventory_pending));
        stateItems.add(item);

        item = new StockCountSelectItem();
        item.setType(2);
        item.setTitle(getString(R.string.inventory_finish));
        stateItems.add(item);

        statePopup = new SelectListPopup<>(getActivity(), stateItems);
        statePopup.setSelectListener(this::onStateSelected);
        boolean find = false;
        for (StockCountSelectItem stateTypeVo : stateItems) {
            stateTypeVo.setSelected(false);
            if (stateTypeVo.getType() == stateFilter) {
                find = true;
                stateTypeVo.setSelected(true);
                binding.tvStateFilter.setText(stateTypeVo.getTitle());
            }
        }
        if (!find) {
            stateItems.get(0).setSelected(true);
            binding.tvStateFilter.setText(stateItems.get(0).getTitle());
        }
        statePopup.show(getActivity(), binding.cbStateFilter);
    }

    /**
     * Returns early when the mode is unchanged, so a repeated call neither clears picks nor
     * rebuilds the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setMergeMode(boolean mergeMode) {
        if (mergeMode == isMergeMode) {
            return;
        }
        isMergeMode = mergeMode;
        if (isMergeMode) {
            // Entering merge mode pins the filter to pending and requests warehouses with the
            // popup flag off; leaving it drops the picks and restores the label for the current
            // filter.
            applyStateFilter(1, getString(R.string.inventory_pending), false);
            presenter.loadWarehouses(hostActivity, false);
        } else {
            selectedSheetIds.clear();
            updateStateFilterText();
        }
        updateViewVisibility();
        // A new adapter is needed because the mode is a constructor argument, and it has to be
        // given the click listener again.
        adapter = new StockCountAdapter(
                getActivity(), sheets, selectedRelations, selectedSheetIds,
                orderId, isMultipleChoice, isMergeMode);
        binding.rvOrder.setAdapter(adapter);
        bindAdapterListener();
        adapter.notifyDataSetChanged();
        loadSheets(true);
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators with no delay.
     */
    public void stopRefresh() {
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The work order flag is read on every resume, but the icon is only set outside merge and
     * multiple-choice modes, which use a back arrow of their own.
     */
    @Override
    public void onResume() {
        super.onResume();
        fromWorkOrder = requireActivity().getIntent().getBooleanExtra("from_work_order_product", false);
        if (!isMultipleChoice && !isMergeMode) {
            binding.ivMenu.setImageResource(fromWorkOrder ? R.mipmap.back : R.mipmap.ic_menu);
        }
    }

    @Override
    protected void beforeInitViews() {
        // Defaults to the current month; dateType 4 matches the picker's setSelectedType(4) so the
        // label and the request agree.
        long[] range = DateUtils.currentMonthRange();
        startDate = new Date(range[0]);
        endDate = new Date(range[1]);
        dateRanges = presenter.getDateTypes();
        // orderId and the preselected relations are read only in multiple-choice mode; a missing
        // order_id becomes 0.
        isMultipleChoice = requireActivity().getIntent().getBooleanExtra("multiple_choice", false);
        if (isMultipleChoice) {
            orderId = requireActivity().getIntent().getLongExtra("order_id", 0);
            List<StockInventorySheetRelationVO> subSheetList = (List<StockInventorySheetRelationVO>)
                    SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("subSheetList"));
            if (subSheetList != null && !subSheetList.isEmpty()) {
                for (StockInventorySheetRelationVO sub : subSheetList) {
                    selectedRelations.put(sub.stockInventorySheetId, sub);
                }
            }
        }
    }

    /**
     * The entry with id -1 is dropped in merge mode. If no warehouse has been chosen yet, the
     * first remaining one is applied at once, which reloads the list, and no popup is built.
     * Otherwise the entry matching warehouseId is marked, falling back to the first, and the popup
     * opens only when isShow is true.
     */
    public void onWarehousesLoaded(List<Warehouse> warehouses, boolean isShow) {
        hideKeyboard();
        if (warehouses != null && !warehouses.isEmpty()) {
            List<Warehouse> filterWarehouses = new ArrayList<>();
            for (Warehouse warehouse : warehouses) {
                if (isMergeMode && warehouse.warehouseId == -1) continue;
                filterWarehouses.add(warehouse);
            }
            if (filterWarehouses.isEmpty()) return;
            if (isMergeMode && warehouseId == -1) {
                applyWarehouseFilter(filterWarehouses.get(0));
                return;
            }
            warehousePopup = new SelectListPopup<>(getActivity(), filterWarehouses);
            warehousePopup.setSelectListener(this::onWarehouseSelected);
            boolean find = false;
            for (Warehouse w : filterWarehouses) {
                w.setSelected(false);
                if (w.warehouseId == warehouseId) {
                    find = true;
                    w.setSelected(true);
                    binding.tvWarehouseFilter.setText(w.warehouseName);
                }
            }
            if (!find) {
                Warehouse defaultWarehouse = filterWarehouses.get(0);
                defaultWarehouse.setSelected(true);
                binding.tvWarehouseFilter.setText(defaultWarehouse.warehouseName);
            }
            if (isShow) {
                warehousePopup.show(getActivity(), binding.cbWarehouseFilter);
            }
        }
    }

    /**
     * Listeners are bound only after initViews has built the adapter and views; autoRefresh then
     * starts the first load through the refresh listener.
     */
    @Override
    protected void afterInitViews() {
        binding.ivSearch.setOnClickListener(this::showSearch);
        binding.ivExitSearch.setOnClickListener(this::hideSearch);
        binding.ivMenu.setOnClickListener(this::onMenuClick);
        binding.ivAdd.setOnClickListener(this::onAddClick);
        binding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore);
        binding.llAddStockCountOrder.setOnClickListener(this::onAddOrderClick);
        binding.llMergeStockCount.setOnClickListener(this::onMergeClick);
        binding.cbTimeFilter.setOnClickListener(this::onTimeFilterClick);
        binding.cbWarehouseFilter.setOnClickListener(this::onWarehouseFilterClick);
        binding.cbStateFilter.setOnClickListener(this::onStateFilterClick);
        bindAdapterListener();
        binding.cetSearch.setNetDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each new search text is stored and the list reloads from the first page.
                CallbackUtils.ifNotNull(StockCountFragment.this, fragment -> {
                    searchKeyword = s.toString();
                    fragment.loadSheets(true);
                });
            }
        });
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.ptrLayout.autoRefresh();
    }

    private void onAddClick(View view) {
        openSheetDetail(null);
    }

    /**
     * Pull-to-refresh restarts from the first page; load-more appends to the current list.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadSheets(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadSheets(false);
    }

    private void onAddOrderClick(View view) {
        openSheetDetail(null);
    }

    private void onTimeFilterClick(View view) {
        showDateFilter();
    }

    /**
     * The popup flag is on, so the loaded warehouses are shown for picking.
     */
    private void onWarehouseFilterClick(View view) {
        presenter.loadWarehouses(hostActivity, true);
    }

    private void onSheetEdited(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadSheets(true);
        }
    }

    /**
     * A chosen state reloads at once, unlike the pinned state set when entering merge mode.
     */
    private void onStateSelected(int index, StockCountSelectItem item) {
        applyStateFilter(item.getType(), item.getTitle(), true);
    }

    private void onWarehouseSelected(int index, Warehouse warehouse) {
        applyWarehouseFilter(warehouse);
    }

    private void bindAdapterListener() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Sends every filter with the dates as epoch milliseconds; startDate and endDate are set in
     * beforeInitViews, so they are never null here.
     */
    private void loadSheets(boolean reset) {
        presenter.loadSheets(searchKeyword, warehouseId, warehouseName,
                stateFilter, dateType, startDate.getTime(), endDate.getTime(),
                reset);
    }

    @Override
    protected StockCountListPresenter createPresenter() {
        return stockCountPresenter;
    }

    /**
     * Re-evaluates visibility when a staff member logs in, so the permission-gated merge button
     * follows the new staff.
     */
    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        updateViewVisibility();
    }


    @Override
    protected FragmentStockCountBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStockCountBinding.inflate(inflater, container, false);
    }
}
