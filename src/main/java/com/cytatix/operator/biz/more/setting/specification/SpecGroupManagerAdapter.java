/*
 * Binds each SpecElement to a row that has an editable name and a status label. Typed text is
 * written straight into the bound element, and taps on the status label go to a listener that the
 * host sets. Rows are recycled, so the text watcher from the previous binding is kept as a view
 * tag and removed before new text is set. Only the last row, and only when its name is empty, gets
 * a numbered hint and the soft keyboard.
 */
package com.cytatix.operator.biz.more.setting.specification;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SpecGroupManagerAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

   private SpecGroupManageListener mSpecGroupManageListener;

   SpecGroupManagerAdapter(int layoutResId, @Nullable List<SpecElement> data) {
      super(layoutResId, data);
   }

   public void setSpecGroupManageListener(SpecGroupManageListener specGroupManageListener) {
      this.mSpecGroupManageListener = specGroupManageListener;
   }

   @Override
   protected void convert(BaseViewHolder holder, SpecElement spec) {
      EditText etSpecAttr = holder.getView(R.id.et_value);
      TextView tvStatus = holder.getView(R.id.tv_status);

      // A status of 0 shows the disabled text in grey, and any other value shows the enabled text
      // in blue.
      if (spec.elementStatus == 0) {
         tvStatus.setText(R.string.disable);
         tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
      } else {
         tvStatus.setText(R.string.enabled);
         tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_0091FF));
      }
      // A tap does nothing until setSpecGroupManageListener has been called.
      tvStatus.setOnClickListener(view -> {
         if (mSpecGroupManageListener != null) {
            mSpecGroupManageListener.onStatusClick(spec);
         }
      });

      // A recycled EditText still carries the watcher from its last binding. Without this removal,
      // the setText below would overwrite the name of the element that row showed before.
      Object oldWatcher = etSpecAttr.getTag(R.id.et_value);
      if (oldWatcher instanceof SimpleTextWatcher) {
         etSpecAttr.removeTextChangedListener((SimpleTextWatcher) oldWatcher);
      }
      etSpecAttr.setText(spec.elementName);
      SimpleTextWatcher watcher = new SimpleTextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Writes to the item bound to this row, so typed text goes straight into the
            // backing list.
            spec.elementName = s.toString();
         }
      };
      etSpecAttr.addTextChangedListener(watcher);
      // The tag is stored so that the next rebind of this view can find this watcher and remove
      // it.
      etSpecAttr.setTag(R.id.et_value, watcher);

      // 仅最后一条如果规格属性为空, 显示属性提示语
      if (getItemCount() - 1 == holder.getAdapterPosition() && StringUtils.isEmpty(spec.elementName)) {
         etSpecAttr.setHint(String.format("%s%s", mContext.getString(R.string.add_attribute), holder.getAdapterPosition() + 1));
         TextInputHelper.moveCursorToEnd(etSpecAttr);
         etSpecAttr.postDelayed(() -> TextInputHelper.showSoftKeyboard(etSpecAttr), 50);
      } else {
         etSpecAttr.setHint("");
      }

      // 规格属性限制40个字符
      int limitChar = 40;
      // The length limit of 40 is also put into the message that is shown when input goes past it.
      TextInputHelper.limitInputLengthWithMessage(etSpecAttr, limitChar, String.format(mContext.getString(R.string.input_spec_attr_limit), limitChar));
   }

   public interface SpecGroupManageListener {
      void onStatusClick(SpecElement specElement);
   }
}
