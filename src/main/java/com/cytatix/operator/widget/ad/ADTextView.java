/*
 * Shows a bulletin's content as plain text and exposes two hooks, layoutText and start, which
 * subclasses override and which run once the view has a size. If setAD arrives before the first
 * layout, a layout-change listener defers both calls and removes itself after firing once.
 */
package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytatix.operator.pojo.Bulletin;

public class ADTextView extends AppCompatTextView implements AdView {


    private OnLayoutChangeListener layoutListener;

    public ADTextView(Context context) {
        super(context);
    }

    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.removeOnLayoutChangeListener(layoutListener);
        layoutText();
        start();
    }

    @Override
    public void setAD(Bulletin ad) {
        setText(ad.position7Content);

        if (isLaidOut()) {
            layoutText();

            start();
        } else {
            // Drops a listener left by an earlier setAD, so repeated calls before layout still run
            // the hooks only once.
            if (layoutListener != null) {
                removeOnLayoutChangeListener(layoutListener);
            }
            layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            addOnLayoutChangeListener(layoutListener);
        }
    }

    public void layoutText() {

    }

    @Override
    public int getType() {
        // ADContentView.createAdView creates this view through its default branch.
        return 0;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void release() {

    }
}
