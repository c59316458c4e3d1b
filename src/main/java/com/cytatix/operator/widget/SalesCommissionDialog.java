/*
 * Edits a sales commission as one of three kinds: a fixed amount, a percentage of sale price, or a
 * percentage of profit. The constructor sets the indicators, the two-item price-type list and the
 * percentage field from the given type and commission. It then wires either the system keyboard or
 * a numeric keyboard popup, depending on a feature flag. The current choice is held by the
 * visibility of the fixed-amount indicator and by which list item is selected, and buildResult
 * reads them back into a type and a value. Save or a confirm key passes that pair to the listener,
 * if one is set, and closes the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogSalesCommissionsBinding;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.popwindow.SelectListPopup;

import java.util.ArrayList;
import java.util.List;

import app.callback.TaskDispatcher;

import app.keyboard.NumberKeyboardHelper;

import menu.SimpleSelectableItem;

import selection.SelectableItem;

/**
 * @描述: 销售提成设置弹框
 */
public class SalesCommissionDialog extends BottomViewBindingDialog<DialogSalesCommissionsBinding> implements View.OnClickListener {

    /**
     * Optional. When it is null, save and confirm close the dialog without reporting anything.
     */
    private OnResultListener listener;

    private final Activity activity;
    /**
     * Holds two entries, sale price then profit, with one selected. buildResult treats a selected
     * entry at index 0 as type 2.
     */
    private final List<SelectableItem> items;
    /**
     * Created only when the system keyboard flag is off, and stays null otherwise.
     */
    private NumberKeyboardHelper keyboardPopup;

