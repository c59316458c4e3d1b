/*
 * Dialog base that stores a target window size and writes it into the window just before showing.
 * It refuses to show when its context is null or its host activity is finishing or destroyed, and
 * on dismiss it hides the soft keyboard if an EditText has focus. Sizes set through setWidth,
 * setHeight or the percentage helpers reach the window only at the next show(), so resizing a
 * visible dialog has no effect until it is shown again.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ScreenUtils2;

public class BaseDialog extends AppCompatDialog {
    /**
     * The constructor argument as given; show() unwraps it to find the host Activity, and a null
     * value makes show() do nothing.
     */
    protected Context context;

    /**
     * The defaults fill the screen width and fit the height to the content; show() copies both
     * into the window attributes.
     */
    private int width = WindowManager.LayoutParams.MATCH_PARENT;
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;

    public BaseDialog(@NonNull Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * 按屏幕宽度的比例设置弹窗宽度
     *
     * @param percent 比例
     */
    public void setWidthPercent(float percent) {
        // Sets the width from the screen width. For example, 0.8 on a 1080 px wide screen gives
        // 864 px, and the cast truncates any fraction.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        setWidth((int) (screenWidth * percent));
    }

    public void setHeightPercent(float percent) {
        // Sets the height from the screen height. For example, 0.5 on a 2000 px tall screen gives
        // 1000 px.
        int screenHeight = ScreenUtils2.getScreenHeight(getContext());

        setHeight((int) (screenHeight * percent));
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not showing returns early, so the keyboard is not touched
        // either.
        if (!isShowing()) {
            return;
        }

        //dismiss 时收起软键盘
        View view = getCurrentFocus();
        if (view != null && view instanceof EditText) {
            KeyboardUtils.hideSoftInput((EditText) view);
        }

        super.dismiss();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
    }

    @CallSuper
    @Override
    public void show() {
        if (context == null) {
            return;
        }

        // Skipping a finishing or destroyed Activity avoids adding a window whose token is no
        // longer valid, which would throw; a non-Activity context skips this check.
        Context ctx = KpActivityManager.unwrapActivity(context);
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);

        super.show();
    }

}
