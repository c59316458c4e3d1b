/*
 * Lists a customer's rebate orders grouped under month headers, lets the user pick single orders
 * or whole months, and passes the chosen set to RebateClearDebtActivity. initData reads the
 * customer and a default date range, initViews binds the adapter to the orders list, and afterInit
 * loads the first result, so each step depends on the one before it. The presenter refills orders
 * through showOrders and flips isChoose flags in place, and this screen redraws and recomputes the
 * chosen sum after each tap. A successful clear on the next screen closes this one with RESULT_OK.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt.debtList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.databinding.ActivityRebateChooseDebtBinding;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RebateDebtListActivity extends BaseMvpBindingActivity<ActivityRebateChooseDebtBinding,
        RebateDebtListPresenter> implements View.OnClickListener {

    /**
     * Current filter range; set in initData and replaced whenever the date picker reports a new
     * range.
     */
    private Date startDate = null;
    private Date endDate = null;
    private QrcodeRebateCustomer customer;
    private List<DatePickerUtil.DateRangeItem> dateOptions;
    /**
     * Handed to the adapter in initViews; showOrders replaces its contents but never the list
     * itself, so positions from item clicks index the rows shown.
     */
    private List<RebateOrder> orders;
    private RebateDebtListAdapter adapter;

    public static void launch(QrcodeRebateCustomer customer, Activity activity) {
        Intent intent = new Intent(activity, RebateDebtListActivity.class);
        intent.putExtra("rebate_customer", SerializeUtils.serialize(customer));
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected ActivityRebateChooseDebtBinding createBinding() {
        return ActivityRebateChooseDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        setClickListeners(this, binding.tvCancel, binding.tvNext);
        // Needs the customer and the default range from initData; the result arrives in
        // showOrders.
        presenter.loadRebateOrders(customer.customerId, startDate.getTime(), endDate.getTime());
        adapter.setOnItemChildClickListener(this::onOrderChildClick);
    }

    private void onOrderChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the flat list, so the row is a month header when
        // tv_choose_this_month was tapped and an order row when ll_root was tapped.
        RebateOrder order = orders.get(position);
        switch (view.getId()) {
            case R.id.ll_root:
                presenter.toggleOrderChoice(order);
                break;
            case R.id.tv_choose_this_month:
                presenter.toggleMonthChoice(order);
                break;
        }
        // Toggling one row can change its header or a whole month, so the full list is redrawn
        // rather than a single item.
        this.adapter.notifyDataSetChanged();
        // The sum counts only chosen order rows; for example, chosen orders of 12.5 and 7.5 give
        // 20.0, which is formatted for the label.
        String sum = NumberFormatUtils.format(presenter.sumChosenMoney(orders), getScreenWidth());
        binding.tvWaitRebate.setText(String.format(getString(R.string.choose_wait_to_share_benefit), sum));
    }

    @Override
    protected void initViews() {
        binding.topBar.setRightOnClickListener(this::onTopBarRightClick);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new RebateDebtListAdapter(orders);
        adapter.bindToRecyclerView(binding.rvList);
    }

    @Override
    protected RebateDebtListPresenter createPresenter() {
        return new RebateDebtListPresenter();
    }

    @Override
    protected void initData() {
        customer = (QrcodeRebateCustomer) SerializeUtils.deserialize(getIntent()
                .getByteArrayExtra("rebate_customer"));
        dateOptions = presenter.getDateOptions();

        // Range type 8 is the same id as the this-year quick option, the one marked true in
        // getDateOptions.
        long[] dateRange = DateUtils.getRangeByType(8);
        startDate = new Date(dateRange[0]);
        endDate = new Date(dateRange[1]);
        orders = new ArrayList<>();
    }

    private void onTopBarRightClick(Object o) throws Exception {
        showDatePicker();
    }

    private void showDatePicker() {
        PopupWindow popupWindow = DatePickerUtil.createDatePopup(this, true,
                new Date(0), startDate, endDate,
                5, dateOptions, new DatePickerUtil.DateRangeListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDateRangeSelected(long startTime,
                                                    long endTime, String dateFilterTime, int optionId) {
                        // A new range reloads from the server, and showOrders then resets the
                        // chosen-sum label to 0.00.
                        startDate = new Date(startTime);
                        endDate = new Date(endTime);
                        presenter.loadRebateOrders(customer.customerId, startDate.getTime(),
                                endDate.getTime());
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        ScreenUtil.showPopupAdjusted(this, binding.topBar, popupWindow);
    }

    public void showOrders(List<RebateOrder> orders) {
        // An empty result shows tvNoData and still clears the old rows.
        binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        binding.tvWaitRebate.setText(String.format(getString(R.string.choose_wait_to_share_benefit), "0.00"));
    }

    /**
     * Shown by the presenter for error codes 610012 and 610013; it cannot be dismissed by touching
     * outside, and confirming it finishes the screen.
     */
    public void showMessageDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).build(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setClickListener(this::onMessageConfirmed);
        dialog.show();
    }

    private void onMessageConfirmed(View view) {
        finish();
    }

    @Override
    protected void onReleaseResources() {
        super.onReleaseResources();
        // When the screen releases its resources, it asks the presenter to unlock this customer's
        // rebate.
        presenter.loadCustomerRebate(customer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes from RebateClearDebtActivity.onSaveSucceed; it is passed on to this
        // screen's own caller and this screen closes, while any other result keeps the list open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_next:
                // Stops with a toast unless at least one order row, not just a header, is chosen.
                if (!presenter.hasChosenOrder(orders)) {
                    showToastRes(R.string.select_rebate_order);
                    return;
                }
                PayUpRebateReq payUpReq = presenter.buildPayUpReq(orders, customer);
                // allMoney carries the chosen total to the next screen, where it becomes the
                // default paid amount.
                payUpReq.allMoney = presenter.sumChosenMoney(orders);
                RebateClearDebtActivity.launch(payUpReq, this);
                break;
        }
    }
}
