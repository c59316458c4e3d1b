/*
 * Dialog with the BottomDialog style, pinned to the bottom of its window, that hides the soft
 * keyboard before closing.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import android.content.Context;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BaseDialog;

public class BottomFragmentDialog extends BaseDialog {

    public BottomFragmentDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        // getWindow() is used straight after super, so the BaseDialog constructor must leave the
        // dialog with a window or this throws.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager)
                this.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hand to the keyboard service, so hiding
        // is skipped and the dialog just closes.
        if (getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
        super.dismiss();
    }

}
