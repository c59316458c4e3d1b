package com.cytatix.operator.common.scan;

import app.callback.TaskDispatcher;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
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
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityExpressScanBinding;
import com.cytatix.operator.utils.ScreenUtil;

/**
 * Shows a camera scanner with a centred scan box and returns the first decoded code to the caller.
 * initContent builds the scan view, whose results pass through onScanResult to dispatchScanText.
 * That moves to the main thread and calls finishWithResult, which stores the text under
 * QrCodeManager.decodeResultKey with result code 102030 and closes the screen. Each lifecycle
 * callback is forwarded to the scan view, and onReleaseResources destroys it. The back, icon and
 * input views all close the screen without a result.
 */
public class ExpressQRCodeActivity extends BaseBindingActivity<ActivityExpressScanBinding>
    implements View.OnClickListener {

  private RemoteView remoteView;
  private BeepManager beepHelper;

  private void initScanView(Bundle bundle) {
    beepHelper = new BeepManager(this);
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    float density = displayMetrics.density;
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    int screenHeight = getResources().getDisplayMetrics().heightPixels;

    // Scanning area: a square of 200 * density pixels in the centre of the screen.
    Rect rect = new Rect();
    // Example: on a 1080 x 1920 screen at density 3.0 the box side is 600 pixels, so left 240,
    // right 840, top 660 and bottom 1260.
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
      // The view is flipped on both axes only when the device's display build string matches
      // exactly.
      remoteView.setRotationX(180);
      remoteView.setRotationY(180);
    }
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    // Map the automatically generated layout to the layout in the current activity.
    binding.rim.addView(remoteView, layoutParams);
    // With continuous scanning set, this callback can fire again for later codes while the screen
    // is still open.
    remoteView.setOnResultCallback(result -> onScanResult(result));
  }

  // Obtain the scanning result after the scanning is complete.

  private void onScanResult(HmsScan[] result) {
    // Only the first code in the array is used; an empty array or a blank first value shows a
    // parse failure toast instead.
    boolean hasValue = result.length > 0 && !TextUtils.isEmpty(result[0].originalValue);
    if (hasValue) {
      beepHelper.beepOrVibrate();
      String scanValue = QrCodeManager.getScanValue(result[0]);
      dispatchScanText(scanValue);
    } else {
      showToastRes(R.string.parse_failure);
    }
  }

  private void finishWithResult(String scanText) {
    if (!TextUtils.isEmpty(scanText)) {
      Intent result = new Intent();
      result.putExtra(QrCodeManager.decodeResultKey, scanText);
      // Callers must look for result code 102030, not RESULT_OK, to read the scanned text.
      setResult(102030, result);
      finish();
    } else {
      showToastRes(R.string.parse_failure);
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

    // The extra defaults to true, so a caller that passes nothing gets the express bar code hint.
    boolean isFromPrintExpress = getIntent().getBooleanExtra("from_type", true);
    binding.tvHint.setText(isFromPrintExpress ? R.string.plz_scan_express_bar_code : R.string.please_scan_cloud_print_device_code);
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
    super.onReleaseResources();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_back || id == R.id.iv_icon || id ==R.id.tv_input) {
      finish();
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    if (intent != null) {
      // A missing extra counts as enabled, so an intent can only turn the beep off, never back on.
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

  private void dispatchScanText(final String scanText) {
    // Posts to the main thread so that the toast, setResult and finish run there, whatever thread
    // delivered the scan.
    TaskDispatcher.getInstance().runOnMain(() -> finishWithResult(scanText));
  }

  @Override
  protected void afterInit() {
    // onClick handles only these three views, and each of them just closes the screen.
    setClickListeners(this, binding.btnBack, binding.ivIcon, binding.tvInput);
  }

  @Override
  protected ActivityExpressScanBinding createBinding() {
    return ActivityExpressScanBinding.inflate(getLayoutInflater());
  }
}
