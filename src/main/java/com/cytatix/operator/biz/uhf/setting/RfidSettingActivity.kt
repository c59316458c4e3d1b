/*
 * Shows which RFID reader the app uses on a settings row. In built-in mode the row shows the
 * built-in label. In Bluetooth mode it shows the saved device name, then the saved address, then
 * the R.string.ununited text. initViews sets the row's right icon and label once, and onResume
 * refreshes the label so preference changes made while away appear on return. Tapping the row
 * opens the Bluetooth device screen only in Bluetooth mode.
 */
package com.cytatix.operator.biz.uhf.setting

import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.biz.uhf.RfidBluetoothDeviceActivity
import com.cytatix.operator.databinding.ActivityRfidSettingBinding
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.SpUtil

class RfidSettingActivity : BaseBindingActivity<ActivityRfidSettingBinding>() {
    override fun createBinding() = ActivityRfidSettingBinding.inflate(layoutInflater)

    override fun initViews() {
        // The right icon is shown only when the row is tappable, which matches the Bluetooth-only
        // check in afterInit.
        binding.rlReader.setRightIconVisibility(if (DeviceUtils.isUsingBluetoothReader()) View.VISIBLE else View.GONE)
        updateReaderSetting()
    }

    override fun onResume() {
        super.onResume()
        updateReaderSetting()
    }

    override fun afterInit() {
        binding.rlReader.setOnClickListener {
            if (DeviceUtils.isUsingBluetoothReader()) {
                RfidBluetoothDeviceActivity.start(this)
            }
        }
    }

    private fun updateReaderSetting() {
        if (!DeviceUtils.isUsingBluetoothReader()) {
            binding.rlReader.setSettingText(R.string.rfid_reader_builtin)
            return
        }
        // The name takes priority over the address. For example, an empty name with a stored
        // address shows the address, and both empty fall through to R.string.ununited. orEmpty
        // turns a null from getString into "" so the isNotEmpty checks hold.
        val deviceName = SpUtil.getDefaultPreferences()
            .getString("rfid_bluetooth_device_name", "").orEmpty()
        val deviceAddress = SpUtil.getDefaultPreferences()
            .getString("rfid_bluetooth_device_address", "").orEmpty()
        binding.rlReader.setSettingText(
            when {
                deviceName.isNotEmpty() -> deviceName
                deviceAddress.isNotEmpty() -> deviceAddress
                else -> getString(R.string.ununited)
            }
        )
    }

    companion object
}
