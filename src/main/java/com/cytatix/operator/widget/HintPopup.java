/*
 * Wraps a PopupWindow around either a layout resource or a ready view. The popup is focusable and
 * outside-touchable, has a dimmed or transparent backdrop, and closes when its content is tapped.
 * showHint builds a wrap-content popup from the hint layout, sets its text, optionally hides the
 * arrow, and shows it beside an anchor over the top activity.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ScreenUtil;

public class HintPopup {

    /**
     * context and contentView are set only by the layout-resource constructors; the View
     * constructors leave both null, so getContentView returns null for them.
     */
    protected Context context;
    protected View contentView;
    protected PopupWindow popupWindow;

    public HintPopup(Context context, int source, boolean isTransparent) {
        this(context, source, isTransparent, true);
    }

    public HintPopup(Context context, int source, boolean isTransparent, boolean isFull) {
        this.context = context;
        // Inflated with no parent, so the PopupWindow size given below governs the content.
        contentView = View.inflate(context, source, null);
        // Width and height both follow isFull, as in the View constructor.
        popupWindow = new PopupWindow(contentView, isFull ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                isFull ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable means a touch outside the popup closes it.
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // isTransparent true selects color_000000_25 and false selects the transparent color.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, isTransparent ? R.color.color_000000_25 : R.color
                .transparent)));
        // A tap anywhere on the content closes the popup.
        contentView.setOnClickListener(v -> dismissPopup(v));
    }

    public HintPopup(Context context, View view, boolean isTransparent) {
        this(context, view, isTransparent, true);
    }

    public HintPopup(Context context, View view, boolean isTransparent, boolean isFull) {
        // The same size applies to width and height: full screen when isFull, otherwise wrap
        // content.
        int size = isFull ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(view, size, size);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, isTransparent ? R.color.color_000000_25 : R.color
                .transparent)));
        // The close uses dismissPopupSafely, which ignores any exception thrown by dismiss.
        view.setOnClickListener(v -> dismissPopupSafely(v));
    }

    private void dismissPopup(View v) {
        popupWindow.dismiss();
    }

    private void dismissPopupSafely(View v) {
        try {
            popupWindow.dismiss();
        } catch (Exception e) {

        }
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }


    public static void showHint(View anchor, String hint, boolean isCenter, boolean showArrow) {
        // Uses the application instance as context, a non-dimmed backdrop and wrap-content size.
        HintPopup hintPopup = new HintPopup(KpApp.getInstance(), R.layout.layout_hint, false, false);

        TextView tvHint = hintPopup.getContentView().findViewById(R.id.tv_hint);
        tvHint.setText(hint);
        if (!showArrow) {
            hintPopup.getContentView().findViewById(R.id.v_arrow).setVisibility(View.INVISIBLE);
        }
        // Shown over the top activity, either centred or not depending on isCenter, with the
        // offset worked out by ScreenUtil.
        ScreenUtil.showPopupWithOffset(KpActivityManager.getInstance().getTopActivity(), anchor, hintPopup.getPopupWindow(), isCenter);
    }
}
