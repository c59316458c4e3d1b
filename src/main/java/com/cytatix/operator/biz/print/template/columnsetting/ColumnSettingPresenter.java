/*
 * Holds the column-setting logic for one print-template part. loadColumns copies the part's stored
 * fields into a working list, adding a merge-print column for parts that are not the finance body.
 * buildDisplayColumns filters and reorders that list for display and places the empty field.
 * saveColumns validates the column widths before writing the list back, and isChanged compares an
 * edited list with the stored fields. setPart and setTemplateType should be called first, since
 * each method reads one or both of them; buildDisplayColumns iterates the list that loadColumns
 * builds.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintTemplateField;
import com.cytatix.operator.print.Template;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 文件描述：打印模板，列设置的逻辑类
 */
public class ColumnSettingPresenter extends BasePresenter<ColumnSettingFragment> {
    //默认为正文格式
    private PrintSettingHelper.Part part = PrintSettingHelper.Part.Body;
    /**
     * Working list built by loadColumns from clones of the part's stored fields plus an optional
     * merge column; it is null until loadColumns runs.
     */
    private List<PrintTemplateField> columns;

    /**
     * Checked through Template.Type.ignoresColumnWidth. When that holds, missing or overflowing
     * widths do not block saving, and columns that are not editable are still listed.
     */
    private int templateType;

    @Inject
    ColumnSettingPresenter() {
    }

    /**
     * 校验列宽：存在未设置宽度的列或宽度总和超过100时提示并返回false
     */
    public boolean validateColumns(List<PrintTemplateField> columns) {
        PrintTemplateField emptyField = PrintSettingHelper.getInstance().getEmptyField();
        // Percentage budget: each counted column's width (getOffsetY) is subtracted from 100, so
        // widths 40, 35 and 30 leave -5 and fail the over-100 check.
        int totalOffset = 100;
        //记录参与计算的字段是否都已设置宽度
        boolean allWidthsSet = true;
        // Which columns count depends on whether the empty field is editable, and the two branches
        // skip different print types.
        if (emptyField.isEditable()) {
            for (PrintTemplateField column : columns) {
                // Skipped columns neither use up width nor need a width: enabled attribute fields,
                // types 1000 and 2050, type 280 under specs style 3, and type 201 when the media
                // size is 0 or 1.
                if ((PrintSettingHelper.isAttrFieldType(column.getPrintType()) && column.isEnabled())
                        || column.getPrintType() == 1000
                        || column.getPrintType() == 2050
                        || (column.getPrintType() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3)
                        || ((PrintSettingHelper.getInstance().getMediaSize() == 0 || PrintSettingHelper.getInstance().getMediaSize() == 1) && column.getPrintType() == 201)) {
                    continue;
                }
                totalOffset -= column.getOffsetY();
                // In this branch type 201 counts toward the total but may have a zero width; once
                // a gap is found, the flag stays false for the rest of the loop.
                if (allWidthsSet && (column.getPrintType() == 201 || column.getOffsetY() != 0)) {
                    continue;
                }
                // 存在未设置宽度的字段
                allWidthsSet = false;
            }
        } else {
            for (PrintTemplateField column : columns) {
                // In this branch type 201 is always skipped, together with 1000, 2050, and 280
                // under specs style 3.
                if (column.getPrintType() == 201
                        || column.getPrintType() == 1000
                        || column.getPrintType() == 2050
                        || (column.getPrintType() == 280 && PrintSettingHelper.getInstance().getSpecsStyle() == 3)) {
                    continue;
                }
                totalOffset = totalOffset - column.getOffsetY();
                if (allWidthsSet && column.getOffsetY() != 0) {
                    continue;
                }
                // 存在未设置宽度的字段
                allWidthsSet = false;
            }
        }
        // Both checks are waived for template types that ignore column width; a missing width is
        // reported before an overflow.
        if (!allWidthsSet && !Template.Type.ignoresColumnWidth(templateType)) {
            view.showMessage(view.getString(R.string.need_set_print_width));
            return false;
        }
        if (totalOffset < 0 && !Template.Type.ignoresColumnWidth(templateType)) {
            view.showMessage(view.getString(R.string.column_width_over_100));
            return false;
        }
        return true;
    }

    public List<PrintTemplateField> loadColumns() {
        List<PrintTemplateField> columns = PrintSettingHelper.getInstance().loadPartFields(part);
        this.columns = new ArrayList<>();
        for (PrintTemplateField field : columns) {
            // Each stored field is cloned into the working list rather than added directly.
            this.columns.add(field.clone());
        }
        //如果是正式格式 且 有设置合并打印项的设置,则手动添加上合并打印项
        if (!isFinanceBody()) {
            // A merge type of 0 means no merge column. Otherwise a wrapping column with print type
            // -1 is appended, and its prefix holds the merge type as text, so type 3 gives the
            // prefix "3".
            if (PrintSettingHelper.getInstance().getMergeFieldType() != 0) {
                PrintTemplateField mergeField = new PrintTemplateField(PrintSettingHelper.getInstance().getMergeFieldName(),
                        -1, true);
                mergeField.setWrapText(true);
                mergeField.setPrefix(PrintSettingHelper.getInstance().getMergeFieldType() + "");
                this.columns.add(mergeField);
            }
        }
        return this.columns;
    }

