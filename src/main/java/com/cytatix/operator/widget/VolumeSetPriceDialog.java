/*
 * Bottom sheet that edits a list of quantity-range price rows in place through
 * VolumeSetPriceAdapter. The adapter shares priceList and, except on tablets, the number keyboard
 * helper. The confirm button parses each row's typed text into its price and reports only filled
 * rows. The confirm key reports the shared list as it stands. Close, cancel and back only dismiss.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.price.VolumeSetPriceAdapter;
import com.cytatix.operator.databinding.DialogSkuPriceVolumeSetBinding;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberParser;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 数量区间/价格设置弹框
 */
public class VolumeSetPriceDialog extends BottomViewBindingDialog<DialogSkuPriceVolumeSetBinding> {

    private final List<ProductSkuModel.PriceList> priceList;
    /**
     * Null on tablets, where the adapter receives null and a divider line is shown instead of the
     * app keyboard.
     */
    private NumberKeyboardHelper keyboardHelper;
    private OnConfirmListener onConfirmListener;

    public VolumeSetPriceDialog(Activity context, List<ProductSkuModel.PriceList> priceList, int mode) {
        super(context);
        this.priceList = priceList;
        if (!DeviceUtils.FeatureFlags.isTablet()) {
            keyboardHelper = new NumberKeyboardHelper(context, binding.getRoot());
            keyboardHelper.setVisibilityListener(this::onKeyboardVisibilityChanged, true);
            keyboardHelper.refreshKeyboard();
        } else {
            binding.keyboardBottomLine.setVisibility(View.VISIBLE);
        }
        dialog.setOnKeyListener(this::onKey);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvCancel.setOnClickListener(this::onCancelClick);

        // The adapter gets the same list object, so the confirm handlers later read its row edits.
        // mode is passed through unchanged.
        VolumeSetPriceAdapter adapter = new VolumeSetPriceAdapter(R.layout.item_of_sku_price_volume_set,
                priceList, keyboardHelper, mode);
        binding.rvPrice.setHasFixedSize(true);
        binding.rvPrice.setItemAnimator(new DefaultItemAnimator());
        binding.rvPrice.setLayoutManager(new LinearLayoutManager(context));
        binding.rvPrice.setAdapter(adapter);

        // 延迟刷新键盘
        if (!DeviceUtils.FeatureFlags.isTablet()) {
            TaskDispatcher.getInstance().scheduleOnMain(this::refreshKeyboard, 300);
        }
    }

    private boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (KeyCodeUtils.isConfirmKey(keyCode) && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // This path passes priceList as it stands, without the strPrice parsing and empty-row
            // filtering done in onConfirmClick, then dismisses.
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(priceList);
            }
            dialogInterface.dismiss();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogInterface.dismiss();
        }
        return false;
    }

    private void onConfirmClick(View view) {
        if (onConfirmListener != null) {
            // Rows with an empty strPrice are skipped. Kept rows get their price parsed from
            // strPrice and are the same objects as in priceList, so the shared list changes too.
            // For strPrice values "5", "" and "3.5", two rows are reported.
            List<ProductSkuModel.PriceList> newPriceList = new ArrayList<>();
            // The loop variable shadows the field, but the iterated expression lies outside the
            // variable's scope and still refers to the field.
            for (ProductSkuModel.PriceList priceList : priceList) {
                if (!TextUtils.isEmpty(priceList.strPrice)) {
                    priceList.price = NumberParser.parseDouble(priceList.strPrice);
                    newPriceList.add(priceList);
                }
            }
            onConfirmListener.onConfirm(newPriceList);
        }
        dismiss();
    }

    /**
     * Left empty, so hiding the keyboard does not close this sheet, unlike the other price
     * dialogs.
     */
    private void onKeyboardVisibilityChanged(boolean visible) {
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 刷新键盘
     */
    private void refreshKeyboard() {
        keyboardHelper.refreshKeyboard();
    }

    @Override
    protected DialogSkuPriceVolumeSetBinding inflateBinding(LayoutInflater inflater) {
        return DialogSkuPriceVolumeSetBinding.inflate(inflater);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(List<ProductSkuModel.PriceList> list);
    }
}
