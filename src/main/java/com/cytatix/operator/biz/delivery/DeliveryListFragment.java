/*
 * Shows a paged, filterable list of delivery tasks and lets the user open one, or switch to a
 * multi-select mode to merge picking or batch-deliver the chosen tasks from a warehouse. Filters
 * (keyword, store, date range, range type, handlers) are read from the host activity's intent in
 * initViews and kept in fields, and every reload passes that same set to presenter.loadDeliveries.
 * The presenter answers through the public methods, such as setDeliveries, setStores,
 * setStatistics, openMergeActivity and showConfirmDialog. Selection lives in the adapter's
 * selected-id map, keyed and valued by dvyTaskId, and is mirrored into the count label and the
 * select-all checkbox. initContent must run before initData, since initData attaches listeners to
 * the adapter that initContent creates.
 */
package com.cytatix.operator.biz.delivery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.DrawerMenuFragment;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.SelectMergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.detail.MergeDeliveryTaskDetailActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.workOrder.WorkOrderActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentShipListBinding;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.LicenseState;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MergingMethodDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.history.SearchHistoryBinder;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import tip.TipPopup;
import tip.TipPopupBuilder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import scanner.ScanGate;
import scanner.ScanHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Serves as the view for DeliveryListPresenter, as its own scan-state listener, and as the click
 * handler for the views wired in initData.
 */
