/*
 * Bottom sheet offering two default-quantity choices: the first row reports 1 to
 * OnQtyChangeListener, the second reports 0, and either choice closes the sheet. A check mark
 * shows which choice matches the default passed to the constructor.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.R;

public class ChangeDefaultQtyDialog extends BaseDialog {

  private int defaultQty;
  private OnQtyChangeListener listener;

  public ChangeDefaultQtyDialog(Context context, int width, int defaultQty) {
    super(context, width);
    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_default_qty);
    setCancelable(true);
    this.defaultQty = defaultQty;
  }

  /**
   * The listener, if set, is told before dismiss; without one the tap still closes the sheet.
   */
  private void onOneChosen(View v) {
    if (listener != null) {
      listener.onQtyChanged(1);
    }
    dismiss();
  }

  private void onOtherChosen(View v) {
    if (listener != null) {
      listener.onQtyChanged(0);
    }
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    findViewById(R.id.rl_one_choose).setOnClickListener(this::onOneChosen);
    findViewById(R.id.rl_other_choose).setOnClickListener(this::onOtherChosen);
    findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

    // Only the value 1 marks the first row; any other default, such as 0 or 5, marks the second.
    // INVISIBLE rather than GONE keeps the unused mark's space, so the rows don't shift.
    findViewById(R.id.iv_one_choose).setVisibility(defaultQty == 1 ? View.VISIBLE : View.INVISIBLE);
    findViewById(R.id.iv_other_choose)
        .setVisibility(defaultQty == 1 ? View.INVISIBLE : View.VISIBLE);
  }

  private void onCancelClick(View v) {
    dismiss();
  }

  public void setOnQtyChangeListener(OnQtyChangeListener listener) {
    this.listener = listener;
  }

  public interface OnQtyChangeListener {

    void onQtyChanged(int qty);
  }
}
