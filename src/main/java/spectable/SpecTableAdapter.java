package spectable;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;

import java.util.List;

import selection.ElementHolder;

/**
 * The price table of a product: one row per price type, one column per unit, and in each cell the
 * price of that type for that unit. The prices come as one flat list (each stamped with its
 * unitIndex); a cell finds its price by the pair (unitIndex, priceTypeId) that
 * {@link Product.Unit.Price#setUpItemObject()} gives. A pair with no price gets an empty price,
 * added to the list, so the cell shows 0.
 */
public class SpecTableAdapter extends BaseSpecTableAdapter<Long, Product.Unit.Price> {

    public SpecTableAdapter(boolean readOnly) {
        setReadOnly(readOnly);
        setDecimalInput(true);
    }

    @Override
    protected Product.Unit.Price createSku(ElementHolder<Long> rowSlot, ElementHolder<Long> columnSlot) {
        Long priceTypeId = rowSlot.getObject();
        Long unitIndex = columnSlot.getObject();
        List<Product.Unit.Price> items = getItems();
        if (priceTypeId != null && unitIndex != null) {
            for (Product.Unit.Price price : items) {
                List<Long> key = price.setUpItemObject();
                if (unitIndex.equals(key.get(0)) && priceTypeId.equals(key.get(1))) {
                    return price;
                }
            }
        }
        Product.Unit.Price price = new Product.Unit.Price();
        price.unitIndex = unitIndex == null ? 0 : unitIndex.intValue();
        price.priceTypeId = priceTypeId == null ? 0L : priceTypeId;
        price.name = rowSlot.getTitle();
        items.add(price);
        return price;
    }

    /**
     * An edited cell writes its value back into the price it shows.
     */
    @Override
    protected double adjustInputValue(SuperEditText editText, Product.Unit.Price sku, double newValue) {
        sku.price = newValue;
        return newValue;
    }

    @Override
    protected void onItemBound(int row, int rank, SuperEditText view, Product.Unit.Price sku) {
        // The base binding already shows the price; a price cell needs nothing more.
    }

    @Override
    protected int getLayoutId() {
        return R.layout.price_table_item;
    }
}
