/*
 * Shows a bottom dialog that describes the distribution changes in one operation record: mode,
 * address and remark. The constructor copies the record. classifySubOperations then counts the
 * type 9 sub-operations that have before and after content, and where one side is empty for a
 * whole group it rewrites those entries in place to type 8 or 10. bindSubOperations walks the
 * rewritten list and sends each entry to the mode, address or remark binder by its
 * beforeAfterType. Each binder picks its title from type and reveals only the views that case
 * needs. Any click on a wired view dismisses the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogDistributionBinding;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.utils.SerializeUtils;

import image.ImageLoadManager;

/**
 * The binders only make views visible and never hide any, so a row the record does not touch keeps
 * the visibility the inflated layout gives it.
 */
public class DistributionDialog extends BottomViewBindingDialog<DialogDistributionBinding> implements View.OnClickListener {

    /**
     * Working copy that classifySubOperations changes in place; the record passed to the
     * constructor is used only as the source of the copy.
     */
    private final OperationRecord record;

    public DistributionDialog(@NonNull Context context, @NonNull OperationRecord record) {
        super(context);

        // 深拷贝
        this.record = SerializeUtils.deepCopy(record);
        // 统计子操作类型后对子操作系列Type进行二次设置
        classifySubOperations();

        // Must run after classifySubOperations, because the binders choose titles and visible
        // views from the type values that step rewrote.
        bindSubOperations();
    }

    private void bindSubOperations() {
        // Only records whose operationType is 16 get rows bound; any other record returns here,
        // before the cancel icon's click is wired at the end of this method.
        if (record.operationType != 16) {
            return;
        }

        // Entries are routed by beforeAfterType: 1 goes to the mode row, 2 to the address row, and
        // 3 or 4 to the remark row; other values are skipped. If two entries share a row, the
        // later one overwrites the text the earlier one set in the same views.
        for (OperationRecord.SubOperation subOperation : record.subOperations) {
            switch (subOperation.beforeAfterType) {
                // 配货模式修改
                case 1:
                    bindModeRow(subOperation);
                    break;
                // 配货地址修改
                case 2:
                    bindAddressRow(subOperation);
                    break;
                // 备注编辑 或 删除 或 添加
                case 3:
                case 4:
                    bindRemarkRow(subOperation);
                    break;
            }
        }
        // Registers this dialog's onClick, which dismisses for any view, on the cancel icon.
        setClickListeners(this, binding.ivCancel);
    }

    /**
     * Makes a group display as an addition or deletion when one side is empty across the whole
     * group. Remark entries (beforeAfterType 3 or 4) and address entries (beforeAfterType 2) are
     * counted and rewritten separately, and mode entries are left alone. Example: two remark
     * entries with beforeContent set and an empty afterContent give beforeTextCount 2 and
     * afterTextCount 0, so both become type 10.
     */
    private void classifySubOperations() {

        int beforeTextCount = 0;
        int afterTextCount = 0;
        int beforeImgCount = 0;
        int afterImgCount = 0;
        // 统计子操作的数据类型
        for (OperationRecord.SubOperation subOperation : record.subOperations) {
            // Only type 9 entries are counted, so entries that already hold 8 or 10 neither count
            // nor change.
            if (subOperation.type != 9) {
                continue;
            }

            if (subOperation.beforeAfterType != 3 && subOperation.beforeAfterType != 4) {
                continue;
            }

            if (!TextUtils.isEmpty(subOperation.beforeContent)) {
                beforeTextCount++;
            }

            if (!TextUtils.isEmpty(subOperation.afterContent)) {
                afterTextCount++;
            }
        }

        // 统计地址修改前后的数量
        for (OperationRecord.SubOperation subOperation : record.subOperations) {

            if (subOperation.type != 9) {
                continue;
            }

            // beforeImgCount and afterImgCount count address entries (beforeAfterType 2) only,
            // apart from the remark counters above.
            if (subOperation.beforeAfterType != 2) {
                continue;
            }
            if (!TextUtils.isEmpty(subOperation.beforeContent)) {
                beforeImgCount++;
            }
            if (!TextUtils.isEmpty(subOperation.afterContent)) {
                afterImgCount++;
            }
        }

        // 清空
        if (afterTextCount != beforeTextCount && afterTextCount == 0) {

            // The inequality together with afterTextCount == 0 means beforeTextCount > 0, and
            // every type 9 remark entry then becomes type 10 with its content kept. When both
            // counts are positive, or both are zero, the remark entries stay type 9.
            Stream.of(record.subOperations)
                    .filter(DistributionDialog::isBeforeTextChange)
                    .forEach(DistributionDialog::markDeletedFromBefore);
        } else if (beforeTextCount == 0 && afterTextCount > 0) {
            // 新增
            Stream.of(record.subOperations)
                    .filter(DistributionDialog::isAfterTextChange)
                    .forEach(DistributionDialog::markAddedFromAfter);
        }

        // 地址
        if (beforeImgCount > 0 && afterImgCount == 0) {
            // Type标记为删除后 afterContent 字段不再显示
            Stream.of(record.subOperations)
                    .filter(DistributionDialog::isBeforeImageChange)
                    .forEach(DistributionDialog::markDeletedFromAfter);
        } else if (beforeImgCount == 0 && afterImgCount > 0) {
            // Moves afterContent into beforeContent, because bindAddressRow always shows
            // beforeContent and shows afterContent only for type 9. When both address counts are
            // positive, neither branch runs.
            Stream.of(record.subOperations)
                    .filter(DistributionDialog::isAfterImageChange)
                    .forEach(DistributionDialog::markAddedFromAfterOnly);
        }
    }

