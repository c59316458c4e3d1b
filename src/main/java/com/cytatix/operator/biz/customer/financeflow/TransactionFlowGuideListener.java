package com.cytatix.operator.biz.customer.financeflow;

import android.view.View;

import q.b_2;

/**
 * Guide callbacks. Only b acts: it hides llGuide again, which resetViews made visible.
 */
class TransactionFlowGuideListener implements b_2 {

    final TransactionFlowFragment fragment;

    TransactionFlowGuideListener(TransactionFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(o.b_2 controller) {

    }

    @Override
    public void b(o.b_2 controller) {
        fragment.binding.llGuide.setVisibility(View.GONE);
    }
}
