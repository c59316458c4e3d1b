/*
 * Wraps each page's layout in a root view with a top banner that holds an offline hint row and a
 * network hint row. Activities whose exact class is in a fixed exclusion list get the plain layout
 * instead. setContentView routes through setContentWithBanner, which builds the tree, registers
 * with EventBus and sets the first hint state. Three main-thread subscribers then rewrite the hint
 * rows, and the click handlers choose an action by comparing the shown text with string resources.
 * One lazily built loading dialog is shared by the loading methods and toggleDialog, and
 * onReleaseResources dismisses it and unregisters.
 */
package com.cytatix.operator.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.StringRes;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.downloadTask.DownloadTaskActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.selectcorporation.SelectCorporationActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.common.scan.ExpressQRCodeActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.utils.ApkInstallHelper;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.LoadingDialogFactory;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.logger.AppLog;
import app.callback.TaskDispatcher;
import app.config.AppConfig;

@SuppressLint("Registered")
public abstract class BaseBizActivity extends BaseActivity implements BaseView {

  /**
   * Assigned only by setContentWithBanner, so it and the other hint views stay null for excluded
   * activities; the helpers below null-check before use.
   */
  private TextView offlineHintText;
  /**
   * Built on the first showLoadingDialog call and reused afterwards; release sets it to null, so a
   * later call builds a fresh one.
   */
  private Dialog loadingDialog;
  private LinearLayout offlineHintLayout;
  /**
   * Looked up inside loadingDialog when the dialog is built; until then showLoadingTip does
   * nothing.
   */
  private TextView loadingTipText;
  private TextView networkHintText;
  private LinearLayout networkHintLayout;
  /**
   * contains compares exact classes, so a subclass of a listed activity still gets the banner
   * unless it is listed itself.
   */
  private static final List<Class<?>> noBaseLayoutActivities = Arrays.asList(
      SplashActivity.class,
      DataLoadingActivity.class,
      PrintEntryActivity.class,
      WelcomeActivity.class,
      WeChatLoginActivity.class,
      BindCorporationActivity.class,
      HaveCorporationLoginActivity.class,
      SwitchStaffActivity.class,
      PhoneLoginActivity.class,
      ChooseLoginActivity.class,
      SelectCorporationActivity.class,
      UploadOrderActivity.class,
      DeliveryPrintEntryActivity.class,
      OfflinePrintEntryActivity.class,
      QRCodeActivity.class,
      OfflineQRCodeActivity.class,
      ExpressQRCodeActivity.class,
      QRCodePayActivity.class,
      BaseBindingActivity.class,
      KpMiniSceneActivity.class
  );
  /**
   * Holds the last online flag applied by onDownloadTaskEvent; while it is true, onServiceOffLine
   * does not hide the offline row in its enabled, not-initialized case.
   */
  private boolean downloadTaskShowing;

  public boolean isLoadingShowing() {
    if (loadingDialog == null) {
      return false;
    }
    return loadingDialog.isShowing();
  }

  public void showLoadingTip(String msg) {
    if (loadingTipText != null) {
      loadingTipText.setVisibility(View.VISIBLE);
      loadingTipText.setText(msg);
    }
  }

  /**
   * Returns at once while the activity is finishing. The dialog is built once with the first
   * message, and later calls only change the tip text and visibility.
   */
  public void showLoadingDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
    if (isFinishing()) {
      return;
    }
    if (loadingDialog == null) {
      loadingDialog = LoadingDialogFactory.createLoadingDialog(this, msg, false);
      loadingTipText = loadingDialog.findViewById(R.id.tipTextView);
    }
    if (TextUtils.isEmpty(msg)) {
      loadingTipText.setVisibility(View.GONE);
    } else {
      loadingTipText.setVisibility(View.VISIBLE);
      loadingTipText.setText(msg);
    }

    // Cancelability is only switched on here: after one call passes true, later calls passing
    // false keep the dialog cancelable with the earlier listener.
    if (cancelable) {
      loadingDialog.setCancelable(true);
      loadingDialog.setOnCancelListener(onCancelListener);
    }

