/*
 * A PopupWindow with a translucent background that shows order status tabs in a grid. Tapping a
 * tab makes it the only selected one, tells the listener, and closes the popup; tapping the root
 * area also closes it. It is made through Builder: setTypes and setListener fill the builder,
 * build creates the window, and show displays it, so build must come before show.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.PopupwindowOrderTypeBinding;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import menu.OrderStatusTab;

public class OrderTypePopupWindow extends PopupWindow {
    private PopupwindowOrderTypeBinding binding;
    private final Context                                context;
    private List<OrderStatusTab>                         types;
    private int                                          spanCount;
    private OrderTypeAdapter                             adapter;
    private final com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.OnTypeSelectedListener      listener;

    /**
     * initView must run before bindEvents, because bindEvents uses the binding and adapter that
     * initView creates.
     */
    public OrderTypePopupWindow(com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.Builder builder) {
        super(builder.context);
        context = builder.context;
        this.types = builder.types;
        this.spanCount = builder.spanCount;
        listener = builder.listener;
        initView();
        bindEvents();
    }

    private void bindEvents() {
        binding.root.setOnClickListener(this::onRootClick);
        adapter.setOnItemClickListener(this::onTypeItemClick);
    }

    private void initView() {
        binding = PopupwindowOrderTypeBinding.inflate(LayoutInflater.from(context),null,false);
        setContentView(binding.getRoot());
        setTouchable(true);
        setOutsideTouchable(true);
        // Being focusable and touchable outside lets taps outside the content and the back key
        // reach the window, so it can be dismissed.
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // The color drawable fills the full-size window, so it tints the screen behind the grid.
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.color_000000_25));
        setBackgroundDrawable(dw);
        binding.ivMoreTab.setSelected(true);
        // The adapter works on the same types list, so the selection flags set on the
        // OrderStatusTab items are visible to whoever supplied them.
        adapter = new OrderTypeAdapter(types);
        binding.rvOrderType.setLayoutManager(new GridLayoutManager(context, spanCount));
        // The horizontal and vertical spacing come from dp_16 and dp_12, and the span count is
        // passed again so the decoration matches the grid.
        binding.rvOrderType.addItemDecoration(new SpaceItemDecoration(context.getResources()
                .getDimensionPixelOffset(R.dimen.dp_16), context.getResources()
                .getDimensionPixelOffset(R.dimen.dp_12), spanCount));
        binding.rvOrderType.setAdapter(adapter);
    }

    /**
     * Example with types [A, B, C]: tapping B sets B selected and A and C unselected, reports (B,
     * 1), refreshes the grid and dismisses.
     */
    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderStatusTab type = types.get(position);
        type.setSelected(true);
        Stream.of(types).filter(item -> item != type).forEach(item -> item.setSelected(false));
        if (listener != null) {
            listener.onTypeSelected(type, position);
        }
        this.adapter.notifyDataSetChanged();
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and up the height is cut to the space below the anchor: with heightPixels 2000
        // and a visible bottom of 300, the height becomes 1700. Older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //弹窗高度为锚点下方到屏幕底部的距离
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * The root fills the popup, so a tap that misses the grid items lands here and closes the
     * popup.
     */
    private void onRootClick(View view) {
        dismiss();
    }

    public void showAsPopup(Activity activity, View parent) {
        showPopup(activity, parent);
    }

    /**
     * Both show methods lead here, and ScreenUtil positions this window against the parent.
     */
    public void showPopup(Activity activity, View parent) {
        ScreenUtil.showPopupAdjusted(activity, parent, this);
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(OrderStatusTab type, int position);
    }

    /**
     * spanCount starts at 3 and has no setter in this builder; types starts empty until setTypes
     * is called.
     */
    public static class Builder {
        private com.cytatix.operator.widget.popwindow.OrderTypePopupWindow window;
        Context                                         context;
        com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.OnTypeSelectedListener listener;
        List<OrderStatusTab>                                 types = new ArrayList<>();
        int                                             spanCount = 3;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the builder, not the window; the window is kept privately for show, and calling
         * build again replaces it.
         */
        public com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.Builder build() {
            window = new com.cytatix.operator.widget.popwindow.OrderTypePopupWindow(this);
            return this;
        }

        public com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.Builder setListener(com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.OnTypeSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The list is stored as given, not copied, and the window later changes its items'
         * selection flags.
         */
        public com.cytatix.operator.widget.popwindow.OrderTypePopupWindow.Builder setTypes(List<OrderStatusTab> type) {
            types = type;
            return this;
        }

        /**
         * Needs build to have been called first, and needs the context to be an Activity, because
         * the cast throws ClassCastException otherwise.
         */
        public void show(View view) {
            window.showAsPopup((Activity) context, view);
        }
    }

    /**
     * Marks each tab's text view selected so its state styling follows the tab's selected flag.
     */
    public class OrderTypeAdapter extends BaseQuickAdapter<OrderStatusTab, BaseViewHolder> {
        public OrderTypeAdapter(@Nullable List<OrderStatusTab> data) {
            super(R.layout.item_order_type_orange, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OrderStatusTab item) {
            helper.setText(R.id.tv_type, item.getTitle());
            helper.getView(R.id.tv_type).setSelected(item.getSelected());

        }
    }
}
