/*
 * Shows one order's payment records in a list. newInstance stores the order id and offline flag as
 * arguments, and beforeInitViews reads them back and creates the backing list. initViews builds
 * the adapter over that list and asks the presenter to load. updateIncomeList later refills the
 * list in place.
 */
package com.cytatix.operator.biz.order.log;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.FragmentOrderIncomeBinding;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 单据详情 -- 收款记录
 */
public class OrderIncomeFragment extends HiltInjectedFragment<FragmentOrderIncomeBinding, OrderIncomePresenter> {


  private long orderId;
  private boolean offline;
  private List<FinanceFlow> flows;
  private OrderIncomeAdapter adapter;

  /**
   * createPresenter returns this field, so it must already be injected when the base class calls
   * createPresenter.
   */
  @Inject
  OrderIncomePresenter injectedPresenter;

  public static OrderIncomeFragment newInstance(long orderId, boolean offline) {
    OrderIncomeFragment fragment = new OrderIncomeFragment();
    Bundle bundle = new Bundle();
    bundle.putLong("order_id", orderId);
    bundle.putBoolean("offline", offline);
    fragment.setArguments(bundle);
    return fragment;
  }

  @SuppressLint("NotifyDataSetChanged")
  public void updateIncomeList(List<FinanceFlow> list) {
    // The adapter holds this same list object, so its contents are replaced in place rather than
    // the list being swapped. An empty result leaves the list empty and shows the no-data text.
    flows.clear();
    flows.addAll(list);
    adapter.notifyDataSetChanged();

    if (flows.isEmpty()) {
      binding.tvNoData.setVisibility(View.VISIBLE);
      // INVISIBLE rather than GONE keeps the list's space in the layout while the placeholder
      // shows.
      binding.rvIncome.setVisibility(View.INVISIBLE);
    } else {
      binding.tvNoData.setVisibility(View.GONE);
      binding.rvIncome.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void initViews() {
    adapter = new OrderIncomeAdapter(R.layout.item_of_order_income_record, flows);
    binding.rvIncome.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvIncome.setItemAnimator(new DefaultItemAnimator());
    binding.rvIncome.setHasFixedSize(true);
    binding.rvIncome.setAdapter(adapter);

    presenter.loadIncomeFlows(orderId, offline);
  }

  @Override
  protected void beforeInitViews() {
    // Without arguments, the order id stays 0 and offline stays false.
    if (getArguments() != null) {
      orderId = getArguments().getLong("order_id");
      // 是否离线单据
      offline = getArguments().getBoolean("offline", false);
    }
    flows = new ArrayList<>();
  }

  @Override
  protected FragmentOrderIncomeBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflates with the fragment's own inflater and no parent; the inflater and container passed
    // in are not used.
    return FragmentOrderIncomeBinding.inflate(getLayoutInflater());
  }

  @Override
  protected OrderIncomePresenter createPresenter() {
    return injectedPresenter;
  }
}
