package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.R;

import highlight.GuideComponent;

import screen.DisplayUtils;

/**
 * Same placement as CustomerInfoHintGuide, with a chosen hint string. showGuideHighlight passes
 * −dp_4 as margin, so y sits 4 dp above the target's bottom. Example: bottom 500 px at 3x density
 * gives y = 488.
 */
class ResourceHintGuide extends GuideComponent {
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
    protected void onContentInflated(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_hint)).setText(hintRes);
    }

    @Override
    protected void layoutPosition(Position position, ViewGroup parent, View contentView) {
        super.layoutPosition(position, parent, contentView);
        position.y = (int) (highlightLocator.targetRect(parent).bottom + margin);
        position.x = DisplayUtils.getScreenWidth(fragment.requireActivity()) - fragment.getResources().getDimensionPixelOffset(R.dimen.dp_240);
    }

}
