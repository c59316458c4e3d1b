/*
 * Static helpers that drive label printing for a single product. The flow checks the printer and
 * sends batch-flagged products to the batch screen. It then asks for a copy count and unit, and
 * asks for a warehouse when the current template has an element flagged isSelectStock. Finally it
 * reports product, count, unit index and warehouse id to a PrintListener. Control runs
 * showUnitDialogAndPrint, UnitChooseDialog, printWithCount, chooseWarehouseAndPrint and then
 * notifyPrint, with the unit picker as a side branch. The chosen unit is kept in the static
 * selectedUnitIndex shared by all these calls, so a second flow started before the first finishes
 * overwrites it.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BottomListDialog;

import java.util.ArrayList;
import java.util.List;

import app.logger.AppLog;
import selection.SelectableItem;

public class LabelPrintHelper {

    /**
     * Reset to 0 and then set to the product's default unit at the start of each flow. The unit
     * picker changes it, and notifyPrint reads it.
     */
    private static int selectedUnitIndex;

    /**
     * 判断元素是否是：取过
     */
    private static boolean hasSelectStockFlag(JsonElement element) {
        // Accepts extra either as a JSON object or as a string holding JSON. Null, JSON null,
        // empty strings, other primitives, arrays and unparsable text all count as no flag.
        if (element == null || element.isJsonNull()) {
            return false;
        }

        JsonObject currentObject = null;
        if (element.isJsonObject()) {
            currentObject = element.getAsJsonObject();
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String value = element.getAsString();
            if (TextUtils.isEmpty(value)) {
                return false;
            }

            try {
                currentObject = JsonHelper.getInstance().getGson()
                        .fromJson(value, JsonObject.class);
            } catch (Exception e) {
                // 解析失败视为无标记
            }
        }

        if (currentObject == null) {
            return false;
        }
        // The flag counts only when isSelectStock reads as "1". For example, "1" and the number 1
        // both pass, because getAsString renders 1 as "1", while true or "0" do not.
        JsonElement extraElement = currentObject.get("isSelectStock");
        if (extraElement != null
                && !extraElement.isJsonNull()
                && TextUtils.equals("1", extraElement.getAsString())) {
            return true;
        }
        return false;
    }

    /**
     * 快捷获取打印模板
     * @return 打印模板
     */
    public static LabelPrintTemplate getPrintTemplate() {
        // Returns null when the registry or the print manager is missing. Otherwise setting type 0
        // picks the cloud template and any other type picks the local one.
        ManagerRegistry dataManager = DIProvider.getShopManager();
        if (dataManager == null) {
            return null;
        }
        PrintManager printManager = dataManager.getCashManager();
        if (printManager == null) {
            return null;
        }

        if ( printManager.loadLabelSettingType() == 0) {
            return printManager.loadLabelCloudTemplate();
        } else {
            return printManager.loadLabelLocalTemplate();
        }
    }

    /**
     * 解析当前模板设置，看是否有“取过”元素
     * @param template 打印模板
     * @return 是否有“取过”对象
     */
    public static boolean hasSelectStockElement(LabelPrintTemplate template) {
        // Only custom templates with content are scanned. The content is read as panels, then the
        // first panel, then printElements, and the first element whose extra carries the flag
        // gives true. Any parse or type error along the way is logged and treated as false.
        if (template == null
                || !template.customType
                || TextUtils.isEmpty(template.content)) {
            return false;
        }

        try {
            JsonObject parsedObject = JsonHelper.getInstance().getGson().fromJson(
                    template.content, JsonObject.class);
            if (parsedObject == null) {
                return false;
            }

            JsonArray panelsArray = parsedObject.getAsJsonArray("panels");
            if (panelsArray == null || panelsArray.isEmpty()) {
                return false;
            }

            JsonElement panelElement = panelsArray.get(0);
            if (panelElement == null
                    || (!panelElement.isJsonObject())) {
                return false;
            }

            JsonObject panelObject = panelElement.getAsJsonObject();
            JsonArray printElementsArray = panelObject.getAsJsonArray("printElements");
            if (printElementsArray == null) {
                return false;
            }

            for (JsonElement element : printElementsArray) {
                if (element != null
                        && element.isJsonObject()
                        && hasSelectStockFlag(element.getAsJsonObject().get("extra"))) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return false;
    }

    /**
     * 选择仓库然后打印
     * @param context context
     * @param template 打印模板
     * @param callback 回调
     */
    public static void chooseWarehouseAndPrint(
            Context context,
            LabelPrintTemplate template,
            WarehouseCallback callback
    ) {
        // Without a callback nothing happens; every other early exit reports warehouse 0.
        if (callback == null) {
            return;
        }

        if (context == null || !hasSelectStockElement(template)) {
            callback.onWarehouseSelected(0);
            return;
        }

        ManagerRegistry dataManager = DIProvider.getShopManager();
        CorporationManager corpDataManager = dataManager == null ? null
                : dataManager.getSaleManager();

        // The warehouse is asked for only when branch mode is enabled, in addition to the template
        // flag checked above.
        if (corpDataManager == null || !corpDataManager.isBranchEnabled()) {
            callback.onWarehouseSelected(0);
            return;
        }

        List<Warehouse> warehouses = corpDataManager.getCorpWarehouses();
        // The last warehouse id used for label printing is read from current-user storage,
        // defaulting to "0". A matching warehouse is marked selected, and with no match the first
        // one is preselected. For example, a stored 12 with warehouses 5 and 12 marks 12, while a
        // stored 0 marks 5.
        long warehouseId = NumberUtils.parseLong(DataManager.getInstance().loadCurrentUserString("local.warehouse.label_print", false, "0"));
        boolean hasSelected = false;
        for (Warehouse warehouse : warehouses) {
            boolean isSelected = (warehouse.warehouseId == warehouseId);
            if (isSelected) {
                hasSelected = true;
            }
            warehouse.setSelected(isSelected);
        }

        if (!hasSelected && !warehouses.isEmpty()) {
            warehouses.get(0).setSelected(true);
        }

        BottomListDialog dialog = new BottomListDialog<>(context,
                warehouses,
                context.getString(R.string.choose_warehouse),
                R.style.BottomDialog);
        // The pick is saved back under the same key before the callback runs, so it becomes the
        // next preselection. A null item saves and reports 0.
        dialog.setOnItemSelectListener((position, warehouse) -> {
            long warehouseIdValue = warehouse == null ? 0
                    : ((Warehouse) warehouse).warehouseId;
            DataManager.getInstance().saveString("local.warehouse.label_print", String.valueOf(warehouseIdValue), false);
            callback.onWarehouseSelected(warehouseIdValue);
        });
        dialog.show();
    }

    /**
     * 点击打印
     *
     * @param context 上下文
     * @param product 商品
     */
    public static void showUnitDialogAndPrint(Context context, Product product, PrintListener listener) {
        // Reset before the null check, so even an early return leaves the index at 0.
        selectedUnitIndex = 0;
        if (product == null) {
            return;
        }

        // A true result means printing cannot go ahead, and the settings dialog has already been
        // shown.
        if (LabelPrintDataCache.getInstance().checkPrinterReady(context)) {
            return;
        }

        // Products with bit 4L of productStatus set go to BatchPrintLabelActivity with their id,
        // skipping the count dialog.
        if ((product.productStatus & 4L) != 0) {
            context.startActivity(new Intent(context, BatchPrintLabelActivity.class)
                    .putExtra("product_id", product.productId));
            return;
        }

        selectedUnitIndex = product.productDefaultUnitIndex;

        // With no unit list, or only one unit, the unit row is hidden. A null list also passes an
        // empty title, which hides the unit text.
        boolean groupHidden = product.unitList == null || product.unitList.size() <= 1;
        UnitChooseDialog.createBuilder(context)
                .setUnit(product.unitList == null ? "" : product.unitList.get(selectedUnitIndex).getTitle())
                .setOnUnitSelectListener((dialog, num) -> printWithCount(context, listener, product, dialog, num))
                .setOnExpandListener(dialog -> onUnitDialogConfirm(context, product, dialog))
                .setGroupHidden(groupHidden)
                .setCancelable(false)
                .show();
    }

    /**
     * By this point num has already passed the checks in printWithCount. The unit index is
     * whatever the flow left in selectedUnitIndex.
     */
    private static void notifyPrint(PrintListener listener, Product product, String num, long warehouseId) {
        if (listener != null) {
            listener.onPrint(product, Integer.parseInt(num), selectedUnitIndex, warehouseId);
        }
    }

    /**
     * The picked item is not used; only its position becomes the new unit index.
     */
    private static void onUnitPicked(UnitChooseDialog dialog, Product product, int index, SelectableItem item) {
        applyUnitSelection(dialog, product, index);
    }

    private static void onUnitDialogConfirm(Context context, Product product, Dialog dialog) {
        showUnitPicker(context, (UnitChooseDialog) dialog, product);
    }


    private static void applyUnitSelection(UnitChooseDialog dialog, Product product, int index) {
        selectedUnitIndex = index;
        dialog.setUnit(product.unitList.get(selectedUnitIndex).getTitle());
    }


    /**
     * The current unit is marked selected in the list that is shown. A pick then goes through
     * onUnitPicked, which updates only selectedUnitIndex and the dialog's unit title.
     */
    private static void showUnitPicker(Context context, UnitChooseDialog dialog, Product product) {
        List unitList = new ArrayList<>(SerializeUtils.deepCopy(product.unitList));
        ((SelectableItem) unitList.get(selectedUnitIndex)).setSelected(true);
        BottomListDialog pickerDialog = new BottomListDialog<>(context, unitList, context.getString(R.string.config_label_print_unit_title), R.style.BottomDialog);
        pickerDialog.setOnItemSelectListener((position, item) -> onUnitPicked(dialog, product, position, (SelectableItem) item));
        pickerDialog.show();
    }

    private static void printWithCount(Context context, PrintListener listener, Product product, Dialog dialog, String num) {
        int maxCount = LabelPrintDataCache.getInstance().getMaxPrintCount();
        // The count must be non-empty, non-zero and at most getMaxPrintCount. With a limit of 100,
        // "150" or "0" shows the hint and keeps the dialog open, while "20" continues.
        if (TextUtils.isEmpty(num) || Integer.parseInt(num) == 0 || Integer.parseInt(num) > maxCount) {
            ToastUtils.showShortToastText(context.getString(R.string.print_num_hint_format, maxCount));
            return;
        }

        // Without common permission 2L, the dialog closes with a toast. Only counts that passed
        // the limit check reach this step.
        if (!PermissionUtils.hasCommonPermission(2L)) {
            ToastUtils.showShortToastText(context.getString(R.string.no_print_setting_authority));
            dialog.dismiss();
            return;
        }
        dialog.dismiss();

        // The template is read at confirm time from the current setting type, and it decides
        // whether a warehouse is asked for.
        LabelPrintTemplate template = getPrintTemplate();

        chooseWarehouseAndPrint(context, template, warehouseId -> notifyPrint(listener, product, num, warehouseId));
    }

    public interface WarehouseCallback {
        /**
         * Receives 0 whenever no warehouse choice was needed or made.
         */
        void onWarehouseSelected(long warehouseId);
    }

    public interface PrintListener {
        void onPrint(Product product, int num, int unitIndex, long warehouseId);
    }
}
