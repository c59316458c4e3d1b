// Stand-in for the unserved SmartRefreshLayout 1.x: a view shown below the content while pulling
// up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    @NonNull
    View getView();

    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Loading ended; returns how long (ms) to keep the finished state on screen. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Switches the footer to (or from) its "no more data" look; returns true if it has one. */
    boolean setNoMoreData(boolean noMoreData);
}
