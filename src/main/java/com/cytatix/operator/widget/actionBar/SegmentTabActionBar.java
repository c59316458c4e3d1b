/*
 * Builds an action bar whose center is a segmented tab strip. readAttributes picks the tab titles
 * array, the strip width and an orange or blue layout. createCenterView then inflates that layout
 * into the bar, applies the width and loads the titles. The tab methods forward to the inflated
 * SegmentTabLayout, so they work only after createCenterView has run.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.R;
import com.cytatix.operator.Styleables;

public class SegmentTabActionBar extends SimpleActionBar {

    //顶部的tab
    public SegmentTabLayout tabLayout;
    private int titlesRes;
    private int tabWidth;
    private boolean blueStyle;

    public SegmentTabActionBar(Context context) {
        super(context);
    }

    public SegmentTabActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentTabActionBar(Context context, AttributeSet attrs, int defStyle) {
        // The action bars take no default style: attributes are read from attrs alone.
        super(context, attrs);
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.readAttributes(context, attrs, defStyle);
        // Without attrs the fields keep their Java defaults: titlesRes 0, which setTitlesRes later
        // swaps for the default array, tabWidth 0 and the orange layout.
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                    Styleables.FilterViewStyleable.segmentTabActionBar, defStyle, 0);

            //desc 中央的 Tab 的多语言键
            titlesRes = ta.getResourceId(R.styleable.segmentTabActionBar_seg_titles, R.array.oder_placing_titles);
            //desc 中央的 Tab 的宽度
            tabWidth = ta.getDimensionPixelOffset(R.styleable.segmentTabActionBar_seg_tabWidth,
                    getResources().getDimensionPixelOffset(R.dimen.dp_240));
            //desc 是否是蓝色的样式，默认是橙色
            blueStyle = ta.getBoolean(R.styleable.segmentTabActionBar_seg_blueStyle, false);

            // The values are already copied into fields, so the TypedArray can be returned to the
            // pool here.
            ta.recycle();
        }
    }

    @Override
    public View createCenterView(Context context) {
        // Inflating with this as parent attaches the layout to the bar and returns the bar, so the
        // tab strip is looked up among the bar's children.
        View root = LayoutInflater.from(getContext()).inflate(
                !blueStyle ? R.layout.orange_action_bar_center_layout : R.layout.blue_action_bar_center_layout,
                this);
        SegmentTabLayout tabLayout = (SegmentTabLayout) root.findViewById(R.id.tab_layout);
        this.tabLayout = tabLayout;
        ViewGroup.LayoutParams params = tabLayout.getLayoutParams();
        params.width = tabWidth;
        tabLayout.setLayoutParams(params);
        // Passing 0 keeps the titles chosen by the attributes and only fills in the default array
        // when none was set.
        setTitlesRes(0);
        return null;
    }

    /**
     * Zero means keep the current array, e.g. 0 after an attribute set array A still shows A; each
     * call reloads the tab texts and selects the first tab again.
     */
    public void setTitlesRes(int titlesRes) {
        if (titlesRes != 0) {
            this.titlesRes = titlesRes;
        } else if (this.titlesRes == 0) {
            this.titlesRes = R.array.oder_placing_titles;
        }
        String[] stringArray = getContext().getResources().getStringArray(this.titlesRes);
        tabLayout.setTabData(stringArray);
        tabLayout.setCurrentTab(0);
    }

    public void setCurrentTab(int currentTab) {
        tabLayout.setCurrentTab(currentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabLayout.setOnTabSelectListener(listener);
    }
}
