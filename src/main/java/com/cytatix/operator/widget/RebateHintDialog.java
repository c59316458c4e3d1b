/*
 * Wraps a TipDialog built once in the constructor from the rebate rule title and hint strings,
 * laid out start-aligned; show and dismiss pass straight through to it.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.Gravity;

/**
 * Explains how rebates work (one confirm button).
 */
public class RebateHintDialog {

    private final TipDialog dialog;

    public RebateHintDialog(Activity activity) {
        dialog = new TipDialog.Builder()
                .setTitle(activity.getString(com.cytatix.operator.R.string.rebate_rule_title))
                .setContent(activity.getString(com.cytatix.operator.R.string.rebate_rule_hint))
                .setGravity(Gravity.START)
                .build(activity);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
