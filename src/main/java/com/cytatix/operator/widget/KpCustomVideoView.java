package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that can be given the video's size: it then measures itself to that size (scaled
 * down to fit the space it is given), so the picture keeps its aspect ratio.
 */
public class KpCustomVideoView extends VideoView {

    private int videoWidth;
    private int videoHeight;

    public KpCustomVideoView(Context context) {
        super(context);
    }

    public KpCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KpCustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth <= 0 || videoHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int maxW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? videoWidth : MeasureSpec.getSize(widthMeasureSpec);
        int maxH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? videoHeight : MeasureSpec.getSize(heightMeasureSpec);
        float scale = Math.min(1f, Math.min(maxW / (float) videoWidth, maxH / (float) videoHeight));
        setMeasuredDimension(Math.round(videoWidth * scale), Math.round(videoHeight * scale));
    }
}
