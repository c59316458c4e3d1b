/*
 * Paints sticky group headers as a filled rectangle with the group name as text over a
 * RecyclerView. getItemOffsets opens a headerHeight gap above each group's first item. onDrawOver
 * fills that gap for the first visible child of each group, holds the header at the top once its
 * item scrolls past, and lets the next group push it up. Group names come from the provider, and a
 * null name means no offset and no header.
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyDataProvider;

/**
 * 真吸顶，粘性分组标题
 */
public class StickyDecoration extends RecyclerView.ItemDecoration {

    /**
     * When null, every group name is null, so no offset is added and nothing is drawn.
     */
    private StickyDataProvider provider;
    private Paint backgroundPaint;
    private TextPaint textPaint;
    /**
     * 文字左边距
     */
    private int textPadding;
    /**
     * 头部高度
     */
    private int headerHeight;

    /**
     * 根据position获取对应item分组的title
     */
    private String getGroupName(int position) {
        if (provider != null) {
            //获取组名用于判断是否是同一组
            return provider.getGroupName(position);
        }
        return null;
    }

    /**
     * 判断position所在的item是否是该组的第一个位置，用于吸顶效果
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            //上一个position的数据
            String prevGroupName = getGroupName(pos - 1);
            //当前position的数据
            String groupName = getGroupName(pos);
            //判断它们是否在同一组内
            return !TextUtils.equals(prevGroupName, groupName);
        }
    }

    /**
     * 为每组第一个item在顶部留出头部高度
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        String groupName = getGroupName(pos);
        if (groupName == null) {
            return;
        }
        //只有是同一组的第一个才显示悬浮栏
        if (pos == 0 || isFirstInGroup(pos)) {
            rect.top = headerHeight;
        }
    }

    /**
     * 可以在此绘制吸顶的效果
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        //绘制区域的总数量，包括当前可显示和不可显示的部分
        int itemCount = state.getItemCount();
        //可显示的绘制区域的总数量
        int childCount = parent.getChildCount();
        String preGroupName = null;
        int left = (int) (parent.getPaddingLeft());
        int right = (int) (parent.getWidth() - parent.getPaddingRight());

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String groupName = getGroupName(position);
            // Only the first visible child of each run of equal names draws; a null name also
            // breaks the run, so the next named child draws again.
            String lastGroupName = preGroupName;
            preGroupName = groupName;
            if (groupName == null) {
                continue;
            }
            if (groupName.equals(lastGroupName)) {
                continue;
            }
            int viewBottom = view.getBottom();
            //默认吸顶组的y坐标
            float transitionY;
            float viewTop = view.getTop();
            // Example with headerHeight 80: an item at top 150 gives 150, so the rectangle covers
            // 70 to 150; an item at top -20 gives 80, pinning it at 0 to 80.
            transitionY = Math.max(headerHeight, viewTop);
            //判断是否和下一组名字相同
            int nextPosition = position + 1;
            if (nextPosition < itemCount) {
                String nextGroupName = getGroupName(nextPosition);
                // Example: an item bottom of 40 when the next item is in another group gives
                // transitionY 40, and the header is drawn from -40 to 40.
                if (!groupName.equals(nextGroupName) && viewBottom < transitionY) {
                    //接近的时候吸顶动画效果
                    transitionY = viewBottom;
                }
            }
            //绘制背景，范围是transitionY往上headerHeight -> transitionY
            c.drawRect(left, transitionY - headerHeight, right, transitionY, backgroundPaint);
            //绘制文字
            //测算文字在该高度的竖直坐标
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres the text box: with headerHeight 80, font top -30 and bottom 8, the box is 38
            // tall, so the baseline is transitionY - 21 - 8, leaving 21 pixels above and below the
            // text.
            float baseLineY = transitionY - (headerHeight - (fontMetrics.bottom - fontMetrics.top)) / 2 - fontMetrics.bottom;
            // Text starts textPadding pixels right of the list's left padding.
            c.drawText(groupName, left + textPadding, baseLineY, textPaint);
        }
    }


}
