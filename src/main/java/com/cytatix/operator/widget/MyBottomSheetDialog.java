/*
 * Bottom sheet dialog whose window is stretched to fill the screen in both directions once it is
 * created; the constructor casts the context to Activity, so any other context fails with
 * ClassCastException.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class MyBottomSheetDialog extends BottomSheetDialog {
    protected Activity activity;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Objects.requireNonNull(window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
