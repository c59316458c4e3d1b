/*
 * A bottom sheet that offers taking a photo, picking from the album and, optionally, recording a
 * video, and routes each choice through a permission check to CameraHelper. Every action first
 * dismisses the sheet. When permission is already held, pendingAction is set before CameraHelper
 * opens, so the dismiss callback skips the caller's DismissListener once and then resets the flag.
 * When permission is missing, a ChooseDialog asks first, and on confirm CameraHelper is opened
 * without setting pendingAction.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.PermissionDialogHelper;
import com.cytatix.operator.utils.PermissionUtils;

import app.camera.CameraHelper;

public class PhotoSourceDialog {

    private Activity activity;
    private MyBottomSheetDialog bottomSheet;
    private View videoView;
    private View videoLine;
    /**
     * Set only on the direct-launch paths, read and cleared in onDismissed. Android delivers the
     * dismiss callback after dismiss() returns, so setting it right after dismiss() still takes
     * effect.
     */
    private boolean pendingAction;
    /**
     * Controls the album hint and, together with the photoOnly argument, the video row.
     */
    private boolean showAlbumOption;
    private DismissListener dismissListener;

    /**
     * One listener instance is shared by the cancel text and the root view, so a tap on the sheet
     * outside any child with its own handler also dismisses it.
     */
    private View.OnClickListener cancelClickListener = this::onCancelClick;

    public interface DismissListener {
        void onDismiss();
    }

    public PhotoSourceDialog(Activity activity) {
        init(activity, false);
    }

    public PhotoSourceDialog(Activity activity, boolean showAlbumOption) {
        init(activity, showAlbumOption);
    }

    private void init(Activity activity, boolean showAlbumOption) {
        this.activity = activity;
        bottomSheet = new MyBottomSheetDialog(activity);
        this.showAlbumOption = showAlbumOption;
        View view = LayoutInflater.from(activity).inflate(R.layout.take_photos_dialog, null);
        bottomSheet.setContentView(view);

        View chooseHintContent = view.findViewById(R.id.tv_photo_album_choose_hint);
        chooseHintContent.setVisibility(showAlbumOption ? View.VISIBLE : View.GONE);

        TextView photographContent = (TextView) view.findViewById(R.id.tv_photograph);
        TextView cancelContent = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout albumContent = (LinearLayout) view.findViewById(R.id.ll_photo_album_choose);
        videoView = view.findViewById(R.id.tv_video);
        videoLine = view.findViewById(R.id.view_video_line);

        photographContent.setOnClickListener(this::onPhotographClick);
        videoView.setOnClickListener(this::onVideoClick);
        albumContent.setOnClickListener(this::onAlbumClick);
        cancelContent.setOnClickListener(cancelClickListener);
        view.setOnClickListener(cancelClickListener);

        bottomSheet.setOnDismissListener(this::onDismissed);
    }

    /**
     * Every dismissal notifies the DismissListener unless a capture was launched directly, and the
     * flag is cleared either way so the next dismissal notifies again.
     */
    private void onDismissed(DialogInterface dialog) {
        if (!pendingAction && dismissListener != null)
            dismissListener.onDismiss();
        pendingAction = false;
    }

    public void updateVisibility(boolean photoOnly) {
        KeyboardUtils.hideKeyboardForActivity(activity);
        // The video row is shown only when photoOnly is false and showAlbumOption is true.
        // showSheet passes true, so it always hides the video row.
        videoView.setVisibility(photoOnly ? View.GONE : showAlbumOption ? View.VISIBLE : View.GONE);
        videoLine.setVisibility(photoOnly ? View.GONE : showAlbumOption ? View.VISIBLE : View.GONE);
        showDialog();
    }

    private void onPhotographClick(View v) {
        requestCapture(true);
    }

    private void onVideoClick(View v) {
        startVideoCapture();
    }

    private void onAlbumClick(View v) {
       requestCapture(false);
    }

    /**
     * True means camera capture behind the camera permission group; false means the album behind
     * the storage permission group.
     */
    private void requestCapture(boolean photograph) {
        dismiss();
        if (photograph) {
            if (PermissionDialogHelper.hasPermissions(activity, PermissionUtils.PermissionGroup.camera())) {
                startCapture(true);
            } else {
                // On confirm, onCaptureGranted opens the camera without setting pendingAction. The
                // sheet was already dismissed above, so the DismissListener was notified.
                ChooseDialog.builder(activity)
                        .setTitle(R.string.apply_for_permission)
                        .setContent(R.string.media_permission_hint3)
                        .setOnConfirmListener(this::onCaptureGranted)
                        .setOnCancelListener(PhotoSourceDialog::onPhotoDialogCancelled)
                        .show();
            }
        } else {
            if (PermissionDialogHelper.hasPermissions(activity, PermissionUtils.PermissionGroup.storage())) {
                startCapture(false);
            } else {
                ChooseDialog.builder(activity)
                        .setTitle(R.string.apply_for_permission)
                        .setContent(R.string.media_permission_hint5)
                        .setOnConfirmListener(this::onAlbumGranted)
                        .setOnCancelListener(PhotoSourceDialog::onAlbumDialogCancelled)
                        .show();
            }
        }
    }

    private void onCaptureGranted(Dialog dialog) {
        CameraHelper.getInstance().open(activity, true);
    }

    /**
     * Cancelling the permission prompt does nothing further; the sheet stays dismissed.
     */
    private static void onPhotoDialogCancelled(Dialog dialog) {
    }

    private void onAlbumGranted(Dialog dialog) {
        CameraHelper.getInstance().open(activity, false);
    }

    private static void onAlbumDialogCancelled(Dialog dialog) {
    }

    private void startCapture(boolean photograph) {
        pendingAction = true;
        CameraHelper.getInstance().open(activity, photograph);
    }

    /**
     * Same flow as requestCapture, using the video-record permission group and recordVideo.
     */
    private void startVideoCapture() {
        dismiss();
        if (PermissionDialogHelper.hasPermissions(activity, PermissionUtils.PermissionGroup.videoRecord())) {
            pendingAction = true;
            CameraHelper.getInstance().recordVideo(activity);
        } else {
            ChooseDialog.builder(activity)
                    .setTitle(R.string.apply_for_permission)
                    .setContent(R.string.media_permission_hint4)
                    .setOnConfirmListener(this::openVideoAfterPermission)
                    .setOnCancelListener(PhotoSourceDialog::onVideoDialogCancelled)
                    .show();
        }
    }

    private static void onVideoDialogCancelled(Dialog dialog) {
    }

    private void openVideoAfterPermission(Dialog dialog) {
        CameraHelper.getInstance().recordVideo(activity);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void showSheet() {
        updateVisibility(true);
    }

    /**
     * Guards on isShowing so repeated calls are harmless.
     */
    public void dismiss() {
        if (bottomSheet != null && bottomSheet.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Shows the sheet only if it is not already visible.
     */
    public void showDialog() {
        if (bottomSheet != null && !bottomSheet.isShowing()) {
            bottomSheet.show();
        }
    }
}
