/*
 * Binds each ProAttrEntity to a row with a name label and a switch. Toggling the switch writes the
 * new state into the entity, then passes the row position and the entity to the listener given at
 * construction.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProAttrEntity;

import java.util.List;

public class CloudAttrAdapter extends BaseQuickAdapter<ProAttrEntity, BaseViewHolder> {

    public interface OnItemCheckChangeListener {

        void onItemCheckChanged(int position, ProAttrEntity cloudCategory);
    }

    /**
     * Called on every user toggle with no null check, so a listener must be supplied.
     */
    private OnItemCheckChangeListener onItemCheckChangeListener;

    public CloudAttrAdapter(@Nullable List<ProAttrEntity> attrList, OnItemCheckChangeListener onItemCheckChangeListener) {
        super(R.layout.item_of_cloud_attr, attrList);
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProAttrEntity item) {
        SwitchCompat switchCompat = helper.getView(R.id.switchCompat);
        // A recycled view still carries the listener of its previous item
        switchCompat.setOnCheckedChangeListener(null);
        switchCompat.setChecked(item.getSelected());
        // This is attached only after setChecked, so setting the switch in code above does not
        // report a toggle. The entity is updated before the listener runs, so the listener sees
        // the new value.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            onItemCheckChangeListener.onItemCheckChanged(helper.getAdapterPosition(), item);
        });
        helper.setText(R.id.tv_name, item.attrKeyValue);
    }
}
