/*
 * Two-button dialog on view binding, with an optional title and message above the buttons. Builder
 * collects texts, listeners, visibility and cancel flags and applies them to a new dialog in
 * build; most of its later methods are other names for those setters. Taps on either button reach
 * onClick, which may dismiss first and then calls that side's OnDialogButtonClickListener with
 * this dialog. The divider between the buttons stays visible only while both buttons are.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogTwoButtonBinding;
import com.cytatix.operator.utils.CallbackUtils;

/**
 * 左右按钮都可见，左按钮用于显示取消或放弃，右按钮用于点击提交或确定。
 * <p>
 * <p>
 * 如：申请取消订单是否确认取消操作。
 */
public class ChooseDialog extends BaseViewBindingDialog<DialogTwoButtonBinding> implements
    View.OnClickListener {

  /**
   * May be null, in which case a tap on that side does nothing beyond the optional dismiss.
   */
  private OnDialogButtonClickListener leftListener;
  private OnDialogButtonClickListener rightListener;
  /**
   * False on a dialog made with a constructor; the Builder defaults it to true.
   */
  private boolean dismissOnClick;

  public ChooseDialog(@NonNull Context context) {
    this(context, R.style.common_dialog);
  }

  /**
   * Left empty, as are initViews and bindListeners below; configuration comes through the public
   * setters.
   */
  @Override
  protected void initParams() {

  }

  /**
   * The divider shows only when both buttons are visible; hiding either removes it, and showing
   * one checks the other's current state. E.g. with the left button hidden, setRightHidden(false)
   * sees tvLeft GONE and keeps the divider GONE.
   */
  public void setLeftHidden(boolean hidden) {
    binding.tvLeft.setVisibility(hidden ? View.GONE : View.VISIBLE);
    binding.viewInterval
        .setVisibility(hidden || binding.tvRight.getVisibility() == View.GONE ? View.GONE
            : View.VISIBLE);
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void bindListeners() {

  }

  public void setRightHidden(boolean hidden) {
    binding.tvRight.setVisibility(hidden ? View.GONE : View.VISIBLE);
    binding.viewInterval
        .setVisibility(hidden || binding.tvLeft.getVisibility() == View.GONE ? View.GONE
            : View.VISIBLE);
  }

  /**
   * Visibility follows TextUtils.isEmpty, so null or "" hides the message row.
   */
  public void setMessage(CharSequence msgRes) {
    CallbackUtils.ifNotNull(msgRes, this::applyContentText);
    binding.tvContent.setVisibility(TextUtils.isEmpty(msgRes) ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setTitle(CharSequence title) {
    CallbackUtils.ifNotNull(title, this::applyTitleText);
    binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
  }

  /**
   * Hands this dialog, as the View.OnClickListener, to setClickListeners with both buttons, so
   * their taps arrive in onClick.
   */
  @Override
  protected void loadData() {
    setClickListeners(this, binding.tvLeft, binding.tvRight);
  }

  /**
   * Dismiss runs before the listener, so a listener that opens another dialog does so after this
   * one is closed. The view id picks the listener, and any other id is ignored.
   */
  @Override
  public void onClick(View v) {
    if (dismissOnClick) {
      dismiss();
    }
    switch (v.getId()) {
      case R.id.tv_left:
        CallbackUtils.ifNotNull(leftListener, this::invokeLeftListener);
        break;
      case R.id.tv_right:
        CallbackUtils.ifNotNull(rightListener, this::invokeRightListener);
        break;
      default:
        break;
    }
  }

  /**
   * newInstance is another name for this; each call returns a fresh Builder.
   */
  public static Builder builder(Context context) {
    return new Builder(context);
  }

  public static Builder newInstance(Context context) {
    return builder(context);
  }

  private void invokeLeftListener(OnDialogButtonClickListener listener) {
    listener.onButtonClick(this);
  }

  private void invokeRightListener(OnDialogButtonClickListener listener) {
    listener.onButtonClick(this);
  }

  /**
   * A color resource id of 0 falls back to R.color.kpOrange; the Builder's rightTextColor starts
   * at 0, so every built dialog gets that color unless one is set.
   */
  public void setRightTextColor(int colorResId) {
    binding.tvRight.setTextColor(ContextCompat.getColor(context,
        colorResId == 0 ? R.color.kpOrange : colorResId));
  }

  public void setLeftText(String text) {
    CallbackUtils.ifNotEmpty(text, this::applyLeftText);
  }

  /**
   * Size is in dp and applies to the left button only.
   */
  public void setLeftTextSize(int size) {
    binding.tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
  }

  public void setLeftListener(OnDialogButtonClickListener listener) {
    leftListener = listener;
  }

  public void setRightListener(OnDialogButtonClickListener listener) {
    rightListener = listener;
  }

  public void setRightText(String text) {
    CallbackUtils.ifNotEmpty(text, this::applyRightText);
  }

  public void setDismissOnClick(boolean dismissOnClick) {
    this.dismissOnClick = dismissOnClick;
  }

  private void applyLeftText(String text) {
    binding.tvLeft.setText(text);
  }

  @Override
  protected DialogTwoButtonBinding inflateBinding(LayoutInflater inflater) {
    return DialogTwoButtonBinding.inflate(inflater);
  }

  private void applyRightText(String text) {
    binding.tvRight.setText(text);
  }

  private void applyContentText(CharSequence text) {
    binding.tvContent.setText(text);
  }

  private void applyTitleText(CharSequence text) {
    binding.tvTitle.setText(text);
  }

  /**
   * Constructor the other one delegates to, passing R.style.common_dialog as the theme.
   */
  public ChooseDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * 通过构造起类来构造Dialog
   */
  public static class Builder {

    private final Context context;
    private String leftText;
    private String rightText;
    /**
     * Used by build for both the back key and touch-outside.
     */
    private boolean cancelable = true;
    private boolean dismissOnClick = true;
    private OnDialogButtonClickListener leftListener;
    private OnDialogButtonClickListener rightListener;
    private boolean leftHidden;
    private boolean rightHidden;
    private CharSequence messageText;
    /**
     * -1 means unset: build applies a size only when it is above 0, so 0 or a negative leaves the
     * layout's size.
     */
    private int textSize = -1;
    private CharSequence titleText;
    private int rightTextColor;

    /**
     * Button texts default to the cancel and confirm string resources, resolved with this context.
     */
    public Builder(Context context) {
      this.context = context;
      leftText = context.getString(R.string.cancel);
      rightText = context.getString(R.string.confirm);
    }

    /**
     * Each call makes a new dialog. Left hiding is applied before right hiding, and setRightHidden
     * re-reads the left button, so the divider ends correct in all four cases; e.g. leftHidden
     * false and rightHidden true leaves it visible after the first call and GONE after the second.
     */
    public ChooseDialog build() {
      ChooseDialog dialog = new ChooseDialog(context);

      dialog.setRightTextColor(rightTextColor);
      dialog.setLeftText(leftText);
      dialog.setRightText(rightText);
      dialog.setMessage(messageText);
      dialog.setTitle(titleText);
      dialog.setLeftHidden(leftHidden);
      dialog.setLeftListener(leftListener);
      dialog.setRightListener(rightListener);
      dialog.setCancelable(cancelable);
      // The same flag covers touch-outside, so the two cannot differ in a built dialog.
      dialog.setCanceledOnTouchOutside(cancelable);
      dialog.setRightHidden(rightHidden);
      dialog.setDismissOnClick(dismissOnClick);

      if (textSize > 0) {
        dialog.setLeftTextSize(textSize);
      }

      return dialog;
    }

    public ChooseDialog buildAndShow() {
      ChooseDialog dialog = build();
      dialog.show();
      return dialog;
    }

    public Builder setDismissOnClick(boolean dismissOnClick) {
      this.dismissOnClick = dismissOnClick;
      return this;
    }

    public Builder setRightTextColor(int rightTextColor) {
      this.rightTextColor = rightTextColor;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    /**
     * There is no Builder call that shows the button again; once called, every build from this
     * builder hides the left button.
     */
    public Builder setLeftHidden() {
      this.leftHidden = true;
      return this;
    }

    public Builder setRightHidden() {
      this.rightHidden = true;
      return this;
    }

    public Builder setLeftText(String leftText) {
      this.leftText = leftText;
      return this;
    }

    public Builder setLeftTextSize(int textSize) {
      this.textSize = textSize;
      return this;
    }

    /**
     * The string is resolved now with the builder's context and stored as plain text.
     */
    public Builder setMessageRes(@StringRes int stringResId) {
      return setMessage2(context.getResources().getString(stringResId));
    }

    public Builder setMessage2(CharSequence text) {
      this.messageText = text;
      return this;
    }

    public Builder setLeftListener(OnDialogButtonClickListener leftListener) {
      this.leftListener = leftListener;
      return this;
    }

    public Builder setRightListener(OnDialogButtonClickListener rightListener) {
      this.rightListener = rightListener;
      return this;
    }

    public Builder setRightText(String rightText) {
      this.rightText = rightText;
      return this;
    }

    public Builder setTitleRes(@StringRes int stringResId) {
      return setTitle2(context.getResources().getString(stringResId));
    }

    public Builder setTitle2(CharSequence text) {
      this.titleText = text;
      return this;
    }

    // The forms most screens call: message/content and title as text or a string resource,
    // confirm (right) and cancel (left) buttons, a confirm-only dialog, and build-and-show.

    public Builder setMessage(CharSequence text) {
      return setMessage2(text);
    }

    public Builder setMessage(@StringRes int stringResId) {
      return setMessageRes(stringResId);
    }

    public Builder setContent(CharSequence text) {
      return setMessage2(text);
    }

    public Builder setContent(@StringRes int stringResId) {
      return setMessageRes(stringResId);
    }

    public Builder setContentText(@StringRes int stringResId) {
      return setMessageRes(stringResId);
    }

    public Builder setContentRes(@StringRes int stringResId) {
      return setMessageRes(stringResId);
    }

    public Builder setTitle(CharSequence text) {
      return setTitle2(text);
    }

    public Builder setTitle(@StringRes int stringResId) {
      return setTitleRes(stringResId);
    }

    public Builder setOnConfirmListener(OnDialogButtonClickListener listener) {
      return setRightListener(listener);
    }

    public Builder setOnCancelListener(OnDialogButtonClickListener listener) {
      return setLeftListener(listener);
    }

    public Builder setConfirmText(String text) {
      return setRightText(text);
    }

    public Builder setCancelText(String text) {
      return setLeftText(text);
    }

    /** Only the confirm button is shown. */
    public Builder singleButton() {
      return setLeftHidden();
    }

    public Builder hideCancel() {
      return setLeftHidden();
    }

    public Builder hideLeftButton() {
      return setLeftHidden();
    }

    public Builder setConfirmListener(OnDialogButtonClickListener listener) {
      return setRightListener(listener);
    }

    public Builder setLeftClickListener(OnDialogButtonClickListener listener) {
      return setLeftListener(listener);
    }

    public Builder setRightClickListener(OnDialogButtonClickListener listener) {
      return setRightListener(listener);
    }

    /** The button text size, as setLeftTextSize. */
    public Builder setTextSize(int textSize) {
      return setLeftTextSize(textSize);
    }

    /** The button text size, as setLeftTextSize. */
    public Builder setTitleSize(int textSize) {
      return setLeftTextSize(textSize);
    }

    /** Touch-outside and back key share the cancelable flag, so this sets both. */
    public Builder setCanceledOnTouchOutside(boolean cancelable) {
      return setCancelable(cancelable);
    }

    /** Touch-outside and back key share the cancelable flag, so this sets both. */
    public Builder setOutsideCancelable(boolean cancelable) {
      return setCancelable(cancelable);
    }

    public Builder setAutoDismiss(boolean dismissOnClick) {
      return setDismissOnClick(dismissOnClick);
    }

    /**
     * Builds a new dialog on each call and shows it, returning that dialog so the caller can
     * dismiss it later; showDialog does the same.
     */
    public ChooseDialog show() {
      return buildAndShow();
    }

    public ChooseDialog showDialog() {
      return buildAndShow();
    }
  }

  public interface OnDialogButtonClickListener {

    /**
     * Receives the dialog whose button was tapped; it is already dismissed when dismissOnClick is
     * set.
     */
    void onButtonClick(Dialog dialog);
  }
}
