package com.cytatix.operator.biz.customer.financeflow;

import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.R;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

class TransactionFlowGuideConfig extends RelativeGuide {
    final TransactionFlowFragment fragment;

    TransactionFlowGuideConfig(TransactionFlowFragment fragment, int layoutId, int gravity, int
            margin) {
        super(layoutId, gravity, margin);
        this.fragment = fragment;
    }

    /**
     * Runs after the superclass positions the guide. getWidth returns 0 until llGuide has been
     * laid out, and then the offset leaves its width out.
     */
    @Override
    protected void offsetMargin(MarginInfo options, ViewGroup parent, View guide) {
        super.offsetMargin(options, parent, guide);
        options.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
        options.leftMargin = ScreenUtils.getScreenWidth(fragment.requireActivity()) -
                fragment.getResources().getDimensionPixelOffset(R.dimen.dp_150) -
                fragment.binding.llGuide.getWidth();
    }
}
