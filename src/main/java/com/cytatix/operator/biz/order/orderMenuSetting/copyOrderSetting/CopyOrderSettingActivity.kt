/*
 * Shows four switches that control what is copied when an order is copied, and sends each change
 * to the presenter as a bit mask. Bits 1, 2 and 4 (customer, price, quantity) mean "do not copy"
 * when set, so their switches are on when the bit is clear. Bit 8 (original price) is the
 * opposite: its switch is on when the bit is set. While an update is pending, requestFlag blocks
 * further toggles. showCorporationSetting, called with the reply or with null on failure, redraws
 * the switches and clears requestFlag.
 */
package com.cytatix.operator.biz.order.orderMenuSetting.copyOrderSetting

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.core.view.setVisibleOrGone
import com.cytatix.operator.databinding.ActivityCopyOrderSettingBinding
import com.cytatix.operator.pojo.CorporationSetting
import javax.inject.Inject

class CopyOrderSettingActivity :
    Hilt_CopyOrderSettingActivity<ActivityCopyOrderSettingBinding, CopyOrderSettingPresenter>(),
    CopyOrderSettingView {

    @Inject
    lateinit var copyOrderSettingPresenter: CopyOrderSettingPresenterImpl

    /**
     * Holds the last known setting; its copyOrderFlag is the base for every change made with the
     * switches.
     */
    private var corporationSetting: CorporationSetting? = null

    // 防止重复发起请求
    private var requestFlag = false
    /**
     * Attaches the switch listeners. showCorporationSetting calls this again after it has set the
     * switches with the listeners removed.
     */
    override fun afterInit() {
        binding.scCustomer.setOnCheckedChangeListener { _, checked ->
            updateCopyOrderFlag(1L, checked, binding.scCustomer)
        }

        binding.scPrice.setOnCheckedChangeListener { _, checked ->
            updateCopyOrderFlag(2L, checked, binding.scPrice)
        }

        binding.scProductOriginalPrice.setOnCheckedChangeListener { _, checked ->
            updateCopyOrderFlag(8L, !checked, binding.scProductOriginalPrice)
        }

        binding.scQty.setOnCheckedChangeListener { _, checked ->
            updateCopyOrderFlag(4L, checked, binding.scQty)
        }
    }

    private fun updateCopyOrderFlag(
        flag: Long,
        checked: Boolean,
        switchCompat: androidx.appcompat.widget.SwitchCompat
    ) {
        // While a request is in flight the toggle is reverted and nothing is sent.
        if (requestFlag) {
            switchCompat.isChecked = !switchCompat.isChecked
            return
        }
        requestFlag = true

        // With no setting loaded yet, changes start from 0.
        val flags = corporationSetting?.copyOrderFlag ?: 0L
        var newFlags = if (checked) {
            // Turning a switch on clears its bit. For example, flags 6 with the price switch
            // turned on gives 6 and ~2 = 4.
            flags and flag.inv()
        } else {
            flags or flag
        }

        //不复制价格时同时清除原价标志
        if (!checked && flag == 2L) {
            // For example, flags 8 with the price switch turned off gives 8 or 2 = 10, then 10 and
            // ~8 = 2.
            newFlags = newFlags and 8L.inv()
        }

        presenter.requestSettingUpdate(newFlags)
    }

    override fun initViews() {
        // Shows the cached setting at once, then asks for a fresh one.
        showCorporationSetting(presenter.getCorporationSetting())
        presenter.saveSetting()
    }

    override fun createBinding(): ActivityCopyOrderSettingBinding {
        return ActivityCopyOrderSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CopyOrderSettingPresenterImpl {
        return copyOrderSettingPresenter
    }

    override fun showCorporationSetting(setting: CorporationSetting?) {

        // A null setting keeps the previous one. After a failed update this puts the switches back
        // to the last known values.
        if (setting != null) corporationSetting = setting
        val copyOrderFlags = corporationSetting
        if (copyOrderFlags != null) {
            // Listeners are removed first, so setting isChecked below does not send requests.
            binding.scQty.setOnCheckedChangeListener(null)
            binding.scPrice.setOnCheckedChangeListener(null)
            binding.scCustomer.setOnCheckedChangeListener(null)
            binding.scProductOriginalPrice.setOnCheckedChangeListener(null)

            binding.scQty.isChecked =
                (copyOrderFlags.copyOrderFlag and 4) != 4L
            binding.scPrice.isChecked =
                (copyOrderFlags.copyOrderFlag and 2) != 2L
            binding.scCustomer.isChecked =
                (copyOrderFlags.copyOrderFlag and 1) != 1L
            binding.scProductOriginalPrice.isChecked =
                copyOrderFlags.copyOrderFlag and 8L != 0L
            // The original-price row is only visible while the price switch is on.
            binding.rlProductOriginalPrice.setVisibleOrGone(binding.scPrice.isChecked)
            afterInit()
        }

        // Cleared on both success and failure, so the user can toggle again.
        requestFlag = false
    }

    companion object Launcher {
        fun start(mActivity: FragmentActivity) {
            mActivity.startActivity(Intent(mActivity, CopyOrderSettingActivity::class.java))
        }
    }

}
