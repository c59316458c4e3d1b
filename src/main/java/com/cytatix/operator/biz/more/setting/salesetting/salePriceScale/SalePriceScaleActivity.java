/*
 * Screen that edits the sale price ratio setting: a base price type, a decimal precision, an
 * auto-update switch and a percentage for each price row. initViews asks the presenter to load the
 * setting, and setPriceRatioSetting builds the rest of the screen from the answer. Until it runs,
 * the dialogs, basePriceType, selectedPrecision and priceAdapter are all null. The base price and
 * precision dialogs update those fields as the user picks items. On save, submitPriceRatio reads
 * the rows back into a new PriceRatioSettingResp, checks the limited row and hands the result to
 * the presenter.
 */
package com.cytatix.operator.biz.more.setting.salesetting.salePriceScale;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceAdapter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.SelectableTitleItem;
import com.cytatix.operator.databinding.ActivitySalePriceScaleBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.keyboard.NumberKeyboardHelper;

public class SalePriceScaleActivity extends SalePriceScaleBaseActivity<ActivitySalePriceScaleBinding, SalePriceScalePresenter> implements SalePriceScaleView {
    /**
     * Set by SalePriceScaleMembersInjector. createPresenter returns this field as it is, so the
     * presenter is null if injection has not yet run.
     */
    @Inject
    PriceScalePresenter priceScalePresenter;

    private BottomListDialog<SelectableTitleItem> precisionDialog;
    private BatchModifyPriceAdapter priceAdapter;
    private NumberKeyboardHelper tipHelper;

    private PriceRatioSettingResp priceRatioSetting;

    private BottomListDialog<ProductSetting.PriceType> basePriceDialog;
    private SelectableTitleItem selectedPrecision;
    private ProductSetting.PriceType basePriceType;

    /**
     * Held in a field so restoreAutoUpdateSwitch can detach and reattach this same listener. Every
     * user toggle opens a confirmation dialog.
     */
    CompoundButton.OnCheckedChangeListener autoUpdateListener = (buttonView, isChecked) -> {
        showAutoUpdateConfirm(isChecked);
    };

    @Override
    protected SalePriceScalePresenter createPresenter() {
        return priceScalePresenter;
    }

    @Override
    protected void afterInit() {
        binding.actionBar.setRightOnClickListener(this::onSaveClick);
        binding.sjSelectBasePrice.setOnClickListener(this::onBasePriceClick);
        // The precision text and its arrow open the same precision dialog.
        binding.tvPrecision.setOnClickListener(this::onPrecisionClick);
        binding.ivPrecisionArrow.setOnClickListener(this::onPrecisionArrowClick);
        binding.ivQuestion.setOnClickListener(this::onModifyPriceTipClick);
        binding.ivPriceAutoUpdateQuestion.setOnClickListener(this::onAutoUpdatePriceTipClick);
    }

    @Override
    protected void initViews() {
        // The custom number keyboard helper is created only when the system keyboard is not in
        // use. Otherwise tipHelper stays null, and null is what reaches the adapter.
        if (!DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            tipHelper = new NumberKeyboardHelper(this);
            tipHelper.setEnabledState(true);
        }
        presenter.loadPriceRatioSetting();
    }

    @Override
    public void setPriceRatioSetting(PriceRatioSettingResp priceRatioResp) {
        priceRatioSetting = priceRatioResp;
        // The switch is set before its listener is attached at the end, so loading the saved value
        // does not open the confirmation dialog.
        binding.switchPriceAutoUpdate.setChecked(priceRatioResp.autoUpdate);
        // Order matters here. initBasePriceDialog must run before the adapter is built, because
        // buildChangePrices and setBasePriceType read basePriceType. initPrecisionDialog reads the
        // priceRatioSetting stored just above.
        initBasePriceDialog();
        initPrecisionDialog();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        priceAdapter = new BatchModifyPriceAdapter(presenter.buildChangePrices(priceRatioSetting, basePriceType), tipHelper, 5, null);
        priceAdapter.setBasePriceType(basePriceType);
        binding.recyclerView.setAdapter(priceAdapter);
        binding.switchPriceAutoUpdate.setOnCheckedChangeListener(autoUpdateListener);
    }

