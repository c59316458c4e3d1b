/*
 * Shows a download progress bar in a dialog with a transparent window background. The views are
 * built in the constructor, so setProgress works even before show. Progress uses a 0–100 scale,
 * and ProgressBar clamps values outside it.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;

public class DownloadingDialog extends BaseDialog {
    private ProgressBar progressBar;

    public DownloadingDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Private, so outside code can only get the theme id 0 through the one-argument constructor.
     */
    private DownloadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_downloading);
        progressBar = findViewById(R.id.pb_update);
        progressBar.setMax(100);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void show() {
        super.show();
    }
}
