/*
 * Shows daily warning summaries fetched from the shop report manager. beforeInitViews creates the
 * warnings list. initViews then builds a WarningSummaryAdapter over it, configures the
 * RecyclerView and calls loadWarnings. A successful load replaces the list contents and redraws
 * the rows; a failed one only refreshes the empty label.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import app.callback.Callback;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentWarningSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.WarningSummary;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WarningSummaryFragment extends BaseBindingFragment<FragmentWarningSummaryBinding> {

    private Activity activity;
    private WarningSummaryAdapter adapter;
    /**
     * The same object is handed to the adapter, so updates clear and refill it instead of
     * reassigning it.
     */
    private List<WarningSummary> warnings;

    public static WarningSummaryFragment newInstance() {
        WarningSummaryFragment fragment = new WarningSummaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // warnings must already exist from beforeInitViews when the adapter is built over it.
        adapter = new WarningSummaryAdapter(R.layout.item_of_warning_summary_content, warnings);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSummary.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter content changes do not change the RecyclerView's own size.
        binding.rvSummary.setHasFixedSize(true);
        binding.rvSummary.setAdapter(adapter);

        loadWarnings();
    }

    @Override
    protected void beforeInitViews() {
        activity = getActivity();
        warnings = new ArrayList<>();
    }

    private void updateEmptyView() {
        binding.tvNoData.setVisibility(warnings.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void loadWarnings() {
        addDisposable(DIProvider.getShopManager().getReportManager().loadWarningSummary(new Callback<List<WarningSummary>>() {
            @Override
            public void onSuccess(List<WarningSummary> data) {
                updateWarnings(data);
            }

            @Override
            public void onError(Throwable throwable) {
                // Existing rows stay as they were, so the label shows only if the list was already
                // empty.
                updateEmptyView();
            }
        }));
    }

    private void updateWarnings(List<WarningSummary> warnings) {
        // The parameter shadows the field: this.warnings is the shared list, and warnings is the
        // newly loaded data.
        this.warnings.clear();
        this.warnings.addAll(warnings);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    protected FragmentWarningSummaryBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container,
                                                          @Nullable Bundle savedInstanceState) {
        return FragmentWarningSummaryBinding.inflate(getLayoutInflater());
    }
}