    private void initPrecisionDialog() {
        List<SelectableTitleItem> items = new ArrayList<>();
        // Each item is built with its own index i. Item 0 gets the no-decimals title, and each
        // later item gets a title formatted with i.
        for (int i = 0; i <= getScreenWidth(); i++) {
            String title = i == 0 ? getString(R.string.not_keep_the_decimal_places) : String.format(getString(R.string.preserved_decimal_place), i);
            items.add(new SelectableTitleItem(title, i));
        }
        // The saved numPrecision is used as a list index. A value at or past the list size falls
        // back to item 0; for example, 7 with five items selects item 0.
        selectedPrecision = items.get(priceRatioSetting.numPrecision < items.size() ? priceRatioSetting.numPrecision : 0);
        selectedPrecision.setSelected(true);
        binding.tvPrecision.setText(selectedPrecision.title);

        precisionDialog = new BottomListDialog<>(this, items, getString(R.string.please_choose), R.style.BottomDialog);
        precisionDialog.setOnItemSelectListener(this::onPrecisionSelected);
    }

    private void initBasePriceDialog() {
        List<ProductSetting.PriceType> items = presenter.getPriceTypes();
        // Every type is compared with the saved basePriceCode, so if several match, the last one
        // wins. With no match, the first listed type becomes the base.
        items.stream().forEach(this::matchBasePriceType);
        if (basePriceType == null) {
            basePriceType = items.get(0);
        }
        basePriceType.setSelected(true);
        binding.sjSelectBasePrice.setSettingText(basePriceType.priceTypeName);

        basePriceDialog = new BottomListDialog<>(this, items, getString(R.string.please_choose), R.style.BottomDialog);
        basePriceDialog.setOnItemSelectListener(this::onBasePriceSelected);
    }

    private void onPrecisionSelected(int position, SelectableTitleItem item) {
        selectedPrecision = item;
        binding.tvPrecision.setText(item.title);
    }

    private void matchBasePriceType(ProductSetting.PriceType priceType) {
        if (priceType.priceTypeCode == priceRatioSetting.basePriceCode) {
            basePriceType = priceType;
        }
    }

    /**
     * Switching the base rewrites each existing row's priceType and basePriceName before the
     * adapter is told. Entered percentages are left as they are.
     */
    private void onBasePriceSelected(int position, ProductSetting.PriceType priceType) {
        basePriceType = priceType;
        binding.sjSelectBasePrice.setSettingText(priceType.priceTypeName);
        for (BatchProductRequest.ChangePrice changePrice : priceAdapter.getData()) {
            changePrice.priceType = priceType.priceTypeCode;
            changePrice.basePriceName = priceType.priceTypeName;
        }
        priceAdapter.setBasePriceType(basePriceType);
    }

    private void showAutoUpdateConfirm(boolean isChecked) {
        // Only the left button gets a handler here, and it undoes the toggle. The dialog cannot be
        // cancelled, so the user must answer it. The title depends on whether the switch was
        // turned on or off.
        ChooseDialog.Builder builder = ChooseDialog.builder(hostActivity);
        builder.setLeftListener(dialog -> restoreAutoUpdateSwitch(isChecked, dialog));
        builder.setCancelable(false);
        builder.setTitleRes(isChecked ? R.string.price_auto_update_hint : R.string.price_auto_update_hint1);
        builder.buildAndShow();
    }

    private void restoreAutoUpdateSwitch(boolean isChecked, Dialog dialog) {
        // Detaching the listener first keeps setChecked from reopening the confirmation dialog,
        // and the same listener is then put back.
        binding.switchPriceAutoUpdate.setOnCheckedChangeListener(null);
        binding.switchPriceAutoUpdate.setChecked(!isChecked);
        binding.switchPriceAutoUpdate.setOnCheckedChangeListener(autoUpdateListener);
    }

    private void onSaveClick(Object ignored) throws Exception {
        submitPriceRatio();
    }

