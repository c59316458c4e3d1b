/*
 * Fills each row of the old label template list with the template's paper spec plus text saying
 * whether the price is included, and checks the row whose templateId matches the presenter's
 * current template. Clicks on the row's rl_content view go to the item child click listener that
 * the list screen sets.
 */
package com.cytatix.operator.biz.print.label;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;

public class LabelPrintTemplateAdapter extends BaseQuickAdapter<OldLabelPrintTemplate, BaseViewHolder> {
    /**
     * Read once in the constructor; it stays 0 when the presenter has no current template.
     */
    private long mTemplateId;
    private LabelPrintTemplatePresenter presenter;

    public LabelPrintTemplateAdapter(LabelPrintTemplatePresenter presenter) {
        super(R.layout.adapter_item_label_print_template);
        this.presenter = presenter;

        OldLabelPrintTemplate currentTemplate = presenter.getCurrentTemplate();
        if (currentTemplate != null) {
            mTemplateId = currentTemplate.templateId;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OldLabelPrintTemplate template) {
        // An itemType of 0 appends the no_include_price text, and any other value appends
        // include_price.
        holder.setText(R.id.tv_template_name, template.paperSpec + mContext.getString(template.itemType == 0
                ? R.string.no_include_price : R.string.include_price));
        holder.setChecked(R.id.check, template.templateId == mTemplateId);
        holder.addOnClickListener(R.id.rl_content);
    }

}
