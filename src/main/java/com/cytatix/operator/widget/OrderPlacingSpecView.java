/*
 * Lets the user enter order quantities for a product with up to three spec levels. Each element of
 * the first spec gets its own row with a quantity field, the second spec appears as a tag flow and
 * the third as a horizontal strip; the chosen second and third elements decide which combination
 * each row edits. bindProduct must run first: it fills the three areas, picks the first second and
 * third elements and shows the current total. Every typed, stepped or bulk-filled quantity is
 * written into the sale order's details or, in stock-order mode, the stock order's SKU list, then
 * summed over all combinations and reported through setTotalQty to the optional listener.
 * setOrderSettingBean must be called before the step buttons or auto-fill are used, since they
 * read default quantities from it.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import menu.OrderSettingBean;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Stock;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.ArithmeticUtils;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.InputHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.SpecMatcher;
import com.cytatix.operator.utils.StockFormatter;
import com.cytatix.operator.widget.keyboard.KeyboardUtil;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单界面商品的规格控件
 */
public class OrderPlacingSpecView extends RelativeLayout {

  private TextView spec1Title;
  private RecyclerView spec1List;
  private TextView spec2Title;
  private TagFlowLayout spec2Tags;
  private View spec2Divider;
  private HorizontalScrollView spec3Scroll;
  private LinearLayout spec3Container;
  private View spec3Divider;
  private TextView totalQtyText;
  private TextView qtyUnitText;
  private TextView clearButton;
  private ExpandableTextView selectedSpecText;

  /**
   * External quantity field handed to bindProduct; its focus and click listeners are removed
   * there, and updateKeyboard refocuses it after each keyboard reset.
   */
  private EditText currentEditText;

  private ProductExtend productExtend;

  private OrderSettingBean orderSetting;
  /**
   * Digits after the decimal point used for formatting and input limits; 2 until bindProduct
   * replaces it.
   */
  private int decimalPlaces = 2;
  private SpecTagAdapter tagAdapter;
  private SpecQtyAdapter specAdapter;
  private TextView fillAllButton;
  private LinearLayout qtyUnitLayout;
  /**
   * Chosen element of the second spec (the tag flow), or null while the product has fewer than two
   * specs; it takes part in every lookup of a detail, SKU or stock entry.
   */
  private Spec.SpecElement selectedSpec1 = null;
  /**
   * Chosen element of the third spec (the horizontal strip), or null for products with fewer than
   * three specs; set by the strip's click handler.
   */
  private Spec.SpecElement selectedSpec2 = null;
  /**
   * True when the bound product has at least one spec; bindProduct shows a total only then.
   */
  private boolean hasSpecs = false;
  private KeyboardUtil keyboard;

  public OrderPlacingSpecView(Context context) {
    super(context);
    initViews(context);
  }

