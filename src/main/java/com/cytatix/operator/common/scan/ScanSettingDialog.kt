/*
 * Lets the user toggle the Codabar strip setting. The switch starts from QrCodeManager's stored
 * value, and tapping it only flips its selected state. The value is saved only when the right
 * button is pressed, while the left button closes without saving.
 */
package com.cytatix.operator.common.scan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogScanSettingBinding
import com.cytatix.operator.widget.BaseViewBindingDialog

class ScanSettingDialog @JvmOverloads constructor(
    context: Context
) : BaseViewBindingDialog<DialogScanSettingBinding>(
    context, R.style.common_dialog
), View.OnClickListener {

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogScanSettingBinding {
        return DialogScanSettingBinding.inflate(layoutInflater)
    }

    override fun initViews() = Unit

    override fun bindListeners() {
        // The selected state doubles as the on/off value that is read back when saving.
        binding.ivStripCodabarSwitch.isSelected = QrCodeManager.isCodabarStripEnabled()
        binding.ivStripCodabarSwitch.setOnClickListener(this)
        setClickListeners(this, binding.tvLeft, binding.tvRight)
    }

    override fun initParams() = Unit

    override fun loadData() = Unit

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_strip_codabar_switch -> {
                binding.ivStripCodabarSwitch.isSelected =
                    !binding.ivStripCodabarSwitch.isSelected
            }
            R.id.tv_left -> dismiss()
            R.id.tv_right -> {
                // Writes the switch's final state, so toggles the user undid before confirming
                // cancel out.
                QrCodeManager.setCodabarStripEnabled(binding.ivStripCodabarSwitch.isSelected)
                dismiss()
            }
        }
    }
}
