/*
 * Shows a centered, full-width dialog as soon as it is constructed. When its OK button is pressed
 * with the checkbox ticked, it stores the given version under "IgnoreNewVersion" in the default
 * preferences, then dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.SpUtil;

public class IgnoreNewVersionDialog extends Dialog {
    public IgnoreNewVersionDialog(Context context, String newVersion) {
        super(context, R.style.LoadingDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ignore_new_version_dialog_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        // A tap outside closes the dialog without saving anything, even when the box is ticked.
        setCanceledOnTouchOutside(true);

        CheckBox ignoreCb = findViewById(R.id.cb_ignore_new_version);


        findViewById(R.id.dialog_ok_button).setOnClickListener(view -> {
            if (ignoreCb.isChecked()) {
                // A single string key is used, so a newer ignored version replaces the one stored
                // before.
                SpUtil.getDefaultPreferences().edit().putString("IgnoreNewVersion", newVersion).apply();
            }
            dismiss();
        });
        // The constructor shows the dialog itself, so callers need not call show().
        show();

    }
}
