/*
 * Provides a guide bubble whose text is a string resource chosen at construction, so
 * showGuideHighlight can reuse one layout for different hints. The bubble's top sits padding below
 * the highlighted view's bottom edge. Its left edge sits dp_240 in from the right side of the
 * screen.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.R;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

class ResourceHintGuide extends RelativeGuide {
    private final ShoppingCartFragment fragment;
    private final int hintRes;

    public ResourceHintGuide(ShoppingCartFragment fragment,
                             int layoutId,
                             int gravity,
                             int margin,
                             int hintRes) {
        super(layoutId, gravity, margin);
        this.fragment = fragment;
        this.hintRes = hintRes;
    }

    @Override
    protected void onLayoutInflated(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_hint)).setText(hintRes);
    }

    @Override
    protected void offsetMargin(MarginInfo position, ViewGroup parent, View contentView) {
        // super runs first so that any MarginInfo fields it sets and this method does not
        // overwrite are kept.
        super.offsetMargin(position, parent, contentView);
        position.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
        position.leftMargin = ScreenUtils.getScreenWidth(fragment.requireActivity()) - fragment.getResources().getDimensionPixelOffset(R.dimen.dp_240);
    }

}
