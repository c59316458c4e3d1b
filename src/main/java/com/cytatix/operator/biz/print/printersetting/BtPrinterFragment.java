/*
 * Lists bonded and nearby Bluetooth devices, handles pairing, and saves the chosen device in one
 * of three ways. printerType is read from the host activity's intent and chooses a receipt
 * printer, a label printer or a delivery printer config. bluetoothListener is registered in
 * onViewCreated and unregistered in onDestroyView; it feeds the adapter and updates pendingDevice
 * and pairedDevices, which getView reads to label rows. Scanning is gated by runtime permissions:
 * loadData, refreshDevices and checkPermissionsAndScan each recompute permissionGranted. When
 * permissions are missing, a dialog requests them through PermissionCallback, and a grant leads
 * back to refreshDevices. initListeners relies on printerType having been set in initViews.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.R;
import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;

import java.util.List;

import app.config.AppConfig;
import app.logger.AppLog;
import device.DeviceNameChecker;
import printer.PrinterAddressHelper;

/**
 * 蓝牙打印设置界面
 */
public class BtPrinterFragment extends LazyFragment {
    /**
     * A shared helper instance; this fragment brackets its listener registration with the view
     * lifetime.
     */
    private final PrintManager.BluetoothHelper bluetoothManager = PrintManager.BluetoothHelper.getInstance();

    private BluetoothDeviceAdapter adapter;

    /**
     * Taken from the intent's "isTemp" extra. When true, savePrinter and initListeners use the
     * current or active printer instead of the default.
     */
    private boolean isTemp;
    /**
     * 0 selects savePrinter, 1 selects bindLabelPrinter and 2 selects savePrinterConfig. Any other
     * value makes a selection do nothing and leaves the connected text as laid out.
     */
    private int printerType;
    /**
     * A snapshot of the bonded devices, refreshed in loadData and on BOND_BONDED. It stays null
     * before the first load, and then no row shows the paired label.
     */
    private List<BluetoothDevice> pairedDevices;
    ListView listView;
    TextView connectedDeviceText;

    private boolean permissionGranted;

    /**
     * The device whose bonding is in progress; getView marks its row as pairing. It is cleared
     * when bonding ends in either BOND_NONE or BOND_BONDED.
     */
    private BluetoothDevice pendingDevice;

