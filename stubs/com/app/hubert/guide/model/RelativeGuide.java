// Stand-in for the unserved NewbieGuide library: a layout shown next to a highlight (left, top,
// right or bottom of it, by gravity), which subclasses may fill and move.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

public class RelativeGuide {

    /** Where the guide view goes: margins inside the guide layout, plus its gravity there. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    /** The highlight this guide sits next to; set when the highlight is added to a page. */
    public HighLight highLight;
    @LayoutRes
    public int layout;
    /** Gravity.LEFT, TOP, RIGHT or BOTTOM: the side of the highlight the view is put on. */
    public int gravity;
    /** Gap between the highlight and the view, in px. */
    public int padding;

    public RelativeGuide(@LayoutRes int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public RelativeGuide(@LayoutRes int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Inflates the layout, lets the subclass fill and place it, and returns it ready to add. */
    public final View getGuideLayout(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false);
        onLayoutInflated(view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        MarginInfo marginInfo = getMarginInfo(gravity, viewGroup, view);
        offsetMargin(marginInfo, viewGroup, view);
        params.gravity = marginInfo.gravity;
        params.leftMargin += marginInfo.leftMargin;
        params.topMargin += marginInfo.topMargin;
        params.rightMargin += marginInfo.rightMargin;
        params.bottomMargin += marginInfo.bottomMargin;
        view.setLayoutParams(params);
        return view;
    }

    private MarginInfo getMarginInfo(int gravity, ViewGroup viewGroup, View view) {
        MarginInfo marginInfo = new MarginInfo();
        RectF rectF = highLight.getRectF(viewGroup);
        switch (gravity) {
            case Gravity.LEFT:
                marginInfo.gravity = Gravity.RIGHT;
                marginInfo.rightMargin = (int) (viewGroup.getWidth() - rectF.left + padding);
                marginInfo.topMargin = (int) rectF.top;
                break;
            case Gravity.TOP:
                marginInfo.gravity = Gravity.BOTTOM;
                marginInfo.bottomMargin = (int) (viewGroup.getHeight() - rectF.top + padding);
                marginInfo.leftMargin = (int) rectF.left;
                break;
            case Gravity.RIGHT:
                marginInfo.leftMargin = (int) (rectF.right + padding);
                marginInfo.topMargin = (int) rectF.top;
                break;
            case Gravity.BOTTOM:
            default:
                marginInfo.topMargin = (int) (rectF.bottom + padding);
                marginInfo.leftMargin = (int) rectF.left;
                break;
        }
        return marginInfo;
    }

    /** Lets a subclass move the view after the default placement was computed. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Lets a subclass fill the inflated view. */
    protected void onLayoutInflated(View view) {
    }
}
