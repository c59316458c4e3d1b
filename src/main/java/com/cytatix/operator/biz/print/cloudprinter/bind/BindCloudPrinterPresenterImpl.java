/*
 * Sends each request of the bind screen through PrintManager and reports back through the view.
 * Binding takes two calls: findCloudPrinter looks up the device number, and on success bindPrinter
 * fills the injected BindCloudPrinterReq and calls bindCloudPrinter. Update and rename each make
 * one call and close the screen on success. Every subscription goes through addDisposable, and
 * every error path hides the keyboard; in lookup and binding, error code 290015 also shows the
 * server's message in a dialog.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import app.callback.KpCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;

import javax.inject.Inject;

public class BindCloudPrinterPresenterImpl extends BasePresenter<BindCloudPrinterView> implements BindCloudPrinterPresenter {

    /**
     * One request object per presenter, overwritten field by field on each bindPrinter call.
     */
    @Inject
    BindCloudPrinterReq request;
    @Inject
    PrintManager cloudPrinterManager;
    @Inject
    SessionManager userManager;

    @Inject
    BindCloudPrinterPresenterImpl() {

    }

    /**
     * 先通过cloudPrinterManager 的findCloudPrinter 查询打印机是否存在,
     * 成功后激活打印机
     *
     * @param deviceNo           打印机序列号
     * @param checkNo            校验码
     * @param printerName        打印机名
     * @param devicePrintType    打印类型
     */
    @Override
    public void bindDevice(String deviceNo, String checkNo, String printerName, int devicePrintType) {
        //先调用发现打印机接口查询打印机
        view.showToast("");
        addDisposable(cloudPrinterManager.findCloudPrinter(deviceNo, new KpCallback<CloudPrinter>() {

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(t);
                // Other error codes only hide the keyboard.
                if (ex.getCode() == 290015) {
                    view.showErrorDialog(ex.getMsg());
                }
            }

            @Override
            public void onSuccess(CloudPrinter cloudPrinter) {
                //设备已发现，调用绑定方法
                bindPrinter(deviceNo, checkNo, printerName, cloudPrinter, devicePrintType);
            }
        }));
    }

    @Override
    public void updatePrinter(CloudPrinter printer) {
        view.showToast("");
        addDisposable(cloudPrinterManager.updateDdeShiConfig(printer, new KpCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                // Keeps the locally saved service printer in step when it is the one just updated,
                // matched by deviceId; other saved printers are not touched.
                CloudPrinter localCloudPrinter = cloudPrinterManager.loadServicePrinter();
                if (localCloudPrinter != null && printer.deviceId == localCloudPrinter.deviceId) {
                    cloudPrinterManager.saveServicePrinter(printer);
                }
                view.hideKeyboard();
                view.goBack();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    @Override
    public void renamePrinter(long deviceId, String printerName) {
        view.showToast("");
        addDisposable(cloudPrinterManager.updateRemoteDevicePrinterName(deviceId, printerName, new KpCallback<ApiVoidResp>() {

            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideKeyboard();
                view.goBack();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void bindPrinter(String deviceNo, String checkNo, String printerName, CloudPrinter cloudPrinter, int devicePrintType) {
        request.checkCode = checkNo;
        request.deviceNo = deviceNo;
        // deviceType comes from the printer found by the lookup, not from user input.
        request.deviceType = cloudPrinter.deviceType;
        request.devicePrintType = devicePrintType;
        request.printerName = printerName;
        addDisposable(cloudPrinterManager.bindCloudPrinter(request, new KpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.hideKeyboard();
                // The found printer gets the chosen name and the current session's corp id before
                // the view stores it as a default.
                cloudPrinter.printerName = printerName;
                cloudPrinter.bindCorpId = userManager.getSession().getCorpId();
                view.onRegisterSuccess(cloudPrinter);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                ApiException ex = ApiException.wrap(t);
                // Same error rule as the lookup in bindDevice.
                if (ex.getCode() == 290015) {
                    view.showErrorDialog(ex.getMsg());
                }
            }
        }));
    }
}
