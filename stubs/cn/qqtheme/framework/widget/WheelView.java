// Stand-in for the unserved AndroidPicker (cn.qqtheme.framework:WheelPicker): a vertical wheel of
// text items; the centred item is the selected one. Drag or fling to turn it.
package cn.qqtheme.framework.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** Called when the wheel settles on an item. */
    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** Colour of the two lines around the selected item; null config hides them. */
    public static class DividerConfig {
        public int color = 0xff83cde6;
        /**
         * In this stub thick is never read and the divider lines are always drawn one density unit
         * wide, unlike the library's WheelView, which uses thick as the divider stroke width.
         */
        public float thick = 1;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    private int textColorNormal = 0xffbbbbbb;
    private int textColorFocus = 0xff0288ce;
    private float lineSpaceMultiplier = 2.0f;
    /** Height of one row in px: text height times the line space multiplier. */
    private float itemHeight;
    private int offset = 3;
    private boolean cycleDisable = true;
    private boolean useWeight;
    private String label = "";
    private DividerConfig dividerConfig = new DividerConfig();

    private int selectedIndex;
    /** Turn of the wheel in px beyond the selected item (-itemHeight/2 .. itemHeight/2 at rest). */
    private float scrollOffset;
    private float lastY;
    private float downY;
    private boolean dragging;
    private int lastScrollerY;
    private OnItemSelectListener onItemSelectListener;

    public WheelView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        computeItemHeight();
    }

    private void computeItemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        itemHeight = (fm.descent - fm.ascent) * lineSpaceMultiplier;
    }

    public void setItems(List<String> newItems, int index) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        setSelectedIndex(index);
        requestLayout();
    }

    public List<String> getItems() {
        return items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        scrollOffset = 0;
        scroller.forceFinished(true);
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.onItemSelectListener = listener;
    }

    /** Text size in sp. */
    public void setTextSize(float textSize) {
        paint.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        computeItemHeight();
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        textColorNormal = normal;
        textColorFocus = focus;
        invalidate();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = Math.max(1f, multiplier);
        computeItemHeight();
        requestLayout();
    }

    /** Items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        requestLayout();
    }

    /** Text drawn after the selected item (for example 年). */
    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        this.dividerConfig = config;
        invalidate();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, paint.measureText(item + label));
        }
        int wantedWidth = (int) (maxText + getPaddingLeft() + getPaddingRight() + itemHeight);
        int wantedHeight = (int) (itemHeight * (offset * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        int width = useWeight ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize(wantedWidth, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wantedHeight, heightMeasureSpec));
    }

    private int wrap(int index) {
        int size = items.size();
        if (cycleDisable) {
            return index >= 0 && index < size ? index : -1;
        }
        return ((index % size) + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int i = -offset - 1; i <= offset + 1; i++) {
            int index = wrap(selectedIndex + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(y - centerY) / (itemHeight * (offset + 1));
            boolean focus = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(focus ? textColorFocus : textColorNormal);
            paint.setAlpha((int) (255 * Math.max(0.2f, 1f - distance)));
            String text = focus ? items.get(index) + label : items.get(index);
            canvas.drawText(text, centerX, y + baselineShift, paint);
        }
        if (dividerConfig != null) {
            dividerPaint.setColor(dividerConfig.color);
            float top = centerY - itemHeight / 2;
            float bottom = centerY + itemHeight / 2;
            canvas.drawLine(0, top, getWidth(), top, dividerPaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, dividerPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(lastY - event.getY());
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    scroller.fling(0, 0, 0, (int) -velocity, 0, 0, -100000, 100000);
                    postInvalidateOnAnimation();
                } else if (!dragging) {
                    // A tap above or below the centre turns the wheel to the tapped row.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollBy(rows * itemHeight);
                    settle();
                } else {
                    settle();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleTracker();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** Turns the wheel by {@code dy} px, moving the selection whenever a full row has passed. */
    private void scrollBy(float dy) {
        scrollOffset += dy;
        while (scrollOffset > itemHeight / 2) {
            if (cycleDisable && selectedIndex >= items.size() - 1) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2);
                break;
            }
            selectedIndex = wrap(selectedIndex + 1);
            scrollOffset -= itemHeight;
        }
        while (scrollOffset < -itemHeight / 2) {
            if (cycleDisable && selectedIndex <= 0) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
                break;
            }
            selectedIndex = wrap(selectedIndex - 1);
            scrollOffset += itemHeight;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            boolean atEnd = cycleDisable && ((selectedIndex == 0 && scrollOffset <= -itemHeight / 2 + 1)
                    || (selectedIndex == items.size() - 1 && scrollOffset >= itemHeight / 2 - 1));
            if (atEnd || scroller.isFinished()) {
                scroller.forceFinished(true);
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    /** Snaps to the nearest row and reports the selection. */
    private void settle() {
        scrollOffset = 0;
        invalidate();
        if (onItemSelectListener != null) {
            onItemSelectListener.onSelected(selectedIndex);
        }
    }
}
