/*
 * Turns an InventoryProduct into a flat list of typed rows for a multi-type adapter. The list can
 * hold a product row, up to two selector rows for the first SKU dimensions, SKU rows for the
 * elements of the last dimension that have batches, each followed by its batch rows, and a footer
 * row. buildRows creates the whole list, and refreshSkuRows later replaces everything below the
 * selector rows. Both work on the caller's elements list, which holds the chosen element per
 * dimension and is filled in place. buildRows reverses the product's productSkuList in place, and
 * refreshSkuRows reads the dimensions in that reversed order.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One row of the list; itemType picks the layout, and the other fields are filled per type:
 * product on every row built here, element and skuModel on selector rows, sku and element on SKU
 * rows, and batch, element and index on batch rows.
 */
public class StockCountItem implements MultiItemEntity {
    /**
     * Defaults to 0, which equals TYPE_PRODUCT.
     */
    private int itemType = 0;
    private InventoryProductSku sku;
    private Element element;
    /**
     * For batch rows this is 0 when the SKU has a single batch and 1 when it has several; see
     * addBatchRows.
     */
    private int index;
    private InventoryProductBatch batch;
    /**
     * Set on selector rows, and among SKU rows only on the first one added for a dimension.
     */
    private ProductSkuModel skuModel;
    private InventoryProduct product;

    /**
     * Returns the selection for dimension index and treats elementId 0 as no selection. In that
     * case it takes the dimension's first element and writes it back into elements, so later
     * lookups with elements see it. Needs an entry at index in both lists and, in that case, a
     * non-empty model.elements, or get throws.
     */
    private static Element resolveElement(List<ProductSkuModel> objects, List<Element> elements, int index) {
        ProductSkuModel model = objects.get(index);
        Element element = elements.get(index);
        if (element.elementId == 0) {
            element = model.elements.get(0);
            elements.set(index, element);
        }
        return element;
    }

    /**
     * Stores element as the selection for dimension indexElement and on the first row of type
     * typeSku; if the list has no such row, neither the list nor any row changes.
     */
    private static void applyElementToType(List<StockCountItem> objects, List<Element> elements, int typeSku, int indexElement, Element element) {
        for (StockCountItem obj : objects) {
            if (obj.getItemType() == typeSku) {
                elements.set(indexElement, element);
                obj.setElement(element);
                break;
            }
        }
    }

    /**
     * Rebuilds the rows below the selector rows after element was picked. SKU rows are added back
     * only for two or three dimensions; for any other count, only the footer is re-added.
     */
    public static void refreshSkuRows(List<StockCountItem> objects, InventoryProduct p, List<Element> elements, Element element) {
        // Remove SKU, batch and footer rows
        for (int i = objects.size() - 1; i >= 0; i--) {
            StockCountItem obj = objects.get(i);
            if (obj.getItemType() == TYPE_HEADER
                    || obj.getItemType() == TYPE_SKU_3
                    || obj.getItemType() == TYPE_BATCH
                    || obj.getItemType() == TYPE_BATCH_MULTI_UNIT) {
                // Removing by object while walking from the end leaves the indexes still to be
                // visited unchanged.
                objects.remove(obj);
            }
        }
        // Append SKU rows
        List<ProductSkuModel> skuModels = p.productSkuList;
        if (skuModels == null || skuModels.size() <= 0) {
            // No SKU configuration
        } else {
            // With two dimensions, element is taken as the first dimension's choice without a
            // membership check, and SKU rows are then rebuilt for the second dimension.
            if (skuModels.size() == 2) {
                ProductSkuModel model0 = skuModels.get(0);
                ProductSkuModel model1 = skuModels.get(1);
                List<Element> elements0 = model0.elements;
                if (elements0 == null || elements0.size() <= 0) {
                    // No SKU
                } else {
                    applyElementToType(objects, elements, TYPE_SKU_1, 0, element);
                    List<Element> elements1 = model1.elements;
                    if (elements1 == null || elements1.size() <= 0) {
                        // One SKU
                    } else {
                        // Two SKUs
                        addSkuRows(objects, p, model1, elements);
                    }
                }
            } else if (skuModels.size() == 3) {
                // Three SKU dimensions
                ProductSkuModel model0 = skuModels.get(0);
                ProductSkuModel model1 = skuModels.get(1);
                ProductSkuModel model2 = skuModels.get(2);
                List<Element> elements0 = model0.elements;
                if (elements0 == null || elements0.size() <= 0) {
                    // No SKU
                } else {
                    // If element belongs to the first dimension, it becomes the first selection
                    // and the second selection is reset to that dimension's element 0. Otherwise
                    // it is applied to the second dimension only if found there, and an element
                    // found in neither changes no selection.
                    if (model0.elements.indexOf(element)>-1){
                        applyElementToType(objects, elements, TYPE_SKU_1, 0, element);
                        List<Element> elements1 = model1.elements;
                        if (elements1 == null || elements1.size() <= 0) {
                            // One SKU
                        } else {
                            applyElementToType(objects, elements, TYPE_SKU_2, 1, model1.elements.get(0));
                        }
                    }else {
                        List<Element> elements1 = model1.elements;
                        if (elements1 == null || elements1.size() <= 0) {
                            // One SKU
                        } else {
                            if (model1.elements.indexOf(element)>-1){
                                applyElementToType(objects, elements, TYPE_SKU_2, 1, element);
                            }
                        }
                    }
                    // The third dimension's SKU rows are rebuilt in every case, using the
                    // selections updated above.
                    List<Element> elements2 = model2.elements;
                    if (elements2 == null || elements2.size() <= 0) {
                        // Two SKUs
                    } else {
                        addSkuRows(objects, p, model2, elements);
                    }
                }
            }
        }
        // The footer closes the list even when no SKU rows were added.
        StockCountItem footer = new StockCountItem();
        footer.setItemType(TYPE_HEADER);
        footer.setProduct(p);
        objects.add(footer);
    }

