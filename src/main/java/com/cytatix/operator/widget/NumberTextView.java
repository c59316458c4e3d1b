/*
 * A text view that applies one of three asset typefaces chosen by the ntv_mediumFont and
 * ntv_boldFont attributes. Medium takes precedence over bold, and regular is the fallback. Every
 * constructor funnels into the three-argument one, which selects the font after the superclass has
 * set up the view.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.cytatix.operator.R;

public class NumberTextView extends AppCompatTextView {

    public NumberTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberTextView(Context context) {
        this(context, null);
    }

    public NumberTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs, defStyleAttr);
    }

    /**
     * defStyle is passed as the default style attribute, so a style the theme points to can also
     * supply the flags. A null attrs skips font selection entirely. Each selection loads a new
     * Typeface from the assets.
     */
    private void applyFont(Context context, @Nullable AttributeSet attrs, int defStyle) {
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
