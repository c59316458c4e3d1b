/*
 * Deprecated editor for one price slot of a product across up to three units. The unit list and
 * slot index arrive serialized in the intent. initViews shows each unit's name, its conversion to
 * the previous unit and its price, and each edit is written straight into the units list. Changing
 * a unit's price rescales the next unit's price by their ratio. On back, the whole edited list is
 * serialized into the result with code 20005.
 */
package com.cytatix.operator.biz.product.add.price;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityAddPriceBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import selection.AttrItem;

@Deprecated
public class AddPriceActivity extends BaseBindingActivity<ActivityAddPriceBinding> {

    private int selectedPosition;
    private List<AttrItem> priceList;
    private List<Product.Unit> units;

    @Override
    protected ActivityAddPriceBinding createBinding() {
        return ActivityAddPriceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // units is null when the intent carried no readable unit list; the screen then leaves
        // through onBackPressed, which still sets a result.
        if (units == null) {
            onBackPressed();
            return;
        }
        binding.simpleTextActionBar.setTitle(getIntent().getStringExtra("price_title"));
        binding.etOne.setSelectAllOnFocus(true);
        binding.etTwo.setSelectAllOnFocus(true);
        binding.etThree.setSelectAllOnFocus(true);
        /*单位换算*/
        for (int i = 0; i < units.size(); i++) {
            Product.Unit unit = units.get(i);
            String priceStr = NumberFormatUtils.format(unit.priceList.get(selectedPosition).price, getScreenWidth());
            // Only indices 0 to 2 have fields, so any unit beyond the third is ignored.
            if (i == 0) {
                binding.tvOne.setText(unit.unitName);
                binding.etOne.setText(priceStr);
            } else if (i == 1) {
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.VISIBLE);
                // The second unit's ratio is shown as it is, relative to the first unit: a ratio
                // of 12 gives a title like "box (=12piece)".
                String ratioText = NumberFormatUtils.format(unit.unitRatio, getScreenHeight());
                String title = String.format("%s (=%s%s)", unit.unitName, ratioText, units.get(i - 1).unitName);
                binding.tvTwo.setText(title);
                binding.etTwo.setText(priceStr);
            } else if (i == 2) {
                Product.Unit previous = units.get(i - 1);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.VISIBLE);
                // The third unit's ratio is divided by the second's because both count first
                // units. With ratios 12 and 144, the third unit shows as 12 of the second.
                String ratioText = NumberFormatUtils.format(DoubleUtil.divide2(unit.unitRatio, previous.unitRatio), getScreenHeight());
                String title = String.format("%s (=%s%s)", unit.unitName, ratioText, previous.unitName);
                binding.tvThree.setText(title);
                binding.etThree.setText(priceStr);
            }
        }
        // With the flag on, the system keyboard is suppressed on all three fields; otherwise the
        // helper's number keyboard is attached to them.
        if (DeviceUtils.FeatureFlags.isEnabled()) {
            TextInputHelper.disableSoftInput(binding.etOne);
            TextInputHelper.disableSoftInput(binding.etTwo);
            TextInputHelper.disableSoftInput(binding.etThree);
        } else {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(this);
            keyboardHelper.attach(new EditText[]{binding.etOne, binding.etTwo, binding.etThree});
            keyboardHelper.refreshKeyboard();
        }
        TextInputHelper.setDecimalInputFilter(binding.etOne, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etTwo, 8, getScreenWidth());
        TextInputHelper.setDecimalInputFilter(binding.etThree, 8, getScreenWidth());

        /*光标移动到位*/
        TextInputHelper.moveCursorToEnd(binding.etOne);
        binding.etOne.selectAll();
        // The watchers are added after the initial setText calls, so filling the fields does not
        // trigger a recalculation.
        binding.etOne.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePrice(0, s);
            }
        });
        binding.etTwo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePrice(1, s);
            }
        });
        binding.etThree.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePrice(2, s);
            }
        });
    }

    /**
     * Stores the parsed text in this unit's price slot, then sets the next unit's price. setText
     * on the next field fires that field's watcher, so an edit in the first field cascades through
     * the third. Edits never flow upward.
     */
    private void updatePrice(int index, CharSequence s) {
        Product.Unit unit = units.get(index);
        Product.Unit.Price price = unit.priceList.get(selectedPosition);
        price.price = NumberParser.parseDouble(s.toString());
        if (index == 0) {
            if (units.size() > 1) {
                Product.Unit next = units.get(1);
                Product.Unit.Price nextPrice = next.priceList.get(selectedPosition);
                // For example, 2.5 per piece with a box ratio of 12 gives 30 per box. The cascade
                // then gives 30 × 144/12 = 360 for a third unit with ratio 144.
                nextPrice.price = DoubleUtil.multiply2(price.price, next.unitRatio);
                binding.etTwo.setText(NumberFormatUtils.format(nextPrice.price, getScreenWidth()));
            }
        } else if (index == 1) {
            if (units.size() > 2) {
                Product.Unit next = units.get(2);
                Product.Unit.Price nextPrice = next.priceList.get(selectedPosition);
                nextPrice.price = DoubleUtil.multiply2(price.price, DoubleUtil.divide2(next.unitRatio, unit.unitRatio));
                binding.etThree.setText(NumberFormatUtils.format(nextPrice.price, getScreenWidth()));
            }
        }
    }

    @Override
    protected void initData() {
        // Falls back to the first price slot when the extra is missing.
        selectedPosition = getIntent().getIntExtra("selected_position", 0);
        priceList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("price_list"));
        units = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("product_unit_list", SerializeUtils.serialize(units));
        intent.putExtra("selected_position", selectedPosition);
        // The result, with code 20005 and the edited units, is set before super.onBackPressed
        // finishes the screen.
        setResult(20005, intent);
        super.onBackPressed();
    }
}
