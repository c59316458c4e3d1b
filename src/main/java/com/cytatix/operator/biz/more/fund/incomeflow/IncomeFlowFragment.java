/*
 * Shows a paged, filterable list of income finance flows inside the fund screen. Every filter
 * (date range, store, pay type, handler, search text) writes into one FinancePageRequest held by
 * the fragment. Each change asks the presenter for a fresh first page with loadFlows(true, ...).
 * The presenter answers through onFlowsLoaded, updateTotal, onPayTypesLoaded and updateStaffList.
 * onFlowsLoaded also stores a paging cursor in the same request, which loadFlows(false, ...) sends
 * for the next page. Tapping a row opens the flow detail screen, and the list reloads when that
 * screen returns RESULT_OK.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.FundFlowPage;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentIncomeFlowBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import selection.SelectableItem;

public class IncomeFlowFragment extends BaseIncomeFlowFragment<FragmentIncomeFlowBinding, IncomeFlowPresenter> implements FundFlowPage, View.OnClickListener {
    @Inject
    IncomeFlowPresenter presenter;

    private DateRangePicker datePopup;
    private SelectListPopup<SelectableItem> payTypePopup;
    private SelectListPopup<Store> storePopup;
    /**
     * Last value reported by onFlowsLoaded; load-more calls the presenter only while this is true.
     */
    private boolean hasMore = false;
    /**
     * Whether the handler filter was last shown; onStaffUpdate compares against it so it reloads
     * only on a change.
     */
    private boolean handlerVisible = true;
    /**
     * One request shared by all filters and by paging. It is created in beforeInitViews, so
     * nothing may use it before that hook runs.
     */
    private FinancePageRequest financeRequest;
    // 付款方式
    private List<SelectableItem> payTypes;
    /**
     * Null or empty until loaded; index 0 is a placeholder "all" entry with no staff id.
     */
    private List<Staff> staffList;
    private List<FinanceFlow> flows;
    private IncomeFlowAdapter adapter;
    private List<DateRangeItem> dateRanges;
    /**
     * Count last passed to updateTotal; getSelectedCount returns it.
     */
    private int totalCount;

    @Inject
    CorporationManager storeHelper;

    /**
     * Supplies the extra pay type that onPayTypesLoaded places at index 1 of payTypes on each
     * load.
     */
    @Inject
    @Named("le_pay")
    Provider<PayType> lePayTypeProvider;

    /**
     * The filter is stored as a serialized byte array under fund_params. beforeInitViews reads the
     * same key, so both places must change together.
     */
    public static IncomeFlowFragment newInstance(FundActivity.SearchFilter filter) {
        IncomeFlowFragment fragment = new IncomeFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("fund_params", SerializeUtils.serialize(filter));

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                showDatePopup();
                break;
            case R.id.ll_handler:
                // Staff are fetched on first tap; updateStaffList then opens the popup itself.
                if (staffList != null && !staffList.isEmpty()) {
                    showHandlerPopup();
                } else {
                    mPresenter.loadStaffs();
                }
                break;
            case R.id.ll_store:
                showStorePopup();
                break;
            case R.id.ll_pay_type:
                // Pay types are normally requested in initViews. If the list is still empty, they
                // are requested again. onPayTypesLoaded only fills the list, so the popup opens on
                // a later tap.
                if (payTypes.isEmpty()) {
                    mPresenter.loadPayTypes();
                } else {
                    showPayTypePopup();
                }
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        // The handler filter follows the current staff's order authority, which is checked again
        // whenever a staff logs in.
        boolean visible = AuthorityUtils.isOrderAllowed(524288L);
        binding.llHandler.setVisibility(visible ? View.VISIBLE : View.GONE);
        // 跟之前的状态不一样则重新刷新数据
        if (handlerVisible != visible) {
            // When the filter disappears, the cached staff are dropped so that showing it again
            // reloads them. When it reappears, its label returns to the default. In both cases the
            // follow ids are reset and the list reloads.
            if (!visible) {
                staffList = null;
            } else {
                binding.tvHandler.setText(getString(R.string.handler_person));
            }
            financeRequest.resetFollowId(visible);
            mPresenter.loadFlows(true, financeRequest);
        }
        handlerVisible = visible;
    }

    @Override
    protected void beforeInitViews() {
        // Order matters here: handlerVisible must be known before resetFollowId, and mPresenter
        // must already exist because getDateTypes is called on it.
        handlerVisible = AuthorityUtils.isOrderAllowed(524288L);
        flows = new ArrayList<>();
        payTypes = new ArrayList<>();
        dateRanges = mPresenter.getDateTypes();
        financeRequest = DataManager.getInstance().createFinancePageRequest();
        // Starts with range type 2, matching setSelectedType(2) in showDatePopup. storeId -1 is
        // the same value onStoreSelected uses for all stores.
        financeRequest.rangeType = 2;
        financeRequest.storeId = -1L;
        financeRequest.resetFollowId(handlerVisible);
        // Without arguments, the search text keeps whatever createFinancePageRequest gave it.
        if (getArguments() != null) {
            FundActivity.SearchFilter filter = (FundActivity.SearchFilter) SerializeUtils.deserialize(getArguments().getByteArray("fund_params"));
            financeRequest.searchText = filter.keyword;
        }
    }

    @Override
    protected void initViews() {
        // The store filter appears only when the sale manager has departments enabled.
        binding.llStore.setVisibility(DIProvider.getShopManager().getSaleManager().isDepartmentEnabled() ? View.VISIBLE :
                View.GONE);
        binding.llHandler.setVisibility(!handlerVisible ? View.GONE : View.VISIBLE);
        // The adapter holds the flows list itself, so onFlowsLoaded refills that list in place and
        // then only notifies.
        adapter = new IncomeFlowAdapter(R.layout.item_of_income_flow, flows);
        binding.rvIncomeFlow.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvIncomeFlow.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncomeFlow.setAdapter(adapter);
        mPresenter.loadPayTypes();
        mPresenter.loadFlows(true, financeRequest);
        // Registration makes onStaffUpdate receive login events from here on.
        EventBus.getDefault().register(this);
    }

    /**
     * 付款方式选择回调
     */
    private void onPayTypeSelected(int position, SelectableItem selectableItem) {
        // Every entry in payTypes is a PayType, as filled by onPayTypesLoaded, so the cast holds.
        // Position 0 is the "all" entry: it clears payTypeId to null rather than sending its id 0.
        PayType payType = (PayType) selectableItem;
        binding.tvPayType.setText(position == 0 ? getString(R.string.receive_money_way) : payType.payTypeName);
        financeRequest.payTypeId = position == 0 ? null : Long.valueOf(payType.payTypeId);
        mPresenter.loadFlows(true, financeRequest);
    }

    /**
     * 经手人选择回调
     */
    private void onStaffSelected(int position, Staff staff) {
        binding.tvHandler.setText(position == 0 ? getString(R.string.handler_person) : staff.staffName);
        List<Long> staffIds = null;
        // Position 0 is the "all" placeholder from updateStaffList, which leaves followIds null
        // rather than holding an empty list.
        if (position != 0) {
            staffIds = new ArrayList<>();
            staffIds.add(staff.staffId);
        }
        financeRequest.followIds = staffIds;
        mPresenter.loadFlows(true, financeRequest);
    }

    /**
     * 选择交易门店弹出框
     */
    private void showStorePopup() {
        // The store list and popup are built on first open and reused on later opens.
        if (storePopup == null) {
            List<Store> stores = CorporationManager.prependAllStoreOption(DIProvider.getShopManager().getSaleManager().getStores());
            // Index 0 is the all-stores option prepended by CorporationManager and starts
            // selected; the cloud store is inserted right after it at index 1.
            stores.get(0).selected = true;
            // 添加云店铺，并给云店铺一个默认 id
            Store cloudStore = new Store();
            cloudStore.storeName = "云店";
            cloudStore.storeId = 999L;
            stores.add(1, cloudStore);
            storePopup = new SelectListPopup<>(getActivity(), stores);
            storePopup.setSelectListener(this::onStoreSelected);
        }
        storePopup.setDismissListener(this::resetStoreIcon);
        storePopup.show(hostActivity, binding.llFilter);
        binding.ivStore.setSelected(true);
    }

    /**
     * 交易门店选择完毕后回调
     */
    private void onStoreSelected(int position, Store store) {
        // Position 0 maps back to the -1 value used for all stores. Any other entry, including the
        // cloud store with id 999, sends its own storeId.
        if (position == 0) {
            binding.tvStore.setText(R.string.store);
            financeRequest.storeId = -1L;
        } else {
            binding.tvStore.setText(store.storeName);
            financeRequest.storeId = store.storeId;
        }
        mPresenter.loadFlows(true, financeRequest);
        binding.ivStore.setSelected(false);
    }

    /**
     * 重置交易门店图标
     */
    private void resetStoreIcon() {
        binding.ivStore.setSelected(false);
    }

    /**
     * 显示付款方式选择弹出框
     */
    private void showPayTypePopup() {
        // Built once over the payTypes list itself, which onPayTypesLoaded refills in place.
        if (payTypePopup == null) {
            payTypePopup = new SelectListPopup<>(hostActivity, payTypes);
            payTypePopup.setSelectListener(this::onPayTypeSelected);
        }
        payTypePopup.setDismissListener(this::resetPayTypeIcon);
        payTypePopup.show(hostActivity, binding.llFilter);
        binding.ivPayType.setSelected(true);
    }

    /**
     * 重置付款方式图标
     */
    private void resetPayTypeIcon() {
        binding.ivPayType.setSelected(false);
    }

    /**
     * 展示经手人选择弹出框
     */
    private void showHandlerPopup() {
        // Unlike the other popups, this one is rebuilt on every open, so it always shows the list
        // most recently set by updateStaffList.
        SelectListPopup<Staff> popup = new SelectListPopup<>(hostActivity, staffList);
        popup.setSelectListener(this::onStaffSelected);
        popup.setDismissListener(this::resetHandlerIcon);
        popup.show(hostActivity, binding.llFilter);
        binding.ivPayType.setSelected(true);
    }

    /**
     * 重置经手人图标
     */
    private void resetHandlerIcon() {
        binding.ivPayType.setSelected(false);
    }

    /**
     * 展示日期选择弹出框
     */
    private void showDatePopup() {
        // Built on first open from the presenter's date types, with type 2 preselected to match
        // the initial rangeType.
        if (datePopup == null) {
            datePopup = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(2)
                    .setItems(dateRanges)
                    .setStyle(1)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setOnDismissListener(this::resetDateIcon)
                    .build();
        }
        binding.ivDate.setSelected(true);
        datePopup.show(getActivity(), binding.llFilter);
    }

    /**
     * 选定期间选择完毕后回调
     */
    private void onDateRangeSelected(DateRangeItem rangeItem) {
        // Start, end and range type are written before the reload. Custom ranges then show start
        // and end in two fields; other ranges show a single label.
        financeRequest.startTime = rangeItem.getStartTime();
        financeRequest.endTime = rangeItem.getEndTime();
        financeRequest.rangeType = rangeItem.getType();

        mPresenter.loadFlows(true, financeRequest);

        if (rangeItem.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(rangeItem.getStartTimeString());
            binding.tvDate2.setText(rangeItem.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(rangeItem.getLabel());
        }
    }

    public FinancePageRequest getFinanceRequest() {
        return financeRequest;
    }

    /**
     * 重置日期类型图标
     */
    private void resetDateIcon() {
        binding.ivDate.setSelected(false);
    }

    @Override
    public void setSearchFilter(FundActivity.SearchFilter filter) {
        // The new keyword also decides which empty-state image updateEmptyView picks.
        financeRequest.searchText = filter.keyword;
        mPresenter.loadFlows(true, financeRequest);
    }

    @Override
    public int getSelectedCount() {
        return totalCount;
    }

    public void onFlowsLoaded(List<FinanceFlow> flows, boolean hasMore, boolean expandAppBar) {
        this.hasMore = hasMore;
        // Keyset paging: the cursor is the pay time of the last row plus the ids of every trailing
        // row that shares it. For example, pay times 100, 90, 90, 90 with ids a, b, c, d give
        // maxTime 90 and excludeIds d, c, b; the loop stops at a. An empty result leaves the
        // previous cursor untouched.
        if (flows.size() > 0) {
            financeRequest.maxTime = flows.get(flows.size() - 1).payTime;
            financeRequest.excludeIds = new ArrayList<>();
            financeRequest.excludeIds.add(flows.get(flows.size() - 1).financeId);
            if (flows.size() > 1) {
                for (int i = flows.size() - 2; i >= 0; i--) {
                    if (flows.get(i).payTime == financeRequest.maxTime) {
                        financeRequest.excludeIds.add(flows.get(i).financeId);
                    } else {
                        break;
                    }
                }
            }
        }

        // The app bar is forced open when the caller asks, and also for any empty result.
        if (expandAppBar || flows.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }
        // Load-more is enabled only while more pages are reported.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The passed list replaces every shown row; the adapter reads this same list.
        this.flows.clear();
        this.flows.addAll(flows);
        this.adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    public void updateEmptyView() {
        // Ends both spinners, whichever one started the request. The image then shows no_documents
        // without search text and no_search_results with it.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        binding.ivEmpty.setImageResource(TextUtils.isEmpty(financeRequest.searchText) ? R.mipmap.no_documents : R.mipmap.no_search_results);
        binding.ivEmpty.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void updateStaffList(List<Staff> staffList) {
        // A new list is built on every call, with a placeholder "all" Staff first, and the popup
        // opens right away.
        this.staffList = new ArrayList<>();
        Staff staff = new Staff();
        staff.staffName = getString(R.string.all);
        this.staffList.add(staff);
        this.staffList.addAll(staffList);
        showHandlerPopup();
    }

    public void updateTotal(Double totalAmount, int totalCount) {
        binding.tvTotal.setText(String.format(getString(R.string.income_total_format), String.valueOf(totalCount),
                NumberFormatUtils.format(totalAmount, screenWidth)));
        this.totalCount = totalCount;
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        // The list is refilled in a fixed order: "all" with id 0 and selected at index 0, the
        // injected pay type at index 1, then the loaded ones. onPayTypeSelected relies on index 0
        // being "all".
        PayType defaultPayType = DataManager.getInstance().createPayType();
        defaultPayType.payTypeId = 0;
        defaultPayType.setSelected(true);
        defaultPayType.setTitle(getString(R.string.all));

        this.payTypes.clear();
        this.payTypes.add(defaultPayType);
        this.payTypes.add(lePayTypeProvider.get());
        this.payTypes.addAll(payTypes);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llDate, binding.llStore, binding.llPayType, binding.llHandler);
        adapter.setOnItemClickListener(this::onFlowItemClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further pages, the spinner is stopped at once instead of calling the
                // presenter.
                if (hasMore) {
                    mPresenter.loadFlows(false, financeRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadFlows(true, financeRequest);
            }
        });

    }

    @Override
    protected IncomeFlowPresenter createPresenter() {
        return presenter;
    }

    /**
     * 流水列表item点击事件
     */
    private void onFlowItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
        intent.putExtra("from_type", 40);
        // The position indexes flows, which is the list the adapter displays, so it picks the
        // tapped row's financeId.
        intent.putExtra("finance_id", flows.get(position).financeId);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onFlowDetailResult);
    }

    /**
     * 流水详情页返回结果回调
     */
    private void onFlowDetailResult(int resultCode, Intent data) {
        // Only an OK result reloads from the first page; any other result keeps the current list
        // and cursor.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.loadFlows(true, financeRequest);
        }
    }

    @Override
    protected FragmentIncomeFlowBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentIncomeFlowBinding.inflate(getLayoutInflater());
    }
}
