/*
 * Dialog that adds a new packing unit to a product or edits an existing one, writing results
 * straight into the product's own unit list. bindUnit must run before show to load the product and
 * mode, and setListener must be called to wire the OK button; confirm and delete do nothing
 * without a listener. Stored unitRatio values are cumulative: each is the entered count times the
 * previous unit's stored ratio. The dialog shows and accepts the count relative to the previous
 * unit and converts in both directions. On save it rescales later units, keeps
 * productDefaultUnitIndex in step with the default flag and reports through OnUnitChangeListener
 * without dismissing itself.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;

import java.util.List;

public class AddUnitDialog extends BaseDialog {
    private final TextView unitText;
    private final EditText unitNameInput;
    private final EditText unitCountInput;
    /**
     * Right-hand footer button; it is relabelled Delete when editing the last unit and is hidden
     * in every other case.
     */
    private final TextView skipSameButton;
    private final TextView okButton;
    private final CheckBox defaultCheck;
    private OnUnitChangeListener listener;
    /**
     * This is the same list object as product.unitList, so adds, removals and ratio edits change
     * the product directly.
     */
    private List<Product.Unit> units;
    /**
     * Position of the bound unit; in edit mode it must be at least 1 because the previous unit is
     * read.
     */
    private int unitIndex;
    /**
     * Set by the public constructor but overwritten by bindUnit from showUnitCount.
     */
    private boolean addMode;
    private final TextView titleText;
    private Product product;
    private final ImageView deleteButton;
    private final Context dialogContext;
    /**
     * The count shown at bind time in edit mode, kept so onConfirm can tell whether the user
     * changed it.
     */
    private double ratio;

    public AddUnitDialog(@NonNull Context context, boolean addMode) {
        this(context, 0);
        this.addMode = addMode;
    }

    private AddUnitDialog(Context context, int themeResId) {
        super(context, themeResId);
        dialogContext = context;
        // A transparent window background lets the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_unit_layout);
        deleteButton = findViewById(R.id.iv_del);
        unitText = findViewById(R.id.tv_unit);
        titleText = findViewById(R.id.dialog_title);
        okButton = findViewById(R.id.dialog_ok_button);
        skipSameButton = findViewById(R.id.dialog_cancel_button);
        unitNameInput = findViewById(R.id.et_new_unit);
        unitCountInput = findViewById(R.id.et_unit_count);
        defaultCheck = findViewById(R.id.cb_default_unit);
    }

    public void bindUnit(Product product, int index, boolean showUnitCount) {
        // Decimal places come from CorpSettingUtils and are used both for the count input filter
        // and for formatting the shown count.
        int decimal = CorpSettingUtils.getProductSettingCount();
        TextInputHelper.setDecimalInputFilter(unitCountInput, 10, decimal);
        this.product = product;
        this.units = product.unitList;
        this.unitIndex = index;
        this.addMode = showUnitCount;
        if (addMode) {
            // In add mode the label shows the unit at index; the first unit's name is shown in
            // full and later names are shortened by ellipsize.
            if (index == 0) {
                unitText.setText(units.get(index).unitName);
            } else {
                unitText.setText(ellipsize(units.get(index).unitName));
            }
            hideExtraControls();
        } else {
            Product.Unit curUnit = units.get(index);
            // 旧单位
            String oldUnitName = units.get(index - 1).unitName;
            // The shown count is this unit's stored ratio divided by the previous unit's; for
            // example, stored ratios 6 and 72 display 12.
            ratio = DoubleUtil.divide2(curUnit.unitRatio, product.unitList.get(index - 1).unitRatio);   // 取得旧单位与新单位的比值
            unitText.setText(ellipsize(oldUnitName));
            unitNameInput.setText(curUnit.unitName);
            unitCountInput.setText(NumberFormatUtils.format(ratio, decimal));
            long unitId = curUnit.getUnitId();
            boolean isDefault = units.get(unitIndex).isDefault();
            defaultCheck.setChecked(isDefault);
            // Only the last unit gets a Delete action, because later units' ratios are built on
            // the units before them.
            if (units.size() - 1 != unitIndex) {
                hideExtraControls();
            } else {
                skipSameButton.setText(R.string.delete);
                skipSameButton.setOnClickListener(view -> onDeleteUnit(index, product, unitId, view));
            }
            TextInputHelper.moveCursorToEnd(unitNameInput);
        }
    }

    private void hideExtraControls() {
        findViewById(R.id.dialog_vertical_split).setVisibility(View.GONE);
        skipSameButton.setVisibility(View.GONE);
    }

    public void setListener(OnUnitChangeListener listener) {
        this.listener = listener;
        if (okButton != null) {
            okButton.setOnClickListener(this::onConfirm);
        }
    }

    /**
     * 超出长度时截断并追加省略号
     */
    private String ellipsize(String str) {
        // Drops one trailing character per pass until the text fits, with length measured by
        // TextInputHelper.isLengthWithin. Once any cut is needed the limit falls from 8 to 6,
        // leaving room for the appended "...". A text that already fits 8 is returned unchanged.
        int length = 8;
        while (!TextInputHelper.isLengthWithin(str, length)) {
            if (length == 8) {
                length = 6;
            }
            str = str.substring(0, str.length() - 1);
        }

        return length == 8 ? str : str + "...";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title follows addMode, which bindUnit must already have set before the dialog is
        // created.
        titleText.setText(addMode ? R.string.add_unit : R.string.update_unit);

        // 限制单位名称最大输入长度
        TextInputHelper.limitInputLengthWithMessage(unitNameInput, 6, dialogContext.getString(R.string.word_single_number_hint, 6));
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(unitCountInput);
        }
        // The close icon only dismisses the dialog; nothing is written back to the product.
        deleteButton.setOnClickListener(this::onCancel);
        findViewById(R.id.ll_default_unit).setOnClickListener(this::onToggleDefault);
    }

    @Override
    public void show() {
        setWidth(-2);
        super.show();
    }

    /**
     * Acts only when a listener is set. A stored default index pointing at the removed unit falls
     * back to 0, and the dialog stays open after notifying.
     */
    private void onDeleteUnit(int unitIndex, Product product, long unitId, View view) {
        if (listener != null) {
            if (unitIndex < units.size()) {
                units.remove(unitIndex);
            }
            if (product.productDefaultUnitIndex == unitIndex) {
                product.productDefaultUnitIndex = 0;
            }
            TextInputHelper.hideSoftInput(unitNameInput);
            TextInputHelper.hideSoftInput(unitCountInput);
            listener.onUnitDeleted(unitId);
        }
    }

    private void onConfirm(View view) {
        if (listener != null) {
            String unitName = unitNameInput.getText().toString().trim();
            // Thousands separators are stripped before parsing; for example, "1,200" becomes
            // "1200".
            String unitCount = unitCountInput.getText().toString().trim().replace(",", "");

            if (TextUtils.isEmpty(unitName)) {
                ToastUtil.showShortToast(R.string.input_new_unit);
                return;
            }
            double unitRatio = NumberParser.parseDouble(unitCount);
            // A count of 0 is refused, since every cumulative ratio built on it would then be 0.
            if (unitRatio == 0) {
                ToastUtil.showShortToast(R.string.input_number);
                return;
            }

            boolean isChanged = false;
            // Compares the typed count with the count shown at bind time, before any conversion,
            // and is false in add mode.
            if (!addMode && ratio != unitRatio) {
                isChanged = true;
            }
            // With two or more units, the typed count is relative to the current last unit and is
            // scaled to a cumulative ratio; for example, last stored ratio 12 and typed 10 store
            // 120. With a single unit the typed count is stored as it is.
            if (addMode && units.size() >= 2) {
                unitRatio = DoubleUtil.multiply2(unitRatio, units.get(units.size() - 1).unitRatio);
            }

            if (!addMode) {
                // Editing uses the same conversion: from index 2 on, the count is multiplied by
                // the previous unit's stored ratio, while at index 1 it stays unscaled.
                if (unitIndex >= 2) {
                    unitRatio = DoubleUtil.multiply2(unitRatio, units.get(unitIndex - 1).unitRatio);
                }
                // Later units keep their ratio to their own predecessor. Each calcRatio reads old
                // values before the unit it depends on is overwritten, which is why later ratios
                // are computed first. Example: stored [1, 6, 24], editing unit 1 to 12 gives
                // calcRatio(2) = 4, so unit 2 becomes 48. Only lists of three to five units are
                // rescaled here.
                if (unitIndex == 1) {
                    if (units.size() == 3) {
                        setUnitRatio(units, 2, unitRatio, calcRatio(2));
                    } else if (units.size() == 4) {
                        double ratio3ToRatio1 = calcRatio(3);
                        setUnitRatio(units, 2, unitRatio, calcRatio(2));
                        setUnitRatio(units, 3, units.get(2).unitRatio, ratio3ToRatio1);
                    } else if (units.size() == 5) {
                        double ratio3ToRatio1 = calcRatio(3);
                        double ratio4ToRatio1 = calcRatio(4);
                        setUnitRatio(units, 2, unitRatio, calcRatio(2));
                        setUnitRatio(units, 3, units.get(2).unitRatio, ratio3ToRatio1);
                        setUnitRatio(units, 4, units.get(3).unitRatio, ratio4ToRatio1);
                    }
                } else if (unitIndex == 2) {
                    if (units.size() == 4) {
                        setUnitRatio(units, 3, unitRatio, calcRatio(3));
                    } else if (units.size() == 5) {
                        double ratio4ToRatio2 = calcRatio(4);
                        setUnitRatio(units, 3, unitRatio, calcRatio(3));
                        setUnitRatio(units, 4, units.get(3).unitRatio, ratio4ToRatio2);
                    }
                } else if (unitIndex == 3) {
                    if (units.size() == 5) {
                        setUnitRatio(units, 4, unitRatio, calcRatio(4));
                    }
                }
            }
            // Checking the box clears the flag on every unit and resets the product default to 0
            // before the saved unit is flagged below.
            if (defaultCheck.isChecked()) {
                for (int i = 0; i < units.size(); i++) {
                    units.get(i).setDefault(false);
                    product.productDefaultUnitIndex = 0;    // 商品的默认单位设置为0
                }
            }
            Product.Unit unit;
            if (addMode) {
                // The new unit is appended with unitIndex one past the bound index and a zero
                // price for each price type in the shop's product settings.
                unit = DataManager.getInstance().createUnit();
                unit.unitIndex = unitIndex + 1;
                unit.unitName = unitName;
                unit.unitRatio = unitRatio;
                List<ProductSetting.PriceType> priceTypeList = DIProvider.getShopManager().getSaleManager().getProductSetting().priceTypeList;
                for (ProductSetting.PriceType priceType : priceTypeList) {
                    Product.Unit.Price price = DataManager.getInstance().createUnitPrice(unit.unitIndex, priceType.priceTypeName, 0,
                        priceType.priceTypeId, priceType.priceTypeCode);
                    unit.priceList.add(price);
                }
                units.add(unit);
                unit.setDefault(defaultCheck.isChecked());
            } else {
                // Edit mode writes into the existing unit object in place.
                unit = units.get(unitIndex);
                unit.unitName = unitName;
                unit.unitRatio = unitRatio;
                units.get(unitIndex).setDefault(defaultCheck.isChecked());
                units.set(unitIndex, unit);
            }
            // Keeps the product's default index consistent: it is set to this unit when flagged,
            // or reset to 0 if it pointed here and the flag was cleared.
            if (unit.isDefault()) product.productDefaultUnitIndex = unit.unitIndex;
            else if (product.productDefaultUnitIndex == unit.unitIndex) {
                product.productDefaultUnitIndex = 0;
            }

            TextInputHelper.hideSoftInput(unitNameInput);
            TextInputHelper.hideSoftInput(unitCountInput);
            // The dialog stays open; the listener learns whether the count of an existing unit was
            // edited.
            listener.onUnitSaved(isChanged);
        }
    }

    /**
     * Stores multi × unitRatio at index. Callers pass the predecessor's new cumulative ratio and
     * the old predecessor-relative ratio.
     */
    private void setUnitRatio(List<Product.Unit> units, int index, double unitRatio, double multi) {
        unitRatio = DoubleUtil.multiply2(multi, unitRatio);
        Product.Unit unit = units.get(index);
        unit.unitRatio = unitRatio;
        units.set(index, unit);
    }

    /**
     * Ratio of the unit at index to its predecessor, computed from the currently stored values;
     * index must be at least 1.
     */
    private double calcRatio(int index) {
        return DoubleUtil.divide2(units.get(index).unitRatio, units.get(index - 1).unitRatio);
    }

    private void onCancel(View view) {
        dismiss();
    }

    /**
     * Tapping anywhere on the default row toggles the checkbox.
     */
    private void onToggleDefault(View view) {
        defaultCheck.setChecked(!defaultCheck.isChecked());
    }

    public interface OnUnitChangeListener {
        void onUnitSaved(boolean largeUnitChanged);

        void onUnitDeleted(long unitId);
    }
}
