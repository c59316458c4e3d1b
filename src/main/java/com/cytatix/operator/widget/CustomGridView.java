/*
 * Clears whichever view holds focus in the hosting Activity as soon as the user starts a touch
 * scroll in this GridView. Both constructors install the same scroll listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.cytatix.operator.utils.KpActivityManager;

/**
 * 开始触摸滑动时清除当前界面的焦点
 */
public class CustomGridView extends GridView {
    public CustomGridView(Context context) {
        super(context);
        setupScrollListener();
    }

    public CustomGridView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupScrollListener();
    }

    private void setupScrollListener() {
        // AbsListView keeps a single scroll listener, so a later setOnScrollListener call replaces
        // this one and turns off the focus clearing.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (view == null)
                    return;
                // Focus is looked up only when the context resolves to an Activity; for any other
                // context nothing happens.
                final Context ctx = KpActivityManager.unwrapActivity(CustomGridView.this.getContext());
                if (ctx instanceof Activity) {
                    final View currentFocusView = ((Activity) ctx).getCurrentFocus();
                    // Only SCROLL_STATE_TOUCH_SCROLL triggers the clearing, so flings and the idle
                    // state leave focus alone.
                    if (OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState && currentFocusView != null) {
                        currentFocusView.clearFocus();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

}
