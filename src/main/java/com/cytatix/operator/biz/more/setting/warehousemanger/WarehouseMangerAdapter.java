/*
 * RecyclerView adapter for the warehouse list, reading straight from the list it was given. Each
 * StockHolder shows the name, and the warehouse status bits decide which of the stop-use and
 * start-use buttons and which subtitle are visible. Edit, stop and start clicks all go to the one
 * item click listener with the adapter position, then close the row's swipe menu.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class WarehouseMangerAdapter extends BaseRvAdapter<WarehouseMangerAdapter.StockHolder> {
    private Context context;
    /**
     * Shared with the activity, which changes its contents and then calls notifyDataSetChanged.
     */
    private List<Warehouse> warehouses;

    WarehouseMangerAdapter(Context context, List<Warehouse> warehouses) {
        this.context = context;
        this.warehouses = warehouses;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_stock_manger, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull StockHolder holder, int position) {
        holder.bind(context, warehouses.get(position));
    }

    @Override
    protected StockHolder createViewHolder(View view, int viewType) {
        return new StockHolder(view);
    }

    @Override
    public int getItemCount() {
        return warehouses.size();
    }

    public static class StockHolder extends BaseRvAdapter.BaseViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView editView;
        TextView stopUseView;
        TextView startUseView;
        SwipeMenuLayout swipeLayout;
        private Context context;

        StockHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            subtitleView = view.findViewById(R.id.tv_subtitle);
            editView = view.findViewById(R.id.tv_edit);
            stopUseView = view.findViewById(R.id.tv_stop_use);
            startUseView = view.findViewById(R.id.tv_start_use);
            swipeLayout = view.findViewById(R.id.swipe_layout);
        }

        /**
         * Reports the tap before closing the swipe menu; all three buttons make the same call, so
         * the listener tells them apart by the view passed. The position is read at click time, so
         * a recycled row reports its current place.
         */
        private void onEditClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
            swipeLayout.smoothClose();
        }

        private void onStopUseClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
            swipeLayout.smoothClose();
        }

        private void onStartUseClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
            swipeLayout.smoothClose();
        }

        /**
         * Checks status bits in the order 1, 2, 4, so the first set bit wins: e.g. status 3 hides
         * both use buttons and the subtitle, status 6 shows start use with the is_stop_used label,
         * and status 0 shows only stop use.
         */
        public void bind(Context context, Warehouse warehouse) {
            this.context = context;
            titleView.setText(warehouse.warehouseName);

            // With bit 1 set the row offers neither start nor stop.
            if ((warehouse.warehouseStatus & 1L) != 0) {
                stopUseView.setVisibility(View.GONE);
                startUseView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.INVISIBLE);
            } else if ((warehouse.warehouseStatus & 2L) != 0) {
                stopUseView.setVisibility(View.GONE);
                startUseView.setVisibility(View.VISIBLE);
                subtitleView.setText(R.string.is_stop_used);
                subtitleView.setVisibility(View.VISIBLE);
            } else if ((warehouse.warehouseStatus & 4L) != 0) {
                stopUseView.setVisibility(View.GONE);
                startUseView.setVisibility(View.VISIBLE);
                subtitleView.setText(R.string.is_stop_at_wee_hours);
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                stopUseView.setVisibility(View.VISIBLE);
                startUseView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.INVISIBLE);
            }

            // 点击编辑按钮
            editView.setOnClickListener(this::onEditClick);

            // 点击停用按钮
            stopUseView.setOnClickListener(this::onStopUseClick);

            // 点击启用按钮
            startUseView.setOnClickListener(this::onStartUseClick);
        }

        @Override
        public int getContentId() {
            return R.id.rl_root;
        }
    }
}
