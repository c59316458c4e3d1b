/*
 * Lets the user pick a currency from a single-select list and saves the choice in the corporation
 * settings. The list index is the currency type itself. Names come from
 * LanguageUtil.getCurrencyNames in order, and the row at LanguageUtil.getCurrencyType() starts
 * selected. Tapping a row only moves the selection. The save button writes selectedPosition into
 * the setting and, on success, clears the cached currency symbol and restarts the main screen.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.databinding.ActivityCurrencySettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

public class CurrencySettingActivity extends CurrencySettingHiltBase<ActivityCurrencySettingBinding> {
    @Inject
    CorporationManager corporationManager;
    /**
     * Row index saved as currencyType; for example, tapping the third row sets it to 2.
     */
    private int selectedPosition;

    @Override
    protected ActivityCurrencySettingBinding createBinding() {
        return ActivityCurrencySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        List<SelectableItem> itemList = new ArrayList<>();

        for (String s : LanguageUtil.getCurrencyNames(this)) {
            itemList.add(new ListSelectBean(s, false));
        }
        // The stored currency type must be a valid index into the names list, or get() throws
        // IndexOutOfBoundsException.
        itemList.get(LanguageUtil.getCurrencyType()).setSelected(true);
        selectedPosition = LanguageUtil.getCurrencyType();


        // Final so the click lambda can call adapter.select on it.
        final SimpleListSelectAdapter adapter = new SimpleListSelectAdapter(R.layout.item_of_simple_list_select, itemList);

        binding.rvNumberDecimal.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNumberDecimal.setHasFixedSize(true);
        binding.rvNumberDecimal.setAdapter(adapter);
        binding.rvNumberDecimal.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter.setOnItemClickListener((a, v, position) -> {
            // 修改 item 的选择状态
            adapter.select(position);
            selectedPosition = position;
        });

        binding.topBar.setRightTextRes(R.string.save, R.color.black);
        binding.topBar.setRightOnClickListener(o -> saveCurrency());
    }

    private void saveCurrency() {
        // Only currencyType is changed; the other fields are sent back exactly as the manager
        // returned them.
        CorporationSetting setting = corporationManager.getCorporationSetting2();
        setting.currencyType = selectedPosition;

        corporationManager.updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting data) {
                NoOpHelper.trackPageEnd("Set_More_CurrencysymbolMod");
                LanguageUtil.clearCachedCurrencySymbol();
                showToastRes(R.string.save_succeed);
                // Restarting the main activity rebuilds the screens after the currency change.
                DataLoadingActivity.startMainActivity(CurrencySettingActivity.this);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
