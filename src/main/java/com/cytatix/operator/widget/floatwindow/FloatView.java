/*
 * Hosts a draggable view in its own system overlay window through WindowManager. The constructor
 * builds the window's LayoutParams and adds the subclass's getChildView() result as the only
 * child. show() and hide() attach and detach the window, and drag events move it by rewriting
 * layoutParams.x and layoutParams.y. windowManager and layoutParams are shared with subclasses,
 * which may remove the window themselves.
 */
package com.cytatix.operator.widget.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cytatix.operator.utils.ScreenUtil;

import app.logger.AppLog;

import resource.DimenResourceIds;


/**
 * 悬浮窗基类
 */
public abstract class FloatView extends FrameLayout {
    /**
     * Touch-down position inside this view; subtracting it from the finger's screen position keeps
     * the same point of the view under the finger while dragging.
     */
    private float downX;
    private float downY;
    private float rawX;
    private float rawY;
    private float downRawX;
    private float downRawY;
    private int touchSlop;
    protected WindowManager windowManager = null;
    protected WindowManager.LayoutParams layoutParams = null;

    public FloatView(Context context) {
        super(context);
        // This runs inside the superclass constructor, so a subclass's getChildView() is called
        // before that subclass's field initializers; fields it sets there must have no
        // initializer, or they are reset afterwards.
        initView();
    }

    private void initView() {
        int rootLayoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();

        layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Starts near the right edge: display width minus the dp_80 dimension, e.g. 1080 - 240 =
        // 840 px when that dimension is 240 px. Gravity START|TOP makes x and y offsets from the
        // top-left.
        layoutParams.x = ScreenUtil.getDisplayWidth(getContext()) - getResources().getDimensionPixelSize(DimenResourceIds.dp_80);
        layoutParams.y = 200;
        layoutParams.type = rootLayoutType;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR |
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        addView(getChildView());
    }

    /**
     * Replaces the params object; it is used from the next show() or drag step and is not applied
     * to an already attached window here.
     */
    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    private void updatePosition() {
        // Example: finger down at (30, 20) inside the view and now at screen (500, 700) puts the
        // window at (470, 680).
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY);
        AppLog.log("AVCallFloatView", "x  " + layoutParams.x + "   y  " + layoutParams.y);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public void show() {
        if (isAttachedToWindow())
            windowManager.removeViewImmediate(this);
        try {
            windowManager.addView(this, layoutParams);
        } catch (Exception e) {
            // On a failed add, the view is removed and added once more; a failure of either retry
            // step is only logged.
            try {
                windowManager.removeViewImmediate(this);
            } catch (Exception e1) {
                AppLog.logException(e1);
            }
            try {
                windowManager.addView(this, layoutParams);
            } catch (Exception e2) {
                AppLog.logException(e2);
            }
        }
    }

    /**
     * Takes the view off the window; does nothing when it is not attached.
     */
    public void hide() {
        if (isAttachedToWindow()) {
            windowManager.removeViewImmediate(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();

                rawX = event.getRawX();
                rawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY();
                updatePosition();
                break;
            // With a touch slop of 24 px, a release 30 px from the down point returns true here,
            // so super never sees the release and no click is fired.
            case MotionEvent.ACTION_UP:
                // a drag beyond the touch slop is not treated as a click
                if (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)
                    return true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public abstract View getChildView();

}
