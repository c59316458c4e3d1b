/*
 * Asks the user which batch attributes a product tracks, date and/or number, and reports the
 * choice as a bit mask. The constructor inflates the layout, hides one option according to the
 * corporate batch setting and makes row taps toggle the checkboxes; onCreate wires cancel and
 * confirm. Confirm combines the checked boxes into the type passed to OnBatchTypeListener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ToastUtil;

public class ProductBatchTypeDialog extends BaseDialog {

	private final TextView titleView;
	private final TextView leftView;
	private final TextView rightView;
	private final CheckBox batchDateBox;
	private final CheckBox batchNumberBox;
	private OnBatchTypeListener listener;

	public ProductBatchTypeDialog(@NonNull Context context) {
		super(context);
		// A transparent window background lets only the layout's own drawn background show.
		getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
		setContentView(R.layout.product_batch_type_dialog);

		titleView = (TextView) findViewById(R.id.tv_title);
		leftView = (TextView) findViewById(R.id.tv_left);
		rightView = (TextView) findViewById(R.id.tv_right);
		batchDateBox = (CheckBox) findViewById(R.id.cb_batch_date);
		batchNumberBox = (CheckBox) findViewById(R.id.cb_batch_number);
		View line = findViewById(R.id.line);
		LinearLayout llBatchDate = (LinearLayout) findViewById(R.id.ll_batch_date);
		LinearLayout llBatchNumber = (LinearLayout) findViewById(R.id.ll_batch_number);

		int batchSettingStatus = CorpSettingUtils.getProductSetting().getBatchSettingStatus();
		// Status 2 keeps only the date row and status 3 keeps only the number row, each also
		// hiding the divider; any other value shows both rows.
		switch (batchSettingStatus) {
			case 2:
				line.setVisibility(View.GONE);
				llBatchNumber.setVisibility(View.GONE);
				break;
			case 3:
				line.setVisibility(View.GONE);
				llBatchDate.setVisibility(View.GONE);
				break;
		}

		// Tapping anywhere on a row toggles that row's checkbox.
		llBatchDate.setOnClickListener(this::toggleBatchDate);
		llBatchNumber.setOnClickListener(this::toggleBatchNumber);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		leftView.setOnClickListener(this::onCancel);
		rightView.setOnClickListener(this::onConfirm);
	}

	private void onConfirm(View v) {
		if (null != listener) {
			// bit 1: batch product, bit 4: batch date, bit 2: batch number
			int type = 1;
			if (batchDateBox.isChecked()) {
				type |= 4;
			}
			if (batchNumberBox.isChecked()) {
				type |= 2;
			}
			// A type still equal to 1 means neither box is checked, so a hint shows and the dialog
			// stays open. Example: both checked gives 1|4|2 = 7, and number only gives 3.
			if (type == 1) {
				ToastUtil.showShortToast(R.string.choose_batch_hint1);
				return;
			}
			listener.onTypeSelected(type);
		}
		// Without a listener nothing is checked and the dialog just closes.
		dismiss();
	}

	@Override
	public void show() {
		// The width is set again on each show, before the base show runs.
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		super.show();
	}

	private void toggleBatchDate(View v) {
		batchDateBox.setChecked(!batchDateBox.isChecked());
	}

	private void toggleBatchNumber(View v) {
		batchNumberBox.setChecked(!batchNumberBox.isChecked());
	}

	private void onCancel(View v) {
		dismiss();
	}

	public void setListener(OnBatchTypeListener listener) {
		this.listener = listener;
	}

	public interface OnBatchTypeListener {
		void onTypeSelected(int type);
	}

}
