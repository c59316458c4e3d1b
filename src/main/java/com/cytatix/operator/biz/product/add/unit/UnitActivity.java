/*
 * Edits the unit list of a product passed in through the intent. The list holds a base unit at
 * index 0 and up to two assist units. initData deserializes the product and the price settings,
 * and afterInit wires click handlers and text streams that write each edit straight back into the
 * product. initViews redraws the rows from the current unit count and is called again after every
 * add, delete or import. onBackPressed returns the edited product only when every shown unit has a
 * name and no ratio is left at the -1.0 "unset" marker.
 */
package com.cytatix.operator.biz.product.add.unit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityUnitBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.TwoButtonDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.logger.AppLog;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.cytatix.operator.widget.RemarkDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnitActivity extends BaseBindingActivity<ActivityUnitBinding> implements View.OnClickListener {

    /**
     * The working copy that every handler mutates. Unit ratios are stored relative to the base
     * unit, and -1.0 means the ratio has not been entered yet.
     */
    private Product product;
    /**
     * Supplies the price types used to build one zero price per type when a new unit is created.
     */
    private ProductSetting productSetting;

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llAddNewUnit, binding.tvDeleteAssistUnit1, binding.tvDeleteAssistUnit2,
                binding.ivChooseAssistUnit1, binding.ivChooseAssistUnit2);
        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> showImportPicker(v));
        // Each subscription runs its handler on the main thread and keeps its disposable. After an
        // error the stream ends, so later edits to that field are no longer copied into the
        // product.
        addDisposable(RxTextView.textChanges(binding.etConversionRelation1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConversionRatio1Changed, this::onConversionRatio1Error));

        addDisposable(RxTextView.textChanges(binding.etConversionRelation2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConversionRatio2Changed, this::onConversionRatio2Error));

        addDisposable(RxTextView.textChanges(binding.seiBaseUnit.getEditText())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBaseUnitNameChanged, this::onBaseUnitError));

        addDisposable(RxTextView.textChanges(binding.seiAssistUnit1.getEditText())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAssistUnit1NameChanged, this::onAssistUnit1Error));

        addDisposable(RxTextView.textChanges(binding.seiAssistUnit2.getEditText())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAssistUnit2NameChanged, this::onAssistUnit2Error));

        // 限制单位名称输入长度
        TextInputHelper.limitInputLength(binding.seiBaseUnit.getEditText(), 8);
        // All three unit-name fields share the same 8-character cap.
        TextInputHelper.limitInputLength(binding.seiAssistUnit1.getEditText(), 8);
        TextInputHelper.limitInputLength(binding.seiAssistUnit2.getEditText(), 8);

        // 设置折算数输入限制
        TextInputHelper.setDecimalInputFilter(binding.etConversionRelation1, 8, getScreenHeight());
        TextInputHelper.setDecimalInputFilter(binding.etConversionRelation2, 8, getScreenHeight());

        binding.etConversionRelation1.addTextChangedListener(binding.etConversionRelation1.textWatcher);
        binding.etConversionRelation2.addTextChangedListener(binding.etConversionRelation2.textWatcher);

        // 设置EditText的hint和gravity
        binding.seiBaseUnit.getEditText().setHint(R.string.input_unit_name);
        binding.seiBaseUnit.getEditText().setGravity(Gravity.END);
        binding.seiAssistUnit1.getEditText().setHint(R.string.input_unit_name);
        binding.seiAssistUnit1.getEditText().setGravity(Gravity.END);
        binding.seiAssistUnit2.getEditText().setHint(R.string.input_unit_name);
        binding.seiAssistUnit2.getEditText().setGravity(Gravity.END);


        // Opening the keyboard is delayed 100 ms, and focusBaseUnitInput checks that the binding
        // is still present when it runs.
        binding.seiBaseUnit.postDelayed(this::focusBaseUnitInput, 100);
    }

    @Override
    protected void initViews() {
        // Only sizes 1 to 3 are drawn; any other size leaves the rows as they were. Setting the
        // text here also fires the text-change handlers, which write the trimmed names and parsed
        // ratios back into the product.
        switch (product.unitList.size()) {
            case 3:
                binding.seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
                binding.seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());
                binding.llAssistUnit1.setVisibility(View.VISIBLE);
                binding.seiAssistUnit1.getEditText().setText(product.unitList.get(1).unitName);
                binding.seiAssistUnit1.getEditText().setSelection(product.unitList.get(1).unitName.length());
                binding.tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint), product.unitList.get(1).unitName));
                // A stored ratio of -1.0 shows as an empty field, so the hint is visible instead
                // of a number.
                if (product.unitList.get(1).unitRatio == -1.0) {
                    binding.etConversionRelation1.setText("");
                } else {
                    binding.etConversionRelation1.setText(NumberFormatUtils.format(product.unitList.get(1).unitRatio, getScreenHeight()));
                }
                binding.tvConversionRelationRight1.setText(product.unitList.get(0).unitName);
                binding.ivChooseAssistUnit1.setSelected(product.productDefaultUnitIndex == 1);
                // With three units the first assist unit cannot be deleted, so deletion only ever
                // removes the last unit and later indices never shift.
                binding.tvDeleteAssistUnit1.setVisibility(View.GONE);
                binding.llAssistUnit2.setVisibility(View.VISIBLE);
                binding.seiAssistUnit2.getEditText().setText(product.unitList.get(2).unitName);
                binding.seiAssistUnit2.getEditText().setSelection(product.unitList.get(2).unitName.length());
                binding.tvConversionRelationLeft2.setText(String.format(getString(R.string.conversion_relation_hint), product.unitList.get(2).unitName));
                if (product.unitList.get(2).unitRatio == -1.0) {
                    binding.etConversionRelation2.setText("");
                } else {
                    // The second field shows the ratio of unit 2 to unit 1, not to the base unit.
                    // For example, stored ratios of 12 and 120 display as 10.
                    binding.etConversionRelation2.setText(NumberFormatUtils.format(DoubleUtil.divide2(product.unitList.get(2).unitRatio, product.unitList.get(1).unitRatio), getScreenHeight()));
                }
                binding.tvConversionRelationRight2.setText(product.unitList.get(1).unitName);
                binding.ivChooseAssistUnit2.setSelected(product.productDefaultUnitIndex == 2);
                // The add row is hidden because three units is the maximum.
                binding.llAddNewUnit.setVisibility(View.GONE);
                break;
            case 2:
                binding.seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
                binding.seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());
                binding.llAssistUnit1.setVisibility(View.VISIBLE);
                binding.seiAssistUnit1.getEditText().setText(product.unitList.get(1).unitName);
                binding.seiAssistUnit1.getEditText().setSelection(product.unitList.get(1).unitName.length());
                binding.tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint), product.unitList.get(1).unitName));
                if (product.unitList.get(1).unitRatio == -1.0) {
                    binding.etConversionRelation1.setText("");
                } else {
                    binding.etConversionRelation1.setText(NumberFormatUtils.format(product.unitList.get(1).unitRatio, getScreenHeight()));
                }
                binding.tvConversionRelationRight1.setText(product.unitList.get(0).unitName);
                binding.ivChooseAssistUnit1.setSelected(product.productDefaultUnitIndex == 1);
                binding.tvDeleteAssistUnit1.setVisibility(View.VISIBLE);
                binding.llAssistUnit2.setVisibility(View.GONE);
                binding.llAddNewUnit.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.seiBaseUnit.getEditText().setText(product.unitList.get(0).unitName);
                binding.seiBaseUnit.getEditText().setSelection(product.unitList.get(0).unitName.length());
                binding.llAssistUnit1.setVisibility(View.GONE);
                binding.llAssistUnit2.setVisibility(View.GONE);
                binding.llAddNewUnit.setVisibility(View.VISIBLE);
                break;
        }

        // The scroll waits 200 ms so the rows made visible above are laid out before scrolling.
        binding.scrollView.postDelayed(this::scrollToBottom, 200);
    }

    @Override
    protected ActivityUnitBinding createBinding() {
        return ActivityUnitBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();
        // Both extras must be present and deserializable; a null product here makes every later
        // handler fail.
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        productSetting = (ProductSetting) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_setting"));
    }

    @Override
    public void onBackPressed() {
        // Validation rules: the base name may be empty only when it is the sole unit, every assist
        // unit needs a name, and no unit may keep the -1.0 ratio. The first failure shows a toast
        // and keeps the screen open.
        for (int i = 0; i < product.unitList.size(); i++) {
            if ((i == 0 && TextUtils.isEmpty(product.unitList.get(i).unitName) && product.unitList.size() != 1) ||
                    (i != 0 && TextUtils.isEmpty(product.unitList.get(i).unitName)) ||
                    product.unitList.get(i).unitRatio == -1.0) {
                showToastMessage("请填写完整信息");
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtils.serialize(product));
        // Result code 20006 carries the serialized product back to the caller.
        setResult(20006, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_new_unit:
                addNewUnit();
                break;
            case R.id.tv_delete_assist_unit1:
                confirmDeleteUnit(1);
                break;
            case R.id.tv_delete_assist_unit2:
                confirmDeleteUnit(2);
                break;
            case R.id.iv_choose_assist_unit1:
                // Tapping the selected assist unit again resets the default to the base unit
                // (index 0). Selecting one assist unit clears the mark on the other, so at most
                // one is marked.
                if (product.productDefaultUnitIndex == 1) {
                    product.productDefaultUnitIndex = 0;
                    binding.ivChooseAssistUnit1.setSelected(false);
                } else {
                    product.productDefaultUnitIndex = 1;
                    binding.ivChooseAssistUnit1.setSelected(true);
                    binding.ivChooseAssistUnit2.setSelected(false);
                }
                break;
            case R.id.iv_choose_assist_unit2:
                if (product.productDefaultUnitIndex == 2) {
                    product.productDefaultUnitIndex = 0;
                    binding.ivChooseAssistUnit2.setSelected(false);
                } else {
                    product.productDefaultUnitIndex = 2;
                    binding.ivChooseAssistUnit2.setSelected(true);
                    binding.ivChooseAssistUnit1.setSelected(false);
                }
                break;
        }
    }

    /**
     * Values below 1 are rejected by clearing the field. That clear re-emits an empty string,
     * which sets the ratio to -1.0 again.
     */
    private void onConversionRatio1Changed(CharSequence s) throws Exception {
        String ratio = s.toString().trim();
        if (TextUtils.isEmpty(ratio)) {
            if (product.unitList.size() >= 2) {
                product.unitList.get(1).unitRatio = -1.0;
            }
        } else {
            double r = NumberUtils.parseDouble(ratio);

            if (r < 1.0) {
                binding.etConversionRelation1.setText("");
                if (product.unitList.size() >= 2) {
                    product.unitList.get(1).unitRatio = -1.0;
                }
            } else {
                if (product.unitList.size() >= 2) {
                    product.unitList.get(1).unitRatio = r;
                    if (product.unitList.size() >= 3) {
                        // When unit 2 already has a ratio, it is rebuilt as new ratio × second
                        // field. For example, 12 × 10 = 120, which keeps the stored ratios
                        // relative to the base unit.
                        if (product.unitList.get(2).unitRatio != -1.0) {
                            // This relies on the second field holding a parseable number whenever
                            // unit 2's ratio is not -1.0.
                            double p = NumberUtils.parseDouble(binding.etConversionRelation2.getText().toString().trim());
                            product.unitList.get(2).unitRatio = product.unitList.get(1).unitRatio * p;
                        }
                    }
                }
            }
        }
    }

    private void onConversionRatio1Error(Throwable e) throws Exception {
        showToastMessage(e.getMessage());
    }

    /**
     * The size check skips the write when no second assist unit exists, for example when the field
     * still holds old text after a delete.
     */
    private void onConversionRatio2Changed(CharSequence s) throws Exception {
        String ratio = s.toString().trim();
        if (TextUtils.isEmpty(ratio)) {
            if (product.unitList.size() >= 3) {
                product.unitList.get(2).unitRatio = -1.0;
            }
        } else {
            double r = NumberUtils.parseDouble(ratio);

            if (r < 1.0) {
                binding.etConversionRelation2.setText("");
                if (product.unitList.size() >= 3) {
                    product.unitList.get(2).unitRatio = -1.0;
                }
            } else {
                if (product.unitList.size() >= 3) {
                    // The entered value is relative to assist unit 1, so it is multiplied by unit
                    // 1's stored ratio. If unit 1's ratio is still -1.0, the stored result is
                    // negative.
                    product.unitList.get(2).unitRatio = r * product.unitList.get(1).unitRatio;
                }
            }
        }
    }

    private void onConversionRatio2Error(Throwable e) throws Exception {
        showToastMessage(e.getMessage());
    }

    /**
     * The base name also becomes the right-hand label of the first conversion row.
     */
    private void onBaseUnitNameChanged(CharSequence s) throws Exception {
        String name = s.toString().trim();
        binding.tvConversionRelationRight1.setText(name);
        product.unitList.get(0).unitName = name;
    }

    private void onBaseUnitError(Throwable e) throws Exception {
        showToastMessage(e.getMessage());
    }

    /**
     * The first assist name feeds both the left label of its own row and the right label of the
     * second row.
     */
    private void onAssistUnit1NameChanged(CharSequence s) throws Exception {
        String name = s.toString().trim();
        binding.tvConversionRelationLeft1.setText(String.format(getString(R.string.conversion_relation_hint), name));
        binding.tvConversionRelationRight2.setText(name);
        if (product.unitList.size() >= 2) {
            product.unitList.get(1).unitName = name;
        }
    }

    private void onAssistUnit1Error(Throwable e) throws Exception {
        showToastMessage(e.getMessage());
    }

    private void onAssistUnit2NameChanged(CharSequence s) throws Exception {
        String name = s.toString().trim();
        binding.tvConversionRelationLeft2.setText(String.format(getString(R.string.conversion_relation_hint), name));
        if (product.unitList.size() >= 3) {
            product.unitList.get(2).unitName = name;
        }
    }

    private void onAssistUnit2Error(Throwable e) throws Exception {
        showToastMessage(e.getMessage());
    }

    /**
     * Because this runs from a delayed post, the null check skips it when the view binding is no
     * longer present.
     */
    private void focusBaseUnitInput() {
        if (binding == null) {
            return;
        }
        TextInputHelper.showSoftKeyboard(binding.seiBaseUnit.getEditText());
    }

    /**
     * Moves the cursor to the end of the last visible name field, chosen by the current unit
     * count.
     */
    private void focusLastUnitInput() {
        switch (product.unitList.size()) {
            case 1:
                TextInputHelper.moveCursorToEnd(binding.seiBaseUnit.getEditText());
                break;
            case 2:
                TextInputHelper.moveCursorToEnd(binding.seiAssistUnit1.getEditText());
                break;
            case 3:
                TextInputHelper.moveCursorToEnd(binding.seiAssistUnit2.getEditText());
                break;
        }
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
        // Posting the focus step lets the scroll finish first.
        binding.scrollView.post(this::focusLastUnitInput);
    }

    /**
     * Only counts 1 and 2 add a unit; at 3 the add row is hidden and nothing happens. The new unit
     * is appended, the rows are redrawn, and then the new name field gets the keyboard.
     */
    private void addNewUnit() {
        switch (product.unitList.size()) {
            case 1:
                createUnit(1);
                initViews();
                TextInputHelper.showSoftKeyboard(binding.seiAssistUnit1.getEditText());
                break;
            case 2:
                createUnit(2);
                initViews();
                TextInputHelper.showSoftKeyboard(binding.seiAssistUnit2.getEditText());
                break;
        }
    }

    /**
     * New units start with an empty name and the -1.0 ratio, so onBackPressed blocks leaving until
     * both are filled. Each price type from the settings yields one price of 0.00 tagged with the
     * unit index.
     */
    private void createUnit(int index) {
        Product.Unit unit = DataManager.getInstance().createUnit();
        unit.unitName = "";
        unit.unitRatio = -1.0;
        for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
            Product.Unit.Price price = DataManager.getInstance().createUnitPrice(index, priceType.priceTypeName, 0.00, priceType.priceTypeId, priceType.priceTypeCode);
            unit.priceList.add(price);
        }
        product.unitList.add(unit);
    }

    /**
     * Runs only after the dialog is confirmed; cancelling leaves the product unchanged.
     */
    private void confirmDeleteUnit(final int unitIndex) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setMessage(getString(R.string.del_unit_hint))
                .build(this);
        dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // Default and minimum-order indices that point at the removed unit fall back to
                // the base unit, so neither is left pointing past the end of the list.
                if (product.productDefaultUnitIndex == unitIndex) {
                    product.productDefaultUnitIndex = 0;
                }
                if (product.productMoqUnitIndex == unitIndex) {
                    product.productMoqUnitIndex = 0;
                }
                // 被删单位的条码并入基本单位
                for (Barcode barcode : product.unitList.get(unitIndex).barcodeList) {
                    barcode.unitIndex = 0;
                }
                // The barcodes are re-tagged before they are moved, so the base unit then holds
                // them with index 0. The removal must come after this step, because the list entry
                // is still needed to reach those barcodes.
                product.unitList.get(0).barcodeList.addAll(product.unitList.get(unitIndex).barcodeList);
                product.unitList.remove(unitIndex);
                // Redrawing with the smaller count hides the removed row but keeps the old text in
                // its fields.
                initViews();
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
        dialog.show();
    }

    private void showImportPicker(View anchor) {
        // The dialog's saved remark text is treated as a JSON product whose unit list replaces the
        // current one.
        RemarkDialog dialog = new RemarkDialog(this, getScreenWidth());
        dialog.setOnSaveListener((desc, remark) -> applyImportedProduct(desc, remark));
        // The tag passed with the title is the key the dialog stores its entries under.
        dialog.setTitleAndTag(getString(R.string.unit), "local.product.unit");
        dialog.show();
    }

    private void applyImportedProduct(String desc, String remark) {
        try {
            Product temp = (Product) JsonHelper.getInstance().fromJson(remark, Product.class);
            // The base unit's price list is used as a template with every price set to 0. Each
            // imported unit gets its own deep copy, so units do not share price objects.
            List<Product.Unit.Price> newPriceList = SerializeUtils.deepCopy(product.unitList.get(0).priceList);
            for (Product.Unit.Price price : newPriceList) {
                price.price = 0d;
            }
            List<Barcode> newBarcodeList = new ArrayList<>();
            for (Product.Unit unit : temp.unitList) {
                unit.priceList = SerializeUtils.deepCopy(newPriceList);
            }
            // Barcodes from all current units are gathered, re-tagged to index 0, and attached to
            // the imported base unit, so no barcode is lost when the unit list is replaced.
            for (Product.Unit unit : product.unitList) {
                newBarcodeList.addAll(unit.barcodeList);
            }
            for (Barcode barcode : newBarcodeList) {
                barcode.unitIndex = 0;
            }
            temp.unitList.get(0).barcodeList = newBarcodeList;
            // The import's unit list replaces the product's. The minimum-order index resets to the
            // base unit, while the default index is taken from the import.
            product.unitList = temp.unitList;
            product.productMoqUnitIndex = 0;
            product.productDefaultUnitIndex = temp.productDefaultUnitIndex;
            initViews();
        } catch (Exception e) {
            // A failure is logged and its message is shown to the user.
            AppLog.logException(e);
            // This catches JSON parse failures, a missing unit list, or an empty one; the product
            // is left untouched in those cases, since the fields are only reassigned at the end.
            showToastMessage(e.getMessage());
        }
    }
}
