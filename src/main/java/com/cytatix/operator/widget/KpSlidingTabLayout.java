/*
 * Horizontal tab strip that builds one tab view per title inside a scroll view and marks the
 * current tab through setSelected. Clicking a tab updates every tab's selection, scrolls it toward
 * the centre and notifies the listener; setCurrentTab does the same without a callback and only
 * for an index below the child count. With meanWidth on or at most four titles, every tab gets an
 * equal width from the display width; otherwise tabs wrap their content and the last one gets a
 * wider end margin. setBlue, setMeanWidth and setAdapterLayoutId only affect tabs built by a later
 * setTitles call.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.ScreenUtil;

public class KpSlidingTabLayout extends RelativeLayout {

    private HorizontalScrollView scrollView;
    private LinearLayout tabContainer;
    private String[] titles;
    private OnTabSelectedListener tabListener;
    /**
     * Index of the selected tab; updateTabSelection compares each child's position with it.
     */
    private int currentIndex = 0;
    private boolean blueStyle = false;
    private boolean meanWidth = false;
    // 指定自定义的 layout id
    private Integer adapterLayoutId = null;

    public interface OnTabSelectedListener {

        void onTabSelected(int position);
    }


    public KpSlidingTabLayout(Context context) {
        super(context);
        initView(context);
    }

    public KpSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.kp_sliding_tab_layout, this);

        scrollView = root.findViewById(R.id.sc);
        tabContainer = root.findViewById(R.id.ll_root);

        if (titles != null) {
            setTitles(titles);
        }
    }


    private void onTabClicked(int index, View view) {
        currentIndex = index;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            updateTabSelection(tabContainer.getChildAt(i), i);
        }
        scrollToTab(currentIndex);

        if (tabListener != null) {
            tabListener.onTabSelected(currentIndex);
        }
    }

    private void scrollToTab(int index) {
        View tabView = tabContainer.getChildAt(index);
        if (tabView != null) {
            // 获取 TabView 的位置和宽度
            int tabWidth = tabView.getWidth();
            int scrollViewWidth = scrollView.getWidth();
            // Centres the tab in the viewport: with left 500, tab width 200 and viewport 1000 this
            // gives 500 - 500 + 100 = 100.
            int scrollX = tabView.getLeft() - scrollViewWidth / 2 + tabWidth / 2;
            // 平滑滚动到目标位置
            scrollView.smoothScrollTo(scrollX, 0);
        }
    }

    public void setCurrentTab(int index) {
        // Out-of-range indexes are ignored, and unlike a click the listener is not called.
        if (tabContainer.getChildCount() > index) {
            currentIndex = index;
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                updateTabSelection(tabContainer.getChildAt(i), i);
            }
            // scrollToTab reads the widths of the tab and the scroll view, which stay zero until
            // layout; the 100 ms delay gives a newly built strip time to be measured.
            scrollView.postDelayed(() -> scrollToCurrentTab(), 100);
        }
    }

    private void scrollToCurrentTab() {
        scrollToTab(currentIndex);
    }


    private void updateTabSelection(View tabView, int index) {
        tabView.setSelected(currentIndex == index);
    }

    public void setAdapterLayoutId(@LayoutRes int adapterLayoutId) {
        this.adapterLayoutId = adapterLayoutId;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        // Before initView has found the container, the titles are only stored.
        if (tabContainer == null) {
            return;
        }
        int width = 0;

        tabContainer.removeAllViews();
        // Equal widths split the display width minus a dp_4 margin on each side of each tab and
        // dp_10 on each side of the strip; if dp_4 were 8 px and dp_10 20 px, three titles on a
        // 1080 px display get (1080 - 48 - 40) / 3 = 330 px each. An empty array skips this step
        // and leaves the strip empty.
        if ((meanWidth || titles.length <= 4) && titles.length > 0) {
            // 设置左右间距
            int margin = getResources().getDimensionPixelOffset(R.dimen.dp_4);
            // 计算每个 item 的宽度
            width = (ScreenUtil.getDisplayWidth(getContext()) - titles.length * margin * 2 - getResources().getDimensionPixelOffset(R.dimen.dp_10) * 2) / titles.length;
        }

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            View tabView = LayoutInflater.from(getContext()).inflate(
                    adapterLayoutId != null ? adapterLayoutId : (!blueStyle ? R.layout.kp_sliding_tab_item_orange : R.layout.kp_sliding_tab_item_kpblue),
                    tabContainer, false);
            TextView tvTitle = tabView.findViewById(R.id.tv_title);
            tvTitle.setText(title);

            updateTabSelection(tabView, i);

            if (width != 0) {
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置左右间距
                int margin = getResources().getDimensionPixelOffset(R.dimen.dp_4);
                itemParams.setMarginStart(margin);
                itemParams.setMarginEnd(margin);
                tabView.setLayoutParams(itemParams);
            } else {
                // In wrap mode only the last tab's margins change; the cast works because
                // inflating with tabContainer as parent gives LinearLayout params.
                if (i == titles.length - 1) {
                    // 最后一个 item 设置左右间距
                    LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    itemParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.dp_4));
                    itemParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.dp_15));
                    tabView.setLayoutParams(itemParams);
                }
            }

            tabContainer.addView(tabView);

            // Copies the loop index into a final local so each click lambda keeps its own
            // position.
            int finalI = i;
            tabView.setOnClickListener(v -> onTabClicked(finalI, v));
        }
    }

    public void setBlue(boolean blueColor) {
        this.blueStyle = blueColor;
    }

    public void setListener(OnTabSelectedListener onTabSelectedListener) {
        tabListener = onTabSelectedListener;
    }

    public void setMeanWidth(boolean meanWidth) {
        this.meanWidth = meanWidth;
    }
}
