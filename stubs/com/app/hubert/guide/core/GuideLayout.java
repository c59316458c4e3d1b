// Stand-in for the unserved NewbieGuide library: the full-size view of one guide page, a dimmed
// cover with the highlights cut out and the RelativeGuide views beside them.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;

public class GuideLayout extends FrameLayout {

    private static final int DEFAULT_BACKGROUND_COLOR = 0xb2000000;

    private final Controller controller;
    private final GuidePage guidePage;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private final int touchSlop;

    @SuppressLint("ClickableViewAccessibility")
    public GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.guidePage = page;
        this.controller = controller;
        setWillNotDraw(false);
        // Needed so the CLEAR xfermode punches holes into this view only.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
        // Only the RelativeGuide views of the highlights are added here. In NewbieGuide, a page
        // can also carry its own layout set with setLayoutRes, and that layout is inflated into
        // this view. This stub's pages cannot carry one.
        post(this::addRelativeGuides);
    }

    private void addRelativeGuides() {
        for (HighLight highLight : guidePage.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options != null && options.relativeGuide != null) {
                addView(options.relativeGuide.getGuideLayout(this));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = guidePage.getBackgroundColor();
        canvas.drawColor(color == 0 ? DEFAULT_BACKGROUND_COLOR : color);
        for (HighLight highLight : guidePage.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), mPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, mPaint);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), mPaint);
                    break;
                case RECTANGLE:
                default:
                    canvas.drawRect(rect, mPaint);
                    break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    for (HighLight highLight : guidePage.getHighLights()) {
                        HighlightOptions options = highLight.getOptions();
                        if (options != null && options.onClickListener != null
                                && highLight.getRectF(this).contains(event.getX(), event.getY())) {
                            options.onClickListener.onClick(this);
                            return true;
                        }
                    }
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A tap on the cover: the page's own click listener if the app set one, else dismissal. */
    @Override
    public boolean performClick() {
        if (hasOnClickListeners()) {
            return super.performClick();
        }
        if (guidePage.isEverywhereCancelable()) {
            remove();
        }
        return true;
    }

    /** Dismisses this page; the controller shows the next page or ends the guide. */
    public void remove() {
        // The page is dismissed at once, with no exit animation. In NewbieGuide, a page can also
        // be given enter and exit animations, which play when the page is shown and when it is
        // removed.
        controller.onPageDismissed();
    }
}
