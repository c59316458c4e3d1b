/*
 * An input field that, when created from XML, picks one of three asset typefaces from the
 * ntv_mediumFont and ntv_boldFont attributes. Medium wins when both are set, and regular is used
 * when neither is. Inside the layout editor it returns early and keeps the default font.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;

/**
 * 使用 Roboto 字体的输入框
 *
 */

public class NumberEditTextView extends SuperEditText {

    public NumberEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs, 0);
    }

    public NumberEditTextView(Context context) {
        super(context);
        applyFont(context, null, 0);
    }

    /**
     * When constructed in code, attrs is null, so no typeface is set and the inherited one stays.
     * Outside the editor, the TypedArray is obtained and recycled on every path.
     */
    private void applyFont(Context context, @Nullable AttributeSet attrs, int defStyle) {
        if(isInEditMode()) {
            return;
        }
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NumberTextView, defStyle, 0);
        if (attrs != null) {
            boolean mediumFont = ta.getBoolean(R.styleable.NumberTextView_ntv_mediumFont, false);
            boolean boldFont = ta.getBoolean(R.styleable.NumberTextView_ntv_boldFont, false);
            if (mediumFont) {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "roboto_medium.ttf"));
            } else if (boldFont) {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf"));
            } else {
                setTypeface(Typeface.createFromAsset(context.getAssets(), "roboto_regular.ttf"));
            }
        }
        ta.recycle();
    }
}
