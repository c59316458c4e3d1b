/*
 * Re-exports four view ids of the app's R class as constants for the print float window code.
 */
package resource;

import com.cytatix.operator.R;

/**
 * View ids of the print float window.
 */
public final class IdResourceIds {

    private IdResourceIds() {
    }

    public static final int iv_warning = R.id.iv_warning;
    public static final int pb_loading = R.id.pb_loading;
    public static final int tv_state = R.id.tv_state;
    public static final int webview_container = R.id.webview_container;
}
