/*
 * A dialog that shows one bulletin's image as an advertisement. createWithBulletin builds the
 * dialog, binds the bulletin and sets the click listener in that order. Tapping the image first
 * forwards the click to the caller's listener, then dismisses the dialog. Tapping the close icon
 * only dismisses it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cytatix.operator.R;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.pojo.Bulletin;

public class ADDialog extends BaseDialog {

    ImageView adImage;
    ImageView closeButton;

    private View.OnClickListener clickListener;

    public ADDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public ADDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_ad);
        // Wrap-content width lets the dialog size itself to the loaded image instead of spanning
        // the screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        adImage = findViewById(R.id.iv_ad);
        closeButton = findViewById(R.id.iv_close);

        adImage.setOnClickListener(this::onAdClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public static ADDialog createWithBulletin(Context context, Bulletin bulletin, View.OnClickListener listener) {
        ADDialog dialog = new ADDialog(context);
        dialog.bindBulletin(bulletin);
        dialog.setClickListener(listener);
        return dialog;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onAdClicked(View view) {
        // The listener is optional; with none set, a tap on the image still closes the dialog.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        dismiss();
    }

    public void bindBulletin(Bulletin bulletin) {
        // The bulletin must be non-null. With an empty or null position4Image no load is started,
        // and the ImageView keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(bulletin.position4Image)) {
            // The stored file path is turned into a full URL by FileUploadManager.getFileUrl
            // before Glide loads it into adImage.
            Glide.with(getContext()).load(FileUploadManager.getFileUrl(bulletin.position4Image)).into(adImage);
        }
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
