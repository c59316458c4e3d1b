/*
 * Hosts the order-list fragment declared in the layout and trades its top bar for the fragment's
 * search bar. initViews() looks up the fragment. afterInit() uses that fragment: it wires the top
 * bar's right button to hide the bar and show the search bar. It also gives the fragment a
 * callback that brings the top bar back.
 */
package com.cytatix.operator.biz.customer.historyorder;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.databinding.ActivityHistoryOrderBinding;

public class HistoryOrderActivity extends HistoryOrderComponentActivity<ActivityHistoryOrderBinding> {
    private OrderListFragment orderListFragment;

    private void onTopBarRightClicked(View v) {
        binding.topBar.setVisibility(View.GONE);
        orderListFragment.setSearchBarVisible(true);
    }

    @Override
    protected void afterInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClicked);
        orderListFragment.setCallback(this::showTopBar);
    }

    private void showTopBar() {
        binding.topBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        // The fragment is found by id in the layout. If the lookup fails, afterInit() dereferences
        // null.
        orderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.order_list_fragment);
    }

    @Override
    protected ActivityHistoryOrderBinding createBinding() {
        return ActivityHistoryOrderBinding.inflate(getLayoutInflater());
    }
}
