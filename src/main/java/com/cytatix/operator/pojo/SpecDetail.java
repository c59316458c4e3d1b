/*
 * Adds element groups to a spec and keeps group names unique when groups are added or renamed.
 * Element status is synced across groups by element name.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description：规格详细信息,基本的规格
 */

public class SpecDetail extends Spec {

    /**
     * Not enforced by any method in this class.
     */
    public static final int SPEC_NAME_LIMIT = 40;

    public List<SpecGroup> proSpecGroups;

    /**
     * Exact, case-sensitive match against specName; spec must be non-null.
     */
    public static boolean findSpec(List<Spec> specs, String spec) {

        for (Spec s : specs) {
            if (spec.equals(s.specName)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Returns false and adds nothing when any group already has the name. Otherwise it inserts a
     * new empty group of type 1 at the front, with modifyTime set to the current epoch
     * milliseconds. proSpecGroups must be non-null.
     */
    public boolean addNewGroup(String newGroupName, int newGroupStatus) {
        for (SpecGroup group : proSpecGroups) {
            if (newGroupName.equals(group.specGroupName)) {
                return false;
            }
        }
        SpecGroup specGroup = new SpecGroup();
        specGroup.specGroupElements = new ArrayList<>();
        specGroup.specGroupName = newGroupName;
        specGroup.specGroupStatus = newGroupStatus;
        specGroup.specGroupType = 1;
        specGroup.modifyTime = new Date().getTime();
        proSpecGroups.add(0, specGroup);

        return true;
    }

    /**
     * Matches by elementName, not elementId, so every same-named element in every group takes the
     * given status.
     */
    public void resetElementStatus(SpecElement element) {
        if (proSpecGroups != null && !proSpecGroups.isEmpty()) {
            for (SpecGroup group : proSpecGroups) {
                if (group.specGroupElements != null && !group.specGroupElements.isEmpty()) {
                    for (SpecElement e : group.specGroupElements) {
                        if (e.elementName != null && e.elementName.equals(element.elementName)) {
                            e.elementStatus = element.elementStatus;
                        }
                    }
                }
            }

        }
    }

    /**
     * The duplicate check runs only when the name changes, so keeping the current name always
     * succeeds; on a clash neither name nor status is updated.
     */
    public boolean updateGroup(SpecGroup specGroup, String newGroupName, int newGroupStatus) {
        if (!newGroupName.equals(specGroup.specGroupName)) {
            for (SpecGroup group : proSpecGroups) {
                if (newGroupName.equals(group.specGroupName)) {
                    return false;
                }
            }
        }
        specGroup.specGroupName = newGroupName;
        specGroup.specGroupStatus = newGroupStatus;
        specGroup.modifyTime = new Date().getTime();
        return true;
    }
}
