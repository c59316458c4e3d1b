/*
 * Checks print requests from the batch label view and sends them to cloud printing or to the
 * view's startPrint. printLabels checks the count, printer, template and per-print maximum, then
 * asks for a warehouse before dispatchPrint picks a path by setting type. Both managers are
 * field-injected, and each async call is registered through addDisposable2.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import app.callback.Callback;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.label.LabelPrintDataCache;
import com.cytatix.operator.biz.print.label.LabelPrintHelper;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

public class BatchPrintLabelPresenterImpl extends BasePresenter<BatchPrintLabelView> implements BatchPrintLabelPresenter {

    /**
     * 商品
     */
    @Inject
    ProductManager productRepository;

    /**
     * 打印
     */
    @Inject
    PrintManager printerRepository;


    /**
     * No-argument constructor; the two managers are set afterwards as fields, so they are null
     * until member injection has run.
     */
    @Inject
    BatchPrintLabelPresenterImpl() {
    }

    @Override
    public void loadProduct(long productId) {
        view.showErrorCode(R.string.loading);

        addDisposable2(productRepository.loadProductNoFilter(productId, new Callback<Product>() {
            @Override
            public void onSuccess(Product product) {
                view.hideKeyboard();
                // A null product is reported the same way as a failed load.
                if (product == null) {
                    view.onProductNotFound();
                } else {
                    view.showProduct(product);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
                view.onProductNotFound();
            }
        }));
    }

    @Override
    public void printLabels(List<ProductLabel> labels, int printCount) {
        // Zero means no selected label had a non-zero quantity, so nothing is printed.
        if (printCount == 0) {
            ToastUtils.showShortToastText(view.getContext2().getString(R.string.plz_select_print_count));
            return;
        }
        // Printing continues only when both ready checks return false; a true result ends the
        // call.
        if (LabelPrintDataCache.getInstance().checkPrinterReady(view.getContext2())) {
            return;
        }
        if (LabelPrintDataCache.getInstance().checkTemplateReady(view.getContext2())) {
            return;
        }
        int perPrintMax = LabelPrintDataCache.getInstance().getMaxPrintCount();

        int settingType = printerRepository.loadLabelSettingType();
        LabelPrintTemplate template = printerRepository.loadLabelLocalTemplate();
        // The maximum is skipped only for a non-zero setting type with a custom local template.
        // With settingType 0, a maximum of 200 and a count of 300, the hint is shown and nothing
        // prints.
        if ((settingType == 0 || template == null || !template.customType) && printCount > perPrintMax) {
            String msg = String.format(view.getContext2().getString(R.string.batch_label_print_max_hint), perPrintMax);
            ToastUtils.showShortToastText(msg);
            return;
        }
        // settingType is captured before the warehouse prompt, so it is the value read at this
        // point that decides the path.
        LabelPrintHelper.chooseWarehouseAndPrint(view.getContext2(), LabelPrintHelper.getPrintTemplate(), warehouseId -> {
            dispatchPrint(settingType, labels, warehouseId);
        });
    }

    /**
     * 根据设置处理打印
     *
     * @param settingType 打印设置
     * @param labels      打印的标签数据
     * @param warehouseId 打印仓库
     */
    private void dispatchPrint(int settingType, List<ProductLabel> labels, long warehouseId) {
        // 0 sends labels to the cloud printer; any other value goes through fetchAndPrint.
        if (settingType == 0) {
            printToCloud(labels, warehouseId);
        } else {
            fetchAndPrint(labels, warehouseId);
        }
    }


    /**
     * 获取标签内容，本地打印
     *
     * @param labels      标签数据
     * @param warehouseId 仓库 id
     */
    private void fetchAndPrint(List<ProductLabel> labels, long warehouseId) {
        LabelPrintTemplate local = printerRepository.loadLabelLocalTemplate();
        // A custom local template sends the labels unchanged with localPrint true. Otherwise
        // generateLabels builds the label content first, and its result goes to startPrint with
        // localPrint false.
        if (local.customType) {
            view.startPrint(labels, true, warehouseId);
        } else {
            view.showToast("");
            addDisposable2(printerRepository.generateLabels(labels, warehouseId, new Callback<List<ProductLabel>>() {
                @Override
                public void onSuccess(List<ProductLabel> printLabels) {
                    view.hideKeyboard();
                    view.startPrint(printLabels, false, warehouseId);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure no print starts, and this callback shows no message.
                    view.hideKeyboard();
                }
            }));

        }
    }

    /**
     * 云打印机打印
     *
     * @param labels      标签数据
     * @param warehouseId 打印仓库id
     */
    private void printToCloud(List<ProductLabel> labels, long warehouseId) {
        view.showToast("");
        // Only a successful response reports success to the view and shows the cloud printer hint.
        addDisposable2(printerRepository.printProductLabels(labels, warehouseId, new Callback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp resp) {
                view.hideKeyboard();
                view.onPrintSucceeded();
                ToastUtils.showShortToast(R.string.cloud_printer_start_hint);
            }

            @Override
            public void onError(Throwable e) {
                view.hideKeyboard();
            }
        }));
    }

}
