/*
 * Shows inventory sheets in a RecyclerView, one row per sheet with time, number, warehouse,
 * profit, loss, counts, print status, remark and a status badge. The constructor flags fix the
 * mode. In multi-select or selectable mode each row shows a selection icon, checked against
 * relations or selectedIds, and hides the print actions. Otherwise the print actions show, and
 * their clicks go to the shared item click listener before the swipe layout closes. createItemView
 * stores the inflated binding in a field that createViewHolder then reads, so the two calls must
 * happen in that order for each row.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterStockCountBinding;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.StockInventorySheetRelationVO;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

public class StockCountAdapter extends BaseRvAdapter<StockCountAdapter.StockCountViewHolder> {
    private Context context;
    private List<InventorySheet> sheets;

    private final boolean multiSelect; // 多选
    private final boolean selectable; // 是否选中
    private final long currentSheetId; // 当前盘点单ID
    /**
     * Keyed by sheet id; in multi-select mode a row shows as selected when its id has an entry
     * here.
     */
    private final LongSparseArray<StockInventorySheetRelationVO> relations;
    /**
     * Keyed by sheet id; decides the selected state when selectable is set without multiSelect.
     */
    private final LongSparseArray<Long> selectedIds;

    /**
     * Holds the most recently inflated row binding, handing it from createItemView to
     * createViewHolder.
     */
    private AdapterStockCountBinding binding;


    StockCountAdapter(Context context, List<InventorySheet> sheets, LongSparseArray<StockInventorySheetRelationVO> relations, LongSparseArray<Long> selectedIds, long currentSheetId, boolean multiSelect, boolean selectable) {
        this.context = context;
        this.sheets = sheets;
        this.multiSelect = multiSelect;
        this.selectable = selectable;
        this.currentSheetId = currentSheetId;
        this.relations = relations;
        this.selectedIds = selectedIds;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return sheets != null ? sheets.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull StockCountViewHolder holder, int position) {
        holder.bind(sheets.get(position));
    }

    @Override
    protected StockCountViewHolder createViewHolder(View v, int viewType) {
        // Ignores v and uses the binding stored by the latest createItemView call.
        return new StockCountViewHolder(context, binding);
    }

    public class StockCountViewHolder extends BaseViewHolder {
        AdapterStockCountBinding binding;
        int decimalPlaces;
        private final Context context;

        StockCountViewHolder(Context context, @NonNull AdapterStockCountBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            // Read once per holder, so a changed setting only reaches rows whose holders are
            // created afterwards.
            decimalPlaces = CorpSettingUtils.getProductSettingCount();
            binding.llPrint.setOnClickListener(this::onPrintClick);
            binding.llServicePrint.setOnClickListener(this::onServicePrintClick);
        }

        private void onPrintClick(View view) {
            if (itemClickListener != null) {
                // The listener receives the clicked view, so it can tell print from service print
                // by the view id; the position may be NO_POSITION if the row is being removed.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
            // Closes the swipe layout after the click, returning the row to its resting state
            // whether or not a listener is set.
            binding.swipeLayout.smoothClose();
        }

        private void onServicePrintClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
            binding.swipeLayout.smoothClose();
        }

        @SuppressLint("SetTextI18n")
        public void bind(InventorySheet sheet) {
            // Either flag switches the row into selection mode; when both are set multiSelect
            // wins, so relations is used instead of selectedIds.
            boolean selectOrEdit = (multiSelect || selectable);

            // 是否多选
            binding.ivMultiple.setVisibility(selectOrEdit ? View.VISIBLE : View.GONE);
            if (selectOrEdit) {
                if (multiSelect) { // 多选
                    // 当前盘点单不能选择
                    binding.ivMultiple.setEnabled(currentSheetId != sheet.stockInventorySheetId);
                    // The selected state comes only from relations, so a linked sheet still shows
                    // as checked even when it is the disabled current sheet.
                    binding.ivMultiple.setSelected(relations.get(sheet.stockInventorySheetId) != null);
                } else { // 是否选中
                    binding.ivMultiple.setEnabled(true);
                    binding.ivMultiple.setSelected(selectedIds.get(sheet.stockInventorySheetId) != null);
                }
                binding.llPrint.setVisibility(View.GONE);
                binding.llServicePrint.setVisibility(View.GONE);
            } else {
                binding.llPrint.setVisibility(View.VISIBLE);
                binding.llServicePrint.setVisibility(View.VISIBLE);
            }
            binding.tvOrderTime.setText(DateUtils.formatTime(sheet.happenTime, "yyyy-MM-dd HH:mm"));
            binding.tvOrderNumber.setText(sheet.inventorySheetNo + " " + sheet.followName);
            binding.tvWarehouseName.setText(sheet.warehouseName);
            binding.tvProfit.setText(NumberFormatUtils.format(sheet.countQuantityProfit, decimalPlaces));
            binding.tvLoss.setText(NumberFormatUtils.format(sheet.countQuantityLoss, decimalPlaces));
            // Appending an empty string turns the count into text; passing the int directly would
            // be read as a string resource id.
            binding.tvSpecies.setText(sheet.hadCount + "");
            binding.tvTotal.setText(NumberFormatUtils.format(sheet.countQuantity, decimalPlaces));
            // A count of zero shows the unprinted text; any other count is filled into the
            // print-count format, so 3 shows that string with 3 in it.
            binding.tvPrintNumber.setText((sheet.printCount == 0) ? context.getString(R.string.unprinted) :
                    String.format(context.getString(R.string.have_to_print_format), sheet.printCount));
            binding.tvRemark.setText(sheet.remark);
            binding.tvRemark.setVisibility(TextUtils.isEmpty(sheet.remark) ? View.GONE : View.VISIBLE);

            // Hides all three badges first because holders are recycled; a status other than 0, 1
            // or 2 then leaves every badge hidden.
            binding.tvInventoryNow.setVisibility(View.GONE);
            binding.tvInventoryPending.setVisibility(View.GONE);
            binding.ivCompleted.setVisibility(View.GONE);

            //盘点单状态：0 盘点中，1 待处理，2 已完成
            if (sheet.sheetStatus == 0) {
                binding.tvInventoryNow.setVisibility(View.VISIBLE);
                binding.tvInventoryPending.setVisibility(View.GONE);
                binding.ivCompleted.setVisibility(View.GONE);
            } else if (sheet.sheetStatus == 1) {
                binding.tvInventoryNow.setVisibility(View.GONE);
                binding.tvInventoryPending.setVisibility(View.VISIBLE);
                binding.ivCompleted.setVisibility(View.GONE);
            } else if (sheet.sheetStatus == 2) {
                binding.tvInventoryNow.setVisibility(View.GONE);
                binding.tvInventoryPending.setVisibility(View.GONE);
                binding.ivCompleted.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

    }

}
