/*
 * Drives the scan screen's business logic for a QRCodeActivity view. Each public method starts one
 * asynchronous manager call through addDisposable2. Its callback hides the keyboard, then tells
 * the view to show a result or to resume scanning. scanType picks which manager loads product
 * data. A RepeatDraftChecker built in attachView guards submitProduct against repeated drafts and
 * is reset in onDestroy. Two other steps must come first: field injection of dataManager before
 * attachView, and attachView before submitProduct, or the submission is cancelled.
 */
package com.cytatix.operator.common.scan;

import android.util.Base64;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.order.RepeatDraftChecker;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.DecodeKey;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.RepairCartProductUpsertRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.utils.JsonHelper;

import javax.inject.Inject;

/**
 * Calls are added through addDisposable2, so they are tied to the presenter's lifecycle in
 * BasePresenter.
 */
public class QrCodeScanPresenter extends BasePresenter<QRCodeActivity> {

    @Inject
    ManagerRegistry dataManager;
    /**
     * Starts at 1. It selects the customer manager in loadProductById, and loadProductByCode
     * passes it to the barcode search.
     */
    private int scanType = 1;

    /**
     * Created per view in attachView and null before then.
     */
    private RepeatDraftChecker scanHelper;

    @Inject QrCodeScanPresenter() {

    }

    public void loadProductById(long serialId) {
        // A zero id makes no request and reports the error straight away.
        if (serialId != 0L) {
            view.showErrorCode(R.string.loading);
            // Type 1 loads through the customer manager; any other value set by setScanType loads
            // through the sync manager. Both paths give the view the same callbacks.
            if (scanType == 1) {
                addDisposable2(dataManager.getCustomerManager().loadProductExtend(serialId, new Callback<ProductExtend>() {
                    @Override public void onSuccess(ProductExtend productExtend) {
                        view.hideKeyboard();
                        view.openProductOrder(productExtend);
                    }

                    @Override public void onError(Throwable error) {
                        view.hideKeyboard();
                        view.showErrorAndResume(0);
                    }
                }));
            } else {
                addDisposable2(dataManager.getSyncManager().fetchProductExtend(serialId, new Callback<ProductExtend>() {
                    @Override public void onSuccess(ProductExtend productExtend) {
                        view.hideKeyboard();
                        view.openProductOrder(productExtend);
                    }

                    @Override public void onError(Throwable error) {
                        view.hideKeyboard();
                        view.showErrorAndResume(0);
                    }
                }));
            }

        } else {
            view.showErrorAndResume(0);
        }
    }

    public void loadProductByCode(final String barCode) {
        view.showErrorCode(R.string.loading);
        // A failed search resumes scanning without an error message, unlike loadProductById.
        addDisposable2(dataManager.getCustomerManager().searchProductByBarcode2(barCode, scanType, new Callback<ProductExtend>() {
            @Override public void onSuccess(ProductExtend productExtend) {
                view.hideKeyboard();
                view.onProductMatched(productExtend, barCode);
            }

            @Override public void onError(Throwable error) {
                view.hideKeyboard();
                view.onScanCancelResume();
            }
        }));
    }

    /**
     *更新商品
     */
    private void updateProductExtend(final ProductExtend productExtend) {
        view.showErrorCode(R.string.saving);
        addDisposable2(dataManager.getPurchaseManager().updateCartProduct(productExtend, new Callback<UpdateOrderProductResp>() {
            @Override public void onSuccess(UpdateOrderProductResp response) {
                // Pending state is cleared on success and on failure alike, so the checker never
                // keeps a finished submission.
                scanHelper.clearPending();
                view.hideKeyboard();
                view.onSaveSucceed();
            }

            @Override public void onError(Throwable error) {
                scanHelper.clearPending();
                view.hideKeyboard();
                view.onScanCancelResume();
                // For this code the presenter also posts a CartSnapshot with null content through
                // TaskDispatcher and closes the screen.
                if (ApiException.wrap(error).getCode() == 210076) {
                    OrderManager.CartSnapshot cartSnapshot = new OrderManager.CartSnapshot(null);
                    TaskDispatcher.getInstance().post(cartSnapshot);
                    view.onBackPressed();
                }
            }
        }));
    }

    /**
     * 更新维修商品
     */
    public void updateRepairCartProduct(ProductExtend productExtend) {
        // Repair items skip the repeat-draft check and the saving message that updateProductExtend
        // uses.
        addDisposable2(dataManager.getRepairManager().updateRepairCartProduct(productExtend,
                new Callback<RepairCartProductUpsertRes>() {
                    @Override
                    public void onSuccess(RepairCartProductUpsertRes repairCartProductUpsertRes) {
                        view.hideKeyboard();
                        view.onSaveSucceed();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        view.onScanCancelResume();
                    }
                }));
    }

    /**
     * 补货添加商品
     */
    public void updateStockOrderProduct(ProductExtend productExtend) {
        // Stock items are saved through the sync manager, also without the repeat-draft check.
        addDisposable2(dataManager.getSyncManager().updateShoppingCartProduct(productExtend,
                new Callback<UpdateStockOrderProductResp>() {
                    @Override public void onSuccess(UpdateStockOrderProductResp resp) {
                        view.hideKeyboard();
                        view.onSaveSucceed();
                    }

                    @Override public void onError(Throwable error) {
                        view.hideKeyboard();
                        view.onScanCancelResume();
                    }
                }));
    }

