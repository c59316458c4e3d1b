/*
 * Selection list for the mini-program code type whose choice is returned to the caller rather than
 * saved. It offers three fixed entries with types 0, 2 and 3. The current type comes from the
 * "CodeType" intent extra, and the adapter shows a check mark on the row whose type matches it. A
 * tap records a tracking event and sets RESULT_OK with the chosen type under "CodeType". It then
 * closes the screen through onBackPressed.
 */
package com.cytatix.operator.biz.print;

import android.app.Activity;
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
import com.cytatix.operator.databinding.ActivitySimpleSelectListBinding;
import com.cytatix.operator.pojo.PrintQrCode;
import com.cytatix.operator.utils.NoOpHelper;

import java.util.ArrayList;
import java.util.List;

public class PrintQrCode2Activity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    /**
     * Type currently marked as selected. The adapter compares each item's type against it.
     */
    private int codeType;

    @Override
    protected void initViews() {
        binding.actionBar.setTitle(R.string.mini_program_code);

        CodeTypeAdapter adapter = new CodeTypeAdapter(this);
        List<PrintQrCode> list = new ArrayList<>();
        list.add(new PrintQrCode(0, getString(R.string.print_cloud_qrcode)));
        list.add(new PrintQrCode(2, getString(R.string.print_order_qrcode)));
        // Type 3 is the "don't print" entry. It is also the default used when no CodeType extra is
        // supplied.
        list.add(new PrintQrCode(3, getString(R.string.dont_print)));
        adapter.addAll(list);
        binding.listview.setAdapter(adapter);

        codeType = getIntent().getIntExtra("CodeType", 3);
    }

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }

    /**
     * Rows reuse convertView when one is given. Every bind resets the title, the check mark and
     * the click listener, so a recycled row shows only its current item.
     */
    class CodeTypeAdapter extends ArrayAdapter<PrintQrCode> {
        CodeTypeAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PrintQrCode item = getItem(position);
            if (null == convertView) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.item_of_simple_list_select, parent, false);
            }

            TextView tv = convertView.findViewById(R.id.tv_title);
            ImageView iv = convertView.findViewById(R.id.iv_select);
            tv.setText(item.name);
            iv.setVisibility(codeType == item.type ? View.VISIBLE : View.GONE);

            // The listener is rebound on each getView call so that a reused row acts on the item
            // now in that position.
            convertView.setOnClickListener(v -> onCodeSelected(item, v));
            return convertView;
        }

        /**
         * The result must be set before onBackPressed closes the activity so the caller can read
         * the chosen type.
         */
        private void onCodeSelected(PrintQrCode item, View view) {
            NoOpHelper.trackPageEnd("Set_Print_MiniappcodeMod");
            Intent intent = new Intent();
            intent.putExtra("CodeType", item.type);
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }
}
