/*
 * Lists old label print templates so the user can pick one. initViews sets up the list with
 * LabelPrintTemplateAdapter, calls showToast and asks the presenter to load templates; the
 * presenter hands the result back through showTemplates, which calls hideKeyboard and fills the
 * adapter. Tapping a row saves that template through the presenter and closes the screen.
 */
package com.cytatix.operator.biz.print.label;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityLabelPrintTemplateListBinding;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

import javax.inject.Inject;

/**
 * des:标签打印模板列表
 */
public class LabelPrintTemplateListActivity extends HiltMvpBindingActivity<ActivityLabelPrintTemplateListBinding, LabelPrintTemplatePresenter> {
    @Inject
    LabelPrintTemplatePresenter presenter;
    private LabelPrintTemplateAdapter adapter;

    /**
     * item点击事件监听
     */
    private final BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> {
        // Only taps on the rl_content view that the adapter registers are handled; a null item
        // from getItem is ignored.
        if (view.getId() == R.id.rl_content) {
            OldLabelPrintTemplate template = (OldLabelPrintTemplate) adapter.getItem(position);
            if (template == null) {
                return;
            }
            // The list position is written into the template before saving; for example, the third
            // row stores index 2.
            template.index = position;
            presenter.saveTemplate(template);
            finish();
        }
    };

    @Override
    public void initViews() {
        binding.simpleTextActionBar.setTitle(getString(R.string.label_template_setting));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter reads the presenter's current template in its constructor, so it is created
        // here, after injection.
        adapter = new LabelPrintTemplateAdapter(presenter);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setAdapter(adapter);
        showToast("");
        presenter.loadTemplates();
    }

    public void showTemplates(List<OldLabelPrintTemplate> templates) {
        hideKeyboard();
        // A null list keeps the rows already shown.
        if (templates != null) {
            adapter.setNewData(templates);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected ActivityLabelPrintTemplateListBinding createBinding() {
        return ActivityLabelPrintTemplateListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LabelPrintTemplatePresenter createPresenter() {
        // Returns the injected presenter instead of making a new one, so the base class and the
        // adapter share one instance.
        return presenter;
    }
}
