/*
 * Pager adapter that serves fragments from an internal list: the list size is the page count and
 * each position returns the stored fragment.
 */
package com.cytatix.operator.biz.transfer.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cytatix.operator.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    protected FragmentAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that every page has changed, so each notifyDataSetChanged
        // destroys the pages and rebuilds them.
        return POSITION_NONE;
    }
}
