/*
 * Shows an editable grid of prices, one row per product unit and one column per enabled price
 * type, beside a fixed column of unit titles and under a row of price-type titles that scrolls
 * horizontally together with the grid. Callers configure it with setPrecision, setupPrices (which
 * builds the titles and the adapter) and bindProduct (which supplies the units and renders the
 * rows); priceRatioSetting must be set before any cell is edited. Each cell is backed by a
 * MultiplePriceItemModel in the shared itemModels list, matched by price-type id and unit id and
 * tagged on its EditText so the view can be found again. Typing in a cell goes through
 * PriceTextWatcher, which stores the value and derives other cells: a base-price edit recalculates
 * the other types through the configured ratios, while any other type only feeds larger units of
 * the same type. Unit clicks, unit-name edits and base-price changes in the first unit are
 * reported through MultiplePriceListener.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Product.Unit;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultiplePriceView extends LinearLayout {

    /**
     * Callbacks to the host screen; onUnitSelected gets isAdd true from the add-unit button and
     * false from a click on an existing unit row after the first.
     */
    public interface MultiplePriceListener {
        void onUnitSelected(int unitIndex, boolean isAdd);

        /**
         * Called with the trimmed name of the first unit after that unit's unitName has already
         * been set, and only while the name is six characters or fewer.
         */
        void onUnitNameChanged(Product.Unit unit, String unitName);

        /**
         * Called with the parsed price whenever a base-price cell in the first unit row changes.
         */
        void onPurchasePriceChanged(double purchasePrice);
    }

    private Context context;

    private int pricePrecision; // 多价精度
    private int ratioPrecision; // 包装倍数精度

    private LinearLayout titleLeftView;
    private ImageView historyUnitIcon; // 单位
    private CustomGridView gridView = null;
    private LinearLayout addUnitView;

    private EditText unitNameEdit = null;
    private LinearLayout columnsTitleView = null;
    private LinearLayout rowTitleView = null;
    private KpHorizontalScrollView headScrollView = null;
    private KpHorizontalScrollView2 bodyScrollView = null;
    private MultiplePriceListener listener;
    /**
     * Created anew by each setupPrices call and null until then, which refreshAdapter tolerates.
     */
    private PriceGridAdapter adapter = null;
    /**
     * Column source, loaded at init outside the layout editor; in purchase mode setupPrices
     * inserts a purchase-price column at index 0.
     */
    private List<ProductSetting.PriceType> priceTypes = null;
    /**
     * Rows in order; index 0 is the unit whose name is editable, and each later unit's unitRatio
     * divided by the previous unit's gives the shown package multiple.
     */
    private List<Unit> units = null;
    /**
     * Supplies basePriceCode, the per-code ratios and numPrecision used when prices are linked;
     * updateItemText and PriceTextWatcher read it without a null check, so setupPrices must run
     * before any cell is edited.
     */
    private PriceRatioSettingResp priceRatioSetting;
    private boolean purchaseMode = false;
    /**
     * One model per grid cell, keyed by price type id and unit id; setMultiplePriceItemModels can
     * replace it, and renderItem appends a model for any cell rendered without one.
     */
    private List<MultiplePriceItemModel> itemModels = new ArrayList<>();

    /**
     * columnCount and unitCount together give the adapter's cell count, so updateColumns and
     * renderUnitRows must both run before the grid shows anything.
     */
    private int columnCount = 0;
    private int unitCount = 0;
    private int columnTitleWidth = 0;
    private int columnWidth = 0;
    private int rowHeight = 0;
    private int rowTitleWidth = 0;

    private float textSize = 0;
    /**
     * When false, the grid and price titles are hidden, and createItemModels and
     * recalcOnUnitRemoved return at once.
     */
    private boolean priceAuthority = true;
    /**
     * bindProduct hides the add-unit button once the unit count reaches this value.
     */
    private int maxUnitCount = 3; // 最大单位数量

    public MultiplePriceView(Context context) {
        super(context);
        init(context);
    }

    public MultiplePriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Reads dimension resources as pixels, inflates the layout into this view, and wires the
     * add-unit button and the two scroll views, each of which moves the other.
     */
    private void init(Context context) {
        this.context = context;
        columnTitleWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_40);
        columnWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_115);
        rowHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_50);
        rowTitleWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_135);
        textSize = getContext().getResources().getDimension(R.dimen.sp_17);
        View rootView = View.inflate(getContext(), R.layout.multiple_price_gridview, this);
        titleLeftView = rootView.findViewById(R.id.title_left);
        historyUnitIcon = rootView.findViewById(R.id.iv_history_unit);
        gridView = (CustomGridView) rootView.findViewById(R.id.gridview);
        addUnitView = rootView.findViewById(R.id.ll_add_unit);
        columnsTitleView = rootView.findViewById(R.id.columns_title_view);
        rowTitleView = rootView.findViewById(R.id.row_title_view);
        headScrollView = rootView.findViewById(R.id.head_scrollview);
        bodyScrollView = rootView.findViewById(R.id.body_scrollview);

        addUnitView.setOnClickListener(this::onAddUnitClick);
        headScrollView.setScrollViewListener(this::syncHeadScroll);
        bodyScrollView.setScrollViewListener(this::syncBodyScroll);

        // In the layout editor priceTypes stays null, so renderPriceTypeTitles returns without
        // drawing anything.
        if (!isInEditMode()) {
            priceTypes = PriceTypeUtils.getEnabledPriceTypes();
        }
    }

    /**
     * Rebuilds one title TextView per price type and sizes the columns from the cached display
     * width; with no price types it returns and keeps the old titles.
     */
    private void renderPriceTypeTitles() {
        if (priceTypes == null || priceTypes.isEmpty()) return;

        // Fills the cache if it is empty; the width formulas below read
        // ScreenUtil.cachedDisplayWidth, not a return value.
        if (ScreenUtil.cachedDisplayWidth == 0) {
            ScreenUtil.getDisplayWidth(getContext());
        }
        columnsTitleView.removeAllViews();
        columnsTitleView.setPadding(0, 0, 0, 1);
        // With one or two types, the columns share the width left after the row titles and 3 px of
        // dividers; for example, a 1080 px screen, 405 px row titles and 2 types give (1080 - 405
        // - 3) / 2 = 336 px per column.
        if (priceTypes.size() < 3) { //只显示1列或者2列的情况下
            columnWidth = (ScreenUtil.cachedDisplayWidth - rowTitleWidth - 3) / priceTypes.size();
        } else { //显示3列及以上的情况下
            columnWidth = (ScreenUtil.cachedDisplayWidth - rowTitleWidth - 2 - columnTitleWidth) / 2;
        }
        for (int i = 0; i < priceTypes.size(); i++) {
            String columnTitle = priceTypes.get(i).priceTypeName;
            TextView columnTitleTextView = new TextView(getContext());
            LinearLayout.MarginLayoutParams params = new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            // The 1 px right margin leaves a divider between titles; updateColumns adds one pixel
            // per column to match.
            params.setMargins(0, 0, 1, 0);
            columnTitleTextView.setLayoutParams(params);
            columnTitleTextView.setText(columnTitle);
            columnTitleTextView.setMaxLines(1);
            columnTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.app_padding);
            columnTitleTextView.setPadding(5, 0, padding, 0);
            columnTitleTextView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            int color7F7F7F = ContextCompat.getColor(getContext(), R.color.color_7F7F7F);
            columnTitleTextView.setTextColor(color7F7F7F);
            columnTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int colorFAFAFA = ContextCompat.getColor(getContext(), R.color.color_FAFAFA);
            columnTitleTextView.setBackgroundColor(colorFAFAFA);
            columnsTitleView.addView(columnTitleTextView);
        }
        // Gives the grid the same column count and width as the titles, so the cells line up under
        // them.
        updateColumns(priceTypes.size());
    }

    /**
     * Only rows after the first get this click handler, and in purchase mode the click is ignored.
     */
    private void onUnitClick(int unitIndex, View v) {
        if (listener != null && !purchaseMode) {
            listener.onUnitSelected(unitIndex, false);
        }
    }

    /**
     * Blocks adding a unit while the first unit's name is blank, showing the hint and moving the
     * cursor to that field; otherwise it reports the index of the current last unit with isAdd
     * true.
     */
    private void onAddUnitClick(View v) {
        if (checkUnitNameEmpty(R.string.unit_name_hint)) {
            return;
        }
        if (listener != null) {
            listener.onUnitSelected(units.size() - 1, true);
        }
    }

    /**
     * The title row's scroll drives the grid body here, and syncBodyScroll does the reverse, so
     * whichever view is dragged, the other follows.
     */
    private void syncHeadScroll(int l, int t, int oldl, int oldt) {
        bodyScrollView.scrollTo(l, t);
    }

    private void syncBodyScroll(int l, int t, int oldl, int oldt) {
        headScrollView.scrollTo(l, t);
    }

    /**
     * Posted by setPriceAuthority when prices are hidden, so the unit titles span the full width;
     * shrinkTitleLeft restores rowTitleWidth. The cast requires the parent of titleLeftView to be
     * a LinearLayout.
     */
    private void expandTitleLeft() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLeftView.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        titleLeftView.setLayoutParams(params);
    }

    private void shrinkTitleLeft() {
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) titleLeftView.getLayoutParams();
        params1.width = rowTitleWidth;
        titleLeftView.setLayoutParams(params1);
    }

    /**
     * Posted 300 ms after bindProduct so that the title row returns to the first column after the
     * new rows are rendered.
     */
    private void scrollHeadToStart() {
        if (headScrollView != null) {
            headScrollView.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        }
    }

    /**
     * Writes a derived price into a cell's model and, if the cell's view exists, into its text.
     * The model is updated first, so that cell's PriceTextWatcher sees an unchanged value and does
     * not propagate again; "0" is shown as an empty field, which the watcher reads back as "0", so
     * it also stays quiet.
     */
    private void updateItemText(MultiplePriceItemModel itemModel, String value, int unitIndex) {
        itemModel.setPrice(value);
        EditText editText = (EditText) gridView.findViewWithTag(this.itemTag(itemModel));
        if (editText != null) {
            String text = value.equals("0") ? "" : value;
            editText.setText(text);
            // The cursor moves to the end only for the base-price cell in the row being edited, so
            // typing there continues after the rewritten text.
            if (itemModel.getPriceTypeCode() == priceRatioSetting.basePriceCode && itemModel.getUnitIndex() == unitIndex) {
                TextInputHelper.moveCursorToEnd(editText);
            }
        }
    }

    /**
     * Sets the grid's columns and fixes its width to count columns plus a 1 px divider each,
     * matching the title row; for example, 3 columns of 276 px give 831 px.
     */
    private void updateColumns(int count) {
        columnCount = count;
        gridView.setNumColumns(columnCount);
        gridView.setColumnWidth(columnWidth);
        int totalWidth = columnWidth * count + count;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);
    }

    /**
     * Rebuilds the unit title column from units and records unitCount for the adapter; a null or
     * empty list leaves the old rows in place.
     */
    public void renderUnitRows(boolean isAdd) {
        if (units == null || units.isEmpty()) return;

        rowTitleView.removeAllViews();
        for (int i = 0; i < units.size(); i++) {
            Unit unit = units.get(i);
            String unitName = unit.unitName;
            // The first unit uses an editable layout for its name; later units use a read-only
            // layout with a marker for the default unit.
            int layoutResId = (i == 0 ? R.layout.product_unit_edit_item : R.layout.product_unit_item);
            View unitItemView = View.inflate(getContext(), layoutResId, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rowTitleWidth + 1, rowHeight);
            unitItemView.setLayoutParams(params);
            if (i == 0) {
                unitNameEdit = (EditText) unitItemView.findViewById(R.id.et_unit_name);
                unitNameEdit.setEnabled(!purchaseMode);
                unitNameEdit.setText(unitName);
                // A fresh EditText is inflated on each call, so the shared unitNameWatcher is
                // attached once to each rendered field.
                unitNameEdit.addTextChangedListener(unitNameWatcher);
                if (isAdd) {
                    TextInputHelper.moveCursorToEnd(unitNameEdit);
                }
            } else {
                TextView unitNameView = unitItemView.findViewById(R.id.tv_unit_name);
                ImageView unitSelectedView = unitItemView.findViewById(R.id.iv_selected_unit);
                double unitRatio = unit.unitRatio;
                double subUnitRatio = units.get(i - 1).unitRatio;
                // Each row shows its multiple of the previous unit: with unitRatio 1 for "bottle"
                // and 12 for "box", the second row reads "box=12bottle", formatted to
                // ratioPrecision.
                double ratio = unitRatio / subUnitRatio;
                String ratioText = unitName + "=" + NumberFormatUtils.formatNumber(ratio, ratioPrecision) + units.get(i - 1).unitName;
                unitNameView.setText(ratioText);
                boolean selected = unit.isDefault();
                unitSelectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
                // Copied to an effectively final local so the lambda can capture it.
                int index = i;
                unitItemView.setOnClickListener(v -> onUnitClick(index, v));
            }
            rowTitleView.addView(unitItemView);
        }
        // Set after the rows are built, so getCount sees the new number when refreshAdapter runs.
        unitCount = units.size();
    }

    /**
     * Because renderItem inflates every cell fresh, this rebuilds each price EditText and its
     * watcher from the models.
     */
    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Adopts the product's unit list itself as the rows, normalises the default unit, re-renders
     * the rows and cells, and updates the buttons for purchase mode.
     */
    public void bindProduct(Product product, boolean isAdd) {
        List<Unit> intentUnits = product.unitList;
        int selUnitIndex = product.productDefaultUnitIndex;
        // An out-of-range default index falls back to the first unit; for example, index 3 with 2
        // units becomes 0.
        if (selUnitIndex >= intentUnits.size()) {
            product.productDefaultUnitIndex = 0;
        }
        // Exactly one unit ends up marked default, and renderUnitRows shows that unit's marker.
        for (int i = 0; i < intentUnits.size(); i++) {
            Unit unit = intentUnits.get(i);
            unit.setDefault(i == product.productDefaultUnitIndex);
        }
        if (priceAuthority && gridView != null) {
            // Drops focus from the grid before refreshAdapter replaces its cells.
            View focusedView = gridView.getFocusedChild();
            if (focusedView != null) {
                focusedView.clearFocus();
            }
        }

        this.units = intentUnits;
        this.renderUnitRows(isAdd);
        this.refreshAdapter();
        this.historyUnitIcon.setVisibility(purchaseMode ? GONE : VISIBLE);
        // The add-unit button is hidden in purchase mode or once maxUnitCount units exist, for
        // example at 3 units with the default maximum of 3.
        this.addUnitView.setVisibility(intentUnits.size() >= maxUnitCount || purchaseMode ? GONE : VISIBLE);

        if (priceAuthority) {
            headScrollView.postDelayed(this::scrollHeadToStart, 300);
        }
    }

    /**
     * Sets the mode and ratio settings, rebuilds the price-type titles and installs a new adapter;
     * call it before cells are shown or edited.
     */
    public void setupPrices(boolean purchaseMode, boolean toRefresh, PriceRatioSettingResp priceRatioSetting) {
        this.purchaseMode = purchaseMode;
        this.priceRatioSetting = priceRatioSetting;
        // Purchase mode adds a leading column with id 999 and the purchase-price label; renderItem
        // disables every cell with that id.
        if (purchaseMode) {
            priceTypes.add(0, new ProductSetting.PriceType(999, context.getString(R.string.purchase_price)));
        }
        renderPriceTypeTitles();
        adapter = new PriceGridAdapter();
        gridView.setAdapter(adapter);
    }

    /**
     * The values take effect at the next use: ratioPrecision in renderUnitRows, maxUnitCount in
     * bindProduct, and pricePrecision in renderItem and whenever prices are derived.
     */
    public void setPrecision(int pricePrecision, int ratioPrecision, int maxUnitCount) {
        this.pricePrecision = pricePrecision;
        this.ratioPrecision = ratioPrecision;
        this.maxUnitCount = maxUnitCount;
    }

    /**
     * Before the unit at unitIndex is removed, copies each price type's price for that unit to the
     * next unit, multiplied by the ratio between them; for example, price 2 with unitRatio 1 and a
     * next unitRatio of 6 gives 12. A unit must follow unitIndex.
     */
    public void recalcOnUnitRemoved(int unitIndex) {
        if (!priceAuthority || priceTypes == null) return;

        Unit nextUnit = units.get(unitIndex + 1);
        Unit currentUnit = units.get(unitIndex);
        double unitRatio = DoubleUtil.divide2(nextUnit.unitRatio, currentUnit.unitRatio);

        for (ProductSetting.PriceType priceType : priceTypes) {
            for (MultiplePriceItemModel itemModel : itemModels) {
                // Only the first model matching this price type and the unit being removed is
                // used; the break below ends the search for this type whether or not a price was
                // copied.
                if (itemModel.getPriceTypeId() != priceType.priceTypeId ||
                        itemModel.getUnitId() != currentUnit.getUnitId()) continue;

                String oldPrice = itemModel.getPrice();
                if (TextUtils.isEmpty(oldPrice)) break;

                // The target is the next unit's model of the same price type; if there is none,
                // nothing is written.
                for (MultiplePriceItemModel otherItem : itemModels) {
                    if (otherItem.getPriceTypeId() == priceType.priceTypeId &&
                            otherItem.getUnitId() == nextUnit.getUnitId()) {
                        double newPrice = DoubleUtil.multiply2(NumberParser.parseDouble(oldPrice), unitRatio);
                        String formattedPrice = NumberFormatUtils.formatNumber(newPrice, pricePrecision);
                        otherItem.setPrice(formattedPrice);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * After a unit is added, creates one model per price type for the unit after unitIndex,
     * pre-filled with the same type's price on unitIndex times their ratio; it needs at least two
     * units.
     */
    public void createItemModels(int unitIndex) {
        if (!priceAuthority || priceTypes == null || units == null || units.size() < 2) return;

        // Pulls unitIndex back so that it and the next index can both be valid; with 3 units, 3
        // becomes 2 and then 1, which pairs units 1 and 2.
        if (unitIndex >= units.size()) unitIndex--;
        if (unitIndex + 1 >= units.size()) unitIndex--;
        if (unitIndex < 0) return;

        Unit nextUnit = units.get(unitIndex + 1);
        Unit currentUnit = units.get(unitIndex);
        double unitRatio = DoubleUtil.divide2(nextUnit.unitRatio, currentUnit.unitRatio);

        for (ProductSetting.PriceType priceType : priceTypes) {
            MultiplePriceItemModel newItem = new MultiplePriceItemModel(priceType.priceTypeId, nextUnit.getUnitId(), priceType.priceTypeCode);
            for (MultiplePriceItemModel existingItem : itemModels) {
                if (existingItem.getPriceTypeId() == priceType.priceTypeId &&
                        existingItem.getUnitId() == currentUnit.getUnitId()) {
                    String oldPrice = existingItem.getPrice();
                    // An empty source price leaves the new model without a price, so its cell
                    // renders empty.
                    if (!TextUtils.isEmpty(oldPrice)) {
                        double newPrice = DoubleUtil.multiply2(NumberParser.parseDouble(oldPrice), unitRatio);
                        String formattedPrice = NumberFormatUtils.formatNumber(newPrice, pricePrecision);
                        newItem.setPrice(formattedPrice);
                    }
                    break;
                }
            }
            // Added for every price type, whether or not a source model was found.
            itemModels.add(newItem);
        }
    }

    /**
     * Without price authority, the grid and price titles are hidden and the unit column widens to
     * the display width; with it, the 135 dp width and the views come back. The titleLeftView
     * resize is posted instead of done inside this call.
     */
    public void setPriceAuthority(boolean value) {
        priceAuthority = value;
        if (!priceAuthority) {
            // Falls back to measuring the display when the cache is still empty.
            rowTitleWidth = ScreenUtil.cachedDisplayWidth;
            if (rowTitleWidth == 0) {
                rowTitleWidth = ScreenUtil.getDisplayWidth(getContext());
            }
            if (gridView != null) gridView.setVisibility(GONE);
            if (columnsTitleView != null) columnsTitleView.setVisibility(GONE);
            if (titleLeftView != null) titleLeftView.post(this::expandTitleLeft);
        } else {
            rowTitleWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_135);
            if (gridView != null) gridView.setVisibility(View.VISIBLE);
            if (columnsTitleView != null) columnsTitleView.setVisibility(View.VISIBLE);
            if (titleLeftView != null) titleLeftView.post(this::shrinkTitleLeft);
        }
    }

    /**
     * Drops every model that belongs to the given unit; removing through the iterator avoids
     * ConcurrentModificationException during the loop.
     */
    public void removeItemsByUnit(long unitId) {
        Iterator<MultiplePriceItemModel> itemIterator = itemModels.iterator();
        while (itemIterator.hasNext()) {
            MultiplePriceItemModel item = itemIterator.next();
            if (item.getUnitId() == unitId) {
                itemIterator.remove();
            }
        }
    }

    /**
     * Returns true, shows the hint toast and places the cursor when the first unit's name is blank
     * after trimming; returns false when the name has text or no name field has been rendered yet.
     */
    public boolean checkUnitNameEmpty(int hintId) {
        if (unitNameEdit != null && TextUtils.isEmpty(unitNameEdit.getText().toString().trim())) {
            ToastUtil.showShortToast(hintId);
            TextInputHelper.moveCursorToEnd(unitNameEdit);
            return true;
        }
        return false;
    }

    /**
     * Links a model to its EditText through setTag and findViewWithTag; for example, price type 3
     * and unit 1024 give "3-1024".
     */
    private Object itemTag(MultiplePriceItemModel itemModel) {
        return itemModel.getPriceTypeId() + "-" + itemModel.getUnitId();
    }

    /**
     * Serves the cells row by row: each row is a unit and each column a price type.
     */
    class PriceGridAdapter extends BaseAdapter {

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getCount() {
            // Zero until both updateColumns and renderUnitRows have run.
            return unitCount * columnCount;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // For example, with 3 columns, position 7 maps to unit index 2 and price-type index 1.
            int unitIndex = position / MultiplePriceView.this.columnCount;
            int priceTypeIndex = position % MultiplePriceView.this.columnCount;
            return renderItem(unitIndex, priceTypeIndex, position, convertView, parent);
        }

        private View renderItem(int unitIndex, int priceTypeIndex, int position, View convertView, ViewGroup parent) {
            View itemView = View.inflate(getContext(), R.layout.multiple_price_item_gridview, null);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            itemView.setLayoutParams(params);

            ProductSetting.PriceType priceType = priceTypes.get(priceTypeIndex);
            long priceTypeId = priceType.priceTypeId;
            long unitId = units.get(unitIndex).getUnitId();

            EditText priceEditText = itemView.findViewById(R.id.item_text);
            // The purchase-price column added by setupPrices is read-only.
            priceEditText.setEnabled(priceTypeId != 999);
            TextInputHelper.setDecimalInputFilter(priceEditText, 8, pricePrecision);

            // Reuses this cell's existing model so prices survive re-rendering; otherwise it
            // creates one and registers it.
            MultiplePriceItemModel itemModel = findItemModel(priceTypeId, unitId);
            if (itemModel == null) {
                itemModel = new MultiplePriceItemModel(priceTypeId, unitId, priceType.priceTypeCode);
                itemModels.add(itemModel);
            }
            // The indexes are refreshed on every render because row and column positions change as
            // units are added or removed, and applyLinkedPrices relies on them.
            itemModel.setUnitIndex(unitIndex);
            itemModel.setPriceTypeIndex(priceTypeIndex);
            itemModel.setPriceTypeName(priceType.priceTypeName);

            // The text is set before the watcher is attached, so filling the cell does not start
            // price linking.
            priceEditText.setText(itemModel.getPrice());
            priceEditText.setTag(itemTag(itemModel));
            priceEditText.setSelectAllOnFocus(true);

            // When this device flag is on, the soft keyboard is suppressed for price fields.
            if (DeviceUtils.DeviceFeatureFlags.isEnabled()) {
                TextInputHelper.disableSoftInput(priceEditText);
            }

            // Each cell is inflated anew, so its EditText gets exactly one PriceTextWatcher and a
            // keystroke is applied only once.
            priceEditText.addTextChangedListener(new PriceTextWatcher(itemModel));

            return itemView;
        }

        /**
         * Linear search that returns the first model with both ids, or null.
         */
        private MultiplePriceItemModel findItemModel(long priceTypeId, long unitId) {
            if (itemModels != null) {
                for (MultiplePriceItemModel itemModel : itemModels) {
                    if (itemModel.getPriceTypeId() == priceTypeId && itemModel.getUnitId() == unitId) {
                        return itemModel;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Bound to one cell's model; each listens to the EditText of that cell.
     */
    class PriceTextWatcher implements TextWatcher {
        private final MultiplePriceItemModel itemModel;

        public PriceTextWatcher(MultiplePriceItemModel itemModel) {
            this.itemModel = itemModel;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A cleared field counts as "0", which matches updateItemText showing "0" as empty.
            String value = s.toString();
            if (value.isEmpty()) value = "0";

            // Only real changes propagate; a rewrite by updateItemText or by the linking loop sets
            // the model first and stops here.
            if (!value.equals(itemModel.getPrice())) {
                applyLinkedPrices(itemModel, value);
            }
        }

        /**
         * Stores the new value, then derives other cells. For a non-base type, only larger units
         * of the same type change; for the base type, every price type is recalculated through the
         * ratio settings.
         */
        private void applyLinkedPrices(MultiplePriceItemModel itemModel, String value) {
            itemModel.setPrice(value);
            if (itemModels == null) return;

            if (itemModel.getPriceTypeCode() != priceRatioSetting.basePriceCode) {
                // Holds the last derived price, so each unit is computed from the previous unit's
                // result in the order that itemModels lists them.
                String lastValue = "";
                for (MultiplePriceItemModel linkedItem : itemModels) {
                    if (itemModel.getPriceTypeId() != linkedItem.getPriceTypeId()) continue;

                    // Units at or below the edited one are left unchanged.
                    if (linkedItem.getUnitIndex() > itemModel.getUnitIndex()) {
                        Unit linkedUnit = units.get(linkedItem.getUnitIndex());
                        String linkedValue;
                        // Unit 1 multiplies the typed value by its own unitRatio; for example, 5
                        // with unitRatio 6 gives 30.
                        if (linkedItem.getUnitIndex() == 1) {
                            double linkedUnitRatio = linkedUnit.unitRatio;
                            double price = DoubleUtil.multiply2(NumberParser.parseDouble(value), linkedUnitRatio);
                            lastValue = NumberFormatUtils.formatNumber(price, pricePrecision);
                            linkedValue = lastValue;
                        } else if (linkedItem.getUnitIndex() == 2) {
                            Product.Unit lastUnit = units.get(1);
                            double lastUnitRatio = linkedUnit.unitRatio;
                            double lastUnitRatio2 = lastUnit.unitRatio;
                            double linkedRatio = DoubleUtil.divide2(lastUnitRatio, lastUnitRatio2);
                            if (TextUtils.isEmpty(lastValue)) {
                                lastValue = value;
                            }
                            double price = DoubleUtil.multiply2(NumberParser.parseDouble(lastValue), linkedRatio);
                            lastValue = NumberFormatUtils.formatNumber(price, pricePrecision);
                            linkedValue = lastValue;
                        } else if (linkedItem.getUnitIndex() == 3) {
                            Product.Unit lastUnit = units.get(2);
                            double lastUnitRatio = linkedUnit.unitRatio;
                            double lastUnitRatio2 = lastUnit.unitRatio;
                            double linkedRatio = DoubleUtil.divide2(lastUnitRatio, lastUnitRatio2);
                            if (TextUtils.isEmpty(lastValue)) {
                                lastValue = value;
                            }
                            double price = DoubleUtil.multiply2(NumberParser.parseDouble(lastValue), linkedRatio);
                            lastValue = NumberFormatUtils.formatNumber(price, pricePrecision);
                            linkedValue = lastValue;
                        } else if (linkedItem.getUnitIndex() == 4) {
                            Product.Unit lastUnit = units.get(3);
                            double lastUnitRatio = linkedUnit.unitRatio;
                            double lastUnitRatio2 = lastUnit.unitRatio;
                            double linkedRatio = DoubleUtil.divide2(lastUnitRatio, lastUnitRatio2);
                            double price = DoubleUtil.multiply2(NumberParser.parseDouble(TextUtils.isEmpty(lastValue) ? value : lastValue), linkedRatio);
                            linkedValue = NumberFormatUtils.formatNumber(price, pricePrecision);
                        } else {
                            linkedValue = "";
                        }
                        // The model is updated before setText, so the target cell's watcher sees
                        // no change and does not recurse.
                        linkedItem.setPrice(linkedValue);

                        EditText editText = gridView.findViewWithTag(itemTag(linkedItem));
                        if (editText != null) {
                            // A derived "0" is displayed as an empty field.
                            String text = linkedValue.equals("0") ? "" : linkedValue;
                            editText.setText(text);
                        }
                    }
                }
            } else {
                // Base-type edit: every model is checked against the edited one, for all price
                // types.
                for (MultiplePriceItemModel linkedItem : itemModels) {
                    Unit linkedUnit = units.get(linkedItem.getUnitIndex());
                    Unit currentUnit = units.get(itemModel.getUnitIndex());
                    // Models in a larger unit are always recalculated with the unit ratio
                    // included; models in the same unit are recalculated without it only when
                    // their isEdited flag differs from the edited model's; all others are left
                    // unchanged.
                    if (linkedItem.getUnitIndex() != itemModel.getUnitIndex() || itemModel.isEdited() == linkedItem.isEdited()) {
                        if (linkedItem.getUnitIndex() > itemModel.getUnitIndex()) {
                            String linkedValue;
                            // For example, a base price of 10, unitRatio 1 on the edited unit and
                            // 12 on the linked one, and price2Ratio 0.9 give a code-2 model 10 ×
                            // 12 × 0.9 = 108, formatted to numPrecision.
                            double unitRatio = DoubleUtil.divide2(linkedUnit.unitRatio, currentUnit.unitRatio);
                            // Each code from 1 to 6 uses its own ratio; a zero ratio or any other
                            // code gives "0", which shows as an empty cell.
                            switch (linkedItem.getPriceTypeCode()) {
                                case 1:
                                    if (priceRatioSetting.price1Ratio != 0) {
                                        linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice()) * unitRatio
                                                * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                                    } else {
                                        linkedValue = "0";
                                    }
                                    break;
                                case 2:
                                    if (priceRatioSetting.price2Ratio != 0) {
                                        linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice()) * unitRatio
                                                * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                                    } else {
                                        linkedValue = "0";
                                    }
                                    break;
                                case 3:
                                    if (priceRatioSetting.price3Ratio != 0) {
                                        linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice()) * unitRatio
                                                * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                                    } else {
                                        linkedValue = "0";
                                    }
                                    break;
                                case 4:
                                    if (priceRatioSetting.price4Ratio != 0) {
                                        linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice()) * unitRatio
                                                * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                                    } else {
                                        linkedValue = "0";
                                    }
                                    break;
                                case 5:
                                    if (priceRatioSetting.price5Ratio != 0) {
                                        linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice()) * unitRatio
                                                * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                                    } else {
                                        linkedValue = "0";
                                    }
                                    break;
                                case 6:
                                    if (priceRatioSetting.price6Ratio != 0) {
                                        linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice()) * unitRatio
                                                * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                                    } else {
                                        linkedValue = "0";
                                    }
                                    break;
                                default:
                                    linkedValue = "0";
                                    break;
                            }
                            updateItemText(linkedItem, linkedValue, itemModel.getUnitIndex());
                        }
                    } else {
                        // Same unit with a different isEdited flag: the price is scaled only by
                        // the type's ratio, with no unit ratio.
                        String linkedValue;
                        switch (linkedItem.getPriceTypeCode()) {
                            case 1:
                                if (priceRatioSetting.price1Ratio != 0) {
                                    linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice())
                                            * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                                } else {
                                    linkedValue = "0";
                                }
                                break;
                            case 2:
                                if (priceRatioSetting.price2Ratio != 0) {
                                    linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice())
                                            * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                                } else {
                                    linkedValue = "0";
                                }
                                break;
                            case 3:
                                if (priceRatioSetting.price3Ratio != 0) {
                                    linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice())
                                            * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                                } else {
                                    linkedValue = "0";
                                }
                                break;
                            case 4:
                                if (priceRatioSetting.price4Ratio != 0) {
                                    linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice())
                                            * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                                } else {
                                    linkedValue = "0";
                                }
                                break;
                            case 5:
                                if (priceRatioSetting.price5Ratio != 0) {
                                    linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice())
                                            * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                                } else {
                                    linkedValue = "0";
                                }
                                break;
                            case 6:
                                if (priceRatioSetting.price6Ratio != 0) {
                                    linkedValue = NumberFormatUtils.formatNumber(NumberParser.parseDouble(itemModel.getPrice())
                                            * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                                } else {
                                    linkedValue = "0";
                                }
                                break;
                            default:
                                linkedValue = "0";
                                break;
                        }
                        updateItemText(linkedItem, linkedValue, itemModel.getUnitIndex());
                    }
                }

                // Base-price edits in the first unit row are also reported to the listener as the
                // new purchase price.
                if (listener != null && itemModel.getUnitIndex() == 0) {
                    listener.onPurchasePriceChanged(NumberParser.parseDouble(itemModel.getPrice()));
                }
            }
        }
    }

    /**
     * Enforces a 6-character limit on the trimmed first unit name. Truncating calls setText, which
     * re-enters this method with the shortened text and takes the else branch, so the listener
     * still receives the 6-character name; for example, "  abcdefgh" becomes "abcdef".
     */
    SimpleTextWatcher unitNameWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (charSequence != null) {
                String v = charSequence.toString().trim();
                if (v.length() > 6) {
                    unitNameEdit.setText(v.substring(0, 6));
                    TextInputHelper.moveCursorToEnd(unitNameEdit);
                    ToastUtil.showFormattedToast(R.string.word_single_number_hint, 6);
                } else {
                    // Writes the trimmed name into the first unit before notifying, so the
                    // listener sees the unit already updated.
                    if (listener != null && !units.isEmpty()) {
                        Unit unit = units.get(0);
                        unit.unitName = v;
                        listener.onUnitNameChanged(unit, v);
                    }
                }
            }
        }

    };

    /**
     * Returns the live list, so changes by the caller affect the grid.
     */
    public List<MultiplePriceItemModel> getMultiplePriceItemModels() {
        return itemModels;
    }

    /**
     * Replaces the list reference; later renders and price linking work on the new list.
     */
    public void setMultiplePriceItemModels(List<MultiplePriceItemModel> itemModels) {
        this.itemModels = itemModels;
    }

    public void setOnMultiplePriceViewListener(MultiplePriceListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the current list in place, so any reference earlier returned by
     * getMultiplePriceItemModels is empty too.
     */
    public void clearItemModels() {
        itemModels.clear();
    }
}
