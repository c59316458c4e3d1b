/*
 * Shows the payment records of one stock order. newInstance stores the order id in the arguments.
 * beforeInitViews reads that id and creates the flows list, and initViews hands the same list to
 * the adapter and asks the presenter to load. showFlows later refills the list in place and
 * switches between the list and the no-data text.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentStockOrderPayBinding;
import com.cytatix.operator.pojo.FinanceFlow;

import java.util.ArrayList;
import java.util.List;

public class StockOrderPayFragment extends BaseMvpBindingFragment<FragmentStockOrderPayBinding, StockOrderPayPresenter> {

    private StockOrderPayAdapter adapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than replaced; a new
     * list object would never reach the adapter.
     */
    private List<FinanceFlow> flows;
    private long orderId;

    public static StockOrderPayFragment newInstance(long orderId) {
        StockOrderPayFragment fragment = new StockOrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        adapter = new StockOrderPayAdapter(R.layout.item_of_order_pay_record, flows);
        binding.rvIncome.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvIncome.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncome.setHasFixedSize(true);
        binding.rvIncome.setAdapter(adapter);
        presenter.loadFlows(orderId);
    }

    @Override
    protected void beforeInitViews() {
        if (getArguments() != null) {
            // Without arguments orderId stays 0, and that value is still sent to the presenter.
            orderId = getArguments().getLong("order_id");
        }
        // Must exist before initViews builds the adapter from it.
        flows = new ArrayList<>();
    }

    @Override
    protected StockOrderPayPresenter createPresenter() {
        return new StockOrderPayPresenter();
    }

    @Override
    protected FragmentStockOrderPayBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStockOrderPayBinding.inflate(getLayoutInflater());
    }

    public void showFlows(List<FinanceFlow> flows) {
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();
        // An empty result shows the no-data text; the list becomes INVISIBLE rather than GONE, so
        // it keeps its layout space.
        if (this.flows.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvIncome.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rvIncome.setVisibility(View.VISIBLE);
        }
    }
}
