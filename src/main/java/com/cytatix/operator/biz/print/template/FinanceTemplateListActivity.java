/*
 * Lists finance print templates and opens the editor for the one tapped. loadTemplates fetches
 * every template through PrintManager, hands the full list to distributeTemplates, then keeps type
 * 10 and type 11 templates that match the current media size. These are shown in a RecyclerView. A
 * tap stores the template and its type in PrintSettingHelper and opens FinanceTemplateActivity for
 * a result. A RESULT_OK result reloads the list so edits appear. start builds the launching intent
 * with the type and title extras.
 */
package com.cytatix.operator.biz.print.template;

import app.callback.Callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityPrintTemplateListBinding;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SettingJumpItem;

import java.util.List;

import javax.inject.Inject;

public class FinanceTemplateListActivity extends FinanceTemplateBaseActivity<ActivityPrintTemplateListBinding> {

    /**
     * Filled by field injection and used for fetching, distributing and filtering templates.
     */
    @Inject
    PrintManager templateManager;
    private FinanceTemplateAdapter adapter;

    private int templateType;


    @Override
    protected void initViews() {
        templateType = getIntent().getIntExtra("type", 0);
        binding.simpleTextActionBar.setTitle(getIntent().getStringExtra("title"));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter = new FinanceTemplateAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);

        loadTemplates();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from this activity's adapter field, which the lambda's adapter parameter
        // shadows. A null entry is ignored.
        PrintTemplate template = (PrintTemplate) this.adapter.getData().get(position);
        if (template != null) {
            // The chosen type and template are stored in the shared helper before the editor
            // opens. The type is also passed as the "template_type" extra.
            PrintSettingHelper.getInstance().setTemplateType(template.type);
            PrintSettingHelper.getInstance().setTemplate(template);
            Intent intent = new Intent(this, FinanceTemplateActivity.class);
            intent.putExtra("template_type", template.type);
            ActivityLauncher.forFragmentActivity(this).launch(intent, this::onTemplateEdited);
        }
    }

    /**
     * 加载模板列表
     */
    private void loadTemplates() {
        showErrorCode(R.string.loading);
        // The subscription handle is registered through addDisposable together with the activity's
        // other subscriptions.
        addDisposable(templateManager.getTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> templateList) {
                hideKeyboard();
                // The full list is distributed first, and filtering happens afterwards, so
                // filtering does not change what is distributed.
                templateManager.distributeTemplates(templateList);
                int size = PrintSettingHelper.getInstance().getMediaSize();
                List<PrintTemplate> dataList = templateManager.filterTemplates(templateList, 10, size);
                // Type 10 templates come first and type 11 templates are appended. This requires
                // filterTemplates to return a list that can be modified.
                dataList.addAll(templateManager.filterTemplates(templateList, 11, size));
                adapter.setNewData(dataList);
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the keyboard is hidden, so the list keeps whatever data it
                // showed before.
                hideKeyboard();
            }
        }));
    }

    /**
     * 模板编辑结束
     */
    private void onTemplateEdited(int resultCode, Intent data) {
        // Only RESULT_OK triggers a reload. Cancelling the editor leaves the list untouched.
        if (resultCode == RESULT_OK) {
            loadTemplates();
        }
    }

    class FinanceTemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

        public FinanceTemplateAdapter() {
            super(R.layout.adapter_item_finance_template);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, PrintTemplate template) {
            SettingJumpItem sji = viewHolder.getView(R.id.sji_template);
            sji.setTitle(template.getName());
        }
    }

    @Override
    protected ActivityPrintTemplateListBinding createBinding() {
        return ActivityPrintTemplateListBinding.inflate(getLayoutInflater());
    }

    /**
     * The type and title travel as extras. initViews reads the title for the action bar and stores
     * the type.
     */
    public static void start(Activity activity, int templateType, String title) {
        Intent intent = new Intent(activity, FinanceTemplateListActivity.class);
        intent.putExtra("type", templateType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
