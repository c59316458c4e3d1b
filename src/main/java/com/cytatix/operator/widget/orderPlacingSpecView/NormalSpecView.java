/*
 * Shows a product's specs for order entry: the first spec is a vertical list of rows driven by
 * Spec1Adapter, and the second spec is a selectable SpecElementView above it. setData2 creates the
 * adapter, so it must run before any method that uses the adapter without a null check. orderType
 * decides which ProductExtend sub-object holds the SKU rows: 0/3 sale, 1 stock order, 2 transfer,
 * 4 combo, 5 label, 6 stock part task, 7 work order, 8 repair. Batch dialogs write a quantity or
 * price into every first-spec row through the adapter, then report back through SpecViewListener.
 * Each second-spec element caches its total in totalQtyMap, keyed by the current third-spec
 * element id, or 0 when there is none.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.BatchSpecPriceDialog;
import com.cytatix.operator.widget.BatchUpdatePriceDialog;
import com.cytatix.operator.widget.BatchUpdateSpecDialog;
import com.cytatix.operator.widget.BatchUpdateSpecPriceDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ScrollRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.keyboard.NumberKeyboardHelper;

import menu.OrderSettingBean;

/**
 * 第一个规格是竖排
 */
public class NormalSpecView extends RelativeLayout implements SpecOperationCallback, Spec1Adapter.OnSpecQtyListener {

    /**
     * 商品对象
     */
    private ProductExtend productExtend;
    /**
     * 小数点位数
     */
    private int decimalPlaces = 2;
    /**
     * 价格小数位数
     */
    private int pricePlaces = 2;
    /**
     * 设置默认个数
     */
    private boolean setDefaultQty = false;
    /**
     * 订单类型
     */
    private int orderType;
    /**
     * 是否可编辑
     */
    private boolean editable = false;
    /**
     * 是否只读
     */
    private boolean readOnly = false;
    /**
     * 是否有图片
     */
    private boolean hasImage = false;
    /**
     * 规格名
     */
    private TextView specTitleView;
    /**
     * 第一个规格列表
     */
    private ScrollRecyclerView specRecyclerView;
    /**
     * 批量填写
     */
    private TextView allButton;
    /**
     * 批量改价
     */
    private TextView allPriceView;
    /**
     * 数量单位
     */
    private TextView qtyUnitNameView;
    /**
     * 第二个规格
     */
    private SpecElementView secondSpecView;
    /**
     * 价格单位
     */
    private TextView priceUnitNameView;
    /**
     * 单位布局
     */
    private LinearLayout unitNameLayout;
    /**
     * 数量单位布局
     */
    private LinearLayout qtyUnitLayout;
    /**
     * 价格单位布局
     */
    private LinearLayout priceUnitLayout;
    /**
     * 数量箭头
     */
    private ImageView qtyUnitArrow;
    /**
     * 价格箭头
     */
    private ImageView priceUnitArrow;
    /**
     * Replaced by a new instance on every setData2 call. It is null before the first call.
     */
    private Spec1Adapter adapter;

    /**
     * Currently selected second-spec element. setSpec2Element keeps the adapter's copy in step
     * with it.
     */
    private SpecElement spec2Element = null;
    /**
     * Third-spec element supplied from outside. Its elementId, or 0 when it is null, is the key
     * into each second-spec element's totalQtyMap.
     */
    private SpecElement spec3Element = null;
    /**
     * Used only for orderType 6. It holds the unfiltered second-spec list captured on the first
     * refreshSpec2Elements call, so later filtering starts from the full list rather than from an
     * already filtered one.
     */
    private List<SpecElement> spec2Elements = null;
    /**
     * Optional. Every call through it is null-checked. setData2 hands it to the adapter, so it
     * must be set before setData2 for the rows to see it.
     */
    private SpecViewListener specViewListener;
    private OrderPlacingSpecView.OnOrderPlacingSpecClickListener orderClickListener;

    /**
     * There is only a Context constructor, so this view is built in code rather than inflated from
     * XML attributes.
     */
    public NormalSpecView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true places the layout's children directly under this
        // RelativeLayout, which is what lets the findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.layout_normal_spec_view, this, true);
        specTitleView = findViewById(R.id.tv_spec1_title);
        specRecyclerView = findViewById(R.id.rv_spec1);
        allButton = findViewById(R.id.tv_all);
        allPriceView = findViewById(R.id.tv_all_price);
        qtyUnitNameView = findViewById(R.id.tv_qty_unit_name);
        priceUnitNameView = findViewById(R.id.tv_price_unit_name);
        unitNameLayout = findViewById(R.id.ll_unit_name);
        qtyUnitLayout = findViewById(R.id.ll_qty_unit);
        priceUnitLayout = findViewById(R.id.ll_price_unit);
        secondSpecView = findViewById(R.id.spec2_view);
        qtyUnitArrow = findViewById(R.id.iv_qty_unit_arrow);
        priceUnitArrow = findViewById(R.id.iv_price_unit_arrow);

