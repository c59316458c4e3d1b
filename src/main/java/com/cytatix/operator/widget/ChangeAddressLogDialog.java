/*
 * Read-only bottom sheet showing the address before and after one recorded change, taken from an
 * OperationRecord.SubOperation, with a single close button. The constructor stores the record, and
 * onCreate, which runs when the dialog is first shown, reads it to fill the two text views.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OperationRecord;

public class ChangeAddressLogDialog extends BaseDialog {

  private OperationRecord.SubOperation subOperation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ImageView closeButton = findViewById(R.id.iv_close);
    TextView beforeAddressView = findViewById(R.id.tv_before_address);
    TextView afterAddressView = findViewById(R.id.tv_after_address);

    // A null or empty address is shown as an empty string.
    beforeAddressView
        .setText(TextUtils.isEmpty(subOperation.beforeAddress) ? "" : subOperation.beforeAddress);
    afterAddressView
        .setText(TextUtils.isEmpty(subOperation.afterAddress) ? "" : subOperation.afterAddress);

    closeButton.setOnClickListener(this::onCloseClick);
  }

  public ChangeAddressLogDialog(Context context, OperationRecord.SubOperation subOperation,
      int width) {
    super(context, width);
    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_address_log);
    setCancelable(true);

    this.subOperation = subOperation;
  }

  private void onCloseClick(View v) {
    dismiss();
  }
}
