/*
 * Screen for choosing the mini-program code type, where the choice is saved to the corporation
 * setting. The options come from PrintSettingHelper, and a note explains that the code is used in
 * high-speed mode. The current type comes from the cash manager's loadMiniBarcodeType, and the
 * adapter marks the row whose type matches it. A tap records a tracking event and writes the
 * chosen type into the corporation setting through the sale manager. The screen closes only when
 * that update succeeds. On failure the keyboard is hidden and the screen stays open, so another
 * choice can be made.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.utils.NoOpHelper;

public class PrintQrCodeActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    /**
     * Type currently saved in the cash manager. Each row's check mark is shown when its type
     * equals this value.
     */
    private int codeType;

    @Override
    protected void initViews() {
        binding.tvInfo.setText(getString(R.string.use_qrcode_in_high_speed_mode));
        binding.tvInfo.setVisibility(View.VISIBLE);
        binding.actionBar.setTitle(R.string.mini_program_code);

        QrCodeAdapter adapter = new QrCodeAdapter(this);
        adapter.addAll(PrintSettingHelper.getInstance().getQrCodes());
        binding.listview.setAdapter(adapter);

        codeType = DIProvider.getShopManager().getCashManager().loadMiniBarcodeType();
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    /**
     * Same row binding as the list in PrintQrCode2Activity. Here, however, a tap saves the choice
     * instead of returning it as a result.
     */
    class QrCodeAdapter extends ArrayAdapter<PrintQrCode> {
        QrCodeAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PrintQrCode item = getItem(position);
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.item_of_simple_list_select, parent, false);
            }

            TextView tv = convertView.findViewById(R.id.tv_title);
            ImageView iv = convertView.findViewById(R.id.iv_select);
            tv.setText(item.name);
            iv.setVisibility(codeType == item.type ? View.VISIBLE : View.GONE);

            // The listener is reassigned on every bind so that recycled rows act on their current
            // item.
            convertView.setOnClickListener(v -> onCodeSelected(item, v));
            return convertView;
        }

        /**
         * Unlike PrintQrCode2Activity, no result is set here; the choice goes through
         * saveMiniBarcodeType.
         */
        private void onCodeSelected(PrintQrCode item, View view) {
            NoOpHelper.trackPageEnd("Set_Print_MiniappcodeMod");
            saveMiniBarcodeType(item.type);
        }
    }

    private void saveMiniBarcodeType(int type) {
        showToast("");
        CorporationSetting setting = ManagerRegistry.getInstance().getSaleManager().getCorporationSetting();
        // Sets the chosen type on the setting object returned by getCorporationSetting before it
        // is sent for update.
        setting.miniBarcodeType = type;
        // The update's subscription is added to this activity's disposables.
        addDisposable(ManagerRegistry.getInstance().getSaleManager().updateCorporationSetting(setting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting corporationSetting) {
                hideKeyboard();
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                // An error leaves the screen open; only success calls finish.
                hideKeyboard();
            }
        }));
    }
}
