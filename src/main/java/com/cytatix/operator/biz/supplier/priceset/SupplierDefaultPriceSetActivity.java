/*
 * Screen where the user edits a supplier's default price ratios and number precision, then returns
 * the result to the caller. initData deserializes the SettingSupplier from the intent extra and
 * builds the rows. initViews hands those rows to the adapter and shows the current precision. The
 * adapter's text watchers write each edit into that same SettingSupplier, so it is the object
 * serialized on confirm. The buttons either validate and return the edited setting or return a
 * cleared copy; both results use code 10017 with the setting under setting_supplier_data.
 */
package com.cytatix.operator.biz.supplier.priceset;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivitySupplierDefualtPriceSetBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * desc   : 供应商价格设置
 */
public class SupplierDefaultPriceSetActivity extends InjectableBindingActivity<ActivitySupplierDefualtPriceSetBinding, PriceSetContract> {

    @Inject
    CorporationManager settingManager;
    /**
     * initData fills this list in place. The adapter holds the same list, so it is cleared and
     * refilled rather than replaced.
     */
    private List<PriceSetItem> priceItems = new ArrayList<>();
    @Inject
    SupplierDefaultPriceSetPresenter presenter;
    private SupplierDefaultPriceSetAdapter adapter;
    private SettingSupplier supplierSetting;
    private List<CommonListSelect> precisionOptions;

    @Override
    protected ActivitySupplierDefualtPriceSetBinding createBinding() {
        return ActivitySupplierDefualtPriceSetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        binding.ivQuestion.setOnClickListener(this::showQuestionDialog);
        binding.tvOk.setOnClickListener(this::onOkClicked);
        binding.tvNoSet.setOnClickListener(this::onNoSetClicked);
        binding.tvNumPrecision.setOnClickListener(v -> onNumPrecisionClicked(v));
    }

    @Override
    protected void initViews() {
        NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(this, binding.keyboardWrap.getRoot());
        adapter = new SupplierDefaultPriceSetAdapter(this, keyboardHelper, priceItems);
        binding.rvPriceSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPriceSetting.setItemAnimator(new DefaultItemAnimator());
        binding.rvPriceSetting.setAdapter(adapter);
        // Relies on initData having run first, because it reads supplierSetting and
        // precisionOptions. An out-of-range precision falls back to 0: with three options, a
        // stored value of 5 or -1 resets to the first option.
        if (supplierSetting.numPrecision < 0 || supplierSetting.numPrecision >= precisionOptions.size()) {
            supplierSetting.numPrecision = 0;
        }
        binding.tvNumPrecision.setText(precisionOptions.get(supplierSetting.numPrecision).getTitle());
    }

    @Override
    protected void initData() {
        precisionOptions = new ArrayList<>();
        precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_0)));
        precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_1)));
        precisionOptions.add(new CommonListSelect(getString(R.string.num_precision_2)));

        // The caller passes the setting as serialized bytes under this key, and the same key
        // carries it back in the result.
        supplierSetting = (SettingSupplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("setting_supplier_data"));
        List<PriceSetItem> items = PriceSetItem.buildItems(this, settingManager.getProductSettingRead().getPriceTypeAuthorityList(), supplierSetting);
        priceItems.clear();
        priceItems.addAll(items);
    }



    @Override
    protected PriceSetContract createPresenter() {
        return presenter;
    }

    private void showQuestionDialog(View view) {
        ChooseDialog.builder(this).singleButton().setTitle(R.string.modify_price_title_tip).setContent(R.string.modify_price_content_tip).show();
    }

    private void onOkClicked(View view) {
        // Price ratios other than cost and sale price must not be below the sale price ratio
        for (PriceSetItem item : priceItems) {
            // A null sale price ratio or null row value counts as 0. Each row other than cost and
            // limited price must be at least the sale price ratio. For example, with
            // salePriceRatio 1.2, a price1Ratio of 1.0 or an empty one stops the submit with a
            // toast.
            double saleCostRatio = supplierSetting.salePriceRatio == null ? 0 : supplierSetting.salePriceRatio;
            double itemValue = item.getValue() == null ? 0 : item.getValue();
            if (!"costRatio".equals(item.getKey()) && !"salePriceRatio".equals(item.getKey())&&saleCostRatio > itemValue) {
                ToastUtil.showShortToast(R.string.copy_prod_submit_tip);
                return;
            }
        }

        Intent data = new Intent();
        data.putExtra("setting_supplier_data", SerializeUtils.serialize(supplierSetting));
        setResult(10017, data);
        hideLoading();
    }

    private void onNoSetClicked(View view) {
        // Works on a deep copy so the on-screen setting keeps its values. The copy gets precision
        // 0 and every ratio cleared to null before it is returned.
        SettingSupplier setting = SerializeUtils.deepCopy(supplierSetting);
        setting.numPrecision = 0;
        setting.costRatio = null;
        setting.salePriceRatio = null;
        setting.price1Ratio = null;
        setting.price2Ratio = null;
        setting.price3Ratio = null;
        setting.price4Ratio = null;
        setting.price5Ratio = null;
        setting.price6Ratio = null;
        Intent data = new Intent();
        data.putExtra("setting_supplier_data", SerializeUtils.serialize(setting));
        setResult(10017, data);
        hideLoading();
    }

    private void onNumPrecisionClicked(View view) {
        showPrecisionMenu(binding.tvNumPrecision);
    }

    private void showPrecisionMenu(View view) {
        // Marks the stored precision as selected only when it is a valid index, so an out-of-range
        // value opens the menu with nothing marked.
        if (precisionOptions.size() > supplierSetting.numPrecision&&supplierSetting.numPrecision>=0) {
            precisionOptions.get(supplierSetting.numPrecision).setSelected(true);
        }
        ConfigBuilder.create(this)
                .setArrowSize((int) getResources().getDimension(R.dimen.dp_3),
                        (int) getResources().getDimension(R.dimen.dp_12))
                .setArrowMode(1)
                .toMenuBuilder(precisionOptions)
                .setItemClickListener(this::onPrecisionSelected)
                .show(view);
    }

    private void onPrecisionSelected(int index, CommonListSelect option) {
        CommonListSelect select = precisionOptions.get(index);
        // The chosen index becomes numPrecision, so options 0, 1 and 2 correspond to the strings
        // num_precision_0 to num_precision_2 added in initData.
        supplierSetting.numPrecision = index;
        binding.tvNumPrecision.setText(select.getTitle());
    }
}
