/*
 * Shows the network printers that a PrintManager search finds, lets the user pick one, and stores
 * that choice in a slot chosen by intent extras. initViews reads the manager and the extras, and
 * initListeners depends on those values to bind the views, show the stored printer and attach the
 * adapter. loadData starts a search when the stored printer type is 2. Search results come back
 * through printerCallback into showPrinters, which refills the adapter. A failed search opens a
 * retry dialog, and cancelling the loading dialog stops the search and shows a placeholder row.
 */
package com.cytatix.operator.biz.print.printersetting;

import app.callback.Callback;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.widget.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

public class WifiPrinterFragment extends LazyFragment {
    ListView listView;
    TextView connectedDeviceView;

    private PrinterAdapter adapter;
    private PrintManager printerManager;
    private Printer selectedPrinter;
    private boolean isTempMode;

    //打印机类型
    private int printerType;

    /**
     * Set in onDestroy and checked by both search callbacks, so a result that arrives after the
     * fragment is gone never touches its views; volatile makes the write visible if the callback
     * runs on another thread.
     */
    private volatile boolean destroyed = false;

    // 是否进入后进行自动搜索
    private boolean autoScanEnabled = true;

    /**
     * Outside temp mode the stored printer type is read, and in temp mode the current one. If
     * either is 2, or the deliver-local type is 2, a full search starts. For example, a stored
     * type of 1 with a deliver-local type of 2 still scans.
     */
    @Override
    protected void loadData() {
        //根据打印机类型，开启wifi打印机搜索服务
        if ((!isTempMode ? printerManager.loadPrinterType() : printerManager.getPrinterType()) == 2) {
            startScan(true);
        } else if (printerManager.loadDeliverLocalPrintType() == 2) {
            startScan(true);
        }
    }

    /**
     * 未在加载时扫描打印机，并关闭自动搜索
     */
    public void scanIfNeeded() {
        // Scans only when no loading dialog is showing, so a search already running is not started
        // twice. The flag is cleared in both cases, so isAutoScanEnabled reports false from then
        // on.
        if (!isLoadingShowing()) {
            startScan(true);
        }
        autoScanEnabled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Stops any search still running, so it cannot deliver results to this destroyed fragment.
        printerManager.cancelSearch();
    }

    @Override
    protected void initViews() {
        printerManager = createPrinterManager();
        // Both extras fall back to defaults when absent: false for temp mode and 0 for the printer
        // type, which selects the default-printer slot.
        isTempMode = requireActivity().getIntent().getBooleanExtra("isTemp", false);
        printerType = requireActivity().getIntent().getIntExtra("setting_printer_type", 0);
    }

