/*
 * Shows the cloud store's share page. A presenter loads the corporation settings into the contact,
 * phone and notice rows, and a separate request fetches the store QR code bytes into two image
 * views. Each settings row opens an editor with startActivityForResult, and a RESULT_OK from it
 * reloads the settings through the same presenter. The hasQrCode flag is written only by the QR
 * callbacks and gates both the share and the save actions. Those actions render the rootCode
 * layout to a bitmap on a background thread, then return to the main thread for the presenter call
 * or the result toast.
 */
package com.cytatix.operator.biz.cloudstore;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.SessionManager;
import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.logger.AppLog;
import com.cytatix.operator.glide.ImageLoader;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.ImageSaveUtils;
import com.cytatix.operator.utils.ViewBitmapUtils;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Implements CloudStoreContract.View2 so the settings presenter can push results back.
 * showTemplate and the two save callbacks are left empty because this screen never calls
 * loadTemplate or saveSetting.
 */
@Deprecated
public class CloudStoreActivity extends BaseBizActivity implements CloudStoreContract.View2 {

  @BindView(R.id.simpleTextActionBar) SimpleActionBar simpleTextActionBar;
  @BindView(R.id.sj_linkman) SettingJumpItem sjLinkman;
  @BindView(R.id.sj_telephone) SettingJumpItem sjTelephone;
  @BindView(R.id.sj_announcement) SettingJumpItem sjAnnouncement;
  @BindView(R.id.store_name) TextView storeName;
  @BindView(R.id.tv_staff_name) TextView tvStaffName;
  @BindView(R.id.iv_code) ImageView ivCode;
  @BindView(R.id.store_name1) TextView storeName1;
  @BindView(R.id.tv_staff_name1) TextView tvStaffName1;
  @BindView(R.id.iv_code1) ImageView ivCode1;
  @BindView(R.id.root_code) LinearLayout rootCode;
  @BindView(R.id.scroll_view) NestedScrollView scrollView;

  /**
   * Set to true only after the QR bytes decode into a bitmap, and to false after any load or
   * decode failure. It is false until the request returns, so sharing or saving before then shows
   * the error toast.
   */
  private boolean hasQrCode;
  private CloudStoreContract.Presenter presenter;
  private boolean finishWithResult = false;

  private CorporationSetting corporationSetting;
  /**
   * Kept so that the failure callback of the share-image load can pass this same target to
   * ImageLoader.clear.
   */
  private com.bumptech.glide.request.target.Target<Bitmap> codeTarget;

  @Override
  public void initContent(Bundle savedInstanceState) {
    setContentView(R.layout.activity_shop);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    // Opens CloudStoreSettingActivity with plain startActivity, so edits made there never reach
    // onActivityResult on this screen.
    simpleTextActionBar.setRightOnClickListener(view -> {
      Intent intent = new Intent(this, CloudStoreSettingActivity.class);
      startActivity(intent);
    });

    presenter = new CloudStoreSettingPresenter();
    // The presenter is attached before loadSetting so its asynchronous answer can reach
    // showSetting or onLoadFailed. Both of those call hideKeyboard after the loading indicator
    // shown here.
    presenter.attachView(this);
    showErrorCode(R.string.loading);
    presenter.loadSetting();

    // Runs alongside the settings load; the two results fill different views and neither waits for
    // the other.
    loadQrCode();

    // Staff for whom notBoss() is true can view and share but not edit: the settings button is
    // removed and the three editable rows are disabled.
    if (SessionManager.getInstance().getStaff().notBoss()) {
      simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
      sjLinkman.setEnabled(false);
      sjTelephone.setEnabled(false);
      sjAnnouncement.setEnabled(false);
    }

    // Posted so the background is applied on a later main-thread pass rather than inside
    // initContent.
    scrollView.post(() -> scrollView.setBackgroundResource(R.color.gray_F5));
  }

  @Override
  public void onReleaseResources() {
    super.onReleaseResources();
    // The null check covers a release that happens before initView has assigned the presenter.
    if (presenter != null) {
      presenter.detachView(this);
    }
  }

  /**
   * The extra edit_stop_Item_type selects the field to edit: 0 is the contact person and 1 is the
   * phone, matching the rows that show cloudStoreContactPerson and cloudStoreContactPhone. Every
   * editor uses request code 0.
   */
  @OnClick({R.id.sj_linkman, R.id.sj_telephone, R.id.sj_announcement, R.id.ll_custom, R.id.ll_to_wechat, R.id.ll_to_wechat_timeline})
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.sj_linkman:
        intent = new Intent(this, EditItemActivity.class);
        intent.putExtra("edit_stop_Item_type", 0);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_telephone:
        intent = new Intent(this, EditItemActivity.class);
        intent.putExtra("edit_stop_Item_type", 1);
        startActivityForResult(intent, 0);
        break;
      case R.id.sj_announcement:
        intent = new Intent(this, EditCloudStoreNoticeActivity.class);
        startActivityForResult(intent, 0);
        break;
      case R.id.ll_custom:
        // Reads the corporationSetting stored by showSetting and loads cloudStoreShareImg as a
        // bitmap. The presenter then shares the setting in either case: with the downloaded image
        // on success, or with the bundled mini program icon when the load fails.
        codeTarget = ImageLoader.getInstance().loadBitmap(this, corporationSetting.cloudStoreShareImg,
            new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
              @Override
              public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                presenter.shareCloudStore(corporationSetting, bitmap);
              }

