// Stand-in for the unserved SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout):
// the states a SmartRefreshLayout goes through.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish;

    /** True while the user drags the header or footer. */
    public boolean isDragging() {
        return this == PullDownToRefresh || this == ReleaseToRefresh || this == PullUpToLoad || this == ReleaseToLoad;
    }
}
