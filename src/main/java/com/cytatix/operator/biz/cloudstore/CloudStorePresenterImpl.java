/*
 * Presenter that loads and saves the company setting through the sale manager and reports each
 * outcome to the bound CloudStoreView. bindView must come first, since both callbacks call the
 * view. Every request's Disposable goes into one shared CompositeDisposable, which unbindView
 * clears so pending requests are dropped. The last loaded or saved setting is cached in a field.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;

import app.callback.Callback;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CloudStorePresenterImpl implements CloudStorePresenter {

  private CloudStoreView view;
  private CompositeDisposable compositeDisposable;
  private CorporationSetting corporationSetting;// 当前界面对应的公司设置对象
  private Activity activity = null;

  /**
   * clear, unlike dispose, leaves the container usable, so requests added after unbindView are
   * still tracked.
   */
  private void disposeAll() {
    if (compositeDisposable != null) {
      compositeDisposable.clear();
    }
  }

  protected void addDisposable(Disposable disposable) {
    if (compositeDisposable == null) {
      compositeDisposable = new CompositeDisposable();
    }
    compositeDisposable.add(disposable);
  }

  @Override
  public void bindView(BaseView view) {
    this.view = (CloudStoreView) view;
    // activity stays null for views that are not Activities, so the CloudSettingActivity check in
    // updateCorporationSetting is false for them.
    this.activity = view instanceof Activity ? (Activity) view : null;
  }

  @Override
  public void loadSetting() {
    addDisposable(DIProvider.getShopManager().getSaleManager().loadCorporationSetting(
        new Callback<CorporationSetting>() {
          @Override
          public void onSuccess(CorporationSetting data) {
            corporationSetting = data;
            view.onSettingLoaded(data);
          }

          @Override
          public void onError(Throwable e) {
            view.onLoadFailed();
          }
        }));
  }

  @Override
  public void unbindView(BaseView view) {
    disposeAll();
  }

  @Override
  public void updateCorporationSetting(CorporationSetting corporationSetting) {
    addDisposable(DIProvider.getShopManager().getSaleManager().updateCorporationSetting(
        corporationSetting,
        new Callback<CorporationSetting>() {
          @Override
          public void onSuccess(CorporationSetting data) {
            CloudStorePresenterImpl.this.corporationSetting = data;
            // A view that is a CloudSettingActivity gets the saved data through onSettingLoaded;
            // every other view gets onSaveSucceeded.
            if (activity instanceof CloudSettingActivity) {// 已在网店设置界面,不需再显示提示信息
              view.onSettingLoaded(data);
            } else {
              view.onSaveSucceeded();
            }
          }

          @Override
          public void onError(Throwable e) {
            view.onSaveFailed();
          }
        }));
  }
}
