/*
 * Declares what a spec-selection view can ask of its host: replace the SKU, price or unit, clear
 * or refresh the selection, mark a unit as selected, and push settings such as batch delivery
 * type, gift flag, order settings, batch visibility, a third spec element and a warehouse. Nothing
 * here sets an order of calls; implementations define what each one does.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Warehouse;

import java.util.List;

import menu.OrderSettingBean;

public interface SpecOperationCallback {

    void updateSku(ProductSkuModel sku, List<Element> element, boolean addDefaultUnitNum);

    void updatePrice(Product.Unit.Price price, boolean isByInput, boolean needAdjustBaseShow);

    void clearSelection();

    void updateUnit(Product.Unit unit, boolean force);

    void refresh();

    void setUnitSelected(Product.Unit unit, boolean selected);

    void setBatchDeliveryType(int batchDeliveryType);

    void setGift(boolean gift);

    void setOrderSettingBean(OrderSettingBean orderSettingBean);

    void setShowBatch(boolean showBatch);

    void setSpec3Element(SpecElement spec3Element);

    void setWarehouse(Warehouse warehouse);
}
