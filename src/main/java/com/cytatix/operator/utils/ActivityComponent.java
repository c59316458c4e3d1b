package com.cytatix.operator.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen page (such as the mall web page) usable with the soft keyboard: when the
 * keyboard covers part of the window, the content is shrunk to the visible part so the focused
 * field stays in sight.
 */
public class ActivityComponent {

    public static void assistActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content == null || content.getChildCount() == 0) {
            return;
        }
        new ActivityComponent(content.getChildAt(0));
    }

    private final View child;
    private final FrameLayout.LayoutParams params;
    private int usableHeightPrevious;

    private ActivityComponent(View child) {
        this.child = child;
        this.params = (FrameLayout.LayoutParams) child.getLayoutParams();
        ViewTreeObserver.OnGlobalLayoutListener listener = this::possiblyResize;
        child.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void possiblyResize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        if (usableHeight != usableHeightPrevious) {
            int fullHeight = child.getRootView().getHeight();
            int covered = fullHeight - usableHeight;
            // More than a quarter covered means the keyboard is up.
            params.height = covered > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            child.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
