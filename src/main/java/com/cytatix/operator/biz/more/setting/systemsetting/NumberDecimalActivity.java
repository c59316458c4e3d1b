/*
 * Shows a single-choice list for one company-wide setting and saves the user's pick through
 * NumberDecimalPresenter. The intent's number_decimal value picks the setting: 19 for quantity
 * precision, 20 for price precision, 37 for the cost calculation method. initView sets the title
 * and asks the presenter to load the setting, which arrives in bindSetting; fillOptions then
 * builds the rows and marks the current value. Tapping a row moves the selection and sends a
 * changed copy of the setting, and goBack returns RESULT_OK so the opener can reload.
 */
package com.cytatix.operator.biz.more.setting.systemsetting;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.base.BasePresenter;
import menu.FilterOption;
import selection.SelectableItem;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import java.util.ArrayList;
import java.util.List;

public class NumberDecimalActivity extends BasePerfectActivity {

    @BindView(R.id.rv_number_decimal)
    RecyclerView rvNumberDecimal;
    @BindView(R.id.top_bar)
    SimpleActionBar topBar;

    private SimpleListSelectAdapter listAdapter;
    // 19: quantity decimal, 20: price decimal, 37: cost calculation way
    private int decimalType = 19;
    /**
     * Shared with the adapter: fillOptions and the click handler change this list in place and
     * then notify the adapter.
     */
    private List<SelectableItem> items;
    /**
     * Last setting passed to bindSetting; the click handler copies it instead of editing it.
     */
    private CorporationSetting corporationSetting;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected NumberDecimalPresenter newPresenter() {
        return new NumberDecimalPresenter();
    }

    @Override
    protected void initData() {
        // A missing extra falls back to 19, quantity precision.
        decimalType = getIntent().getIntExtra("number_decimal", 19);
        items = new ArrayList<>();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_number_decimal);
        switch (decimalType) {
            case 19:
                // Only the cost method screen keeps the right action, as a hint icon whose tap
                // opens the explanation dialog set up in bindListeners.
                topBar.getRightRelativeLayout().setVisibility(View.GONE);
                topBar.setTitle(R.string.quantity_decimal);
                break;
            case 20:
                topBar.getRightRelativeLayout().setVisibility(View.GONE);
                topBar.setTitle(R.string.price_decimal);
                break;
            case 37:
                topBar.setRightIcon(R.mipmap.cost_hint);
                topBar.setTitle(R.string.calculate_cost_way);
                break;
            // Any other value leaves the title unchanged, and because fillOptions has no case for
            // it either, the list stays empty.
            default:
                break;
        }
        // The adapter is built over the same items list that fillOptions later fills.
        listAdapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, items);

        rvNumberDecimal.setLayoutManager(new LinearLayoutManager(activity));
        rvNumberDecimal.setHasFixedSize(true);
        rvNumberDecimal.setAdapter(listAdapter);
        rvNumberDecimal.addItemDecoration(new ListDividerDecoration());

        ((NumberDecimalPresenter) presenter).loadSetting();
    }

    @Override
    protected void bindListeners() {
        topBar.getRightRelativeLayout().setOnClickListener(v -> {
            TipDialog.Builder builder = new TipDialog.Builder();
            builder.setContent(getString(R.string.calculate_cost_way_hint));

            TipDialog dialog = builder.build(activity);
            dialog.setContentGravity(Gravity.START);
            dialog.show();
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks only the tapped row as selected, so the list behaves as single choice.
            for (int i = 0; i < items.size(); i++) {
                SelectableItem item = items.get(i);
                item.setSelected(i == position);
                items.set(i, item);
            }
            listAdapter.notifyDataSetChanged();

            // Works on a deep copy, so corporationSetting keeps the old value while the update is
            // sent.
            CorporationSetting setting = SerializeUtils.deepCopy(corporationSetting);
            switch (decimalType) {
                case 19:
                    // The row index equals the number of decimals: the third row, '0.00', stores
                    // 2.
                    setting.qualityPrecision = position;
                    ((NumberDecimalPresenter) presenter).updatePrecision(setting);
                    break;
                case 20:
                    setting.pricePrecision = position;
                    ((NumberDecimalPresenter) presenter).updatePrecision(setting);
                    break;
                case 37:
                    // Cost types are 1-based: row 0 stores 1, and the third row stores 3.
                    setting.costCalculationType = position + 1;
                    ((NumberDecimalPresenter) presenter).updateCostCalculationType(setting);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * RESULT_OK tells the opener the setting changed so it can reload.
     */
    public void goBack() {
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    public void bindSetting(CorporationSetting setting) {
        corporationSetting = setting;
        fillOptions();
    }

    /**
     * Rebuilds the rows on every call, in the same order the click handler maps positions to
     * values. The stored value chooses the selected row, so precision must be 0 to 5 and cost type
     * 1 to 3, or the get call throws IndexOutOfBoundsException.
     */
    protected void fillOptions() {
        items.clear();
        switch (decimalType) {
            case 19:
                items.add(new FilterOption("0", false));
                items.add(new FilterOption("0.0", false));
                items.add(new FilterOption("0.00", false));
                items.add(new FilterOption("0.000", false));
                items.add(new FilterOption("0.0000", false));
                items.add(new FilterOption("0.00000", false));

                items.get(corporationSetting.qualityPrecision).setSelected(true);
                break;
            case 20:
                items.add(new FilterOption("0", false));
                items.add(new FilterOption("0.0", false));
                items.add(new FilterOption("0.00", false));
                items.add(new FilterOption("0.000", false));
                items.add(new FilterOption("0.0000", false));
                items.add(new FilterOption("0.00000", false));
                items.get(corporationSetting.pricePrecision).setSelected(true);
                break;
            case 37:
                items.add(new FilterOption(getString(R.string.cost_product_fixed), false));
                items.add(new FilterOption(getString(R.string.cost_moving_weighted_average), false));
                items.add(new FilterOption(getString(R.string.cost_new_put_in_storage), false));
                items.get(corporationSetting.costCalculationType - 1).setSelected(true);
                break;
            default:
                break;
        }
        listAdapter.notifyDataSetChanged();
    }

    public void finishActivity() {
        onBackPressed();
    }
}
