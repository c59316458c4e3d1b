/*
 * Draws the header row (type 0) whose data is the Spec being edited. Its title switches between a
 * prompt to choose attributes and a selected label depending on whether the spec has chosen
 * elements, and the edit icon appears only in the second case. Tapping the icon passes the row's
 * group to the listener's onEditGroupClick.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

public class SpecSetChooseItemProvider extends BaseItemProvider<SpecSetItem, BaseViewHolder> {

    private SpecSetAdapter.EditListener listener;
    private final SpaceItemDecoration spaceDecoration;

    public SpecSetChooseItemProvider(Context mContext) {
        this.mContext = mContext;
        int space = KpApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.dp_12);
        // Twelve-dp spacing, taken from the application's resources, in both directions and three
        // columns.
        spaceDecoration = new SpaceItemDecoration(space, space, 3);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecSetItem item, int position) {
        Spec spec = (Spec) item.data;

        TextView title = helper.getView(R.id.tv_title);
        ImageView editIv = helper.getView(R.id.iv_edit);
        List<SpecElement> specEles = spec.specElements;
        // A null or empty chosen list counts as nothing chosen, which shows the prompt and hides
        // the edit icon.
        if (specEles == null || specEles.size() == 0) {
            title.setText(mContext.getString(R.string.choose_spec_attr));
            editIv.setVisibility(View.GONE);
        } else {
            title.setText(mContext.getString(R.string.selected_));
            editIv.setVisibility(View.VISIBLE);
        }

        // The click handler is set on every bind, so a reused view always reports the item it
        // currently shows.
        helper.setOnClickListener(R.id.iv_edit, v -> onEditClick(item, v));
    }

    private void onEditClick(SpecSetItem item, View v) {
        if (listener != null) {
            listener.onEditGroupClick(v, item.group);
        }
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_spec_set_choose;
    }


    public void setListener(SpecSetAdapter.EditListener listener) {
        this.listener = listener;
    }
}
