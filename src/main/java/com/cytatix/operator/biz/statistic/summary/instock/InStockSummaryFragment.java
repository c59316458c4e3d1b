/*
 * Lists in-stock totals grouped by year and month, using the out-stock summary layout. loadData
 * fetches the list and updateEntries marks each entry as a year header or a month row, refilling
 * the list shared with InStockSummaryAdapter. Tapping a month row opens InStockParticularActivity
 * for that year and month. loadData is public, so SummaryFragment.reloadChildren can refresh this
 * list.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentOutStockSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.InStockSummary;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InStockSummaryFragment extends BaseBindingFragment<FragmentOutStockSummaryBinding> {

    /**
     * Captured in beforeInitViews and used as the context for the layout manager and for intents.
     */
    private Activity activity;
    private InStockSummaryAdapter adapter;
    private List<InStockSummary.InStockSummaryEntity> entries;

    public InStockSummaryFragment() {
    }

    public static InStockSummaryFragment newInstance() {
        InStockSummaryFragment fragment = new InStockSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentOutStockSummaryBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {
        return FragmentOutStockSummaryBinding.inflate(getLayoutInflater());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes entries, the same list the adapter displays. Only type 1 (month) rows
        // open the detail screen; taps on year headers are ignored.
        InStockSummary.InStockSummaryEntity entity = entries.get(position);
        if (entity.type == 1) {
            Intent intent = new Intent(activity, InStockParticularActivity.class);
            intent.putExtra("month", entity.month);
            intent.putExtra("year", entity.year);
            startActivity(intent);
        }
    }

    @Override
    protected void beforeInitViews() {
        activity = getActivity();
        entries = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        adapter = new InStockSummaryAdapter(entries, true);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSummary.setAdapter(adapter);
        // The first load starts as soon as the list is wired up.
        loadData();
    }

    @Override
    protected void afterInitViews() {
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    public void loadData() {
        addDisposable(DIProvider.getShopManager().getReportManager().loadInStockSummary(new Callback<InStockSummary>() {
            @Override
            public void onSuccess(InStockSummary summary) {
                updateEntries(summary.yearMonthList);
            }

            @Override
            public void onError(Throwable t) {
                // On error the previous entries stay in place; only the empty view is
                // re-evaluated.
                updateEmptyView();
            }
        }));
    }

    private void updateEntries(List<InStockSummary.InStockSummaryEntity> list) {
        // Example: an entry with month 0 becomes type 0, and one with month 5 becomes type 1.
        for (int i = 0; i < list.size(); i++) {
            InStockSummary.InStockSummaryEntity saleSummaryEntity = list.get(i);
            // an entry without a month is a year header
            if (saleSummaryEntity.month == 0) {
                saleSummaryEntity.type = 0;
            } else {
                saleSummaryEntity.type = 1;
            }
            list.set(i, saleSummaryEntity);
        }
        // Cleared and refilled rather than replaced, because the adapter holds this same list.
        entries.clear();
        entries.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Shows tvNoData only when no entries are held.
     */
    private void updateEmptyView() {
        binding.tvNoData.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
