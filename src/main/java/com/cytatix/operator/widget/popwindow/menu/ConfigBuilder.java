/*
 * Collects arrow mode and size over the same defaults as Config, then turns them into a new Config
 * with build, or into a list menu builder with toMenuBuilder.
 */
package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.cytatix.operator.R;

import java.util.List;

import selection.SelectableItem;

public class ConfigBuilder {
    /**
     * No setter exists here for arrowOffset, verticalGap, arrowColor or screenMargin, so build
     * always passes offset 0, gap 0 and the default colour and margin.
     */
    private int arrowOffset;
    private final Context context;
    private int arrowHeight;
    private @ColorRes
    int arrowColor;
    private int arrowWidth;
    private int arrowMode = 0;
    private int screenMargin;
    private int verticalGap;

    public ConfigBuilder(Context context) {
        this.context = context;
        arrowColor = R.color.color_000000_90;
        arrowWidth = (int) context.getResources().getDimension(R.dimen.dp_10);
        arrowHeight = (int) context.getResources().getDimension(R.dimen.dp_5);
        screenMargin = (int) context.getResources().getDimension(R.dimen.dp_15);
    }

    public static ConfigBuilder create(Context context) {
        return new ConfigBuilder(context);
    }

    public ConfigBuilder setArrowMode(int arrowMode) {
        this.arrowMode = arrowMode;
        return this;
    }

    /**
     * Values are stored unclamped; Config.setArrowSize clamps negatives to 0 when build runs.
     */
    public ConfigBuilder setArrowSize(int height, int width) {
        arrowHeight = height;
        arrowWidth = width;
        return this;
    }

    /**
     * Each call creates a fresh Config.
     */
    public AdaptiveWindowPopupWindow.Config build() {
        return new AdaptiveWindowPopupWindow.Config(context)
                .setArrowColor(arrowColor)
                .setArrowMode(arrowMode)
                .setScreenMargin(screenMargin)
                .setArrowOffset(arrowOffset)
                .setVerticalGap(verticalGap)
                .setArrowSize(arrowHeight, arrowWidth);
    }

    /**
     * Calls build on each use, so every menu builder gets its own Config but shares this context.
     */
    public <T extends SelectableItem> ListMenuPopup.ListMenuBuilder<T> toMenuBuilder(List<T> items) {
        return new ListMenuPopup.ListMenuBuilder<T>(build(), context, items);
    }
}
