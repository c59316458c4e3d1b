/*
 * Exposes the app's dp_80 dimension resource id as a constant.
 */
package resource;

import com.cytatix.operator.R;

/**
 * Dimension resources.
 */
public final class DimenResourceIds {

    private DimenResourceIds() {
    }

    public static final int dp_80 = R.dimen.dp_80;
}
