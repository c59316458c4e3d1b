package resource;

import com.cytatix.operator.R;

/**
 * View ids of the list popup.
 */
public final class ResId {

    private ResId() {
    }

    public static final int list = R.id.list;
    public static final int view = R.id.view;
}
