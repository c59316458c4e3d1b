/*
 * Draws sticky group headers over a RecyclerView by turning a provider-supplied View into a bitmap
 * and painting it above the items. getItemOffsets reserves headerHeight pixels above the first
 * item of each group. onDrawOver paints that group's header into the gap, pins it at the top once
 * its item scrolls past, and lets the next group push it up. Instances come only through Builder,
 * which can change headerHeight before build().
 */
package com.cytatix.operator.widget.decoration;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyDataProvider;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private StickyDataProvider provider;
    /**
     * headerHeight-吸顶高度
     */
    private int headerHeight = 80;
    /**
     * 文本对齐方向
     */
    private boolean alignLeft = true;

    private PowerfulStickyDecoration(StickyDataProvider provider) {
        this.provider = provider;
    }

    private String getGroupName(int position) {
        if (provider != null) {
            return provider.getGroupName(position);
        }
        return null;
    }

    private View getGroupView(int position) {
        // Negative positions, such as the NO_POSITION a removed child reports, are never passed to
        // the provider.
        if (provider != null && position >= 0) {
            return provider.getGroupView(position);
        }
        return null;
    }

    /**
     * Adjacent positions share a group when TextUtils.equals matches their names, which also
     * treats two nulls as equal; position 0 always starts a group.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupName = getGroupName(pos - 1);
            String groupName = getGroupName(pos);
            return !TextUtils.equals(prevGroupName, groupName);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        String groupName = getGroupName(pos);
        if (groupName == null) {
            return;
        }
        if (pos == 0 || isFirstInGroup(pos)) {
            rect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        String preGroupName = null;
        int viewLeft = parent.getPaddingLeft();
        int viewRight = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String groupName = getGroupName(position);
            // preGroupName holds the previous child's name, so only the first visible child of
            // each run of equal names draws a header; a null name also ends the run.
            String lastGroupName = preGroupName;
            preGroupName = groupName;
            if (groupName == null) {
                continue;
            }
            if (groupName.equals(lastGroupName)) {
                continue;
            }
            int viewBottom = view.getBottom();
            // transitionY is the header's bottom edge: with headerHeight 80, an item at top 200
            // gives 200 (header 120 to 200, inside its reserved gap), while an item scrolled to
            // top -30 gives 80, pinning the header at 0 to 80.
            int viewTop = view.getTop();
            //默认吸顶组的y坐标
            int transitionY = Math.max(headerHeight, viewTop);
            //判断是否和下一组名字相同
            int nextPosition = position + 1;
            if (nextPosition < itemCount) {
                String nextGroupName = getGroupName(nextPosition);
                // When the next position is in another group and this item's bottom has risen
                // above that edge, the header follows it: bottom 50 draws the header from -30 to
                // 50.
                if (!groupName.equals(nextGroupName) && viewBottom < transitionY) {
                    transitionY = viewBottom;
                }
            }
            View groupView = getGroupView(position);
            if (groupView == null) {
                // A missing view skips only this group; later groups in this pass are still drawn.
                continue;
            }
            groupView.setDrawingCacheEnabled(true);
            groupView.measure(View.MeasureSpec.makeMeasureSpec(viewRight, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY));
            groupView.layout(0, 0, viewRight, headerHeight);
            groupView.buildDrawingCache();
            Bitmap groupBitmap = groupView.getDrawingCache();
            int top = transitionY - headerHeight;
            // With alignLeft true the bitmap starts at the left padding; top turns negative while
            // the header is being pushed out.
            c.drawBitmap(groupBitmap, viewLeft + (alignLeft ? 0 : viewRight - groupView.getMeasuredWidth()), top, null);
        }
    }

    /**
     * build() returns the same instance the Builder holds, so setters called after build() still
     * change it.
     */
    public static class Builder {
        PowerfulStickyDecoration decoration;

        private Builder(StickyDataProvider provider) {
            decoration = new PowerfulStickyDecoration(provider);
        }

        public static Builder create(StickyDataProvider provider) {
            return new Builder(provider);
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }

        public Builder setHeaderHeight(int headerHeight) {
            decoration.headerHeight = headerHeight;
            return this;
        }
    }
}
