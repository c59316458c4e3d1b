/*
 * Pages are served by index from the fragment list, which alone sets the page count; titles are a
 * parallel list matched by position.
 */
package com.cytatix.operator.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of fixed pages, each with its tab title.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, List<String> titles,
                            List<? extends Fragment> fragments) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or shorter title list yields a null title instead of an index error, e.g.
        // three fragments with two titles leave the third tab untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
