/*
 * Shows one switch per voice broadcast option and keeps all of them as bits of one int in the
 * staff config: 1 cloud order, 2 cloud pay, 4 detail money, 8 send product, 0x10 tourist voice and
 * 0x20 sweep payment code. initViews reads the config and sets each switch's visibility and
 * checked state. afterInit wires each switch to a handler that sets or clears its bit in the
 * current value and passes the result to saveVoiceBroadcastFlags. That method saves through the
 * corporation manager and then calls initViews, whether the save succeeds or fails.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import android.view.View;
import android.widget.CompoundButton;

import app.callback.Callback;

import com.cytatix.operator.databinding.ActivityVoiceBroadcastBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NoOpHelper;
import com.cytatix.operator.utils.StockFlagChecker;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class VoiceBroadcastActivity extends VoiceBroadcastHiltActivity<ActivityVoiceBroadcastBinding> {

    @Inject
    DataManager settingManager;
    @Inject
    CorporationManager dataManager;
    @Inject
    StockFlagChecker featureChecker;

    /**
     * Config last read by initViews; every handler builds its new bit set from its voiceBroadcast
     * value.
     */
    private StaffConfig staffConfig;

    private void onCloudOrderToggled(CompoundButton compoundButton, boolean b) {
        NoOpHelper.trackPageEnd("Set_More_BroadcastMod");

        if (b) {
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast | 1, 1);
        } else {
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast & ~1, 1);
        }
    }

    private void onCloudPayToggled(CompoundButton compoundButton, boolean b) {
        NoOpHelper.trackPageEnd("Set_More_BroadcastMod");

        // Example: with value 7 (bits 1, 2 and 4), turning cloud pay off gives 7 & ~2 & ~4 = 1,
        // which clears the detail money bit as well.
        if (b) {
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast | 2, 2);
        } else {
            // Turning off cloud pay also turns off the detail money bit
            saveVoiceBroadcastFlags((staffConfig.voiceBroadcast & ~2 &
                    ~4), 2);
        }
    }

    private void onDetailMoneyToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast | 4, 4);
        } else {
            saveVoiceBroadcastFlags((staffConfig.voiceBroadcast & ~4), 4);
        }
    }

    private void onTouristVoiceToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast | 0x10, 16);
        } else {
            saveVoiceBroadcastFlags((staffConfig.voiceBroadcast & ~0x10), 16);
        }
    }

    private void onSendProductToggled(CompoundButton compoundButton, boolean b) {
        // Turning the switch on without delivery authority reverts it; setChecked(false) calls
        // this listener again with b false, which clears bit 8 and saves.
        if (b && !AuthorityUtils.isDeliveryAllowed()){
            binding.scSendProduct.setChecked(false);
            return;
        }

        if (b){
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast | 8, 8);
        } else {
            saveVoiceBroadcastFlags((staffConfig.voiceBroadcast & ~8), 8);
        }

        NoOpHelper.trackPageEnd("Set_More_BroadcastMod");
    }

    private void onSweepPaymentToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            saveVoiceBroadcastFlags(staffConfig.voiceBroadcast | 0x20, 32);
        } else {
            saveVoiceBroadcastFlags((staffConfig.voiceBroadcast & ~0x20), 32);
        }
    }

    // Saves the new bit set; flag is the bit that was toggled
    private void saveVoiceBroadcastFlags(int voiceBroadcast, final int flag) {
        showToast("");
        addDisposable(dataManager.updateStaffVoiceBroadcast(voiceBroadcast, new Callback<StaffConfig>() {
            @Override
            public void onSuccess(StaffConfig result) {
                hideKeyboard();
                // Only the cloud order and send product bits post an EventBus event, and only
                // after a successful save; other bits just refresh the switches.
                if (flag == 1) {
                    EventBus.getDefault().post(new CloudOrderEvent());
                }else if (flag == 8){
                    EventBus.getDefault().post(new ProductSendEvent());
                }
                initViews();
            }

            @Override
            public void onError(Throwable throwable) {
                hideKeyboard();
                // Calling initViews on failure resets the switches from the config the manager now
                // returns.
                initViews();
            }
        }));
    }

    public static class CloudOrderEvent {
        CloudOrderEvent() {}
    }

    public static class ProductSendEvent {
        ProductSendEvent() {}
    }

    @Override
    protected void afterInit() {
        binding.scCloudOrder.setOnCheckedChangeListener((compoundButton, b) -> VoiceBroadcastActivity.this.onCloudOrderToggled(compoundButton, b));
        binding.scCloudPay.setOnCheckedChangeListener((compoundButton, b) -> VoiceBroadcastActivity.this.onCloudPayToggled(compoundButton, b));
        binding.scDetailMoney.setOnCheckedChangeListener((compoundButton, b) -> VoiceBroadcastActivity.this.onDetailMoneyToggled(compoundButton, b));
        binding.scTouristVoice.setOnCheckedChangeListener((compoundButton, b) -> VoiceBroadcastActivity.this.onTouristVoiceToggled(compoundButton, b));
        binding.scSendProduct.setOnCheckedChangeListener((compoundButton, b) -> VoiceBroadcastActivity.this.onSendProductToggled(compoundButton, b));
        binding.scSweepPaymentCode.setOnCheckedChangeListener((compoundButton, b) -> VoiceBroadcastActivity.this.onSweepPaymentToggled(compoundButton, b));
    }

    @Override
    protected void initViews() {
        staffConfig = dataManager.getStaffConfig();

        binding.scCloudOrder.setChecked((staffConfig.voiceBroadcast & 1) != 0);
        // The detail money row appears only when cloud pay's bit 2 is set, and its switch is set
        // only in that case.
        if ((staffConfig.voiceBroadcast & 2) != 0) {
            binding.scCloudPay.setChecked(true);
            binding.llDetailMoney.setVisibility(View.VISIBLE);
            binding.scDetailMoney.setChecked((staffConfig.voiceBroadcast & 4) != 0);
        } else {
            binding.scCloudPay.setChecked(false);
            binding.llDetailMoney.setVisibility(View.GONE);
        }
        // Tourist voice is offered only when the corporation has cloud and bit 0 of cloudStoreFlag
        // is clear.
        if (dataManager.getCorpRead().isHasCloud() && (dataManager.getCorporationSetting2().cloudStoreFlag & 1L) == 0L) {
            binding.scTouristVoice.setVisibility(View.VISIBLE);
            binding.scTouristVoice.setChecked((staffConfig.voiceBroadcast & 0x10) != 0);
        } else {
            binding.scTouristVoice.setVisibility(View.GONE);
        }

        // Send product shows only when the module flag is on, delivery is allowed and productFlag
        // bit 0x80 is set; its checked state is set even when it is hidden.
        binding.scSendProduct.setVisibility(featureChecker.isModuleFlag1Enabled() && AuthorityUtils.isDeliveryAllowed()&& (dataManager.getProductSetting2().productFlag & 0x80L) != 0L ? View.VISIBLE : View.GONE);
        binding.scSendProduct.setChecked((staffConfig.voiceBroadcast & 8) != 0);

        binding.scCloudOrder.setVisibility(dataManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.scCloudPay.setVisibility(dataManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        // Must run after the cloud pay block above: it keeps the row visible only if that block
        // showed it and the corporation has cloud.
        binding.llDetailMoney.setVisibility(binding.llDetailMoney.getVisibility() == View.VISIBLE && dataManager.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);

        boolean scanPayOpened = dataManager.getCorpSettingRead().isOpenScanPay();
        binding.scSweepPaymentCode.setVisibility(scanPayOpened ? View.VISIBLE : View.GONE);
        if (scanPayOpened) {
            binding.scSweepPaymentCode.setChecked((staffConfig.voiceBroadcast & 0x20) != 0);
        } else {
            // With scan pay off the switch is forced unchecked, whatever bit 0x20 holds.
            binding.scSweepPaymentCode.setChecked(false);
        }
    }

    @Override
    protected ActivityVoiceBroadcastBinding createBinding() {
        return ActivityVoiceBroadcastBinding.inflate(getLayoutInflater());
    }
}
