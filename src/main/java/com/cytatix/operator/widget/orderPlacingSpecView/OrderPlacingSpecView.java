/*
 * Lets the user enter quantities for each spec combination of one product line across several
 * kinds of order, with orderType choosing which ProductExtend field supplies the details. The
 * first bind of a product with specs builds either a NormalSpecView or a SpecTableView with a
 * SpecTableAdapter inside the body layout. Whichever is built becomes delegate, and the unit,
 * price, SKU, warehouse, batch, gift and clear operations are forwarded to it. When the third spec
 * level has elements, specElementView lists them, and per-element subtotals in elementQtyMap add
 * up to totalQty. The NormalSpecView receives the click listener held at that first bind, so
 * setOnOrderPlacingSpecClickListener belongs before it.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import app.callback.TaskDispatcher;
import app.keyboard.NumberKeyboardHelper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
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
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;

import java.util.ArrayList;
import java.util.List;

import menu.OrderSettingBean;

/**
 *  规格类型 订货单据输入规格输入框
 */
public class OrderPlacingSpecView extends RelativeLayout implements NormalSpecView.SpecViewListener, BaseSpecTableAdapter.TotalListener {

    /**
     * Caller-owned quantity field passed to bind; bind removes its focus and click handlers so
     * that the spec view controls entry instead.
     */
    private EditText inputView;

    /**
     * Shows the "selected" label followed by the total quantity; updated only through a post from
     * onTotalQtyChanged2.
     */
    private TextView totalQtyView;
    /**
     * Shows the auxiliary total in brackets; it is written only when showAuxQty is true.
     */
    private TextView totalAuxQtyView;
    /**
     * Shows the name of the main unit, set by setUnit when isAux is false.
     */
    private TextView qtyUnitView;
    private TextView clearView;
    /**
     * Becomes clickable and opens the unit picker only when the product has more than one unit and
     * orderType is not 6.
     */
    private LinearLayout qtyUnitLayout;
    /**
     * Lists each non-zero detail line in normal mode; it is hidden in table mode and for orderType
     * 5.
     */
    private ExpandableTextView selectedSpecView;
    private TextView qtyTotalSpecView;
    private RelativeLayout bodyLayout;

    // 单据类型，决定读取的数据：0/3 saleProduct，1 stockOrderProduct，2 transferOrderProductEntity，
    // 4 comboProductData，5 productLabel，6 stockPartProductDto，7 workOrderPlacing，8 repairProduct
    private int orderType;
    /**
     * Main-unit total shown to the user; set by loadTotals, or by onTotalQtyChanged as the sum of
     * elementQtyMap when a third-level element is selected.
     */
    private double totalQty;
    /**
     * Auxiliary total; loadTotals and onAuxQtyChanged read it from the model, and updateTotalText
     * displays it.
     */
    private double totalAuxQty;
    /**
     * Main unit; updateSelectedText reads unit.unitName, so setUnit must run before the first text
     * update can succeed.
     */
    private Product.Unit unit;
    /**
     * Auxiliary unit, used only to build the "/unit" price suffix in batch mode.
     */
    private Product.Unit auxUnit;
    /**
     * Elements of the third spec level, kept by setupSpec3; null while the product has no
     * populated third level, which tells refresh and setSkuModel to skip third-level handling.
     */
    private List<SpecElement> spec3Elements = null;
    private ProductExtend productExtend;
    private NumberKeyboardHelper qtyKeypad;
    /**
     * Quantity per third-level element, keyed by elementId; onTotalQtyChanged adds up all values
     * to get totalQty, and confirming the clear dialog empties it.
     */
    private LongSparseArray<Double> elementQtyMap = new LongSparseArray<>();
    private SpecElementView specElementView;
    /**
     * Third-level element currently being edited; bind resets it to null, so a product without a
     * populated third level reports its totals directly.
     */
    private SpecElement selectedSpec3Element = null;

    private OnOrderPlacingSpecClickListener clickListener;

    /**
     * Decimal places for quantities, passed to the formatters and child views; bind replaces the
     * default of 2.
     */
    private int qtyScale = 2;
    private int priceScale = 2;
    /**
     * True when the product has at least one spec; when false, bind hides this whole view and
     * stores nothing else.
     */
    private boolean hasSpecs = false;
    /**
     * Whether auxiliary quantities are shown; bind derives it from the product, then overrides it
     * for orderTypes 7, 8, 4 and 5, in that order.
     */
    private boolean showAuxQty = false;
    /**
     * Makes initSpecView run once per view instance, so the table-or-normal choice and the child
     * view stay fixed for every later bind.
     */
    private boolean initialized;
    private SpecTableView<Element, OrderDetailSku> specTableView;
    private SpecTableAdapter specTableAdapter;
    /**
     * Decided once in initSpecView; isSpecTableMode combines it with forceNormalMode at each call.
     */
    private boolean useSpecTable;
    /**
     * Read at each isSpecTableMode call; it does not rebuild the child view that initSpecView
     * already created.
     */
    private boolean forceNormalMode = false;

