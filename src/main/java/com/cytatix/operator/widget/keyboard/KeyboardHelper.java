package com.cytatix.operator.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import app.keyboard.NumberKeyboardHelper;

/**
 * The in-app number keyboard for money fields (see {@link NumberKeyboardHelper}), with the
 * attach names the payment screens use.
 */
public class KeyboardHelper extends NumberKeyboardHelper {

    private EditText[] boundFields = new EditText[0];

    public KeyboardHelper(Context context) {
        super(findActivity(context));
    }

    public KeyboardHelper(Activity activity, View rootView) {
        super(activity, rootView);
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("KeyboardHelper needs an activity context");
    }

    /** Remembers the fields for a later attach(). */
    public void bindEditTexts(EditText... fields) {
        this.boundFields = fields == null ? new EditText[0] : fields;
    }

    /** Attaches the keyboard to the fields (or to the ones given to bindEditTexts). */
    public void attach(EditText... fields) {
        attachTo(true, fields == null || fields.length == 0 ? boundFields : fields);
    }

    public void bind(EditText[] fields) {
        attachTo(true, fields);
    }
}
