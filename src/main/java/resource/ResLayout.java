package resource;

import com.cytatix.operator.R;

/**
 * Layout of the list popup.
 */
public final class ResLayout {

    private ResLayout() {
    }

    public static final int layout_popup_list = R.layout.layout_popup_list;
}
