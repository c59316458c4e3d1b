/*
 * Shows the paged list of rebate customers with pull-to-refresh, load-more and live search, and
 * lets the user stop or restore a customer's rebate or settle their debt. User actions go to
 * ShareBenefitManagerPresenter. The presenter answers through showCustomers, stopRefreshing,
 * showUnfinishedRebate, openDebtList and showMessageDialog. The customers list is the same object
 * the adapter holds, so click positions index it directly. onBindingReady uses the adapter that
 * initView creates, so initView has to run first.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shareBenefit.clearDebt.debtList.RebateDebtListActivity;
import com.cytatix.operator.databinding.ActivityShareBenefitBinding;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.RebateHintDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class ShareBenefitManagerActivity extends HiltBaseActivity<ShareBenefitManagerPresenter>
        implements View.OnClickListener {
    /**
     * Bound to the recycler view in initView. Its data list is the same object as customers.
     */
    ShareBenefitManagerAdapter adapter;
    ActivityShareBenefitBinding contentBinding;
    /**
     * Holds every row shown, including the title row the presenter inserts before stopped
     * customers.
     */
    List<QrcodeRebateCustomer> customers;

    @Override
    protected ActivityShareBenefitBinding createContentBinding() {
        contentBinding = ActivityShareBenefitBinding.inflate(getLayoutInflater());
        return contentBinding;
    }

    @Override
    protected ShareBenefitManagerPresenter createPresenter() {
        return new ShareBenefitManagerPresenter();
    }

    @Override
    protected void onBindingReady() {
        super.onBindingReady();

        //返佣问题提示

        bindClickListeners(this, contentBinding.ivQuestion,contentBinding.ivExitSearch);
        // A pull calls loadCustomers(true) and load-more calls loadCustomers(false).
        contentBinding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore);
        //右侧点击事件，显示搜索框
        contentBinding.actionBar.setRightOnClickListener(v -> showSearchBar(v));
        //设置搜索
        contentBinding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            // Each text change stores the keyword in the presenter's request and reloads through
            // loadCustomers(true).
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //实时搜索
                presenter.search(charSequence.toString());
            }
        });
        //设置监听
        contentBinding.cetSearch.setOnClearListener(() -> clearSearch());
        // Only tv_operation and tv_clear_debt report child clicks, because the adapter registers
        // just those two ids on customer rows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
        // autoRefresh fires onRefresh, so the first load takes the same path as a manual pull.
        contentBinding.ptrLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // Handed to the adapter below. showCustomers later clears and refills this same list
        // instead of replacing it, so the adapter keeps seeing the current rows.
        customers = new ArrayList<>();
        adapter = new ShareBenefitManagerAdapter(customers);
        adapter.bindToRecyclerView(contentBinding.recyclerView);

        // Enabled up front; each result then sets it from hasMore in showCustomers.
        contentBinding.ptrLayout.setEnableLoadMore(true);
    }

    private void updateEmptyView() {
        // When the list is empty, the picture depends on whether a search is active. For example,
        // searching "abc" with no match shows the no-results image plus text, while an empty
        // search shows the no-documents image without text.
        if (!customers.isEmpty()) {
            contentBinding.llEmpty.setVisibility(View.GONE);
            return;
        }
        contentBinding.llEmpty.setVisibility(View.VISIBLE);
        boolean searching = !TextUtils.isEmpty(presenter.getSearchText());
        contentBinding.ivEmpty.setImageResource(searching ? R.mipmap.no_search_results : R.mipmap.no_documents);
        contentBinding.tvEmpty.setVisibility(searching ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the whole list with data rather than appending to it. hasMore decides whether
     * load-more stays enabled.
     */
    public void showCustomers(List<QrcodeRebateCustomer> data, boolean hasMore) {
        customers.clear();
        customers.addAll(data);
        adapter.notifyDataSetChanged();
        contentBinding.ptrLayout.setEnableLoadMore(hasMore);
        stopRefreshing();
        updateEmptyView();
    }

    public void stopRefreshing() {
        // Both states are finished because this runs after results or errors from either a refresh
        // or a load-more.
        contentBinding.ptrLayout.finishRefresh().finishLoadMore();
    }

    /**
     * 在搜索界面按 X 取消搜索
     */
    private void clearSearch() {
        // Only hides the keyboard; the search bar stays visible.
        KeyboardUtils.hideKeyboardForActivity(activity);
    }

    /**
     * 显示搜索栏
     */
    private void showSearchBar(Object v) throws Exception {
        contentBinding.llSearch.setVisibility(View.VISIBLE);
        KeyboardUtils.showSoftKeyboard(contentBinding.cetSearch);
    }

    /**
     * 查看欠款记录
     */
    public void openDebtList(QrcodeRebateCustomer customer) {
        RebateDebtListActivity.launch(customer,this);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadCustomers(false);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadCustomers(true);
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 收起侧滑菜单
        this.adapter.smoothCloseItem(position);
        // The position indexes customers directly because that list is the adapter's data.
        QrcodeRebateCustomer customer = customers.get(position);
        switch (view.getId()) {
            case R.id.tv_clear_debt:
                // 商户给用户结算
                presenter.clearDebt(customer);
                break;

            case R.id.tv_operation:
                showToggleDialog(customer);
                break;
        }
    }

    /**
     * 显示停用或恢复确认框
     */
    private void showToggleDialog(QrcodeRebateCustomer customer) {
        // Type 1 rows offer "stop" in the adapter, so they get the stop prompt. Any other type
        // gets the reopen prompt.
        String message = customer.type == 1 ? String.format(getString(R.string.stop_rebate_hint), customer.customerName)
                : String.format(getString(R.string.open_rebate_hint), customer.customerName);
        ChooseDialog.builder(this)
                .setMessage(message)
                .setOnConfirmListener(dialog -> confirmToggle(customer, dialog))
                .show();
    }

    private void confirmToggle(QrcodeRebateCustomer customer, Dialog dialog) {
        // Sends the opposite status: type 2 is sent as 1, and any other type is sent as 2. For
        // example, a type 1 customer is sent status 2.
        presenter.toggleRebateStatus(customer.customerId, customer.type == 2 ? 1 : 2);
    }

    /**
     * 返佣业务字图标点击，显示返佣说明界面
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question:
                new RebateHintDialog(this).show();
                break;
            // Hides the search bar and keyboard. The stored search text is left as it is.
            case R.id.iv_exit_search:
                //退出搜索
                contentBinding.llSearch.setVisibility(View.GONE);
                //关闭键盘
                KeyboardUtils.hideSoftInput(contentBinding.cetSearch);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            presenter.loadCustomers(true);
        }
    }

    /**
     * The presenter calls this for the two API error codes it handles when settling debt.
     */
    public void showMessageDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).build(this);
        dialog.show();
    }

    //显示未完成的返佣
    public void showUnfinishedRebate(double rebate) {
        // The total is formatted with String.valueOf, so 12.5 shows as "12.5" and 3 shows as
        // "3.0".
        contentBinding.tvWaitShareBenefit.setText(String.format(getString(R.string.wait_to_share_benefit), String.valueOf(rebate)));
    }
}
