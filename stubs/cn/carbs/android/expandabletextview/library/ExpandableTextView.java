// Stand-in for the unserved ExpandableTextView (cn.carbs.android:ExpandableTextView): a TextView
// that shows long text shrunk to a few lines ending in "Expand", and the whole text followed by
// "Collapse" once tapped.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the stored text cut to a set number of lines, ending in an ellipsis and a coloured
 * "Expand" hint; a tap toggles to the whole text followed by "Collapse". Outside callers' setText
 * saves the original text, while measuring at a new width rebuilds what is shown. The mUpdating
 * flag keeps that rebuilt text from replacing the saved original.
 */
public class ExpandableTextView extends AppCompatTextView {

    public static final int STATE_SHRINK = 0;
    public static final int STATE_EXPAND = 1;

    private static final String ELLIPSIS = "...";

    private CharSequence mOrigText = "";
    private int mMaxLinesOnShrink = 2;
    private String mToExpandHint = "Expand";
    private String mToShrinkHint = "Collapse";
    private int mHintColor = 0xff2c8ef6;
    private int mCurrState = STATE_SHRINK;
    private boolean mToggleEnable = true;
    /** Width the display text was last computed for. */
    private int mLayoutWidth;
    private boolean mUpdating;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOrigText = super.getText();
        super.setOnClickListener(v -> toggle());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mUpdating) {
            mOrigText = text == null ? "" : text;
            mLayoutWidth = 0;
        }
        super.setText(text, type);
        if (!mUpdating) {
            requestLayout();
        }
    }

    /** Lines shown while shrunk (2 by default). */
    public void setMaxLinesOnShrink(int lines) {
        mMaxLinesOnShrink = Math.max(1, lines);
        mLayoutWidth = 0;
        requestLayout();
    }

    public void setToggleEnable(boolean enable) {
        mToggleEnable = enable;
    }

    public int getExpandState() {
        return mCurrState;
    }

    /** Switches between the shrunk and the whole text. */
    public void toggle() {
        if (!mToggleEnable) {
            return;
        }
        mCurrState = mCurrState == STATE_SHRINK ? STATE_EXPAND : STATE_SHRINK;
        mLayoutWidth = 0;
        updateDisplay(getWidth() - getPaddingLeft() - getPaddingRight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (available > 0 && available != mLayoutWidth) {
            updateDisplay(available);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void updateDisplay(int width) {
        if (width <= 0) {
            return;
        }
        mLayoutWidth = width;
        CharSequence display = computeDisplay(width);
        mUpdating = true;
        try {
            super.setText(display, BufferType.NORMAL);
        } finally {
            mUpdating = false;
        }
    }

    private CharSequence computeDisplay(int width) {
        if (TextUtils.isEmpty(mOrigText)) {
            return mOrigText;
        }
        TextPaint paint = getPaint();
        Layout full = newLayout(mOrigText, paint, width);
        if (full.getLineCount() <= mMaxLinesOnShrink) {
            return mOrigText;
        }
        if (mCurrState == STATE_EXPAND) {
            SpannableStringBuilder builder = new SpannableStringBuilder(mOrigText).append(' ');
            appendHint(builder, mToShrinkHint);
            return builder;
        }
        // Keep as many characters of the last shown line as leave room for "... 展开".
        int lastLine = mMaxLinesOnShrink - 1;
        int start = full.getLineStart(lastLine);
        int end = full.getLineEnd(lastLine);
        float hintWidth = paint.measureText(ELLIPSIS + " " + mToExpandHint);
        while (end > start && paint.measureText(mOrigText, start, end) + hintWidth > width) {
            end--;
        }
        while (end > start && (mOrigText.charAt(end - 1) == '\n' || mOrigText.charAt(end - 1) == '\r')) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(mOrigText.subSequence(0, end)).append(ELLIPSIS).append(' ');
        appendHint(builder, mToExpandHint);
        return builder;
    }

    private void appendHint(SpannableStringBuilder builder, String hint) {
        int start = builder.length();
        builder.append(hint);
        builder.setSpan(new ForegroundColorSpan(mHintColor), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @SuppressWarnings("deprecation")
    private Layout newLayout(CharSequence text, TextPaint paint, int width) {
        return new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
