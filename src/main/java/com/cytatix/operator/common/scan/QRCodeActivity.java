/*
 * Runs a full-screen camera scanner on the HMS RemoteView, or decodes one image picked from the
 * gallery, and routes the text according to the qrcode_type extra. initData turns that extra into
 * returnResult, singleShot and bizType. When returnResult is set, the screen finishes and hands
 * the text back to the caller. Otherwise handleScanText pauses scanning and sorts the text into
 * accessory codes, location codes, product links, store codes and barcodes for the presenter. The
 * presenter answers through the public methods, which either open another screen and finish, or
 * show a message and resume scanning one second later.
 */
package com.cytatix.operator.common.scan;

import app.callback.TaskDispatcher;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.cytatix.operator.R;
import com.cytatix.operator.base.ScanActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.more.setting.storagelocation.StorageLocationDetailActivity;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.add.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.add.subAuxiliaryMaterial.SubAuxiliaryMaterialActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.workOrder.verify.WorkOrderVerifyActivity;
import com.cytatix.operator.common.order.RepeatDraftCallback;
import com.cytatix.operator.common.order.RepeatDraftOrderDialogCoordinator;
import com.cytatix.operator.databinding.ActivityScanBinding;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.pojo.Decode;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.utils.ActivityUtils;
import com.cytatix.operator.utils.AppFileUtil;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.WorkOrderUrlParser;
import com.cytatix.operator.widget.ChooseDialog;
import com.lzy.imagepicker.bean.MediaItem;

