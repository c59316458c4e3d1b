/*
 * Shows a paged, filterable list of cloud store orders above a mini-program promotion banner; a
 * presenter does the loading and calls back into this fragment. beforeInitViews creates the shared
 * order list, the page request and the filter tabs. initViews binds the adapter and starts the
 * first statistics and order loads. afterInitViews wires the tabs, pull-to-refresh, load-more and
 * search; each of these changes the one shared request and asks the presenter to load again.
 * onOrdersLoaded replaces the list contents and moves the request's time cursor forward, and
 * updateMinProgramStatistics drives the banner.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import app.callback.TaskDispatcher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderFragment;
import com.cytatix.operator.biz.sale.SaleActivity;
import com.cytatix.operator.databinding.FragmentShopOrderBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.request.CloudOrderPageRequest;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.LicenseState;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import menu.OrderStatusTab;
import menu.SimpleTabEntity;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CloudOrderFragment extends HiltFragmentBase<FragmentShopOrderBinding, CloudOrderPresenter> implements
        View.OnClickListener {

    /**
     * Decremented when an order is removed from the list, and the new value is posted as an
     * OrderManager.IntEvent.
     */
    protected int orderCount = 0;
    @Inject
    CloudOrderPresenter cloudOrderPresenter;
    /**
     * Copied into the adapter only in initViews, so setMultipleSelect must be called before the
     * views are built to take effect.
     */
    private boolean multipleSelect;
    /**
     * Latest statistics from the presenter; its status decides which screen a banner click opens.
     */
    private MinProgramStatistResp statistics;
    /**
     * The same list instance is handed to the adapter, so it is changed in place (clear, addAll,
     * remove, set) and never replaced.
     */
    private List<Order> orders;
    private CloudOrderAdapter adapter;
    /**
     * One request object is reused for every load; tabs, search and paging each set fields on it,
     * so filters carry over from one load to the next.
     */
    private CloudOrderPageRequest request;
    private List<OrderStatusTab> tabs;
    private OrderItemListener orderItemListener;
    private OrderFragment.RefreshCallback refreshCallback;
    /**
     * Time in ms of the last completed load; it stays 0 until the first onOrdersLoaded, which
     * keeps onResume from reloading before anything has loaded.
     */
    private long lastRequestTime = 0;
    /**
     * Set by the last load and checked in onLoadMore.
     */
    private boolean hasMore = false;
    /**
     * Passed to the presenter in initViews to turn statistics loading on or off.
     */
    private boolean minProgramVisible = true;

    /**
     * Reloads the statistics only on RESULT_OK and only when the returned url matches the url this
     * screen was opened with.
     */
    private void onRedpackQrcodeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("url");
            if (url.equals(getRedpackQrcodeUrl())) {
                presenter.loadStatistics();
            }
        }
    }

    private void onIncomeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String url = data.getStringExtra("url");
            if (url.equals(getIncomeUrl())) {
                presenter.loadStatistics();
            }
        }
    }

    /**
     * Removes the first order with a matching id. The break right after the removal is required,
     * because continuing the for-each over a list that was just modified would throw
     * ConcurrentModificationException. When no id matches, the count is unchanged and the list is
     * only redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void removeOrder(long orderId){
        for (Order temp : orders) {
            if (temp.orderId == orderId) {
                orders.remove(temp);
                orderCount--;
                TaskDispatcher.getInstance().post(new OrderManager.IntEvent(orderCount));
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A deleted order is removed from the list. An OK result without data either switches the sale
     * screen to its cart tab or finishes the host with RESULT_OK. An OK result with data replaces
     * the row, but only if the position still exists, since the list may have been reloaded or
     * shortened while details were open.
     */
    private void onOrderDetailResult(long orderId, int position, Order order,  int requestCode, Intent data) {
        // 10013: the order was deleted in the detail page
        if (requestCode == 10013) {
            removeOrder(orderId);
        } else if (requestCode == Activity.RESULT_OK) {
            if (data == null) {
                if (getActivity() instanceof SaleActivity) {
                    ((SaleActivity) getActivity()).selectShoppingCartTab();
                } else {
                    requireActivity().setResult(Activity.RESULT_OK);
                    getActivity().onBackPressed();
                }
            } else {
                // The updated order comes back as a serialized byte array under "order"; if
                // deserialization yields null, the list is left untouched.
                Order resultOrder = (Order) SerializeUtils
                        .deserialize(data.getByteArrayExtra("order"));
                if (resultOrder == null) {
                    return;
                }
                // 保留列表中原订单的图片列表
                if (position < orders.size()) {
                    resultOrder.imageList = order.imageList;
                    orders.set(position, resultOrder);
                    adapter.notifyItemChanged(position);
                }
            }

        }
    }

    /**
     * Dispatches on the clicked view's id. orderId, position and order are captured in the result
     * lambda so the detail result is applied to the row that was clicked, even if fields change
     * later.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final Order order = orders.get(position);
        switch (view.getId()) {
            case R.id.ll_multiple_choice:
                ActivityLauncher.forFragment(this).launch(
                        new Intent(getContext(), CloudOrderMultipleSelectActivity.class),
                        this::onMultipleSelectResult
                );
                break;
            case R.id.root:
                final long orderId = order.orderId;
                Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                intent.putExtra("order_id", orderId);
                ActivityLauncher.forFragment(this)
                        .launch(intent, (requestCode, data) -> onOrderDetailResult(orderId, position, order, requestCode, data));
                break;
            default:
                if (orderItemListener != null) {
                    orderItemListener.onItemChildClick(view, position, order);
                }
                break;
        }
    }

    /**
     * Does nothing until initViews has created the adapter.
     */
    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);
        adapter = new CloudOrderAdapter(R.layout.item_of_shop_order, orders);
        adapter.setMultipleSelect(multipleSelect);
        binding.rvShopOrder.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvShopOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvShopOrder.setHasFixedSize(true);
        binding.rvShopOrder.setAdapter(adapter);
        // Set before loadStatistics so the presenter already knows whether statistics should be
        // fetched.
        presenter.setStatisticsEnabled(minProgramVisible);
        presenter.loadStatistics();
        presenter.loadOrders(true, request);
        List<String> tabNames = new ArrayList<>();
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // The initial tab is the last one flagged selected, or 0 when none is; flags [false, true,
        // true] give index 2.
        int selected = 0;
        for (int i = 0; i < tabs.size(); i++) {
            tabNames.add(tabs.get(i).getTitle());
            mTabEntities.add(new SimpleTabEntity(tabs.get(i).getTitle()));
            if (tabs.get(i).getSelected()) {
                selected = i;
            }
        }
        binding.slidingTabLayout.setTabData(mTabEntities);
        binding.slidingTabLayout.setCurrentTab(selected);
    }

    /**
     * 显示/隐藏微信小程序入口
     */
    public void setMinProgramVisible(boolean visible) {
        // Also touches the binding directly, so it must be called only after the views exist.
        this.minProgramVisible = visible;
        binding.llMinProgram.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatchUpdateCloudOrderEvent(OrderManager.CountEvent countEvent) {
        // Only a value of 2 triggers a reload from the first page; any other value is ignored.
        if (countEvent.value == 2) {
            presenter.loadOrders(true, request);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_exit_search) {
            // setText fires the search text watcher, which reloads orders, so the text is cleared
            // only when the box is not already empty.
            if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                binding.cetSearch.setText("");
            }
            KeyboardUtils.hideSoftInput(binding.cetSearch);
            setSearchVisible(false);
            if (refreshCallback != null) {
                refreshCallback.onRefresh();
            }
        } else if (view.getId() == R.id.ll_min_program) {
            // Status 1 opens binding, 2 opens the red-packet QR page and 3 opens the income page;
            // any other status does nothing here.
            switch (statistics.status) {
                case 1:
                    Intent intent = new Intent(hostActivity, WeChatBindActivity.class);
                    intent.putExtra("from_type", 48);
                    ActivityLauncher.forFragmentActivity(hostActivity)
                            .launch(intent, ((resultCode, data) -> onWeChatBindResult(resultCode, data)));
                    break;
                case 2:
                    Intent redpackIntent = new Intent(hostActivity, MinProgramIncomeActivity.class);
                    // Both MinProgramIncomeActivity launches share the same styling extras and
                    // differ only in title and url; the url is compared again when the screen
                    // returns.
                    redpackIntent.putExtra("min_bg_color", R.color.color_D65A42);
                    redpackIntent.putExtra("min_title", getString(R.string.attention_we_chat));
                    redpackIntent.putExtra("min_title_color", R.color.white);
                    redpackIntent.putExtra("left_icon", R.mipmap.back_white);
                    redpackIntent.putExtra("right_text", getString(R.string.min_program_role));
                    redpackIntent.putExtra("bottom_line", false);
                    redpackIntent.putExtra("url", getRedpackQrcodeUrl());
                    ActivityLauncher.forFragmentActivity(hostActivity)
                            .launch(redpackIntent, ((resultCode, data) -> onRedpackQrcodeResult(resultCode, data)));
                    break;
                case 3:
                    Intent incomeIntent = new Intent(hostActivity, MinProgramIncomeActivity.class);
                    incomeIntent.putExtra("min_bg_color", R.color.color_D65A42);
                    incomeIntent.putExtra("min_title", getString(R.string.income_detail));
                    incomeIntent.putExtra("min_title_color", R.color.white);
                    incomeIntent.putExtra("left_icon", R.mipmap.back_white);
                    incomeIntent.putExtra("right_text", getString(R.string.min_program_role));
                    incomeIntent.putExtra("bottom_line", false);
                    incomeIntent.putExtra("url", getIncomeUrl());
                    ActivityLauncher.forFragmentActivity(hostActivity)
                            .launch(incomeIntent, ((resultCode, data) -> onIncomeResult(resultCode, data)));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 900 * 1000 ms: a load finished at time t and a resume at t + 900000 triggers a reload; a
        // resume at t + 899999 does not. The reload runs 500 ms later through TaskDispatcher.
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime >= 900 * 1000) {
            // 15分钟的时间间隔
            TaskDispatcher.getInstance().runInBackgroundDelayed(this::reloadOrders, 500L);
        }
    }

    public void updateMinProgramStatistics(MinProgramStatistResp statistics) {
        this.statistics = statistics;
        // Status 0 hides the banner, 1 and 2 show the same hint, and 3 shows the earned amount.
        // For example, taskMoney 12.5 is formatted to two decimals and shown in red with the
        // currency text, followed by the hint in black.
        switch (statistics.status) {
            case 0:
                binding.llMinProgram.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                binding.llMinProgram.setVisibility(View.VISIBLE);
                binding.tvMinProgram.setText(R.string.attention_wechat_hint);
                break;
            case 3:
                binding.llMinProgram.setVisibility(View.VISIBLE);
                String message = "<font color=\"#ee2121\">" + NumberFormatUtils.format(statistics.taskMoney, 2) + "</font>"
                        + "<font color=\"#ee2121\">" + getString(R.string.rmb) + "</font>"
                        + "<font color=\"#000000\">" + getString(R.string.get_money_hint) + "</font>";
                binding.tvMinProgram.setText(Html.fromHtml(message));
            default:
                break;
        }
    }

    @Override
    protected void beforeInitViews() {
        // Created before initViews, which hands orders to the adapter and reads request and tabs.
        orders = new ArrayList<>();
        request = new CloudOrderPageRequest();
        tabs = presenter.getFilterTabs();
    }

    public void updateEmptyView() {
        // Stops both the refresh and load-more indicators, whichever of them started the load.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        if (orders.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvShopOrder.setVisibility(View.INVISIBLE);
            // With search text, an empty list shows the no-results image plus its message; without
            // search text, it shows the plain empty image and hides the message.
            if (!TextUtils.isEmpty(request.searchText)) {
                binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmpty.setImageResource(R.mipmap.no_documents);
                binding.tvEmpty.setVisibility(View.GONE);
            }
        } else {
            binding.rvShopOrder.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取订单完毕
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onOrdersLoaded(boolean refresh, List<Order> rv, boolean hasMore) {
        // Load-more is enabled only while the presenter reports that more pages exist.
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        // Clears and refills the shared list instead of assigning a new one, because the adapter
        // holds this same reference.
        orders.clear();
        orders.addAll(rv);
        adapter.notifyDataSetChanged();
        updateEmptyView();

        // After a refresh, the adapter's selection is cleared and the listener is told, so no
        // selection points at rows that are gone.
        if (refresh && orderItemListener != null) {
            adapter.clearSelectOrders();
            orderItemListener.onSelectionReset();
        }
        // Builds the next-page cursor: maxTime is the last order's completeStatusTime, and
        // excludeIds holds every trailing order with that same time, so the next page can skip
        // them. Times [50, 40, 30, 30] with ids [1, 2, 3, 4] give maxTime 30 and excludeIds ["4",
        // "3"]; the loop stops at 40. An empty result leaves the cursor as it was.
        if (!rv.isEmpty()) {
            request.maxTime = rv.get(rv.size() - 1).completeStatusTime;
            request.excludeIds = new ArrayList<>();
            request.excludeIds.add(rv.get(rv.size() - 1).orderId + "");
            if (rv.size() > 1) {
                for (int i = rv.size() - 2; i >= 0; i--) {
                    if (rv.get(i).completeStatusTime != request.maxTime) {
                        break;
                    } else {
                        request.excludeIds.add(rv.get(i).orderId + "");
                    }
                }
            }
        }
        // Stamp read by onResume's 15-minute check.
        lastRequestTime = System.currentTimeMillis();
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.ivExitSearch, binding.llMinProgram);

        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Exactly one tab is flagged selected; its pay status goes into the request,
                // followed by a reload from the first page.
                for (OrderStatusTab temp : tabs) {
                    temp.setSelected(false);
                }
                tabs.get(position).setSelected(true);
                request.payStatus = tabs.get(position).getPayStatus();
                presenter.loadOrders(true, request);
            }

            @Override
            public void onTabReselect(int i) {
            }
        });
        adapter.setOnItemClickListener(this::onItemClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                presenter.loadStatistics();
                presenter.loadOrders(true, request);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // When there are no more pages, only the indicator is stopped and no request is
                // made.
                if (hasMore) {
                    presenter.loadOrders(false, request);
                } else {
                    layout.finishLoadMore();
                }
            }
        });
        binding.cetSearch.setNetDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the text in the request for each change and reloads from the first page;
                // the same text later decides which empty-view image is shown.
                request.searchText = s.toString();
                presenter.loadOrders(true, request);
            }
        });
        // The clear button on the search box also hides the keyboard.
        binding.cetSearch.setOnClearListener(this::hideSearchKeyboard);
        binding.cetSearch.setOnFocusChangeListener(CloudOrderFragment::onSearchFocusChanged);
    }

    private void hideSearchKeyboard() {
        KeyboardUtils.hideKeyboardForActivity(hostActivity);
    }

    /**
     * Reacts only when the box gains focus, by asking LicenseState to show its reminder if needed.
     */
    private static void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            LicenseState.Companion.getInstance().showReminderIfNeeded();
        }
    }

    private void onWeChatBindResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadStatistics();
        }
    }

    private void reloadOrders() {
        presenter.loadOrders(true, request);
    }

    private String getRedpackQrcodeUrl() {
        // Recomputed on every call from the api manager's "webview." base url plus the hash route;
        // onRedpackQrcodeResult compares the returned url with this value.
        return DIProvider.getApiManager().getBaseUrl("webview.") + "#/redpack/qrcode";
    }

    private String getIncomeUrl() {
        // Same base url and hash pattern, with a suffix from the api manager appended;
        // onIncomeResult compares against it.
        return DIProvider.getApiManager().getBaseUrl("webview.") + "#/redpack/income" + DIProvider.getApiManager().getMiniProgramIncomeUrl();
    }

    private void reloadOrdersDelayed() {
        presenter.loadOrders(true, request);
    }

    private void onMultipleSelectResult(int resultCode, Intent data) {
        // Reloads 500 ms later whatever the result code is.
        TaskDispatcher.getInstance().runInBackgroundDelayed(this::reloadOrdersDelayed, 500L);
    }

    public void setRefreshCallback(OrderFragment.RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Has effect only if called before initViews, which copies the flag into the adapter.
     */
    public void setMultipleSelect(boolean b) {
        this.multipleSelect = b;
    }

    /**
     * While this is null, child-view clicks and selection resets are not forwarded.
     */
    public void setOrderItemListener(OrderItemListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    @Override
    protected CloudOrderPresenter createPresenter() {
        // Hands the injected presenter to the base class.
        return cloudOrderPresenter;
    }

    public void setSearchVisible(boolean visible) {
        binding.llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected FragmentShopOrderBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater, not the given one, and without
        // attaching to the parent.
        return FragmentShopOrderBinding.inflate(getLayoutInflater());
    }

    public CloudOrderAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hides the banner without changing minProgramVisible, so a later updateMinProgramStatistics
     * call can show it again.
     */
    public void hideMinProgram() {
        binding.llMinProgram.setVisibility(View.GONE);
    }

    /**
     * Implemented by the host: child-view clicks on a row are forwarded here, and onSelectionReset
     * fires after a refresh load clears the selection.
     */
    public interface OrderItemListener {
        void onItemChildClick(View view, int position, Order order);

        void onSelectionReset();

    }

}
