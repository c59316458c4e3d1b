/*
 * A bottom dialog that collects a quantity, an optional auxiliary-unit quantity, a batch number
 * and production and expiry dates for one product in one warehouse. It passes them to a
 * BatchUpdateListener when Save is tapped. The constructor reads company settings and the
 * product's batchStatus bits according to the flag, and setupViews then uses those booleans to
 * show rows, attach keyboards and filters and wire clicks. The productionDate and expireDate
 * fields are in epoch millis, with 0 meaning unset. The date pickers, the clear/drop indicators,
 * the batch picker and save all read and write them. Choosing a production date can derive the
 * expiry date from the product's shelf life.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogBatchUpdateSpecBinding;
import com.cytatix.operator.manager.TimeManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;

import java.util.Calendar;

import app.keyboard.NumberKeyboardHelper;

/**
 * 批号/数量设置弹窗
 */
public class BatchUpdateSpecDialog extends BottomViewBindingDialog<DialogBatchUpdateSpecBinding> implements View
        .OnClickListener {


    private final Product product;
    private final Warehouse warehouse;
    private final Activity activity;
    private BatchUpdateListener listener;
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Expiry date in millis, or 0 when unset. The expiry indicator icon and the iv_invalid click
     * branch both depend on whether it is 0, and save passes it to the listener as is.
     */
    private long expireDate;
    private long productionDate;
    /**
     * These four booleans are set only in the constructor, before setupViews reads them, and they
     * decide which rows exist for the dialog's whole life.
     */
    private boolean hasAuxUnit = false;
    private boolean batchEnabled = false;
    private boolean batchDateEnabled = false;
    private boolean batchNoEnabled = false;
    private SingleDateChooseDialog productionDatePicker;
    private SingleDateChooseDialog expireDatePicker;
    /**
     * Number of decimal places taken from company settings and given to both decimal input
     * filters.
     */
    private final int precision;
    /**
     * May be null, in which case the quantity unit label keeps its layout text.
     */
    private final Product.Unit unit;

    // 数量与辅助单位数量正负不一致时提示
    SimpleTextWatcher auxQtyWatcher = new SimpleTextWatcher() {


        // The same watcher instance is attached to both quantity fields, so editing either one
        // re-checks the signs. It only warns; save repeats the check and blocks.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            double qty = getQty();
            double auxQty = getAuxQty();
            // A zero on either side never warns: qty 3 with aux -1 warns, but qty 0 with aux -1
            // does not.
            if ((qty > 0 && auxQty < 0) || (qty < 0 && auxQty > 0)) {
                ToastUtils.showShortToast(R.string.input_aux_qty_hint);
            }
        }
    };

    public BatchUpdateSpecDialog(Activity activity, Product product, Product.Unit unit, Warehouse warehouse, int
            flag) {
        super(activity);
        this.activity = activity;
        this.unit = unit;
        this.product = product;
        this.warehouse = warehouse;
        precision = CorpSettingUtils.getProductSettingCount();
        // Flag 8 asks whether the product has an auxiliary unit at all, and flags 5 and 7 leave
        // the auxiliary row off. Every other flag asks whether the auxiliary unit is enabled for
        // the product.
        if (flag == 8) {

            hasAuxUnit = CorpSettingUtils.hasAuxiliaryUnit(product);
        } else if (flag != 5 && flag != 7) {
            hasAuxUnit = CorpSettingUtils.isAuxiliaryUnitEnabled(product);
        }
        // Only flags 1 and 6 read the batch bits. For any other flag all three stay false and
        // setBatchInfo hides the whole batch section.
        if (flag == 1 || flag == 6) {
            // 批号状态位：1 批号管理，4 批号日期，2 批号
            long batchStatus = product.batchStatus;
            // Example: batchStatus 7 enables batch management, batch number and batch dates. A
            // value of 5 shows the date row but no batch number field.
            batchEnabled = (1L & batchStatus) != 0L;
            batchDateEnabled = (4L & batchStatus) != 0L;
            batchNoEnabled = (batchStatus & 2L) != 0L;
        }
        // Must run after the flag-derived booleans above are assigned, because setupViews and
        // setBatchInfo branch on them.
        setupViews(flag);
    }

    /**
     * @param flag 输入类型
     */
    private void setupViews(int flag) {
        // With a hardware keyboard the soft input is suppressed on both quantity fields. Otherwise
        // the number keyboard helper is attached to them.
        if (ConfigUtils.DeviceChecker.hasPhysicalKeyboard()) {
            KeyboardUtils.disableSoftInput(binding.etQty);
            KeyboardUtils.disableSoftInput(binding.etAuxQty);
        } else {
            keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.attach(new EditText[]{binding.etQty, binding.etAuxQty});
            // When the batch number field will be shown, the number keyboard starts hidden;
            // otherwise it is refreshed at once.
            if (batchEnabled && batchNoEnabled) {
                keyboardHelper.hideKeyboard();
            } else {
                keyboardHelper.refreshKeyboard();
            }
        }
        // This default listener only hides the soft input when the batch field loses focus. For
        // flags 1 and 6 with a batch number field, it is replaced below by onBatchFocusChanged.
        binding.etBatch.setOnFocusChangeListener(this::onBatchFocusLost);
        binding.etQty.addTextChangedListener(binding.etQty.textWatcher);
        binding.etQty.setSelectAllOnFocus(true);
        binding.etAuxQty.setSelectAllOnFocus(true);

        // An empty batch with zero dates lays out the batch section for the current flags and
        // leaves both date fields unset.
        setBatchInfo("", 0, 0);
        if (hasAuxUnit) {
            binding.rlAuxQty.setVisibility(View.VISIBLE);
            binding.tvAuxQtyTitle.setVisibility(View.VISIBLE);
            binding.etQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(auxQtyWatcher);
            binding.etAuxQty.addTextChangedListener(binding.etAuxQty.textWatcher);
            KeyboardUtils.setDecimalInputFilter(binding.etAuxQty, 8, precision);
        }
        KeyboardUtils.setDecimalInputFilter(binding.etQty, 8, precision);
        KeyboardUtils.setDecimalInputFilter(binding.etAuxQty, 8, precision);

        binding.ivClose.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
        binding.ivInvalid.setOnClickListener(this);
        binding.ivProduction.setOnClickListener(this);
        binding.tvInvalidDate.setOnClickListener(this);
        binding.tvSelectBatch.setOnClickListener(this);
        binding.tvProductionDate.setOnClickListener(this);
        if (flag == 1 || flag == 2 || flag == 6) {
            binding.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);
        }
        if (flag == 1 || flag == 6) {
            if (batchEnabled && batchNoEnabled) {
                binding.etBatch.setOnFocusChangeListener(this::onBatchFocusChanged);
            }
        }
        // Flags 4 and 5 switch to the volume title and integer input. Flag 4 is then switched to
        // decimal input by the next block, so only flag 5 stays integer-only.
        if (flag == 5 || flag == 4) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.tvTitle.setText(R.string.volume_set);
            binding.tvQtyUnit.setVisibility(View.GONE);
        }
        if (flag == 2 || flag == 4 || flag == 7) {
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        if (unit != null) {
            binding.tvQtyUnit.setText(unit.unitName);
        }
        binding.tvAuxQtyUnit.setText(product.auxiliaryUnitName);
        // The cursor is moved into the quantity field only when it is the sole input on screen.
        if (!hasAuxUnit && !batchEnabled) {
            KeyboardUtils.moveCursorToEnd(binding.etQty);
        }
    }

    /**
     * Does nothing without the number keyboard helper, i.e. when a hardware keyboard is present.
     * Otherwise the helper is hidden while the batch field has focus and brought back, with the
     * soft input closed, when it loses focus.
     */
    private void onBatchFocusChanged(View view, boolean hasFocus) {
        if (keyboardHelper != null) {
            if (hasFocus) {
                keyboardHelper.hideKeyboard();
            } else {
                keyboardHelper.refreshKeyboard();
                KeyboardUtils.hideSoftInput(binding.etBatch);
            }
        }
    }

    private void onExpireDateChosen(long time) {
        setExpireDate(DateUtils.formatTime(time, "yyyy-MM-dd"));
    }

    /**
     * A date equal to today still gets stored, but a warning toast is shown first. The string must
     * be in yyyy-MM-dd so parseDate can turn it into millis.
     */
    private void setExpireDate(String date) {
        String nowDate = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        if (nowDate.equals(date)) {
            ToastUtils.showShortToast(R.string.invalid_date_hint);
        }
        expireDate = DateUtils.parseDate("yyyy-MM-dd", date).getTime();
        binding.tvInvalidDate.setText(date);
        setIndicator(binding.ivInvalid, true);
    }

    /**
     * The picker is built once and reused. Its selected date comes from expireDate at build time,
     * or from now when unset. Later changes reach it only through setSelectedDate in
     * setProductionDate.
     */
    private void showExpireDatePicker() {
        if (expireDatePicker == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(activity)
                    .setTitle3(activity.getString(R.string.choose_expired_date));
            long selectedDate = expireDate;
            if (selectedDate == 0) {
                selectedDate = System.currentTimeMillis();
            }
            expireDatePicker = builder.setSelectedDate(selectedDate).setStartDate(System.currentTimeMillis()).setInitialDate(DateUtils.endOfHundredYearsAhead()).setOnDateSelectedListener(time -> onExpireDateChosen(time)).setCancelable(false).build();
        }
        expireDatePicker.show();
    }


    /**
     * Returns 0 when the field is absent; otherwise the text is parsed by NumberUtils.parseDouble,
     * so empty or unparsable text yields whatever that helper returns.
     */
    private double getAuxQty() {
        if (binding.etAuxQty == null) {
            return 0;
        }
        String auxQty = binding.etAuxQty.getText().toString();
        return NumberUtils.parseDouble(auxQty);
    }

    private double getQty() {
        if (binding.etQty == null) {
            return 0;
        }
        String qty = binding.etQty.getText().toString();
        return NumberUtils.parseDouble(qty);
    }

    private void onBatchFocusLost(View view, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideSoftInput(binding.etBatch);
        }
    }

    /**
     * A batch picked in SpecificBatchesDialog overwrites the batch number and both dates through
     * setBatchInfo, subject to the enabled flags.
     */
    private void onBatchSelected(ProBatchStockEntity entity) {
        setBatchInfo(entity.batchNo, entity.manufactureTime, entity.failureTime);
    }

    /**
     * Values are applied only for the parts that are enabled. With dates disabled, expireDate and
     * productionDate keep their current values, and with the batch number disabled the batch field
     * text is untouched.
     */
    private void setBatchInfo(String batch, long productionDate, long failureDate) {
        if (batchEnabled) {
            binding.rlBatch.setVisibility(View.VISIBLE);
            // 开启了批号，才可以设置批号
            if (batchNoEnabled) {
                binding.etBatch.setText(batch);
                binding.tvBatchTitle.setVisibility(View.VISIBLE);
                binding.etBatch.setVisibility(View.VISIBLE);
            }
            // 开启了批号日期，显示并设置失效日期与生产日期
            if (batchDateEnabled) {
                binding.llBatchDate.setVisibility(View.VISIBLE);
                expireDate = failureDate;
                this.productionDate = productionDate;
                setIndicator(binding.ivInvalid, failureDate != 0);
                setIndicator(binding.ivProduction, productionDate != 0);
                binding.tvInvalidDate.setText(failureDate != 0 ? DateUtils.formatTime(failureDate,
                        "yyyy-MM-dd") : "");
                binding.tvProductionDate.setText(productionDate != 0 ? DateUtils.formatTime(productionDate,
                        "yyyy-MM-dd") : "");
            }
            // The batchEmpty view is shown only when both the batch number and the batch dates are
            // enabled.
            binding.batchEmpty.setVisibility(batchNoEnabled && batchDateEnabled ? View.VISIBLE : View.GONE);
        } else {
            binding.rlBatch.setVisibility(View.GONE);
        }
    }

    private void setInputType(int inputType) {
        binding.etQty.setInputType(inputType);
        binding.etAuxQty.setInputType(inputType);
    }

    /**
     * True shows the delete icon, meaning a tap on it clears the date. False shows the drop arrow,
     * meaning a tap opens the picker; onClick uses the same zero test on the date fields.
     */
    private void setIndicator(ImageView imageView, boolean shouldClear) {
        imageView.setImageResource(shouldClear ? R.mipmap.delete : R.mipmap
                .drop_small_black);
    }

    /**
     * Unlike the expiry picker, no start date is set here, and the builder receives the current
     * time as its initial date.
     */
    private void showProductionDatePicker() {
        if (productionDatePicker == null) {
            SingleDateChooseDialog.Builder builder = SingleDateChooseDialog.newBuilder(activity)
                    .setTitle3(activity.getString(R.string.choose_production_date));
            long selectedDate = productionDate;
            if (selectedDate == 0) {
                selectedDate = System.currentTimeMillis();
            }
            productionDatePicker = builder.setSelectedDate(selectedDate).setInitialDate(System.currentTimeMillis())
                    .setOnDateSelectedListener(time -> setProductionDate(time)).setCancelable(false).build();
        }
        productionDatePicker.show();
    }

    private void setProductionDate(long time) {
        productionDate = time;
        binding.tvProductionDate.setText(DateUtils.formatTime(time, "yyyy-MM-dd"));
        setIndicator(binding.ivProduction, true);
        // An expiry date is derived only when the product has a nonzero shelf life and bit 0x4000
        // of the product-setting flag is set. Otherwise the production date is kept and a toast is
        // shown.
        if (product.shelfLife != 0 && (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x4000L) != 0L) {
            Calendar calendar = TimeManager.getInstance().getCalendarAt(productionDate);
            // 保质期类型：1 天，2 月，3 年
            switch (product.shelfLifeType) {
                case 1:
                    // Calendar normalises overflow, so day 360 plus 10 in a 365-day year lands on
                    // day 5 of the next year. The month and year cases roll over the same way, and
                    // a shelfLifeType outside 1 to 3 leaves the calendar at the production date.
                    calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + product.shelfLife);
                    break;
                case 2:
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + product.shelfLife);
                    break;
                case 3:
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + product.shelfLife);
                    break;

            }
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Calendar months are zero-based, hence the +1 before formatting.
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            long expireDateMillis = calendar.getTimeInMillis();
            // A derived expiry before the start of today clears any expiry date and stops, so
            // setExpireDate is not reached.
            if (expireDateMillis < DateUtils.startOfDayOf(System.currentTimeMillis()).getTime()) {
                ToastUtils.showShortToast(R.string.expiration_date_error1);
                expireDate = 0L;
                binding.tvInvalidDate.setText("");
                setIndicator(binding.ivInvalid, false);
                return;
            }
            // Day and month are zero-padded to yyyy-MM-dd so setExpireDate can parse the string
            // and compare it with today's formatted date.
            String date = String.format("%s-%s-%s", year, ((month < 10) ? "0" + month : "" + month), ((day < 10) ?
                    "0" + day : "" + day));
            setExpireDate(date);
            // Keeps an already built expiry picker pointing at the derived date, since its
            // selection was fixed when it was first built.
            if (expireDatePicker != null) {
                expireDatePicker.setSelectedDate(expireDate);
            }
        } else {
            ToastUtils.showShortToast(R.string.expiration_date_error);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_invalid:
                // The same icon either clears a set date or opens the picker for an unset one.
                if (expireDate != 0) {
                    expireDate = 0;
                    binding.tvInvalidDate.setText("");
                    setIndicator(binding.ivInvalid, false);
                } else {

                    showExpireDatePicker();
                }
                break;
            case R.id.iv_production:
                if (productionDate != 0) {
                    productionDate = 0;
                    binding.tvProductionDate.setText("");
                    setIndicator(binding.ivProduction, false);
                } else {
                    showProductionDatePicker();
                }
                break;
            case R.id.tv_save:
                save();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_select_batch:
                SpecificBatchesDialog batchesDialog = new SpecificBatchesDialog(activity, true,
                        0L, product, warehouse);
                batchesDialog.setPickListener(this::onBatchSelected);
                batchesDialog.show();
                break;

            case R.id.tv_invalid_date:
                showExpireDatePicker();
                break;
            case R.id.tv_production_date:
                showProductionDatePicker();
                break;
        }
    }

    /**
     * Without a listener, tapping Save only dismisses. With one, a sign mismatch between the two
     * quantities returns early and the dialog stays open.
     */
    private void save() {
        if (listener != null) {
            double qty = getQty();
            String qtyStr = binding.etQty.getText().toString();
            String auxQty = binding.etAuxQty.getText().toString();
            if (hasAuxUnit) {
                double aux = getAuxQty();
                if ((aux > 0 && qty < 0) || (aux < 0 && qty > 0)) {
                    ToastUtils.showShortToast(R.string.input_aux_qty_hint);
                    return;
                }
                // Non-empty auxiliary text that parses to 0 only warns; saving still goes ahead.
                if (!TextUtils.isEmpty(auxQty) && aux == 0) {
                    ToastUtils.showShortToast(R.string.aux_qty_error);
                }
            }
            // The batch number is sent as an empty string when the batch number field is disabled.
            String batchNo = batchNoEnabled ? binding.etBatch.getText().toString() : "";
            // The quantities go out as the raw field text, not as parsed numbers.
            listener.onSave(qtyStr, auxQty, batchNo, productionDate, expireDate);
        }
        dismiss();
    }

    @Override
    protected DialogBatchUpdateSpecBinding inflateBinding(LayoutInflater inflater) {
        return DialogBatchUpdateSpecBinding.inflate(inflater);
    }


    public void setListener(BatchUpdateListener listener) {
        this.listener = listener;
    }

    public interface BatchUpdateListener {
        /**
         * 保存
         *
         * @param qty      数量
         * @param auxQty   辅助单位数量
         * @param batchNo  批号
         * @param costDate 生产日期
         * @param expDate  失效日期
         */
        void onSave(String qty, String auxQty, String batchNo, long costDate, long expDate);


    }
}