    /**
     * Applies the same test as isBeforeImageChange, a type 9 address entry. It is used only when
     * no address entry has before content, so every match is moved.
     */
    private static boolean isAfterImageChange(OperationRecord.SubOperation subOperation) {
        return subOperation.type == 9 && subOperation.beforeAfterType == 2;
    }

    /**
     * Sets type 8 and moves the after value to the before side, where the binders read it, leaving
     * afterContent empty.
     */
    private static void markAddedFromAfterOnly(OperationRecord.SubOperation subOperation) {
        subOperation.type = 8;
        subOperation.beforeContent = subOperation.afterContent;
        subOperation.afterContent = "";
    }

    /**
     * Matches type 9 address entries. It is used only when none of them has after content.
     */
    private static boolean isBeforeImageChange(OperationRecord.SubOperation subOperation) {
        return subOperation.type == 9 && subOperation.beforeAfterType == 2;
    }

    /**
     * Changes only the type. afterContent is kept, but bindAddressRow shows it only for type 9.
     */
    private static void markDeletedFromAfter(OperationRecord.SubOperation subOperation) {
        subOperation.type = 10;
    }

    /**
     * Matches type 9 remark entries with beforeAfterType 3 or 4.
     */
    private static boolean isAfterTextChange(OperationRecord.SubOperation subOperation) {
        return subOperation.type == 9
                && (subOperation.beforeAfterType == 3 || subOperation.beforeAfterType == 4);
    }

    /**
     * Same rewrite as markAddedFromAfterOnly, for remark entries. For beforeAfterType 4 the moved
     * value is the comma-separated list that bindRemarkRow later shows in the before image slots.
     */
    private static void markAddedFromAfter(OperationRecord.SubOperation subOperation) {
        subOperation.type = 8;
        subOperation.beforeContent = subOperation.afterContent;
        subOperation.afterContent = "";
    }

    /**
     * Matches the same type 9 remark entries as isAfterTextChange.
     */
    private static boolean isBeforeTextChange(OperationRecord.SubOperation subOperation) {
        return subOperation.type == 9
                && (subOperation.beforeAfterType == 3 || subOperation.beforeAfterType == 4);
    }

    /**
     * Changes only the type. For beforeAfterType 3, bindRemarkRow then shows beforeContent without
     * any after text.
     */
    private static void markDeletedFromBefore(OperationRecord.SubOperation subOperation) {
        subOperation.type = 10;
    }


