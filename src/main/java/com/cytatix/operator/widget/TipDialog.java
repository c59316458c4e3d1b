/*
 * Shows a short message with a single confirm button on the one-button layout, with the title
 * hidden until non-empty text is given. The constructor finds and wires all views, so every setter
 * works straight after construction. The nested Builder only collects values and applies them
 * through those setters in build. Tapping confirm calls dismiss() first and then the stored
 * listener, if any.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;

/**
 * A tip with one confirm button (the one-button dialog layout). Confirming closes the dialog and
 * then runs the confirm listener.
 */
public class TipDialog extends BaseDialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView confirmView;
    /**
     * Null until set; either of the two setters below fills it, and the last call wins.
     */
    private View.OnClickListener confirmListener;

    public TipDialog(@NonNull Context context) {
        super(context, 0);
        // Replaces the window background with a transparent colour so only the layout's own
        // background is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_one_button);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        confirmView = findViewById(R.id.tv_bottom);
        // The title starts hidden; setTitleText shows it only for non-empty text.
        titleView.setVisibility(View.GONE);
        // Default label; setConfirmText ignores null or empty text, so this label stays in that
        // case.
        confirmView.setText(context.getString(R.string.confirm));
        confirmView.setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        });
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setConfirmText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            confirmView.setText(text);
        }
    }

    /**
     * Applies to the message view only; setGravity below does exactly the same.
     */
    public void setContentGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public void setGravity(int gravity) {
        contentView.setGravity(gravity);
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence content;
        private CharSequence confirmText;
        /**
         * The message is centred unless changed; build applies this through setContentGravity.
         */
        private int gravity = Gravity.CENTER;

        public Builder() {
        }

        /** The context is taken at build time; this form exists for callers that pass it early. */
        public Builder(Context context) {
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        public Builder setConfirmText(CharSequence text) {
            this.confirmText = text;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * Every value is applied even if never set: a null title or content hides that view, and a
         * null confirm text keeps the default label.
         */
        public TipDialog build(Context context) {
            TipDialog dialog = new TipDialog(context);
            dialog.setTitleText(title);
            dialog.setContent(content);
            dialog.setConfirmText(confirmText);
            dialog.setContentGravity(gravity);
            return dialog;
        }

        public TipDialog create(Context context) {
            return build(context);
        }
    }
}
