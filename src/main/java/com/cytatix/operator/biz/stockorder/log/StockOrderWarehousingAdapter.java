/*
 * Lists a stock order's warehousing sheets, one row per WarehousingSheetBean. createItemView
 * inflates a binding and keeps it in a field, and createViewHolder wraps that same binding in a
 * holder. onBindViewHolder then fills the holder from the sheet at that position. Each row shows
 * the time, order number with follower, supplier, warehouse and quantity, and it marks invalidated
 * orders with a strikethrough.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

public class StockOrderWarehousingAdapter extends BaseRvAdapter<StockOrderWarehousingAdapter.StockOrderWarehousingHolder> {
    private Context context;
    /**
     * Same list object the fragment fills, so its changes show after notifyDataSetChanged without
     * passing a new list.
     */
    private List<WarehousingSheetBean> warehousingSheets;
    /**
     * Holds only the most recently inflated row; createViewHolder relies on createItemView having
     * just run for the same row, one pair at a time.
     */
    private AdapterStockOrderWarehousingBinding binding;

    public StockOrderWarehousingAdapter(Context context, List<WarehousingSheetBean> warehousingSheets) {
        this.context = context;
        this.warehousingSheets = warehousingSheets;
    }

    @Override
    public void onBindViewHolder(@NonNull StockOrderWarehousingHolder holder, int position) {
        holder.bind(warehousingSheets.get(position));
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    protected StockOrderWarehousingHolder createViewHolder(View itemView, int viewType) {
        return new StockOrderWarehousingHolder(context, binding);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached for it.
        return warehousingSheets != null ? warehousingSheets.size() : 0;
    }

    public static class StockOrderWarehousingHolder extends BaseViewHolder {
        private final Context context;
        /**
         * Decimal places for the quantity, read once when the holder is built.
         */
        int decimalScale;
        AdapterStockOrderWarehousingBinding binding;

        StockOrderWarehousingHolder(Context context, @NonNull AdapterStockOrderWarehousingBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            decimalScale = CorpSettingUtils.getProductSettingCount();
        }

        public void bind(WarehousingSheetBean warehousingSheet) {
            binding.tvOrderTime.setText(DateUtils.formatTime(warehousingSheet.entryWarehouseTime, "yyyy-MM-dd HH:mm"));
            binding.tvOrderNumber.setText(warehousingSheet.orderNum + " " + warehousingSheet.followerName);
            // With no supplier company only the supplier name is shown; otherwise both go through
            // the dot2 format, company first.
            binding.tvCorpName.setText(TextUtils.isEmpty(warehousingSheet.supplierCompany) ? warehousingSheet.supplierName : String.format(context.getString(R.string.dot2), warehousingSheet.supplierCompany, warehousingSheet.supplierName));
            binding.tvWarehouse.setText(warehousingSheet.warehouseName);
            binding.tvWarehousingNum.setText(MoneyFormatter.format(warehousingSheet.quantity, decimalScale));
            binding.tvWarehousingNumFormat.setText(String.format("(%s)", warehousingSheet.unitAggregate));
            // Status 1 is the value the list fragment sends for its invalid tab. Both branches set
            // the strike flag, invalid label and completed icon, because a recycled holder may
            // still show the other state.
            if (warehousingSheet.orderStatus == 1) {
                binding.tvOrderNumber.getPaint().setAntiAlias(true);
                binding.tvOrderNumber.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                binding.tvOrderInvalid.setVisibility(View.VISIBLE);
                binding.ivCompleted.setVisibility(View.GONE);
            } else {
                // Clears only the strikethrough bit and keeps the other paint flags.
                binding.tvOrderNumber.getPaint().setFlags(binding.tvOrderNumber.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvOrderInvalid.setVisibility(View.GONE);
                binding.ivCompleted.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }
    }
}
