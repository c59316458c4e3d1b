// Stand-in for the unserved NewbieGuide library: shows the pages of a guide one after another
// over the anchor view and counts, per label, how often it was shown.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final int showCounts;
    private final List<GuidePage> guidePages;
    private final OnGuideChangedListener onGuideChangedListener;
    private final ViewGroup mParentView;
    private final SharedPreferences sp;

    private GuideLayout currentLayout;
    private int current = -1;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.showCounts = builder.showCounts;
        this.guidePages = builder.guidePages;
        this.onGuideChangedListener = builder.onGuideChangedListener;
        View anchor = builder.anchor != null ? builder.anchor : activity.findViewById(android.R.id.content);
        if (anchor instanceof FrameLayout) {
            mParentView = (ViewGroup) anchor;
        } else {
            // Only a FrameLayout can hold the full-size guide on top of its children; wrap it.
            FrameLayout frame = new FrameLayout(activity);
            ViewGroup parent = (ViewGroup) anchor.getParent();
            int index = parent.indexOfChild(anchor);
            ViewGroup.LayoutParams params = anchor.getLayoutParams();
            parent.removeView(anchor);
            frame.addView(anchor, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
            mParentView = frame;
        }
        sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page, unless the guide was already shown its allowed number of times. */
    public void show() {
        final int shown = sp.getInt(label, 0);
        if (!alwaysShow && shown >= showCounts) {
            return;
        }
        if (current >= 0 || guidePages.isEmpty()) {
            return;
        }
        mParentView.post(() -> {
            if (current >= 0) {
                return;
            }
            showPage(0);
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onShowed(Controller.this);
            }
            sp.edit().putInt(label, shown + 1).apply();
        });
    }

    /** Shows page {@code position}, replacing the page on screen. */
    public void showPage(int position) {
        if (position < 0 || position >= guidePages.size()) {
            throw new IllegalArgumentException("The Guide page position is out of range. current:" + position
                    + ", range: [ 0, " + guidePages.size() + " )");
        }
        if (currentLayout != null) {
            mParentView.removeView(currentLayout);
        }
        current = position;
        currentLayout = new GuideLayout(activity, guidePages.get(position), this);
        mParentView.addView(currentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Called by a page when it is dismissed: shows the next page, or removes the guide. */
    void onPageDismissed() {
        if (current < guidePages.size() - 1) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    /** Removes the guide from the screen. */
    public void remove() {
        if (currentLayout == null) {
            return;
        }
        mParentView.removeView(currentLayout);
        currentLayout = null;
        current = -1;
        if (onGuideChangedListener != null) {
            onGuideChangedListener.onRemoved(this);
        }
    }

    /** Forgets how often this guide was shown. */
    public void resetLabel() {
        sp.edit().putInt(label, 0).apply();
    }
}
