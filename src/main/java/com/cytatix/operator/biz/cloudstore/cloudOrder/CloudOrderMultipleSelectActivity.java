/*
 * Multi-select screen built on an embedded CloudOrderFragment. The fragment's adapter owns the
 * selection map, keyed by orderId. This activity toggles entries on item clicks, drives the
 * select-all box and shows the count, and on confirm hands the selected orders to the presenter's
 * batchConfirm. Single picks are capped at maxChooseCount, and select-all is refused when the
 * loaded list is larger than that cap. After each change the fragment redraws and
 * refreshSelectCount syncs the box and counter from the adapter. A successful batch clears the
 * selection; a failed one leaves it in place.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCloudOrderMultipleSelectBinding;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CloudOrderMultipleSelectActivity extends HiltActivityBase<ActivityCloudOrderMultipleSelectBinding,
        CloudOrderMultipleSelectPresenter> implements CloudOrderView, View.OnClickListener {
    /**
     * One cap shared by single picks and select-all; it also fills the placeholder of the
     * max-choose hint.
     */
    private static int maxChooseCount = 50;
    private CloudOrderFragment orderFragment;
    private int selectedCount = 0;//已选数量;

    /**
     * Runs on both user and code toggles of the select-all box, except when setAllSelectChecked
     * has detached it. With no adapter yet the box is forced back to unchecked.
     */
    CompoundButton.OnCheckedChangeListener allSelectListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CloudOrderAdapter adapter = orderFragment.getAdapter();
            if (adapter != null) {
                if (!isChecked) {
                    adapter.clearSelectOrders();
                } else {
                    // Select-all is refused once the list holds more than maxChooseCount orders;
                    // with 50 orders loaded and a limit of 50 it is allowed.
                    if (binding.cbAllSelect.isChecked() && adapter.getAllOrderData().size() > maxChooseCount) {
                        setAllSelectChecked(false);//取消勾选全部复选框;
                        ToastUtil.showShortToastText(String.format(hostActivity.getString(R.string.cloud_order_max_choose_hint), String.valueOf(maxChooseCount)));
                        return;
                    }
                    adapter.selectAllOrders();
                }
                if (orderFragment != null) {
                    orderFragment.notifyDataChanged();
                }
                refreshSelectCount();
            } else {
                setAllSelectChecked(false);
            }
        }
    };

    @Inject
    CloudOrderMultipleSelectPresenterImpl cloudOrderPresenter;

    @Override
    protected ActivityCloudOrderMultipleSelectBinding createBinding() {
        return ActivityCloudOrderMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Assumes the layout holds a CloudOrderFragment under cloud_order_fragment; if it is
        // missing, the next line fails.
        orderFragment = (CloudOrderFragment) getSupportFragmentManager().findFragmentById(R.id.cloud_order_fragment);
        orderFragment.setMultipleSelect(true);
        orderFragment.setSearchVisible(false);
    }

    @Override
    protected CloudOrderMultipleSelectPresenter createPresenter() {
        // Returns the injected field, so HiltActivityBase must have injected the activity before
        // the base class asks for the presenter.
        return cloudOrderPresenter;
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llAllSelect, binding.tvBatchConfirm);

        // The right item swaps the action bar for the fragment's search view; the fragment's
        // refresh callback (showActionBar) brings the bar back.
        binding.simpleTextActionBar.setRightOnClickListener(this::onActionBarRightClick);

        orderFragment.setRefreshCallback(this::showActionBar);

        orderFragment.setOrderItemListener(new CloudOrderFragment.OrderItemListener() {
            @Override
            public void onItemChildClick(View view, int pos, Order order) {
                CloudOrderAdapter adapter = orderFragment.getAdapter();
                // Toggle: an order missing from the map is added and a present one is removed.
                // Removal is never blocked, so with 50 selected the user can still deselect, but a
                // 51st pick only shows the hint.
                if (adapter.getSelectOrders().get(order.orderId) == null) {
                    if (adapter.getSelectOrders().size() >= maxChooseCount) {
                        ToastUtil.showShortToastText(String.format(hostActivity.getString(R.string.cloud_order_max_choose_hint), String.valueOf(maxChooseCount)));
                        return;
                    }
                    adapter.getSelectOrders().put(order.orderId, order);
                } else {
                    adapter.getSelectOrders().remove(order.orderId);
                }

                if (orderFragment != null) {
                    orderFragment.notifyDataChanged();
                }
                refreshSelectCount();
            }

            @Override
            public void onSelectionReset() {
                refreshSelectCount();
            }
        });

        binding.cbAllSelect.setOnCheckedChangeListener(allSelectListener);
    }

    private void showActionBar() {
        binding.simpleTextActionBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the bar and shows the fragment's search; the exit-search branch in onClick shows the
     * bar again.
     */
    private void onActionBarRightClick(Object o) throws Exception {
        binding.simpleTextActionBar.setVisibility(View.GONE);
        if (orderFragment != null) {
            orderFragment.setSearchVisible(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the action bar is shown again; the fragment's search visibility is not touched
        // here.
        if (v.getId() == R.id.iv_exit_search) {
            binding.simpleTextActionBar.setVisibility(View.VISIBLE);
            return;
        }

        if (v.getId() == R.id.ll_all_select) {
            // Flipping the box fires allSelectListener, which does the actual select-all or clear.
            binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
            return;
        }

        List<Order> batchOrders = getSelectedOrders();
        // Shows the choose-order hint instead of the dialog when the selection list is empty,
        // whether or not select-all is checked.
        if (!binding.cbAllSelect.isChecked() && batchOrders.size() == 0 ||
                binding.cbAllSelect.isChecked() && selectedCount == batchOrders.size()) {
            showToastRes(R.string.choose_order);
            return;
        }

        if (v.getId() == R.id.tv_batch_confirm) {
            showBatchConfirmDialog(batchOrders);
        }
    }

    /**
     * The message shows the order count. Only the right button acts, and it passes this exact
     * list, a copy made by getSelectedOrders, so later selection changes do not alter what is
     * confirmed.
     */
    private void showBatchConfirmDialog(final List<Order> orders) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setMessage(String.format(getString(R.string.cloud_order_batch_confirm_hint),
                        String.valueOf(orders.size())))
                .build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                presenter.batchConfirm(orders);
            }
        });
        dialog.show();
    }

    @Override
    public void onCloudOrderSuccess() {
        // A successful batch clears the selection; onCloudOrderFailed below leaves it untouched.
        clearSelection();
    }

    @Override
    public void onCloudOrderFailed() {
    }

    /**
     * 清空选择
     */
    private void clearSelection() {
        // Empties the adapter's map directly, then redraws; the counter and box are resynced even
        // when the fragment is null.
        if (orderFragment != null) {
            orderFragment.getAdapter().getSelectOrders().clear();
            orderFragment.notifyDataChanged();
        }
        refreshSelectCount();
        // refreshSelectCount has already set the box from the adapter; this forces it to unchecked
        // in any case.
        setAllSelectChecked(false);
    }

    /**
     * 获取选中的订单
     */
    private List<Order> getSelectedOrders() {
        // Copies the map's values in index order into a new list, so callers may keep it; the list
        // is empty when the fragment is null.
        List<Order> orders = new ArrayList<>();
        if (orderFragment != null) {
            CloudOrderAdapter adapter = orderFragment.getAdapter();
            int size = adapter.getSelectOrders().size();
            for (int i = 0; i < size; i++) {
                Order order = adapter.getSelectOrders().valueAt(i);
                orders.add(order);
            }
        }

        return orders;
    }

    /**
     * 设置全选复选框勾选状态，不触发点击事件
     */
    private void setAllSelectChecked(boolean isChecked) {
        // The listener itself calls refreshSelectCount, which calls this method, so setting the
        // box with the listener attached would recurse and could re-run select-all.
        binding.cbAllSelect.setOnCheckedChangeListener(null);
        binding.cbAllSelect.setChecked(isChecked);
        binding.cbAllSelect.setOnCheckedChangeListener(allSelectListener);
    }

    /**
     * 刷新选中的订单数量
     */
    private void refreshSelectCount() {
        // A missing fragment or adapter leaves the counter at 0 and the box unchecked.
        int selectedCount = 0;
        boolean isSelectAll = false;

        if (orderFragment != null) {
            CloudOrderAdapter adapter = orderFragment.getAdapter();
            if (adapter != null) {
                selectedCount = adapter.getSelectOrders().size();
                isSelectAll = adapter.isSelectAllOrders();
            }
        }

        setAllSelectChecked(isSelectAll);
        binding.tvSelectCount.setText(String.valueOf(selectedCount));
    }
}
