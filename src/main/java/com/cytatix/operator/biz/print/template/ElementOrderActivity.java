/*
 * Lets the user choose the print element order from two rows, default and reverse. The row
 * position is the stored order index in the PrintSettingHelper singleton. Tapping a row saves that
 * index and closes the screen at once, so there is no separate confirm step.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;

import java.util.Arrays;

public class ElementOrderActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initViews() {
        binding.actionBar.setTitle(R.string.element_order);

        ElementOrderAdapter adapter = new ElementOrderAdapter(this);
        binding.listview.setAdapter(adapter);
        // List order defines the stored values: index 0 is the default order and index 1 is the
        // reverse order.
        adapter.addAll(Arrays.asList(getString(R.string.default_order), getString(R.string.reverse_order)));
    }

    class ElementOrderAdapter extends ArrayAdapter<String> {

        public ElementOrderAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_of_simple_list_select, parent, false);
            }
            TextView tvTitle = convertView.findViewById(R.id.tv_title);
            ImageView ivSelect = convertView.findViewById(R.id.iv_select);

            tvTitle.setText(getItem(position));
            // The checkmark is shown on the row whose position equals the stored order. A stored
            // value other than 0 or 1 marks no row.
            ivSelect.setVisibility(PrintSettingHelper.getInstance().getElementOrder() == position ? View.VISIBLE : View.GONE);

            // The listener is set again on every bind, so a recycled view always reports the
            // position it currently shows.
            convertView.setOnClickListener(v -> onItemSelected(position, v));

            return convertView;
        }

        private void onItemSelected(int index, View view) {
            PrintSettingHelper.getInstance().setElementOrder(index);
            finish();
        }
    }

}