    PrintManager.BluetoothListener bluetoothListener = new PrintManager.SimpleBluetoothListener() {
        @Override
        public void onStateChanged(boolean bluetoothOn) {
            // Only a switch to on matters here; when loadData called requestEnable, this is where
            // discovery finally starts.
            if (!bluetoothOn) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            permissionGranted = hasBluetoothPermissions(activity);
            if (permissionGranted) {
                bluetoothManager.startDiscovery();
            } else if (isVisible()) {
                checkPermissionsAndScan(activity);
            }
        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {
            if (adapter == null) {
                return;
            }
            String name = getDeviceName(device);
            // Devices with a null or empty name are not listed, including those whose name read
            // threw a SecurityException.
            if (!TextUtils.isEmpty(name)) {
                adapter.add(device);
            }
        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {
            if (adapter == null) {
                return;
            }
            switch (getBondState(device)) {
                case BluetoothDevice.BOND_NONE: {
                    pendingDevice = null;
                    adapter.notifyDataSetChanged();
                    break;
                }
                case BluetoothDevice.BOND_BONDING: {
                    pendingDevice = device;
                    adapter.notifyDataSetChanged();
                    break;
                }
                // The bonded list is reloaded so the row shows as paired. The device is then
                // selected automatically, so pairing from a tap finishes the selection without a
                // second tap.
                case BluetoothDevice.BOND_BONDED: {
                    pendingDevice = null;
                    pairedDevices = bluetoothManager.getBondedDevices();
                    adapter.notifyDataSetChanged();
                    onDeviceSelected(device);
                    break;
                }
            }
        }

        @Override
        public void onDiscoveryStarted() {
            showToastMessage(getString(R.string.scan_nearby_device));
        }
    };

    private void checkLocationService() {
        // Below API 23 there is no location-service check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetOpen = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        AppLog.logInfoArgs("kpdev-PrintManager", "GPS是否打开: %s", isGPSOpen);
        AppLog.logInfoArgs("kpdev-PrintManager", "网络定位是否打开: %s", isNetOpen);
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Both providers must be on to skip the prompt. For example, GPS on and network off still
        // shows the dialog.
        if (!isGPSOpen || !isNetOpen) {
            ChooseDialog.builder(requireContext())
                    .setMessage(getString(R.string.print_enable_location_permission))
                    .setLeftListener(dialog -> openLocationSettings(locationIntent, dialog))
                    .show();
        }
    }

    private void onDeviceClicked(AdapterView parent, View view, int position, long id) {
        BluetoothDevice device = adapter.getItem(position);
        if (device == null) {
            return;
        }
        int bondState = getBondState(device);
        // A tap on an unbonded device only starts bonding, and selection follows in
        // onBondStateChanged. A tap on a device in BOND_BONDING is ignored.
        if (bondState == BluetoothDevice.BOND_NONE) {
            bluetoothManager.createBond(device);
        } else if (bondState == BluetoothDevice.BOND_BONDED) {
            onDeviceSelected(device);
        }
    }

    private void requestBluetoothPermissions(FragmentActivity activity, Dialog dialog) {
        PermissionDialogHelper helper = new PermissionCallback(this);
        // The permission list for each API level must match hasBluetoothPermissions. Otherwise a
        // grant here would never satisfy that check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            helper.requestPermissionsWithSettingsDialog(activity, R.string.request_bluetooth_permission,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            helper.requestPermissionsWithSettingsDialog(activity, R.string.request_bluetooth_permission,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * 保存打印机连接信息
     */
    private void savePrinterConfig(BluetoothDevice device) {
        // A null name, for example without permission, stops the save; an empty name still goes
        // through.
        String name = getDeviceName(device);
        //有权限的时候才能取到name
        if (name == null) {
            return;
        }
        connectedDeviceText.setText(name);
        boolean isKPPos = name.contains("kuaipi");
        // Unlike savePrinter, the third argument is fixed at 1 rather than carried over from an
        // earlier printer. The last argument is 4 when the name contains the tested substring,
        // otherwise 2.
        Printer printer = new Printer(1, name, 1, device.getAddress(), 0, isKPPos ? 4 : 2);
        getPrinterManager().saveDeliverLocalPrinter(printer);
    }

    private void bindLabelPrinter(BluetoothDevice device) {
        String name = getDeviceName(device);
        // Only names that DeviceNameChecker accepts are bound. Any other device just shows a
        // toast, and nothing is saved.
        if (DeviceNameChecker.isLabelPrinter(name)) {
            connectedDeviceText.setText(name);
            PrinterAddress address = new PrinterAddress(name, device.getAddress(), PrinterAddress.AddressType.SPP);
            PrinterAddressHelper.saveAddress(getActivity(), address);
            Intent intent = new Intent(getActivity(), LabelPrintService.class);
            Bundle extras = new Bundle();
            // The address is saved before LabelPrintService starts, and the service receives
            // handle_type 0 in its extras.
            extras.putInt("handle_type", 0);
            intent.putExtras(extras);
            getActivity().startService(intent);
        } else {
            showToastRes(R.string.bluetooth_device_error);
        }
    }

    private void savePrinter(BluetoothDevice device) {
        String name = getDeviceName(device);
        if (name == null) {
            return;
        }
        connectedDeviceText.setText(name);
        PrintManager printer = getPrinterManager();

        boolean isKPPos = name.contains("kuaipi");
        int mode;
        // The mode is carried over only when the earlier printer's type is 1. For example, an old
        // printer of type 1 with mode 2 gives the new printer mode 2, while an old type 2 or no
        // printer gives mode 0.
        Printer oldDefaultPrinter = isTemp ? printer.getActivePrinter() : printer.loadDefaultPrinter();
        if (oldDefaultPrinter != null && oldDefaultPrinter.type == 1) {
            mode = oldDefaultPrinter.mode;
        } else {
            mode = 0;
        }
        Printer newDefaultPrinter = new Printer(1, name, mode, device.getAddress(), 0, isKPPos ? 4 : 2);
        // A temporary selection goes through setLocalPrinter, and this call leaves the default
        // printer untouched.
        if (isTemp) {
            printer.setLocalPrinter(newDefaultPrinter);
        } else {
            printer.saveDefaultPrinter(newDefaultPrinter);
        }
    }

    private void onDeviceSelected(BluetoothDevice device) {
        switch (printerType) {
            case 0:
                savePrinter(device);
                break;
            case 1:
                bindLabelPrinter(device);
                break;
            case 2:
                savePrinterConfig(device);
                break;
        }
    }

    private void showBluetoothPermissionDialog(final FragmentActivity activity) {
        ChooseDialog.builder(requireContext())
                .setMessage(getString(R.string.print_enable_bluetooth_permission))
                .setLeftListener(dialog -> requestBluetoothPermissions(activity, dialog))
                .show();
    }

    @Override
    protected void loadData() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without permissions this returns silently and loads nothing; prompting is left to
        // checkPermissionsAndScan.
        permissionGranted = hasBluetoothPermissions(activity);
        if (!permissionGranted) {
            return;
        }
        // Bonded devices are captured before discovery so that rows can be flagged as paired as
        // devices are found.
        pairedDevices = bluetoothManager.getBondedDevices();
        if (bluetoothManager.isEnabled()) {
            bluetoothManager.startDiscovery();
        } else {
            // With Bluetooth off, discovery waits until onStateChanged reports it on.
            bluetoothManager.requestEnable(activity);
        }
    }

    public void refreshDevices() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        permissionGranted = hasBluetoothPermissions(activity);
        if (permissionGranted) {
            // The old scan is cancelled before the list is cleared, so its results don't refill
            // the list. The adapter must already exist, which means initListeners must have run.
            bluetoothManager.cancelDiscovery();
            adapter.clear();
            bluetoothManager.startDiscovery();
            // After the rescan starts, the user is also prompted if location services are off.
            checkLocationService();
        } else {
            checkPermissionsAndScan(activity);
        }
    }

    /**
     * Returns true only when every permission in the list for the running API level is granted.
     */
    public boolean hasBluetoothPermissions(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This mirrors the registration in onViewCreated, so no listener callbacks arrive after
        // the view is gone.
        bluetoothManager.unregister(getActivity());
        bluetoothManager.cancelDiscovery();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is registered per view, paired with the unregister in onDestroyView.
        bluetoothManager.register(getActivity(), bluetoothListener);
    }

    public void checkPermissionsAndScan(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With permissions granted, this only checks location services and starts no scan itself.
        permissionGranted = hasBluetoothPermissions(activity);
        if (permissionGranted) {
            checkLocationService();
        } else {
            showBluetoothPermissionDialog(activity);
        }
    }

    @Override
    protected void initViews() {
        // Both values come from the host activity's intent, not from fragment arguments.
        isTemp = requireActivity().getIntent().getBooleanExtra("isTemp", false);
        printerType = requireActivity().getIntent().getIntExtra("setting_printer_type", 0);
    }

    @Override
    public void initListeners() {
        listView = rootView.findViewById(R.id.lv_printers);
        connectedDeviceText = rootView.findViewById(R.id.tv_connected_device);
        // Case 0 shows the current or default printer of type 1 depending on isTemp. Case 1 shows
        // the saved label-printer address, and case 2 shows the default of type 1.
        switch (printerType) {
            case 0:
                PrintManager printer = getPrinterManager();
                Printer defaultPrinterInfo = isTemp ? printer.loadCurrentPrinterByType(1) : printer.loadDefaultPrinterByType(1);
                if (defaultPrinterInfo == null) {
                    connectedDeviceText.setText(R.string.ununited);
                } else {
                    connectedDeviceText.setText(defaultPrinterInfo.name);
                }
                break;
            case 1:
                PrinterAddress address = PrinterAddressHelper.loadAddress(getActivity());
                if (address == null) {
                    connectedDeviceText.setText(R.string.ununited);
                } else {
                    connectedDeviceText.setText(address.shownName);
                }
                break;
            case 2:
                Printer info = getPrinterManager().loadDefaultPrinterByType(1);
                if (info == null) {
                    connectedDeviceText.setText(R.string.ununited);
                } else {
                    connectedDeviceText.setText(info.name);
                }
                break;
        }

        // The adapter is created here. Listener callbacks that arrive earlier see null and return
        // at their checks.
        adapter = new BluetoothDeviceAdapter(this.getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onDeviceClicked(parent, view, position, id));
    }

    /**
     * A SecurityException, for example from missing permissions, is reported as BOND_NONE.
     */
    private int getBondState(BluetoothDevice device) {
        try {
            return device.getBondState();
        } catch (SecurityException e) {
            return BluetoothDevice.BOND_NONE;
        }
    }

    /**
     * Returns null when the name can't be read, and callers treat that as no name.
     */
    private String getDeviceName(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * 蓝牙设备列表适配器。
     */
    class BluetoothDeviceAdapter extends ArrayAdapter<BluetoothDevice> {

        public BluetoothDeviceAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_bt_device, parent, false);
            }
            TextView name = convertView.findViewById(R.id.tv_device_name);
            TextView state = convertView.findViewById(R.id.tv_state);
            String deviceName = getDeviceName(item);
            // Unnamed devices are shown by their address.
            name.setText(TextUtils.isEmpty(deviceName) ? item.getAddress() : deviceName);
            state.setVisibility(View.GONE);
            // The pending check runs after the paired check, so a device that is both shows the
            // pairing label.
            if (pairedDevices != null) {
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    if (item.getAddress().equals(pairedDevice.getAddress())) {
                        state.setText(getString(R.string.paired_device));
                        state.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (pendingDevice != null && item.getAddress().equals(pendingDevice.getAddress())) {
                state.setText(R.string.pairing_device);
                state.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Holds the fragment explicitly and sets its flag through that reference.
     */
    class PermissionCallback extends PermissionDialogHelper {
         final BtPrinterFragment fragment;

        PermissionCallback(BtPrinterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPermissionGranted() {
            // refreshDevices recomputes the flag from the real permission state right after this.
            fragment.permissionGranted = true;
            fragment.refreshDevices();
        }

        @Override
        public void onPermissionDenied() {
        }
    }

    private void onLocationResult(int resultCode, Intent data) {
        refreshDevices();
    }

    private void openLocationSettings(Intent locationIntent, Dialog dialog) {
        // onLocationResult ignores the result code, so a rescan follows however settings was left.
        ActivityLauncher.forFragment(this).launch(locationIntent, this::onLocationResult);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bt_printer;
    }

    public PrintManager getPrinterManager() {
        // The choice is made on every call, so it follows AppConfig.isInitialized at that moment.
        return !AppConfig.isInitialized() ? DIProvider.getShopManager().getCashManager() : DIProvider.getOfflineManager().getSyncComponent();
    }

    public void setPermissionFlag(boolean permissionFlag) {
        this.permissionGranted = permissionFlag;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
