/*
 * Lets the user pick one option from a list for one of four settings, chosen by the INPUT_TYPE
 * extra: 19 quantity precision, 20 price precision, 37 cost calculation method and 60 allocation
 * mode. For 19, 20 and 37, the current CorporationSetting is fetched through
 * NumberDecimalPresenter, and a tapped choice is written to a deep copy and saved. A successful
 * save finishes with RESULT_OK, while a failed one redraws the list from the unchanged setting.
 * Type 60 needs no fetch: it preselects from an extra and returns the tapped position in a result
 * Intent.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityNumberDecimalBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;

import selection.SelectableItem;

import java.util.ArrayList;
import java.util.List;

public class NumberDecimalActivity extends BaseMvpBindingActivity<ActivityNumberDecimalBinding, NumberDecimalPresenter> {

    public static final String INPUT_TYPE = "number_decimal";
    private SimpleListSelectAdapter adapter;
    private List<SelectableItem> items;
    // 19: 数量小数位, 20: 价格小数位, 37: 成本计算方式, 60: 分摊方式
    private int decimalType = 19;
    private CorporationSetting corporationSetting;
    private int allocationPosition;
    public static final String ALLOCATION_POSITION = "allocation_position";

    @Override
    protected void initData() {
        decimalType = getIntent().getIntExtra(INPUT_TYPE, 19);
        if (decimalType == 60) {
            // The incoming allocation position is one-based, so extra 2 selects index 1, while a
            // missing extra (0) becomes -1 and nothing is preselected.
            allocationPosition = getIntent().getIntExtra(ALLOCATION_POSITION, 0) - 1;
        }
        items = new ArrayList<>();
    }

    @Override
    protected ActivityNumberDecimalBinding createBinding() {
        return ActivityNumberDecimalBinding.inflate(getLayoutInflater());
    }

    @Override
    protected NumberDecimalPresenter createPresenter() {
        return new NumberDecimalPresenter();
    }

    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void afterInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onCostHintClick);
        // Relies on adapter having been created in initViews; before that the field is null.
        adapter.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    protected void initViews() {
        switch (decimalType) {
            case 19:
                // Quantity and price precision hide the right-hand top bar area, so its cost-hint
                // click cannot be reached there.
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.quantity_decimal);
                break;
            case 20:
                binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
                binding.topBar.setTitle(R.string.price_decimal);
                break;
            case 60:
                binding.topBar.setTitle(R.string.share_mode);
                break;
            case 37:
                // Only the cost method shows the hint icon, whose click opens the explanation
                // dialog.
                binding.topBar.setRightIcon(R.mipmap.cost_hint);
                binding.topBar.setTitle(R.string.calculate_cost_way);
                break;
            default:
                break;
        }

        // The adapter wraps the same items list, so refreshItems edits it in place and then
        // notifies.
        adapter = new SimpleListSelectAdapter<>(R.layout.item_of_simple_list_select, items);
        binding.rvNumberDecimal.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvNumberDecimal.setHasFixedSize(true);
        binding.rvNumberDecimal.setAdapter(adapter);
        binding.rvNumberDecimal.addItemDecoration(
            new ListDividerDecoration(com.cytatix.operator.R.drawable.h_line_d4d4d4_left_15dp, true));
        // Allocation mode works without the corporation setting; the other types wait for it to
        // load before filling the list.
        if (decimalType != 60) {
            presenter.fetchCorporationSetting();
        } else {
            refreshItems();
        }
    }

    public void onCorporationSettingLoaded(CorporationSetting corporationSetting) {
        // Kept so that selections can be copied from it and failed saves can redraw from it.
        this.corporationSetting = corporationSetting;
        refreshItems();
    }

    public void finishWithResult() {
        // RESULT_OK is set before leaving so the launcher's result callback knows a save
        // succeeded.
        setResult(RESULT_OK);
        onBackPressed();
    }

    protected void refreshItems() {
        // Rebuilds the options and marks the stored value, so calling it again after a failed save
        // restores the selection shown before the tap.
        items.clear();
        switch (decimalType) {
            case 19:
                items.add(new ListSelectBean("0", false));
                items.add(new ListSelectBean("0.0", false));
                items.add(new ListSelectBean("0.00", false));
                items.add(new ListSelectBean("0.000", false));
                items.add(new ListSelectBean("0.0000", false));
                items.add(new ListSelectBean("0.00000", false));
                // The index equals the number of decimal places, e.g. qualityPrecision 2 selects
                // "0.00".
                items.get(corporationSetting.qualityPrecision).setSelected(true);
                break;
            case 20:
                items.add(new ListSelectBean("0", false));
                items.add(new ListSelectBean("0.0", false));
                items.add(new ListSelectBean("0.00", false));
                items.add(new ListSelectBean("0.000", false));
                items.add(new ListSelectBean("0.0000", false));
                items.add(new ListSelectBean("0.00000", false));
                items.get(corporationSetting.pricePrecision).setSelected(true);
                break;
            case 60:
                items.add(new ListSelectBean(getString(R.string.allocate_by_quantity), false));
                items.add(new ListSelectBean(getString(R.string.allocate_by_price), false));
                if (allocationPosition != -1) {
                    items.get(allocationPosition).setSelected(true);
                }
                break;
            case 37:
                items.add(new ListSelectBean(getString(R.string.cost_product_fixed), false));
                items.add(new ListSelectBean(getString(R.string.cost_moving_weighted_average), false));
                items.add(new ListSelectBean(getString(R.string.cost_new_put_in_storage), false));
                // Stored cost types start at 1, so type 2 selects index 1, the moving weighted
                // average entry.
                items.get(corporationSetting.costCalculationType - 1).setSelected(true);
                break;
        }
        adapter.notifyDataSetChanged();
    }

    private void onCostHintClick(View v) {
        new OneButtonDialog.Builder().setTitle(getString(R.string.calculate_cost_way_hint))
            .setContentGravity(Gravity.START)
            .build(hostActivity)
            .show();
    }

    private void onItemSelected(BaseQuickAdapter adapter, View v, int position) {
        // The new selection is shown immediately, before the server confirms it.
        for (int i = 0; i < items.size(); i++) {
            SelectableItem item = items.get(i);
            item.setSelected(i == position);
            items.set(i, item);
        }
        this.adapter.notifyDataSetChanged();
        // Edits go to a deep copy so corporationSetting stays as loaded until a save succeeds.
        CorporationSetting copy = SerializeUtils.deepCopy(corporationSetting);
        switch (decimalType) {
            case 19:
                copy.qualityPrecision = position;
                presenter.updateDecimalPrecision(copy, false);
                break;
            case 20:
                copy.pricePrecision = position;
                // true marks this as a price change for the presenter's tracking event.
                presenter.updateDecimalPrecision(copy, true);
                break;
            case 60:
                Intent intent = new Intent();
                // Returns the zero-based position and finishes without saving anything here.
                intent.putExtra(ALLOCATION_POSITION, position);
                setResult(RESULT_OK, intent);
                finish();
                return;
            case 37:
                // Converts back to the one-based stored value, e.g. position 0 saves type 1.
                copy.costCalculationType = position + 1;
                presenter.updateCorporationSetting(copy);
                break;
            default:
                break;
        }
    }
}