public class DeliveryListFragment
        extends Hilt_ScanMvpBindingFragment<FragmentShipListBinding, DeliveryListPresenter>
        implements ScanHost.ScanStateListener, View.OnClickListener {

    /**
     * Holds the loaded deliveries, the mode (1 is multi-select, anything else is single-tap), and
     * the map of selected task ids.
     */
    private DeliveryListAdapter adapter;

    private DateRangePicker datePicker;
    /**
     * Source of the staff config, the warehouse list and the money scale used below.
     */
    @Inject
    ManagerRegistry deliveryManager;
    private List<DateRangeItem> dateOptions;
    private String keyword;
    /**
     * -1 means no store came from the intent; setStores then marks the first store as selected
     * instead of a matching one.
     */
    private long storeId = -1;
    private long startTime;
    private long endTime;
    private boolean showPrice;
    /**
     * Starts true so the first load-more is allowed; after that, setDeliveries sets it from each
     * page result.
     */
    private boolean hasMore = true;
    @Inject
    DeliveryListPresenter deliveryListPresenter;
    /**
     * Compared with DateRangeItem.getType() to find the label to show; the intent default is 4.
     */
    private int rangeType;
    /**
     * openMergeActivity opens MergeDeliveryTaskDetailActivity when this is 0, and
     * MergeDeliveryTaskActivity otherwise.
     */
    private int mergeType = 0;
    /**
     * Warehouse used by the batch-delivery confirm; while it is null, CONFIRM shows a toast and
     * keeps the dialog open.
     */
    private Warehouse warehouse;
    private SelectListPopup<Store> storeDialog;
    /**
     * statAmount and statCount are filled by setStatistics and rendered by showStatistics.
     */
    private double statAmount;
    private double statCount;
    private UsingWarehouseTransferDialog warehouseDialog;
    /**
     * 批量选择配送员
     */
    private List<Staff> handlers = null;
    /**
     * isModuleFlag4Enabled() decides whether onTaskSelected shows the tip popup.
     */
    @Inject
    AppConfig tipChecker;
    /**
     * Set by showTipPopup and read when ll_tip is clicked, so the express-input screen gets the
     * task the popup was shown for.
     */
    private long selectedTaskId;
    private TipPopup tipPopup;
    private SearchHistoryBinder searchHistory;

    /**
     * Setting the checkbox to false fires onAllSelectChanged only when it was checked; that clears
     * the already-empty map and redraws a second time.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void clearSelection() {
        adapter.getSelectedIds().clear();
        adapter.notifyDataSetChanged();
        binding.tvSelectCount.setText("0");
        binding.cbAllSelect.setChecked(false);
    }

    /**
     * Asks whether to continue with taskIds after the presenter's warning message. Left restores
     * the earlier selection; right merges without asking again.
     */
    private void showSelectionDialog(List<Long> taskIds, List<Long> selectedIds, String message) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(message)
                .setConfirmText(getString(R.string.continue_operation))
                .create(getActivity());
        dialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogAdapter() {
            @Override
            public void onLeftClick(View view) {
                // Replaces the current selection with selectedIds; when selectedIds is null, the
                // selection stays empty.
                DeliveryListFragment.this.adapter.getSelectedIds().clear();
                if (selectedIds != null) {
                    for (Long id : selectedIds) {
                        DeliveryListFragment.this.adapter.getSelectedIds().put(id, id);
                    }
                }
                DeliveryListFragment.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onRightClick(View view) {
                // A null message makes openMergeActivity launch at once instead of reopening this
                // dialog, and true is sent as the forceMerge extra.
                DeliveryListFragment.this.openMergeActivity(taskIds, taskIds, null, true);
            }
        });
        dialog.show();
    }

    /**
     * Copies the map's values in index order. Each entry is stored as put(id, id), so the values
     * are the selected task ids themselves.
     */
    private List<Long> getSelectedIds() {
        List<Long> selectedIds = new ArrayList<>();
        for (int i = 0; i < adapter.getSelectedIds().size(); i++) {
            selectedIds.add(adapter.getSelectedIds().valueAt(i));
        }
        return selectedIds;
    }

    /**
     * CONFIRM needs a warehouse before it dismisses and submits. PRICE_TYPE opens the warehouse
     * chooser. Any other click type is ignored.
     */
    private void onTransferAction(List list, UsingWarehouseTransferDialog.ClickType clickType, long startTime, long endTime, String keyword) {
        switch (clickType) {
            case CONFIRM:
                if (warehouse == null) {
                    showToastMessage(getString(R.string.please_choose_delivery_warehouse));
                    return;
                }
                // Dismissed before submitting, so the dialog is gone while the presenter works on
                // the list.
                warehouseDialog.dismiss();
                presenter.submitDelivery(list, warehouse);
                break;
            case PRICE_TYPE:
                showWarehouseChooser();
                break;
        }
    }

    /**
     * With RESULT_OK inside SelectMergeDeliveryTaskActivity, the OK is passed on to that activity
     * and it closes. For any other result or host, the list reloads and the selection is cleared.
     */
    private void onMergeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && getActivity() instanceof SelectMergeDeliveryTaskActivity) {
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().onBackPressed();
        } else {
            presenter.scheduleReload();
            clearSelection();
        }
    }

    /**
     * Flips the bit with value 8 in voiceBroadcast and hands the new value to the presenter.
     * Example: 9 has the bit, so 9 & ~8 gives 1; 1 lacks it, so 1 | 8 gives 9. The icon is not
     * changed here; updateVoiceIcon reads the same bit.
     */
    private void toggleVoiceBroadcast(View view) {
        NoOpHelper.trackPageEnd("Set_More_BroadcastMod");
        if ((deliveryManager.getSaleManager().getStaffConfig().voiceBroadcast & 8) != 0) {
            presenter.loadStaffConfig(deliveryManager.getSaleManager().getStaffConfig().voiceBroadcast & ~8);
        } else {
            presenter.loadStaffConfig(deliveryManager.getSaleManager().getStaffConfig().voiceBroadcast | 8);
        }
    }

    /**
     * Reveals the search bar and focuses it with the soft keyboard before the license reminder
     * check.
     */
    private void onSearchClick(Object o) throws Exception {
        binding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(binding.etSearch);
        LicenseState.Companion.getInstance().showReminderIfNeeded();
    }

    /**
     * Rows whose item is null are ignored. The row's batch-delivery button delivers only that task
     * and treats source 2 as a cloud store. Any other tap either goes to the presenter for checks
     * (mode 0) or toggles the row's selection.
     */
    private void onItemClick(View view, int position) {
        Delivery delivery = adapter.getItem(position);
        if (delivery == null) {
            return;
        }
        if (view.getId() == R.id.ll_batch_delivery_order) {
            List<Long> deliveries = new ArrayList<>();
            deliveries.add(delivery.dvyTaskId);
            showWarehouseTransfer(deliveries, delivery.source == 2);
        } else {
            if (adapter.getMode() == 0) {
                presenter.verifyDeliveryTask(delivery);
            } else {
                // A null lookup means the id is not selected, so the tap adds it; otherwise the
                // tap removes it.
                if (adapter.getSelectedIds().get(delivery.dvyTaskId) == null) {
                    adapter.getSelectedIds().put(delivery.dvyTaskId, delivery.dvyTaskId);
                } else {
                    adapter.getSelectedIds().remove(delivery.dvyTaskId);
                }
                // Only this row is rebound. The label shows the new map size.
                adapter.notifyItemChanged(position);
                binding.tvSelectCount.setText(String.valueOf(adapter.getSelectedIds().size()));
            }
        }
        // Runs for every non-null row, whatever branch ran, and stores the current search text.
        saveSearchHistory();
    }

    /**
     * Always clears first, so unchecking deselects everything and checking re-adds every loaded
     * delivery. With no list, the box is unchecked, which re-enters this method with false and
     * redraws an empty selection.
     */
    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.getSelectedIds().clear();
        if (isChecked) {
            List<Delivery> deliveries = adapter.getDeliveries();
            if (deliveries == null) {
                binding.cbAllSelect.setChecked(false);
                return;
            }
            for (Delivery delivery : deliveries) {
                adapter.getSelectedIds().put(delivery.dvyTaskId, delivery.dvyTaskId);
            }
        }
        adapter.notifyDataSetChanged();
        binding.tvSelectCount.setText(String.valueOf(adapter.getSelectedIds().size()));
    }

    /**
     * Kept in fields because openMergeActivity reads mergeType and showPrice when it launches the
     * merge screen.
     */
    private void startMerging(List list, int mergeType, boolean showPrice) {
        this.mergeType = mergeType;
        this.showPrice = showPrice;
        presenter.checkMergeDelivery(list);
    }

    /**
     * Opens the work-order screen on tab index 1.
     */
    private void openWorkOrder(View view) {
        Intent intent = new Intent(requireContext(), WorkOrderActivity.class);
        intent.putExtra("current_tab", 1);
        startActivity(intent);
    }

    /**
     * Choosing a store restarts from the first page with the new storeId and the other filters
     * unchanged.
     */
    private void onStoreSelected(int index, Store item) {
        binding.tvStoreFilter.setText(item.storeName);
        storeId = item.storeId;
        presenter.loadDeliveries(true, keyword, storeId, startTime, endTime, rangeType, handlers);
    }

    /**
     * false asks the presenter for the next page. Once hasMore is false, the layout is told that
     * no data is left, so no request is made.
     */
    private void onLoadMore(RefreshLayout layout) {
        if (hasMore) {
            presenter.loadDeliveries(false, keyword, storeId, startTime, endTime, rangeType, handlers);
        } else {
            layout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Copies the range into the filter fields and reloads from the first page.
     */
    private void onDateSelected(DateRangeItem range) {
        endTime = range.getEndTime();
        startTime = range.getStartTime();
        rangeType = range.getType();
        showDateText(range);
        presenter.loadDeliveries(true, keyword, storeId, startTime, endTime, rangeType, handlers);
        // 记录上一次查询日期
        SpUtil.getDefaultPreferences().edit().putInt("default_date_type", range.getFormatMode()).apply();
    }

    /**
     * Only records the choice; it is used when the transfer dialog's CONFIRM arrives.
     */
    private void onWarehouseSelected(int index, Warehouse warehouse) {
        this.warehouse = warehouse;
        warehouseDialog.setWarehouseName(warehouse.warehouseName);
    }

    /**
     * Called from both initData and initContent; a second call sets the same listeners again.
     */
    private void initRefresh() {
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initViews() {
        // Filters come from the host activity's intent. The defaults are -1 for store, 0 for both
        // times and 4 for range type.
        keyword = requireActivity().getIntent().getStringExtra("Search");
        storeId = requireActivity().getIntent().getLongExtra("store_id", -1);
        startTime = requireActivity().getIntent().getLongExtra("start_time", 0);
        endTime = requireActivity().getIntent().getLongExtra("end_time", 0);
        rangeType = requireActivity().getIntent().getIntExtra("range_type", 4);
        warehouse = (Warehouse) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("warehouse"));
        // The handler list is passed unchanged into every loadDeliveries call.
        handlers = (List<Staff>) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("selectHandlerList"));

        // Must be loaded here, because initContent searches it and showDatePicker passes it to the
        // picker.
        dateOptions = presenter.getDateOptions();
    }

    @Override
    protected void initData() {
        // Every view listed here is routed to onClick below.
        bindClickListeners(this, binding.llMergeDelivery, binding.cbStoreFilter, binding.llAllSelect, binding.tvMergerPicking,
                binding.ivSearchBack, binding.tvBatchDeliveryOrder, binding.llTip, binding.llDate, binding.tvStatisticsText);

        binding.simpleTextActionBar.getTitleView().setOnClickListener(this::toggleVoiceBroadcast);
        binding.simpleTextActionBar.setRightOnClickListener(this::onSearchClick);

        adapter.setOnItemClickListener(this::onItemClick);

        binding.cbAllSelect.setOnCheckedChangeListener(this::onAllSelectChanged);

        binding.etSearch.setDelayTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change stores the keyword and reloads from the first page, so search
                // results follow the box.
                keyword = s.toString();
                presenter.loadDeliveries(true, keyword, storeId, startTime, endTime, rangeType, handlers);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initRefresh();
    }

    @Override
    protected void initContent() {
        updateVoiceIcon();
        // Fixed size and a 10dp divider drawable; the adapter is created here, before initData
        // attaches its item listener.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        adapter = new DeliveryListAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Looks for the date option whose type equals rangeType. For example, the default 4 shows
        // that option's label. With no match, the two raw intent times are shown as yyyy-MM-dd.
        com.annimon.stream.IntPair<DateRangeItem> select = com.annimon.stream.Stream.of(dateOptions)
                .findIndexed(this::matchRangeType).orElse(null);
        if (select != null) {
            showDateText(select.getSecond());
        } else {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(DateUtils.formatTime(startTime, "yyyy-MM-dd"));
            binding.tvDate2.setText(DateUtils.formatTime(endTime, "yyyy-MM-dd"));
        }
        initRefresh();
        // autoRefresh triggers the refresh listener set just above, which performs the first-page
        // load.
        binding.ptrLayout.autoRefresh();
        // false loads the stores without opening the store popup.
        presenter.loadStores(false);

        // A keyword passed through the intent is put in the search box with the cursor at its end.
        if (!TextUtils.isEmpty(keyword)) {
            binding.etSearch.setText(keyword);
            KeyboardUtils.moveCursorToEnd(binding.etSearch);
        }

        // Binds suggestions to the search box under the history key; saveSearchHistory appends to
        // it.
        searchHistory = SearchHistoryBinder.create(requireContext(), binding.etSearch, "local.history.search.delivery");
    }

    /**
     * A delay of 0 stops both the pull-to-refresh and the load-more animations at once.
     */
    public void finishRefresh() {
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    /**
     * The store filter appears only when there are more than two stores; with two or fewer, both
     * the filter and its divider are hidden.
     */
    public void setStores(List<Store> stores, boolean needShow) {
        hideKeyboard();
        binding.cbStoreFilter.setVisibility(stores.size() > 2 ? View.VISIBLE : View.GONE);
        binding.viewStoreLine.setVisibility(stores.size() > 2 ? View.VISIBLE : View.GONE);

        storeDialog = new SelectListPopup<>(getActivity(), stores);
        storeDialog.setSelectListener(this::onStoreSelected);
        // Marks the store that matches storeId and shows its name. If none matches, nothing is
        // marked and the label stays as it is. When storeId is -1, the list must not be empty,
        // because index 0 is read.
        if (storeId != -1) {
            for (Store store : stores) {
                if (store.storeId == storeId) {
                    store.setSelected(true);
                    binding.tvStoreFilter.setText(store.storeName);
                    break;
                }
            }
        } else {
            // Runs only when storeId is -1.
            stores.get(0).setSelected(true);
        }

        if (needShow) {
            // needShow is true when the user tapped the filter before any stores had loaded.
            storeDialog.show(getActivity(), binding.cbStoreFilter);
        }
    }

    /**
     * Returns early if the action bar is not bound. The bit with value 8 in voiceBroadcast picks
     * the on or off icon.
     */
    public void updateVoiceIcon() {
        if (binding.simpleTextActionBar == null) {
            return;
        }
        TextView title = binding.simpleTextActionBar.getTitleView();
        boolean isVoiceOn = (deliveryManager.getSaleManager().getStaffConfig().voiceBroadcast & 8) != 0;
        Drawable drawable = getResources().getDrawable(isVoiceOn ? R.mipmap.voice_on : R.mipmap.voice_off);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // natural size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Mode 1 shows the bottom action bar, changes the button to a cancel label, hides the host's
     * bottom bar, and pads the list by 125 px while rlBottom is visible. Any other mode reverses
     * each change.
     */
    public void setMergeMode(int mode) {
        if (mode == 1) {
            binding.ivMergeDelivery.setVisibility(View.GONE);
            binding.rlBottom.setVisibility(View.VISIBLE);
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.llMergeDelivery.setBackgroundResource(R.color.white);
            binding.tvMergeDelivery.setText(R.string.cancel);
            binding.tvMergeDelivery.setTextSize(15);
            binding.tvMergeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.kpBlue));
            if (getActivity() instanceof WarehouseActivity) {
                ((WarehouseActivity) getActivity()).setBottomVisibility(View.GONE);
            }
            binding.recyclerView.setPadding(0, 0, 0, 125);
        } else {
            binding.ivMergeDelivery.setVisibility(View.VISIBLE);
            binding.rlBottom.setVisibility(View.GONE);
            binding.lineBottom.setVisibility(View.GONE);
            binding.llMergeDelivery.setBackgroundResource(R.color.kpBlue);
            binding.tvMergeDelivery.setText(R.string.merge_picking);
            binding.tvMergeDelivery.setTextSize(10);
            binding.tvMergeDelivery.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
            if (getActivity() instanceof WarehouseActivity) {
                ((WarehouseActivity) getActivity()).setBottomVisibility(View.VISIBLE);
            }
            binding.recyclerView.setPadding(0, 0, 0, 0);
        }
        // Resets the count label and checkbox before the adapter switches mode.
        binding.tvSelectCount.setText("0");
        binding.cbAllSelect.setChecked(false);
        adapter.setMode(mode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:
                // Only acts while search is open: it clears the text, hides the keyboard, closes
                // the bar and brings the action bar's right button back.
                if (binding.llSearch.getVisibility() == View.VISIBLE) {
                    binding.etSearch.setText("");
                    KeyboardUtils.hideSoftInput(binding.etSearch);
                    binding.llSearch.setVisibility(View.GONE);
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_merge_delivery:
                // Toggles between mode 1 and mode 0.
                setMergeMode(adapter.getMode() == 1 ? 0 : 1);
                break;
            case R.id.cb_store_filter:
                // The popup exists only after setStores; until then, loadStores(true) fetches the
                // stores and shows the popup when they arrive.
                if (storeDialog == null) {
                    presenter.loadStores(true);
                } else {
                    storeDialog.show(getActivity(), binding.cbStoreFilter);
                }
                break;
            case R.id.ll_all_select:
                // Toggling the checkbox fires onAllSelectChanged, which rebuilds the selection.
                binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
                break;
            case R.id.tv_merger_picking:
                List selectedIds = getSelectedIds();
                if (selectedIds.isEmpty()) {
                    showToastRes(R.string.choose_order);
                    return;
                }
                // The id list is captured now, so selection changes made while the dialog is open
                // do not reach the merge.
                new MergingMethodDialog(activity, (mergeType, showPrice) -> {
                    startMerging(selectedIds, mergeType, showPrice);
                })
                        .show();
                break;
            case R.id.tv_batch_delivery_order:
                List<Long> ids = getSelectedIds();
                if (ids.isEmpty()) {
                    showToastRes(R.string.choose_order);
                    return;
                }
                // A batch from the selection is never treated as a cloud store, unlike the per-row
                // button.
                showWarehouseTransfer(ids, false);
                break;
            case R.id.ll_tip:
                // Uses the task id recorded by showTipPopup, then closes the popup.
                InputExpressActivity.startFromDelivery(getContext(), 2, selectedTaskId, false);
                tipPopup.dismiss();
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.tv_statistics_text:
                presenter.loadStatistics();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is created lazily, so it may still be null.
        if (tipPopup != null) {
            tipPopup.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When opened from a work-order product, the left button goes back to the work-order
        // screen; otherwise it opens the drawer menu. This is rechecked on each resume.
        if (requireActivity().getIntent().getBooleanExtra("from_work_order_product", false)) {
            binding.simpleTextActionBar.setLeftIcon(R.mipmap.back);
            binding.simpleTextActionBar.getLeftRelativeLayout().setOnClickListener(this::openWorkOrder);
        } else {
            binding.simpleTextActionBar.setLeftIcon(R.mipmap.ic_menu);
            binding.simpleTextActionBar.getLeftRelativeLayout().setOnClickListener(this::openDrawer);
        }
    }

    public void showMessageDialog(String message) {
        // With an empty message, a save-failure toast is shown instead. Otherwise the dialog can't
        // be dismissed by back or by an outside tap.
        if (!TextUtils.isEmpty(message)) {
            OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                    .setTitle(message)
                    .setButtonText(getString(R.string.sure))
                    .build(getActivity());
            oneButtonDialog.setCancelable(false);
            oneButtonDialog.setCanceledOnTouchOutside(false);
            oneButtonDialog.show();
        } else {
            showToastRes(R.string.save_failure);
        }
    }

    /**
     * In multi-select mode, this closes a SelectMergeDeliveryTaskActivity host or else clears the
     * selection. In single mode, the tip popup appears only when taskId is non-zero and the module
     * flag is on.
     */
    public void onTaskSelected(long taskId) {
        if (adapter.getMode() == 1) {
            if (getActivity() instanceof SelectMergeDeliveryTaskActivity) {
                requireActivity().onBackPressed();
            } else {
                clearSelection();
            }
        } else if (taskId != 0 && tipChecker.isModuleFlag4Enabled()) {
            showTipPopup(taskId);
        }
    }

    /**
     * An empty message launches the merge screen right away. Otherwise the user must confirm
     * first. selectedIds is used only to restore the selection if the user backs out; multiPurity
     * is sent as forceMerge.
     */
    public void openMergeActivity(List<Long> taskIds, List<Long> selectedIds, String message, boolean multiPurity) {
        if (TextUtils.isEmpty(message)) {
            Intent intent = new Intent(getActivity(), mergeType == 0
                    ? MergeDeliveryTaskDetailActivity.class : MergeDeliveryTaskActivity.class);
            intent.putExtra("forceMerge", multiPurity);
            intent.putExtra("showPrice", showPrice);
            intent.putExtra("selectTaskIds", SerializeUtils.serialize(taskIds));
            // The result comes back through onMergeResult.
            ActivityLauncher.forActivity(getActivity()).launch(intent, this::onMergeResult);
        } else {
            showSelectionDialog(taskIds, selectedIds, message);
        }
    }

    /**
     * Only the right button acts: it opens the operation screen for this delivery.
     */
    public void showConfirmDialog(String message, Delivery delivery) {
        TwoButtonDialog dialog = new TwoButtonDialog.TwoButtonDialogBuilder()
                .setTitle(message)
                .setConfirmText(getString(R.string.continue_operation))
                .create(getActivity());
        dialog.setButtonListener(new TwoButtonDialog.TwoButtonDialogListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                openOperation(delivery);
            }
        });
        dialog.show();
    }

    public void showOneButtonDialog(String message) {
        // Can only be closed with its button, which dismisses it.
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(message).build(getActivity());
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setClickListener(view -> dismissDialog(oneButtonDialog, view));
        oneButtonDialog.show();
    }

    public void openOperation(Delivery delivery) {
        Intent intent = new Intent(getActivity(), DeliveryOperationActivity.class);
        intent.putExtra("Delivery", SerializeUtils.serialize(delivery));
        startActivity(intent);
    }

    /**
     * Load-more is turned off once a page reports no more data. A null or empty list shows the
     * empty view.
     */
    public void setDeliveries(List<Delivery> deliveries, boolean hasMore) {
        this.hasMore = hasMore;
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishRefresh();

        adapter.setDeliveries(deliveries);
        binding.llEmpty.setVisibility(deliveries != null && !deliveries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the figures that showStatistics formats, then shows or hides them.
     */
    public void setStatistics(double totalAmount, double totalProfit, boolean show) {
        statCount = totalAmount;
        statAmount = totalProfit;
        showStatistics(show);
    }

    /**
     * Anchored to the merge button and shown for 3000 ms.
     */
    private void initTipPopup() {
        tipPopup = new TipPopupBuilder(binding.llTip)
                .setDuration(3000L).setAnchor(binding.llMergeDelivery).build();
    }

    private static void dismissDialog(OneButtonDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Predicate for findIndexed; the position is ignored and only the type is compared.
     */
    private boolean matchRangeType(int position, DateRangeItem item) {
        return item.getType() == rangeType;
    }

    /**
     * Posts the open-drawer event tagged with the host activity's class.
     */
    private void openDrawer(View view) {
        TaskDispatcher.getInstance()
                .post(new DrawerMenuFragment.OpenDrawerEvent(requireActivity().getClass(), true));
    }

    /**
     * Pull-to-refresh always reloads from the first page with the current filters.
     */
    private void onRefresh(RefreshLayout layout) {
        presenter.loadDeliveries(true, keyword, storeId, startTime, endTime, rangeType, handlers);
    }

    /**
     * Creates the popup on first use and records the task id before showing it.
     */
    private void showTipPopup(Long taskId) {
        if (tipPopup == null) {
            initTipPopup();
        }
        selectedTaskId = taskId;
        tipPopup.show();
    }

    /**
     * Built once and cached, so rangeType, dateOptions and the saved tab index are read only on
     * the first call. ivDate stays selected while the picker is open and is reset on dismiss.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            DateRangePicker.Builder builder = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(rangeType)
                    .setItems(dateOptions)
                    .addOneYearLimit()
                    .setTabIndex(SpUtil.getDefaultPreferences().getInt("default_date_type", 0))
                    .setWithTabs(true)
                    .setStyle(2);
            // With that permission, the earliest date is 0; otherwise it is the start of the
            // one-year-back range.
            long minTime = AuthorityUtils.hasOrderExtendPermission(16384L) ? 0 : DateUtils.yearsAgoRange(1)[0];
            datePicker = builder.setMinTime(minTime)
                    .setOnSelectListener(this::onDateSelected)
                    .setOnDismissListener(this::resetDateSelection)
                    .build();
        }
        binding.ivDate.setSelected(true);
        datePicker.show(activity, binding.cbStoreFilter);
    }

    private void resetDateSelection() {
        binding.ivDate.setSelected(false);
    }

    /**
     * Custom ranges show separate start and end dates; preset ranges show their single label.
     */
    private void showDateText(DateRangeItem range) {
        if (range.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(range.getStartTimeString());
            binding.tvDate2.setText(range.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(range.getLabel());
        }
    }

    /**
     * statCount is formatted with no decimals, and statAmount with the money scale.
     */
    private void showStatistics(boolean show) {
        // When hidden, the tap-to-load text replaces the summary, and tapping it calls
        // loadStatistics.
        if (!show) {
            binding.tvDesc.setVisibility(View.GONE);
            binding.tvStatisticsText.setVisibility(View.VISIBLE);
        } else {
            binding.tvDesc.setVisibility(View.VISIBLE);
            binding.tvStatisticsText.setVisibility(View.GONE);
            // statCount is formatted with zero decimals; statAmount uses the money scale from the
            // sale manager.
            String desc = String.format(getString(R.string.delivery_count_title), MoneyFormatter.format(statCount, 0), MoneyFormatter.format(statAmount, deliveryManager.getSaleManager().getMoneyScale()));
            binding.tvDesc.setText(desc);
        }
    }

    private void showWarehouseChooser() {
        List<Warehouse> warehouses = deliveryManager.getSaleManager().getWarehouses(true);
        // With one warehouse or none, no chooser is shown.
        if (warehouses.size() <= 1) {
            return;
        }
        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(activity, warehouses,
                getString(R.string.choose_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectListener(this::onWarehouseSelected);
        dialog.show();
    }

    /**
     * Builds a new dialog each time and picks the starting warehouse. If the online flag is not
     * set, the default warehouse is used and locked. Otherwise, a single warehouse is used
     * directly, and with several or none nothing is preselected. A cloud-store delivery then takes
     * the warehouse from selectCloudStoreWarehouse when that returns one.
     */
    private void showWarehouseTransfer(List<Long> orders, boolean isCloudStore) {
        warehouseDialog = new UsingWarehouseTransferDialog(activity);
        if (!deliveryManager.getSaleManager().isOnlineFlagSet()) {
            warehouse = deliveryManager.getSaleManager().getDefaultWarehouse();
            warehouseDialog.setWarehouseLocked(true);
            warehouseDialog.setWarehouseName(warehouse.warehouseName);
            warehouseDialog.setWarehouseSelectable(true);
        } else {
            if (deliveryManager.getSaleManager().getWarehouses(true).size() == 1) {
                warehouse = deliveryManager.getSaleManager().getWarehouses(true).get(0);
                warehouseDialog.setWarehouseName(warehouse.warehouseName);
                warehouseDialog.setWarehouseSelectable(true);
            } else {
                warehouse = null;
                warehouseDialog.setWarehouseSelectable(false);
                warehouseDialog.setWarehouseName(null);
            }
        }

        if (isCloudStore) {
            Warehouse storeWarehouse = CorpSettingUtils.selectCloudStoreWarehouse(null, deliveryManager.getSaleManager().getWarehouses(true));
            if (storeWarehouse != null) {
                warehouse = storeWarehouse;
                warehouseDialog.setWarehouseName(storeWarehouse.warehouseName);
            }
        }

        warehouseDialog.setTexts(getString(R.string.sure_delivery), "", getString(R.string.please_choose_delivery_warehouse));
        // The dialog's extra arguments are passed along unchanged; the orders captured here are
        // what CONFIRM submits.
        warehouseDialog.setOnClickTypeListener((clickType, startTime, endTime, keyword) -> {
            onTransferAction(orders, clickType, startTime, endTime, keyword);
        });
        warehouseDialog.show();
    }

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory() {
        // requireNonNull throws if the box returns null text.
        searchHistory.addHistory(Objects.requireNonNull(binding.etSearch.getText()).toString());
    }

    @Override
    public boolean isScanEnabled() {
        // Scanning is allowed exactly when ScanGate permits it for this fragment.
        if (!ScanGate.canScan(this)) {
            return false;
        }

        return true;
    }

    @Override
    public void onScanResult(String result) {
    }

    @Override
    protected FragmentShipListBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentShipListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected DeliveryListPresenter createPresenter() {
        // Hands the base class the injected presenter instead of constructing a new one.
        return deliveryListPresenter;
    }

    @Override
    public ScanHost.ScanStateListener createScanCallback() {
        // The fragment itself receives scan-state callbacks.
        return this;
    }
}
