/*
 * Waits for the user's answer in the delete confirmation dialog for one category: confirm asks the
 * activity's presenter to delete it, and cancel does nothing.
 */
package com.cytatix.operator.biz.customer.category;

import android.view.View;

import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.widget.TwoButtonDialog;

/**
 * 分类删除对话框点击监听器
 */

class DeleteListener implements TwoButtonDialog.TwoButtonDialogListener {

    final CustomerCategoryActivity activity;
    final CustomerCategory category;

    DeleteListener(CustomerCategoryActivity activity, CustomerCategory category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onConfirm(View v) {
        // The presenter delete ends in onCategoryDeleted on the activity, which reloads the list.
        activity.mPresenter.deleteCustomerCategory(category);
    }

    /**
     * Cancelling only closes the dialog; the category is kept.
     */
    @Override
    public void onCancel(View v) {
    }
}
