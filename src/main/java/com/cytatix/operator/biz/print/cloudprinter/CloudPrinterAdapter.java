/*
 * Binds CloudPrinter items to the item_of_cloud_printer row layout. It shows each printer's name
 * or serial, marks the row whose deviceId matches the chosen default printer, and reports clicks
 * on the delete, content and edit views to the item-child click listener.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CloudPrinter;

import java.util.List;

public class CloudPrinterAdapter extends BaseQuickAdapter<CloudPrinter, BaseViewHolder> {


    /**
     * Default printer used only for its deviceId; null marks no row.
     */
    private CloudPrinter cloudPrinter;

    public CloudPrinterAdapter(@Nullable List<CloudPrinter> data) {
        super(R.layout.item_of_cloud_printer, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CloudPrinter item) {

        String deviceNo = item.deviceNo;

        // With a name, the name is the title and the serial line carries deviceNo; without a name,
        // deviceNo becomes the title and the serial line is passed true in setGone.
        boolean hasPrinterName = !TextUtils.isEmpty(item.printerName);
        String printerName = hasPrinterName ? item.printerName : item.deviceNo;
        helper.setText(R.id.tv_printer_name, printerName)
                .setText(R.id.tv_printer_sn, deviceNo)
                .setGone(R.id.tv_printer_sn, hasPrinterName)
                .setGone(R.id.iv_selected, cloudPrinter != null && cloudPrinter.deviceId == item.deviceId)
                .addOnClickListener(R.id.tv_delete, R.id.cl_content, R.id.tv_edit);
    }


    public CloudPrinter getDefaultPrint() {
        return cloudPrinter;
    }

    public void setDefaultPrint(CloudPrinter cloudPrinter) {
        this.cloudPrinter = cloudPrinter;
    }
}
