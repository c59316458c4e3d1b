/*
 * Screen where the operator picks one print template from a list of header and template rows. The
 * list arrives as a serialized byte array in the launching intent. A tap on a template row marks
 * it as selected. Saving returns that template serialized in the result intent.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityRapidConfigurationBinding;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class RapidConfigurationActivity extends BaseBindingActivity<ActivityRapidConfigurationBinding> {

    /**
     * Also backs the adapter, which shares this list, so the positions of clicks match the indexes
     * here.
     */
    private final List<PrintTemplateItem> templates = new ArrayList<>();
    private RapidConfigurationAdapter adapter;
    /**
     * Null until a template row is tapped; saving is refused while it is null.
     */
    private PrintTemplate selectedTemplate;

    /**
     * The items are serialized under "template_list", and initViews reads them back from that same
     * key.
     */
    public static Intent newIntent(Context context, List<PrintTemplateItem> items) {
        Intent intent = new Intent(context, RapidConfigurationActivity.class);
        intent.putExtra("template_list", SerializeUtils.serialize(items));
        return intent;
    }

    @Override
    protected void initViews() {
        List<PrintTemplateItem> list = (List<PrintTemplateItem>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("template_list"));
        // With no usable extra the screen shows an empty list instead of failing.
        if (list != null) {
            templates.addAll(list);
        }
        adapter = new RapidConfigurationAdapter(templates);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> onTemplateItemClick(adapter, view, position));
        binding.actionBar.setRightOnClickListener(this::onSaveClick);
    }

    private void onTemplateItemClick(BaseQuickAdapter adapter, View view, int position) {
        PrintTemplateItem item = templates.get(position);
        // Only type 1 rows hold a template; a tap on a type 0 header row is ignored.
        if (item.getItemType() == 1) {
            selectedTemplate = item.getTemplate();
            this.adapter.setSelectTemplate(selectedTemplate);
            // The whole list is redrawn so the check mark moves off the previously selected row.
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * A caller gets RESULT_OK with the serialized template under "template" only after a template
     * was chosen; otherwise a toast asks the user to select one and the screen stays open.
     */
    private void onSaveClick(Object unit) throws Exception {
        if (selectedTemplate == null) {
            showToastRes(R.string.select_template);
            return;
        }
        Intent data = new Intent();
        data.putExtra("template", SerializeUtils.serialize(selectedTemplate));
        setResult(RESULT_OK, data);
        // Closes the screen after the result is set, so the caller receives it.
        onBackPressed();
    }

    @Override
    protected ActivityRapidConfigurationBinding createBinding() {
        return ActivityRapidConfigurationBinding.inflate(getLayoutInflater());
    }
}
