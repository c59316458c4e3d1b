/*
 * Shows one category of bulletin messages, chosen by the int extra "msg_type", in a
 * pull-to-refresh list that pages through the injected presenter. Refresh and load-more gestures
 * call the presenter. The presenter reports back through onMessagesLoaded with the rows, or
 * through finishLoading on error. Tapping a row marks it read locally and opens its detail screen.
 * For every type except 1, a title-bar action asks the presenter to mark the whole type read,
 * after which the list reloads.
 */
package com.cytatix.operator.biz.bulletin.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.bulletin.MessageListAdapter;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.databinding.ActivityMessageListBinding;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MessageListActivity extends MessageListHiltBase<ActivityMessageListBinding,
        MessageListPresenter> {

    /**
     * Filled by MessageListMembersInjector; createPresenter hands this field over, so it is null
     * until injection has run.
     */
    @Inject
    MessageListPresenter presenter;

    private int msgType;
    /**
     * Backing list shared with the adapter, so rows are changed here and then announced with
     * notifyDataSetChanged.
     */
    private List<BulletinStaffMsg> messages;
    private MessageListAdapter<BulletinStaffMsg> adapter;

    @Override
    protected MessageListPresenter createPresenter() {
        return presenter;
    }

    public static void start(Context context, int msgType) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("msg_type", msgType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 0, the system bulletin type; the type goes into the
        // presenter's request before any load starts.
        msgType = getIntent().getIntExtra("msg_type", 0);
        mPresenter.setMessageType(msgType);
        messages = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter<>(messages, msgType);
        adapter.bindToRecyclerView(binding.rvList);
        // Type 1 gets neither the dividers nor the mark-all-read action.
        if (msgType != 1) {
            binding.topBar.setRightTextRes(R.string.all_have_been_read, R.color.black);
            binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            binding.topBar.setRightOnClickListener(v -> onMarkAllRead(v));
        }

        binding.topBar.setTitle(getTitleRes());
        binding.ptrLayout.autoRefresh();
    }

    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener(this::onItemClick);
        binding.ptrLayout.setOnRefreshListener(layout -> onRefresh(layout))
                .setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    /**
     * Replaces the whole list with the given rows rather than appending, so each callback must
     * carry every row to show; after two pages of 20 it should hold 40. A null list returns early
     * and leaves the view and indicators as they were. Load-more stays enabled only while hasMore
     * is true, and the empty image shows for zero rows.
     */
    public void onMessagesLoaded(List<BulletinStaffMsg> list, boolean hasMore) {
        if (list == null) {
            return;
        }
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
        binding.ptrLayout.setEnableLoadMore(hasMore);
        binding.ivEmpty.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        finishLoading();
    }

    @StringRes
    private int getTitleRes() {
        switch (msgType) {
            case 1:
                return R.string.activity_information;
            case 2:
                return R.string.product_recommendation;
            case 3:
                return R.string.product_bulletin;
            case 0:
                return R.string.system_bulletin;
        }
        return 0;
    }

    @Override
    protected ActivityMessageListBinding createBinding() {
        return ActivityMessageListBinding.inflate(getLayoutInflater());
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadMessages(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.loadMessages(false);
    }

    private void onMarkAllRead(Object obj) throws Exception {
        mPresenter.markAllRead(msgType);
    }

    /**
     * Sets msgStatus to 1 on the tapped row so it redraws as read at once, then opens the detail
     * screen for the same object; position indexes messages because the adapter shares that list.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BulletinStaffMsg item = messages.get(position);
        item.msgStatus = 1L;
        this.adapter.notifyDataSetChanged();
        MessageDetailActivity.start(MessageListActivity.this, messages.get(position));
    }

    public void finishLoading() {
        binding.ptrLayout.finishRefresh().finishLoadMore();
    }

    public void refreshList() {
        mPresenter.loadMessages(true);
    }
}