    /**
     * Set by bind from bit 0x80 of productStatus, except for orderType 2 where it is always false;
     * it rules out table mode and adds prices to the selected-spec text.
     */
    private boolean batchMode = false;
    /**
     * Passed to the child view and the table adapter on each bind; bindDefault passes false.
     */
    private boolean autoFill = false;
    private NormalSpecView normalSpecView;
    /**
     * The NormalSpecView or SpecTableAdapter built by initSpecView; null until then, so every
     * forwarding method drops its call before the first bind with specs.
     */
    private SpecOperationCallback delegate;
    /**
     * Lets setupSpec3 select the first third-level element only once per bind, so reload keeps the
     * user's current choice.
     */
    private boolean firstLoad = true;
    /**
     * Once any third-level element has a uri this stays true for the life of the view; images are
     * shown only in normal mode.
     */
    private boolean hasImage = false;

    /**
     * Both constructors inflate the layout at once, so the child view fields are non-null before
     * bind runs.
     */
    public OrderPlacingSpecView(Context context) {
        super(context);
        initViews(context);
    }

    public OrderPlacingSpecView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Callbacks to the hosting screen; the view relays child events to it and skips each relay
     * when no listener is set.
     */
    public interface OnOrderPlacingSpecClickListener {

        void onSpecInputDone();

        void onSpecCleared();

        void onSpecRefresh();

        void onTotalQtyChanged(double qty);

        void onUnitDropClick();

        void onSpecReset();

        void onSpecSelected(boolean isBatchMode);
    }

    public TextView getQtyTotalSpecView() {
        return qtyTotalSpecView;
    }

    public double getTotalAuxQty() {
        return totalAuxQty;
    }

    public double getTotalQty() {
        return totalQty;
    }

    /**
     * 绑定数据。
     */
    public void bindDefault(ProductExtend productExtend, int priceScale, int qtyScale, View addLayout,
                            EditText inputView, NumberKeyboardHelper keyboardHelper, int orderType) {
        // Same as bind with autoFill false.
        bind(productExtend, priceScale, qtyScale, addLayout, inputView, keyboardHelper, orderType, false);
    }

