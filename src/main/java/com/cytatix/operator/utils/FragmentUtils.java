package com.cytatix.operator.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Putting fragments into a container.
 */
public class FragmentUtils {

    /** Adds the fragment to the container (once). */
    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        if (fm == null || fragment == null || fragment.isAdded()) {
            return;
        }
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the fragment in the container, adding it the first time, and hides the other
     * fragments of that container.
     */
    public static void switchFragment(FragmentManager fm, Fragment fragment, int containerId) {
        if (fm == null || fragment == null) {
            return;
        }
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != fragment && f.getId() == containerId && !f.isHidden()) {
                tx.hide(f);
            }
        }
        if (fragment.isAdded()) {
            tx.show(fragment);
        } else {
            tx.add(containerId, fragment);
        }
        tx.commitAllowingStateLoss();
    }

    /** Removes every fragment in the container, e.g. those the fragment manager restored there. */
    public static void removeFragments(FragmentManager fm, int containerId) {
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f.getId() == containerId) {
                tx.remove(f);
            }
        }
        tx.commitAllowingStateLoss();
    }
}
