/*
 * Renders a preview of how a product's specifications look when placing an order, one list row per
 * SpecStyle, with the row's item type choosing one of four layouts. Type 1 shows a spec in a
 * SpecElementView with its first element selected. Type 2 lists each element with a disabled zero
 * quantity. Type 3 builds a stock table from the first two specs, with a total entry added on each
 * axis. Type 4 lays the elements out as plain labels with the first one highlighted. Each convert
 * method reads only the first one or two Specs of its SpecStyle, so every row must carry that
 * many.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecStyle;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import menu.ElementHolder;
import image.ImageLoadManager;

public class SpecPlaceOrderStyleAdapter extends BaseMultiItemQuickAdapter<SpecStyle, BaseViewHolder> {

  public SpecPlaceOrderStyleAdapter(List<SpecStyle> specStyles) {
    super(specStyles);

    // These type numbers must match the second argument the fragment passes when it builds each
    // SpecStyle (1 to 4).
    addItemType(1, R.layout.item_spec_place_order_style_1);
    addItemType(2, R.layout.item_spec_place_order_style_2);
    addItemType(3, R.layout.item_spec_place_order_style_3);
    addItemType(4, R.layout.item_spec_place_order_style_4);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SpecStyle item) {
    int itemViewType = helper.getItemViewType();
    switch (itemViewType) {
      case 1:
        convertSpec1(helper, item);
        break;
      case 2:
        convertSpec2(helper, item);
        break;
      case 3:
        convertSpec3(helper, item);
        break;
      case 4:
        convertSpec4(helper, item);
        break;
      // Any other type gets no binding, and its inflated layout is left as it is.
      default:
    }
  }

  /**
   * Builds one label per element of the first spec, hides the quantity field and colours the first
   * label orange.
   */
  private void convertSpec4(@NonNull BaseViewHolder helper, SpecStyle item) {
    // spec
    List<SpecElement> spec1 = item.getSpecList().get(0).specElements;

    LinearLayout llSpec = helper.getView(R.id.ll_spec3);
    // Recycled holders keep the labels from their previous bind, so without clearing them the
    // labels would pile up.
    llSpec.removeAllViews();

    if (spec1.size() > 0) {
      for (int i = 0; i < spec1.size(); i++) {
        Element element = spec1.get(i);
        View v = LayoutInflater.from(mContext)
            .inflate(R.layout.item_spec3_view, llSpec, false);

        TextView tvQTY = v.findViewById(R.id.tv_spec_qty);
        TextView tvName = v.findViewById(R.id.tv_spec_name);

        tvQTY.setVisibility(View.GONE);
        tvName.setText(element.elementName);
        if (i == 0) {
          tvName.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
        }

        llSpec.addView(v);
      }
    }
  }

  private void convertSpec3(@NonNull BaseViewHolder helper, SpecStyle item) {
    SpecTableView table = helper.getView(R.id.spec_table_view);

    table.setRowTitleLayout(R.layout.spec_preview_table_row_item);
    table.setRankTitleLayout(R.layout.spec_preview_table_rank_item);

    // A new read-only table adapter is created on every bind, so the table never reuses the
    // combinations from an earlier row.
    SpecComboTableAdapter specComboTableAdapter = new SpecComboTableAdapter(true);
    specComboTableAdapter.setHintEnabled(true);
    table.setSpecTableAdapter(specComboTableAdapter);
    // 设置库存符号
    table.setHint(R.string.stock, R.mipmap.visual, R.mipmap.unvisual);

    // spec
    List<SpecElement> spec1 = new ArrayList<>(item.getSpecList().get(0).specElements);
    // 添加合计
    SpecElement specElement = new SpecElement();
    specElement.elementName = mContext.getString(R.string.print_total);
    spec1.add(specElement);
    // The same total element is appended to copies of both specs' lists, so the table ends in a
    // total row and a total column while the Spec objects' own lists stay unchanged.
    List<SpecElement> spec2 = new ArrayList<>(item.getSpecList().get(1).specElements);
    spec2.add(specElement);

    table.setDataNoScroll(new ArrayList<>(spec1), new ArrayList<>(spec2), new ArrayList<>(), 1);
  }

  private void convertSpec2(@NonNull BaseViewHolder helper, SpecStyle item) {
    // name
    TextView tvName = helper.getView(R.id.tv_spec_title);
    tvName.setText(item.getSpecList().get(0).specName);

    RecyclerView rv = helper.getView(R.id.rv_spec1);
    rv.setLayoutManager(new LinearLayoutManager(mContext));
    rv.setHasFixedSize(true);
    rv.setItemAnimator(new DefaultItemAnimator());
    // The RecyclerView is reused across binds, and each addItemDecoration call would stack another
    // divider, so the decoration is added only once.
    if (rv.getItemDecorationCount() == 0) {
      rv.addItemDecoration(new ListDividerDecoration(0, true));
    }
    rv.setAdapter(new Spec2Adapter(R.layout.adapter_order_placing_spec, item.getSpecList().get(0).specElements));
  }

  /**
   * Images are shown for all elements or for none: havePictures turns true as soon as any element
   * has a non-empty uri.
   */
  private void convertSpec1(@NonNull BaseViewHolder helper, SpecStyle item) {
    List<SpecElement> list = item.getSpecList().get(0).specElements;
    boolean havePictures = false;
    for (SpecElement s : list) {
      if (!TextUtils.isEmpty(s.uri)) {
        havePictures = true;
        break;
      }
    }
    SpecElementView view = helper.getView(R.id.spec1_view);
    view.setTitle(item.getSpecList().get(0).specName);
    view.updateSpecElements(null, item.getSpecList().get(0).specElements,
        havePictures, 1, 0, false);

    // The first element is preselected only if one exists, since get(0) on an empty list would
    // throw.
    if (item.getSpecList().get(0).specElements != null && !item.getSpecList().get(0).specElements.isEmpty()) {
      view.setSpecElement(item.getSpecList().get(0).specElements.get(0));
    }
  }

  class SpecComboTableAdapter extends BaseSpecTableAdapter<Element, ElementHolder<List<Element>>> {

    SpecComboTableAdapter(boolean readOnly) {
      setReadOnly(readOnly);
    }

    @Override
    protected ElementHolder<List<Element>> createSku(selection.ElementHolder<Element> rowTitle, selection.ElementHolder<Element> rankTitle) {
      List<ElementHolder<List<Element>>> skus = getItems();

      List<Element> elements = new ArrayList<>();
      if (rowTitle.getObject() != null && rankTitle.getObject() != null) {
        elements.add(rowTitle.getObject());
        elements.add(rankTitle.getObject());
        for (ElementHolder<List<Element>> sku : skus) {
          // Combinations of a different length can never be the same pair, so they are skipped
          // before the set comparison.
          if (elements.size() != sku.setUpItemObject().size()) {
            continue;
          }
          // An existing combination matches when both lists together hold no more distinct elements
          Set<Element> intersection = new HashSet<>();
          for (int i = 0; i < sku.setUpItemObject().size(); i++) {
            Element storedElement = sku.setUpItemObject().get(i);
            Element element = elements.get(i);
            intersection.add(storedElement);
            intersection.add(element);
          }
          // The union is no larger than either list's distinct elements only when both hold the
          // same elements, whatever their order.
          if (intersection.size() == new HashSet<>(elements).size()
              && intersection.size() == new HashSet<>(sku.setUpItemObject()).size()) {
            return sku;
          }
        }

      }
      ElementHolder<List<Element>> holder = new ElementHolder<List<Element>>() {
        private List<Element> elements;

        @Override
        public void obtainItemObject(List<Element> elements) {
          this.elements = elements;
        }

        @Override
        public List<Element> setUpItemObject() {
          return elements;
        }
      };
      holder.obtainItemObject(elements);
      // Storing the new holder means a later request for the same pair finds it instead of
      // creating a duplicate.
      skus.add(holder);
      return holder;
    }


    @Override
    protected void onItemBound(int row, int rank, SuperEditText editText, ElementHolder<List<Element>> sku) {

    }

    @Override
    protected int getLayoutId() {
      return R.layout.spec_table_item;
    }
  }

  class Spec2Adapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

    /**
     * Worked out once in the constructor, so every row either shows or hides its image the same
     * way.
     */
    private boolean havePictures = false;

    public Spec2Adapter(int layoutResId, @Nullable List<SpecElement> data) {
      super(layoutResId, data);

      if (data != null) {
        for (SpecElement item : data) {
          if (!TextUtils.isEmpty(item.uri)) {
            havePictures = true;
            break;
          }
        }
      }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SpecElement item) {
      NumberEditTextView editText = helper.getView(R.id.et_qty);
      // The quantity is fixed at 0 and cannot be edited, because these rows only preview the
      // layout.
      editText.setText("0");
      editText.setEnabled(false);
      TextView tvName = helper.getView(R.id.tv_spec_title);
      tvName.setText(item.elementName);

      helper.getView(R.id.tv_total_stock2).setVisibility(View.GONE);

      ImageView ivSpec = helper.getView(R.id.iv_spec_image);
      if (havePictures) {
        ivSpec.setVisibility(View.VISIBLE);
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", item.uri, ivSpec);
      } else {
        ivSpec.setVisibility(View.GONE);
      }
    }
  }

}
