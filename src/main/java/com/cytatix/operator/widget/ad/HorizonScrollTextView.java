/*
 * Draws a bulletin's text itself and moves it left 2 pixels per frame while scrolling, wrapping it
 * back to the right edge once it has fully left the view. The inherited setAD calls layoutText,
 * which measures the text and view and resets the scroll, and then start, which sets scrolling and
 * invalidates. onDraw keeps invalidating while scrolling is true. SavedState carries the offset
 * and the scrolling flag through instance-state saving.
 */
package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;

/**
 * Scroll text horizontal.
 *
 */

public class HorizonScrollTextView extends ADTextView {

    // text width
    private float textWidth = 0f;
    // view width
    private float viewWidth = 0f;
    // scroll offset
    private float offsetX = 0f;
    // baseline
    private float baseY = 0f;


    /**
     * The drawn x is startX - offsetX; both start out equal, so the text is first drawn at x = 0.
     */
    private float startX = 0f;

    /**
     * Once offsetX passes this value, the text has fully left the left edge.
     */
    private float loopWidth = 0f;

    //scrolling.
    public boolean scrolling = false;
    // paint
    private Paint paint = null;
    //text
    private String text = "";


    public HorizonScrollTextView(Context context) {
        super(context);
    }


    @Override
    public void layoutText() {
        stop();

        paint = getPaint();
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
        text = getText().toString();
        textWidth = paint.measureText(text);

        viewWidth = getWidth();
        if(viewWidth == 0) {
            // When the width is 0, the app screen width is used instead.
            viewWidth = ScreenUtil.getAppScreenWidth(getContext());
        }

        offsetX = viewWidth + textWidth;
        startX = viewWidth + textWidth;
        loopWidth = viewWidth + textWidth * 2;
        // Places the baseline one text size below the top padding.
        baseY = getTextSize() + getPaddingTop();
    }

    /**
     * start scroll.
     */
    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    /**
     * stop scroll.
     */
    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // super.onDraw is not called, so this drawText alone renders the text.
        canvas.drawText(text, startX - offsetX, baseY, paint);
        if (!scrolling) {
            return;
        }
        offsetX += 2;
        // Wrap example: a view of 300 and text of 100 give startX 400 and loopWidth 500. Once
        // offsetX passes 500, x is below -100; resetting offsetX to 100 puts x at 300, the right
        // edge.
        if (offsetX > loopWidth) {
            offsetX = textWidth;
        }

        // Requests the next frame, and this repeated invalidation is what animates the scroll.
        invalidate();
    }


    /**
     * restore instance state.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {

        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        offsetX = ss.offsetX;
        scrolling = ss.scrolling;
    }

    /**
     * save instance state.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.offsetX = offsetX;
        ss.scrolling = scrolling;
        return ss;
    }


    public static class SavedState extends View.BaseSavedState {
        public boolean scrolling = false;
        public float offsetX = 0f;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The flag is written as a one-element boolean array and must be read back before the
            // float, in the same order writeToParcel writes them.
            boolean[] scrollingArray = new boolean[1];
            in.readBooleanArray(scrollingArray);
            scrolling = scrollingArray[0];
            offsetX = in.readFloat();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeBooleanArray(new boolean[]{this.scrolling});
            out.writeFloat(this.offsetX);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }



    @Override
    public void start() {
        startScroll();
    }

    @Override
    public void stop() {
        stopScroll();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void release() {
        stop();
    }
}
