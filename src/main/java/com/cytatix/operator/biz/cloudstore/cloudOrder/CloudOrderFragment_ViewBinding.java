/*
 * Connects a CloudOrderFragment to the order list, refresh layout and empty-state image found in
 * its inflated view, then detaches them later. The constructor fills the fragment's three fields,
 * and unbind clears them; unbind can succeed only once per binding.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CloudOrderFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment; it becomes null after unbind, which is how a
     * second call is detected.
     */
    private CloudOrderFragment target;

    public CloudOrderFragment_ViewBinding(CloudOrderFragment cloudOrderFragment, View view) {
        this.target = cloudOrderFragment;
        cloudOrderFragment.rvShopOrder = Utils.findRequiredViewAsType(view, R.id.rv_shop_order, "field 'rvShopOrder'", RecyclerView.class);
        cloudOrderFragment.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        cloudOrderFragment.ivEmpty = Utils.findRequiredViewAsType(view, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        CloudOrderFragment cloudOrderFragment = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of quietly doing
        // nothing.
        if (cloudOrderFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        cloudOrderFragment.rvShopOrder = null;
        cloudOrderFragment.refreshLayout = null;
        cloudOrderFragment.ivEmpty = null;
    }
}
