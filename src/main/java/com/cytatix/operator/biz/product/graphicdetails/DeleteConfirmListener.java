/*
 * Handles the confirm dialog for deleting one image row: on confirm it removes the captured index
 * from the activity's live list, rebinds the adapter and updates the add button, while cancel
 * leaves everything unchanged.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.view.View;

import com.cytatix.operator.widget.TwoButtonDialog;

class DeleteConfirmListener implements TwoButtonDialog.ButtonClickListener {
    final AddGraphicDetailsActivity activity;
    final int position;

    @Override
    public void onConfirm(View view) {
        activity.getMediaList().remove(position);
        activity.getAdapter().setMediaList(activity.getMediaList());
        activity.refreshAddButtonVisibility();
    }

    @Override
    public void onCancel(View view) {
    }

    DeleteConfirmListener(AddGraphicDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
