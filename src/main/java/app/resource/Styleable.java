package app.resource;

import com.cytatix.operator.R;

/**
 * SwipeMenuLayout's attribute set and the indices of its attributes in it.
 */
public final class Styleable {

    private Styleable() {
    }

    public static final int[] SwipeMenuLayout = R.styleable.SwipeMenuLayout;
    public static final int SwipeMenuLayout_ios = R.styleable.SwipeMenuLayout_ios;
    public static final int SwipeMenuLayout_leftSwipe = R.styleable.SwipeMenuLayout_leftSwipe;
    public static final int SwipeMenuLayout_swipeEnable = R.styleable.SwipeMenuLayout_swipeEnable;
}
