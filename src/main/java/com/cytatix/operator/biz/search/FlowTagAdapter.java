/*
 * Builds one TextView tag per string for a FlowLayout. Each view is inflated from the chosen
 * layout, not attached to the parent, and given the item text.
 */
package com.cytatix.operator.biz.search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;

import java.util.List;

public class FlowTagAdapter extends TagAdapter<String> {

    private int layoutRes = R.layout.flow_tag_item;

    public FlowTagAdapter(List<String> datas) {
        this(datas, 0);
    }

    public FlowTagAdapter(List<String> datas, int layoutRes) {
        super(datas);
        // Zero keeps the flow_tag_item default, so the one-argument constructor keeps it.
        if (layoutRes != 0) {
            this.layoutRes = layoutRes;
        }
    }

    @Override
    public View createView(FlowLayout parent, int position, String item) {
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        tv.setText(item);
        return tv;
    }

}
