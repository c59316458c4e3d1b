/*
 * Drives a RecyclerView of stock-count rows for one product: each StockCountItem's item type picks
 * one of seven holder kinds (product header, tab and tag spec pickers, spec subtotal, single-unit
 * batch, multi-unit batch, remark). One NumberKeyboardHelper owned by the adapter is shared by
 * every holder that takes quantities, and the StockProductDetailItemListener is handed to holders
 * when they are created. Holders report close, spec selection, quantity changes and stock-flow
 * clicks through that listener. Quantity and remark edits are written straight into the
 * InventoryProductBatch or InventoryProduct kept as each EditText's tag, so the items list itself
 * is the shared state. The editable flag is static, so every holder reads the value set by the
 * most recently constructed adapter.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterStockProductDetailHeaderBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailRemarkBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailSpecBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailTabBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailTagBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailUnitMultiBinding;
import com.cytatix.operator.databinding.AdapterStockProductDetailUnitSingleBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseMultiRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;

import image.ImageLoadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View types come from StockCountItem.getItemType(), and onCreateViewHolder maps each type to one
 * holder class; the holders are static and get the activity, keyboard helper, listener and
 * precision through their constructors.
 */
public class StockProductDetailAdapter extends BaseMultiRvAdapter<BaseMultiRvAdapter.BaseMultiViewHolder, StockCountItem> {

    /**
     * Backing list, not copied; the count and the binding both read it directly, so changes to it
     * must be followed by the usual notify calls.
     */
    private List<StockCountItem> items;//数据项
    private Activity activity;
    /**
     * Read at holder creation time, so holders created before setItemListener keep a null
     * listener; dispatchKeyboardFocus reads the field on each call instead.
     */
    private StockProductDetailItemListener listener;//子项回调
    /**
     * Class-wide flag passed to NumberKeyboardHelper.attachTo by the unit holders when they are
     * constructed.
     */
    private static boolean disableInput;
    /**
     * Static, so the constructor's assignment affects holders of every adapter instance; holders
     * read it through isEditable() at construction (focusability) and on each click.
     */
    private static boolean editable = true;//可编辑
    /**
     * One helper for the whole list; each unit holder attaches its EditTexts to it, and the tag,
     * tab and remark holders call hideKeyboard on it.
     */
    private NumberKeyboardHelper keyboardHelper;
    /**
     * Number of decimal places used when formatting quantities and in the decimal input filter of
     * every quantity field.
     */
    private int precision;//小数位数

    /**
     * 构造函数
     *
     * @param activity  上下文
     * @param view      数字键盘
     * @param items     数据项
     * @param precision 小数位数
     */
    StockProductDetailAdapter(Activity activity, View view, List<StockCountItem> items, int precision) {
        // Delegates with editable set to true.
        this(activity, view, items, true, precision);
    }

    /**
     * 构造函数
     *
     * @param activity 上下文
     * @param view     数字键盘
     * @param items    数据项
     * @param editable 是否可编辑
     * @param precision 小数位数
     */
    StockProductDetailAdapter(Activity activity, View view, List<StockCountItem> items, boolean editable, int precision) {
        this.activity = activity;
        // The view passed in is the number keyboard that the helper shows and hides.
        this.keyboardHelper = new NumberKeyboardHelper(activity, view);
        // Any focus change reported by the helper is forwarded to the item listener and also
        // closes the system soft keyboard.
        this.keyboardHelper.setFocusChangeListener((v, hasFocus) -> dispatchKeyboardFocus(activity, hasFocus));
        this.items = items;
        // Writes the static field through the instance reference, so the new value replaces the
        // one set by any earlier adapter.
        this.editable = editable;
        this.precision = precision;
    }

    /**
     * 是否阻止普通键盘输入
     */
    static boolean isDisableInput() {
        // Consulted by the unit holders when they attach their fields to the number keyboard.
        return disableInput;
    }

    /**
     * 是否可编辑
     */
    static boolean isEditable() {
        // Unit holders call this both when making fields focusable and on every field click, which
        // shows a toast instead of selecting when false.
        return editable;
    }

    /**
     * 键盘焦点变化时通知监听并隐藏系统键盘
     *
     * @param hasFocus 是否获得焦点
     */
    private void dispatchKeyboardFocus(Activity activity, boolean hasFocus) {
        // The listener is optional; the system keyboard is hidden whether or not one is set.
        if (listener != null) {
            listener.onFocusChanged(hasFocus);
        }

        // Hiding the system keyboard here keeps it from showing together with the number keyboard.
        KeyboardUtils.hideKeyboardForActivity(activity);
    }

    /**
     * 默认头部视图
     */
    public static class StockProductDetailHeaderViewHolder extends BaseMultiViewHolder<StockCountItem> {
        /**
         * Header row showing the product's name, image, attributes, total stock and auxiliary-unit
         * stock.
         */
        private AdapterStockProductDetailHeaderBinding binding;
        private Activity activity;
        private StockProductDetailItemListener listener;
        private int precision;//小数位位数

        StockProductDetailHeaderViewHolder(Activity activity, @NonNull ViewBinding binding, StockProductDetailItemListener listener, int precision) {
            super(binding.getRoot());

            this.activity = activity;
            this.precision = precision;
            this.listener = listener;
            this.binding = (AdapterStockProductDetailHeaderBinding) binding;
            // Decided once per holder: without a listener, or when isCloseable() returns false,
            // the close icon is removed and gets no click handler.
            if (listener != null && listener.isCloseable()) {
                this.binding.ivClose.setOnClickListener(this::onCloseClick);
            } else {
                this.binding.ivClose.setVisibility(View.GONE);
            }
            // The click reads the product from the view tag set in bindData, so a click before the
            // first bind passes null to the listener.
            this.binding.tvStockFlow.setOnClickListener(this::onStockFlowClick);
        }

