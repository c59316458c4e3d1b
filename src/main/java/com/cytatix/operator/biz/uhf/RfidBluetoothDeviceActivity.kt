/*
 * An Android screen that lists the phone's bonded Bluetooth devices plus any found by a live scan,
 * and stores the one the user taps as the RFID reader in default preferences. onResume registers a
 * broadcast receiver and calls refreshDevices. refreshDevices checks permissions, then Bluetooth
 * state, then location before it starts discovery. Found devices arrive through the receiver and
 * pass through the same address-based dedup as bonded ones. Two flags stop the permission and
 * location dialogs from reappearing on every resume until the user rescans or the dialog flow
 * completes.
 */
package com.cytatix.operator.biz.uhf

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityRfidBluetoothDeviceBinding
import com.cytatix.operator.manager.PrintManager
import com.cytatix.operator.utils.PermissionDialogHelper
import com.cytatix.operator.utils.SpUtil
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import app.logger.AppLog

class RfidBluetoothDeviceActivity : BaseBindingActivity<ActivityRfidBluetoothDeviceBinding>() {

    /**
     * Shared helper that does the bonded-device lookup, the enable request and discovery start and
     * cancel for this screen.
     */
    private val bluetoothHelper = PrintManager.BluetoothHelper.getInstance()
    private lateinit var adapter: DeviceAdapter
    /**
     * Snapshot of bonded devices from the last refresh. The adapter checks it to mark rows as
     * paired, so it stays set even when Bluetooth is off.
     */
    private var pairedDevices: List<BluetoothDevice> = listOf()
    /**
     * Addresses already in the adapter. A device seen both as bonded and through ACTION_FOUND is
     * listed once.
     */
    private val seenAddresses = HashSet<String>()

    private var receiverRegistered = false
    /**
     * Set once the permission dialog has been shown, so repeated onResume calls don't stack
     * dialogs. It is cleared by the toolbar rescan, by a granted permission, or once permissions
     * are present.
     */
    private var permissionDialogShown = false
    private var locationDialogShown = false

    override fun createBinding(): ActivityRfidBluetoothDeviceBinding {
        return ActivityRfidBluetoothDeviceBinding.inflate(layoutInflater)
    }

    override fun afterInit() {
        // The rescan button clears both dialog flags, so a user who dismissed a dialog gets it
        // again on an explicit scan.
        binding.simpleTextActionBar.setRightOnClickListener {
            permissionDialogShown = false
            locationDialogShown = false
            refreshDevices()
            ToastUtil.showShortToast(R.string.rfid_reader_scanning)
        }
    }