    public List<PrintTemplateField> buildDisplayColumns(boolean canClearCopyProductName) {
        List<PrintTemplateField> templateFields = PrintSettingHelper.getInstance().getTemplateBodyFields();
        List<PrintTemplateField> columns = new ArrayList<>();
        int emptyFieldIndex = 0;
        // Type 2050 and the merge column (type -1) never reach the display list; the other columns
        // are listed only when they are editable or the template ignores widths.
        for (PrintTemplateField field : this.columns) {
            if (field.getPrintType() == 2050) continue;
            if (field.isEditable() || Template.Type.ignoresColumnWidth(templateType))
                if (field.getPrintType() != -1)
                    columns.add(field);
            //获取对应的emptyField的位置
            if (field.getPrintType() == 200 && field.isEditable())
                emptyFieldIndex = 1;
        }
        //按模板字段的顺序调整列的顺序
        for (int i = 0; i < templateFields.size(); i++) {
            // For each template field i, a column at position i or later with the same print type
            // is moved to position i. For example, template order [A, B] and columns [B, A]: at
            // i=0, j=1 matches A, giving [A, B].
            int printType = templateFields.get(i).getPrintType();
            for (int j = i; j < columns.size(); j++) {
                if (columns.get(j).getPrintType() == printType) {
                    columns.add(i, columns.remove(j));
                }
            }
        }
        // The finance body never gets the empty field.
        if (isFinanceBody())
            return columns;
        PrintTemplateField emptyField = PrintSettingHelper.getInstance().getEmptyField();
        // If the copied product name cannot be cleared, the empty field is inserted. Its position
        // is the first enabled column when the empty field is editable, and otherwise the default
        // found above. If the name can be cleared, the empty field is marked not editable and left
        // out.
        if (!canClearCopyProductName) {
            if (PrintSettingHelper.getInstance().getEmptyField().isEditable()) {
                for (int i = 0; i < columns.size(); i++) {
                    if (columns.get(i).isEnabled()) {
                        emptyFieldIndex = i;
                        break;
                    }
                }
            }
            columns.add(emptyFieldIndex, emptyField);
        } else {
            emptyField.setEditable(false);
        }
        return columns;
    }

    public boolean saveColumns(List<PrintTemplateField> displayColumns, boolean doNotValidate) {
        // doNotValidate skips validateColumns and its messages; when validation fails, nothing is
        // written.
        if (doNotValidate || validateColumns(displayColumns)) {
            PrintSettingHelper.getInstance().putPartFields(displayColumns, part);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether the edited columns differ from the part's stored fields: another column set or order,
     * a changed shown flag, or (unless widths are ignored) a changed width.
     */
    public boolean isChanged(List<PrintTemplateField> current, boolean ignoreWidths) {
        // Types 201, -1 and 2050 are dropped from both sides, so they never count as a change; the
        // stored side also keeps only the columns buildDisplayColumns would list.
        List<PrintTemplateField> stored = new ArrayList<>();
        for (PrintTemplateField field : PrintSettingHelper.getInstance().loadPartFields(part)) {
            if ((field.isEditable() || Template.Type.ignoresColumnWidth(templateType))
                    && field.getPrintType() != 201 && field.getPrintType() != -1 && field.getPrintType() != 2050) {
                stored.add(field);
            }
        }
        List<PrintTemplateField> edited = new ArrayList<>();
        for (PrintTemplateField field : current) {
            if (field.getPrintType() != 201 && field.getPrintType() != -1 && field.getPrintType() != 2050) {
                edited.add(field);
            }
        }
        // A different count means columns were added or removed.
        if (stored.size() != edited.size()) {
            return true;
        }
        for (int i = 0; i < stored.size(); i++) {
            PrintTemplateField before = stored.get(i);
            PrintTemplateField after = edited.get(i);
            // Columns are compared by position, so a reordering shows up as a type mismatch.
            if (before.getPrintType() != after.getPrintType() || before.isEditable() != after.isEditable()) {
                return true;
            }
            // The width compared here is getOffsetY.
            if (!ignoreWidths && before.getOffsetY() != after.getOffsetY()) {
                return true;
            }
        }
        return false;
    }

    private boolean isFinanceBody() {
        return part == PrintSettingHelper.Part.FinanceBody;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setPart(PrintSettingHelper.Part part) {
        this.part = part;
    }
}
