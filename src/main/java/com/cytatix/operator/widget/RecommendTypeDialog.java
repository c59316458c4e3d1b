/*
 * Runs a three-way choice as mutually exclusive checkboxes inside a view-binding dialog. Row taps
 * and checkbox taps both go through check, which turns the tapped box on and the other two off.
 * Both buttons dismiss first and then call the one stored ButtonClickListener. The title setters
 * share one path that hides the title when it is empty.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.RecommendTypeDialogBinding;

/**
 * Picks one recommendation type (new, hot, promotion). Confirming closes the dialog and hands the
 * checkbox of the chosen type to the listener's right-button callback, so the listener tells the
 * type by the view id; with nothing chosen it gets the confirm button itself.
 */
public class RecommendTypeDialog extends BaseViewBindingDialog<RecommendTypeDialogBinding> {

    /**
     * Set by either setter below, the last call winning; with none set, the buttons only dismiss.
     */
    private TwoButtonDialog.ButtonClickListener listener;

    public RecommendTypeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected RecommendTypeDialogBinding inflateBinding(LayoutInflater inflater) {
        return RecommendTypeDialogBinding.inflate(inflater);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void bindListeners() {
        binding.llNewProduct.setOnClickListener(v -> check(binding.cbNewProduct));
        binding.llHotProduct.setOnClickListener(v -> check(binding.cbHotProduct));
        binding.llPromotionProduct.setOnClickListener(v -> check(binding.cbPromotionProduct));
        // A checkbox click has already toggled the box; check then forces it on, so tapping a
        // checked box leaves it checked.
        binding.cbNewProduct.setOnClickListener(v -> check(binding.cbNewProduct));
        binding.cbHotProduct.setOnClickListener(v -> check(binding.cbHotProduct));
        binding.cbPromotionProduct.setOnClickListener(v -> check(binding.cbPromotionProduct));
        binding.tvLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        // Example: with hot checked, onRightClick receives cbHotProduct; with no box checked it
        // receives tvRight.
        binding.tvRight.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                View chosen = checkedBox();
                listener.onRightClick(chosen != null ? chosen : v);
            }
        });
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
    }

    private void check(CheckBox box) {
        binding.cbNewProduct.setChecked(box == binding.cbNewProduct);
        binding.cbHotProduct.setChecked(box == binding.cbHotProduct);
        binding.cbPromotionProduct.setChecked(box == binding.cbPromotionProduct);
    }

    /**
     * Returns the first checked box in the order new, hot, promotion, or null when none is
     * checked.
     */
    private View checkedBox() {
        if (binding.cbNewProduct.isChecked()) {
            return binding.cbNewProduct;
        }
        if (binding.cbHotProduct.isChecked()) {
            return binding.cbHotProduct;
        }
        if (binding.cbPromotionProduct.isChecked()) {
            return binding.cbPromotionProduct;
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overriding setTitle routes the dialog's own title calls to this view as well.
        binding.tvTitle.setText(title);
        // A null or empty title hides the title view.
        binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Same as setTitle; the tip text takes the title slot.
     */
    public void setTipText(CharSequence tip) {
        setTitle(tip);
    }

    public void setOnConfirmListener(TwoButtonDialog.ButtonClickListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(TwoButtonDialog.ButtonClickListener listener) {
        this.listener = listener;
    }
}
