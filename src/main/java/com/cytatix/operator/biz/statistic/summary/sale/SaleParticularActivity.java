/*
 * Shows one month's sales as a summary card on top and a list of daily rows below. initData reads
 * year and month from the launching intent. initViews then sets the title, binds a day-mode
 * SaleSummaryAdapter over the summaries list and asks SaleParticularPresenter to load. On success
 * the presenter calls showSummary and showDailyStats. On failure it calls onLoadError, which
 * leaves the screen.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySaleParticularBinding;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleParticularActivity extends BaseMvpBindingActivity<ActivitySaleParticularBinding, SaleParticularPresenter> {

    /**
     * The presenter calls this when loading fails; it closes the screen the same way as a back
     * press.
     */
    public void onLoadError() {
        onBackPressed();
    }

    /**
     * Backing list for the daily rows. The same object is handed to the adapter and refilled in
     * place, so it is never reassigned after initData.
     */
    private List<SaleSummaryEntity> summaries;
    private SaleSummaryAdapter summaryAdapter;
    /**
     * Year and month of the report, taken from intent extras; either is 0 when its extra is
     * missing.
     */
    private int year;
    private int month;


    @Override
    protected void initViews() {
        binding.sale.tvSaleTitle.setText(String.format(getString(R.string.month_sale), month));

        // Passing false selects day mode, so content rows are labelled with the day field instead
        // of the month.
        summaryAdapter = new SaleSummaryAdapter(summaries, false);
        binding.rvSaleParticular.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSaleParticular.setAdapter(summaryAdapter);

        // The load starts only after the adapter is attached, because results are written into
        // summaries and shown through summaryAdapter.
        presenter.loadParticular(year, month);
    }

    @Override
    protected void initData() {
        // initViews hands this list to the adapter and reads year and month, so all three must be
        // set here first.
        summaries = new ArrayList<>();

        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected ActivitySaleParticularBinding createBinding() {
        return ActivitySaleParticularBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SaleParticularPresenter createPresenter() {
        return new SaleParticularPresenter();
    }

    public void showSummary(SaleSummaryEntity summary) {
        binding.sale.tvSaleMoney.setText(NumberFormatUtils.formatNumber(summary.receivable, getScreenWidth()));
        binding.sale.tvSaleQuantity.setText(NumberFormatUtils.formatNumber(summary.quantity, getScreenHeight()));
        binding.sale.tvSaleOrderCount.setText(String.valueOf(summary.orderCount));
        binding.sale.tvSaleProfit.setText(NumberFormatUtils.formatNumber(summary.profit, getScreenWidth()));
        // 32L is the permission flag that decides whether the profit views are shown
        PermissionUtils.applyVisibility(View.INVISIBLE, 32L, binding.sale.saleProfitLine,
                binding.sale.llSaleProfit);
    }

    public void showDailyStats(List<SaleSummaryEntity> dailyStats) {
        // Each daily entry is tagged type 1, the content-row type the adapter registers, so every
        // entry uses the content layout.
        for (int i = 0; i < dailyStats.size(); i++) {
            dailyStats.get(i).type = 1;
        }
        summaries.clear();
        summaries.addAll(dailyStats);
        summaryAdapter.notifyDataSetChanged();
        // The empty label shows only when the month has no daily entries.
        binding.tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

}
