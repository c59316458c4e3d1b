/*
 * Shows one editable ratio row per CopyPriceItem, with the activity's shared number keyboard
 * attached to each row's input. Each holder keeps a text watcher that parses what is typed and
 * stores it both in the item found in the input's tag and, through setValueByKey under the item's
 * ratio key, in the request that item returns. Values are displayed through NumberFormatUtils with
 * precision 1.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.AdapterCopyProductPriceSettingBinding;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;

public class CopyProductPriceSettingAdapter extends BaseRvAdapter<CopyProductPriceSettingAdapter.CopyProductPriceSettingHolder> {

  private AdapterCopyProductPriceSettingBinding itemBinding;
  private final Activity activity;
  private List<CopyPriceItem> items;
  private final NumberKeyboardHelper keyboardHelper;

  public static class CopyProductPriceSettingHolder extends BaseViewHolder {

    private final AdapterCopyProductPriceSettingBinding binding;
    private final Activity activity;
    private int precision;
    private final NumberKeyboardHelper keyboardHelper;

    /**
     * The keyboard and the text watcher are attached once per holder, not per bind, so a recycled
     * holder does not gain duplicate listeners.
     */
    CopyProductPriceSettingHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull AdapterCopyProductPriceSettingBinding binding, int precision) {
      super(binding.getRoot());
      this.activity = activity;
      this.binding = binding;
      this.precision = precision;
      this.keyboardHelper = keyboardHelper;
      keyboardHelper.attach(binding.etCost);
      keyboardHelper.hideKeyboard();
      binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          Object tagObject = getBinding(CopyProductPriceSettingHolder.this).etCost.getTag();
          // Before the first bind the tag is null, so text changes are ignored.
          if(tagObject != null) {
            CopyPriceItem item = (CopyPriceItem) tagObject;
            Double ratioValue;
            // Empty text stores null rather than 0; onOkClick later treats that null as 0.
            if (TextUtils.isEmpty(s.toString())) {
              ratioValue = null;
            } else {
              ratioValue = NumberParser.parseDouble(s.toString());
            }
            item.setRatioValue(ratioValue);
            item.getRequest().setValueByKey(item.getRatioKey(), ratioValue);
          }
        }
      });
    }

    public void bindItem(CopyPriceItem productPriceSettingBean) {
      binding.tvTitle.setText(productPriceSettingBean.getName());
      // The tag must be set before setText, because setText fires the watcher. In the reverse
      // order, the new row's text would be written into the previously bound item.
      binding.etCost.setTag(productPriceSettingBean);
      // This text also passes through the watcher, so the item and request end up holding the
      // parsed formatted value.
      binding.etCost.setText(productPriceSettingBean.getRatioValue() == null?"":NumberFormatUtils.formatNumber(productPriceSettingBean.getRatioValue(), precision));

    }

    static AdapterCopyProductPriceSettingBinding getBinding(CopyProductPriceSettingHolder holder) {
      return holder.binding;
    }

    @Override
    public int getContentId() {
      return 0;
    }
  }

  CopyProductPriceSettingAdapter(Activity activity, NumberKeyboardHelper keyboardHelper, List<CopyPriceItem> items) {
    this.activity = activity;
    this.items = items;
    this.keyboardHelper = keyboardHelper;
  }

  @Override
  protected View createItemView(ViewGroup parent, int viewType) {
    // createViewHolder reads this field, so each holder gets the binding inflated by the latest
    // createItemView call.
    itemBinding = AdapterCopyProductPriceSettingBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false);
    return itemBinding.getRoot();
  }

  @Override
  protected CopyProductPriceSettingHolder createViewHolder(View itemView, int viewType) {
    // Every row uses precision 1; the precision chosen in the activity does not change how rows
    // are formatted.
    return new CopyProductPriceSettingHolder(activity, keyboardHelper, itemBinding, 1);
  }

  @Override
  public void onBindViewHolder(@NonNull CopyProductPriceSettingHolder holder, int position) {
    CopyPriceItem item = items.get(position);
    holder.bindItem(item);
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }
}
