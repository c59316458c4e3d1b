/*
 * Builds loading dialogs through static methods. One shows a tip text; the other shows a progress
 * layout. Both go through createDialog, which centres the content at full width, removes the dim
 * behind it and applies one cancel flag to both the back key and outside taps.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.R;

public class LoadingDialogFactory {

    /**
     * The same bCancel flag controls both back-key cancel and touch-outside cancel, so one cannot
     * be allowed without the other.
     */
    private static Dialog createDialog(View contentView, Context context, boolean bCancel) {

        Dialog progressDialog = new Dialog(context, R.style.LoadingDialog);

        progressDialog.setCancelable(bCancel);
        progressDialog.setCanceledOnTouchOutside(bCancel);
        progressDialog.setContentView(contentView,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

        Window window = progressDialog.getWindow();


        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);

        // A dim amount of 0, together with clearing FLAG_DIM_BEHIND below, leaves the screen
        // behind the loading view undarkened.
        window.setDimAmount(0);
        window.setAttributes(lp);

        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return progressDialog;
    }

    /**
     * 创建Loading
     */
    public static Dialog createLoadingDialog(Context context, String tip, boolean bCanCancel) {

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent; its layout params come from the setContentView call in
        // createDialog.
        View contentView = inflater.inflate(R.layout.loading_dialog_layout, null);

        TextView tvTip = contentView.findViewById(R.id.tipTextView);
        tvTip.setText(tip);

        return createDialog(contentView, context, bCanCancel);
    }

    /**
     * Same window setup as the loading dialog but with no tip text to fill in.
     */
    public static Dialog createProgressDialog(Context context, boolean bCanCancel) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.loading_progress_dialog_layout, null);
        return createDialog(contentView, context, bCanCancel);
    }
}
