/*
 * Shows a pull-to-refresh, paged list of finance flows grouped under day headers, with income,
 * expense and difference totals in a list header. The date popup, the type popup and the
 * right-side filter dialog each write into one shared FundPageRequest and then call
 * presenter.loadFlows(true, request). The presenter answers through the AllFlowView callbacks:
 * showFlowList, showAmountTotals, showCustomFlowTypes, showPayTypes, showStaffList and
 * showLoadFailed. beforeInitViews must build the lists and the request before initViews binds the
 * adapter and starts loading. The fragment registers on EventBus in initViews and unregisters in
 * onDestroyView, so it can react when the staff login changes.
 */
package com.cytatix.operator.biz.more.fund.allflow;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.fund.FundActivity.SearchFilter;
import com.cytatix.operator.biz.more.fund.FundFlowPage;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentAllFlowBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.popwindow.FundChoosePopupWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.callback.TaskDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import selection.SelectableItem;

public class AllFlowFragment extends AllFlowBaseFragment<FragmentAllFlowBinding, AllFlowPresenter>
        implements AllFlowView, FundFlowPage, View.OnClickListener {

    /**
     * The single query object for every load: paging cursor, date range, keyword, type and filter
     * fields all live here and persist across reloads.
     */
    private FundPageRequest request;
    /**
     * Options for the two columns of the type popup; index 0 of each list is always the "all"
     * entry with flowType 0.
     */
    private List<CustomFlowType> leftTypes;
    /**
     * Confirmed choices from the type popup, compared with the options by flowType only.
     */
    private List<CustomFlowType> selectedTypesLeft;
    private List<CustomFlowType> rightTypes;
    private List<CustomFlowType> selectedTypesRight;
    private List<DateRangeItem> dateRanges;
    private DateRangePicker datePopup;
    private FundChoosePopupWindow typePopup;
    private List<FilterItem> filterItems;
    private List<Staff> staffs;
    private List<PayType> payTypes;
    private List<FinanceFlow> flows;
    private AllFlowAdapter adapter;
    private FilterRightDialog filterDialog;
    private List<Store> stores;
    /**
     * Set by each showFlowList and read by onLoadMore to decide whether another page is requested.
     */
    private boolean hasMore = false;
    private TextView incomeText;
    private TextView expenseText;
    private TextView diffText;
    /**
     * Record count from the last showAmountTotals, returned by getSelectedCount; it is 0 until the
     * first totals arrive.
     */
    private int count;
    /**
     * Whether the staff filter and followIds may be used; set in beforeInitViews and updated by
     * onStaffUpdate.
     */
    private boolean hasStaffPermission = true;

    @Inject
    CorporationManager storeManager;
    @Inject
    AllFlowPresenterImpl allFlowPresenter;
    @Inject
    @Named("le_pay")
    Provider<PayType> payTypeProvider;

    /**
     * Serializes the SearchFilter into the arguments under "fund_params"; beforeInitViews reads
     * back only its keyword.
     */
    public static AllFlowFragment newInstance(SearchFilter searchFilter) {
        AllFlowFragment fragment = new AllFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("fund_params", SerializeUtils.serialize(searchFilter));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentAllFlowBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return FragmentAllFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void beforeInitViews() {
        selectedTypesLeft = new ArrayList<>();
        selectedTypesRight = new ArrayList<>();
        stores = new ArrayList<>();
        // Stores are only offered when departments are enabled; buildFilterItems skips the store
        // item when this list stays empty.
        if (storeManager.isDepartmentEnabled()) {
            stores.addAll(storeManager.getStores());
        }

        flows = new ArrayList<>();
        payTypes = new ArrayList<>();
        leftTypes = new ArrayList<>();
        // The special flowTypes -1, -2 and 5 are mapped to bizTypes in onTypeConfirmed, while 0
        // means "all"; the "all" entry on each side starts out as the only selection.
        leftTypes.add(new CustomFlowType(0, getString(R.string.all)));
        leftTypes.add(new CustomFlowType(-1, getString(R.string.sale_create_order)));
        selectedTypesLeft.add(leftTypes.get(0));
        rightTypes = new ArrayList<>();
        rightTypes.add(new CustomFlowType(0, getString(R.string.all)));
        rightTypes.add(new CustomFlowType(-2, getString(R.string.supplier_buy)));
        rightTypes.add(new CustomFlowType(5, getString(R.string.share_benefit)));
        selectedTypesRight.add(rightTypes.get(0));
        // Uses the presenter, so it must already be created when this runs.
        dateRanges = presenter.getDateRanges();
        request = DataManager.getInstance().createFundPageRequest();
        // Range type 2 matches setSelectedType(2) in showDatePicker, so the request and the
        // popup's initial choice agree.
        request.rangeType = 2;
        if (getArguments() != null) {
            SearchFilter filter = (SearchFilter) SerializeUtils.deserialize(getArguments().getByteArray("fund_params"));
            request.searchText = filter.keyword;
        }
        // The same permission check is repeated in onStaffUpdate; resetFollowId receives the
        // result so followIds matches what this staff may see.
        hasStaffPermission = PermissionUtils.isOrderAllowed(524288L);
        request.resetFollowId(hasStaffPermission);
    }

    @Override
    public void initViews() {
        PermissionUtils.applyVisibility(3, 131072L, mBinding.ivAddFund);
        adapter = new AllFlowAdapter(flows);
        mBinding.rvRecord.setLayoutManager(new LinearLayoutManager(hostActivity));
        mBinding.rvRecord.setHasFixedSize(true);
        mBinding.rvRecord.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvRecord.setAdapter(adapter);
        // Header with the three totals that showAmountTotals fills; it stays above the flow rows
        // in the adapter.
        View headView = getLayoutInflater().inflate(R.layout.layout_of_fund_head, null);
        incomeText = headView.findViewById(R.id.tv_income_money);
        expenseText = headView.findViewById(R.id.tv_expense_money);
        diffText = headView.findViewById(R.id.tv_diff_money);
        adapter.addHeaderView(headView);
        // Both loads complete asynchronously: flow types come back through showCustomFlowTypes,
        // and the first page through showFlowList and showAmountTotals.
        presenter.loadFlowTypes();
        presenter.loadFlows(true, request);

        // Paired with the unregister in onDestroyView, so only the live view receives
        // StaffLoggedInEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void afterInitViews() {
        // All four views are routed to onClick, which dispatches by view id.
        setClickListeners(this, mBinding.ivAddFund, mBinding.llDate, mBinding.llMoreType, mBinding.llType);
        adapter.setOnItemClickListener(this::openFlowDetail);

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Loads the next page while more data remains
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadFlows(false, request);
                } else {
                    // Without more data the load-more indicator is closed at once instead of
                    // waiting for a response that never comes.
                    refreshLayout.finishLoadMore();
                }
            }

            // Reloads from the first page
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFlows(true, request);
            }
        });
    }

    private void showFilterDialog() {
        // The dialog and its base filter items are built once; later opens reuse them.
        if (filterDialog == null) {
            buildFilterItems();
            filterDialog = new FilterRightDialog(KpActivityManager.getInstance().getTopActivity());
            filterDialog.setConfirmListener(this::onFilterConfirmed);
            filterDialog.setOnDismissListener(AllFlowFragment::onFilterDismiss);
        }
        // Pay types and staff are fetched on first open; their results are appended to filterItems
        // and pushed into the dialog by showPayTypes and showStaffList.
        if (payTypes == null || payTypes.isEmpty()) {
            presenter.loadPayTypes();
        }
        if (hasStaffPermission && (staffs == null || staffs.isEmpty())) {
            presenter.loadStaffs();
        }
        // The dialog gets the result of SerializeUtils.deepCopy, not filterItems itself; only a
        // confirmed list replaces filterItems in onFilterConfirmed.
        filterDialog.setItems(SerializeUtils.deepCopy(filterItems));
        filterDialog.show();
    }

    private void showTypeFilter() {
        // Resets each option's isSelect from the confirmed selections, so choices made in a popup
        // that was closed without confirming do not reappear. Example: with selectedTypesLeft
        // holding only flowType 0, only the left "all" entry is flagged.
        for (int i = 0; i < leftTypes.size(); i++) {
            leftTypes.get(i).isSelect = false;
            for (int j = 0; j < selectedTypesLeft.size(); j++) {
                if (leftTypes.get(i).flowType == selectedTypesLeft.get(j).flowType) {
                    leftTypes.get(i).isSelect = true;
                    break;
                }
            }
        }
        for (int i = 0; i < rightTypes.size(); i++) {
            rightTypes.get(i).isSelect = false;
            for (int j = 0; j < selectedTypesRight.size(); j++) {
                if (rightTypes.get(i).flowType == selectedTypesRight.get(j).flowType) {
                    rightTypes.get(i).isSelect = true;
                    break;
                }
            }
        }
        if (typePopup == null) {
            // Created once; later opens pass the lists again through setData because
            // showCustomFlowTypes may have refilled them.
            typePopup = new FundChoosePopupWindow(hostActivity, leftTypes, rightTypes);
            typePopup.setListener(this::onTypeConfirmed);
            typePopup.setDismissListener(this::onTypePopupDismiss);
        } else {
            typePopup.setData(leftTypes, rightTypes);
        }
        typePopup.show(hostActivity, mBinding.llFilter);
        mBinding.ivType.setSelected(true);
    }

    private void buildFilterItems() {
        filterItems = new ArrayList<>();
        if (stores != null && !stores.isEmpty()) {
            // Item id 21 is the store filter, read back by that id in onFilterConfirmed.
            FilterItem storeItem = FilterItem.FilterItemBuilder.create(21)
                    .title(getString(R.string.store))
                    .children(stores)
                    .build();
            filterItems.add(storeItem);
        }

        List<CommonListSelect> commonListSelects = new ArrayList<>();
        CommonListSelect confirmReceipt = new CommonListSelect(1,
                getString(R.string.return_status_confirm));
        CommonListSelect unconfirm = new CommonListSelect(2,
                getString(R.string.unconfirmed));
        commonListSelects.add(confirmReceipt);
        commonListSelects.add(unconfirm);

        // Item id 32 is always present; onFilterConfirmed maps its child types 1 and 2 to
        // confirmStatus 1 and 0.
        FilterItem confirmStatusItem = FilterItem.FilterItemBuilder.create(32)
                .title(getString(R.string.confirm_receipt_status))
                .children(commonListSelects)
                .build();
        filterItems.add(confirmStatusItem);
    }

    @Override
    public void showFlowList(List<FinanceFlow> flows, boolean hasMore, boolean reload) {
        this.hasMore = hasMore;
        if (!flows.isEmpty()) {
            // Builds the paging cursor from the end of the list: maxTime is the last flow's
            // payTime, and excludeIds collects every trailing flow with that same payTime.
            // Example: payTimes [900, 500, 500] with ids a, b, c give maxTime 500 and excludeIds
            // [c, b].
            request.maxTime = flows.get(flows.size() - 1).payTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(flows.get(flows.size() - 1).financeId);
            if (flows.size() > 1) {
                for (int i = flows.size() - 2; i >= 0; i--) {
                    if (flows.get(i).payTime == request.maxTime) {
                        request.excludeIds.add(flows.get(i).financeId);
                    } else {
                        break;
                    }
                }
            }
        }
        // this.flows is rebuilt entirely from the given list, so the caller passes everything to
        // display, not only the new page.
        this.flows.clear();
        for (FinanceFlow financeFlow : flows) {
            // A date row (itemType 0) is inserted whenever the payTime falls on a different day
            // from the last added entry. Example: flows at day 1 10:00, day 1 09:00 and day 2
            // 18:00 become [date d1, f1, f2, date d2, f3].
            if (this.flows.isEmpty()
                    || !DateUtils.isSameDayMillis(this.flows.get(this.flows.size() - 1).payTime, financeFlow.payTime)) {
                // 添加日期 Item
                FinanceFlow timeItem = new FinanceFlow();
                timeItem.createTime = financeFlow.createTime;
                timeItem.payTime = financeFlow.payTime;
                timeItem.itemType = 0;
                this.flows.add(timeItem);
                financeFlow.itemType = 1;
                this.flows.add(financeFlow);
            } else {
                financeFlow.itemType = 1;
                this.flows.add(financeFlow);
            }
        }
        // Load-more is disabled on the last page, so onLoadMore is not triggered again until a
        // reload reports more.
        mBinding.refreshLayout.setEnableLoadMore(hasMore);
        adapter.notifyDataSetChanged();
        // Also used after success, because it stops both the refresh and load-more indicators and
        // switches between the empty view and the list.
        showLoadFailed();
    }

    @Override
    public void showStaffList(List<Staff> staffs) {
        this.staffs = staffs;
        if (!this.staffs.isEmpty()) {
            // Item id 18 is the staff filter; onStaffUpdate removes it by that id when permission
            // is lost.
            FilterItem staffItem = FilterItem.FilterItemBuilder.create(18)
                    .title(getString(R.string.handler_person))
                    .expanded(true)
                    .children(this.staffs)
                    .build();
            filterItems.add(staffItem);
        }
        if (filterDialog != null) {
            filterDialog.setItems(filterItems);
        }
    }

    @Override
    public void showPayTypes(List<PayType> payTypes) {
        this.payTypes.clear();
        this.payTypes.addAll(payTypes);
        if (!this.payTypes.isEmpty()) {
            // The entry from the "le_pay" provider is put first, and the "more" filter button is
            // revealed, only when the server returned at least one pay type.
            this.payTypes.add(0, payTypeProvider.get());
            if (mBinding.llMoreType.getVisibility() == View.GONE) {
                mBinding.llMoreType.setVisibility(View.VISIBLE);
            }
        }
        if (!this.payTypes.isEmpty()) {
            FilterItem billItem = FilterItem.FilterItemBuilder.create(22)
                    .title(getString(R.string.renew_pay_way))
                    .children(this.payTypes)
                    .build();
            filterItems.add(billItem);
        }
        if (filterDialog != null) {
            filterDialog.setItems(filterItems);
        }
    }

    @Override
    public void showCustomFlowTypes(List<CustomFlowType> customFlowTypes) {
        // The fixed entries are rebuilt first so the special flowTypes keep their places and index
        // 0 stays "all". Server types with type 1 join the left column and all others join the
        // right. The selected lists may still hold the old objects, which still works because
        // matching is by flowType.
        leftTypes.clear();
        leftTypes.add(new CustomFlowType(0, getString(R.string.all)));
        leftTypes.add(new CustomFlowType(-1, getString(R.string.sale_create_order)));
        rightTypes.clear();
        rightTypes.add(new CustomFlowType(0, getString(R.string.all)));
        rightTypes.add(new CustomFlowType(-2, getString(R.string.supplier_buy)));
        rightTypes.add(new CustomFlowType(5, getString(R.string.share_benefit)));
        for (CustomFlowType item : customFlowTypes) {
            if (item.type == 1) {
                leftTypes.add(item);
            } else {
                rightTypes.add(item);
            }
        }
    }

    @Override
    public void showAmountTotals(int count, Double totalIncome, Double totalExpense) {
        this.count = count;
        incomeText.setText(MoneyFormatter.format(totalIncome, 2));
        // Expense is shown negated and the difference is income plus expense. Example: totalIncome
        // 100.0 and totalExpense -40.0 show as 100, 40 and 60.
        expenseText.setText(MoneyFormatter.format(totalExpense * -1, 2));
        diffText.setText(MoneyFormatter.format(totalIncome + totalExpense, 2));
    }

    @Override
    public void showLoadFailed() {
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        // The empty view depends on the display list, date rows included, so it shows only when
        // nothing was loaded.
        mBinding.tvNoData.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.rvRecord.setVisibility(flows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void openFlowDetail(BaseQuickAdapter adapter, View view, int position) {
        FinanceFlow flow = flows.get(position);
        // Date rows have no financeId and do not open a detail page.
        if (flow.itemType == 0) {
            return;
        }
        Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
        intent.putExtra("finance_id", flow.financeId);
        // The detail result comes back to onFlowDetailResult.
        ActivityLauncher.forFragmentActivity(hostActivity)
                .launch(intent, this::onFlowDetailResult);
    }

    private void onDateRangeSelected(DateRangeItem dateRangeItem) {
        // The new range replaces the old one in the shared request, and the list reloads from the
        // first page before the label updates.
        request.startTime = dateRangeItem.getStartTime();
        request.endTime = dateRangeItem.getEndTime();
        request.rangeType = dateRangeItem.getType();
        presenter.loadFlows(true, request);

        // A custom range shows its start and end dates separately; a preset range shows its label.
        if (dateRangeItem.isCustom()) {
            mBinding.tvDate.setVisibility(View.GONE);
            mBinding.llTwoDate.setVisibility(View.VISIBLE);
            mBinding.tvDate1.setText(dateRangeItem.getStartTimeString());
            mBinding.tvDate2.setText(dateRangeItem.getEndTimeString());
        } else {
            mBinding.tvDate.setVisibility(View.VISIBLE);
            mBinding.llTwoDate.setVisibility(View.GONE);
            mBinding.tvDate.setText(dateRangeItem.getLabel());
        }
    }

    private void onFilterConfirmed(List<FilterItem> items) {
        // The confirmed list becomes the new base, so the next dialog open starts from these
        // selections.
        filterItems = items;

        Long payTypeId = null, storeId = null;
        List<Long> staffIds = null;
        for (FilterItem item : items) {
            boolean allStaffs = true;
            // Children are read through SelectableItem and cast by item id: 21 to Store, 22 to
            // PayType and 18 to Staff.
            List<SelectableItem> children = (List<SelectableItem>) item.getChildren();
            switch (item.getLayoutId()) {
                case 21:
                    if (!children.isEmpty()) {
                        // For store and pay type only the first selected child counts.
                        for (SelectableItem child : children) {
                            if (child.getSelected()) {
                                Store store = (Store) child;
                                storeId = store.storeId;
                                break;
                            }
                        }
                    }
                    break;
                case 22:
                    if (!children.isEmpty()) {
                        for (SelectableItem child : children) {
                            if (child.getSelected()) {
                                PayType payType = (PayType) child;
                                payTypeId = payType.payTypeId;
                                break;
                            }
                        }
                    }
                    break;
                case 18:
                    if (!children.isEmpty()) {
                        for (SelectableItem child : children) {
                            if (child.getSelected()) {
                                Staff staff = (Staff) child;
                                if (staffIds == null) {
                                    staffIds = new ArrayList<>();
                                }
                                staffIds.add(staff.staffId);
                            } else {
                                // Staff ids are collected from every selected child. If every
                                // staff is selected, or the list is empty, allStaffs stays true
                                // and staffIds is cleared, so no staff restriction is sent.
                                // Example: with 3 staff and 2 selected, 2 ids are sent; with all 3
                                // selected, none.
                                allStaffs = false;
                            }
                        }
                    }
                    if (allStaffs) {
                        staffIds = null;
                    }
                    break;
                case 32:
                    // Cleared first so that no selection means no status filter; if both children
                    // are selected, the later one (type 2, status 0) wins.
                    request.confirmStatus = null;
                    for (CommonListSelect commonListSelect : (List<CommonListSelect>) item.getChildren()) {
                        if (commonListSelect.getSelected()) {
                            switch (commonListSelect.getType()) {
                                case 1:
                                    request.confirmStatus = 1;
                                    break;
                                case 2:
                                    request.confirmStatus = 0;
                                    break;
                            }
                        }
                    }
                    break;
            }
        }
        // The "more" button is highlighted only when store, pay type or staff is set;
        // confirmStatus alone does not highlight it.
        if (payTypeId == null && storeId == null && staffIds == null) {
            mBinding.tvMoreType.setSelected(false);
            mBinding.ivMoreType.setSelected(false);
        } else {
            mBinding.tvMoreType.setSelected(true);
            mBinding.ivMoreType.setSelected(true);
        }
        request.payTypeId = payTypeId;
        request.storeId = storeId;
        // Without permission followIds keeps the value set by resetFollowId.
        if (hasStaffPermission) {
            request.followIds = staffIds;
        }
        presenter.loadFlows(true, request);
    }

    private void onTypeConfirmed(List<CustomFlowType> lefts, List<CustomFlowType> rights) {
        selectedTypesLeft.clear();
        selectedTypesLeft.addAll(lefts);
        selectedTypesRight.clear();
        selectedTypesRight.addAll(rights);
        // No selection at all, or only "all" on both sides, clears both type lists so the request
        // carries no type restriction, and the button returns to its plain look.
        if ((selectedTypesLeft.isEmpty() && selectedTypesRight.isEmpty())
                || (selectedTypesLeft.size() == 1 && selectedTypesLeft.get(0).flowType == 0 && selectedTypesRight.size() == 1
                && selectedTypesRight.get(0).flowType == 0)) {
            mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.selector_small_drop_or_up));
            mBinding.tvType.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            request.bizTypes = null;
            request.customFlowTypes = null;
        } else {
            mBinding.ivType.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.selector_small_drop_or_up_orange));
            mBinding.tvType.setTextColor(ContextCompat.getColor(hostActivity, R.color.kpOrange));
            request.bizTypes = new ArrayList<>();
            request.customFlowTypes = new ArrayList<>();
            if (!selectedTypesLeft.isEmpty()) {
                // "All" on one side expands to every option on that side after index 0. -1 adds
                // bizTypes 1 and 2, -2 adds 3 and 4, 5 adds 5, and any other flowType goes to
                // customFlowTypes. Example: left "all" and right only -2 give bizTypes [1, 2, 3,
                // 4] plus the left column's custom types. A side with no selection adds nothing.
                if (selectedTypesLeft.size() == 1 && selectedTypesLeft.get(0).flowType == 0) {
                    for (int i = 1; i < leftTypes.size(); i++) {
                        int flowType = leftTypes.get(i).flowType;
                        if (flowType == -1) {
                            request.bizTypes.add(1);
                            request.bizTypes.add(2);
                        } else {
                            request.customFlowTypes.add(flowType);
                        }
                    }
                } else {
                    for (CustomFlowType item : selectedTypesLeft) {
                        int flowType = item.flowType;
                        if (flowType == -1) {
                            request.bizTypes.add(1);
                            request.bizTypes.add(2);
                        } else {
                            request.customFlowTypes.add(flowType);
                        }
                    }
                }
            }
            if (!selectedTypesRight.isEmpty()) {
                if (selectedTypesRight.size() == 1 && selectedTypesRight.get(0).flowType == 0) {
                    for (int i = 1; i < rightTypes.size(); i++) {
                        int flowType = rightTypes.get(i).flowType;
                        if (flowType == -2) {
                            request.bizTypes.add(3);
                            request.bizTypes.add(4);
                        } else if (flowType == 5) {
                            request.bizTypes.add(5);
                        } else {
                            request.customFlowTypes.add(flowType);
                        }
                    }
                } else {
                    for (CustomFlowType item : selectedTypesRight) {
                        int flowType = item.flowType;
                        if (flowType == -2) {
                            request.bizTypes.add(3);
                            request.bizTypes.add(4);
                        } else if (flowType == 5) {
                            request.bizTypes.add(5);
                        } else {
                            request.customFlowTypes.add(flowType);
                        }
                    }

                }
            }
        }
        presenter.loadFlows(true, request);
    }

    private void reloadData() {
        presenter.loadFlows(true, request);
    }

    private void onDatePopupDismiss() {
        mBinding.ivDate.setSelected(false);
    }

    private void onTypePopupDismiss() {
        mBinding.ivType.setSelected(false);
    }

    private void onFlowDetailResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The reload runs one second later on the main thread; the returned handle goes to
            // addDisposable.
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(this::reloadData, 1000L));
        }
    }

    private void onAddFlowResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadFlows(true, request);
        }
    }

    private static void onFilterDismiss(DialogInterface dialog) {
    }

    /**
     * Returns the live request, not a copy, so changes made by a caller affect the next load.
     */
    public FundPageRequest getRequest() {
        return request;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type:
                showTypeFilter();
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_more_type:
                showFilterDialog();
                break;
            case R.id.iv_add_fund:
                ActivityLauncher.forFragmentActivity(hostActivity)
                        .launch(AddFlowActivity.createIntent(hostActivity), this::onAddFlowResult);
                break;
        }
    }

    private void showDatePicker() {
        // Built once with type 2 preselected, matching request.rangeType from beforeInitViews; the
        // arrow stays selected until onDatePopupDismiss clears it.
        if (datePopup == null) {
            datePopup = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(2)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::onDatePopupDismiss)
                    .build();
        }
        mBinding.ivDate.setSelected(true);
        datePopup.show(getActivity(), mBinding.llFilter);
    }

    @Override
    protected AllFlowPresenter createPresenter() {
        // Returns the injected instance, so injection must be done before the presenter is
        // requested.
        return allFlowPresenter;
    }

    @Override
    public int getSelectedCount() {
        return count;
    }

    @Override
    public void setSearchFilter(SearchFilter filter) {
        // Only the keyword changes; every other filter in the request is kept for the reload.
        request.searchText = filter.keyword;
        presenter.loadFlows(true, request);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        boolean allowed = PermissionUtils.isOrderAllowed(524288L);
        // Acts only when permission actually changes. On loss, the staff list and the id 18 filter
        // item are dropped and the dialog is refreshed. In both directions followIds is reset and
        // the list reloads. On gain, staffs is still empty, so showFilterDialog fetches them on
        // next open.
        if (hasStaffPermission != allowed) {
            if (!allowed) {
                staffs = null;
                if (filterItems != null) {
                    Iterator<FilterItem> iterator = filterItems.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getLayoutId() == 18) {
                            iterator.remove();
                            break;
                        }
                    }
                    if (filterDialog != null) {
                        filterDialog.setItems(filterItems);
                    }
                }
            }
            request.resetFollowId(allowed);
            presenter.loadFlows(true, request);
        }
        hasStaffPermission = allowed;
    }
}
