/*
 * Backs a product detail screen. Status changes, SKU model search and caching, customer union
 * loading, syncing and label printing are each sent as one asynchronous request, and its callback
 * reports back to ProductDetailView3. Requests go through the injected ManagerRegistry or
 * PrintManager, and each request's return value is passed to addDisposable2. Both print paths
 * share buildPrintRequest. printLabels adds details of the local printer address, while
 * printLabelsByCloud adds the saved cloud printer's device number. Both fields are injected after
 * construction, so they are still null inside the constructor.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.content.Context;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import device.DeviceNameChecker;
import printer.PrinterAddressHelper;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView3> implements ProductDetailPresenterContract {

    /**
     * Supplies the customer manager for the product, SKU and sync requests, and the sale manager
     * for customer unions.
     */
    @Inject
    ManagerRegistry remoteManager;
    /**
     * Loads the saved label templates and cloud printer, and sends both kinds of label request.
     */
    @Inject
    PrintManager labelPrinterManager;

    @Inject
    public ProductDetailPresenter() {
    }

    /**
     * Success reports true to onProductEnabledChanged; the two status update methods report false.
     */
    public void enableProduct(long productId) {
        addDisposable2(remoteManager.getCustomerManager().deleteProduct2(productId, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onProductEnabledChanged(true);
            }

            @Override
            public void onError(Throwable e) {
                view.onUpdateFailed();
            }
        }));
    }

    public void updateProductStatus(Product product) {
        addDisposable2(remoteManager.getCustomerManager().updateProduct2(product, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onProductEnabledChanged(false);
            }

            @Override
            public void onError(Throwable e) {
                view.onUpdateFailed();
                // Only this method posts a ProductEvent, carrying the product id, when an update
                // fails.
                TaskDispatcher.getInstance().post(
                        new ProductManager.ProductEvent(2, product.productId));

                // Only error code 200051 gets a toast with the server message; other failures rely
                // on onUpdateFailed alone.
                ApiException ex = ApiException.wrap(e);
                if (ex.getCode() == 200051) {
                    ToastUtil.showShortToastText(ex.getMsg());
                }
            }
        }));
    }

    /**
     * Handles success and failure like updateProductStatus, except that no ProductEvent is posted.
     */
    public void updateProductStatusById(long productId, boolean onLine) {
        addDisposable2(remoteManager.getCustomerManager().updateProductOnLine2(productId, onLine, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onProductEnabledChanged(false);
            }

            @Override
            public void onError(Throwable e) {
                view.onUpdateFailed();
                ApiException ex = ApiException.wrap(e);
                if (ex.getCode() == 200051) {
                    ToastUtil.showShortToastText(ex.getMsg());
                }
            }
        }));
    }

    /**
     * showList is passed unchanged to showSkuList as its isManualShow argument.
     */
    public void searchProductSku(String skuModel, boolean showList) {
        view.showToast("");
        addDisposable2(remoteManager.getCustomerManager().loadSkuModels(skuModel, new Callback<List<ProductSkuModel>>() {
            @Override
            public void onSuccess(List<ProductSkuModel> productSkuModels) {
                view.hideKeyboard();
                view.showSkuList(productSkuModels, showList);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Maps 1, 2 and 3 to the day_, month and year strings; any other index, including 0, gives an
     * empty string.
     */
    public String getUnitText(Context context, int unitIndex) {
        String unit = "";
        switch (unitIndex) {
            case 1:
                unit = context.getString(R.string.day_);
                break;
            case 2:
                unit = context.getString(R.string.month);
                break;
            case 3:
                unit = context.getString(R.string.year);
                break;
            default:
                break;
        }
        return unit;
    }

    /**
     * Passes the response list unchanged to showCustomerUnions.
     */
    public void loadCustomerUnions() {
        view.showToast("");
        addDisposable2(remoteManager.getSaleManager().loadUniCorpList(new Callback<List<CustomerUnionCorpRes>>() {
            @Override
            public void onSuccess(List<CustomerUnionCorpRes> response) {
                view.hideKeyboard();
                view.showCustomerUnions(response);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    //打印产品标签
    public void printLabels(final int num, final Product product, final int times, final long warehouseId) {
        // The shownName of the saved address drives every device check below.
        PrinterAddress address = PrinterAddressHelper.getAddress(view.getContext2());
        final boolean isMixturePrint = DeviceNameChecker.isMixtureName(address.shownName);
        // markDevice runs before the template and support checks, so it still happens when
        // printing stops at either check.
        DeviceNameChecker.markDevice(address.shownName);

        LabelPrintTemplate template = labelPrinterManager.loadLabelLocalTemplate();
        // With no local template, nothing is sent; the setting_label_template message is shown
        // instead.
        if (template == null) {
            view.showMessage(view.getContext2().getString(R.string.setting_label_template));
            return;
        }
        // Unsupported device names stop here with printer error type 1, while the cloud path uses
        // type 0 for a missing printer.
        if (!DeviceNameChecker.isSupported(address.shownName)) {
            view.showPrinterError(1);
            return;
        }

        view.showToast("");
        GenPrintLabelRequest request = buildPrintRequest(num, product, times, template.templateId, warehouseId);
        // Order matters: if a name passes both the mixture and the Bluetooth check, the Bluetooth
        // step overwrites deviceSn with the raw name.
        if (isMixturePrint) {
            request.deviceSn = DeviceNameChecker.getDeviceSn(address.shownName);
            request.mixture = true;
        }
        final boolean isBluetoothPrint = DeviceNameChecker.isBluetoothName(address.shownName);
        if (isBluetoothPrint) {
            request.deviceSn = address.shownName;
        }
        // Type is 1 for mixture, 2 for Bluetooth and 0 otherwise. Mixture wins a tie, so a name
        // passing both checks gives type 1 with deviceSn set to the raw name.
        request.printerType = isMixturePrint ? 1 : isBluetoothPrint ? 2 : 0;
        request.bluetoothName = address.shownName;
        addDisposable2(labelPrinterManager.genProductLabels(request, new Callback<List<LabelPrintData>>() {
            @Override
            public void onSuccess(List<LabelPrintData> labelPrintDataList) {
                // A null or empty result leaves the view unchanged, with no hideKeyboard call.
                if (labelPrintDataList == null || labelPrintDataList.isEmpty()) {
                    return;
                }
                // Builds one PrintInfo per returned label, keyed by the product id as text and
                // carrying the requested times; hideKeyboard runs once per label.
                for (LabelPrintData labelPrintData : labelPrintDataList) {
                    PrintInfo printInfo = new PrintInfo("" + labelPrintData.productId, labelPrintData.labelImage, labelPrintData.instructions, times);
                    view.showPrintInfo(printInfo);
                    view.hideKeyboard();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showMessage(e.getMessage());
                view.hideKeyboard();
            }
        }));
    }

    //云打印产品标签
    public void printLabelsByCloud(int num, Product product, int times, long warehouseId) {
        // The template is checked before the cloud printer, so when both are missing the template
        // message is shown first.
        LabelPrintTemplate template = labelPrinterManager.loadLabelCloudTemplate();
        if (template == null) {
            view.showMessage(view.getContext2().getString(R.string.setting_label_template));
            return;
        }
        CloudPrinter printer = labelPrinterManager.loadLabelServicePrinter();
        if (printer == null) {
            view.showPrinterError(0);
            return;
        }
        view.showToast("");
        GenPrintLabelRequest request = buildPrintRequest(num, product, times, template.templateId, warehouseId);
        request.deviceSn = printer.deviceNo;
        // This path also sets request.times, which buildPrintRequest and printLabels leave unset.
        request.times = times;
        addDisposable2(labelPrinterManager.cloudPrintLabel(request, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                // Success only shows a start hint; no print data returns to the view on this path.
                ToastUtil.showShortToast(R.string.cloud_printer_start_hint);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                ApiException exception = ApiException.wrap(e);
                // Error code 290014 shows the server toast text and saves a null cloud printer;
                // other errors only call hideKeyboard.
                if (exception.getCode() == 290014) {
                    ToastUtil.showShortToastText(exception.getToastMsg());
                    labelPrinterManager.saveLabelServicePrinter(null);
                }
            }
        }));
    }

    /**
     * Puts a single product into a one-element productLabels list. For example, num 2 and times 3
     * give one label with unitIndex 2 and times 3, and a request printCount of 3. corpId comes
     * from the current staff session at call time.
     */
    private GenPrintLabelRequest buildPrintRequest(int num, Product product, int times, long templateId, long warehouseId) {
        GenPrintLabelRequest request = new GenPrintLabelRequest();
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.templateId = templateId;
        request.printCount = times;
        request.warehouseId = warehouseId;
        List<ProductLabel> list = new ArrayList<>();
        ProductLabel label = new ProductLabel();
        label.productId = product.productId;
        label.unitIndex = num;
        label.times = times;
        list.add(label);
        request.productLabels = list;
        return request;
    }

    /**
     * On success, onSkuListSaved receives the skuModel that was passed in, not anything from the
     * response.
     */
    public void saveSkuList(final String skuModel, final List<ProductSkuModel> skuModels) {
        view.showToast("");
        addDisposable2(remoteManager.getCustomerManager().cacheSkuModels(skuModel, skuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onSkuListSaved(skuModel);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

    public void syncProduct(Product product) {
        view.showToast("");
        addDisposable2(remoteManager.getCustomerManager().syncProductToMes(product, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                ToastUtil.showShortToast(R.string.sync_success);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                // Handles errors like printLabelsByCloud: code 290014 shows the toast text and
                // saves a null cloud printer.
                ApiException exception = ApiException.wrap(e);
                if (exception.getCode() == 290014) {
                    ToastUtil.showShortToastText(exception.getToastMsg());
                    labelPrinterManager.saveLabelServicePrinter(null);
                }
            }
        }));
    }
}
