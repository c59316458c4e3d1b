/*
 * Mixed-type grid adapter for the spec screens that routes each SpecSetItem to one of four row
 * providers by the item's type field. The from value and the add and check flags go to the group
 * and element providers, which use them to vary their rows. One EditListener is shared by all four
 * providers, and clicks in the rows are reported back through its three callbacks.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;

import java.util.List;

/**
 * Types served by the providers: 0 header, 1 group, 2 chosen element, 3 group element.
 */
public class SpecSetAdapter extends MultipleItemRvAdapter<SpecSetItem, BaseViewHolder> {

    public static final int FROM_SPEC_SET_SELECTED = 1; // 选中
    /**
     * Mode for the product spec set screen; passed through as the constructor's from argument.
     */
    public static final int FROM_SPEC_SET_GROUP = 2;
    public static final int FROM_SPEC_ATTR_MANAGER_GROUP = 3; // 规格管理


    private final SpecSetChooseItemProvider mSpecSetChooseItemProvider;
    private final SpecSetGroupProvider mSpecSetGroupItemProvider;
    private final SpecSetSubChooseItemProvider mSpecSetSubSelectedItemProvider;
    private final SpecSetSubItemProvider mSpecSetSubGroupItemProvider;

    /**
     * The four provider fields are assigned before finishInitialize, which goes on to call
     * registerItemProvider; calling it earlier would register null providers.
     */
    public SpecSetAdapter(Context context, @Nullable List<SpecSetItem> data, int from, boolean addFlag, boolean showCheck) {
        super(data);

        mContext = context;

        mSpecSetChooseItemProvider = new SpecSetChooseItemProvider(mContext);
        mSpecSetGroupItemProvider = new SpecSetGroupProvider(mContext, from, addFlag, showCheck);
        mSpecSetSubSelectedItemProvider = new SpecSetSubChooseItemProvider(mContext);
        mSpecSetSubGroupItemProvider = new SpecSetSubItemProvider(mContext, from);

        finishInitialize();

    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(mSpecSetChooseItemProvider);
        mProviderDelegate.registerProvider(mSpecSetGroupItemProvider);
        mProviderDelegate.registerProvider(mSpecSetSubSelectedItemProvider);
        mProviderDelegate.registerProvider(mSpecSetSubGroupItemProvider);

    }

    /**
     * Hands the one listener to all four providers; until this is called a provider's listener is
     * null and its clicks are ignored.
     */
    public void setOnItemClickListener(EditListener listener) {
        mSpecSetChooseItemProvider.setListener(listener);
        mSpecSetGroupItemProvider.setListener(listener);
        mSpecSetSubSelectedItemProvider.setListener(listener);
        mSpecSetSubGroupItemProvider.setListener(listener);
    }

    @Override
    protected int getViewType(SpecSetItem item) {
        // Row type comes straight from the item, so it has to match one of the registered
        // providers' viewType values.
        return item.type;
    }


    public interface EditListener {

        void onEditGroupClick(View v, SpecGroup group);

        void onDeleteElementClick(View v, SpecElement element);

        void onGroupElementClick(View v, int pos, SpecSetItem item);

    }
}
