/*
 * Lists sales by year and month and opens the daily detail for a chosen month. beforeInitViews
 * creates the summaries list, and initViews builds a month-mode SaleSummaryAdapter over it and
 * calls loadSummaries. Loaded entries are tagged as title or content rows before the list is
 * refilled. Clicking a content row starts SaleParticularActivity with that row's year and month;
 * clicking a title row does nothing.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import app.callback.Callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentSaleSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SaleSummaryEntity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleSummaryFragment extends BaseBindingFragment<FragmentSaleSummaryBinding> {


    private Activity activity;
    private SaleSummaryAdapter adapter;
    /**
     * Backing list shared with the adapter; updateSummaries refills it in place.
     */
    private List<SaleSummaryEntity> summaries;


    public static SaleSummaryFragment newInstance() {
        SaleSummaryFragment fragment = new SaleSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Passing true selects month mode: content rows show the month, and title rows show yearly
        // turnover.
        adapter = new SaleSummaryAdapter(summaries, true);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSummary.setAdapter(adapter);

        loadSummaries();
    }

    @Override
    protected void beforeInitViews() {
        activity = getActivity();
        // Created here because initViews passes this list to the adapter.
        summaries = new ArrayList<>();
    }

    @Override
    protected FragmentSaleSummaryBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                       @Nullable Bundle savedInstanceState) {
        return FragmentSaleSummaryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInitViews() {
        // Registered in afterInitViews, because the adapter only exists once initViews has run.
        adapter.setOnItemClickListener((adapter, view, position) -> onSummaryClick(adapter, view, position));
    }

    private void updateEmptyView() {
        binding.tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void loadSummaries() {
        addDisposable(DIProvider.getShopManager().getReportManager().loadSaleSummary(new Callback<SaleSummary>() {
            @Override
            public void onSuccess(SaleSummary data) {
                updateSummaries(data.yearMonthList);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the rows are left as they were and only the empty label is refreshed.
                updateEmptyView();
            }
        }));
    }

    private void updateSummaries(List<SaleSummaryEntity> summaries) {
        // For example, an entry with month 0 becomes type 0, a title row. An entry with month 5
        // becomes type 1, and clicking it opens the detail for month 5.
        for (int i = 0; i < summaries.size(); i++) {
            SaleSummaryEntity summary = summaries.get(i);
            // entries without a month are year title rows
            if (summary.month == 0) {
                summary.type = 0;
            } else {
                summary.type = 1;
            }
            summaries.set(i, summary);
        }
        // The field is cleared and refilled rather than replaced, because it is the list object
        // given to the adapter. The adapter is then redrawn and the empty label updated.
        this.summaries.clear();
        this.summaries.addAll(summaries);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }


    private void onSummaryClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes summaries directly, since this fragment adds no header rows to the
        // adapter.
        SaleSummaryEntity summary = summaries.get(position);
        if (summary.type == 1) {
            Intent intent = new Intent(activity, SaleParticularActivity.class);
            intent.putExtra("month", summary.month);
            intent.putExtra("year", summary.year);
            startActivity(intent);
        }
    }

}
