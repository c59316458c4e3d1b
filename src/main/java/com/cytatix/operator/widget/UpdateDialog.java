/*
 * A dialog that shows a new release's version and HTML notes and lets the user download it or put
 * it off. showUpdateDialog builds it and attaches a listener. OK requests storage permission and
 * then downloads and installs the APK with its MD5, while cancel hands the local APK path to
 * IgnoreNewVersionDialog when the update is not forced. A static isVisible flag, maintained in
 * onStart and onStop, stops a second dialog from opening while one is showing. A forceUpgradeFlag
 * of 3 removes the cancel button and keeps the dialog open after OK.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.utils.ApkInstallHelper;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.ToastUtils;

import java.util.List;

import permission.PermissionRequester;

public class UpdateDialog extends Dialog {

    private Button cancelButton;
    private AppRelease release;
    private UpdateDialog.UpdateListener listener;

    /**
     * Static, so it is shared by all instances and blocks showUpdateDialog process-wide until the
     * visible dialog stops.
     */
    private static boolean isVisible = false;

    private UpdateDialog(Context context, AppRelease release) {
        super(context, R.style.LoadingDialog);
        this.release = release;

        // With a null release the constructor returns before any layout is set, so cancelButton
        // stays null and setButtonText does nothing.
        if (release == null) {
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_version_dialog_layout);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(p);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        cancelButton = (Button) findViewById(R.id.dialog_cancel_button);
        Button okButton = (Button) findViewById(R.id.dialog_ok_button);
        View verticalLine = findViewById(R.id.dialog_vertical_split);
        TextView newVersionTextView = (TextView) findViewById(R.id.tv_new_version);
        TextView tvNewVersionTips = (TextView) findViewById(R.id.tv_new_version_tips);

        okButton.setOnClickListener(this::onOkClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);
        setOnDismissListener(this::onDismissed);

        // 3：强制升级
        if (release.forceUpgradeFlag == 3) {
            // A forced upgrade can't be dismissed by back or outside taps, and only the OK button
            // remains.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            verticalLine.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.selector_white_black_nocancel);
        }

        newVersionTextView.setText(String.format("Android V%s", release.appReleaseEntity.releaseCode));
        // The release description is rendered as HTML; the text is set only when the parse result
        // is non-null.
        Spanned spanned = Html.fromHtml(release.appReleaseEntity.releaseDesc);
        if (spanned != null) {
            tvNewVersionTips.setText(spanned);
        }
    }

    /**
     * For a forced upgrade the dialog stays open while the download starts, and the listener is
     * notified in both cases.
     */
    private void onOkClicked(View v) {
        if (release.forceUpgradeFlag != 3) {
            dismiss();
        }
        if (listener != null) {
            listener.onDownload(release.appReleaseEntity.releaseUrl, DownloadFileUtil2.getApkPath(release));
        }
    }

    /**
     * Cancel dismisses first and then reports the expected local APK path through onInstall.
     */
    private void onCancelClicked(View v) {
        dismiss();
        if (listener != null) {
            listener.onInstall(DownloadFileUtil2.getApkPath(release));
        }
    }

    private void onDismissed(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Safe to call only after initViews; it is a no-op when the release was null.
     */
    public void setButtonText(int resId) {
        if (cancelButton != null) {
            cancelButton.setText(resId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
    }

    public void setListener(final UpdateDialog.UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {

        void onInstall(String downloadPath);

        void onDownload(String releaseUrl, String path);

        void onDismissed();

    }

    /**
     * Returns without doing anything while another instance is visible. forceUpdate is separate
     * from forceUpgradeFlag: it only picks the later label for the cancel button and decides
     * whether onInstall opens IgnoreNewVersionDialog.
     */
    public static void showUpdateDialog(Activity activity, AppRelease appRelease, boolean forceUpdate) {
        if (isVisible) {
            return;
        }

        UpdateDialog updateDialog = new UpdateDialog(activity, appRelease);
        if (!forceUpdate) {
            updateDialog.setButtonText(R.string.update_later);
        }
        updateDialog.setListener(new UpdateListener() {


            @Override
            public void onInstall(String apkPath) {
                if (!forceUpdate) {
                    // The IgnoreNewVersionDialog is created on whichever activity
                    // KpActivityManager reports as top, with the APK path.
                    new IgnoreNewVersionDialog(KpActivityManager.getInstance().getTopActivity(), apkPath);
                }
            }

            @Override
            public void onDownload(String releaseUrl, String path) {
                // Downloading needs a FragmentActivity for the permission request; when none can
                // be obtained the tap does nothing.
                FragmentActivity fragmentActivity = KpActivityManager.getFragmentActivity(activity);
                if (fragmentActivity == null) {
                    return;
                }
                PermissionRequester.with(fragmentActivity)
                        .permissions(PermissionUtils.PermissionGroup.storage())
                        .request((granted, grantedPermissions, deniedPermissions) -> downloadAfterPermission(fragmentActivity, releaseUrl, path, appRelease, granted, grantedPermissions, deniedPermissions));
            }

            // The download runs only when storage permission is granted, and it passes the
            // release's MD5 to the install helper. A denial shows a toast.
            private void downloadAfterPermission(FragmentActivity fragmentActivity, String releaseUrl, String path, AppRelease appRelease, boolean granted, List grantedPermissions, List deniedPermissions) {
                if (granted) {
                    ApkInstallHelper.downloadAndInstall(fragmentActivity, releaseUrl, path, appRelease.appReleaseEntity.releaseMd5);
                } else {
                    ToastUtils.showShortToast(R.string.external_storage_error);
                }
            }

            // Dismissal needs no extra action in this flow.
            @Override
            public void onDismissed() {


            }
        });
        updateDialog.show();
    }


}