              @Override
              public void onLoadFailed(Drawable placeholder) {
                presenter.shareCloudStore(corporationSetting,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.mini_program_object_icon));
                // Clearing after a failed load releases the request held in codeTarget.
                ImageLoader.getInstance().clear(CloudStoreActivity.this, codeTarget);
              }
            });
        break;
      case R.id.ll_to_wechat:
        // Shares the rendered code card with share2Timeline set to false.
        shareImage(false);
        break;
      case R.id.ll_to_wechat_timeline:
        // The timeline entry saves the card to the album instead of sharing it.
        saveImageToAlbum();
        break;
    }
  }

  /** 加载店铺码 */
  private void loadQrCode() {

    // The store code's scene is the corp id and this staff's id, as in the store link.
    addDisposable(DIProvider.getShopManager().getSaleManager().getCorpQrCode(SessionManager.getInstance().getStaffId(), 0L, 0L, "", new Callback<byte[]>() {
      @Override
      public void onSuccess(byte[] value) {

        try {

          // decodeByteArray returns null for bytes it cannot decode. Throwing here sends that case
          // down the same catch path as a real exception, and a null array also lands there by
          // failing on value.length.
          Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
          if (bitmap == null) {
            throw new IllegalStateException("QR bytes could not be decoded");
          }
          // Both code image views show the same bitmap object.
          ivCode.setImageBitmap(bitmap);
          ivCode1.setImageBitmap(bitmap);

          hasQrCode = true;
        } catch (Exception e) {
          e.printStackTrace();
          hasQrCode = false;
          showToastRes(R.string.load_sore_flower_code_error);
        }
      }

      @Override
      public void onError(Throwable e) {
        // A request error leaves the same state as an undecodable image: no QR code and an error
        // toast.
        hasQrCode = false;
        showToastRes(R.string.load_sore_flower_code_error);
      }
    }));
  }

  /**
   * share2Timeline is passed unchanged to presenter.shareBitmap.
   */
  private void shareImage(boolean share2Timeline) {
    if (!hasQrCode) {
      showToastRes(R.string.load_sore_flower_code_error);
      return;
    }

    showToast("");
    // Rendering rootCode to a bitmap runs in the background. The presenter call is posted back to
    // the main thread with the finished bitmap.
    TaskDispatcher.getInstance().runInBackground(() -> {

      // 获取图片
      Bitmap bitmap = ViewBitmapUtils.createBitmap(rootCode);

      TaskDispatcher.getInstance().runOnMain(() -> {
        // 关闭等待框
        hideKeyboard();

        presenter.shareBitmap(bitmap, share2Timeline);
      });
    });
  }

  private void saveImageToAlbum() {
    if (!hasQrCode) {
      showToastRes(R.string.load_sore_flower_code_error);
      return;
    }

    // Both rendering and writing the file run in the background. rootCode is checked first because
    // the binder's unbind sets it to null.
    TaskDispatcher.getInstance().runInBackground(() -> {
      if (rootCode != null) {
        Bitmap bitmap = ViewBitmapUtils.createBitmap(rootCode);

        boolean success = true;
        try {
          // Any exception from the save is logged and turned into a failure toast, so nothing
          // escapes the worker.
          ImageSaveUtils.saveToAlbum(this, bitmap);
        } catch (Exception e) {
          AppLog.logException(e);
          success = false;
        }

        boolean finalSuccess = success;
        // finalSuccess is an effectively final copy so the main-thread lambda can capture the
        // result.
        TaskDispatcher.getInstance().runOnMain(() -> {
          showToastRes(finalSuccess ? R.string.save_image_succeed : R.string.save_image_failed);
        });
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every child screen uses request code 0, so only the result code matters: RESULT_OK reloads
    // the settings to show the edit.
    if (resultCode == RESULT_OK) {
      presenter.loadSetting();
    }
  }

  @Override
  public void onBackPressed() {
    // RESULT_OK is reported to the caller only when finishWithResult is set.
    if (finishWithResult) {
      setResult(RESULT_OK);
    }
    super.onBackPressed();
  }

  @Override
  public void showSetting(CorporationSetting setting) {
    hideKeyboard();
    // A null setting is treated as a load failure, which shows a toast and closes the screen.
    if (setting == null) {
      onLoadFailed();
      return;
    }
    this.corporationSetting = setting;

    sjLinkman.setSettingText(setting.cloudStoreContactPerson);
    sjTelephone.setSettingText(setting.cloudStoreContactPhone);
    sjAnnouncement.setSettingText(setting.cloudStoreNotice);

    // Store and staff names fill both copies of the card. The corporation comes from the sale
    // manager, not from the loaded setting.
    Corporation corporation = DIProvider.getShopManager().getSaleManager().getCorporation();
    storeName.setText(corporation.corpName);
    storeName1.setText(corporation.corpName);
    tvStaffName.setText(SessionManager.getInstance().getStaff().staffName);
    tvStaffName1.setText(SessionManager.getInstance().getStaff().staffName);
  }

  @Override
  public void onLoadFailed() {
    hideKeyboard();
    showToastRes(R.string.load_data_error);
    // Leaves through onBackPressed so that the finishWithResult check still applies.
    onBackPressed();
  }

  @Override
  public void showTemplate(PrintTemplate template) {

  }

  @Override
  public void onSaveSucceed() {

  }

  @Override
  public void onSaveFailed() {

  }
}
