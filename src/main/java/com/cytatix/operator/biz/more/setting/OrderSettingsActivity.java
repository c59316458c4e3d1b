/*
 * Shows and edits order-entry settings for sale orders or, when the launching intent carries a
 * true "stock" extra, for stock orders. On start it loads the corporation setting from DataCenter.
 * On success, refreshSettingViews fills six switches and the default quantity from AppEvents2's
 * checkout info and then attaches the switch listeners. Each switch change sets or clears one bit
 * of the mode's order flag and passes it to saveSetting, which writes the values into the
 * CorporationSetting, sends the update and restores the old values if the update fails. The
 * default quantity is edited in a dialog and saved the same way, and pressing back posts a
 * settings-changed event.
 */
package com.cytatix.operator.biz.more.setting;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.model.CheckOutInfo;
import com.cytatix.operator.data.AppEvents;
import com.cytatix.operator.data.AppEvents2;
import com.cytatix.operator.data.DataCenter;
import com.cytatix.operator.data.callback.ResultCallback;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.MoneyUtils;
import com.cytatix.operator.utils.ViewUtils;
import com.cytatix.operator.widget.QuantityInputDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * 开单设置
 */
public class OrderSettingsActivity extends BaseBizActivity {

    /**
     * The row containers and divider lines below are bound so that refreshSettingViews can hide
     * whole rows according to permissions.
     */
    @BindView(R.id.simple_actionbar)
    SimpleActionBar simpleTextActionBar;
    @BindView(R.id.tv_default_qty)
    TextView tvDefaultQty;

    @BindView(R.id.tb_last_price)
    SwitchCompat tbLastPrice;
    @BindView(R.id.tb_barcode_cumsum)
    SwitchCompat tbBarcodeCumsum;
    @BindView(R.id.tb_eq_receivable)
    SwitchCompat tbEqReceivable;
    @BindView(R.id.tb_open_order_placing)
    SwitchCompat tbOpenOrderPlacing;
    @BindView(R.id.tb_show_handler)
    SwitchCompat tbShowHandler;
    @BindView(R.id.tb_show_order_remark)
    SwitchCompat tbShowOrderRemark;

    @BindView(R.id.line_eq_receivable)
    View lineEqReceivable;
    @BindView(R.id.ll_eq_receivable)
    LinearLayout llEqReceivable;
    @BindView(R.id.ll_default_qty)
    LinearLayout llDefaultQty;
    @BindView(R.id.line_barcode_cumsum)
    View lineBarcodeCumsum;
    @BindView(R.id.ll_barcode_cumsum)
    LinearLayout llBarcodeCumsum;
    @BindView(R.id.line_open_order_placing)
    View lineOpenOrderPlacing;
    @BindView(R.id.ll_open_order_placing)
    LinearLayout llOpenOrderPlacing;
    @BindView(R.id.ll_handler)
    LinearLayout llHandler;
    @BindView(R.id.line_handler)
    View lineHandler;
    @BindView(R.id.tv_eq_receivable)
    TextView tvEqReceivable;

    // true when editing stock order settings instead of sale order settings
    private boolean stockMode;

    /**
     * The "stock" extra defaults to false, so an intent without it opens sale settings. stockMode
     * is set before loadSettings because every later step branches on it, and the layout is set
     * first so the views exist when the load callback fills them.
     */
    @Override
    protected void initActivity(Bundle savedInstanceState) {
        stockMode = getIntent().getBooleanExtra("stock", false);
        setContentView(R.layout.activity_order_settings);
        loadSettings();
    }