    toggleDialog(loadingDialog, true);
  }

  /**
   * Builds the root layout, mounts the hint view at the chosen slot, then adds the page view to
   * the root. If the hook returns a pair whose first is null, the root is kept but second is still
   * used as the index. For example, (null, 1) puts the hint at index 1 of the root.
   */
  protected void setContentWithBanner(View view) {
    View onlineHintView = View.inflate(this, R.layout.activity_root, null);
    LinearLayout rootLayout = onlineHintView.findViewById(R.id.ll_base_root);
    // 获取自定义的离线提示挂载视图，默认放在根布局的第一个位置
    Pair<LinearLayout, Integer> customLayout = getCustomOfflineHintLayout();
    LinearLayout parentLayout = rootLayout;
    if (customLayout != null) {
      parentLayout = customLayout.first != null ? customLayout.first : parentLayout;
    }
    // 校验父布局是否为VertivalLayout
    checkVerticalLayout(parentLayout);
    View offlineHintView = View.inflate(this, R.layout.layout_offline_hint, null);
    parentLayout.addView(offlineHintView, customLayout == null ? 0 : customLayout.second);
    offlineHintLayout = offlineHintView.findViewById(R.id.ll_offline);
    offlineHintText = offlineHintView.findViewById(R.id.tv_hint);
    networkHintLayout = offlineHintView.findViewById(R.id.ll_network);
    networkHintText = offlineHintView.findViewById(R.id.tv_network_hint);
    offlineHintLayout.setOnClickListener(this::onOfflineHintClick);
    networkHintLayout.setOnClickListener(this::onNetworkHintClick);

    // The page view is added after the hint, so with the default index 0 the banner sits above the
    // content and the page takes the rest.
    rootLayout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Calling super skips this class's own setContentView overrides, which would otherwise wrap
    // the tree a second time.
    super.setContentView(onlineHintView);
    updateOfflineHint();
    // Registration happens only for wrapped layouts. Sticky ConnectivityEvent and FlagHolder
    // events are delivered at this point and may overwrite the state that updateOfflineHint just
    // set.
    EventBus.getDefault().register(this);
  }

  /**
   * Subclasses that override this must call super, or the dialog stays open and the EventBus
   * subscription is never ended.
   */
  @CallSuper
  @Override
  protected void onReleaseResources() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
    EventBus.getDefault().unregister(this);
  }

  /**
   * For request code 1002, passes the first entry listed in the download directory to
   * ApkInstallHelper. A missing path, a non-directory or an empty listing does nothing.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1002) {
      File path = new File(FileManager.getDownloadDir());
      if (!path.exists()) {
        return;
      }
      if (path.isDirectory()) {
        File[] fileList = path.listFiles();
        if (fileList.length > 0) {
          ApkInstallHelper.downloadAndInstall(this, null, fileList[0].getAbsolutePath(), null);
        }
      }
    }
  }

  /**
   * Shows the download-task hint while event.online is true and hides it when the flag is false.
   * An instance whose class is exactly DownloadTaskActivity skips this. A true event is dropped
   * entirely while a DownloadTaskActivity is on top, and in that case downloadTaskShowing is left
   * unchanged.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDownloadTaskEvent(PushManager.OnlineStatusEvent event) {
    Activity topActivity = KpActivityManager.getInstance().getTopActivity();
    if (event.online && (topActivity instanceof DownloadTaskActivity)) {
      return;
    }
    if (getClass() != DownloadTaskActivity.class) {
      downloadTaskShowing = event.online;
      setOfflineHintText(R.string.download_task_hint);
      setOfflineHintVisibility(event.online ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * The event's fields are not read; the banner follows AppConfig.getX5Progress(). A value of 0
   * hides the network row, 1 to 3 show it with a matching message, and any other value leaves it
   * unchanged. The row is never shown over a visible offline row, and nothing happens in the
   * background.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onNetworkAppTopHintEvent(NetworkManager.ConnectivityEvent even) {
    if (!KpActivityManager.getInstance().isForeground()) {
      return;
    }
    // 顶部网络异常提示
    switch (AppConfig.getX5Progress()) {
      case 0:
        setNetworkHintVisibility(View.GONE);
        break;
      case 1:
        if (!isOfflineHintVisible()) {
          networkHintLayout.setVisibility(View.VISIBLE);
          networkHintText.setText(R.string.network_outage_please_check);
        }
        break;
      // Example: 2 shows the enter-offline message, and tapping it makes onNetworkHintClick post
      // IntValueHolder(2).
      case 2:
        if (!isOfflineHintVisible()) {
          networkHintLayout.setVisibility(View.VISIBLE);
          networkHintText.setText(R.string.banner_network_outage_please_check_and_enter_off_line);
        }
        break;
      case 3:
        if (!isOfflineHintVisible()) {
          networkHintLayout.setVisibility(View.VISIBLE);
          networkHintText.setText(R.string.banner_network_timeout_off_line);
        }
        break;
    }
  }

  /**
   * The four branches cover every combination of value.enabled and AppConfig.isInitialized().
   * Enabled without initialization hides the row unless the download-task hint holds it. With
   * initialization, the row shows the online or offline text according to enabled. With neither,
   * the row is shown only when order functions are ready, the corporation type is not 3 and the
   * stored sync flag reads true; otherwise it is left as it was.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onServiceOffLine(OfflineCorpManager.FlagHolder value) {
    if (!KpActivityManager.getInstance().isForeground()) {
      return;
    }
    // 顶部离线登录提示
    if (value.enabled && !AppConfig.isInitialized()) {
      if (downloadTaskShowing) {
        return;
      }
      setOfflineHintVisibility(View.GONE);
    } else if (value.enabled && AppConfig.isInitialized()) {
      setOfflineHintText(R.string.service_on_line_hint);
      setOfflineHintVisibility(View.VISIBLE);
    } else if (!value.enabled && AppConfig.isInitialized()) {
      setOfflineHintText(R.string.current_is_off_line);
      setOfflineHintVisibility(View.VISIBLE);
    } else if (!value.enabled && !AppConfig.isInitialized()) {
      boolean hasOfflineData = AuthorityUtils.isOrderFunctionReady() && DIProvider.getShopManager().getSaleManager().getCorporation().corpType != 3;
      // Boolean.parseBoolean accepts only "true" in any letter case, so the default "false" and
      // any other stored text count as false.
      boolean hasSuccessSync = hasOfflineData && Boolean.parseBoolean(DataManager.getInstance().loadUserStringOrDefault("local.offline.sync.success2", "false"));
      if (hasOfflineData && hasSuccessSync) {
        setOfflineHintText(R.string.service_off_line_hint);
        setOfflineHintVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Excluded classes get a plain layout with no hint views and no EventBus registration; every
   * other class inflates the layout with no parent and wraps it.
   */
  @Override
  public void setContentView(int layoutResID) {
    if (noBaseLayoutActivities.contains(getClass())) {
      super.setContentView(layoutResID);
    } else {
      View root = View.inflate(this, layoutResID, null);
      setContentWithBanner(root);
    }
  }

  /**
   * Only HORIZONTAL is rejected, and it is rejected with an exception at setContentView time. The
   * check is protected, so subclasses may override it.
   */
  protected void checkVerticalLayout(LinearLayout parentLayout) {
    if (parentLayout.getOrientation() == LinearLayout.HORIZONTAL) {
      throw new IllegalArgumentException("the parentLayout's orientation should be vertical");
    }
  }

  @Override
  public void setContentView(View view) {
    if (noBaseLayoutActivities.contains(getClass())) {
      super.setContentView(view);
    } else {
      setContentWithBanner(view);
    }
  }

  private boolean isOfflineHintVisible() {
    return offlineHintLayout != null && offlineHintLayout.getVisibility() == View.VISIBLE;
  }

  /**
   * The shown text acts as the row's state: each string resource maps to one action, and text
   * matching none of them does nothing on click.
   */
  private void onOfflineHintClick(View v) {
    if (offlineHintText.getText().equals(getString(R.string.service_off_line_hint))) {
      TaskDispatcher.getInstance().post(new OfflineCorpManager.TextHolder());
    } else if (offlineHintText.getText().equals(getString(R.string.service_on_line_hint))) {
      TaskDispatcher.getInstance().post(new OfflineCorpManager.Placeholder());
    } else if (offlineHintText.getText().equals(getString(R.string.current_is_off_line))) {
      PushManager.getInstance().pullPushMessages(false);
    } else if (offlineHintText.getText().equals(getString(R.string.download_task_hint))) {
      DownloadTaskActivity.Launcher.start(hostActivity, false);
    }
  }

  /**
   * Posts the number, 1 to 3, of the getX5Progress case that set the shown message.
   */
  private void onNetworkHintClick(View v) {
    if (networkHintText.getText().equals(getString(R.string.network_outage_please_check))) {
      TaskDispatcher.getInstance().post(new NetworkManager.IntValueHolder(1));
    } else if (networkHintText.getText().equals(getString(R.string.banner_network_outage_please_check_and_enter_off_line))) {
      TaskDispatcher.getInstance().post(new NetworkManager.IntValueHolder(2));
    } else if (networkHintText.getText().equals(getString(R.string.banner_network_timeout_off_line))) {
      TaskDispatcher.getInstance().post(new NetworkManager.IntValueHolder(3));
    }
  }

  private void setOfflineHintVisibility(int visibility) {
    if (offlineHintLayout != null) {
      offlineHintLayout.setVisibility(visibility);
    }
  }

  private void setNetworkHintVisibility(int visibility) {
    if (networkHintLayout != null) {
      networkHintLayout.setVisibility(visibility);
    }
  }

  /**
   * Sets the text, then chooses the trailing icon by comparing it with the known strings. The
   * three clickable hints get an arrow bounded from dp_2 to dp_18 across and 0 to dp_18 down. The
   * current-offline text clears all compound drawables, and any other text keeps the previous
   * icon.
   */
  private void setOfflineHintText(int id) {
    if (offlineHintText == null) {
      return;
    }
    offlineHintText.setText(id);
    if (offlineHintText.getText().equals(getString(R.string.service_off_line_hint)) || offlineHintText.getText().equals(getString(R.string.service_on_line_hint)) ||
        offlineHintText.getText().equals(getString(R.string.download_task_hint))
    ) {
      Drawable drawable = getResources().getDrawable(R.mipmap.next_white);
      drawable.setBounds(getResources().getDimensionPixelOffset(R.dimen.dp_2), 0, getResources().getDimensionPixelOffset(R.dimen.dp_18), getResources().getDimensionPixelOffset(R.dimen.dp_18));
      offlineHintText.setCompoundDrawables(null, null, drawable, null);
    } else if (offlineHintText.getText().equals(getString(R.string.current_is_off_line))) {
      offlineHintText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }
  }

  /**
   * Hides the soft keyboard of the field after a short delay, once the current UI event is done.
   */
  protected void hideKeyboardDelayed(android.widget.EditText editText) {
    if (editText != null) {
      editText.postDelayed(() -> com.cytatix.operator.utils.KeyboardUtils.hideSoftInput(editText), 200);
    }
  }

  protected int getScreenWidth() {
    return CorpSettingUtils.getCorpAttrCount();
  }

  protected int getScreenHeight() {
    return CorpSettingUtils.getProductSettingCount();
  }

  /**
   * Shows the dialog only if it is not already showing, and dismisses it whenever asked. Both
   * happen only while the activity is neither finishing nor destroyed, and any exception is logged
   * and swallowed.
   */
  private void toggleDialog(Dialog dialog, boolean enable) {
    try {
      if (dialog != null && !isFinishing() && !isDestroyed()) {
        if (enable && !dialog.isShowing()) {
          dialog.show();
        }
        if (!enable) {
          dialog.dismiss();
        }
      }
    } catch (Exception e) {
      AppLog.logException(e);
    }
  }

  @Override
  public void showToast(String msg) {
    showLoadingDialog(msg, false, null);
  }

  /**
   * Hook for mounting the banner elsewhere: return a vertical parent and an insertion index, or
   * null to use index 0 of the root.
   */
  protected Pair<LinearLayout, Integer> getCustomOfflineHintLayout() {
    return null;
  }

  public void showToastRes(@StringRes int res) {
    ToastUtil.showShortToast(res);
  }

  public void showToastMessage(String msg) {
    ToastUtil.showShortToastText(msg);
  }

  @Override
  public Context getContext2() {
    return this;
  }

  @Override
  public void showMessage(String msg) {
    showToastMessage(msg);
  }

  public void showMessage(@androidx.annotation.StringRes int resId) {
    showMessage(getString(resId));
  }

  @Override
  public void hideLoading() {
    finish();
  }

  @Override
  public void hideKeyboard() {
    toggleDialog(loadingDialog, false);
  }

  /**
   * Zero yields an empty message, which showLoadingDialog shows with the tip row hidden.
   */
  @Override
  public void showErrorCode(int errorCode) {
    String msg = "";
    if (errorCode != 0) {
      msg = getString(errorCode);
    }
    showToast(msg);
  }

  /**
   * Shows the current-offline text when AppConfig.isInitialized() is true and hides the row
   * otherwise; this matches onServiceOffLine's not-enabled, initialized case.
   */
  private void updateOfflineHint() {
    if (AppConfig.isInitialized()) {
      setOfflineHintText(R.string.current_is_off_line);
      setOfflineHintVisibility(View.VISIBLE);
    } else {
      setOfflineHintVisibility(View.GONE);
    }
  }

}
