/*
 * Resizes an Activity's root content view when the soft keyboard opens or closes. assistActivity
 * builds a helper that reads the status bar height, takes the first child of android.R.id.content
 * and registers a global layout listener on it. The listener holds the helper, so no caller needs
 * to keep a reference. On each layout pass the visible window height is compared with the previous
 * one, and only a change sets a new height and calls requestLayout.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class KeyboardLayoutHelper {
    private int statusBarHeight;
    private View contentView;

    private int keyboardHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    private boolean resizeEnabled = true;
    private int usableHeightPrevious;

    private KeyboardLayoutHelper(final Activity activity) {

        // statusBarHeight
        int statusBarHeightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the dimen is absent, getIdentifier returns 0 and getDimensionPixelSize throws.
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightId);

        FrameLayout content = activity.findViewById(android.R.id.content);
        // Must run after setContentView; without a child, contentView is null and the next call
        // throws.
        contentView = content.getChildAt(0);

        ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (resizeEnabled) {
                    // The first layout records the content's natural height, which is restored
                    // later when the keyboard closes.
                    keyboardHeight = contentView.getHeight();
                    resizeEnabled = false;
                }
                resizeContentIfChanged();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private int computeVisibleHeight() {
        Rect realDisplayFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(realDisplayFrame);
        return realDisplayFrame.bottom - realDisplayFrame.top;
    }

    private void resizeContentIfChanged() {
        int usableHeightSansKeyboard = computeVisibleHeight();

        if (usableHeightSansKeyboard != usableHeightPrevious) {
            int heightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = heightSansKeyboard - usableHeightSansKeyboard;
            // A gap of more than a quarter of the root height counts as an open keyboard. With a
            // root of 2000 px and 1100 px visible, 900 > 500, so the height becomes 1100 plus the
            // status bar height.
            if (heightDifference > (heightSansKeyboard / 4)) {
                // 键盘弹出
                contentLayoutParams.height = (heightSansKeyboard - heightDifference) + statusBarHeight; //设主内容为键盘弹出时的高度
            } else {
                // 键盘收起
                contentLayoutParams.height = keyboardHeight;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightSansKeyboard;
        }
    }

    /**
     * 在Activity的 OnCreate() 里面使用
     *
     * @param activity
     */
    public static void assistActivity(Activity activity) {
        new KeyboardLayoutHelper(activity);
    }
}
