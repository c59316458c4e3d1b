/*
 * Flattens a spec and its groups into one list of typed rows for a multi-type list. Type 0 is the
 * selected header carrying the spec, 2 a selected element, 1 a group header and 3 an element of a
 * group. buildSpecItems writes the selected section, then calls appendGroupItems with filtering
 * on; buildGroupItems calls it with filtering off and nothing selected. appendGroupItems changes
 * the passed groups in place, and filterElements later reads those changed element lists through
 * the type 1 rows.
 */
package com.cytatix.operator.biz.product.add.specification;

import android.content.Context;
import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;

import java.util.ArrayList;
import java.util.List;

public class SpecSetItem {

    /**
     * Row kind, 0 to 3 as set by the builders; type 3 rows match the view type of
     * SpecSetSubItemProvider.
     */
    public int type;

    public String title;

    public SpecGroup group;

    /**
     * Holds the Spec for type 0 and the SpecElement for types 2 and 3; it stays null for type 1.
     */
    public Object data;

    public static List<SpecSetItem> buildSpecItems(Context context, Spec spec, List<SpecGroup> specGroups, boolean isAppendedNewItem) {

        List<SpecSetItem> items = new ArrayList<>();

        SpecSetItem select = new SpecSetItem();
        select.type = 0;
        select.title = context.getString(R.string.selected_);
        select.data = spec;
        items.add(select);

        // With no selected elements, the selected section is just the header row.
        if (spec.specElements != null && spec.specElements.size() > 0) {
            for (SpecElement element : spec.specElements) {
                SpecSetItem item = new SpecSetItem();
                item.type = 2;
                item.data = element;
                items.add(item);
            }
        }

        return appendGroupItems(context, items, spec.specElements, specGroups, true, isAppendedNewItem);
    }

    public static List<SpecSetItem> appendGroupItems(Context context, List<SpecSetItem> items, List<SpecElement> selectedElements, List<SpecGroup> specGroups,
                                                      boolean isFiltering, boolean isAppendedNewItem) {
        for (SpecGroup group : specGroups) {
            // With filtering on, groups whose status is not 0 get no rows at all.
            if (isFiltering && group.specGroupStatus != 0) {
                continue;
            }
            SpecSetItem item = new SpecSetItem();
            item.type = 1;
            item.title = group.specGroupName;
            item.group = group;
            items.add(item);
            if (group.specGroupElements != null && group.specGroupElements.size() > 0) {
                // Walks backwards so removing the current element leaves the unvisited lower
                // indices in place. Example, with filtering on: [A status 0, B status 1, C status
                // 0] with C's id selected gives C selected, B removed and A unchanged, leaving [A,
                // C].
                for (int i = group.specGroupElements.size() - 1; i >= 0; i--) {
                    SpecElement element = group.specGroupElements.get(i);
                    if (isFiltering && element.elementStatus != 0) {
                        group.specGroupElements.remove(element);
                    } else if (selectedElements != null && selectedElements.size() > 0) {
                        boolean isFound = false;
                        for (SpecElement selected : selectedElements) {
                            if (selected.elementId == element.elementId) {
                                isFound = true;
                                break;
                            }
                        }
                        if (isFound) {
                            element.setSelected(true);
                        }
                    }
                }
            }

            // A group with no element list gets an empty one, so the add element below has a list
            // to go into.
            if (group.specGroupElements == null) {
                group.specGroupElements = new ArrayList<>();
            }
            if (isAppendedNewItem) {
                SpecElement element = new SpecElement();
                element.elementName = context.getString(R.string.custom_new_express);
                element.isAddFlag = true;
                // The add element goes first; in the example above the rows become group header,
                // add element, A, C.
                group.specGroupElements.add(0, element);
            }
            if (group.specGroupElements != null && group.specGroupElements.size() > 0) {
                for (SpecElement element : group.specGroupElements) {
                    SpecSetItem subItem = new SpecSetItem();
                    subItem.type = 3;
                    subItem.data = element;
                    subItem.group = group;
                    items.add(subItem);
                }
            }
        }

        return items;
    }

    /**
     * Collects elements from the groups of type 1 rows whose first-letter pinyin, full pinyin or
     * name contains the keyword, ignoring case; empty text fields never match. Results are
     * deduplicated by elementId, keeping the first one seen. For example, keyword "hs" matches an
     * element whose firstPinYin is "HS".
     */
    public static List<SpecElement> filterElements(List<SpecSetItem> data, String keyword) {
        List<SpecElement> elements = new ArrayList<>();
        for (SpecSetItem item : data) {
            if (item.type == 1 && item.group != null && item.group.specGroupElements != null
                    && item.group.specGroupElements.size() > 0) {

                for (SpecElement element : item.group.specGroupElements) {
                    // An empty keyword matches every element
                    boolean isMatch = true;
                    if (!TextUtils.isEmpty(keyword)
                            && (TextUtils.isEmpty(element.firstPinYin) || !element.firstPinYin.toUpperCase().contains(keyword.toUpperCase()))
                            && (TextUtils.isEmpty(element.allPinYin) || !element.allPinYin.toUpperCase().contains(keyword.toUpperCase()))
                            && (TextUtils.isEmpty(element.elementName) || !element.elementName.toUpperCase().contains(keyword.toUpperCase()))) {
                        isMatch = false;
                    }

                    if (isMatch) {
                        boolean isFound = false;
                        for (SpecElement temp : elements) {
                            if (temp.elementId == element.elementId) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound) {
                            elements.add(element);
                        }
                    }
                }
            }
        }

        return elements;
    }

    public static List<SpecSetItem> buildGroupItems(Context context, List<SpecGroup> specGroups, boolean isAppendedNewItem) {
        // Starts a fresh list; with filtering off every group and element is kept, and with no
        // selection passed nothing is marked.
        return appendGroupItems(context, new ArrayList<>(), null, specGroups, false, isAppendedNewItem);
    }

}
