/*
 * Bottom dialog that asks how many copies to print for each product in a batch, shows the grand
 * total as the user types, and passes the parsed copy count to a listener on confirm. The
 * constructor does all the wiring: the fixed product count, keyboard handling, the watcher that
 * updates the total, and both buttons. Callers then register the listener through
 * setOnConfirmListener before the user confirms.
 */
package com.cytatix.operator.biz.print.label;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogBatchUpdateLabelBinding;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;

public class BatchUpdateLabelDialog extends BottomViewBindingDialog<DialogBatchUpdateLabelBinding> {

    private OnConfirmListener onConfirmListener;

    @SuppressLint("SetTextI18n")
    public BatchUpdateLabelDialog(Context context, int needPrintProductCount) {
        super(context, R.style.common_dialog);
        // Only the two buttons close the dialog, so a touch outside it cannot discard the count
        // being typed.
        dialog.setCanceledOnTouchOutside(false);
        binding.tvProductCount.setText(needPrintProductCount + "");

        // When the device flag is set, the soft keyboard is blocked for the field. Otherwise the
        // keyboard is requested 100 ms later on the main thread instead of during construction.
        if (DeviceUtils.FeatureFlags.shouldDisableSoftInput()) {
            TextInputHelper.disableSoftInput(binding.etPrintCount);
        } else {
            TaskDispatcher.getInstance().scheduleOnMain(() -> showInputDelayed(), 100L);
        }

        TextInputHelper.moveCursorToEnd(binding.etPrintCount);

        // 打印总数随着打印份数edittext的值变化而变化
        binding.etPrintCount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence printTotalNumber, int start, int before, int count) {
                // The total is the product count times the parsed copies; for example, 3 products
                // with "4" typed shows 12. What appears when the field is cleared depends on what
                // NumberUtils.parseInt returns for empty text.
                binding.tvPrintTotalCount.setText(needPrintProductCount * NumberUtils.parseInt(printTotalNumber.toString()) + "");
            }
        });

        // 点击事件
        binding.tvLeft.setOnClickListener(this::onCancelClick);
        binding.tvRight.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The dialog is dismissed first, and then the listener gets the copies, parsed the same
        // way as the live total. With no listener set, the click only closes the dialog.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm(NumberUtils.parseInt(binding.etPrintCount.getText().toString()));
        }
    }

    @Override
    protected DialogBatchUpdateLabelBinding inflateBinding(LayoutInflater inflater) {
        return DialogBatchUpdateLabelBinding.inflate(inflater);
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    private void showInputDelayed() {
        TextInputHelper.showSoftKeyboard(binding.etPrintCount);
    }

    public interface OnConfirmListener {
        void onConfirm(int printCount);
    }
}
