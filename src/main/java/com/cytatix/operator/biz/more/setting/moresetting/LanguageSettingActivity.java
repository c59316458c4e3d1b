/*
 * Lets the user pick the app language from a fixed list and applies it at once. The first row
 * follows the system language and the rest name specific languages. The list position is passed
 * straight through as the language id, and the stored id chooses which row starts selected.
 * Choosing a row sets the language, clears the print-setting helper instance, stops the print
 * manager's service messages and restarts the main screen; half a second later a success toast
 * appears.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityLanguageSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selection.SelectableItem;

public class LanguageSettingActivity extends LanguageSettingHiltBase<ActivityLanguageSettingBinding> {
    @Inject
    PrintManager languageManager;

    @Override
    protected ActivityLanguageSettingBinding createBinding() {
        return ActivityLanguageSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        List<SelectableItem> itemList = new ArrayList<>();
        itemList.add(new ListSelectBean(getString(R.string.follow_system), false));
        itemList.add(new ListSelectBean("简体中文", false));
        itemList.add(new ListSelectBean("繁體中文", false));
        itemList.add(new ListSelectBean("English", false));
        itemList.add(new ListSelectBean("P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a", false));
        itemList.add(new ListSelectBean("Tiếng Việt", false));
        // Position and id are the same number, so a stored id of 3 selects the fourth row; any id
        // outside 0 to 5 throws here.
        itemList.get(toListPosition(LanguageUtil.getLanguageId())).setSelected(true);


        BaseQuickAdapter adapter = new SimpleListSelectAdapter(R.layout.item_of_simple_list_select, itemList);

        binding.rvNumberDecimal.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNumberDecimal.setHasFixedSize(true);
        binding.rvNumberDecimal.setAdapter(adapter);
        binding.rvNumberDecimal.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter.setOnItemClickListener((a, v, position) -> {
            onLanguageSelected((BaseQuickAdapter) a, v, position);
        });
    }

    private void onLanguageSelected(BaseQuickAdapter adapter, View v, int position) {
        LanguageUtil.setLanguage(this, toLanguageCode(position));
        // The print helper and service messages are reset before the restart, so they start again
        // under the new language.
        PrintSettingHelper.getInstance().clearInstance();
        languageManager.stopServiceMessage();

        DataLoadingActivity.startMainActivity(this);
        // Scheduled on the main thread 500 ms after the main activity has been started.
        TaskDispatcher.getInstance().scheduleOnMain(this::showSuccessMessage, 500L);
    }

    /**
     * Identity mapping: the row order above must match the language ids that LanguageUtil expects,
     * or a tap stores the wrong language.
     */
    private int toLanguageCode(int position) {
        return position;
    }

    private int toListPosition(int languageId) {
        return languageId;
    }

    private void showSuccessMessage() {
        showToastRes(R.string.set_language_success);
    }
}
