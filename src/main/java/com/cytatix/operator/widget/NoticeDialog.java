/*
 * A dialog anchored to the bottom and stretched to full height. It shows a bulletin's HTML message
 * and its title above a single left button, using views from a generated view binding. The builder
 * creates the dialog and applies the button text, listener and bulletin in one go. The dialog is
 * its own click handler, registered for the left button in loadData(). A handled click runs the
 * listener if one is set, then dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogNoticeBinding;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.utils.CallbackUtils;

public class NoticeDialog extends BaseViewBindingDialog<DialogNoticeBinding> implements View.OnClickListener {

    private OnLeftClickListener leftClickListener;

    public NoticeDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public NoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        // Gravity and the slide animation are only applied when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_animate);
        }
    }

    @Override
    protected DialogNoticeBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogNoticeBinding.inflate(layoutInflater);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
        // Registers this dialog as the left button's click handler, which routes clicks into
        // onClick below.
        setClickListeners(this, binding.tvLeft);
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    public void show() {
        // The height is reapplied on every show, just before super.show().
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.show();
    }

    public static class Builder {
        private final Context context;
        private String leftText;
        private Bulletin bulletin;
        private OnLeftClickListener leftClickListener;

        public Builder(Context context) {
            this.context = context;
            // The left text starts as the localized close string, so build() always has non-empty
            // text to apply.
            leftText = context.getString(R.string.close);
        }

        public NoticeDialog build() {
            NoticeDialog dialog = new NoticeDialog(context);
            dialog.setLeftText(leftText);
            dialog.setLeftClickListener(leftClickListener);
            dialog.setBulletin(bulletin);
            return dialog;
        }

        public NoticeDialog buildAndShow() {
            NoticeDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder setBulletin(Bulletin bulletin) {
            this.bulletin = bulletin;
            return this;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only tv_left notifies the listener; any other view that reaches this handler still
        // dismisses the dialog.
        if (id == R.id.tv_left) {
            CallbackUtils.ifNotNull(leftClickListener, listener -> notifyLeftClick(listener));
        }
        dismiss();
    }

    private void notifyLeftClick(OnLeftClickListener listener) {
        listener.onLeftClick(this);
    }

    private void applyLeftText(String text) {
        binding.tvLeft.setText(text);
    }

    private void applyBulletin(Bulletin bulletin) {
        // pulletinContent is parsed as HTML before display, while title is shown as plain text.
        binding.tvMsg.setText(Html.fromHtml(bulletin.pulletinContent));
        binding.tvTitle.setText(bulletin.title);
    }

    public static Builder createBuilder(Context context) {
        return new Builder(context);
    }

    public void setLeftText(String text) {
        CallbackUtils.ifNotEmpty(text, text1 -> applyLeftText(text1));
    }

    public void setBulletin(Bulletin bulletin) {
        CallbackUtils.ifNotNull(bulletin, bulletin1 -> applyBulletin(bulletin1));
    }

    public void setLeftClickListener(OnLeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClick(Dialog dialog);
    }
}
