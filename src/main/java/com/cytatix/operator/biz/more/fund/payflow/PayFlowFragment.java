/*
 * Shows a pull-to-refresh, paged list of payment finance flows under a filter bar for date range,
 * money type, pay type and handler. Every filter and the search keyword write into one shared
 * FinancePageRequest and then ask the presenter to reload from the first page. The presenter
 * answers through onFlowsLoaded, showTotal and updateEmptyView. beforeInitViews must build the
 * lists and the request before initViews binds the adapter and starts the first load.
 * onFlowsLoaded leaves a time cursor in the request that the next load-more call uses.
 */
package com.cytatix.operator.biz.more.fund.payflow;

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
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.FundFlowPage;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.FragmentPayFlowBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.callback.TaskDispatcher;

public class PayFlowFragment extends BaseMvpBindingFragment<FragmentPayFlowBinding, PayFlowPresenter> implements FundFlowPage, View.OnClickListener {

    /**
     * Filled in place by onPayTypesLoaded, with an "all" entry at index 0; it stays empty if
     * loading fails.
     */
    private List<PayType> payTypes;
    /**
     * Null until staff is first fetched, and reset to null when the handler filter is switched
     * off, so the next tap fetches staff again.
     */
    private List<Staff> staffList;
    /**
     * The same list instance is handed to the adapter in initViews, so it is only cleared and
     * refilled, never replaced.
     */
    private List<FinanceFlow> flows;
    private List<DateRangeItem> dateOptions;
    private PayFlowAdapter adapter;
    private SelectListPopup<PayType> payTypePopup;
    private SelectListPopup<SimpleSelectBean> moneyTypePopup;
    private DateRangePicker datePicker;
    /**
     * Shared query state: filters write to it, onFlowsLoaded sets its paging cursor, and the
     * presenter clears that cursor on refresh.
     */
    private FinancePageRequest request;
    /**
     * Total count from the last refresh, returned by getSelectedCount; it is 0 before any load.
     */
    private int totalCount;
    /**
     * Decimal places of the total amount; two, as on the other fund screens.
     */
    private final int moneyPrecision = 2;
    /**
     * Set from each loaded page, and read by the load-more listener to decide whether to request
     * another page.
     */
    private boolean hasMore = false;
    /**
     * Last known result of the handler permission check, compared in onStaffUpdate so that only a
     * change triggers a reload.
     */
    private boolean handlerEnabled = true;

    private void showMoneyTypeFilter() {
        // The popup is built once; entry 0 has a null id, so choosing "all" clears searchType,
        // while the other two send 1 and 2.
        if (moneyTypePopup == null) {
            List<SimpleSelectBean> moneyTypes = new ArrayList<>();
            moneyTypes.add(new SimpleSelectBean(getString(R.string.all), null, true));
            moneyTypes.add(new SimpleSelectBean(getString(R.string.purchase), 1L, false));
            moneyTypes.add(new SimpleSelectBean(getString(R.string.share_benefit), 2L, false));

            moneyTypePopup = new SelectListPopup<>(getActivity(), moneyTypes);
            moneyTypePopup.setSelectListener((index, type) -> {
                applyMoneyType(index, type);
            });
        }

        // The dismiss listener is set again on each show, but it always does the same thing: clear
        // the arrow's selected state.
        moneyTypePopup.setDismissListener(() -> {
            resetMoneyTypeIcon();
        });
        moneyTypePopup.show(hostActivity, binding.llFilter);
        binding.ivMoneyType.setSelected(true);
    }

