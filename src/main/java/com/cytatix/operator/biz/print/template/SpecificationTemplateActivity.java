/*
 * Lets the user choose how item specifications are printed, storing the chosen style number in the
 * shared PrintSettingHelper. Each row is a SpecItem with a numeric style. Tapping a row sets that
 * style and redraws every row, so only the matching checkbox stays on. Style 5 needs spec details
 * to exist. Choosing it without any brings up a dialog whose confirm opens the specification
 * template list. Its row also has a settings link to that list. Back is refused until details
 * exist or another style is chosen.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySpecificationTemplateBinding;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class SpecificationTemplateActivity extends BaseBindingActivity<ActivitySpecificationTemplateBinding> {

    @Override
    protected ActivitySpecificationTemplateBinding createBinding() {
        return ActivitySpecificationTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // Items are built once when the views are set up, so the optional style-6 row reflects the
        // template type at that moment.
        SpecificationTemplateAdapter adapter = new SpecificationTemplateAdapter(R.layout.adapter_spec_temp, buildSpecItems());
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            //选择规格展示样式
            int style = adapter.getData().get(position).type;
            PrintSettingHelper.getInstance().setSpecsStyle(style);
            // Every row is redrawn because each checkbox reads the selected style from the helper
            // in convert; nothing is stored per item.
            baseQuickAdapter.notifyDataSetChanged();
            if (style == 5 && (PrintSettingHelper.getInstance().getSpecDetails() == null || PrintSettingHelper.getInstance().getSpecDetails().isEmpty())) {
                //鞋服单规格样式且没有鞋服模版内容时，提示去模板列表编辑
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setMessage(getString(R.string.footwear_single_spec_hint))
                        .setConfirmText(getString(R.string.go_edit))
                        .build(this);
                dialog.setOnButtonClickListener(new GoEditListener(this));
                dialog.show();
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * List order is row order. Style 6 is added only when the helper's template type is 0, so
     * other template types offer five styles.
     */
    private List<SpecItem> buildSpecItems() {
        List<SpecItem> list = new ArrayList<>();
        list.add(new SpecItem(1, getString(R.string.specs_per_line)));
        if (PrintSettingHelper.getInstance().getTemplateType() == 0) {
            list.add(new SpecItem(6, getString(R.string.specs_per_line_merge_rest)));
        }
        list.add(new SpecItem(2, getString(R.string.merge_specs)));
        list.add(new SpecItem(3, getString(R.string.table_specs)));
        list.add(new SpecItem(4, getString(R.string.footwear_multiple_spec)));
        // Only style 5 carries a hint line; the others keep a null hint.
        list.add(new SpecItem(5, getString(R.string.footwear_single_spec), getString(R.string.footwear_single_spec_hint1)));
        return list;
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while style 5 is selected and the spec details are null or empty,
        // matching the condition that triggers the dialog on selection.
        if (PrintSettingHelper.getInstance().getSpecsStyle() == 5
                && (PrintSettingHelper.getInstance().getSpecDetails() == null
                || PrintSettingHelper.getInstance().getSpecDetails().isEmpty())) {
            showToastRes(R.string.specs_style_error);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static entry used by GoEditListener and by the style-5 settings link to open the list
     * screen.
     */
    static void goToSpecificationList(SpecificationTemplateActivity activity) {
        activity.openSpecificationList();
    }

    private void openSpecificationList() {
        startActivity(new Intent(this, SpecificationTemplateListActivity.class));
    }

    class SpecificationTemplateAdapter extends BaseQuickAdapter<SpecItem, BaseViewHolder> {

        SpecificationTemplateAdapter(int layoutResId, @Nullable List<SpecItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecItem item) {
            helper.setText(R.id.tv_hint, item.hint);
            helper.setText(R.id.tv_content, item.title);
            // Rows built without a hint have a null hint, which TextUtils.isEmpty treats as empty,
            // so their hint view is hidden.
            helper.setGone(R.id.tv_hint, !TextUtils.isEmpty(item.hint));
            CheckBox cb = helper.getView(R.id.cb_check);
            cb.setChecked(PrintSettingHelper.getInstance().getSpecsStyle() == item.type);
            LinearLayout llSet = helper.getView(R.id.ll_setting);
            // Only the style-5 row shows the settings link. Hiding it on other rows matters
            // because bound views are reused.
            if (item.type != 5) {
                llSet.setVisibility(View.GONE);
            } else {
                llSet.setVisibility(View.VISIBLE);
                llSet.setOnClickListener(v -> {
                    goToSpecificationList(SpecificationTemplateActivity.this);
                });
            }
        }
    }

    /**
     * One selectable style: the number stored in the helper, its title, and an optional hint.
     */
    class SpecItem {
        public int type;
        public String title;
        public String hint;

        SpecItem(int type, String title) {
            this.type = type;
            this.title = title;
        }

        SpecItem(int type, String title, String hint) {
            this(type, title);
            this.hint = hint;
        }
    }
}
