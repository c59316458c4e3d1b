/*
 * Builds a two-button confirm dialog on a view binding and routes each click through a dismiss
 * decision, then to one ButtonClickListener. Three flags decide dismissal: autoDismiss gates both
 * buttons, while dismissOnLeftClick and dismissOnRightClick gate each side; the top close button
 * ignores all of them. Setters change the bound views directly. The nested Builder stores its
 * values and applies them through those setters in build, filling in default button labels and the
 * outside-touch rule.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogTwoButtonBinding;

/**
 * Confirm dialog with a title, a message (or a custom content view) and two buttons: the left one
 * cancels, the right one confirms. Clicking a button dismisses the dialog (unless auto dismiss is
 * turned off) and then tells the listener.
 * <p>
 * All listener flavours share {@link ButtonClickListener}: left click goes onLeftClick -> onCancel
 * -> onCancelClick -> onNegativeClick, right click goes onRightClick -> onConfirm -> onConfirmClick
 * -> onPositiveClick, so whichever method a caller overrides is the one that runs.
 */
public class TwoButtonDialog extends BaseViewBindingDialog<DialogTwoButtonBinding> {

    /**
     * Only one listener is held; each of the many setters below overwrites it, so the last call
     * wins whatever its name.
     */
    private ButtonClickListener listener;
    /**
     * Master switch: when false, neither button dismisses, whatever the per-side flags say.
     */
    private boolean autoDismiss = true;
    private boolean dismissOnLeftClick = true;
    /**
     * Set to false only by setButtonClickListener2; no method in this class sets it back to true.
     */
    private boolean dismissOnRightClick = true;

    public TwoButtonDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected DialogTwoButtonBinding inflateBinding(LayoutInflater inflater) {
        return DialogTwoButtonBinding.inflate(inflater);
    }

    @Override
    protected void initViews() {
        // The close button and its spacer start hidden; setCloseVisible shows or hides both
        // together.
        binding.ivTopClose.setVisibility(View.GONE);
        binding.closeSpaceView.setVisibility(View.GONE);
    }

    @Override
    protected void bindListeners() {
        // Each click goes through the private handlers below, which apply the dismiss flags before
        // calling the listener.
        binding.tvLeft.setOnClickListener(this::onLeftButton);
        binding.tvRight.setOnClickListener(this::onRightButton);
        binding.ivTopClose.setOnClickListener(this::onCloseButton);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
    }

    private void onLeftButton(View v) {
        // dismiss() is called before the listener, so a listener that shows another dialog does so
        // after this one was asked to close.
        if (autoDismiss && dismissOnLeftClick) {
            dismiss();
        }
        if (listener != null) {
            listener.onLeftClick(v);
        }
    }

    private void onCloseButton(View v) {
        // Closing always dismisses, even with autoDismiss off, and then reports onCloseClick,
        // which forwards to nothing by default.
        dismiss();
        if (listener != null) {
            listener.onCloseClick(v);
        }
    }

    private void onRightButton(View v) {
        // Example: after setButtonClickListener2, autoDismiss is still true but
        // dismissOnRightClick is false, so the dialog stays open and only the listener runs.
        if (autoDismiss && dismissOnRightClick) {
            dismiss();
        }
        if (listener != null) {
            listener.onRightClick(v);
        }
    }

    public void setButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setButtonListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setClickListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setTwoButtonDialogListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * With this listener the confirm button leaves the dialog open: the listener decides when to
     * close it. The cancel button still closes it.
     */
    public void setButtonClickListener2(ButtonClickListener listener) {
        this.listener = listener;
        this.dismissOnRightClick = false;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setDismissOnLeftClick(boolean dismissOnLeftClick) {
        this.dismissOnLeftClick = dismissOnLeftClick;
    }

    /**
     * Overrides Dialog.setTitle to fill the layout's title view instead of the window title; null
     * or empty text hides that view.
     */
    @Override
    public void setTitle(CharSequence title) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Null or empty text hides the message view.
     */
    public void setMessage(CharSequence message) {
        binding.tvContent.setText(message);
        binding.tvContent.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setTitleGravity(int gravity) {
        binding.tvTitle.setGravity(gravity);
    }

    public void setContentGravity(int gravity) {
        binding.tvContent.setGravity(gravity);
    }

    /**
     * Empty text keeps the layout's default text.
     */
    public void setLeftText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            binding.tvLeft.setText(text);
        }
    }