    /**
     * Returns the index of the first batch row, of either batch type, that fits the selection, or
     * -1 when there is none. With no chosen element, the first batch row fits. Otherwise a row
     * fits when its element has the chosen elementId, and rows with a null element are skipped.
     */
    public static int findMatchingRowIndex(List<StockCountItem> objects, List<Element> selectedElements) {
        Element elementChose = null;
        if (selectedElements != null && selectedElements.size() > 0) {
            // The chosen element is the last entry with a non-zero specId; for example, [A with
            // specId 4, B with specId 0] gives A.
            for (int i = selectedElements.size() - 1; i >= 0; i--) {
                Element e = selectedElements.get(i);
                if (e.specId != 0) {
                    elementChose = e;
                    break;
                }
            }
        }

        int index = -1;
        for (int i = 0; i < objects.size(); i++) {
            StockCountItem obj = objects.get(i);
            if (obj.getItemType() == TYPE_BATCH || obj.getItemType() == TYPE_BATCH_MULTI_UNIT) {
                if (elementChose == null) {
                    index = i;
                    break;
                }
                if (obj.getElement() != null && elementChose.elementId == obj.getElement().elementId) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Clears newObjects and fills it from p, resolving unset selections in elements along the way.
     * With no dimensions, the first inventory SKU's batches become rows with a null element. One
     * dimension gives SKU rows directly, two give a selector row plus SKU rows for the second, and
     * three give two selector rows plus SKU rows for the third. With more than three, it stops
     * after the first selector row.
     */
    public static void buildRows(List<StockCountItem> newObjects, InventoryProduct p, List<Element> elements) {
        newObjects.clear();
        StockCountItem header = new StockCountItem();
        header.setItemType(TYPE_PRODUCT);
        header.setProduct(p);
        newObjects.add(header);
        List<ProductSkuModel> skuModels = p.productSkuList;
        if (skuModels == null || skuModels.isEmpty()) {
            List<InventoryProductSku> inventoryProductSkus = p.inventoryProductSkuList;
            if (inventoryProductSkus != null && !inventoryProductSkus.isEmpty()) {
                List<InventoryProductBatch> inventoryProductBatches = inventoryProductSkus.get(0).inventoryProductBatchDataList;
                addBatchRows(newObjects, p, null, inventoryProductBatches);
                // Bit 0 of batchStatus turns multi-batch on: 3 & 1 = 1 enables it, while 2 & 1 = 0
                // does not.
                boolean multiBatchEnable = (p.batchStatus & 1) != 0;
                if (multiBatchEnable) {
                    // Unfolding runs after the rows were added, but rows reference the same batch
                    // objects, so the change reaches them.
                    inventoryProductSkus.forEach(it -> {
                        expandSmallBatches(it);
                    });
                }
            }
        } else if (1 == skuModels.size()) {
            // Reversing a single-entry list leaves it unchanged.
            Collections.reverse(skuModels);
            ProductSkuModel model0 = skuModels.get(0);
            List<Element> elements0 = model0.elements;
            if (elements0 == null || elements0.isEmpty()) {
                // No SKU
            } else {
                resolveElement(skuModels, elements, 0);
                addSkuRows(newObjects, p, model0, elements);
            }
        } else {
            // Reverses p.productSkuList in place, so calling buildRows again on the same product
            // restores the stored order.
            Collections.reverse(skuModels);
            ProductSkuModel model0 = skuModels.get(0);
            ProductSkuModel model1 = skuModels.get(1);
            List<Element> elements0 = model0.elements;
            if (elements0 == null || elements0.isEmpty()) {
                // No SKU
            } else {
                final Element element0 = resolveElement(skuModels, elements, 0);
                StockCountItem sku1 = new StockCountItem();
                sku1.setItemType(TYPE_SKU_1);
                sku1.setProduct(p);
                sku1.setElement(element0);
                sku1.setSkuModel(model0);
                newObjects.add(sku1);
                List<Element> elements1 = model1.elements;
                if (elements1 == null || elements1.isEmpty()) {
                    // Only one SKU
                } else {
                    Element element1 = resolveElement(skuModels, elements, 1);
                    // The second selection is resolved even for two dimensions, so elements is
                    // complete before addSkuRows passes it to the SKU lookup.
                    if (skuModels.size() == 2) {
                        addSkuRows(newObjects, p, model1, elements);
                    } else if (skuModels.size() == 3) {
                        // Three SKU rows
                        StockCountItem sku2 = new StockCountItem();
                        sku2.setItemType(TYPE_SKU_2);
                        sku2.setProduct(p);
                        sku2.setElement(element1);
                        sku2.setSkuModel(model1);
                        newObjects.add(sku2);
                        resolveElement(skuModels, elements, 2);
                        ProductSkuModel model2 = skuModels.get(2);
                        List<Element> elements2 = model2.elements;
                        if (elements2 == null || elements2.isEmpty()) {
                            // Only two SKUs
                        } else {
                            addSkuRows(newObjects, p, model2, elements);
                        }
                    }
                }
            }
        }
        StockCountItem footer = new StockCountItem();
        footer.setItemType(TYPE_HEADER);
        footer.setProduct(p);
        newObjects.add(footer);
        boolean multiBatchEnable = (p.batchStatus & 1) != 0;
        // Without multi-batch, batch lists keep the order addBatchRows gave them.
        if (!multiBatchEnable) {
            return;
        }
        Comparator<InventoryProductBatch> comparator = StockCountItem.getBatchComparator();
        // Only SKU rows carry sku here, so this sorts each SKU's batch list in place by realStock,
        // largest first; the order of rows in newObjects does not change.
        for (StockCountItem obj : newObjects) {
            if (obj.sku != null && obj.sku.inventoryProductBatchDataList != null
                && obj.sku.inventoryProductBatchDataList.size() > 1) {
                Collections.sort(obj.sku.inventoryProductBatchDataList, comparator);
            }
        }
    }

    /**
     * Unfolds every batch of an SKU that has one to three batches; null lists and lists of four or
     * more keep their fold state.
     */
    private static void expandSmallBatches(InventoryProductSku sku) {
        if (sku.inventoryProductBatchDataList != null && sku.inventoryProductBatchDataList.size() < 4) {
            sku.inventoryProductBatchDataList.forEach(batch -> {
                expandBatch(batch);
            });
        }
    }

    /**
     * Adds one batch row. It is TYPE_BATCH when unit2Name to unit5Name are all null or empty, and
     * TYPE_BATCH_MULTI_UNIT when any of them is set; depth is stored in index.
     */
    private static void addBatchRow(List<StockCountItem> newObjects, InventoryProduct p, Element element,
        InventoryProductBatch b, int depth) {
        StockCountItem row = new StockCountItem();
        if (TextUtils.isEmpty(p.unit5Name) && TextUtils.isEmpty(p.unit2Name) && TextUtils.isEmpty(p.unit3Name)
            && TextUtils.isEmpty(p.unit4Name)) {
            row.setItemType(TYPE_BATCH);
        } else {
            row.setItemType(TYPE_BATCH_MULTI_UNIT);
        }
        row.setElement(element);
        row.setProduct(p);
        row.setBatch(b);
        row.setIndex(depth);
        newObjects.add(row);
    }

    /**
     * Adds rows for batches under element, and null or empty lists add nothing. A list of two or
     * more is first sorted in place and gets depth 1, while a single batch gets depth 0. Example:
     * realStock 3, 10 and 7 gives rows in the order 10, 7, 3.
     */
    public static void addBatchRows(List<StockCountItem> objects, InventoryProduct p, Element element,
                                    List<InventoryProductBatch> batches) {
        if (batches == null || batches.isEmpty()) {
        } else {
            if (batches.size() > 1) {
                Collections.sort(batches, getBatchComparator());
                for (InventoryProductBatch inventoryProductBatch : batches) {
                    addBatchRow(objects, p, element, inventoryProductBatch, 1);
                }
            } else {
                InventoryProductBatch inventoryProductBatch = batches.get(0);
                addBatchRow(objects, p, element, inventoryProductBatch, 0);
            }
        }
    }

    /**
     * For each element of model, adds an SKU row followed by its batch rows when the inventory SKU
     * looked up with the current selections exists and has batches. i counts added rows, not
     * elements, so skuModel goes on the first row actually added: if element 0 has no SKU, element
     * 1's row carries it.
     */
    public static void addSkuRows(List<StockCountItem> objects, InventoryProduct p, ProductSkuModel model,
                                  List<Element> elements) {
        List<Element> elements2 = model.elements;
        if (elements2 == null || elements2.isEmpty()) {
        } else {
            int i = 0;
            for (Element e2 : model.elements) {
                InventoryProductSku inventoryProductSku = p.getInventoryProductSku(elements, e2);
                if (inventoryProductSku == null){}
                else {
                    List<InventoryProductBatch> batches = inventoryProductSku.inventoryProductBatchDataList;
                    if (batches == null || batches.isEmpty()) {
                    } else {
                        StockCountItem sku3 = new StockCountItem();
                        sku3.setItemType(TYPE_SKU_3);
                        if (i == 0) {
                            sku3.setSkuModel(model);
                        }
                        sku3.setProduct(p);
                        sku3.setSku(inventoryProductSku);
                        sku3.setElement(e2);
                        objects.add(sku3);
                        addBatchRows(objects, p, e2, inventoryProductSku.inventoryProductBatchDataList);
                        i++;
                    }
                }

            }
        }
    }

    /**
     * Orders batches by realStock, largest first; both sorts in this class use it.
     */
    public static Comparator<InventoryProductBatch> getBatchComparator() {
        return (v0, v1) -> compareRealStock(v0, v1);
    }

    // Descending by real stock
    private static int compareRealStock(InventoryProductBatch o1, InventoryProductBatch o2) {
        // The arguments are swapped to get descending order; Double.compare also gives a total
        // order for NaN and -0.0.
        return Double.compare(o2.realStock, o1.realStock);
    }

    private static void expandBatch(InventoryProductBatch batch) {
        batch.setFold(false);
    }

    public void setSkuModel(ProductSkuModel skuModel) {
        this.skuModel = skuModel;
    }

    public InventoryProductBatch getBatch() {
        return batch;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getIndex() {
        return index;
    }

    public Element getElement() {
        return element;
    }

    public InventoryProductSku getSku() {
        return sku;
    }

    public InventoryProduct getProduct() {
        return product;
    }

    public ProductSkuModel getSkuModel() {
        return skuModel;
    }

    public void setBatch(InventoryProductBatch batch) {
        this.batch = batch;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setElement(Element element) {
        this.element = element;
    }

    public void setSku(InventoryProductSku sku) {
        this.sku = sku;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setProduct(InventoryProduct product) {
        this.product = product;
    }

    public static final int TYPE_PRODUCT = 0;// Top header row
    /**
     * Selector rows for the first and second dimensions; TYPE_SKU_3 marks the SKU rows of the last
     * dimension.
     */
    public static final int TYPE_SKU_1 = 1;
    public static final int TYPE_SKU_2 = 2;
    public static final int TYPE_SKU_3 = 3;
    public static final int TYPE_BATCH = 4;
    public static final int TYPE_BATCH_MULTI_UNIT = 5;
    public static final int TYPE_HEADER = 6;// Bottom footer row
}
