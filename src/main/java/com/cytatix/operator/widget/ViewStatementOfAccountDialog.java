/*
 * Builds a dialog entirely in code: a white, rounded vertical panel holds a hint text, the given
 * QR bitmap in a fixed square, and a close text that dismisses the dialog. Every size goes through
 * the dp helper, so the dialog scales with screen density.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.R;

/**
 * Shows the QR code of a customer's statement of account so the customer can scan it and view
 * the statement; a tap on the close text dismisses it.
 */
public class ViewStatementOfAccountDialog extends BaseDialog {

    public ViewStatementOfAccountDialog(Activity activity, Bitmap qrBitmap) {
        super(activity, R.style.common_dialog);
        // One 20 dp value is reused: it pads the panel, half of it spaces the QR image above and
        // below, and half of it pads the top of the close text.
        int pad = dp(activity, 20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(activity, 8));
        root.setBackground(bg);

        TextView hint = new TextView(activity);
        hint.setText(R.string.statement_of_account_qr_hint);
        hint.setGravity(Gravity.CENTER);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        hint.setTextColor(Color.BLACK);
        root.addView(hint);

        ImageView image = new ImageView(activity);
        image.setImageBitmap(qrBitmap);
        // The QR image is shown in a 220 dp square whatever the bitmap's own size.
        int side = dp(activity, 220);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(side, side);
        lp.topMargin = pad / 2;
        lp.bottomMargin = pad / 2;
        root.addView(image, lp);

        TextView close = new TextView(activity);
        close.setText(R.string.confirm);
        close.setGravity(Gravity.CENTER);
        close.setPadding(pad, pad / 2, pad, 0);
        close.setOnClickListener(v -> dismiss());
        root.addView(close);
        setContentView(root);
    }

    /**
     * Converts dp to pixels with the activity's display metrics and truncates toward zero; 20 dp
     * at density 2.0 gives 40 px, and 8 dp at 1.5 gives 12 px.
     */
    private static int dp(Activity activity, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, activity.getResources().getDisplayMetrics());
    }
}
