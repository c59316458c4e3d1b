/*
 * Shows a full-screen camera scanner that reads a customer's payment code and hands it on to the
 * pay-status screen for an order. The order's pay status comes in as a serialized intent extra.
 * The first usable scan result is written into that object, which is passed on to
 * PayStatusActivity before this screen finishes. The on-screen back button takes the other path:
 * it closes the pay order, starts any print jobs described by a sticky PrintOrderData event, and
 * sometimes opens the order detail screen. The Huawei RemoteView must receive each lifecycle
 * callback of the activity.
 */
package com.cytatix.operator.common.scan;

import app.callback.TaskDispatcher;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ActivityPayQrCodeScanBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.pojo.PrintOrderData;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.LifecycleUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SoundPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

import kotlin.Unit;

public class PayQRCodeActivity extends Hilt_PayQRCodeActivity<ActivityPayQrCodeScanBinding> {

    /**
     * Injected by Hilt through the generated base class; used only for remote printing when the
     * back button is pressed.
     */
    @Inject
    PrintManager printManager;

    private BeepManager beepManager;

    private RemoteView remoteView;

    private OrderPayStatusResp payStatusResp;
    private int payFromType;
    private PrintOrderData printOrderData;

    /**
     * Guards against submitting more than once, because continuous scanning can deliver results
     * again after a code has already been accepted.
     */
    private volatile boolean isSubmitted = false;

    private void close() {
        FinanceManager financeManager = DIProvider.getShopManager().getProductManager();
        // The flag argument is 1 only when payFromType is 3, and 0 for any other value, including
        // the default of 1.
        financeManager.closePayOrder(payStatusResp.orderId, payStatusResp.clearPayOrderId,
                null, null, payFromType == 3 ? 1 : 0, null);
    }

    private void initScanView(Bundle savedInstanceState) {
        beepManager = new BeepManager(this);

        float density = getResources().getDisplayMetrics().density;
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float heightPixels = getResources().getDisplayMetrics().heightPixels;

        // Centres a square 200dp box on the screen; with density 2.0 and a 1080x1920 screen, the
        // size is 400 and the rect is left 340, right 740, top 760, bottom 1160.
        int scanFrameSize = (int) (200 * density);
        Rect mScanBoundsRect = new Rect();
        mScanBoundsRect.left = (int) widthPixels / 2 - scanFrameSize / 2;
        mScanBoundsRect.right = (int) widthPixels / 2 + scanFrameSize / 2;

        mScanBoundsRect.top = (int) heightPixels / 2 - scanFrameSize / 2;
        mScanBoundsRect.bottom = (int) heightPixels / 2 + scanFrameSize / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(mScanBoundsRect).setContinuouslyScan(true)
                .setFormat(8191)
                .build();
        // The view must be created from the saved state before the lifecycle methods below forward
        // onStart, onResume and the rest to it.
        remoteView.onCreate(savedInstanceState);

        // Flips the preview on both axes, but only when the build display string equals this one
        // value.
        if (Build.DISPLAY.equals("12.00.000_007G_KP100Pro")) {
            remoteView.setRotationX(180);
            remoteView.setRotationY(180);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.rim.addView(remoteView, params);

        // Results are delivered repeatedly while continuous scanning is on, so onScanResults can
        // run many times.
        remoteView.setOnResultCallback(this::onScanResults);
    }

    private void submitAuthCode(String authCode) {
        if (isSubmitted) {
            return;
        }
        // The flag is set before the task is posted, so scans arriving before payWithAuthCode runs
        // are dropped; payWithAuthCode clears it again if the code is empty.
        isSubmitted = true;

        TaskDispatcher.getInstance().runOnMain(() -> payWithAuthCode(authCode));
    }

    private void onScanResults(HmsScan[] hmsScans) {
        // Treats an empty result array, or a first code with an empty original value, as a
        // failure; only the first code is used.
        boolean isParseFailure = hmsScans.length <= 0 || TextUtils.isEmpty(hmsScans[0].getOriginalValue());
        if (isParseFailure) {
            showToastRes(R.string.parse_failure);
        } else {
            beepManager.beepOrVibrate();
            submitAuthCode(QrCodeManager.getScanValue(hmsScans[0]));
        }
    }

    /**
     * With this override empty, the system back key does nothing, so btnBack is the only way out
     * of this screen.
     */
    @Override
    public void onBackPressed() {
        //禁止按操作系统返回键时自动关闭
    }

    @Override
    protected void initViews() {
        setStatusBarColorAlpha(false, R.color.transparent, 0.0f);
        getImmersionBar().fitsSystemWindows(false).init();

        int statusBarHeight = ScreenUtil.getStatusBarHeight();

        int jsObject = DIProvider.getShopManager().getSaleManager().getStaffConfig().voiceBroadcast;
        // Plays the prompt only when bit 0x20 of the staff voiceBroadcast setting is set.
        if ((jsObject & 0x20) != 0) {
            SoundPlayer.getInstance().play("show_payment_code");
        }

        if (!DeviceUtils.FeatureFlags.isScanTipEnabled()) {
            binding.clTip.setVisibility(View.GONE);
        }

        // If the "pay_from_type" extra is missing, it defaults to 1, which later sends the back
        // button to the order detail screen.
        payStatusResp = (OrderPayStatusResp) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order_pay_status"));
        payFromType = getIntent().getIntExtra("pay_from_type", 1);

        ((RelativeLayout.LayoutParams) binding.rlTop.getLayoutParams()).setMargins(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);

        //Android 5.0以上 虚拟按键颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
        }

        // Runs after super.initContent, and the lifecycle overrides below dereference remoteView,
        // so this call must happen first.
        initScanView(savedInstanceState);
    }

