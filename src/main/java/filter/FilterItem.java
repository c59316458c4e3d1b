package filter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.test.dialog.FilterDialogContract;

/**
 * One section (row) of the filter dialog. The dialog's adapter registers {@link #getLayout()} for
 * {@link #getItemType()}, attaches every section to the dialog once, and binds each row through
 * {@link #bindView(BaseViewHolder)}.
 */
public abstract class FilterItem implements MultiItemEntity {

    /** Row type of a grid of selectable items. */
    public static final int TYPE_LIST = 1;

    /** Layout of this section's row. */
    @LayoutRes
    public abstract int getLayout();

    /** Fills the row views of this section. */
    public abstract void bindView(@NonNull BaseViewHolder helper);

    /** Called once by the dialog that shows this section. */
    public abstract void attachDialog(FilterDialogContract dialog);
}
