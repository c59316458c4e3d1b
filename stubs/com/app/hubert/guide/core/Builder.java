// Stand-in for the unserved NewbieGuide library: collects the pages and options of a guide and
// builds its Controller.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    final Fragment fragment;
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    View anchor;
    OnGuideChangedListener onGuideChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public Builder(Fragment fragment) {
        this.activity = fragment.requireActivity();
        this.fragment = fragment;
    }

    /** The key under which the number of times this guide was shown is stored. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** Show every time, ignoring the stored count. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    /** How many times the guide may be shown for its label (1 by default). */
    public Builder setShowCounts(int count) {
        this.showCounts = count;
        return this;
    }

    /** The view the guide covers; the activity's content by default. */
    public Builder anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller build() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        return new Controller(this);
    }

    /** Builds the guide and shows it. */
    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
