/*
 * A single-button message dialog that can only be made through Builder, because its constructors
 * are private. build() turns a null title or content into "" and a null button text into the
 * localized confirm string, storing them in fields. show() writes those fields into the views just
 * before the window appears and hides an empty title or content. The button runs the optional
 * click listener and then always dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;

public class OneButtonDialog extends BaseDialog {
    private OnButtonClickListener clickListener;
    private String title = "";
    private String content = "";
    private String buttonText = "";
    private int contentGravity;
    private int titleGravity;

    private final TextView titleView;
    private final TextView contentView;
    private final TextView bottomButton;

    private OneButtonDialog(@NonNull Context context) {
        this(context, 0);
    }

    private OneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_one_button);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        bottomButton = findViewById(R.id.tv_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click wiring happens in onCreate, which runs on the first show(), after the constructor
        // has found the views.
        bottomButton.setOnClickListener(this::handleClick);
    }

    @Override
    public void show() {
        // Values are reapplied on every show, so a later call to setTitleGravity takes effect at
        // the next show().
        titleView.setText(title);
        titleView.setGravity(titleGravity);
        contentView.setText(content);
        contentView.setGravity(contentGravity);
        bottomButton.setText(buttonText);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        super.show();
    }

    private void handleClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        dismiss();
    }

    public void setClickListener(OnButtonClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callers can adjust the returned view, but show() overwrites its text, gravity and visibility
     * from the fields.
     */
    public TextView getContentView() {
        return contentView;
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    private void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public interface OnButtonClickListener {

        void onClick(View v);
    }

    public static class Builder {
        private String title;
        private String content;
        private String buttonText;
        private int contentGravity = Gravity.CENTER;
        private int titleGravity = Gravity.CENTER;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        /**
         * The click listener is not part of the builder; set it on the returned dialog with
         * setClickListener.
         */
        public OneButtonDialog build(Context context) {
            OneButtonDialog dialog = new OneButtonDialog(context);
            dialog.setTitle(title == null ? "" : title);
            dialog.setContent(content == null ? "" : content);
            dialog.setButtonText(buttonText == null ? context.getString(R.string.confirm) : buttonText);
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            return dialog;
        }
    }
}
