/*
 * Shows a pull-to-refresh, pageable list of contract bulletins and opens a web page for the
 * contract a user taps. The presenter loads pages and pushes each result into showBulletins, which
 * replaces the contents of staffMsgs, redraws the adapter and updates the empty image; load errors
 * only go to updateEmptyView. initData must create staffMsgs before initViews builds the adapter
 * on it, and afterInit needs the adapter to exist already. A tap marks an unread item read, parses
 * its JSON content into an ElecContract and starts ContractWebActivity with the contract id,
 * reloading from the first page when that activity returns RESULT_OK.
 */
package com.cytatix.operator.biz.bulletin.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityContractListBinding;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.ElecContract;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@Deprecated
public class ContractListActivity extends ContractListBaseActivity<ActivityContractListBinding, ContractListPresenter> {

    private ContractListAdapter adapter;
    private List<BulletinStaffMsg> staffMsgs;

    /**
     * Set by ContractListMembersInjector and returned from createPresenter; if injection has not
     * run when createPresenter is called, the base class receives null.
     */
    @Inject
    ContractListPresenter injectedPresenter;

    @Override
    protected void afterInit() {
        super.afterInit();

        // A pull-down reloads the current data from the start, while load more asks the presenter
        // for the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadBulletins(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadBulletins(false);
            }
        });
        adapter.setOnItemClickListener(this::onContractClick);
    }

    private void onContractClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes staffMsgs, so that list must match the rows on screen;
        // showBulletins keeps them in step by notifying the adapter after each replacement.
        BulletinStaffMsg bulletinStaffMsg = staffMsgs.get(position);
        if (bulletinStaffMsg.isUnRead()) {
            presenter.markRead(bulletinStaffMsg);
        }

        // pulletinContent holds JSON; Gson returns null for null content and throws on malformed
        // content, so each item needs valid contract JSON here.
        ElecContract elecContract = new Gson().fromJson(bulletinStaffMsg.pulletinContent, ElecContract.class);
        Intent intent = new Intent(hostActivity, ContractWebActivity.class);
        intent.putExtra(ContractWebActivity.EXTRA_ORDER_ID, elecContract.contractId);
        ActivityLauncher.forFragmentActivity(hostActivity).launch(intent, this::onContractResult);
    }

    @Override
    protected void initViews() {
        adapter = new ContractListAdapter(R.layout.item_of_contract, staffMsgs);
        binding.rvElectronic.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvElectronic.setHasFixedSize(true);
        binding.rvElectronic.setItemAnimator(new DefaultItemAnimator());
        binding.rvElectronic.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvElectronic.setAdapter(adapter);

        presenter.loadBulletins(true);
    }

    @Override
    protected void initData() {
        super.initData();
        staffMsgs = new ArrayList<>();
    }

    public void updateEmptyView() {
        // Both finish calls run on every update, so whichever spinner (refresh or load more)
        // started the request is stopped.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        if (staffMsgs.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    public void showBulletins(List<BulletinStaffMsg> msgList, boolean hasMore) {
        // Load more is switched off once the presenter reports no further pages, so the footer
        // stops requesting them.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        staffMsgs.clear();
        staffMsgs.addAll(msgList);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Only RESULT_OK triggers a reload from the first page; any other result code leaves the list
     * as it is.
     */
    private void onContractResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadBulletins(true);
        }
    }

    @Override
    protected ActivityContractListBinding createBinding() {
        return ActivityContractListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ContractListPresenter createPresenter() {
        return injectedPresenter;
    }
}