  public OrderPlacingSpecView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public OrderPlacingSpecView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Inflates the layout into this view, looks up its parts and wires the tag, list, clear and
   * fill-all handlers; both adapters start empty until bindProduct loads data.
   */
  private void initViews(Context context) {
    View view = LayoutInflater.from(context).inflate(R.layout.orderplacing_spec_view, this);
    spec1Title = view.findViewById(R.id.tv_spec1_title);
    spec1List = view.findViewById(R.id.rv_spec1);
    spec2Title = view.findViewById(R.id.tv_spec2_title);
    spec2Tags = view.findViewById(R.id.tf_spec2);
    spec2Divider = view.findViewById(R.id.line_spec2);
    spec3Scroll = view.findViewById(R.id.hs_spec3);
    spec3Container = view.findViewById(R.id.ll_spec3);
    spec3Divider = view.findViewById(R.id.line_spec3);
    totalQtyText = view.findViewById(R.id.tv_total_qty);
    qtyUnitText = view.findViewById(R.id.tv_qty_unit);
    clearButton = view.findViewById(R.id.tv_clear);
    qtyUnitLayout = view.findViewById(R.id.ll_qty_unit);
    selectedSpecText = view.findViewById(R.id.tv_selected_spec);
    fillAllButton = view.findViewById(R.id.tv_all);

    tagAdapter = new SpecTagAdapter(null);
    spec2Tags.setAdapter(tagAdapter);
    // Choosing a second-spec element rebinds every row, so each field shows the quantity stored
    // for the new combination, and redraws the tags to move the check mark.
    spec2Tags.setOnTagClickListener((view1, position, parent) -> {
      resetKeyboard();
      selectedSpec1 = (Spec.SpecElement) spec2Tags.getAdapter().getItem(position);
      specAdapter.notifyDataSetChanged();
      tagAdapter.notifyDataChanged();
      return false;
    });

    spec1List.setLayoutManager(new LinearLayoutManager(context));
    spec1List.setHasFixedSize(true);
    spec1List.setItemAnimator(new DefaultItemAnimator());
    spec1List.addItemDecoration(new ListDividerDecoration());
    specAdapter = new SpecQtyAdapter(R.layout.adapter_order_placing_spec, null);
    spec1List.setAdapter(specAdapter);


    // After confirmation, clears every stored combination of the active order type, not only the
    // rows on screen, and resets the shown total to zero.
    clearButton.setOnClickListener(view12 -> {
      ConfirmDialog dialog = new ConfirmDialog.Builder()
          .setMessage(getContext().getString(R.string.clear_order_spec_qty))
          .build(getContext());
      dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
        @Override
        public void onConfirm(View view) {
          if (!stockOrderMode) {
            if (productExtend.saleProduct != null) {
              // The keyboard reset comes first, so auto-fill is off while the rows are rebound
              // with empty fields.
              resetKeyboard();
              productExtend.saleProduct.details.clear();
              productExtend.saleProduct.totalQty = 0;
              specAdapter.notifyDataSetChanged();
              tagAdapter.notifyDataChanged();
              setTotalQty(productExtend.saleProduct.totalQty);
            }
          } else {
            if (productExtend.stockOrderProduct != null) {
              resetKeyboard();
              productExtend.stockOrderProduct.skuList.clear();
              productExtend.stockOrderProduct.priceQuantity = 0;
              specAdapter.notifyDataSetChanged();
              tagAdapter.notifyDataChanged();
              setTotalQty(productExtend.stockOrderProduct.priceQuantity);
            }
          }
        }

        @Override
        public void onCancel(View view) {

        }
      });
      dialog.show();
    });

    fillAllButton.setOnClickListener(v -> showFillAllDialog());
  }

  // 获得焦点时是否允许自动填充默认数量
  private boolean autoFillReady = false;

  private void resetKeyboard() {
    updateKeyboard(false);
  }

  /**
   * Turns auto-fill off and hides the custom keyboard, then after 100 ms gives focus back to the
   * external field and sets whether the keyboard may show itself; auto-fill is only switched on
   * again when the last quantity row is rebound.
   */
  private void updateKeyboard(boolean showKeyBoard) {
    autoFillReady = false;
    if (keyboard != null) {
      keyboard.setAutoShow(false);
      keyboard.hide();
    }

    if (currentEditText != null) {
      currentEditText.postDelayed(() -> {
        currentEditText.requestFocus();
        if (keyboard != null) {
          keyboard.setAutoShow(showKeyBoard);
        }
      }, 100);
    }
  }

  /**
   * Asks for one quantity and writes it into every row, that is, every first-spec element combined
   * with the current second and third selections; combinations under other selections keep their
   * values.
   */
  private void showFillAllDialog() {
    updateKeyboard(true);

    InputDialog inputDialog = new InputDialog(getContext(), 0,
        getContext().getString(R.string.fill_in_all),
        String.format(getContext().getString(R.string.fill_in_all_hint),
            spec1Title.getText().toString()), "", !DeviceUtils.DeviceType.useSystemInput(), false);
    inputDialog.setOnInputListener(text -> {
      inputDialog.dismiss();
      // Empty input changes nothing, though the rows are still redrawn. For input "2" with three
      // previously empty rows, each row's entry gets 2 and the total is recomputed after each
      // write, rising to 2, 4 and finally 6.
      if (!TextUtils.isEmpty(text)) {
        List<Spec.SpecElement> data = specAdapter.getData();
        for (Spec.SpecElement se : data) {
          final double qty = NumberParser.parseDouble(text);
          if (!stockOrderMode) {
            updateDetailQuantity(qty, se);
          } else {
            updateSkuQuantity(qty, se);
          }
        }
      }
      specAdapter.notifyDataSetChanged();
    });
    inputDialog.show();
    // The input type and decimal limit are applied after show(), and allow signed decimal values.
    inputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
        | InputType.TYPE_NUMBER_FLAG_SIGNED);
    InputHelper.setDecimalLimit(inputDialog.getEditText(), 8, decimalPlaces);
    if (DeviceUtils.DeviceType.useSystemInput()) {
      InputHelper.enableSystemInput(inputDialog.getEditText());
    }
  }

  public void setQtyUnit(String unit) {
    if (qtyUnitText != null) {
      qtyUnitText.setText(unit);
    }
  }

  public boolean isSpecEnabled() {
    return hasSpecs;
  }

  /**
   * Last value passed to setTotalQty; 0 until a product with specs is bound.
   */
  private double totalQuantity;

  public double getTotalQty() {
    return totalQuantity;
  }

  public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
    this.orderSetting = orderSettingBean;
  }

  /**
   * Chooses between the stock order's SKU list and the sale order's details as the store for every
   * quantity; set by bindProduct.
   */
  private boolean stockOrderMode;

  /**
   * Binds for a sale order; same as the six-argument form with stock-order mode off.
   */
  public void bindProduct(ProductExtend productExtend, int decimalPlaces, LinearLayout tvProductUnit,
      EditText et, KeyboardUtil keyboard) {
    bindProduct(productExtend, decimalPlaces, tvProductUnit, et, keyboard, false);
  }

  /**
   * Precondition: the product's spec list must be non-null and, when it has entries, the order
   * object for the chosen mode (saleProduct or stockOrderProduct) must be non-null, because the
   * total and quantity writes read it directly.
   */
  public void bindProduct(ProductExtend productExtend, int decimalPlaces, LinearLayout tvProductUnit,
      EditText et, KeyboardUtil keyboard, boolean isStockOrder) {
    this.stockOrderMode = isStockOrder;
    this.productExtend = productExtend;
    this.decimalPlaces = decimalPlaces;
    this.currentEditText = et;
    this.keyboard = keyboard;
    // The external field loses its own focus and click listeners while this view handles input.
    if (et != null) {
      et.setOnFocusChangeListener(null);
      et.setOnClickListener(null);
    }
    if (keyboard != null) {
      keyboard.setAutoShow(false);
      keyboard.setSpecInputMode(true);

    }
    // The caller's unit layout is hidden whenever the product has specs and shown otherwise.
    tvProductUnit.setVisibility(productExtend.product.specDetailList.size() > 0 ? GONE : VISIBLE);
    hasSpecs = productExtend.product.specDetailList.size() > 0;
    // Only counts 0 to 3 are handled; with more specs no case matches and nothing is loaded into
    // the rows or tags.
    switch (productExtend.product.specDetailList.size()) {
      case 1:
        // 单规格
        specAdapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
        spec1Title.setText(productExtend.product.specDetailList.get(0).specName);
        break;
      case 2:
        // 双规格
        spec2Title.setVisibility(View.VISIBLE);
        spec2Tags.setVisibility(View.VISIBLE);
        spec2Divider.setVisibility(View.VISIBLE);

        spec1Title.setText(productExtend.product.specDetailList.get(0).specName);
        spec2Title.setText(productExtend.product.specDetailList.get(1).specName);

        specAdapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
        tagAdapter.setData(productExtend.product.specDetailList.get(1).specElements);
        break;
      case 3:
        // 三规格
        spec2Title.setVisibility(View.VISIBLE);
        spec2Tags.setVisibility(View.VISIBLE);
        spec2Divider.setVisibility(View.VISIBLE);
        spec3Scroll.setVisibility(VISIBLE);
        spec3Divider.setVisibility(View.VISIBLE);

        spec1Title.setText(productExtend.product.specDetailList.get(0).specName);
        spec2Title.setText(productExtend.product.specDetailList.get(1).specName);

        specAdapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
        tagAdapter.setData(productExtend.product.specDetailList.get(1).specElements);
        break;
      // With no specs the whole view is hidden.
      case 0:
        setVisibility(GONE);
        break;
    }

    // The dropdown arrow and click forwarding to the listener are enabled only when the product
    // has more than one unit.
    if (productExtend.product.unitList.size() > 1) {
      findViewById(R.id.iv_drop).setVisibility(VISIBLE);
      qtyUnitLayout.setOnClickListener(v -> {
        if (clickListener != null) {
          clickListener.onQtyUnitClick();
        }
      });
    }


    // 默认选中第二、第三规格的第一个元素
    for (int i = 1; i < productExtend.product.specDetailList.size(); i++) {
      // Indexes start at 1 because the first spec is shown as rows rather than as a selection.
      Spec spec = productExtend.product.specDetailList.get(i);
      // A spec with no elements leaves its selection unchanged.
      if (spec.specElements.isEmpty()) {
        continue;
      }
      Spec.SpecElement defaultSpecElement = spec.specElements.get(0);
      switch (i) {
        case 1:
          selectedSpec1 = defaultSpecElement;
          tagAdapter.notifyDataChanged();
          break;
        // The third spec goes through showSpec3Items, whose default click on the first item sets
        // selectedSpec2 again and rebinds the rows.
        case 2:
          selectedSpec2 = defaultSpecElement;
          showSpec3Items(productExtend.product.specDetailList.get(2).specElements);
          break;
      }
    }
    // Fill-all is hidden when there are fewer than two rows.
    fillAllButton.setVisibility(specAdapter.getItemCount() < 2 ? GONE : VISIBLE);
    // For products with specs, the stored total of the chosen order type is shown and reported to
    // the listener.
    if (isSpecEnabled()) {
      setTotalQty(!isStockOrder
          ? productExtend.saleProduct.totalQty
          : productExtend.stockOrderProduct.priceQuantity);
    }
  }

  /**
   * @param qty 总数量
   */
  private void setTotalQty(double qty) {
    // Stores the total, shows it after the "selected" label at the bound number of decimals, tells
    // the listener, then rebuilds the summary of chosen combinations.
    totalQuantity = qty;
    totalQtyText.setText(String.format("%s%s", getContext().getString(R.string.selected),
        NumberFormatUtils.format(qty, decimalPlaces)));
    if (clickListener != null) {
      clickListener.onTotalQtyChanged(qty);
    }

    refreshSelectedText();
  }

  /**
   * Posted to the view's message queue; each non-empty text from SpecMatcher.buildSpecTexts over
   * the sale details becomes one line, and on any exception the previous text stays.
   */
  private void refreshSelectedText() {
    selectedSpecText.post(() -> {
      try {
        List<SpecMatcher.SpecTextItem> items =
            SpecMatcher.buildSpecTexts(productExtend.saleProduct.details);
        StringBuilder textBuilder = new StringBuilder();
        for (SpecMatcher.SpecTextItem item : items) {
          if (TextUtils.isEmpty(item.getText())) {
            continue;
          }
          if (!TextUtils.isEmpty(textBuilder)) {
            textBuilder.append("\n");
          }
          textBuilder.append(item.getText());
        }
        selectedSpecText.setText(textBuilder.toString());
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
  }

  /**
   * Returns the first sale detail whose elements match the given first-spec element with the
   * current second and third selections, or null when the sale order is absent or nothing matches.
   */
  public SaleOrderData.Detail findSaleDetail(Spec.SpecElement sie) {
    if (productExtend.saleProduct == null) {
      return null;
    }
    SaleOrderData.Detail matched = null;
    for (SaleOrderData.Detail item : productExtend.saleProduct.details) {
      if (SpecMatcher.matchesSpec(item.elements, sie, selectedSpec1, selectedSpec2)) {
        matched = item;
        break;
      }
    }
    return matched;
  }

  /**
   * Same lookup as findSaleDetail, run over the stock order's SKU list.
   */
  public StockOrderProduct.Sku findSkuItem(Spec.SpecElement sie) {
    if (productExtend.stockOrderProduct == null) {
      return null;
    }
    StockOrderProduct.Sku matched = null;
    for (StockOrderProduct.Sku item : productExtend.stockOrderProduct.skuList) {
      if (SpecMatcher.matchesSpec(item.elements, sie, selectedSpec1, selectedSpec2)) {
        matched = item;
        break;
      }
    }
    return matched;
  }

  /**
   * Looks only at the product's first stock record; returns the SKU id of the first detail
   * matching the current combination, or 0 when there is no record, no detail or no match.
   */
  public long findSkuId(Spec.SpecElement sie) {
    if (productExtend.product.stocks.size() == 0) {
      return 0;
    }
    Stock stock = productExtend.product.stocks.get(0);
    if (stock.details.size() == 0) {
      return 0;
    }
    long stockNumBean = 0;
    for (Stock.Detail stock1 : stock.details) {
      if (SpecMatcher.matchesSpec(stock1.elements, sie, selectedSpec1, selectedSpec2)) {
        stockNumBean = stock1.skuId;
        break;
      }
    }
    return stockNumBean;
  }

  /**
   * Stock on hand for the current combination, read from the first stock record; 0 when no record
   * or matching detail is found.
   */
  public double findStockQty(Spec.SpecElement sie) {
    if (productExtend.product.stocks.size() == 0) {
      return 0;
    }
    Stock stock = productExtend.product.stocks.get(0);
    if (stock.details.size() == 0) {
      return 0;
    }
    Stock.Detail stockNumBean = null;
    for (Stock.Detail stock1 : stock.details) {
      if (SpecMatcher.matchesSpec(stock1.elements, sie, selectedSpec1, selectedSpec2)) {
        stockNumBean = stock1;
        break;
      }
    }
    return stockNumBean == null ? 0 : stockNumBean.stock;
  }

  /**
   * Binds one row per first-spec element; each row reads and writes the quantity of that element
   * combined with the current selections, so rows are rebound whenever a selection changes.
   */
  class SpecQtyAdapter extends BaseQuickAdapter<Spec.SpecElement, BaseViewHolder> {

    SpecQtyAdapter(int layoutResId, List<Spec.SpecElement> data) {
      super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
        Spec.SpecElement item) {
      helper.setText(R.id.tv_spec_title, item.elementName);
      SuperEditText et = helper.getView(R.id.et_qty);
      // Select-all on focus lets a newly typed number replace the old one.
      et.setSelectAllOnFocus(true);
      InputHelper.setDecimalLimit(et, 8, decimalPlaces);
      // With the custom keyboard the field is attached to it. With system input, focusing a field
      // whose text parses to 0 fills in the default quantity of the order type, but only once
      // auto-fill has been enabled.
      if (!DeviceUtils.DeviceType.useSystemInput()) {
        if (keyboard != null) {
          keyboard.attachEditTexts(new EditText[]{et});
        }
      } else {
        InputHelper.enableSystemInput(et);
        et.setOnFocusChangeListener((v, hasFocus) -> {
          if (hasFocus && autoFillReady) {
            double qty = NumberParser.parseDouble(et.getText().toString());
            if (qty == 0) {
              et.setText(String.valueOf(!stockOrderMode
                  ? orderSetting.saleDefaultQty
                  : orderSetting.stockDefaultQty));
              et.selectAll();
            }
          }
        });
      }

      ImageView subtraction = helper.getView(R.id.iv_subduction);
      ImageView add = helper.getView(R.id.iv_add);

      if (stockOrderMode) {
        subtraction.setImageResource(R.mipmap.goods_subduction_income);
        add.setImageResource(R.mipmap.goods_income);
      }

      // Steps down by the default quantity. For sales a setting of 0 counts as 1, so "3" becomes
      // 2; for stock orders the stock default is used as it is. Setting the text fires the row's
      // watcher, which stores the new value.
      subtraction.setOnClickListener(v -> {
        updateKeyboard(true);
        double qty = NumberParser.parseDouble(et.getText().toString().trim());
        et.setText(NumberFormatUtils.format(
            com.cytatix.operator.utils.ArithmeticUtils
                .sub(qty, !stockOrderMode
                    ? (orderSetting.saleDefaultQty == 0 ? 1 : orderSetting.saleDefaultQty)
                    : orderSetting.stockDefaultQty),
            decimalPlaces));
      });

      // Steps up by the same amount, e.g. "3" with a sale default of 0.5 gives 3.5.
      add.setOnClickListener(v -> {
        updateKeyboard(true);
        double qty = NumberParser.parseDouble(et.getText().toString().trim());
        et.setText(NumberFormatUtils.format(ArithmeticUtils.add(qty, !stockOrderMode
            ? orderSetting.saleDefaultQty == 0 ? 1 : orderSetting.saleDefaultQty
            : orderSetting.stockDefaultQty), decimalPlaces));
      });

      helper.a(R.id.tv_total_stock1, !stockOrderMode);
      // Only sale rows fill in stock on hand for the row's combination.
      if (!stockOrderMode) {
        helper.setText(R.id.tv_total_stock1, String.format("%s:  %s", mContext.getString(R.string.stock),
            StockFormatter.format(
                findStockQty(item), productExtend.product, decimalPlaces)));
      }

      // Old watchers are removed before the stored value is loaded, so a recycled field does not
      // write that value into the element it showed before; the new watcher is added only after
      // loading.
      et.clearTextChangedListeners();
      // A stored quantity of 0, or no entry at all, shows an empty field.
      if (!stockOrderMode) {
        SaleOrderData.Detail detailBean = findSaleDetail(item);
        if (detailBean != null && detailBean.quantity != 0) {
          et.setText(NumberFormatUtils.format(detailBean.quantity, decimalPlaces));
        } else {
          et.setText("");
        }
      } else {
        StockOrderProduct.Sku skuData = findSkuItem(item);
        if (skuData != null && skuData.quantity != 0) {
          et.setText(NumberFormatUtils.format(skuData.quantity, decimalPlaces));
        } else {
          et.setText("");
        }
      }

      // 最后一项绑定完成后，延迟开启自动填充并显示键盘
      if (helper.getAdapterPosition() == this.getData().size() - 1) {
        et.postDelayed(() -> {
          autoFillReady = true;
          if (keyboard != null) {
            keyboard.setAutoShow(true);
          }
        }, 100);
      }

      // Each edit writes the parsed value for this row's element under the selections current at
      // that moment and refreshes the total.
      et.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          double qty = NumberParser.parseDouble(s.toString());
          if (!stockOrderMode) {
            updateDetailQuantity(qty, item);
          } else {
            updateSkuQuantity(qty, item);
          }
        }
      });
    }
  }

  /**
   * 更新当前规格的下单数量至sku列表
   *
   * @param qty 下单数量
   * @param se 当前规格
   */
  private void updateSkuQuantity(double qty, Spec.SpecElement se) {
    // Updates the matching SKU or appends a new one, then recomputes priceQuantity as the sum over
    // the whole SKU list, every combination included; entries set to 0 stay in the list.
    StockOrderProduct.Sku skuItem = findSkuItem(se);
    if (skuItem != null) {
      skuItem.quantity = qty;
    } else {
      // New SKU elements follow spec order: the row element for spec 0, then selectedSpec1 and
      // selectedSpec2, each paired with its spec's name. A null selection is skipped, so a
      // one-spec product gets one element.
      skuItem = new StockOrderProduct.Sku();
      skuItem.quantity = qty;
      List<Element> elements = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
        Spec.SpecElement sie = i == 1 ? selectedSpec1 : i == 2 ? selectedSpec2 : se;
        if (sie == null) {
          continue;
        }
        elements.add(new Element(
            productExtend.product.specDetailList.get(i).specName, sie));
      }
      skuItem.skuId = findSkuId(se);
      skuItem.elements = elements;
      productExtend.stockOrderProduct.skuList.add(skuItem);
    }

    // Example: SKUs of 2 and 3.5 give a total of 5.5.
    double totalQty = 0;
    for (StockOrderProduct.Sku item : productExtend.stockOrderProduct.skuList) {
      totalQty = ArithmeticUtils.add(totalQty, item.quantity);
    }

    productExtend.stockOrderProduct.priceQuantity = totalQty;
    setTotalQty(totalQty);
  }

  /**
   * 更新当前规格列表上的下单数量
   * @param qty 下单数量
   * @param se 当前规格
   */
  private void updateDetailQuantity(double qty, Spec.SpecElement se) {
    // Sale-order counterpart of updateSkuQuantity: updates or appends the detail for the
    // combination, then sums all details into totalQty; details of 1, 0 and 4 give 5.
    SaleOrderData.Detail detailBean = findSaleDetail(se);
    if (detailBean != null) {
      detailBean.quantity = qty;
    } else {
      // Elements are built in the same spec order as for SKUs, and the SKU id comes from the first
      // stock record, 0 if nothing matches.
      detailBean = new SaleOrderData.Detail();
      detailBean.quantity = qty;
      List<Element> elements = new ArrayList<>();
      for (int i = 0; i < 3; i++) {
        Spec.SpecElement sie = i == 1 ? selectedSpec1 : i == 2 ? selectedSpec2 : se;
        if (sie == null) {
          continue;
        }
        elements.add(new Element(
            productExtend.product.specDetailList.get(i).specName, sie));
      }
      detailBean.elements = elements;
      detailBean.skuId = findSkuId(se);
      productExtend.saleProduct.details.add(detailBean);
    }
    double qty1 = 0;
    for (SaleOrderData.Detail item : productExtend.saleProduct.details) {
      qty1 = ArithmeticUtils.add(qty1, item.quantity);
    }

    productExtend.saleProduct.totalQty = qty1;
    setTotalQty(qty1);
  }

  /**
   * Draws the second-spec tags: the chosen tag gets a check icon, and other tags get a marker when
   * some stored entry with a nonzero quantity contains them.
   */
  class SpecTagAdapter extends TagAdapter<Spec.SpecElement> {

    SpecTagAdapter(List<Spec.SpecElement> datas) {
      super(datas);
    }

    @SuppressLint("ResourceType")
    @Override
    public View getView(FlowLayout parent, int position,
        Spec.SpecElement entity) {
      LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
      View inflate = mInflater.inflate(R.layout.spec_flow_tag_item, parent, false);
      FrameLayout f = inflate.findViewById(R.id.root);
      TextView tvSpecName = inflate.findViewById(R.id.tv_spec_name);
      ImageView ivSelected = inflate.findViewById(R.id.iv_selected);

      if (stockOrderMode) {
        f.setBackgroundResource(R.drawable.stock_order_spec_selector);
        tvSpecName
            .setTextColor(getResources().getColorStateList(R.drawable.selector_check_text_blue_color));
      }

      // Selection is decided by isSelected, which compares element ids with selectedSpec1.
      boolean isSelectedSpec1 = isSelected(position, entity);

      if (isSelectedSpec1) {
        tvSpecName.setSelected(true);
        ivSelected
            .setImageResource(!stockOrderMode ? R.mipmap.label_selected : R.mipmap.label_selected_blue);
      } else {
        tvSpecName.setSelected(false);
        // Scans entries of the active order type with a nonzero quantity. A match on this tag's
        // element marks the tag, and when a third element is chosen, that same entry must also
        // contain it.
        boolean stock = false;
        if (!stockOrderMode) {
          for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
            if (detail.quantity == 0) {
              continue;
            }
            for (Element element : detail.elements) {
              if (element.elementId == entity.elementId) {
                if (selectedSpec2 == null) {
                  stock = true;
                  ivSelected.setImageResource(R.mipmap.label_unselecte);
                  break;
                }
                for (Element subElement : detail.elements) {
                  if (subElement.elementId == selectedSpec2.elementId) {
                    stock = true;
                    ivSelected.setImageResource(R.mipmap.label_unselecte);
                    break;
                  }
                }
                if (stock) {
                  break;
                }
              }
            }
          }
        } else {
          for (StockOrderProduct.Sku sku : productExtend.stockOrderProduct.skuList) {
            if (sku.quantity == 0) {
              continue;
            }
            for (Element element : sku.elements) {
              if (element.elementId == entity.elementId) {
                if (selectedSpec2 == null) {
                  stock = true;
                  ivSelected.setImageResource(R.mipmap.label_unselecte);
                  break;
                }

                for (Element subElement : sku.elements) {
                  if (subElement.elementId == selectedSpec2.elementId) {
                    stock = true;
                    ivSelected.setImageResource(R.mipmap.label_unselecte);
                    break;
                  }
                }
                if (stock) {
                  break;
                }
              }
            }
          }
        }
        // Tags with no matching entry show no icon.
        if (!stock) {
          ivSelected.setImageResource(0);
        }
      }

      tvSpecName.setText(entity.elementName);
      return inflate;
    }

    /**
     * Compares by elementId, so an equal element from another list instance still counts as
     * chosen.
     */
    @Override
    public boolean isSelected(int position, Spec.SpecElement value) {
      return selectedSpec1 != null && selectedSpec1.elementId == value.elementId;
    }
  }

  /**
   * Optional; each call site checks it for null.
   */
  private OnSpecClickListener clickListener;

  public void setOnOrderPlacingSpecClickListener(OnSpecClickListener listener) {
    clickListener = listener;
  }

  public interface OnSpecClickListener {

    /**
     * 规格选择变化得到新的商品总数量值后的回调
     *
     * @param totalQty 商品总数量
     */
    void onTotalQtyChanged(double totalQty);

    /**
     * 商品单位列表选择点击后的回调
     */
    void onQtyUnitClick();
  }

  /**
   * Rebuilds the third-spec strip with one child per element, in data order, so child j matches
   * data.get(j).
   */
  private void showSpec3Items(List<Spec.SpecElement> data) {
    spec3Container.removeAllViews();
    View selectedView = null;
    for (int i = 0; i < data.size(); i++) {
      final Spec.SpecElement specElement = data.get(i);
      View view = LayoutInflater.from(getContext()).inflate(R.layout.item_spec3_view, spec3Container,
          false);
      TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
      ImageView ivSelect = view.findViewById(R.id.iv_selected);
      if (i == 0) {
        selectedView = view;
      }

      tvSpecName.setText(specElement.elementName);
      spec3Container.addView(view);

      final int index = i;
      // A click resets the keyboard and styles every other item gray, with a marker if any nonzero
      // entry contains its element, whatever the second selection. It then highlights this item,
      // stores it as selectedSpec2 and redraws the rows and tags.
      view.setOnClickListener(v -> {
        resetKeyboard();
        for (int j = 0; j < spec3Container.getChildCount(); j++) {
          if (index == j) {
            continue;
          }
          Spec.SpecElement se = data.get(j);
          View childAt = spec3Container.getChildAt(j);
          TextView tvSpecName1 = childAt.findViewById(R.id.tv_spec_name);
          ImageView ivSelect1 = childAt.findViewById(R.id.iv_selected);

          tvSpecName1.setTextColor(
              ContextCompat.getColor(getContext(), R.color.gray_7F));
          boolean isSelected = false;
          if (!stockOrderMode) {
            for (SaleOrderData.Detail detailBean : productExtend.saleProduct.details) {
              if (detailBean.quantity == 0) {
                continue;
              }

              if (SpecMatcher.containsElement(detailBean.elements, se)) {
                ivSelect1.setImageResource(R.mipmap.classify_gray_selected);
                isSelected = true;
              }
            }
          } else {
            for (StockOrderProduct.Sku sku : productExtend.stockOrderProduct.skuList) {
              if (sku.quantity == 0) {
                continue;
              }

              if (SpecMatcher.containsElement(sku.elements, se)) {
                ivSelect1.setImageResource(R.mipmap.classify_gray_selected);
                isSelected = true;
              }
            }
          }
          ivSelect1.setVisibility(isSelected ? VISIBLE : INVISIBLE);
        }

        tvSpecName.setTextColor(ContextCompat.getColor(getContext(),
            !stockOrderMode ? R.color.kpOrange : R.color.blue_506083));
        ivSelect.setVisibility(VISIBLE);
        ivSelect.setImageResource(
            !stockOrderMode ? R.mipmap.classify_selected : R.mipmap.label_unselecte_blue);

        selectedSpec2 = specElement;

        specAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataChanged();
      });
    }

    // The programmatic click runs the same handler, so the first element becomes the selection and
    // the other items get their markers at once; an empty list selects nothing.
    if (selectedView != null) {
      selectedView.performClick();
    }
  }
}