    /**
     * Sets the remark title by type, then shows text for beforeAfterType 3 and image thumbnails
     * for any other value. A type outside 8, 9 and 10 leaves the title text as it was but still
     * makes the title visible.
     */
    private void bindRemarkRow(OperationRecord.SubOperation subOperation) {

        switch (subOperation.type) {

            // 编辑
            case 9:
                binding.tvChangeRemarkTitle.setText(R.string.change_distribution_remark);
                break;

            // 新增
            case 8:
                binding.tvChangeRemarkTitle.setText(R.string.add_distribution_remark);
                break;

            // 删除
            case 10:
                binding.tvChangeRemarkTitle.setText(R.string.delete_distribution_remark);
                break;
        }

        showViews(binding.tvChangeRemarkTitle);
        // The change marker appears only for edits (type 9).
        if (subOperation.type == 9) {
            showViews(binding.tvRemarkChange);
        }

        if (subOperation.beforeAfterType == 3) {
            showViews(binding.tvRemarkBefore);
            binding.tvRemarkBefore.setText(subOperation.beforeContent);

            // After text is shown only for type 9; additions and deletions show one value on the
            // before side.
            if (subOperation.type == 9) {
                showViews(binding.tvRemarkAfter);
                binding.tvRemarkAfter.setText(subOperation.afterContent);
            }
        } else {
            // beforeAfterType == 4
            if (!TextUtils.isEmpty(subOperation.beforeContent)) {
                // Content is a comma-separated list, and each piece goes to a slot by its index.
                // For example, "a,b,c,d" fills three slots and drops "d".
                Stream.of(subOperation.beforeContent.split(","))
                        .forEachIndexed(this::showBeforeImage);
            }

            if (!TextUtils.isEmpty(subOperation.afterContent)) {
                Stream.of(subOperation.afterContent.split(","))
                        .forEachIndexed(this::showAfterImage);
            }
        }
    }

    /**
     * Indices 0 to 2 map to the three after slots and any higher index is ignored. Each shown slot
     * loads its image through ImageLoadManager with the "product_img_small" key.
     */
    private void showAfterImage(int index, String image) {
        if (index == 0) {
            binding.ivAfter1.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, binding.ivAfter1);
        }

        if (index == 1) {
            binding.ivAfter2.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, binding.ivAfter2);
        }

        if (index == 2) {
            binding.ivAfter3.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, binding.ivAfter3);
        }
    }

    /**
     * Mirrors showAfterImage for the three before slots.
     */
    private void showBeforeImage(int index, String image) {
        if (index == 0) {
            binding.ivBefore1.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, binding.ivBefore1);
        }

        if (index == 1) {
            binding.ivBefore2.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, binding.ivBefore2);
        }

        if (index == 2) {
            binding.ivBefore3.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", image, binding.ivBefore3);
        }
    }

    // 设置地址样式
    private void bindAddressRow(OperationRecord.SubOperation subOperation) {
        // 变更Title文本
        switch (subOperation.type) {
            case 8:
                binding.tvChangeAddressTitle.setText(R.string.add_distribution_address);
                break;
            case 9:
                binding.tvChangeAddressTitle.setText(R.string.change_distribution_address);
                break;
            case 10:
                binding.tvChangeAddressTitle.setText(R.string.delete_distribution_address);
                break;
        }

        // Before text and the divider show for every type, since after classifySubOperations an
        // addition carries its value in beforeContent.
        showViews(binding.tvChangeAddressTitle, binding.tvAddressBefore, binding.lineAddress);
        binding.tvAddressBefore.setText(subOperation.beforeContent);

        // 编辑语句 和 编辑之后
        if (subOperation.type == 9) {
            // The change marker and the after text appear only for edits.
            showViews(binding.tvAddressChange, binding.tvAddressAfter);
            binding.tvAddressAfter.setText(subOperation.afterContent);
        }
    }

    // 设置模式样式
    private void bindModeRow(OperationRecord.SubOperation subOperation) {

        // 改变Title文本
        switch (subOperation.type) {
            case 8:
                binding.tvChangeModeTitle.setText(R.string.add_distribution_mode);
                break;
            case 9:
                binding.tvChangeModeTitle.setText(R.string.change_distribution_mode);
                break;
            case 10:
                binding.tvChangeModeTitle.setText(R.string.delete_distribution_mode);
                break;
        }

        // 显示View
        showViews(binding.tvChangeModeTitle, binding.tvModeBefore, binding.lineMode);
        // classifySubOperations never rewrites mode entries, so their type is whatever the record
        // held, and only 8, 9 and 10 set a title.
        binding.tvModeBefore.setText(subOperation.beforeContent);

        // 设置编辑前 之后文本
        if (subOperation.type == 9) {
            showViews(binding.tvModeChange, binding.tvModeAfter);
            binding.tvModeAfter.setText(subOperation.afterContent);
        }
    }

    // 显示所有View
    private void showViews(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No view id is checked, so every view registered with this listener dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected DialogDistributionBinding inflateBinding(LayoutInflater inflater) {
        return DialogDistributionBinding.inflate(inflater);
    }
}
