/*
 * Builds a two-button question on top of TwoButtonDialog. The Builder collects the title, message
 * and button texts, and build creates the dialog and copies them in, using the cancel and confirm
 * string resources for any button text left unset. The three listener interfaces and both listener
 * setters are alternate names that all end in setButtonClickListener, so the dialog holds one
 * click listener whichever name set it.
 */
package com.cytatix.operator.widget;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;

/**
 * A cancel / confirm question; the two-button dialog with listeners that take onConfirm and
 * onCancel.
 */
public class ConfirmDialog extends TwoButtonDialog {

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * These three interfaces add nothing to ButtonClickListener; any of them can be passed to
     * either setter below.
     */
    public interface ConfirmListener extends ButtonClickListener {
    }

    public interface ConfirmDialogListener extends ButtonClickListener {
    }

    public interface OnDialogClickListener extends ButtonClickListener {
    }

    public void setConfirmListener(ButtonClickListener listener) {
        setButtonClickListener(listener);
    }

    public void setOnDialogClickListener(ButtonClickListener listener) {
        setButtonClickListener(listener);
    }

    /**
     * Inherits Builder unchanged, so its setters still return Builder, not ConfirmDialogBuilder.
     */
    public static class ConfirmDialogBuilder extends Builder {
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence message;
        private CharSequence confirmText;
        private CharSequence cancelText;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setContent(CharSequence content) {
            return setMessage(content);
        }

        public Builder setConfirmText(CharSequence text) {
            this.confirmText = text;
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            this.cancelText = text;
            return this;
        }

        /**
         * Each call makes a new dialog, so one Builder can produce several; title and message are
         * passed on even when null.
         */
        public ConfirmDialog build(Context context) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(message);
            // Cancel text goes to the left button and confirm text to the right; a null text picks
            // the resource string, while an empty string is kept as given.
            dialog.setLeftText(cancelText != null ? cancelText : context.getString(R.string.cancel));
            dialog.setRightText(confirmText != null ? confirmText : context.getString(R.string.confirm));
            return dialog;
        }

        public ConfirmDialog create(Context context) {
            return build(context);
        }
    }
}
