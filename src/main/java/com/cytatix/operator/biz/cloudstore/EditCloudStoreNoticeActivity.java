/*
 * Lets the user edit the cloud store notice text. It loads the corporation setting through
 * CloudStorePresenterImpl and puts the notice into the editor. On the title-bar action it writes
 * the edited text back into the same setting object and submits the whole setting. A failed or
 * null load closes the screen, a failed save keeps it open, and a successful save closes it with
 * RESULT_OK.
 */
package com.cytatix.operator.biz.cloudstore;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityEditShopNoticeBinding;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.utils.NoOpHelper;

public class EditCloudStoreNoticeActivity extends BaseBindingActivity<ActivityEditShopNoticeBinding> implements CloudStoreView {
    /**
     * Set only on a successful save; onBackPressed turns it into RESULT_OK so the caller can tell
     * the notice changed.
     */
    private boolean saved = false;

    private CloudStorePresenter presenter;
    private CorporationSetting corporationSetting;


    @Override
    protected void initViews() {
        binding.simpleTextActionBar.setRightOnClickListener(this::saveNotice);
        presenter = new CloudStorePresenterImpl();
        presenter.attachView(this);
        showErrorCode(R.string.loading);
        presenter.loadSetting();
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        // The presenter is created in initViews, so it may still be null if the screen is released
        // before that.
        if (presenter != null) {
            presenter.unbindView(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (saved) setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void saveNotice(Object obj) throws Exception {
        String notice = binding.etNotice.getText();
        // Nothing is saved for empty text, or when the text is over the length limit (a toast says so).
        if (TextUtils.isEmpty(notice) || binding.etNotice.checkOverLimit()) {
            return;
        }
        // Only the notice field changes; the other fields of the loaded setting are submitted as
        // they were.
        corporationSetting.cloudStoreNotice = notice;
        showErrorCode(R.string.saving);
        presenter.updateCorporationSetting(corporationSetting);
    }

    /**
     * 加载失败,退出这个页面
     */
    @Override
    public void onLoadFailed() {
        onBackPressed();
    }

    @Override
    public void onSettingLoaded(CorporationSetting corporationSetting) {
        hideKeyboard();
        this.corporationSetting = corporationSetting;
        if (corporationSetting == null) {
            onLoadFailed();
            return;
        }
        binding.etNotice.setText(corporationSetting.cloudStoreNotice);
    }

    @Override
    public void onSaveFailed() {
        hideKeyboard();
    }

    @Override
    public void onSaveSucceeded() {
        NoOpHelper.trackPageEnd("Set_OnlineStore_NoticeMod");
        hideKeyboard();
        // Set before onBackPressed so that call already reports RESULT_OK.
        saved = true;
        showToastRes(R.string.save_succeed);
        onBackPressed();
    }

    @Override
    protected ActivityEditShopNoticeBinding createBinding() {
        return ActivityEditShopNoticeBinding.inflate(getLayoutInflater());
    }
}
