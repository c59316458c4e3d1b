/*
 * Bottom sheet that shows menu items as horizontally paged grids with a dot indicator. setItems
 * splits the list into pages of itemsPerPage items. Each page becomes a RecyclerView with a
 * spanCount-column grid and its own adapter, and PagesAdapter hands these prebuilt views to the
 * ViewPager. onPageSelected keeps exactly one dot selected. Tapping an item dismisses the sheet
 * and passes that item's iconRes to the listener. The constructor inflates and wires the views, so
 * call setItems and setItemClickListener before showSheet.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.itemListPop.ItemListPopAdapter;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.ListPopItem;

import java.util.ArrayList;
import java.util.List;

public class MenuBottomDialog implements ViewPager.OnPageChangeListener {

    private View contentView;
    private MyBottomSheetDialog bottomSheet;
    private Context context;
    private AdaptiveHeightViewPager viewPager;
    private PagesAdapter pagerAdapter;
    /**
     * One prebuilt RecyclerView per page. PagesAdapter reads this list directly, so it must be
     * rebuilt before notifyDataSetChanged.
     */
    private List<RecyclerView> pageViews = new ArrayList<>();
    private List<ListPopItem> items;

    /**
     * With spanCount 4, each full page is two rows of four items.
     */
    private int itemsPerPage = 8;
    private int spanCount = 4;
    private ItemListPopupWindow.OnSelectListener itemClickListener;
    private List<ImageView> indicators = new ArrayList<>();
    private LinearLayout indicatorLayout;
    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;

    /**
     * Serves the stored page views instead of creating views; each page view is also its own key
     * object.
     */
    class PagesAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The stored view is both added and returned, which is what lets the identity check in
            // isViewFromObject match it.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes the ViewPager drop and recreate every page on notifyDataSetChanged,
         * so a new item list replaces the old page views instead of leaving them in place.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public MenuBottomDialog(Activity context) {
        this.context = context;
        this.bottomSheet = new MyBottomSheetDialog(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_bottom, null);
        bottomSheet.setContentView(contentView);

        // Indicator dots are 6dp squares with an 8dp margin on each side.
        indicatorWidth = this.context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        indicatorHeight = this.context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        indicatorMargin = this.context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        initViews();
    }

    private void buildPages(List<ListPopItem> items) {
        // Ceiling division: 17 items give 17 / 8 = 2 with remainder 1, so 3 pages; 16 items give
        // 2; an empty list gives 0 pages and no dots. items must not be null.
        int pageCount = items.size() % itemsPerPage == 0 ? items.size() / itemsPerPage : (items.size() / itemsPerPage + 1);
        // Dots are built first so that their count matches the pages created below.
        buildIndicators(pageCount);
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            List<ListPopItem> pageItems = new ArrayList<>();
            RecyclerView popPageView = createPageView();
            // Starts at the page's first index and stops after 8 items or at the list's end; with
            // 17 items, page 2 holds only index 16.
            for (int itemIndex = pageIndex * itemsPerPage; itemIndex < items.size(); itemIndex++) {
                if (pageItems.size() < itemsPerPage) {
                    pageItems.add(items.get(itemIndex));
                } else {
                    break;
                }
            }
            ItemListPopAdapter adapter = createAdapter(pageItems);
            popPageView.setAdapter(adapter);
            pageViews.add(popPageView);
        }

    }

    private ItemListPopAdapter createAdapter(List<ListPopItem> pageItems) {
        ItemListPopAdapter adapter = new ItemListPopAdapter(R.layout.product_menu_item);
        adapter.setData(pageItems);
        adapter.setOnItemClickListener(this::onItemClick);
        return adapter;
    }

    private void buildIndicators(int pageCount) {

        indicators.clear();
        // Old dots are removed on each rebuild, so repeated setItems calls do not add up.
        indicatorLayout.removeAllViews();
        // A single page or none needs no indicator, so the bar is hidden and no dots are kept.
        if (pageCount < 2) {
            indicatorLayout.setVisibility(View.GONE);
            return;
        }
        indicatorLayout.setVisibility(View.VISIBLE);
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            ImageView indicator = new ImageView(this.context);
            indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
            params.rightMargin = params.leftMargin = indicatorMargin;
            indicator.setBackgroundResource(R.drawable.selector_indicator_color);
            // The first dot starts selected, to match setCurrentItem(0) in setItems.
            if (pageIndex == 0) {
                indicator.setSelected(true);
            }
            indicators.add(indicator);
            indicatorLayout.addView(indicator, params);
        }

    }

    private RecyclerView createPageView() {
        // The inflated layout's root must itself be a RecyclerView, or this cast fails.
        RecyclerView popPageView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.view_normal_recycler_view, null);
        GridLayoutManager normalPopLayoutManager = new GridLayoutManager(context, spanCount);
        popPageView.setLayoutManager(normalPopLayoutManager);
        return popPageView;
    }

    private void initViews() {
        viewPager = contentView.findViewById(R.id.view_pager);
        indicatorLayout = contentView.findViewById(R.id.ll_indicator);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        pagerAdapter = new PagesAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * The sheet is dismissed before the callback runs, and the listener receives only the item's
     * iconRes.
     */
    private void onItemClick(View view, ListPopItem listPopItem) {
        dismissSheet();
        if (itemClickListener != null) {
            itemClickListener.onSelect(listPopItem.iconRes);
        }
    }

    /**
     * The order matters: clear the old pages, build the new ones, notify the adapter, then return
     * to the first page so it matches the selected dot.
     */
    public void setItems(List<ListPopItem> items) {
        this.items = items;
        pageViews.clear();
        buildPages(items);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selects only the dot at the current position; when the dots are hidden the list is empty
        // and nothing happens.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void onCancelClick(View view) {
        dismissSheet();
    }

    public void dismissSheet() {
        this.bottomSheet.dismiss();
    }

    public void setItemClickListener(ItemListPopupWindow.OnSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void showSheet() {
        this.bottomSheet.show();
    }
}
