/*
 * Supplies the hint bubble for the price-type page of the customer info guide. It fills tv_hint
 * with the customer info hint string and places the bubble padding below the highlighted view. Its
 * left edge is set from the screen width rather than the anchor.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.R;

import com.app.hubert.guide.model.RelativeGuide;

import com.app.hubert.guide.util.ScreenUtils;

class CustomerInfoHintGuide extends RelativeGuide {
    private final ShoppingCartFragment fragment;

    public CustomerInfoHintGuide(ShoppingCartFragment fragment, int layoutId, int gravity, int margin) {

        super(layoutId, gravity, margin);
        this.fragment = fragment;
    }

    @Override
    protected void onLayoutInflated(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_hint)).setText(fragment.getString(R.string.customer_Info_hint));
    }

    @Override
    protected void offsetMargin(MarginInfo position, ViewGroup parent, View contentView) {
        super.offsetMargin(position, parent, contentView);
        position.topMargin = (int) (highLight.getRectF(parent).bottom + padding);
        // leftMargin is screen width minus dp_240, so the bubble starts dp_240 from the right edge
        // wherever the anchor sits. For example, a 1080 px screen with dp_240 at 720 px gives 360.
        position.leftMargin = ScreenUtils.getScreenWidth(fragment.requireActivity()) - fragment.getResources().getDimensionPixelOffset(R.dimen.dp_240);
    }
}
