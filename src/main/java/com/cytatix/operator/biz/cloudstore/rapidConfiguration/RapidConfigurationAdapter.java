/*
 * Binds the template picker list, which holds two row kinds, section headers and templates.
 * Template rows show a check mark when their templateId matches the id stored by
 * setSelectTemplate.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

public class RapidConfigurationAdapter extends BaseMultiItemQuickAdapter<PrintTemplateItem, BaseViewHolder> {

    /**
     * Stays -1 until setSelectTemplate is called, so at first no row carries a check mark unless a
     * template's id is -1.
     */
    private long selectId = -1;

    public RapidConfigurationAdapter(@Nullable List<PrintTemplateItem> data) {
        super(data);
        // The type numbers here must match the getItemType values of PrintTemplateItem: 0 is a
        // header row, 1 is a template row.
        addItemType(0, R.layout.item_of_rapid_configuration_header);
        addItemType(1, R.layout.item_of_rapid_configuration);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrintTemplateItem item) {
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            PrintTemplate template = item.getTemplate();
            // A row whose templateId equals 42 shows iv_select when selectId is 42, and hides it
            // otherwise.
            helper.setText(R.id.tv_title, template.name).setVisible(R.id.iv_select, template.templateId == selectId);
        }
    }

    public void setSelectTemplate(PrintTemplate template) {
        this.selectId = template.templateId;
    }
}
