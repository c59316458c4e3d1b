/*
 * Builds a sheet of three tappable text rows in code and shows it through a BaseDialog, anchored
 * to the bottom of the window. The first two rows go through choose, which dismisses the sheet and
 * then calls the single listener with CAMERA or PHOTO. The third row only dismisses. The listener
 * can be set at any time before a tap; with none set, a choice just closes the sheet.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.R;

/**
 * Asks where a picture comes from: the camera or the photo album. The choice closes the sheet
 * and is reported to the listener; cancel only closes it.
 */
public class SelectImageDialog {

    public enum ClickType {
        CAMERA,
        PHOTO
    }

    public interface OnClickTypeListener {
        void onClickType(ClickType clickType);
    }

    private final BaseDialog dialog;
    private OnClickTypeListener listener;

    /**
     * Rows are added as camera, album, cancel, so that is their order from top to bottom;
     * themeResId is handed straight to the dialog.
     */
    public SelectImageDialog(Activity activity, int themeResId) {
        dialog = new BaseDialog(activity, themeResId);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(option(activity, activity.getString(R.string.take_photo), v -> choose(ClickType.CAMERA)));
        root.addView(option(activity, activity.getString(R.string.choose_from_album), v -> choose(ClickType.PHOTO)));
        root.addView(option(activity, activity.getString(R.string.cancel), v -> dialog.dismiss()));
        dialog.setContentView(root);
        // getWindow can return null; the sheet then keeps the window's default gravity instead of
        // sitting at the bottom.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView option(Activity activity, String text, View.OnClickListener click) {
        // 16 dp converted to pixels, e.g. 32 px at density 2, used as the padding on all four
        // sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.BLACK);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(click);
        return tv;
    }

    /**
     * Dismissing first means the sheet is already closing when the listener runs.
     */
    private void choose(ClickType type) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClickType(type);
        }
    }

    public void setOnClickTypeListener(OnClickTypeListener listener) {
        this.listener = listener;
    }

    /**
     * The isShowing check stops a repeated call from showing an already open sheet again.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