    private void submitPriceRatio() {
        PriceRatioSettingResp priceRatioSettingResp = new PriceRatioSettingResp();
        // numPrecision comes from the chosen item's position. A negative base code is sent as 0;
        // for example, -1 becomes 0.
        priceRatioSettingResp.numPrecision = selectedPrecision.position;
        priceRatioSettingResp.basePriceCode = Math.max(this.basePriceType.priceTypeCode, 0);
        priceRatioSettingResp.autoUpdate = binding.switchPriceAutoUpdate.isChecked();
        for (BatchProductRequest.ChangePrice changePrice : priceAdapter.getData()) {
            // Rows with no input are skipped, so their ratio keeps whatever default the new object
            // holds.
            if (TextUtils.isEmpty(changePrice.inputValue)) {
                continue;
            }

            // The limited price ratio (index -2) may not exceed any other price ratio
            if (changePrice.priceIndex == -2) {
                double limitPrice = NumberUtils.parseDouble(changePrice.inputValue);
                // Compared against every non-empty row except itself and index -1. Equal values pass; for
                // example, a limit of 80 against a row of 70 fails. The first failure clears the
                // limited input, focuses it, and abandons the whole save.
                for (BatchProductRequest.ChangePrice changeBasePrice : priceAdapter.getData()) {
                    if (changeBasePrice.priceIndex == -2
                            || changeBasePrice.priceIndex == -1
                            || TextUtils.isEmpty(changeBasePrice.inputValue)) {
                        continue;
                    }
                    if (limitPrice > NumberUtils.parseDouble(changeBasePrice.inputValue)) {
                        // Clearing this row's input and returning skips savePriceRatioSetting, so
                        // ratios already read from earlier rows are discarded.
                        changePrice.inputValue = "";
                        ToastUtils.showShortToast(R.string.change_limited_price_scale_error);
                        priceAdapter.setLimitedPriceFocus(true);
                        return;
                    }
                }
            }

            double inputValue = NumberUtils.parseDouble(changePrice.inputValue);
            // Inputs are percentages: an entry of 85 is divided by 100, giving a ratio of 0.85.
            double ratio = DoubleUtil.divide2(inputValue, 100.0);

            // Indexes 1 to 6 fill price1Ratio to price6Ratio. Index -2 fills salePriceRatio and
            // then falls into default, which only breaks. Any other index, such as -1, is parsed
            // and then dropped.
            switch (changePrice.priceIndex) {
                case 1:
                    priceRatioSettingResp.price1Ratio = ratio;
                    break;
                case 2:
                    priceRatioSettingResp.price2Ratio = ratio;
                    break;
                case 3:
                    priceRatioSettingResp.price3Ratio = ratio;
                    break;
                case 4:
                    priceRatioSettingResp.price4Ratio = ratio;
                    break;
                case 5:
                    priceRatioSettingResp.price5Ratio = ratio;
                    break;
                case 6:
                    priceRatioSettingResp.price6Ratio = ratio;
                    break;
                case -2:
                    priceRatioSettingResp.salePriceRatio = ratio;
                default:
                    break;
            }
        }

        // Reached only when no limited-row check failed.
        presenter.savePriceRatioSetting(priceRatioSettingResp);
    }

    private void onBasePriceClick(View view) {
        basePriceDialog.show();
    }

    private void onPrecisionClick(View view) {
        precisionDialog.show();
    }

    private void onPrecisionArrowClick(View view) {
        precisionDialog.show();
    }

    private void onModifyPriceTipClick(View view) {
        // Both tip dialogs hide the left button and show only a text resource.
        ChooseDialog.builder(hostActivity)
                .setLeftHidden()
                .setTitleRes(R.string.modify_price_tip)
                .buildAndShow();
    }

    private void onAutoUpdatePriceTipClick(View view) {
        ChooseDialog.builder(hostActivity)
                .setLeftHidden()
                .setTitleRes(R.string.price_auto_update_tip)
                .buildAndShow();
    }

    @Override
    public void onLoadFailed() {
        // A failed load closes the screen.
        onBackPressed();
    }

    /**
     * A successful save also closes the screen, the same way a failed load does.
     */
    @Override
    public void onSaveSuccess() {
        onBackPressed();
    }

    @Override
    public ActivitySalePriceScaleBinding createBinding() {
        return ActivitySalePriceScaleBinding.inflate(getLayoutInflater());
    }
}
