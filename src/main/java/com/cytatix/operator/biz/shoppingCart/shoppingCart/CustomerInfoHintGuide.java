package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.R;

import highlight.GuideComponent;

import screen.DisplayUtils;

/**
 * Hint below the highlighted target. x is screen width minus dp_240, so the hint starts dp_240
 * from the right edge. Example: 1080 px width at 3x density gives x = 1080 − 720 = 360.
 */
class CustomerInfoHintGuide extends GuideComponent {
    private final ShoppingCartFragment fragment;

    public CustomerInfoHintGuide(ShoppingCartFragment fragment, int layoutId, int gravity, int margin) {

        super(layoutId, gravity, margin);
        this.fragment = fragment;
    }

    @Override
    protected void onContentInflated(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_hint)).setText(fragment.getString(R.string.customer_Info_hint));
    }

    @Override
    protected void layoutPosition(Position position, ViewGroup parent, View contentView) {
        super.layoutPosition(position, parent, contentView);
        position.y = (int) (highlightLocator.targetRect(parent).bottom + margin);
        position.x = DisplayUtils.getScreenWidth(fragment.requireActivity()) - fragment.getResources().getDimensionPixelOffset(R.dimen.dp_240);
    }
}
