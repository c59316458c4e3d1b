/*
 * Dialog that collects a copy count and shows the unit it applies to, with an option to change
 * that unit. Callers build it through Builder, which creates the dialog and then applies the unit
 * text, both listeners, cancel behaviour and unit-row visibility. All clicks go through one
 * onClick. The right button calls the select listener with the typed count, the unit text or arrow
 * calls the expand listener, and the left button dismisses. Confirming does not dismiss the
 * dialog, so the select listener decides when to close it.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogUnitButtonBinding;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.widget.BaseViewBindingDialog;
import com.cytatix.operator.widget.ChooseDialog;

public class UnitChooseDialog extends BaseViewBindingDialog<DialogUnitButtonBinding> implements View.OnClickListener {
    private OnUnitSelectListener selectListener;
    private ChooseDialog.OnDialogButtonClickListener expandListener;

    public UnitChooseDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public UnitChooseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    protected DialogUnitButtonBinding inflateBinding(LayoutInflater inflater) {
        return DialogUnitButtonBinding.inflate(inflater);
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
        // All four clickable views share this dialog's onClick, which tells them apart by view id.
        setClickListeners(this, new View[]{binding.tvLeft, binding.tvRight, binding.tvUnit, binding.ivExpand});
    }

    @Override
    protected void bindListeners() {
    }

    /**
     * LabelPrintHelper hides the group when a product has at most one unit.
     */
    public void setUnitGroupHidden(boolean hidden) {
        binding.groupUnit.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
    }

    public void setOnUnitSelectListener(UnitChooseDialog.OnUnitSelectListener listener) {
        selectListener = listener;
    }

    public void setOnExpandListener(ChooseDialog.OnDialogButtonClickListener listener) {
        expandListener = listener;
    }

    /**
     * The label text is set through CallbackUtils.ifNotEmpty. The view is hidden whenever unit is
     * empty or null; for example, setUnit("") hides it and setUnit("box") shows it.
     */
    public void setUnit(String unit) {
        CallbackUtils.ifNotEmpty(unit, s -> setUnitLabel(s));
        binding.tvUnit.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Passes the raw etNum text; range and emptiness checks are left to the listener,
                // as printWithCount does them.
                CallbackUtils.ifNotNull(selectListener, l -> notifyUnitSelected(l));
                break;
            case R.id.tv_unit:
            case R.id.iv_expand:
                // With no expand listener set, tapping the unit text or arrow does nothing.
                CallbackUtils.ifNotNull(expandListener, l -> notifyExpand(l));
                break;
            case R.id.tv_left:
                dismiss();
                break;
            default:
                break;
        }
    }

    private void notifyUnitSelected(OnUnitSelectListener l) {
        // The listener receives this dialog so that it can dismiss it after validating the count.
        l.onSelected(this, binding.etNum.getText().toString());
    }

    private void notifyExpand(ChooseDialog.OnDialogButtonClickListener l) {
        l.onButtonClick(this);
    }

    private void setUnitLabel(String unit) {
        binding.tvUnit.setText(unit);
    }

    /**
     * Defaults are cancelable, unit row shown, no unit title and no listeners.
     */
    public static class Builder {
        private final Context context;
        private OnUnitSelectListener selectListener;
        private ChooseDialog.OnDialogButtonClickListener expandListener;
        private String unit;
        private boolean cancelable = true;
        private boolean groupHidden;

        public Builder(Context context) {
            this.context = context;
        }

        public UnitChooseDialog build() {
            UnitChooseDialog dialog = new UnitChooseDialog(context);
            dialog.setUnit(unit);
            dialog.setOnUnitSelectListener(selectListener);
            dialog.setOnExpandListener(expandListener);
            // The same flag governs both back-press cancel and touch-outside cancel.
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setUnitGroupHidden(groupHidden);
            return dialog;
        }

        /**
         * Builds and shows in one step, then returns the dialog so the caller can keep a
         * reference.
         */
        public UnitChooseDialog show() {
            UnitChooseDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGroupHidden(boolean groupHidden) {
            this.groupHidden = groupHidden;
            return this;
        }

        public Builder setOnUnitSelectListener(OnUnitSelectListener l) {
            this.selectListener = l;
            return this;
        }

        public Builder setOnExpandListener(ChooseDialog.OnDialogButtonClickListener l) {
            this.expandListener = l;
            return this;
        }

        public Builder setUnit(String unit) {
            this.unit = unit;
            return this;
        }
    }

    public interface OnUnitSelectListener {
        /**
         * num is the unparsed field text and may be empty.
         */
        void onSelected(Dialog dialog, String num);
    }
}