        private void onStockFlowClick(View view) {
            // The tag is the InventoryProduct stored by bindData.
            InventoryProduct data = (InventoryProduct) view.getTag();
            if (listener != null) {
                listener.onStockFlowClicked(data);
            }
        }

        @Override
        public void bindData(StockCountItem data) {
            // Rows without a product leave the views as they were from any earlier binding.
            InventoryProduct product = data.getProduct();
            if (product == null) {
                return;
            }

            binding.tvTitle.setText(product.productName);
            //商品主图
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.productImg, binding.ivImage);
            binding.tvProductAttr.setText(ProductUtils.joinInventoryAttrs(product, "  |  "));
            // The total stock is formatted across the product's unit list with a fixed 2 decimal
            // places, not the adapter's precision.
            binding.tvStock.setText(ProductUtils.formatQuantityWithUnits(product.realStock, product.unitList, 2));

            // The auxiliary stock line is empty when the product has no auxiliary unit name;
            // otherwise the string resource is filled with the auxiliary stock at the adapter's
            // precision and the unit name.
            String auxiliary = TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : String.format(activity.getString(R.string.stock_count_product_assist_stock), MoneyFormatter.format(product.auxiliaryRealStock, precision), product.auxiliaryUnitName);
            binding.tvStockAssist.setText(auxiliary);
            //设置tag为产品对象
            binding.tvStockFlow.setTag(product);
        }

        private void onCloseClick(View view) {
            // Reached only when the constructor found a listener with isCloseable() true, so
            // listener is non-null here.
            listener.onClose();
        }