    /**
     * Copies the checkout info for the active mode into the views, applies permission-based
     * visibility and reattaches the switch listeners. The listeners are removed first so that the
     * setChecked calls here do not fire saveOrderFlag and send the values just read back as
     * changes.
     */
    private void refreshSettingViews() {
        tbLastPrice.setOnCheckedChangeListener(null);
        tbBarcodeCumsum.setOnCheckedChangeListener(null);
        tbEqReceivable.setOnCheckedChangeListener(null);
        tbOpenOrderPlacing.setOnCheckedChangeListener(null);
        tbShowHandler.setOnCheckedChangeListener(null);
        tbShowOrderRemark.setOnCheckedChangeListener(null);

        CheckOutInfo info = AppEvents2.getCheckOutInfo();
        if (!stockMode) {
            // Shows or hides the equal-to-receivable row and its divider using ViewUtils'
            // permission check; the stock branch makes the same call with a different permission
            // value.
            ViewUtils.setPermissionVisibility(3, 8L, llEqReceivable, lineEqReceivable);
            // Without the permission checked here, sale mode sets open-order-placing on,
            // equal-to-receivable and barcode-cumsum off and the default quantity to 0 in the
            // checkout info. It also hides those rows, the default quantity row and their
            // dividers.
            if (!ViewUtils.hasPermission(32L)) {
                info.saleOpenOrderPlacing = true;
                info.saleEqReceivable = false;
                info.saleBarcodeCumsum = false;
                info.saleDefaultQty = 0;
                lineEqReceivable.setVisibility(View.GONE);
                llEqReceivable.setVisibility(View.GONE);
                llDefaultQty.setVisibility(View.GONE);
                lineBarcodeCumsum.setVisibility(View.GONE);
                llBarcodeCumsum.setVisibility(View.GONE);
                lineOpenOrderPlacing.setVisibility(View.GONE);
                llOpenOrderPlacing.setVisibility(View.GONE);
            }
            // In sale mode a default quantity of 0 shows as empty text. Stock mode below prints
            // the number as it is, so 0 shows there as "0".
            tvDefaultQty.setText(info.saleDefaultQty == 0 ? "" : info.saleDefaultQty + "");
            tbLastPrice.setChecked(info.saleLastPrice);
            tbBarcodeCumsum.setChecked(info.saleBarcodeCumsum);
            tbEqReceivable.setChecked(info.saleEqReceivable);
            tbOpenOrderPlacing.setChecked(info.saleOpenOrderPlacing);
            tbShowHandler.setChecked(info.saleShowHandler);
            tbShowOrderRemark.setChecked(info.saleShowOrderRemark);
        } else {
            ViewUtils.setPermissionVisibility(3, 256L, llEqReceivable, lineEqReceivable);
            // Only stock mode retitles the action bar and relabels the equal-to-receivable row;
            // stockMode is set only in initActivity, so the mode never changes while the activity
            // lives.
            simpleTextActionBar.setTitle(R.string.stock_order_placing_setting);

            tvEqReceivable.setText(R.string.eq_receivable_hint);
            tvDefaultQty.setText(String.format("%s", info.stockDefaultQty));
            tbLastPrice.setChecked(info.stockLastPrice);
            tbBarcodeCumsum.setChecked(info.stockBarcodeCumsum);
            tbOpenOrderPlacing.setChecked(info.stockOpenOrderPlacing);
            tbEqReceivable.setChecked(info.stockEqReceivable);
            tbShowHandler.setChecked(info.stockShowHandler);
            tbShowOrderRemark.setChecked(info.stockShowOrderRemark);
        }

        // Listeners go back on only after every switch has its final checked state.
        bindSwitchListeners();
    }

