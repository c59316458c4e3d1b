/*
 * Renders copy settings as two row types: type 0 headers showing a title, and type 1 rows holding
 * a two-column grid of options that can be toggled. Each option row owns a nested
 * SettingItemsAdapter over a list it refills on every bind. Tapping an option icon flips its
 * status, writes it to its setting under the option's title, and shows it through the drawable's
 * level.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.databinding.AdapterCopyProductSettingHeaderBinding;
import com.cytatix.operator.databinding.AdapterCopyProductSettingItemsBinding;
import com.cytatix.operator.databinding.AdapterCopyProductSettingItemsSubBinding;
import com.cytatix.operator.widget.BaseMultiRvAdapter;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.ArrayList;
import java.util.List;

public class CopyProductSettingAdapter extends BaseMultiRvAdapter<BaseMultiRvAdapter.BaseMultiViewHolder, CopyProductSettingBean> {
   private final Context context;
   private List<CopyProductSettingBean> beans;

   CopyProductSettingAdapter(Context context, List<CopyProductSettingBean> beans) {
      this.context = context;
      this.beans = beans;
   }


   @Override
   public BaseMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Any view type other than 0 or 1 returns a null holder, so getItemType must only yield 0 or
      // 1.
      BaseMultiViewHolder holder = null;
      switch (viewType) {
         case 0:
            AdapterCopyProductSettingHeaderBinding headerBinding = AdapterCopyProductSettingHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new CopyProductSettingHeaderViewHolder(headerBinding);
            break;
         case 1:
            AdapterCopyProductSettingItemsBinding itemsBinding = AdapterCopyProductSettingItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The context is needed by the inner GridLayoutManager.
            holder = new CopyProductSettingItemsViewHolder(context, itemsBinding);
            break;
         default:
            break;
      }
      return holder;
   }

   @Override
   public void onBindViewHolder(@NonNull BaseMultiViewHolder holder, int position) {
      holder.bindData(beans.get(position));
   }

   @Override
   public int getItemViewType(int position) {
      return beans.get(position).getItemType();
   }

   @Override
   public int getItemCount() {
      return beans != null? beans.size(): 0;
   }

   public static class CopyProductSettingHeaderViewHolder extends BaseMultiViewHolder<CopyProductSettingBean> {

      private final AdapterCopyProductSettingHeaderBinding binding;

      CopyProductSettingHeaderViewHolder(@NonNull AdapterCopyProductSettingHeaderBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      @Override
      public int getContentId() {
         return 0;
      }

      @Override
      public void bindData(CopyProductSettingBean bean) {
         binding.tvTitle.setText(bean.title);
      }
   }

   public static class CopyProductSettingItemsViewHolder extends BaseMultiViewHolder<CopyProductSettingBean> {

      /**
       * This list is shared with this holder's SettingItemsAdapter. bindData refills it in place so
       * the adapter keeps the same reference.
       */
      private List<CopyProductSettingHolder> items = new ArrayList<>();
      private AdapterCopyProductSettingItemsBinding binding;
      private SettingItemsAdapter adapter;

      CopyProductSettingItemsViewHolder(Context context, @NonNull ViewBinding binding) {
         super(binding.getRoot());
         // The cast holds because this holder is built only in case 1 with an items binding.
         this.binding = (AdapterCopyProductSettingItemsBinding) binding;
         adapter = new SettingItemsAdapter(items);
         this.binding.rvSettingItems.setLayoutManager(new GridLayoutManager(context, 2));
         this.binding.rvSettingItems.setAdapter(adapter);
      }

      @Override
      public int getContentId() {
         return 0;
      }

      @Override
      public void bindData(CopyProductSettingBean bean) {
         items.clear();
         // bean.getItems() must be non-null here, since addAll(null) throws NullPointerException.
         items.addAll(bean.getItems());
         adapter.notifyDataSetChanged();
      }

   }

   static class SettingItemsAdapter extends BaseRvAdapter<SettingItemsAdapter.SettingItemsViewHolder> {
      private AdapterCopyProductSettingItemsSubBinding binding;
      private List<CopyProductSettingHolder> items;

      SettingItemsAdapter(List<CopyProductSettingHolder> items) {
         this.items = items;
      }

      @Override
      protected View createItemView(ViewGroup parent, int viewType) {
         // createViewHolder reads this field, so it uses the binding inflated by the latest
         // createItemView call.
         binding = AdapterCopyProductSettingItemsSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return binding.getRoot();
      }

      @Override
      protected SettingItemsViewHolder createViewHolder(View itemView, int viewType) {
         return new SettingItemsViewHolder(binding);
      }

      @Override
      public void onBindViewHolder(@NonNull SettingItemsViewHolder holder, int position) {
         holder.bind(items.get(position));
      }

      @Override
      public int getItemCount() {
         return items != null? items.size(): 0;
      }

      public static class SettingItemsViewHolder extends BaseViewHolder {

         private final AdapterCopyProductSettingItemsSubBinding binding;

         public SettingItemsViewHolder(AdapterCopyProductSettingItemsSubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.ivSelect.setOnClickListener(this::onSelectClick);
         }

         private void onSelectClick(View view) {
            CopyProductSettingHolder uHolder = (CopyProductSettingHolder) binding.ivSelect.getTag();
            // The drawable's level is the current state. Level 1 becomes status 0, and any other
            // level becomes 1.
            int level = binding.ivSelect.getDrawable().getLevel();
            // Toggle between selected (1) and unselected (0).
            uHolder.status = (level == 1) ? 0 : 1;
            // title is the key written into the setting, while code is only the displayed text.
            uHolder.setting.setValueByKey(uHolder.title, uHolder.status);
            binding.ivSelect.getDrawable().setLevel(uHolder.status);
         }

         @Override
         public int getContentId() {
            return 0;
         }

         public void bind(CopyProductSettingHolder item) {
            // The tag is set so the click handler finds the bound option. The level is set from
            // status so that a recycled view shows this option's state, not the previous one's.
            binding.ivSelect.setTag(item);
            binding.ivSelect.getDrawable().setLevel(item.status);
            binding.tvProductAttr.setText(item.code);
            if(!TextUtils.isEmpty(item.remark)) {
               binding.tvProductAttrRemark.setVisibility(View.VISIBLE);
               // A remark such as "x" is shown as "(x)", and an empty remark hides the view.
               binding.tvProductAttrRemark.setText(String.format("(%s)", item.remark));
            } else {
               binding.tvProductAttrRemark.setVisibility(View.GONE);
            }
         }
      }

   }

}
