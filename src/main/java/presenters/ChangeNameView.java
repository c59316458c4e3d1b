package presenters;

import com.cytatix.operator.base.BaseView;

/**
 * The rename screen as its presenter sees it.
 */
public interface ChangeNameView extends BaseView {

    /** The new name was saved. */
    void onNameSaved();
}