    override fun initViews() {
        adapter = DeviceAdapter(this)
        binding.lvDevices.adapter = adapter
        binding.tvConnectedDevice.text = getSavedDeviceLabel()
        updateEmptyView()

        // Tapping a row saves that device and closes the screen.
        binding.lvDevices.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { device ->
                saveSelectedDevice(device)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver lives only between onResume and onPause, so scan results are handled only
        // while the screen is visible.
        registerBtReceiver()
        refreshDevices()
    }

    override fun onPause() {
        unregisterBtReceiver()
        // Discovery is cancelled on pause so a scan started here doesn't keep running in the
        // background.
        bluetoothHelper.cancelDiscovery()
        super.onPause()
    }

    private val btReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // If reading the device extra throws, the result is treated as null. addFoundDevice
            // then ignores it.
            val device: BluetoothDevice? = try {
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            } catch (_: Exception) {
                null
            }

            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> addFoundDevice(device)

                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The -1 default never equals STATE_ON, so a missing extra doesn't trigger a
                    // refresh.
                    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                    // This covers the case where refreshDevices earlier asked to enable Bluetooth.
                    // Once the adapter turns on, the list is rebuilt and discovery starts.
                    if (state == BluetoothAdapter.STATE_ON && hasBluetoothPermissions(this@RfidBluetoothDeviceActivity)) {
                        refreshDevices()
                    }
                }
            }
        }
    }

    private fun refreshDevices() {
        if (isFinishing || isActivityDestroyed()) return

        // Without permissions nothing is listed. The dialog is offered only if it hasn't been
        // shown since the last reset.
        if (!hasBluetoothPermissions(this)) {
            if (!permissionDialogShown) {
                showPermissionDialog()
            }
            return
        }
        permissionDialogShown = false

        // Both the adapter and the dedup set are cleared together. Clearing only one would either
        // hide devices or show duplicates.
        adapter.clear()
        seenAddresses.clear()

        pairedDevices = bluetoothHelper.getBondedDevices()
        // Bonded devices are added before the enable and location checks, so they appear even when
        // scanning can't start.
        pairedDevices.forEach { addDevice(it) }

        // Each early return still updates the empty view, because the bonded list alone may have
        // filled or emptied it.
        if (!bluetoothHelper.isEnabled()) {
            bluetoothHelper.requestEnable(this)
            updateEmptyView()
            return
        }

        if (!isLocationEnabled()) {
            showLocationDialog()
            updateEmptyView()
            return
        }

        bluetoothHelper.startDiscovery()
        updateEmptyView()
    }

    private fun addFoundDevice(device: BluetoothDevice?) {
        if (device == null) return
        addDevice(device)
    }

    private fun addDevice(device: BluetoothDevice) {
        val address = getDeviceAddress(device)
        // A null or empty address is skipped. HashSet.add returns false for an address already
        // present, which drops the duplicate.
        if (address.isNullOrEmpty() || !seenAddresses.add(address)) return
        adapter.add(device)
        updateEmptyView()
    }

    private fun saveSelectedDevice(device: BluetoothDevice) {
        // If the device name can't be read, an empty string is stored, and the label falls back to
        // the address.
        val name = getDeviceName(device).orEmpty()
        val address = getDeviceAddress(device)
        // With no readable address nothing is saved and the screen stays open.
        if (address.isNullOrEmpty()) {
            ToastUtil.showShortToast(R.string.rfid_reader_device_not_found)
            return
        }

        SpUtil.getDefaultPreferences().edit()
            .putString("rfid_bluetooth_device_address", address)
            .putString("rfid_bluetooth_device_name", name)
            .apply()
        binding.tvConnectedDevice.text = name.ifEmpty { address }

        // The screen closes right after saving, so the label update is only briefly visible.
        setResult(RESULT_OK)
        finish()
    }

    private fun getSavedDeviceLabel(): String {
        val name = SpUtil.getDefaultPreferences()
            .getString("rfid_bluetooth_device_name", "")
            .orEmpty()
        val address = SpUtil.getDefaultPreferences()
            .getString("rfid_bluetooth_device_address", "")
            .orEmpty()
        // The label prefers the name, then the address, then the "ununited" string. For example,
        // name "" and address "AA:BB" gives "AA:BB".
        return name.ifEmpty { address }.ifEmpty { getString(R.string.ununited) }
    }

    @SuppressLint("MissingPermission")
    private fun getDeviceName(device: BluetoothDevice): String? {
        return try {
            device.name
        } catch (_: SecurityException) {
            null
        }
    }

    @SuppressLint("MissingPermission")
    private fun getDeviceAddress(device: BluetoothDevice): String? {
        return try {
            device.address
        } catch (_: SecurityException) {
            null
        }
    }

    private fun showPermissionDialog() {
        // Does nothing if permissions were granted in the meantime.
        if (isFinishing || isActivityDestroyed() || hasBluetoothPermissions(this)) return
        permissionDialogShown = true
        ChooseDialog.builder(this)
            .setMessage(getString(R.string.rfid_request_bluetooth_permission))
            .setOnConfirmListener { _ ->
                val activity = this
                val permissionCallback = object : PermissionDialogHelper() {
                    // On grant, the flag is cleared and the list rebuilt right away, without
                    // waiting for the next resume.
                    override fun onPermissionGranted() {
                        permissionDialogShown = false
                        refreshDevices()
                    }

                    override fun onPermissionDenied() {
                    }
                }
                // On Android 12 and later the Bluetooth runtime permissions are requested along
                // with location. Older versions request only location, which matches what
                // hasBluetoothPermissions checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionCallback.requestPermissionsWithSettingsDialog(
                        activity,
                        R.string.rfid_request_bluetooth_permission,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } else {
                    permissionCallback.requestPermissionsWithSettingsDialog(
                        activity,
                        R.string.rfid_request_bluetooth_permission,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            }
            .show()
    }

    private fun hasBluetoothPermissions(activity: FragmentActivity): Boolean {
        // Every listed permission must be granted. A single denial makes refreshDevices stop
        // before listing anything.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun isLocationEnabled(): Boolean {
        // If no LocationManager is available, location is treated as on and discovery proceeds.
        val lm = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return true
        val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        AppLog.logInfoArgs("RfidBtDevice", "GPS是否打开: %s，网络定位是否打开: %s", gpsEnabled, networkEnabled)
        // Both GPS and network location must be on. If either is off, the location dialog is shown
        // instead of scanning.
        return gpsEnabled && networkEnabled
    }

    private fun showLocationDialog() {
        // Shown at most once until the settings screen returns or the user rescans.
        if (locationDialogShown) return
        locationDialogShown = true
        val activity = this
        ChooseDialog.builder(this)
            .setMessage(getString(R.string.print_enable_location_permission))
            .setOnConfirmListener { _ ->
                ActivityLauncher.forFragmentActivity(activity)
                    .launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) { _, _ ->
                        locationDialogShown = false
                        // After returning from location settings, the flag is cleared and the
                        // whole refresh runs again, including the location check.
                        refreshDevices()
                    }
            }
            .show()
    }

    private fun registerBtReceiver() {
        // Guards against double registration, since onResume can run many times.
        if (receiverRegistered) return
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On Android 13 and later an export flag must be given. Exported is used here so
                // system Bluetooth broadcasts reach the receiver.
                registerReceiver(btReceiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                registerReceiver(btReceiver, filter)
            }
            // The flag is set only after registering succeeds, so a failed register isn't later
            // unregistered.
            receiverRegistered = true
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    private fun unregisterBtReceiver() {
        if (!receiverRegistered) return
        // The flag is cleared before unregistering, so a throwing unregister isn't retried on the
        // next pause.
        receiverRegistered = false
        try {
            unregisterReceiver(btReceiver)
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }

    private fun updateEmptyView() {
        // The empty message shows only when the adapter holds no devices, whether bonded or found.
        val empty = adapter.count == 0
        binding.tvEmpty.setText(R.string.rfid_reader_empty)
        binding.tvEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun isActivityDestroyed(): Boolean {
        return isDestroyed
    }

    /**
     * The resource id is 0 because getView inflates its own row layout.
     */
    private inner class DeviceAdapter(context: Context) : ArrayAdapter<BluetoothDevice>(context, 0) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled row views are reused. That is why the state view is reset below on every
            // bind.
            val view = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.adapter_item_bt_device, parent, false)
            val device = getItem(position)
            val nameView = view.findViewById<TextView>(R.id.tv_device_name)
            val stateView = view.findViewById<TextView>(R.id.tv_state)
            val address = device?.let { getDeviceAddress(it) }
            val name = device?.let { getDeviceName(it) }
            // Shows the name, or the address if the name is empty or unreadable.
            nameView.text = name.orEmpty().ifEmpty { address.orEmpty() }

            // Hidden by default so a recycled row from a paired device doesn't keep its "paired"
            // label.
            stateView.visibility = View.GONE
            if (address != null) {
                // A row is marked paired when its address matches any bonded device from the last
                // refresh.
                val isPaired = pairedDevices.any { getDeviceAddress(it) == address }
                if (isPaired) {
                    stateView.setText(R.string.paired_device)
                    stateView.visibility = View.VISIBLE
                }
            }
            return view
        }
    }

    companion object {
        /**
         * Opens the screen with startActivity, so the RESULT_OK set on selection isn't delivered
         * to this caller.
         */
        fun start(activity: FragmentActivity) {
            val intent = Intent(activity, RfidBluetoothDeviceActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
