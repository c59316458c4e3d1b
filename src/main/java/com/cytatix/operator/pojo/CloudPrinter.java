/*
 * Describes one bound cloud printer and lets selection lists show and toggle it through
 * SelectableItem. The selection state lives in isSelect. The display title is the custom name,
 * falling back to the device number.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import selection.SelectableItem;

public class CloudPrinter implements SelectableItem {
    public long bindCorpId;
    public String bindCorpName;
    public int bindStatus;
    public long bindTime;
    public String checkCode;
    public long concentration;
    public int cutPage;
    public long deviceId;
    public String deviceName;
    public String deviceNo;
    public int deviceType;
    public boolean isSelect;//是否选中，默认为false
    public int rotate;
    public int status;  //0:离线 1:在线 2:缺纸 3:打印中
    public long lastPrintTime;

    public String printerName;  //打印机自定义名称
    public int useStatus;       //启用状态（0 未启用 1启用）

    public int systemType;

    public int sysStatus;
    public long createTime;
    public long modifyTime;

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean isSelected) {
        isSelect = isSelected;
    }

    @Override
    public String getTitle() {
        // Falls back to deviceNo when printerName is null or empty.
        return !TextUtils.isEmpty(printerName) ? printerName : deviceNo;
    }

    /**
     * Does nothing, because the title is derived from printerName and deviceNo; rename by setting
     * printerName directly.
     */
    @Override
    public void setTitle(String title) {

    }

    /**
     * Device type codes 0 to 4 and 6, declared out of numeric order; 5 is not used here.
     */
    public interface PrinterType {

        int YM = 0;
        int DS = 1;
        int FE = 2;
        int WSYL = 4;
        int XY = 3;
        int DE_SHI_YUN = 6;
    }
}
