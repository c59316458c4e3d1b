package com.cytatix.operator.common.scan;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.databinding.ActivityScanBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.ThreadManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.lzy.imagepicker.bean.MediaItem;

import permission.PermissionRequester;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.camera.CameraHelper;

/**
 * Scans codes with the camera, or from a chosen gallery image, and adds the matching product to
 * the offline cart. Decoded text goes through dispatchScanText to handleScanText on the main
 * thread, which first pauses scanning. A link from one of two listed hosts opens the order screen
 * for its product id. Plain text is searched as a keyword, and the list goes to
 * ProductUtils.handleScanResult, whose choice comes back in onProductSelected and is saved through
 * the order manager. Save success, save failure, search failure and the link path each schedule a
 * resume 1.3 seconds later on a background handler, so the screen stays open for more scans.
 */
public class OfflineQRCodeActivity extends HiltBindingActivity<ActivityScanBinding>
    implements View.OnClickListener {

  @Inject
  OfflineOrderManager productManager;
  @Inject
  OfflineProductManager productService;

  /**
   * Background handler used both to delay scan resumes and to decode gallery images away from the
   * main thread; it is created in initViews and quit in onReleaseResources.
   */
  private Handler handler;
  private HandlerThread handlerThread;

  private BeepManager beepHelper;

  private RemoteView remoteView;

  // 灯光默认关闭
  private boolean torchOn;

  private void initScanView(Bundle bundle) {
    beepHelper = new BeepManager(this);
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    float density = displayMetrics.density;
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    int screenHeight = getResources().getDisplayMetrics().heightPixels;

    // Scanning area: a square of 200 * density pixels in the centre of the screen.
    Rect rect = new Rect();
    // Example: on a 720 x 1280 screen at density 2.0 the box side is 400 pixels, so left 160,
    // right 560, top 440 and bottom 840.
    rect.left = screenWidth / 2 - (int) (density * 200) / 2;
    rect.right = screenWidth / 2 + (int) (density * 200) / 2;
    rect.top = screenHeight / 2 - (int) (density * 200) / 2;
    rect.bottom = screenHeight / 2 + (int) (density * 200) / 2;

    // Build the scanning view.
    remoteView = new RemoteView.Builder()
        // Context
        .setContext(this)
        // Set the scanning area.
        .setBoundingBox(rect)
        // Keep scanning after a result.
        .setContinuouslyScan(true)
        // Set the scan code format mode.
        .setFormat(8191).build();
    // Bind the activity lifecycle.
    remoteView.onCreate(bundle);

    // Enable 180 degrees rotation
    if (Build.DISPLAY.equals("12.00.000_007G_KP100Pro")) {
      remoteView.setRotationX(180);
      remoteView.setRotationY(180);
    }
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // Map the automatically generated layout to the layout in the current activity.
    binding.rim.addView(remoteView, layoutParams);
    // With continuous scanning set, results keep arriving until pauseScanning stops them.
    remoteView.setOnResultCallback(result -> onScanResult(result));
  }

  // Obtain the scanning result after the scanning is complete.
  private void onScanResult(HmsScan[] result) {
    // Only the first code in the array is used; an empty array or a blank first value shows a
    // parse failure toast.
    boolean hasValue = result.length > 0 && !TextUtils.isEmpty(result[0].originalValue);
    if (hasValue) {
      beepHelper.beepOrVibrate();
      String scanValue = QrCodeManager.getScanValue(result[0]);
      // Whitespace around the value is trimmed; a null value passes through and ends in the parse
      // failure toast in handleScanText.
      dispatchScanText(scanValue != null ? scanValue.trim() : scanValue);
    } else {
      showToastRes(R.string.parse_failure);
    }
  }

  /**
   * Runs on the handler thread; a failed decode (null) shows the image error toast, otherwise the
   * text is passed through fixEncoding and dispatched to the main thread.
   */
  private void onImageDecoded(File image) {
    String scanText = QrCodeManager.decodeImageFile(this, image);
    if (scanText == null) {
      showToastRes(R.string.image_code_error);
    } else {
      dispatchScanText(QrCodeManager.fixEncoding(scanText));
    }
    hideKeyboard();
  }

  /**
   * With storage granted, opens the picker for one image in single mode; the pick comes back in
   * onActivityResult.
   */
  private void onStoragePermission(boolean isGranted, List<String> permissions,
      List<String> deniedPermissions) {
    if (isGranted) {
      CameraHelper.getInstance().setSelectLimit(1);
      CameraHelper.getInstance().setMultiMode(false);
      CameraHelper.getInstance().open(this, false);
    } else {
      showToastRes(R.string.external_storage_error);
    }
  }

  private void handleScanText(String searchKey) {
    if (!TextUtils.isEmpty(searchKey)) {
      // Pausing first stops the same code from being handled again while this one is in progress;
      // the branches below restart scanning through scheduleResume.
      pauseScanning();
      Uri uri = Uri.parse(searchKey);
      if (uri.getScheme() != null) {
        // 处理二维码关联的链接

        if (uri.getScheme().equals("https") &&
            ("portal.example".equals(uri.getHost()) || "service.example".equals(uri.getHost()))) {
          String productId = uri.getQueryParameter("productId");
          if (TextUtils.isEmpty(productId)) {
            productId = uri.getQueryParameter("item_id");
          }
          if (!TextUtils.isEmpty(productId)) {
            Product product = productService.getProductByKey(productId);
            if (product != null) {
              Intent intent = new Intent(this, OfflineOrderPlacingActivity.class);
              intent.putExtra("product_id", productId);
              startActivity(intent);
              finish();
            } else {
              showToastRes(R.string.not_found_product);
            }
          }
        }

        // Runs for every link, including after finish on a found product and for links whose
        // scheme or host did not match.
        scheduleResume();
      } else {
        // Text with no scheme, such as a plain bar code number, is searched as a product keyword.
        addDisposable(productService.fetchProductsByKeyword(
            searchKey, new ProductListCallback(this, searchKey)));
      }
    } else {
      showToastRes(R.string.parse_failure);
    }
  }

  /**
   * Saving happens only when confirmed is false; with true this method does nothing.
   */
  private void onProductSelected(boolean confirmed, boolean isUpdate, double qty, Product product,
      SaleOrderData saleOrderData) {
    if (!confirmed) {
      OfflineProductExtend offlineProductExtend;
      // Scan mode 3 always starts from an empty extend. Other modes start from a deep copy of the
      // existing entry for this product id, if there is one, so setting product and saleProduct
      // below leaves the stored entry untouched until the save.
      if (CorporationManager.getScanSettings().scanMode == 3) {
        offlineProductExtend = new OfflineProductExtend();
      } else {
        OfflineProductExtend tmp =
            productManager.findProductExtend(String.valueOf(product.productId));
        if (tmp == null) {
          offlineProductExtend = new OfflineProductExtend();
        } else {
          offlineProductExtend = SerializeUtils.deepCopy(tmp);
        }
      }

      offlineProductExtend.product = product;
      offlineProductExtend.saleProduct = saleOrderData;

      addDisposable(productManager.saveProductAsync(offlineProductExtend,
          new SaveCartCallback(this)));
    }
    // 扫码成功不关闭Activity，用户可以继续扫码
  }

  /**
   * Either outcome of the save resumes scanning; only success shows a toast.
   */
  class SaveCartCallback implements Callback<OfflineShoppingCart> {
    final OfflineQRCodeActivity activity;

    SaveCartCallback(OfflineQRCodeActivity activity) {
      this.activity = activity;
    }

    @Override
    public void onSuccess(OfflineShoppingCart data) {
      activity.showToastRes(R.string.save_succeed);
      activity.scheduleResume();
    }

    @Override
    public void onError(Throwable e) {
      activity.scheduleResume();
    }
  }

  /**
   * Passes the searched keyword along with the loaded list; on error it resumes scanning without a
   * toast.
   */
  class ProductListCallback implements Callback<List<Product>> {
    final OfflineQRCodeActivity activity;
    final String keyword;

    ProductListCallback(OfflineQRCodeActivity activity, String keyword) {
      this.activity = activity;
      this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<Product> data) {
      activity.onProductsLoaded(data, keyword);
    }

    @Override
    public void onError(Throwable e) {
      activity.scheduleResume();
    }
  }

  /**
   * Does nothing before the scan view exists; otherwise it restarts continuous scanning 1300 ms
   * later, on the handler thread.
   */
  private void scheduleResume() {
    if (remoteView == null) {
      return;
    }
    handler.postDelayed(() -> resumeScanning(), 1300L);
  }

  private void pauseScanning() {
    if (remoteView != null) {
      remoteView.pauseContinuouslyScan();
    }
  }

  @Override
  protected void initViews() {
    setStatusBarColorAlpha(false, R.color.transparent, 0f);
    getImmersionBar().fitsSystemWindows(false).init();
    int statusBarHeight = ScreenUtil.getStatusBarHeight();
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams();
    layoutParams.setMargins(0, statusBarHeight, 0, 0);
    binding.ivScanSetting.setVisibility(View.GONE);
    handlerThread = ThreadManager.getInstance().createHandlerThread(getClass().getSimpleName());
    handler = new Handler(handlerThread.getLooper());
  }

  @Override
  protected void initContent(@Nullable Bundle savedInstanceState) {
    super.initContent(savedInstanceState);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
    }

    initScanView(savedInstanceState);
  }

  @Override
  public void onReleaseResources() {
    remoteView.onDestroy();
    // Pending resumes and decodes are removed before the thread quits, so none of them runs after
    // the scan view is destroyed.
    handler.removeCallbacksAndMessages(null);
    handlerThread.quit();
    super.onReleaseResources();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only result code 1004 for request code 1 with non-null data is handled; any other result is
    // ignored.
    if (data != null && resultCode == 1004 && requestCode == 1) {
      // 获取选择图片的结果，并获取显示图片
      ArrayList<MediaItem> arrayList =
          (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
      if (arrayList != null && arrayList.size() > 0) {
        final MediaItem item = arrayList.get(0);
        File imageFile;
        // An item without a media id is read from its local path; otherwise the image is first
        // fetched into the cache by its id.
        if (TextUtils.isEmpty(item.mediaId)) {
          imageFile = new File(item.path);
        } else {
          imageFile = FileManager.downloadImageToCache(item.mediaId);
        }

        showErrorCode(R.string.is_identify);
        // The identifying message is shown first, then decoding is queued on the handler thread.
        handler.post(() -> onImageDecoded(imageFile));
      } else {
        showToastRes(R.string.add_product_image_error3);
      }
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_back) {
      finish();
    } else if (id == R.id.tv_gallery) {
      // 启动手机相册
      FileManager.isExternalStorageMounted();

      PermissionRequester.with(this)
          .permissions(PermissionUtils.PermissionGroup.storage())
          .request((isGranted, permissions, deniedPermissions) ->
              onStoragePermission(isGranted, permissions, deniedPermissions));
    } else if (id == R.id.tv_torch) {
      toggleTorch();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    if (intent != null) {
      // A missing extra counts as enabled, so an intent can only turn the beep off.
      boolean beepEnabled = intent.getBooleanExtra("BEEP_ENABLED", true);
      if (!beepEnabled) {
        beepHelper.setBeepEnabled(false);
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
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

  /**
   * torchOn changes only here and starts false; the label names the action the next tap will take.
   */
  protected void toggleTorch() {
    remoteView.switchLight();
    torchOn = !torchOn;
    binding.tvTorch.setText(
        torchOn ? R.string.btn_torch_off : R.string.btn_torch_on);
  }

  /**
   * Moves handling to the main thread, because gallery decodes call this from the handler thread.
   */
  private void dispatchScanText(final String searchKey) {
    TaskDispatcher.getInstance().runOnMain(() -> handleScanText(searchKey));
  }

  private void resumeScanning() {
    remoteView.resumeContinuouslyScan();
  }

  @Override
  protected void afterInit() {
    setClickListeners(this, binding.btnBack, binding.tvGallery, binding.tvTorch);
  }

  @Override
  protected ActivityScanBinding createBinding() {
    return ActivityScanBinding.inflate(getLayoutInflater());
  }

  /**
   * Called by ProductListCallback; the choice made in the result handler comes back through
   * onProductSelected.
   */
  public void onProductsLoaded(List<Product> list, String keyword) {
    ProductUtils.handleScanResult(this, list, keyword, (confirmed, isUpdate, qty, product, saleOrderData) ->
        onProductSelected(confirmed, isUpdate, qty, product, saleOrderData));
  }
}