    @Override
    public void onReleaseResources() {
        // Destroys the scanner before the base class releases its own resources.
        remoteView.onDestroy();
        super.onReleaseResources();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A missing extra counts as true, so beeping is turned off only when the intent explicitly
        // carries false.
        if (intent != null && !intent.getBooleanExtra("BEEP_ENABLED", true)) {
            beepManager.setBeepEnabled(false);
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
        LifecycleUtils.INSTANCE.requestPhoneLocationPermission(this, this::onCameraReady);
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

    private Unit onCameraReady() {
        return Unit.INSTANCE;
    }

    @Override
    protected void afterInit() {
        binding.btnBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected ActivityPayQrCodeScanBinding createBinding() {
        return ActivityPayQrCodeScanBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        // Closes the pay order first. Print jobs are then started only for the flags set on the
        // last received PrintOrderData, and none are started if no event arrived.
        close();
        if (printOrderData != null) {
            if (printOrderData.isStartLocalPrint) {
                PrintEntryActivity.startOrderPrintByOrderSimple(this, printOrderData.order, true);
            }
            if (printOrderData.isStartCloudPrint) {
                PrintEntryActivity.startOrderPrintCloudSimple(this, printOrderData.order.orderId, true);
            }
            if (printOrderData.isStartRemotePrint) {
                printManager.pushRemoteOrderPrint(printOrderData.order.orderId,
                        0, null);
            }
            if (printOrderData.isStartDeliverPrint) {
                DeliveryPrintEntryActivity.start(this, printOrderData.order.orderId,
                        printOrderData.deliverNum, false);
            }
        }
        // Removes the sticky event so a later screen does not get this order's print data again.
        EventBus.getDefault().removeStickyEvent(PrintOrderData.PrintOrderDataEvent.class);

        if (payFromType == 1) {
            Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
            intent.putExtra("order_id", payStatusResp.orderId);
            startActivity(intent);
        }
        finish();
    }

    private void payWithAuthCode(String authCode) {
        // Writes the code into both the response and its clearDebtOrderRequest before
        // PayStatusActivity receives the object.
        if (!TextUtils.isEmpty(authCode)) {
            payStatusResp.authCode = authCode;
            payStatusResp.clearDebtOrderRequest.authCode = authCode;
            PayStatusActivity.start(this, payStatusResp, payFromType);
            finish();
        } else {
            showToastRes(R.string.parse_failure);
            // Re-arms submission so that a later scan can try again.
            isSubmitted = false;
        }
    }

    /**
     * Because the subscription is sticky, an event posted before this subscriber was registered is
     * still delivered to it.
     */
    @Subscribe(sticky = true)
    public void onPrintOrderDataEvent(PrintOrderData.PrintOrderDataEvent event) {
        printOrderData = event.data;
    }
}