import permission.PermissionRequester;
import app.camera.CameraHelper;
import app.logger.AppLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QRCodeActivity extends HiltMvpBindingActivity<ActivityScanBinding, QrCodeScanPresenter> implements RepeatDraftCallback, View.OnClickListener {
    private boolean torchOn;
    /**
     * Business mode given to the presenter; it stays 1 unless initData maps the extra to 2, 7, 10
     * or 11.
     */
    private int bizType = 1;
    /**
     * Set together with clearing returnResult for every type except 74, which only clears
     * returnResult.
     */
    private boolean singleShot = false;
    /**
     * When true, a camera scan finishes the activity and hands the text to the caller instead of
     * handling it here.
     */
    private boolean returnResult = true;
    private RemoteView remoteView;
    /**
     * Bound to scanThread's looper; it runs gallery decoding and the delayed scan resumes off the
     * main thread.
     */
    private Handler scanHandler;
    private BeepManager beepManager;
    private HandlerThread scanThread;
    private RepeatDraftOrderDialogCoordinator repeatDraftCoordinator;

    /**
     * Raw qrcode_type extra, default 1, read again later for type-specific paths such as 61, 74,
     * 81 and 82.
     */
    private int qrcodeType;

    @Inject
    ManagerRegistry sessionManager;

    /**
     * createPresenter returns this field, so it is only non-null once the base class's injection
     * has run.
     */
    @Inject
    QrCodeScanPresenter injectedPresenter;

    @Override
    protected QrCodeScanPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.btnBack, binding.tvGallery, binding.tvTorch, binding.ivScanSetting);
    }

    @Override
    protected ActivityScanBinding createBinding() {
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        setStatusBarColorAlpha(false, R.color.transparent, 0f);
        getImmersionBar().fitsSystemWindows(false).init();

        int statusBarHeight = ScreenUtils2.getStatusBarHeight();
        ((RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);

        // The thread is quit in onReleaseResources, after which posts to scanHandler are no longer
        // run.
        scanThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
        scanHandler = new Handler(scanThread.getLooper());

        // Example: 36 sets singleShot, clears returnResult and sets bizType 2, while an unlisted
        // type such as 5 keeps the defaults and returns results to the caller.
        qrcodeType = getIntent().getIntExtra("qrcode_type", 1);
        if (qrcodeType == 2) {
            // 扫码收款
            binding.tvHint.setText(R.string.scan_paymen_code_or_friend_qrcode);
        } else if (qrcodeType == 35 || qrcodeType == 36 || qrcodeType == 61) {
            // 单次
            singleShot = true;
            returnResult = false;

            if (qrcodeType == 36) {
                bizType = 2;
            } else if (qrcodeType == 61) {
                bizType = 7;
            }
        } else if (qrcodeType == 82 || qrcodeType == 81) {
            singleShot = true;
            returnResult = false;
            bizType = 10;
        } else if (qrcodeType == 84) {
            // 扫码
            singleShot = true;
            returnResult = false;
            bizType = 11;
        } else if (qrcodeType == 74) {
            returnResult = false;
        }
        // Called after the mapping, so the presenter receives the final mode.
        presenter.setScanType(bizType);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        repeatDraftCoordinator = new RepeatDraftOrderDialogCoordinator(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        initRemoteView(savedInstanceState);
    }

    @Override
    public void onReleaseResources() {
        // Dismisses the dialog and drops the coordinator, so a later onItemsLoaded is ignored;
        // then it stops the scan thread and destroys the camera view before the base class
        // releases the rest.
        if (repeatDraftCoordinator != null) {
            repeatDraftCoordinator.dismissDialog();
            repeatDraftCoordinator = null;
        }

        if (scanThread != null) {
            scanThread.quit();
        }

        if (remoteView != null) {
            remoteView.onDestroy();
        }
        super.onReleaseResources();
    }

    private void initRemoteView(Bundle savedInstanceState) {
        beepManager = new BeepManager(this);
        float density = getResources().getDisplayMetrics().density;
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Rect scanFrameRect = new Rect();
        // Half the side of a 200 dp square; at density 3 it is 300 px, so on a 1080x2340 screen
        // the box runs from 240 to 840 horizontally and 870 to 1470 vertically.
        int scanFrameSize = (int) (200 * density) / 2;
        scanFrameRect.left = width / 2 - scanFrameSize;
        scanFrameRect.right = width / 2 + scanFrameSize;
        scanFrameRect.top = height / 2 - scanFrameSize;
        scanFrameRect.bottom = height / 2 + scanFrameSize;

        // Continuous scanning keeps delivering results until handleScanText pauses it;
        // resumeScanDelayed restarts it.
        remoteView = new RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(scanFrameRect)
                .setContinuouslyScan(true)
                .setFormat(8191)
                .build();

        remoteView.onCreate(savedInstanceState);
        if (Build.DISPLAY.equals("12.00.000_007G_KP100Pro")) {
            remoteView.setRotationX(180f);
            remoteView.setRotationY(180f);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        binding.rim.addView(remoteView, params);

        // Every batch of results from the view arrives in onScanResult.
        remoteView.setOnResultCallback(this::onScanResult);
    }

    /**
     * 指定商品资料详情
     */
    private void bindAssistProduct(String value, Dialog dialog) {
        // Parses the scanned value as a product id and opens that product's page.
        long productId = NumberParser.parseLong(value);

        AddProductActivity.launch(hostActivity, productId, 6, false);
        hideLoading();
    }

    private void onScanResult(HmsScan[] hmsScans) {
        // Valid only if at least one result came back and the first one has non-empty original
        // text; later results are ignored.
        boolean hmsScansValid = hmsScans.length > 0 && !TextUtils.isEmpty(hmsScans[0].originalValue);
        if (hmsScansValid) {
            beepManager.beepOrVibrate();
            // getScanValue may return null. returnScanResult then passes a null extra, and
            // handleScanText treats null as a parse failure.
            String result = QrCodeManager.getScanValue(hmsScans[0]);
            if (result != null) {
                result = result.trim();
            }
            if (returnResult) {
                returnScanResult(result);
            } else {
                handleScanTextAsync(result);
            }
        } else {
            showToastRes(R.string.parse_failure);
        }
    }

    private void decodeImageFile(File fileDecodeImage) {
        // Runs on the scan thread, posted from onActivityResult.
        String result = QrCodeManager.decodeImageFile(QRCodeActivity.this, fileDecodeImage);
        if (result == null) {
            showToastRes(R.string.image_code_error);
        } else {
            result = QrCodeManager.fixEncoding(result);
            // This condition holds for exactly the types where initData cleared returnResult, so
            // gallery images take the same route as camera scans.
            if (singleShot || qrcodeType == 74) {
                handleScanTextAsync(result);
            } else {
                returnScanResult(result);
            }
        }
        hideKeyboard();
    }

    private void handleScanText(String result) {
        // Scanning is paused first, so the continuous scanner does not deliver the same code again
        // while this one is handled.
        if (!TextUtils.isEmpty(result)) {
            // 停止识别
            pauseScan();

            // For type 81, text that parses to a positive work-order id is added to the cart as an
            // accessory. Other text falls through to the checks below without trying the
            // verify-page deep link.
            if (qrcodeType == 81) {
                long accessoryId = WorkOrderUrlParser.INSTANCE.parseWorkOrderId(result);
                if (accessoryId > 0) {
                    presenter.addAccessoryToCart(accessoryId);
                    return;
                }
            } else {
                // 检测是否是配件码
                boolean isGoToVerifyPage = WorkOrderVerifyActivity.Companion.handleDeepLink(QRCodeActivity.this, result);
                // True means the verify page was opened, so nothing else handles this code.
                if (isGoToVerifyPage) {
                    //成功跳转配件验证页面
                    return;
                }
            }
            // 是否是库位码
            if (ScanActivity.isValidLocationCode(result)) {
                // Without warehouse rights a toast shows, the screen stays open and scanning resumes.
                if (!AuthorityUtils.isWarehouseAllowed()) {
                    showToastRes(R.string.scan_storage_location_authority_error);
                    resumeScanDelayed();
                } else {
                    // With warehouse rights, the location detail screen opens and the scanner
                    // closes.
                    StorageLocationDetailActivity.Companion.startForCreate(this, result);
                    finish();
                }
            } else if (qrcodeType == 74) {
                // Type 74: product links are loaded by id inside tryOpenProductUri, and any other
                // text goes to parseQrCode.
                if (tryOpenProductUri(result)) {
                    presenter.parseQrCode(result);
                }
            } else {
                // Only in bizType 2 are the two store URL prefixes sent to decodeWithKey: the
                // first passes the text itself as key, the second passes null.
                if (bizType == 2) {
                    if (result.contains("https://api.shop.example/wxa/store/")) {
                        presenter.decodeWithKey(result, result);
                        return;
                    } else if (result.contains("http://weixin.qq.com/q/")) {
                        presenter.decodeWithKey(result, null);
                        return;
                    }
                }

                // Any remaining text is looked up as a product code, unless tryOpenProductUri
                // already loaded it by id.
                if (tryOpenProductUri(result)) {
                    // 按码查找商品
                    presenter.loadProductByCode(result);
                }
            }
        } else {
            // 识别错误
            showToastRes(R.string.parse_failure);
        }
    }

    protected void toggleTorch() {
        remoteView.switchLight();
        // torchOn mirrors the light on this side, and the label then offers the opposite action.
        torchOn = !torchOn;
        binding.tvTorch.setText(torchOn ? R.string.btn_torch_off : R.string.btn_torch_on);
    }

    private void onStoragePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Denied permission only shows a toast. The picker is not opened.
        if (!allGranted) {
            showToastRes(R.string.external_storage_error);
            return;
        }

        // The picker is set to a single image with no cropping before it opens.
        CameraHelper.getInstance().setMultiMode(false);
        CameraHelper.getInstance().setSelectLimit(1);
        CameraHelper.getInstance().setCrop(false);
        CameraHelper.getInstance().open(this, false);
    }

    /**
     * Callback for ProductUtils.handleProductMatch. On success the product goes to the cart of the
     * current mode: bizType 1, 2 and 11 each have a presenter call, and other modes such as 7 or
     * 10 do nothing here.
     */
    private void onProductFound(boolean isError, boolean isCanEdit, double num, ProductExtend productExtend) {
        if (!isError) {
            AppLog.logInfo("appdev-QRCodeActivity", "查找成功，添加出货车或出库车中");
            switch (bizType) {
                case 1:
                    presenter.submitProduct(productExtend);
                    break;
                case 2:
                    presenter.updateStockOrderProduct(productExtend);
                    break;
                case 11:
                    presenter.updateRepairCartProduct(productExtend);
                    break;
            }
        } else {
            // A num of 0 skips the toast, but scanning still resumes.
            if (num != 0) {
                showToastRes(R.string.save_failure);
            }
            resumeScanDelayed();
        }
    }

    @Override
    public void onItemsLoaded(List<RepeatDraftOrderResp.RepeatDraftOrder> orderList) {
        if (repeatDraftCoordinator != null) {
            // The coordinator receives the presenter's decoder pause and resume hooks together
            // with the list.
            repeatDraftCoordinator.show(orderList, presenter::pauseDecoder, presenter::resumeDecoder);
        }
    }

    /**
     * This and the following presenter callbacks each end by resuming scanning after the
     * one-second delay.
     */
    public void onSaveSucceed() {
        showToastRes(R.string.save_succeed);
        resumeScanDelayed();
    }

    public void onScanCancelResume() {
        resumeScanDelayed();
    }

    public void onScanAbortResume() {
        resumeScanDelayed();
    }

    public void onNotSupportedResume() {
        resumeScanDelayed();
    }

    public void onNoJointMallCode() {
        showToastRes(R.string.no_joint_mall_code);
        resumeScanDelayed();
    }

    public void onDecodeResult(Decode decode, String value) {
        // A decoded order with a non-zero id opens its detail under the decoded corp id and closes
        // the scanner.
        if (decode != null && decode.getOrderId() != 0) {
            // 跳转到订单详情
            FastOrderDetailActivity.launchWithCorp(hostActivity, decode.getCorpId(), decode.getOrderId());
            finish();
        } else {
            boolean util = TextUtils.isEmpty(value);
            if (util) {
                showToastRes(R.string.not_supported_qrcode);
                onNotSupportedResume();
            } else {
                // split treats the prefix as a regex. For example, prefix plus "abc" gives ["",
                // "abc"], and "abc" is decoded. A value equal to the prefix gives [""] because
                // trailing empty strings are dropped, so no call is made.
                String[] split = value.split("https://api.shop.example/wxa/store/");
                if (split.length == 2) {
                    presenter.decodeQrCode(split[1]);
                }
            }
        }
    }

    public void openJointMall(CustomerUnionSupplierScanQrCodeResp resp) {
        JointMallActivity.startJointMallRecruit(this, resp);
        finish();
    }

    public void openProductOrder(ProductExtend productExtend) {
        // Without a product there is no navigation and scanning is not resumed here.
        if (productExtend == null || productExtend.product == null) {
            showToastRes(R.string.not_found_product);
            return;
        }
        SaleOrderData saleProduct = productExtend.saleProduct;
        if (saleProduct != null) {
            saleProduct.getTotalQty();
        }
        // Mode 1 opens sale order placing; every other bizType opens stock order placing.
        if (bizType == 1) {
            OrderPlacingActivity.startSimple(hostActivity, productExtend, 0, 0, -1, null, null);
        } else {
            StockOrderPlacingActivity.launchStockOrderPlacing(hostActivity, productExtend, 0, 0, null);
        }
    }


    /**
     * Types 61 and 82 branch on matchStatus themselves: 0 shows a toast and resumes, 1 opens the
     * matched product's screen, and any other value opens the scan-code product list with the
     * barcode. All other types go through ProductUtils with onProductFound as the callback.
     */
    public void onProductMatched(ProductExtend product, String value) {
        // 查找成功，根据不同情况分开处理
        //匹配到产品信息
        if (qrcodeType == 61) {
            // 套餐
            if (product.matchStatus == 0) {
                showToastRes(R.string.no_about_product);
                resumeScanDelayed();
            } else if (product.matchStatus == 1) {
                Intent intent = new Intent(this, ComboProductQtyActivity.class);
                intent.putExtra("barcode", value);
                intent.putExtra("product_id", product.product.productId);
                startActivity(intent);
                finish();
            } else {
                ActivityUtils.prepareNavigation(this);
                Intent intent = new Intent(this, ScanCodeProductActivity.class);
                intent.putExtra("module", 7);
                intent.putExtra("barcode", value);
                startActivity(intent);
                finish();
            }
        } else if (qrcodeType == 82) {
            if (product.matchStatus == 0) {
                //无相关商品
                showToastRes(R.string.no_about_product);
                resumeScanDelayed();
            } else if (product.matchStatus == 1) {
                //调过去商品资料页面装配
                SubAuxiliaryMaterialActivity.Companion.start(hostActivity, product.product.productId, value);
                finish();
            } else {
                ActivityUtils.prepareNavigation(this);
                Intent intent = new Intent(this, ScanCodeProductActivity.class);
                intent.putExtra("barcode", value);
                intent.putExtra("module", 10);
                // 绑定配件码
                intent.putExtra("binding_auxiliary_materials", true);
                startActivity(intent);
                finish();
            }
        } else {
            ProductUtils.handleProductMatch(this, product, value, bizType, this::onProductFound);
        }
    }

    /**
     * 0 means no message; scanning resumes either way.
     */
    public void showErrorAndResume(int errorMsgRes) {
        if (errorMsgRes != 0) {
            showToastRes(errorMsgRes);
        }
        resumeScanDelayed();
    }

    /**
     * The left button resumes scanning, and the right button opens the product whose id is the
     * scanned value.
     */
    public void showAssistProductTip(final String value) {
        ChooseDialog.builder(hostActivity)
                .setTitle(R.string.no_assist_product_tip)
                .setRightText(getString(R.string.go_binding))
                .setLeftListener(dialog -> onAssistDialogCancel(dialog))
                .setRightListener(dialog -> bindAssistProduct(value, dialog)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 图片选择
        if (data == null) {
            return;
        }
        // Only a result with code 1004 for request 1 is handled; a null intent has already been
        // ignored above.
        if (resultCode == 1004) {
            if (requestCode == 1) {
                ArrayList<MediaItem> images = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.isEmpty()) {
                    showToastRes(R.string.add_product_image_error3);
                    return;
                }
                MediaItem mediaItem = images.get(0);
                // When the item has a media id the image is first fetched into the cache;
                // otherwise its local path is used.
                final File fileDecodeImage = TextUtils.isEmpty(mediaItem.mediaId) ? new File(mediaItem.path) : AppFileUtil.downloadImageToCache(mediaItem.mediaId);
                showErrorCode(R.string.is_identify);
                // Decoding is posted to the scan thread so it stays off the main thread.
                scanHandler.post(() -> decodeImageFile(fileDecodeImage));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_scan_setting:
                new ScanSettingDialog(this).show();
                break;
            case R.id.tv_gallery: {
                openGalleryPicker();
                break;
            }
            case R.id.tv_torch: {
                toggleTorch();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // This can only disable beeping: a missing extra defaults to true and changes nothing.
            boolean beep = intent.getBooleanExtra("BEEP_ENABLED", true);
            if (!beep) {
                beepManager.setBeepEnabled(false);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // RemoteView needs each lifecycle call forwarded to drive its camera, as in the three
        // overrides below.
        remoteView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    private void resumeScan() {
        remoteView.resumeContinuouslyScan();
    }

    /**
     * 延迟恢复识别
     */
    private void resumeScanDelayed() {
        // Posted to scanHandler, so the resume runs on the scan thread one second later; once
        // scanThread has quit, the post is not run.
        if (remoteView != null) {
            scanHandler.postDelayed(this::resumeScan, 1000);
        }
    }

    private void returnScanResult(String result) {
        Intent intent = new Intent();
        intent.putExtra(QrCodeManager.decodeResultKey, result);
        // The caller reads the text, which may be null, from QrCodeManager.decodeResultKey under
        // result code 102030.
        setResult(102030, intent);
        finish();
    }

    private void pauseScan() {
        if (remoteView != null) remoteView.pauseContinuouslyScan();
    }

    /**
     * Returns false when it has already started loading a product by id, and true when the caller
     * should keep handling the text. Example: an https link to one of the two listed hosts with
     * item_id=42 and no productId calls loadProductById(42) and returns false.
     */
    private boolean tryOpenProductUri(String result) {
        Uri uri = Uri.parse(result);
        if (uri.getScheme() != null && uri.getScheme().equals("https")) {
            if (uri.getHost() != null && ("home.example".equals(uri.getHost()) || "api.shop.example".equals(uri.getHost()))) {
                String productId = uri.getQueryParameter("productId");
                if (TextUtils.isEmpty(productId)) {
                    productId = uri.getQueryParameter("item_id");
                }
                if (!TextUtils.isEmpty(productId)) {
                    presenter.loadProductById(NumberParser.parseLong(productId));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Hands the text to the main thread through TaskDispatcher, because decodeImageFile calls this
     * from the scan thread.
     */
    private void handleScanTextAsync(String value) {
        // async
        TaskDispatcher.getInstance().runOnMain(() -> handleScanText(value));
    }

    private void openGalleryPicker() {
        // Without mounted external storage the gallery button does nothing.
        if (!AppFileUtil.isExternalStorageMounted()) {
            return;
        }
        // If the permissions are already held the request is made at once; otherwise an
        // explanation dialog comes first, and confirming it makes the same request.
        if (PermissionDialogHelper.hasPermissions(hostActivity, PermissionUtils.PermissionGroup.storagePermissions())) {
            requestStoragePermission();
        } else {
            ChooseDialog.builder(hostActivity)
                    .setTitle(R.string.apply_for_permission)
                    .setMessage(R.string.scan_media_permission_hint)
                    .setRightListener(dialog -> onPermissionDialogConfirm(dialog))
                    .setLeftListener(QRCodeActivity::onPermissionDialogDismiss)
                    .show();
        }
    }

    /**
     * Dismissing the explanation dialog does nothing more.
     */
    private static void onPermissionDialogDismiss(Dialog dialog) {
    }

    private void onPermissionDialogConfirm(Dialog dialog) {
        requestStoragePermission();
    }

    /**
     * Declining to bind keeps the scanner open and resumes scanning.
     */
    private void onAssistDialogCancel(Dialog dialog) {
        resumeScanDelayed();
    }

    private void requestStoragePermission() {
        PermissionRequester.with(this)
                .permissions(PermissionUtils.PermissionGroup.storagePermissions())
                .request((allGranted, grantedList, deniedList) -> onStoragePermissionResult(allGranted, grantedList, deniedList));
    }
}