    /**
     * 添加辅材商品
     *
     * @param accessoryProductId  辅材id
     */
    public void addAccessoryToCart(long accessoryProductId) {
        view.showErrorCode(R.string.saving);
        addDisposable2(dataManager.getMaterialManager().addAccessoryCartByWorkOrder(accessoryProductId, new Callback<AccessoryCartEntity>() {
            @Override
            public void onSuccess(AccessoryCartEntity response) {
                view.hideKeyboard();
                // Success only removes the loading state; the view is not told to resume or
                // finish.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable error) {
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(error);
                // 非辅材商品
                if (apiException.getCode() == 920019) {
                    // The server's message is shown as is; every other error resumes with code 0.
                    view.showAssistProductTip(apiException.getMsg());
                } else {
                    view.showErrorAndResume(0);
                }
            }
        }));
    }

    /**
     * 扫描提交商品
     */
    public void submitProduct(ProductExtend product) {
        // A missing checker means attachView has not run; the scan is cancelled rather than
        // submitted.
        if (scanHelper == null) {
            view.onScanCancelResume();
        } else {
            // The checker either runs the confirm action, which saves through updateProductExtend,
            // or runs the view's cancel-and-resume action.
            addDisposable2(scanHelper.checkRepeatDraft(product,
                    () -> submitProductAfterConfirm(product),
                    view::onScanCancelResume));
        }
    }

    private void submitProductAfterConfirm(ProductExtend product) {
        updateProductExtend(product);
    }

    public void resumeDecoder() {
        if (scanHelper != null) {
            // Resuming the decoder cancels any pending draft check.
            scanHelper.cancelPending();
        }
    }

    public void pauseDecoder() {
        if (scanHelper != null) {
            // Pausing marks the checker's pending items as delivered.
            scanHelper.onItemsDelivered();
        }
    }

    /**
     * 通过商品二维码获取
     *
     * @param code 二维码
     */
    public void decodeWithKey(final String code, final String barCode) {
        view.showToast("");
        addDisposable2(dataManager.getSaleManager().fetchDecodeKey(code, new Callback<DecodeKey>() {
            @Override public void onSuccess(DecodeKey decodeKey) {
                view.hideKeyboard();
                // The key's value is a JSON string that is parsed into Decode, and the original
                // barcode travels with it to the view.
                Decode decode = JsonHelper.getInstance().fromJson(decodeKey.getValue(), Decode.class);
                view.onDecodeResult(decode, barCode);
            }

            @Override public void onError(Throwable error) {
                view.hideKeyboard();
                view.onNotSupportedResume();
            }
        }));
    }

    /**
     * 二维码解析
     *
     * @param code 二维码内容
     */
    public void decodeQrCode(String code) {
        view.showToast("");
        // Unlike decodeWithKey, the server returns Decode directly and no barcode is passed on.
        addDisposable2(dataManager.getSaleManager().decodeScene(code, new Callback<Decode>() {
            @Override public void onSuccess(Decode decode) {
                view.hideKeyboard();
                view.onDecodeResult(decode, null);
            }

            @Override public void onError(Throwable error) {
                view.hideKeyboard();
                view.onNotSupportedResume();
            }
        }));
    }

    public void parseQrCode(String qrCode) {
        // Codes shorter than five characters cannot contain a payload after the prefix.
        if (qrCode.length() < 5) {
            view.onNoJointMallCode();
            return;
        }
        // 前5位之后为 Base64 编码，解码后 "-" 之前为 id
        String supplierSearch = qrCode.substring(5);
        long supplierId;
        try {
            // Base64 flag 0 means default decoding, and the bytes become text in the platform
            // charset. For example, a payload decoding to "123-abc" yields supplier id 123.
            String idStr = new String(Base64.decode(supplierSearch, 0));
            if (!idStr.contains("-")) {
                throw new IllegalArgumentException();
            }
            supplierId = Long.parseLong(idStr.substring(0, idStr.indexOf("-")));
        } catch (Exception ex) {
            view.onNoJointMallCode();
            return;
        }

        // The whole original code, prefix included, is sent with the parsed id.
        queryUnionSupplierScan(qrCode, supplierId);
    }

    public void queryUnionSupplierScan(String qrCode, long supplierId) {
        view.showToast("");
        addDisposable2(dataManager.getSaleManager().loadUnitCodeInfo(qrCode, supplierId,
                new Callback<CustomerUnionSupplierScanQrCodeResp>() {
                    @Override
                    public void onSuccess(CustomerUnionSupplierScanQrCodeResp customerUnionSupplierScanQrCodeResp) {
                        view.hideKeyboard();
                        view.openJointMall(customerUnionSupplierScanQrCodeResp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideKeyboard();
                        view.onScanAbortResume();
                    }
                }));
    }

    @Override public void attachView(QRCodeActivity view) {
        super.attachView(view);
        // Needs dataManager to be injected already; the checker reports loaded items straight to
        // the view.
        scanHelper = new RepeatDraftChecker(dataManager.getPurchaseManager(),
                dataManager.getSaleManager(), view::onItemsLoaded);
    }

    @Override public void onDestroy() {
        if (scanHelper != null) {
            // The checker is reset before the base class tears down the presenter.
            scanHelper.reset();
        }
        super.onDestroy();
    }

    public void setScanType(int scanType) {
        // Affects only later loads; requests already running keep the old type.
        this.scanType=scanType;
    }
}
