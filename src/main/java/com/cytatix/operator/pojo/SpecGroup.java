/*
 * Holds an ordered element list whose elementLevel values follow list position, with helpers to
 * add elements at the front and renumber them. specGroupElements must be non-null before any of
 * these run.
 */
package com.cytatix.operator.pojo;

import java.util.Date;
import java.util.List;

/**
 * description：规格元素组
 */

public class SpecGroup {

    public static final int SPEC_GROUP_NAME_LIMIT = 40;

    public long specGroupId;
    public String specGroupName;
    public int specGroupType;
    public long modifyTime;

    public List<SpecElement> specGroupElements;
    public int specGroupStatus;

    /**
     * 添加新元素
     */
    public SpecElement addNewFirst(String newSpecName, boolean addToProduct) {

        // Returns null without changes when the name is taken; the check is exact and
        // case-sensitive.
        if (nameExist(newSpecName)) {
            return null;
        }

        SpecElement se = new SpecElement();
        se.elementStatus = 0;
        se.elementName = newSpecName;
        se.elementLevel = 0;
        se.addToProduct = addToProduct;
        modifyTime = new Date().getTime();
        return addNewFirst(se);

    }

    public boolean nameExist(String newSpecName) {

        for (SpecElement s : specGroupElements) {
            if (newSpecName.equals(s.elementName)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Renumbers from 1 in list order; for example, three elements get 1, 2 and 3.
     */
    public void resetIndex() {
        int i = 0;
        for (SpecElement specElement : specGroupElements) {
            specElement.elementLevel = ++i;
        }
    }

    /**
     * Skips the name check and modifyTime. Every level goes up by one, the new element's included,
     * so existing levels 1 and 2 become 2 and 3, and a new element at 0 becomes 1.
     */
    public SpecElement addNewFirst(SpecElement se) {
        specGroupElements.add(0, se);
        for (SpecElement specElement : specGroupElements) {
            specElement.elementLevel++;
        }
        se.elementStatus = 0;
        return se;
    }
}
