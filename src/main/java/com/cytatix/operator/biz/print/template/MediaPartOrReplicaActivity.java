/*
 * Lists either replica choices or media part choices from PrintSettingHelper, marks the value
 * stored now, and writes the tapped choice back before closing. Mode comes from the "replica"
 * extra set by start; if it is missing, replica mode is used when media parts are not supported.
 * Row positions map to stored values, and getView and onChoiceClicked must keep that mapping the
 * same.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Context;
import android.content.Intent;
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

public class MediaPartOrReplicaActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    /**
     * Read by the adapter to pick which value it shows and writes.
     */
    boolean replica = false;

    /**
     * 跳转到选择类型界面
     */
    public static void start(Context context, boolean replica) {
        Intent intent = new Intent(context, MediaPartOrReplicaActivity.class);
        intent.putExtra("replica", replica);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        replica = getIntent().getBooleanExtra("replica", !PrintSettingHelper.getInstance().isMediaPartSupported());
        binding.actionBar.setTitle(getString(replica ? R.string.print_replica : R.string.print_spec));

        ChoiceAdapter adapter = new ChoiceAdapter(this);
        binding.listview.setAdapter(adapter);
        adapter.addAll(replica ? PrintSettingHelper.getInstance().getReplicaNames() : PrintSettingHelper.getInstance().getPartNames());
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    class ChoiceAdapter extends ArrayAdapter<String> {

        public ChoiceAdapter(Context context) {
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
            if (replica) {
                // Replica values start at 1: row 0 matches replica 1.
                ivSelect.setVisibility(PrintSettingHelper.getInstance().getReplica() == position + 1 ? View.VISIBLE : View.GONE);
            } else {
                // Example: row index 2 matches media part 3, while index 3 matches -1.
                int current = position + 1;
                // 第4项对应的值为-1
                if (current == 4) {
                    current = -1;
                }
                ivSelect.setVisibility(PrintSettingHelper.getInstance().getMediaPart() == current ? View.VISIBLE : View.GONE);
            }

            // Set again on every bind so a recycled view uses its current position.
            convertView.setOnClickListener(v -> onChoiceClicked(position, v));
            return convertView;
        }

        /**
         * @param position 选择的position
         * @param view     选择的view
         */
        private void onChoiceClicked(int position, View view) {
            if (replica) {
                // Uses the same position-to-value mapping that getView marks, so the tick and the
                // stored value agree.
                PrintSettingHelper.getInstance().setReplica(position + 1);
            } else {
                int current = position + 1;
                // 第4项对应的值为-1
                if (current == 4) {
                    current = -1;
                }
                PrintSettingHelper.getInstance().setMediaPart(current);
            }
            // Closes with no result; the caller reads the new value from the helper.
            MediaPartOrReplicaActivity.this.finish();
        }
    }
}