    @Override
    public void initListeners() {
        listView = rootView.findViewById(R.id.lv_printers);
        connectedDeviceView = rootView.findViewById(R.id.tv_connected_device);

        // Type 0 loads the default or the current type-2 printer, depending on temp mode, and type
        // 2 loads the deliver-local one. Any other value, such as 1, leaves selectedPrinter null,
        // so the label stays blank.
        switch (printerType) {
            case 0:
                selectedPrinter = !isTempMode ? printerManager.loadDefaultPrinterByType(2) : printerManager.loadCurrentPrinterByType(2);
                break;
            case 2:
                selectedPrinter = printerManager.loadDeliverLocalPrinterByType(2);
                break;
        }

        if (selectedPrinter == null) {
            connectedDeviceView.setText("");
        } else {
            connectedDeviceView.setText(selectedPrinter.addr + ":" + selectedPrinter.port);
        }

        adapter = new PrinterAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onPrinterClick);
    }

    private void onPrinterClick(AdapterView parent, View view, int position, long id) {
        // The tapped row becomes the selection before the checks run. Tapping the placeholder row
        // therefore leaves an entry with an empty address selected, which gets no checkmark and
        // changes neither storage nor the label.
        Printer printer = adapter.getItem(position);
        selectedPrinter = printer;
        if (selectedPrinter == null) {
            return;
        }
        if (TextUtils.isEmpty(selectedPrinter.addr)) {
            return;
        }
        switch (printerType) {
            case 0:
                if (!isTempMode) {
                    printerManager.saveDefaultPrinter(selectedPrinter);
                } else {
                    printerManager.setLocalPrinter(selectedPrinter);
                }
                break;
            // Type 1 does not accept network printers. The selection is dropped and a toast is
            // shown, so nothing is saved and the label keeps its old text.
            case 1:
                selectedPrinter = null;
                showToastRes(R.string.label_printer_cant_support_wifi);
                return;
            case 2:
                printerManager.saveDeliverLocalPrinter(selectedPrinter);
                break;
            default:
                break;

        }
        connectedDeviceView.setText(selectedPrinter.addr + ":" + selectedPrinter.port);
        // Redraws every row so the checkmark moves to the newly selected address and port.
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示附近找到的打印机
     */
    private void showPrinters(List<Printer> printers) {
        // A null list leaves the rows as they are. An empty list becomes a single Printer("")
        // placeholder, which getView renders as the "no network printer found" text.
        if (printers != null) {
            adapter.clear();
            if (printers.isEmpty()) {
                adapter.add(new Printer(""));
            } else {
                adapter.addAll(printers);
            }
        }
        hideKeyboard();
    }

    /**
     * 扫描附近打印机
     */
    private void startScan(boolean rescan) {
        // The dialog can be cancelled, and cancelling runs cancelListener, which stops the search.
        showLoadingDialog(getString(R.string.scan_nearby_device), true, cancelListener);

        // loadData and scanIfNeeded pass true here, and the retry button of the error dialog
        // passes false.
        printerManager.searchPrinters(rescan, printerCallback);
    }

    /**
     * 扫描到的打印处理结果回调
     */
    private final Callback<List<Printer>> printerCallback = new Callback<List<Printer>>() {
        @Override
        public void onSuccess(List<Printer> printers) {
            if (destroyed) return;

            showPrinters(printers);
        }

        @Override
        public void onError(Throwable throwable) {
            if (destroyed) return;

            showScanError();
        }
    };

    /**
     * 显示扫描错误处理
     */
    private void showScanError() {
        hideKeyboard();
        // Replaces the list with the placeholder row before the error dialog appears, so stale
        // results are not left behind.
        showPrinters(new ArrayList<>());
        TwoButtonDialog buttonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.scan_printer_error))
                .setMessage(getString(R.string.scan_printer_error1))
                .build(getActivity());
        buttonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onNegativeClick(View view) {

            }

            @Override
            public void onPositiveClick(View view) {
                // 重新扫描
                startScan(false);
            }
        });
        buttonDialog.show();
    }

    /**
     * Runs when the loading dialog is cancelled. It stops the search and shows the placeholder
     * row, so the list is not left empty.
     */
    private final DialogInterface.OnCancelListener cancelListener = dialog -> {
        printerManager.cancelSearch();
        showPrinters(new ArrayList<>());
    };

    public PrintManager createPrinterManager() {
        // Both branches of the condition return the shop manager's cash manager, so the result
        // does not depend on AppConfig.
        return AppConfig.isInitialized() ? DIProvider.getShopManager().getCashManager() : DIProvider.getShopManager().getCashManager();
    }

    public boolean isAutoScanEnabled() {
        return autoScanEnabled;
    }

    private class PrinterAdapter extends ArrayAdapter<Printer> {

        public PrinterAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Printer printer = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_wifi_device, parent, false);
            }
            ImageView ivSelected = convertView.findViewById(R.id.iv_selected);
            TextView tvAddress = convertView.findViewById(R.id.tv_ip_addr);
            tvAddress.setText(TextUtils.isEmpty(printer.addr) ? getString(R.string.no_find_network_printer) : printer.addr + ":" + printer.port);

            // A row shows the checkmark only when a selection exists, the row has a non-empty
            // address, and both address and port match. The placeholder row is therefore never
            // marked.
            if (selectedPrinter != null && !TextUtils.isEmpty(printer.addr) && TextUtils.equals(printer.addr, selectedPrinter.addr) && printer.port == selectedPrinter.port) {
                ivSelected.setVisibility(View.VISIBLE);
            } else {
                ivSelected.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_printer;
    }

}
