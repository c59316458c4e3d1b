// Stand-in for the unserved SmartRefreshLayout 1.x: a view shown above the content while pulling
// down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    @NonNull
    View getView();

    /**
     * The header moved: {@code offset} px shown of its {@code height}; {@code percent} is
     * offset / height.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /** Refreshing ended; returns how long (ms) to keep the finished state on screen. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