        @Override
        public int getContentId() {
            // Root view id reported to BaseMultiRvAdapter for this layout.
            return R.id.root;
        }
    }

    /**
     * 规格选项卡部件-标签
     */
    public static class StockProductDetailTagViewHolder extends BaseMultiViewHolder<StockCountItem> {
        /**
         * Flow-layout picker listing the spec elements of a sku model as tags and marking the
         * item's current element.
         */
        private AdapterStockProductDetailTagBinding binding;
        private NumberKeyboardHelper keyboardHelper;
        private StockProductDetailItemListener listener;
        /**
         * Recreated on every bind, so the selection mark reflects the item's element at bind time.
         */
        private SpecTagAdapter specAdapter;

        StockProductDetailTagViewHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull ViewBinding binding, StockProductDetailItemListener listener) {
            super(binding.getRoot());
            this.binding = (AdapterStockProductDetailTagBinding) binding;
            this.keyboardHelper = keyboardHelper;
            this.listener = listener;
        }

        @Override
        public void bindData(StockCountItem data) {
            // Rows without a sku model keep whatever the recycled views showed before.
            ProductSkuModel skuModel = data.getSkuModel();
            if (null == skuModel) {
                return;
            }

            binding.tvSpecTitle.setText(skuModel.specName);
            specAdapter = new SpecTagAdapter(skuModel.elements);
            // Must be set before setAdapter, because SpecTagAdapter.isSelected dereferences the
            // selected element while building tag views.
            specAdapter.setSelected(data.getElement());
            binding.tfSpec2.setAdapter(specAdapter);
            // The lambda captures this binding's item, so it is replaced on each bind to point at
            // the current row.
            binding.tfSpec2.setOnTagClickListener((view, position, parent) -> onTagClick(data, view, position, parent));
        }

        private boolean onTagClick(StockCountItem data, View view, int position, FlowLayout parent) {
            // Any open number keyboard is closed before the selection changes.
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }
            // The element is looked up through the layout's current adapter by the clicked
            // position.
            Element element = (Element) binding.tfSpec2.getAdapter().getItem(position);
            // The item is changed first, so the listener sees the new element already stored when
            // it rebuilds the list.
            data.setElement(element);
            //更新选项卡规格选择
            if (listener != null) {
                listener.onTagSelected(element);
            }

            // The return value is handed back to the flow layout's tag click callback.
            return false;
        }

        @Override
        public int getContentId() {
            // Returns 0, unlike the header, spec and unit holders which return R.id.root.
            return 0;
        }
    }

    /**
     * 规格选项卡部件-选项卡
     */
    public static class StockProductDetailTabViewHolder extends BaseMultiViewHolder<StockCountItem> {
        /**
         * Row picker that inflates one text view per spec element and colours the element matching
         * the item's current one.
         */
        private AdapterStockProductDetailTabBinding binding;
        private Activity activity;
        private NumberKeyboardHelper keyboardHelper;
        private StockProductDetailItemListener listener;

        StockProductDetailTabViewHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull ViewBinding binding, StockProductDetailItemListener listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = (AdapterStockProductDetailTabBinding) binding;
            this.keyboardHelper = keyboardHelper;
            this.listener = listener;
        }

        @Override
        public void bindData(StockCountItem data) {
            // No null checks here: a row of this type needs a sku model with an element list, and
            // data.getElement() must be non-null because its elementId is read for every element.
            ProductSkuModel skuModel = data.getSkuModel();
            List<Element> elements = skuModel.elements;
            //当前选择规格选项卡
            ViewGroup llSpec3 = binding.llSpec3;
            // Child views from the previous bind are cleared so a recycled holder does not add a
            // second set.
            llSpec3.removeAllViews();
            if (elements.size() > 0) {
                for (int i = 0; i < elements.size(); i++) {
                    Element element = elements.get(i);
                    // Inflated with the container as parent for layout params but not attached,
                    // then added below with addView.
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_spec3_view, llSpec3, false);
                    TextView tvSpecQty = view.findViewById(R.id.tv_spec_qty);
                    TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
                    tvSpecQty.setVisibility(View.GONE);
                    tvSpecName.setText(element.elementName);
                    // Only the element whose id matches the item's is coloured; the rest keep the
                    // layout's default colour since each view is freshly inflated.
                    if (element.elementId == data.getElement().elementId) {
                        tvSpecName.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));
                    }
                    llSpec3.addView(view);
                    // Copies the loop index into a final local so the click lambda can capture it.
                    final int pos = i;
                    view.setOnClickListener((v) -> onElementClick(elements, pos, data, v));
                }
            }
        }

        private void onElementClick(List<Element> elements, int pos, StockCountItem data, View v) {
            // Closes the number keyboard before switching spec, as the tag picker does.
            if (keyboardHelper != null) {
                keyboardHelper.hideKeyboard();
            }

            // Element chosen by the index captured at bind time; the colour change appears only
            // after the row is bound again.
            Element element = elements.get(pos);
            data.setElement(element);
            //更新选项卡规格选择
            if (listener != null) {
                listener.onTabSelected(element);
            }
        }


        @Override
        public int getContentId() {
            return 0;
        }
    }

    /**
     * 规格模块小计信息
     */
    public static class StockProductDetailSpecViewHolder extends BaseMultiViewHolder<StockCountItem> {
        private AdapterStockProductDetailSpecBinding binding;
        private Activity activity;
        private int precision;//小数位位数

        StockProductDetailSpecViewHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull ViewBinding binding, int precision) {
            super(binding.getRoot());
            this.activity = activity;
            this.precision = precision;
            this.binding = (AdapterStockProductDetailSpecBinding) binding;
        }

        @Override
        public void bindData(StockCountItem data) {
            // The spec title is hidden when the item has no sku model.
            ProductSkuModel skuModel = data.getSkuModel();
            if (null != skuModel) {
                binding.tvSpecTitle.setText(skuModel.specName);
                binding.tvSpecTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvSpecTitle.setVisibility(View.GONE);
            }

            InventoryProduct product = data.getProduct();
            Element element = data.getElement();
            // Without an element the spec name text is left unchanged.
            if (null != element) {
                binding.tvSpec.setText(element.elementName);
            }

            InventoryProductSku sku = data.getSku();
            // Both product and sku are needed: the sku gives the real and auxiliary stock and the
            // product gives the unit list and auxiliary unit name; the auxiliary part is empty
            // when the product has none.
            if (product != null && sku != null) {
                String auxiliary = TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : String.format(activity.getString(R.string.stock_count_product_assist_stock), MoneyFormatter.format(sku.auxiliaryRealStock, precision), product.auxiliaryUnitName);
                binding.tvSpecStock.setText(String.format(activity.getString(R.string.stock_count_product_stock), ProductUtils.formatQuantityWithUnits(sku.realStock, product.unitList, precision), auxiliary));
            } else {
                // Clearing the stock text keeps a recycled holder from showing an earlier row's
                // stock.
                binding.tvSpecStock.setText("");
            }

        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    /**
     * 规格模块单单位信息
     */
    public static class StockProductDetailUnitSingleViewHolder extends BaseMultiViewHolder<StockCountItem> {
        /**
         * Batch row with one base-unit quantity field and an optional auxiliary-unit field; both
         * write into the batch stored as the field's tag.
         */
        private AdapterStockProductDetailUnitSingleBinding binding;
        private final NumberKeyboardHelper keyboardHelper;
        private Activity activity;
        private StockProductDetailItemListener listener;
        private int precision;//小数位位数

        StockProductDetailUnitSingleViewHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull ViewBinding binding, int precision, StockProductDetailItemListener listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.precision = precision;
            this.binding = (AdapterStockProductDetailUnitSingleBinding) binding;
            this.listener = listener;
            // Focusability is fixed at construction from the static editable flag, so a later
            // change to that flag does not affect existing holders.
            this.binding.etUnit1.setFocusable(StockProductDetailAdapter.isEditable());
            this.binding.etAssistUnit.setFocusable(StockProductDetailAdapter.isEditable());
            this.keyboardHelper = keyboardHelper;
            // Both fields are registered with the shared number keyboard helper, with the static
            // input-blocking flag.
            keyboardHelper.attachTo(StockProductDetailAdapter.isDisableInput(), new EditText[]{this.binding.etUnit1, this.binding.etAssistUnit});
            // Called after attaching so the number keyboard starts hidden when a holder is
            // created.
            keyboardHelper.hideKeyboard();
            // Limits etUnit1 with KeyboardUtils' decimal filter, using the adapter's precision.
            KeyboardUtils.setDecimalInputFilter(this.binding.etUnit1, 8, this.precision);
            this.binding.etUnit1.setOnClickListener(this::onUnit1Click);
            // One watcher per holder lifetime; it finds the current batch through the view tag, so
            // rebinding only needs to change the tag.
            this.binding.etUnit1.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = StockProductDetailUnitSingleViewHolder.this.binding.etUnit1.getTag();
                    if (object != null) {
                        InventoryProductBatch batch = (InventoryProductBatch) object;
                        String content = s.toString();
                        // Empty text stores null; otherwise the text is parsed with NumberParser.
                        Double quantity = TextUtils.isEmpty(content) ? null : NumberParser.parseDouble(content);
                        // Skips the write and the callback when the stored value equals the parsed
                        // one, e.g. stored 2.0 and text "2"; a stored null never matches, so
                        // clearing an already empty field still notifies.
                        if (batch.unit1Quantity != null && batch.unit1Quantity.equals(quantity)) {
                            return;
                        }
                        // The batch object is updated in place, so the change is visible to
                        // whoever holds the items list.
                        batch.unit1Quantity = quantity;
                        if (listener != null) {
                            listener.onAmountChanged();
                        }
                    }
                }
            });

            // The auxiliary field gets the same decimal filter and the same write-through watcher
            // as etUnit1, but stores into auxiliaryUnitQuantity.
            KeyboardUtils.setDecimalInputFilter(this.binding.etAssistUnit, 8, this.precision);
            this.binding.etAssistUnit.setOnClickListener(this::onAssistUnitClick);
            this.binding.etAssistUnit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The tag is set by fillBatchInfo only when the product has an auxiliary unit
                    // name.
                    Object object = StockProductDetailUnitSingleViewHolder.this.binding.etAssistUnit.getTag();
                    if (object != null) {
                        InventoryProductBatch batch = (InventoryProductBatch) object;
                        String content = s.toString();
                        Double quantity = TextUtils.isEmpty(content) ? null : NumberParser.parseDouble(content);
                        if (batch.auxiliaryUnitQuantity != null && batch.auxiliaryUnitQuantity.equals(quantity)) {
                            return;
                        }
                        batch.auxiliaryUnitQuantity = quantity;
                        if (listener != null) {
                            listener.onAmountChanged();
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(StockCountItem data) {
            // Fills batch number, dates, auxiliary field and stock line; returns early without
            // touching them when product or batch is null.
            bindBatchInfo(activity, data, binding.lyBatchWrap,
                    binding.tvBatchNo, binding.tvProductionDate, binding.tvExpiryDate,
                    binding.lyAssistUnit, binding.tvAssistUnit, binding.etAssistUnit, binding.tvStock, precision);

            InventoryProduct product = data.getProduct();
            InventoryProductBatch batch = data.getBatch();
            // The unit name comes from the product's unit1Name.
            if (null != product) {
                binding.tvUnit1.setText(product.unit1Name);
            }

            //是否启用批次/日期
            binding.ivFoldUp.setImageResource(R.mipmap.fold);
            // Fold state is reset to expanded with no click handler, so a recycled holder does not
            // keep the previous row's fold state or listener.
            binding.llBody.setVisibility(View.VISIBLE);
            binding.vFoldUp.setOnClickListener(null);
            // Without a batch, etUnit1 keeps its earlier tag and text.
            if (null != batch) {
                // The tag is set before setText so the watcher fired by setText writes into this
                // batch, not the previous one.
                binding.etUnit1.setTag(batch);
                binding.etUnit1.setText(batch.unit1Quantity == null ? "" : MoneyFormatter.format(batch.unit1Quantity, precision));
                if (null != product) {
                    // Only when bit 1 of batchStatus is set does the row restore the batch's saved
                    // fold state and let the user toggle it.
                    if ((product.batchStatus & 1L) != 0L) {
                        updateFoldState(batch.isFold());
                        binding.vFoldUp.setOnClickListener((v) -> onFoldClick(batch, v));
                    }
                }
            }
        }

        /**
         * The fold flag lives on the batch, so the state survives recycling and is restored on the
         * next bind.
         */
        private void onFoldClick(InventoryProductBatch batch, View v) {
            batch.setFold(!batch.isFold());
            updateFoldState(batch.isFold());
        }

        /**
         * Folding hides the body and shows the expand icon; unfolding shows the body and the fold
         * icon.
         */
        private void updateFoldState(boolean isFold) {
            binding.llBody.setVisibility(isFold ? View.GONE : View.VISIBLE);
            binding.ivFoldUp.setImageResource(isFold ? R.mipmap.expand : R.mipmap.fold);
        }

        /**
         * When editable, the whole value is selected so typing replaces it, and the number
         * keyboard is refreshed for this field.
         */
        private void onUnit1Click(View v) {
            if (StockProductDetailAdapter.isEditable()) {
                binding.etUnit1.setSelectAllOnFocus(true);
                binding.etUnit1.selectAll();
                keyboardHelper.refreshKeyboard();
            } else {
                // Non-editable mode only shows a toast; the field stays unfocusable from
                // construction.
                ToastUtils.showShortToast(R.string.inventory_prod_qty_update_disable);
            }
        }

        private void onAssistUnitClick(View v) {
            if (StockProductDetailAdapter.isEditable()) {
                binding.etAssistUnit.setSelectAllOnFocus(true);
                binding.etAssistUnit.selectAll();
                keyboardHelper.refreshKeyboard();
            } else {
                ToastUtils.showShortToast(R.string.inventory_prod_qty_update_disable);
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    /**
     * 规格模块多级单位信息
     */
    public static class StockProductDetailUnitMultiViewHolder extends BaseMultiViewHolder<StockCountItem> {
        /**
         * Batch row with up to five unit quantity fields laid out highest unit first, plus the
         * auxiliary-unit field.
         */
        private AdapterStockProductDetailUnitMultiBinding binding;
        /**
         * Maps each unit EditText to the watcher added by bindUnitRow, so the next bind can remove
         * it before adding a new one.
         */
        private final Map<EditText, SimpleTextWatcher> unitWatchers = new HashMap<>();
        private final NumberKeyboardHelper keyboardHelper;
        private Activity activity;
        private StockProductDetailItemListener listener;
        private int precision;//小数位位数

        StockProductDetailUnitMultiViewHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull ViewBinding binding, int precision, StockProductDetailItemListener listener) {
            super(binding.getRoot());
            this.activity = activity;
            this.precision = precision;
            this.binding = (AdapterStockProductDetailUnitMultiBinding) binding;
            this.listener = listener;
            // Only the auxiliary field is set focusable here; the five unit fields get their
            // focusability in bindUnitRow.
            this.binding.etAssistUnit.setFocusable(StockProductDetailAdapter.isEditable());
            this.keyboardHelper = keyboardHelper;
            // All six fields are registered with the shared number keyboard helper at creation,
            // whether or not their rows are shown.
            keyboardHelper.attachTo(StockProductDetailAdapter.isDisableInput(), new EditText[]{this.binding.etUnit1, this.binding.etUnit2, this.binding.etUnit3, this.binding.etUnit4, this.binding.etUnit5, this.binding.etAssistUnit});
            keyboardHelper.hideKeyboard();
            // The auxiliary field's watcher is added once here and writes through the tag, as in
            // the single-unit holder.
            KeyboardUtils.setDecimalInputFilter(this.binding.etAssistUnit, 8, this.precision);
            this.binding.etAssistUnit.setOnClickListener(this::onAssistUnitClick);
            this.binding.etAssistUnit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The tag is the batch set by fillBatchInfo when the product has an auxiliary
                    // unit.
                    Object object = StockProductDetailUnitMultiViewHolder.this.binding.etAssistUnit.getTag();
                    if (object != null) {
                        InventoryProductBatch batch = (InventoryProductBatch) object;
                        String content = s.toString();
                        Double quantity = TextUtils.isEmpty(content) ? null : NumberParser.parseDouble(content);
                        if (batch.auxiliaryUnitQuantity != null && batch.auxiliaryUnitQuantity.equals(quantity)) {
                            return;
                        }
                        batch.auxiliaryUnitQuantity = quantity;
                        if (listener != null) {
                            listener.onAmountChanged();
                        }
                    }
                }
            });
        }

        @Override
        public void bindData(StockCountItem data) {
            // The root takes focus on every bind, pulling focus away from a unit field that may
            // still hold focus from the previous row.
            binding.root.setFocusable(true);
            binding.root.setFocusableInTouchMode(true);
            binding.root.requestFocus();
            binding.root.requestFocusFromTouch();


            // All unit rows start hidden and are shown per unit below; rows 4 and 5 are INVISIBLE
            // rather than GONE, so they keep their space.
            binding.lyUnit1Wrap.setVisibility(View.GONE);
            binding.lyUnit2Wrap.setVisibility(View.GONE);
            binding.lyUnit3Wrap.setVisibility(View.GONE);
            binding.lyUnit4Wrap.setVisibility(View.INVISIBLE);
            binding.lyUnit5Wrap.setVisibility(View.INVISIBLE);
            // The second column of unit rows is shown only for more than three units.
            binding.lyUnitCol2Wrap.setVisibility(View.GONE);
            // Batch info is filled before the unit rows and fold state, which do not depend on it.
            bindBatchInfo(activity, data, binding.lyBatchWrap,
                    binding.tvBatchNo, binding.tvProductionDate, binding.tvExpiryDate,
                    binding.lyAssistUnit, binding.tvAssistUnit, binding.etAssistUnit, binding.tvStock, precision);

            // Fold is reset to expanded with no toggle; it is restored below only for products
            // with bit 1 of batchStatus set.
            binding.vFoldUp.setOnClickListener(null);
            updateFoldState(false);
            InventoryProduct product = data.getProduct();
            InventoryProductBatch batch = data.getBatch();
            //单位及库存数量
            if (null != product && null != batch) {
                // Unit rows are drawn only when both product and batch are present and the product
                // has a unit list.
                List<Product.Unit> unitList = product.unitList;
                if (null != unitList) {
                    if (unitList.size() > 3) {
                        binding.lyUnitCol2Wrap.setVisibility(View.VISIBLE);
                    }
                    if (!unitList.isEmpty()) {
                        // Walks unit indexes from the highest down to 0 and, for each, takes the
                        // first unit carrying that index; an index with no matching unit leaves
                        // its row hidden.
                        for (int i = unitList.size() - 1; i >= 0; i--) {
                            for (Product.Unit unit : unitList) {
                                if (unit.unitIndex == i) {
                                    // unitIndex 0 to 4 select unit1Quantity to unit5Quantity; any
                                    // other index leaves the quantity null.
                                    Double quantity = null;
                                    if (unit.unitIndex == 0) {
                                        quantity = batch.unit1Quantity;
                                    } else if (unit.unitIndex == 1) {
                                        quantity = batch.unit2Quantity;
                                    } else if (unit.unitIndex == 2) {
                                        quantity = batch.unit3Quantity;
                                    } else if (unit.unitIndex == 3) {
                                        quantity = batch.unit4Quantity;
                                    } else if (unit.unitIndex == 4) {
                                        quantity = batch.unit5Quantity;
                                    }
                                    // Row position counts from the highest unit: with 3 units,
                                    // unitIndex 2 goes to row 0 (etUnit1), 1 to row 1 (etUnit2)
                                    // and 0 to row 2 (etUnit3).
                                    int unitIndex = unitList.size() - unit.unitIndex - 1;
                                    if (unitIndex == 0) {
                                        bindUnitRow(binding.tvUnit1, binding.etUnit1, unitList, unit, quantity, batch);
                                        binding.lyUnit1Wrap.setVisibility(View.VISIBLE);
                                    } else if (unitIndex == 1) {
                                        bindUnitRow(binding.tvUnit2, binding.etUnit2, unitList, unit, quantity, batch);
                                        binding.lyUnit2Wrap.setVisibility(View.VISIBLE);
                                    } else if (unitIndex == 2) {
                                        bindUnitRow(binding.tvUnit3, binding.etUnit3, unitList, unit, quantity, batch);
                                        binding.lyUnit3Wrap.setVisibility(View.VISIBLE);
                                    } else if (unitIndex == 3) {
                                        bindUnitRow(binding.tvUnit4, binding.etUnit4, unitList, unit, quantity, batch);
                                        binding.lyUnit4Wrap.setVisibility(View.VISIBLE);
                                    } else if (unitIndex == 4) {
                                        bindUnitRow(binding.tvUnit5, binding.etUnit5, unitList, unit, quantity, batch);
                                        binding.lyUnit5Wrap.setVisibility(View.VISIBLE);
                                    }
                                    // Stops at the first unit with this index, so duplicate
                                    // indexes draw only one row.
                                    break;
                                }
                            }
                        }
                    }
                }

                //是否启用批次/日期
                if ((product.batchStatus & 1L) != 0L) {
                    // Restores the batch's saved fold state and enables toggling; the click lambda
                    // captures this batch.
                    updateFoldState(batch.isFold());
                    binding.vFoldUp.setOnClickListener((v) -> onFoldClick(batch, v));
                }
            }
        }

        private void onFoldClick(InventoryProductBatch batch, View v) {
            batch.setFold(!batch.isFold());
            updateFoldState(batch.isFold());
        }

        /**
         * Shared click handler for the five unit fields, with the same select-all or toast
         * behaviour as the auxiliary field.
         */
        private void onEditTextClick(EditText editText, View v) {
            if (StockProductDetailAdapter.isEditable()) {
                editText.setSelectAllOnFocus(true);
                editText.selectAll();
                keyboardHelper.refreshKeyboard();
            } else {
                ToastUtils.showShortToast(R.string.inventory_prod_qty_update_disable);
            }
        }

        /**
         * 渲染单位输入Item项
         *
         * @param textView  单位名称
         * @param editText  编辑文本
         * @param unitList  所有单位
         * @param unit      当前单位
         * @param quantity  当前Value
         * @param batch     批次数据
         */
        private void bindUnitRow(TextView textView, EditText editText, List<Product.Unit> unitList, Product.Unit unit, Double quantity, InventoryProductBatch batch) {
            // Removes the watcher added on the previous bind; without this every rebind would
            // stack another watcher writing to a captured unit list.
            SimpleTextWatcher oldWatcher = unitWatchers.remove(editText);
            if (oldWatcher != null) {
                editText.removeTextChangedListener(oldWatcher);
            }
            // The new watcher is added only after setText, so filling the field here writes
            // nothing back and does not call onAmountChanged.
            textView.setText(unit.unitName);
            //设置可编辑状态
            editText.setFocusable(StockProductDetailAdapter.isEditable());
            //绑定数据项
            editText.setTag(batch);
            // Quantities are shown at the adapter's precision, and null shows as an empty field.
            editText.setText(quantity == null ? "" : MoneyFormatter.format(quantity, precision));
            KeyboardUtils.setDecimalInputFilter(editText, 8, precision);
            // Replaces any earlier click listener, so only the latest binding handles clicks.
            editText.setOnClickListener((v) -> onEditTextClick(editText, v));
            // Captures this bind's unit list for the slot calculation; the batch is read from the
            // tag on each change.
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = editText.getTag();
                    if (object != null) {
                        InventoryProductBatch batch = (InventoryProductBatch) object;
                        String content = s.toString();
                        Double quantity = TextUtils.isEmpty(content) ? null : NumberParser.parseDouble(content);
                        // Maps the field back to its 1-based quantity slot as the list size minus
                        // the row offset: with 3 units, etUnit1 gives 3, etUnit2 gives 2, etUnit3
                        // gives 1, matching the rows drawn in bindData.
                        int unitIndex = 0;
                        switch (editText.getId()) {
                            case R.id.et_unit1:
                                // etUnit1 always holds the highest unit, so its slot equals the
                                // unit count.
                                unitIndex = unitList.size() + 0;
                                break;
                            case R.id.et_unit2:
                                unitIndex = unitList.size() - 1;
                                break;
                            case R.id.et_unit3:
                                unitIndex = unitList.size() - 2;
                                break;
                            case R.id.et_unit4:
                                unitIndex = unitList.size() - 3;
                                break;
                            case R.id.et_unit5:
                                unitIndex = unitList.size() - 4;
                                break;
                        }
                        // Slots outside 1 to 5 match no case, so nothing is stored and no callback
                        // is made.
                        switch (unitIndex) {
                            case 1:
                                // Each case skips an unchanged value, stores the parsed value in
                                // the matching batch field and then notifies onAmountChanged.
                                if (batch.unit1Quantity != null && batch.unit1Quantity.equals(quantity)) {
                                    return;
                                }
                                batch.unit1Quantity = quantity;
                                if (listener != null) {
                                    listener.onAmountChanged();
                                }
                                break;
                            case 2:
                                if (batch.unit2Quantity != null && batch.unit2Quantity.equals(quantity)) {
                                    return;
                                }
                                batch.unit2Quantity = quantity;
                                if (listener != null) {
                                    listener.onAmountChanged();
                                }
                                break;
                            case 3:
                                if (batch.unit3Quantity != null && batch.unit3Quantity.equals(quantity)) {
                                    return;
                                }
                                batch.unit3Quantity = quantity;
                                if (listener != null) {
                                    listener.onAmountChanged();
                                }
                                break;
                            case 4:
                                if (batch.unit4Quantity != null && batch.unit4Quantity.equals(quantity)) {
                                    return;
                                }
                                batch.unit4Quantity = quantity;
                                if (listener != null) {
                                    listener.onAmountChanged();
                                }
                                break;
                            case 5:
                                if (batch.unit5Quantity != null && batch.unit5Quantity.equals(quantity)) {
                                    return;
                                }
                                batch.unit5Quantity = quantity;
                                if (listener != null) {
                                    listener.onAmountChanged();
                                }
                                break;
                        }
                    }
                }


            };
            // The watcher is kept in the map so the next call for this field can remove it.
            editText.addTextChangedListener(watcher);
            unitWatchers.put(editText, watcher);
        }

        /**
         * Same fold handling as the single-unit holder: folding hides the body and switches the
         * icon.
         */
        private void updateFoldState(boolean isFold) {
            binding.llBody.setVisibility(isFold ? View.GONE : View.VISIBLE);
            binding.ivFoldUp.setImageResource(isFold ? R.mipmap.expand : R.mipmap.fold);
        }

        /**
         * Select-all and number-keyboard refresh when editable, toast otherwise.
         */
        private void onAssistUnitClick(View v) {
            if (StockProductDetailAdapter.isEditable()) {
                binding.etAssistUnit.setSelectAllOnFocus(true);
                binding.etAssistUnit.selectAll();
                keyboardHelper.refreshKeyboard();
            } else {
                ToastUtils.showShortToast(R.string.inventory_prod_qty_update_disable);
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    /**
     * 备注信息
     */
    public static class StockProductDetailRemarkViewHolder extends BaseMultiViewHolder<StockCountItem> {
        private AdapterStockProductDetailRemarkBinding binding;
        private final NumberKeyboardHelper keyboardHelper;

        StockProductDetailRemarkViewHolder(Activity activity, NumberKeyboardHelper keyboardHelper, @NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.binding = (AdapterStockProductDetailRemarkBinding) binding;
            this.keyboardHelper = keyboardHelper;
            // Focusability is read once from the static editable flag.
            this.binding.etRemark.setFocusable(StockProductDetailAdapter.isEditable());
            // Every text change is written straight into the remark of the product held in the
            // tag.
            this.binding.etRemark.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object object = StockProductDetailRemarkViewHolder.this.binding.etRemark.getTag();
                    if (null != object) {
                        InventoryProduct product = (InventoryProduct) object;
                        // Programmatic setText in bindData also passes through here, writing the
                        // same remark back into the product.
                        product.remark = s.toString();
                    }
                }
            });
            // Any focus change on the remark field hides the number keyboard.
            this.binding.etRemark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    keyboardHelper.hideKeyboard();
                }
            });
        }

        @Override
        public void bindData(StockCountItem data) {
            // The tag is set before setText so the watcher writes into this row's product; a null
            // product leaves a null tag and the watcher skips it.
            InventoryProduct product = data.getProduct();
            binding.etRemark.setTag(product);
            // Null product shows an empty remark.
            binding.etRemark.setText(product == null ? "" : product.remark);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }

    @Override
    public BaseMultiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type not listed in the switch leaves the holder null.
        BaseMultiViewHolder holder = null;
        ViewBinding binding;
        switch (viewType) {
            case StockCountItem.TYPE_PRODUCT:
                binding = AdapterStockProductDetailHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailHeaderViewHolder(activity, binding, this.listener, precision);
                break;
            case StockCountItem.TYPE_SKU_1:
                binding = AdapterStockProductDetailTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailTabViewHolder(activity, keyboardHelper, binding, this.listener);
                break;
            case StockCountItem.TYPE_SKU_2:
                binding = AdapterStockProductDetailTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailTagViewHolder(activity, keyboardHelper, binding, this.listener);
                break;
            case StockCountItem.TYPE_SKU_3:
                binding = AdapterStockProductDetailSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailSpecViewHolder(activity, keyboardHelper, binding, precision);
                break;
            case StockCountItem.TYPE_BATCH:
                binding = AdapterStockProductDetailUnitSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailUnitSingleViewHolder(activity, keyboardHelper, binding, precision, this.listener);
                break;
            case StockCountItem.TYPE_BATCH_MULTI_UNIT:
                binding = AdapterStockProductDetailUnitMultiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailUnitMultiViewHolder(activity, keyboardHelper, binding, precision, this.listener);
                break;
            // This type is served by the remark layout and holder.
            case StockCountItem.TYPE_HEADER:
                binding = AdapterStockProductDetailRemarkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new StockProductDetailRemarkViewHolder(activity, keyboardHelper, binding);
                break;
        }

        // Header, tab, tag, unit and remark holders receive the listener field as it is now, so
        // setItemListener has to run before holders are created.
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMultiViewHolder holder, int position) {
        // Each holder's bindData reads everything it needs from the StockCountItem at this
        // position.
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        StockCountItem item = items.get(position);
        // The item's own type chooses the holder kind in onCreateViewHolder.
        return item.getItemType();
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Holders created after this call receive the listener; the keyboard focus callback picks it
     * up right away.
     */
    public void setItemListener(StockProductDetailItemListener listener) {
        this.listener = listener;
    }

    /**
     * 批次信息填充
     *
     * @param precision 小数位数
     */
    static void bindBatchInfo(Context activity, StockCountItem data, ViewGroup lyBatchWrap, TextView tvBatchNo, TextView tvProductionDate, TextView tvExpiryDate, RelativeLayout lyAssistUnit, TextView tvAssistUnit, EditText etAssistUnit, TextView tvStock, int precision) {
        // Delegates to fillBatchInfo with the same arguments.
        fillBatchInfo(activity, data, lyBatchWrap, tvBatchNo, tvProductionDate, tvExpiryDate, lyAssistUnit, tvAssistUnit, etAssistUnit, tvStock, precision);
    }

    /**
     * 批次信息填充
     *
     * @param precision 小数位数
     */
    private static void fillBatchInfo(Context context, StockCountItem data, ViewGroup lyBatchWrap, TextView tvBatchNo, TextView tvProductionDate, TextView tvExpiryDate, RelativeLayout lyAssistUnit, TextView tvAssistUnit, EditText etAssistUnit, TextView tvStock, int precision) {
        // Needs both a product and a batch; otherwise every batch view keeps its earlier state.
        InventoryProduct product = data.getProduct();
        if (null == product) {
            return;
        }
        InventoryProductBatch batch = data.getBatch();
        if (null == batch) {
            return;
        }

        //数量单位
        List<Product.Unit> unitList = product.unitList;
        // Bit 2 of batchStatus shows the batch number line, with an empty number when batchNo is
        // empty.
        if ((product.batchStatus & 2L) != 0L) {
            tvBatchNo.setVisibility(View.VISIBLE);
            tvBatchNo.setText(context.getString(R.string.stock_count_batch_no) + (!TextUtils.isEmpty(batch.batchNo) ? batch.batchNo : ""));
        } else {
            tvBatchNo.setVisibility(View.GONE);
        }

        // Bit 4 of batchStatus shows both date lines; each date is formatted as yyyy-MM-dd.
        if ((product.batchStatus & 4L) != 0L) {
            tvProductionDate.setVisibility(View.VISIBLE);
            tvExpiryDate.setVisibility(View.VISIBLE);
            String productionDate;
            String expiryDate;

            // A timestamp of 0 shows only the label, with no date.
            if (batch.manufactureTime != 0) {
                productionDate = DateUtils.formatTime(batch.manufactureTime, "yyyy-MM-dd");
            } else {
                productionDate = "";
            }
            tvProductionDate.setText(context.getString(R.string.stock_count_production_date) + productionDate);

            if (batch.failureTime != 0) {
                expiryDate = DateUtils.formatTime(batch.failureTime, "yyyy-MM-dd");
            } else {
                expiryDate = "";
            }
            tvExpiryDate.setText(context.getString(R.string.stock_count_expiry_date) + expiryDate);
        } else {
            tvProductionDate.setVisibility(View.GONE);
            tvExpiryDate.setVisibility(View.GONE);
        }

        //辅助单位及库存数量
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            // With an auxiliary unit name, its row is shown and the field is tagged with the batch
            // so its watcher writes into it.
            lyAssistUnit.setVisibility(View.VISIBLE);
            tvAssistUnit.setText(product.auxiliaryUnitName);
            etAssistUnit.setTag(batch);
            // Auxiliary quantity is shown at the given precision, or empty when null.
            etAssistUnit.setText(batch.auxiliaryUnitQuantity == null ? "" : MoneyFormatter.format(batch.auxiliaryUnitQuantity, precision));
        } else {
            lyAssistUnit.setVisibility(View.GONE);
        }

        // The stock line is shown for any item index other than 0; index 0 makes it INVISIBLE.
        if (data.getIndex() != 0) {
            tvStock.setVisibility(View.VISIBLE);
            String stockAssistUnitStr = "";
            if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
                // Auxiliary stock is appended only when the product has an auxiliary unit name.
                stockAssistUnitStr = String.format(context.getString(R.string.stock_count_product_assist_stock), MoneyFormatter.format(batch.auxiliaryRealStock, precision), product.auxiliaryUnitName);
            }
            tvStock.setText(String.format(context.getString(R.string.stock_count_product_stock), ProductUtils.formatQuantityWithUnits(batch.realStock, unitList, precision), stockAssistUnitStr));
        } else {
            tvStock.setVisibility(View.INVISIBLE);
        }

        //不需要显示批次日期框架
        if (tvBatchNo.getVisibility() == View.GONE && tvProductionDate.getVisibility() == View.GONE && tvExpiryDate.getVisibility() == View.GONE && tvStock.getVisibility() == View.INVISIBLE) {
            // The batch wrapper hides only when batch number and both dates are GONE and the stock
            // line is INVISIBLE, e.g. batchStatus 0 with index 0.
            lyBatchWrap.setVisibility(View.GONE);
        } else {
            lyBatchWrap.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks from the rows back to the screen that hosts the list.
     */
    public interface StockProductDetailItemListener {
        void onClose();

        /**
         * Called from the number keyboard helper's focus listener with its hasFocus flag.
         */
        void onFocusChanged(boolean hasFocus);

        /**
         * Called after the tag picker has stored the element on the item.
         */
        void onTagSelected(Element element);

        /**
         * Called after the tab picker has stored the element on the item.
         */
        void onTabSelected(Element element);

        /**
         * Called after a unit or auxiliary quantity on a batch changes; the new value is already
         * stored when it runs.
         */
        void onAmountChanged();

        /**
         * 是否可关闭
         */
        boolean isCloseable();

        /**
         * 查看当前库存流水
         *
         * @param data 当前商品
         */
        void onStockFlowClicked(InventoryProduct data);
    }

    /**
     * Tag adapter for the spec flow layout that marks the element whose id equals the selected
     * one.
     */
    static class SpecTagAdapter extends TagAdapter<Element> {
        /**
         * Compared by elementId, not by reference; must be non-null when views are built.
         */
        private Element selected;

        SpecTagAdapter(List<Element> datas) {
            super(datas);
        }

        /**
         * Call before the adapter is attached to the layout, since building views asks isSelected.
         */
        public void setSelected(Element element) {
            this.selected = element;
        }

        @SuppressLint("ResourceType")
        @Override
        public View getView(FlowLayout parent, int position, Element element) {
            // Each tag view is freshly inflated, so only selected tags set the selected icon.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stock_spec_flow_tag, parent, false);
            TextView tvName = view.findViewById(R.id.tv_spec_name);
            ImageView ivSelected = view.findViewById(R.id.iv_selected);
            // Only the matching element gets the blue selected image.
            if (isSelected(position, element)) {
                ivSelected.setImageResource(R.mipmap.label_selected_blue);
            }
            tvName.setText(element.elementName);
            // The name text does not take clicks, so the tag view's own click reaches the flow
            // layout.
            tvName.setClickable(false);
            tvName.setLongClickable(false);

            return view;
        }

        @Override
        public boolean isSelected(int position, Element element) {
            // Matches on elementId, so an equal element from a different list counts as selected.
            return selected.elementId == element.elementId;
        }
    }
}
