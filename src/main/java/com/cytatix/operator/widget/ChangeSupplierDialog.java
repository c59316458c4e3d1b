/*
 * Bottom sheet showing the previous and new supplier of a stock order, read from the first
 * sub-operation of the record that is a supplier change. Views are wired in the constructor
 * itself, right after setContentView makes them available, instead of in onCreate.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.StockOrderOperateRecord;

import java.util.List;
import java.util.stream.Collectors;

public class ChangeSupplierDialog extends BaseDialog {

  public ChangeSupplierDialog(@NonNull Context context, StockOrderOperateRecord stockOrderOperateRecord) {
    super(context, R.style.BottomDialog);
    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.dialog_change_supplier);

    findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
    TextView tvOrigSupplier = findViewById(R.id.tv_original_supplier);
    TextView tvCurSupplier = findViewById(R.id.tv_new_supplier);

    // subOperations must be non-null. Only the first matching sub-operation is used; when none
    // match, both text views keep whatever text the layout gives them.
    List<OperationRecord.SubOperation> res = stockOrderOperateRecord.subOperations.stream().filter(ChangeSupplierDialog::isSupplierChange).collect(Collectors.toList());
    if (!res.isEmpty()) {
      tvOrigSupplier.setText(res.get(0).origSupplierName);
      tvCurSupplier.setText(res.get(0).currSupplierName);
    }
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  // sub-operation type 9 marks a supplier change
  private static boolean isSupplierChange(OperationRecord.SubOperation subOperation) {
    return subOperation.type == 9;
  }
}
