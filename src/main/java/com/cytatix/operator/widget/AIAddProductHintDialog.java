/*
 * A dismiss-only hint dialog for adding products with AI, shown over a transparent window.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;

public class AIAddProductHintDialog extends BaseDialog {

    private Activity activity;

    public AIAddProductHintDialog(Activity activity) {
        super(activity);
        // The window background is set to the transparent colour, so only the layout's own drawing
        // is visible around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.transparent)));
        setContentView(R.layout.dialog_of_ai_add_product_hint);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.fl_close).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
