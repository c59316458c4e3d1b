/*
 * A dialog with left and right buttons plus an optional title, text content, icon and close
 * button. It can only be made through Builder, because both constructors are private. build()
 * copies values into plain fields and fills in defaults: empty title and content, and localized
 * cancel and confirm texts. show() pushes those fields into the views each time, just before the
 * window appears, and onCreate wires the clicks. The left and close buttons always dismiss; the
 * right button dismisses only while dismissOnRightClick is true, which build() sets from the
 * builder's default of true.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;

public class NewTwoButtonDialog extends BaseDialog {
    private String title = "";
    private CharSequence content = "";
    private String leftText = "";
    private String rightText = "";
    private boolean leftButtonEnabled;
    @DrawableRes
    private int iconRes;
    private boolean closeVisible;
    private boolean dismissOnRightClick;
    private OnButtonClickListener buttonListener;
    /**
     * Both gravities are 0 until build() sets them to the builder's values, Gravity.CENTER by
     * default.
     */
    private int contentGravity;
    private int titleGravity;

    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout contentContainer;
    private final TextView leftButton;
    private final LinearLayout rightButton;
    private final TextView rightTextView;
    private final ImageView iconView;
    private final FrameLayout closeButton;

    private NewTwoButtonDialog(@NonNull Context context, int layoutRes) {
        this(context, 0, layoutRes);
    }

    private NewTwoButtonDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        // A transparent window background leaves only the layout's own drawing visible, with no
        // default dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        // Views are found by fixed ids, so a layout passed to Builder(int) needs each id whose
        // view is actually used. A missing id leaves a null field, which throws when show() or
        // onCreate touches it.
        setContentView(layoutRes);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentContainer = findViewById(R.id.ly_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.ll_right);
        rightTextView = findViewById(R.id.tv_right);
        iconView = findViewById(R.id.iv_right);
        closeButton = findViewById(R.id.fl_close);
    }

    /**
     * onCreate runs during the first show(), after build() has set closeVisible, so the close
     * listener is only attached if close was requested before that first show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftButton.setOnClickListener(this::handleLeftClick);
        rightButton.setOnClickListener(this::handleRightClick);
        if (closeVisible) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(this::handleCloseClick);
        }
    }

    /**
     * Every call refreshes the views from the fields before super.show(), and an empty title or
     * content hides that view. The icon branch only ever makes the icon visible, never hides it,
     * so once shown it stays.
     */
    @Override
    public void show() {
        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(leftText);
        rightTextView.setText(rightText);
        titleView.setGravity(titleGravity);
        contentView.setGravity(contentGravity);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (iconRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            iconView.setImageDrawable(drawable);
            iconView.setVisibility(View.VISIBLE);
        }
        if (closeVisible) {
            closeButton.setVisibility(View.VISIBLE);
        }
        super.show();
    }

    private void handleLeftClick(View v) {
        if (buttonListener != null) {
            buttonListener.onLeftClick(v);
        }
        dismiss();
    }

    /**
     * The listener runs before the optional dismiss, so it still sees the dialog showing, and with
     * dismissOnRightClick false the dialog stays open after it.
     */
    private void handleRightClick(View v) {
        if (buttonListener != null) {
            buttonListener.onRightClick(v);
        }
        if (dismissOnRightClick) {
            dismiss();
        }
    }

    /**
     * Only a listener that also implements OnCloseClickListener hears the close button; a plain
     * OnButtonClickListener is skipped. The dialog closes in both cases.
     */
    private void handleCloseClick(View v) {
        if (buttonListener != null && buttonListener instanceof OnCloseClickListener) {
            ((OnCloseClickListener) buttonListener).onCloseClick(v);
        }
        dismiss();
    }

    /**
     * Replaces anything in the content container with the given view; null leaves the inflated
     * layout untouched.
     */
    private void setCustomContent(View view) {
        if (view != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(view);
        }
    }

    private void setTitle(String title) {
        this.title = title;
    }

    private void setContent(CharSequence content) {
        this.content = content;
    }

    private void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    private void setRightText(String rightText) {
        this.rightText = rightText;
    }

    private void setLeftButtonEnabled(boolean leftButtonEnabled) {
        this.leftButtonEnabled = leftButtonEnabled;
    }

    private void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    private void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    private void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    private void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setDismissOnRightClick(boolean dismissOnRightClick) {
        this.dismissOnRightClick = dismissOnRightClick;
    }

    public void setButtonListener(OnButtonClickListener listener) {
        this.buttonListener = listener;
    }

    public interface OnButtonClickListener {

        void onLeftClick(View v);

        void onRightClick(View v);
    }

    /**
     * Lets a single object passed to setButtonListener also receive close clicks, which
     * handleCloseClick detects with instanceof.
     */
    public interface OnCloseClickListener extends OnButtonClickListener {
        void onCloseClick(View v);
    }

    /**
     * layoutRes is fixed per builder; the no-argument constructor uses the standard two-button
     * layout.
     */
    public static class Builder {
        private final int layoutRes;
        @DrawableRes
        private int iconRes;
        private View contentView;
        private CharSequence content;
        private String title;
        private String leftText;
        private String rightText;
        private boolean closeVisible = false;
        private boolean leftButtonEnabled = true;
        private boolean dismissOnRightClick = true;
        private int contentGravity = Gravity.CENTER;
        private int titleGravity = Gravity.CENTER;

        public Builder() {
            this(R.layout.dialog_two_button_new);
        }

        public Builder(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setLeftText(String text) {
            this.leftText = text;
            return this;
        }

        public Builder setRightText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Null title and content become "", which show() then hides. Null button texts fall back
         * to the cancel and confirm strings. An iconRes of 0 is skipped, and show() also reads 0
         * as no icon. The button listener is set on the returned dialog with setButtonListener.
         */
        public NewTwoButtonDialog build(Context context) {
            NewTwoButtonDialog dialog = new NewTwoButtonDialog(context, layoutRes);
            dialog.setTitle(title == null ? "" : title);
            dialog.setContent(content == null ? "" : content);
            dialog.setCustomContent(this.contentView);
            dialog.setLeftText(leftText == null ? context.getString(R.string.cancel) : leftText);
            dialog.setRightText(rightText == null ? context.getString(R.string.confirm) : rightText);
            if (iconRes != 0) {
                dialog.setIconRes(iconRes);
            }
            dialog.setCloseVisible(closeVisible);
            dialog.setLeftButtonEnabled(leftButtonEnabled);
            dialog.setDismissOnRightClick(dismissOnRightClick);
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            return dialog;
        }
    }
}