    /**
     * Each switch owns one bit of the mode's order flag: last price 0x1, barcode cumsum 0x2, open
     * order placing 0x4, equal to receivable 0x8, show handler 0x10 and show order remark 0x20.
     * The new flag starts from the flag currently held in the corporation setting, so all other
     * bits are kept. For example, with saleOrderFlag 0x5, turning last price off gives 0x5 & ~0x1
     * = 0x4, and turning barcode cumsum on gives 0x5 | 0x2 = 0x7.
     */
    private void bindSwitchListeners() {
        tbLastPrice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long flag = !stockMode
                    ? (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag | 0x1L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag & ~0x1L)
                    : (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag | 0x1L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag & ~0x1L);
            saveOrderFlag(flag);
        });
        tbBarcodeCumsum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long flag = !stockMode
                    ? (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag | 0x2L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag & ~0x2L)
                    : (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag | 0x2L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag & ~0x2L);
            saveOrderFlag(flag);
        });
        tbOpenOrderPlacing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long flag = !stockMode
                    ? (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag | 0x4L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag & ~0x4L)
                    : (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag | 0x4L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag & ~0x4L);
            saveOrderFlag(flag);
        });
        tbEqReceivable.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long flag = !stockMode
                    ? (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag | 0x8L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag & ~0x8L)
                    : (isChecked
                    ? DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag | 0x8L
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag & ~0x8L);
            saveOrderFlag(flag);
        });
        tbShowHandler.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long flag = !stockMode
                    ? (isChecked
                    ? (DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag | 0x10L)
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag & ~0x10L)
                    : (isChecked
                    ? (DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag | 0x10L)
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag & ~0x10L);
            saveOrderFlag(flag);
        });
        tbShowOrderRemark.setOnCheckedChangeListener((buttonView, isChecked) -> {
            long flag = !stockMode
                    ? (isChecked
                    ? (DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag | 0x20L)
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().saleOrderFlag & ~0x20L)
                    : (isChecked
                    ? (DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag | 0x20L)
                    : DataCenter.getInstance().getCorporationManager().getCorporationSetting().stockOrderFlag & ~0x20L);
            saveOrderFlag(flag);
        });
    }

    /**
     * Shows a loading dialog while the corporation setting is fetched. On success the views are
     * filled and the listeners attached; on failure the screen closes, so the switches only get
     * listeners after a successful load.
     */
    public void loadSettings() {
        showLoadingDialog(R.string.loading);
        addSubscription(DataCenter.getInstance().getCorporationManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                dismissLoadingDialog();
                refreshSettingViews();
            }

            @Override
            public void onError(Throwable error) {
                dismissLoadingDialog();
                finish();
            }
        }));
    }

    /**
     * Saves a new order flag and keeps the mode's stored default quantity (orProductNum for sale,
     * stProductNum for stock), so only the flag changes.
     */
    private void saveOrderFlag(long orderFlag) {
        CorporationSetting drSettings = DataCenter.getInstance().getCorporationManager().getCorporationSetting();
        int defaultNum = (!stockMode ? drSettings.orProductNum : drSettings.stProductNum);
        saveSetting(drSettings, orderFlag, defaultNum);
    }

    /**
     * Writes the flag and default quantity into the sale or stock fields of the given setting,
     * chosen by stockMode. It is used both to apply a change and to roll one back.
     */
    private void putOrderSetting(CorporationSetting corporationSetting, long orderFlag, int defaultNum) {
        if (!stockMode) {
            corporationSetting.saleOrderFlag = orderFlag;
            corporationSetting.orProductNum = defaultNum;
        } else {
            corporationSetting.stockOrderFlag = orderFlag;
            corporationSetting.stProductNum = defaultNum;
        }
    }

    /**
     * Applies the new values to the given setting and sends it with updateCorporationSetting.
     */
    private void saveSetting(CorporationSetting corporationSetting
            , long orderFlag, int defaultNum) {
        showProgressDialog("");
        // The old values are captured before putOrderSetting overwrites them, because the error
        // path needs them to roll the object back.
        final long oldOrderFlag = !stockMode ? corporationSetting.saleOrderFlag : corporationSetting.stockOrderFlag;
        final int oldDefaultNum = !stockMode ? corporationSetting.orProductNum : corporationSetting.stProductNum;
        putOrderSetting(corporationSetting, orderFlag, defaultNum);
        addSubscription(DataCenter.getInstance().getCorporationManager().updateCorporationSetting(corporationSetting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting o) {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable error) {
                // restore the switches from the stored settings
                putOrderSetting(corporationSetting, oldOrderFlag, oldDefaultNum);
                dismissLoadingDialog();
                // Refilling the views also detaches and reattaches the listeners, so resetting the
                // switches does not start another save.
                refreshSettingViews();
            }
        }));
    }

    /**
     * Tapping either the quantity icon or its text opens a quantity dialog prefilled with the
     * displayed value.
     */
    @OnClick({R.id.iv_default_qty, R.id.tv_default_qty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_default_qty:
            case R.id.tv_default_qty:
                final QuantityInputDialog dialog = new QuantityInputDialog(this,
                        0, getString(R.string.default_order_qty), "", tvDefaultQty.getText().toString().trim(), !ActivityUtils.ActivityOpenEvent.isActive(), false);
                dialog.setOnConfirmListener(strCount -> {
                    // In stock mode an empty entry becomes "1"; in sale mode an empty entry is
                    // passed unchanged to MoneyUtils.parseInt.
                    strCount = stockMode && TextUtils.isEmpty(strCount) ? "1" : strCount;
                    tvDefaultQty.setText(strCount);
                    dialog.dismiss();
                    CorporationSetting corporationSetting = DataCenter.getInstance().getCorporationManager().getCorporationSetting();
                    // Saves with the mode's current order flag unchanged, so only the default
                    // quantity is updated.
                    saveSetting(corporationSetting, !stockMode ? corporationSetting.saleOrderFlag : corporationSetting.stockOrderFlag, MoneyUtils.parseInt(strCount));
                });
                dialog.show();
                // These are applied after show. The input accepts signed whole numbers, the
                // prefilled text is selected so that typing replaces it, and
                // EditTextUtils.setInputLimit is applied with 10.
                dialog.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
                dialog.getEditText().selectAll();
                EditTextUtils.setInputLimit(dialog.getEditText(), 10, context);
                if (ActivityUtils.ActivityOpenEvent.isActive()) {
                    EditTextUtils.prepareEditText(dialog.getEditText());
                }
                break;
        }
    }

    /**
     * Posts OrderSettingsChangedEvent and sets RESULT_OK on every back press, whether or not any
     * setting changed.
     */
    @Override
    public void onBackPressed() {
        DataCenter.getInstance().postEvent(new AppEvents.OrderSettingsChangedEvent());
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
