/*
 * Wraps a platform Dialog anchored to the bottom of the screen that offers save, share and cancel
 * actions for an image. The constructor builds the window, and saveTextRes decides whether the
 * save label is replaced and the share action removed. Save and share each notify the listener,
 * when one is set, before dismissing; cancel only dismisses. show and dismiss check whether the
 * dialog is showing, so a repeated call does nothing.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cytatix.operator.R;

public class SaveImageDialog {

    /**
     * May be null, in which case clicks still dismiss but no callback runs.
     */
    private OnSaveImageListener listener;

    /**
     * Created in the constructor and not reassigned anywhere else in this class.
     */
    private Dialog dialog;

    /**
     * saveTextRes 为 0 时显示分享按钮，否则替换保存按钮文本并隐藏分享按钮
     */
    public SaveImageDialog(Activity activity, int saveTextRes) {
        dialog = new Dialog(activity, R.style.dialog_bottom_full);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_image, null);
        Window window = dialog.getWindow();
        if (window != null) {
            //点击对话框以外的区域可取消
            dialog.setCanceledOnTouchOutside(true);
            //使得对话框可取消
            dialog.setCancelable(true);
            //设置对话框显示的位置
            window.setGravity(Gravity.BOTTOM);
            window.setContentView(view);
            //设置窗口的大小
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //设置对话框弹出的动画
            window.setWindowAnimations(R.style.dialog_bottom_style);
            // Keeps the soft keyboard hidden while this window has focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // Also sets the view on the dialog itself, a step that runs even when getWindow() returned
        // null.
        dialog.setContentView(view);
        TextView tvSaveImage = view.findViewById(R.id.tv_save_image);
        // saveTextRes is a string resource id; 0 keeps the layout's own save text.
        if (saveTextRes != 0) {
            tvSaveImage.setText(saveTextRes);
        }
        tvSaveImage.setOnClickListener(this::onSaveClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        TextView tvSaveShareImage = view.findViewById(R.id.tv_save_share_image);
        // Share is wired only when saveTextRes is 0. Otherwise the share button and its divider line are
        // removed.
        if (saveTextRes == 0) {
            tvSaveShareImage.setOnClickListener(this::onShareClick);
        } else {
            tvSaveShareImage.setVisibility(View.GONE);
            view.findViewById(R.id.share_line).setVisibility(View.GONE);
        }
    }

    /**
     * The listener runs before dismiss, so it runs while the dialog is still showing.
     */
    private void onSaveClick(View view) {
        if (listener != null) {
            listener.onSave();
        }
        dismiss();
    }

    /**
     * Reachable only when saveTextRes was 0, since the share click is wired only in that case.
     */
    private void onShareClick(View view) {
        if (listener != null) {
            listener.onShare();
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * The isShowing check makes this a no-op when the dialog is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(OnSaveImageListener listener) {
        this.listener = listener;
    }

    /**
     * 展示 Dialog
     */
    public void show() {
        // Calling show while the dialog is already visible does nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 监听接口
     */
    public interface OnSaveImageListener {
        /**
         * 底部点击保存图片
         */
        void onSave();

        /**
         * 底部点击分享图片
         */
        void onShare();
    }
}
