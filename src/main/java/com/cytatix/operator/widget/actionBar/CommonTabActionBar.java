/*
 * A bar whose centre is a tab strip taken from an inflated layout, in blue or orange style as an
 * attribute chooses and with a width set by another attribute; the left and right parts come from
 * SimpleActionBar. Callers fill the tabs with setTitlesRes, then read or change the selection, or
 * listen for it, through the tab strip.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;


import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.R;

import java.util.ArrayList;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import menu.SimpleTabEntity;

public class CommonTabActionBar extends SimpleActionBar {

    private int tabWidth;
    public CommonTabLayout tabLayout;
    private boolean useBlueStyle;

    public CommonTabActionBar(Context context) {
        super(context);
    }

    public CommonTabActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createCenterView(Context context) {
        // Inflating into this attaches the layout's views to the bar and returns the bar itself,
        // so the lookup finds the tab strip among them. Returning null keeps initViews from adding
        // anything a second time.
        View centerView = LayoutInflater.from(getContext()).inflate(useBlueStyle ? R.layout.blue_action_bar_center_layout : R.layout.orange_action_bar_center_layout, this);
        tabLayout = centerView.findViewById(R.id.tab_layout);
        tabLayout.setTextBold(1);
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.width = tabWidth;
        tabLayout.setLayoutParams(layoutParams);
        return null;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.readAttributes(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.segmentTabActionBar, defStyle, 0);
            // When the attribute is absent the width is dp_240. When attrs is null this block is
            // skipped and tabWidth stays 0.
            tabWidth = ta.getDimensionPixelOffset(R.styleable.segmentTabActionBar_seg_tabWidth, getResources().getDimensionPixelOffset(R.dimen.dp_240));
            useBlueStyle = ta.getBoolean(R.styleable.segmentTabActionBar_seg_blueStyle, false);
            ta.recycle();
        }
    }

    public void setCurrentTab(int position) {
        tabLayout.setCurrentTab(position);
    }

    public int getCurrentPosition() {
        return tabLayout.getCurrentTab();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabLayout.setOnTabSelectListener(listener);
    }

    public void setTitlesRes(String... title) {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (String s : title)
            mTabEntities.add(new SimpleTabEntity(s));
        tabLayout.setTabData(mTabEntities);
        // Each call replaces all the tabs and moves the selection back to the first one.
        tabLayout.setCurrentTab(0);
    }
}
