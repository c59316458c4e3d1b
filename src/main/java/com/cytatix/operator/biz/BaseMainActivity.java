/*
 * Deprecated drawer-screen base whose code is the same as BaseMainBindingActivity's. It is
 * declared without a presenter type argument.
 */
package com.cytatix.operator.biz;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.DownloadFileUtil2;

@Deprecated
@SuppressLint("Registered")
public abstract class BaseMainActivity extends DrawerMenuMainBindingActivity {
    /**
     * 通告管理器
     */
    protected BulletinManager bulletinManager;

    @CallSuper
    @Override
    protected void initData() {
        bulletinManager = DIProvider.getBulletinManager();
        // The extra defaults to false, so an intent without it skips both the update check and the
        // bulletin dialog; bulletinManager is set either way.
        if(getIntent().getBooleanExtra("is_main_activity", false)) {
            // 检查最新版本
            addDisposable(DownloadFileUtil2.checkForUpdate());
            // 显示通告
            bulletinManager.tryShowDialog(2);
        }
    }

    @CallSuper
    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
    }

    /**
     * Because super is not called, nothing the superclass chain would add, such as the view
     * hierarchy state Activity saves, is written to outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 空实现, 不调用 super
    }

}
