/*
 * Listens on the delete or blacklist confirmation dialog: cancel does nothing, and confirm asks
 * the fragment's presenter to delete the visit by the customer's visitId. The presenter is read
 * from the fragment only at click time.
 */
package com.cytatix.operator.biz.cloudstore.visitor;

import android.view.View;

import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.widget.TwoButtonDialog;

class VisitorRecordDeleteCallback implements TwoButtonDialog.ButtonClickListener {
    final VisitorRecordFragment fragment;
    final Customer customer;

    VisitorRecordDeleteCallback(VisitorRecordFragment fragment, Customer customer) {
        this.fragment = fragment;
        this.customer = customer;
    }

    @Override
    public void onCancel(View v) {
    }

    @Override
    public void onConfirm(View v) {
        fragment.mPresenter.deleteVisit(customer.visitId);
    }
}