    public void setRightText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            binding.tvRight.setText(text);
        }
    }

    /**
     * The divider between the buttons shows only while both buttons are visible.
     */
    public void setLeftHidden(boolean hidden) {
        binding.tvLeft.setVisibility(hidden ? View.GONE : View.VISIBLE);
        // Example: hiding the left button hides the divider; showing it again brings the divider
        // back only if the right button is not GONE.
        binding.viewInterval.setVisibility(hidden || binding.tvRight.getVisibility() == View.GONE
                ? View.GONE : View.VISIBLE);
    }

    public void setRightHidden(boolean hidden) {
        binding.tvRight.setVisibility(hidden ? View.GONE : View.VISIBLE);
        binding.viewInterval.setVisibility(hidden || binding.tvLeft.getVisibility() == View.GONE
                ? View.GONE : View.VISIBLE);
    }

    public void setCloseVisible(boolean visible) {
        binding.ivTopClose.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.closeSpaceView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the message with a caller's own view.
     */
    public void setCustomContentView(View view) {
        if (view == null) {
            return;
        }
        // A view still attached elsewhere is detached first, because addView throws for a child
        // that already has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Any view set earlier is removed, so only the latest custom view stays.
        binding.lyContent.removeAllViews();
        binding.lyContent.addView(view);
        binding.lyContent.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int iconRes) {
        // 0 means no icon and leaves the button unchanged; a non-zero id is drawn on the left of
        // the text.
        if (iconRes != 0) {
            binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
            // 4dp converted to pixels and truncated by the cast: density 2.75 gives 11 px, and
            // density 1.5 gives 6 px.
            binding.tvRight.setCompoundDrawablePadding(
                    (int) (4 * getContext().getResources().getDisplayMetrics().density));
        }
    }

    public View getMessageView() {
        return binding.tvContent;
    }

    /**
     * Receives the button clicks. Every method has a default, so a caller overrides just the ones
     * it needs.
     */
    public interface ButtonClickListener {
        /**
         * The defaults form two chains ending in empty methods, so overriding one link replaces
         * everything after it. For example, overriding onCancel means onCancelClick and
         * onNegativeClick are not called for a left click.
         */
        default void onLeftClick(View view) {
            onCancel(view);
        }

        default void onRightClick(View view) {
            onConfirm(view);
        }

        default void onCancel(View view) {
            onCancelClick(view);
        }

        default void onConfirm(View view) {
            onConfirmClick(view);
        }

        default void onCancelClick(View view) {
            onNegativeClick(view);
        }

        default void onConfirmClick(View view) {
            onPositiveClick(view);
        }

        /**
         * Ends of the chains: nothing happens unless a caller overrides one of these or an earlier
         * link.
         */
        default void onNegativeClick(View view) {
        }

        default void onPositiveClick(View view) {
        }

        /** The top close button was clicked; the dialog is already dismissed. */
        default void onCloseClick(View view) {
        }
    }

    /**
     * Adds nothing to ButtonClickListener, and neither do the two interfaces below; they give the
     * same contract another name.
     */
    public interface TwoButtonDialogListener extends ButtonClickListener {
    }

    public interface OnButtonClickListener extends ButtonClickListener {
    }

    public interface ButtonClickListener2 extends ButtonClickListener {
    }

    /**
     * Adds no members, and neither do the two classes below; a subclass overrides only the
     * defaults it needs.
     */
    public abstract static class TwoButtonDialogAdapter implements ButtonClickListener {
    }

    public abstract static class FullClickListener implements ButtonClickListener {
    }

    public abstract static class ButtonClickAdapter implements ButtonClickListener {
    }

    /**
     * Adds nothing; its inherited setters return Builder, not this type.
     */
    public static class TwoButtonDialogBuilder extends Builder {
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence content;
        private CharSequence subContent;
        private CharSequence leftText;
        private CharSequence rightText;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;
        private boolean cancelable = true;
        /**
         * Boxed so that null can mean not set; build then uses cancelable for the outside-touch
         * rule.
         */
        private Boolean canceledOnTouchOutside;
        private boolean autoDismiss = true;
        private boolean dismissOnLeftClick = true;
        private boolean cancelVisible = true;
        /**
         * Defaults to false, so build hides the close button unless asked to show it.
         */
        private boolean closeVisible;
        /**
         * 0 means no icon; setRightIcon ignores that value.
         */
        private int iconRes;
        private View contentView;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(CharSequence content) {
            return setContent(content);
        }

        public Builder setMessage(CharSequence message) {
            return setContent(message);
        }

        public Builder message(CharSequence message) {
            return setContent(message);
        }

        /**
         * Extra text shown under the message, separated by a blank line.
         */
        public Builder setSubContent(CharSequence subContent) {
            this.subContent = subContent;
            return this;
        }

        /**
         * The sub content shares the message view, so it also shares its gravity.
         */
        public Builder setSubContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setLeftText(CharSequence text) {
            this.leftText = text;
            return this;
        }

        public Builder setCancelText(CharSequence text) {
            return setLeftText(text);
        }

        public Builder setNegativeText(CharSequence text) {
            return setLeftText(text);
        }

        public Builder setLeftButtonText(CharSequence text) {
            return setLeftText(text);
        }

        public Builder setRightText(CharSequence text) {
            this.rightText = text;
            return this;
        }

        public Builder setConfirmText(CharSequence text) {
            return setRightText(text);
        }

        public Builder confirmText(CharSequence text) {
            return setRightText(text);
        }

        public Builder setPositiveText(CharSequence text) {
            return setRightText(text);
        }

        public Builder setConfirmButtonText(CharSequence text) {
            return setRightText(text);
        }

        public Builder setPositiveButtonText(CharSequence text) {
            return setRightText(text);
        }

        public Builder setRightButtonText(CharSequence text) {
            return setRightText(text);
        }

        public Builder setButtonText(CharSequence text) {
            return setRightText(text);
        }

        public Builder setTitleGravity(int gravity) {
            this.titleGravity = gravity;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setGravity(int gravity) {
            return setContentGravity(gravity);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setDismissOnLeftClick(boolean dismiss) {
            this.dismissOnLeftClick = dismiss;
            return this;
        }

        /**
         * false hides the left (cancel) button.
         */
        public Builder setCancelVisible(boolean visible) {
            this.cancelVisible = visible;
            return this;
        }

        public Builder setCloseVisible(boolean visible) {
            this.closeVisible = visible;
            return this;
        }

        public Builder setShowClose(boolean show) {
            return setCloseVisible(show);
        }

        /**
         * Icon drawn before the confirm button's text.
         */
        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setConfirmIcon(int iconRes) {
            return setIconRes(iconRes);
        }

        public TwoButtonDialog build(Context context) {
            TwoButtonDialog dialog = new TwoButtonDialog(context);
            dialog.setTitle(title);
            // Joins message and sub content: content "A" with sub content "B" gives "A", a blank
            // line, then "B"; empty content shows only "B"; empty sub content leaves content as it
            // is.
            CharSequence message = content;
            if (!TextUtils.isEmpty(subContent)) {
                message = TextUtils.isEmpty(content) ? subContent
                        : TextUtils.concat(content, "\n\n", subContent);
            }
            dialog.setMessage(message);
            // The custom view goes into the separate content container after the message text has
            // been set.
            if (contentView != null) {
                dialog.setCustomContentView(contentView);
            }
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            // A null label falls back to the cancel string; a non-null empty label is passed on
            // and ignored by setLeftText, which leaves the layout's text.
            dialog.setLeftText(leftText != null ? leftText : context.getString(R.string.cancel));
            dialog.setRightText(rightText != null ? rightText : context.getString(R.string.confirm));
            // setLeftHidden also sets the divider, using the right button's visibility at this
            // point.
            dialog.setLeftHidden(!cancelVisible);
            dialog.setCloseVisible(closeVisible);
            dialog.setRightIcon(iconRes);
            dialog.setCancelable(cancelable);
            // Example: setCancelable(false) with no outside-touch call means outside taps do not
            // cancel either; an explicit setCanceledOnTouchOutside(true) would override that.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside != null ? canceledOnTouchOutside : cancelable);
            dialog.setAutoDismiss(autoDismiss);
            dialog.setDismissOnLeftClick(dismissOnLeftClick);
            return dialog;
        }

        public TwoButtonDialog create(Context context) {
            return build(context);
        }
    }
}
