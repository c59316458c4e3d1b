/*
 * Lets the user choose either the print font size from six rows or the font type from two rows,
 * depending on the "font_type" extra. Both values are kept in the PrintSettingHelper singleton.
 * Tapping a row saves it and closes the screen. Font size is stored with an offset of one from the
 * row position, while font type is stored as the row position itself.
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

public class FontSizeActivity extends BaseBindingActivity<ActivitySimpleSelectListBinding> {

    boolean isFontSettings = false;

    @Override
    protected ActivitySimpleSelectListBinding createBinding() {
        return ActivitySimpleSelectListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initViews() {
        isFontSettings = getIntent().getBooleanExtra("font_type", false);
        binding.actionBar.setTitle(isFontSettings ? getString(R.string.font_settings) : getString(R.string.font_size));
        binding.tvInfo.setText(getString(R.string.effective_in_image_mode));
        // The "only takes effect in image mode" note is made visible only when no seal is enabled.
        // Otherwise its visibility comes from the layout.
        if (!PrintSettingHelper.getInstance().hasSealEnabled()) {
            binding.tvInfo.setVisibility(View.VISIBLE);
        }

        FontSizeAdapter adapter = new FontSizeAdapter(this);
        binding.listview.setAdapter(adapter);
        // The order of these lists fixes the stored values. For sizes, "extra small" is row 0,
        // "medium" is row 2 and "oversized" is row 5. For types, the song typeface is 0 and
        // boldface is 1.
        adapter.addAll(!isFontSettings ? Arrays.asList(getString(R.string.extra_small), getString(R.string.small),
                getString(R.string.medium), getString(R.string.large), getString(R.string.extra_large), getString(R.string.oversized))
                : Arrays.asList(getString(R.string.song_typeface), getString(R.string.boldface)));
    }

    class FontSizeAdapter extends ArrayAdapter<String> {

        public FontSizeAdapter(Context context) {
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
            // The stored font size is shifted up by one to match a row. For example, a stored
            // value of 1 marks row 2, "medium", and a stored value of -1 marks row 0. The font
            // type is compared directly.
            ivSelect.setVisibility((!isFontSettings ? PrintSettingHelper.getInstance().getFontSize() + 1 : PrintSettingHelper.getInstance().getFontType()) == position ? View.VISIBLE : View.GONE);

            convertView.setOnClickListener(v -> onItemSelected(position, v));

            return convertView;
        }

        private void onItemSelected(int index, View view) {
            if (!isFontSettings) {
                // Subtracts one from the row position, so the stored size ranges from -1 to 4.
                // This reverses the +1 that getView uses for the checkmark.
                PrintSettingHelper.getInstance().setFontSize(index - 1);
            } else {
                PrintSettingHelper.getInstance().setFontType(index);
            }
            finish();
        }
    }
}
