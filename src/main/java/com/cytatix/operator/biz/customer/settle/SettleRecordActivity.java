/*
 * Lists settlement records for one customer or supplier, grouped by day under sticky date headers.
 * The records can be filtered by date range, handling staff and settlement type. A single
 * SettleRecordPageReq holds every filter: each selection writes its field and asks the presenter
 * to reload from the first page, so the filters combine. The presenter reports back through
 * showRecords, showStaffs and finishRefreshing. initViews relies on records and request built in
 * initData, and afterInit relies on the adapter built in initViews. A detail screen that returns
 * RESULT_OK triggers a reload, and this screen then returns RESULT_OK to its caller on back.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivitySettleRecordBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.decoration.PowerfulStickyDecoration;
import sticky.StickyDataProvider;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SettleRecordActivity extends SettleRecordBaseActivity<ActivitySettleRecordBinding, SettleListPresenter> implements SettleRecordView {

    /**
     * Filled by SettleRecordMembersInjector; createPresenter hands this instance to the base
     * class.
     */
    @Inject
    SettleListPresenter presenter;

    /**
     * One list instance shared by the adapter and the sticky decoration; showRecords refills it in
     * place so both keep reading the same object.
     */
    private List<SettleRecord> records;
    /**
     * Mutable request reused for every load, so earlier filter choices stay applied when another
     * filter changes.
     */
    private SettleRecordPageReq request;
    /**
     * Refilled in place by showStaffs; the same list object is passed to staffPopup when it is
     * first built.
     */
    private List<Staff> staffs;
    private List<DateRangeItem> dateRanges;
    private SettleRecordAdapter adapter;

    // 分时段选择
    private DateRangePicker datePopup;
    // 处理人
    private SelectListPopup<Staff> staffPopup;
    // 结算方式
    private SelectListPopup<ListSelectBean> typePopup;

    /**
     * Becomes true once any opened detail returns RESULT_OK, and stays true for the life of the
     * screen.
     */
    private boolean needRefresh = false;
    /**
     * Copied from isRefresh in showRecords; when false, load-more ends at once without a request.
     */
    private boolean hasMore = false;

    /**
     * Exactly one id extra is written: supplier_id when supplierId > 0, otherwise customer_id. For
     * example, (0, 7) stores customer_id 7, while (5, 7) stores only supplier_id 5.
     */
    public static Intent newIntent(Context context, long supplierId, long customerId) {
        Intent intent = new Intent(context, SettleRecordActivity.class);
        if (supplierId > 0) {
            intent.putExtra("supplier_id", supplierId);
        } else {
            intent.putExtra("customer_id", customerId);
        }
        return intent;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.llDate.setOnClickListener(this::onDateClick);
        binding.llHandlerPerson.setOnClickListener(this::onHandlerClick);
        binding.llType.setOnClickListener(this::onTypeClick);

        // 刷新、加载更多
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no further pages the spinner is stopped straight away, because
                // finishLoadMore would otherwise only be called from showRecords or
                // finishRefreshing.
                if (hasMore) {
                    mvpPresenter.loadRecords(false, request);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads from the first page with whatever filters request
                // currently holds.
                mvpPresenter.loadRecords(true, request);
            }
        });

        // The adapter is created in initViews, so this line needs initViews to have run first.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initViews() {
        // Rows whose dateStr values are equal share one sticky header, so grouping depends on
        // formatDate having filled dateStr.
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.create(new StickyDataProvider() {
                    @Override
                    public String getGroupName(int position) {
                        return records.get(position).dateStr;
                    }

                    @Override
                    public View getGroupView(int position) {
                        // Inflating against rvSettle without attaching gives the header the
                        // RecyclerView's layout params.
                        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_of_settle_record_header, binding.rvSettle, false);
                        textView.setText(records.get(position).dateStr);
                        textView.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.shape_f5f5f5));
                        return textView;
                    }
                })
                .setHeaderHeight(getResources().getDimensionPixelSize(R.dimen.dp_32))
                .build();

        adapter = new SettleRecordAdapter(R.layout.item_of_settle_record, records);

        binding.rvSettle.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSettle.addItemDecoration(decoration);
        binding.rvSettle.setAdapter(adapter);

        // 默认请求
        mvpPresenter.loadStaffs();
        mvpPresenter.loadRecords(true, request);
    }

    @Override
    protected void initData() {
        super.initData();
        staffs = new ArrayList<>();
        records = new ArrayList<>();
        request = new SettleRecordPageReq();
        // Matches the type the date picker preselects with setSelectedType(4), so the first load
        // and the picker agree.
        request.rangeType = 4;

        // customer_id is checked first; if it is absent, supplier_id is read and stays -1 when
        // neither extra was set.
        long customerId = getIntent().getLongExtra("customer_id", -1);
        if (customerId != -1) {
            request.customerId = customerId;
        } else {
            request.supplierId = getIntent().getLongExtra("supplier_id", -1);
        }

        // Kept for the date picker, which is built lazily from these options on first open.
        dateRanges = mvpPresenter.getDateOptions();
    }

    @Override
    public void showRecords(List<SettleRecord> records, boolean isRefresh) {
        // Load-more stays enabled only after a call with isRefresh true. Each call replaces the
        // whole list rather than appending to it.
        hasMore = isRefresh;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        this.records.clear();
        this.records.addAll(records);
        // 转换顶部日期格式
        this.records.stream().forEach(record -> formatDate(record));
        adapter.notifyDataSetChanged();

        finishRefreshing();
    }

    @Override
    public void finishRefreshing() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showStaffs(List<Staff> staffs) {
        // Prepends an "all" entry marked as chosen, which onStaffSelected treats as index 0
        // meaning no staff filter. The incoming list is modified, so it must be mutable.
        Staff staff = DataManager.getInstance().createStaff();
        staff.staffName = hostActivity.getString(R.string.all);
        staff.choose = true;

        staffs.add(0, staff);

        // 处理人员变更
        this.staffs.clear();
        this.staffs.addAll(staffs);
    }

    private void onHandlerClick(View view) {
        // An empty list only triggers a new load, so the popup opens on a later tap once
        // showStaffs has filled the list.
        if (staffs.size() == 0) {
            // 加载处理人
            mvpPresenter.loadStaffs();
        } else {
            showStaffPopup();
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // R.id.ll is the whole row registered in SettleRecordAdapter, and the record at that
        // position supplies the id for the detail screen.
        if (view.getId() == R.id.ll) {
            ActivityLauncher.forFragmentActivity(hostActivity)
                    .launch(SettleDetailActivity.createIntent(hostActivity, records.get(position).id),
                            (resultCode, intent) -> {
                                onDetailResult(resultCode, intent);
                            });
        }
    }

    private void onDetailResult(int resultCode, Intent intent) {
        // Any other result code leaves both the list and needRefresh unchanged.
        if (resultCode == RESULT_OK) {
            needRefresh = true;
            mvpPresenter.loadRecords(true, request);
        }
    }

    @Override
    public void onBackPressed() {
        // The screen finishes directly, and RESULT_OK is set only when at least one detail
        // reported a change.
        if (needRefresh) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void onDateClick(View view) {
        showDatePopup();
    }

    private void onTypeClick(View view) {
        showTypePopup();
    }

    private void showDatePopup() {
        // The picker is built once and reused, so its last selection is kept between openings.
        if (datePopup == null) {
            // Holding the permission checked by hasOrderExtendPermission(16384L) gives a lower
            // bound of 0. Otherwise the earliest selectable time is the first element of
            // DateUtils.yearsAgoRange(1).
            long minTime = AuthorityUtils.hasOrderExtendPermission(16384L) ? 0 : DateUtils.yearsAgoRange(1)[0];
            datePopup = DateRangePicker.createBuilder(hostActivity)
                    .setSelectedType(4)
                    .setItems(dateRanges)
                    .addOneYearLimit()
                    .setStyle(1)
                    .setMinTime(minTime)
                    .setOnSelectListener(dateRange -> onDateRangeSelected(dateRange))
                    .setOnDismissListener(() -> resetDateIcon())
                    .build();
        }

        // The arrow stays selected while the popup is open; the dismiss listener clears it.
        binding.ivDate.setSelected(true);
        datePopup.show(hostActivity, binding.llFilter);
    }

    private void showStaffPopup() {
        if (staffPopup == null) {
            staffPopup = new SelectListPopup<>(hostActivity, staffs);
            staffPopup.setSelectListener((index, item) -> onStaffSelected(index, item));
            staffPopup.setDismissListener(() -> resetStaffIcon());
        }
        staffPopup.show(hostActivity, binding.llFilter);
        binding.ivHandlerPerson.setSelected(true);
    }

    private void showTypePopup() {
        if (typePopup == null) {

            // Type options are built from the presenter only once, on the first open.
            typePopup = new SelectListPopup<>(hostActivity, mvpPresenter.buildStatusOptions());
            typePopup.setSelectListener((index, item) -> onTypeSelected(index, item));
            typePopup.setDismissListener(() -> resetTypeIcon());
        }
        typePopup.show(hostActivity, binding.llFilter);
        binding.ivType.setSelected(true);
    }

    private void onDateRangeSelected(DateRangeItem dateRange) {
        request.rangeType = dateRange.getType();
        // Only a custom range writes startTime and endTime and switches the label to two date
        // fields; a preset range shows its single label.
        if (dateRange.isCustom()) {
            request.startTime = dateRange.getStartTime();
            request.endTime = dateRange.getEndTime();

            binding.tvDate.setVisibility(View.GONE);
            binding.llTwoDate.setVisibility(View.VISIBLE);
            binding.tvDate1.setText(dateRange.getStartTimeString());
            binding.tvDate2.setText(dateRange.getEndTimeString());
        } else {
            binding.tvDate.setVisibility(View.VISIBLE);
            binding.llTwoDate.setVisibility(View.GONE);
            binding.tvDate.setText(dateRange.getLabel());
        }

        mvpPresenter.loadRecords(true, request);
    }

    private void onStaffSelected(int index, Staff item) {
        // Index 0 is the "all" entry prepended by showStaffs, so a null staffId removes the staff
        // filter.
        if (index == 0) {
            request.staffId = null;
            binding.tvHandlerPerson.setText(R.string.handler_person);
        } else {
            request.staffId = item.staffId;
            // 选中处理人的展示名称
            binding.tvHandlerPerson.setText(item.staffName);
        }

        mvpPresenter.loadRecords(true, request);
    }

    private void onTypeSelected(int index, ListSelectBean item) {
        if (index == 0) {
            binding.tvType.setText(R.string.settle_way);
        } else {
            binding.tvType.setText(item.getTitle());
        }

        // Every option, including index 0, writes its getCount value into request.type; only the
        // label differs for index 0.
        request.type = item.getCount();
        mvpPresenter.loadRecords(true, request);
    }

    private void resetDateIcon() {
        binding.ivDate.setSelected(false);
    }

    private void resetStaffIcon() {
        binding.ivHandlerPerson.setSelected(false);
    }

    private void resetTypeIcon() {
        binding.ivType.setSelected(false);
    }

    private static void formatDate(SettleRecord record) {
        // Day-level text used both as the sticky group key and for the adapter's same-day
        // comparisons.
        record.dateStr = DateUtils.formatTime(record.createTime, "yyyy-MM-dd");
    }

    @Override
    protected SettleListPresenter createPresenter() {
        // Returns the field injected on the context-available callback, so it is null if the base
        // class asks for it before injection.
        return presenter;
    }

    @Override
    protected ActivitySettleRecordBinding createBinding() {
        return ActivitySettleRecordBinding.inflate(getLayoutInflater());
    }
}
