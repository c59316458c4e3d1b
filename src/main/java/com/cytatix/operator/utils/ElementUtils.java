/*
 * Compares lists of elements by their IDs using sets, and defines three comparators that order
 * order-detail SKUs by element IDs at fixed positions.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ElementUtils {

    /**
     * Sentinel IDs 0, -1 and -2 are put in the set for missing sup elements. Example: sups with
     * IDs 5 and 6, a null third, and elements [5, 6] give {5, 6, -2}, which is true; elements [5,
     * 6, 7] give four entries, which is false. With all sups null and no elements, the set is {0,
     * -1, -2}, which is true.
     */
    public static boolean hasThreeDistinctElements(List<Element> elements, Element sup1, Element sup2, Element sup3) {
        // An empty element list gives false as soon as any sup element is given.
        if (elements.isEmpty() && (sup1 != null || sup2 != null || sup3 != null)) {
            return false;
        }
        Set<Long> uniqueSet = new HashSet<>();
        uniqueSet.add(sup1 != null ? sup1.elementId : 0L);
        uniqueSet.add(sup2 != null ? sup2.elementId : -1L);
        uniqueSet.add(sup3 != null ? sup3.elementId : -2L);

        for (Element element : elements) {
            uniqueSet.add(element.elementId);
        }
        return uniqueSet.size() == 3;
    }

    /**
     * Pairs are read position by position, and the result is true when the union of both lists has
     * as many distinct IDs as one list has entries. Example: [1,2] and [2,1] give {1,2}, true;
     * [1,2] and [1,3] give three IDs, false; [1,1] and [1,1] give one ID, false.
     */
    public static boolean haveSameElementIds(List<Element> list1, List<Element> list2) {
        // Lists of different size fail early; this check also keeps list2.get(i) in range.
        if (list1.size() != list2.size()) {
            return false;
        }
        Set<Long> elements = new HashSet<>();
        for (int i = 0; i < list1.size(); i++) {
            Element element1 = list1.get(i);
            Element element2 = list2.get(i);
            elements.add(element1.elementId);
            elements.add(element2.elementId);
        }
        return elements.size() == list1.size();
    }

    /**
     * Compares index 0 when the first SKU has at least two elements, then index 1 only when it has
     * three. The second SKU is assumed to have at least as many elements.
     */
    private static final Comparator<OrderDetailSku> firstTwoElementsComparator = (product1, product2) -> {
        List<Element> elements1 = product1.elements;
        List<Element> elements2 = product2.elements;

        if (elements1.size() >= 2 && elements1.get(0).elementId > elements2.get(0).elementId) {
            return 1;
        }
        if (elements1.size() >= 2 && elements1.get(0).elementId < elements2.get(0).elementId) {
            return -1;
        }

        if (elements1.size() == 3 && elements1.get(1).elementId > elements2.get(1).elementId) {
            return 1;
        }
        if (elements1.size() == 3 && elements1.get(1).elementId < elements2.get(1).elementId) {
            return -1;
        }
        return 0;
    };

    /**
     * Compares index 2 first when the first SKU has three elements, then index 1 when it has at
     * least two.
     */
    private static final Comparator<OrderDetailSku> lastTwoElementsComparator = (product1, product2) -> {
        List<Element> elements1 = product1.elements;
        List<Element> elements2 = product2.elements;

        if (elements1.size() == 3 && elements1.get(2).elementId > elements2.get(2).elementId) {
            return 1;
        }
        if (elements1.size() == 3 && elements1.get(2).elementId < elements2.get(2).elementId) {
            return -1;
        }

        if (elements1.size() >= 2 && elements1.get(1).elementId > elements2.get(1).elementId) {
            return 1;
        }
        if (elements1.size() >= 2 && elements1.get(1).elementId < elements2.get(1).elementId) {
            return -1;
        }
        return 0;
    };

    private static final Comparator<OrderDetailSku> lastElementComparator = (product1, product2) -> {
        // The first SKU's size picks the last index for both SKUs.
        int size = product1.elements.size();
        List<Element> elements1 = product1.elements;
        List<Element> elements2 = product2.elements;
        if (elements1.get(size - 1).elementId > elements2.get(size - 1).elementId) {
            return 1;
        }
        if (elements1.get(size - 1).elementId < elements2.get(size - 1).elementId) {
            return -1;
        }

        return 0;
    };
}
