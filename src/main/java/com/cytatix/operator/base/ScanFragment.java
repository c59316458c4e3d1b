package com.cytatix.operator.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import scanner.ScanHost;

/**
 * Each fragment registers its own scan callback with the host whenever it is created visible or
 * becomes visible. The most recent registration receives the scans.
 */
public abstract class ScanFragment extends BaseFragment {

    public abstract ScanHost.ScanStateListener createScanCallback();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created hidden or as a pager's off-screen page binds only once it is shown.
        if (!isHidden() && getUserVisibleHint()) {
            bindScanCallback();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            bindScanCallback();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            bindScanCallback();
        }
    }

    public void bindScanCallback() {
        // In any other host activity this does nothing. Each call creates a fresh callback.
        if (getActivity() instanceof ScanActivity) {
            ((ScanActivity) getActivity()).setScanCallback(createScanCallback());
        }
    }
}
