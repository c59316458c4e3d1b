package resource;

import com.cytatix.operator.R;

/**
 * Layout resources of the print float window.
 */
public final class LayoutResourceIds {

    private LayoutResourceIds() {
    }

    public static final int float_window_layout = R.layout.float_window_layout;
}
