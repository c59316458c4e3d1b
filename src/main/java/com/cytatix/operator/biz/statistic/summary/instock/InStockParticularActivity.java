/*
 * Shows one month's in-stock figures day by day. Year and month arrive as intent extras,
 * InStockParticularPresenter fetches the data, and the results come back through showEntries and
 * showTotals. The sale summary card is reused for the totals, retitled for in-stock and with its
 * profit row hidden.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityInStockParticularBinding;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class InStockParticularActivity extends BaseMvpBindingActivity<ActivityInStockParticularBinding,
    InStockParticularPresenter> {

    private InStockSummaryAdapter adapter;
    private List<InStockSummary.InStockSummaryEntity> entities;
    /**
     * Month and year are 0 when the extras are absent; they are set by InStockSummaryFragment when
     * a month row is tapped.
     */
    private int month;
    private int year;

    @Override
    protected InStockParticularPresenter createPresenter() {
        return new InStockParticularPresenter();
    }

    /**
     * Called by the presenter when loading fails, so a failed load leaves the screen.
     */
    public void finishPage() {
        onBackPressed();
    }

    @Override
    protected ActivityInStockParticularBinding createBinding() {
        return ActivityInStockParticularBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        entities = new ArrayList<>();
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void initViews() {
        binding.sale.tvSaleTitle.setText(String.format(getString(R.string.month_in_stock),
                month));
        binding.sale.tvSaleQuantityTitle.setText(getString(R.string.in_stock_quantity));
        binding.sale.tvSaleProfit.setVisibility(View.GONE);
        binding.sale.saleProfitLine.setVisibility(View.GONE);
        // false makes the adapter label each row with its day number.
        adapter = new InStockSummaryAdapter(entities, false);
        binding.rvInStockParticular.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvInStockParticular.setAdapter(adapter);
        presenter.loadMonthlyEntries(year, month);
    }

    /**
     * Values come from named fields of the response, not from sums over the entries.
     */
    public void showTotals(double totalPayableAmount, double totalQuantity, double totalOrderCount) {
        binding.sale.tvSaleMoney.setText(NumberFormatUtils.format(totalPayableAmount,
                getScreenWidth()));
        binding.sale.tvSaleQuantity.setText(NumberFormatUtils.format(totalQuantity, getScreenHeight()));
        binding.sale.tvSaleOrderCount.setText(NumberFormatUtils.format(totalOrderCount, 0));
    }

    public void showEntries(List<InStockSummary.InStockSummaryEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            InStockSummary.InStockSummaryEntity saleSummaryEntity = list.get(i);
            // Every entry is forced to type 1, so this screen never shows year header rows.
            saleSummaryEntity.type = 1;
        }
        // The adapter was built on entities, so the list is cleared and refilled rather than
        // replaced.
        entities.clear();
        entities.addAll(list);
        adapter.notifyDataSetChanged();
        binding.tvNoData.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