    private void openFlowDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(hostActivity, FlowDetailActivity.class);
        // A flow whose flowType is 12 opens the detail screen with from_type 48; every other flow
        // uses 43.
        if (flows.get(position).flowType == 12) {
            intent.putExtra("from_type", 48);
        } else {
            intent.putExtra("from_type", 43);
        }
        intent.putExtra("finance_id", flows.get(position).financeId);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent,
                (resultCode, data) -> onFlowDetailResult(resultCode, data));
    }

    private void applyDateRange(DateRangeItem item) {
        // All three range fields are overwritten together, and then the list reloads from the
        // first page.
        request.startTime = item.getStartTime();
        request.endTime = item.getEndTime();
        request.rangeType = item.getType();

        presenter.loadFlows(true, request);
        // Custom ranges show both dates in a two-line layout; preset ranges show one label
        // instead.
        if (item.isCustom()) {
            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(item.getStartTimeString());
            binding.tvDate2.setText(item.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(item.getLabel());
        }
    }

    private void applyPayType(int index, PayType type) {
        // Index 0 is the "all" entry prepended in onPayTypesLoaded; it sends a null payTypeId
        // rather than its own id of 0, so no pay-type filter applies.
        binding.tvPayType.setText(index == 0 ? getString(R.string.pay_way) : type.payTypeName);
        request.payTypeId = index == 0 ? null : type.payTypeId;
        presenter.loadFlows(true, request);
    }

    private void applyHandler(int index, Staff staff) {
        binding.tvHandler.setText(index == 0 ? getString(R.string.handler_person) : staff.staffName);

        // Index 0 is the placeholder Staff from onStaffLoaded, which has no id; null followIds
        // means no handler filter, otherwise the list holds the one chosen staff id.
        List<Long> followIds = null;
        if (index != 0) {
            followIds = new ArrayList<>();
            followIds.add(staff.staffId);
        }

        request.followIds = followIds;
        presenter.loadFlows(true, request);
    }

    private void applyMoneyType(int index, SimpleSelectBean item) {
        request.searchType = item.id;
        binding.tvMoneyType.setText(item.title);
        presenter.loadFlows(true, request);
        binding.ivMoneyType.setSelected(false);
    }

    public static PayFlowFragment newInstance(FundActivity.SearchFilter filter) {
        PayFlowFragment fragment = new PayFlowFragment();
        Bundle bundle = new Bundle();
        // The filter travels as serialized bytes and is read back in beforeInitViews, where only
        // its keyword is used.
        bundle.putByteArray("fund_params", SerializeUtils.serialize(filter));

        fragment.setArguments(bundle);
        return fragment;
    }

    private void showDatePicker() {
        if (datePicker == null) {
            // Built lazily once; preselected type 2 matches the rangeType of 2 that
            // beforeInitViews puts into the request.
            datePicker = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(2)
                    .setItems(dateOptions)
                    .setStyle(1)
                    .setOnSelectListener(item -> applyDateRange(item))
                    .setOnDismissListener(() -> resetDateIcon())
                    .build();
        }
        binding.ivDate.setSelected(true);
        datePicker.show(getActivity(), binding.llFilter);
    }

    private void showPayTypeFilter() {
        // Created on first use from the payTypes list, which must already hold entries; onClick
        // checks this first.
        if (payTypePopup == null) {
            payTypePopup = new SelectListPopup<>(hostActivity, payTypes);
            payTypePopup.setSelectListener((index, type) -> applyPayType(index, type));
        }
        payTypePopup.setDismissListener(() -> resetPayTypeIcon());
        payTypePopup.show(hostActivity, binding.llFilter);
        binding.ivPayType.setSelected(true);
    }

    private void showHandlerFilter() {
        // A new popup is built on every call, so it always reflects the current staffList.
        SelectListPopup<Staff> handlerPopup = new SelectListPopup<>(hostActivity, staffList);
        handlerPopup.setSelectListener((index, staff) -> applyHandler(index, staff));
        handlerPopup.setDismissListener(() -> resetHandlerIcon());

        handlerPopup.show(hostActivity, binding.llFilter);
        binding.ivPayType.setSelected(true);
    }

    /**
     * Called by the presenter only after a refresh, so the total reflects the whole filtered
     * result, not one page.
     */
    public void showTotal(Double amount, int total) {
        binding.tvTotal.setText(String.format(getString(R.string.pay_total_format),
                String.valueOf(total), MoneyFormatter.format(amount, moneyPrecision)));
        totalCount = total;
    }

    @Override
    protected void initViews() {
        // Uses the permission result read in beforeInitViews, which has already run.
        binding.llHandler.setVisibility(handlerEnabled ? View.VISIBLE : View.GONE);

        adapter = new PayFlowAdapter(R.layout.item_of_income_flow, flows);
        binding.rvIncomeFlow.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvIncomeFlow.addItemDecoration(new SpaceItemDecoration
                (hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10),
                        1));
        binding.rvIncomeFlow.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncomeFlow.setAdapter(adapter);

        // Pay types load up front so the pay-type filter can open on the first tap; the first page
        // of flows loads right after.
        presenter.loadPayTypes();

        presenter.loadFlows(true, request);
    }

    public void onStaffLoaded(List<Staff> staff) {
        // 添加全部筛选条件
        staffList = new ArrayList<>();
        Staff allType = new Staff();
        allType.staffName = getString(R.string.all);
        staffList.add(allType);
        staffList.addAll(staff);
        showHandlerFilter();
    }

    public void updateEmptyView() {
        // Stops both the refresh and the load-more indicators, because this runs after success and
        // after errors alike.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        // A set keyword shows the "no search results" image; without one, the "no documents" image
        // is used.
        binding.ivEmpty.setImageResource(TextUtils.isEmpty(request.searchText)
                ? R.mipmap.no_documents : R.mipmap.no_search_results);
        binding.ivEmpty.setVisibility(flows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onFlowsLoaded(List<FinanceFlow> flows, boolean hasMore, boolean needExpand) {
        this.hasMore = hasMore;
        if (flows.size() > 0) {
            // Builds the load-more cursor: maxTime is the payTime of the last row, and excludeIds
            // holds every trailing row that shares that time. For example, with payTimes ..., 100,
            // 90, 90, 90, maxTime becomes 90 and the ids of the last three rows are excluded; the
            // loop then stops at 100.
            request.maxTime = flows.get(flows.size() - 1).payTime; // 本次加载的最后一笔时间
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(flows.get(flows.size() - 1).financeId); // 本次加载的最后一笔

            // 如果有两条数据应该排除 且第二条跟第一条在同一时间
            if (flows.size() > 1) {
                // 找出第二条开始并列的全部数据应该排除
                for (int i = flows.size() - 2; i >= 0; i--) {
                    if (flows.get(i).payTime == request.maxTime) {
                        // 添加排除
                        request.excludeIds.add(flows.get(i).financeId);
                    } else {
                        break;
                    }
                }
            }
        }
        // needExpand is the presenter's refresh flag, so the app bar expands after a refresh or an
        // empty result.
        if (needExpand || flows.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // The shown list is replaced with exactly what the loader delivered.
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.ll_money_type:
                showMoneyTypeFilter();
                break;
            case R.id.ll_pay_type:
                // An empty list means the initial pay-type load failed, so this retries it; the
                // popup then opens on a later tap.
                if (payTypes.isEmpty()) {
                    presenter.loadPayTypes();
                } else {
                    showPayTypeFilter();
                }
                break;
            case R.id.ll_handler:
                // When no staff are cached, this fetches them, and onStaffLoaded opens the popup
                // when the fetch succeeds.
                if (staffList == null || staffList.isEmpty()) {
                    presenter.loadStaff();
                } else {
                    showHandlerFilter();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        // The handler permission is checked again whenever a staff login event arrives.
        boolean enable = PermissionUtils.isOrderAllowed(524288L);
        binding.llHandler.setVisibility(enable ? View.VISIBLE : View.GONE);

        // Nothing is reset or reloaded unless the permission actually changed since the last
        // check.
        if (handlerEnabled != enable) {
            // 重置数据
            if (!enable) {
                // Dropping staffList forces a new fetch if the filter is enabled again later.
                staffList = null;
            } else {
                binding.tvHandler.setText(getString(R.string.handler_person));
            }
            // Updates the handler filter in the request to match the new permission, then reloads
            // from the first page.
            request.resetFollowId(enable);
            presenter.loadFlows(true, request);
        }
        handlerEnabled = enable;
    }

    @Override
    protected void beforeInitViews() {
        // Must run before initViews, which reads handlerEnabled and binds the flows list, and
        // before any presenter callback touches payTypes.
        handlerEnabled = PermissionUtils.isOrderAllowed(524288L);
        payTypes = new ArrayList<>();
        flows = new ArrayList<>();
        dateOptions = presenter.getDateOptions();
        request = DataManager.getInstance().createFinancePageRequest();

        // 设置请求参数
        request.rangeType = 2;
        request.warehouseId = 0L;
        request.searchType = null;
        request.resetFollowId(handlerEnabled);

        if (getArguments() != null) {
            byte[] bytes = getArguments().getByteArray("fund_params");
            FundActivity.SearchFilter filter = (FundActivity.SearchFilter) SerializeUtils.deserialize(bytes);
            request.searchText = filter.keyword;
        }
        // Registers for the staff login events handled by onStaffUpdate.
        EventBus.getDefault().register(this);
    }

    public void onPayTypesLoaded(List<PayType> types) {
        // The "all" entry gets id 0 and starts selected; clearing first stops repeated loads from
        // duplicating entries.
        PayType allType = DataManager.getInstance().createPayType();
        allType.payTypeId = 0L;
        allType.setSelected(true);
        allType.setTitle(getString(R.string.all));
        payTypes.clear();
        payTypes.add(allType);
        payTypes.addAll(types);
    }

    @Override
    public void setSearchFilter(FundActivity.SearchFilter filter) {
        // The keyword comes from the host activity's search box; changing it restarts paging from
        // the first page.
        request.searchText = filter.keyword;
        presenter.loadFlows(true, request);
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llDate, binding.llMoneyType, binding.llPayType, binding.llHandler);
        adapter.setOnItemClickListener((adapter1, view, position)
                -> openFlowDetail(adapter1, view, position));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载事件
                if (hasMore) {
                    presenter.loadFlows(false, request);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新事件
                presenter.loadFlows(true, request);
            }
        });
    }

    private void reloadFlows() {
        presenter.loadFlows(true, request);
    }

    private void onFlowDetailResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // After the detail screen returns OK, the list reloads after a 1000 ms delay on the
            // main thread; the task is kept through addDisposable.
            addDisposable(TaskDispatcher.getInstance().scheduleOnMain(() -> reloadFlows(), 1000));
        }
    }

    private void resetDateIcon() {
        binding.ivDate.setSelected(false);
    }

    private void resetPayTypeIcon() {
        binding.ivPayType.setSelected(false);
    }

    private void resetHandlerIcon() {
        binding.ivPayType.setSelected(false);
    }

    private void resetMoneyTypeIcon() {
        binding.ivMoneyType.setSelected(false);
    }

    @Override
    protected FragmentPayFlowBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentPayFlowBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getSelectedCount() {
        return totalCount;
    }

    @Override
    protected PayFlowPresenter createPresenter() {
        return new PayFlowPresenter();
    }

    /**
     * Returns the live request object, not a copy, so callers see, and can change, the fragment's
     * current filters.
     */
    public FinancePageRequest getFinanceRequest() {
        return request;
    }
}
