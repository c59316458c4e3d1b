package com.cytatix.operator.biz.stock.product;

import android.content.Context;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.ElementUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;

import java.util.ArrayList;
import java.util.List;

import selection.ElementHolder;

/**
 * Spec grid of BatchUpdateStockActivity: one editable cell per SKU of the product (first spec
 * down, second spec across, the selected third spec as the layer) holding the SKU's stock in the
 * warehouse, in base units; the last row and column are totals. The cells are the activity's own
 * ProductSkuModel list, so what is typed is what the activity saves (skuModel.getValue()).
 */
public class SpecStockAdapter extends BaseSpecTableAdapter<Element, ProductSkuModel> {
    private final Context context;
    private final List<Product.Unit> units;
    private SpecElement spec3Element;

    public SpecStockAdapter(Context context, List<Product.Unit> units) {
        this.context = context;
        this.units = units == null ? new ArrayList<>() : units;
        // Stock is typed in base units and may be fractional; no stock hint or overflow colour.
        setDecimalInput(true);
        setHighlightOverflow(false);
        setHintEnabled(false);
    }

    /**
     * The third spec's element is the layer that the grid shows and totals; 0 without a third
     * spec.
     */
    public void setSpec3Element(SpecElement spec3Element) {
        this.spec3Element = spec3Element;
        setSelectedId(spec3Element != null ? spec3Element.elementId : 0L);
        notifyDataSetChanged();
    }

    /**
     * The SKU whose elements are this cell's row, column (an element id 0 means no second spec)
     * and third spec; total cells (and a combination with no SKU) get a new empty cell.
     */
    @Override
    protected ProductSkuModel createSku(ElementHolder<Element> rowSlot, ElementHolder<Element> columnSlot) {
        List<ProductSkuModel> items = getItems();
        if (rowSlot.getObject() != null && columnSlot.getObject() != null) {
            List<Element> elements = new ArrayList<>();
            elements.add(rowSlot.getObject());
            if (columnSlot.getObject().elementId != 0) {
                elements.add(columnSlot.getObject());
            }
            if (spec3Element != null) {
                elements.add(spec3Element);
            }
            for (ProductSkuModel item : items) {
                if (!item.isTotal() && ElementUtils.haveSameElementIds(elements, item.elements)) {
                    item.setId(getSelectedId());
                    return item;
                }
            }
        }
        ProductSkuModel cell = new ProductSkuModel();
        cell.setId(getSelectedId());
        items.add(cell);
        return cell;
    }

    @Override
    protected void onItemBound(int row, int rank, SuperEditText view, ProductSkuModel sku) {
        // A combination that is no SKU of the product cannot hold stock.
        if (sku.elements == null || sku.elements.isEmpty()) {
            view.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The product's units (the base unit first), in which the activity shows the totals.
     */
    public List<Product.Unit> getUnits() {
        return units;
    }
}
