/*
 * Describes a product specification and its ordered element list, with static helpers that
 * compare, filter and merge spec lists by specId. checkSpecChange compares two lists position by
 * position. filterStopSpecs prunes a selected list in place against the latest full list through
 * specExisted. getNewAllList and resetAllList build or patch a full list so that selected specs
 * stand in for entries with the same id.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.SerializeUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description：规格
 */

public class Spec {


    public long specId;
    public String specName;
    public long sysSequence;
    public long corpId;
    //用于搜索
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String allPinYin;
    @com.google.gson.annotations.Expose(serialize = false)
    @JSONField(serialize = false, deserialize = false)
    public String firstPinYin;
    public int specStatus;
    public int sysVersion;
    public boolean uploadImage;
    /**
     * 规格元素
     */
    public List<SpecElement> specElements = new ArrayList<>();
    public long productSpecDetailId;

    /**
     * Compares elements too; see the three-argument form.
     */
    public static boolean checkSpecChange(List<Spec> spec1, List<Spec> spec2) {
        return checkSpecChange(spec1, spec2, true);
    }

    /**
     * Returns true at the first difference. Lists are compared by position, so the same specs in
     * another order count as a change; neither list may be null.
     */
    public static boolean checkSpecChange(List<Spec> spec1, List<Spec> spec2, boolean compareElement) {
        if (spec1.size() != spec2.size()) {
            return true;
        }
        for (int i = 0; i < spec1.size(); i++) {
            Spec s1 = spec1.get(i);
            Spec s2 = spec2.get(i);
            if (s1.specId != s2.specId) {
                return true;
            }
            // With compareElement false, only size, order and specId are compared, so renamed
            // elements or a changed uploadImage go unnoticed.
            if (compareElement) {
                if (s1.uploadImage != s2.uploadImage || s1.specElements.size() != s2.specElements.size()) {
                    return true;
                }
                for (int j = 0; j < s1.specElements.size(); j++) {
                    SpecElement element1 = s1.specElements.get(j);
                    SpecElement element2 = s2.specElements.get(j);
                    // elementName in the first list must be non-null, since equals is called on
                    // it.
                    if (element1.elementId != element2.elementId || !element1.elementName.equals(element2.elementName)) {
                        return true;
                    }

                    // Two null uris count as equal; exactly one null counts as a change, and so do
                    // two different strings.
                    if (element1.uri != null || element2.uri != null) {
                        if (element1.uri == null || !element1.uri.equals(element2.uri)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 过滤停用的规格和规格元素
     *
     * @param selectedSpecList 需要过滤的规格列表，其中停用的规格元素都会被移除
     * @param newSpecList      最新的完整规格数据，停用的规格在其中存在时保留
     */
    public static void filterStopSpecs(List<Spec> selectedSpecList, List<Spec> newSpecList) {
        // First pass: remove specs with specStatus 1 that are absent from newSpecList by specId.
        // newSpecList must be non-null whenever such a spec is present. Walking backwards keeps
        // removals from shifting indexes not yet visited.
        if (selectedSpecList != null && selectedSpecList.size() > 0) {
            for (int i = selectedSpecList.size() - 1; i >= 0; i--) {
                Spec spec1 = selectedSpecList.get(i);
                if (spec1.specStatus == 1 && !specExisted(newSpecList, spec1)) {
                    selectedSpecList.remove(spec1);
                }
            }
        }
        // Second pass: strip elements with elementStatus 1 from every remaining spec, whatever
        // that spec's own status.
        if (selectedSpecList != null && selectedSpecList.size() > 0) {
            for (Spec spec : selectedSpecList) {
                if (spec.specElements != null && spec.specElements.size() > 0) {
                    for (int i = spec.specElements.size() - 1; i >= 0; i--) {
                        SpecElement specElement = spec.specElements.get(i);
                        if (specElement.elementStatus == 1) {
                            spec.specElements.remove(specElement);
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns a copy of specFull whose elements are extended with the selected elements of the
     * same specId that it lacks.
     */
    private Spec getCurFullSpec(List<Spec> selectedSpecs, Spec specFull) {
        Spec curFullSpec = SerializeUtils.deepCopy(specFull);
        if (selectedSpecs != null && selectedSpecs.size() > 0) {
            for (Spec spec : selectedSpecs) {
                if (spec.specId == curFullSpec.specId) {
                    List<SpecElement> elements1 = SerializeUtils.deepCopy(spec.specElements);
                    // Each full element removes at most one selected element with its id, so what
                    // is left in elements1 is the set missing from the full spec.
                    for (Element e : curFullSpec.specElements) {
                        Iterator<SpecElement> iterator1 = elements1.iterator();
                        while (iterator1.hasNext()) {
                            SpecElement elementSelected = iterator1.next();
                            if (elementSelected.elementId == e.elementId) {
                                iterator1.remove();
                                break;
                            }
                        }
                    }
                    curFullSpec.specElements.addAll(elements1);
                }
            }
        }
        return curFullSpec;
    }

    /**
     * Keeps allList order and length. Where a selected spec shares a specId it replaces the entry,
     * with the first match winning, and selected specs absent from allList are not added. A null
     * or empty allList gives an empty list.
     */
    public static List<Spec> getNewAllList(List<Spec> allList, List<Spec> selectedSpec) {
        List<Spec> newList = new ArrayList<>();
        if (allList != null && allList.size() > 0) {
            for (Spec spec : allList) {
                if (selectedSpec != null && selectedSpec.size() > 0) {
                    for (Spec selectedSpecOne : selectedSpec) {
                        if (spec.specId == selectedSpecOne.specId) {
                            spec = selectedSpecOne;
                            break;
                        }

                    }
                }
                newList.add(spec);
            }
        }
        return newList;
    }

    /**
     * Replaces only the first entry whose specId matches currentFullSpec, putting spec there;
     * nothing changes when no entry matches.
     */
    public static void resetAllList(List<Spec> newSpecAllList, Spec currentFullSpec, Spec spec) {
        for (int i = 0; i < newSpecAllList.size(); i++) {
            if (newSpecAllList.get(i).specId == currentFullSpec.specId) {
                newSpecAllList.set(i, spec);
                break;
            }
        }
    }

    /**
     * Linear search by specId only; allSpecs must be non-null.
     */
    public static boolean specExisted(List<Spec> allSpecs, Spec selectedSpec) {
        for (Spec spec : allSpecs) {
            if (spec.specId == selectedSpec.specId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return this.specName;
    }
}
