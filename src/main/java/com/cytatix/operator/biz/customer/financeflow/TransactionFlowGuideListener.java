/*
 * Ties the newbie guide's lifecycle to the fragment. Nothing happens when the guide is shown. When
 * it is removed, the fragment's llGuide view is hidden; resetViews made that view visible before
 * the guide appeared.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.view.View;

import com.app.hubert.guide.listener.OnGuideChangedListener;

class TransactionFlowGuideListener implements OnGuideChangedListener {

    final TransactionFlowFragment fragment;

    TransactionFlowGuideListener(TransactionFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowed(com.app.hubert.guide.core.Controller controller) {

    }

    @Override
    public void onRemoved(com.app.hubert.guide.core.Controller controller) {
        fragment.binding.llGuide.setVisibility(View.GONE);
    }
}
