package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;

/**
 * Draws the group header rows of a specification list: each row shows its title, an optional
 * status label and an optional edit icon. A tap on the icon passes the row's group to the
 * listener, if one is set, so the screen that owns the adapter can handle group editing.
 */
public class SpecSetGroupProvider extends BaseItemProvider<SpecSetItem, BaseViewHolder> {

    /**
     * Optional; while null, taps on the edit icon do nothing.
     */
    private SpecSetAdapter.EditListener listener;
    private int mode;
    private boolean editable;
    private boolean groupEditable;


    public SpecSetGroupProvider(Context context, int mode, boolean editable, boolean groupEditable) {
        this.mContext = context;
        this.mode = mode;
        this.editable = editable;
        this.groupEditable = groupEditable;
        KpApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_15);
    }

    /**
     * Hands over item.group rather than the whole row, so the listener works on the group object
     * the row was built from.
     */
    private void onEditClick(SpecSetItem item, View view) {
        if (listener != null) {
            listener.onEditGroupClick(view, item.group);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, SpecSetItem item, int position) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.title);
        // The status label shows only when both mode is 3 and the group's specGroupStatus is 1;
        // any other mode hides it for every row.
        helper.setVisible(R.id.tv_status, (mode == 3 && item.group.specGroupStatus == 1));
        // The edit icon needs both flags; either one false hides it on every group row.
        helper.setVisible(R.id.iv_edit, groupEditable && editable);
        helper.setOnClickListener(R.id.iv_edit, view -> onEditClick(item, view));
    }

    public void setListener(SpecSetAdapter.EditListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        // The owning multi-type adapter gives rows of type 1 to this provider, so the type the
        // items report must match.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_spec_set_group;
    }
}
