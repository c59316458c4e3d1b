/*
 * A paged image carousel: a BannerViewPager fills the frame and a row of dots sits over its bottom
 * edge. update() refills the items, installs a fresh adapter and rebuilds the dots. If auto play
 * is on, it also posts a main-thread runnable that moves one page per delay and re-posts itself. A
 * page-change listener keeps the highlighted dot in step with the pager. Detaching the view stops
 * auto play, and only startAutoPlay() or another update() starts it again.
 */
package com.cytatix.operator.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.widget.banner.loader.ImageLoaderInterface;
import com.cytatix.operator.widget.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged picture carousel with dot indicators. Pages are drawn by the image loader from the
 * items given to update(); with auto play on, it moves to the next page every delay time and wraps
 * around. Tapping a page reports its item.
 */
public class Banner extends FrameLayout {

    public interface OnBannerListener {
        void onBannerClick(Object item);
    }

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so each page step runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    @SuppressWarnings("rawtypes")
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int delayTime = 3000;
    private boolean autoPlay = true;
    /**
     * Set by startAutoPlay and cleared by stopAutoPlay; nextPage re-posts itself only while it is
     * true.
     */
    private boolean playing;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With one item or none there is nothing to move to, so the cycle ends without
            // re-posting. The modulo wraps around: with 4 items, page 3 goes to (3 + 1) % 4 = 0.
            if (items.size() > 1 && playing) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size(), true);
                // delayTime is read at each re-post, so a value from setDelayTime applies from the
                // following step on.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(6);
        addView(indicator, lp);
        // Fires for swipes as well as timed moves, so the dot highlight follows either.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** 0 left, 1 centre, 2 right. */
    public Banner setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        // Only 0 and 2 pick start and end; any other value falls back to centre.
        int horizontal = gravity == 0 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicator.setLayoutParams(lp);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Shows these items as the pages, from the first. */
    public Banner update(List<?> newItems) {
        // Clearing first means a null list leaves the banner with no pages.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // A new adapter makes the pager drop all old pages and rebuild them from the items.
        viewPager.setAdapter(new BannerAdapter());
        buildIndicator();
        // Marks the first dot directly rather than waiting for a page-change callback.
        markIndicator(0);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        if (!autoPlay) {
            return;
        }
        // Removing a pending step first keeps repeated calls from stacking several timers that
        // each advance the page.
        handler.removeCallbacks(nextPage);
        playing = true;
        handler.postDelayed(nextPage, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so no step stays queued on the handler for a detached view.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // A single page or none gets no dots.
        if (items.size() < 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private void markIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval drawable: opaque white for the current page,
            // half-transparent white (alpha 0x80) for the others. With no dots the loop does
            // nothing.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page view itself is the key object that instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = items.get(position);
            View page;
            if (imageLoader != null) {
                page = imageLoader.createImageView(container.getContext());
                imageLoader.displayImage(container.getContext(), item, page);
            } else {
                // Without a loader the page is a blank view, which still reports taps.
                page = new View(container.getContext());
            }
            // The item captured for this page is what a tap reports.
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(item);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
