package com.cytatix.operator.biz.customer.financeflow;

import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;

import r.a_2;

import s.b_2;

class TransactionFlowGuideConfig extends a_2 {
    final TransactionFlowFragment fragment;

    TransactionFlowGuideConfig(TransactionFlowFragment fragment, int layoutId, int gravity, int
            margin) {
        super(layoutId, gravity, margin);
        this.fragment = fragment;
    }

    /**
     * Runs after the superclass positions the guide. getWidth returns 0 until tvGuide has been
     * laid out, and then the offset leaves its width out.
     */
    @Override
    protected void c(a_3 options, ViewGroup parent, View guide) {
        super.c(options, parent, guide);
        options.b = (int) (a.a(parent).bottom + c);
        options.a = b_2.a(fragment.requireActivity()) -
                fragment.getResources().getDimensionPixelOffset(R.dimen.dp_150) -
                fragment.binding.tvGuide.getWidth();
    }
}
