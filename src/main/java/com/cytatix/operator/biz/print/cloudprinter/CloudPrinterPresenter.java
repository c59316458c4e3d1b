/*
 * Presenter for CloudPrinterActivity, reaching the server and local printer storage through
 * CorporationManager and PrintManager. printerType and isTemp must be set before loading, because
 * they choose the printer API and the storage used for the default printer. loadSetting chains
 * into loadTemplates, which chains into loadPrinters, so the view gets the setting before
 * templates and templates before printers. Each request is registered through addDisposable2.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import app.callback.Callback;

import com.annimon.stream.Stream;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

import javax.inject.Inject;

public class CloudPrinterPresenter extends BasePresenter<CloudPrinterActivity> {

    @Inject
    CorporationManager settingManager;

    @Inject
    PrintManager printerManager;
    private int printerType;
    private boolean isTemp;

    @Inject
    CloudPrinterPresenter() {
    }

    /**
     * On success, the row is removed and the default printer for the type is read again and shown.
     * On error, only hideKeyboard runs and the list is left as it was.
     */
    void deletePrinter(long deviceId, final int position) {
        view.showToast("");
        addDisposable2(printerManager.deleteRemoteDevice(deviceId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp model) {
                view.hideKeyboard();
                view.removePrinterAt(position);
                CloudPrinter cloudPrinter = (printerType == 2) ? getDefaultPrinter()
                        : (printerType == 1) ? printerManager.loadLabelServicePrinter() : printerManager.loadDeliverCloudPrinter();
                view.showDefaultPrinter(cloudPrinter);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    void loadSetting(boolean pull) {
        view.showToast("");
        addDisposable2(settingManager.loadCorporationSetting(new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting model) {
                view.hideKeyboard();
                // The activity edits the setting it receives in place, so it is handed the result
                // of SerializeUtils.deepCopy rather than the callback's model.
                model = SerializeUtils.deepCopy(model);
                view.bindSetting(model);
                loadTemplates();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // Without a setting, the screen closes.
                view.closeOnError();
            }
        }));
    }

    void loadPrinters() {
        // Example: printerType 2 gives apiType 1 and type 1; type 1 gives apiType 2 and type 2;
        // type 3 gives apiType 3 and type 2.
        int apiType = printerType == 2 ? 1 : (printerType == 1) ? 2 : 3;
        int type =  printerType == 2 ? 1 : 2;

        addDisposable2(printerManager.getCloudPrinterList(type, apiType, new Callback<List<CloudPrinter>>() {
            @Override
            public void onSuccess(List<CloudPrinter> model) {
                view.onPrintersLoaded(model);
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishRefresh();
            }
        }));
    }

    /**
     * Stores the printer for the current type: 1 label, 2 service (set rather than saved in temp
     * mode), 3 deliver. Any other type stores nothing but still updates the label.
     */
    void selectPrinter(CloudPrinter cloudPrinter) {
        if (printerType == 1) {
            printerManager.saveLabelServicePrinter(cloudPrinter);
        } else if (printerType == 2) {
            if (!isTemp) {
                printerManager.saveServicePrinter(cloudPrinter);
            } else {
                printerManager.setServicePrinter(cloudPrinter);
            }
        } else if (printerType == 3) {
            printerManager.saveDeliverCloudPrinter(cloudPrinter);
        }
        view.showDefaultPrinter(cloudPrinter);
    }

    void saveSetting(CorporationSetting corporationSetting) {
        view.showToast("");
        addDisposable2(settingManager.updateCorporationSetting(corporationSetting, new Callback<CorporationSetting>() {
            @Override
            public void onSuccess(CorporationSetting model) {
                view.hideKeyboard();
                // The screen closes only after a successful save; on error it stays open so the
                // user can leave again.
                view.closeAfterSave();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
            }
        }));
    }

    void loadTemplates() {
        view.showToast("");
        addDisposable2(printerManager.getTemplateList(new Callback<List<PrintTemplate>>() {
            @Override
            public void onSuccess(List<PrintTemplate> model) {
                view.hideKeyboard();
                // Only templates of type 0 or 13 reach the view, so a saved template of another
                // type is reset by refreshTemplateText.
                Stream<PrintTemplate> templates = Stream.of(model).filter(template -> isSupportedTemplate(template));
                view.onTemplatesLoaded(templates.toList());
                loadPrinters();
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // 获取单据模板失败，则直接关闭界面
                view.closeOnError();
            }

            private static boolean isSupportedTemplate(PrintTemplate item) {
                return item.type == 0 || item.type == 13;
            }
        }));
    }

    /**
     * Reads from the same store selectPrinter writes for type 2: loadServicePrinter normally,
     * getServicePrinter in temp mode.
     */
    CloudPrinter getDefaultPrinter() {
        return !isTemp ? printerManager.loadServicePrinter() : printerManager.getServicePrinter();
    }

    public void setTempMode(boolean temp) {
        isTemp = temp;
    }

    public void setPrinterType(int printerType) {
        this.printerType = printerType;
    }
}
