/*
 * Bottom action sheet with three choices, change password, delete password and cancel, each
 * reported to OnPasswordActionListener as a ClickType value. Every choice calls dismiss first and
 * only then the listener, so whatever the listener opens comes after this sheet is closed. The
 * views are looked up in onCreate, so the taps are wired only once the dialog has been shown.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;

public class ChangePasswordDialog extends BaseDialog {

  private TextView changePasswordView;
  private TextView deletePasswordView;
  private TextView cancelView;

  private OnPasswordActionListener passwordActionListener;

  public ChangePasswordDialog(@NonNull Context context) {
    this(context, 0);
  }

  public ChangePasswordDialog(Context context, int width) {
    super(context, width);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_change_password);
  }

  public void setOnPasswordActionListener(OnPasswordActionListener listener) {
    this.passwordActionListener = listener;
  }

  private void onChangePasswordClick(View view) {
    dismiss();
    if (passwordActionListener != null) {
      passwordActionListener.onPasswordAction(ClickType.CHANGE_PASSWORD);
    }
  }

  private void onDeletePasswordClick(View view) {
    dismiss();
    if (passwordActionListener != null) {
      passwordActionListener.onPasswordAction(ClickType.DELETE_PASSWORD);
    }
  }

  /**
   * Cancel is reported too, as ClickType.CANCEL; a back-key or outside-touch dismissal does not
   * pass through here and is not reported.
   */
  private void onCancelClick(View view) {
    dismiss();
    if (passwordActionListener != null) {
      passwordActionListener.onPasswordAction(ClickType.CANCEL);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    changePasswordView = findViewById(R.id.tv_change_password);
    deletePasswordView = findViewById(R.id.tv_delete_password);
    cancelView = findViewById(R.id.tv_cancel);

    changePasswordView.setOnClickListener(this::onChangePasswordClick);
    deletePasswordView.setOnClickListener(this::onDeletePasswordClick);
    cancelView.setOnClickListener(this::onCancelClick);
  }

  /**
   * Values passed to onPasswordAction, one per button.
   */
  public enum ClickType {
    CHANGE_PASSWORD,
    DELETE_PASSWORD,
    CANCEL
  }

  public interface OnPasswordActionListener {

    void onPasswordAction(ClickType type);
  }
}
