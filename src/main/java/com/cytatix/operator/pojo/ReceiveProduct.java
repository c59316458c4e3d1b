/*
 * Holds the received quantities for one repaired product, split into qualified and unqualified
 * amounts in base and auxiliary units. It also holds a list of ReceiveSku entries that carry the
 * same split for each SKU. The product-level figures are stored on their own, and nothing here
 * computes them from skuList. ReceiveSku also builds a display name from its three spec element
 * names.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ReceiveProduct {
    private long productId;
    private double qualifiedAuxQty;
    private double qualifiedQty;
    private long repairProductId;
    /**
     * Starts as an empty list, but setSkuList stores whatever it is given, null included, so
     * readers cannot assume a non-null list after a set.
     */
    private List<ReceiveProduct.ReceiveSku> skuList = (List) (new ArrayList());
    private double unqualifiedAuxQty;
    private double unqualifiedQty;

    public final long getProductId() {
        return this.productId;
    }

    public final double getQualifiedAuxQty() {
        return this.qualifiedAuxQty;
    }

    public final double getQualifiedQty() {
        return this.qualifiedQty;
    }

    public final long getRepairProductId() {
        return this.repairProductId;
    }

    /**
     * Returns the held list itself, so changes made through it change this object.
     */
    public final List<ReceiveProduct.ReceiveSku> getSkuList() {
        return this.skuList;
    }

    public final double getUnqualifiedAuxQty() {
        return this.unqualifiedAuxQty;
    }

    public final double getUnqualifiedQty() {
        return this.unqualifiedQty;
    }

    public final void setProductId(long productId) {
        this.productId = productId;
    }

    public final void setQualifiedAuxQty(double qualifiedAuxQty) {
        this.qualifiedAuxQty = qualifiedAuxQty;
    }

    public final void setQualifiedQty(double qualifiedQty) {
        this.qualifiedQty = qualifiedQty;
    }

    public final void setRepairProductId(long repairProductId) {
        this.repairProductId = repairProductId;
    }

    public final void setSkuList(List<ReceiveProduct.ReceiveSku> skuList) {
        this.skuList = skuList;
    }

    public final void setUnqualifiedAuxQty(double unqualifiedAuxQty) {
        this.unqualifiedAuxQty = unqualifiedAuxQty;
    }

    public final void setUnqualifiedQty(double unqualifiedQty) {
        this.unqualifiedQty = unqualifiedQty;
    }

    /**
     * One SKU row: the ids and names of up to three spec elements plus qualified and unqualified
     * quantities, with the element names feeding getSpecName.
     */
    public static final class ReceiveSku {
        private long elementId1;
        private long elementId2;
        private long elementId3;
        private String elementName1;
        private String elementName2;
        private String elementName3;
        private double qualifiedAuxQty;
        private double qualifiedQty;
        private long repairSkuId;
        private long skuId;
        private double unqualifiedAuxQty;
        private double unqualifiedQty;

        // Trimmed, non-empty element names joined with " / "
        public final String getSpecName() {
            // Always three slots in the order 1, 2, 3, so the joined text keeps that order; null
            // names are allowed in the list.
            Iterable names = CollectionsKt.listOf(new String[]{this.elementName1, this.elementName2, this.elementName3});
            // Sized from the three names; the 10 is only the fallback used when the size of an
            // iterable is unknown.
            Collection trimmedNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(names, 10));
            Iterator trimIterator = names.iterator();

            while (trimIterator.hasNext()) {
                String it = (String) trimIterator.next();
                // A null name becomes an empty string so the filter below drops it like a blank
                // one; for example "  Red " becomes "Red" and "   " becomes "".
                String trimmed = it == null ? "" : StringsKt.trim(it).toString();
                trimmedNames.add(trimmed);
            }

            List trimmedList = (List) trimmedNames;
            Collection nonEmptyNames = new ArrayList();
            Iterator filterIterator = trimmedList.iterator();

            while (filterIterator.hasNext()) {
                Object element = filterIterator.next();
                String it = (String) element;
                boolean notEmpty;
                // Keeps only names that still have at least one character after trimming.
                if (it.length() > 0) {
                    notEmpty = true;
                } else {
                    notEmpty = false;
                }

                if (notEmpty) {
                    nonEmptyNames.add(element);
                }
            }

            // Joins with " / " and no prefix or suffix, and the limit of -1 means no truncation,
            // so "..." never appears. For example "Red", null and " XL " give "Red / XL", and
            // three blank names give an empty string.
            return CollectionsKt.joinToString((List) nonEmptyNames, " / ", "", "", -1, "...", (Function1) null);
        }

        public final long getElementId1() {
            return this.elementId1;
        }

        public final long getElementId2() {
            return this.elementId2;
        }

        public final long getElementId3() {
            return this.elementId3;
        }

        public final String getElementName1() {
            return this.elementName1;
        }

        public final String getElementName2() {
            return this.elementName2;
        }

        public final String getElementName3() {
            return this.elementName3;
        }

        public final double getQualifiedAuxQty() {
            return this.qualifiedAuxQty;
        }

        public final double getQualifiedQty() {
            return this.qualifiedQty;
        }

        public final long getRepairSkuId() {
            return this.repairSkuId;
        }

        public final long getSkuId() {
            return this.skuId;
        }

        public final double getUnqualifiedAuxQty() {
            return this.unqualifiedAuxQty;
        }

        public final double getUnqualifiedQty() {
            return this.unqualifiedQty;
        }

        public final void setElementId1(long elementId1) {
            this.elementId1 = elementId1;
        }

        public final void setElementId2(long elementId2) {
            this.elementId2 = elementId2;
        }

        public final void setElementId3(long elementId3) {
            this.elementId3 = elementId3;
        }

        public final void setElementName1(String elementName1) {
            this.elementName1 = elementName1;
        }

        public final void setElementName2(String elementName2) {
            this.elementName2 = elementName2;
        }

        public final void setElementName3(String elementName3) {
            this.elementName3 = elementName3;
        }

        public final void setQualifiedAuxQty(double qualifiedAuxQty) {
            this.qualifiedAuxQty = qualifiedAuxQty;
        }

        public final void setQualifiedQty(double qualifiedQty) {
            this.qualifiedQty = qualifiedQty;
        }

        public final void setRepairSkuId(long repairSkuId) {
            this.repairSkuId = repairSkuId;
        }

        public final void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public final void setUnqualifiedAuxQty(double unqualifiedAuxQty) {
            this.unqualifiedAuxQty = unqualifiedAuxQty;
        }

        public final void setUnqualifiedQty(double unqualifiedQty) {
            this.unqualifiedQty = unqualifiedQty;
        }
    }
}