    /**
     * @param type    1固定金额,2按售价固定比例,3按利润固定比例
     */
    public SalesCommissionDialog(final Activity context, int type, double commission) {
        super(context);

        this.activity = context;
        items = new ArrayList<>();

        // Types 2 and 3 show the percentage indicator and fill the field with commission formatted
        // to two decimals. Type 1 shows the fixed-amount indicator and disables the field, leaving
        // it empty.
        switch (type) {
            case 2:
                //固定比例
                binding.ivFixedAmount.setVisibility(View.INVISIBLE);
                binding.ivFixedProportion.setVisibility(View.VISIBLE);
                items.add(new SimpleSelectableItem(context.getString(R.string.sale_price), true));
                items.add(new SimpleSelectableItem(context.getString(R.string.profit), false));
                binding.tvPriceType.setText(R.string.sale_price);
                binding.etFixedProportion.setText(MoneyFormatter.format(commission, 2));
                break;
            case 1:
                binding.ivFixedAmount.setVisibility(View.VISIBLE);
                binding.ivFixedProportion.setVisibility(View.INVISIBLE);
                items.add(new SimpleSelectableItem(context.getString(R.string.sale_price), true));
                items.add(new SimpleSelectableItem(context.getString(R.string.profit), false));
                binding.tvPriceType.setText(R.string.sale_price);
                binding.etFixedProportion.setEnabled(false);
                break;
            case 3:
                //固定比例
                binding.ivFixedAmount.setVisibility(View.INVISIBLE);
                binding.ivFixedProportion.setVisibility(View.VISIBLE);
                items.add(new SimpleSelectableItem(context.getString(R.string.sale_price), false));
                items.add(new SimpleSelectableItem(context.getString(R.string.profit), true));
                binding.tvPriceType.setText(R.string.profit);
                binding.etFixedProportion.setText(MoneyFormatter.format(commission, 2));
                break;
        }
        // The text is grey when the two-decimal formatting of commission gives exactly "0", and
        // black otherwise.
        binding.etFixedProportion.setTextColor(ContextCompat.getColor(context, MoneyFormatter.format(commission, 2).equals("0") ? R.color.color_A3A3A3 : R.color.black));

        KeyboardUtils.setDecimalInputFilter(binding.etFixedProportion, 8, 2);

        if (ConfigUtils.FeatureFlags.isSystemKeyboard()) {
            TextInputHelper.enableSystemKeyboard(binding.etFixedProportion);
        } else {
            // Attaches the popup to the commission field and refreshes it now; showKeyboardPanel
            // refreshes it again after a delay.
            keyboardPopup = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardPopup.setVisibilityListener(SalesCommissionDialog::onKeyboardVisible, true);
            keyboardPopup.refreshKeyboard();
            keyboardPopup.attach(binding.etFixedProportion);
        }

        // Routes confirm and back keys to handleKey for the whole dialog window.
        dialog.setOnKeyListener(this::handleKey);

        binding.etFixedProportion.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // In percentage mode, a value over 100 only triggers a toast. The text is kept and
                // still reaches buildResult, so typing 150 shows the hint and saving reports 150.
                if (binding.etFixedProportion.isEnabled()) {
                    if (!TextUtils.isEmpty(s) && Double.parseDouble(s.toString().trim()) > 100) {
                        ToastUtils.showShortToast(R.string.fixed_proportion_hint);
                    }
                } else {
                    // In fixed-amount mode the field must stay empty, so any text is cleared. The
                    // onTextChanged that clearing triggers sees empty text and stops.
                    if (!TextUtils.isEmpty(s)) {
                        binding.etFixedProportion.setText("");
                    }
                }
            }
        });
        KeyboardUtils.moveCursorToEnd(binding.etFixedProportion);
        // Focusing the field selects its whole value, so the next input replaces it.
        binding.etFixedProportion.setSelectAllOnFocus(true);

        if (!ConfigUtils.FeatureFlags.isSystemKeyboard()) {
            // Waits 300 ms before refreshing the popup. keyboardPopup is non-null here because
            // this branch runs under the same flag check that created it.
            TaskDispatcher.getInstance().scheduleOnMain(() -> {
                showKeyboardPanel();
            }, 300);
        }

        setClickListeners(this, binding.ivPriceType, binding.tvPriceType, binding.tvSave, binding.ivClose, binding.llFixedProportionFoot, binding.llFixedAmount);
    }

    /**
     * A confirm key reports the result only on ACTION_DOWN and then dismisses. The back key
     * dismisses for any action.
     */
    private boolean handleKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (KeyCodeUtils.isConfirmKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                Pair<Integer, Double> pair = buildResult();
                listener.onResult(pair.first, pair.second);
            }
            dialogInterface.dismiss();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        // Returning false leaves the key event unconsumed, even after dismissing.
        return false;
    }

    private static void onKeyboardVisible(boolean visible) {

    }

    private void showKeyboardPanel() {
        keyboardPopup.refreshKeyboard();
    }

    /**
     * Derives the result from the current views. For example, with the percentage indicator shown,
     * profit selected and "12.5" in the field, it returns type 3 with the field parsed by
     * NumberUtils.parseDouble.
     */
    private Pair<Integer, Double> buildResult() {
        int type;
        double commission;
        // A visible fixed-amount indicator means type 1, whose commission is always reported as 0.
        if (binding.ivFixedAmount.getVisibility() == View.VISIBLE) {
            type = 1;
            commission = 0d;
        } else {
            // Index 0 is the sale price entry, so its selection gives type 2 and otherwise type 3.
            if (items.get(0).getSelected()) {
                type = 2;
                commission = NumberUtils.parseDouble(binding.etFixedProportion.getText().toString());
            } else {
                type = 3;
                commission = NumberUtils.parseDouble(binding.etFixedProportion.getText().toString());
            }
        }
        return Pair.create(type, commission);
    }

    @Override
    protected DialogSalesCommissionsBinding inflateBinding(LayoutInflater inflater) {
        return DialogSalesCommissionsBinding.inflate(inflater);
    }

    @Override
    public void onClick(View view) {
        // The price-type icon and its label both open the menu. Save reports, close only
        // dismisses, and the two rows switch mode.
        switch (view.getId()) {
            case R.id.iv_price_type:
            case R.id.tv_price_type:
                showPriceTypeMenu();
                break;
            case R.id.tv_save:
                if (listener != null) {
                    Pair<Integer, Double> pair = buildResult();
                    listener.onResult(pair.first, pair.second);
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_fixed_proportion_foot:
                //点击固定比例
                binding.ivFixedAmount.setVisibility(View.INVISIBLE);
                // Re-enables the field without restoring a value. If fixed amount was chosen
                // earlier, the field was cleared at that point.
                binding.ivFixedProportion.setVisibility(View.VISIBLE);
                binding.etFixedProportion.setEnabled(true);
                KeyboardUtils.moveCursorToEnd(binding.etFixedProportion);
                break;
            case R.id.ll_fixed_amount:
                //点击固定金额
                binding.ivFixedAmount.setVisibility(View.VISIBLE);
                binding.ivFixedProportion.setVisibility(View.INVISIBLE);
                // Clearing here matches the text watcher's rule that a disabled field holds no
                // text.
                binding.etFixedProportion.setEnabled(false);
                binding.etFixedProportion.setText("");
                break;
        }
    }

    private void showPriceTypeMenu() {
        // The popup shares the items list, and the chosen entry comes back through
        // onPriceTypeSelected.
        SelectListPopup<SelectableItem> popup = new SelectListPopup<>(activity, items);
        popup.setSelectListener(this::onPriceTypeSelected);
        popup.show(activity, binding.llFixedProportion);
    }

    private void onPriceTypeSelected(int position, final SelectableItem item) {
        // The item argument is not used; position alone decides which entry becomes selected.
        Stream.of(items).forEachIndexed((index, item1) -> updateSelection(position, index, item1));
    }

    private void updateSelection(int position, int index, final SelectableItem item) {
        // Keeps a single selection: the chosen entry is selected and its title copied to the
        // price-type label, and every other entry is deselected.
        if (position == index) {
            item.setSelected(true);
            binding.tvPriceType.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops results from being reported.
     */
    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    public interface OnResultListener {
        /**
         * Receives type 1, 2 or 3, where type 1 always comes with a commission of 0.
         */
        void onResult(int commissionType, double commission);
    }
}
