/*
 * Serves a set of caller-owned views as ViewPager pages and keeps a title list in step with the
 * page list, index for index. New pages get the placeholder title from R.string.please_choose
 * until setTitle replaces it. Every change calls notifyDataSetChanged.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cytatix.operator.R;

import java.util.ArrayList;
import java.util.List;

class AreaPagerAdapter extends PagerAdapter {

    private List<View> pages;
    private List<String> titles;

    public AreaPagerAdapter() {
        pages = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public void addPage(View page) {
        pages.add(page);
        titles.add(page.getResources().getString(R.string.please_choose));
        notifyDataSetChanged();
    }

    /**
     * Keeps pages 0 through index and resets the title at index to the placeholder. Removing from
     * the end keeps the remaining indices valid. With four pages, truncateFrom(1) resets title 1
     * and drops pages 3 then 2. An index at or past the size does nothing.
     */
    public void truncateFrom(int index) {
        if (index >= pages.size()) return;
        titles.set(index, pages.get(index).getResources().getString(R.string.please_choose));
        for (int i = pages.size() - 1; i > index; --i) {
            pages.remove(i);
            titles.remove(i);
        }
        notifyDataSetChanged();
    }

    public void removePage(int index) {
        pages.remove(index);
        titles.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Returns the stored view itself, so isViewFromObject can compare by identity.
        View view = pages.get(position);
        container.addView(view);
        return view;
    }

    public void setTitle(int index, String title) {
        titles.set(index, title);
        notifyDataSetChanged();
    }

    public int indexOfPage(View page) {
        return pages.indexOf(page);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public int size() {
        return pages == null ? 0 : pages.size();
    }
}