    /**
     * Stores the product and order settings, builds the child view on the first bind, configures
     * the external input and keypad, selects the first third-level element, then loads data and
     * totals into the child. For a product without specs only the showAuxQty, selection and
     * firstLoad resets happen before the view is hidden, so orderType, productExtend and the other
     * stored fields keep their previous values.
     */
    public void bind(ProductExtend productExtend, int priceScale, int qtyScale, View addLayout,
                     EditText inputView, NumberKeyboardHelper keyboardHelper, int orderType, boolean autoFill) {
        this.autoFill = autoFill;
        this.hasSpecs = !productExtend.product.specDetailList.isEmpty();
        this.showAuxQty = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product);
        // The per-type overrides replace the corporate setting: type 7 shows aux quantities
        // whenever the product has an auxiliary unit name, type 8 asks
        // CorpSettingUtils.hasAuxiliaryUnit, and types 4 and 5 never show them.
        if (orderType == 7) {
            this.showAuxQty = !TextUtils.isEmpty(productExtend.product.auxiliaryUnitName);
        }
        if (orderType == 8) {
            this.showAuxQty = CorpSettingUtils.hasAuxiliaryUnit(productExtend.product);
        }
        if (orderType == 4) {
            showAuxQty = false;
        }
        if (orderType == 5) {
            showAuxQty = false;
            selectedSpecView.setVisibility(View.GONE); //也不显示已选规格
            findViewById(R.id.rl_bottom).setVisibility(View.GONE);
        }
        // Clears the previous product's third-level selection and re-arms the first-element
        // auto-select before the new product is examined.
        selectedSpec3Element = null;
        firstLoad = true;
        if (hasSpecElements()) {
            this.orderType = orderType;
            this.productExtend = productExtend;
            this.qtyScale = qtyScale;
            this.priceScale = priceScale;
            this.inputView = inputView;
            this.qtyKeypad = keyboardHelper;
            // Must be set before initSpecView, which reads batchMode, showAuxQty, orderType and
            // productExtend to choose table mode.
            this.batchMode = orderType != 2
                    && (productExtend.product.productStatus & 0x80L) != 0L;
            initSpecView();
            if (inputView != null) {
                // Removing the caller's handlers makes a tap on the external input do nothing by
                // itself; focus is requested later through setOperateEnabled.
                inputView.setOnFocusChangeListener(null);
                inputView.setOnClickListener(null);
            }
            if (keyboardHelper != null) {
                // Disables the keypad until a selection re-enables it; digits-only input applies
                // to every type except 6, 4, 7 and 8.
                keyboardHelper.setEnabledState(false);
                keyboardHelper.setNumericOnly(orderType != 6 &&
                        orderType != 4 &&
                        orderType != 7 &&
                        orderType != 8);
                if (orderType == 5) {
                    keyboardHelper.setUseDefault(false);
                }
            }
            if (addLayout != null) {
                // This branch runs only with a non-empty spec list, so addLayout ends up hidden
                // here.
                addLayout.setVisibility(productExtend.product.specDetailList.isEmpty() ?  View.VISIBLE : View.GONE);
            }
            // The third-level picker is shown only when the product has exactly three spec levels.
            specElementView.setVisibility(productExtend.product.specDetailList.size() == 3 ?  View.VISIBLE : View.GONE);
            if (normalSpecView != null) {
                normalSpecView.resetProduct(productExtend, orderType);
            }
            // With two or more units, tapping the unit label calls onUnitDropClick; nothing here
            // hides the arrow again on a later bind.
            if (productExtend.product.unitList.size() > 1 && orderType != 6) {
                findViewById(R.id.iv_drop).setVisibility(View.VISIBLE);
                qtyUnitLayout.setOnClickListener(this::onDropClick);
            }
            // Only index 2 can act: when the third level has elements, its first element is
            // selected, setupSpec3 computes subtotals and the delegate is told. With one or two
            // levels, or an empty third level, selectedSpec3Element stays null.
            for (int i = 1; i < productExtend.product.specDetailList.size(); i++) {
                Spec spec = productExtend.product.specDetailList.get(i);
                if (!spec.specElements.isEmpty()) {
                    if (i == 2) {
                        selectedSpec3Element = spec.specElements.get(0);
                        setupSpec3(productExtend.product.specDetailList.get(2).specElements);
                        if (delegate != null) {
                            delegate.setSpec3Element(selectedSpec3Element);
                        }
                        break;
                    }
                }
            }
            if (normalSpecView != null) {
                // Gives the normal view the product and settings after the third-level element has
                // been chosen above.
                normalSpecView.setData2(productExtend, batchMode, autoFill, priceScale, qtyScale, keyboardHelper, orderType);
            }
            // Does nothing outside table mode, where specTableView was never built.
            fillSpecTable();
            // In table mode the initial totals are not read from the model here; the adapter
            // reports them through the total callbacks.
            if (!isSpecTableMode()) {
                loadTotals();
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    public boolean hasSpecElements() {
        return hasSpecs;
    }

    public boolean isSpecTableMode() {
        return useSpecTable && !forceNormalMode;
    }

    public void setForceNormalMode(boolean forceNormalMode) {
        this.forceNormalMode = forceNormalMode;
    }

    /**
     * For each third-level element, totals the quantities of the details containing it, notes
     * whether any element has an image, and binds the picker. A listener on the picker routes the
     * user's choices through setSpec3Element.
     */
    private void setupSpec3(List<SpecElement> elements) {
        this.spec3Elements = elements;
        // Always reads the product's own detail list, even in table mode, so subtotals reflect the
        // model rather than the adapter.
        List<OrderDetailSku> details = getRealItemDetailList();
        for (int i = 0; i < elements.size(); i++) {
            SpecElement element = elements.get(i);
            calcElementQty(details, element);
            if (!hasImage && !TextUtils.isEmpty(element.uri)) {
                hasImage = true;
            }
        }
        specElementView.setTitle(productExtend.product.specDetailList.get(2).specName);
        specElementView.bindData(productExtend.product, elements, hasImage && !isSpecTableMode(), 2, qtyScale);
        specElementView.setSpecElementViewListener(this::setSpec3Element);
        // An empty element list selects nothing; otherwise the first element is selected only
        // while firstLoad is still set.
        if (firstLoad && !elements.isEmpty()) {
            firstLoad = false;
            setSpec3Element(elements.get(0));
        }
    }

    /**
     * In table mode returns the adapter's items. Otherwise it returns a new list holding the same
     * detail objects as the list for this orderType, or null when that model object is absent or
     * orderType has no case.
     */
    public List<OrderDetailSku> getItemDetailList() {
        if (isSpecTableMode()) {
            return specTableAdapter.getItems();
        }
        List<OrderDetailSku> details = null;
        switch (orderType) {
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    details = new ArrayList<>(productExtend.saleProduct.details);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    details = new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    details = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                }
                break;
            case 7:
                if (productExtend.workOrderPlacing != null) {
                    details = new ArrayList<>(productExtend.workOrderPlacing.getDetails());
                }
                break;
            case 8:
                if (productExtend.repairProduct != null) {
                    details = new ArrayList<>(productExtend.repairProduct.getDetails());
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    details = new ArrayList<>(productExtend.comboProductData.details);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    details = new ArrayList<>(productExtend.productLabel.details);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    details = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                }
                break;
        }
        return details;
    }

    /**
     * Adds up the quantity of every detail whose elements include this elementId, counting a
     * detail once even if the id repeats. Example: details (Red,S)=2, (Red,M)=3 and (Blue,S)=1
     * give Red 5. Type 6 uses the detail's used quantity instead of quantity.
     */
    private void calcElementQty(List<OrderDetailSku> details, SpecElement element) {
        double qty = 0;
        for (OrderDetailSku detail : details) {
            for (Element e2 : detail.elements) {
                if (e2.elementId == element.elementId) {
                    double useQty = detail.quantity;
                    if (orderType == 6) {
                        useQty = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();
                    }
                    qty = DoubleUtil.add2(qty, useQty);
                    break;
                }
            }
        }
        // The sum goes both into elementQtyMap for the overall total and into the element's own
        // map under key 0, which the picker displays.
        elementQtyMap.put(element.elementId, qty);
        element.totalQtyMap.put(0L, qty);
    }

    /**
     * Empties every picker element's total map and redraws it; elementQtyMap is cleared separately
     * by the caller.
     */
    private void clearElementTotals() {
        if (specElementView != null) {
            if (specElementView.getData() != null) {
                for (SpecElement element : specElementView.getData()) {
                    element.totalQtyMap.clear();
                }
            }
            specElementView.refresh();
        }
    }

    /**
     * Chooses between table and normal mode once, from settings known at the first bind, then
     * builds the matching child, makes it the delegate and wires the listeners.
     */
    private void initSpecView() {
        if (initialized) {
            return;
        }
        initialized = true;

        // Table mode needs all of these: no batch mode, no aux quantities, bit 1 of batchStatus
        // clear, a corporate specShowMode of 1, and an orderType other than 6, 5 or 8. Failing any
        // one gives the normal view.
        useSpecTable = !batchMode
                && !showAuxQty
                && (productExtend.product.batchStatus & 1L) == 0L
                && CorpSettingUtils.getCorporationSetting().specShowMode == 1
                && orderType != 6
                && orderType != 5
                && orderType != 8;
        if (!isSpecTableMode()) {
            normalSpecView = new NormalSpecView(getContext());
            delegate = normalSpecView;
            bodyLayout.addView(normalSpecView);
        } else {
            specTableView = new SpecTableView<>(getContext());
            specTableAdapter = new SpecTableAdapter();
            delegate = specTableAdapter;
            // The adapter reports totals back to this view through the TotalListener callbacks.
            specTableAdapter.setTotalListener(this);
            specTableView.setSpecTableAdapter(specTableAdapter);
            bodyLayout.addView(specTableView);
            // The table shows the quantities itself, so the selected-spec summary is hidden.
            selectedSpecView.setVisibility(View.GONE);
        }
        bindListeners();
    }

    /**
     * Builds the table's axes and cells: the rows are the first spec level's elements, the columns
     * are the second level's, each axis ending with an extra entry. It then hands the product
     * details to the adapter.
     */
    private void fillSpecTable() {
        if (specTableView == null || specTableAdapter == null) {
            return;
        }
        // The blue theme applies to every orderType except 0, 3, 4 and 7.
        if (orderType != 0
                && orderType != 3
                && orderType != 4
                && orderType != 7) {
            specTableView.applyBlueTheme();
        }
        if (orderType != 1
                && orderType != 3
                && orderType != 6
                && orderType != 7) {
            // The stock hint is shown for every orderType except 1, 3, 6 and 7; type 0 with the
            // available-stock permission shows available stock, and every other type shows actual
            // stock.
            int txt = orderType == 0 && DIProvider.getSettingsHelper().hasAvailableStockPermission()
                    ? R.string.available_stock : R.string.reality_stock;
            specTableView.setHint(txt, R.mipmap.visual, R.mipmap.unvisual);
        }

        // With no spec levels there are no axes, so the method returns before touching the
        // details.
        int specCount = productExtend.product.specDetailList.size();
        List<SpecElement> specElements1;
        List<SpecElement> specElements2;
        if (specCount == 1) {
            specElements1 = new ArrayList<>(productExtend.product.specDetailList.get(0).specElements);
            specElements2 = new ArrayList<>();
        } else if (specCount > 1) {
            specElements1 = new ArrayList<>(productExtend.product.specDetailList.get(0).specElements);
            specElements2 = new ArrayList<>(productExtend.product.specDetailList.get(1).specElements);
        } else {
            return;
        }
        // The extra entries carry no object; the row entry and, with two or more levels, the
        // column entry are total cells, while a single-level table gets a fill-all button in the
        // column.
        SpecElement specElement1 = new SpecElement();
        specElement1.setObject(null);
        specElement1.setTitle(getContext().getString(R.string.print_total));
        SpecElement specElement2 = new SpecElement();
        if (specCount != 1) {
            specElement2.setObject(null);
            specElement2.setTitle(getContext().getString(R.string.print_total));
        } else {
            //填充整个规格表格的填充按钮
            specElement2.setTitle(getContext().getString(R.string.fill_in_all));
        }
        // The total entries are appended to copies of the product's element lists, so a second
        // bind of the same product does not add them again.
        specElements1.add(specElement1);
        specElements2.add(specElement2);
        // The list is a copy but the detail objects are shared, so each product detail's quantity
        // is moved into its value and zeroed in the model itself.
        List<OrderDetailSku> details = getRealItemDetailList();
        for (OrderDetailSku d : details) {
            d.setValue(d.quantity);
            d.quantity = 0;
        }

        // The adapter is configured before it receives the data below.
        specTableAdapter.configure(productExtend, orderType, autoFill);
        specTableView.setDataWithScroll(new ArrayList<>(specElements1),
                new ArrayList<>(specElements2), details,
                qtyKeypad, qtyScale);
    }

    /**
     * Same mapping from orderType to detail list as getItemDetailList, but it never consults the
     * table adapter; it returns null for a missing model object or an unknown type.
     */
    private List<OrderDetailSku> getRealItemDetailList() {
        List<OrderDetailSku> details = null;
        switch (orderType) {
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    details = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                }
                break;
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    details = new ArrayList<>(productExtend.saleProduct.details);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    details = new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    details = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                }
                break;
            case 7:
                if (productExtend.workOrderPlacing != null) {
                    details = new ArrayList<>(productExtend.workOrderPlacing.getDetails());
                }
                break;
            case 8:
                if (productExtend.repairProduct != null) {
                    details = new ArrayList<>(productExtend.repairProduct.getDetails());
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    details = new ArrayList<>(productExtend.comboProductData.details);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    details = new ArrayList<>(productExtend.productLabel.details);
                }
                break;
        }
        return details;
    }

    /**
     * Runs once from initSpecView, so the NormalSpecView gets the click listener held at that
     * moment; a later setOnOrderPlacingSpecClickListener updates only this view's own relays.
     */
    private void bindListeners() {
        clearView.setOnClickListener(this::onClearClick);

        if (normalSpecView != null) {
            normalSpecView.setOnNormalSpecViewListener(this);
            normalSpecView.setOnOrderPlacingSpecClickListener(clickListener);
        }
    }

    /**
     * Inflates the layout into this view and keeps references to its children; it runs before any
     * bind.
     */
    private void initViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.orderplacing_spec_view, this);
        specElementView = rootView.findViewById(R.id.spec3_view);
        totalQtyView = rootView.findViewById(R.id.tv_total_qty);
        totalAuxQtyView = rootView.findViewById(R.id.tv_total_aux_qty);
        qtyUnitView = rootView.findViewById(R.id.tv_qty_unit);
        clearView = rootView.findViewById(R.id.tv_clear);
        qtyUnitLayout = rootView.findViewById(R.id.ll_qty_unit);
        selectedSpecView = rootView.findViewById(R.id.tv_selected_spec);
        qtyTotalSpecView = rootView.findViewById(R.id.tv_qty_total_spec);
        bodyLayout = rootView.findViewById(R.id.rl_body);
    }

    private void onClearClick(View view) {
        showClearDialog(R.string.clear_order_spec_qty);
    }

    /**
     * Resets the keypad, then records the element and tells both the picker and the delegate.
     * Through setOperateEnabled, the keypad ends up enabled in table mode and disabled in normal
     * mode.
     */
    private void setSpec3Element(SpecElement element) {
        setOperateEnabled(isSpecTableMode(), false);
        selectedSpec3Element = element;
        specElementView.setSpecElement(selectedSpec3Element);
        if (delegate != null) {
            delegate.setSpec3Element(selectedSpec3Element);
        }
    }

    /**
     * Full reload: recomputes third-level subtotals and model totals before refreshing the child.
     */
    public void reload() {
        refresh(false);
    }

    /**
     * A refresh triggered by the normal view's own callback skips the subtotal and total reload
     * and only refreshes the delegate; any other caller recomputes both. Because firstLoad is
     * already false, setupSpec3 here keeps the current third-level choice.
     */
    public void refresh(boolean isFromNormalCb) {
        setOperateEnabled(false, false);
        if (!isFromNormalCb) {
            if (spec3Elements != null) {
                setupSpec3(spec3Elements);
            }
            loadTotals();
        }

        if (delegate != null) {
            delegate.refresh();
        }
    }


    /**
     * Keeps the main and auxiliary units separately. A main unit is sent to the delegate as the
     * quantity unit and shown in the unit label; an auxiliary unit is sent as the selected unit
     * and changes no text here.
     */
    public void setUnit(Product.Unit unit, boolean isAux, boolean fromXml) {
        if (isAux) {
            auxUnit = unit;
        } else {
            this.unit = unit;
        }
        if (delegate != null) {
            if (!isAux) {
                delegate.updateUnit(unit, fromXml);
                scheduleSelectedText();
            } else {
                delegate.setUnitSelected(unit, fromXml);
            }
        }
        if (!isAux && qtyUnitView != null) {
            qtyUnitView.setText(unit.unitName);
        }
    }

    public void setUnitOnly(Product.Unit unit, boolean fromXml) { //别名而已
        setUnit(unit, false, fromXml);
    }

    public void setUnitPrice(Product.Unit.Price price, boolean isDefault, boolean fromXml) {
        if (delegate != null) {
            delegate.updatePrice(price, isDefault, fromXml);
        }
    }

    /**
     * Selects the spec combination of a given SKU. With a third level, the SKU's element matching
     * a third-level element is selected and the remaining elements go to the delegate. Example:
     * SKU (Red, M, Cotton) with Cotton on level three selects Cotton and passes (Red, M).
     */
    public void setSkuModel(ProductSkuModel skuModel, boolean fromXml) {
        if (skuModel != null) {
            List<Element> remainLevels = null;
            if (spec3Elements != null && !spec3Elements.isEmpty()) {
                boolean found = false;
                for (int i = 0; i < spec3Elements.size() && !found; i++) {
                    SpecElement element3 = spec3Elements.get(i);
                    for (Element element : skuModel.elements) {
                        if (element3.elementId == element.elementId) {
                            found = true;
                            setSpec3Element(element3);
                            remainLevels = new ArrayList<>(skuModel.elements);
                            remainLevels.remove(element);
                            break;
                        }
                    }
                }
                // Without a matching third-level element the SKU is ignored and the delegate is
                // not told.
                if (!found) { //有三层规格的，规格3必须要能找到
                    return;
                }
            } else {
                // Without a third level the SKU's own element list is passed on as it is.
                remainLevels = skuModel.elements;
            }
            if (delegate != null) {
                delegate.updateSku(skuModel, remainLevels, fromXml);
            }
        }
    }

    @Override
    public void onReset() {
        if (clickListener != null) {
            clickListener.onSpecCleared();
        }
    }

    /**
     * Relays the price change and rebuilds the summary text, which shows prices in batch mode.
     */
    @Override
    public void onPriceChanged() {
        if (clickListener != null) {
            clickListener.onSpecRefresh();
        }
        scheduleSelectedText();
    }

    /**
     * Runs on the main thread after setOperateEnabled's delay; disable receives that method's
     * enabled argument. In normal mode it sets the keypad to that value; in table mode it always
     * enables the keypad.
     */
    private void applyFocus(boolean clearInput, boolean disable) {
        if (!clearInput && inputView != null) {
            inputView.requestFocus();
        }
        if (qtyKeypad != null) {
            if (!isSpecTableMode()) {
                qtyKeypad.setEnabledState(disable);
            } else {
                qtyKeypad.setEnabledState(true);
            }
        }
    }

    @Override
    public void setOperateEnabled(boolean enabled, boolean clearInput) {
        if (normalSpecView != null) {
            normalSpecView.setSetDefaultQty(false);
        }
        if (qtyKeypad != null) {
            qtyKeypad.setEnabledState(false);
            qtyKeypad.hideKeyboard();
        }
        TaskDispatcher.getInstance().scheduleOnMain(() -> applyFocus(clearInput, enabled), 100);
    }

    @Override
    public void onTotalQtyChanged(double qty) {
        if (selectedSpec3Element != null) {
            elementQtyMap.put(selectedSpec3Element.elementId, qty);
            selectedSpec3Element.totalQtyMap.put(0L, qty);
            specElementView.refresh();
            double total = 0;
            for (int i = 0; i < elementQtyMap.size(); i++) {
                double q = elementQtyMap.valueAt(i);
                total = DoubleUtil.add2(total, q);
            }
            totalQty = total;
        } else {
            totalQty = qty;
        }
        onTotalQtyChanged2(totalQty);
    }

    /**
     * Posts the total text to the UI queue, schedules the summary, then notifies the host
     * synchronously, so the host sees the new value before the label changes.
     */
    public void onTotalQtyChanged2(double qty) {
        totalQtyView.post(() -> updateTotalText(qty));
        scheduleSelectedText();
        if (clickListener != null) {
            clickListener.onTotalQtyChanged(qty);
        }
    }

    @Override
    public void onAuxQtyChanged() {
        switch (orderType) {
            case 1:
                productExtend.stockOrderProduct.getTotalAuxQty();
                totalAuxQty = productExtend.stockOrderProduct.auxiliaryQuantity;
                break;
            case 0:
            case 3:
                productExtend.saleProduct.getTotalQty();
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            case 2:
                productExtend.transferOrderProductEntity.getTotalAuxQty();
                totalAuxQty = productExtend.transferOrderProductEntity.auxiliaryQuantity;
                break;
            case 6:
                productExtend.stockPartProductDto.getTotalQty();
                totalAuxQty = productExtend.stockPartProductDto.inputAuxQuantity;
                break;
            case 7:
                totalAuxQty = 0;
                for (OrderDetailSku sku : productExtend.workOrderPlacing.getDetails()) {
                    totalAuxQty = DoubleUtil.add2(totalAuxQty, sku.auxiliaryQuantity);
                }
                break;
            case 8:
                totalAuxQty = 0;
                for (OrderDetailSku sku : productExtend.repairProduct.getDetails()) {
                    totalAuxQty = DoubleUtil.add2(totalAuxQty, sku.auxiliaryQuantity);
                }
                productExtend.repairProduct.setTotalAuxQty(totalAuxQty);
                break;
        }
        onTotalQtyChanged2(totalQty);
    }

    @Override
    public void onDataChanged() {
        if (clickListener != null) {
            clickListener.onSpecInputDone();
        }
    }

    @Override
    public void onBatchModeChanged(boolean isBatchMode) {
        if (clickListener != null) {
            clickListener.onSpecSelected(isBatchMode);
        }
    }

    public void setBatchDeliveryType(int deliveryType) {
        if (delegate != null) {
            delegate.setBatchDeliveryType(deliveryType);
        }
    }

    public void setGift(boolean isGift) {
        // Resets the keypad with enabled true before forwarding, so in normal mode the keypad
        // comes back enabled after the delay.
        setOperateEnabled(true, false);
        if (delegate != null) {
            delegate.setGift(isGift);
        }
    }

    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        if (delegate != null) {
            delegate.setOrderSettingBean(orderSettingBean);
        }
    }

    public void setShowBatch(boolean isShow) {
        if (delegate != null) {
            delegate.setShowBatch(isShow);
        }
    }

    public void setWarehouse(Warehouse warehouse) {
        if (delegate != null) {
            delegate.setWarehouse(warehouse);
        }
    }

    public void setOnOrderPlacingSpecClickListener(OnOrderPlacingSpecClickListener onOrderPlacingSpecClickListener) {
        clickListener = onOrderPlacingSpecClickListener;
    }

    private void onDropClick(View view) {
        if (clickListener != null) {
            clickListener.onUnitDropClick();
        }
    }

    /**
     * The confirm button runs onClearConfirmed; dismissing the dialog changes nothing.
     */
    public void showClearDialog(int txt) {
        ChooseDialog.builder(getContext())
                .setMessageRes(txt)
                .setRightListener(this::onClearConfirmed)
                .show();
    }

    /**
     * Clears all third-level subtotals in the map and the picker, then asks the delegate to clear
     * its selection; totalQty itself changes only when a total callback arrives.
     */
    private void onClearConfirmed(Dialog d) {
        setOperateEnabled(isSpecTableMode(), false);
        elementQtyMap.clear();
        clearElementTotals();
        if (delegate != null) {
            delegate.clearSelection();
        }
    }

    /**
     * The summary is built only in normal mode and never for orderType 5; posting runs it after
     * the current UI work.
     */
    private void scheduleSelectedText() {
        if (!isSpecTableMode() && orderType != 5) {
            selectedSpecView.post(this::updateSelectedText);
        }
    }

    /**
     * Writes one line for each detail with a non-zero quantity: its elements joined by "/", then
     * quantity and unit, with the aux quantity in brackets when shown. The trailing newline is
     * skipped only for the list's last index, so a zero last detail leaves a final newline. Any
     * exception is printed and the text keeps its previous value.
     */
    private void updateSelectedText() {
        try {
            StringBuilder sb = new StringBuilder();
            String fixedUnitName = "";
            if (!TextUtils.isEmpty(unit.unitName)) {
                fixedUnitName = unit.unitName;
            }
            switch (orderType) {
                case 2:
                    for (int i = 0; i < productExtend.transferOrderProductEntity.skuList.size(); i++) {
                        TransferOrderProduct.TransferSku sku = productExtend.transferOrderProductEntity.skuList.get(i);
                        if (sku.quantity != 0) {
                            String qtyText = NumberFormatUtils.format(sku.quantity, qtyScale);
                            String auxQtyText = "";
                            if (showAuxQty) {
                                // Types 2 and 8 take the aux unit name from the product; the other
                                // types take it from each detail.
                                auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(sku.auxiliaryQuantity, qtyScale), productExtend.product.auxiliaryUnitName);
                            }
                            sb.append(String.format("%s: %s%s%s", TextUtils.join("/", sku.elements), qtyText, fixedUnitName, auxQtyText));
                            if (i != productExtend.transferOrderProductEntity.skuList.size() - 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    break;
                case 0:
                case 3: {
                    fixedUnitName = "";
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        fixedUnitName = unit.unitName;
                    }
                    String priceUnit = "";
                    // In batch mode each line is prefixed with the selected price and "/aux unit",
                    // in the form price/unit x quantity unit.
                    if (batchMode && !TextUtils.isEmpty(auxUnit.unitName)) {
                        priceUnit = "/" + auxUnit.unitName;
                    }
                    for (int i = 0; i < productExtend.saleProduct.details.size(); i++) {
                        SaleOrderData.Detail d = productExtend.saleProduct.details.get(i);
                        if (d.quantity != 0) {
                            String qtyText = NumberFormatUtils.format(d.quantity, qtyScale);
                            String auxQtyText = "";
                            if (showAuxQty) {
                                auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(d.auxiliaryQuantity, qtyScale), d.auxiliaryUnitName);
                            }
                            if (batchMode) {
                                sb.append(String.format("%s: %s%s x %s%s%s", TextUtils.join("/", d.elements), NumberFormatUtils.formatPrice(d.selectPrice, priceScale),
                                        priceUnit, qtyText, fixedUnitName, auxQtyText));
                            } else {
                                sb.append(String.format("%s: %s%s%s", TextUtils.join("/", d.elements), qtyText, fixedUnitName, auxQtyText));
                            }
                            if (i != productExtend.saleProduct.details.size() - 1) {
                                sb.append("\n");
                            }
                        }
                    }
                }
                break;
                case 4:
                    fixedUnitName = "";
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        fixedUnitName = unit.unitName;
                    }
                    for (int i = 0; i < productExtend.comboProductData.details.size(); i++) {
                        SubProduct sp = productExtend.comboProductData.details.get(i);
                        if (sp.quantity != 0) {
                            String qtyText = NumberFormatUtils.format(sp.quantity, qtyScale);
                            String auxQtyText = "";
                            if (showAuxQty) {
                                auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(sp.auxiliaryQuantity, qtyScale), sp.auxiliaryUnitName);
                            }
                            sb.append(String.format("%s: %s%s%s", TextUtils.join("/", sp.elements), qtyText, fixedUnitName, auxQtyText));
                            if (i != productExtend.comboProductData.details.size() - 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    break;
                case 6:
                    fixedUnitName = "";
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        fixedUnitName = unit.unitName;
                    }
                    for (int i = 0; i < productExtend.stockPartProductDto.skuDetails.size(); i++) {
                        StockPartTaskProductExtend.SkuDetailsBean detail = productExtend.stockPartProductDto.skuDetails.get(i);
                        // Type 6 lists and formats the used quantities rather than quantity.
                        if (detail.getUseQuantity() != 0) {
                            String qtyText = NumberFormatUtils.format(detail.getUseQuantity(), qtyScale);
                            String auxQtyText = "";
                            if (showAuxQty) {
                                auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(detail.getUseAuxQuantity(), qtyScale), detail.auxiliaryUnitName);
                            }
                            sb.append(String.format("%s: %s%s%s", TextUtils.join("/", detail.elements), qtyText, fixedUnitName, auxQtyText));
                            if (i != productExtend.stockPartProductDto.skuDetails.size() - 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    break;
                case 7:
                    fixedUnitName = "";
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        fixedUnitName = unit.unitName;
                    }
                    for (int i = 0; i < productExtend.workOrderPlacing.getDetails().size(); i++) {
                        OrderDetailSku sku = productExtend.workOrderPlacing.getDetails().get(i);
                        if (sku.quantity != 0) {
                            String qtyText = NumberFormatUtils.format(sku.quantity, qtyScale);
                            String auxQtyText = "";
                            if (showAuxQty) {
                                auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(sku.auxiliaryQuantity, qtyScale), sku.auxiliaryUnitName);
                            }
                            sb.append(String.format("%s: %s%s%s", TextUtils.join("/", sku.elements), qtyText, fixedUnitName, auxQtyText));
                            if (i != productExtend.workOrderPlacing.getDetails().size() - 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    break;
                case 8:
                    fixedUnitName = "";
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        fixedUnitName = unit.unitName;
                    }
                    for (int i = 0; i < productExtend.repairProduct.getDetails().size(); i++) {
                        OrderDetailSku sku = productExtend.repairProduct.getDetails().get(i);
                        if (sku.quantity != 0) {
                            String qtyText = NumberFormatUtils.format(sku.quantity, qtyScale);
                            String auxQtyText = "";
                            if (showAuxQty) {
                                auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(sku.auxiliaryQuantity, qtyScale), productExtend.product.auxiliaryUnitName);
                            }
                            sb.append(String.format("%s: %s%s%s", TextUtils.join("/", sku.elements), qtyText, fixedUnitName, auxQtyText));
                            if (i != productExtend.repairProduct.getDetails().size() - 1) {
                                sb.append("\n");
                            }
                        }
                    }
                    break;
                case 1:
                    // Purchase prices are shown only in batch mode when both product permission 32
                    // and the second module flag are present; without them the line is plain
                    // quantity.
                    final boolean isShowCostPermission = batchMode &&
                            AuthorityUtils.hasProductPermission(32L) &&
                            DIProvider.getSettingsHelper().isModuleFlag2Enabled();
                    if (!TextUtils.isEmpty(unit.unitName)) {
                        fixedUnitName = unit.unitName;
                    }
                    String priceUnitName = "";
                    if (isShowCostPermission && !TextUtils.isEmpty(auxUnit.unitName)) {
                        priceUnitName = "/" + auxUnit.unitName;
                    }

                    for (int i = 0; i < productExtend.stockOrderProduct.skuList.size(); i++) {
                        StockOrderProduct.Detail detail = productExtend.stockOrderProduct.skuList.get(i);
                        if (detail.quantity == 0) {
                            continue;
                        }
                        String qtyText = NumberFormatUtils.format(detail.quantity, qtyScale);
                        String auxQtyText = "";
                        if (showAuxQty) {
                            auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(detail.auxiliaryQuantity, qtyScale), detail.auxiliaryUnitName);
                        }

                        if (isShowCostPermission) {
                            sb.append(String.format("%s: %s%s x %s%s%s", TextUtils.join("/", detail.elements), NumberFormatUtils.formatPrice(detail.purchasePrice, priceScale),
                                    priceUnitName, qtyText, fixedUnitName, auxQtyText));
                        } else {
                            sb.append(String.format("%s: %s%s%s", TextUtils.join("/", detail.elements), qtyText, fixedUnitName, auxQtyText));
                        }

                        if (i != productExtend.stockOrderProduct.skuList.size() - 1) {
                            sb.append("\n");
                        }
                    }
                    break;
            }

            selectedSpecView.setText(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The aux text always uses the totalAuxQty field, not the qty argument, so it reflects the
     * last loadTotals or onAuxQtyChanged.
     */
    private void updateTotalText(double qty) {
        if (totalQtyView != null) {
            totalQtyView.setText(String.format("%s%s", getContext().getString(R.string.selected),
                    NumberFormatUtils.format(qty, qtyScale)));
        }
        if (showAuxQty && totalAuxQtyView != null) {
            String auxQtyText = String.format("(%s%s)", NumberFormatUtils.format(totalAuxQty, qtyScale), productExtend.product.auxiliaryUnitName);
            totalAuxQtyView.setText(auxQtyText);
        }
    }

    /**
     * Copies the totals stored on the model for this orderType: types 4, 5 and 7 set only the main
     * total, and type 1 uses priceQuantity. It then updates the labels and notifies the host; an
     * unknown type keeps the old values.
     */
    private void loadTotals() {
        switch (orderType) {
            case 0:
            case 3:
                totalQty = productExtend.saleProduct.totalQty;
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            case 4:
                totalQty = productExtend.comboProductData.totalQty;
                break;
            case 6:
                totalQty = productExtend.stockPartProductDto.getUseQuantity();
                totalAuxQty = productExtend.stockPartProductDto.getUseAuxQuantity();
                break;
            case 7:
                totalQty = productExtend.workOrderPlacing.getTotalQty();
                break;
            case 8:
                totalQty = productExtend.repairProduct.getTotalQty();
                totalAuxQty = productExtend.repairProduct.getTotalAuxQty();
                break;
            case 5:
                totalQty = productExtend.productLabel.totalQty;
                break;
            case 2:
                totalQty = productExtend.transferOrderProductEntity.quantity;
                totalAuxQty = productExtend.transferOrderProductEntity.auxiliaryQuantity;
                break;
            case 1:
                totalQty = productExtend.stockOrderProduct.priceQuantity;
                totalAuxQty = productExtend.stockOrderProduct.auxiliaryQuantity;
                break;
        }
        onTotalQtyChanged2(totalQty);
    }

}
