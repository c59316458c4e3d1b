/*
 * Places a dark popup with a triangle arrow below an anchor view, keeps it inside horizontal
 * screen margins and caps its height to the space left below. The frame layout is fixed, and the
 * body layout comes from the subclass's getLayoutRes, which runs during construction. Config
 * carries arrow colour, size, mode, offset, screen margin and vertical gap, and the constructor
 * reads each value once through Config's static getters. showAsDropDown measures the content,
 * centres it under the anchor and clamps it to the margins. It then places the arrow according to
 * the mode, adjusts the height and shows the window at the computed coordinates.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.TriangleView;

public abstract class AdaptiveWindowPopupWindow extends PopupWindow {
    /**
     * 0 and 1 both centre the arrow. Only 0 re-aims the arrow at the anchor after clamping, and
     * every other value applies arrowOffset.
     */
    private final int arrowMode;
    private final TriangleView arrow;
    private final int arrowOffset;
    private final View contentView;
    private final Context context;
    private final int screenMargin;
    private final int verticalGap;

    protected abstract @LayoutRes
    int getLayoutRes();

    public AdaptiveWindowPopupWindow(Config builder) {
        super(Config.getContext(builder));
        context = Config.getContext(builder);
        screenMargin = Config.getScreenMargin(builder);
        arrowMode = Config.getArrowMode(builder);
        arrowOffset = Config.getArrowOffset(builder);
        verticalGap = Config.getVerticalGap(builder);


        // The frame must contain fl_content and a TriangleView with id arrow.
        contentView = View.inflate(context, R.layout.popupwindow_black_window, null);
        ViewGroup flContent = contentView.findViewById(R.id.fl_content);
        // Passing flContent as the root attaches the subclass body inside the frame.
        View.inflate(context, getLayoutRes(), flContent);
        arrow = contentView.findViewById(R.id.arrow);


        setAnimationStyle(R.style.black_pop_animation);
        setContentView(contentView);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The size is written straight into the layout params and takes effect at the next
        // measure.
        arrow.getLayoutParams().width = Config.getArrowWidth(builder);
        arrow.getLayoutParams().height = Config.getArrowHeight(builder);
        arrow.setColor(ContextCompat.getColor(context, Config.getArrowColor(builder)));
    }

    @Override
    public void showAsDropDown(View anchor) {
        // A measure spec of 0 means UNSPECIFIED, so wrapWidth and wrapHeight are the natural
        // content size, ignoring the screen.
        contentView.measure(0, 0);
        int wrapWidth = contentView.getMeasuredWidth();
        int wrapHeight = contentView.getMeasuredHeight();
        int[] anchorPosition = new int[2];
        anchor.getLocationOnScreen(anchorPosition);

        // Centres the popup on the anchor: an anchor at x=500 with width 100 and a popup 300 wide
        // give x = 500 + 50 - 150 = 400.
        int x = anchorPosition[0] + anchor.getWidth() / 2 - wrapWidth / 2;
        int y = anchorPosition[1] + anchor.getHeight() + verticalGap;

        // check if menu layout is out of screen
        boolean isOverBound = false;
        // With screen width 1080, margin 40 and width 300, x=900 ends at 1200, which is past 1040,
        // so x becomes 1080 - 300 - 40 = 740.
        if (x + wrapWidth > ScreenUtil.getAppScreenWidth(context) - screenMargin) {
            isOverBound = true;
            x = ScreenUtil.getAppScreenWidth(context) - wrapWidth - screenMargin;
        }
        // This check runs after the right clamp, so a popup wider than the screen minus both
        // margins ends up pinned to the left margin.
        if (x < screenMargin) {
            x = screenMargin;
            isOverBound = true;
        }

        // update arrow position
        int arrowWidth = arrow.getMeasuredWidth();
        ConstraintLayout.LayoutParams arrowParams = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
        int arrowCurr = 0;
        // With wrapWidth 300 and arrowWidth 20: modes 0 and 1 give 140, mode 2 gives 10, mode 3
        // gives 300 - 20 - 10 = 270, and any other mode stays at 0.
        switch (arrowMode) {
            case 0:
            case 1:
                arrowCurr = wrapWidth / 2 - arrowWidth / 2;
                break;
            case 2:
                arrowCurr = arrowWidth / 2;
                break;
            case 3:
                arrowCurr = wrapWidth - arrowWidth - arrowWidth / 2;
                break;
            default:
                break;
        }

        if (arrowMode != 0) {
            // The offset is only kept if the arrow stays between arrowWidth/2 and wrapWidth -
            // arrowWidth/2. In mode 2, 10 + (-5) = 5 is below 10, so the offset is ignored.
            if ((arrowCurr + arrowOffset) >= arrowWidth / 2 && (arrowCurr + arrowOffset) <= wrapWidth - arrowWidth / 2) {
                arrowCurr = (arrowCurr + arrowOffset);
            }
        } else {
            if (isOverBound) {
                // Points the arrow at the anchor centre: with the anchor at 1000, width 60, x=740
                // and arrowWidth 20, the result is 1000 - 740 + 30 - 10 = 280. No bounds check is
                // applied here.
                arrowCurr = anchorPosition[0] - x + anchor.getWidth() / 2 - arrowWidth / 2;
            }
        }

        arrowParams.setMarginStart(arrowCurr);

        // update popWindow height
        if (y + wrapHeight > ScreenUtil.getAppScreenHeight(context)) {
            setHeight(ScreenUtil.getAppScreenHeight(context) - anchorPosition[1] - anchor.getHeight() - verticalGap);
        } else {
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Dropdown placement is bypassed, and the window is shown at the computed x and y.
        super.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Defaults are a colour resource, a 10dp by 5dp arrow, a 15dp margin, mode 0, and an offset
     * and vertical gap of 0. Setters return this for chaining.
     */
    public static class Config {
        private final Context context;
        private @ColorRes
        int arrowColor;
        private int arrowHeight;
        private int arrowMode = 0;
        private int arrowOffset;
        private int arrowWidth;
        private int screenMargin;
        private int verticalGap;

        public Config(@NonNull Context context) {
            this.context = context;
            this.arrowColor = R.color.color_000000_90;
            this.arrowWidth = (int) context.getResources().getDimension(R.dimen.dp_10);
            this.arrowHeight = (int) context.getResources().getDimension(R.dimen.dp_5);
            this.screenMargin = (int) context.getResources().getDimension(R.dimen.dp_15);
        }

        public Config setArrowColor(@ColorRes int color) {
            // A colour of 0 keeps the previous colour rather than clearing it.
            if (color == 0) {
                return this;
            }
            this.arrowColor = color;
            return this;
        }

        public Config setArrowMode(int arrowMode) {
            this.arrowMode = arrowMode;
            return this;
        }

        public Config setArrowOffset(int offset) {
            arrowOffset = offset;
            return this;
        }

        public Config setScreenMargin(int margin) {
            this.screenMargin = margin;
            return this;
        }

        public Config setArrowSize(int height, int width) {
            // Negative sizes are clamped to 0, and height comes before width.
            arrowHeight = Math.max(height, 0);
            arrowWidth = Math.max(width, 0);
            return this;
        }

        public Config setVerticalGap(int verticalGap) {
            this.verticalGap = verticalGap;
            return this;
        }

        static int getArrowColor(Config builder) {
            return builder.arrowColor;
        }

        static int getArrowHeight(Config builder) {
            return builder.arrowHeight;
        }

        static int getArrowMode(Config builder) {
            return builder.arrowMode;
        }

        static int getArrowOffset(Config builder) {
            return builder.arrowOffset;
        }

        static int getArrowWidth(Config builder) {
            return builder.arrowWidth;
        }

        static Context getContext(Config builder) {
            return builder.context;
        }

        static int getScreenMargin(Config builder) {
            return builder.screenMargin;
        }

        static int getVerticalGap(Config builder) {
            return builder.verticalGap;
        }
    }
}