        // Tapping a second-spec element goes through onSpec2Selected, which reports the operate
        // state as disabled before changing the selection.
        secondSpecView.setSpecElementViewListener(this::onSpec2Selected);
        specRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        specRecyclerView.setHasFixedSize(true);
        specRecyclerView.setItemAnimator(new DefaultItemAnimator());
        specRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // These two click listeners are set once here. setData2 only changes the visibility and
        // text of these buttons, while it may clear the unit-row listeners.
        allButton.setOnClickListener(this::onAllQtyClick);
        allPriceView.setOnClickListener(this::onBatchPriceClick);
    }

    /**
     * Stores the configuration, builds and binds a fresh adapter, fills the rows from the first
     * spec, and sets up the second spec when the product has two or three specs. It then decides
     * button and unit-row visibility from orderType, edit rights and the product's unit count.
     * setSetDefaultQty and setOnNormalSpecViewListener must be called before this, because their
     * values are copied into the adapter here.
     */
    public void setData2(ProductExtend productExtend, boolean canEdit, boolean readOnly, int pricePlaces, int decimalPlaces,
                         NumberKeyboardHelper keyboardHelper, int orderType) {
        this.orderType = orderType;
        this.readOnly = readOnly;
        this.productExtend = productExtend;
        this.decimalPlaces = decimalPlaces;
        this.pricePlaces = pricePlaces;
        this.editable = canEdit;

        int layout = R.layout.adapter_order_placing_spec;
        // Stock orders (1) and stock part tasks (6) use a different row layout from every other
        // order type.
        if (orderType == 1 || orderType == 6) {
            layout = R.layout.adapter_order_placing_spec_stock;
        }
        // The adapter starts with no data. setNewData in the switch below supplies the first-spec
        // elements.
        adapter = new Spec1Adapter(layout, null);
        adapter.setSetDefaultQty(setDefaultQty);
        adapter.setOnSpecQtyListener(this);
        adapter.setSpec3Element(spec3Element);
        adapter.setOnNormalSpecViewListener(specViewListener);
        adapter.bindToRecyclerView(specRecyclerView);
        adapter.setData(productExtend, canEdit, readOnly, pricePlaces, decimalPlaces, keyboardHelper, orderType);

        // The second-spec view appears only when the product has at least two specs.
        secondSpecView.setVisibility(productExtend.product.specDetailList.size() >= 2 ? VISIBLE : GONE);
        // default falls through to case 0, so a product with no specs or more than three specs
        // gets no rows.
        switch (productExtend.product.specDetailList.size()) {
            default:
            case 0:
                break;
            case 1: {
                adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                specTitleView.setText(productExtend.product.specDetailList.get(0).specName);
                break;
            }
            case 2:
            case 3: {
                specTitleView.setText(productExtend.product.specDetailList.get(0).specName);
                secondSpecView.setTitle(productExtend.product.specDetailList.get(1).specName);

                adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                // For two or three specs, totals are computed before bindData. refreshSpecQty is
                // also what sets hasImage, and that flag is passed to bindData on the next line.
                refreshSpecQty();

                secondSpecView.bindData(productExtend.product, productExtend.product.specDetailList.get(1).specElements, hasImage, 1, decimalPlaces);
                break;
            }
        }

        // The loop acts only when i is 1, so the initial selection is the first element of the
        // second spec. If that spec has no elements, later iterations do nothing and spec2Element
        // stays as it was.
        for (int i = 1; i < productExtend.product.specDetailList.size(); i++) {
            Spec spec = productExtend.product.specDetailList.get(i);
            if (!spec.specElements.isEmpty()) {
                SpecElement specElement = spec.specElements.get(0);
                if (i == 1) {
                    spec2Element = specElement;
                    adapter.setSpec2Element(specElement);
                    secondSpecView.setSpecElement(spec2Element);
                    break;
                }
            }
        }
        // Batch fill needs at least two first-spec rows. For example, with one row the button is
        // hidden.
        allButton.setVisibility(adapter.getItemCount() < 2 ? View.GONE : View.VISIBLE);
        // Batch price appears for sale (0, 3) and stock (1) orders when editing is allowed and
        // there are two or more rows. Stock orders recompute this below, and repair (8) has its
        // own rule.
        boolean batchPriceVisible = orderType == 1 || orderType == 0
                || orderType == 3;
        allPriceView.setVisibility(batchPriceVisible && canEdit && adapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);

        //维修商品的批量改价
        boolean showBatchPrice = orderType == 8 && adapter.getItemCount() > 1;
        if (showBatchPrice) {
            allPriceView.setText(R.string.batch_update_price_title);
            allPriceView.setVisibility(View.VISIBLE);
        } else if (orderType != 1) {
            allPriceView.setText(R.string.batch_update_price);
        }

        //单位信息的显示
        unitNameLayout.setVisibility(batchPriceVisible && canEdit || showBatchPrice ? View.VISIBLE : View.GONE);
        //维修商品不展示箭头
        if (orderType == 8) {
            priceUnitArrow.setVisibility(View.GONE);
            qtyUnitArrow.setVisibility(View.GONE);
            priceUnitLayout.setOnClickListener(null);
            qtyUnitLayout.setOnClickListener(null);
        }

        // For stock orders, batch price needs product permission 32 and the module flag. Without
        // them, the price unit row is hidden, and visibility is recomputed, overriding the earlier
        // value.
        if (orderType == 1) {
            boolean isEdit = AuthorityUtils.hasProductPermission(32L)
                    && DIProvider.getSettingsHelper().isModuleFlag2Enabled();
            if (isEdit) {
                allPriceView.setText(R.string.batch_update_price2);
            } else {
                priceUnitLayout.setVisibility(View.GONE);
            }
            allPriceView.setVisibility(isEdit && canEdit && adapter.getItemCount() > 1 ? View.VISIBLE : View.GONE);
        } else if (orderType == 4 || orderType == 5
                || orderType == 7 || orderType == 8) {
            allButton.setText(R.string.volume_set);
        }
        //隐藏价格单位和数量箭头
        if (orderType == 6) {
            priceUnitLayout.setVisibility(View.GONE);
            unitNameLayout.setVisibility(View.VISIBLE);
            qtyUnitArrow.setVisibility(View.GONE);
            qtyUnitLayout.setOnClickListener(null);
        } else {
            // With one unit or fewer there is nothing to choose, so the arrows and click handlers
            // are removed. For example, a single unit with an empty name hides the whole unit row
            // unless repair batch price applies.
            if (productExtend.product.unitList.size() <= 1) {
                qtyUnitArrow.setVisibility(View.GONE);
                priceUnitArrow.setVisibility(View.GONE);
                qtyUnitLayout.setOnClickListener(null);
                priceUnitLayout.setOnClickListener(null);
                if (!productExtend.product.unitList.isEmpty()
                        && TextUtils.isEmpty(productExtend.product.unitList.get(0).unitName)) {
                    unitNameLayout.setVisibility(showBatchPrice ? View.VISIBLE : View.GONE);
                }
            } else {
                // With two or more units, both arrows and pickers are turned on here. This runs
                // after the repair block above.
                qtyUnitArrow.setVisibility(View.VISIBLE);
                priceUnitArrow.setVisibility(View.VISIBLE);
                priceUnitLayout.setOnClickListener(this::onPriceUnitClick);
                qtyUnitLayout.setOnClickListener(this::onQtyUnitClick);
            }
        }
        //如果开启了批量功能，隐藏按钮
        if (adapter.isOpenBatch()) {
            allButton.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping the price unit row is forwarded to the outer listener's onSpecReset. Nothing happens
     * if no listener is set.
     */
    private void onPriceUnitClick(View view) {
        if (orderClickListener != null) {
            orderClickListener.onSpecReset();
        }
    }

    private void onAllQtyClick(View view) {
        showQtyEditDialog();
    }

    private void onQtyUnitClick(View view) {
        if (orderClickListener != null) {
            orderClickListener.onUnitDropClick();
        }
    }

    /**
     * 批量价格
     */
    private void onBatchPriceClick(View view) {
        if (orderType == 8) {
            showRepairPriceDialog();
        } else {
            showPriceEditDialog();
        }
    }

    /**
     * 第二个规格的选中项发生了变化
     */
    private void onSpec2Selected(SpecElement element) {
        setOperateDisabled();
        //更新规格
        setSpec2Element(element);
    }

    /**
     * Reports a total quantity to the listener. Does nothing if none is set.
     */
    private void setTotalQty(double totalQty) {
        if (specViewListener != null) {
            specViewListener.onTotalQtyChanged(totalQty);
        }
    }

    /**
     * Swaps in a new product and clears both selections. The adapter and the second-spec view keep
     * their old data until setData2 rebuilds them. setSpec3Element(null) does not refresh
     * anything, because of its null check.
     */
    public void resetProduct(ProductExtend productExtend, int orderType) {
        this.orderType = orderType;
        this.productExtend = productExtend;
        setSpec2Element(null);
        setSpec3Element(null);
    }

    private void setOperateDisabled() {
        notifyOperateState(false, false);
    }

    /**
     * A null element only clears the stored value. A non-null one recomputes the second-spec
     * totals, filters the second spec for orderType 6, and marks the element by id in the
     * second-spec view. refreshSpecQty reads spec index 1, so this expects a product with at least
     * two specs.
     */
    @Override
    public void setSpec3Element(SpecElement spec3Element) {
        this.spec3Element = spec3Element;
        if (adapter != null) {
            adapter.setSpec3Element(spec3Element);
        }

        if (spec3Element != null) {
            refreshSpecQty();
            refreshSpec2Elements();
            secondSpecView.setElementId(spec3Element.elementId);
        }
    }

    private void setSpec2Element(SpecElement element) {
        spec2Element = element;
        if (adapter != null) {
            adapter.setSpec2Element(element);
        }
    }

    /**
     * Recomputes, for every second-spec element, the quantity summed over all first-spec elements
     * and all SKU rows that ElementUtils.hasThreeDistinctElements accepts for that first, second
     * and third element. The result is stored in totalQtyMap under the third-spec id. It also sets
     * hasImage when any second-spec element has a non-empty uri. For example, rows (S, red, 7) qty
     * 2 and (M, red, 7) qty 3, if both match, store 5 under key 7 on red.
     */
    private void refreshSpecQty() {
        hasImage = false;
        if (productExtend == null) {
            return;
        }

        List<OrderDetailSku> skuList = null;
        switch (orderType) {
            case 0:
            case 3:
                // Each case copies the row list, so the summing loop works on its own list rather
                // than on the order's list.
                skuList = new ArrayList<>(productExtend.saleProduct.details);
                break;
            case 1:
                skuList = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                break;
            case 2:
                skuList = new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                break;
            case 4:
                skuList = new ArrayList<>(productExtend.comboProductData.details);
                break;
            case 5:
                skuList = new ArrayList<>(productExtend.productLabel.details);
                break;
            case 6:
                skuList = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                break;
            case 7:
                skuList = new ArrayList<>(productExtend.workOrderPlacing.getDetails());
                break;
            case 8:
                skuList = new ArrayList<>(productExtend.repairProduct.getDetails());
                break;
        }
        // An orderType outside 0–8 leaves skuList null. Totals are then skipped, and only the
        // image check after this block runs.
        if (skuList != null) {
            long spec3Id = spec3Element != null ? spec3Element.elementId : 0;

            List<SpecElement> spec1Elements = productExtend.product.specDetailList.get(0).specElements;
            List<SpecElement> spec2Elements = productExtend.product.specDetailList.get(1).specElements;
            for (SpecElement spec2 : spec2Elements) {
                if (!hasImage && !TextUtils.isEmpty(spec2.uri)) {
                    hasImage = true;
                }
                double qty = 0;
                for (SpecElement spec1 : spec1Elements) {
                    for (OrderDetailSku detailSku : skuList) {
                        // Stock part rows are cast to SkuDetailsBean and contribute their use
                        // quantity instead of quantity. Every other type sums quantity.
                        double q = orderType == 6 ? ((StockPartTaskProductExtend.SkuDetailsBean) detailSku).getUseQuantity() : detailSku.quantity;
                        if (ElementUtils.hasThreeDistinctElements(detailSku.elements, spec1, spec2, spec3Element)) {
                            // DoubleUtil.add2 is used for the running sum instead of plain
                            // addition.
                            qty = DoubleUtil.add2(qty, q);
                        }
                    }
                }
                spec2.totalQtyMap.put(spec3Id, qty);
            }
        }
        // This pass matters only when skuList was null. Otherwise the loop above has already
        // checked every uri.
        if (!hasImage) {
            for (SpecElement spec2 : productExtend.product.specDetailList.get(1).specElements) {
                if (!hasImage && !TextUtils.isEmpty(spec2.uri)) {
                    hasImage = true;
                }
            }
        }
    }

    /**
     * Adapter callback. The given qty becomes the whole total for the selected second-spec element
     * under the current third-spec id, and the second-spec view is redrawn to show it. If no
     * second-spec element is selected, only the redraw happens.
     */
    @Override
    public void onQtyChanged(double qty) {
        Element spec3 = spec3Element;
        long spec3Id = spec3 != null ? spec3.elementId : 0;
        if (spec2Element != null) {
            spec2Element.totalQtyMap.put(spec3Id, qty);
        }
        secondSpecView.refresh();
    }

    /**
     * Empties every key of every second-spec total map, so totals for all third-spec elements are
     * dropped, not just the current one.
     */
    private void clearTotalQtyMaps() {
        if (secondSpecView.getData() != null && !secondSpecView.getData().isEmpty()) {
            for (SpecElement element : secondSpecView.getData()) {
                element.totalQtyMap.clear();
            }
            secondSpecView.refresh();
        }
    }

    /**
     * For orderType 6, keeps only the second-spec elements that appear together with the current
     * third-spec element in at least one task SKU detail. For example, with third spec 7 and
     * details (red, 7) and (blue, 8), only red stays, and a blue selection moves to red. Other
     * types only redraw. This expects both spec3Element and spec2Element to be set.
     */
    private void refreshSpec2Elements() {
        if (orderType == 6) {
            if (spec2Elements == null) {
                // Captured once, before the first bindData below replaces the view's data with a
                // filtered list.
                spec2Elements = secondSpecView.getData();
            }
            if (spec2Elements == null) {
                spec2Elements = new ArrayList<>();
            }
            List<SpecElement> elements = new ArrayList<>(spec2Elements);
            for (Iterator<SpecElement> iterator = elements.iterator(); iterator.hasNext(); ) {
                SpecElement element = iterator.next();
                boolean founded = false;
                for (StockPartTaskProductExtend.SkuDetailsBean detail : productExtend.stockPartProductDto.skuDetails) {
                    boolean hasSpec3 = false;
                    boolean hasSpec2 = false;
                    for (Element value : detail.elements) {
                        if (!hasSpec3 && value.elementId == spec3Element.elementId) {
                            hasSpec3 = true;
                        }
                        if (!hasSpec2 && value.elementId == element.elementId) {
                            hasSpec2 = true;
                        }
                        if (hasSpec3 && hasSpec2) {
                            break;
                        }
                    }
                    if (hasSpec3 && hasSpec2) {
                        founded = true;
                        break;
                    }
                }
                if (!founded) {
                    iterator.remove();
                }
            }
            boolean spec2Failed = true;
            for (SpecElement element : elements) {
                if (element.elementId == spec2Element.elementId) {
                    spec2Failed = false;
                    break;
                }
            }
            // If the filter removes every element, the selection is left unchanged and the view is
            // bound to an empty list.
            if (spec2Failed && !elements.isEmpty()) {
                setSpec2Element(elements.get(0));
            }
            secondSpecView.bindData(productExtend.product, elements, hasImage, 1, decimalPlaces);
        } else {
            secondSpecView.refresh();
        }
    }

    /**
     * Finds which selected element belongs to the second spec and selects it. When two elements
     * were selected, the other one is what goes to the adapter. For example, with [S, red] and red
     * found at i = 1, spec2 becomes red and S is passed. If no selected element is in the second
     * spec, it returns without touching the adapter.
     */
    @Override
    public void updateSku(ProductSkuModel skuModel, List<Element> selectedElements, boolean printQty) {
        Element secondSpec = null;
        List<SpecElement> data = secondSpecView.getData();
        if (data != null && !data.isEmpty()) {
            boolean found = false;
            for (int j = 0; j < data.size() && !found; j++) {
                SpecElement element = data.get(j);
                for (int i = 0; i < selectedElements.size(); i++) {
                    Element element1 = selectedElements.get(i);
                    if (element.elementId == element1.elementId) {
                        setSpec2Element(element);
                        if (selectedElements.size() == 2) {
                            secondSpec = selectedElements.get(i == 0 ? 1 : 0);
                        }
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                return;
            }
        } else {
            if (selectedElements.size() == 1) {
                secondSpec = selectedElements.get(0);
            }
        }
        adapter.setSkuLocationData(secondSpec, printQty);
    }

    /**
     * Always hands the price type to the adapter. When editable and updateQty are both true, it
     * re-prices every sale row from the SKU price list for the adapter's selected price unit,
     * using the matching price type. selectPrice is the raw price when manual, otherwise price ×
     * the product's price tag ratio. For example, 10 × 0.9 gives 9. Only sale rows are rewritten,
     * whatever the orderType.
     */
    @Override
    public void updatePrice(Product.Unit.Price price, boolean updateQty, boolean manual) {
        adapter.setSelectPriceType(price, manual);
        if (editable) {
            if (updateQty) {
                for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                    detail.hasUpdatePrice = manual;

                    for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                        if (!skuModel.skuUnitPriceMaps.isEmpty() && ElementUtils.haveSameElementIds(skuModel.elements, detail.elements)) {
                            boolean changed = false;
                            // The map is indexed by the selected price unit's unitIndex. The
                            // search stops at the first SKU model that yields a matching price
                            // type.
                            for (ProductSkuModel.PriceList priceList : skuModel.skuUnitPriceMaps.get(adapter.getSelectPriceUnit().unitIndex)) {
                                if (priceList.priceTypeId == price.priceTypeId) {
                                    changed = true;
                                    detail.priceName = price.name;
                                    detail.priceTypeId = price.priceTypeId;
                                    detail.price = priceList.price;
                                    detail.selectPrice = manual ? priceList.price : DoubleUtil.multiply2(priceList.price, ProductUtils.getPriceTagRatio(productExtend.product));
                                    break;
                                }
                            }
                            if (changed) {
                                break;
                            }
                        }
                    }
                }
                if (specViewListener != null) {
                    specViewListener.onPriceChanged();
                }
            }

            //更新界面
            adapter.clearListFocus();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches the adapter's quantity unit and shows it as "label: unitName". This does not
     * recompute any quantity.
     */
    @Override
    public void updateUnit(Product.Unit unit, boolean manual) {
        setOperateDisabled();
        adapter.setSelectQtyUnit(unit);
        qtyUnitNameView.setText(String.format("%s: %s", getContext().getString(R.string.qty_unit_name), unit.unitName));
    }

    @Override
    public void refresh() {
        adapter.clearListFocus();
        adapter.notifyDataSetChanged();
        secondSpecView.refresh();
    }

    /**
     * Empties the current order type's rows and totals, redraws, and reports a total of 0. Stock
     * part tasks (6) keep their rows but zero every input quantity and selectAll flag. After the
     * switch, cached second-spec totals are cleared for any type. The listener then gets
     * onAuxQtyChanged when auxiliary units apply and onDataChanged.
     */
    @Override
    public void clearSelection() {
        switch (orderType) {
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    setOperateDisabled();
                    productExtend.saleProduct.details.clear();
                    productExtend.saleProduct.totalQty = 0;
                    productExtend.saleProduct.totalAuxQty = 0;

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.saleProduct.totalQty);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    setOperateDisabled();
                    productExtend.stockOrderProduct.skuList.clear();
                    productExtend.stockOrderProduct.priceQuantity = 0;
                    productExtend.stockOrderProduct.auxiliaryQuantity = 0;

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.stockOrderProduct.priceQuantity);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    setOperateDisabled();
                    productExtend.transferOrderProductEntity.skuList.clear();
                    productExtend.transferOrderProductEntity.quantity = 0;
                    productExtend.transferOrderProductEntity.auxiliaryQuantity = 0;

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.transferOrderProductEntity.quantity);
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    setOperateDisabled();
                    productExtend.comboProductData.details.clear();
                    productExtend.comboProductData.totalQty = 0;

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.comboProductData.totalQty);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    setOperateDisabled();
                    productExtend.productLabel.details.clear();
                    productExtend.productLabel.totalQty = 0;

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.productLabel.totalQty);
                }
                break;
            case 7:
                if (productExtend.workOrderPlacing != null) {
                    setOperateDisabled();
                    productExtend.workOrderPlacing.getDetails().clear();
                    productExtend.workOrderPlacing.setTotalQty(0.0);

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.workOrderPlacing.getTotalQty());
                }
                break;
            case 8:
                if (productExtend.repairProduct != null) {
                    setOperateDisabled();
                    productExtend.repairProduct.getDetails().clear();
                    productExtend.repairProduct.setTotalQty(0.0);
                    productExtend.repairProduct.setTotalAuxQty(0.0);

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.repairProduct.getTotalQty());
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    setOperateDisabled();
                    productExtend.stockPartProductDto.selectAll = false;
                    productExtend.stockPartProductDto.outStockConflict = false;
                    for (StockPartTaskProductExtend.SkuDetailsBean bean : productExtend.stockPartProductDto.skuDetails) {
                        bean.selectAll = false;
                        bean.inputQuantity = 0;
                        bean.inputAuxQuantity = 0;
                    }
                    productExtend.stockPartProductDto.inputQuantity = 0;
                    productExtend.stockPartProductDto.inputAuxQuantity = 0;

                    adapter.clearListFocus();
                    adapter.notifyDataSetChanged();
                    secondSpecView.refresh();
                    setTotalQty(productExtend.stockPartProductDto.inputQuantity);
                }
                break;
            default:
                break;
        }
        clearTotalQtyMaps();
        if (specViewListener != null) {
            // Repair orders take the auxiliary flag from the adapter. Other types read the company
            // setting for this product.
            boolean openAux = orderType == 8 ? adapter.isOpenAux() : CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
            if (openAux) {
                specViewListener.onAuxQtyChanged();
            }
            specViewListener.onDataChanged();
        }
    }

    /**
     * Reports operate state as enabled and non-batch, then opens the batch quantity dialog on the
     * top activity with the selected quantity unit. Stock orders pass the saved or fallback
     * warehouse. Stock part tasks pass one built from the task's warehouse id. Other types pass
     * null.
     */
    private void showQtyEditDialog() {
        notifyOperateState(true, false);
        Warehouse warehouse = null;
        switch (orderType) {
            case 1:
                warehouse = getStockSelectWarehouse();
                break;
            case 6:
                warehouse = getInStockWarehouse();
                break;
            default:
                break;
        }
        BatchUpdateSpecDialog dialog = new BatchUpdateSpecDialog(KpActivityManager.getInstance().getTopActivity()
                , productExtend.product, adapter.getSelectQtyUnit(), warehouse, orderType);
        dialog.setListener(this::applyQtyInput);
        dialog.show();
    }

    /**
     * Stock orders get a price-and-auxiliary-price dialog. Other types require order permission
     * 512, showing a toast when it is missing. They stop silently when read-only or when product
     * status 1024 is set. The operate state has already been reported as enabled, so these early
     * returns leave it that way.
     */
    private void showPriceEditDialog() {
        notifyOperateState(true, false);
        if (orderType == 1) {
            BatchSpecPriceDialog dialog = new BatchSpecPriceDialog(KpActivityManager.getInstance().getTopActivity(), adapter.getSelectPriceUnit());
            dialog.setConfirmListener(this::applyBatchStockPrice);
            dialog.show();
        } else {
            if (!AuthorityUtils.isOrderAllowed(512L)) {
                ToastUtil.showShortToast(R.string.no_sale_update_order_price);
                return;
            }
            if (readOnly) {
                return;
            }
            // 商品处于该状态时不允许批量改价
            if (productExtend.product.checkProductStatus(1024)) {
                return;
            }
            BatchUpdatePriceDialog dialog = new BatchUpdatePriceDialog(KpActivityManager.getInstance().getTopActivity()
                    , adapter.getSelectedPrice(), adapter.getSelectPriceUnit(), adapter.isHasChangePriceType(), orderType, pricePlaces);
            dialog.setCallback(this::applyBatchSalePrice);
            dialog.show();
        }
    }

    /**
     * The adapter null check comes after the state notification, so the state is reported even
     * when no dialog opens.
     */
    private void showRepairPriceDialog() {
        notifyOperateState(true, false);
        if (adapter == null) {
            return;
        }
        BatchUpdateSpecPriceDialog dialog = new BatchUpdateSpecPriceDialog(KpActivityManager.getInstance().getTopActivity(), pricePlaces);
        dialog.setPriceListener(this::applyBatchRepairPrice);
        dialog.show();
    }

    /**
     * Applies one entered quantity, and an auxiliary quantity when the adapter has auxiliary units
     * on (otherwise 0), to every first-spec row. Each adapter setter is told whether its row is
     * the last one. Stock orders also carry batch number and dates, and stock part tasks overwrite
     * those fields unconditionally.
     */
    private void applyQtyInput(String qty, String auxQty, String batch, long makeDate, long durable) {
        double inputQty = NumberParser.parseDouble(qty);
        double inputAuxQty = 0;
        if (adapter.isOpenAux()) {
            inputAuxQty = NumberParser.parseDouble(auxQty);
        }
        final int last = adapter.getData().size() - 1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            final boolean isLastIndex = (i == last);
            final SpecElement spec1 = adapter.getData().get(i);
            switch (orderType) {
                case 3:
                case 0: {
                    final SaleOrderData.Detail detail = adapter.setSaleQty(isLastIndex, inputQty, spec1);
                    if (adapter.isOpenAux()) {
                        adapter.setSaleAuxQty(isLastIndex, inputAuxQty, spec1, detail);
                    }
                    break;
                }
                case 1: {
                    StockOrderProduct.Detail detail = adapter.getStockOrderProductDetail(spec1);
                    // The stock quantity may not go below the row's realQuantity converted to the
                    // selected unit, or above it when that value is negative. For example,
                    // realQuantity 3 × ratio 2 gives 6, so an input of 4 shows a toast and the row
                    // keeps its old quantity. The toast can appear once per rejected row.
                    double purQty = DoubleUtil.multiply2(detail.realQuantity, adapter.getSelectQtyUnit().unitRatio);
                    double rowQty = inputQty;
                    //判断输入的进货数量是否有效
                    if (purQty != 0 && ((purQty > 0 && inputQty < purQty) || (purQty < 0 && inputQty > purQty))) {
                        ToastUtil.showShortToastText(getContext().getString(R.string.edit_shopping_cart_product_error2
                                , NumberFormatUtils.formatNumber(purQty, decimalPlaces)));
                        rowQty = detail.quantity;
                    }
                    // Empty strings and zero dates leave the existing stock row values untouched.
                    if (!TextUtils.isEmpty(batch)) {
                        detail.batchNo = batch;
                    }
                    if (!TextUtils.isEmpty(qty)) {
                        detail.quantity = rowQty;
                    }
                    if (!TextUtils.isEmpty(auxQty)) {
                        detail.auxiliaryQuantity = inputAuxQty;
                    }
                    if (durable != 0) {
                        detail.failureTime = durable;
                    }
                    if (makeDate != 0) {
                        detail.manufactureTime = makeDate;
                    }
                    // The order total is recomputed from all rows after each row changes, so it is
                    // correct once the loop ends.
                    productExtend.stockOrderProduct.priceQuantity = adapter.setQty(productExtend.stockOrderProduct.skuList);
                    if (adapter.isOpenAux() && specViewListener != null) {
                        specViewListener.onAuxQtyChanged();
                    }
                    break;
                }
                case 6: {
                    final StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = adapter.getInStockProductDetail(spec1);
                    // Unlike stock orders, these fields are overwritten even when the dialog left
                    // them empty or zero.
                    skuDetailsBean.batchNo = batch;
                    skuDetailsBean.failureTime = durable;
                    skuDetailsBean.manufactureTime = makeDate;
                    skuDetailsBean.inputQuantity = inputQty;
                    skuDetailsBean.inputAuxQuantity = inputAuxQty;
                    skuDetailsBean.selectAll = false;
                    productExtend.stockPartProductDto.inputQuantity = adapter.setQty(productExtend.stockPartProductDto.skuDetails);
                    if (adapter.isOpenAux() && specViewListener != null) {
                        specViewListener.onAuxQtyChanged();
                    }
                    break;
                }
                case 2: {
                    final TransferOrderProduct.TransferSku detail = adapter.setTransferQty(isLastIndex, false, inputQty, spec1, null);
                    if (adapter.isOpenAux()) {
                        // The second call reuses the row returned by the first, so both quantities
                        // land on the same transfer SKU.
                        adapter.setTransferQty(isLastIndex, true, inputAuxQty, spec1, detail);
                    }
                    break;
                }
                case 4: {
                    adapter.setComBoQty(isLastIndex, inputQty, spec1, null);
                    break;
                }
                case 5: {
                    adapter.setPrintLabelQty(isLastIndex, inputQty, spec1, null);
                    break;
                }
                case 7: {
                    adapter.setWorkOrderQty(isLastIndex, inputQty, spec1, null);
                    break;
                }
                case 8: {
                    adapter.setRepairQty(isLastIndex, inputQty, spec1, null);
                    if (adapter.isOpenAux()) {
                        adapter.setRepairAuxQty(isLastIndex, inputAuxQty, spec1, null);
                    }
                    break;
                }
            }
        }
        adapter.clearListFocus();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the dialog's price on every first-spec row, passing the manual flag through, then
     * redraws and tells the listener the price changed.
     */
    private void applyBatchSalePrice(double price, boolean isManualChange) {
        for (SpecElement spec1 : adapter.getData()) {
            adapter.setSaleSpecPrice(price, spec1, null, true, isManualChange);
        }
        adapter.clearListFocus();
        adapter.notifyDataSetChanged();
        if (specViewListener != null) {
            specViewListener.onPriceChanged();
        }
    }

    /**
     * Applies one price and one auxiliary price to every first-spec row.
     */
    private void applyBatchStockPrice(double price, double auxPrice) {
        for (SpecElement spec1 : adapter.getData()) {
            adapter.setStockSpecPrice(price, auxPrice, spec1);
        }
        adapter.clearListFocus();
        adapter.notifyDataSetChanged();
        if (specViewListener != null) {
            specViewListener.onPriceChanged();
        }
    }

    /**
     * Applies one repair price to every first-spec row.
     */
    private void applyBatchRepairPrice(double price) {
        for (SpecElement spec1 : adapter.getData()) {
            adapter.setRepairPrice(spec1, price, null);
        }
        adapter.clearListFocus();
        adapter.notifyDataSetChanged();
        if (specViewListener != null) {
            specViewListener.onPriceChanged();
        }
    }

    @Override
    public void setGift(boolean isGift) {
        if (adapter != null) {
            adapter.setGift(isGift);
        }
    }

    /**
     * Shows the chosen price unit in the label; stock orders use a different label text. When
     * shouldUpdate is true, sale rows take the new unit's price for their existing price type, and
     * keep the raw price if it was hand-edited, otherwise price × tag ratio. Stock rows scale
     * their purchase price by the ratio of the new unit to the old one and drop the hand-edit
     * flag.
     */
    @Override
    public void setUnitSelected(Product.Unit selectUnit, boolean shouldUpdate) {
        setOperateDisabled();
        priceUnitNameView.setText(String.format("%s: %s", getContext().getString(orderType == 1 ? R.string.price_unit_name1 : R.string.price_unit_name)
                , selectUnit.unitName));
        if (shouldUpdate) {
            switch (orderType) {
                case 0:
                case 3: {
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                            if (!skuModel.skuUnitPriceMaps.isEmpty() && ElementUtils.haveSameElementIds(skuModel.elements, detail.elements)) {
                                boolean changed = false;
                                for (ProductSkuModel.PriceList priceList : skuModel.skuUnitPriceMaps.get(selectUnit.unitIndex)) {
                                    if (priceList.priceTypeId == detail.priceTypeId) {
                                        changed = true;
                                        detail.price = priceList.price;
                                        detail.selectPrice = detail.hasUpdatePrice ? priceList.price :
                                                DoubleUtil.multiply2(priceList.price, ProductUtils.getPriceTagRatio(productExtend.product));
                                        break;
                                    }
                                }
                                if (changed) {
                                    break;
                                }
                            }
                        }

                    }
                    break;
                }
                case 1: {
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        detail.hasUpdatePrice = false;
                        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                            if (ElementUtils.haveSameElementIds(skuModel.elements, detail.elements)) {
                                // This reads the old unit from the adapter, so the adapter must
                                // only switch units after this loop. For example, old ratio 1, new
                                // ratio 12 and price 2 give 24.
                                double ratio = DoubleUtil.divide2(selectUnit.unitRatio, adapter.getSelectPriceUnit().unitRatio);
                                detail.purchasePrice = detail.purchaseOrigionPrice = DoubleUtil.multiply2(detail.purchasePrice, ratio);
                                break;
                            }
                        }
                    }
                    break;
                }
            }
            if (specViewListener != null) {
                specViewListener.onPriceChanged();
            }
        }
        // Runs whether or not shouldUpdate is true, and after the repricing above, which depends
        // on the old unit.
        adapter.setSelectPriceUnit(selectUnit);
    }

    /**
     * Forwards the enable and batch flags to the listener, if one is set.
     */
    private void notifyOperateState(boolean enable, boolean isBatch) {
        if (specViewListener != null) {
            specViewListener.setOperateEnabled(enable, isBatch);
        }
    }

    /**
     * Call before setData2, because setData2 passes this listener to the new adapter.
     */
    public void setOnNormalSpecViewListener(SpecViewListener listener) {
        specViewListener = listener;
    }

    public void setOnOrderPlacingSpecClickListener(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener) {
        this.orderClickListener = listener;
    }

    /**
     * Callbacks from this view to its host about price, quantity, data and operate-state changes.
     */
    public interface SpecViewListener {
        /**
         * 价格发生了变化
         */
        void onPriceChanged();

        /**
         * 可操作状态发生了变化
         */
        void setOperateEnabled(boolean isEdit, boolean isBatch);

        /**
         * 选择的数量发生了变化
         */
        void onTotalQtyChanged(double qty);

        /**
         * 数据发生了变化
         */
        void onDataChanged();

        void onReset();

        void onBatchModeChanged(boolean isSmart);

        /**
         * 辅助数量改变
         */
        void onAuxQtyChanged();
    }

    /**
     * Ignored until setData2 has created the adapter.
     */
    @Override
    public void setBatchDeliveryType(int batchDeliveryType) {
        if (adapter != null) {
            adapter.setBatchDeliveryType(batchDeliveryType);
        }
    }

    @Override
    public void setShowBatch(boolean showBatch) {
        if (adapter != null) {
            adapter.setShowBatch(showBatch);
        }
    }

    /**
     * Read only by setData2, so it must be set before that call.
     */
    public void setSetDefaultQty(boolean setDefaultQty) {
        this.setDefaultQty = setDefaultQty;
    }

    /**
     * No null check: calling this before setData2 fails.
     */
    @Override
    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        adapter.setOrderSettingBean(orderSettingBean);
    }

    @Override
    public void setWarehouse(Warehouse warehouse) {
        adapter.setWarehouse(warehouse);
    }

    /**
     * Carries only the task's warehouse id. Every other field is left at its default.
     */
    private Warehouse getInStockWarehouse() {
        Warehouse warehouse = new Warehouse();
        warehouse.warehouseId = productExtend.stockPartProductDto.warehouseId;
        return warehouse;
    }

    /**
     * Prefers the warehouse saved under the local stock key. Otherwise it takes the first
     * warehouse returned by getWarehouses(true), or the sale manager's default warehouse when that
     * list is null or empty.
     */
    private Warehouse getStockSelectWarehouse() {
        Warehouse warehouse = DataManager.getInstance().loadObject("local.stock.warehouse", Warehouse.class, false);
        //判断仓库的合法性
        if (warehouse == null) {
            List<Warehouse> warehouseList = DIProvider.getShopManager().getSaleManager().getWarehouses(true);
            if (warehouseList == null || warehouseList.size() == 0) {
                warehouse = DIProvider.getShopManager().getSaleManager().getDefaultWarehouse();
            } else {
                warehouse = warehouseList.get(0);
            }
        }
        return warehouse;
    }
}
