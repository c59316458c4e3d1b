/*
 * Merges two lists of Identifiable items by id, letting the second list win. Items of a whose id
 * also appears in b are dropped, and the rest of a comes before all of b. Example: a=[1,2] and
 * b=[2,3] by id give [1, 2 from b, 3].
 */
package com.cytatix.operator.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ListMerger {

    public static final ListMerger instance = new ListMerger();

    private ListMerger() {
    }

    public final <T extends RealmOrderCache.Identifiable> List<T> mergeById(
        List<? extends T> a,
        List<? extends T> b
    ) {
        // A null or empty side returns the other list object itself, which is null when both are.
        if (a == null || a.isEmpty()) {
            return (List<T>) b;
        }
        if (b == null || b.isEmpty()) {
            return (List<T>) a;
        }

        // 统计b中已有的id
        Collection<Object> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(b, 10));
        for (T item : b) {
            ids.add(item.getId());
        }
        Set<Object> existIds = CollectionsKt.toSet(ids);

        List<T> filteredA = null;
        // 遍历a，只保留不在b中的元素
        for (T item : a) {
            if (!existIds.contains(item.getId())) {
                if (filteredA == null) filteredA = new ArrayList<>();
                filteredA.add(item);
            }
        }

        if (filteredA != null) {
            // Merge the remaining items with b
            return CollectionsKt.plus(filteredA, b);
        } else {
            return (List<T>) b;
        }
    }
}
